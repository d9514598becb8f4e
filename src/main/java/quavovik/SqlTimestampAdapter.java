/*
 * Gson adapter for java.sql.Timestamp that does no formatting itself: the factory fetches whatever
 * adapter Gson holds for java.util.Date and wraps it. Reading converts the Date it returns into a
 * Timestamp, and writing hands the Timestamp to that Date adapter.
 */
package quavovik;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

class SqlTimestampAdapter extends TypeAdapter {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            if (type.getRawType() == java.sql.Timestamp.class) {
                // Timestamp output therefore follows the Date format configured on this Gson
                // instance.
                TypeAdapter dateTypeAdapter = gson.getAdapter(Date.class);
                return new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    private final TypeAdapter delegate;

    private SqlTimestampAdapter(TypeAdapter dateDelegate) {
        this.delegate = dateDelegate;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = (Date) delegate.read(in);
        // Only the millisecond value is copied, so nanoseconds past the millisecond are zero; a
        // null from the delegate stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeTimestamp(out, (Timestamp) value);
    }

    public void writeTimestamp(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so it is written exactly as the Date adapter writes any
        // Date, null included.
        delegate.write(out, value);
    }
}
