/*
 * Holds one mutable Int, read by a and replaced by b.
 */
package Y

class d_2(
    private var element: Int = 0,
) {

    fun a(): Int = element

    fun b(element: Int) {
        this.element = element
    }

    override fun toString(): String = "IntRef(element = $element)@" + hashCode().toString(16)
}
