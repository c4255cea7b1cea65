/*
 * One item of a CommonRequest, made of attribute name and value pairs; the list starts empty, not
 * null.
 */
package com.huawei.nglct.rest.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项请求对象
 */
public class SingleRequest {
    /**
     * 单项请求属性
     */
    private List<AttribNameAndValue> attributes = new ArrayList<>();

    public List<AttribNameAndValue> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttribNameAndValue> attributes) {
        this.attributes = attributes;
    }
}
