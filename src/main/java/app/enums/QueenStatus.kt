/*
 * The two states a queen record can be in: active or deleted.
 */
package app.enums

enum class QueenStatus { ACTIVE, DELETED }
