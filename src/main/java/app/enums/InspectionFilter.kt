package app.enums

enum class InspectionFilter { NUMBER, STRENGTH, PRIORITY }
