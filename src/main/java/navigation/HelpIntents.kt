/*
 * Builds a browser ACTION_VIEW intent for a fixed address; the context parameter is not used.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

object HelpIntents {

    /**
     * The maker's site, for help with signing in.
     */
    fun createHelpIntent(@Suppress("UNUSED_PARAMETER") context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/"))
}
