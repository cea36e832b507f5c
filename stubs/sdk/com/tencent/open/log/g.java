/*
 * Stand-in for part of the QQ SDK's own log (obfuscated class com.tencent.open.log.g), which no
 * package registry serves: the text buffer a file tracer fills and flushes.
 */
package com.tencent.open.log;

import java.io.IOException;
import java.io.Writer;

public class g {
	private final StringBuilder buffer = new StringBuilder();

	public synchronized void a(String line) {
		buffer.append(line);
	}

	/**
	 * The number of chars held.
	 */
	public synchronized int a() {
		return buffer.length();
	}

	/**
	 * Writes the held text through scratch; with no writer nothing is written.
	 */
	public synchronized void a(Writer writer, char[] scratch) throws IOException {
		if (writer == null) {
			return;
		}
		int length = buffer.length();
		for (int offset = 0; offset < length; offset += scratch.length) {
			int count = Math.min(scratch.length, length - offset);
			buffer.getChars(offset, offset + count, scratch, 0);
			writer.write(scratch, 0, count);
		}
		writer.flush();
	}

	public synchronized void b() {
		buffer.setLength(0);
	}
}
