/*
 * Single-method callback carrying only the new index, not the item.
 */
package unnamed;

/**
 * 滚轮选中项改变时的回调，index为从0开始的选中项
 */
public interface WheelItemSelectedListener {
	void onItemSelected(int index);
}
