/*
 * A plain three-value enum with no data or behavior.
 */
package appstate

/**
 * Whether the app has a started activity; UNKNOWN until ForegroundTracker reports.
 */
enum class AppState {
    UNKNOWN,
    FOREGROUND,
    BACKGROUND
}
