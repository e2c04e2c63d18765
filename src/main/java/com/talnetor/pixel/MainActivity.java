/*
 * Inflates activity_main as this activity's content, after the base onCreate has restored any
 * saved state.
 */
package com.talnetor.pixel;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: shows the widgets from activity_main.xml.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
