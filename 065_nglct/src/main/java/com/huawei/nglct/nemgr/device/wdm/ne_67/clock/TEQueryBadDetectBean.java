/*
 * Reads the bad-detect setting of one clock slot with a single NSCMD_CFG_GET_BAD_DETECT query.
 * performBussinessProcess builds the operation with getOperation, sends it, and passes the reply
 * to the inherited handleMessage. It writes an operation log when one is required, and any
 * exception makes it return null.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryBadDetectBean extends TENEClockWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // getOperation returns null when it fails, and that is treated the same as an empty
            // list.
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // On a send error the reply is not handled, but the operation log below is still
            // written, carrying the error message.
            int result = sendMessage(neid);
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            } else {
                handleMessage(neid, operationList, subFunc);
            }

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Takes the slot from the clockslotno parameter of the last non-null input row and sets it as
     * the slotid part. Returns a one-element list holding the operation from cloneOperation, or
     * null if parsing or lookup throws.
     */
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation oper = definitions.getOperation("NSCMD_CFG_GET_BAD_DETECT");
            Input input = oper.getInput();
            String slotID ="";
            RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
            RowParams tempParam = null;
            int len = rowRarams.length;
            for (int i = 0; i < len; i++) {
                tempParam = rowRarams[i];
                if (tempParam != null) {
                    slotID = tempParam.getParam("clockslotno").getValue();
                }
            }
            
            ArrayList<Operation> templist = new ArrayList<Operation>();
            input.setPartValue("slotid", "" + slotID);
            templist.add(TENEExplorerBean.cloneOperation(oper));
            
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

}
