/*
 * Reads a text file from the app's assets into one string, or returns null when the asset cannot
 * be opened or read. getConfigure first checks that the asset exists by opening and closing it
 * once, then opens it again to read it.
 */
package com.ixnofen.sdk.helper;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetHelper {
    public static String getConfigure(Context context, String fileName) {
        if (!isAssertFileExists(context, fileName)) {
            return null;
        }
        InputStreamReader in = null;
        BufferedReader reader = null;
        try {
            in = new InputStreamReader(context.getAssets().open(fileName));
            reader = new BufferedReader(in);
            String line;
            StringBuilder result = new StringBuilder();
            // readLine strips line terminators, so lines are joined with nothing between them: an
            // asset holding "a", a newline, then "b" yields "ab".
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception in the try block was caught and printed.
        return null;
    }

    public static boolean isAssertFileExists(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            if (in != null) {
                in.close();
                return true;
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
