/*
 * Starts a line-monitoring test on a network element. handleRequest first checks rights, then
 * turns the request into a one-row Datainterface. It picks the device command from the test mode,
 * runs that command through TEStartTest, and maps the element's reply into rsp. Fields are written
 * only by handleRequest, and the dispatcher makes a new instance per message.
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
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStartTestReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStartTestRsp;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEStartTest;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;

public class TESLMETestStartTestHandler {

    /**
     * Set only after the rights check passes, then handed to the business process as the acting
     * user.
     */
    private String userID = null;

    public TESLMETestStartTestHandler() {
    }

    public int handleRequest(AsnMarineStartTestReq req, AsnMarineStartTestRsp rsp, TaskMgr tm, TETaskInfo info) {
        // 校验用户权限
        int commandCode = info.getMsgHead().cmdCode;
        if(false == TESecurityVerifyUtil.checkRight(req.neID, req.userID, commandCode, rsp.result)) {
            // On a failed check, the method returns whatever retCode rsp.result holds after
            // checkRight, and nothing is sent to the element.
            return rsp.result.getRetCode();
        }
        // 权限校验通过后，保存用户信息
        this.userID = String.valueOf(req.userID);

        //构造请求数据
        int neID = req.neID.intValue();
        Datainterface reqData = constructStartTestReq(req);

        //根据测试模式选择命令字
        int testMode = req.testMode.intValue();
        // testMode 1 selects 2555994. Every other value, including 0 or an unknown mode, selects
        // 2556035. The same testMode is also sent as a parameter in reqData.
        int cmdCode = 1 == testMode ? 2555994 : 2556035;  //1-在用  其他-不在用
        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, cmdCode);
        TEStartTest bean = new TEStartTest();
        Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, this.userID,
                                                           TopoUtility.ipToString(info.getMsgHead()
                                                                                      .senderProcIP));
        //解析结果
        constructStartTestResult(neRsp, rsp);
        // Returns the element's top-level error code, which can differ from the row-level code
        // copied into rsp. The string was already parsed in constructStartTestResult, so a
        // non-numeric code throws NumberFormatException there first.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
    }

      /**
       * Builds one row of string parameters. realLineID is sent under the key lineID and checkComm
       * under communicateCheck.
       */
      private Datainterface constructStartTestReq(AsnMarineStartTestReq req) {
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
        param = new Param("lineDirection",
                          String.valueOf(req.lineDirection.intValue()));
        rp.addParam(param);
        param = new Param("testType", String.valueOf(req.testType.intValue()));
        rp.addParam(param);
        param =
                new Param("communicateCheck", String.valueOf(req.checkComm.intValue()));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

        /**
         * Worked case: a top-level code 0 gives isSuccess true and retCode 0. A code of 5 whose
         * first row error is 7 gives isSuccess false and retCode 7, while handleRequest returns 5.
         */
        private void constructStartTestResult(Datainterface neRsp, AsnMarineStartTestRsp rsp) {
        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(errorCode);
        } else {
            rsp.result.isSuccess = false;
            BussinessParams bus = neRsp.getBussinessParams();
            if (bus != null) {
                // Only the first RowErrors entry of the first row that has one is used. If rows
                // exist but none carries an error, retCode keeps its earlier value.
                RowParams[] rps = bus.getRowParams();
                for (RowParams rp : rps) {
                    RowErrors[] res = rp.getRowErrors();
                    for (RowErrors re : res) {
                        rsp.result.setRetCode(Integer.parseInt(re.getErrorMessage().getErrorcode()));
                        return;
                    }
                }
            } else {
                // With no business params, the top-level code itself becomes retCode.
                rsp.result.retCode = BigInteger.valueOf(errorCode);
            }
        }
    }


}
