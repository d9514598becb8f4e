/*
 * Decodes the image and re-encodes it at the given quality, leaving the format to
 * ImageCompressor.compress's default.
 */
package app.image

import app.imageutil.ImageCompressor
import java.io.File

class QualityConstraint(private val quality: Int) : ImageConstraint {

    /**
     * Set after the first apply returns and never reset, so isApplied is then true for any file.
     */
    private var applied = false

    override fun apply(imageFile: File): File {
        return ImageCompressor.compress(
            imageFile,
            ImageCompressor.decode(imageFile),
            quality = quality
        ).also {
            applied = true
        }
    }

    override fun isApplied(imageFile: File): Boolean = applied
}
