/*
 * Prepares a query on an NE without sending anything itself. It stores the NE ID, SubFunc and
 * input in the bean's fields, sets operationList to a list holding one new empty Operation, and
 * returns output with empty business params.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryNEBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
    		Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            Operation opr = new Operation();
            this.operationList = new ArrayList();
            this.operationList.add(opr);

            BussinessParams out = new BussinessParams();
            outputData.setBussinessParams(out);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            // On failure this returns null instead of an output object, so callers must handle a
            // null result.
            return null;
        }
        return outputData;
    }
}
