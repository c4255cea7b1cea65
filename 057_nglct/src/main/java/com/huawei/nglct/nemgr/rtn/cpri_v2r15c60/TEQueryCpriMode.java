/*
 * Queries the CPRI mode, speed, channel space and manual mode of a TENE_RTN element's ports and
 * reshapes the reply for display. getOperation adds channel-space and ACM queries on port 1 to the
 * parent's operations. handleMessage first stores on the element the mode found in
 * NSCMD_CFG_GET_CPRI_MODE_EX replies. It then converts the reply into outputData, drops the rows
 * for ports 0, 1, 2 and 6, fills in empty values, and copies the channel space and manual mode
 * into the first row. Code 38662 is filtered from the error display and read as "no CPRI mode".
 */
package com.huawei.nglct.nemgr.rtn.cpri_v2r15c60;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.TENE_RTN;
import com.huawei.nglct.nemgr.rtn.cpri.TECpriModeUtility;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryCpriMode extends TENEExplorerBean {

    /**
     * Mode stored when the mode query returns code 38662, and shown when a row's cprimode is
     * empty.
     */
    private static String NONE_CPRI_MODE = "2";
    
    /**
     * Speed shown when a remaining port row returns an empty speed.
     */
    private static String INVALID_PORT_SPEED = "255";
    
    /**
     * Without an input row, only the parent's operations are returned; slotid and subslotid come
     * from the first row.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        ArrayList<Operation> operLis = super.getOperation(neid, subFunc, inputData, memeryData);

        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        if (rows.length <= 0) {
            TELogFactory.getNormalLogger().error("Get Cpri bandWidth: Input Params is null!");
        } else {
            // 获取cpri口的带宽
            Operation oper_bandwidth =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_IF_CHANNELSPACE");
            TECpriModeUtility.setInputValue(oper_bandwidth, rows[0], "slotid", "slotid");
            TECpriModeUtility.setInputValue(oper_bandwidth, rows[0], "subslotid", "subslotid");
            oper_bandwidth.getInput().setPartValue("port", "1");
            operLis.add(oper_bandwidth);

            // 获取munualmode
            Operation oper_acm =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_ACM_PARAM");
            TECpriModeUtility.setInputValue(oper_acm, rows[0], "slotid", "slotid");
            TECpriModeUtility.setInputValue(oper_acm, rows[0], "subslotid", "subslotid");
            oper_acm.getInput().setPartValue("port", "1");
            operLis.add(oper_acm);
        }

        return operLis;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // 保存cpri/eth模式
        saveCpriModeMemory(neid, operationList);

        // outputData is the inherited field that holds the converted reply; the method leaves it
        // as converted when it has no business rows.
        outputData =
                TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                        filterErrorCodeList);
        if (null == outputData || null == outputData.getBussinessParams()) {
            return;
        }

        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }

        RowParams rowparams = null;
        Param param = null;
        String bandwidth = "";
        String munualmode = "";

        // Walking from last to first means removeRowParams(i) cannot shift rows not yet visited.
        // Because later passes overwrite, bandwidth and munualmode end up with the values from the
        // lowest-index row that has them non-empty.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParamCount() == 0) {
                continue;
            }
            param = rowparams.getParam("W32PORT_ATTR_CHANNELSPACE");
            if (null != param && !param.getValue().isEmpty()) {
                bandwidth = rowparams.getParam("W32PORT_ATTR_CHANNELSPACE").getValue();
            }
            param = rowparams.getParam("W32PORT_ATTR_MANUALMODE");
            if (null != param && !param.getValue().isEmpty()) {
                munualmode = rowparams.getParam("W32PORT_ATTR_MANUALMODE").getValue();
            }

            // Bandwidth and manual mode are collected before this removal, so values on removed
            // rows are still kept.
            param = rowparams.getParam("port"); // port取值为0、1、2、6的行界面不显示
            if (null != param
                    && ("0".equals(param.getValue()) || "1".equals(param.getValue())
                            || "2".equals(param.getValue()) || "6".equals(param.getValue()))) {
                outputData.getBussinessParams().removeRowParams(i);
            } else {
                // Only rows that stay receive defaults; e.g. a port "4" row with empty cprimode
                // and speed shows "2" and "255".
                param = rowparams.getParam("cprimode");
                if (null != param && param.getValue().isEmpty()) {
                    rowparams.getParam("cprimode").setValue(NONE_CPRI_MODE); // 获取cpri/eth为空时设置为NONE_CPRI_MODE
                }
                param = rowparams.getParam("speed"); 
                if (null != param && param.getValue().isEmpty()) {
                    rowparams.getParam("speed").setValue(INVALID_PORT_SPEED); // 获取speed为空时设置为INVALID_PORT_SPEED
                }
            }
        }
        // If every row was removed, an empty row is added so the collected values still have a
        // place.
        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            rowparams = new RowParams();
            outputData.getBussinessParams().addRowParams(rowparams);
        }else{
            rowparams = outputData.getBussinessParams().getRowParams(0);
        }

        // 把cpri口的带宽和munual模式都放到第一条row里
        if (null == rowparams.getParam("W32PORT_ATTR_CHANNELSPACE")) {
            // Both parameters are written even when they are empty strings, so the first row
            // always carries them.
            rowparams.addParam("W32PORT_ATTR_CHANNELSPACE", bandwidth);
        } else {
            rowparams.getParam("W32PORT_ATTR_CHANNELSPACE").setValue(bandwidth);
        }
        if (null == rowparams.getParam("W32PORT_ATTR_MANUALMODE")) {
            rowparams.addParam("W32PORT_ATTR_MANUALMODE", munualmode);
        } else {
            rowparams.getParam("W32PORT_ATTR_MANUALMODE").setValue(munualmode);
        }
        
    }

    /**
     * Reads only NSCMD_CFG_GET_CPRI_MODE_EX outputs; if the list has none, isSuncss stays true and
     * 255 is stored.
     */
    private void saveCpriModeMemory(int neid, ArrayList operationList) {
        boolean isSuncss = true;
        Output output = null;
        // Default kept when no output reports mode "1" or "3"; e.g. a successful reply with
        // cprimode "0" stores 255.
        int cprimode = 255;
        String vcpriMode = "";

        Iterator<Operation> iterator = operationList.iterator();
        while (iterator.hasNext()) {
            Operation oper = iterator.next();
            if ("NSCMD_CFG_GET_CPRI_MODE_EX".equals(oper.getName())) {
                int size = oper.getOutputCount();
                for (int i = 0; i < size; i++) {
                    output = oper.getOutput(i);
                    if (output.getFault(0) == null) {
                        isSuncss = false;
                        break;
                    }
                    // 38662 is checked before the general code test, so it counts as success with
                    // mode 2 instead of a failure.
                    if ("38662".equals(output.getFault(0).getCode())) {
                        cprimode = Integer.parseInt(NONE_CPRI_MODE);
                        break;
                    }
                    if (!"0".equals(output.getFault(0).getCode())) {
                        TELogFactory.getNormalLogger().info(
                                "GET CPRI_MODE result! " + output.getFault(0).getCode());
                        isSuncss = false;
                        break;
                    }
                    Part cprimodePart = output.getPart("cprimode");
                    vcpriMode = cprimodePart != null ? cprimodePart.getValue() : "";
                    if (null == vcpriMode) {
                        vcpriMode = "";
                    }
                    // The first output with mode 1 or 3 ends the loop for this operation; other
                    // values keep the current mode and move on.
                    if (vcpriMode.equals("1")
                            || vcpriMode.equals("3")) {
                        cprimode = Integer.parseInt(vcpriMode);
                        break;
                    }
                }
            }
        }
        // On failure the element's stored mode is left as it was.
        if (isSuncss) {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            TENE_RTN rtnNE = (TENE_RTN) neObj;
            rtnNE.setCpriMode(cprimode);
        }
    }

    /**
     * Returns 38662, the same code that saveCpriModeMemory reads as mode 2.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        // 界面无返回码展现
        errorList.add(38662);
        return errorList;
    }
}
