/*
 * Adds a CopyToFileConstraint that writes the image to the given destination.
 */
package app.image

import java.io.File

fun ImageConstraintList.destination(destination: File) = addConstraint(
    CopyToFileConstraint(destination)
)
