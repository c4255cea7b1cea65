/*
 * Queries a network element for its list of clocks and turns the reply into one table row per
 * clock. performBussinessProcess builds the operations with the inherited getOperation and sends
 * them through TENECommMgr. Only when that send returns code 0 does it pass the same operation
 * list to handleReturnData, which reads the outputs held in those operation objects. Each row
 * holds the clock's name, its numeric ID and its 1-based position in the reply. Any exception
 * along the way is reported as one fixed error message instead of being thrown.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQuerySccClock extends TENEExplorerBean {
    /**
     * This is the only code placed in the list returned by getFilterErrorCodeList.
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;

    private static final int TIME_OUT = 10;

    private boolean allSuccess = true;

    /**
     * Cleared as soon as one output returns code 0; together with allSuccess it picks the summary
     * message at the end of handleReturnData.
     */
    private boolean allFail = true;

    Datainterface datainterface = null;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress) {
        // The inherited neid and subfunc fields are set first so that inherited code run later in
        // this call sees this request's values.
        neid = neID;
        Datainterface speDataInterface = new Datainterface();
        try {
            subfunc = subFunc;
            operationList = getOperation(neID, subFunc, inputData, MemoryData);
            // 调用接口,返回错误码
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
            // A nonzero transport code skips parsing altogether; the message is looked up for this
            // element's ID.
            if (result.retCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
            } else {
                speDataInterface = handleReturnData(operationList, neID);
            }

            // The log is written for failed and successful results alike, with the result object
            // passed in.
            if (isNeedOperationlog()) {
                writeLog(neID, subFunc, inputData, user, ipAddress, speDataInterface);
            }
        } catch (Exception e) {
            // This also covers failures inside handleReturnData, such as a clockdata string
            // shorter than clockNum times four characters.
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return speDataInterface;
    }

    /**
     * Reads only the first operation in the list. The first nonzero fault code found (37926 or any
     * other) ends parsing at once, and the result then holds only that error message and no rows.
     */
    private Datainterface handleReturnData(ArrayList operationList, int neID) {
        Datainterface speDataInterface = new Datainterface();
        BussinessParams businessParam = new BussinessParams();

        Operation operation = (Operation) operationList.get(0);
        Output[] outputs = operation.getOutput();
        int[] clockIds = null;
        Param tempParam = null;
        RowParams rtnRowParams = null;
        int clockNum = 0;
        int outputCount = outputs.length;
        for (int j = 0; j < outputCount; j++) {
            Output output = outputs[j];
            // Only the first fault entry of each output is checked.
            int returnCode = new Integer(output.getFault()[0].getCode());
            if (returnCode == 37926) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
                return speDataInterface;
            }
            // 错误码
            if (returnCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, returnCode));
                return speDataInterface;
            }
            allFail = false;
            Part[] parts = output.getPart();
            int partCount = parts.length;
            for (int k = 0; k < partCount; k++) {
                Part part = parts[k];
                String name = part.getName();
                String value = part.getValue();
                // The array for clockdata is sized from clockNum, so the clocknum part has to come
                // first; if clockdata comes earlier, clockNum is still 0 and no IDs are read.
                if (name.equalsIgnoreCase("clocknum") && value != null) {
                    clockNum = new Integer(value);
                } else if (name.equalsIgnoreCase("clockdata") && value != null) {
                    // 每个时钟ID占4位十六进制字符
                    clockIds = new int[clockNum];
                    int index = 0;
                    for (int i = 0; i < clockNum; i++) {
                        // Each ID is four hex characters: with clockNum 2 and value "0a030005",
                        // this gives 0x0a03 = 2563 and 0x0005 = 5.
                        clockIds[i] = Integer.parseInt(value.substring(index, index + 4), 16);
                        index += 4;
                    }
                }
            }
        }
        // Without a clockdata part the business params are still set, just with no rows.
        if (clockIds != null) {
            int size = clockIds.length;

            for (int i = 0; i < size; i++) {
                rtnRowParams = new RowParams();
                tempParam = new Param();
                tempParam.setName("clockname");
                tempParam.setValue(TEClockUtility.getClockSourceName(neID, clockIds[i]));
                rtnRowParams.addParam(tempParam);
                // 时钟
                tempParam = new Param();
                tempParam.setName("clockid");
                tempParam.setValue("" + clockIds[i]);
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("number");
                // The number is the 1-based position in reply order, not the clock ID.
                tempParam.setValue("" + (i + 1));
                rtnRowParams.addParam(tempParam);

                businessParam.addRowParams(rtnRowParams);
            }
        }
        speDataInterface.setBussinessParams(businessParam);
        // allSuccess is tested first, then allFail; codes 0, 2 and 1 give the full, none and
        // partial summary messages.
        if (allSuccess) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        } else if (allFail) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        } else {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }
        return speDataInterface;
    }

    /**
     * 过滤错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }

    public boolean isNeedOperationlog(String ipAddress) {
        return true;
    }
}
