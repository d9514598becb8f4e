/*
 * Lets a compression step be written as apply and isApplied. The Compressor library calls satisfy
 * and isSatisfied, and the two overrides forward those calls unchanged.
 */
package app.image

import id.zelory.compressor.constraint.Constraint
import java.io.File

/**
 * One step of a photo's compression, run by the Compressor library: it applies the step until the
 * file reports it applied.
 */
interface ImageConstraint : Constraint {
    fun apply(imageFile: File): File

    fun isApplied(imageFile: File): Boolean

    override fun satisfy(imageFile: File): File = apply(imageFile)

    override fun isSatisfied(imageFile: File): Boolean = isApplied(imageFile)
}
