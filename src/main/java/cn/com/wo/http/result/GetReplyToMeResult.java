/*
 * Holds a list of GetCommentToOtherResult.CommentBean, so every reply entry also offers toNewsBean
 * and has the same fields.
 */
package cn.com.wo.http.result;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 回复我的评论 结果
 *
 */
public class GetReplyToMeResult extends BaseResult implements Serializable{

	public List<GetCommentToOtherResult.CommentBean> getList() {
		return list;
	}

	public void setList(List<GetCommentToOtherResult.CommentBean> list) {
		this.list = list;
	}

	private List<GetCommentToOtherResult.CommentBean> list;

}
