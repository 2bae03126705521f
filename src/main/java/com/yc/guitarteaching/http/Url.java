package com.yc.guitarteaching.http;

public class Url {

    // The content server's address; the setting "guitarteaching.api" points it elsewhere (a local server).
    protected static final String ip = System.getProperty("guitarteaching.api", "https://app.api-host.example/api/v1/");

    /**
     * Endpoint names are appended straight to ip, so ip must end with a slash.
     */
    public static final String jitaList = ip + "jita-list";

    public static final String jitaClass = ip + "jita-class";
}
