/*
 * Keeps constraints in insertion order; getConstraints hands out the same mutable list, typed
 * read-only.
 */
package app.image

class ImageConstraintList {

    private val constraints: MutableList<ImageConstraint> = mutableListOf()

    fun addConstraint(constraint: ImageConstraint) {
        constraints.add(constraint)
    }

    fun getConstraints(): List<ImageConstraint> = constraints
}
