/*
 * Callbacks for audited frame stats, for clearing shown frames and for current frames; both lists
 * may be null.
 */
package app.audit

import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.audit.FrameAudit

/** The frames screen: the hive's frames now, or as audited at an inspection. */
interface HiveHistoryView {
    fun showFrameStats(frames: List<FrameAudit>?)
    fun clearFrames()
    fun onFramesLoaded(frames: List<Frame>?)
}
