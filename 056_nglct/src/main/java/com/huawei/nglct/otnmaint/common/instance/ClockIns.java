/*
 * Singleton codec for a single fixed clock-synchronization instance. It accepts only the exact
 * insType "clksync", compared case-sensitively unlike the other codecs here. encode returns the
 * constant "sys-clock" whatever parameters it gets, and decode ignores its input and returns fixed
 * values.
 */
package com.huawei.nglct.otnmaint.common.instance;

import com.huawei.trans.common.util.IComInstance;
import com.huawei.trans.common.util.InstancePara;

import java.util.ArrayList;

/**
 * 时钟同步单板实例编解码
 */
public class ClockIns implements IComInstance {

    /**
     * 时钟同步单板实例
     */
    private static final String instanceName = "sys-clock";

    /**
     * Holds only "clksync", added in the static block; contains() is case-sensitive here.
     */
    private static final ArrayList<String> insTypeList = new ArrayList<String>(); //组件实例支持的网络对象类型

    private static final ClockIns instance = new ClockIns();

    static {
        insTypeList.add("clksync");
    }

    public static synchronized ClockIns getInstance() {
        return instance;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public String getSupport() {
        return instanceName;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public boolean isSupportObject(final String insType) {
        if (insTypeList.contains(insType)) {
            return true;
        }
        return false;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public InstancePara decode(final String ins) {
        InstancePara result = new InstancePara();

        // The input string is never parsed, so slot 0 and port and path IDs of 1 come back for any
        // input, including null.
        result.slotID = 0;
        result.nePathID = 1;
        result.nmPathID = 1;
        result.portID = 1;

        return result;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public String encode(final InstancePara para) {
        String result = instanceName;
        return result;
    }
}
