/*
 * Stand-in for part of the QQ SDK's own log (obfuscated class com.tencent.open.log.b), which no
 * package registry serves: a file tracer's settings. a() is the file to write now: a new part
 * starts once the current one has passed the size limit.
 */
package com.tencent.open.log;

import java.io.File;

public class b {
	private final File root;
	private final String threadName;
	private final int bufferSize;
	private final String fileName;
	private final int threadPriority;
	private final String suffix;
	private final long maxFileSize;
	private int part = 0;

	public b(File root, int level, String threadName, int bufferSize, String fileName, long keepPeriod,
			int threadPriority, String suffix, long maxFileSize) {
		this.root = root;
		this.threadName = threadName;
		this.bufferSize = bufferSize;
		this.fileName = fileName;
		this.threadPriority = threadPriority;
		this.suffix = suffix;
		this.maxFileSize = maxFileSize;
	}

	public File a() {
		root.mkdirs();
		File file = new File(root, fileName + "." + part + suffix);
		if (file.length() > maxFileSize) {
			part++;
			file = new File(root, fileName + "." + part + suffix);
		}
		return file;
	}

	public String c() {
		return threadName;
	}

	public int d() {
		return bufferSize;
	}

	public int f() {
		return threadPriority;
	}
}
