/*
 * Request entry for a Flexe port: its CTP key, the key of the group it belongs to, its bandwidth
 * and client ID, plus the shared device, slice, mask and overhead fields.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

public class FlexePortCtpModel extends BaseCtpModel {
    /**
     * FlexePort 的ctpKey
     */
    private String flexePortKey;

    /**
     * FlexePort 组Id
     */
    private String groupKey;

    /**
     * FlexePort 的带宽
     */
    private Long bandwidth;

    /**
     * FlexePort 的clientId
     */
    private Integer clientId;

    /**
     * Unlike the other CTP models in this package, it also prints the overhead attribute map,
     * using the map's own toString, so a map with one entry shows as poExAttrList={k=v}.
     */
    @Override
    public String toString() {
        return "FlexePortCtpModel{" +
                "devId=" + devId +
                ", sliceId=" + sliceId +
                ", flexePortKey='" + flexePortKey + '\'' +
                ", groupKey='" + groupKey + '\'' +
                ", bandwidth=" + bandwidth +
                ", clientId=" + clientId +
                ", poExAttrList=" + poExAttrList +
                ", poMask=" + poMask +
                '}';
    }

    public String getFlexePortKey() {
        return flexePortKey;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public Long getBandwidth() {
        return bandwidth;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setFlexePortKey(String flexePortKey) {
        this.flexePortKey = flexePortKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setBandwidth(Long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }
}
