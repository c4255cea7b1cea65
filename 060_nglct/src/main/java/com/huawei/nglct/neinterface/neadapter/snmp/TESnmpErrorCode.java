/*
 * Defines numeric SNMP result codes and builds three shared ErrorMessage objects for success,
 * partial success and failure. Their text is filled from TEErrorResourceUtil once, when the class
 * loads.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * SNMPFunctions 包的错误代码。
 * 
 */
public class TESnmpErrorCode
{
    public static final int SNMP_ERRORCODE_BASE = 2000;

    public static final int OPERATION_SUCCESS = 0;

    /**
     * Result codes run 0 for success, 1 for partial success and 2 for failure.
     */
    public static final int OPERATION_PART_SUCCESS = OPERATION_SUCCESS + 1;

    public static final int OPERATION_FAIL = OPERATION_SUCCESS + 2;

    /**
     * Placed on a Terror by TESnmpReceiver when a table walk times out.
     */
    public static final int SNMP_ERRORCODE_TIMEOUT = 131080;

    public static final ErrorMessage EM_OPERATION_SUCCESS = new ErrorMessage();

    public static final ErrorMessage EM_OPERATION_PART_SUCCESS = new ErrorMessage();

    public static final ErrorMessage EM_OPERATION_FAIL = new ErrorMessage();

    /**
     * Runs on first use of the class, so TEErrorResourceUtil must be able to resolve codes 0, 1
     * and 2 by then; an exception here makes the class fail to initialise.
     */
    static
    {
        EM_OPERATION_SUCCESS.setErrorcode(String.valueOf(OPERATION_SUCCESS));
        EM_OPERATION_SUCCESS.setErrorinfo(TEErrorResourceUtil.getErrorMessage(
                OPERATION_SUCCESS).getErrorinfo());

        EM_OPERATION_FAIL.setErrorcode(String.valueOf(OPERATION_FAIL));

        EM_OPERATION_PART_SUCCESS.setErrorcode(String
                .valueOf(OPERATION_PART_SUCCESS));

        EM_OPERATION_PART_SUCCESS.setErrorinfo(TEErrorResourceUtil
                .getErrorMessage(OPERATION_PART_SUCCESS).getErrorinfo());

        EM_OPERATION_FAIL.setErrorcode(String.valueOf(OPERATION_FAIL));

        EM_OPERATION_FAIL.setErrorinfo(TEErrorResourceUtil.getErrorMessage(
                OPERATION_FAIL).getErrorinfo());
    }

}
