/*
 * Thin forwards to the Compressor library's file and bitmap extension functions; each passes its
 * arguments through unchanged. decode and scale return a bitmap, and scale downsamples it to fit
 * within the given width and height. fixOrientation takes the file as well, because the rotation
 * is read from the file's metadata. compress writes the result back over the same file.
 */
package app.imageutil

import android.graphics.Bitmap
import id.zelory.compressor.compressFormat
import id.zelory.compressor.decodeSampledBitmapFromFile
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.loadBitmap
import id.zelory.compressor.overWrite
import java.io.File

/** The Compressor library's bitmap helpers, under the names the photo constraints call. */
object ImageCompressor {
    fun decode(imageFile: File): Bitmap = loadBitmap(imageFile)

    fun scale(imageFile: File, maxWidth: Int, maxHeight: Int): Bitmap =
        decodeSampledBitmapFromFile(imageFile, maxWidth, maxHeight)

    fun fixOrientation(imageFile: File, bitmap: Bitmap): Bitmap = determineImageRotation(imageFile, bitmap)

    /** Writes the bitmap over the file in the given format; the file's extension follows it. */
    fun compress(imageFile: File, bitmap: Bitmap, format: Bitmap.CompressFormat = imageFile.compressFormat(), quality: Int = 100): File =
        overWrite(imageFile, bitmap, format, quality)
}
