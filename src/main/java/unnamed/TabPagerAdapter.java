/*
 * Builds one list fragment per TabBean, choosing the fragment type by tab id and caching it by
 * position. Before a page is instantiated, any fragment already registered under the pager's tag
 * for that position is removed in its own committed transaction. This forces the superclass to
 * obtain the page through getItem. Each fragment receives the star id, the shared ValueListener,
 * the tab title, its position and fromType.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import cn.com.wo.http.result.TabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页适配器
 * 
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {

	private ValueListener tabParams = null;

	/**
	 * Keyed by the page position as a string, for example page 2 uses "2".
	 */
	private Map<String, BaseListFragment> fragmentCache = new HashMap<String, BaseListFragment>();
	private List<TabBean> tabs = new ArrayList<TabBean>();

	private FragmentManager fragmentManager;

	/**
	 * Opened in the constructor and reopened on demand in instantiateItem, which sets it to null
	 * after each commit.
	 */
	private FragmentTransaction transaction;

	private int fromType = 0;

	public TabPagerAdapter(final FragmentManager fm, List<TabBean> tabs,
			ValueListener tabParams, int fromType) {
		super(fm);
		this.fragmentManager = fm;
		this.tabs = tabs;
		this.tabParams = tabParams;
		this.fromType = fromType;
		transaction = fm.beginTransaction();
	}

	@Override
	public Fragment getItem(int position) {

		TabBean tabInfo = tabs.get(position);
		int tabId = tabInfo.getTabid();
		String cacheKey = String.valueOf(position);
		BaseListFragment fragment = fragmentCache.get(cacheKey);

		// 无缓存时按Tab类型创建Fragment
		if (fragment == null) {

			String tabName = tabInfo.getTabName();

			// Tab ids 1 to 6 select the fragment type, and each supplies a default title when the
			// tab name is blank. An id outside that range leaves fragment null, which is then
			// cached and returned.
			switch (tabId) {
			case 1:
				// 动态列表
				if (StringUtils.isBlank(tabName)) {
					tabName = "动态";
				}
				fragment = NewsListFragment.newInstance(tabInfo.getStarid(),
						tabParams, tabName, position, fromType);
				break;
			case 2:
				// 图集列表
				if (StringUtils.isBlank(tabName)) {
					tabName = "图集";
				}
				fragment = ImageSearchFragment.newInstance(tabInfo.getStarid(),
						tabInfo.getStarname(), tabParams, tabName, position,
						fromType);
				break;
			case 3:
				// 视频集列表
				if (StringUtils.isBlank(tabName)) {
					tabName = "视频集";
				}
				fragment = MvCollectionFragment.newInstance(
						tabInfo.getStarid(), tabInfo.getStarname(), tabParams,
						tabName, position, fromType);
				break;
			case 4:
				// 圈子列表
				if (StringUtils.isBlank(tabName)) {
					tabName = "圈子";
				}
				fragment = TopicListFragment.newInstance(tabInfo.getStarid(),
						tabParams, tabName, position, fromType);
				break;

			case 5:
				// 周边
				if (StringUtils.isBlank(tabName)) {
					tabName = "周边";
				}
				fragment = GoodsFragment.newInstance(tabInfo.getStarid(),
						tabInfo.getStarname(), tabParams, tabName, position,
						fromType);
				break;

			case 6:
				// 粉丝
				if (StringUtils.isBlank(tabName)) {
					tabName = "粉丝";
				}
				fragment = FansRankFragment.newInstance(tabInfo.getStarid(),
						tabParams, tabName, position, fromType);
				break;

			}

			fragmentCache.remove(cacheKey);
			fragmentCache.put(cacheKey, fragment);
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// A null or empty tab list both give zero pages.
		return tabs != null && tabs.size() > 0 ? tabs.size() : 0;
	}

	@Override
	public CharSequence getPageTitle(int pos) {
		return tabs.get(pos).getTabName();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		// 移除已按此tag存在的旧Fragment
		final String tag = "android:switcher:" + container.getId() + ":"
				+ position;
		final Fragment prev = fragmentManager.findFragmentByTag(tag);
		if (prev != null) {
			transaction.remove(prev);

			// Committing and executing pending transactions at once makes the removal take effect
			// before super.instantiateItem looks up the tag. Clearing the field makes the next
			// removal start a fresh transaction.
			transaction.commit();
			transaction = null;

			fragmentManager.executePendingTransactions();
		}

		return (Fragment) super.instantiateItem(container, position);
	}

}
