/*
 * Sends one device command for each network element listed in a set request and gathers per-entry
 * failures into the response. For each entry it builds the command and checks that the element is
 * managed and connected. It then fills three input parts, sends them with a 20 second timeout and
 * reads the first fault code of the reply. Failures are logged in errList under the entry's
 * position, and the overall result becomes an error code when errList has any entries.
 */
package com.huawei.nglct.nemgr.e2e.task.tsdn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoList;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import net.quarania.fstru.FStruct;

public class TESetOSPFHandler extends TEWNEMgrHandler {
    /**
     * 功能描述:: 处理函数，对request进行处理，把处理结果填写到response中.
     *
     * @param qreq 命令请求FStruct
     * @param qrsp 响应FStruct
     * @param tm taskmanager
     * @return 执行结果
     */
    protected synchronized int handleRequestImpl(final FStruct qreq, final FStruct qrsp, final TaskMgr tm) {
        QAsnSetNEInfoReq req = (QAsnSetNEInfoReq) qreq;
        QAsnErrInfoReturn rsp = (QAsnErrInfoReturn) qrsp;
        // 请求中的网元列表为空时返回参数缺失错误.
        if (req.neInfoList != null && !req.neInfoList.isEmpty()) {
            // errList is created only when absent, so entries already in it stay and also count
            // toward the final result.
            if (rsp.errList == null) {
                rsp.errList = new QAsnErrInfoList();
            }
            QAsnNEInfoList reqObjList = req.neInfoList;

            int len = reqObjList.size();
            for (int n = 0; n < len; n++) {
                QAsnNEInfo reqObj = (QAsnNEInfo) reqObjList.get(n);
                // 通过网元id获取网元对象
                int neID = reqObj.neID;
                // 通过网元对象获取命令对象：
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_LIM_SET_SUPPORT_FUN");
                // A missing command template is recorded against index n, not the element id, and
                // the loop moves on.
                if (null == oper) {
                    // 填充错误列表
                    TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(n,
                            1090613252, rsp.errList);
                } else {
                    // 检查网元是否管理，同时尝试建立netconf连接
                    boolean isCheckAndCreateSBISucceed = TEBeanToAsnInterfaceUtil
                            .checkSendCmdCondition(n, neID, rsp, "TESetOSPFHandler");
                    // When the check fails, checkSendCmdCondition has already added its own error
                    // entry, so nothing more is done for this entry.
                    if (isCheckAndCreateSBISucceed) {
                        // 填充参数(setPartValue)
                        oper.getInput().getPart(0).setValue(String.valueOf(reqObj.neType));
                        oper.getInput().getPart(1).setValue(String.valueOf(reqObj.oneID));
                        oper.getInput().getPart(2).setValue(new String(reqObj.memo));

                        ArrayList<Operation> opers = new ArrayList<Operation>();
                        opers.add(oper);

                        // 调用命令下发接口
                        int bigRtn = TECommuNEMgr
                                .getInstance().sendCommand(neID, opers, 20, null).retCode;

                        // A non-zero send code ends the whole request at once: later entries are
                        // skipped and errList is not turned into a result.
                        if (0 != bigRtn) {
                            rsp.result = bigRtn;
                            return rsp.result;
                        }
                        // 解析结果
                        int operErr = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                        if (0 != operErr) {
                            // 填充错误列表
                            TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(n, operErr,
                                    rsp.errList);
                        }

                    }
                }
            }

            if (!rsp.errList.isEmpty()) {

                rsp.result = 1090600985;
            } else {

                rsp.result = 0;
            }

            return rsp.result;
        }
        rsp.result = 1107427165;
        return rsp.result;

    }

}
