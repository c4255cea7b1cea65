/*
 * Fluent builder for a NetSlice: each method sets one field on the wrapped object through the
 * inherited mo and returns this, so the key fields devID, vrID, fdn and ifName and the
 * sliceInstanceId can be chained in any order.
 */
package com.huawei.vmf.adapter.ifm.common.builder;

import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;

public class NetSliceBuilder extends BaseMoBuilder<NetSlice> {

    public NetSliceBuilder(NetSlice mo) {
        super(mo);
    }

    public NetSliceBuilder devID(Integer devID) {
        mo.setDevID(devID);
        return this;
    }

    public NetSliceBuilder vrID(Integer vrID) {
        mo.setVrID(vrID);
        return this;
    }

    public NetSliceBuilder fdn(String fdn) {
        mo.setFdn(fdn);
        return this;
    }

    public NetSliceBuilder ifName(String ifName) {
        mo.setIfName(ifName);
        return this;
    }

    public NetSliceBuilder sliceInstanceId(Long sliceInstanceId) {
        mo.setSliceInstanceId(sliceInstanceId);
        return this;
    }


}
