/*
 * Stops the periodic test on one line. After the right check it runs sub-function 2181494 for the
 * line and logs a failure without returning it. It then always reports a line status change and
 * returns writeLog(). TEASNStopTestHandler picks the same sub-function for a line whose queried
 * test type is 3.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopPeriodTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStopPeriodTestRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret.TEASNLineStatusChangeUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <br>
 * <p>Class description : 停周期测试处理类 </p> <br>
 */
public class TEASNStopPeriodTestHandler
        extends
            TEASNHandlerAbstractEx<AsnASNStopPeriodTestReq, AsnASNStopPeriodTestRsp>
{

    /** {@inheritDoc} */
    @Override
    protected int handleRequestImpl(AsnASNStopPeriodTestReq req,
            AsnASNStopPeriodTestRsp rsp)
    {
        int neID = req.neID.intValue();
        // 1. 检查权限
        if (!TESecurityVerifyUtil.checkRight(neID, userID, cmdID))
        {
            // A refused request returns before any command is sent or any event is raised.
            return writeLog(1090615377);
        }

        int lineID = req.lineID.intValue();
        // 2. 停周期测试
        int retCode = stopPeriodTest(neID, lineID);
        // A failed stop is only logged; the event is still sent and the result comes from
        // writeLog(), not from retCode.
        if (0 != retCode)
        {
            normalLogger.error("stopPeriodTest failed,retCode->" + retCode);
        }

        // 3. 上报线路状态变化事件
        TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(neID,
                lineID);

        return writeLog();
    }

    /**
     * <br>
     * 下发停周期测试
     */
    private int stopPeriodTest(int neID, int lineID)
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID);
        inputMap.put("lineID", lineID);

        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);

        // The request carries only the element and line IDs, with no test type.
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID,
                2181494);

        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc,
                din, null, String.valueOf(userID), senderProcIP);

        return dealOutputData(allData);
    }

    /** {@inheritDoc} */
    @Override
    protected String getDetailStr(AsnASNStopPeriodTestReq req)
    {
        // The detail text always describes test type 3, whatever test is actually running on the
        // element.
        int periodType = 3;
        TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
        return TEASNLineMonitorUtil.getStopTestDetailStr(ne.getNEName(), req.lineID.intValue(), periodType);
    }

}
