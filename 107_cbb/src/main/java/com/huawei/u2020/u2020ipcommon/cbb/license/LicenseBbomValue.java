/*
 * Holds one entry of a sales record's bboms map as read from the license sales endpoint: an
 * untyped value, a numeric limit and a type string, with plain accessors.
 */
package com.huawei.u2020.u2020ipcommon.cbb.license;

public class LicenseBbomValue {
    private Object value;

    private Long limit;

    private String type;

    public Object getValue() {
        return value;
    }

    public Long getLimit() {
        return limit;
    }

    public String getType() {
        return type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setType(String type) {
        this.type = type;
    }
}
