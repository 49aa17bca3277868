/*
 * Base class for converting between objects and JSON. Subclasses supply read and write, and the
 * final methods route every input and output through those two. Strings and Readers are wrapped in
 * a JsonReader, and a JsonElement tree is pushed into a JsonTreeReader. Output goes either to a
 * JsonWriter over a character Writer or to a JsonTreeWriter, whose single finished element is
 * returned.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public abstract class JsonAdapter {
    public abstract Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException;

    public abstract void write(JsonWriter jsonWriter, Object value) throws IOException;

    public final Object fromJson(String json) throws MalformedURLException, UnknownHostException {
        return fromJson(new StringReader(json));
    }

    public final Object fromJson(Reader reader) throws MalformedURLException, UnknownHostException {
        return read(new JsonReader(reader));
    }

    public final Object fromJsonTree(JsonElement jsonElement) {
        try {
            // Starts from an empty character reader with 32-slot value, name and index stacks. The
            // element is pushed so that read consumes it as it would parsed text.
            JsonTreeReader jsonTreeReader = new JsonTreeReader(JsonTreeReader.EMPTY_READER);
            Object[] objArr = new Object[32];
            jsonTreeReader.stack = objArr;
            jsonTreeReader.stackSize = 0;
            jsonTreeReader.nameStack = new String[32];
            jsonTreeReader.indexStack = new int[32];
            jsonTreeReader.push(jsonElement);
            return read(jsonTreeReader);
        } catch (IOException e) {
            // read declares IOException, but fromJsonTree declares none, so an IOException is
            // rethrown unchecked as JsonException.
            throw new JsonException(e);
        }
    }

    public final JsonAdapter nullSafe() {
        return new NullSafeAdapter(this);
    }

    public final String toJson(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            toJson(stringWriter, value);
            return stringWriter.toString();
        } catch (IOException e) {
            // toJson(Object) declares no checked exception, so an IOException raised during
            // writing surfaces as AssertionError instead of being passed on.
            throw new AssertionError(e);
        }
    }

    public final JsonElement toJsonTree(Object value) {
        try {
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            write(jsonTreeWriter, value);
            ArrayList arrayList = jsonTreeWriter.openElements;
            // An element still open after write means the value did not end as one complete
            // element. This raises IllegalStateException and lists the open elements.
            if (!arrayList.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + arrayList);
            }
            return jsonTreeWriter.result;
        } catch (IOException e) {
            // As in fromJsonTree, an IOException from write becomes an unchecked JsonException.
            throw new JsonException(e);
        }
    }

    public final void toJson(Writer writer, Object value) throws IOException {
        write(new JsonWriter(writer), value);
    }
}
