// Stand-in for a library internal (compile-only): language provider.
package prefs;

public interface LanguageProvider {
    String getLanguage();
}
