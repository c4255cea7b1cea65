/*
 * Common request fields shared by the per-resource CTP models: a device ID, a slice ID, an
 * overhead attribute map and a permission mask, all held as nullable wrapper types. The fields are
 * protected so subclasses can read them directly in their toString output, while outside code uses
 * the plain getters and setters.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import java.util.Map;

public class BaseCtpModel {
    /**
     * 设备ID
     * 0  表示所有设备
     */
    protected Integer devId;

    /**
     * 业务标识，值为slice的Id
     * 不使用此字段时，填0
     */
    protected Long sliceId;

    /**
     * 开销，证券项目未使用
     */
    protected Map<String, String> poExAttrList;

    /**
     * 权限掩码
     */
    protected Integer poMask;

    public Map<String, String> getPoExAttrList() {
        return poExAttrList;
    }

    public void setPoExAttrList(Map<String, String> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public Long getSliceId() {
        return sliceId;
    }

    public void setSliceId(Long sliceId) {
        this.sliceId = sliceId;
    }

    public Integer getPoMask() {
        return poMask;
    }

    public void setPoMask(Integer poMask) {
        this.poMask = poMask;
    }
}
