/*
 * One item of a CommonResponse, holding attribute name and value pairs; the list starts empty, so
 * the getter returns non-null until a setter replaces it.
 */
package com.huawei.nglct.rest.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项应答对象
 */
public class SingleResponse {
    /**
     * 属性和属性值
     */
    private List<AttribNameAndValue> attributes = new ArrayList<>();

    public List<AttribNameAndValue> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttribNameAndValue> attributes) {
        this.attributes = attributes;
    }
}
