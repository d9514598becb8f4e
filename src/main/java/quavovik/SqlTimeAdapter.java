/*
 * Gson adapter that reads and writes java.sql.Time as 12-hour text with an AM/PM marker. Its
 * factory creates an adapter only for that exact type; read and write share one formatter guarded
 * by the adapter's lock, and JSON null maps to Java null either way.
 */
package quavovik;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

final class SqlTimeAdapter extends TypeAdapter {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            // Subclasses of java.sql.Time get null here, so Gson looks for another factory.
            return type.getRawType() == java.sql.Time.class ? new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh runs 1 to 12, so the marker from a is what tells morning from afternoon; the pattern has
     * no milliseconds.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public java.sql.Time read(JsonReader in) throws IOException {
        // JSON null is consumed so the reader moves past it, and null is returned.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String dateString = in.nextString();
        try {
            synchronized (this) {
                Date date = format.parse(dateString);
                // No date fields are parsed, so the date part comes from the formatter's defaults;
                // only the time of day is meaningful.
                return new java.sql.Time(date.getTime());
            }
        } catch (ParseException e) {
            // The message includes the failing text and the reader's path for locating it.
            throw new JsonSyntaxException("Failed parsing '" + dateString + "' as SQL Time; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeTime(out, (java.sql.Time) value);
    }

    public void writeTime(JsonWriter out, java.sql.Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String formatted;
        // SimpleDateFormat is not thread-safe
        synchronized (this) {
            // A value with 500 milliseconds is written with whole seconds only, so reading it back
            // loses those 500 milliseconds.
            formatted = format.format(value);
        }
        out.value(formatted);
    }
}
