/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern "MMM d, yyyy". Its
 * factory is registered with Gson, builds the adapter only for that exact type, and both read and
 * write share one formatter under the adapter's lock. JSON null maps to Java null in both
 * directions.
 */
package quavovik;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

final class SqlDateAdapter extends TypeAdapter {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            // Only an exact match qualifies; a subclass gets null, so Gson moves on to other
            // factories. Each match gets its own adapter and formatter.
            return type.getRawType() == java.sql.Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * Month abbreviation, unpadded day and four-digit year; month names follow the default locale
     * and any time of day is dropped on write.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public java.sql.Date read(JsonReader in) throws IOException {
        // JSON null must be consumed, not just seen, or the reader stays on that token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String dateString = in.nextString();
        try {
            synchronized (this) {
                // The parsed value carries midnight in the default time zone, since the pattern
                // holds no time fields.
                return new java.sql.Date(format.parse(dateString).getTime());
            }
        } catch (ParseException e) {
            // Parse failures become Gson's syntax error, with the offending text and the JSON path
            // in the message.
            throw new JsonSyntaxException("Failed parsing '" + dateString + "' as SQL Date; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (java.sql.Date) value);
    }

    public void writeDate(JsonWriter out, java.sql.Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String formatted;
        // SimpleDateFormat is not thread-safe
        synchronized (this) {
            formatted = format.format(value);
        }
        out.value(formatted);
    }
}
