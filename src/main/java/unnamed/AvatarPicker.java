/*
 * Lets the user pick or capture a new avatar, crop it and upload it. showPicker stores the context
 * and opens an ImageSourceDialog. Results then come back through onActivityResult: code 1000 or
 * 1003 leads to startCrop, and 1002 is the crop output. startCrop uses the installed crop tools:
 * with none it copies the image unchanged, with one it launches that tool, and with several it
 * offers a chooser. The final image always lands at cropOutputPath, and upload sends it with a
 * signed request; AvatarUploadCallback reports the result to updateListener. The instance fields
 * context and captureUri carry state between these steps, so showPicker must run first.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class AvatarPicker {
    /**
     * Path of the final image that upload sends, read from AppStorage when the class loads. Both
     * the copy made when no crop tool exists and saveBitmap write here.
     */
    public static final String cropOutputPath;

    /**
     * Path handed to the crop tool in the "output" extra. A 1002 result without a "data" bitmap is
     * decoded from this file at 196 by 196.
     */
    private static String tempPhotoPath;
    private static AvatarPicker instance;

    private Context context;
    /**
     * URI of the picked or captured image. It is set by a 1003 result or by setCaptureUri, read by
     * startCrop, and deleted and cleared by CropCancelListener.
     */
    private Uri captureUri;
    private ImageSourceDialog pickerDialog;

    AvatarUpdateListener updateListener = null;

    LoadingDialog loadingDialog = null;

    private UploadHeadPicRequest uploadRequest = null;

    private RequestExecutor requestExecutor = null;

    private HttpCallback uploadCallback = new AvatarUploadCallback(this);

    /**
     * Lazily creates one shared instance on the first call and returns that same instance on every
     * later call.
     */
    public static AvatarPicker getInstance() {
        if (instance == null) {
            instance = new AvatarPicker();
        }
        return instance;
    }

    /**
     * Static accessors let the listener classes reach this instance's private state; setCaptureUri
     * returns the value it stored.
     */
    public static Uri setCaptureUri(AvatarPicker picker, Uri uri) {
        picker.captureUri = uri;
        return uri;
    }

    public static Uri getCaptureUri(AvatarPicker picker) {
        return picker.captureUri;
    }

    public static Context getContext(AvatarPicker picker) {
        return picker.context;
    }

    /**
     * Any non-OK result is ignored. Code 1000 crops the current captureUri. Code 1003 first takes
     * the URI from the returned intent and does nothing if that intent is null. Code 1002 is the
     * crop tool's answer.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ErrorLogger.logInfo("Tag_App", "on ActivityResult data == null ? " + (data == null));

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                this.startCrop();
                break;

            case 1002:
                Bitmap photo = null;
                ErrorLogger.logInfo("Tag_App", "data == null ? " + (data == null));
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // A result with no extras decodes and uploads nothing.
                    if (extras != null) {
                        photo = extras.getParcelable("data");
                        ErrorLogger.logInfo("Tag_App", "photo == null ? " + (photo == null));
                        if (photo != null) {
                            handleBitmap(photo);
                        } else {
                            // Without a "data" bitmap, the crop output is read back from
                            // tempPhotoPath, the file named in the crop intent. If decoding
                            // returns null, nothing is uploaded.
                            Bitmap bm = AppUtils.decodeBitmap(
                                    tempPhotoPath, 196,
                                    196);
                            if (bm != null) {
                                handleBitmap(bm);
                            }
                        }
                    }
                }
                break;

            case 1003:
                if (data != null) {
                    this.captureUri = data.getData();
                    ErrorLogger.logInfo("Tag_App", "mImageCaptureUri " + captureUri);
                    this.startCrop();
                }
                break;
            default:
                break;
        }
    }

    public final void setUpdateListener(AvatarUpdateListener listener) {
        this.updateListener = listener;
    }

    /**
     * Finds the activities that handle the crop action for images and takes one of three paths by
     * their count: none, exactly one, or several.
     */
    private void startCrop() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> apps = this.context.getPackageManager().queryIntentActivities(intent, 0);
        int size = apps.size();
        ArrayList<MenuItem2> menuItems = new ArrayList<>(size);
        if (size == 0) {
            // No crop tool installed: copy the picked image as it is
            ContentResolver mContentResolver = context.getContentResolver();
            // The copy goes to cropOutputPath in 512-byte chunks, and handleBitmap(null) then
            // uploads that file as it is. Any exception is printed and nothing is uploaded.
            try {
                InputStream in = mContentResolver.openInputStream(this.captureUri);

                FileOutputStream mPhotoOutputStream = new FileOutputStream(cropOutputPath);
                byte[] buffer = new byte[512];
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    mPhotoOutputStream.write(buffer, 0, len);
                }
                mPhotoOutputStream.flush();
                mPhotoOutputStream.close();
                in.close();
                this.handleBitmap(null);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            return;
        }
        // Requests a square 1:1 crop at 196 by 196, scaled up if needed. The result is written to
        // tempPhotoPath instead of being returned in the intent, which is what the 1002 branch
        // falls back on.
        intent.setData(captureUri);
        intent.putExtra("outputX", 196);
        intent.putExtra("outputY", 196);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("output", Uri.fromFile(new File(tempPhotoPath)));
        intent.putExtra("return-data", false);

        // A single tool is launched directly by its component. The stored context must be an
        // Activity for the cast to succeed.
        if (size == 1) {
            Intent i = new Intent(intent);
            ResolveInfo res = apps.get(0);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            ((Activity) this.context).startActivityForResult(i, 1002);
        } else {
            // Each tool gets its own copy of the crop intent, pinned to its component.
            // CropToolClickListener starts the chosen copy with code 1002, and CropCancelListener
            // deletes captureUri if the chooser is cancelled.
            for (ResolveInfo app : apps) {
                MenuItem2 item = new MenuItem2();
                item.title = context.getPackageManager().getApplicationLabel(
                        app.activityInfo.applicationInfo);
                item.icon = context.getPackageManager().getApplicationIcon(
                        app.activityInfo.applicationInfo);
                item.intent = new Intent(intent);
                item.intent.setComponent(new ComponentName(app.activityInfo.packageName,
                        app.activityInfo.name));
                menuItems.add(item);
            }

            MenuAdapter adapter = new MenuAdapter(context.getApplicationContext(), menuItems);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle("\u9009\u62e9\u88c1\u526a\u5de5\u5177");
            builder.setAdapter(adapter, new CropToolClickListener(this, menuItems));
            builder.setOnCancelListener(new CropCancelListener(this));
            builder.create().show();
        }
    }

    /**
     * A null bitmap means the file is already at cropOutputPath. A non-null bitmap is saved there
     * as JPEG, recycled and then uploaded, so callers must not use it afterwards. If saving fails,
     * nothing is uploaded.
     */
    private void handleBitmap(Bitmap mbitmap) {
        if (mbitmap == null) {
            upload();
        } else if (AvatarPicker.saveBitmap(mbitmap)) {
            mbitmap.recycle();
            upload();
        } else {
            if (this.updateListener != null) {
                AvatarUpdateListener localImageUpdateListener = this.updateListener;
            }
        }
    }

    /**
     * Writes JPEG at quality 100 to cropOutputPath. Returns true only if no exception occurred;
     * exceptions are swallowed and reported as false.
     */
    private static boolean saveBitmap(Bitmap bitmap) {
        boolean flag = false;
        try {
            FileOutputStream mPhotoOutputStream = new FileOutputStream(cropOutputPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, mPhotoOutputStream);
            mPhotoOutputStream.close();
            flag = true;
        } catch (Exception localIOException) {
        }
        return flag;
    }

    /**
     * Each call builds a new executor and request. It needs a current user in UserSession to
     * supply the fans id.
     */
    private void upload() {

        if (this.updateListener != null) {
            AvatarUpdateListener localImageUpdateListener = this.updateListener;
        }
        ErrorLogger.logInfo("Tag_App", " doUpLoad------------ ");

        requestExecutor = new RequestExecutor(uploadCallback);
        uploadRequest = new UploadHeadPicRequest(UserSession.getCurrentUser().getFansid(),
                cropOutputPath);

        {
            RequestExecutor task = this.requestExecutor;
            {
                UploadHeadPicRequest request = uploadRequest;

                {
                    UploadHeadPicRequest request3 = this.uploadRequest;
                    // The parameter list is cleared first, so repeated uploads do not pile up
                    // entries. It is then filled in order: the fans id, a validatecode (the
                    // AppUtils.digest of the fans id followed by AppConstants.keyOne), and the
                    // picture.
                    request3.params.clear();
                    request3.params.add(request3.fansIdParam);
                    StringBuffer sb = new StringBuffer();
                    sb.append(request3.fansIdParam.value).append(
                            AppConstants.keyOne);
                    request3.params.add(new RequestParam("validatecode", AppUtils.digest(sb.toString()), ParamType.Param));
                    request3.params.add(request3.pictureParam);
                    request = request3;
                }
                task.executeUpload(request, request.params);
            }
        }

        // The loading dialog is shown after the upload starts; AvatarUploadCallback dismisses it
        // on success, failure or finish.
        this.loadingDialog = AppUtils.showLoading(context, loadingDialog);
    }

    /**
     * The context stored here is used by every later step: the crop lookup, startActivityForResult
     * and the dialogs. A picker dialog still showing from an earlier call is dismissed before a
     * new one is created.
     */
    public final void showPicker(Context context) {
        this.context = context;

        if (this.pickerDialog != null && this.pickerDialog.isShowing()) {
            this.pickerDialog.dismiss();
            this.pickerDialog = null;
        }

        this.pickerDialog = new ImageSourceDialog(this.context);
        this.pickerDialog.setListener(new ImagePickerHelper(this));
        this.pickerDialog.show();
    }

    static {
        // Both paths are read once, when the class loads.
        cropOutputPath = AppStorage.getInstance()
                .getMyPhotoPath();
        tempPhotoPath = AppStorage.getInstance()
                .getMyTempPhotoPath();
    }
}
