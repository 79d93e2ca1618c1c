/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters and setters.
 * Each setter opens its own editor and commits at once, so each call is written before it returns
 * and separate puts are not grouped into one write. Each getter supplies a fixed default for a
 * missing key; getBooleanWithDefault lets the caller pick it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.syvetor.vipgift.StringDecoder;

public class PreferenceStore {

	private SharedPreferences prefs;

	public PreferenceStore(Context context, String name) {
		// MODE_PRIVATE keeps the file readable only by this app; instances built with the same
		// name share the same stored data.
		this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putString(String key, String value) {
		long startTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread, so a main-thread caller waits for the
		// disk write; its boolean result is dropped here. Per the Android API, a null value acts
		// like remove(key).
		editor.commit();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	public String getString(String key) {
		long startTime = System.currentTimeMillis();
		// A missing key yields "", so an absent key and a stored empty string look the same; use
		// contains to tell them apart.
		String value = prefs.getString(key, "");
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return value;
	}

	public void putBoolean(String key, boolean value) {
		long startTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	public boolean remove(String key) {
		long startTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		// Unlike the other setters, the commit outcome is returned, false when the write to
		// storage failed.
		boolean committed = editor.commit();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return committed;
	}

	public boolean getBoolean(String key) {
		long startTime = System.currentTimeMillis();
		// Missing keys read as false; reading a key stored under another type throws
		// ClassCastException, as with every getter here.
		boolean value = prefs.getBoolean(key, false);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return value;
	}

	public boolean getBooleanWithDefault(String key, boolean defaultValue) {
		long startTime = System.currentTimeMillis();
		boolean value = prefs.getBoolean(key, defaultValue);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return value;
	}

	public boolean contains (String key) {
		long startTime = System.currentTimeMillis();
		// True even when the stored value equals a getter's default, such as 0 or false.
		boolean contained = prefs.contains(key);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return contained;
	}

	public void putInt (String key, int value) {
		long startTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	public int getInt (String key) {
		long startTime = System.currentTimeMillis();
		// Defaults are 0 here, 0.0F in getFloat and 0L in getLong, so a stored zero cannot be told
		// from a missing key without contains.
		int value = prefs.getInt(key, 0);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return value;
	}

	public void putFloat (String key, float value) {
		long startTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat(key, value);
		editor.commit();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	public float getFloat (String key) {
		long startTime = System.currentTimeMillis();
		float value = prefs.getFloat(key, 0.0F);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return value;
	}

	public void putLong (String key, long value) {
		long startTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	public long getLong (String key) {
		long startTime = System.currentTimeMillis();
		long value = prefs.getLong(key, 0L);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1678874356923L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return value;
	}
}
