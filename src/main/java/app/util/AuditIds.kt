/*
 * Supplies random values and builds demo records. Each builder stamps created and modified with
 * the same Date, so a new record reads as never edited, and gives it a fresh UUID as localId.
 * createHive is the exception: it takes its id from the caller, so the family and queen built for
 * that hive can point at it through hiveId. Every random value comes from one shared
 * java.util.Random.
 */
package app.util

import android.content.Context
import app.enums.ApiaryStatus
import app.enums.BottomType
import app.enums.FamilyStatus
import app.enums.HiveModel
import app.enums.HiveStatus
import app.enums.QueenName
import app.enums.QueenSource
import app.enums.QueenState
import app.enums.QueenStatus
import app.enums.Strength
import app.enums.Temperament
import app.evvaria.dto.Message
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.UUID

/**
 * Random ids and values, and the made-up apiaries, hives, families and queens of the demo.
 */
object AuditIds {
    private val random = Random()
    /**
     * Nothing here adds to this list, so messages returns the same instance on every call.
     * Anything a caller adds to it is seen by all later callers.
     */
    private val cachedMessages = mutableListOf<Message>()

    fun randomBoolean(): Boolean = random.nextBoolean()

    /**
     * Returns a random UUID in its 36-character text form, which serves as the localId of every
     * record built here except hives.
     */
    fun randomId(): String = UUID.randomUUID().toString()

    /** The name photos of a signed-out user start with. */
    fun folderName(): String = "evvaria"

    /** A number from min to max, both included. */
    fun randomInt(min: Int, max: Int): Int = min + random.nextInt(max - min + 1)

    /**
     * Returns a whole number from 0 to 8 as a Double, so 3 becomes 3.0, for the frame fields of
     * createFamily.
     */
    private fun randomFrames(): Double = randomInt(0, 8).toDouble()

    /**
     * Only the two stamps and localId are generated; every other field is taken from the caller.
     */
    fun randomApiaryBeehives(name: String, migratory: Boolean, location: String, latitude: Double,
                             longitude: Double, color: String, status: ApiaryStatus): Apiary {
        val now = Date()
        return Apiary(name = name, isMigratory = migratory, location = location, latitude = latitude,
            longitude = longitude, color = color, created = now, modified = now, status = status,
            localId = randomId())
    }

    /**
     * apiaryId is copied from apiary.localId, so the apiary must exist before its hives, for
     * example from randomApiaryBeehives.
     */
    fun createHive(number: Int, apiary: Apiary, hiveId: String, context: Context): Hive {
        val now = Date()
        // The name is the localised hive word, a space and the number. frames is randomInt(8, 12):
        // nextInt(5) gives 0 to 4, plus 8, so a hive holds 8 to 12 frames.
        return Hive(number = number, name = context.getString(R.string.hive) + " " + number,
            type = HiveModel.WIELKOPOLSKI, frames = randomInt(8, 12), bottomBoard = BottomType.LOW_SCREENED,
            cause = null, apiaryId = apiary.localId, inspectionId = null, created = now, modified = now,
            status = HiveStatus.ACTIVE, localId = hiveId)
    }

    fun createFamily(hiveId: String): Family {
        val now = Date()
        // Strength and Temperament are each a uniform pick from all their enum values. The five
        // frame counts are drawn independently of one another.
        return Family(strength = Strength.values()[random.nextInt(Strength.values().size)],
            temperament = Temperament.values()[random.nextInt(Temperament.values().size)],
            framesHoney = randomFrames(), framesPerga = randomFrames(), framesBrood = randomFrames(),
            framesCappedHoney = randomFrames(), framesCappedBrood = randomFrames(), notes = null,
            status = FamilyStatus.ACTIVE, inspectionLocalId = null, created = now, modified = now,
            hiveId = hiveId, localId = randomId())
    }

    fun createQueen(number: Int, hiveId: String): Queen {
        val now = Date()
        // year is the current calendar year minus 0 to 2, so a queen is at most two years old.
        // name is a uniform pick from QueenName.
        return Queen(name = QueenName.values()[random.nextInt(QueenName.values().size)],
            year = Calendar.getInstance().get(Calendar.YEAR) - randomInt(0, 2), number = number,
            subtype = null, enterDate = now, source = QueenSource.BREEDING, state = QueenState.FERTILIZED,
            status = QueenStatus.ACTIVE, notes = null, inspectionId = null, created = now, modified = now,
            hiveId = hiveId, replace = false, checkQueen = false, customIdentification = null,
            localId = randomId())
    }

    /** The messages kept on this device for a user without a session: none come from the server. */
    fun messages(context: Context): MutableList<Message>? = cachedMessages
}
