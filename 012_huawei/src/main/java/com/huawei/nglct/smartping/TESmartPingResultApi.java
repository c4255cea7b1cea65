/*
 * Builds QAsnL3vpnPingRpt reports from a TestCaseInfo and broadcasts them as QEVENT_L3VPN_PING
 * events. notifyTestCaseResult sends the probe statistics and derives success from the error field
 * and the response count. notifyTestCaseError sends only the ids, a caller-given error code and an
 * optional reason, with finished set to TEST_STATUS_FAILED. Both do nothing for a null testCase,
 * and both end in sendRptToDiagModule.
 */
package com.huawei.nglct.smartping;

import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnL3vpnPingRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.communication.TEMsgProxy;
import com.huawei.nglct.core.neproxy.TEProcID;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 
 * Upload SmartPing result related information.
 * 
 */
public class TESmartPingResultApi
{
    /**
     * Logger handle object
     */
    private static final Logger LOGGER = TELogFactory.getE2ELogger();

    public static final TEProcID IPDIAG_PROCID = new TEProcID((char) 0x20A, '\0');

    /**
     * 
     * Notify the result information.
     * 
     * @param testCase
     *            testCase
     * 
     */

    public void notifyTestCaseResult(final TestCaseInfo testCase)
    {
        // 第一步：把对象转换成发给用户的对象
        LOGGER.info("Enter into notifyTestCaseResult.");

        // A null test case is only logged, and no report is sent.
        if (null == testCase)
        {
            LOGGER.info("testCase is NULL.");
            return;
        }

        sendL3vpnPingRpt(testCase);
    }

    /**
     * 
     * There is result to report.
     * 
     * @param testCase
     *            testTestCase.
     * 
     */
    private void sendL3vpnPingRpt(final TestCaseInfo testCase)
    {
        // 第二步：发给IP分析
        final QAsnL3vpnPingRpt smartPingRpt = new QAsnL3vpnPingRpt();
        smartPingRpt.testCaseID = testCase.getiResID();
        // The session id goes back as default-charset bytes, the reverse of how the start
        // request's bytes were decoded.
        smartPingRpt.sessionID = testCase.getSessionID().getBytes();
        smartPingRpt.statistic.neID = testCase.getNeid();
        smartPingRpt.statistic.txNum = testCase.getSentProbes();
        smartPingRpt.statistic.rxNum = testCase.getProbeResponses();
        // These three counters have no source in TestCaseInfo, so they are sent as -1
        // (INVALID_INT).
        smartPingRpt.statistic.txFailNum = SmartPingUtil.INVALID_INT;
        smartPingRpt.statistic.timeoutNum = SmartPingUtil.INVALID_INT;
        smartPingRpt.statistic.initFailNum = SmartPingUtil.INVALID_INT;
        // The loss rate field is filled from the drops count.
        smartPingRpt.statistic.lossRate = testCase.getDrops();

        smartPingRpt.statistic.minDelay = testCase.getRrtMin();
        smartPingRpt.statistic.avgDelay = testCase.getAverageRtt();
        smartPingRpt.statistic.maxDelay = testCase.getRrtMax();

        // An error of 0 means success unless no responses came back. For example, error 0 with 0
        // responses yields isSuccess false and DIAG_ERROR_TESTCASE_FAILED. Any nonzero error
        // yields DIAG_ERROR_TESTCASE_EXEC_FAIL regardless of responses.
        if (SmartPingUtil.INT_ZERO == testCase.getError())
        {
            smartPingRpt.result.isSuccess = true;
            smartPingRpt.result.retCode = SmartPingUtil.EXECUTE_SUCCESS;

            if (SmartPingUtil.INT_ZERO == testCase.getProbeResponses())
            {
                smartPingRpt.result.isSuccess = false;
                smartPingRpt.result.retCode = SmartPingUtil.DIAG_ERROR_TESTCASE_FAILED;
            }
        }
        else
        {
            smartPingRpt.result.isSuccess = false;
            smartPingRpt.result.retCode = SmartPingUtil.DIAG_ERROR_TESTCASE_EXEC_FAIL;
        }

        // finished is copied from the completions count rather than set to a fixed status.
        smartPingRpt.finished = testCase.getCompletions();

        sendRptToDiagModule(smartPingRpt);
    }

    public void notifyTestCaseError(final TestCaseInfo testCase, final int iErrorCode, final byte[] errorMsg)
    {
        if (null == testCase)
        {
            // Unlike notifyTestCaseResult, a null test case is dropped here without logging.
            return;
        }

        sendL3vpnPingError(testCase, iErrorCode, errorMsg);
    }

    /**
     * 
     * There is error happen.
     * 
     * @param testCase
     *            testTestCase.
     * @param iErrorCode
     *            Error code.
     * @param errorMsg
     *            Error message.
     * 
     */
    private void sendL3vpnPingError(final TestCaseInfo testCase, final int iErrorCode, final byte[] errorMsg)
    {
        final QAsnL3vpnPingRpt smartPingRpt = new QAsnL3vpnPingRpt();

        // The statistics stay at the values the report object was constructed with; only the
        // status, code, reason and ids are set.
        smartPingRpt.finished = SmartPingUtil.TEST_STATUS_FAILED;
        smartPingRpt.result.retCode = iErrorCode;
        smartPingRpt.result.isSuccess = false;

        // With a null errorMsg, reason keeps its constructed default.
        if (null != errorMsg)
        {
            smartPingRpt.result.reason = errorMsg;
        }

        smartPingRpt.testCaseID = testCase.getiResID();
        smartPingRpt.sessionID = testCase.getSessionID().getBytes();

        sendRptToDiagModule(smartPingRpt);
    }

    /**
     * 
     * Send to the diag module.
     * 
     * @param smartPingRpt
     *            FStruct
     */
    private void sendRptToDiagModule(final FStruct smartPingRpt)
    {
        // The header carries the report's event code and a fixed receiver process, handle and
        // module. The message goes out as a broadcast through TEMsgProxy, with no reply awaited
        // here.
        final MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = TENESmartPingCommandCode.QEVENT_L3VPN_PING;

        msgHead.receiverProcID = (char) 0x20A;
        msgHead.msgType = 6;

        msgHead.receiverProcHandle = '\0';
        msgHead.receiverModule = 33;
        msgHead.msgType = 6;

        TEMsgProxy.getProxyService().sendBroadcastMessage(msgHead, smartPingRpt);
    }
}
