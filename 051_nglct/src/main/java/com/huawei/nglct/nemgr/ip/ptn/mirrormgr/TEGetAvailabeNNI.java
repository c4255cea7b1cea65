/*
 * Runs a query on the NE and, before the reply is turned into output, adds a pwID part to each
 * successful output of the first operation. The pwID value is looked up through TEGetPWInfo from
 * that output's carrierID3 value. A non-zero send result becomes the error message instead.
 * getFilterErrorCodeList offers the two code constants as Integers.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEGetAvailabeNNI extends TENEExplorerBean {

    public static final String QUERY_RESULT_NULL = "38662";

    public static final String QUERY_VUNI_RESULT_NULL = "42326";

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // The inherited fields are set and a fresh outputData is created before the operations are
        // built and sent.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        operationList = getOperation(neid, subFunc, inputData, memeryData);
        int result = sendMessage(neid, operationList);

        if (result == 0) {
            // Only the first operation's outputs are examined, and only those whose first fault
            // code is "0" get the extra part.
            Operation oper = (Operation) operationList.get(0);
            int count = oper.getOutputCount();
            for (int i = 0; i < count; i++) {
                String errorCode = oper.getOutput(i).getFault(0).getCode();
                if (String.valueOf(0).equals(errorCode)) {
                    Output output = oper.getOutput(i);
                    String pwIndex = output.getPartValue("carrierID3");
                    Part newPart = new Part();
                    newPart.setName("pwID");
                    // For example, an output with carrierID3 of 7 gains a part named pwID holding
                    // what getPWID returns for index 7.
                    newPart.setValue(TEGetPWInfo.getPWID(neid, subFunc, pwIndex));
                    output.addPart(newPart);
                }
            }
            // Runs after the parts are added, so handleMessage receives the outputs with pwID
            // already included.
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        return outputData;
    }

    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        // Integer.valueOf parses the string constants, so the list holds 38662 and 42326; a new
        // list is built on each call.
        list.add(Integer.valueOf(QUERY_RESULT_NULL));
        list.add(Integer.valueOf(QUERY_VUNI_RESULT_NULL));

        return list;
    }
}
