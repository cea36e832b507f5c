/*
 * Publishes a topic in two stages. start sends an AddTopicRequest, and after TopicTopicCallback
 * stores the new topic id, uploadNext sends the pictures one at a time. Each success in
 * UploadCallback advances pageIndex and calls uploadNext again. Once pageIndex reaches the number
 * of paths, the temp directory is cleared and the listener gets the message from the topic
 * response.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

// 话题上传工具类
public final class TopicUploader {

	// 单例实现
	private static TopicUploader instance = null;
	private static Context appContext;

	String topicId = ""; // 话题id
	int totalPages = 0; // 总页数
	int pageIndex = 0; // 当前页索引
	private int mode;
	private ArrayList<String> picPaths = new ArrayList<String>(); // 图片路径
	private ArrayList<String> picUuids = new ArrayList<String>(); // 图片UUID
	/**
	 * A failure budget for the whole picture upload, not per picture. start resets it to 3, and
	 * UploadCallback retries the same pageIndex while it is above 0.
	 */
	int retryCount = 3; // 循环尝试次数
	public String message = ""; // 提示信息
	TopicPublishListener listener = null; // 事件回调

	private UploadRequest uploadRequest = null;
	private RequestTask uploadSender = null;
	private AddTopicRequest topicRequest = null;
	private RequestTask topicSender = null;

	// 话题上传回调
	private RequestCallback2 topicCallback = new TopicTopicCallback(this);

	// 图片上传回调事件
	private RequestCallback2 uploadCallback = new UploadCallback(this);

	// 获取实例
	public static TopicUploader getInstance(Context context) {
		appContext = context;
		if (instance == null) {
			instance = new TopicUploader();
		}
		return instance;
	}

	/**
	 * Returns the byte count available() gives for an existing file. It returns 0 when the file
	 * was missing (it is then created empty) or on any exception.
	 */
	private static long fileSize(String filePath) {
		long s = 0;
		try {
			File f = new File(filePath);
			if (f.exists()) {
				FileInputStream fis = null;
				fis = new FileInputStream(f);
				s = fis.available();
			} else {
				f.createNewFile();
			}
		} catch (Exception e) {

		}
		return s;
	}

	// 开始上传话题文件
	public final void start(int isContest, ArrayList<String> paths,
			String content, int hasPic) {
		retryCount = 3;
		mode = isContest;
		// Keeps the caller's list itself. picUuids gets one fresh UUID per path, so a picture
		// keeps the same uuid across retries.
		picPaths = paths; // 图片列表
		picUuids.clear(); // 清空 UUID
		for (int i = 0; i < picPaths.size(); i++) {
			// 生成 uuid 列表
			picUuids.add(AppUtils.generateUuid());
		}

		// 开始上传话题
		totalPages = hasPic;
		// The task and request are built only on the first call, with infoPicId fixed at "[]".
		// Later calls overwrite the request's fields and reuse both.
		if (topicSender == null) {
			topicSender = new RequestTask(topicCallback);
			String infoPicId = "[]";
			topicRequest = new AddTopicRequest(isContest, UserSession
					.getCurrentUser().getFansid(), content, 1, infoPicId,
					hasPic);
		}
		pageIndex = 0;
		topicRequest.qzId = isContest;
		topicRequest.fansId = UserSession.getCurrentUser().getFansid();
		topicRequest.hasPic = hasPic;
		topicRequest.topicContent = content;
		topicSender.execute(topicRequest);
	}

	public final void setListener(TopicPublishListener listener) {
		this.listener = listener;
	}

	// 上传下一个文件
	public final void uploadNext(String topicId) {
		if (picPaths.size() > pageIndex) {
			uploadSender = new RequestTask(uploadCallback);
			uploadRequest = new UploadRequest("" + mode, UserSession
					.getCurrentUser().getFansid(), "1", topicId, null);

			// 生成参数列表
			RequestParam uuidParam = new RequestParam("uuid",
					picUuids.get(pageIndex), ParamType.Param);
			List<RequestParam> fileParams = new ArrayList<RequestParam>();
			String filePath = picPaths.get(pageIndex);

			int count = 0;
			// Recompresses while the file exceeds 2 MB (2,097,152 bytes), at most 10 times. Each
			// pass feeds the path returned by compressImage back in.
			while (fileSize(filePath) > 1024 * 1024 * 2 && count < 10) {
				count++;
				filePath = AppUtils.compressImage(filePath, 2);
			}
			fileParams.add(new RequestParam("uploadfile", filePath,
					ParamType.Pic));
			uploadRequest.uuidParam = uuidParam;
			uploadRequest.fileParams = fileParams;

			// 打包全部参数并附加校验码
			uploadRequest.allParams.clear();
			uploadRequest.allParams.add(uploadRequest.qzIdParam);
			uploadRequest.allParams.add(uploadRequest.fansIdParam);
			uploadRequest.allParams.add(uploadRequest.typeParam);
			uploadRequest.allParams.add(uploadRequest.topicIdParam);
			uploadRequest.allParams.add(uploadRequest.uuidParam);
			// The validation code is the digest of the fans id, qz id, type and topic id values,
			// then the sign key, in that order. The uuid and the file are not part of it.
			StringBuffer sb = new StringBuffer();
			sb.append(uploadRequest.fansIdParam.value)
					.append(uploadRequest.qzIdParam.value)
					.append(uploadRequest.typeParam.value)
					.append(uploadRequest.topicIdParam.value)
					.append(ApiConfig.SIGN_KEY);
			uploadRequest.allParams.add(new RequestParam("validatecode",
					AppUtils.digest(sb.toString()), ParamType.Param));
			if (uploadRequest.fileParams != null
					&& uploadRequest.fileParams.size() > 0) {
				uploadRequest.allParams.addAll(uploadRequest.fileParams);
			}

			uploadSender.execute(uploadRequest, uploadRequest.allParams);
		} else { // 上传完成
			// Also reached on the first call when paths is empty.
			AppStorage.getInstance().clearTempDirectory();
			if (listener != null) {
				listener.onPublishSuccess(message);
			}
		}
	}

}
