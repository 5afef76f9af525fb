/*
 * Shares one process-wide connectivity flag; setState calls setValue, so it must run on the main
 * thread, and it notifies active observers.
 */
package com.welratia.appmaker;

import androidx.lifecycle.LiveData;

public class InternetConnectionLiveData extends LiveData<Boolean> {

    private static final InternetConnectionLiveData INSTANCE = new InternetConnectionLiveData();

    public static InternetConnectionLiveData getInstance() {
        return INSTANCE;
    }

    public void setState(boolean connected) {
        setValue(connected);
    }
}
