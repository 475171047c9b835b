// Stand-in for a library internal (compile-only): outcomes data source.
package app.outcomes;

public class OutcomesDataSource {
}
