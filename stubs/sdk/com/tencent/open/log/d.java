/*
 * Stand-in for part of the QQ SDK's own log (obfuscated class com.tencent.open.log.d), which no
 * package registry serves: the level check (d.a) and the external storage, with its free space,
 * when it is mounted (d.b, d.c).
 */
package com.tencent.open.log;

import android.os.Environment;

import java.io.File;

public class d {
	public static final class a {
		public static boolean a(int levels, int logLevel) {
			return (levels & logLevel) == logLevel;
		}
	}

	public static final class b {
		/**
		 * Null unless external storage is mounted.
		 */
		public static c b() {
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				return null;
			}
			return new c(Environment.getExternalStorageDirectory());
		}
	}

	public static final class c {
		private final File root;

		c(File root) {
			this.root = root;
		}

		/**
		 * Free bytes.
		 */
		public long c() {
			return root.getUsableSpace();
		}
	}
}
