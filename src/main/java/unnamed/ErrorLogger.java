/*
 * Appends timestamped error entries to errors/error.log under a logs directory on external storage
 * named after the application's package. The path fields call the application's getInstance during
 * class loading, so that instance must exist first. Static entry points make sure the singleton
 * exists and then call its writeToFile, which creates the folder and file as needed and appends;
 * logInfo and flushException only create the instance.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import com.telnonor.application.WoFansApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

/**
 * 错误消息类，支持历史数据写入
 * 
 */
public class ErrorLogger {

    /** 默认日志存储根路径 */
    private static String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
            + WoFansApplication.getInstance().getPackageName() + "/logs/";
    /** 默认的错误日志存储目录 */
    private static String errorDir = logDir + "errors/";
    /** 缓存区大小 */
    private static int bufferSize = 512;
    /**
     * Created by getInstance with double-checked locking, and the static methods read this field
     * directly after calling getInstance.
     */
    private static ErrorLogger instance = null;
    /** 标识是否启用 */
    private boolean enabled = false;
    /** 标识当前是否处于写入状态 */
    private boolean writing = false;
    /** 缓存区字符串 */
    private StringBuffer buffer = null;

    /**
     * 构造函数
     */
    public ErrorLogger() {
        this.buffer = new StringBuffer();
    }

    /**
     * 错误日志实例对象
     * 
     * @return 实例对象
     */
    public static ErrorLogger getInstance() {
        if (instance == null) {
            synchronized (ErrorLogger.class) {
                if (instance == null) {
                    instance = new ErrorLogger();
                }
            }
        }
        return instance;
    }

    /**
     * 记录日志错误
     * 
     * @param exception 异常对象
     */
    public static void logException(Exception exception) {
        exception.printStackTrace();
        // Called for its side effect, which guarantees that instance is set before the write
        // below.
        getInstance();
        StringBuffer entry = StringUtils.newBuffer(500).append(ErrorLogger.currentTimestamp()).append(": ");
        String trace;
        if (exception != null) {
            StringWriter writer = new StringWriter();
            exception.printStackTrace(new PrintWriter(writer));
            trace = writer.toString();
        } else {
            trace = "No Exception";
        }
        // Entries here take the form "yyyy-MM-dd HH:mm:ss: " followed by the trace, and unlike
        // logError no line break is appended.
        instance.writeToFile(entry.append(trace).toString(), false);
    }

    /**
     * 创建文件
     * 
     * @param filename 文件名
     * @throws IOException 异常
     */
    private static void createFile(String filename) throws IOException {
        OutputStream os = new FileOutputStream(filename);
        String temp = "";
        // Writing an empty array leaves a zero-length file, and the caller invokes this only when
        // the file does not exist yet.
        os.write(temp.getBytes());
        os.flush();
        os.close();
    }

    /**
     * 记录日志错误
     * 
     * @param tag 标签
     * @param message 消息
     */
    public static void logError(String tag, String message) {
        // A null tag or message returns before anything reaches logcat or the file.
        if (tag == null || message == null) {
            return;
        }
        getInstance();
        Log.e(tag, message);
        // The line is "<timestamp> <tag>: <message>" ending in CRLF, and it is appended to the
        // file after the logcat output.
        instance.writeToFile(
                StringUtils.newBuffer().append(ErrorLogger.currentTimestamp()).append(" ").append(tag).append(": ")
                        .append(message).append("\r\n").toString(), false);
    }

    /**
     * 警告信息，只输出到logcat
     * 
     * @param format 格式串
     * @param args 参数
     */
    public static void warn(String format, Object... args) {
        Log.w("ErrorLogger", String.format(format, args));
    }

    /**
     * 将字符串缓冲区的内容写入到文件
     * 
     * @param buffer 字符串缓冲区
     * @param force 强制模式
     */
    private void writeToFile(String buffer, boolean force) {
        // Any failure, such as unwritable storage, is caught and printed, so the entry is dropped
        // and the caller never sees an error.
        try {
            File errorFolder = new File(errorDir);
            if (!errorFolder.exists()) {
                errorFolder.mkdirs();
            }
            String fname = errorDir + "error.log";
            File errorFileInfo = new File(fname);
            if (!errorFileInfo.exists()) {
                createFile(fname);
            }
            // The true flag opens the file in append mode, so earlier entries are kept.
            FileWriter writer = new FileWriter(fname, true);
            writer.write(buffer);
            writer.flush();
            writer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取日志文件路径
     * 
     * @return 日志文件路径
     */
    public static String getLogFilePath() {
        String fname = errorDir + "error.log";
        File errorFileInfo = new File(fname);
        if (!errorFileInfo.exists()) {
            // An empty string signals that no log file exists yet, so callers test for emptiness
            // rather than null.
            fname = "";
        }
        return fname;
    }

    /**
     * 仅确保日志实例已创建，异常不写入文件
     * 
     * @param exception 异常
     */
    public static void flushException(Exception exception) {
        getInstance();
    }

    /**
     * 仅确保日志实例已创建，消息不写入文件
     * 
     * @param tag 标签
     * @param message 消息
     */
    public static void logInfo(String tag, String message) {
        if (tag == null || message == null) {
            return;
        }

        ErrorLogger.getInstance();
    }

    /**
     * 清除日志文件
     */
    public static void clearLogFile() {
        String fname = errorDir + "error.log";
        File errorFileInfo = new File(fname);
        if (errorFileInfo.exists()) {
            errorFileInfo.delete();
        }
    }

    /**
     * 当前的时间戳
     * 
     * @return 时间字符串
     */
    private static String currentTimestamp() {
        // Creating a formatter on each call means no SimpleDateFormat, which is not thread-safe,
        // is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
