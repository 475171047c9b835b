// Stand-in for a library internal (compile-only): event database.
package storage;

public class EventDatabase {
    public Object cleanUp() {
        return null;
    }
}
