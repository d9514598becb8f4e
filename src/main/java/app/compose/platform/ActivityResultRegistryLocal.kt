/*
 * Resolves the ActivityResultRegistryOwner for a composable. An owner provided through the
 * composition local is used first. Otherwise the wrapped contexts are searched, and null means
 * neither source had one.
 */
package app.compose.platform

import android.content.Context
import android.content.ContextWrapper

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

object ActivityResultRegistryLocal {
    private val defaultRegistryOwner = compositionLocalOf<ActivityResultRegistryOwner?> { null }

    /**
     * Get the current [ActivityResultRegistryOwner] for the composable function.
     */
    val current: ActivityResultRegistryOwner?
        @Composable
        get() {
            val owner = defaultRegistryOwner.current
            if (owner != null) return owner
            // Fall back to the nearest owner among the wrapped contexts
            var context: Context = LocalContext.current
            // Each ContextWrapper level is tested before unwrapping through baseContext. The
            // innermost context that is not a wrapper ends the loop untested.
            while (context is ContextWrapper) {
                if (context is ActivityResultRegistryOwner) return context
                context = context.baseContext
            }
            return null
        }
}
