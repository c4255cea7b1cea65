package com.huawei.nglct.smartping;

import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

/***********************************************************************
 *
 * Smart ping utilities and constants.
 * 
 ***********************************************************************/
public class SmartPingUtil
{
    /**
     * 
     * Smart ping diagnose name.
     * 
     */
    public static final String NE_DIAG = "SmartPing";
    
    /**
     * 
     * Value of the test OK.
     * 
     */
    public static final int TEST_STATUS_FINISHED = 1;

    /**
     * 
     * Value of the test fail.
     * 
     */
    public static final int TEST_STATUS_FAILED = 2;

    /**
     * 
     * Value of blank string, used to init attributes.
     * 
     */
    public static final String BLANK_STRING = "";

    /**
     * 
     * Value of PRC ID.
     * 
     */
    public static final char PRC_ID = '\u0bda';

    /**
     * 
     * Value of 1000, used to change ms to s.
     * 
     */
    public static final int INTERVAL_MS_TO_S = 1000;

    /**
     * 
     * Value of invalid value, when the iTimeOut is invalid.
     * 
     */
    public static final int INVALID_TIME_OUT = 0;

    /**
     * 
     * Value of 3, three seconds.
     * 
     */
    public static final int TIME_THREE_SECOND = 3;

    /**
     * 
     * Value of 1, one second.
     * 
     */
    public static final int TIME_ONE_SECOND = 1;

    /**
     * 
     * Value of -1, used to init attributes.
     * 
     */
    public static final int INVALID_INT = -1;

    /**
     * 
     * Value of 30 seconds, the interval of get test result.
     * 
     */
    public static final int GET_INTERVAL = 30;

    /**
     * 
     * Set testcase status.
     * 
     */
    public static final int TESTCASE_OP_STATUS_SET = 1;

    /**
     * 
     * Get testcase status.
     * 
     */
    public static final int TESTCASE_OP_STATUS_GET = 2;

    /**
     * 
     * Del testcase status.
     * 
     */
    public static final int TESTCASE_OP_STATUS_DEL = 3;

    /**
     * 
     * Wait for testcase status, i.e. no need to set value.
     * 
     */
    public static final int TESTCASE_OP_STATUS_WAIT = 4;
    
    /**
     * 
     * Diag testcase execution time out delay 60 seconds.
     * 
     */
    public static final int DIAG_TESTCASE_EXEC_TIME_OUT_DELAY = 60;
    
    /**
     * 
     * Diag error code: Testcase execution timeout.
     * 
     */
    public static final int DIAG_ERROR_TESTCASE_EXEC_TIMEOUT = 555798758;
    
    /**
     * 
     * Diag error code: Testcase execution failed.
     * 
     */
    public static final int DIAG_ERROR_TESTCASE_EXEC_FAIL = 555798665;
    
    /**
     * 
     * Diag error code: Testcase first no result.
     * 
     */
    public static final int DIAG_ERROR_TESTCASE_NORESULT = 555798760;
    
    /**
     * 
     * Diag error code: Testcase failed.
     * 
     */
    public static final int DIAG_ERROR_TESTCASE_FAILED = 555798761;
    
    /**
     * 
     * Packet 1.
     * 
     */
    public static final int PACKET_ONE = 1;
    
    /**
     * 
     * Packet 3.
     * 
     */
    public static final int PACKET_THREE = 3;
    
    /**
     * 
     * First ttl.
     * 
     */
    public static final int FIRST_TTL = 1;
    
    /**
     * 
     * execute success.
     * 
     */
    public static final int EXECUTE_SUCCESS = 0;
    
    /**
     * 
     * execute fail.
     * 
     */
    public static final int EXECUTE_FAIL = 2;
    
    /**
     * 
     * Blank.
     * 
     */
    public static final String COMMA = " ";
    
    /**
     * 
     * Equal.
     * 
     */
    public static final String EQUAL_SIGN = "=";
    
    /**
     * 
     * 100.
     * 
     */
    public static final int INT_ONE_HUNDRED = 100;
    
    /**
     * 
     * Int Zero.
     * 
     */
    public static final int INT_ZERO = 0;

    /**
     * 
     * To combine test name.
     * 
     * @param iResId
     *            if resource id
     * @return the test name
     * 
     */
    public static final String combineTestName(final Integer iResId)
    {
        // Same text as combineAdminName, so a test case's test name and admin name are always
        // equal for the same id. A null id gives "SmartPingnull".
        final String testName = "SmartPing" + iResId;
        return testName;
    }

    /**
     * 
     * To combine admin name
     * 
     * @param iResId
     *            iResId
     * @return the admin name
     * 
     */
    public static final String combineAdminName(final Integer iResId)
    {
        final String adminName = "SmartPing" + iResId;
        return adminName;
    }

    /**
     * Fails with NullPointerException if the parser returns null for an FDN it cannot resolve.
     */
    public static final String getIfName(final String strFdn)
    {
        // Get interface name.
        IFdnParser<Interface> fdnParser = new InterfaceFdnParser();
        Interface ifm = fdnParser.getIndexMo(strFdn);
        return ifm.getIfName();
    }
}
