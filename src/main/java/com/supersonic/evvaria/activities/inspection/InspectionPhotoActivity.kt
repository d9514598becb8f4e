package com.supersonic.evvaria.activities.inspection

import Y5.s_2
import Y5.t_2
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.FileProvider
import com.supersonic.evvaria.R
import app.databinding.ImageCardBinding
import app.evvaria.dto.Attachment
import q8.B_2
import q8.D_2
import q8.F_2
import q8.z_2
import app.util.PhotoUtils
import app.util.UserSession

class InspectionPhotoActivity : InspectionBaseActivity() {
    private var attachment: Attachment? = null
    var authSession: UserSession? = null

    private lateinit var binding: ImageCardBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.footerItem.toolbar)
        supportActionBar?.s(true)
        supportActionBar?.t(true)
        supportActionBar?.u(false)
        attachment = intent?.getParcelableExtra<Attachment?>("attachment")
        // Without an "attachment" extra nothing is loaded, and the image view stays empty.
        if (attachment == null) return
        loadAttachmentImage(attachment!!, intent?.getStringExtra("note_id"))
    }

    private fun loadAttachmentImage(attachment: Attachment, noteId: String?) {
        val file = PhotoUtils.createFile(this, attachment.path)
        // A local copy is shown straight from disk; only when it is missing is the image fetched
        // from the server, and that URL needs the "note_id" extra.
        if (file?.exists() == true){
            var bitmap = BitmapFactory.decodeFile(file.path)
            // Orientation is read from the file at this path, and the returned bitmap is the one
            // displayed.
            bitmap = PhotoUtils.correctOrientation(file.path, bitmap!!)
            binding.imageView.setImageBitmap(bitmap)
        }
        else{
            // No local copy: download the image with a client that adds the session's authorization
            val client = z_2.a_2().c { route, response ->
                addAuthorization(this, route, response)
            }.d()
            t_2.b_2(this).b(s_2(client)).a()
                .i("https://hivecloud.example/api/api/note/" + noteId + "/image/" + attachment.path)
                .d(binding.imageView)
        }
    }

    private fun addAuthorization(activity: InspectionPhotoActivity, @Suppress("UNUSED_PARAMETER") route: F_2?, response: D_2): B_2 {
        // Builds the request to retry with an Authorization header from authSession, which must be
        // set before any download or this throws.
        return response.h0().i().e("Authorization", activity.authSession!!.authorization).a()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_inspection_image_preview, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_send_photo -> {
                // Only the last path segment is used to find the file to share, e.g.
                // "notes/12/a.jpg" gives "a.jpg".
                val photoFileName = attachment!!.path.split("/")
                val picFile = PhotoUtils.getPictureFile(this, photoFileName.last())
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.apply {
                    // If the picture file does not exist, nothing is shared, but the tap is still
                    // reported as handled.
                    if(picFile!!.exists()) {
                        type = "image/jpeg"
                        // The file is passed as a FileProvider content URI so the receiving app
                        // can read it without direct file access.
                        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@InspectionPhotoActivity, "com.supersonic.evvaria.fileprovider", picFile))
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.image_share_message))
                        putExtra(Intent.EXTRA_TEXT, getString(R.string.image_share_message))
                        startActivity(Intent.createChooser(this, getString(R.string.image_share_title)))
                    }
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
