/*
 * Saves SharedPreferences edits with apply when the Editor class offers that method, which is
 * looked up once by reflection, and otherwise with commit.
 */
package unnamed;

import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EditorCompat {

	private static final Method applyMethod = findApplyMethod();

	private static Method findApplyMethod() {
		Method method = null;
		try {
			method = Editor.class.getMethod("apply");
		} catch (NoSuchMethodException e) {
			;
		}

		return method;
	}

	public static void applyEditor(Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				// The early return skips commit, so reaching the code below means apply is absent
				// or its invocation threw.
				return;
			}
		} catch (IllegalArgumentException e) {
			;
		} catch (IllegalAccessException e) {
			;
		} catch (InvocationTargetException e) {
			;
		}

		// apply不可用或调用失败时退回commit
		editor.commit();
	}
}
