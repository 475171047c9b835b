/*
 * Holds two static values visible to all code in the process, starting as false and null.
 */
package app.keyboard.ui;

public class SharedState {
    public static boolean isActive;
    public static String currentText;
}
