/*
 * Holds the body of an LLDP notification as a Jackson-serializable bean. It has string fields for
 * object type, operation, target, topic and version, plus a content list that takes payload
 * objects of any type.
 */
package com.huawei.trans.ptn.lldp.notify.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class Message {

    /**
     * Serialized under the hyphenated key object-type. The matching annotation on the setter makes
     * reading and writing use the same name.
     */
    @JsonProperty("object-type")
    private String objecttype;

    private String operation;

    private String target;

    private String topic;

    private String version;

    /**
     * Starts as an empty list so callers can add to getContent() directly, as the REST sender
     * does; setContent replaces the whole list.
     */
    private List<Object> content = new ArrayList<>();

    public String getObjecttype() {
        return objecttype;
    }

    public String getOperation() {
        return operation;
    }

    public String getTarget() {
        return target;
    }

    public String getTopic() {
        return topic;
    }

    public String getVersion() {
        return version;
    }

    public List<Object> getContent() {
        return content;
    }

    @JsonProperty("object-type")
    public void setObjecttype(String objecttype) {
        this.objecttype = objecttype;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setContent(List<Object> content) {
        this.content = content;
    }

}
