/*
 * Creates an OWSP protection group on an NE in two rounds of commands. It first sends only the
 * add-group command. Only if that is sent and its reply fault code is "0" does it send the board
 * parameter, verify and WTR parameter commands. Error text is set from whichever step failed
 * first. When the first command succeeds, the reply handling gets the first command alone or, if
 * the second round also succeeded, both rounds. The operation log is written whatever the outcome,
 * and only an exception returns null.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEOWSPNewBean extends TECommonWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            // The add must finish first because the later parameter and verify commands act on the
            // group it creates.
            ArrayList firstOperationNameList = new ArrayList();
            firstOperationNameList.add("NSCMD_OWSP_ADD_PG");
            ArrayList secondOperationNameList = new ArrayList();
            secondOperationNameList.add("NSCMD_OWSP_SET_BDPARA");
            secondOperationNameList.add("NSCMD_CFG_VERIFY");
            secondOperationNameList.add("NSCMD_OWSP_SET_WTRPARA");

            ArrayList firstOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                    firstOperationNameList);
            // This is only the send status; the NE's own verdict is in the reply fault code
            // checked next.
            int firstResult = sendMessage(firstOperList);

            if (firstResult == 0) {
                Output[] firstOutput = ((Operation) firstOperList.get(0)).getOutput();

                if ("0".equals(firstOutput[0].getFault(0).getCode())) {
                    ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                            secondOperationNameList);
                    int secondResult = sendMessage(secondOperList);
                    // On success the second-round operations are appended so one handleMessage
                    // call covers the whole create.
                    if (secondResult == 0) {
                        firstOperList.addAll(secondOperList);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
                    }
                    // Runs even when the second send failed, so the add-group reply is still
                    // handled on its own.
                    handleMessage(neid, firstOperList, subFunc);
                } else {
                    // The NE fault code is a numeric String and is parsed to look up its error
                    // text; a non-numeric code throws and ends in the catch.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(firstOutput[0]
                            .getFault(0).getCode())));
                }
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }
            // Reached on every path without an exception, so failed creates are logged too.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Sends the list as one batch with the bean's timeout and returns the result's retCode, or 0
     * when no result object comes back.
     */
    public int sendMessage(ArrayList operList) {
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }
}
