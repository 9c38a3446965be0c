/*
 * Stores one boolean flag in SharedPreferences under the key "pausePostFlag", using the load and
 * write hooks of SharedPrefValue and reading false when nothing is stored.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * 用于标记是否处于上传暂停状态
 */
public class PausePostFlag extends SharedPrefValue<Boolean> {

	public PausePostFlag(Future<SharedPreferences> sharedPreferences) {
		super(sharedPreferences, "pausePostFlag");
	}

	@Override
	protected void load(SharedPreferences sharedPreferences) {
		value = sharedPreferences.getBoolean(key, false);
	}

	@Override
	protected void write(SharedPreferences.Editor editor, Boolean aBoolean) {
		editor.putBoolean(key, aBoolean);
		// apply() writes asynchronously, so write returns before the value reaches disk.
		editor.apply();
	}
}
