/*
 * Holds a purchase token, package name, product id, subscription flag and platform, readable only
 * inside this class, where writeToParcel is their one use. Fields are written and read in
 * constructor order, with the subscription flag as 1 or 0.
 */
package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable

class PlayPurchase(
        private val purchaseToken : String,
        private val packageName : String,
        private val productId : String,
        private val subscription: Boolean,
        private val platform: String)
    : Parcelable {

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(purchaseToken)
        out.writeString(packageName)
        out.writeString(productId)
        // Any nonzero int read back becomes true, so the 1/0 encoding round-trips.
        out.writeInt(if(subscription) { 1 } else { 0 })
        out.writeString(platform)
    }

    class PlayPurchaseCreator : Parcelable.Creator<PlayPurchase> {
        override fun createFromParcel(parcel: Parcel): PlayPurchase {
            // Argument order must match writeToParcel exactly; swapping two strings would silently
            // mix fields.
            return PlayPurchase(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayPurchase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlayPurchase> = PlayPurchaseCreator()
    }
}
