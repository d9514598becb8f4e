/*
 * Stores Product objects in a SQLite `product` table through Room, mapping fourteen fields to
 * columns in both directions. The unit, category and status fields pass through their own string
 * converters and the dates through DateConverter; all four converters are fields created once and
 * shared by the write adapters and the read loops. The constructor prepares insert, update and
 * delete adapters, with update and delete keyed on local_id, and each write commits in its own
 * transaction only if its statement succeeds. The three reads run a query, resolve column
 * positions by name, map each row into a new Product, and always close the cursor and release the
 * query.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.converter.DateConverter;
import app.data.converter.FrameStatusCodeConverter;
import app.data.converter.ProductCategoryConverter;
import app.data.converter.UnitConverter;
import app.enums.FeedingUnit;
import app.enums.ProductCategory;
import app.enums.ProductStatus;
import com.supersonic.evvaria.mvp.model.Product;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room-backed ProductDao over the `product` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductDao {
  // Database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  // Converts created and modified between Date and Long timestamps.
  private final DateConverter __dateConverter = new DateConverter();

  // Encodes FeedingUnit values into the `unit` column text and decodes that text back.
  private final UnitConverter __unitConverter = new UnitConverter();

  // Encodes ProductCategory values into the `category` column text and decodes that text back.
  private final ProductCategoryConverter __categoryConverter = new ProductCategoryConverter();

  // Maps ProductStatus to and from the `status` column text.
  private final FrameStatusCodeConverter __statusConverter = new FrameStatusCodeConverter();

  public ProductDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE turns insert into an upsert: a new row that conflicts with a
        // uniqueness constraint replaces the old row instead of failing. The fourteen placeholders
        // follow the column list in order.
        return "INSERT OR REPLACE INTO `product` (`name`,`store_id`,`quantity`,`value`,`unit`,`category`,`price`,`currency`,`note`,`codename`,`status`,`created`,`modified`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Product value) {
        // name and store id are bound with no null branch, so a Product must have both before it
        // is written.
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getStoreId());
        // The int quantity widens to a long and is always bound, so this path never stores NULL in
        // that column.
        stmt.bindLong(3, value.getQuantity());
        // value and price are boxed Doubles: null binds NULL, otherwise the value is unboxed into
        // bindDouble. For example, a price of 4.5 binds 4.5, and a missing price binds NULL.
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        // Enum fields are encoded first, and the resulting string picks the branch, so the
        // converter's output, not the field itself, is what is tested for null.
        final String _tmpUnit = __unitConverter.encode(value.getUnit());
        if (_tmpUnit == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUnit);
        }
        final String _tmpCategory = __categoryConverter.encode(value.getCategory());
        if (_tmpCategory == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpCategory);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCodename());
        }
        // status follows the same encode-then-test pattern as unit and category.
        final String _tmpStatus = __statusConverter.encode(value.getStatus());
        if (_tmpStatus == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpStatus);
        }
        // created and modified become Long timestamps; a null result from the converter stores
        // NULL.
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmpModified);
        }
        // local_id fills the last placeholder and, like name, is bound without a null check.
        stmt.bindString(14, value.getLocalId());
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // Deletion keys only on local_id; the other fields of the passed Product play no part, and
        // an unknown id deletes nothing.
        return "DELETE FROM `product` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Product value) {
        stmt.bindString(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT undoes only this statement on a constraint violation; there are fifteen
        // placeholders, fourteen for SET and one for the WHERE on local_id.
        return "UPDATE OR ABORT `product` SET `name` = ?,`store_id` = ?,`quantity` = ?,`value` = ?,`unit` = ?,`category` = ?,`price` = ?,`currency` = ?,`note` = ?,`codename` = ?,`status` = ?,`created` = ?,`modified` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Product value) {
        // SET slots 1 to 14 are bound exactly as in the insert adapter, so a change to how one
        // column is mapped must be made in both places.
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getStoreId());
        stmt.bindLong(3, value.getQuantity());
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        final String _tmpUnit = __unitConverter.encode(value.getUnit());
        if (_tmpUnit == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUnit);
        }
        final String _tmpCategory = __categoryConverter.encode(value.getCategory());
        if (_tmpCategory == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpCategory);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCodename());
        }
        final String _tmpStatus = __statusConverter.encode(value.getStatus());
        if (_tmpStatus == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpStatus);
        }
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmpModified);
        }
        stmt.bindString(14, value.getLocalId());
        // Slot 15 feeds the WHERE clause from the same local id as slot 14, so the row is found by
        // its current id and keeps it.
        stmt.bindString(15, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final Product product) {
    // Room checks here that this blocking write is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally; an exception
      // skips it and endTransaction rolls back.
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not passed on, so updating a product with no stored
      // row returns normally with nothing changed.
      __updateAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as update; deleting a product whose local_id is absent is a
      // no-op.
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Product> getAll() {
    final String _sql = "SELECT * FROM product";
    // No bind arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by column name once, before the loop, so the column order behind
      // SELECT * does not matter; a missing column throws instead of misreading data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Presized to the row count; an empty table gives an empty list rather than null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // name, store id and quantity are read without isNull checks, mirroring the write side,
        // which always binds them.
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        final int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        // Nullable columns go through isNull first, so a SQL NULL becomes a Java null rather than
        // 0.
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpUnit_1 = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        // The raw column text, possibly null, is handed to the converter, which turns it into the
        // FeedingUnit stored on the Product.
        final FeedingUnit _tmpUnit = __unitConverter.decode(_tmpUnit_1);
        final String _tmpCategory_1 = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
        final ProductCategory _tmpCategory = __categoryConverter.decode(_tmpCategory_1);
        final Double _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
        final String _tmpCodename = _cursor.isNull(_cursorIndexOfCodename) ? null : _cursor.getString(_cursorIndexOfCodename);
        final String _tmpStatus_1 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        // The status text is decoded into ProductStatus by the same converter instance that
        // encodes it on writes.
        final ProductStatus _tmpStatus = __statusConverter.decode(_tmpStatus_1);
        // Timestamps are read as boxed Long so that a NULL reaches fromTimestamp intact.
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        // Arguments follow the Product constructor order, from name through local id; a column
        // added to the table needs a matching slot here, in the other two reads and in both
        // adapters.
        _result.add(new Product(_tmpName, _tmpStoreId, _tmpQuantity, _tmpValue, _tmpUnit, _tmpCategory, _tmpPrice, _tmpCurrency, _tmpNote, _tmpCodename, _tmpStatus, _tmpCreated, _tmpModified, _tmpLocalId));
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw while mapping: the cursor is closed and the query
      // goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Product getById(final String localId) {
    // LIMIT 1 stops after the first row whose local_id matches.
    final String _sql = "SELECT * FROM product WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since local_id = NULL is never true in SQL, getById(null) always
    // returns null.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Product _result;
      // moveToFirst is false when nothing matched, which turns a missing product into a null
      // return.
      if (_cursor.moveToFirst()) {
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        final int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpUnit_1 = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        final FeedingUnit _tmpUnit = __unitConverter.decode(_tmpUnit_1);
        final String _tmpCategory_1 = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
        final ProductCategory _tmpCategory = __categoryConverter.decode(_tmpCategory_1);
        final Double _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
        final String _tmpCodename = _cursor.isNull(_cursorIndexOfCodename) ? null : _cursor.getString(_cursorIndexOfCodename);
        final String _tmpStatus_1 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        final ProductStatus _tmpStatus = __statusConverter.decode(_tmpStatus_1);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        // Built with the same argument order and the same null handling as the rows in getAll.
        _result = new Product(_tmpName, _tmpStoreId, _tmpQuantity, _tmpValue, _tmpUnit, _tmpCategory, _tmpPrice, _tmpCurrency, _tmpNote, _tmpCodename, _tmpStatus, _tmpCreated, _tmpModified, _tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The query is matched anywhere in the name, case-insensitively for ASCII letters.
  @Override
  public List<Product> findByName(final String query) {
    // The argument is wrapped in % on each side in SQL, so callers pass the bare text. For
    // example, query "ap" becomes the pattern %ap% and matches both "Apple" and "Grape". A % or _
    // inside the query is not escaped and also acts as a wildcard, and an empty query gives %% and
    // matches every non-null name. Results come back sorted by name.
    final String _sql = "SELECT * FROM product WHERE name LIKE '%' || ? || '%' ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL; '%' || NULL || '%' is NULL, and LIKE NULL matches nothing, so the
    // result is an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, as in getAll, so a missing column throws before any
      // row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // When nothing matches, an empty list is returned, never null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        final int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final Double _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getDouble(_cursorIndexOfValue);
        final String _tmpUnit_1 = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        final FeedingUnit _tmpUnit = __unitConverter.decode(_tmpUnit_1);
        final String _tmpCategory_1 = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
        final ProductCategory _tmpCategory = __categoryConverter.decode(_tmpCategory_1);
        final Double _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
        final String _tmpCodename = _cursor.isNull(_cursorIndexOfCodename) ? null : _cursor.getString(_cursorIndexOfCodename);
        final String _tmpStatus_1 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        final ProductStatus _tmpStatus = __statusConverter.decode(_tmpStatus_1);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        // Same row mapping as getAll, so the two must change together.
        _result.add(new Product(_tmpName, _tmpStoreId, _tmpQuantity, _tmpValue, _tmpUnit, _tmpCategory, _tmpPrice, _tmpCurrency, _tmpNote, _tmpCodename, _tmpStatus, _tmpCreated, _tmpModified, _tmpLocalId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no converters to supply from outside; all four converters are created as fields of
    // this class.
    return Collections.emptyList();
  }
}
