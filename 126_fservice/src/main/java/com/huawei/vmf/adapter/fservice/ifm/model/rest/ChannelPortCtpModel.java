/*
 * Request entry for one channel port. It ties a channel port key to the physical port it sits on,
 * with the port's VLAN ID and the bandwidth it takes from that physical port, plus the inherited
 * device, slice and mask fields. ConfigChannelPortReq holds a list of these entries.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

/**
 * ChannelPortCtpModel
 *
 * 通道端口资源的请求结构体
 */
public class ChannelPortCtpModel extends BaseCtpModel {
    /**
     * 物理端口的ctpKey
     */
    private String phyPortKey;

    /**
     * 通道端口的ctpKey
     */
    private String channelPortKey;

    /**
     * 通道端口的VlanId
     */
    private Integer vlanId;

    /**
     * 占用物理端口带宽
     */
    private Long bandwidth;

    /**
     * Builds a debug string from the four own fields and the inherited devId, sliceId and poMask;
     * the overhead attribute map is not printed. String keys are wrapped in single quotes even
     * when null, so an unset key prints as phyPortKey='null'.
     */
    @Override
    public String toString() {
        return "ChannelPortCtpModel{" +
                "phyPortKey='" + phyPortKey + '\'' +
                ", channelPortKey='" + channelPortKey + '\'' +
                ", vlanId=" + vlanId +
                ", bandwidth=" + bandwidth +
                ", devId=" + devId +
                ", sliceId=" + sliceId +
                ", poMask=" + poMask +
                '}';
    }

    public String getPhyPortKey() {
        return phyPortKey;
    }

    public String getChannelPortKey() {
        return channelPortKey;
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public Long getBandwidth() {
        return bandwidth;
    }

    public void setPhyPortKey(String phyPortKey) {
        this.phyPortKey = phyPortKey;
    }

    public void setChannelPortKey(String channelPortKey) {
        this.channelPortKey = channelPortKey;
    }

    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    public void setBandwidth(Long bandwidth) {
        this.bandwidth = bandwidth;
    }
}
