/*
 * Collects a user's real name, identity-card number, home city and service store, then submits
 * them and refreshes the login session. onCreate sets up two pickers whose callbacks fill the city
 * and store fields. It also starts two loads that each read the cache first and then the server:
 * one prefills the name fields, the other fills ebikeList, and a non-empty ebikeList makes
 * selectCity and selectEstore refuse to open their pickers. updateRealUserInfo validates the
 * input, sends the update, logs in again with the stored credentials and fetches the account
 * detail. In guided mode it then opens the deposit or recharge screen.
 */
package com.fennonor.car.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.content.RealmManager;
import com.dalbetia.rkserverapi.model.AccountDetail;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.dalbetia.rkserverapi.model.UeInfo;
import com.dalbetia.rkserverapi.model.UserInfo;
import com.dalbetia.rkserverapi.po.User;
import com.dalbetia.rkserverapi.resp.ErrorResp;
import com.dalbetia.rkserverapi.resp.GetAuthTokenResp;
import com.dalbetia.rkserverapi.resp.UeListResp;
import com.fennonor.car.R;
import com.fennonor.car.model.MyFlow;
import com.fennonor.car.utils.Common;
import com.fennonor.car.widgets.EbikeStoreSelecter;
import com.fennonor.car.widgets.ProvinceCitySelecter;
import com.fennonor.car.widgets.StepView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements both picker listeners, so a choice in either picker is passed straight back into this
 * activity's text fields.
 */
