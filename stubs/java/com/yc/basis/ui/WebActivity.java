// Stand-in for the base library's page screen: shows a page of the app's (the agreements) in a WebView.
package com.yc.basis.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
