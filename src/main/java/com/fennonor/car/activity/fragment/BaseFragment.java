/*
 * Base class for the app's fragments, giving them shared toolbar, subscription and dialog
 * handling. initToolbar caches the title view so setToolbarTitle can update it later, and makes
 * the message button open UserMsgActivity only after a login check. Subclasses pass their Rx
 * subscriptions to addSub, and all of them are unsubscribed together in onDestroyView. Only one
 * progress dialog is open at a time, because showing a new one first cancels the previous one.
 */
package com.fennonor.car.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fennonor.car.R;
import com.fennonor.car.activity.UserMsgActivity;
import com.fennonor.car.content.ReusableCompositeSubscription;
import com.fennonor.car.utils.LoginManager;

import rx.Subscription;

public class BaseFragment extends Fragment {

    /**
     * Holds the progress dialog currently on screen, or null once it has been cancelled.
     */
    private MaterialDialog mProgressDialog;

    /**
     * Collects every live subscription passed to addSub so that clearSub can cancel them together.
     */
    protected ReusableCompositeSubscription subscription = new ReusableCompositeSubscription();

    protected TextView toolbarTitle;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets subclasses add items to the options menu.
        setHasOptionsMenu(true);
    }

    protected void initToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            RelativeLayout msgBtn = (RelativeLayout) toolbar.findViewById(R.id.msgBtn);
            if (msgBtn != null) {
                // Each click checks the login state again before opening UserMsgActivity, so a
                // user who logs out later is still stopped.
                msgBtn.setOnClickListener(x -> {
                    // These two fragment types check the login state against their parent fragment
                    // rather than against themselves.
                    if (this instanceof EmptyFragment || this instanceof UeContentFragment) {
                        if (!LoginManager.isLogin(getParentFragment())) {
                            return;
                        }
                    }
                    else if (!LoginManager.isLogin(this)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), UserMsgActivity.class);
                    startActivity(intent);
                });
            }
        }
    }

    protected void setToolbarTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Null or already-unsubscribed subscriptions are skipped, so only live ones are tracked.
     */
    protected void addSub(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.subscription.add(subscription);
        }
    }

    /**
     * Does nothing when no subscriptions have been added.
     */
    protected void clearSub() {
        if (subscription.hasSubscriptions()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending Rx callbacks once the view goes away, so they do not touch views that no
        // longer exist.
        clearSub();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void showProgressDialog(Context context, String content) {
        // Closes any dialog still showing, so the field never loses track of an open one.
        cancelProgressDialog();
        mProgressDialog = new MaterialDialog.Builder(context).content(content)
                .progress(true, 0).show();
    }

    protected void cancelProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    protected void showAlertDialog(Context context, String message) {
        new AlertDialogWrapper.Builder(context).setTitle(getString(R.string.please_note))
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows the bundled network-error page, which BatteryFragment.checkIfNeedReload detects by its
     * file name.
     */
    protected void loadErrorPage(WebView view) {
        view.loadUrl("file:///android_asset/html.bundle/neterror_tab.html");
    }

}
