/*
 * Hive states; unlike the other status enums, INACTIVE sits between ACTIVE and DELETED.
 */
package app.enums

enum class HiveStatus { ACTIVE, INACTIVE, DELETED }
