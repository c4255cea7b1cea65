/*
 * Builds and sends the request that switches a port of a TENE_RTN element between CPRI and normal
 * mode, then records the resulting mode on the element's in-memory object and writes an operation
 * log. getOperation reads the first input row, marks the element's mode as 255, and queues the
 * device operations. It then wraps the operations named in trasactionCmdList between transaction
 * begin and end operations. handleMessage later checks the returned fault codes and stores the
 * requested mode on the element only if all of them are "0". The field cpriMode carries state
 * between the two calls, so getOperation must run first. writeLog loads the language-specific
 * resource file and builds a readable description of the input rows.
 */
package com.huawei.nglct.nemgr.rtn.cpri;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.rtn.TENE_RTN;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TESetCpriMode extends TENEExplorerBean {

    /**
     * Input value for "cprimode" that selects CPRI; any other value, such as "0", takes the
     * normal-mode path, which sends only the mode command.
     */
    private static final String MODE_CPRI = "1";

    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";

    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";

    /**
     * Mode requested by the last getOperation call, kept so that saveCpriModeMemory can store it
     * after the reply; it keeps its old value if getOperation returns early.
     */
    private String cpriMode = "0";

    // 事务支持oper
    // n个oper一起下发的，必须加上事务的指令
    protected static List<String> trasactionCmdList = new ArrayList<String>();

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * Built once, when the class loads, from the system language, e.g.
     * rtn/res/cpri/cprires_<language>.ini with the platform separator.
     */
    private static final String STRING_SOURCE = BASE_PATH + "cpri" + File.separator + "cprires_"
            + LANGUAGE + ".ini";

    /**
     * Set in writeLog and read by getOperaStr and getParamString, so those two only work after
     * writeLog has loaded it.
     */
    private TEResourceUtil resourceUtil = null;

    // 增加事务
    protected void addTransaction(ArrayList<Operation> operList) {
        // 把需要加事务的指令从指令队列中删除
        List<Operation> tmpOpers = new ArrayList<Operation>();
        // Removing through the iterator lets matching operations leave the list during the scan
        // without a ConcurrentModificationException.
        Iterator<Operation> iter = operList.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            if (trasactionCmdList.contains(oper.getName())) {
                tmpOpers.add(oper);
                iter.remove();
            }
        }
        // With no matching operation nothing was removed, so the list comes back unchanged.
        if (tmpOpers.isEmpty()) {
            TELogFactory.getNormalLogger().error("Set Cpri Mode: transaction opers is null!");
            return;
        }
        // 如果包含需要加事务的指令，则为操作指令加上事务指令
        if (tmpOpers.size() > 1) {
            // 增加事务开始指令
            Operation trans_start_oper =
                    TECreateObjectFactory.getOperation(this.neid, TRASN_START);
            // 增加事务结束指令
            Operation trans_end_oper =
                    TECreateObjectFactory.getOperation(this.neid, TRASN_END);

            // Example: [ACM, CHANNELSPACE, CPRI_MODE] all match, so the list becomes [BEGIN, ACM,
            // CHANNELSPACE, CPRI_MODE, END]; operations not in trasactionCmdList stay ahead of the
            // transaction in their original order.
            tmpOpers.add(0, trans_start_oper);
            tmpOpers.add(trans_end_oper);
            operList.addAll(tmpOpers);
        }else{
            // A single matching operation is moved to the end without begin and end operations;
            // normal mode reaches this case with only NSCMD_CFG_SET_CPRI_MODE.
            operList.addAll(tmpOpers);
        }

    }

    /**
     * Returns null when there is no input row or no cprimode value; otherwise returns the ordered
     * operations, with every port parameter read from the first row only.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        if (rows.length <= 0) {
            TELogFactory.getNormalLogger().error("Set Cpri Mode: Input Params is null!");
            return null;
        }

        Param mode = rows[0].getParam("cprimode");
        if (mode == null || mode.getValue() == null) {
            TELogFactory.getNormalLogger().error("Set Cpri Mode: Cpri Mode Params is null!");
            return null;
        }
        // Kept in the field for saveCpriModeMemory, which runs after the device answers.
        cpriMode = mode.getValue();
        // 设置memory节点，表明正在设置cpri
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        ((TENE_RTN) neObj).setCpriMode(255);

        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper;
        // Only the CPRI path sends the ACM and channel-space settings, and both of them address
        // port "1".
        if (cpriMode.equals(MODE_CPRI)) {
            TELogFactory.getNormalLogger().error("Set Cpri Mode: set cpri mode!");
            // 1. 设置cpri口
            oper =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ACM_PARAM");
            TECpriModeUtility.setInputValue(oper, rows[0], "slotid", "slotid");
            TECpriModeUtility.setInputValue(oper, rows[0], "subslotid", "subslotid");
            oper.getInput().setPartValue("port", "1");
            TECpriModeUtility.setInputValue(oper, rows[0], "W32PORT_ATTR_ACMENABLESTATUS",
                    "W32PORT_ATTR_ACMENABLESTATUS");
            TECpriModeUtility.setInputValue(oper, rows[0], "W32PORT_ATTR_ENSURECALMODE",
                    "W32PORT_ATTR_ENSURECALMODE");
            TECpriModeUtility.setInputValue(oper, rows[0], "W32PORT_ATTR_ALLCALMODE",
                    "W32PORT_ATTR_ALLCALMODE");

            TECpriModeUtility.setInputValue(oper, rows[0], "W32PORT_ATTR_MANUALMODE",
                    "W32PORT_ATTR_MANUALMODE");
            operList.add(oper);

            oper =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");
            TECpriModeUtility.setInputValue(oper, rows[0], "slotid", "slotid");
            TECpriModeUtility.setInputValue(oper, rows[0], "subslotid", "subslotid");
            oper.getInput().setPartValue("port", "1");
            TECpriModeUtility.setInputValue(oper, rows[0], "W32PORT_ATTR_CHANNELSPACE",
                    "W32PORT_ATTR_CHANNELSPACE");
            operList.add(oper);
            // Registered so that addTransaction groups these operations with the mode command; the
            // names are appended to a static list shared by all instances.
            trasactionCmdList.add("NSCMD_PTN_CFG_SET_ACM_PARAM");
            trasactionCmdList.add("NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");
        } else {
            TELogFactory.getNormalLogger().error("Set Cpri Mode: set normal mode!");
        }
        // 2. 设置cpri/eth模式
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_CPRI_MODE");
        // These values are read without null checks, so slotid, subslotid and dynport must be in
        // the first row on both paths.
        oper.getInput().setPartValue("slotid", rows[0].getParam("slotid").getValue());
        oper.getInput().setPartValue("subslotid", rows[0].getParam("subslotid").getValue());
        oper.getInput().setPartValue("dynport", rows[0].getParam("dynport").getValue());
        operList.add(oper);
        trasactionCmdList.add("NSCMD_CFG_SET_CPRI_MODE");

        // 添加事务
        this.addTransaction(operList);
        // The operations that need a transaction come last, so the mode command runs after the
        // interface settings.
        return operList;
    }

    /**
     * The mode is saved from the raw operations before the parent class handles the reply.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // 保存cpri/eth模式
        saveCpriModeMemory(neid, operationList);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    /**
     * Treats the call as successful only if every output of every operation has a first fault with
     * code "0"; a missing fault also counts as failure. On failure, the 255 set by getOperation
     * stays.
     */
    private void saveCpriModeMemory(int neid, ArrayList operationList) {
        boolean isSuncss = true;
        Output output = null;
        for (int j = 0; j < operationList.size(); j++) {
            Operation operation = (Operation) operationList.get(j);
            int size = operation.getOutputCount();
            for (int i = 0; i < size; i++) {
                output = operation.getOutput(i);
                // break leaves only the inner loop, but isSuncss never returns to true, so later
                // operations cannot undo a failure.
                if (output.getFault(0) == null) {
                    isSuncss = false;
                    break;
                }
                if (!"0".equals(output.getFault(0).getCode())) {
                    isSuncss = false;
                    break;
                }
            }
        }
        // Text that is not numeric is never parsed, so Integer.parseInt does not throw here; for
        // example, "1" stores 1.
        if (isSuncss && TEStringUtils.isNumeric(cpriMode)) {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            TENE_RTN rtnNE = (TENE_RTN) neObj;
            rtnNE.setCpriMode(Integer.parseInt(cpriMode));
        }
    }

    /**
     * resourceUtil is loaded first because getOperaStr looks up its labels through it.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) {
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * For each row with cprimode, produces text such as "<port label>:<portName> , <cprimode
     * label>:<value text> , ", and adds manual-mode and channel-space entries from any row.
     */
    private String getOperaStr() {
        StringBuilder des = new StringBuilder();
        RowParams rowParams = null;
        // inputData here is the field inherited from the parent class, not the parameter of
        // writeLog.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            if (null != rowParams.getParam("cprimode")) {
                if (null != rowParams.getParam("portName")) {
                    des.append(resourceUtil.getString("port")).append(":");
                    des.append(rowParams.getParam("portName").getValue()).append(" , ");
                }
                des.append(getParamString(rowParams, "cprimode"));
                if (null != rowParams.getParam("speedLevel")) {
                    des.append(getParamString(rowParams, "speedLevel"));
                }
            }
            if (null != rowParams.getParam("W32PORT_ATTR_MANUALMODE")) {
                des.append(getParamString(rowParams, "W32PORT_ATTR_MANUALMODE"));
            }
            if (null != rowParams.getParam("W32PORT_ATTR_CHANNELSPACE")) {
                des.append(getParamString(rowParams, "W32PORT_ATTR_CHANNELSPACE"));
            }
        }
        String rst = "";
        rst = des.toString();
        // Every entry ends with " , ", so cutting the last two characters removes the final ", "
        // and leaves the last value followed by one space.
        if (!rst.isEmpty() && rst.endsWith(", ")) {
            rst = rst.substring(0, rst.length() - 2);
        }
        return rst;
    }
    
    /**
     * Returns "" when the parameter is absent, otherwise label, colon, value and " , ". Example:
     * cprimode "1" looks up key "cprimode_1" and uses that text, but keeps the raw "1" if the
     * lookup returns null or the key itself.
     */
    private String getParamString(RowParams rowParams,String name){
        StringBuffer sb = new StringBuffer();
        String value = "";
        if (null != rowParams.getParam(name)) {
            value = rowParams.getParam(name).getValue();
            sb.append(resourceUtil.getString(name)).append(":");
            String resValue = resourceUtil.getString(name + "_" + value);
            if(null!= resValue &&  !(name + "_" + value).equals(resValue)){
                value = resValue; 
            }
            sb.append(value).append(" , ");
        }
        return sb.toString();
    }
}
