/*
 * Wraps a caller-supplied EthSubIf and fills its fields through chained calls, each of which sets
 * one field and returns the same builder. getInstance, inherited from BaseMoBuilder, returns that
 * same object rather than a copy, so each call changes the caller's instance at once, even before
 * getInstance is called.
 */
package com.huawei.vmf.adapter.ifm.common.builder;

import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;

/**
 * Fluent setters that write onto the wrapped EthSubIf and return this.
 */
public class EthSubIfBuilder extends BaseMoBuilder<EthSubIf> {

    /**
     * The mo is stored as given. A null mo makes the first setter call throw a
     * NullPointerException.
     */
    public EthSubIfBuilder(EthSubIf mo) {
        super(mo);
    }

    /**
     * Calling a setter again overwrites the earlier value; the order of calls matters only for
     * repeated fields.
     */
    public EthSubIfBuilder devID(Integer devID) {
        mo.setDevID(devID);
        return this;
    }

    public EthSubIfBuilder ifName(String ifName) {
        mo.setIfName(ifName);
        return this;
    }

    public EthSubIfBuilder flowType(Integer flowType) {
        mo.setFlowType(flowType);
        return this;
    }

    public EthSubIfBuilder vlanTypeVid(Integer vlanTypeVid) {
        mo.setVlanTypeVid(vlanTypeVid);
        return this;
    }

    public EthSubIfBuilder sliceInstanceId(Integer sliceInstanceId) {
        mo.setSliceInstanceId(sliceInstanceId);
        return this;
    }

    public EthSubIfBuilder sendSrsValue(Integer sendSrsValue) {
        mo.setSendSrsValue(sendSrsValue);
        return this;
    }

    public EthSubIfBuilder sendGenValue(Integer sendGenValue) {
        mo.setSendGenValue(sendGenValue);
        return this;
    }

    public EthSubIfBuilder sendWrnValue(Integer sendWrnValue) {
        mo.setSendWrnValue(sendWrnValue);
        return this;
    }

    public EthSubIfBuilder revSrsValue(Integer revSrsValue) {
        mo.setRevSrsValue(revSrsValue);
        return this;
    }

    public EthSubIfBuilder revGenValue(Integer revGenValue) {
        mo.setRevGenValue(revGenValue);
        return this;
    }

    public EthSubIfBuilder revWrnValue(Integer revWrnValue) {
        mo.setRevWrnValue(revWrnValue);
        return this;
    }

    public EthSubIfBuilder modeChannelFlag(Boolean modeChannelFlag) {
        mo.setModeChannelFlag(modeChannelFlag);
        return this;
    }

    /**
     * This is the last setter of the chain; after it, getInstance hands back the filled EthSubIf.
     */
    public EthSubIfBuilder bandwidth(Integer bandwidth) {
        mo.setBandwidth(bandwidth);
        return this;
    }
}
