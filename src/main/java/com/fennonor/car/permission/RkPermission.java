/*
 * Requests Android runtime permissions through a fluent Builder and runs a callback once all of
 * them are held. obtain checks each permission, and if any is missing it either requests at once
 * or first shows a rationale dialog whose confirm button makes the request. The request goes
 * through a headless RequestFragment added to the activity. That fragment receives the system
 * result, removes itself, and then either calls back into the Builder or shows the no-permission
 * message.
 */
package com.fennonor.car.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.fennonor.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授权时直接执行回调；否则（必要时先说明原因）向系统申请，
 * 全部获得后执行回调，被拒绝时提示。
 */
public class RkPermission {

    private static final String FRAGMENT_TAG = "RkPermission";

    public static class Builder {
        private final Activity activity;
        /**
         * Defaults to an empty array, so calling obtain with no permissions set finds nothing
         * denied and runs the callback at once.
         */
        private String[] permissions = new String[0];
        private String noPermissionMsg;
        private String rationaleMsg;
        private ObtainPermissionCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            // Takes the fragment's host activity, which is null while the fragment is not
            // attached, so build only from an attached fragment.
            this.activity = fragment.getActivity();
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder noPermissionMsg(String msg) {
            this.noPermissionMsg = msg;
            return this;
        }

        public Builder rationaleMsg(String msg) {
            this.rationaleMsg = msg;
            return this;
        }

        public Builder obtainPermissionCallback(ObtainPermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public void obtain() {
            final List<String> denied = new ArrayList<>();
            // The rationale flag is ORed over the denied permissions, so one permission that needs
            // an explanation is enough to show the dialog for all of them.
            boolean rationale = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                    rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (denied.isEmpty()) {
                granted();
            } else if (rationale) {
                // Cancelling this dialog makes no request and runs no callback.
                new AlertDialogWrapper.Builder(activity)
                        .setTitle(activity.getString(R.string.please_note))
                        .setMessage(rationaleMsg)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request(denied);
                            }
                        }).show();
            } else {
                request(denied);
            }
        }

        private void request(List<String> denied) {
            RequestFragment fragment = new RequestFragment();
            fragment.builder = this;
            // The fragment is added and the pending transactions are executed right away, so it is
            // attached before requestPermissions is called on it; the result then comes back to
            // its onRequestPermissionsResult.
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commit();
            activity.getFragmentManager().executePendingTransactions();
            // Request code 1 is fixed, and the fragment never checks it.
            fragment.requestPermissions(denied.toArray(new String[denied.size()]), 1);
        }

        private void granted() {
            if (callback != null) {
                callback.doWhatYouWant();
            }
        }
    }

    /**
     * 接收系统的权限申请结果（不显示界面）
     */
    public static class RequestFragment extends android.app.Fragment {
        /**
         * Set by request before the fragment is added; it supplies both the no-permission message
         * and the granted callback.
         */
        Builder builder;

        public RequestFragment() {
            // Retaining the instance keeps this fragment, and so its builder field, across
            // activity recreation while the system dialog is open.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself first, and the commit goes through even if the activity
            // state has already been saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // 申请被中断时结果为空，视为拒绝
            boolean all = grantResults.length > 0;
            // A single non-granted entry makes all false: for example, results of {GRANTED,
            // DENIED} show the noPermissionMsg dialog instead of running the callback.
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                builder.granted();
            } else {
                new AlertDialogWrapper.Builder(getActivity())
                        .setTitle(getString(R.string.please_note))
                        .setMessage(builder.noPermissionMsg)
                        .setPositiveButton(R.string.confirm, null)
                        .show();
            }
        }
    }
}
