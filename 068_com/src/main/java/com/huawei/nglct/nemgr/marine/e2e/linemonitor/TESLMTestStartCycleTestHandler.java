/*
 * Starts the periodic line-monitor test on one port of a network element. handleRequest builds a
 * one-row request from the element ID and the LMU slot and port. It sends the request through
 * TEStartCycleTest, using the sub-function resolved for the element and command code, and copies
 * the element's error code into the single rsp.result. The same code, parsed as an int, is
 * returned.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnStartCycleTestReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnStartCycleTestRsp;
import com.huawei.nglct.nemgr.marine.linemonitor.TEStartCycleTest;

import java.math.BigInteger;

/**
 * 启动线路监控的周期测试
 */

public class TESLMTestStartCycleTestHandler {

    /**
     * 指令码
     */
    private static final int TECMDCODE_MARINE_E2E_GET_TEST_PERIOD = 11111122;

    public int handleRequest(final AsnStartCycleTestReq req, final AsnStartCycleTestRsp rsp, final TaskMgr tm) {
        final int neID = (int) req.neID.intValue();

        final Datainterface reqData = constructStartCycleTestReq(req);

        final SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, TECMDCODE_MARINE_E2E_GET_TEST_PERIOD);

        final TEStartCycleTest bean = new TEStartCycleTest();
        // This handler receives no TETaskInfo, so empty strings are passed for the user and the
        // sender address.
        final Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, "", "");

        constructStartCycleTestResult(neRsp, rsp);

        // A non-numeric code throws NumberFormatException, first inside
        // constructStartCycleTestResult, which runs before this line.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

    }

    /**
     * Builds one row holding neid, lmuSlotId and lmuPortId as text.
     */
    private Datainterface constructStartCycleTestReq(final AsnStartCycleTestReq req) {

        final Datainterface data = new Datainterface();
        final BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        final RowParams rp = new RowParams();
        Param param;

        param = new Param("neid", String.valueOf(req.neID.intValue()));
        rp.addParam(param);
        param = new Param("lmuSlotId", String.valueOf(req.lmuSlotId.intValue()));
        rp.addParam(param);
        param = new Param("lmuPortId", String.valueOf(req.lmuPortId.intValue()));
        rp.addParam(param);

        bus.addRowParams(rp);
        return data;
    }

    /**
     * rsp.result is a single object rather than a list. isSuccess is true only for code 0, and
     * retCode always holds the element's code; for example, code 3 gives isSuccess false and
     * retCode 3.
     */
    private void constructStartCycleTestResult(final Datainterface neRsp, final AsnStartCycleTestRsp rsp) {
        // 网元返回的错误码不做转换
        final int errorCode = (int) Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

        if (0 == errorCode) {
            rsp.result.isSuccess = true;

        } else {
            rsp.result.isSuccess = false;
        }
        rsp.result.retCode = BigInteger.valueOf(errorCode);

    }

}
