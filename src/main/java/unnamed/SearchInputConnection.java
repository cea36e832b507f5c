/*
 * Input connection for a list view's text input that closes the soft keyboard when the editor's
 * done action fires. The done action is consumed here. Every other editor action returns false
 * without reaching the wrapped connection. Fullscreen reports and key events go to the connection
 * that AbsListView.getInputConnection gives for the same list view.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

import cn.com.wo.hlz.view.AbsListView;

/**
 * 输入连接包装，完成动作时收起软键盘
 *
 */
public final class SearchInputConnection extends InputConnectionWrapper {
    private AbsListView listView;

    public SearchInputConnection(AbsListView targetView, InputConnection target, boolean mutable) {
        super(target, true);
        listView = targetView;
    }

    @Override
    public boolean performEditorAction(int actionCode) {
        // The keyboard is hidden from the list view's window token. If there is no input method
        // manager, hiding is skipped, and true is returned either way.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) listView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(listView.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {

        return AbsListView.getInputConnection(listView).reportFullscreenMode(enabled);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {


        return AbsListView.getInputConnection(listView).sendKeyEvent(event);
    }
}
