/*
 * Wraps a list of ErrorInfo entries so that the whole list serializes as a single JSON object.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * json发送结构体
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorInfos implements Serializable {

    /**
     * Written under the JSON key "errors" rather than the field name, and starts as an empty list
     * so entries can be added directly.
     */
    @JsonProperty("errors")
    public ArrayList<ErrorInfo> resInfos = new ArrayList<ErrorInfo>();
}
