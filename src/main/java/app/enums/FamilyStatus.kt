/*
 * The two states a family record can be in: active or deleted.
 */
package app.enums

enum class FamilyStatus { ACTIVE, DELETED }
