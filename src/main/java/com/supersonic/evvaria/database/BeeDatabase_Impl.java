/*
 * Implements BeeDatabase over a SQLite schema of 22 tables and hands out one lazily built DAO per
 * interface, each constructed with this database instance. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the tables, and writes an identity hash into
 * room_master_table that RoomOpenHelper compares against the hashes it is given. On each open the
 * delegate keeps the connection, turns on foreign keys so the CASCADE rules from hive and apiary
 * take effect, and starts the invalidation tracker. The tracker watches the same table names that
 * clearAllTables empties and dropAllTables removes. getRequiredTypeConverters pairs each DAO
 * interface with the class its accessor builds.
 */
package com.supersonic.evvaria.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.dao.ApiaryDao;
import app.dao.ApiaryDaoImpl;
import app.dao.FamilyDao;
import app.dao.FamilyDaoImpl;
import app.dao.FeedingDao;
import app.dao.FeedingDao_Impl;
import app.dao.FrameDaoImpl;
import app.dao.FrameRepository;
import app.dao.HiveDao;
import app.dao.HiveDaoImpl;
import app.dao.HoneyHarvestDao;
import app.dao.InspectionDao;
import app.dao.InspectionDao2;
import app.dao.InspectionDaoImpl;
import app.dao.MedicineDao;
import app.dao.MedicineDaoImpl;
import app.dao.NoteDao;
import app.dao.NoteDaoImpl;
import app.dao.ProductDao;
import app.dao.ProductDaoImpl;
import app.dao.QueenDao;
import app.dao.QueenDaoImpl;
import app.dao.StoreDao;
import app.dao.StoreDaoImpl;
import app.dao.TaskDao;
import app.dao.TaskDaoImpl;
import app.dao.TempUserDao;
import app.dao.TempUserDaoImpl;
import app.dao.TransactionDao;
import app.dao.TransactionDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.VetInspectionDao;
import app.dao.VetInspectionDaoImpl;

/**
 * Every DAO accessor below locks on this instance, so they share one monitor with any other code
 * that synchronizes on the database object; the lock is taken only on the slow path, before a DAO
 * exists.
 */
public final class BeeDatabase_Impl extends BeeDatabase {
  /**
   * Each volatile field caches one DAO and stays null until its accessor first runs; volatile is
   * what lets the unlocked first check in the accessors see a fully constructed object written by
   * another thread.
   */
  private volatile VetInspectionDao vetInspectionDao;

  /**
   * Backs frameRepository(), not an accessor named frameDao; it holds the FrameDaoImpl built
   * there.
   */
  private volatile FrameRepository frameDao;

  /**
   * Backs taskDao(); written once inside the synchronized block and only read afterwards.
   */
  private volatile TaskDao taskDao;

  /**
   * Backs transactionDao(); the entity it serves is stored in the table named transact, not
   * transaction.
   */
  private volatile TransactionDao transactionDao;

  private volatile StoreDao storeDao;

  private volatile ProductDao productDao;

  /**
   * Backs tempUserDao(); the tempUser table is the only one here whose key is an autoincrementing
   * integer.
   */
  private volatile TempUserDao tempUserDao;

  /**
   * Backs userDao(); the user table is keyed by its session text rather than by local_id.
   */
  private volatile UserDao userDao;

  private volatile ApiaryDao apiaryDao;

  /**
   * Backs hiveDao(); hive rows are the parent of family, queen, inspection and frame rows through
   * ON DELETE CASCADE keys.
   */
  private volatile HiveDao hiveDao;

  private volatile FamilyDao familyDao;

  private volatile QueenDao queenDao;

  /**
   * Despite its name this field holds the InspectionDao2 instance and backs inspectionDao2().
   */
  private volatile InspectionDao2 inspectionDao;

  private volatile MedicineDao medicineDao;

  /**
   * Holds the InspectionDao returned by inspectionDao(); the object stored here is built by
   * HoneyHarvestDao.
   */
  private volatile InspectionDao honeyHarvestDao;

  private volatile FeedingDao feedingDao;

  private volatile NoteDao noteDao;

  /**
   * Double-checked lazy creation: the unlocked read serves every call after the first, and the
   * locked re-check makes concurrent first callers share a single ApiaryDaoImpl instead of each
   * building one.
   */
  @Override
  public ApiaryDao apiaryDao() {
    // Fast path with no locking; correct only because the field is volatile, so a non-null value
    // here is already fully constructed.
    if (apiaryDao != null) {
      return apiaryDao;
    } else {
      // Two threads can both see null above; the lock serializes them so only the first one to
      // enter constructs the object.
      synchronized(this) {
        // Re-check under the lock: the second thread finds the value the first stored and returns
        // it, keeping exactly one instance per database.
        if(apiaryDao == null) {
          // The DAO receives this database, so its queries run on the connection and transaction
          // state managed here.
          apiaryDao = new ApiaryDaoImpl(this);
        }
        // Returned from inside the lock so the value read is the one this thread saw after the
        // re-check.
        return apiaryDao;
      }
    }
  }

  /**
   * Same lazy pattern as apiaryDao(); one FamilyDaoImpl exists per database instance once this has
   * run.
   */
  @Override
  public FamilyDao familyDao() {
    if (familyDao != null) {
      return familyDao;
    } else {
      synchronized(this) {
        // Only the first thread into the lock builds the object; later threads reuse it.
        if(familyDao == null) {
          familyDao = new FamilyDaoImpl(this);
        }
        return familyDao;
      }
    }
  }

  /**
   * Same lazy pattern; the class built here is FeedingDao_Impl, which is also the class paired
   * with FeedingDao in getRequiredTypeConverters.
   */
  @Override
  public FeedingDao feedingDao() {
    if (feedingDao != null) {
      return feedingDao;
    } else {
      synchronized(this) {
        if(feedingDao == null) {
          feedingDao = new FeedingDao_Impl(this);
        }
        return feedingDao;
      }
    }
  }

  /**
   * Accessor name and field name differ: frameRepository() fills frameDao, and the FrameRepository
   * it returns is a FrameDaoImpl.
   */
  @Override
  public FrameRepository frameRepository() {
    if (frameDao != null) {
      return frameDao;
    } else {
      synchronized(this) {
        if(frameDao == null) {
          // Built with this database; the same class supplies the converters listed for
          // FrameRepository in getRequiredTypeConverters.
          frameDao = new FrameDaoImpl(this);
        }
        return frameDao;
      }
    }
  }

  /**
   * Same lazy pattern for HiveDao; the returned instance stays cached for the life of this
   * database object.
   */
  @Override
  public HiveDao hiveDao() {
    if (hiveDao != null) {
      return hiveDao;
    } else {
      synchronized(this) {
        if(hiveDao == null) {
          hiveDao = new HiveDaoImpl(this);
        }
        return hiveDao;
      }
    }
  }

  /**
   * Returns an InspectionDao built by HoneyHarvestDao and cached in honeyHarvestDao; the
   * InspectionDaoImpl instance is reached through inspectionDao2() instead.
   */
  @Override
  public InspectionDao inspectionDao() {
    if (honeyHarvestDao != null) {
      return honeyHarvestDao;
    } else {
      synchronized(this) {
        if(honeyHarvestDao == null) {
          // HoneyHarvestDao is the class constructed for the InspectionDao interface, matching the
          // converter pairing for InspectionDao further down.
          honeyHarvestDao = new HoneyHarvestDao(this);
        }
        return honeyHarvestDao;
      }
    }
  }

