/*
 * Sets the rollback switch on a network element and, when the device accepts it, copies the new
 * value into the element's cached rollbackswitch attribute before the base class finishes handling
 * the reply.
 */
package com.huawei.nglct.nemgr.rtn.rollbackswitch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.genfunctionbean.TEGenCommonWriteLogImpl;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

public class TESetRollbackSwitchBean extends TEGenCommonWriteLogImpl {
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        boolean isSuncss = true;
        Output output = null;
        // Only operations named NSCMD_ROLLBACK_SET_SWITCH are checked, and a break leaves just the
        // output loop, so later operations are still scanned; with no matching operation at all
        // the result stays successful.
        Iterator<Operation> iterator = operationList.iterator();
        while (iterator.hasNext()) {
            Operation oper = iterator.next();
            if("NSCMD_ROLLBACK_SET_SWITCH".equals(oper.getName()))
            {
                int size = oper.getOutputCount();
                for (int i = 0; i < size; i++) {
                    output = oper.getOutput(i);
                    // An output without a first fault entry counts as failure, as does a first
                    // fault whose code is not "0".
                    if (output.getFault(0) == null) {
                        isSuncss = false;
                        break;
                    }
                    if (!"0".equals(output.getFault(0).getCode())) {
                        TELogFactory.getNormalLogger().info("TESetRollbackSwitchBean result! " + output.getFault(0).getCode());
                        isSuncss = false;
                        break;
                    }
                }
            }
        }
        if(isSuncss)
        {
            // The cached value comes from the request's first row, not from the device reply.
            String rollbackswitch = inputData.getBussinessParams().getRowParams(0).getParam("switch").getValue();
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            neObj.setNEAttributeByName("rollbackswitch", rollbackswitch);
        }
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
}
