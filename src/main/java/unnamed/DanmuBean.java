/*
 * Plain data holder with public mutable fields, and defaults for size, colours and duration, so a
 * bean given only id and text still has usable style values.
 */
package unnamed;

/**
 * One danmu (bullet comment) item: what DanmuItemView shows and what ChatSender hands back as a
 * reply target when the item is tapped.
 */
public class DanmuBean {
	/** Compared by DanmuItemClickListener to tell whether the tapped item is the selected one. */
	public String id;
	/** The comment text; DanmuItemView shows at most 20 characters of it. */
	public String text;
	/** Text size in sp. */
	public float textSize = 14;
	/**
	 * Text colour as ARGB; the default is opaque white.
	 */
	public int textColor = 0xFFFFFFFF;
	/** Fill colour of the item's frame. */
	public int backgroundColor = 0x66000000;
	/**
	 * Address of the poster's avatar image; null unless a caller sets it.
	 */
	public String avatarUrl;
	/** How long the item takes to cross the view, in ms. */
	public long duration = 8000;

	/** The reply target ChatSender passes to ArticleActionPanel.setCommentTarget: the floor id, */
	public int article;
	/** the level id, */
	public int channel;
	/** the fans id of the poster */
	public int title;
	/** and the nickname of the poster. */
	public String content;
}
