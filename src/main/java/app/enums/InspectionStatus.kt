/*
 * An inspection is either still in progress or finished.
 */
package app.enums

enum class InspectionStatus { IN_PROGRESS, FINISHED }
