/*
 * Resolves the OnBackPressedDispatcherOwner for a composable by trying three sources in order: the
 * composition local, then the owner attached to the current view tree, then the chain of wrapped
 * contexts. The first non-null owner found is returned, and null means none of the three supplied
 * one.
 */
package app.compose.platform

import android.content.Context
import android.content.ContextWrapper

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object OnBackPressedDispatcherLocal {
    private val defaultDispatcherOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    /**
     * Get the current [OnBackPressedDispatcherOwner] for the composable function.
     */
    val current: OnBackPressedDispatcherOwner?
        @Composable
        get() {
            var owner = defaultDispatcherOwner.current
            if (owner == null) {
                owner = LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            }
            if (owner != null) return owner
            // Fall back to the nearest owner among the wrapped contexts
            var context: Context = LocalContext.current
            // Only ContextWrapper levels are tested. The loop stops at the first context that is
            // not a wrapper without testing it.
            while (context is ContextWrapper) {
                if (context is OnBackPressedDispatcherOwner) return context
                context = context.baseContext
            }
            return null
        }
}
