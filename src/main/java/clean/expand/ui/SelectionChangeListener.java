package clean.expand.ui;

/**
 * Receives checkbox taps by group index, and grid item taps by group index plus item position.
 */
public interface SelectionChangeListener {
    void onGroupSelectionChanged(int i);

    void onItemSelectionChanged(int i, int i2);
}
