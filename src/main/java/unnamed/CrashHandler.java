/*
 * Uncaught-exception handler that writes the stack trace between begin and end markers to
 * ErrorLogger. It then runs the subclass's onCrash hook and finally passes the crash on to the
 * previous default handler.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 默认UnCaughtException处理类
 */
public abstract class CrashHandler implements
		Thread.UncaughtExceptionHandler {

	/**
	 * Captured when the handler is constructed, so it holds whatever default handler was installed
	 * before this object was made.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler = Thread
			.getDefaultUncaughtExceptionHandler();

	@Override
	public void uncaughtException(Thread t, Throwable exception) {
		StringBuffer exceptionStr = StringUtils.newBuffer(1000);
		exceptionStr.append("\r\n######Un Catched Exception begin######\r\n");
		String trace;
		if (exception != null) {
			StringWriter writer = new StringWriter();
			exception.printStackTrace(new PrintWriter(writer));
			trace = writer.toString();
		} else {
			trace = "No Exception";
		}
		exceptionStr.append(trace);
		exceptionStr.append("\r\n######Un Catched Exception end######\r\n");
		ErrorLogger.logError("UnCatchedException", exceptionStr.toString());
		
		onCrash();
		
		if(defaultHandler != null) {
			defaultHandler.uncaughtException(t, exception);
		}
	}
	
	/**
	 * 当未捕获异常发生时执行
	 */
	public abstract void onCrash();
}
