/*
 * Handles a start-test request for one line. It hands the line and the amplifier list to
 * doBeforeStartTest, then runs the start sub-function with the requested test type and reports a
 * line status change. If preparation fails, its code is returned at once, with no start and no
 * event. If the start fails, the failure is only logged, so the event and the final writeLog still
 * follow.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStructList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartTestReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNStartTestRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret.TEASNLineStatusChangeUtil;

import java.util.HashMap;
import java.util.Map;

public class TEASNStartTestHandler
        extends TEASNStartTestAbstractHandler<AsnASNStartTestReq, AsnASNStartTestRsp> {

    @Override
    protected int handleRequestImpl(AsnASNStartTestReq req, AsnASNStartTestRsp rsp) {
        int neID = req.neID.intValue();
        int lineID = req.lineID.intValue();
        AsnASNLineEqpmStructList eqpmList = req.eqpmList;

        int retCode = doBeforeStartTest(neID, lineID, eqpmList);
        if (0 != retCode) {
            normalLogger.error("doBeforeStartTest failed,retCode->" + retCode);
            return retCode;
        }

        // 2. 开启测试
        retCode = startTest(neID, lineID, req.testType.intValue());
        if (0 != retCode) {
            normalLogger.error("startTest failed,retCode->" + retCode);
        }

        // 3. 上报线路状态变化事件
        TEASNLineStatusChangeUtil
                .sendLineStatusChangeEvent(neID, lineID);

        // The request's result comes from writeLog(), not from the startTest code.
        return writeLog();
    }

    /**
     * 开启测试
     */
    private int startTest(int neID, int lineID, int testType) {
        // Unlike the stop commands, this request to sub-function 2181495 carries the test type.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID);
        inputMap.put("lineID", lineID);
        inputMap.put("testType", testType);

        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);

        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181495);

        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
                String.valueOf(userID), senderProcIP);

        return dealOutputData(allData);
    }

    @Override
    protected String getDetailStr(AsnASNStartTestReq req) {
        StringBuilder sb = new StringBuilder();

        // getNE must find the element, because its name is read without a null check.
        TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
        sb.append(res.getString("ne")).append(':').append(ne.getNEName()).append(";");
        sb.append(res.getString("lineid")).append(':').append(req.lineID.intValue()).append(";");
        // The label key is "testMode" plus the type, so type 3 reads "testMode3". The label is
        // followed by ':' and ';' with no value between them, and the amplifier details are
        // appended after it.
        sb.append(res.getString("testMode" + req.testType.intValue())).append(':')
                .append(";");

        sb.append(TEASNLineMonitorUtil.getTestAmpDetailStr(req.eqpmList));

        return sb.toString();
    }
}
