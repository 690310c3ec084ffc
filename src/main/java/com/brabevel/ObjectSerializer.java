/*
 * Turns Serializable objects into Base64 text with Java serialization, and back again, so that
 * PrefsStore can keep objects in string preferences. Both directions hide failures: deserialize
 * returns null for null, empty or bad input, and serialize returns "" for objects that are not
 * Serializable or that hit an I/O error.
 */
package com.brabevel;

import android.util.Base64;

import com.brabevel.sdk.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    //把字符串转化为序列化对象
    public static Object deserialize(String str) {

        try {
            if (str == null || str.equals("")) {
                return null;
            }

            // Decodes with the same DEFAULT flags that serialize uses, so the line breaks added by
            // encoding are accepted.
            byte[] buf = Base64.decode(str.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(buf);
            ObjectInputStream ois = new ObjectInputStream(bis);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }
    //把序列化对象转化为字符串

    public static String serialize(Object obj) {

        String serialStr = "";
        if (obj instanceof Serializable) {


            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ObjectOutputStream os = new ObjectOutputStream(out);
                os.writeObject(obj);

                serialStr = new String(Base64.encode(out.toByteArray(), Base64.DEFAULT));
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            LogUtil.e("the object must implement Serializble");
        }
        return serialStr;

    }


}
