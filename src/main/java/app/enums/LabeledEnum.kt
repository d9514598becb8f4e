/*
 * Gives enums a string resource id; labelRes and labelResId both return resourceId unchanged.
 */
package app.enums

/** An enum whose constants each have a label in the string resources. */
interface LabeledEnum {
    val resourceId: Int

    /** The label, under the names the screens read it by. */
    val labelRes: Int get() = resourceId
    val labelResId: Int get() = resourceId
}
