package app.util

import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.audit.FrameAudit

object FrameRecorder {

    /** The frames the hive's history screen showed last. */
    var frames: List<Frame> = emptyList()
        private set

    fun set(frames: List<Frame>) {
        this.frames = frames
    }

    /**
     *  Returns the input when it holds fewer than two inspections, otherwise an empty list.
     */
    fun groupFrameAudits(frameAudits: MutableList<FrameAudit>) : MutableList<FrameAudit> {
        // An empty list also has fewer than two groups and is returned as the same instance.
        val grouped = frameAudits.groupBy { it.inspectionLocalId }
        if (grouped.size < 2) {
            return frameAudits
        }
        val groupedFrameAudits = frameAudits.groupBy { it.inspectionLocalId }

        // More than four inspections throw. Two to four return a new empty list.
        if (groupedFrameAudits.size > 4) {
            throw IllegalStateException("Incorrect number of queens to get diff!")
        }
        val items  = mutableListOf<FrameAudit>()
        // grouping by frame is computed but not used yet
        val itemsByFrameId = frameAudits.groupBy { it.frameId }
        return items
    }
}
