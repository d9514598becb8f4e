/*
 * FramesChangedListener is only another name for FrameActionListener, so the frames editor's
 * listener can be handed in unchanged. FramesList lays out a Column with one Row per frame in list
 * order, with the five texts spread across the width by SpaceBetween.
 */
package lordavik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.frame.ui.FrameActionListener
import app.util.PercentFormatter
import com.supersonic.evvaria.mvp.model.Frame

/** What hears of the frames' changes: the frames editor's listener. */
typealias FramesChangedListener = FrameActionListener

/**
 * One row a frame: its number, then brood, perga, honey and capped honey as in the frames step's
 * list. The rows only show the frames, so nothing is reported to the listener.
 */
@Composable
fun FramesList(listener: FramesChangedListener?, frames: List<Frame>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Frames are shown in the order given, not sorted by index, and an empty list draws an
        // empty column.
        frames.forEach { frame ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(frame.index.toString())
                // Each share goes through PercentFormatter, the same formatting for all four
                // columns.
                Text(PercentFormatter.format(frame.brood))
                Text(PercentFormatter.format(frame.perga))
                Text(PercentFormatter.format(frame.honey))
                Text(PercentFormatter.format(frame.cappedHoney))
            }
        }
    }
}
