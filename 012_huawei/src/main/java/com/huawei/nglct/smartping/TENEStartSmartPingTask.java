/*
 * Turns a start request into a TestCaseInfo, queues it on SmartPingSchedulerCache under the NE id,
 * and returns the test case id. Stop hands a one-element id list to the same cache. The start
 * record gets names built from the id, IPs converted from strings, a VRF name taken from the FDN,
 * and packet and timing figures computed by SmartPingCommon. Both methods return without touching
 * rsp when req or rsp is null. The response reports success once the message is queued, not once
 * the ping has run.
 */
package com.huawei.nglct.smartping;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStartL3vpnPingRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnStopL3vpnPingReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.smartping.scheduler.SmartPingSchedulerCache;
import com.huawei.nglct.smartping.scheduler.SmartPingSchedulerMsg;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.string.TEConvertUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;

/**
 * Starts and stops smart ping test cases.
 * 
 */
public class TENEStartSmartPingTask
{
    /**
     * Logger handle object
     */
    private static final Logger LOGGER = TELogFactory.getE2ELogger();

    protected void executeStartTask(final QAsnStartL3vpnPingReq req, final QAsnStartL3vpnPingRsp rsp, final Task task)
    {
        if (null == req || null == rsp)
        {
            LOGGER.error("req or rsp is null. execute Qtask error, taskName=" + getClass().getName() + ", req=" + req
                    + ", rsp=" + rsp);
            return;
        }
        LOGGER.info(req.getClass().getName() + "=" + req.toString());

        // Use the given "poVrID" as test case id if present, otherwise a new one.
        int iResID = SmartPingCommon.getInstance().assignResID();
        // The counter still advances even when poVrID replaces the assigned id.
        if (null != req.poVrID)
        {
            iResID = req.poVrID;
        }

        // Start the test
        final TestCaseInfo testCase = push(req, iResID);

        // Put testCase into channel
        final SmartPingSchedulerMsg oDiagMsg = new SmartPingSchedulerMsg(testCase.getNeid(), testCase);

        // The test is only queued here; this method does not wait for any ping result.
        SmartPingSchedulerCache.getInstance().push(oDiagMsg);

        // This id is what a caller puts in a stop request's testCaseID.
        rsp.testCaseID = iResID;
        SmartPingCommon.getInstance().execSuccess(rsp.result);
        return;
    }

    protected void executeStopTask(final QAsnStopL3vpnPingReq req, final QAsnSingleReturn rsp, final Task task)
    {
        if (null == req || null == rsp)
        {
            LOGGER.error("req or rsp is null. execute Qtask error, taskName=" + getClass().getName() + ", req=" + req
                    + ", rsp=" + rsp);
            return;
        }
        LOGGER.info(req.getClass().getName() + "=" + req.toString());

        Collection<Integer> iResIDList = new ArrayList<Integer>();
        // The cache's stop call takes a collection, so the single id is wrapped in a list.
        iResIDList.add(req.testCaseID);

        // do stop
        SmartPingSchedulerCache.getInstance().stop(iResIDList);

        LOGGER.info("Enter into StopL3vpnPingTask(), do stop(). The TestCaseID is " + req.testCaseID);

        // rsp is marked successful once stop returns, and no reason bytes are set here.
        rsp.isSuccess = true;
        rsp.retCode = SmartPingUtil.EXECUTE_SUCCESS;
    }

    /**
     * 
     * Build the test case from the request.
     * 
     * @param req
     *            QAsnStartL3vpnPingReq
     * @param iResID
     *            test case id
     * @return the testCase(DataAccess)
     * 
     */
    private TestCaseInfo push(final QAsnStartL3vpnPingReq req, final int iResID)
    {
        // 1. Get TestCase.
        final TestCaseInfo testCase = new TestCaseInfo();

        // 2. Set information
        testCase.setTestName(SmartPingUtil.combineTestName(iResID));
        // The admin name is built the same way as the test name, so id 7 gives "SmartPing7" for
        // both.
        testCase.setAdminName(SmartPingUtil.combineAdminName(iResID));
        testCase.setNeid(req.vrfKey.neID);
        testCase.setiResID(iResID);
        testCase.setSessionID(new String(req.sessionID));

        // A one-element array serves as the output slot for str2Ip. It is reused for the
        // destination, so srcIp must be copied out before the second conversion overwrites ip[0].
        long[] ip = new long[1];
        TEConvertUtil.str2Ip(new String(req.param.sourceIp), ip);
        testCase.setSrcIp(ip[0]);

        TEConvertUtil.str2Ip(new String(req.param.destination), ip);
        testCase.setDestIp(ip[0]);

        // The FDN bytes are decoded with the platform default charset.
        String strFdn = new String(req.vrfKey.strFDN);
        String vrfName = getVrfName(strFdn);

        testCase.setVrfName(vrfName);
        testCase.setDataSize(req.param.sendMessagelen);
        testCase.setDataFill(findNameValueAttr("dataFill", req.param.poExAttrList));
        testCase.setInterval((long) req.param.sendDistant);
        // Echo requests are grouped into probes of up to three packets each.
        testCase.setPktNumPerProbe(computePktNumPerProbe(req.param.echoRequest));

        testCase.setTimeout((long) req.param.replyTimeOut);
        // All three timing values come from the same echoRequest, sendDistant and replyTimeOut
        // fields, so changing how one is read means changing the others to match.
        testCase.setiTimeOut(SmartPingCommon.getInstance().getPingTimeOut(req.param.echoRequest, req.param.sendDistant,
                req.param.replyTimeOut));
        testCase.setGetFirstTime(SmartPingCommon.getInstance().getFirstPingResultTime(req.param.echoRequest,
                req.param.sendDistant));
        testCase.setGetIntevalTime(SmartPingCommon.getInstance().getPingResultInterval(req.param.replyTimeOut));

        return testCase;
    }

    /**
     * Returns "_public_" unless the FDN's VRF value splits into exactly two parts with a non-blank
     * second part. In that case the second part is returned untrimmed.
     */
    private String getVrfName(final String strFdn)
    {
        // vrfName默认为_public_
        String vrfName = "_public_";
        final FDNParser parser = new FDNParser(strFdn);
        final String vrf = parser.getValue(FDNTypeEnum.VRF);
        final String[] vrfInfo = FDNUtil.parseFDNValue(vrf);
        // Any other split, such as one part, three parts, or a blank second part, keeps the
        // default.
        if (vrfInfo.length == 2 && !vrfInfo[1].trim().isEmpty())
        {
            vrfName = vrfInfo[1];
        }

        return vrfName;
    }

    private int computePktNumPerProbe(final int echoRequestNum)
    {
        // Ceiling division by 3: 9 gives 3, 10 gives 4, 1 gives 1, and 0 gives 0.
        if (echoRequestNum % 3 == 0)
        {
            return echoRequestNum / 3;
        }

        return echoRequestNum / 3 + 1;
    }

    // 传递的属性是名字字符串和值。
    private String findNameValueAttr(final String attrName, final QAsnNVSList aNVList)
    {
        // Returns an empty string when the list is null or empty, or when no entry matches.
        if (null == aNVList || aNVList.isEmpty())
        {
            return "";
        }

        QAsnNameAndValueString nameAndValue = null;
        for (int i = 0; i < aNVList.size(); i++)
        {
            // Each element is cast to QAsnNameAndValueString. With duplicate names, the first
            // match wins.
            nameAndValue = (QAsnNameAndValueString) aNVList.get(i);
            if (attrName.equals(new String(nameAndValue.name)))
            {
                return new String(nameAndValue.value);
            }
        }
        return "";
    }
}
