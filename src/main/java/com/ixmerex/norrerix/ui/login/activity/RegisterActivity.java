/*
 * Plain activity that only sets the activity_register layout and has no behavior of its own.
 */
package com.ixmerex.norrerix.ui.login.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixmerex.norrerix.R;

public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }
}
