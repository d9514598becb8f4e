package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import com.supersonic.evvaria.mvp.model.Apiary

/* Description
    Stores an apiary with a list of its hives
   Interface
    Parcelable
   Children
    apiary      - the apiary details for where the hives are
    hives       - each hive in the apiary
 */
class ApiaryHiveSummary() : Parcelable {

    lateinit var apiary: Apiary
    lateinit var hives: List<HiveInspections2>

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only a marker int; apiary and hives do not survive parcelling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /* -------------------------------------------- */
    class ApiaryHiveSummaryCreator : Parcelable.Creator<ApiaryHiveSummary> {

        override fun createFromParcel(parcel: Parcel): ApiaryHiveSummary {
            // Consumes the single marker int written by writeToParcel.
            parcel.readInt()
            // Returned object has unset lateinit fields, so accessing apiary or hives before
            // assigning them throws.
            return ApiaryHiveSummary()
        }

        override fun newArray(size: Int): Array<ApiaryHiveSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiaryHiveSummary> = ApiaryHiveSummaryCreator()
    }
}
