/*
 * Shows a screen while the device is offline. Its retry button closes the screen once a network is
 * available, after setting the connected state on the shared InternetConnectionLiveData instance.
 * A connectivity stream, watched on an I/O thread and delivered on the main thread, turns the
 * button on when CONNECTED and off when DISCONNECTED. The subscription is disposed in onDestroy.
 */
package com.welratia.appmaker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NoInternetConnectionActivity extends AppCompatActivity {

    private TextView buttonRetry;

    private Disposable reactiveNetwork;

    public static Intent getIntent(Context context) {
        return new Intent(context, NoInternetConnectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);

        buttonRetry = findViewById(R.id.button_retry);
        buttonRetry.setOnClickListener(v -> {

            // A click checks the network again rather than relying on the button being enabled, so
            // the screen stays open if this check fails.
            if (NetworkUtil.isNetworkAvailable(this)) {

                InternetConnectionLiveData.getInstance().setState(true);
                finish();
            }
        });

        checkReactiveNetwork();
    }

    private void checkReactiveNetwork() {

        // Enable the retry button only while a connection is available.
        reactiveNetwork = ReactiveNetwork
                .observeNetworkConnectivity(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    switch (connectivity.getState()) {
                        case DISCONNECTED:

                            buttonRetry.setEnabled(false);
                            break;
                        case CONNECTED:

                            buttonRetry.setEnabled(true);
                            break;
                        // Any other state leaves the button as it was.
                        default:
                            break;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops updates that would otherwise reach the button of a destroyed activity.
        reactiveNetwork.dispose();
    }
}
