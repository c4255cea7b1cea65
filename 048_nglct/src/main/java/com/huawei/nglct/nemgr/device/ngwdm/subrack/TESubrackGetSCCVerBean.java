/*
 * Reads a slot ID from the first input row, fetches the operations from the parent class, writes
 * that slot ID into the board-level version command, and sends the request. On a zero result it
 * narrows the operations to the usable version answer before handing them to handleMessage. Any
 * other result becomes an error message on outputData. The inherited fields neid, subfunc,
 * outputData and operationList are set here before sendMessage and handleMessage run.
 */
package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESubrackGetSCCVerBean extends TENEExplorerBean {

    /**
     * 业务层执行业务方法
     */

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        try {
            outputData = new Datainterface();
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // Only the first row is read, so rows beyond index 0 are ignored; a missing row or
            // param throws and ends in the catch below.
            String slotID = rParams[0].getParam("slotID").getValue();
            //根据slotID生成message body
            operationList = (ArrayList<Operation>) getOperation(neid, subFunc, inputData, slotID);
            // With no operations nothing is sent, and the output carries the error text looked up
            // for code 0.
            if (operationList == null || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            //发送消息并获取返回值
            int result = sendMessage(neid);
            if (result == 0) {
                operationList = (ArrayList<Operation>) setOperation(operationList);
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        } catch (Exception e) {
            // The exception is only logged, so the caller gets outputData as it stood when the
            // failure happened.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!");
        }
        return outputData;
    }

    private List<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData, String slotID) {
        List<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        // Every operation with the board-level version name gets the slot ID, and all other
        // operations pass through unchanged.
        operationList.forEach(oper -> {
            if ("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX".equals(oper.getName())) {
                oper.getInput().getPart("slotID").setValue(slotID);
            }
        });

        return operationList;
    }

    private List<Operation> setOperation(List<Operation> list) {
        List<Operation> operationList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return operationList;
        }

        // The board-level answer wins. [SYS with output, BID_WEX with output] yields [BID_WEX],
        // while [SYS with output, BID_WEX without output] yields [SYS].
        for (Operation operation : list) {
            if ("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX".equals(operation.getName()) && operation.getOutput().length > 0) {
                operationList.clear();
                operationList.add(operation);
                break;
            }
            if ("NSCMD_SYS_GET_NESOFT_VER".equals(operation.getName()) && operation.getOutput().length > 0) {
                operationList.add(operation);
            }
        }

        return operationList;
    }
}
