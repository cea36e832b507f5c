/*
 * Relays one danmu item to the host panel as a comment target. It maps the host's article kind
 * through ArticleActionPanel.mapSubType and passes 0 along with the item's article, channel, title
 * and content.
 */
package unnamed;

public class ChatSender {

	public final ArticleActionPanel host;

	public ChatSender(ArticleActionPanel host) {
		this.host = host;
	}

	public void sendItem(DanmuBean item) {
	    ArticleActionPanel host = this.host;
		this.host.setCommentTarget(ArticleActionPanel.mapSubType(host.articleKind), host.subKind,
				0, item.article,
				item.channel, item.title, item.content);
	}

}
