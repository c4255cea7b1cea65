/*
 * Mutable aggregate that bundles four optional extension parts (panel, device, capability and
 * feature info) into one object. Each field starts null and is replaced whole by its setter, so
 * every getter may return null until the matching setter has run.
 */
package com.huawei.vmf.qat.common.domain.vmtext;

public class VmtExtendInfo {
    /**
     * Nested panel data, which in turn holds a PanelView and a CutLineView.
     */
    private PanelExtendInfo panelExtendInfo;

    private DeviceExtendInfo deviceExtendInfo;

    private CapabilityExtendInfo capabilityExtendInfo;

    private FeatureExtendInfo featureExtendInfo;

    public PanelExtendInfo getPanelExtendInfo() {
        return this.panelExtendInfo;
    }

    public DeviceExtendInfo getDeviceExtendInfo() {
        return this.deviceExtendInfo;
    }

    public CapabilityExtendInfo getCapabilityExtendInfo() {
        return this.capabilityExtendInfo;
    }

    public FeatureExtendInfo getFeatureExtendInfo() {
        return this.featureExtendInfo;
    }

    public void setPanelExtendInfo(PanelExtendInfo panelExtendInfo) {
        this.panelExtendInfo = panelExtendInfo;
    }

    public void setDeviceExtendInfo(DeviceExtendInfo deviceExtendInfo) {
        this.deviceExtendInfo = deviceExtendInfo;
    }

    public void setCapabilityExtendInfo(CapabilityExtendInfo capabilityExtendInfo) {
        this.capabilityExtendInfo = capabilityExtendInfo;
    }

    public void setFeatureExtendInfo(FeatureExtendInfo featureExtendInfo) {
        this.featureExtendInfo = featureExtendInfo;
    }
}
