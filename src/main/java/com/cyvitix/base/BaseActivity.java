package com.cyvitix.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{

    ProgressDialog progressDialog;
    String tag = "BaseActivity";

    /**
     * One dialog serves every call, so hideProgress always dismisses the one that shows.
     */
    public void showProgress()
    {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Wait while loading...");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();
    }

    /**
     * Needs showProgress to have run first. progressDialog is null until then.
     */
    public void hideProgress()
    {
        progressDialog.dismiss();
    }
}
