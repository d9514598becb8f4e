/*
 * Carries the parameters of one report request as both a Moshi JSON body and an Android
 * Parcelable: a report type, a from/to date range, an output format and an optional localId.
 * writeToParcel and ReportRequestCreator must keep the same field order. equals and hashCode both
 * cover all five fields.
 */
package com.supersonic.evvaria.mvp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import app.enums.Report
import app.enums.ReportFormat
import java.util.Date

data class ReportRequest(
    @Json(name = "local_id")
    val localId: String?,
    @Json(name = "report_type")
    val reportType: Report,
    val from: Date,
    val to: Date,
    @Json(name = "report_format")
    val reportFormat: ReportFormat
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString in the creator returns it as null, so an absent
        // localId survives the round trip.
        parcel.writeString(localId)
        parcel.writeString(reportType.name)
        parcel.writeSerializable(from)
        parcel.writeSerializable(to)
        parcel.writeString(reportFormat.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ReportRequestCreator : Parcelable.Creator<ReportRequest> {
        /**
         * valueOf throws if the stored name matches no Report or ReportFormat constant.
         */
        override fun createFromParcel(parcel: Parcel): ReportRequest {
            return ReportRequest(
                parcel.readString(),
                Report.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                ReportFormat.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReportRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportRequest) return false

        if (localId != other.localId) return false
        if (reportType != other.reportType) return false
        // Date equality compares milliseconds, so unparceled copies of from and to still match the
        // originals.
        if (from != other.from) return false
        if (to != other.to) return false
        if (reportFormat != other.reportFormat) return false

        return true
    }

    override fun hashCode(): Int {
        // A null localId seeds the hash with 0, so the next step leaves just
        // reportType.hashCode().
        var result = localId?.hashCode() ?: 0
        result = 31 * result + reportType.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + reportFormat.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportRequest(localId=$localId, reportType=$reportType, from=$from, to=$to, reportFormat=$reportFormat)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportRequest> = ReportRequestCreator()
    }

}
