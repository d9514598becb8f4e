/*
 * Callbacks for the frames editor: rows report per-frame changes. The host calls
 * hasPendingChanges, saveFrames and loadInspection, and saveFrames takes a nullable inspection id
 * and date.
 */
package app.frame.ui

import com.supersonic.evvaria.mvp.model.Frame
import java.util.Date

/**
 * The frames editor: the list's rows report changed, turned and deleted frames, and the screen
 * that hosts the editor loads, adds and saves the hive's frames through it.
 */
interface FrameActionListener {
    fun onFramesChanged(frames: List<Frame>)

    fun onFrameReverse(frame: Frame)

    fun onFrameDelete(frame: Frame)

    fun hasPendingChanges(): Boolean

    fun saveFrames(inspectionId: String?, date: Date?)

    fun loadInspection()
}
