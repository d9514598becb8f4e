/*
 * Opens a fixed policy page with ACTION_VIEW in whatever app handles web links; the context
 * parameter goes unused.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

object LinkIntents {

    /**
     * The privacy policy that signing in agrees to, in the browser.
     */
    fun createLinkIntent(@Suppress("UNUSED_PARAMETER") context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy.html"))
}
