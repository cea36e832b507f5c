/*
 * Decides how upload writes a part: a text field, a binary file or an image/jpeg file.
 */
package unnamed;

/**
 * 上传参数类型: 普通字段, 文件, 图片.
 */
public enum ParamType {
	Param, File, Pic
}
