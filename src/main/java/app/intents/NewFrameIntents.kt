/*
 * Builds the intent for NewFrameActivity with a Hive, an optional inspection id and a list of
 * Parcelable frames.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.supersonic.evvaria.activities.NewFrameActivity
import com.supersonic.evvaria.mvp.model.Hive

object NewFrameIntents {

    fun createNewFrameIntent(
        context: Context,
        hive: Hive,
        inspectionId: String?,
        frames: ArrayList<out Parcelable>
    ): Intent {
        val intent = Intent(context, NewFrameActivity::class.java)
        intent.putExtra("hive", hive)
        // A null inspectionId is stored as a null value. The frames list must be non-null but may
        // be empty, and it accepts any Parcelable subtype.
        intent.putExtra("inspection_id", inspectionId)
        intent.putParcelableArrayListExtra("frames", frames)
        return intent
    }
}
