package com.galviza.zp_gadchirolipesaswqms.Activity;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * The files the camera writes its full-size photos into, for the site-visit form and the survey
 * step twos: each capture gets a new file of the app in the cache's camera folder, shared with the
 * camera app through the FileProvider declared in the manifest (res/xml/camera_paths.xml).
 */
public final class CameraFiles {

    private CameraFiles() {
    }

    public static File newFile(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "camera");
        dir.mkdirs();
        return File.createTempFile("IMG_", ".jpg", dir);
    }

    public static Uri uriFor(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
