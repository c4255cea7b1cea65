/*
 * Records MSI enable writes that succeeded and reports them on. For each output whose fault code
 * is 0, it builds a path record from the request's slot, port and path values plus the NE id. If
 * any records exist and the system is in integration status, it re-queries port enable state for
 * each record (skipped in V8 status) and passes the batch to the callback service.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiPathDomain;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiCallbackService;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiOverHeadEnableService;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 调度开销索引MSI使能配置
 */
public class TESetMsiEnableBean extends TECommonWriteLogBean {

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        Output output = null;
        // 本次成功的input信息
        List<MsiPathDomain> domains = new ArrayList<>();
        int size = operationList.size();
        for (int op = 0; op < size; op++) {
            Operation oper = operationList.get(op);
            int outputCount = oper.getOutputCount();
            for (int i = 0; i < outputCount; i++) {
                output = oper.getOutput(i);
                // Only the first fault of each output is read, and its code must parse as an
                // integer. One record is added per successful output, so two successful outputs
                // add the same input twice.
                int errCode = Integer.valueOf(output.getFault(0).getCode());
                if (errCode == 0) {
                    domains.add(parseInput(oper.getInput(), neid));
                }
            }
        }
        // 集成状态下通知后续处理
        if (!domains.isEmpty()
                && TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            if (!TESysManagerBean.getInstance().isV8Status()) {
                domains.forEach(item ->
                        TEMsiOverHeadEnableService.getInstance().queryMsiPortEnableByNe(item.toMsiSupportPort()));
            }
            // Notification happens in V8 status too; only the per-port query is skipped.
            TEMsiCallbackService.getInstance().notification(domains);
        }
        // Parent handling runs in every case, even when nothing succeeded.
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Slot, port and path parts must be decimal integers, such as "3" becoming 3. Otherwise
     * parseInt throws and handleMessage stops before the parent handling runs.
     */
    protected MsiPathDomain parseInput(Input input,int neid) {
        int slotId = Integer.parseInt(input.getPartValue("slotid"));
        int port = Integer.parseInt(input.getPartValue("port"));
        int path = Integer.parseInt(input.getPartValue("path"));
        return new MsiPathDomain(new MsiSupportPort(neid, slotId, port, path));
    }

}
