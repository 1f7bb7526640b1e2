package app.widget;

/**
 * Expandable behavior.
 */
public interface Expandable {
    /**
     * Get whether the expandable is expanded.
     *
     * @return Whether the expandable is expanded.
     */
    boolean isExpanded();
}
