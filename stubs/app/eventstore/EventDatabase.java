// Stand-in for a library internal (compile-only): event database.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;
import app.encoding.PayloadEncoding;
import app.transport.TransportTarget;

public class EventDatabase {
    public static PayloadEncoding ENCODING;
    public Config config;

    public SQLiteDatabase getDatabase() {
        // This stub always returns null, whereas the library's event store returns an open
        // writable database and raises an error when it cannot open one, so callers here never
        // receive a usable database.
        return null;
    }

    public Long getContextId(SQLiteDatabase database, TransportTarget target) {
        return null;
    }

    public interface Config {
        long getMaxStorageBytes();

        int getMaxPayloadBytes();
    }

    public interface DatabaseAction {
        Object apply(Object database);
    }
}
