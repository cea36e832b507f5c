/*
 * Screen for writing and publishing a topic. onCreate puts a single TopicEditorView page in a
 * ViewPager, keeps the tab strip hidden and routes every header click to one
 * TopicEditClickListener. The static accessors let helper classes read and replace the activity's
 * private fields. Image results arrive in onActivityResult and replace the image list of the
 * current page. Back either asks for publish confirmation, when the page is valid, or closes the
 * screen.
 */
package com.telnonor.activity;

import com.mivarix.wofansclient.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.control.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.AddTopicController;
import unnamed.ContentEditorBase;
import unnamed.PageItemPagerAdapter;
import unnamed.TopicEditClickListener;
import unnamed.TopicDialogListener;
import unnamed.TopicEditorView;
import unnamed.UserSession;

public class AddTopicActivity extends WoBaseActivity {
    /**
     * Created only once, so a repeated onCreate on the same instance reuses the existing editor.
     */
    private TopicEditorView topicPage = null;
    private List<ContentEditorBase> pages;
    private ActionDialog dialog = null;
    private ArrayList<String> imagePaths;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private RelativeLayout topicLayout;
    private PageItemPagerAdapter pagerAdapter;
    private View.OnClickListener clickListener;
    private TextView leftText;
    private TextView middleText;
    private TextView rightText2;
    /**
     * Path set by a helper through setPendingImage before a request-101 result arrives; that
     * result appends it to the current page's images.
     */
    private String pendingImage;

    public AddTopicActivity()
    {
        pages = new ArrayList<ContentEditorBase>();
        imagePaths = new ArrayList<String>();
        clickListener = new TopicEditClickListener(this);
    }

    public static ViewPager getViewPager(AddTopicActivity activity)
    {
        return activity.viewPager;
    }

    /**
     * Returns the stored value so the caller can assign it and use it in one expression.
     */
    public static String setPendingImage(AddTopicActivity activity, String pendingImage)
    {
        activity.pendingImage = pendingImage;
        return pendingImage;
    }

    public static ArrayList setImagePaths(AddTopicActivity activity, ArrayList imagePaths)
    {
        activity.imagePaths = imagePaths;
        return imagePaths;
    }

    public static List getPages(AddTopicActivity activity)
    {
        return activity.pages;
    }

    public static RelativeLayout getTopicLayout(AddTopicActivity activity)
    {
        return activity.topicLayout;
    }

    public static TextView getLeftText(AddTopicActivity activity)
    {
        return activity.leftText;
    }

    public static TextView getMiddleText(AddTopicActivity activity)
    {
        return activity.middleText;
    }

    public static String getPendingImage(AddTopicActivity activity)
    {
        return activity.pendingImage;
    }

    public static TextView getRightText2(AddTopicActivity activity)
    {
        return activity.rightText2;
    }

    public static ArrayList getImagePaths(AddTopicActivity activity)
    {
        return activity.imagePaths;
    }

    /**
     * The dialog is cancelable, so back can dismiss it; the confirm or cancel choice goes to
     * TopicDialogListener.
     */
    public final void showPublishDialog()
    {
        dialog = new ActionDialog(mContext);
        dialog.setConfirmText("\u53D1\u5E03");
        dialog.setCancelText("\u53D6\u6D88");
        dialog.setBodyText("\u53D1\u5E03\u5DF2\u7F16\u8F91\u7684\u8BDD\u9898\uFF1F");
        dialog.setCancelable(true);
        dialog.setOnActionListener(new TopicDialogListener(this));
        dialog.show();
    }

    /**
     * Acts only on result -1 (RESULT_OK). Request 101 appends pendingImage to the current images,
     * and request 100 replaces them with the list carried in the intent.
     */
    protected void onActivityResult(int i, int intresultcode, Intent intent)
    {
        ArrayList arraylist = new ArrayList();
        if(i == 101 && intresultcode == -1)
        {
            // A trailing add_iamges entry is removed from the page's own list before copying. For
            // example, [a, b, add_iamges] becomes [a, b, pendingImage].
            ArrayList<String> arraylist_1 = pages.get(viewPager.getCurrentItem()).getImages();
            if(arraylist_1 != null && arraylist_1.size() != 0)
            {
                if(((String)arraylist_1.get(arraylist_1.size() - 1)).equals("add_iamges"))
                    arraylist_1.remove(arraylist_1.size() - 1);
                for(int j = 0; j < arraylist_1.size(); j++)
                    arraylist.add(arraylist_1.get(j));

            }
            arraylist.add(pendingImage);
            pages.get(viewPager.getCurrentItem()).setImages(arraylist);
        } else
        if(i == 100 && intresultcode == -1)
        {
            // A null intent or an empty list leaves the images unchanged and also skips the
            // superclass call.
            if(intent == null)
                return;
            ArrayList arraylist_2 = intent.getStringArrayListExtra("add_iamges");
            if(arraylist_2 == null || arraylist_2.size() == 0)
            {
                return;
            } else
            {
                arraylist.clear();
                arraylist.addAll(arraylist_2);
                pages.get(viewPager.getCurrentItem()).setImages(arraylist);
                super.onActivityResult(i, intresultcode, intent);
                return;
            }
        }
        // Other request codes and non-OK results go straight to the superclass.
        super.onActivityResult(i, intresultcode, intent);
        return;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wo_topic);
        initTop();
        tabStrip = (PagerSlidingTabStrip)findViewById(R.id.tab_topic);
        viewPager = (ViewPager)findViewById(R.id.viewpager_topic);
        topicLayout = (RelativeLayout)findViewById(R.id.topic_top_layout);
        leftText = (TextView)findViewById(R.id.topic_left);
        middleText = (TextView)findViewById(R.id.topic_middle);
        rightText2 = (TextView)findViewById(R.id.topic_right);
        tabStrip.setVisibility(View.GONE);
        // Clearing first keeps a repeated onCreate from adding the editor page twice.
        pages.clear();
        if(topicPage == null)
        {
            // The editor takes the current star id from the user session at the moment it is
            // created.
            topicPage = new TopicEditorView(mContext, "\u666E\u901A\u8BDD\u9898", UserSession.getCurrentUser().getCurrentStarId());
            topicPage.pickerCallback = new AddTopicController(this);
        }
        pages.add(topicPage);
        pagerAdapter = new PageItemPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // The strip is bound to the pager even though it stays hidden.
        tabStrip.setViewPager(viewPager);
        setRightButtonGone();
        setTitle("\u53D1\u5E03\u8BDD\u9898");
        rightButtonGroup.setVisibility(View.GONE);
        rightText.setText("\u53D1\u5E03");
        rightText.setVisibility(View.VISIBLE);
        // One listener serves all header texts, the topic layout and the back button.
        rightText.setOnClickListener(clickListener);
        topicLayout.setOnClickListener(clickListener);
        leftText.setOnClickListener(clickListener);
        middleText.setOnClickListener(clickListener);
        rightText2.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Back is always consumed: a valid page opens the publish dialog, and an invalid one finishes
     * without asking.
     */
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if(i == KeyEvent.KEYCODE_BACK)
        {
            if(pages.get(viewPager.getCurrentItem()).isValid())
                showPublishDialog();
            else
                finish();
            return true;
        } else
        {
            return super.onKeyDown(i, keyevent);
        }
    }

    protected void onResume()
    {
        super.onResume();
    }


}
