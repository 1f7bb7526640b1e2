package app.model;

/**
 * Called each time a shared countdown reaches zero or below, possibly more than once.
 */
public interface OnReorderListener {
    void onReady();

}
