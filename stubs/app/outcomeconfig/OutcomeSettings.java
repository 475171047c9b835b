// Stand-in for a library internal (compile-only): outcome settings.
package app.outcomeconfig;

public class OutcomeSettings {
}
