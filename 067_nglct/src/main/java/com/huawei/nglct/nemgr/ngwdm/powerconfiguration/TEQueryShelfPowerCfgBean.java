/*
 * Reads the power configuration of every subrack on an NE. A NSCMD_CFG_GET_POWER_CFG template is
 * cloned once per subrack with its shelfid set, the batch is sent in one call, and the inherited
 * handleMessage turns the replies into outputData. performBussinessProcess stores the NE in
 * currentNE before getOperation(Operation) reads it, so that order must hold.
 */
package com.huawei.nglct.nemgr.ngwdm.powerconfiguration;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 业功能描述:
 * 查询机框电源配置
 */
public class TEQueryShelfPowerCfgBean extends TENEExplorerBean {



    /**
     * This field is static and shared by every instance; each performBussinessProcess call sets it
     * and getOperation reads it.
     */
    protected static TENE currentNE = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        currentNE = TENEListMgr.getInstance().getNE(neid);

        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_POWER_CFG");
        operationList = getOperation(operation);
        // An NE without subracks returns error message 0 without sending a command or writing a
        // log.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        // Replies are parsed only on success; a nonzero return code becomes the matching error
        // message.
        if (result.retCode == 0) {
            super.handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result.retCode));
        }
        // The log is written both after success and after a send failure.
        super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    /**
     * Builds one query per subrack of the current NE.
     *
     * @param operation the template operation
     * @return the operations, one per subrack
     */
    public ArrayList getOperation(Operation operation) {

        Vector subrackList = currentNE.getSubrackList();
        ArrayList currOperationList = new ArrayList();
        Operation currOperation = null;
        TESubrack subrack = null;
        String shelfID = null;

        for (Object subrackInstance : subrackList) {
            subrack = (TESubrack) subrackInstance;
            subrack.getLogicSubrackType();
            shelfID = subrack.getSubrackID();
            // Each subrack gets its own clone before shelfid is set, so there is one operation per
            // subrack, in getSubrackList order.
            currOperation = (Operation) operation.clone();
            currOperation.getInput().setPartValue("shelfid", shelfID);
            currOperationList.add(currOperation);
        }

        return currOperationList;
    }


}
