/*
 * Builds an Intent for InspectionPhotoActivity with an attachment and an optional note id, and a
 * null note id is stored as a null extra.
 */
package inspection.intents

import android.content.Context
import android.content.Intent
import app.evvaria.dto.Attachment
import com.supersonic.evvaria.activities.inspection.InspectionPhotoActivity

fun Context.createInspectionPhotoIntent(attachment: Attachment, noteId: String?): Intent {
	val intent = Intent(this, InspectionPhotoActivity::class.java)
	intent.putExtra("attachment", attachment)
	intent.putExtra("note_id", noteId)
	return intent
}
