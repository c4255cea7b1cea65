/*
 * Shares SNMP constants: the 65535-byte PDU size limit applied to NE targets, and an error marker
 * string.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

public class TESnmpConstants
{
    /**
     * Set protocol maximum size PDU.
     */
    public static final int MAXSIZERESPONSEPDU = (int)(0xFFFF);

    public static final String ERROR_VALUE = "ERROR_UNKNOWN_VALUE_2008_9_8";

}
