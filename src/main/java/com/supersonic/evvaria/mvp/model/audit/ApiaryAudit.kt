/*
 * Keeps a snapshot of an apiary's fields as an audit entry, orders entries by modification time,
 * and passes them through Android Parcels. The secondary constructor copies the fields from an
 * Apiary, and compareTo delegates to compareByModified. writeToParcel and ApiaryAuditCreator must
 * agree on one field order. Nullable primitives and the status enum are written as a 0/1 presence
 * int, followed by the value only when it is present. Dates are written as Serializable, and
 * strings are written directly. Moshi's Json annotations map the snake_case keys.
 */
package com.supersonic.evvaria.mvp.model.audit

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.ApiaryStatus
import com.supersonic.evvaria.mvp.model.Apiary
import java.util.Date

data class ApiaryAudit(
    val name: String?,
    val migratory: Boolean? = false,
    val location: String?,
    val latitude: Double?,
    val longitude: Double?,
    val color: String?,
    val status: ApiaryStatus?,
    @Json(name = "apiary_id") val apiaryId: String?,
    val created: Date?,
    override val modified: Date?,
    @Json(name = "local_id") val localId: String
) : AuditEntry(),
    Parcelable,
    Comparable<ApiaryAudit> {
    /**
     * Always null, so an apiary entry is never tied to an inspection.
     */
    override val inspectionLocalId: String?
        get() = null
    /**
     * The apiary's localId fills apiaryId, and uuid becomes this entry's own localId.
     */
    constructor(apiary: Apiary, uuid: String) :
            this(apiary.name, apiary.isMigratory, apiary.location, apiary.latitude, apiary.longitude,
                apiary.color, apiary.status, apiary.localId,
                apiary.created, apiary.modified, uuid)
    override fun compareTo(other: ApiaryAudit): Int {
        return compareByModified(other)
    }
    /**
     * Compares only the millisecond times of modified, and both entries need a non-null modified
     * or the !! throws NullPointerException. For example, 1000 against 2000 gives -1, and equal
     * times give 0 whatever the other fields hold.
     */
    fun compareByModified(other: ApiaryAudit): Int {
        return when {
            modified!!.time > other.modified!!.time -> 1
            modified!!.time < other.modified!!.time -> -1
            else -> 0
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // The nullable migratory becomes a presence flag plus 1 or 0, so null, false and true are
        // written as [0], [1,0] and [1,1].
        if (migratory == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt((if (migratory) 1 else 0))
        }
        out.writeString(location)
        if (latitude == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        out.writeString(color)
        // Status is stored by its enum constant name, and the reader restores it with valueOf,
        // which throws if the name matches no constant.
        if (status == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(status.name)
        }
        out.writeString(apiaryId)
        // writeSerializable can carry null and the reader casts to Date?, so these dates need no
        // presence flag.
        out.writeSerializable(created)
        out.writeSerializable(modified)
        out.writeString(localId)
    }
    class ApiaryAuditCreator : Parcelable.Creator<ApiaryAudit> {
        override fun createFromParcel(parcel: Parcel): ApiaryAudit {
            // Arguments are evaluated left to right, so each presence flag is read before its
            // value, in the same order writeToParcel used. Moving a field in only one of the two
            // methods shifts every later read.
            return ApiaryAudit(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ApiaryStatus.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ApiaryAudit?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        // This is used to regenerate object.
        // All Parcelables must have a CREATOR that implements these two methods
        @JvmField val CREATOR: Parcelable.Creator<ApiaryAudit> = ApiaryAuditCreator()
    }
}
