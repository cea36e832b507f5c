/*
 * Collects feedback text and an optional contact entry and sends them as one FeedbackRequest. The
 * submit action is on the title bar's right text. When started with the "search_star" extra set to
 * true, only the content hint changes. submitFeedback validates the content, creates its executor
 * lazily and shows a loading dialog, which the callback can reach through getLoadingDialog.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import unnamed.AppUtils;
import unnamed.FeedbackCallback2;
import unnamed.FeedbackRequest;
import unnamed.FeedbackSubmitClickListener;
import unnamed.HttpCallback;
import unnamed.LoadingDialog;
import unnamed.RequestExecutor;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class SettingFeedbackActivity extends WoBaseActivity {
    private EditText contentInput;
    private EditText contactInput;
    /**
     * Comes from the launching intent's "search_star" extra, false when absent.
     */
    private boolean fromStarSearch;
    private FeedbackRequest feedbackRequest;
    private RequestExecutor feedbackTask;
    private LoadingDialog loadingDialog = null;
    private HttpCallback feedbackCallback = new FeedbackCallback2(this);

    public final void submitFeedback() {
        String contactWay = this.contactInput.getText().toString();
        String content = this.contentInput.getText().toString();
        // Blank content is rejected first; the contact field is never validated and may be empty.
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(this.mContext, "反馈内容不能为空!", false);
        } else if (content.length() >= 200) {
            ToastUtils.show(this.mContext, "内容不能超过200个汉字！当前字数：" + content.length(), false);
        } else {
            if (this.feedbackTask == null) {
                this.feedbackTask = new RequestExecutor(this.feedbackCallback);
            }
            // A new request is built per submit, while the executor is created only once.
            this.feedbackRequest = new FeedbackRequest(contactWay, content);
            this.feedbackTask.execute(this.feedbackRequest);
            this.loadingDialog = AppUtils.showLoadingDialog(this.mContext, this.loadingDialog);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_activity_setting_feedback);
        this.fromStarSearch = getIntent().getBooleanExtra("search_star", false);
        initTop();
        setRightButtonGone();
        setTitle("意见反馈");
        this.rightButtonGroup.setVisibility(View.GONE);
        this.rightText.setVisibility(View.VISIBLE);
        this.contentInput = (EditText) findViewById(R.id.evt_feedback_content);
        this.contactInput = (EditText) findViewById(R.id.evt_feedback_phone);
        if (this.fromStarSearch) {
            this.contentInput.setHint(getResources().getString(R.string.star_feedback_hint));
        }
        this.rightText.setOnClickListener(new FeedbackSubmitClickListener(this));
    }

    public static LoadingDialog getLoadingDialog(SettingFeedbackActivity activity) {
        return activity.loadingDialog;
    }
}
