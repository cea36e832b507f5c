/*
 * Holds the paging state shared by requests and sends all response parsing through one final entry
 * point that calls the subclass parser. Subclasses supply the URL and parameters, and paging
 * starts at page 1 with 10 items per page.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;

import java.io.ByteArrayOutputStream;

/**
 * 通讯请求基类: 分页信息和返回数据的解析入口.
 */
public abstract class BaseRequest implements Request {

	/** 页码, 从 1 开始 */
	protected int pageNo = 1;

	/** 每页条数 */
	protected int pageSize = 10;

	@Override
	public abstract String buildParams();

	@Override
	public abstract String getUrl();

	/**
	 * 把返回数据解析为结果对象, 无法解析时返回 null.
	 */
	protected abstract BaseResult parseResponse(ByteArrayOutputStream os);

	/**
	 * 解析返回数据 (网络返回或缓存文件).
	 */
	public final BaseResult parse(ByteArrayOutputStream os) {
		// Final, so network data and cached files always go through the same subclass parser.
		return parseResponse(os);
	}

	@Override
	public boolean isCacheable() {
		// Requests are not cached unless a subclass overrides this.
		return false;
	}

	@Override
	public BaseRequest getRequest() {
		return this;
	}

	/**
	 * 当前页码
	 */
	public int getPage() {
		return pageNo;
	}

	/**
	 * 设置页码
	 */
	public void setPage(int page) {
		this.pageNo = page;
	}

	/**
	 * 每页条数
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * 下一页
	 */
	public void nextPage() {
		pageNo++;
	}

	/**
	 * 上一页, 可以退到 0
	 */
	public void previousPage() {
		// Nothing checks the bound: from page 1 this gives 0, and a further call gives -1.
		pageNo--;
	}
}
