/*
 * Holds one queen record that Moshi maps to and from JSON, with snake_case keys set by @Json, and
 * that Android can pass between components as a Parcelable. writeToParcel and
 * QueenCreator.createFromParcel work as a pair: the creator reads values back in exactly the order
 * they were written, so adding, removing or reordering a field means changing both together.
 * equals, hashCode and toString are written out by hand over the same seventeen constructor
 * fields. latestVersion is declared in the body, so all three leave it out and it is not carried
 * through a parcel.
 */
package com.supersonic.evvaria.mvp.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import java.util.Date

data class Queen(
    val name: QueenName,
    val year: Int,
    var number: Int,
    var subtype: String?,
    @Json(name = "enter_date") var enterDate: Date, //Vstupný dátum
    var source: QueenSource,
    var state: QueenState,
    var status: QueenStatus, //Stav matky
    var notes: String?,
    @Json(name = "inspection_id")
    var inspectionId: String?,
    val created: Date,
    override var modified: Date,
    @Json(name = "hive_id") val hiveId: String?,
    var replace: Boolean?,
    @Json(name = "check_queen")
    var checkQueen: Boolean?,
    @Json(name = "custom_identification")
    var customIdentification: String?,
    @Json(name = "local_id") override val localId: String,
) : BaseModel(), Parcelable

{
    // Set outside the constructor, so copy() does not carry it, and a Queen rebuilt by
    // createFromParcel starts with null here.
    @Json(name = "latest_version")
    override var latestVersion: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written by constant name, and the creator turns them back with valueOf.
        // valueOf throws for a name it does not know, so both sides must use the same enum
        // constants.
        parcel.writeString(name.name)
        parcel.writeInt(year)
        parcel.writeInt(number)
        parcel.writeString(subtype)
        // Dates are written as Serializable objects, and the creator casts them back to Date.
        parcel.writeSerializable(enterDate)
        parcel.writeString(source.name)
        parcel.writeString(state.name)
        parcel.writeString(status.name)
        parcel.writeString(notes)
        parcel.writeString(inspectionId)
        parcel.writeSerializable(created)
        parcel.writeSerializable(modified)
        parcel.writeString(hiveId)
        // A nullable Boolean is written as a presence flag followed by the value: true writes 1,1,
        // false writes 1,0 and null writes a single 0. The let block returns Unit, not null, so
        // the elvis branch runs only when replace is null.
        replace?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        checkQueen?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(customIdentification)
        // localId is non-null, so the creator can read it back with !!.
        parcel.writeString(localId)
    }

    // 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every constructor field, modified included, so two copies of the same localId
    // differ once either is touched.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            val queen = other as? Queen ?: return false
            if (name != queen.name) {
                return false
            } else if (year != queen.year) {
                return false
            } else if (number != queen.number) {
                return false
            } else if (subtype != queen.subtype) {
                return false
            } else if (enterDate != queen.enterDate) {
                return false
            } else if (source != queen.source) {
                return false
            } else if (state != queen.state) {
                return false
            } else if (status != queen.status) {
                return false
            } else if (notes != queen.notes) {
                return false
            } else if (inspectionId != queen.inspectionId) {
                return false
            } else if (created != queen.created) {
                return false
            } else if (modified != queen.modified) {
                return false
            } else if (hiveId != queen.hiveId) {
                return false
            } else if (replace != queen.replace) {
                return false
            } else if (checkQueen != queen.checkQueen) {
                return false
            } else if (customIdentification != queen.customIdentification) {
                return false
            } else {
                return localId == queen.localId
            }
        }
    }

    // Combines the same fields as equals using the usual 31 multiplier, counting a null field as
    // 0. For example, with year 2020 the step after name gives 31 * name.hashCode() + 2020.
    // Because var fields feed the hash, a Queen kept in a HashSet or used as a HashMap key must
    // not have those fields changed while it is stored.
    override fun hashCode(): Int {
        var result: Int = name.hashCode()
        result = 31 * result + year
        result = 31 * result + number
        result = 31 * result + (subtype?.hashCode() ?: 0)
        result = 31 * result + enterDate.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (inspectionId?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + (hiveId?.hashCode() ?: 0)
        result = 31 * result + (replace?.hashCode() ?: 0)
        result = 31 * result + (checkQueen?.hashCode() ?: 0)
        result = 31 * result + (customIdentification?.hashCode() ?: 0)
        result = 31 * result + localId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Queen(name=" + this.name + ", year=" + this.year + ", number=" + this.number + ", subtype=" + this.subtype + ", enterDate=" + this.enterDate + ", source=" + this.source + ", state=" + this.state + ", status=" + this.status + ", notes=" + this.notes + ", inspectionId=" + this.inspectionId + ", created=" + this.created + ", modified=" + this.modified + ", hiveId=" + this.hiveId + ", replace=" + this.replace + ", checkQueen=" + this.checkQueen + ", customIdentification=" + this.customIdentification + ", localId=" + this.localId + ")"
    }

    // Rebuilds a Queen by reading values in the order writeToParcel wrote them; any mismatch
    // shifts every later read onto the wrong field.
    class QueenCreator : Creator<Queen> {
        override fun createFromParcel(parcel: Parcel): Queen {
            return Queen(
                QueenName.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                QueenSource.valueOf(parcel.readString()!!),
                QueenState.valueOf(parcel.readString()!!),
                QueenStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString(),
                // A leading 0 marks null, otherwise the next int holds the value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Queen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Queen> = QueenCreator()
    }

}
