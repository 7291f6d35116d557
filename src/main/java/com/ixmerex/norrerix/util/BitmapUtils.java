package com.ixmerex.norrerix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * Re-encodes the image at path as JPEG, lowering the quality until it fits in maxBytes, into
     * path + ".jpg". Returns the original file when the image can't be read or written.
     */
    public static File compressImage(String path, int maxBytes) {
        File src = new File(path);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return src;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.size() > maxBytes && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        File out = new File(path + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bos.writeTo(fos);
        } catch (Exception e) {
            return src;
        }
        return out;
    }
}
