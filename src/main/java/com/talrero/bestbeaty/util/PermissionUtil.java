package com.talrero.bestbeaty.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that are not granted yet and calls onGranted once all of them are.
 * All-files access is not a runtime permission: it is asked for on the system's settings screen.
 */
public class PermissionUtil {
    private static int requestCount;

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermission(final ComponentActivity activity, final PermissionCallback callback,
                                         final String... permissions) {
        List<String> missing = new ArrayList<>();
        boolean needStorageManager = false;
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                needStorageManager = !isStorageManager();
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]),
                    result -> {
                        // an interrupted request answers with no results: nothing was granted
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            requestPermission(activity, callback, permissions);
                        }
                    });
        } else if (needStorageManager) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            launch(activity, new ActivityResultContracts.StartActivityForResult(), intent, result -> {
                if (isStorageManager()) {
                    callback.onGranted();
                }
            });
        } else {
            callback.onGranted();
        }
    }

    /** Whether the app may manage all files of the external storage that it saves pictures in. */
    private static boolean isStorageManager() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    /** Registers a one-time request on the activity's result registry and starts it. */
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      final ActivityResultCallback<O> callback) {
        final List<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("permission" + requestCount++, contract,
                result -> {
                    launcher.get(0).unregister();
                    callback.onActivityResult(result);
                }));
        launcher.get(0).launch(input);
    }
}
