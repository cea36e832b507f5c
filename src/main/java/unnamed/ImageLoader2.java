/*
 * Loads image files into ImageViews, backed by a memory cache with a byte limit. display serves a
 * cached bitmap through mainHandler; otherwise it queues a LoadTask and sends a message to
 * uiHandler, which runs on the background LoaderThread. Each message makes that thread take one
 * task, oldest first under FIFO or newest first under LIFO, submit it to the fixed pool and then
 * wait for a threadSlots permit, which LoadTask gives back when it ends. Results reach the view
 * through ImageHandler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class ImageLoader2 {

	/**
	 * 图片缓存的核心对象
	 */
	LruCache<String, Bitmap> memoryCache;
	/**
	 * 线程池
	 */
	ExecutorService threadPool;
	/**
	 * Starts with no permits; LoaderThread releases one once uiHandler exists, and addTask waits
	 * for it while uiHandler is still null.
	 */
	volatile Semaphore loaderReady = new Semaphore(0);
	/**
	 * Holds one permit per pool thread: the loader thread takes one after each submission and
	 * blocks when none is left, until a LoadTask releases one in its finally block.
	 */
	volatile Semaphore threadSlots;
	/**
	 * 队列的调度方式
	 */
	private QueueMode loadMode = QueueMode.LIFO;
	/**
	 * UI线程中的Handler与后台轮询线程中的Handler
	 */
	Handler mainHandler, uiHandler;

	/**
	 * 任务队列
	 */
	private LinkedList<Runnable> taskQueue;
	/**
	 * 后台轮询线程
	 */
	private Thread loaderThread = new LoaderThread(this);

	private ImageLoader2(int threadCount, QueueMode mode) {
		// The thread starts before uiHandler is set, which is why addTask may have to wait on
		// loaderReady.
		loaderThread.start();
		long maxMemory = Runtime.getRuntime().maxMemory();
		// One eighth of the VM's maximum heap becomes the cache's byte budget; e.g. 64 MB gives
		// 8388608 bytes.
		int cacheSize = (int) (maxMemory / 8);
		memoryCache = new BitmapCache(this, cacheSize);
		threadPool = Executors.newFixedThreadPool(threadCount);
		threadSlots = new Semaphore(threadCount);
		taskQueue = new LinkedList<Runnable>();
		// A null mode falls back to LIFO, so the most recently queued image is loaded first.
		loadMode = mode == null ? QueueMode.LIFO : mode;
	}

	/**
	 * 利用反射获取ImageView的某个属性值
	 */
	static int readMaxSize(Object object, String fieldName) {
		// Reads an int field declared on ImageView by reflection; a value outside 1 to
		// Integer.MAX_VALUE - 1, a missing or non-Integer field, or any exception gives 0, which
		// callers treat as unknown.
		int value = 0;
		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = (Integer) field.get(object);
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				value = fieldValue;
				Log.e("TAG", value + "");
			}
		} catch (Exception e) {
		}
		return value;
	}

	private static ImageLoader2 instance = null;

	public static ImageLoader2 getInstance(int poolSize, QueueMode loadMode) {
		// Double-checked lazy creation: later calls return the existing instance, and their
		// arguments have no effect.
		if (instance == null) {
			synchronized (ImageLoader2.class) {
				if (instance == null) {
					instance = new ImageLoader2(3, loadMode);
				}
			}
		}
		return instance;
	}

	/**
	 * 获得缓存中的bitmap
	 */
	Bitmap getCachedBitmap(final String path) {
		return memoryCache.get(path);
	}

	/**
	 * 从任务队列中取出一个任务
	 */
	final synchronized Runnable takeTask() {
		// Each addTask call queues one task and sends one message, and each message takes exactly
		// one task here.
		Runnable task = null;
		if (loadMode == QueueMode.FIFO) {
			task = taskQueue.removeFirst();
		} else if (loadMode == QueueMode.LIFO) {
			task = taskQueue.removeLast();
		}
		return task;
	}

	/**
	 * 添加一个任务
	 */
	private synchronized void addTask(Runnable runnable) {
		try {
			// 请求一个信号量，这里是为了防止uiHandler为null的情况
			if (uiHandler == null) {
				// Waits until LoaderThread has created uiHandler; once the handler exists, later
				// calls skip this wait.
				loaderReady.acquire();
			}
		} catch (InterruptedException e) {
		}
		taskQueue.add(runnable);
		// LoaderHandler does not check what, so this message only wakes the loader thread.
		uiHandler.sendEmptyMessage(0x110);
	}

	/**
	 * 加载图片
	 */
	public final void display(String path, ImageView imageView) {
		// Tagging first lets ImageHandler drop a bitmap that arrives after the view was reused for
		// another path.
		imageView.setTag(path);

		// Created on the first display call, so it binds to that caller's looper, and every later
		// result is delivered on that thread.
		if (mainHandler == null) {
			mainHandler = new ImageHandler(this);
		}

		Bitmap bm = getCachedBitmap(path);
		// Even a cache hit goes through the handler, so the view changes after display returns.
		if (bm != null) {
			ImageResult holder = new ImageResult(this);
			holder.bitmap = bm;
			holder.imageView = imageView;
			holder.url = path;
			Message message = Message.obtain();
			message.obj = holder;
			mainHandler.sendMessage(message);
		} else {
			addTask(new LoadTask(this, imageView, path));
		}
	}
}
