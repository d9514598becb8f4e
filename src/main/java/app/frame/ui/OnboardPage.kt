/*
 * Pairs a page's text with its image's drawable resource id.
 */
package app.frame.ui

import androidx.annotation.DrawableRes

data class OnboardPage(val text: String, @DrawableRes val image: Int)
