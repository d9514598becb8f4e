/*
 * Sets up, once at class load, Gson date types and adapter factories for the java.sql date
 * classes. A reflective check decides availability; then either all five fields are filled or all
 * are null. Callers should check SQL_TYPES_AVAILABLE or null before registering any of them.
 */
package quavovik;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    public static final boolean SQL_TYPES_AVAILABLE;
    public static DefaultDateTypeAdapter.DateType DATE_TYPE;
    public static DefaultDateTypeAdapter.DateType TIMESTAMP_TYPE;
    public static TypeAdapterFactory DATE_FACTORY;
    public static TypeAdapterFactory TIME_FACTORY;
    public static TypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        // The SQL adapters are only set up when java.sql.Date can be loaded
        boolean available;
        try {
            // Loading the class by name avoids a hard link, so a runtime without it reaches the
            // catch instead of failing.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException ex) {
            available = false;
        }
        SQL_TYPES_AVAILABLE = available;
        if (SQL_TYPES_AVAILABLE) {
            // Tells DefaultDateTypeAdapter how to turn a parsed java.util.Date into java.sql.Date
            // by copying its millisecond value.
            DATE_TYPE = new DefaultDateTypeAdapter.DateType(java.sql.Date.class) {
                @Override
                protected java.sql.Date deserialize(java.util.Date value) {
                    return new java.sql.Date(value.getTime());
                }
            };
            // Same conversion for Timestamp; sub-millisecond nanoseconds are zero after it.
            TIMESTAMP_TYPE = new DefaultDateTypeAdapter.DateType(java.sql.Timestamp.class) {
                @Override
                protected java.sql.Timestamp deserialize(java.util.Date value) {
                    return new java.sql.Timestamp(value.getTime());
                }
            };
            // Reuses each adapter's own factory, and each of those matches only its exact SQL
            // class.
            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            // Leaves every field null when the check fails, so no half-built set can exist.
            DATE_TYPE = null;
            TIMESTAMP_TYPE = null;
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
