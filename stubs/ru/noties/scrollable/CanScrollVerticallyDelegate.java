// Stand-in: ru.noties scrollable (not served), the question the layout asks of its inner content.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    /** Whether the inner content can still scroll in the direction (negative: up, positive: down). */
    boolean canScrollVertically(int direction);
}
