/*
 * Clears the list's pending touch-mode reset, sets its touch mode to -1 and unpresses both the
 * list and the pressed row, then runs the given action only if the list's data has not changed.
 */
package unnamed;

import android.view.View;

import cn.com.wo.hlz.view.AbsListView;

public final class PressResetTask2
  implements Runnable
{
  private AbsListView listView;
  private View pressedView;
  private ListItemPressRunnable action;

  public PressResetTask2(AbsListView listView, View pressedView, ListItemPressRunnable action)
  {
    this.listView = listView;
    this.pressedView = pressedView;
    this.action = action;
  }

  @Override
  public final void run()
  {
    AbsListView.setTouchModeReset(this.listView, null);
    this.listView.touchMode = -1;
    this.pressedView.setPressed(false);
    this.listView.setPressed(false);
    if (!this.listView.dataChanged) {
      this.action.run();
    }
  }
}
