/*
 * Shows one inspection photo full screen and lets the user share it. onCreate reads the Attachment
 * from the launching intent and passes it, with the note id, to loadAttachmentImage. That method
 * decodes a local file when one exists; otherwise it downloads the image through Picasso, using an
 * OkHttp client whose authenticator adds the session token. The share menu action finds the
 * picture file from the last path segment of the same attachment, so it relies on onCreate having
 * set the attachment field.
 */
package com.supersonic.evvaria.activities.inspection

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.FileProvider
import com.supersonic.evvaria.R
import app.databinding.ImageCardBinding
import app.evvaria.dto.Attachment
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.util.PhotoUtils
import app.util.UserSession
import javax.inject.Inject

class InspectionPhotoActivity : InspectionBaseActivity() {
    /**
     * Set once in onCreate from the "attachment" extra and stays null when the extra is absent;
     * the share action dereferences it.
     */
    private var attachment: Attachment? = null
    /**
     * Injected session whose token the download authenticator sends as the Authorization header.
     */
    @Inject
    @JvmField
    var authSession: UserSession? = null

    private lateinit var binding: ImageCardBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.footerItem.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        attachment = intent?.getParcelableExtra<Attachment?>("attachment")
        // Without an attachment nothing is loaded and the image view stays empty.
        if (attachment == null) return
        loadAttachmentImage(attachment!!, intent?.getStringExtra("note_id"))
    }

    private fun loadAttachmentImage(attachment: Attachment, noteId: String?) {
        val file = PhotoUtils.createFile(this, attachment.path)
        // createFile may return null, and the safe call sends a null file down the download branch
        // as well.
        if (file?.exists() == true){
            var bitmap = BitmapFactory.decodeFile(file.path)
            // The decoded bitmap goes through orientation correction, using the file path, before
            // it is shown.
            bitmap = PhotoUtils.correctOrientation(file.path, bitmap!!)
            binding.imageView.setImageBitmap(bitmap)
        }
        else{
            // No local copy: download the image with a client that adds the session's authorization
            val client = OkHttpClient.Builder().authenticator { route, response ->
                addAuthorization(this, route, response)
            }.build()
            // The URL is the base URL (system property "evvaria.baseUrl", else the built-in
            // default) plus "api/note/", the note id, "/image/" and the attachment path; a null
            // note id is concatenated as the text "null".
            Picasso.Builder(this).downloader(OkHttp3Downloader(client)).build()
                .load((System.getProperty("evvaria.baseUrl") ?: "https://hivecloud.example/api/") + "api/note/" + noteId + "/image/" + attachment.path)
                .into(binding.imageView)
        }
    }

    /**
     * OkHttp calls this when a response demands authentication, and it retries the same request
     * with the Authorization header set to the session token; the route is ignored.
     */
    private fun addAuthorization(activity: InspectionPhotoActivity, @Suppress("UNUSED_PARAMETER") route: Route?, response: Response): Request {
        return response.request.newBuilder().header("Authorization", activity.authSession!!.token).build()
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
                // Only the file name after the last "/" is used to locate the local picture.
                val photoFileName = attachment!!.path.split("/")
                val picFile = PhotoUtils.getPictureFile(this, photoFileName.last())
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.apply {
                    // When the picture file does not exist, the intent is built but never started,
                    // so the tap has no visible effect.
                    if(picFile!!.exists()) {
                        type = "image/jpeg"
                        // The content URI comes from the app's FileProvider authority so the
                        // receiving app can read the file.
                        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@InspectionPhotoActivity, "com.supersonic.evvaria.fileprovider", picFile))
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.image_share_message))
                        putExtra(Intent.EXTRA_TEXT, getString(R.string.image_share_message))
                        startActivity(Intent.createChooser(this, getString(R.string.image_share_title)))
                    }
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Both home and send are reported as handled.
        return true
    }
}
