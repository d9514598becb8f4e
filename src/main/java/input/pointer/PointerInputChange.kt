/*
 * Records one pointer's current and previous sample, with optional history and an original event
 * position. Consumption is held in an AuditListView with separate position and down flags. copy
 * and copyWithHistory hand that same object to the new change, so consuming any copy marks every
 * copy.
 */
package input.pointer

import geometry.Offset

class PointerInputChange(
    val id: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    private val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    val type: Int = PointerType.defaultType(),
    val scrollDelta: Long = Offset.zero()
) {
    /**
     * Stays null when only the primary constructor runs; read through historical, which turns null
     * into an empty list.
     */
    private var historicalList: List<Any?>? = null

    /**
     * Only the secondary constructor assigns this; otherwise it stays the zero offset.
     */
    var originalEventPosition: Long = Offset.zero()
        private set

    /**
     * Both flags start from isInitiallyConsumed, so a change is either fully consumed or not at
     * the start.
     */
    private var consumed: AuditListView = AuditListView(isInitiallyConsumed, isInitiallyConsumed)

    /**
     * Delegates to the primary constructor first, then fills in history and the original event
     * position that it does not take.
     */
    constructor(
        id: Long,
        uptimeMillis: Long,
        position: Long,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: Int,
        historical: List<Any?>,
        scrollDelta: Long,
        originalEventPosition: Long
    ) : this(
        id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition,
        previousPressed, isInitiallyConsumed, type, scrollDelta
    ) {
        this.historicalList = historical
        this.originalEventPosition = originalEventPosition
    }

    val historical: List<Any?>
        get() = historicalList ?: emptyList()

    /**
     * True when either flag is set, even if the other is not.
     */
    val isConsumed: Boolean
        get() = consumed.isPositionConsumed() || consumed.isDownConsumed()

    /**
     * Sets both flags on the shared object, so every copy made with copy reports isConsumed
     * afterwards.
     */
    fun consume() {
        consumed.setPositionConsumed(true)
        consumed.setDownConsumed(true)
    }

    fun copy(
        id: Long = this.id,
        uptimeMillis: Long = this.uptimeMillis,
        position: Long = this.position,
        originalEventPosition: Long = this.originalEventPosition,
        pressed: Boolean = this.pressed,
        pressure: Float = this.pressure,
        previousUptimeMillis: Long = this.previousUptimeMillis,
        previousPosition: Long = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: Int = this.type,
        historical: List<Any?> = this.historical,
        scrollDelta: Long = this.scrollDelta
    ): PointerInputChange {
        // The false given for initial consumption is discarded by the next assignment.
        val pointerInputChange = PointerInputChange(
            id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition,
            previousPressed, false, type, historical, scrollDelta, originalEventPosition
        )
        // The copy shares the consumption state with this change
        pointerInputChange.consumed = this.consumed
        return pointerInputChange
    }

    /**
     * Like copy but requires new history; pressure is always kept from this change, and
     * originalEventPosition comes through copy's default.
     */
    fun copyWithHistory(
        id: Long = this.id,
        uptimeMillis: Long = this.uptimeMillis,
        position: Long = this.position,
        pressed: Boolean = this.pressed,
        previousUptimeMillis: Long = this.previousUptimeMillis,
        previousPosition: Long = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: Int = this.type,
        historical: List<Any?>,
        scrollDelta: Long = this.scrollDelta
    ): PointerInputChange {
        return this.copy(
            id = id,
            uptimeMillis = uptimeMillis,
            position = position,
            pressed = pressed,
            pressure = this.pressure,
            previousUptimeMillis = previousUptimeMillis,
            previousPosition = previousPosition,
            previousPressed = previousPressed,
            type = type,
            historical = historical,
            scrollDelta = scrollDelta
        )
    }

    override fun toString(): String {
        // Leaves out originalEventPosition; isConsumed is read at call time, so the text can
        // differ before and after consume.
        return "PointerInputChange(id=" + AppConfig.format(this.id) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + Offset.format(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + Offset.format(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + this.isConsumed + ", type=" + PointerType.format(this.type) + ", historical=" + this.historical + ",scrollDelta=" + Offset.format(this.scrollDelta) + ")"
    }
}
