/*
 * One variable bound to an alarm under the FM feature: an index and its text value.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 告警绑定变量
 */
public class Vbinfo extends VmfMO {
    private static final long serialVersionUID = 8948913267616871757L;

    /**
     * Key names matching the index and value fields, for code that names the fields as text.
     */
    public static final String INDEX = "index";
    public static final String VALUE = "value";

    private Integer index;
    private String value;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
