/*
 * Holds fixed English message texts for the Ethernet end-to-end code, each as a public String
 * constant used when logging or reporting failures such as a missing element, board, link or
 * bridge.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

/**
 * 字符串
 */
public final class TEEthE2EStr {
    /**
     * the DEL_EVPL_NE_FAIL
     */
    public static final String DEL_EVPL_NE_FAIL = "Del evpl from ne fail! ";

    /**
     * the BEAN_NULL
     */
    public static final String BEAN_NULL = "The bean run fail! ";

    /**
     * the OUTPUT_DATA_NULL
     */
    public static final String OUTPUT_DATA_NULL = "The outputData is null! ";

    /**
     * the ERR_DEL_XC_FAIL
     */
    public static final String ERR_DEL_XC_FAIL = "delete eth xc fail!";

    /**
     * the LINK_NOT_EXIST_IN_DB
     */
    public static final String LINK_NOT_EXIST_IN_DB = "The link is not exist in db! ";

    /**
     * the LINK_NOT_CONSIST
     */
    public static final String LINK_NOT_CONSIST = "The link is not consist! ";

    /**
     * the SUB_FUNC_NULL
     */
    public static final String SUB_FUNC_NULL = "Get subFunc fail! ";

    /**
     * the ERR_NE_NOT_EXIST
     */
    public static final String ERR_NE_NOT_EXIST = "The ne is not exist!";

    /**
     * the ERR_BD_NOT_EXIST
     */
    public static final String ERR_BD_NOT_EXIST = "The board is not exist!";

    /**
     * the VB_NOT_EXIST
     */
    public static final String VB_NOT_EXIST = "The vbMO is not exist! ";

    /**
     * The private constructor means this final class, which holds only constants, cannot be
     * instantiated from outside.
     */
    private TEEthE2EStr() {
    }
}
