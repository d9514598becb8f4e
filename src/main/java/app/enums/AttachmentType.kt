/*
 * Kinds of attachment; PHOTO is the only constant defined.
 */
package app.enums

enum class AttachmentType { PHOTO }
