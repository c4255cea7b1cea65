/*
 * Changes an existing link aggregation on one NE using the first input row. The row decides the
 * path: a positive deletePortNum removes ports and may then add ports; otherwise a positive
 * addPortNum adds ports; otherwise aggregationName renames the group; otherwise delayTime is set.
 * Each helper builds its operations into a field (operationList or addList) and sends them with
 * sendMessage. The caller then passes that same field to handleMessage, so a helper must run
 * before its list is read. A rename requested together with a port change is carried in the delete
 * or add batch rather than sent alone.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.TELAGUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEModifyLAG extends TENEExplorerBean {
    /**
     * Operations built by addLAGPort. The field is replaced on each call, and
     * performBussinessProcess reads it after the call returns.
     */
    private ArrayList addList = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        outputData = new Datainterface();
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        try {
            RowParams params = inputData.getBussinessParams().getRowParams(0);
            if (null != params) {
                // deletePortNum and addPortNum must both be present and numeric. A missing
                // parameter or a non-number throws, and the catch returns null without writing a
                // log.
                int delNum = Integer.parseInt(params.getParam("deletePortNum").getValue());
                int addPortNum = Integer.parseInt(params.getParam("addPortNum").getValue());
                // The delete runs first. An add is tried only when the delete batch returned 0 and
                // its first reply has fault code "0". For example, with deletePortNum 2 and
                // addPortNum 1, the delete is sent, then the add, and both batches go through one
                // handleMessage call.
                if (delNum > 0) {
                    int ret = deleteLAGPort(neid, params, addPortNum);
                    if (0 == ret) {
                        Operation operation = (Operation) operationList.get(0);
                        if (operation.getOutput(0).getFault(0).getCode().equals("0") && addPortNum > 0) {
                            ret = addLAGPort(neid, params);
                            if (0 == ret) {
                                operationList.addAll(addList);
                            }
                        }
                        // When the delete reply carries a nonzero fault, no add is tried and ret
                        // stays 0. The outcome then rests on what handleMessage reports for the
                        // delete.
                        handleMessage(neid, operationList, subfunc);
                        // A nonzero ret here can only come from addLAGPort, because the delete
                        // already returned 0. The overall message becomes error 1, and the add's
                        // own code goes into row 0's first row error of the outputData that
                        // handleMessage just produced.
                        if (0 != ret) {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                            outputData.getBussinessParams().getRowParams(0).getRowErrors(0)
                                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
                        }
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
                    }
                } else if (addPortNum > 0) {
                    int result1 = addLAGPort(neid, params);
                    if (0 == result1) {
                        handleMessage(neid, addList, subfunc);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result1));
                    }
                } else if (null != params.getParam("aggregationName")) {
                    int result1 = setAggregationName(neid, params);
                    if (0 == result1) {
                        handleMessage(neid, operationList, subfunc);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result1));
                    }
                } else if (null != params.getParam("delayTime")) {
                    int result1 = setDelayTime(neid, params);
                    if (0 == result1) {
                        handleMessage(neid, operationList, subfunc);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result1));
                    }
                }
            }
            // The log is written on every path that does not throw, including when no branch ran.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    @SuppressWarnings("unchecked")
    private int setAggregationName(int neid, RowParams rowParams) {
        Input input1 = null;
        operationList = new ArrayList();
        Operation aoperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_LINKAGGNAME");
        input1 = aoperation.getInput();
        input1.setPartValue("slotid", rowParams.getParam("slotid").getValue());
        input1.setPartValue("aggregationNO", rowParams.getParam("aggregationNO").getValue());
        input1.setPartValue("aggregationName", rowParams.getParam("aggregationName").getValue());
        operationList = new ArrayList();
        operationList.add(aoperation);
        return sendMessage(neid, operationList);
    }

    @SuppressWarnings("unchecked")
    private int setDelayTime(int neid, RowParams rowParams) {
        Input input1 = null;
        operationList = new ArrayList();
        Operation operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_CFG_SET_LAGHOTIME");
        input1 = operation1.getInput();
        input1.setPartValue("slotid", rowParams.getParam("slotid").getValue());
        input1.setPartValue("aggregationNO", rowParams.getParam("aggregationNO").getValue());
        input1.setPartValue("delayTime", rowParams.getParam("delayTime").getValue());
        operationList = new ArrayList();
        operationList.add(operation1);
        return sendMessage(neid, operationList);
    }

    @SuppressWarnings("unchecked")
    private int deleteLAGPort(int neid, RowParams rowParams, int addPortNum) {
        operationList = new ArrayList();
        String slotId = rowParams.getParam("slotid").getValue();
        String aggNo = rowParams.getParam("aggregationNO").getValue();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_LINKAGGPORT");
        Input input1 = oper.getInput();
        input1.setPartValue("slotid", slotId);
        input1.setPartValue("aggregationNO", aggNo);
        input1.setPartValue("branchPortNum", rowParams.getParam("deletePortNum").getValue());
        input1.setPartValue("branchPort",
                addPortListSubcard(rowParams.getParam("deletePortList").getValue()));
        operationList.add(oper.clone());
        // The rename joins the delete batch only when no add will follow. Otherwise addLAGPort
        // carries it, so either way it is sent once.
        if (addPortNum <= 0 && null != rowParams.getParam("aggregationName")) {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_LINKAGGNAME");
            input1 = oper.getInput();
            input1.setPartValue("slotid", slotId);
            input1.setPartValue("aggregationNO", aggNo);
            input1.setPartValue("aggregationName", rowParams.getParam("aggregationName").getValue());
            operationList.add(oper.clone());
        }
        return sendMessage(neid, operationList);
    }

    @SuppressWarnings("unchecked")
    private int addLAGPort(int neid, RowParams rowParams) {
        addList = new ArrayList();
        Operation operation = null;
        Input input = null;
        String slotId = rowParams.getParam("slotid").getValue();
        String aggNo = rowParams.getParam("aggregationNO").getValue();
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_LINKAGGPORT");
        input = operation.getInput();
        input.setPartValue("slotid", slotId);
        input.setPartValue("aggregationNO", aggNo);
        input.setPartValue("branchPortNum", rowParams.getParam("addPortNum").getValue());
        input.setPartValue("branchPort", addPortListSubcard(rowParams.getParam("addPortList").getValue()));
        addList.add(operation.clone());
        if (null != rowParams.getParam("aggregationName")) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_LINKAGGNAME");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("aggregationNO", aggNo);
            input.setPartValue("aggregationName", rowParams.getParam("aggregationName").getValue());
            addList.add(operation.clone());
        }
        return sendMessage(neid, addList);
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        return TELAGUtil.getDetailStr(neid, rowparams);
    }

    // prefix every 4-character port entry with "FF"
    private String addPortListSubcard(String portlist) {
        // Walks the list 4 characters at a time: "00030004" gives "FF0003FF0004", and "" gives "".
        // A length that is not a multiple of 4 makes substring throw, which ends in
        // performBussinessProcess's catch returning null.
        StringBuffer bpNewValue = new StringBuffer();
        for (int j = 0; j < portlist.length(); j += 4) {
            bpNewValue.append("FF").append(portlist.substring(j, j + 4));
        }
        return bpNewValue.toString();
    }
}
