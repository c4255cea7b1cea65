/*
 * Request entry for one physical port, adding its CTP key to the shared base fields;
 * ConfigPhyPortReq holds a list of these entries.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

/**
 * PhyCtpModel
 * <p>
 * 物理端口资源的各个参数
 */
public class PhyCtpModel extends BaseCtpModel {
    /**
     * ctp的key
     */
    private String ctpKey;

    /**
     * Prints only devId, sliceId and ctpKey.
     */
    @Override
    public String toString() {
        return "PhyCtpModel{" +
                "devId=" + devId +
                ", sliceId=" + sliceId +
                ", ctpKey='" + ctpKey + '\'' +
                '}';
    }

    public String getCtpKey() {
        return ctpKey;
    }

    public void setCtpKey(String ctpKey) {
        this.ctpKey = ctpKey;
    }
}
