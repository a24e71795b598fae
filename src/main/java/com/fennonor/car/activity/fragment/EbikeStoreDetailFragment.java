/*
 * Shows one store record in a sliding-up panel. The caller passes in an EbikeStore through
 * setEbikeStore; onActivityCreated fills the panel rows and works out the anchor fraction from the
 * store type, and onResume slides the panel to that anchor. Tapping the address opens bike
 * navigation in an external map client, or offers to download the client, and tapping the phone
 * row requests the call permission before dialing. Back, the toolbar arrow and a tap on the faded
 * area all collapse the panel, and the slide listener removes the fragment once the offset reaches
 * 0.
 */
package com.fennonor.car.activity.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.blankj.utilcode.util.FragmentUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dalbetia.rkserverapi.model.EbikeStore;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.fennonor.car.R;
import com.fennonor.car.StoreTypeEnum;
import com.fennonor.car.activity.MainActivity;
import com.fennonor.car.model.Gps;
import com.fennonor.car.permission.ObtainPermissionCallback;
import com.fennonor.car.permission.RkPermission;
import com.fennonor.car.utils.AndroidTools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class EbikeStoreDetailFragment extends BackHandledFragment implements View.OnClickListener {
    private static final String TAG = "EbikeListFragment";
    @BindView(R.id.headImage)
    CircleImageView headImage;

    /**
     * Anchor position as a fraction of the panel's slide range. It starts at 0.5, is recomputed in
     * initView when a store is set, and is read by the toolbar fade and by onResume.
     */
    private float popUpPercent = 0.5f;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvEbikeStoreType)
    TextView tvEbikeStoreType;
    @BindView(R.id.tvBusinessTime)
    TextView tvBusinessTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;

    @BindView(R.id.brandLayout)
    LinearLayout brandLayout;
    @BindView(R.id.businessTimeLayout)
    LinearLayout businessTimeLayout;


    /**
     * Must be set before onActivityCreated; while it is null the rows stay as inflated and both
     * click handlers return early.
     */
    private EbikeStore ebikeStore;

    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static, so shared by every instance in the process. Entries are only ever added, so each
         * URI fades in once and later loads of it show without animation.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A failed load delivers no bitmap and gets no fade.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 100);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_ebike_store_detail, container,
                false);
        ButterKnife.bind(this, view);
        addressLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addressLayout:
                // The client is detected by package name. When it is missing, a dialog offers a
                // download page instead of navigating.
                if (AndroidTools.isAppInstalled(getActivity(), "com.baidu.BaiduMap")) {
                    // The origin prefers the static location held by EbikeStoresFragment and falls
                    // back to the GCJ coordinates of the activity's GPS fix; the host activity
                    // must be a MainActivity for this cast to hold.
                    Gps gps = ((MainActivity) getActivity()).getUserGps();
                    if (EbikeStoresFragment.userLocation == null && gps == null) {
                        return;
                    }
                    if (ebikeStore == null) {
                        return;
                    }
                    double slat = 0.0;
                    double slon = 0.0;
                    if (EbikeStoresFragment.userLocation != null) {
                        slat = EbikeStoresFragment.userLocation.getLatitude();
                        slon = EbikeStoresFragment.userLocation.getLongitude();
                    } else if (gps != null) {
                        slat = gps.getGcjLat();
                        slon = gps.getGcjLon();
                    }
                    double dlat = ebikeStore.getLat();
                    double dlon = ebikeStore.getLon();
                    // All four values must be positive, so the 0.0 defaults, or any zero or
                    // negative coordinate, skip navigation without a message.
                    if (slat > 0 && slon > 0 && dlat > 0 && dlon > 0) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/bikenavi?origin=" + slat + "," + slon + "&destination=" + dlat + "," + dlon));
                        startActivity(intent); //启动调用
                    }
                } else {
                    new AlertDialogWrapper.Builder(getActivity())
                            .setTitle(getString(R.string.please_note))
                            .setMessage("您没有安装百度地图客户端，需要先安装百度地图客户端后才能使用导航功能。是否前往下载安装百度地图客户端？")
                            .setPositiveButton(R.string.goforward, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("http://shouji.baidu.com/software/21921487.html"));
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

                break;
            case R.id.phoneLayout:
                // With no store or an empty contact there is nothing to dial, so no permission is
                // requested.
                if (ebikeStore == null || TextUtils.isEmpty(ebikeStore.getContact())) {
                    return;
                }
                RkPermission.Builder builder = new RkPermission.Builder(this);
                builder.permissions(Manifest.permission.CALL_PHONE)
                        .noPermissionMsg(getString(R.string.permission_call_refuse_tips))
                        .rationaleMsg(getString(R.string.permission_call_rationale_tips))
                        .obtainPermissionCallback(new ObtainPermissionCallback() {
                            @Override
                            public void doWhatYouWant() {
                                // Runs only after CALL_PHONE is granted. ACTION_CALL needs that
                                // permission because it dials straight away.
                                call(ebikeStore.getContact());
                            }
                        });
                builder.obtain();
                break;
        }
    }

    private void call(String phoneNumber) {
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + phoneNumber));
        startActivity(phoneIntent);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar(toolbar);
        setToolbarTitle("网点详情");
        // initView reads the activity window's visible frame and relies on ebikeStore already
        // being set.
        initView();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow only collapses the panel; removing the fragment is left to the slide
        // listener.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                // Offset 0 means fully collapsed, which is where every collapse request here ends,
                // so reaching it removes this fragment.
                if (slideOffset == 0) {
                    FragmentUtils.removeFragment(EbikeStoreDetailFragment.this);
                }
                // Alpha stays 0 up to the anchor and then rises linearly to 1 at full expansion.
                // With popUpPercent 0.4, an offset of 0.7 gives (0.7 - 0.4) / 0.6 = 0.5, and an
                // offset of 1.0 gives 1.
                float alpha = slideOffset <= popUpPercent ? 0.0f : slideOffset - popUpPercent;
                alpha /= (1.00f - popUpPercent);
                toolbar.setAlpha(alpha);
            }


            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);

            }
        });


        // Tapping the dimmed area collapses the panel, and the slide listener then removes the
        // fragment.
        mLayout.setFadeOnClickListener(view -> mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));

    }

    private void initView() {
        if (ebikeStore != null) {
            Rect rect = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // anchor point = panel height relative to the visible window height minus the toolbar
            if (ebikeStore.getType() == StoreTypeEnum.EBIKE.getCode() || ebikeStore.getType() == StoreTypeEnum.BATTERY.getCode()) {
                // EBIKE and BATTERY stores use the store panel height and fillView; every other
                // type uses the site panel height and fillSiteView. For example, a 600 px panel, a
                // 1920 px visible frame and a 144 px subtracted dimension give 600 / 1776 ≈ 0.338.
                popUpPercent = getResources().getDimensionPixelOffset(R.dimen.ebike_store_panel_height) / (float) (rect.height() - getResources().getDimensionPixelOffset(R.dimen.vertical_height_48));
                fillView();
            } else {
                popUpPercent = getResources().getDimensionPixelOffset(R.dimen.ebike_site_panel_height) / (float) (rect.height() - getResources().getDimensionPixelOffset(R.dimen.vertical_height_48));
                fillSiteView();
            }
        }
    }

    private void fillView() {
        if (ebikeStore == null) {
            return;
        }
        // Null or empty text fields are shown as empty strings, so each label is overwritten on
        // every fill.
        tvName.setText(TextUtils.isEmpty(ebikeStore.getName()) ? "" : ebikeStore.getName());
        tvBrand.setText(TextUtils.isEmpty(ebikeStore.getBrands()) ? "" : ebikeStore.getBrands());
        // The type code is compared with each StoreTypeEnum entry in turn; an unknown code blanks
        // the type label.
        if (ebikeStore.getType() == StoreTypeEnum.EBIKE.getCode()) {
            tvEbikeStoreType.setText(StoreTypeEnum.EBIKE.getDesc());
        } else if (ebikeStore.getType() == StoreTypeEnum.BATTERY.getCode()) {
            tvEbikeStoreType.setText(StoreTypeEnum.BATTERY.getDesc());
        } else if (ebikeStore.getType() == StoreTypeEnum.MT.getCode()) {
            tvEbikeStoreType.setText(StoreTypeEnum.MT.getDesc());
        } else if (ebikeStore.getType() == StoreTypeEnum.ELM.getCode()) {
            tvEbikeStoreType.setText(StoreTypeEnum.ELM.getDesc());
        } else if (ebikeStore.getType() == StoreTypeEnum.AUTH.getCode()) {
            tvEbikeStoreType.setText(StoreTypeEnum.AUTH.getDesc());
        } else {
            tvEbikeStoreType.setText("");
        }

        // Both times are required; if only one is present the hours label is blank. Each time is
        // trimmed by formatHMTime.
        if (!TextUtils.isEmpty(ebikeStore.getOpenStartTime()) && !TextUtils.isEmpty(ebikeStore.getOpenEndTime())) {
            tvBusinessTime.setText(formatHMTime(ebikeStore.getOpenStartTime()) + "~" + formatHMTime(ebikeStore.getOpenEndTime()));
        } else {
            tvBusinessTime.setText("");
        }
        tvAddress.setText(TextUtils.isEmpty(ebikeStore.getAddress()) ? "" : ebikeStore.getAddress());
        tv_phone.setText(TextUtils.isEmpty(ebikeStore.getContact()) ? "" : ebikeStore.getContact());

        // Without a logo, the border is removed and MT, ELM and AUTH types get a fixed circle
        // icon; other types keep whatever image the view already has.
        if (!TextUtils.isEmpty(ebikeStore.getLogo())) {
            ImageLoader.getInstance().displayImage(ebikeStore.getLogo(), headImage, options, animateFirstListener);
        } else {
            headImage.setBorderWidth(0);
            if (ebikeStore.getType() == StoreTypeEnum.MT.getCode()) {
                headImage.setImageResource(R.drawable.ic_mt_circle);
            } else if (ebikeStore.getType() == StoreTypeEnum.ELM.getCode()) {
                headImage.setImageResource(R.drawable.ic_elm_circle);
            } else if (ebikeStore.getType() == StoreTypeEnum.AUTH.getCode()) {
                headImage.setImageResource(R.drawable.ic_site_circle);
            }
        }
    }

    /**
     * Called only from initView after its null check, so ebikeStore is not null here. It hides the
     * brand, hours and phone rows when they would be empty, then fills the text through fillView.
     */
    private void fillSiteView() {
        if (TextUtils.isEmpty(ebikeStore.getBrands())) {
            brandLayout.setVisibility(View.GONE);
        } else {
            brandLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(ebikeStore.getOpenStartTime()) && !TextUtils.isEmpty(ebikeStore.getOpenEndTime())) {
            businessTimeLayout.setVisibility(View.VISIBLE);
        } else {
            businessTimeLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(ebikeStore.getContact())) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
        }
        fillView();
    }

    /**
     * Drops the seconds: "08:30:00" becomes "08:30", a value with fewer than three colon-separated
     * parts such as "08:30" is returned unchanged, and a null or empty value gives "".
     */
    private String formatHMTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] strings = time.split(":");
            if (strings.length >= 3) {
                time = strings[0] + ":" + strings[1];
            }
        } else {
            return "";
        }
        return time;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the anchor is set and the panel is moved to ANCHORED after 50 ms, through
        // a Handler bound to the calling thread's looper. Returning to the fragment therefore
        // reopens the panel at the anchor.
        new Handler().postDelayed(() -> {
            mLayout.setAnchorPoint(popUpPercent);
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }, 50);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press. The fragment is not popped here; the slide
        // listener removes it once the collapse reaches offset 0.
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        return true;
    }

    public EbikeStore getEbikeStore() {
        // Returns the store last passed to setEbikeStore, or null if none was set.
        return ebikeStore;
    }

    public void setEbikeStore(EbikeStore ebikeStore) {
        this.ebikeStore = ebikeStore;
    }
}
