/*
 * Gives each interstitial variant a numeric version, numbered from one to four.
 */
package com.garbetec.irinterstitial.enums

enum class IRInterstitialVersionEnum(val version: Long) {

    INTERSTITIAL_AD(1),
    PUBLISHER_INTERSTITIAL(2),
    EXPENSIVE_INTERSTITIAL(3),
    MID_FLOOR_INTERSTITIAL(4)


}
