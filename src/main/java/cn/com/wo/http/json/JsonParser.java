/*
 * Turns a JSON string into an instance of the given class by handing both to JsonUtils.fromJson.
 */
package cn.com.wo.http.json;

import unnamed.JsonUtils;

public class JsonParser<T> {

    public T parse(String json, Class<? extends T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }
}
