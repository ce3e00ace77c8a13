// Stand-in for the photo picker library's contract: picks through the system picker and hands back a file path.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        requestCode = input.getRequestCode();
        return new Intent(Intent.ACTION_PICK).setType(input.getType());
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
            return failed();
        }
        Uri uri = intent.getData();
        if ("file".equals(uri.getScheme())) {
            return picked(uri.getPath());
        }
        try {
            return picked(copyToCache(uri));
        } catch (IOException e) {
            return failed();
        }
    }

    private String copyToCache(Uri uri) throws IOException {
        File file = File.createTempFile("picked", null, context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private PickerMediaResult picked(String path) {
        return new PickerMediaResult(true, requestCode, Collections.singletonList(new MediaModel(path)));
    }

    private PickerMediaResult failed() {
        return new PickerMediaResult(false, requestCode, Collections.<MediaModel>emptyList());
    }
}
