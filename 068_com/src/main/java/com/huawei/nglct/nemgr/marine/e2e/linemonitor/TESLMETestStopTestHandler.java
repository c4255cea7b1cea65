/*
 * Handles a marine line-monitor stop-test request by checking the user's right, packing the
 * request fields into a one-row Datainterface, and choosing a stop bean by command code and the
 * sub-function's class mapping. It then runs that bean against the NE and copies the NE error code
 * into the response. On success it also sends a line test progress-change notice for the real line
 * ID. The caller's user ID is kept in an instance field between the right check and the bean call.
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
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStopTestReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStopTestRsp;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEStopCycleTest;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEStopCycleTestOnNM;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEStopTest;
import com.huawei.nglct.otdr.linedata.TESLMLineState;
import com.huawei.nglct.security.TESecurityVerifyUtil;

public class TESLMETestStopTestHandler {

    private static final String PARAM_STOP_TYPE = "stopType";

    private static final String PARAM_LINE_ID = "lineID";

    private static final String PARAM_NEID = "neid";

    private static final String PARAM_LINE_DIRECTION = "lineDirection";

    private static final String PARAM_LMU_SLOTID = "lmuSlotId";

    /**
     * Compared as a string with the sub-function's class mapping, so it must equal the fully
     * qualified name of TEStopCycleTestOnNM exactly.
     */
    private static final String R3STOP_CYCLETEST_CLASS =
            "com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEStopCycleTestOnNM";

    /**
     * Overwritten on every handleRequest call that passes the right check, so a shared instance
     * keeps only the latest caller.
     */
    private String userID = null;

    public TESLMETestStopTestHandler() {
    }

    public int handleRequest(AsnMarineStopTestReq req, AsnMarineStopTestRsp rsp, TaskMgr tm, TETaskInfo info, int cmdCode) {

        // 校验用户权限
        if(TESecurityVerifyUtil.checkRight(req.neID, req.userID, cmdCode, rsp.result) == false) {
            // checkRight has already filled rsp.result here, so its code is returned and no NE
            // request is built.
            return rsp.result.getRetCode();
        }
        // 权限校验通过后，保存用户信息
        this.userID = String.valueOf(req.userID);

        //构造请求数据
        int neID = req.neID.intValue();
        Datainterface reqData = constructStopTestReq(req);
        // Looked up from NE ID and command code; for the cycle-test path its class mapping decides
        // which stop bean is used.
        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, cmdCode);
        TENEExplorerBean bean;
        if(cmdCode == 2556000){//停止周期测试
            
          //判断是否R3，如果是R3则调用不同的停测试类名
            if(R3STOP_CYCLETEST_CLASS.equals(subFunc.getClassMapping())) {
                bean =new TEStopCycleTestOnNM();
            } else {
                bean =new TEStopCycleTest();
            }
            
        }
        else{//停止测试IS,OOS
            // Every command code other than 2556000 uses TEStopTest, whatever the sub-function
            // mapping is.
            bean = new TEStopTest();
        }
        // The fourth argument is null, and the last argument is the sender's IP from the message
        // head, turned into text.
        Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, this.userID,
                                                           TopoUtility.ipToString(info.getMsgHead()
                                                                                      .senderProcIP));
        //解析结果
        constructStopTestResult(neRsp, rsp);
        // The top-level NE code is parsed again here; a non-numeric code makes Integer.parseInt
        // throw NumberFormatException.
        int errCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (errCode == 0) {
            // A fixed date with year -1 is sent with the notice, not the current time.
            AsnDateTimeType curDT = new AsnDateTimeType();//停测以后，通知测试进度变换
            curDT.year = -1;
            curDT.month = 1;
            curDT.day = 1;
            curDT.hour = 1;
            curDT.minute = 1;
            curDT.second = 1;
            TESLMLineState state = new TESLMLineState();
            // A new TESLMLineState is sent with its default contents, keyed by NE ID and the
            // request's real line ID.
            TESLMLineTestStateNoticeMgr.sendLineTestStateProgressChangeNtfToC(neID,
                                                                              req.realLineID.intValue(), state,
                                                                              curDT);
        }
        // Returns the top-level NE code, which can differ from the row-level code placed in rsp on
        // failure.
        return errCode;
    }

    /**
     * Builds one row of five params, each int written as a decimal string; for example, neID 12
     * becomes "12".
     */
    private Datainterface constructStopTestReq(AsnMarineStopTestReq req) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param(PARAM_NEID, String.valueOf(req.neID.intValue()));
        rp.addParam(param);
        param = new Param(PARAM_LINE_ID, String.valueOf(req.realLineID.intValue()));
        rp.addParam(param);
        param = new Param(PARAM_LINE_DIRECTION, String.valueOf(req.lineDirection.intValue()));
        rp.addParam(param);
        param = new Param(PARAM_STOP_TYPE, String.valueOf(req.stopType.intValue()));
        rp.addParam(param);
        param = new Param(PARAM_LMU_SLOTID, String.valueOf(req.lmuSlotId.intValue()));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * Zero marks success. Otherwise the first row error found, across rows in order, sets the
     * return code. If there is no business data, the top-level code is used. If no row has errors,
     * the return code is not set here.
     */
    private void constructStopTestResult(Datainterface neRsp, AsnMarineStopTestRsp rsp) {
        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(errorCode);
        } else {
            rsp.result.isSuccess = false;
            BussinessParams bus = neRsp.getBussinessParams();
            if (bus == null) {
                rsp.result.setRetCode(errorCode);
                return;
            }
            RowParams[] rps = bus.getRowParams();
            for (RowParams rp : rps) {
                RowErrors[] res = rp.getRowErrors();
                // The return inside this loop means only the first error of the first row that has
                // errors is used.
                for (RowErrors re : res) {
                    rsp.result.setRetCode(Integer.parseInt(re.getErrorMessage().getErrorcode()));
                    return;
                }
            }
        }
    }


}
