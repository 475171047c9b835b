// Stand-in for a library internal (compile-only): language preference source.
package ads;

public class LanguageSource {
}
