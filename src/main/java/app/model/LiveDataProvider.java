/*
 * Source of the LiveData that CountDownObserver.register observes, called each time it registers.
 */
package app.model;

import androidx.lifecycle.LiveData;

public interface LiveDataProvider<T> {
    LiveData<T> provideLiveData();

}
