/*
 * Thin wrappers around one shared Gson instance, which is thread-safe and reused across calls.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 工具类 (Gson), 字段名即 JSON 键名.
 */
public final class JsonUtils {

	private static final Gson gson = new Gson();

	/**
	 * JSON 对象转为指定类型的对象
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	/**
	 * JSON 数组转为指定类型的列表
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> parseList(String json, Class<T> clazz) {
		// getParameterized builds the List-of-clazz type at runtime, because erasure would
		// otherwise lose the element type.
		return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
	}
}
