/*
 * Runs HTTP POST requests on a shared pool of daemon threads and reports on the main thread
 * through HttpCallback. Each execute wraps the request in a Job that becomes the task's latest
 * job. onStart comes before the job is submitted, then one of onSuccess, onFailure or onCancel,
 * then onFinish. The job's done flag, touched only on the main thread, lets whichever of the
 * result post or a cancel arrives first win. The worker posts or uploads, parses through the
 * request, and caches successful cacheable bodies.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * 通讯任务: 在后台发送请求, 在主线程回调结果.
 * 同一个任务可以反复执行, 每次 execute 开始一个新的后台请求, cancel 取消最近一次的请求.
 */
public class RequestTask {

	/** 本地错误码: 网络连接失败 */
	public static final String CODE_NETWORK = "-1";
	/** 本地错误码: 服务器返回异常 */
	public static final String CODE_HTTP = "-2";
	/** 本地错误码: 返回数据无法解析 */
	public static final String CODE_PARSE = "-3";

	/**
	 * 指向本机替代服务器的设置 (如 "http://127.0.0.1:8089"); 设置后替换请求地址的协议, 主机和端口.
	 */
	public static final String SERVER_PROPERTY = "wofans.server";

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * A cached pool starts a thread per concurrent request and reuses idle ones; daemon threads
	 * don't keep the process alive.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "RequestTask");
			t.setDaemon(true);
			return t;
		}
	});

	private final HttpCallback callback;

	/**
	 * Tied to the main looper, so results always arrive on the main thread, whatever thread called
	 * execute.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** 最近一次执行的请求 */
	private Job job;

	public RequestTask(HttpCallback callback) {
		this.callback = callback;
	}

	/**
	 * 发送请求 (表单)
	 */
	public final void execute(Request request) {
		start(request, null);
	}

	/**
	 * 发送请求 (multipart), params 代替 buildParams(): Param 为字段, File 和 Pic 为上传的文件.
	 */
	public final void execute(Request request, List<RequestParam> params) {
		start(request, params);
	}

	/**
	 * 取消最近一次的请求: 不再回调成功或失败, 而是回调 onCancel 和 onFinish.
	 */
	public final void cancel(boolean mayInterruptIfRunning) {
		final Job current = job;
		if (current == null) {
			return;
		}
		// Cleared at once, so a second cancel of the same job returns early.
		job = null;
		runOnMain(new Runnable() {
			@Override
			public void run() {
				// A result already delivered wins, and a late cancel adds no onCancel.
				if (current.done) {
					return;
				}
				current.done = true;
				if (current.future != null) {
					// Interrupts the worker if it is running; whatever it posts afterwards finds
					// done set and is dropped.
					current.future.cancel(true);
				}
				callback.onCancel();
				callback.onFinish();
			}
		});
	}

	private void start(final Request request, final List<RequestParam> params) {
		final Job newJob = new Job(request, params);
		// Set before anything runs, so a cancel right after execute targets this job.
		job = newJob;
		runOnMain(new Runnable() {
			@Override
			public void run() {
				if (newJob.done) {
					return;
				}
				callback.onStart();
				// Checked again because onStart may call cancel, which on the main thread marks
				// the job done at once; then nothing is submitted.
				if (!newJob.done) {
					newJob.future = executor.submit(newJob);
				}
			}
		});
	}

	private void runOnMain(Runnable r) {
		// On the main thread the runnable runs at once, so callbacks can fire inside execute or
		// cancel; from other threads it is queued.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			handler.post(r);
		}
	}

	/**
	 * 请求和网页地址: 设置了替代服务器时换掉协议, 主机和端口.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (StringUtils.isBlank(server)) {
			return url;
		}
		server = server.trim();
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		int hostStart = url.indexOf("://");
		// The path starts at the first slash after the scheme, or at the first slash anywhere if
		// there is no scheme; a url with no path leaves only the server.
		int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
		return server + (pathStart < 0 ? "" : url.substring(pathStart));
	}

	/**
	 * 一次请求
	 */
	private final class Job implements Runnable {
		final Request request;
		final List<RequestParam> params;
		Future<?> future;
		/** 已回调结果或已取消 (只在主线程读写) */
		boolean done = false;

		Job(Request request, List<RequestParam> params) {
			this.request = request;
			this.params = params;
		}

		@Override
		public void run() {
			BaseResult result = null;
			String code = null;
			String msg = null;
			try {
				String url = request.getUrl();
				// Called for uploads too, where its string is used only in the cache key.
				String body = request.buildParams();
				ByteArrayOutputStream data = params == null ? post(url, body) : upload(url, params);
				try {
					// Any exception while parsing, like a null result, counts as a parse failure.
					result = request.getRequest().parse(data);
				} catch (Exception e) {
					result = null;
				}
				if (result == null) {
					code = CODE_PARSE;
					msg = "数据解析失败，请稍后再试";
				} else if (result.requestSuccess()) {
					if (request.isCacheable()) {
						// The raw response bytes are cached, under a name made from url plus body.
						ResultCache.getInstance().saveFile(AppUtils.toFileName(url + body), data);
					}
				} else {
					// A failure without a result code is reported as CODE_PARSE, so onFailure
					// always gets a code.
					code = result.getResultcode() == null ? CODE_PARSE : result.getResultcode();
					msg = result.getResultmsg();
				}
			} catch (HttpStatusException e) {
				code = CODE_HTTP;
				msg = "服务器繁忙，请稍后再试";
			} catch (Exception e) {
				code = CODE_NETWORK;
				msg = "网络连接失败，请检查网络设置";
			}
			final BaseResult success = code == null ? result : null;
			final String failCode = code;
			final String failMsg = msg;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (done) {
						return;
					}
					done = true;
					// Clears the task's job only if no newer execute has replaced it, so the newer
					// one can still be cancelled.
					if (job == Job.this) {
						job = null;
					}
					if (success != null) {
						callback.onSuccess(success);
					} else {
						callback.onFailure(failCode, failMsg);
					}
					callback.onFinish();
				}
			});
		}
	}

	/**
	 * 表单方式 POST
	 */
	private static ByteArrayOutputStream post(String url, String body) throws IOException {
		HttpURLConnection conn = open(url);
		try {
			byte[] bytes = (body == null ? "" : body).getBytes("utf-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.setFixedLengthStreamingMode(bytes.length);
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.flush();
			out.close();
			return read(conn);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * multipart/form-data 方式 POST
	 */
	private static ByteArrayOutputStream upload(String url, List<RequestParam> params) throws IOException {
		String boundary = "----WoFansBoundary" + System.currentTimeMillis();
		HttpURLConnection conn = open(url);
		try {
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			conn.setChunkedStreamingMode(8192);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			for (RequestParam param : params) {
				// null becomes empty; as a file path that can't be opened, and the request ends as
				// CODE_NETWORK.
				String value = param.value == null ? "" : param.value;
				out.write(("--" + boundary + "\r\n").getBytes("utf-8"));
				if (param.type == ParamType.Param) {
					out.write(("Content-Disposition: form-data; name=\"" + param.name + "\"\r\n\r\n")
							.getBytes("utf-8"));
					out.write(value.getBytes("utf-8"));
				} else {
					File file = new File(value);
					// Pic parts are declared image/jpeg whatever the file holds; File parts are
					// generic binary.
					String type = param.type == ParamType.Pic ? "image/jpeg" : "application/octet-stream";
					out.write(("Content-Disposition: form-data; name=\"" + param.name + "\"; filename=\""
							+ file.getName() + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes("utf-8"));
					InputStream in = new FileInputStream(file);
					try {
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) != -1) {
							out.write(buffer, 0, n);
						}
					} finally {
						in.close();
					}
				}
				out.write("\r\n".getBytes("utf-8"));
			}
			out.write(("--" + boundary + "--\r\n").getBytes("utf-8"));
			out.flush();
			out.close();
			return read(conn);
		} finally {
			conn.disconnect();
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(READ_TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setUseCaches(false);
		return conn;
	}

	private static ByteArrayOutputStream read(HttpURLConnection conn) throws IOException {
		// Any status but 200, including other 2xx codes, throws and so maps to CODE_HTTP.
		int status = conn.getResponseCode();
		if (status != HttpURLConnection.HTTP_OK) {
			throw new HttpStatusException(status);
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				data.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return data;
	}

	/**
	 * 服务器返回的状态码不是 200
	 */
	private static final class HttpStatusException extends IOException {
		private static final long serialVersionUID = 1L;

		HttpStatusException(int status) {
			super("HTTP " + status);
		}
	}
}
