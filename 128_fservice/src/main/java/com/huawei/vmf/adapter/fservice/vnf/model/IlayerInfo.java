/*
 * Holds the VNF feature's I-layer network element status as one string, with I_LAYER_INFO naming
 * that attribute. getFeatureName always reports FeatureName.VNF, and equality and hashing are
 * inherited from VmfMO.
 */
package com.huawei.vmf.adapter.fservice.vnf.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class IlayerInfo extends VmfMO {

    private static final long serialVersionUID = -7267568952302356019L;

    // 属性名称
    public static final String I_LAYER_INFO = "iLayerInfo"; // "I层" 网元状态

    /**
     * "I层" 网元状态
     */
    private String iLayerInfo;

    public String getiLayerInfo() {
        return iLayerInfo;
    }

    public void setiLayerInfo(String iLayerInfo) {
        this.iLayerInfo = iLayerInfo;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VNF;
    }

}