public class RealNameInfoActivity extends BaseActivity implements
        ProvinceCitySelecter.ProvinceCitySelectListener, EbikeStoreSelecter.EbikeStoreSelectListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.stepView)
    StepView stepView;

    @BindView(R.id.realNameEditText)
    TextView realNameEditText;

    @BindView(R.id.idCardEditText)
    TextView idCardEditText;

    @BindView(R.id.cityEditText)
    MaterialEditText cityEditText;

    @BindView(R.id.storesEditText)
    MaterialEditText storesEditText;

    /**
     * Vehicles from loadUeList; stays null until a response carries data, and any non-empty list
     * blocks selectCity and selectEstore.
     */
    List<UeInfo> ebikeList;

    ProvinceCitySelecter provinceCitySelecter;
    EbikeStoreSelecter ebikeStoreSelecter;
    public static final int REAL_NAME_REQUEST_CODE = 122;
    /**
     * Entry mode from the ENTEN_MODEL extra: 1 shows the step bar and, after a successful submit,
     * chains to the deposit or recharge screen; any other value, including the default 0, does
     * neither.
     */
    private int enterModel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_info);
        ButterKnife.bind(this);
        initToolbar(toolbar);
        if (getIntent() != null) {
            enterModel = getIntent().getIntExtra("ENTEN_MODEL", 0);
        }
        // In guided mode the bar shows step 1 of a 3-step flow.
        if (enterModel == 1) {
            stepView.setStepCounts(3);
            stepView.showStep(1);
            stepView.setVisibility(View.VISIBLE);
        } else {
            stepView.setVisibility(View.GONE);
        }
        provinceCitySelecter = new ProvinceCitySelecter();
        // The province and city data must be loaded here before selectCity calls showPickerView.
        provinceCitySelecter.initJsonData(this);
        provinceCitySelecter.setmProvinceCitySelectListener(this);

        ebikeStoreSelecter = new EbikeStoreSelecter();
        // Store choices come back through selectEbikesStore; the store list itself is only filled
        // once a city is chosen or a store is looked up.
        ebikeStoreSelecter.setmEbikeStoreSelectListener(this);

        // Both loads are subscribed at once without waiting on each other, so their results reach
        // the main thread in whatever order they arrive.
        getUserDetail();
        // The user's vehicles, which lock the city and store.
        loadUeList();
    }

    /**
     * Fills the city field and reloads the store picker's data for the chosen area, so the store
     * picker reflects the latest city. For example, a non-municipal province "广东省" with city "广州市"
     * shows "广东省广州市" and queries stores by both values.
     */
    @Override
    public void selectProvinceCity(String province, String city) {
        // Municipalities are shown and queried by city only
        if (province.startsWith("北京") ||
                province.startsWith("上海") ||
                province.startsWith("天津") ||
                province.startsWith("重庆")) {
            cityEditText.setText(city);
            // A null province makes the store query use the city alone.
            ebikeStoreSelecter.initEStoreData(this, null, city,false);
        } else {
            cityEditText.setText(province + city);
            ebikeStoreSelecter.initEStoreData(this, province, city,false);
        }
    }

    @Override
    public void selectEbikesStore(String id) {
        // The field gets the picker's string exactly as passed; getEbikeStore instead writes a
        // "name(address)" form.
        storesEditText.setText(id);
    }

    @Override
    public void promptNoStore() {
        // The dialog only informs the user; the city and store fields keep their current text.
        new AlertDialogWrapper.Builder(this)
                .setTitle(getString(R.string.please_note))
                .setMessage("该城市无网点")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers the case where onCreate never got as far as creating the picker.
        if (ebikeStoreSelecter != null) {
            ebikeStoreSelecter.destory();
        }
    }

    /**
     * Only non-empty values are written, so an empty value from the cache or the server never
     * blanks a field. A non-empty server value does overwrite whatever is already shown, including
     * text the user has typed.
     */
    private void initRealUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getRealname())) {
                realNameEditText.setText(userInfo.getRealname());
            }

            if (!TextUtils.isEmpty(userInfo.getIdentityNumber())) {
                idCardEditText.setText(userInfo.getIdentityNumber());
            }
        }
    }

    /**
     * Two-stage load: map applies the cached list on the main thread, then flatMap runs on io and
     * requests the server copy, and onNext stores that copy in ebikeList. An error in either stage
     * ends the chain silently. Because flatMap runs once per cached emission, a cache stage that
     * emits nothing never triggers the server request.
     */
    private void loadUeList() {
        this.addSub(RKServices.getUserService()
                .getUEList(this, 0, 999, DataSource.CACHE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UeListResp, Boolean>() {
                    @Override
                    public Boolean call(UeListResp ueListResp) {
                        // A null response or null list keeps the previous value, so ebikeList
                        // stays null when neither source has data, and the pickers stay available.
                        if (ueListResp != null && ueListResp.getData5() != null) {
                            ebikeList = ueListResp.getData5();
                        }
                        // The value itself is ignored; it only triggers the server request in
                        // flatMap.
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<UeListResp>>() {
                    @Override
                    public Observable<UeListResp> call(Boolean aBoolean) {
                        return RKServices.getUserService()
                                .getUEList(RealNameInfoActivity.this, 0, 999, DataSource.SERVER);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UeListResp ueListResp) {
                        if (ueListResp != null && ueListResp.getData5() != null) {
                            ebikeList = ueListResp.getData5();
                        }
                    }
                }));
    }

    /**
     * Uses the same cache-then-server pattern as loadUeList, so initRealUserInfo can run twice:
     * first with cached data, then with server data. Errors are swallowed, which leaves the fields
     * as they were.
     */
    private void getUserDetail() {
        this.addSub(RKServices.getUserService()
                .getUserDetail(this, DataSource.CACHE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<UserInfo, Boolean>() {
                    @Override
                    public Boolean call(UserInfo userInfo) {
                        initRealUserInfo(userInfo);
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<UserInfo>>() {
                    @Override
                    public Observable<UserInfo> call(Boolean aBoolean) {
                        return RKServices.getUserService().getUserDetail(RealNameInfoActivity.this, DataSource.SERVER);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        initRealUserInfo(userInfo);
                    }
                }));
    }

    /**
     * Looks up one store by id and shows its area plus a "name(address)" label, so name "A" and
     * address "B" display as "A(B)". It also reloads the store picker for that area, passing true
     * where the manual path in selectProvinceCity passes false.
     */
    private void getEbikeStore(String id) {
        this.addSub(RKServices.getUserService().getEbikeStoresByStoreId(this, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EbikeStore>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EbikeStore store) {
                        if (store != null) {
                            String province = store.getProvince();
                            // Applies the same province-prefix rule as selectProvinceCity, so both
                            // paths format the city field the same way.
                            if (province.startsWith("北京") ||
                                    province.startsWith("上海") ||
                                    province.startsWith("天津") ||
                                    province.startsWith("重庆")) {
                                cityEditText.setText(store.getCity());
                                storesEditText.setText(store.getName() + "(" + store.getAddress() + ")");
                                // The picker is released in onDestroy, and this null check guards
                                // the call anyway.
                                if (ebikeStoreSelecter != null) {
                                    ebikeStoreSelecter.initEStoreData(RealNameInfoActivity.this, null, store.getCity(),true);
                                }
                            } else {
                                cityEditText.setText(store.getProvince() + store.getCity());
                                storesEditText.setText(store.getName() + "(" + store.getAddress() + ")");
                                if (ebikeStoreSelecter != null) {
                                    ebikeStoreSelecter.initEStoreData(RealNameInfoActivity.this, province, store.getCity(), true);
                                }
                            }
                        }
                    }
                }));
    }

    public void selectCity(View view) {
        // Changing the city is refused while the user has any vehicle. A null list (before
        // loadUeList answers) or an empty list lets the picker open.
        if (ebikeList != null && ebikeList.size() > 0) {
            new AlertDialogWrapper.Builder(this)
                    .setTitle(getString(R.string.please_note))
                    .setMessage("有正在使用中的车辆，无法修改城市。")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        provinceCitySelecter.showPickerView(this);
    }

    public void selectEstore(View view) {
        // Applies the same vehicle rule as selectCity, so a store cannot be changed while any
        // vehicle is listed.
        if (ebikeList != null && ebikeList.size() > 0) {
            new AlertDialogWrapper.Builder(this)
                    .setTitle(getString(R.string.please_note))
                    .setMessage("有正在使用中的车辆，无法修改网点。")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        ebikeStoreSelecter.showPickerView(this);
    }

    /**
     * Checks three things in order: the name is present, the ID number is present, and
     * Common.isIdentityNumberValid accepts the ID number. The first failure shows a dialog and
     * returns before any request is made. After that it chains the update, a re-login and an
     * account-detail fetch, and each step can turn a failure into an error that onError shows.
     */
    public void updateRealUserInfo(View view) {
        if (TextUtils.isEmpty(realNameEditText.getText())) {
            new AlertDialogWrapper.Builder(this)
                    .setTitle(getString(R.string.please_note))
                    .setMessage("请输入姓名")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }

        if (TextUtils.isEmpty(idCardEditText.getText())) {
            new AlertDialogWrapper.Builder(this)
                    .setTitle(getString(R.string.please_note))
                    .setMessage("请输入身份证号")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }

        if (!Common.isIdentityNumberValid(idCardEditText.getText().toString())) {
            new AlertDialogWrapper.Builder(this)
                    .setTitle(getString(R.string.please_note))
                    .setMessage("请输入合法的身份证号")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }

        // The store id comes from the picker's current selection; if nothing is selected, null is
        // sent.
        this.addSub(RKServices.getUserService().updateRealUserInfo(this, null, null, realNameEditText.getText().toString(), idCardEditText.getText().toString(),
                ebikeStoreSelecter.getSelectEStore() != null ? ebikeStoreSelecter.getSelectEStore().getId() : null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog("提交中");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Response<ResponseBody>, Observable<GetAuthTokenResp>>() {
                    @Override
                    public Observable<GetAuthTokenResp> call(Response<ResponseBody> resp) {
                        // Re-reads the locally stored user so the session can be logged in again
                        // after the update.
                        User user = RealmManager.queryUser(RealNameInfoActivity.this);
                        // Only an HTTP 200 response with a stored user continues. Anything else
                        // becomes an error carrying the server's message or the generic network
                        // text.
                        if (resp != null && resp.code() == 200 && user != null) {
                         /*
                    登录
                         */
                            if (user.getPhoneNumber() != null && user.getPassword() != null) {
                                return RKServices.getUserService().getAuthToken(RealNameInfoActivity.this, user.getPhoneNumber(), user.getPassword());
                            } else {
                                return RKServices.getUserService().loginWithOpenPlatform(RealNameInfoActivity.this,
                                        user.getOpenType(),
                                        user.getOpenId(),
                                        user.getNickname(),
                                        user.getHeadimgUrl(),
                                        user.getGender(),
                                        user.getProvince(),
                                        user.getCity(),
                                        user.getCountry());
                            }
                        } else {
                            String errorMsg = getString(R.string.net_exception);
                            if (resp != null) {
                                // ErrorResp reads the failed response; a missing error or an empty
                                // msg keeps the generic network text.
                                ErrorResp errorResp = new ErrorResp(resp);
                                if (errorResp.getError() != null &&
                                        !TextUtils.isEmpty(errorResp.getError().getMsg())) {
                                    errorMsg = errorResp.getError().getMsg();
                                }
                            }
                            // Observable.error skips the rest of the chain and goes to onError,
                            // which closes the progress dialog and shows this message.
                            return Observable.error(new Exception(errorMsg));
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<GetAuthTokenResp, Observable<AccountDetail>>() {
                    @Override
                    public Observable<AccountDetail> call(GetAuthTokenResp getAuthTokenResp) {
                        // A non-empty token counts as a successful login; the account detail is
                        // then requested from the server, not the cache.
                        if (getAuthTokenResp != null && !TextUtils.isEmpty(getAuthTokenResp.getToken())) {
                            return RKServices.getPayService().getAccountDetail(RealNameInfoActivity.this, DataSource.SERVER);
                        } else {
                            String errorMsg = getString(R.string.net_exception);
                            if (getAuthTokenResp != null && getAuthTokenResp.getError() != null &&
                                    !TextUtils.isEmpty(getAuthTokenResp.getError().getMsg())) {
                                errorMsg = getAuthTokenResp.getError().getMsg();
                            }
                            return Observable.error(new Exception(errorMsg));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the progress dialog first. An error with no message leaves no
                        // dialog at all.
                        cancelProgressDialog();
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            new AlertDialogWrapper.Builder(RealNameInfoActivity.this)
                                    .setTitle(getString(R.string.please_note))
                                    .setMessage(e.getMessage())
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onNext(final AccountDetail accountDetail) {
                        cancelProgressDialog();
                        // A null account detail closes the screen without the success dialog.
                        if (accountDetail != null) {
                            new AlertDialogWrapper.Builder(RealNameInfoActivity.this)
                                    .setTitle(getString(R.string.please_note))
                                    .setMessage("成功提交实名信息")
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Only guided mode decides a next step; in other modes
                                            // the dialog just closes the screen.
                                            if (enterModel == 1) {
                                                MyFlow myFlow = new MyFlow();
                                                // A security deposit at or below 0 counts as unpaid.
                                                if (accountDetail.getSecurityMoney() <= 0) {
                                                    myFlow.setPayDeposit(false);
                                                } else {
                                                    myFlow.setPayDeposit(true);
                                                }

                                                // Adds the three balances together. For example,
                                                // unlock 0 + balance 5.5 + virtual 0 = 5.5, which is
                                                // above 0, so recharge counts as done; a total of 0
                                                // counts as not recharged.
                                                float total = accountDetail.getUnlockBalance() + accountDetail.getBalance() + accountDetail.getVirtualBalance();
                                                if (total <= 0) {
                                                    myFlow.setRecharge(false);
                                                } else {
                                                    myFlow.setRecharge(true);
                                                }
                                                // The deposit screen comes first: with no deposit it
                                                // opens even when the balance is zero. With a
                                                // deposit but no balance, the recharge screen opens.
                                                // With both, no next screen is started.
                                                if (!myFlow.isPayDeposit()) {
                                                    Intent intent = new Intent(RealNameInfoActivity.this, PayDepositActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("ENTEN_MODEL", 1);
                                                    bundle.putParcelable(MyFlow.TAG, myFlow);
                                                    intent.putExtras(bundle);
                                                    startActivityForResult(intent, 181);
                                                } else if (!myFlow.isRecharge()) {
                                                    Intent intent = new Intent(RealNameInfoActivity.this, RechargeActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("ENTEN_MODEL", 1);
                                                    bundle.putParcelable(MyFlow.TAG, myFlow);
                                                    intent.putExtras(bundle);
                                                    startActivityForResult(intent, 182);
                                                }
                                            }
                                            // Runs in every branch, so this screen closes after
                                            // the dialog whether or not a next step was launched.
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            finish();
                        }
                    }
                }));

    }
}
