package com.yc.guitarteaching.http;

public class Url {

    protected static final String ip = "https://app.api-host.example/api/v1/";

    public static final String jitaList = ip + "jita-list";

    public static final String jitaClass = ip + "jita-class";
}
