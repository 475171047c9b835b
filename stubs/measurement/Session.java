// Stand-in for a library internal (compile-only): measurement session.
package measurement;

public abstract class Session {
}
