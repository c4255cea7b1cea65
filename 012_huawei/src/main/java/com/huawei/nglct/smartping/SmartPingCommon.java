/*
 * Process-wide singleton that hands out smart ping test case ids, derives timing figures in
 * seconds, and stamps a QAsnSingleReturn as success or failure. The id counter is static and
 * starts at 1. assignResID is synchronized so that concurrent start requests each get a distinct
 * id. The timing methods turn millisecond inputs into whole seconds by integer division and add
 * fixed margins from SmartPingUtil.
 */
package com.huawei.nglct.smartping;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

/***********************************************************************
 *
 * This class is a common class.
 * 
 ***********************************************************************/
public final class SmartPingCommon
{
    /**
     * 
     * The single instance of this class.
     * 
     */
    private static final SmartPingCommon INSTANCE = new SmartPingCommon();

    /**
     * 
     * Value of iResID.
     * 
     */
    private static int iResID = 1;

    /**
     * 
     * This is the constructor of SmartPingCommon.
     * 
     */
    private SmartPingCommon()
    {
    }

    /**
     * 
     * Get the instance of SmartPingCommon.
     * 
     * @return SmartPingCommon The instance of SmartPingCommon.
     * 
     */
    public static SmartPingCommon getInstance()
    {
        return INSTANCE;
    }

    public synchronized int assignResID()
    {
        // Post-increment returns the current value and then advances it, so the first call yields
        // 1 and the second yields 2.
        return iResID++;
    }

    public int getPingTimeOut(final int packetCount, final int interval, final int timeOut)
    {
        int iTimeOut = SmartPingUtil.INVALID_TIME_OUT;
        // The multiplication is done before the division, so fractions of a second from the
        // interval are not lost per packet. Example: 5 packets, 1000 ms interval, 2000 ms timeout
        // gives 4*1000/1000 + 1 + 2000/1000 + 3 = 10 s. With 4 packets at 500 ms the first term is
        // 1500/1000 = 1.
        iTimeOut = (packetCount - 1) * interval / SmartPingUtil.INTERVAL_MS_TO_S
            + SmartPingUtil.TIME_ONE_SECOND + timeOut / SmartPingUtil.INTERVAL_MS_TO_S + SmartPingUtil.TIME_THREE_SECOND;
        return iTimeOut;
    }

    public int getFirstPingResultTime(final int packetCount, final int interval)
    {
        int iTimeOut = SmartPingUtil.INVALID_TIME_OUT;
        // Example: 5 packets at 1000 ms gives 4 + 3 = 7 s before the first result is fetched.
        iTimeOut = (packetCount - 1) * interval / SmartPingUtil.INTERVAL_MS_TO_S + SmartPingUtil.TIME_THREE_SECOND;
        return iTimeOut;
    }

    public int getPingResultInterval(final int timeOut)
    {
        int iTimeOut = SmartPingUtil.TIME_THREE_SECOND;
        // A timeout of 0 (INVALID_TIME_OUT) keeps the 3 s default. Otherwise 2500 ms gives 2 s,
        // and anything under 1000 ms gives 0.
        if (SmartPingUtil.INVALID_TIME_OUT != timeOut)
        {
            iTimeOut = timeOut / SmartPingUtil.INTERVAL_MS_TO_S;
        }
        return iTimeOut;
    }

    public void execSuccess(QAsnSingleReturn singleReturn)
    {
        singleReturn.isSuccess = true;
        // getBytes() with no argument encodes the reason in the platform default charset.
        singleReturn.reason = "TestCase execute success".getBytes();
        singleReturn.retCode = SmartPingUtil.EXECUTE_SUCCESS;
    }

    public void execFail(QAsnSingleReturn singleReturn)
    {
        singleReturn.isSuccess = false;
        singleReturn.reason = "TestCase execute fail".getBytes();
        singleReturn.retCode = SmartPingUtil.EXECUTE_FAIL;
    }
}
