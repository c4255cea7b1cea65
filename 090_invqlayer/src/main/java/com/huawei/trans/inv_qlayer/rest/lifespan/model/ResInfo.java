/*
 * Jackson binds the JSON property nativeId to the single field here; ignoreUnknown makes any other
 * properties in the object be skipped instead of failing deserialization.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * json接收结构体：一个资源的nativeId（网元 "NE=..." 或单板 "NE=...,S=...,CP=..."）
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResInfo implements Serializable {

    @JsonProperty("nativeId")
    private String nativeId;

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }
}
