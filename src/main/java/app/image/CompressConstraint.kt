/*
 * Scales the image to fit within maxWidth by maxHeight, fixes its orientation, then compresses it
 * in the given format and quality; the result of that chain is returned.
 */
package app.image

import android.graphics.Bitmap
import app.imageutil.ImageCompressor
import java.io.File

class CompressConstraint(
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val format: Bitmap.CompressFormat,
    private val quality: Int
) : ImageConstraint {

    /**
     * Set once any apply call returns normally and never reset, so isApplied then reports true
     * whatever file it is given.
     */
    private var compressed: Boolean = false

    override fun apply(imageFile: File): File {
        return ImageCompressor.compress(
            imageFile,
            ImageCompressor.fixOrientation(
                imageFile,
                ImageCompressor.scale(imageFile, maxWidth, maxHeight)
            ),
            format,
            quality
        ).also {
            compressed = true
        }
    }

    override fun isApplied(imageFile: File): Boolean = compressed
}
