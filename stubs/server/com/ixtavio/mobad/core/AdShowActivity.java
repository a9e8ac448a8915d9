package com.ixtavio.mobad.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the ad server app's show activity (ad services are not rebuilt): answers
 * "com.ixtavio.ads.mobad.show" and shows in one TextView what it was asked to show.
 */
public class AdShowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView shown = new TextView(this);
        shown.setText((getIntent().getIntExtra("method", 0) == 2 ? "video ad " : "ad ")
                + AdServerService.readable(AdServerService.unpack(getIntent().getBundleExtra("arguments"))));
        setContentView(shown);
    }
}
