/*
 * Pairs the light, attribute-level view of one MO with its VmfMoData. Both start as empty objects,
 * so the getters return non-null until a setter passes null.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

public class CompositeMoData {
    private LightMoData lightMoData = new LightMoData();
    private VmfMoData vmfMoData = new VmfMoData();

    public LightMoData getLightMoData() {
        return lightMoData;
    }

    public VmfMoData getVmfMoData() {
        return vmfMoData;
    }

    public void setLightMoData(LightMoData lightMoData) {
        this.lightMoData = lightMoData;
    }

    public void setVmfMoData(VmfMoData vmfMoData) {
        this.vmfMoData = vmfMoData;
    }
}
