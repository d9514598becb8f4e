/*
 * Hosts a Compose frame list inside a classic Android View, so view-based code can assign `frames`
 * and have the embedded composition redraw it.
 */
package lordavik.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.supersonic.evvaria.mvp.model.Frame

class FramesConfigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Snapshot state, so assigning a new list recomposes Content; mutating a list in place without
     * reassigning does not.
     */
    var frames by mutableStateOf(emptyList<Frame>())

    // Always reports no listener; assigned values are ignored.
    var onFramesChanged : FramesChangedListener?
        get() = null
        set(value) {}

    @Composable
    override fun Content() {
        FramesList(null, frames)
    }
}
