package com.huawei.nglct.nemgr.necommon.necommunication;

/**
 * ECC trace route bean with a longer timeout.
 */
public class TEECCTraceRouteBean extends TENECommLogInfoBean {
    @Override
    public int getTimeOut() {
        // Timeout value, larger than the parent's so a trace route across several hops can finish.
        return 130;
    }
}
