/*
 * Shows the static activity_reminder_detail layout and holds no state or logic of its own.
 */
package com.cyvitix.reminder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvitix.R;

public class ReminderDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_detail);
    }
}
