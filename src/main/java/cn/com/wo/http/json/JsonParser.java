package cn.com.wo.http.json;

import unnamed.JsonUtils;

public class JsonParser<T> {

    /**
     * Delegates to JsonUtils.fromJson; T only types the returned object.
     */
    public T parse(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }
}
