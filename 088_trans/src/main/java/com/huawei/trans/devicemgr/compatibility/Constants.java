/*
 * Holds the shared codes for device compatibility handling. These are the management-mode values,
 * the attribute group ID, the attribute IDs for the reported and real sysOID, type name and
 * product version, their negated forms, and some module and result codes.
 */
package com.huawei.trans.devicemgr.compatibility;

import java.math.BigInteger;

public class Constants
{
    public static final int UNMANAGEMENT = 2; //不纳管

    public static final int COMPMANAGEMENT = 1; //兼容子纳管

    public static final int REALMANAGEMENT = 0; //真实纳管

    public static final int ERROR = -1; //错误设置

    /**
     * DevAddHandler stamps every compatibility attribute it builds with this group ID.
     */
    public static final BigInteger ATTR_GID = BigInteger.ONE;

    /**
     * IDs 222 to 227 match the literal attribute IDs that DevAddHandler writes in the same order:
     * reported sysOID, type name and product version, then the real sysOID, type name and product
     * version.
     */
    public static final int REALPRODUCTVERSION_ID = 227;

    public static final int REALTYPENAME_ID = 226;

    public static final int REALSYSOID_ID = 225;

    public static final int PRODUCTVERSION_ID = 224;

    public static final int TYPENAME_ID = 223;

    public static final int SYSOID_ID = 222;

    /**
     * Each MINUS_ constant is the exact negation of the positive ID with the same suffix.
     */
    public static final int MINUS_REALPRODUCTVERSION_ID = -227;

    public static final int MINUS_REALTYPENAME_ID = -226;

    public static final int MINUS_REALSYSOID_ID = -225;

    public static final int MINUS_PRODUCTVERSION_ID = -224;

    public static final int MINUS_TYPENAME_ID = -223;

    public static final int MINUS_SYSOID_ID = -222;

    public static final char TOPO_PROCID = '3';

    public static final int SUCCESS = 0;

    public static final byte RES_RECEIVERMODULT = 2;

    public static final byte TOPO_RECEIVERMODULT = 0;

    public static final int MINUSVALUE = -1;

    public static final int ADDVALUE = 1;


}
