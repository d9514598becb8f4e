/*
 * The modes a screen can open in: view, inspection or edit.
 */
package app.enums

enum class EditionMode { VIEW, INSPECTION, EDIT }
