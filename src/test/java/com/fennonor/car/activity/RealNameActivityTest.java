/*
 * Tests RealNameActivity, where the user picks, crops and uploads ID card photos. Each test starts
 * signed in as 10001 with camera and storage permissions granted and a 40 by 30 PNG in the public
 * Pictures directory. takePhoto follows one photo from the slot click through PhotoPickerActivity
 * and the crop intent back to the activity. The tests then check the dialogs and toasts after
 * upload, permission refusal, leaving mid-upload, and server or network errors. The dialog helpers
 * come from RealNameInfoActivityTest, and ShadowFileImageDecoder is installed as a shadow for
 * every test.
 */
package com.fennonor.car.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fennonor.car.R;
import com.fennonor.car.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import standin.server.ApiServer;

import static com.fennonor.car.activity.RealNameInfoActivityTest.confirm;
import static com.fennonor.car.activity.RealNameInfoActivityTest.dialogText;
import static com.fennonor.car.activity.RealNameInfoActivityTest.leaveOnceAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class RealNameActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final ApiServer server = new ApiServer();
    private ActivityController<RealNameActivity> controller;
    private RealNameActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn(context, server, "10001");
        // Permissions are granted up front so the slot clicks go straight to the picker. The
        // permission test denies the camera again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // This image becomes the picker's item 0, and its bytes are what takePhoto copies into the
        // crop output.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "id.png"));
        controller = Robolectric.buildActivity(RealNameActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Taps a photo slot, picks the photo in the picker and returns its square crop (or an empty
     * file), the screen recreated while the crop screen is open if asked.
     */
    private void takePhoto(int imageId, boolean empty, boolean recreate) throws Exception {
        ((View) activity.findViewById(imageId).getParent()).performClick();
        // Clicking the slot's parent starts the picker for a result. The picker is built from that
        // intent and its first item is clicked, and its result intent is handed back to the
        // activity.
        ShadowActivity.IntentForResult pickRequest = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickRequest.intent).setup().get();
        // The picker's list is the first child of its content view.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(pickRequest.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The activity then starts the crop. When recreate is set, the crop result is delivered to
        // the new instance, which checks that the pending crop survives recreation.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (recreate) {
            activity = controller.recreate().get();
        }
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the crop screen by writing the picked file's bytes, or nothing when empty
        // is set, to the EXTRA_OUTPUT file before returning OK.
        Files.write(new File(output.getPath()).toPath(), empty ? new byte[0] : Files.readAllBytes(new File(crop.getData().getPath()).toPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        assertEquals(View.VISIBLE, activity.findViewById(imageId).getVisibility());
    }

    @Test
    public void uploadRefusedWithoutFrontPhoto() throws Exception {
        // With no front photo, the upload is refused on the device with a dialog.
        activity.findViewById(R.id.uploadIdPicture).performClick();
        assertEquals("请按照拍照示例对身份证正面进行拍照", dialogText());
    }

    @Test
    public void pickerOpensOnlyOncePermissionsAreGranted() throws Exception {
        // The camera is denied, so the click goes through the RkPermission fragment. Its result
        // callback is then called by hand with request code 1, first denied and then granted; only
        // the granted answer opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        String[] asked = {Manifest.permission.CAMERA};
        View slot = (View) activity.findViewById(R.id.idImage).getParent();
        slot.performClick();
        android.app.Fragment request = activity.getFragmentManager().findFragmentByTag("RkPermission");
        request.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(context.getString(R.string.permission_camera_refuse_tips), dialogText());

        slot.performClick();
        activity.getFragmentManager().findFragmentByTag("RkPermission").onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PhotoPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void threePhotosPickedCroppedAndUploaded() throws Exception {
        takePhoto(R.id.idImage, false, false);
        takePhoto(R.id.idBackImage, false, false);
        // The third photo recreates the activity during the crop. The first photo still showing
        // afterwards proves that picked photos survive recreation.
        takePhoto(R.id.idHandImage, false, true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idImage).getVisibility());
        activity.findViewById(R.id.uploadIdPicture).performClick();
        assertEquals("身份证照片实名成功！", dialogText());
        // The server stored the uploaded front image under a .jpg name.
        assertTrue(server.state().find("accounts", "userId", "10001").get("obverseImage").getAsString().endsWith(".jpg"));
        // Confirming the success dialog finishes the activity.
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheUploadShowsNothingLater() throws Exception {
        takePhoto(R.id.idImage, false, false);
        takePhoto(R.id.idHandImage, false, false);
        // leaveOnceAsked gets the upload click, the certification path and the controller.
        // Afterwards the latest dialog must not be showing.
        leaveOnceAsked(server, () -> activity.findViewById(R.id.uploadIdPicture).performClick(),
                "/api-user/v3.1/users/certificationByIdNum", controller);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverAndNetworkErrorsShowTheirMessages() throws Exception {
        takePhoto(R.id.idImage, false, false);
        // An empty hand photo makes the server's empty-image message appear as a toast. After the
        // server is shut down, the same upload shows the network-error string instead.
        takePhoto(R.id.idHandImage, true, false);
        activity.findViewById(R.id.uploadIdPicture).performClick();
        TestSupport.idleUntil(() -> "上传的图片为空".equals(ShadowToast.getTextOfLatestToast()));
        server.shutdown();
        activity.findViewById(R.id.uploadIdPicture).performClick();
        TestSupport.idleUntil(() -> context.getString(R.string.net_exception).equals(ShadowToast.getTextOfLatestToast()));
    }
}
