// Stand-in for a library internal (compile-only): messaging registrar.
package messaging;

public class Registrar {
}
