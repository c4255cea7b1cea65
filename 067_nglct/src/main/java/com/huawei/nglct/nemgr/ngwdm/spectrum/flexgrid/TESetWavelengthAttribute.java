/*
 * Applies flexgrid center-frequency and width settings to NE board ports from the rows of the
 * input data. Each row's "_"-separated frequency and width lists become one set-slice operation
 * per entry. All rows' operations are collected first and then sent in one batch, wrapped in
 * QX5_TRANS_BEGIN and QX5_TRANS_COMMIT when the NE supports it. After sending, success is passed
 * to handleMessage and a failure code to an error message; either way the call is logged through
 * writeLog.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum.flexgrid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

public class TESetWavelengthAttribute extends TENEExplorerBean {

    private static Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        outputData = new Datainterface();

        ArrayList<Operation> operationList = new ArrayList<Operation>();
        //获取入参
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        String frequencyAttribute = "frequency";
        String slotNum = "slotNum";
        String portNum = "portNum";
        String freqNum = "freqNum";
        String freqWidth = "freqWidth";

        // Example row: freqNum "2", frequency "1931000_1931500", freqWidth "50000_75000" give two
        // operations, with packageIndex 1 and 2, each carrying one frequency and its width.
        for (int i = 0; i < rowParams.length; i++) {
            int totalCount = 0;
            // A missing freqNum leaves totalCount at 0. A row with no frequency or width params
            // then passes the check and adds no operations.
            if (rowParams[i].getParam(freqNum) != null && rowParams[i].getParam(freqNum).getValue() != null) {
                totalCount = Integer.parseInt(rowParams[i].getParam(freqNum).getValue());
            }

            List<String> freqList = new ArrayList<String>();
            List<String> widthList = new ArrayList<String>();
            if (rowParams[i].getParam(frequencyAttribute) != null
                && rowParams[i].getParam(frequencyAttribute).getValue() != null) {
                String[] freqArray = rowParams[i].getParam(frequencyAttribute).getValue().split("_");
                freqList = Arrays.asList(freqArray);
            }
            if (rowParams[i].getParam(freqWidth) != null
                && rowParams[i].getParam(freqWidth).getValue() != null) {
                String[] widthArray = rowParams[i].getParam(freqWidth).getValue().split("_");
                widthList = Arrays.asList(widthArray);
            }

            // One invalid row returns right away, before anything is sent. Operations already
            // built for earlier rows are dropped, and no error message is set.
            if (!checkIsOK(totalCount, freqList, widthList)) {
                TELogFactory.getNormalLogger().error("TESetWavelengthAttribute input param  is invalid !");
                return outputData;
            }

            // The loop runs only when totalCount is at least 1, which needs the freqNum param, so
            // reading its value for packageNum below finds it present.
            for (int index = 1; index <= totalCount; index++) {
                Operation operation;
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_OPMSLICEWAVEMAP");

                Part[] partArr = operation.getInput().getPart();
                for (int j = 0; j < partArr.length; j++) {
                    Part part = partArr[j];
                    String name = part.getName();
                    if (name.equalsIgnoreCase(slotNum)) {
                        part.setValue(rowParams[i].getParam("slotNum").getValue());
                    } else if (name.equalsIgnoreCase(portNum)) {
                        part.setValue(rowParams[i].getParam("portNum").getValue());
                    } else if (name.equalsIgnoreCase("packageNum")) {
                        part.setValue(rowParams[i].getParam(freqNum).getValue());
                    } else if (name.equalsIgnoreCase("packageIndex")) {
                        part.setValue(index + "");
                    } else if (name.equalsIgnoreCase(freqNum)) {
                        // Each operation carries one frequency, so its own count is 1, while
                        // packageNum carries the row total.
                        part.setValue("1");
                    } else if (name.equalsIgnoreCase(frequencyAttribute)) {
                        part.setValue(freqList.get(index - 1));
                    } else if (name.equalsIgnoreCase(freqWidth)) {
                        part.setValue(widthList.get(index - 1));
                    }
                }

                operationList.add(operation.clone());
            }

        }

        int retCode = 0;
        // 网元支持时,用事务包装操作
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_SET_OPMSLICEWAVEMAP_TRANS")) {
            Operation transBegin = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_BEGIN");
            Operation transEnd = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_COMMIT");
            // Begin goes to index 0 and commit to the end, so every row's set operation sits
            // inside one transaction.
            operationList.add(0, transBegin);
            operationList.add(transEnd);

        }
        // \U4E0B\U53D1\U64CD\U4F5C
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        // \U83B7\U53D6NE\U7AEF\U9519\U8BEF\U7801
        if (null != result) {
            retCode = result.retCode;
        }
        if (retCode == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }
        // \U65E5\U5FD7\U63CF\U8FF0
        writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    /**
     * 校验输入参数
     *
     * @param totalCount 频点个数
     * @param freqList   频率列表
     * @param widthList  频宽列表
     * @return 个数一致时返回true
     */
    public boolean checkIsOK(int totalCount, List<String> freqList, List<String> widthList) {
        // Example: totalCount 2 with two frequencies and two widths passes. Two frequencies with
        // one width, or a count of 3, fails.
        if (totalCount != freqList.size() || (freqList.size() != widthList.size())) {
            return false;
        }
        return true;
    }

}
