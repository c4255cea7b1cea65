/*
 * Asks a network element to sync line-monitoring test data. handleRequest builds a one-row
 * Datainterface from the request and runs it through TESyncTestData under command 2555992. It then
 * copies the outcome into rsp and returns the element's top-level error code. This handler checks
 * no rights itself, so callers must do that first, as onSyncTestData does.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSyncTestDataReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSyncTestDataRsp;
import com.huawei.nglct.nemgr.marine.linemonitor.TESyncTestData;

import java.math.BigInteger;

public class TESLMETestSyncTestDataHandler {

    private TETaskInfo info = null;

    /**
     * String form of req.userID, passed to the business process as the acting user.
     */
    private String userID;

    public TESLMETestSyncTestDataHandler() {
    }

    public int handleRequest(AsnMarineSyncTestDataReq req, AsnMarineSyncTestDataRsp rsp, TaskMgr tm, TETaskInfo info) {
        this.info = info;
        this.userID = String.valueOf(req.userID);
        //构造请求数据
        int neID = req.neID.intValue();
        Datainterface reqData = constructSyncTestDataReq(req);
        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, 2555992);
        TESyncTestData bean = new TESyncTestData();
        Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, this.userID,
                                                           TopoUtility.ipToString(info.getMsgHead()
                                                                                      .senderProcIP));
        //解析结果
        constructSyncTestDataResult(neRsp, rsp);
        // constructSyncTestDataResult parses the same string first, so a non-numeric code throws
        // there before rsp is changed.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
    }

    /**
     * Sends four parameters, with realLineID under the key lineID; unlike the start request, it
     * sends no line direction or communication check.
     */
    private Datainterface constructSyncTestDataReq(AsnMarineSyncTestDataReq req) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(req.neID.intValue()));
        rp.addParam(param);
        param = new Param("lineID", String.valueOf(req.realLineID.intValue()));
        rp.addParam(param);
        param = new Param("testMode", String.valueOf(req.testMode.intValue()));
        rp.addParam(param);
        param = new Param("testType", String.valueOf(req.testType.intValue()));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    private void constructSyncTestDataResult(Datainterface neRsp, AsnMarineSyncTestDataRsp rsp) {
        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(errorCode);
        } else {
            rsp.result.isSuccess = false;
            BussinessParams bus = neRsp.getBussinessParams();
            // With no business params, only isSuccess is cleared and retCode keeps its earlier
            // value. The start handler instead copies the top-level code in this case.
            if(null == bus) {
                return;
            }
            RowParams[] rps = bus.getRowParams();
            // The first row error found sets retCode: a top-level 5 with row error 7 gives retCode
            // 7 while handleRequest returns 5. If no row carries an error, retCode is left
            // unchanged.
            for (RowParams rp : rps) {
                RowErrors[] res = rp.getRowErrors();
                for (RowErrors re : res) {
                    rsp.result.setRetCode(Integer.parseInt(re.getErrorMessage().getErrorcode()));
                    return;
                }
            }
        }
    }


}