  /**
   * Returns the InspectionDao2 built by InspectionDaoImpl, cached in the field named
   * inspectionDao.
   */
  @Override
  public InspectionDao2 inspectionDao2() {
    if (inspectionDao != null) {
      return inspectionDao;
    } else {
      synchronized(this) {
        if(inspectionDao == null) {
          inspectionDao = new InspectionDaoImpl(this);
        }
        return inspectionDao;
      }
    }
  }

  /**
   * Same lazy pattern for MedicineDao; one MedicineDaoImpl per database instance.
   */
  @Override
  public MedicineDao medicineDao() {
    if (medicineDao != null) {
      return medicineDao;
    } else {
      synchronized(this) {
        if(medicineDao == null) {
          medicineDao = new MedicineDaoImpl(this);
        }
        return medicineDao;
      }
    }
  }

  /**
   * Same lazy pattern for NoteDao; the instance is built on the first call, not when the database
   * opens.
   */
  @Override
  public NoteDao noteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  /**
   * Same lazy pattern for ProductDao; building it runs no SQL here, so it does not require the
   * database to be open yet.
   */
  @Override
  public ProductDao productDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  /**
   * Same lazy pattern for QueenDao; one QueenDaoImpl per database instance.
   */
  @Override
  public QueenDao queenDao() {
    if (queenDao != null) {
      return queenDao;
    } else {
      synchronized(this) {
        if(queenDao == null) {
          queenDao = new QueenDaoImpl(this);
        }
        return queenDao;
      }
    }
  }

  /**
   * Same lazy pattern for StoreDao.
   */
  @Override
  public StoreDao storeDao() {
    if (storeDao != null) {
      return storeDao;
    } else {
      synchronized(this) {
        if(storeDao == null) {
          storeDao = new StoreDaoImpl(this);
        }
        return storeDao;
      }
    }
  }

  /**
   * Same lazy pattern for TaskDao.
   */
  @Override
  public TaskDao taskDao() {
    if (taskDao != null) {
      return taskDao;
    } else {
      synchronized(this) {
        if(taskDao == null) {
          taskDao = new TaskDaoImpl(this);
        }
        return taskDao;
      }
    }
  }

  /**
   * Same lazy pattern for TempUserDao.
   */
  @Override
  public TempUserDao tempUserDao() {
    if (tempUserDao != null) {
      return tempUserDao;
    } else {
      synchronized(this) {
        if(tempUserDao == null) {
          tempUserDao = new TempUserDaoImpl(this);
        }
        return tempUserDao;
      }
    }
  }

  /**
   * Same lazy pattern for TransactionDao.
   */
  @Override
  public TransactionDao transactionDao() {
    if (transactionDao != null) {
      return transactionDao;
    } else {
      synchronized(this) {
        if(transactionDao == null) {
          transactionDao = new TransactionDaoImpl(this);
        }
        return transactionDao;
      }
    }
  }

  /**
   * Same lazy pattern for UserDao.
   */
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Same lazy pattern for VetInspectionDao; the vet_inspection table it relates to cascades from
   * apiary rather than hive.
   */
  @Override
  public VetInspectionDao vetInspectionDao() {
    if (vetInspectionDao != null) {
      return vetInspectionDao;
    } else {
      synchronized(this) {
        if(vetInspectionDao == null) {
          vetInspectionDao = new VetInspectionDaoImpl(this);
        }
        return vetInspectionDao;
      }
    }
  }

