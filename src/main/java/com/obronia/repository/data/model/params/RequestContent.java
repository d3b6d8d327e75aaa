package com.obronia.repository.data.model.params;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.model.params.common.Page;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of a @JSONField params object (plus the paging fields), as the query map of a GET
 * (@QueryMap) or the JSON body of a POST (@Body). Null fields are left out.
 */
public class RequestContent extends HashMap<String, Object> {

    public static RequestContent create(Object params) {
        RequestContent content = new RequestContent();
        content.add(params);
        return content;
    }

    public static RequestContent create(Object params, Page page) {
        RequestContent content = create(params);
        // Paging fields are put after params. A params field also named "page" or "limit" is
        // overwritten by the Page value.
        content.add(page);
        return content;
    }

    private void add(Object params) {
        if (params == null) {
            return;
        }
        // toJSON applies the @JSONField names, so keys are the wire names. For example, a Page
        // gives "page" and "limit".
        Object json = JSON.toJSON(params);
        // A value that does not serialize to a JSON object adds nothing. Examples are a String or
        // a List.
        if (json instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) json).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        }
    }
}
