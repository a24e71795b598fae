/*
 * Gives every screen a back toolbar, one progress dialog at a time, a plain alert and a
 * subscription holder. Subclasses pass their Rx subscriptions to addSub, and onDestroy both closes
 * the dialog and unsubscribes them all. The dialog helpers touch views, so they are meant to be
 * called on the main thread.
 */
package com.fennonor.car.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fennonor.car.R;
import com.fennonor.car.content.ReusableCompositeSubscription;

import rx.Subscription;

/**
 * 页面基类：返回栏、进度框、提示框，以及页面销毁时取消的订阅。
 */
public class BaseActivity extends AppCompatActivity {

    private MaterialDialog mProgressDialog;

    protected ReusableCompositeSubscription subscription = new ReusableCompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null right after setSupportActionBar, and the title is
            // hidden so the layout's own views show the page name.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void addSub(Subscription subscription) {
        // Null or already finished subscriptions are not kept, so the holder only collects work
        // that can still call back.
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.subscription.add(subscription);
        }
    }

    protected void showProgressDialog(String content) {
        // Any previous dialog is cancelled first, so repeated calls never stack dialogs and
        // cancelProgressDialog always closes the only one.
        cancelProgressDialog();
        mProgressDialog = new MaterialDialog.Builder(this).content(content)
                .progress(true, 0).show();
    }

    protected void cancelProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    protected void showAlertDialog(String message) {
        new AlertDialogWrapper.Builder(this).setTitle(getString(R.string.please_note))
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog and unsubscribing here stop pending network callbacks from showing
        // dialogs or touching views of a destroyed page.
        cancelProgressDialog();
        if (subscription.hasSubscriptions()) {
            subscription.unsubscribe();
        }
    }
}
