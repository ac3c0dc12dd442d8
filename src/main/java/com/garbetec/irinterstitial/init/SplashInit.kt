package com.garbetec.irinterstitial.init

/**
 * Process-wide splash settings. setUpSplash overwrites all four together, so any argument left out
 * resets to its default instead of keeping the earlier value.
 */
object SplashInit {

    const val DEFAULT_INTERSTITIAL_TIMEOUT: Long = 12000

    /**
     * Starts as ConfigUtil.LOGO, but calling setUpSplash without a logoId sets it to 0.
     */
    internal var logoId: Int = ConfigUtil.LOGO

    internal var lottieAnimId: Int = 0

    internal var companyName: String? = null

    internal var timeout: Long = DEFAULT_INTERSTITIAL_TIMEOUT

    /**
     * Sets up the splash screen for the application.
     *
     * @param logoId The ID of the logo image resource. The default is `0`.
     * @param lottieAnimId The ID of the Lottie animation resource to be used. The default is `0` (i.e. no animation).
     * @param companyName The name of the company for display. The default is `null`.
     * @param timeout The timeout in milliseconds. The default is `12000`.
     */
    @JvmOverloads
    fun setUpSplash(
        logoId: Int = 0,
        lottieAnimId: Int = 0,
        companyName: String? = null,
        timeout: Long = DEFAULT_INTERSTITIAL_TIMEOUT
    ) {
        this.logoId = logoId
        this.lottieAnimId = lottieAnimId
        this.companyName = companyName
        this.timeout = timeout
    }
}
