/*
 * Exercises the Room data-access objects against a database opened under Robolectric, one scenario
 * per test. Each test seeds rows built by Fixtures, usually an apiary and then a hive pointing at
 * it, because the later rows carry those ids; it then edits, queries and deletes through the DAOs
 * and asserts what comes back. Several tables use soft deletion, so tests check that a deleted row
 * still exists with a DELETED status while active-only queries leave it out. The last test wires
 * the family-audit presenter to two DAOs and captures what it hands to its view.
 */
package com.supersonic.evvaria.database

import androidx.test.core.app.ApplicationProvider
import app.enums.*
import com.supersonic.evvaria.database.Fixtures.apiary
import com.supersonic.evvaria.database.Fixtures.day
import com.supersonic.evvaria.database.Fixtures.family
import com.supersonic.evvaria.database.Fixtures.frame
import com.supersonic.evvaria.database.Fixtures.harvest
import com.supersonic.evvaria.database.Fixtures.hive
import com.supersonic.evvaria.database.Fixtures.inspection
import com.supersonic.evvaria.database.Fixtures.queen
import com.supersonic.evvaria.database.Fixtures.task
import com.supersonic.evvaria.mvp.model.*
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import app.audit.FamilyHistoryView
import app.audit.InspectionAuditPresenter
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    /**
     * JUnit builds a new instance of this class for every test, so each test opens its own
     * database handle, which close() releases after the test.
     */
    private val db = TestDatabase.open(ApplicationProvider.getApplicationContext())

    @After
    fun close() = db.close()

    @Test
    fun anApiaryIsListedWithItsHivesUntilItIsDeleted() {
        val apiaries = db.apiaryDao()
        apiaries.insert(apiary("a1"))
        apiaries.update(apiary("a1", "Meadow"))
        db.hiveDao().insertHive(hive("h1", "a1", 1))
        db.hiveDao().insertHive(hive("h2", "a1", 2))

        val listed = apiaries.getAll().single()
        assertEquals("Meadow", listed.apiary.name)
        assertEquals(setOf("h1", "h2"), listed.hives.map { it.localId }.toSet())
        assertEquals("Meadow", apiaries.getNameById("a1"))

        // Deleting an apiary is a status change: getAll is expected to drop it while getAllOrdered
        // still returns the row, now marked DELETED.
        apiaries.updateStatus("a1")
        assertTrue(apiaries.getAll().isEmpty())
        assertEquals(ApiaryStatus.DELETED, apiaries.getAllOrdered().single().status)
    }

    @Test
    fun editingAHiveKeepsItsInspectionsAndDeletingMarksIt() {
        db.apiaryDao().insert(apiary("a1"))
        val hives = db.hiveDao()
        hives.insertHive(hive("h1", "a1"))
        db.inspectionDao2().insert(inspection("i1", "h1"))

        // The same local id with a new name replaces the stored hive, and the inspection inserted
        // before must still be listed in its summary.
        hives.updateHive(hive("h1", "a1").apply { name = "Renamed" })
        assertEquals("Renamed", hives.findHiveByLocalId("h1").name)
        assertEquals(listOf("i1"), hives.findHiveSummary("h1").inspections.map { it.inspection.localId })

        hives.deleteHive("h1")
        assertEquals(HiveStatus.DELETED, hives.findHiveByLocalId("h1").status)
        // No hive audit was inserted, so this query is expected to return an empty list rather
        // than fail.
        assertTrue(hives.findHiveAuditsByHive("a1").isEmpty())
    }

    @Test
    fun aHiveAuditRecordsTheEquipmentAtThatTime() {
        db.apiaryDao().insert(apiary("a1"))
        val hive = hive("h1", "a1")
        db.hiveDao().insertHive(hive)
        db.hiveDao().insertHiveAudit(HiveAudit(hive, "audit1"))
        // The second audit has modified day 2 against day 0 for the first, so for the cut-off day
        // 5 both qualify and the newer one, with 3 supers, is the one expected back.
        db.hiveDao().insertHiveAudit(HiveAudit(hive.copy(supers = 3, modified = day(2)), "audit2"))

        val latest = db.hiveDao().findHiveAudit(day(5), "h1")
        assertEquals(3, latest.supers)
        // getAllHives is expected to return the audit rows newest first, giving audit2 before
        // audit1.
        assertEquals(listOf("audit2", "audit1"), db.hiveDao().getAllHives().map { it.localId })
    }

    @Test
    fun inspectionsAreFoundByHiveAndEdited() {
        db.apiaryDao().insert(apiary("a1"))
        db.hiveDao().insertHive(hive("h1", "a1"))
        val inspections = db.inspectionDao2()
        inspections.insert(inspection("i1", "h1", day(1)))
        inspections.insert(inspection("i2", "h1", day(3)))
        // Update matches the row by local id, so a fresh fixture with only notes changed
        // overwrites i1.
        inspections.update(inspection("i1", "h1", day(1)).apply { notes = "calm" })

        assertEquals("calm", inspections.getById("i1").notes)
        // getByLocalId takes the hive id here and returns every inspection of that hive.
        assertEquals(setOf("i1", "i2"), inspections.getByLocalId("h1").map { it.localId }.toSet())
        inspections.delete(inspections.getById("i2"))
        assertEquals(listOf("i1"), inspections.getAll().map { it.localId })
    }

    @Test
    fun queensFamiliesAndFramesOfAHive() {
        db.apiaryDao().insert(apiary("a1"))
        db.hiveDao().insertHive(hive("h1", "a1"))

        db.queenDao().insertQueen(queen("q1", "h1"))
        db.queenDao().updateQueen(queen("q1", "h1").apply { notes = "marked" })
        assertEquals("marked", db.queenDao().getQueen("q1").notes)
        // Deleting a queen only marks her DELETED; getQueen still finds the row.
        db.queenDao().deleteQueen("q1")
        assertEquals(QueenStatus.DELETED, db.queenDao().getQueen("q1").status)

        // The family is tied to inspection i1 so that findFamilyAuditById, which is given that
        // inspection id, can find its audit.
        val family = family("f1", "h1").apply { inspectionLocalId = "i1" }
        db.familyDao().insertFamily(family)
        db.familyDao().insertFamilyAudit(FamilyAudit(family, "fa1"))
        // findFamilyByLocalId is given the hive id and returns the family stored for that hive.
        assertEquals("f1", db.familyDao().findFamilyByLocalId("h1").localId)
        assertEquals("f1", db.familyDao().findFamilyAuditById("i1").familyId)

        db.frameRepository().insertFrames(arrayListOf(frame("fr1", "h1", 0), frame("fr2", "h1", 1)))
        db.frameRepository().deleteFrame("fr2")
        assertEquals(listOf("fr1"), db.frameRepository().getFramesByHive("h1").map { it.localId })
    }

    @Test
    fun harvestsOfAHiveInARangeAndTheirSum() {
        db.apiaryDao().insert(apiary("a1"))
        db.hiveDao().insertHive(hive("h1", "a1"))
        val harvests = db.inspectionDao()
        // Amounts are 4.0 on day 1, 6.5 on day 2 and 100.0 on day 40, so only the first two fall
        // in the day 0 to day 10 window: 4.0 + 6.5 = 10.5.
        harvests.insertInspections(listOf(harvest("y1", "h1", 4.0, day(1)), harvest("y2", "h1", 6.5, day(2)),
            harvest("y3", "h1", 100.0, day(40))))

        assertEquals(10.5, harvests.sumInspections("h1", day(0), day(10)), 0.001)
        assertEquals(setOf("y1", "y2"), harvests.findInspectionsBetween("h1", day(0), day(10)).map { it.localId }.toSet())
        harvests.deleteInspection(harvests.findInspectionById("y1"))
        // After y1 is gone, the day 0 to day 1 window holds no harvest (y2 is on day 2), so the
        // sum is expected to be 0.0 rather than null.
        assertEquals(0.0, harvests.sumInspections("h1", day(0), day(1)), 0.001)
    }

    @Test
    fun tasksInADateRangeComeWithTheirSubtasks() {
        val tasks = db.taskDao()
        tasks.insert(task("t1", day(1)))
        // t1a shares t1's date but names t1 as its parent, so it must appear as t1's child and not
        // as its own range entry.
        tasks.insert(task("t1a", day(1), parent = "t1"))
        tasks.insert(task("t2", day(30)))
        tasks.update(task("t1", day(1)).apply { finished = true })

        // t2 lies on day 30, outside the range, leaving t1 as the single top-level result.
        val inRange = tasks.getRange(day(0), day(10)).single()
        assertTrue(inRange.task().finished)
        assertEquals(listOf("t1a"), inRange.children().map { it.localId })
        // blockingGet waits for the reactive query to emit, letting the test read its list
        // synchronously.
        assertEquals(listOf("t1"), tasks.observeRangeOrdered(day(0), day(10)).blockingGet().map { it.task().localId })
        tasks.delete(tasks.getById("t2"))
        assertNull(tasks.getById("t2"))
    }

    @Test
    fun moneyStoresProductsNotesAndVetVisitsAreStoredEditedAndDeleted() {
        db.apiaryDao().insert(apiary("a1"))
        val transactions = db.transactionDao()
        transactions.insert(Transaction(12.5, "EUR", "Wax", "a1", day(1), day(1), day(1), "m1"))
        // copy keeps the local id m1, so update replaces the stored amount of 12.5 with 20.0.
        transactions.update(transactions.getById("m1").copy(value = 20.0))
        assertEquals(20.0, transactions.observeRange(day(0), day(5)).blockingGet().single().value, 0.0)
        transactions.delete(transactions.getById("m1"))
        assertTrue(transactions.getAll().isEmpty())

        db.storeDao().insert(Store("Shed", "a1", null, ProductStatus.ACTIVE, day(0), day(0), "s1"))
        db.productDao().insert(Product("Sugar syrup", "s1", 3, 2.0, FeedingUnit.LITER, ProductCategory.FEED, null, null,
            null, null, ProductStatus.ACTIVE, day(0), day(0), "p1"))
        // The search term is only part of the stored name, so findByName is expected to match
        // substrings.
        assertEquals(listOf("p1"), db.productDao().findByName("syrup").map { it.localId })
        // Marking the store DELETED is enough for getActive to leave it out.
        db.storeDao().update(db.storeDao().getById("s1").copy(status = ProductStatus.DELETED))
        assertTrue(db.storeDao().getActive().isEmpty())

        db.noteDao().insert(Note("Queen seen", null, null, "i1", day(0), day(0), "n1"))
        assertEquals("Queen seen", db.noteDao().getByInspectionId("i1")!!.text)

        db.vetInspectionDao().insert(VetInspection("All healthy", day(0), day(0), "a1", "v1"))
        assertEquals(listOf("v1"), db.vetInspectionDao().findByApiary("a1").map { it.localId })
    }

    @Test
    fun feedingsAndMedicinesOfAnInspection() {
        db.apiaryDao().insert(apiary("a1"))
        db.hiveDao().insertHive(hive("h1", "a1"))
        // The first HiveType constant is used only because the feeding needs some value.
        val feeding = Feeding(HiveType.values()[0], FeedingUnit.LITER, 2.0, null, null, "h1", day(0), day(0), "i1", "fe1")
        // upsertFeeding writes the row and updateFeeding then replaces its value of 2.0 with 3.0.
        db.feedingDao().upsertFeeding(feeding)
        db.feedingDao().updateFeeding(feeding.copy(value = 3.0))
        assertEquals(3.0, db.feedingDao().findFeedingByInspectionId("i1").value!!, 0.0)

        val medicine = Medicine("Oxalic", FeedingUnit.MILLILITER, 5.0, null, day(1), null, null, null, "h1", day(0), day(0),
            "i1", "me1")
        db.medicineDao().insert(medicine)
        assertEquals(listOf("me1"), db.medicineDao().getByHive("h1").map { it.localId })
        db.medicineDao().delete(medicine)
        assertNull(db.medicineDao().getById("me1"))
    }

    @Test
    fun theSignedInUserAndAWaitingRegistration() {
        db.userDao().insert(User("a@b.c", "pl", null, "token"))
        assertEquals("a@b.c", db.userDao().getUser()!!.email)

        // The waiting registration is written with plain SQL naming only pin_sent, password_sent
        // and email, so every other column takes its table default or null.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO tempUser (pin_sent, password_sent, email) VALUES (0, 0, 'new@b.c')")
        val waiting = db.tempUserDao().findByEmail("new@b.c")!!
        // afterPin is changed on a copy and written back; getAll must then hold exactly that one
        // updated row.
        db.tempUserDao().update(waiting.copy(afterPin = true))
        assertTrue(db.tempUserDao().getAll().single().afterPin)
    }

    @Test
    fun clearingTheDatabaseWipesEveryTable() {
        db.apiaryDao().insert(apiary("a1"))
        db.userDao().insert(User("a@b.c", "pl", null, "token"))
        // clearAllTables is the RoomDatabase call that empties every table, so both the apiary and
        // the user must be gone.
        db.clearAllTables()
        assertTrue(db.apiaryDao().getAllOrdered().isEmpty())
        assertNull(db.userDao().getUser())
    }

    @Test
    fun theColonyHistoryShowsTheLatestAuditAtTheInspectionAndTheOneBefore() {
        db.apiaryDao().insert(apiary("a1"))
        db.hiveDao().insertHive(hive("h1", "a1"))
        // The inspection is dated day 3, the same day as the later audit below.
        val inspection = inspection("i1", "h1", day(3)).apply { familyFinished = true }
        db.inspectionDao2().insert(inspection)
        val family = family("f1", "h1")
        db.familyDao().insertFamilyAudit(FamilyAudit(family.copy(modified = day(1)), "before"))
        // The earlier audit, on day 1, has no inspection id; the later one, on day 3, belongs to
        // i1.
        db.familyDao().insertFamilyAudit(FamilyAudit(family.copy(inspectionLocalId = "i1", modified = day(3)), "late"))

        var shown: List<FamilyAudit>? = null
        // Both DAOs are set before the view is attached and loadAudit is called, since loading
        // queries them.
        val presenter = InspectionAuditPresenter().apply {
            auditDao = db.familyDao()
            inspectionQuery = db.inspectionDao2()
        }
        presenter.attachView(object : FamilyHistoryView {
            // Rethrowing makes any presenter error fail the test instead of being swallowed.
            override fun showError(error: Throwable) = throw error
            override fun showFamilyAudits(familyAudits: List<FamilyAudit>?) { shown = familyAudits }
        })
        presenter.loadAudit(inspection, "h1")
        // The presenter is expected to deliver the audit at the inspection first and the one
        // before it second.
        assertEquals(listOf("late", "before"), shown!!.map { it.localId })
    }
}
