/*
 * Stops whatever test is running on a line. It first asks the element for the line's states, then
 * sends the stop command that matches each returned row's test type, and finally reports a line
 * status change. The parsed states are kept in the asnLineStateList field, which getDetailStr
 * later reads to describe each stopped test. A failed query ends the request with no stop and no
 * event; failed stops are only logged.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStateStruct;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStateStructList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopTestRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret.TEASNLineStatusChangeUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEASNStopTestHandler
        extends TEASNHandlerAbstractEx<AsnASNStopTestReq, AsnASNStopTestRsp>
{
    /**
     * Set by handleRequestImpl and read by getDetailStr. It is null until a query succeeds and is
     * set to null when a query fails.
     */
    AsnASNLineStateStructList asnLineStateList = null;

    @Override
    protected int handleRequestImpl(AsnASNStopTestReq req, AsnASNStopTestRsp rsp)
    {
        int neID = req.neID.intValue();

        // 1. 检查权限
        if (!TESecurityVerifyUtil.checkRight(neID, userID, cmdID))
        {
            return writeLog(1090615377);
        }

        int lineID = req.lineID.intValue();
        // 1. 下发停测试
        // 下发停测试的时候，要先查询网元上的测试状态(查询测试模式，是单次还是周期)，根据网元上实际的测试状态下发停测试
        asnLineStateList = queryASNLineState(neID, lineID);
        // Null means the query failed, so nothing is stopped and no event is sent.
        if (null == asnLineStateList)
        {
            return writeLog();
        }
        // An empty list sends no stop but still reports the event. Each row's own neID and lineID
        // are used, not the request's, and a failure is logged before the loop moves to the next
        // row.
        for (Object object : asnLineStateList)
        {
            AsnASNLineStateStruct lineState = (AsnASNLineStateStruct)object;
            // 停测试
            int retCode = stopTest(lineState.neID.intValue(),
                    lineState.lineID.intValue(), lineState.testType.intValue());
            if (0 != retCode)
            {
                normalLogger.error("stopTest failed,retCode->" + retCode);
            }
        }

        // 2. 上报线路状态变化事件
        TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(neID, lineID);

        return writeLog();
    }

    /**
     * testType only picks the sub-function and is not sent: 3 selects 2181494 and any other value
     * selects 2181496. The result comes from dealOutputData.
     */
    private int stopTest(int neID, int lineID, int testType)
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID);
        inputMap.put("lineID", lineID);

        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);

        int stopCmdID = 2181496;
        // 周期测试(类型3)使用停周期测试命令
        if (3 == testType)
        {
            stopCmdID = 2181494;
        }
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, stopCmdID);

        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
                String.valueOf(userID), senderProcIP);

        return dealOutputData(allData);
    }

    private AsnASNLineStateStructList queryASNLineState(int neID, int lineID)
    {
        // This local shadows the field; only the caller's assignment updates the field.
        AsnASNLineStateStructList asnLineStateList = null;
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID);
        inputMap.put("lineID", lineID);

        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);

        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181477);

        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
                String.valueOf(userID), senderProcIP);

        int err = dealOutputData(allData);
        // Rows are parsed only on a zero result; any other result returns null.
        if (0 == err)
        {
            List<RowParams> rowParamList = allData.getBussinessParams().getRowParamList();
            asnLineStateList = parseLineState(rowParamList);
        }

        return asnLineStateList;
    }

    private AsnASNLineStateStructList parseLineState(List<RowParams> rowParamList)
    {
        AsnASNLineStateStructList asnLineStateList = new AsnASNLineStateStructList();
        AsnASNLineStateStruct asnLineState = null;
        for (RowParams row : rowParamList)
        {
            asnLineState = new AsnASNLineStateStruct();

            // Each row must hold neid, lineID, testType and lineState as decimal integers, and a
            // non-numeric value throws NumberFormatException. For example, a row with testType "3"
            // yields a struct that stopTest sends to 2181494.
            asnLineState.neID = BigInteger
                    .valueOf(Integer.parseInt(row.getParam("neid").getValue()));
            asnLineState.lineID = BigInteger
                    .valueOf(
                            Integer.parseInt(row.getParam("lineID").getValue()));
            asnLineState.testType = BigInteger.valueOf(Integer
                    .parseInt(row.getParam("testType").getValue()));
            asnLineState.lineState = BigInteger.valueOf(Integer
                    .parseInt(row.getParam("lineState").getValue()));

            asnLineStateList.add(asnLineState);
        }

        return asnLineStateList;
    }

    @Override
    protected String getDetailStr(AsnASNStopTestReq req)
    {
        StringBuilder sb = new StringBuilder();

        // Falls back to the base description when the field holds no rows, because the query
        // failed or returned nothing.
        if (null == asnLineStateList || asnLineStateList.isEmpty())
        {
            sb.append(super.getDetailStr(req));
        }
        else
        {
            TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
            for (Object object : asnLineStateList)
            {
                AsnASNLineStateStruct lineState = (AsnASNLineStateStruct)object;
                // Adds one entry per queried row, each built from the request's line ID and that
                // row's test type, so rows of types 1 and 3 give two entries.
                sb.append(TEASNLineMonitorUtil.getStopTestDetailStr(ne.getNEName(),
                        req.lineID.intValue(), lineState.testType.intValue()));
            }
        }

        return sb.toString();
    }

}
