package com.veldenix.TGVVeldenix.backend.database.legacy.utilities;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers of the legacy database: string arrays kept in one text column, and images kept
 * in the app's private storage.
 */
public class CommonUtilities {

    private static final String IMAGE_DIRECTORY = "images";

    /**
     * Writes the array as a JSON array; unserializeString reads it back. A null array gives "null".
     */
    public static String serializeStringArray(String[] array) {
        return new Gson().toJson(array);
    }

    /**
     * Reads a value written by serializeStringArray. Null, or the text "null", gives null.
     */
    public static String[] unserializeString(String value) {
        return new Gson().fromJson(value, String[].class);
    }

    public static File getInternalImagePathStorage(Context context) {
        return context.getDir(IMAGE_DIRECTORY, Context.MODE_PRIVATE);
    }

    /**
     * Saves the bitmap as a PNG file named fileName in directory. A failed write is logged and
     * leaves no usable file.
     */
    public static void saveImageToInternalImagePathStorage(File directory, String fileName, Bitmap bitmap) {
        FileOutputStream outputStream = null;
        File file = new File(directory, fileName);
        boolean saved = false;
        try {
            outputStream = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Could not write image " + fileName);
            }
            saved = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!saved) {
                    file.delete();
                }
            }
        }
    }
}
