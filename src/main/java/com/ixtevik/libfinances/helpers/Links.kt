/*
 * Groups three constant URL strings used to open download and terms pages.
 */
package com.ixtevik.libfinances.helpers

object Links {
    val mobillsLink = "https://app.adjust.com/TRACKER_TOKEN"
    val mobillsEduLink = "https://finance-edu.example/download"
    val privacyLink = "https://finance-app.example/terms-of-use.html"
}
