/*
 * Copies the image to a fixed destination, overwriting any file there, and counts as applied when
 * the file's absolute path is that destination.
 */
package app.image

import java.io.File

class CopyToFileConstraint(private val destination: File) : ImageConstraint {

    override fun apply(imageFile: File): File {
        return imageFile.copyTo(destination, true)
    }

    override fun isApplied(imageFile: File): Boolean =
        imageFile.absolutePath == destination.absolutePath
}
