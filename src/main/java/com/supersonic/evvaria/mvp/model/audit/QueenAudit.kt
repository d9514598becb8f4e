/*
 * Holds a snapshot of a queen's fields as an audit record, linked to the queen by queenId and
 * identified by its own localId. An audit can be built from a Queen, from just the two ids, or
 * from JSON through the @Json names, and toQueen turns it back into a Queen. Audits sort by
 * modification time, while equals and hashCode compare every field. For Android parceling,
 * writeToParcel and QueenAuditCreator.createFromParcel must handle the fields in the same order
 * with the same null markers, so any new constructor field needs matching changes there and in
 * equals, hashCode and toString.
 */
package com.supersonic.evvaria.mvp.model.audit

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import com.supersonic.evvaria.mvp.model.Queen
import java.util.Date

/**
 * Only localId is non-null; modified and inspectionLocalId override members of AuditEntry. Because
 * equals and hashCode read the var fields, changing one after the audit is stored in a hash-based
 * set or map makes that entry unfindable.
 */
class QueenAudit (
    var name: QueenName?,
    val year: Int?,
    var number: Int?,
    val subtype: String?,
    @Json(name = "enter_date") var enterDate: Date?,
    var source: QueenSource?,
    var state: QueenState?,
    val status: QueenStatus?,
    var notes: String?,
    val created: Date?,
    override val modified: Date?,

    override val inspectionLocalId: String?,
    @Json(name = "hive_id") val hiveId: String?,
    var replace: Boolean?,

    val checkQueen: Boolean?,

    val customIdentification: String?,

    @Json(name = "queen_id") val queenId: String?,
    @Json(name = "local_id") val localId: String

    ) :AuditEntry(), Parcelable, Comparable<QueenAudit> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueenAudit> = QueenAuditCreator()
    }


    /**
     * The queen's localId becomes queenId, and uuid becomes this audit's own localId.
     */
    constructor(queen:Queen, uuid:String)
            : this(queen.name, queen.year, queen.number, queen.subtype,
        queen.enterDate, queen.source, queen.state, queen.status,
        queen.notes, queen.created, queen.modified, queen.inspectionId, queen.hiveId,queen.replace, queen.checkQueen,
        queen.customIdentification,queen.localId,uuid)

    /**
     * Every field except queenId and localId is null here.
     */
    constructor(queenId:String, uuid:String)
            : this(null, null, null, null,
        null, null, null, null,
        null, null, null, null, null,null, null,
        null,queenId,uuid)

    /**
     * Throws NullPointerException if any required field is null, which is always the case for
     * audits built with the (queenId, uuid) constructor, since that constructor leaves the other
     * fields null.
     */
    fun toQueen():Queen{
        // subtype, notes, inspectionLocalId, hiveId, replace, checkQueen and customIdentification
        // pass through even when null; only the fields marked with !! must be set.
        return Queen(name!!,year!!,number!!,subtype,
            enterDate!!,source!!,state!!,status!!,
            notes,inspectionLocalId,created!!,modified!!,hiveId, replace,checkQueen,customIdentification,queenId!!)
    }


    /**
     * Orders audits by their modification time.
     */
    fun compareModified(other: QueenAudit): Int {
        // Compares epoch milliseconds and throws NullPointerException if either modified is null.
        // For example, 1000 against 2000 gives -1, and equal times give 0 even when other fields
        // differ.
        return when {
            modified!!.time > other.modified!!.time -> {
                1
            }
            modified!!.time < other.modified!!.time -> {
                -1
            }
            else -> {
                0
            }
        }
    }

    /**
     * Because ordering looks only at modified, a TreeSet keeps only one of several audits that
     * share a modification time, even though equals treats them as different.
     */
    override fun compareTo(other: QueenAudit): Int{
        return compareModified(other)
    }


    class QueenAuditCreator : Parcelable.Creator<QueenAudit> {
        override fun createFromParcel(parcel: Parcel): QueenAudit {
            // Reads in exactly the order writeToParcel writes. Each leading int is a presence flag
            // where 0 means null and any other value means the real value follows. Enums are
            // rebuilt with valueOf from their names, which throws IllegalArgumentException for a
            // name the enum lacks.
            return QueenAudit(
                if (parcel.readInt() == 0) null else QueenName.valueOf(parcel.readString()),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else QueenSource.valueOf(parcel.readString()),
                if (parcel.readInt() == 0) null else QueenState.valueOf(parcel.readString()),
                if (parcel.readInt() == 0) null else QueenStatus.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                parcel.readString(),

                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QueenAudit?> {
            // The array starts with every slot null, and Parcel fills it in afterwards.
            return arrayOfNulls(size)
        }

    }
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueenAudit) return false

        // Enums are compared by identity, which matches value equality because each enum constant
        // is a single instance. Dates match only at the same millisecond.
        if (name !== other.name) return false
        if (year != other.year) return false
        if (number != other.number) return false
        if (subtype != other.subtype) return false
        if (enterDate != other.enterDate) return false
        if (source !== other.source) return false
        if (state !== other.state) return false
        if (status !== other.status) return false
        if (notes != other.notes) return false
        if (created != other.created) return false
        if (modified != other.modified) return false
        if (inspectionLocalId != other.inspectionLocalId) return false
        if (hiveId != other.hiveId) return false
        if (replace != other.replace) return false
        if (checkQueen != other.checkQueen) return false
        if (customIdentification != other.customIdentification) return false
        if (queenId != other.queenId) return false
        if (localId != other.localId) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the name's hash and folds in each field with the multiplier 31, with null
        // counting as 0. It covers the same fields as equals, so equal audits hash the same.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (subtype?.hashCode() ?: 0)
        result = 31 * result + (enterDate?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (modified?.hashCode() ?: 0)
        result = 31 * result + (inspectionLocalId?.hashCode() ?: 0)
        result = 31 * result + (hiveId?.hashCode() ?: 0)
        result = 31 * result + (replace?.hashCode() ?: 0)
        result = 31 * result + (checkQueen?.hashCode() ?: 0)
        result = 31 * result + (customIdentification?.hashCode() ?: 0)
        result = 31 * result + (queenId?.hashCode() ?: 0)
        // localId is non-null, so it needs no null fallback.
        result = 31 * result + localId.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels for enterDate, hiveId, queenId and localId use their JSON names.
        return "QueenAudit(" +
                "name=$name, " +
                "year=$year, " +
                "number=$number, " +
                "subtype=$subtype, " +
                "enter_date=$enterDate, " +
                "source=$source, " +
                "state=$state, " +
                "status=$status, " +
                "notes=$notes, " +
                "created=$created, " +
                "modified=$modified, " +
                "inspectionLocalId=$inspectionLocalId, " +
                "hive_id=$hiveId, " +
                "replace=$replace, " +
                "checkQueen=$checkQueen, " +
                "customIdentification=$customIdentification, " +
                "queen_id=$queenId, " +
                "local_id=$localId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable enums, ints and booleans are written as a presence flag followed by the value.
        // For example, year 2021 is written as 1 then 2021, and a null year as just 0.
        if (name == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(name!!.name)
        }
        if (year == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // year is a val, so it is smart-cast here; the var fields use !! instead.
            out.writeInt(year)
        }
        if (number == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(number!!)
        }
        // Strings and Dates get no flag because writeString and writeSerializable accept null and
        // the matching reads return it.
        out.writeString(subtype)
        out.writeSerializable(enterDate)
        if (source == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(source!!.name)
        }
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state!!.name)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status!!.name)
        }
        out.writeString(notes)
        out.writeSerializable(created)
        out.writeSerializable(modified)
        out.writeString(inspectionLocalId)
        out.writeString(hiveId)
        if (replace == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The boolean is stored as 1 or 0 after the flag, so false becomes 1, 0 and null
            // becomes a lone 0.
            out.writeInt(if (replace!!) 1 else 0)
        }
        if (checkQueen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (checkQueen!!) 1 else 0)
        }
        out.writeString(customIdentification)
        out.writeString(queenId)
        out.writeString(localId)
    }



}
