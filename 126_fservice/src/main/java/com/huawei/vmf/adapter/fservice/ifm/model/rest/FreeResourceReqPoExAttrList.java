/*
 * Jackson-bound name/value pair. Jackson reads and writes the two fields directly because getters
 * and setters are hidden from detection, and it ignores unknown JSON properties. A property
 * missing from the JSON leaves its field null.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 开销属性: one name/value pair of the request's extended attributes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FreeResourceReqPoExAttrList {
    /**
     * 属性名
     */
    @JsonProperty("name")
    private String name = null;

    /**
     * 属性值
     */
    @JsonProperty("value")
    private String value = null;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
