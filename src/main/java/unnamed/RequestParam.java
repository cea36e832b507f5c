/*
 * Holder of one multipart part: a name, a value or path, and the type that decides how upload
 * writes it.
 */
package unnamed;

/**
 * 上传 (multipart) 请求的一个参数. File 和 Pic 类型的 value 是本地文件路径.
 */
public final class RequestParam {

	/** 参数名 */
	public String name;

	/** 参数值或文件路径 */
	public String value;

	/** 参数类型 */
	public ParamType type;

	public RequestParam(String name, String value, ParamType type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}
}
