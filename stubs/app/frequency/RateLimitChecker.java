// Stand-in for a library internal (compile-only): rate limit checker.
package app.frequency;

public interface RateLimitChecker {
    int checkRate(String key);
}
