/*
 * Shared numeric defaults and sentinels: -1 for invalid, 255 and 0 as defaults, "0xFF" as a
 * string, and 0 for the main subrack.
 */
package com.huawei.trans.util.commonconst;

/**
 * 
 * EMS/Cross common Konstants class. / Base Static/Common constants;
 * 
 * 
 */
public class TransCommonConst
{

    public static final int INVALID_VALUE = -1;

    public static final int DEFAULT_VALUE_255 = 255;
    
    public static final int DEFAULT_VALUE_ZERO = 0;

    /**
     * Stored as a String, not as a number; Integer.decode("0xFF") returns 255, the same as
     * DEFAULT_VALUE_255.
     */
    public static final String DEFAULT_VALUE_OXFF = "0xFF";

    public static final int MAIN_SUBRACK_ID = 0;

}
