/*
 * Request entry for a slice instance, adding a free-text slice description to the shared device,
 * slice, mask and overhead fields.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

public class ConfigInstanceCtpModel extends BaseCtpModel {

    /**
     * 描述信息
     */
    private String sliceDesc;

    /**
     * Prints devId, sliceId, sliceDesc and poMask; the overhead attribute map is left out.
     */
    @Override
    public String toString() {
        return "ConfigSqCtpModel{" +
                " devId=" + devId +
                ", sliceId=" + sliceId +
                ", sliceDesc='" + sliceDesc + '\'' +
                ", poMask=" + poMask +
                '}';
    }

    public String getSliceDesc() {
        return sliceDesc;
    }

    public void setSliceDesc(String sliceDesc) {
        this.sliceDesc = sliceDesc;
    }
}
