package app.keyboard.ui;

/**
 * The keyboard as ShakeDetector sees it.
 */
public interface SuggestionListener {
}
