/*
 * Reads the PW list of one NE and returns each PW's index and id as rows. performBussinessProcess
 * stores the NE id, and constructBoardListData uses it to send one query with pwIndex "0". Only
 * outputs whose first fault code is "0" become rows. The result code is then set from whether the
 * returned data carries business params.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TEGetPWRes extends TENEExplorerBean {
    /**
     * Holds the result of the most recent call and is replaced on each call.
     */
    private Datainterface datainterface = null;

    /**
     * constructBoardListData reads this, so it must be set first, as performBussinessProcess does.
     */
    int neID = 0;

    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neID = neid;
        datainterface = constructBoardListData();
        // If the data is null, the else branch would dereference null; constructBoardListData
        // never returns null, and it leaves the params unset when the query cannot be built.
        if (null != datainterface && null != datainterface.getBussinessParams()) {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return datainterface;
    }

    public Datainterface constructBoardListData() {
        Datainterface data = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        ArrayList operationList = new ArrayList();
        Operation oper;

        try {
            // Any exception while building the query returns data carrying error code 2 and no
            // business params. The caller then takes the failure branch.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PTN_MPLS_PW_GET_PW_1");
            Input input = oper.getInput();
            input.setPartValue("pwIndex", "0");
            // The list holds a clone. The reply is therefore read from the list's element after
            // sending, not from oper.
            operationList.add(oper.clone());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return data;
        }

        TENECommMgr.getInstance().sendCommand(neID, operationList, getTimeOut());
        String pwID = "";
        String index = "";
        // getOperation succeeded above, so the list holds the query operation.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            // An output is skipped if it has no fault array, no first fault or no code, or if the
            // code is anything other than "0".
            if ((null == output.getFault()) || (null == output.getFault()[0]) || (null == output.getFault()[0].getCode())
                || (!output.getFault()[0].getCode().equals("0"))) {
                continue;
            }

            RowParams rParams = new RowParams();
            index = output.getPartValue("pwIndex");
            pwID = output.getPartValue("pwId");
            // Each kept output yields one row holding its pwIndex and pwId as pwindex and pwid.
            rParams.addParam("pwindex", index);
            rParams.addParam("pwid", pwID);
            bussinessParams.addRowParams(rParams);

        }
        // The params are attached even when no output passed, so the caller gets an empty list
        // rather than none.
        data.setBussinessParams(bussinessParams);

        return data;
    }
}
