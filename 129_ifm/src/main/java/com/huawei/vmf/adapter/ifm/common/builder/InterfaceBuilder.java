/*
 * Fluent builder that fills an Interface managed object. The constructor hands the object to
 * BaseMoBuilder, and each method writes one field through the inherited mo reference and returns
 * this, so calls chain in any order, e.g. new InterfaceBuilder(mo).devID(1).vrID(0).ifName(name).
 * Every method changes the wrapped object and hands back the same builder.
 */
package com.huawei.vmf.adapter.ifm.common.builder;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;

import java.math.BigInteger;
import java.util.List;

public class InterfaceBuilder extends BaseMoBuilder<Interface> {

    public InterfaceBuilder(Interface mo) {
        super(mo);
    }

    public InterfaceBuilder devID(Integer devID) {
        mo.setDevID(devID);
        return this;
    }

    public InterfaceBuilder vrID(Integer vrID) {
        mo.setVrID(vrID);
        return this;
    }

    public InterfaceBuilder fdn(String fdn) {
        mo.setFdn(fdn);
        return this;
    }

    public InterfaceBuilder ifName(String ifName) {
        mo.setIfName(ifName);
        return this;
    }

    public InterfaceBuilder ifParentIfName(String ifParentIfName) {
        mo.setIfParentIfName(ifParentIfName);
        return this;
    }

    public InterfaceBuilder ifClass(Integer ifClass) {
        mo.setIfClass(ifClass);
        return this;
    }

    public InterfaceBuilder ifPhyType(String ifPhyType) {
        mo.setIfPhyType(ifPhyType);
        return this;
    }

    public InterfaceBuilder ifNumber(String ifNumber) {
        mo.setIfNumber(ifNumber);
        return this;
    }

    public InterfaceBuilder ifDescr(String ifDescr) {
        mo.setIfDescr(ifDescr);
        return this;
    }

    public InterfaceBuilder ifAdminStatus(Integer ifAdminStatus) {
        mo.setIfAdminStatus(ifAdminStatus);
        return this;
    }

    public InterfaceBuilder l2SubIfFlag(Boolean l2SubIfFlag) {
        mo.setl2SubIfFlag(l2SubIfFlag);
        return this;
    }

    /**
     * Unlike the other methods this calls addNetSlices instead of a setter, so the model decides
     * how the list combines with slices already on the object.
     */
    public InterfaceBuilder netSlices(List<NetSlice> netSlices) {
        mo.addNetSlices(netSlices);
        return this;
    }


    /**
     * Speed is a BigInteger while bandwidth below is an Integer; both values are passed through
     * unchanged.
     */
    public InterfaceBuilder ifOperSpeed(BigInteger ifOperSpeed) {
        mo.setIfOperSpeed(ifOperSpeed);
        return this;
    }

    public InterfaceBuilder ifBandwidth(Integer ifBandwidth) {
        mo.setIfBandwidth(ifBandwidth);
        return this;
    }

    public InterfaceBuilder isActorBearSrv(Boolean isActorBearSrv) {
        mo.setIsActorBearSrv(isActorBearSrv);
        return this;
    }
}
