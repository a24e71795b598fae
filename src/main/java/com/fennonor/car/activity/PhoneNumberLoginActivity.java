/*
 * Logs a user in with phone number and password. onClick checks that both are filled and requests
 * an auth token; on a non-empty token, initData registers the user's sub as a JPush alias,
 * getUserInfo fetches the user's details, and the screen then finishes with RESULT_OK. Each
 * request runs on the io scheduler, delivers to the main thread and is handed to addSub. Token
 * failures are shown in a dialog through showMsgDialog and user-detail failures as a top toast,
 * and in both cases the screen stays open for another try.
 */
package com.fennonor.car.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.common.PreferenceUtils;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.fennonor.car.R;
import com.fennonor.car.utils.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PhoneNumberLoginActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;//返回操作栏
    @BindView(R.id.phoneNumber)
    MaterialEditText phoneNumber;
    @BindView(R.id.pwd)
    MaterialEditText pwd;
    @BindView(R.id.submit)
    Button submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        // Binding must follow setContentView so the @BindView fields can find their views;
        // initToolbar and the click listener below use them.
        ButterKnife.bind(this);

        initToolbar(toolbar);
        submit.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any progress dialog still showing when the screen comes back to the front.
        cancelProgressDialog();
    }

    //输入手机号码及密码,获取token
    @Override
    public void onClick(View view) {

        //手机号码、密码不能为空
        if (TextUtils.isEmpty(phoneNumber.getText())){
            ToastUtil.showInfoToast(this, "请输入手机号码", ToastUtil.Position.TOP);
            return;
        }
        if (TextUtils.isEmpty(pwd.getText())){
            ToastUtil.showInfoToast(this, "请输入密码", ToastUtil.Position.TOP);
            return;
        }
        // The subscribeOn(mainThread) placed after doOnSubscribe makes the progress dialog open on
        // the main thread, while the first subscribeOn(io) still moves the token request itself
        // onto the io scheduler; observeOn brings the callbacks back to the main thread so they
        // can touch views.
        addSub(RKServices.getUserService()
                .getAuthToken(this, phoneNumber.getText().toString(), pwd.getText().toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog("登录中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAuthTokenResp>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so on success the dialog is closed here
                        // while the user-details request started by initData is still running.
                        cancelProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelProgressDialog();
                        // Matched on the exact message text: only an error whose message equals
                        // "token超时" is shown as a wrong user name or password, and any other error
                        // gets the net_exception text.
                        if ("token超时".equals(e.getMessage())){
                            showMsgDialog("用户名或者密码错误");
                        }else{
                            showMsgDialog(getString(R.string.net_exception));
                        }

                    }

                    @Override
                    public void onNext(GetAuthTokenResp authTokenResp) {
                        // Success needs a non-null response with a non-empty token; otherwise the
                        // server's error message is shown when getError() is present, else
                        // net_exception.
                        if (authTokenResp != null && !TextUtils.isEmpty(authTokenResp.getToken())){
                            PreferenceUtils.setPrefBoolean(PhoneNumberLoginActivity.this, "pageNum1", true);
                            PreferenceUtils.setPrefBoolean(PhoneNumberLoginActivity.this, "pageNum2", true);
                            //初始化
                            initData(authTokenResp);
                        }else {
                            cancelProgressDialog();
                            String errMsg = getString(R.string.net_exception);
                            if (authTokenResp != null && authTokenResp.getError() != null) {
                                errMsg = authTokenResp.getError().getMsg();
                            }
                            showMsgDialog(errMsg);
                        }
                    }
                }));
    }

    //初始化数据
    private void initData(GetAuthTokenResp authTokenResp){
        //将用户的sub以别名的方式标识用户身份，用于推送
        if (authTokenResp != null && !TextUtils.isEmpty(authTokenResp.getToken()) && authTokenResp.getUser() != null) {
            setAliasAndTags(String.valueOf(authTokenResp.getUser().getSub()));
        }

        // Runs even when the response has no user and the alias step was skipped, so login can
        // still complete without a push alias.
        getUserInfo();
    }

    //加载用户的设备列表
    private void loadUEList(){
        addSub(RKServices.getUserService()
                .getUEList(this, 0, 999, DataSource.SERVER)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog("页面跳转中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelProgressDialog();
                        ToastUtil.showInfoToast(PhoneNumberLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
                    }

                    @Override
                    public void onNext(UeListResp ueListResp) {
                        if (ueListResp != null && ueListResp.getData5() != null){
                            getUserInfo();
                        }else {
                            cancelProgressDialog();
                            ToastUtil.showInfoToast(PhoneNumberLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
                        }
                    }
                }));
    }

    //获取用户详情
    private void getUserInfo(){
        // Unlike the token request, this has no doOnSubscribe, so it opens no progress dialog of
        // its own.
        addSub(RKServices.getUserService().getUserDetail(this, DataSource.SERVER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and the screen stays open with the
                        // same message as a null user info.
                        cancelProgressDialog();
                        ToastUtil.showInfoToast(PhoneNumberLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The dialog is closed first on every result; only a non-null user info
                        // reports RESULT_OK to the caller and closes the screen.
                        cancelProgressDialog();
                        if (userInfo != null){
                            ToastUtil.showInfoToast(PhoneNumberLoginActivity.this, "登录成功", ToastUtil.Position.TOP);
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            ToastUtil.showInfoToast(PhoneNumberLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
                        }
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setAliasAndTags(String alias){
        // The int cast keeps only the low 32 bits of the millisecond clock, so the sequence number
        // can be negative or wrap; for example, 4294967297 ms becomes 1.
        JPushInterface.setAlias(getApplicationContext(), (int)System.currentTimeMillis(), alias);
    }

    /**
     * 显示提示框
     * @param msg 提示框消息
     */
    public void showMsgDialog(String msg) {
        // Each call builds and shows a new dialog whose only button dismisses it, leaving the user
        // on this screen.
        new AlertDialogWrapper.Builder(this)
                .setTitle(getString(R.string.please_note))
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
