/*
 * Looks up resource ids by type and name at runtime through Resources.getIdentifier in the app's
 * own package, so code can reach resources without a compiled R class. Each typed method, such as
 * drawable or string, goes through one private lookup that caches found ids in a static map.
 * getColor, getDrawable and getString then load the value when the id is non-zero.
 * getResourceDeclareStyleableIntArray reads a styleable array from the package's R class by
 * reflection instead.
 */
package com.ixnofen.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DynamicResource {
	private static final String TAG = "DynamicResource";
	/**
	 * Cache keyed "type_name", e.g. "drawable_icon", and filled only with non-zero ids.
	 */
	private static Map<String, Integer> idMap = new HashMap<String,Integer>();
	
	public static int anim(Context context, String name) {
		return getIdentifier(context, name, "anim");
	}

	public static int array(Context context, String name) {
		return getIdentifier(context, name, "array");
	}

	public static int attr(Context context, String name) {
		return getIdentifier(context, name, "attr");
	}

	public static int bool(Context context, String name) {
		return getIdentifier(context, name, "bool");
	}

	public static int color(Context context, String name) {
		return getIdentifier(context, name, "color");
	}

	public static int dimen(Context context, String name) {
		return getIdentifier(context, name, "dimen");
	}

	public static int drawable(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}
	
	public static int getColor(Context context, String name) {
		Resources res = context.getResources();
		
		int resId = color(context, name);
		// A missing color returns 0, the same value as a fully transparent color.
		if (resId != 0)
			return res.getColor(resId);
		
		return 0;
	}
	
	public static Drawable getDrawable(Context context, String name) {
		Resources res = context.getResources();
		
		int resId = drawable(context, name);
		if (resId != 0)
			return res.getDrawable(resId);
		
		return null;
	}

	private static int getIdentifier(Context context, String name,
			String defType) {
		// e.g. type "layout" and name "main" give the key "layout_main"; a cache hit skips
		// getIdentifier.
		String id = defType + "_" + name;
		Integer cached = idMap.get(id);
		if (cached != null)
			return cached;

		// Searches under context.getPackageName(), so the resources must be packaged under the
		// application's package.
		return getIdentifier(id, context.getResources().getIdentifier(name, defType, context.getPackageName()));
	}
	
	private static int getIdentifier(String id, int resId) {
		// A missing resource is logged and not cached, so each later call for it repeats both the
		// lookup and the log.
		if (resId == 0) {
			Log.e(TAG, "#* EE: resource " + id + " undefined.");
		} else if (resId != 0) {
			idMap.put(id, resId);
		}
		return resId;
	}
	
	public static final int[] getResourceDeclareStyleableIntArray(Context context, String name) {
		try {
	        // Loads the nested class by its binary name "<package>.R$styleable" and scans its
	        // public fields for the requested name; static fields are read with a null instance.
	        for (Field f : Class.forName(context.getPackageName() + ".R$styleable").getFields()) {
	          if (f.getName().equals(name)) {
	            return (int[])f.get(null);
	          }
	        }
	    } catch (Throwable t) {
	    	
	    }
		// Reached when the class or field is missing or reading it throws; every Throwable is
		// swallowed.
		return null;
	}

	public static String getString(Context context, String name) {
		Resources res = context.getResources();
		int resId = string(context, name);
		if (resId != 0)
			return res.getString(resId);

		return null;
	}

	public static int id(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int integer(Context context, String name) {
		return getIdentifier(context, name, "integer");
	}

	public static int interpolator(Context context, String name) {
		return getIdentifier(context, name, "interpolator");
	}

	public static int layout(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int mipmap(Context context, String name) {
		return getIdentifier(context, name, "mipmap");
	}

	public static int raw(Context context, String name) {
		return getIdentifier(context, name, "raw");
	}

	public static int string(Context context, String name) {
		return getIdentifier(context, name, "string");
	}

	public static int style(Context context, String name) {
		return getIdentifier(context, name, "style");
	}

	public static int xml(Context context, String name) {
		return getIdentifier(context, name, "xml");
	}

}
