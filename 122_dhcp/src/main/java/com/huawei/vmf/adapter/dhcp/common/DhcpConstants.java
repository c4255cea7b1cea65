/*
 * Holds Integer codes for two enable switches with different encodings: both use 1 for enable, but
 * snooping uses 0 for disable while DHCP enable uses 2.
 */
package com.huawei.vmf.adapter.dhcp.common;

public class DhcpConstants
{
    /**
     * DHCP SNOOPENABLE 枚举
     */
    public static final class DHCP_SNOOPENABLE_ENUM
    {
        /** Disable */
        public static final Integer DISABLE = 0;

        /** Enable */
        public static final Integer ENABLE = 1;
    }
    
    /**
     * DHCP_ENABLE_ENUM 枚举
     */
    public static final class DHCP_ENABLE_ENUM
    {
        /** Disable */
        public static final Integer DISABLE = 2;

        /** Enable */
        public static final Integer ENABLE = 1;
    }
}
