package com.welratia.appmaker;

/**
 * Holds the single start address; only APP_URL is defined here, as a compile-time constant.
 */
public class AppConfig {

    // REPLACE WITH YOUR APP URL
    public static final String APP_URL = "https://www.sample-shop.example/appwebcustomers/webapp/";
}
