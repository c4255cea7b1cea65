/*
 * Queries PW data through the common write-log bean, with special handling for the PW QoS query.
 * performBussinessProcess first stores the call context and checks whether the NE lacks PW QoS
 * support. If it does, the QoS query mapping is removed before the parent runs. handleMessage then
 * looks up policy names for each successful QoS reply, but only when support exists, and then lets
 * the parent process all replies. The flag set in the first call is read in the second, so both
 * must run in that order on the same instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEQueryEAggrQoSBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEQueryPwQosBean extends TECommonWriteLogBean {
    /**
     * Set again on every performBussinessProcess call from the NE's special attributes. It is
     * false until the first call.
     */
    private boolean isNotSupportPwQos = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        isNotSupportPwQos = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_CREATCES", "ATTR_CES_PW_NOTSUPPORT_QOS");
        if (isNotSupportPwQos) {
            for (int i = 0; i < subFunc.getQxMappingCount(); i++) {
                QxMapping qx = subFunc.getQxMapping(i);
                // Only the first mapping with this content is removed. The break also stops the
                // index loop from going on after the list has shrunk.
                if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_PTN_QOS_GET_PW_QOSINFO")) {
                    subFunc.removeQxMapping(qx);
                    break;
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation oper = null;
        Map<Long, String> policyMap = new HashMap<Long, String>();
        if (!isNotSupportPwQos) {
            int m = operationList.size();
            for (int i = 0; i < m; i++) {
                oper = (Operation) operationList.get(i);
                if ("NSCMD_PTN_QOS_GET_PW_QOSINFO".equals(oper.getName())) {
                    int n = oper.getOutputCount();
                    for (int j = 0; j < n; j++) {
                        Output output = oper.getOutput(j);
                        // Only the first fault of each output decides success, and outputs with a
                        // non-zero code are skipped.
                        int errCode = Integer.valueOf(output.getFault(0).getCode());
                        if (0 == errCode) {
                            TEQueryEAggrQoSBean.queryPolicyName(neid, "NSCMD_PTN_QOS_GET_PW_QOSINFO", output, policyMap);
                        }
                    }
                }
            }
        }
        // Reached in every case, so all replies, including the QoS ones, still go through the
        // parent's handling.
        super.handleMessage(neid, operationList, subfunc);
    }

}
