/*
 * Reads debug flags once from a content provider at a fixed URI and serves them through a
 * process-wide singleton. The constructor queries the key, type and value columns, converts each
 * value by its type code through ValueResolver, and stores the results in a map that the boolean
 * accessors read. When the provider is absent or returns no rows, the map stays empty and every
 * flag reads false.
 */
package com.qm.calendar.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.tinker.lib.util.TinkerLog;

import java.util.HashMap;

public class DebugConfig {

	private static volatile DebugConfig instance;

	/**
	 * Double-checked locking on the volatile field. The Context is used only by the first call,
	 * and later arguments are ignored.
	 */
	public static DebugConfig getInstance(Context context) {
		if (instance == null) {
			synchronized (DebugConfig.class) {
				if (instance == null) {
					instance = new DebugConfig(context);
				}
			}
		}
		return instance;
	}

	static final class ValueResolver {
		/**
		 * Unparseable text, e.g. "abc" for TYPE_INTEGER, is logged and yields null, as does an
		 * unknown type. Boolean.valueOf returns false for anything except a case-insensitive
		 * "true".
		 */
		static Object parseValue(int type, String value) {
			Object ret = null;
			try {
				switch (type) {
				case ValueType.TYPE_BOOLEAN:
					ret = Boolean.valueOf(value);
					break;
				case ValueType.TYPE_INTEGER:
					ret = Integer.valueOf(value);
					break;
				case ValueType.TYPE_LONG:
					ret = Long.valueOf(value);
					break;
				case ValueType.TYPE_STRING:
					ret = value;
					break;
				case ValueType.TYPE_FLOAT:
					ret = Float.valueOf(value);
					break;
				case ValueType.TYPE_DOUBLE:
					ret = Double.valueOf(value);
					break;
				default:
					TinkerLog.e("DebugHelper.Resolver", "unknown type");
					break;
				}
			} catch (Exception e) {
				TinkerLog.printErrStackTrace("DebugHelper.Resolver", e, "");
			}
			return ret;
		}
	}

	protected final static class ValueType {
		protected final static int TYPE_BOOLEAN = 4;
		protected final static int TYPE_DOUBLE = 6;
		protected final static int TYPE_FLOAT = 5;
		protected final static int TYPE_INTEGER = 1;
		protected final static int TYPE_LONG = 2;
		protected final static int TYPE_STRING = 3;
	}

	private static final Uri configUri = Uri.parse("content://com.km.debug.contentprovider/config");

	private final HashMap<String, Object> values;

	private DebugConfig(Context context) {
		values = new HashMap<String, Object>();
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = resolver.query(configUri, new String[] { //
					"_id", "key", "type", "value" }, null, null, null);
		} catch (Exception e) {
			TinkerLog.e("DebugHelper", "Get contentProvider error", e);
		}

		// query may return null or throw; since the exception is caught and the cursor stays null,
		// both cases leave values empty.
		if (cursor == null) {
			TinkerLog.w("DebugHelper", "debugger not attached cursor == null");
			return;
		}

		if (cursor.getCount() <= 0) {
			TinkerLog.w("DebugHelper", "debugger not attached cursor size == 0");
			cursor.close();
			return;
		}

		TinkerLog.w("DebugHelper", "debugger attached");
		int columnIndexKey = cursor.getColumnIndex("key");
		int columnIndexType = cursor.getColumnIndex("type");
		int columnIndexValue = cursor.getColumnIndex("value");
		while (cursor.moveToNext()) {
			int type = cursor.getInt(columnIndexType);
			String value = cursor.getString(columnIndexValue);
			Object parsedValue = ValueResolver.parseValue(type, value);
			// A later row with the same key replaces the earlier value.
			this.values.put(cursor.getString(columnIndexKey), parsedValue);
		}
		cursor.close();
	}

	/**
	 * A missing key, a null value and a non-Boolean value all read as false.
	 */
	private Boolean getBoolean(String key) {
		Object object = values.get(key);
		if (object == null) {
			return false;
		} else if (object instanceof Boolean) {
			TinkerLog.d("DebugHelper", "getBoolean(): key=" + key + ", value=" + object.toString());
			return (Boolean) object;
		}
		return false;
	}

	public boolean isHotfixDebug() {
		return getBoolean("com.qm.app.hotfix.debug");
	}

	public boolean isLogDebug() {
		return getBoolean("com.qm.app.log.debug");
	}
}
