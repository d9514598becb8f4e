/*
 * Records a frame's honey, perga, brood and capped counts as an audit entry linked to a hive, a
 * frame and an inspection, and can rebuild a Frame from that entry. Two secondary constructors
 * build an entry either from a whole Frame or from only a frame id. toFrame turns the entry back
 * into a Frame. Entries sort by modified time through compareTo. writeToParcel and
 * FrameAuditCreator must agree on one layout: six flagged Ints, three strings, two Serializable
 * dates, a flagged status name, then localId.
 */
package com.supersonic.evvaria.mvp.model.audit

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.FrameStatus
import com.supersonic.evvaria.mvp.model.Frame
import java.util.Date

data class FrameAudit(
    var index: Int?,
    var honey: Int?,
    var perga: Int?,
    var brood: Int?,
    @Json(name = "capped_honey")
    var cappedHoney: Int?,
    @Json(name = "capped_brood")
    val cappedBrood: Int?,
    @Json(name = "hive_id")
    val hiveId: String?,
    @Json(name = "frame_id")
    val frameId: String?,
    /**
     * Local id of the associated inspection.
     */
    override val inspectionLocalId: String?,
    val created: Date?,
    override val modified: Date?,
    val status: FrameStatus?,
    @Json(name = "local_id") val localId: String
) : AuditEntry(), Parcelable, Comparable<FrameAudit> {
    /**
     * Builds an entry that holds only the frame id and a new localId, with every count, date and
     * status null. compareTo and toFrame therefore throw on such an entry, because they
     * dereference modified and the other fields with !!.
     */
    constructor(frameId: String, uuid: String) : this(null, null, null, null,
        null, null, null,
        frameId, null,
        null, null, null,
        uuid)
    /**
     * The frame's localId fills frameId and its inspectionId fills inspectionLocalId, while uuid
     * becomes this entry's own localId.
     */
    constructor(frame: Frame, uuid: String) : this(frame.index, frame.honey, frame.perga,
        frame.brood, frame.cappedHoney, frame.cappedBrood,
        frame.hiveId, frame.localId, frame.inspectionId, frame.created, frame.modified, frame.status,
        uuid)
    /**
     * brood and cappedBrood fall back to 0, and inspectionLocalId may stay null. Every other field
     * goes through !!, so a null index, honey, perga, cappedHoney, hiveId, created, modified,
     * status or frameId throws NullPointerException. For example, brood null and cappedBrood 5
     * give a Frame with brood 0 and capped brood 5.
     */
    fun toFrame(): Frame {
        return Frame(index!!, honey!!, perga!!,
            brood ?: 0, cappedHoney!!, cappedBrood ?: 0, hiveId!!, created!!, modified!!,
            inspectionLocalId, status!!, frameId!!)
    }
    /**
     * Orders entries only by modified time, and both sides must have a non-null modified.
     */
    override fun compareTo(other: FrameAudit): Int {
        return when {
            modified!!.time > other.modified!!.time -> 1
            modified!!.time < other.modified!!.time -> -1
            else -> 0
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Each Int is written as a flag, then its value: honey 7 writes 1 then 7, while a null honey
     * writes only 0. Several of these fields are var properties, which Kotlin will not smart-cast,
     * so !! is needed after the null check.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (index == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(index!!)
        }
        if (honey == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(honey!!)
        }
        if (perga == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(perga!!)
        }
        if (brood == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(brood!!)
        }
        if (cappedHoney == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(cappedHoney!!)
        }
        if (cappedBrood == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(cappedBrood)
        }
        parcel.writeString(hiveId)
        parcel.writeString(frameId)
        parcel.writeString(inspectionLocalId)
        parcel.writeSerializable(created)
        parcel.writeSerializable(modified)
        // Status comes after both dates. createFromParcel reads it in the same slot, so these last
        // fields must be reordered in both places together.
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeString(localId)
    }
    class FrameAuditCreator : Parcelable.Creator<FrameAudit> {
        override fun createFromParcel(parcel: Parcel): FrameAudit {
            // Kotlin evaluates arguments left to right, so each flag is read before its value. The
            // status check uses != 0 with its branches swapped, which matches the == 0 checks used
            // for the Ints.
            return FrameAudit(if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) FrameStatus.valueOf(parcel.readString()) else null,
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<FrameAudit?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FrameAudit> = FrameAuditCreator()
    }
}
