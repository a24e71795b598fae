/*
 * Collects up to three ID-card photos (slots 1 front, 2 back, 3 hand-held), crops each to a square
 * of at most 480 by 480 pixels and uploads them for real-name verification. A take method asks for
 * camera and storage permission and, in RkPermission's callback, records its slot in cameraImgUri
 * and opens PhotoPicker. onActivityResult passes the chosen path to beginCrop, which points
 * cameraImgUri at a new cache file, and the crop result reaches handleCrop, which shows the image
 * and keeps that slot's file. cameraImgUri links these steps, so one photo is in progress at a
 * time; onSaveInstanceState and onCreate carry it over recreation.
 */
package com.fennonor.car.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.resp.ErrorResp;
import com.soundcloud.android.crop.Crop;
import com.fennonor.car.R;
import com.fennonor.car.content.CameraImgUri;
import com.fennonor.car.permission.ObtainPermissionCallback;
import com.fennonor.car.permission.RkPermission;
import com.fennonor.car.utils.ToastUtil;
import com.fennonor.car.widgets.StepView;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;//返回操作栏
    @BindView(R.id.stepView)
    StepView stepView;
    //第一张图片
    @BindView(R.id.idImage)
    ImageView idImage;
    @BindView(R.id.takePicNote)
    TextView takePicNote;//拍照提示
    //第二张图片
    @BindView(R.id.idBackImage)
    ImageView idBackImage;
    @BindView(R.id.takeBackPicNote)
    TextView takeBackPicNote;//拍照提示
    //第三张图片
    @BindView(R.id.idHandImage)
    ImageView idHandImage;
    @BindView(R.id.takeHandPicNote)
    TextView takeHandPicNote;//拍照提示
    //照片文件
    private File idFrontImgFile;
    private File idBackImgFile;
    private File idHandImgFile;
    private CameraImgUri cameraImgUri;//相机拍照所保存的临时图片uri及类型

    private int enterModel;  //1-注册过程中添加
    private static final int REQUEST_CODE_CAMERA = 115;
    public static final int REAL_NAME_REQUEST_CODE = 122;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);

        initToolbar(toolbar);
        if (getIntent() != null){
            enterModel = getIntent().getIntExtra("ENTEN_MODEL", 0);
        }
        // A missing extra leaves enterModel at 0, which hides the step view; a value of 1 shows
        // step 1 of 3.
        if (enterModel == 1){
            stepView.setStepCounts(3);
            stepView.showStep(1);
            stepView.setVisibility(View.VISIBLE);
        }else{
            stepView.setVisibility(View.GONE);
        }
        cameraImgUri = new CameraImgUri();
        if (savedInstanceState != null) {
            // The screen was recreated while the picker or crop screen was open: the photos taken
            // come back through handleCrop, then the slot and file of the crop under way.
            File[] files = (File[]) savedInstanceState.getSerializable("idImgFiles");
            // Index type-1 maps the saved array back to its slot: index 0 is slot 1 (front), 1 is
            // slot 2 (back) and 2 is slot 3 (hand-held). Each non-null file is replayed with
            // RESULT_OK and an empty Intent, which redisplays it and refills its field.
            for (int type = 1; type <= files.length; type++) {
                if (files[type - 1] != null) {
                    cameraImgUri.initCameraType(type);
                    cameraImgUri.setFile(files[type - 1]);
                    cameraImgUri.setUri(Uri.fromFile(files[type - 1]));
                    handleCrop(RESULT_OK, new Intent());
                }
            }
            // Done after the loop, which overwrote cameraImgUri for each replayed photo; this
            // restores the slot and target file of a crop that may still return, so its result
            // lands in the right slot. A null cropped file also gives a null uri.
            File croppedImgFile = (File) savedInstanceState.getSerializable("croppedImgFile");
            cameraImgUri.initCameraType(savedInstanceState.getInt("cameraType"));
            cameraImgUri.setFile(croppedImgFile);
            cameraImgUri.setUri(croppedImgFile != null ? Uri.fromFile(croppedImgFile) : null);
        }
        // A comeFrom extra of 1 swaps the toolbar's navigation icon for a close icon; otherwise
        // the icon is left unchanged here.
        if (getIntent().getIntExtra("comeFrom", 0) == 1){
            this.toolbar.setNavigationIcon(R.drawable.ic_close);
        }
    }

    /**
     * 拍摄身份证正面图片
     */
    public void takeIdPicture(View view){
        new RkPermission.Builder(this)
                .permissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                .noPermissionMsg(getString(R.string.permission_camera_refuse_tips))
                .rationaleMsg(getString(R.string.permission_camera_rationale_tips))
                .obtainPermissionCallback(new ObtainPermissionCallback() {
                    @Override
                    public void doWhatYouWant() {
                        // The slot is recorded before the picker opens because the picker's result
                        // carries only a file path; beginCrop and handleCrop take the slot from
                        // cameraImgUri.
                        cameraImgUri.initCameraType(1);
                        PhotoPicker.showDefault = true;
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .start(RealNameActivity.this);
                    }
                }).obtain();
    }

    /**
     * 拍摄身份证背面图片
     */
    public void takeIdBackPicture(View view){
        new RkPermission.Builder(this)
                .permissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                .noPermissionMsg(getString(R.string.permission_camera_refuse_tips))
                .rationaleMsg(getString(R.string.permission_camera_rationale_tips))
                .obtainPermissionCallback(new ObtainPermissionCallback() {
                    @Override
                    public void doWhatYouWant() {
                        // Same flow as takeIdPicture, for slot 2.
                        cameraImgUri.initCameraType(2);
                        PhotoPicker.showDefault = true;
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .start(RealNameActivity.this);
                    }
                }).obtain();
    }

    /**
     * 拍摄手持身份证正面图片
     */
    public void takeIdHandPicture(View view){
        new RkPermission.Builder(this)
                .permissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                .noPermissionMsg(getString(R.string.permission_camera_refuse_tips))
                .rationaleMsg(getString(R.string.permission_camera_rationale_tips))
                .obtainPermissionCallback(new ObtainPermissionCallback() {
                    @Override
                    public void doWhatYouWant() {
                        // Same flow, for slot 3.
                        cameraImgUri.initCameraType(3);
                        PhotoPicker.showDefault = true;
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .start(RealNameActivity.this);
                    }
                }).obtain();
    }

    /**
     * 提交实名认证信息
     */
    public void uploadIdPicture(View view){
        // Only the front and hand-held photos are required; the back file may be sent as null.
        if (idFrontImgFile == null){
            showAlertDialog("请按照拍照示例对身份证正面进行拍照");
            return;
        }
        if (idHandImgFile == null){
            showAlertDialog("请按照拍照示例对手持身份证正面进行拍照");
            return;
        }
        // The later subscribeOn(mainThread) runs the doOnSubscribe dialog on the main thread,
        // while the upload itself stays on the io scheduler.
        addSub(RKServices.getUserService().uploadIDCertification(this, idFrontImgFile, idBackImgFile, idHandImgFile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog("上传照片实名中");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the progress dialog and show the network error text.
                        cancelProgressDialog();
                        ToastUtil.showInfoToast(RealNameActivity.this, getString(R.string.net_exception), ToastUtil.Position.TOP);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        cancelProgressDialog();
                        // Only HTTP 200 counts as success; its dialog cannot be cancelled, so
                        // leaving goes through the confirm button, which also finishes the screen.
                        // Any other response is turned into an ErrorResp to show the server's
                        // message, falling back to net_exception.
                        if (response != null && response.code() == 200){
                            new AlertDialogWrapper.Builder(RealNameActivity.this)
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.please_note))
                                    .setMessage("身份证照片实名成功！")
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        }else if (response != null){
                            ErrorResp errorResp = new ErrorResp(response);
                            if (errorResp != null && errorResp.getError() != null){
                                ToastUtil.showInfoToast(RealNameActivity.this, errorResp.getError().getMsg(), ToastUtil.Position.TOP);
                            }else {
                                ToastUtil.showInfoToast(RealNameActivity.this, getString(R.string.net_exception), ToastUtil.Position.TOP);
                            }
                        }else {
                            ToastUtil.showInfoToast(RealNameActivity.this, getString(R.string.net_exception), ToastUtil.Position.TOP);
                        }
                    }
                }));
    }

    /**
     * 重新设置照片尺寸大小
     */
    private void beginCrop(Uri source) {
        //定义压缩图片名称和路径
        File croppedImgFile = new File(getCacheDir(), "cropped" + UUID.randomUUID().toString() + ".jpg");
        Uri destination = Uri.fromFile(croppedImgFile);
        // cameraImgUri now holds the destination rather than the source; handleCrop later reads
        // the shown image and kept file from it.
        cameraImgUri.setUri(destination);
        cameraImgUri.setFile(croppedImgFile);
        // The crop's result returns to onActivityResult under Crop.REQUEST_CROP.
        Crop.of(source, destination).withMaxSize(480, 480).asSquare().start(this);
    }

    /**
     * 处理压缩后的图片
     */
    private void handleCrop(int resultCode, Intent result) {
        // The slot type in cameraImgUri decides which view and field get the file; a type outside
        // 1 to 3 changes nothing.
        if (resultCode == RESULT_OK) {
            Crop.getOutput(result);
            if (cameraImgUri.getType() == 1){ //第一张拍照的图片
                takePicNote.setVisibility(View.GONE);
                idImage.setVisibility(View.VISIBLE);
                idImage.setImageURI(cameraImgUri.getUri());
                idFrontImgFile = cameraImgUri.getFile();
            }else if (cameraImgUri.getType() == 2){   //第二张拍照的图片
                takeBackPicNote.setVisibility(View.GONE);
                idBackImage.setVisibility(View.VISIBLE);
                idBackImage.setImageURI(cameraImgUri.getUri());
                idBackImgFile = cameraImgUri.getFile();
            }else if (cameraImgUri.getType() == 3){   //第三张拍照的图片
                takeHandPicNote.setVisibility(View.GONE);
                idHandImage.setVisibility(View.VISIBLE);
                idHandImage.setImageURI(cameraImgUri.getUri());
                idHandImgFile = cameraImgUri.getFile();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved for onCreate; the array must stay in front, back, hand-held order because onCreate
        // maps index type-1 to each slot.
        outState.putInt("cameraType", cameraImgUri.getType());
        outState.putSerializable("croppedImgFile", cameraImgUri.getFile());
        outState.putSerializable("idImgFiles", new File[]{idFrontImgFile, idBackImgFile, idHandImgFile});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoPicker.REQUEST_CODE){
            // Only the first selected path is used; a non-OK result, missing data, an empty list
            // or the path "default" starts no crop.
            if (resultCode == RESULT_OK && data != null) {
                List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photos != null && photos.size() > 0){
                    String sourcePath = photos.get(0);
                    if (!"default".equals(sourcePath)) {
                        beginCrop(Uri.fromFile(new File(sourcePath)));
                    }
                }

            }
        }else if (requestCode == Crop.REQUEST_CROP) {
            // Crop results, including errors and cancellations, go to handleCrop with their result
            // code.
            handleCrop(resultCode, data);
        }
    }
}
