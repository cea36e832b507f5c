/*
 * Adds a small video player to the web detail page. onCreate reads "fansid" and, when the
 * inherited pageId is non-zero, sends a GetMvDetailRequest whose reply goes to
 * VideoDetailCallback. Outside code stores the URL and title through the static setters.
 * initVideoView then shows the player and starts it with those values, so the setters must run
 * first.
 */
package com.telnonor.activity;

import android.os.Bundle;
import android.view.View;

import com.telnonor.video.FansVideoSmallView;

import unnamed.GetMvDetailRequest;
import unnamed.HttpCallback;
import unnamed.RequestExecutor;
import unnamed.VideoDetailCallback;

public class VideoDetailWebViewActivity extends DetailWebViewActivity
{
	// 播放地址
	private String videoUrl = "";
	// 大v的fansid
	private String fansId = "";
	// 视频的标题
	private String videoName = "";

	private GetMvDetailRequest videoRequest = null;
	private RequestExecutor requestManager = null;
	private HttpCallback requestListener = new VideoDetailCallback(this);
	
	// 视频播放view
	private FansVideoSmallView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(2130903076);
		
		goBackOrExit();
		fansId = getIntent().getStringExtra("fansid");

		// With pageId 0 no detail request is sent and the player is never set up from here.
		if (pageId != 0)
		{
			doRequest();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * The executor and request are built together on the first call only. Later calls resend the
	 * same request, with the pageId and fansId captured the first time.
	 */
	public void doRequest()
	{
		if (requestManager == null)
		{
			requestManager = new RequestExecutor(requestListener);
			videoRequest = new GetMvDetailRequest(pageId, fansId);
		}
		requestManager.execute(videoRequest);
	}

    public static String setVideoUrl(VideoDetailWebViewActivity activity,
                                     String videoUrl) {
        activity.videoUrl = videoUrl;
        return videoUrl;
    }

    /**
     * 初始化视频控件
     */
    public static void initVideoView(VideoDetailWebViewActivity activity) {
        // If the setters were not called, the title and URL are both still "".
        activity.videoView = (FansVideoSmallView) activity.findViewById(2131296344);
        activity.videoView.setVisibility(View.VISIBLE);
        activity.videoView.setTitle(activity.videoName);
        activity.videoView.playVideo(activity.videoUrl);
    }

    public static String setVideoName(VideoDetailWebViewActivity activity,
                                      String videoName) {
        activity.videoName = videoName;
        return videoName;
    }
}
