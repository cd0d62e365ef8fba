/*
 * Requests and checks the camera and image-storage runtime permissions. Every method casts its
 * Context to Activity, so callers must pass an Activity. The storage methods branch on Android 13
 * (TIRAMISU): from that version on, both the read and the write variants use READ_MEDIA_IMAGES.
 * Below it they use READ_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE respectively. Each request
 * passes one of the codes below, which the activity's permission-result callback receives to tell
 * the requests apart.
 */
package app.image;

import android.content.pm.PackageManager;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    /**
     * The codes 501, 502 and 503 come back in the result callback. On Android 13 and up both
     * storage requests ask for the same permission, so only the code distinguishes them.
     */
    public static int cameraRequestCode = 501;
    public static int readStorageRequestCode = 502;
    public static int writeStorageRequestCode = 503;

    public static void requestCameraPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{
                        "android.permission.CAMERA"
                },
                cameraRequestCode);
    }

    /**
     * The request is asynchronous, and the answer arrives with readStorageRequestCode. Checking
     * hasStoragePermission right after this call still gives the old state.
     */
    public static void requestStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            "android.permission.READ_MEDIA_IMAGES"
                    },
                    readStorageRequestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE"
                    },
                    readStorageRequestCode);
        }
    }

    public static void requestWriteStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            "android.permission.READ_MEDIA_IMAGES"
                    },
                    writeStorageRequestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    },
                    writeStorageRequestCode);
        }
    }

    public static boolean hasCameraPermission(Context context) {
        boolean hasPermission = true;
        // Any result other than granted, such as denied, returns false.
        if (ContextCompat.checkSelfPermission((Activity) context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
        }
        return hasPermission;
    }

    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasPermission = true;
            if (ContextCompat.checkSelfPermission((Activity) context,
                    "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
            return hasPermission;
        } else {
            boolean hasPermission = true;
            if (ContextCompat.checkSelfPermission((Activity) context,
                    "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
            return hasPermission;
        }
    }

    /**
     * Mirrors requestWriteStoragePermission, so on Android 13 and up it checks READ_MEDIA_IMAGES
     * and returns the same result as hasStoragePermission.
     */
    public static boolean hasWriteStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasPermission = true;
            if (ContextCompat.checkSelfPermission((Activity) context,
                    "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
            return hasPermission;
        } else {
            boolean hasPermission = true;
            if (ContextCompat.checkSelfPermission((Activity) context,
                    "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
            return hasPermission;
        }
    }
}
