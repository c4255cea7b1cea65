/*
 * Handles a set-test-period request. It first expands each row's comma-separated lineIdList into
 * eight fixed parameters, lineId1 to lineId8, with unused slots set to 0. It then builds the
 * operations, sends them and handles the reply through the inherited methods. Any exception in
 * this process is logged and null is returned, so callers must handle a null result. getDetailStr
 * turns one parameter row into localized "label: value" text.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.StringTokenizer;

public class TESetTestPeriod extends TENEExplorerBean {
    /**
     * Reloaded on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            RowParams[] rowparams = inputData.getBussinessParams().getRowParams();

            int len;
            Param param = null;
            StringTokenizer token = null;
            int counter = 0;
            // The request always carries eight line slots. A list with more than eight ids indexes
            // past the array, and the resulting exception is caught below, giving a null return.
            int LINE_NUM_MAX = 8;
            int[] lineIdArray = new int[LINE_NUM_MAX];
            for (int i = 0; i < LINE_NUM_MAX; i++) {
                lineIdArray[i] = 0;
            }

            len = rowparams.length;
            for (int i = 0; i < len; i++) {
                // A row without lineIdList makes getValue throw, and the outer catch turns this
                // into a null return.
                param = rowparams[i].getParam("lineIdList");
                String lineIdList = param.getValue();
                // An empty list adds no lineIdN parameters to that row.
                if (!lineIdList.equals("")) {
                    token = new StringTokenizer(lineIdList, ",");
                    // The array is cleared for each row, so a shorter list in a later row
                    // leaves its remaining slots at 0.
                    counter = 0;
                    for (int j = 0; j < LINE_NUM_MAX; j++) {
                        lineIdArray[j] = 0;
                    }
                    while (token.hasMoreTokens()) {
                        // Each token goes through byteValue, so values wrap into the signed byte
                        // range, e.g. "200" becomes -56. Tokens are not trimmed, so " 3" fails to
                        // parse.
                        lineIdArray[counter] = new Integer(token.nextToken()).byteValue();
                        counter++;
                    }

                    // All eight slots are added; for example "1,3,5" gives lineId1=1, lineId2=3,
                    // lineId3=5 and lineId4 to lineId8=0.
                    int size = lineIdArray.length;
                    for (int j = 0; j < size; j++) {
                        param = new Param();
                        param.setName("lineId" + (j + 1));
                        param.setValue(String.valueOf(lineIdArray[j]));
                        rowparams[i].addParam(param);
                    }

                }
            }

            // Operations are built only after every row has been expanded.
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);
            // With no operations, an error message for code 0 is set and the method returns
            // without sending anything or writing a log.
            if ((null == this.operationList) || (this.operationList.size() == 0)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // Only a send result of 0 lets handleMessage fill the output; otherwise the send error
            // code becomes the response error.
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, this.operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Logging follows the inherited isNeedOperationlog setting.
            if (isNeedOperationlog()) {
                writeLog(neid, this.subfunc, inputData, user, ipAddress, this.outputData);
            }
        } catch (Exception e) {
            // Every failure above ends here, and the method returns null instead of an output.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return this.outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = null;
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // With no parameters, only the set_test_period label is returned.
        if (0 == params.length) {
            strBuf.append(res.getString("set_test_period"));
            return strBuf.toString();
        }
        // Lists slot, port, period, line count and the raw lineIdList, not the expanded lineIdN
        // values.
        String lmuSlotId = Datainterface.getParam(params, "lmuSlotId").getValue();
        String lmuPortId = Datainterface.getParam(params, "lmuPortId").getValue();
        String period = Datainterface.getParam(params, "period").getValue();
        String lineNum = Datainterface.getParam(params, "lineNum").getValue();
        String lineIdList = Datainterface.getParam(params, "lineIdList").getValue();
        strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId).append(", ");
        strBuf.append(res.getString("lmuPortId")).append(": ").append(lmuPortId).append(", ");
        strBuf.append(res.getString("period")).append(": ").append(period).append(", ");
        strBuf.append(res.getString("lineNum")).append(": ").append(lineNum).append(", ");
        strBuf.append(res.getString("lineIdList")).append(": ").append(lineIdList);

        return strBuf.toString();
    }
}
