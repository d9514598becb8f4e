/*
 * Builds the model rows the data-layer tests insert, with only ids, owning hive or apiary, and the
 * odd value a test checks left open. All timestamps come from day, so tests compare dates by day
 * offsets rather than by calendar values, and the first constant of an enum is taken wherever any
 * value will do.
 */
package com.supersonic.evvaria.database

import app.enums.*
import com.supersonic.evvaria.mvp.model.*
import java.util.Date

/** Rows for the data-layer tests, each with the fewest values its table needs. */
object Fixtures {
    /**
     * n times 86_400_000 is computed as a Long, so each step of n adds exactly one day in
     * milliseconds from a fixed base.
     */
    fun day(n: Int) = Date(1_700_000_000_000L + n * 86_400_000L)

    fun apiary(id: String, name: String = "Home") =
        Apiary(0, name, false, "", 0.0, 0.0, "#ffffff", day(0), day(0), ApiaryStatus.ACTIVE, id)

    /**
     * The hive number also builds the name, so number 2 gives "Hive 2".
     */
    fun hive(id: String, apiaryId: String, number: Int = 1) =
        Hive(number, "Hive $number", HiveModel.values()[0], 10, 1, 0, 0, apiaryId, null, day(0), day(0), id, nuc = false)

    /**
     * One date fills created, modified and date, so a test moves the inspection in time with a
     * single argument.
     */
    fun inspection(id: String, hiveId: String, date: Date = day(1)) =
        Inspection(InspectionStatus.FINISHED, notes = null, created = date, modified = date, date = date, hiveId = hiveId, localId = id)

    fun queen(id: String, hiveId: String) = Queen(QueenName.values()[0], 2024, 1, null, day(0), QueenSource.BOUGHT,
        QueenState.FERTILIZED, QueenStatus.ACTIVE, null, null, day(0), day(0), hiveId, null, null, null, id)

    fun family(id: String, hiveId: String) = Family(Strength.NORMAL, Temperament.GENTLE, framesHoney = 1.0, framesPerga = 1.0,
        framesBrood = 1.0, framesCappedHoney = 1.0, framesCappedBrood = 1.0, notes = null, status = FamilyStatus.ACTIVE,
        inspectionLocalId = null, created = day(0), modified = day(0), hiveId = hiveId, localId = id)

    fun frame(id: String, hiveId: String, index: Int = 0) =
        Frame(index, 1, 1, 1, 0, 0, hiveId, day(0), day(0), null, FrameStatus.ACTIVE, id)

    fun harvest(id: String, hiveId: String, value: Double, date: Date) =
        Harvest(FeedingUnit.KILOGRAM, value, day(0), day(0), 1, HoneyType.values()[0], hiveId, date, id)

    /**
     * A non-null parent holds the id of another task, which makes this row that task's subtask.
     */
    fun task(id: String, date: Date?, parent: String? = null) =
        Task("Task $id", null, date, null, null, false, null, false, parent, null, day(0), day(0), id)
}
