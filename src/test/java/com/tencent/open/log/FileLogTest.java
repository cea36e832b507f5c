/*
 * Logs one line through the QQ SDK's file log, finds the writer thread by the name c.g, calls
 * f.b() and waits up to five seconds for that thread to end, then reads every file under f.c() and
 * expects the line there.
 */
package com.tencent.open.log;

import static org.junit.Assert.assertTrue;

import com.tencent.open.utils.Global;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The QQ SDK's file log: lines still buffered when it shuts down reach the file. */
@RunWith(RobolectricTestRunner.class)
public class FileLogTest {

	@Test
	public void shutdownWritesTheBufferedLines() throws Exception {
		// Without a context, Global.getFilesDir gives null.
		Global.setContext(RuntimeEnvironment.getApplication());
		f.c("FileLogTest", "the last line");
		Thread writer = null;
		// The search comes after the first log call, so a writer started by that call can be
		// found.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (c.g.equals(thread.getName())) {
				writer = thread;
			}
		}
		f.b();
		writer.join(5000);
		StringBuilder text = new StringBuilder();
		for (File file : f.c().listFiles()) {
			text.append(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		}
		assertTrue(text.toString(), text.toString().contains("the last line"));
	}
}
