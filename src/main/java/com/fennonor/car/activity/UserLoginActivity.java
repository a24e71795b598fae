/*
 * Runs a login screen that signs the user in through one of two open-platform buttons, or hands
 * off to a phone-number login screen. A button click starts LoginSDK, and its listener returns the
 * platform profile in a Bundle. That profile goes to the user service as an open-platform login; a
 * token in the reply leads to a push alias and a user-detail request, and a non-null result of
 * that request closes the screen. A progress dialog opened along the way is closed by whichever
 * callback ends the chain, and child screens close this one through onActivityResult.
 */
package com.fennonor.car.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.dalbetia.login.LoginSDK;
import com.dalbetia.login.model.LoginOpenPlatformListener;
import com.dalbetia.login.model.SHARE_MEDIA;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.common.PreferenceUtils;
import com.dalbetia.rkserverapi.exception.InactiveError;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.fennonor.car.R;
import com.fennonor.car.utils.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 登录页面
 * 微信登录
 * 手机登录
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener {
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    /**
     * Extra key under which the login info carried by an InactiveError is passed to
     * MoblieBindOpenPlatformActivity.
     */
    public static final String LOGIN_INFO = "LOGIN_INFO";
    public static final int USER_LOGIN_REQUEST_CODE = 91;
    /**
     * Request code for PhoneNumberLoginActivity; a RESULT_OK returned under it closes this screen.
     */
    public static final int PHONE_NUMBER_LOGIN_REQUEST_CODE = 92;
    public static final String WE_CHART = "0";
    public static final String ALI_PAY = "2";
    @BindView(R.id.wechatLoginBtn)
    LinearLayout wechatLoginBtn;
    @BindView(R.id.alipayLoginBtn)
    LinearLayout alipayLoginBtn;
    @BindView(R.id.apptitle)
    TextView apptitle;
    /**
     * Built and initialised with this activity in onCreate, then released and set to null in
     * onDestroy.
     */
    private LoginSDK loginSDK;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_login);
        // Binding has to come before the listeners below are set, because it fills wechatLoginBtn
        // and alipayLoginBtn from the layout.
        ButterKnife.bind(this);
        loginSDK = new LoginSDK();
        loginSDK.init(this);
        wechatLoginBtn.setOnClickListener(this);
        alipayLoginBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any progress dialog still showing when the user comes back to this screen, for
        // example from the platform's authorization page or from MoblieBindOpenPlatformActivity.
        cancelProgressDialog();
    }

    //查看用户条款
    public void showClause(View v) {
        // Opens WebContentActivity with the terms page address and a title, passed as the TAG_URL
        // and TAG_TITLE extras.
        Intent intent = new Intent(this, WebContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TAG_URL", "http://app.example/app/xieyi.html");
        bundle.putString("TAG_TITLE", "用户条款");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void close(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Kept final so the anonymous listener can still pick the platform when it completes
        // later; a click on any other view falls through and does nothing.
        final boolean alipay = view.getId() == R.id.alipayLoginBtn;
        if (alipay || view.getId() == R.id.wechatLoginBtn) {
            loginSDK.login(alipay ? SHARE_MEDIA.ALI_PAY : SHARE_MEDIA.WE_CHART, new LoginOpenPlatformListener() {
                @Override
                public void onStart() {
                    // Shown when the SDK starts; both onError and onComplete close it before going
                    // on.
                    showProgressDialog("加载中");
                }

                @Override
                public void onError(String msg) {
                    cancelProgressDialog();
                    showMsgDialog(msg);
                }

                @Override
                public void onComplete(final Bundle bundle) {
                    cancelProgressDialog();
                    String nickName = bundle.getString("nickName");
                    String openId = bundle.getString("openId");
                    String headImgUrl = bundle.getString("headimgUrl");
                    // Bundle.getInt returns 0 when the key is absent, and mergeGender then turns
                    // that 0 into 1.
                    int gender = bundle.getInt("gender");
                    String province = bundle.getString("province");
                    String city = bundle.getString("city");
                    String country = bundle.getString("country");
                    // WE_CHART ("0") or ALI_PAY ("2") is the login type sent to the server for the
                    // platform of the button.
                    loginWithOpenPlatform(alipay ? ALI_PAY : WE_CHART, openId, nickName, headImgUrl, mergeGender(gender), province, city, country);
                }
            });
        }
    }

    private void loginWithOpenPlatform(final String loginType, String openId, String nickname, String headImageUrl,
                                       int gender, String province, String city, String country) {
        // The first subscribeOn runs the network call on the io scheduler, while the later
        // main-thread subscribeOn makes doOnSubscribe show the dialog on the UI thread; observeOn
        // delivers the results on the main thread.
        addSub(RKServices.getUserService().loginWithOpenPlatform(this, loginType, openId, nickname, headImageUrl, gender, province, city, country)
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
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelProgressDialog();
                        // An InactiveError sends the user to MoblieBindOpenPlatformActivity under request
                        // code 107, and a RESULT_OK there closes this screen. Any other error shows
                        // the network error text.
                        if (e instanceof InactiveError) {
                            InactiveError inactiveError = (InactiveError) e;
                            Intent intent = new Intent(UserLoginActivity.this, MoblieBindOpenPlatformActivity.class);
                            Bundle data = new Bundle();
                            data.putParcelable(LOGIN_INFO, inactiveError.getLoginInfo());
                            intent.putExtras(data);
                            UserLoginActivity.this.startActivityForResult(intent, 107);
                        } else {
                            showMsgDialog(getString(R.string.net_exception));
                        }
                    }

                    @Override
                    public void onNext(GetAuthTokenResp obj) {
                        // A reply without a token counts as a failed login: the dialog closes and
                        // the reply's error message is shown, or the network error text when the
                        // reply or its error is null. On success the dialog stays open until
                        // getUserInfo finishes.
                        if (obj == null || TextUtils.isEmpty(obj.getToken())) {
                            cancelProgressDialog();
                            showMsgDialog((obj == null || obj.getError() == null)
                                    ? getString(R.string.net_exception) : obj.getError().getMsg());
                        } else {
                            // Both flags are set to true on every successful login, before the
                            // user details are fetched.
                            PreferenceUtils.setPrefBoolean(UserLoginActivity.this, "pageNum1", true);
                            PreferenceUtils.setPrefBoolean(UserLoginActivity.this, "pageNum2", true);
                            initData(obj);
                        }
                    }
                }));
    }

    /**
     * Swaps the values 1 and 0 and maps anything else to 0. For example, 1 gives 0, 0 gives 1, and
     * 2 gives 0.
     */
    private int mergeGender(int gender) {
        if (gender == 1) return 0;
        else if (gender == 0) return 1;
        else return 0;
    }

    private void initData(GetAuthTokenResp obj) {
        // Checks the token again and also needs a user, so a reply without a user skips the push
        // alias but still loads the user details.
        if (obj != null && !TextUtils.isEmpty(obj.getToken()) && obj.getUser() != null) {
            setAliasAndTags(String.valueOf(obj.getUser().getSub()));
        }
        getUserInfo();
    }

    private void loadUEList() {
        addSub(RKServices.getUserService().getUEList(this, 0, 999, DataSource.SERVER)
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
                        ToastUtil.showInfoToast(UserLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
                    }

                    @Override
                    public void onNext(UeListResp ueListResp) {
                        if (ueListResp == null || ueListResp.getData5() == null) {
                            cancelProgressDialog();
                            ToastUtil.showInfoToast(UserLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
                        } else if (ueListResp != null && ueListResp.getData5() != null) {
                            getUserInfo();
                        }
                    }
                }));
    }

    private void getUserInfo() {
        // Ends the login chain. A non-null UserInfo shows the success toast and finishes the
        // activity. A null result or an error shows the retry toast and leaves the user on this
        // screen.
        addSub(RKServices.getUserService().getUserDetail(this, DataSource.SERVER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                cancelProgressDialog();
                ToastUtil.showInfoToast(UserLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
            }

            @Override
            public void onNext(UserInfo data) {
                cancelProgressDialog();
                if (data != null) {
                    ToastUtil.showInfoToast(UserLoginActivity.this, "登录成功", ToastUtil.Position.TOP);
                    finish();
                } else {
                    ToastUtil.showInfoToast(UserLoginActivity.this, "初始化失败，请重新登录", ToastUtil.Position.TOP);
                }
            }
        }));
    }

    private void setAliasAndTags(String userName) {
        // The user's sub value, as text, is the alias. The int cast keeps only the low 32 bits of
        // the millisecond clock, so the number passed with it can be negative.
        JPushInterface.setAlias(getApplicationContext(), (int) System.currentTimeMillis(), userName);
    }

    /**
     * Shared by SDK errors and server errors alike; the single confirm button only dismisses the
     * dialog.
     */
    public void showMsgDialog(String s) {
        new AlertDialogWrapper.Builder(UserLoginActivity.this)
                .setTitle(getString(R.string.please_note))
                .setMessage(s)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after release makes any later pass through this guard skip the
        // release.
        if (loginSDK != null) {
            loginSDK.release();
            loginSDK = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 107 and PHONE_NUMBER_LOGIN_REQUEST_CODE close the screen only on RESULT_OK, while
        // 113 and 122 close it whatever the result code.
        switch (requestCode) {
            case 107:
                if (resultCode == RESULT_OK) {
                    //登录成功
                    finish();
                }
                break;
            case PHONE_NUMBER_LOGIN_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    //登录成功
                    finish();
                }
                break;
            case 113:
                finish();
                break;
            case 122:
                finish();
                break;
        }
    }

    //手机号登录
    public void onPhoneNumberLoginClick(View view) {
        // The result comes back under PHONE_NUMBER_LOGIN_REQUEST_CODE and is handled in
        // onActivityResult, which finishes this screen on RESULT_OK.
        startActivityForResult(new Intent(this, PhoneNumberLoginActivity.class), PHONE_NUMBER_LOGIN_REQUEST_CODE);
    }
}
