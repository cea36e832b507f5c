/*
 * Image picker that lists the image files of one folder in a grid and lets the user select up to
 * maxCount of them. onCreate reads the limit and any already selected paths from the intent. If
 * external storage is mounted, it then shows a progress dialog and starts an ImageFolderScanner on
 * a new thread. The static accessors expose folderList, currentDir, picCount, the loading dialog
 * and the load handler to helper classes, and showImages draws the current folder. Picking a
 * folder in the popup calls onItemSelected, which rebinds the grid; onSelectionChanged refreshes
 * the counters.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.ActivityCollector;
import unnamed.BackClickListener;
import unnamed.ConfirmClickListener;
import unnamed.DirClickListener;
import unnamed.FileModifiedComparator;
import unnamed.FolderPopupDismissListener;
import unnamed.ImageFileFilter;
import unnamed.ImageFolder;
import unnamed.ImageFolderScanner;
import unnamed.ImageLoadHandler;
import unnamed.OnItemSelectListener;
import unnamed.PicChooserAdapter;
import unnamed.PreviewClickListener;
import unnamed.SelectionListener;
import unnamed.SelectPopupWindow;
import unnamed.ToastUtils;

public class ChoosePicActivity extends WoBaseActivity implements
		SelectionListener, OnItemSelectListener {
	private File currentDir;
	private PicChooserAdapter imageAdapter;
	private GridView gridView;
	private TextView previewText;
	private TextView dirText;
	private List<String> imagePaths;
	private ArrayList<String> selectedPaths;
	private SelectPopupWindow folderPopup;
	/**
	 * clearSelectedSet sets this field to null, so anything reading it through getSelectedSet must
	 * allow null.
	 */
	private HashSet<String> selectedSet = new HashSet<String>();
	private List<ImageFolder> folderList = new ArrayList<ImageFolder>();
	private int maxCount;
	private int selectedCount;
	private int picCount;
	private ProgressDialog loadingDialog;
	private Handler loadHandler;
	private int screenHeight;
	private FileFilter imageFilter;
	/**
	 * Static, so the limit set in onCreate becomes the default for later instances. For example,
	 * after a screen opened with image_num 3, the next instance starts with 3 instead of 9.
	 */
	public static int maxImageNum = 9;
	public ChoosePicActivity() {
		maxCount = maxImageNum;
		selectedCount = 0;
		loadHandler = new ImageLoadHandler(this);
		imageFilter = new ImageFileFilter(this);
	}

	public static int setPicCount(ChoosePicActivity activity, int picCount) {
		activity.picCount = picCount;
		return picCount;
	}

	public static ProgressDialog getLoadingDialog(ChoosePicActivity activity) {
		return activity.loadingDialog;
	}

	public static File setCurrentDir(ChoosePicActivity activity, File currentDir) {
		activity.currentDir = currentDir;
		return currentDir;
	}

	public static HashSet clearSelectedSet(ChoosePicActivity activity, HashSet set) {
		// 参数未使用，始终置空
		activity.selectedSet = null;
		return null;
	}

	/**
	 * A null currentDir means no folder was chosen, so only a toast is shown.
	 */
	public static void showImages(ChoosePicActivity activity) {
		if (activity.currentDir == null) {
			ToastUtils.show(activity.mContext, "没有图片", false);
		} else {
			activity.imagePaths = activity.listImages(activity.currentDir);
			activity.imageAdapter = new PicChooserAdapter(activity.mContext, activity.imagePaths,
					R.layout.pickerview_choice_image, activity.currentDir.getAbsolutePath(),
					activity.selectedPaths, activity);
			activity.gridView.setAdapter(activity.imageAdapter);
			// The count is shown in parentheses only when something is selected: 3 selected adds
			// (3), and none adds nothing.
			activity.previewText.setText((new StringBuilder())
					.append("预览 ")
					.append(activity.selectedCount != 0 ? (new StringBuilder()).append("(")
							.append(activity.selectedCount).append(")").toString() : "")
					.toString());
			// Keeps the last path segment together with its leading slash; for example,
			// /sdcard/DCIM/Camera gives /Camera.
			int lastIndexOf = activity.currentDir.getAbsolutePath().lastIndexOf("/");
			String s = activity.currentDir.getAbsolutePath().substring(lastIndexOf);
			activity.dirText.setText(s);
		}
	}

	public static void showFolderPopup(ChoosePicActivity activity) {
		// Height is 70% of the screen height, truncated to an int; for example, 1920 gives 1344.
		activity.folderPopup = new SelectPopupWindow(-1, (int) (activity.screenHeight * 0.7), activity.folderList,
				LayoutInflater.from(activity.getApplicationContext()).inflate(2130903081, null));
		activity.folderPopup.setOnDismissListener(new FolderPopupDismissListener(activity));
		// With the activity as listener, folder choices arrive in onItemSelected.
		activity.folderPopup.setListener(activity);
	}

	public static TextView getDirText(ChoosePicActivity activity) {
		return activity.dirText;
	}

	public static SelectPopupWindow getFolderPopup(ChoosePicActivity activity) {
		return activity.folderPopup;
	}

	public static int getSelectedCount(ChoosePicActivity activity) {
		return activity.selectedCount;
	}

	public static ArrayList getSelectedPaths(ChoosePicActivity activity) {
		return activity.selectedPaths;
	}

	public static HashSet getSelectedSet(ChoosePicActivity activity) {
		return activity.selectedSet;
	}

	public static List getFolderList(ChoosePicActivity activity) {
		return activity.folderList;
	}

	public static int getPicCount(ChoosePicActivity activity) {
		return activity.picCount;
	}

	public static Handler getLoadHandler(ChoosePicActivity activity) {
		return activity.loadHandler;
	}

	@Override
	public final void onSelectionChanged() {
		// Header reads count/limit followed by the confirm text, for example 2/9. onCreate instead
		// puts the count and limit in parentheses after the text.
		selectedCount = selectedPaths.size();
		rightText.setText((new StringBuilder()).append(selectedCount)
				.append("/").append(maxCount).append("确定").toString());
		previewText.setText((new StringBuilder()).append("预览 ")
				.append(selectedCount != 0 ? (new StringBuilder()).append("(")
						.append(selectedCount).append(")").toString() : "")
				.toString());
	}

	/**
	 * Lists the files that pass imageFilter and sorts them with FileModifiedComparator. It returns
	 * only file names; the adapter receives the folder path separately.
	 */
	private ArrayList<String> listImages(File file) {
		ArrayList<File> arraylist = new ArrayList<File>();
		File afile[] = file.listFiles(imageFilter);
		int i = afile.length;
		for (int j = 0; j < i; j++) {
			File file1 = afile[j];
			arraylist.add(file1);
		}

		Collections.sort(arraylist, new FileModifiedComparator(this, (byte) 0));
		ArrayList<String> arraylist1 = new ArrayList<String>();
		for (int k = 0; k < arraylist.size(); k++) {
			String s = ((File) arraylist.get(k)).getName();
			arraylist1.add(s);
		}

		return arraylist1;
	}

	@Override
	public final void onItemSelected(ImageFolder imagefolder) {
		// The same selectedPaths list is handed to each new adapter, so selections survive a
		// folder switch.
		currentDir = new File(imagefolder.dirPath);
		imagePaths = listImages(currentDir);
		imageAdapter = new PicChooserAdapter(mContext, imagePaths,
				R.layout.pickerview_choice_image, currentDir.getAbsolutePath(),
				selectedPaths, this);
		gridView.setAdapter(imageAdapter);
		previewText.setText((new StringBuilder())
				.append("预览 ")
				.append(selectedCount != 0 ? (new StringBuilder()).append("(")
						.append(selectedCount).append(")").toString() : "")
				.toString());
		dirText.setText(imagefolder.folderName);
		folderPopup.dismiss();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		ActivityCollector.addActivity(this);
		setContentView(R.layout.wo_choose_pic);
		// The intent's image_num overrides the limit and is also written back to the static
		// maxImageNum.
		maxCount = getIntent().getIntExtra("image_num", maxCount);
		maxImageNum = maxCount;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		initTop();
		setRightButtonGone();
		rightButtonGroup.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		gridView = (GridView) findViewById(R.id.imageView);
		previewText = (TextView) findViewById(R.id.notes);
		dirText = (TextView) findViewById(R.id.title);
		dirText.setOnClickListener(new DirClickListener(this));
		previewText.setOnClickListener(new PreviewClickListener(this));
		rightText.setOnClickListener(new ConfirmClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		// If dataList is absent, selectedPaths stays null and the counter starts at 0.
		if (getIntent() != null)
			selectedPaths = getIntent().getStringArrayListExtra("dataList");
		if (selectedPaths != null)
			selectedCount = selectedPaths.size();
		else
			selectedCount = 0;
		rightText.setVisibility(View.VISIBLE);
		rightText.setText((new StringBuilder()).append("确定").append("(")
				.append(selectedCount).append("/").append(maxCount).append(")")
				.toString());
		titleText.setText("选择相片");
		// Scanning runs off the main thread; the dialog is kept in a field that getLoadingDialog
		// exposes.
		if (!Environment.getExternalStorageState().equals("mounted"))
			ToastUtils.show(mContext, "暂无外部存储", false);
		else {
			loadingDialog = ProgressDialog.show(this, null, "正在加载...");
			(new Thread(new ImageFolderScanner(this))).start();
		}
	}

	
}
