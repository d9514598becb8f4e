/*
 * Builds photo file names and paths in the app's external pictures directory. It also rotates
 * decoded bitmaps to match the EXIF orientation stored in the photo file, returning a new bitmap
 * for 90, 180 and 270 degrees and the input bitmap otherwise.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import java.io.File
import java.util.Date

abstract class PhotoUtils private constructor() {

    companion object {
        fun createTimestampFileName(prefix: String): String {
            // The name is the prefix followed by the current epoch milliseconds, so two calls in
            // the same millisecond give the same name.
            return prefix + Date().time + ".jpg"
        }

        fun createFile(context: Context, fileName: String): File {
            return File(fileName)
        }

        fun getPictureFile(context: Context, fileName: String): File {
            // getExternalFilesDir can return null when shared storage is unavailable, and the !!
            // then throws NullPointerException.
            return File(getPicturesDir(context)!!.path + File.separator + fileName)
        }

        fun getPicturesDir(context: Context): File? {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }

        fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
            val matrix = android.graphics.Matrix()
            matrix.postRotate(angle)
            // Filtering is enabled, so the rotated pixels are smoothed.
            val rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            return rotatedBitmap
        }

        // Rotates the bitmap according to the EXIF orientation of the photo file
        fun correctOrientation(photoPath: String, photo: Bitmap): Bitmap {
            val ei = ExifInterface(photoPath)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            // Mirrored, transposed and undefined orientations fall to else and come back
            // unrotated.
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(photo, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(photo, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(photo, 270f)
                else -> photo
            }
        }
    }
}
