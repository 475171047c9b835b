// Stand-in for a library internal (compile-only): connection source.
package connection;

public class ConnectionSource {
}
