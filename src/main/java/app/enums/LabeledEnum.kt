package app.enums

/** An enum whose constants each have a label in the string resources. */
interface LabeledEnum {
    val resourceId: Int
}
