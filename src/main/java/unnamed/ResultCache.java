/*
 * Stores request replies as private files in app storage and reads them back through each
 * request's own parse method. File names come from the request's URL joined with its parameter
 * string. One lazily created instance holds the application context taken from WoFansApplication.
 * saveFile writes bytes under a name the caller supplies, so a stored reply is found by loadResult
 * only if that name matches the one loadResult derives.
 */
package unnamed;

import android.content.Context;

import cn.com.wo.http.result.BaseResult;

import com.telnonor.application.WoFansApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 上次获取的最新消息或缓存.
 */
public final class ResultCache {
	private Context context;

	/**
	 * Set once by getInstance and returned on every later call.
	 */
	private static ResultCache instance;

	public static ResultCache getInstance() {
		// The check outside the lock skips synchronization once the instance exists. The second
		// check inside the lock stops two racing threads from both creating an instance.
		if (instance == null) {
			synchronized ("datacache") {
				if (instance == null) {
					instance = new ResultCache();
				}
			}
		}
		return instance;
	}

	/**
	 * Needs WoFansApplication.getInstance() to return a live application when first called,
	 * because the context is taken from it here.
	 */
	public ResultCache() {
		context = WoFansApplication.getInstance().getApplicationContext();
	}

	/**
	 * 读取文件内容, 失败时返回 null.
	 * 
	 * @param fileName
	 */
	private ByteArrayOutputStream readFile(String fileName) {
		ByteArrayOutputStream bdy = null;
		try {
			FileInputStream fin = this.context.openFileInput(fileName);
			// Reads in 1024-byte chunks. A 2500-byte file takes reads of 1024, 1024 and 452 bytes,
			// then the read returning -1 ends the loop.
			byte[] b = new byte[1024];
			int result = 0;
			bdy = new ByteArrayOutputStream();
			while (true) {
				result = fin.read(b);
				if (result == -1) {
					break;
				}
				bdy.write(b, 0, result);

			}
			fin.close();
		} catch (Exception ex) {
			// Any failure, including a missing file, discards partial data and makes the method
			// return null.
			bdy = null;
		}
		return bdy;
	}

	@SuppressWarnings({ "rawtypes" })
	public final BaseResult loadResult(Request request, String fansId) {
		BaseResult result = null;
		// A null request or a null fansId returns null without touching storage.
		if (request == null || fansId == null) return null;
		
		//读取缓存数据
		StringBuffer url = StringUtils.newBuffer();
		url.append(request.getUrl()).append(request.buildParams());
		// The same request with the same parameters always maps to the same name. Changing any
		// value, such as pageno from 1 to 2, points to a different file.
		String fileName = AppUtils.toFileName(url.toString());
		ByteArrayOutputStream bdy = readFile(fileName);

		if(bdy != null){
			try {
				// getRequest exposes the BaseRequest behind the Request interface so its parse
				// method can run. Any exception is swallowed and leaves the result null, so an
				// unreadable file looks like a cache miss.
				result = request.getRequest().parse(bdy);
			} catch (Exception ex) {
				
			}
		}
		return result;
	}
	
	/**
	 * 保存文件.
	 * 
	 * @param fileName
	 * @param bdy
	 */
	public void saveFile(String fileName, ByteArrayOutputStream bdy) {
		try {
			// MODE_PRIVATE replaces any existing file of that name. Failures are swallowed, so
			// callers cannot tell whether the save succeeded.
			FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			out.write(bdy.toByteArray());
			out.flush();
			out.close();
		} catch (Exception e) {

		}
	}
}
