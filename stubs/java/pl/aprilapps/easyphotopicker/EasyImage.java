// Stand-in for EasyImage 1.3.x (pl.aprilapps.easyphotopicker, not served): starts the camera (the
// photo goes to a file in the app's cache, shared through EasyImageFileProvider) or the gallery
// (ACTION_GET_CONTENT), and in handleActivityResult hands the picked image as a cache file to the
// callbacks. The camera file and the caller's type are kept in preferences so they survive the
// activity being recreated.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only camera and gallery picks exist in this stub, so handleActivityResult never reports
 * ImageSource.DOCUMENTS, unlike EasyImage, which also offers openDocuments.
 */
public class EasyImage {
    private static final int REQ_CAMERA = 0x3451;
    private static final int REQ_GALLERY = 0x3452;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO = "last_photo";
    private static final String KEY_TYPE = "type";
    private static final String FOLDER = "EasyImage";

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private EasyImage() {
    }

    public static void openCamera(Activity activity, int type) {
        activity.startActivityForResult(cameraIntent(activity, type), REQ_CAMERA);
    }

    public static void openCamera(Fragment fragment, int type) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), type), REQ_CAMERA);
    }

    public static void openGallery(Activity activity, int type) {
        activity.startActivityForResult(galleryIntent(activity, type), REQ_GALLERY);
    }

    public static void openGallery(Fragment fragment, int type) {
        fragment.startActivityForResult(galleryIntent(fragment.requireContext(), type), REQ_GALLERY);
    }

    /** The file made for a camera shot that was cancelled, or null. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
            Callbacks callbacks) {
        if (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) {
            return;
        }
        ImageSource source = requestCode == REQ_CAMERA ? ImageSource.CAMERA : ImageSource.GALLERY;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File picked;
            if (source == ImageSource.CAMERA) {
                String path = prefs.getString(KEY_PHOTO, null);
                picked = path == null ? null : new File(path);
                if (picked == null || !picked.exists() || picked.length() == 0) {
                    throw new IOException("The camera gave no photo");
                }
                prefs.edit().remove(KEY_PHOTO).apply();
            } else {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    throw new IOException("The gallery gave no image");
                }
                picked = copyToCache(activity, uri);
            }
            callbacks.onImagePicked(picked, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static Intent cameraIntent(Context context, int type) {
        File photo = newCacheFile(context);
        prefs(context).edit().putInt(KEY_TYPE, type).putString(KEY_PHOTO, photo.getAbsolutePath()).apply();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".easyphotopicker.fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static Intent galleryIntent(Context context, int type) {
        prefs(context).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File file = newCacheFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static File newCacheFile(Context context) {
        File dir = new File(context.getCacheDir(), FOLDER);
        dir.mkdirs();
        return new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