  /**
   * Empties every table in one transaction, then checkpoints the write-ahead log and compacts the
   * file; the table set matches createAllTables and the invalidation tracker list.
   */
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the database was configured to allow main-thread
    // queries, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    // Obtained before the try so the finally block can always use it; if opening fails there is no
    // transaction to end.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Started through RoomDatabase rather than on _db directly so Room's own transaction
      // handling, including the invalidation tracker sync, sees it.
      super.beginTransaction();
      // Postpones foreign key checks until commit so no intermediate state between the deletes can
      // fail a constraint; SQLite turns this setting off again when the transaction ends, so it
      // affects only this clear.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Order follows the schema list: hive is emptied before family, queen, inspection and frame,
      // so with foreign keys on those child rows already go by cascade and their own DELETEs find
      // nothing; apiary likewise cascades to vet_inspection.
      _db.execSQL("DELETE FROM `tempUser`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `apiary`");
      // Deleting every hive row cascades to family, queen, inspection and frame on this connection
      // because onOpen turned foreign_keys on.
      _db.execSQL("DELETE FROM `hive`");
      _db.execSQL("DELETE FROM `family`");
      _db.execSQL("DELETE FROM `queen`");
      _db.execSQL("DELETE FROM `inspection`");
      _db.execSQL("DELETE FROM `medicine`");
      // The audit tables carry no foreign keys, so they are emptied only by their own DELETE
      // statements.
      _db.execSQL("DELETE FROM `hive_audit`");
      _db.execSQL("DELETE FROM `family_audit`");
      _db.execSQL("DELETE FROM `queen_audit`");
      _db.execSQL("DELETE FROM `honey_harvest`");
      _db.execSQL("DELETE FROM `feeding`");
      _db.execSQL("DELETE FROM `note`");
      _db.execSQL("DELETE FROM `vet_inspection`");
      _db.execSQL("DELETE FROM `frame`");
      _db.execSQL("DELETE FROM `apiary_audit`");
      _db.execSQL("DELETE FROM `task`");
      _db.execSQL("DELETE FROM `frame_audit`");
      _db.execSQL("DELETE FROM `transact`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `product`");
      // Reached only after all 22 deletes succeed; any exception skips it, and endTransaction then
      // rolls back so no table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; if this method was called within an outer
      // transaction, the nested endTransaction leaves it open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists every table that queries can observe; a table left out of this list would never notify
   * observers of its changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text tables are defined, so there are no shadow tables to map to.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view depends on these tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the SQL table names exactly, for example transact rather than
    // transaction, or writes would not invalidate the right queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tempUser","user","apiary","hive","family","queen","inspection","medicine","hive_audit","family_audit","queen_audit","honey_harvest","feeding","note","vet_inspection","frame","apiary_audit","task","frame_audit","transact","store","product");
  }

  /**
   * Builds the platform open helper with a RoomOpenHelper callback that owns schema creation,
   * destructive reset, open hooks and validation for this schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version is 15; RoomOpenHelper compares it with the version on disk to decide
    // between creating, migrating or simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      // Called for a brand-new database; every statement uses IF NOT EXISTS, so repeating it on an
      // existing file creates nothing twice.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // local_id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids that are
        // never reused after a delete; every other table uses a TEXT local_id supplied by the
        // caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tempUser` (`pin_sent` INTEGER NOT NULL, `password_sent` INTEGER NOT NULL, `email` TEXT NOT NULL, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The primary key is session, so writing a second row with an existing session conflicts
        // with the stored one instead of adding a duplicate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`email` TEXT NOT NULL, `prefix` TEXT NOT NULL, `purchased_to` INTEGER, `session` TEXT NOT NULL, PRIMARY KEY(`session`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `apiary` (`hiveCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `migratory` INTEGER NOT NULL, `location` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `color` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `status` TEXT NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        // Non-unique index so apiaries can be filtered by status without a full scan; validation
        // expects it under exactly this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_apiary_status` ON `apiary` (`status`)");
        // hive declares no foreign key on apiary_id, so removing an apiary leaves its hive rows in
        // place; only family, queen, inspection and frame depend on hive.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hive` (`number` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `frames` INTEGER NOT NULL, `brood_box` INTEGER NOT NULL, `supers` INTEGER NOT NULL, `half_supers` INTEGER NOT NULL, `feeder` INTEGER NOT NULL, `pollen_trap` INTEGER NOT NULL, `propolis_trap` INTEGER NOT NULL, `heater` INTEGER NOT NULL, `queen_cage` INTEGER NOT NULL, `queen_excluder` INTEGER NOT NULL, `bottom_board` TEXT NOT NULL, `landing_board` INTEGER NOT NULL, `swarm_trap` INTEGER NOT NULL, `insulator` INTEGER NOT NULL, `mat` INTEGER NOT NULL, `entrance` INTEGER NOT NULL, `worker_comb` INTEGER NOT NULL, `cause` TEXT, `apiary_id` TEXT NOT NULL, `inspection_id` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `status` TEXT NOT NULL, `public` INTEGER NOT NULL, `tag` TEXT, `nuc` INTEGER NOT NULL, `last_inspection` INTEGER, `local_id` TEXT NOT NULL, `totalHoney` REAL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hive_apiary_id` ON `hive` (`apiary_id`)");
        // Non-unique index on local_id; validation expects it alongside index_hive_apiary_id, so
        // dropping either makes the open fail validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hive_local_id` ON `hive` (`local_id`)");
        // ON DELETE CASCADE on hive_id: with foreign keys on, deleting hive row 'h1' also deletes
        // every family row whose hive_id is 'h1'; updates to a hive's local_id are not propagated.
        db.execSQL("CREATE TABLE IF NOT EXISTS `family` (`strength` TEXT NOT NULL, `temperament` TEXT NOT NULL, `swarm_cells` INTEGER NOT NULL, `swarming` INTEGER NOT NULL, `lack_food` INTEGER NOT NULL, `frames_honey` REAL NOT NULL, `frames_perga` REAL NOT NULL, `frames_brood` REAL NOT NULL, `frames_capped_honey` REAL NOT NULL, `frames_capped_brood` REAL NOT NULL, `uncapped_brood` INTEGER NOT NULL, `notes` TEXT, `status` TEXT NOT NULL, `inspection_id` TEXT, `details_frames` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `hive_id` TEXT NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`), FOREIGN KEY(`hive_id`) REFERENCES `hive`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_family_hive_id` ON `family` (`hive_id`)");
        // hive_id is nullable here, and SQLite skips the foreign key check for a NULL value, so a
        // queen row can exist without any hive.
        db.execSQL("CREATE TABLE IF NOT EXISTS `queen` (`race` TEXT NOT NULL, `year` INTEGER NOT NULL, `number` INTEGER NOT NULL, `subtype` TEXT, `enter_date` INTEGER NOT NULL, `source` TEXT NOT NULL, `state` TEXT NOT NULL, `status` TEXT NOT NULL, `notes` TEXT, `inspection_id` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `hive_id` TEXT, `replace` INTEGER, `check_queen` INTEGER, `custom_identification` TEXT, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`), FOREIGN KEY(`hive_id`) REFERENCES `hive`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_queen_hive_id` ON `queen` (`hive_id`)");
        // Cascades from hive like family; the *_finished flags are stored as INTEGER columns, one
        // per inspection section.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspection` (`status` TEXT NOT NULL, `equipment_finished` INTEGER NOT NULL, `family_finished` INTEGER NOT NULL, `medicine_finished` INTEGER NOT NULL, `queen_finished` INTEGER NOT NULL, `feeding_finished` INTEGER NOT NULL, `note_finished` INTEGER NOT NULL, `frame_finished` INTEGER NOT NULL, `winter_inspection` INTEGER NOT NULL, `spring_inspection` INTEGER NOT NULL, `notes` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `date` INTEGER NOT NULL, `hive_id` TEXT, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`), FOREIGN KEY(`hive_id`) REFERENCES `hive`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inspection_hive_id` ON `inspection` (`hive_id`)");
        // hive_id is NOT NULL but not a foreign key, so medicine rows are neither checked against
        // hive nor removed when their hive is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medicine` (`name` TEXT, `unit` TEXT, `value` REAL, `disease` TEXT, `dose_date` INTEGER, `dose_date_next` INTEGER, `notes` TEXT, `varroa_count_ave` INTEGER, `hive_id` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `inspection_id` TEXT, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        // Audit tables keep nullable copies of the main table's columns plus a link column, here
        // hive_local_id, and have no foreign keys, so audit rows outlive the rows they record.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hive_audit` (`number` INTEGER, `name` TEXT, `type` TEXT, `frames` INTEGER, `brood_box` INTEGER, `supers` INTEGER, `half_supers` INTEGER, `feeder` INTEGER, `pollen_trap` INTEGER, `propolis_trap` INTEGER, `heater` INTEGER, `queen_cage` INTEGER, `queen_excluder` INTEGER, `bottom_board` TEXT, `landing_board` INTEGER, `swarm_trap` INTEGER, `insulator` INTEGER, `mat` INTEGER, `entrance` INTEGER, `worker_comb` INTEGER, `apiary_id` TEXT, `inspection_id` TEXT, `created` INTEGER, `modified` INTEGER, `status` TEXT, `nuc` INTEGER NOT NULL, `tag` TEXT, `last_inspection` INTEGER, `hive_local_id` TEXT NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hive_audit_apiary_id` ON `hive_audit` (`apiary_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `family_audit` (`strength` TEXT, `temperament` TEXT, `swarm_cells` INTEGER, `swarming` INTEGER, `lack_food` INTEGER, `frames_honey` REAL, `frames_perga` REAL, `frames_brood` REAL, `frames_capped_honey` REAL, `uncapped_brood` INTEGER, `notes` TEXT, `status` TEXT, `hive_id` TEXT, `family_id` TEXT, `inspection_id` TEXT, `created` INTEGER, `modified` INTEGER, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_family_audit_hive_id` ON `family_audit` (`hive_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `queen_audit` (`race` TEXT, `year` INTEGER, `number` INTEGER, `subtype` TEXT, `enter_date` INTEGER, `source` TEXT, `state` TEXT, `status` TEXT, `notes` TEXT, `created` INTEGER, `modified` INTEGER, `inspection_id` TEXT, `hive_id` TEXT, `replace` INTEGER, `check_queen` INTEGER, `custom_identification` TEXT, `queen_id` TEXT, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_queen_audit_hive_id` ON `queen_audit` (`hive_id`)");
        // honey_harvest has no foreign key or index, so reading by hive_id scans the table and
        // deleting a hive does not remove harvests.
        db.execSQL("CREATE TABLE IF NOT EXISTS `honey_harvest` (`unit` TEXT NOT NULL, `value` REAL NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `frames` INTEGER NOT NULL, `type` TEXT NOT NULL, `hive_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feeding` (`type` TEXT, `unit` TEXT, `value` REAL, `concentration` TEXT, `notes` TEXT, `hive_id` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `inspection_id` TEXT, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`text` TEXT, `voice_note` TEXT, `images` TEXT, `inspection_id` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        // The only table that cascades from apiary: deleting apiary 'a1' with foreign keys on
        // removes its vet_inspection rows; a NULL apiary_id is not checked.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vet_inspection` (`note` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `apiary_id` TEXT, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`), FOREIGN KEY(`apiary_id`) REFERENCES `apiary`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Cascades from hive through hive_id and is indexed on it, so per-hive frame lookups and
        // cascade deletes use the index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame` (`idx` INTEGER NOT NULL, `honey` INTEGER NOT NULL, `perga` INTEGER NOT NULL, `brood` INTEGER NOT NULL, `capped_honey` INTEGER NOT NULL, `capped_brood` INTEGER NOT NULL, `hive_id` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `inspection_id` TEXT, `status` TEXT NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`), FOREIGN KEY(`hive_id`) REFERENCES `hive`(`local_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_frame_hive_id` ON `frame` (`hive_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `apiary_audit` (`name` TEXT, `migratory` INTEGER, `location` TEXT, `latitude` REAL, `longitude` REAL, `color` TEXT, `status` TEXT, `apiary_id` TEXT, `created` INTEGER, `modified` INTEGER, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_apiary_audit_apiary_id` ON `apiary_audit` (`apiary_id`)");
        // task has no foreign keys; target and date are nullable and are the two indexed columns
        // created next.
        db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`name` TEXT NOT NULL, `target` TEXT, `date` INTEGER, `reminder` INTEGER, `category` TEXT, `priority` INTEGER NOT NULL, `note` TEXT, `finished` INTEGER NOT NULL, `parent` TEXT, `user_id` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        // These two index names lack the index_ prefix used elsewhere, and validation compares
        // names, so they must stay target_index and date_index unless both places change.
        db.execSQL("CREATE INDEX IF NOT EXISTS `target_index` ON `task` (`target`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `date_index` ON `task` (`date`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `frame_audit` (`idx` INTEGER, `honey` INTEGER, `perga` INTEGER, `brood` INTEGER, `capped_honey` INTEGER, `capped_brood` INTEGER, `hive_id` TEXT, `frame_id` TEXT, `inspection_id` TEXT, `created` INTEGER, `modified` INTEGER, `status` TEXT, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_frame_audit_hive_id` ON `frame_audit` (`hive_id`)");
        // The table is named transact while validation names the entity class Transaction; queries
        // have to use the table name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transact` (`value` REAL NOT NULL, `currency` TEXT NOT NULL, `name` TEXT NOT NULL, `apiary_id` TEXT, `date` INTEGER NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`name` TEXT NOT NULL, `apiary_id` TEXT, `note` TEXT, `status` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        // store_id is NOT NULL but has no foreign key, so products are not checked against store
        // and stay when a store row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`name` TEXT NOT NULL, `store_id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `value` REAL, `unit` TEXT, `category` TEXT NOT NULL, `price` REAL, `currency` TEXT, `note` TEXT, `codename` TEXT, `status` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `local_id` TEXT NOT NULL, PRIMARY KEY(`local_id`))");
        // Holds the schema identity that RoomOpenHelper checks on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row keyed by id 42; the hash written here is the same
        // string passed as the first hash argument below, and changing one without the other makes
        // the next open fail the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55d4484af61c590846d8f75a303735af')");
      }

      // Used for a destructive reset: removes all 22 tables, then lets registered callbacks react;
      // RoomOpenHelper follows this with createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // With foreign keys on, SQLite empties a table before dropping it, so dropping hive also
        // cascades deletes into the child tables dropped after it.
        db.execSQL("DROP TABLE IF EXISTS `tempUser`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `apiary`");
        db.execSQL("DROP TABLE IF EXISTS `hive`");
        db.execSQL("DROP TABLE IF EXISTS `family`");
        db.execSQL("DROP TABLE IF EXISTS `queen`");
        db.execSQL("DROP TABLE IF EXISTS `inspection`");
        db.execSQL("DROP TABLE IF EXISTS `medicine`");
        db.execSQL("DROP TABLE IF EXISTS `hive_audit`");
        db.execSQL("DROP TABLE IF EXISTS `family_audit`");
        db.execSQL("DROP TABLE IF EXISTS `queen_audit`");
        db.execSQL("DROP TABLE IF EXISTS `honey_harvest`");
        db.execSQL("DROP TABLE IF EXISTS `feeding`");
        db.execSQL("DROP TABLE IF EXISTS `note`");
        db.execSQL("DROP TABLE IF EXISTS `vet_inspection`");
        db.execSQL("DROP TABLE IF EXISTS `frame`");
        db.execSQL("DROP TABLE IF EXISTS `apiary_audit`");
        db.execSQL("DROP TABLE IF EXISTS `task`");
        db.execSQL("DROP TABLE IF EXISTS `frame_audit`");
        db.execSQL("DROP TABLE IF EXISTS `transact`");
        db.execSQL("DROP TABLE IF EXISTS `store`");
        db.execSQL("DROP TABLE IF EXISTS `product`");
        // Read into a local once so the loop works on a single list reference even if the field is
        // reassigned meanwhile.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        // mCallbacks may be null when no callbacks were registered; the null check keeps the reset
        // working in that case.
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Tables already exist when this runs, because RoomOpenHelper calls createAllTables before
      // onCreate; callbacks can therefore seed data into them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Order matters: the connection is stored first, foreign keys are enabled, the invalidation
      // tracker is started, and only then do user callbacks run, so they see a fully configured
      // connection.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is the connection RoomDatabase uses from here on; it must be set before the
        // tracker and callbacks touch the database.
        mDatabase = db;
        // SQLite enforces foreign keys per connection and off by default, so without this line
        // none of the ON DELETE CASCADE rules in the schema would fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing needs rebuilding after migrations, so this hook is left empty.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs before migrations execute: removes Room's full-text sync triggers so migration SQL
      // can alter tables; no full-text tables are declared here.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // For each of the 22 tables in schema order, builds the expected columns, foreign keys and
      // indices, reads the live table, and returns a failing result with both descriptions at the
      // first mismatch.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Initial capacities match each table's column count; they only size the map, so a wrong
        // number would not change the result.
        final HashMap<String, TableInfo.Column> _columnsTempUser = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type affinity, NOT NULL flag, position in the primary key
        // with 0 meaning not part of it, default value, and where the definition came from.
        _columnsTempUser.put("pin_sent", new TableInfo.Column("pin_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempUser.put("password_sent", new TableInfo.Column("password_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 with INTEGER type mirrors the AUTOINCREMENT id in the CREATE
        // statement; the other tables expect TEXT there.
        _columnsTempUser.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempUser = new HashSet<TableInfo.Index>(0);
        // Combines name, columns, foreign keys and indices into the shape this table is required
        // to have.
        final TableInfo _infoTempUser = new TableInfo("tempUser", _columnsTempUser, _foreignKeysTempUser, _indicesTempUser);
        // Reads the table as it exists in the file, including its foreign keys and indices.
        final TableInfo _existingTempUser = TableInfo.read(db, "tempUser");
        // Any difference in a column's type, nullability or key position, or in a foreign key or
        // index, fails the whole validation here.
        if (!_infoTempUser.equals(_existingTempUser)) {
          // The message names the table and its model class and prints both descriptions so the
          // differing column or index can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "tempUser(com.supersonic.evvaria.mvp.model.TempUser).\n"
                  + " Expected:\n" + _infoTempUser + "\n"
                  + " Found:\n" + _existingTempUser);
        }
        // Four columns with session as the primary key; email and prefix must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only nullable user column; marked false here to match the missing NOT NULL in the
        // CREATE statement.
        _columnsUser.put("purchased_to", new TableInfo.Column("purchased_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("session", new TableInfo.Column("session", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.supersonic.evvaria.mvp.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Eleven apiary columns, all NOT NULL; hiveCount is stored on the row itself and is not
        // computed from the hive table.
        final HashMap<String, TableInfo.Column> _columnsApiary = new HashMap<String, TableInfo.Column>(11);
        _columnsApiary.put("hiveCount", new TableInfo.Column("hiveCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("migratory", new TableInfo.Column("migratory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiary.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiary = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; this must match
        // index_apiary_status exactly, including being non-unique and ascending.
        _indicesApiary.add(new TableInfo.Index("index_apiary_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        final TableInfo _infoApiary = new TableInfo("apiary", _columnsApiary, _foreignKeysApiary, _indicesApiary);
        final TableInfo _existingApiary = TableInfo.read(db, "apiary");
        if (!_infoApiary.equals(_existingApiary)) {
          return new RoomOpenHelper.ValidationResult(false, "apiary(com.supersonic.evvaria.mvp.model.Apiary).\n"
                  + " Expected:\n" + _infoApiary + "\n"
                  + " Found:\n" + _existingApiary);
        }
        // The largest table at 32 columns; every column added to or removed from the entity must
        // appear here and in the CREATE statement, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsHive = new HashMap<String, TableInfo.Column>(32);
        _columnsHive.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("frames", new TableInfo.Column("frames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("brood_box", new TableInfo.Column("brood_box", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("supers", new TableInfo.Column("supers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("half_supers", new TableInfo.Column("half_supers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("feeder", new TableInfo.Column("feeder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("pollen_trap", new TableInfo.Column("pollen_trap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("propolis_trap", new TableInfo.Column("propolis_trap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("heater", new TableInfo.Column("heater", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("queen_cage", new TableInfo.Column("queen_cage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("queen_excluder", new TableInfo.Column("queen_excluder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("bottom_board", new TableInfo.Column("bottom_board", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("landing_board", new TableInfo.Column("landing_board", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("swarm_trap", new TableInfo.Column("swarm_trap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("insulator", new TableInfo.Column("insulator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("mat", new TableInfo.Column("mat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("entrance", new TableInfo.Column("entrance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("worker_comb", new TableInfo.Column("worker_comb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cause is nullable while its neighbours are NOT NULL; the flag must agree with the CREATE
        // statement column by column.
        _columnsHive.put("cause", new TableInfo.Column("cause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("apiary_id", new TableInfo.Column("apiary_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("public", new TableInfo.Column("public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("nuc", new TableInfo.Column("nuc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("last_inspection", new TableInfo.Column("last_inspection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHive.put("totalHoney", new TableInfo.Column("totalHoney", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because hive declares no foreign keys; adding one to the schema means adding it
        // here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHive = new HashSet<TableInfo.ForeignKey>(0);
        // Both hive indices are expected; a table that lacks either fails validation.
        final HashSet<TableInfo.Index> _indicesHive = new HashSet<TableInfo.Index>(2);
        _indicesHive.add(new TableInfo.Index("index_hive_apiary_id", false, Arrays.asList("apiary_id"), Arrays.asList("ASC")));
        _indicesHive.add(new TableInfo.Index("index_hive_local_id", false, Arrays.asList("local_id"), Arrays.asList("ASC")));
        final TableInfo _infoHive = new TableInfo("hive", _columnsHive, _foreignKeysHive, _indicesHive);
        final TableInfo _existingHive = TableInfo.read(db, "hive");
        if (!_infoHive.equals(_existingHive)) {
          return new RoomOpenHelper.ValidationResult(false, "hive(com.supersonic.evvaria.mvp.model.Hive).\n"
                  + " Expected:\n" + _infoHive + "\n"
                  + " Found:\n" + _existingHive);
        }
        // Nineteen family columns, including frames_capped_brood, which family_audit does not
        // carry.
        final HashMap<String, TableInfo.Column> _columnsFamily = new HashMap<String, TableInfo.Column>(19);
        _columnsFamily.put("strength", new TableInfo.Column("strength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("temperament", new TableInfo.Column("temperament", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("swarm_cells", new TableInfo.Column("swarm_cells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("swarming", new TableInfo.Column("swarming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("lack_food", new TableInfo.Column("lack_food", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("frames_honey", new TableInfo.Column("frames_honey", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("frames_perga", new TableInfo.Column("frames_perga", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("frames_brood", new TableInfo.Column("frames_brood", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("frames_capped_honey", new TableInfo.Column("frames_capped_honey", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("frames_capped_brood", new TableInfo.Column("frames_capped_brood", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("uncapped_brood", new TableInfo.Column("uncapped_brood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("details_frames", new TableInfo.Column("details_frames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("hive_id", new TableInfo.Column("hive_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamily.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The single expected foreign key: hive_id to hive.local_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFamily = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns, matching the CASCADE and NO ACTION clauses in the CREATE
        // statement.
        _foreignKeysFamily.add(new TableInfo.ForeignKey("hive", "CASCADE", "NO ACTION", Arrays.asList("hive_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesFamily = new HashSet<TableInfo.Index>(1);
        _indicesFamily.add(new TableInfo.Index("index_family_hive_id", false, Arrays.asList("hive_id"), Arrays.asList("ASC")));
        final TableInfo _infoFamily = new TableInfo("family", _columnsFamily, _foreignKeysFamily, _indicesFamily);
        final TableInfo _existingFamily = TableInfo.read(db, "family");
        if (!_infoFamily.equals(_existingFamily)) {
          return new RoomOpenHelper.ValidationResult(false, "family(com.supersonic.evvaria.mvp.model.Family).\n"
                  + " Expected:\n" + _infoFamily + "\n"
                  + " Found:\n" + _existingFamily);
        }
        // Seventeen queen columns; hive_id, replace, check_queen, subtype, notes, inspection_id
        // and custom_identification are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsQueen = new HashMap<String, TableInfo.Column>(17);
        _columnsQueen.put("race", new TableInfo.Column("race", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("enter_date", new TableInfo.Column("enter_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("hive_id", new TableInfo.Column("hive_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("replace", new TableInfo.Column("replace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("check_queen", new TableInfo.Column("check_queen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("custom_identification", new TableInfo.Column("custom_identification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueen.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Same cascade rule as family: queen rows are removed with their hive.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueen = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQueen.add(new TableInfo.ForeignKey("hive", "CASCADE", "NO ACTION", Arrays.asList("hive_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesQueen = new HashSet<TableInfo.Index>(1);
        _indicesQueen.add(new TableInfo.Index("index_queen_hive_id", false, Arrays.asList("hive_id"), Arrays.asList("ASC")));
        final TableInfo _infoQueen = new TableInfo("queen", _columnsQueen, _foreignKeysQueen, _indicesQueen);
        final TableInfo _existingQueen = TableInfo.read(db, "queen");
        if (!_infoQueen.equals(_existingQueen)) {
          return new RoomOpenHelper.ValidationResult(false, "queen(com.supersonic.evvaria.mvp.model.Queen).\n"
                  + " Expected:\n" + _infoQueen + "\n"
                  + " Found:\n" + _existingQueen);
        }
        // Sixteen inspection columns; hive_id is nullable while date is required.
        final HashMap<String, TableInfo.Column> _columnsInspection = new HashMap<String, TableInfo.Column>(16);
        _columnsInspection.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("equipment_finished", new TableInfo.Column("equipment_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("family_finished", new TableInfo.Column("family_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("medicine_finished", new TableInfo.Column("medicine_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("queen_finished", new TableInfo.Column("queen_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("feeding_finished", new TableInfo.Column("feeding_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("note_finished", new TableInfo.Column("note_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("frame_finished", new TableInfo.Column("frame_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("winter_inspection", new TableInfo.Column("winter_inspection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("spring_inspection", new TableInfo.Column("spring_inspection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("hive_id", new TableInfo.Column("hive_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Inspection rows cascade from hive, so deleting a hive removes its inspection history
        // from this table but not from the audit tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspection = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInspection.add(new TableInfo.ForeignKey("hive", "CASCADE", "NO ACTION", Arrays.asList("hive_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesInspection = new HashSet<TableInfo.Index>(1);
        _indicesInspection.add(new TableInfo.Index("index_inspection_hive_id", false, Arrays.asList("hive_id"), Arrays.asList("ASC")));
        final TableInfo _infoInspection = new TableInfo("inspection", _columnsInspection, _foreignKeysInspection, _indicesInspection);
        final TableInfo _existingInspection = TableInfo.read(db, "inspection");
        if (!_infoInspection.equals(_existingInspection)) {
          return new RoomOpenHelper.ValidationResult(false, "inspection(com.supersonic.evvaria.mvp.model.Inspection).\n"
                  + " Expected:\n" + _infoInspection + "\n"
                  + " Found:\n" + _existingInspection);
        }
        // Thirteen medicine columns with no foreign keys or indices expected.
        final HashMap<String, TableInfo.Column> _columnsMedicine = new HashMap<String, TableInfo.Column>(13);
        _columnsMedicine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("disease", new TableInfo.Column("disease", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("dose_date", new TableInfo.Column("dose_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("dose_date_next", new TableInfo.Column("dose_date_next", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("varroa_count_ave", new TableInfo.Column("varroa_count_ave", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("hive_id", new TableInfo.Column("hive_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicine.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets here mean the live table must also have no foreign keys or indices, since
        // extra ones would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicine = new TableInfo("medicine", _columnsMedicine, _foreignKeysMedicine, _indicesMedicine);
        final TableInfo _existingMedicine = TableInfo.read(db, "medicine");
        if (!_infoMedicine.equals(_existingMedicine)) {
          return new RoomOpenHelper.ValidationResult(false, "medicine(com.supersonic.evvaria.mvp.model.Medicine).\n"
                  + " Expected:\n" + _infoMedicine + "\n"
                  + " Found:\n" + _existingMedicine);
        }
        // Thirty hive_audit columns; most copy hive's columns as nullable.
        final HashMap<String, TableInfo.Column> _columnsHiveAudit = new HashMap<String, TableInfo.Column>(30);
        _columnsHiveAudit.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("frames", new TableInfo.Column("frames", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("brood_box", new TableInfo.Column("brood_box", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("supers", new TableInfo.Column("supers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("half_supers", new TableInfo.Column("half_supers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("feeder", new TableInfo.Column("feeder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("pollen_trap", new TableInfo.Column("pollen_trap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("propolis_trap", new TableInfo.Column("propolis_trap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("heater", new TableInfo.Column("heater", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("queen_cage", new TableInfo.Column("queen_cage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("queen_excluder", new TableInfo.Column("queen_excluder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("bottom_board", new TableInfo.Column("bottom_board", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("landing_board", new TableInfo.Column("landing_board", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("swarm_trap", new TableInfo.Column("swarm_trap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("insulator", new TableInfo.Column("insulator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("mat", new TableInfo.Column("mat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("entrance", new TableInfo.Column("entrance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("worker_comb", new TableInfo.Column("worker_comb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("apiary_id", new TableInfo.Column("apiary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // nuc stays NOT NULL in the audit table although the other copied hive columns are
        // nullable.
        _columnsHiveAudit.put("nuc", new TableInfo.Column("nuc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("last_inspection", new TableInfo.Column("last_inspection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL link from an audit row to the hive it records; it is not a foreign key.
        _columnsHiveAudit.put("hive_local_id", new TableInfo.Column("hive_local_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiveAudit.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiveAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiveAudit = new HashSet<TableInfo.Index>(1);
        _indicesHiveAudit.add(new TableInfo.Index("index_hive_audit_apiary_id", false, Arrays.asList("apiary_id"), Arrays.asList("ASC")));
        final TableInfo _infoHiveAudit = new TableInfo("hive_audit", _columnsHiveAudit, _foreignKeysHiveAudit, _indicesHiveAudit);
        final TableInfo _existingHiveAudit = TableInfo.read(db, "hive_audit");
        if (!_infoHiveAudit.equals(_existingHiveAudit)) {
          return new RoomOpenHelper.ValidationResult(false, "hive_audit(com.supersonic.evvaria.mvp.model.audit.HiveAudit).\n"
                  + " Expected:\n" + _infoHiveAudit + "\n"
                  + " Found:\n" + _existingHiveAudit);
        }
        // Eighteen family_audit columns; family_id links each entry to its family row.
        final HashMap<String, TableInfo.Column> _columnsFamilyAudit = new HashMap<String, TableInfo.Column>(18);
        _columnsFamilyAudit.put("strength", new TableInfo.Column("strength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("temperament", new TableInfo.Column("temperament", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("swarm_cells", new TableInfo.Column("swarm_cells", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("swarming", new TableInfo.Column("swarming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("lack_food", new TableInfo.Column("lack_food", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("frames_honey", new TableInfo.Column("frames_honey", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("frames_perga", new TableInfo.Column("frames_perga", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("frames_brood", new TableInfo.Column("frames_brood", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("frames_capped_honey", new TableInfo.Column("frames_capped_honey", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("uncapped_brood", new TableInfo.Column("uncapped_brood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("hive_id", new TableInfo.Column("hive_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("family_id", new TableInfo.Column("family_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFamilyAudit.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFamilyAudit = new HashSet<TableInfo.Index>(1);
        _indicesFamilyAudit.add(new TableInfo.Index("index_family_audit_hive_id", false, Arrays.asList("hive_id"), Arrays.asList("ASC")));
        final TableInfo _infoFamilyAudit = new TableInfo("family_audit", _columnsFamilyAudit, _foreignKeysFamilyAudit, _indicesFamilyAudit);
        final TableInfo _existingFamilyAudit = TableInfo.read(db, "family_audit");
        if (!_infoFamilyAudit.equals(_existingFamilyAudit)) {
          return new RoomOpenHelper.ValidationResult(false, "family_audit(com.supersonic.evvaria.mvp.model.audit.FamilyAudit).\n"
                  + " Expected:\n" + _infoFamilyAudit + "\n"
                  + " Found:\n" + _existingFamilyAudit);
        }
        // Eighteen queen_audit columns; queen_id is the link column and is nullable.
        final HashMap<String, TableInfo.Column> _columnsQueenAudit = new HashMap<String, TableInfo.Column>(18);
        _columnsQueenAudit.put("race", new TableInfo.Column("race", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("enter_date", new TableInfo.Column("enter_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("hive_id", new TableInfo.Column("hive_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("replace", new TableInfo.Column("replace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("check_queen", new TableInfo.Column("check_queen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("custom_identification", new TableInfo.Column("custom_identification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("queen_id", new TableInfo.Column("queen_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueenAudit.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueenAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueenAudit = new HashSet<TableInfo.Index>(1);
        _indicesQueenAudit.add(new TableInfo.Index("index_queen_audit_hive_id", false, Arrays.asList("hive_id"), Arrays.asList("ASC")));
        final TableInfo _infoQueenAudit = new TableInfo("queen_audit", _columnsQueenAudit, _foreignKeysQueenAudit, _indicesQueenAudit);
        final TableInfo _existingQueenAudit = TableInfo.read(db, "queen_audit");
        if (!_infoQueenAudit.equals(_existingQueenAudit)) {
          return new RoomOpenHelper.ValidationResult(false, "queen_audit(com.supersonic.evvaria.mvp.model.audit.QueenAudit).\n"
                  + " Expected:\n" + _infoQueenAudit + "\n"
                  + " Found:\n" + _existingQueenAudit);
        }
        // Nine honey_harvest columns, all NOT NULL, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsHoneyHarvest = new HashMap<String, TableInfo.Column>(9);
        _columnsHoneyHarvest.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("frames", new TableInfo.Column("frames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("hive_id", new TableInfo.Column("hive_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoneyHarvest.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoneyHarvest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoneyHarvest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoneyHarvest = new TableInfo("honey_harvest", _columnsHoneyHarvest, _foreignKeysHoneyHarvest, _indicesHoneyHarvest);
        final TableInfo _existingHoneyHarvest = TableInfo.read(db, "honey_harvest");
        if (!_infoHoneyHarvest.equals(_existingHoneyHarvest)) {
          return new RoomOpenHelper.ValidationResult(false, "honey_harvest(com.supersonic.evvaria.mvp.model.HoneyHarvest).\n"
                  + " Expected:\n" + _infoHoneyHarvest + "\n"
                  + " Found:\n" + _existingHoneyHarvest);
        }
        // Ten feeding columns; only hive_id, created, modified and local_id are required.
        final HashMap<String, TableInfo.Column> _columnsFeeding = new HashMap<String, TableInfo.Column>(10);
        _columnsFeeding.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("concentration", new TableInfo.Column("concentration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("hive_id", new TableInfo.Column("hive_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeeding.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeeding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeeding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeeding = new TableInfo("feeding", _columnsFeeding, _foreignKeysFeeding, _indicesFeeding);
        final TableInfo _existingFeeding = TableInfo.read(db, "feeding");
        if (!_infoFeeding.equals(_existingFeeding)) {
          return new RoomOpenHelper.ValidationResult(false, "feeding(com.supersonic.evvaria.mvp.model.Feeding).\n"
                  + " Expected:\n" + _infoFeeding + "\n"
                  + " Found:\n" + _existingFeeding);
        }
        // Seven note columns; text, voice_note and images are all nullable.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(7);
        _columnsNote.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("voice_note", new TableInfo.Column("voice_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(db, "note");
        if (!_infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "note(com.supersonic.evvaria.mvp.model.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        // Five vet_inspection columns; apiary_id is nullable.
        final HashMap<String, TableInfo.Column> _columnsVetInspection = new HashMap<String, TableInfo.Column>(5);
        _columnsVetInspection.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVetInspection.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVetInspection.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVetInspection.put("apiary_id", new TableInfo.Column("apiary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVetInspection.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVetInspection = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key that points at apiary rather than hive.
        _foreignKeysVetInspection.add(new TableInfo.ForeignKey("apiary", "CASCADE", "NO ACTION", Arrays.asList("apiary_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesVetInspection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVetInspection = new TableInfo("vet_inspection", _columnsVetInspection, _foreignKeysVetInspection, _indicesVetInspection);
        final TableInfo _existingVetInspection = TableInfo.read(db, "vet_inspection");
        if (!_infoVetInspection.equals(_existingVetInspection)) {
          return new RoomOpenHelper.ValidationResult(false, "vet_inspection(com.supersonic.evvaria.mvp.model.VetInspection).\n"
                  + " Expected:\n" + _infoVetInspection + "\n"
                  + " Found:\n" + _existingVetInspection);
        }
        // Twelve frame columns; idx and the honey, perga, brood and capped counts are NOT NULL
        // integers.
        final HashMap<String, TableInfo.Column> _columnsFrame = new HashMap<String, TableInfo.Column>(12);
        _columnsFrame.put("idx", new TableInfo.Column("idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("honey", new TableInfo.Column("honey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("perga", new TableInfo.Column("perga", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("brood", new TableInfo.Column("brood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("capped_honey", new TableInfo.Column("capped_honey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("capped_brood", new TableInfo.Column("capped_brood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("hive_id", new TableInfo.Column("hive_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrame.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrame = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFrame.add(new TableInfo.ForeignKey("hive", "CASCADE", "NO ACTION", Arrays.asList("hive_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesFrame = new HashSet<TableInfo.Index>(1);
        _indicesFrame.add(new TableInfo.Index("index_frame_hive_id", false, Arrays.asList("hive_id"), Arrays.asList("ASC")));
        final TableInfo _infoFrame = new TableInfo("frame", _columnsFrame, _foreignKeysFrame, _indicesFrame);
        final TableInfo _existingFrame = TableInfo.read(db, "frame");
        if (!_infoFrame.equals(_existingFrame)) {
          return new RoomOpenHelper.ValidationResult(false, "frame(com.supersonic.evvaria.mvp.model.Frame).\n"
                  + " Expected:\n" + _infoFrame + "\n"
                  + " Found:\n" + _existingFrame);
        }
        // Eleven apiary_audit columns; all copied fields are nullable and apiary_id is indexed.
        final HashMap<String, TableInfo.Column> _columnsApiaryAudit = new HashMap<String, TableInfo.Column>(11);
        _columnsApiaryAudit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("migratory", new TableInfo.Column("migratory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("apiary_id", new TableInfo.Column("apiary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiaryAudit.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiaryAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiaryAudit = new HashSet<TableInfo.Index>(1);
        _indicesApiaryAudit.add(new TableInfo.Index("index_apiary_audit_apiary_id", false, Arrays.asList("apiary_id"), Arrays.asList("ASC")));
        final TableInfo _infoApiaryAudit = new TableInfo("apiary_audit", _columnsApiaryAudit, _foreignKeysApiaryAudit, _indicesApiaryAudit);
        final TableInfo _existingApiaryAudit = TableInfo.read(db, "apiary_audit");
        if (!_infoApiaryAudit.equals(_existingApiaryAudit)) {
          return new RoomOpenHelper.ValidationResult(false, "apiary_audit(com.supersonic.evvaria.mvp.model.audit.ApiaryAudit).\n"
                  + " Expected:\n" + _infoApiaryAudit + "\n"
                  + " Found:\n" + _existingApiaryAudit);
        }
        // Thirteen task columns; priority and finished are required, the rest of the task data is
        // optional.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(13);
        _columnsTask.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("reminder", new TableInfo.Column("reminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(2);
        // Names must match target_index and date_index from the CREATE statements, not the index_
        // prefix pattern used for other tables.
        _indicesTask.add(new TableInfo.Index("target_index", false, Arrays.asList("target"), Arrays.asList("ASC")));
        _indicesTask.add(new TableInfo.Index("date_index", false, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(db, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(com.supersonic.evvaria.mvp.model.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // Thirteen frame_audit columns; frame_id is the link back to frame.
        final HashMap<String, TableInfo.Column> _columnsFrameAudit = new HashMap<String, TableInfo.Column>(13);
        _columnsFrameAudit.put("idx", new TableInfo.Column("idx", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("honey", new TableInfo.Column("honey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("perga", new TableInfo.Column("perga", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("brood", new TableInfo.Column("brood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("capped_honey", new TableInfo.Column("capped_honey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("capped_brood", new TableInfo.Column("capped_brood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("hive_id", new TableInfo.Column("hive_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("frame_id", new TableInfo.Column("frame_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("inspection_id", new TableInfo.Column("inspection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrameAudit.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrameAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrameAudit = new HashSet<TableInfo.Index>(1);
        _indicesFrameAudit.add(new TableInfo.Index("index_frame_audit_hive_id", false, Arrays.asList("hive_id"), Arrays.asList("ASC")));
        final TableInfo _infoFrameAudit = new TableInfo("frame_audit", _columnsFrameAudit, _foreignKeysFrameAudit, _indicesFrameAudit);
        final TableInfo _existingFrameAudit = TableInfo.read(db, "frame_audit");
        if (!_infoFrameAudit.equals(_existingFrameAudit)) {
          return new RoomOpenHelper.ValidationResult(false, "frame_audit(com.supersonic.evvaria.mvp.model.audit.FrameAudit).\n"
                  + " Expected:\n" + _infoFrameAudit + "\n"
                  + " Found:\n" + _existingFrameAudit);
        }
        // Eight transact columns; apiary_id is nullable and is not a foreign key.
        final HashMap<String, TableInfo.Column> _columnsTransact = new HashMap<String, TableInfo.Column>(8);
        _columnsTransact.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransact.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransact.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransact.put("apiary_id", new TableInfo.Column("apiary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransact.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransact.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransact.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransact.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransact = new TableInfo("transact", _columnsTransact, _foreignKeysTransact, _indicesTransact);
        final TableInfo _existingTransact = TableInfo.read(db, "transact");
        if (!_infoTransact.equals(_existingTransact)) {
          // The message pairs table transact with model class Transaction, which shows where each
          // name is used.
          return new RoomOpenHelper.ValidationResult(false, "transact(com.supersonic.evvaria.mvp.model.Transaction).\n"
                  + " Expected:\n" + _infoTransact + "\n"
                  + " Found:\n" + _existingTransact);
        }
        // Seven store columns with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(7);
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("apiary_id", new TableInfo.Column("apiary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStore.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStore = new TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(db, "store");
        if (!_infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "store(com.supersonic.evvaria.mvp.model.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        // Fourteen product columns; store_id and category are required, price and currency are
        // optional.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(14);
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("store_id", new TableInfo.Column("store_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("codename", new TableInfo.Column("codename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("modified", new TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.supersonic.evvaria.mvp.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Reached only when all 22 tables matched; a null message accompanies the successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55d4484af61c590846d8f75a303735af", "127f860df9ca4b678d74befc7869a33b");
    // The helper uses the configured context, database name and the callback above; Room uses a
    // null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper;
    // this method only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so a change in the schema version must be handled by
   * migrations or a destructive fallback supplied through the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list on each call.
    return new ArrayList<Migration>();
  }

  /**
   * Empty because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the type converter classes its implementation declares. Room
    // checks at build time that every listed converter was provided. FrameRepository is mapped to
    // FrameDaoImpl, which matches what frameRepository returns.
    final HashMap<Class<?>, List<Class<?>>> _daoImplementations = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the implementation class for its converter list, so a converter added to a
    // DAO implementation is reported here without editing this method.
    _daoImplementations.put(TempUserDao.class, TempUserDaoImpl.getRequiredConverters());
    _daoImplementations.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _daoImplementations.put(ApiaryDao.class, ApiaryDaoImpl.getRequiredConverters());
    _daoImplementations.put(HiveDao.class, HiveDaoImpl.getRequiredConverters());
    _daoImplementations.put(FamilyDao.class, FamilyDaoImpl.getRequiredConverters());
    _daoImplementations.put(QueenDao.class, QueenDaoImpl.getRequiredConverters());
    // InspectionDao2 is paired with InspectionDaoImpl, the class inspectionDao2() builds.
    _daoImplementations.put(InspectionDao2.class, InspectionDaoImpl.getRequiredConverters());
    _daoImplementations.put(MedicineDao.class, MedicineDaoImpl.getRequiredConverters());
    // InspectionDao is paired with HoneyHarvestDao, the class inspectionDao() builds.
    _daoImplementations.put(InspectionDao.class, HoneyHarvestDao.getRequiredConverters());
    // FeedingDao is paired with FeedingDao_Impl, the class feedingDao() builds.
    _daoImplementations.put(FeedingDao.class, FeedingDao_Impl.getRequiredConverters());
    _daoImplementations.put(NoteDao.class, NoteDaoImpl.getRequiredConverters());
    _daoImplementations.put(VetInspectionDao.class, VetInspectionDaoImpl.getRequiredConverters());
    _daoImplementations.put(FrameRepository.class, FrameDaoImpl.getRequiredConverters());
    _daoImplementations.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
    _daoImplementations.put(TransactionDao.class, TransactionDaoImpl.getRequiredConverters());
    _daoImplementations.put(StoreDao.class, StoreDaoImpl.getRequiredConverters());
    _daoImplementations.put(ProductDao.class, ProductDaoImpl.getRequiredConverters());
    // The map has 17 entries, one per DAO accessor.
    return _daoImplementations;
  }
}
