package com.huawei.u2020.u2020ipcommon.mq;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.Map;

/**
 * Envelope serialized as JSON for every record; the body is carried as whatever Jackson produced
 * and is typed on demand.
 */
public class Message {

    private Object key;
    private Object body;
    private Map<String, Object> attributes;
    private String[] tags;

    /**
     * Get typed message body
     *
     * @param clazz The class of message
     * @return The desired type data
     */
    @JsonIgnore
    public <T> T getTypedBody(Class<T> clazz) {
        // Round-trips the body through JSON, so a body decoded as a generic map becomes an
        // instance of clazz.
        return JsonUtil.fromJson(JsonUtil.toJson(body), clazz);
    }

    /**
     * Convert message body to desired type using TypeReference object, TypeReference can be used to determine the
     * actual type of the generic class
     *
     * @param typeRef the type reference of result after convert json string to object
     */
    @JsonIgnore
    public <T> T getTypedBody(TypeReference<T> typeRef) {
        return JsonUtil.fromJson(JsonUtil.toJson(body), typeRef);
    }

    public void addAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new HashMap<String, Object>(4, 1);
        }
        attributes.put(name, value);
    }

    public String[] getTags() {
        if (tags != null) {
            // Tags are copied on the way in and out, so callers never share the internal array;
            // null is stored and returned as an empty array.
            return tags.clone();
        }

        return new String[0];
    }

    public void setTags(String[] tags) {
        if (tags != null) {
            this.tags = tags.clone();
        } else {
            this.tags = new String[0];
        }
    }

    public Object getKey() {
        return this.key;
    }

    public Object getBody() {
        return this.body;
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
