/*
 * Records a session's creation date, prefix and user agent and copies them across a Parcel. The
 * creator reads the date first, then prefix, then user agent, matching writeToParcel.
 */
package app.evvaria.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Session(
        val created: Date,
        val prefix: String,
        val userAgent: String)
    : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Date is Serializable, so it goes out by Java serialization and comes back through a cast
        // in createFromParcel.
        out.writeSerializable(created)
        out.writeString(prefix)
        out.writeString(userAgent)
    }

    class SessionCreator : Parcelable.Creator<Session> {

        override fun createFromParcel(parcel: Parcel): Session {
            return Session(
                    parcel.readSerializable() as Date,
                    parcel.readString(),
                    parcel.readString()
                    )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Session> = SessionCreator()
    }
}
