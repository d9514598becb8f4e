package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive

/* Description
    Used to store the hives within an apiary
   Interface
    Parcelable
   Children
    apiary  - the apiary
    hives   - the hives in the apiary
 */
class ApiaryHives() : Parcelable {

    lateinit var apiary: Apiary
    lateinit var hives: List<Hive>

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a placeholder int is written; apiary and hives are never parcelled, so they are lost
     * across a parcel round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /* -------------------------------------------- */
    class ApiaryHivesCreator : Parcelable.Creator<ApiaryHives> {

        override fun createFromParcel(parcel: Parcel): ApiaryHives {
            // Reads the placeholder so the read position matches what writeToParcel wrote.
            parcel.readInt()
            // The fresh instance has apiary and hives uninitialised, and reading them throws until
            // they are set.
            return ApiaryHives()
        }

        override fun newArray(size: Int): Array<ApiaryHives?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiaryHives> = ApiaryHivesCreator()
    }

}
