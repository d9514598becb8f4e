/*
 * The two states a frame record can be in: active or deleted.
 */
package app.enums

enum class FrameStatus { ACTIVE, DELETED }
