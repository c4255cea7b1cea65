/*
 * Uses the inherited NE communication logging and overrides only the timeout, fixed at 2000.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

/**
 * IpPing and IpTrace 的Bean
 */
public class TEIPPingOrTraceBean extends TENECommLogInfoBean
{
    
    @Override
    public int getTimeOut()
    {
        return 2000;
    }
}
