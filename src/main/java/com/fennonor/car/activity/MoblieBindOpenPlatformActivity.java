/*
 * Lets the user of a third-party account bind a phone number and password. register checks that
 * both fields are filled, takes the openId from the login-info bundle in the intent, and calls
 * bindPhoneWithOpenPlatform. A token in the reply means the service has already saved the user, so
 * the page finishes with RESULT_OK; otherwise a dialog shows the server's message or a network
 * error.
 */
package com.fennonor.car.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.resp.ErrorResp;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.fennonor.car.R;
import com.fennonor.car.utils.ToastUtil;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 第三方账号绑定手机号：绑定成功后以 RESULT_OK 返回登录页面。
 */
public class MoblieBindOpenPlatformActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.username)
    MaterialEditText username;
    @BindView(R.id.password)
    MaterialEditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moblie_bind_open_platform);
        ButterKnife.bind(this);
        initToolbar(toolbar);
    }

    //绑定手机号
    @OnClick(R.id.register)
    void register() {
        if (TextUtils.isEmpty(username.getText())) {
            ToastUtil.showInfoToast(this, "请输入手机号码", ToastUtil.Position.TOP);
            return;
        }
        if (TextUtils.isEmpty(password.getText())) {
            ToastUtil.showInfoToast(this, "请输入密码", ToastUtil.Position.TOP);
            return;
        }
        // The "openId" key here matches the bundle that loginWithOpenPlatform puts into
        // InactiveError.
        Bundle loginInfo = getIntent().getBundleExtra(UserLoginActivity.LOGIN_INFO);
        addSub(RKServices.getUserService()
                .bindPhoneWithOpenPlatform(this, loginInfo.getString("openId"), username.getText().toString(), password.getText().toString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog("绑定中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAuthTokenResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onError(Throwable e) {
                        cancelProgressDialog();
                        // The server refuses a binding (phone taken, account already bound) with its
                        // reason in the error body.
                        ErrorResp errorResp = e instanceof HttpException
                                ? new ErrorResp((Response<ResponseBody>) ((HttpException) e).response()) : null;
                        showAlertDialog(errorResp == null || errorResp.getError() == null
                                ? getString(R.string.net_exception) : errorResp.getError().getMsg());
                    }

                    @Override
                    public void onNext(GetAuthTokenResp obj) {
                        cancelProgressDialog();
                        // A reply without a token counts as a failure; its error message is shown
                        // when present, and the network-error text otherwise.
                        if (obj != null && !TextUtils.isEmpty(obj.getToken())) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showAlertDialog((obj == null || obj.getError() == null)
                                    ? getString(R.string.net_exception) : obj.getError().getMsg());
                        }
                    }
                }));
    }
}
