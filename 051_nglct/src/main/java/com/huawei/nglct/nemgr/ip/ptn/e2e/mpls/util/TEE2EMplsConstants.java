/*
 * Integer constants shared by the E2E MPLS code: RPL owner flag values, invalid RPL slot and port
 * markers, and a command code for adding LDP configuration.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util;

public final class TEE2EMplsConstants
{
    public static final int RPL_OWNER_FLAG_FALSE = 0;
    
    public static final int RPL_OWNER_FLAG_TRUE = 1;
    
    public static final int INVALID_RPLSLOTID = 0xffff;
    
    public static final int INVALID_RPLPORTID = 0xffff;
    
    public static final int TECMDCODE_ADD_LDP_CONF = 0x202334;
    
    private TEE2EMplsConstants()
    {
    }
}
