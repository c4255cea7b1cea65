/*
 * Request entry for a flexible channel, pairing the channel's CTP key with a numeric flexChannel
 * value on top of the shared device, slice, mask and overhead fields.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

public class ConfigSqCtpModel extends BaseCtpModel {

    /**
     * 灵活通道的接口
     */
    private Long flexChannel;

    /**
     * 灵活通道的key
     */
    private String ctpKey;

    /**
     * Lists flexChannel first and leaves out poExAttrList; ctpKey is single-quoted, so a missing
     * key prints as 'null'.
     */
    @Override
    public String toString() {
        return "ConfigSqCtpModel{" +
                "flexChannel=" + flexChannel +
                ", devId=" + devId +
                ", sliceId=" + sliceId +
                ", ctpKey='" + ctpKey + '\'' +
                ", poMask=" + poMask +
                '}';
    }

    public Long getFlexChannel() {
        return flexChannel;
    }

    public String getCtpKey() {
        return ctpKey;
    }

    public void setFlexChannel(Long flexChannel) {
        this.flexChannel = flexChannel;
    }

    public void setCtpKey(String ctpKey) {
        this.ctpKey = ctpKey;
    }
}
