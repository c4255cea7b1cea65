/*
 * Sets the CPRI mode on one board slot of an RTN network element in two stages.
 * performBussinessProcess first matches the slot's logical ports to the request through
 * TECpriModeUtility. Only if that returns 0 does it hand over to the inherited flow, which builds
 * its commands from getOperation. getOperation turns each input row into channel-space and ACM
 * parameter commands, then ends the list with one CPRI mode command for the slot. The input kept
 * in the inputData field is shared with writeLog, which builds the operation text from localized
 * labels in a per-language resource file.
 */
package com.huawei.nglct.nemgr.rtn.cpri_v2r15c60;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.rtn.TENE_RTN;
import com.huawei.nglct.nemgr.rtn.cpri.TECpriModeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TESetCpriMode extends com.huawei.nglct.nemgr.rtn.cpri.TESetCpriMode {
    // 当前系统语言
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // 获取操作日志需要的资源文件路径（特性包的路径）
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    // 获取操作日志需要的资源文件路径（特性包的文件名）
    private static final String STRING_SOURCE = BASE_PATH + "cpri" + File.separator + "cprires_" + LANGUAGE + ".ini";

    /**
     * Loaded in writeLog and read by getParamString; it stays null until writeLog has run, so the
     * string helpers depend on being called from there.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * @see com.huawei.nglct.nemgr.rtn.cpri.TESetCpriMode#performBussinessProcess(int, SubFunc, Datainterface, Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        // Stored before the port work so that writeLog, which builds its text from this field,
        // also has the input on the failure path.
        this.inputData = inputData;
        // Any nonzero code from reading, deleting or adding ports stops here. The error text is
        // looked up by that code, the attempt is logged, and the inherited command flow does not
        // run.
        int result = prepareActiveProcess(neid, inputData);
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            return outputData;
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * @see com.huawei.nglct.nemgr.rtn.cpri.TESetCpriMode#getOperation(int, SubFunc, Datainterface, Datainterface)
     */
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                  final Datainterface memeryData) {
        // 获取前台设置的RowParam入参数据
        RowParams[] rows = inputData.getBussinessParams().getRowParams();

        // 用来判断是否配置有误
        if (rows.length <= 0) {
            // Returns null rather than an empty list, so no command is built when the request has
            // no rows.
            TELogFactory.getNormalLogger().error("Set Cpri Mode: Input Params is null!");
            return null;
        }

        // The element object is cast to TENE_RTN, so neid must belong to an RTN element; its
        // cached CPRI mode is overwritten before any command is built.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        ((TENE_RTN) neObj).setCpriMode(0xFF);

        // 操作命令list
        ArrayList<Operation> operList = new ArrayList<Operation>();
        RowParams rowparams = null;
        Param param = null;
        Operation oper = null;

        // Rows are visited from last to first, so commands for later rows come first in the list;
        // rows without parameters produce nothing.
        for (int i = inputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = inputData.getBussinessParams().getRowParams(i);
            // 入参CPRI信息列表
            if (0 == rowparams.getParamCount()) {
                continue;
            }
            //信道间隔
            param = rowparams.getParam("W32PORT_ATTR_CHANNELSPACE");
            //入参CPRI信息列表&&有值修改
            if (param != null && !param.getValue().isEmpty()) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");

                TECpriModeUtility.setInputValue(oper, rowparams, "slotid", "slotid");
                TECpriModeUtility.setInputValue(oper, rowparams, "subslotid", "subslotid");

                TECpriModeUtility.setInputValue(oper, rowparams, "port", "port");
                TECpriModeUtility.setInputValue(oper, rowparams, "W32PORT_ATTR_CHANNELSPACE",
                    "W32PORT_ATTR_CHANNELSPACE");
                operList.add(oper);
            }

            //确保码型
            param = rowparams.getParam("W32PORT_ATTR_ENSURECALMODE");
            // The ensure-cal-mode value decides whether the ACM command is built. The command also
            // carries the enable status, all-cal mode and manual mode from the same row.
            if (param != null && !param.getValue().isEmpty()) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ACM_PARAM");

                TECpriModeUtility.setInputValue(oper, rowparams, "slotid", "slotid");
                TECpriModeUtility.setInputValue(oper, rowparams, "subslotid", "subslotid");

                TECpriModeUtility.setInputValue(oper, rowparams, "port", "port");
                TECpriModeUtility.setInputValue(oper, rowparams, "W32PORT_ATTR_ACMENABLESTATUS",
                    "W32PORT_ATTR_ACMENABLESTATUS");
                TECpriModeUtility.setInputValue(oper, rowparams, "W32PORT_ATTR_ENSURECALMODE",
                    "W32PORT_ATTR_ENSURECALMODE");
                TECpriModeUtility.setInputValue(oper, rowparams, "W32PORT_ATTR_ALLCALMODE",
                    "W32PORT_ATTR_ALLCALMODE");
                TECpriModeUtility.setInputValue(oper, rowparams, "W32PORT_ATTR_MANUALMODE",
                    "W32PORT_ATTR_MANUALMODE");
                operList.add(oper);
            }

        }
        // Names of all three commands this method can emit go into the inherited transaction list,
        // even when no row produced a per-port command.
        trasactionCmdList.add("NSCMD_PTN_CFG_SET_ACM_PARAM");
        trasactionCmdList.add("NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");

        // The mode command goes last so it follows every per-port command; it takes slot and
        // subslot from the first row and a fixed dynport of 0. For example, two rows that both
        // carry only channel space give three operations: row 1's, row 0's, then this one.
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_CPRI_MODE");
        oper.getInput().setPartValue("slotid", rows[0].getParam("slotid").getValue());
        oper.getInput().setPartValue("subslotid",
            rows[0].getParam("subslotid").getValue());
        oper.getInput().setPartValue("dynport", "0");
        operList.add(oper);
        trasactionCmdList.add("NSCMD_CFG_SET_CPRI_MODE");
        // 设置事务命令
        addTransaction(operList);

        return operList;
    }

    /**
     * @see com.huawei.nglct.nemgr.rtn.cpri.TESetCpriMode#handleMessage(int, ArrayList, SubFunc, ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    /**
     * Returns 0 when the slot's logical ports were brought in line with the requested CPRI ports.
     * Otherwise it returns the first nonzero code from the query, delete or add step. The slot and
     * every parsed value must be decimal strings, or parseInt throws.
     */
    private int prepareActiveProcess(int neid, Datainterface inputData) {
        int result = 0;

        RowParams[] rows = inputData.getBussinessParams().getRowParams();

        // The slot used for all port work comes from the first row only.
        int slotid = Integer.parseInt(rows[0].getParam("slotid").getValue());

        // 端口列表
        List<TEPort> portList = new ArrayList<TEPort>();

        List<TEPort> cpriPortList = new ArrayList<TEPort>();

        // 需要删除的端口列表
        List<TEPort> delPortList = new ArrayList<TEPort>();

        // 需要添加的端口列表
        List<TEPort> addPortList = new ArrayList<TEPort>();

        RowParams rowparams = null;
        Param param = null;
        String cprimode = "255";
        int portid = 0;
        int portType = 0;
        int speedLevel = 0;
        TEPort tePort = null;
        for (int i = inputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = inputData.getBussinessParams().getRowParams(i);

            param = rowparams.getParam("cprimode");
            if (param != null) {
                cprimode = rowparams.getParam("cprimode").getValue();

                // Only modes "1" and "3" describe a wanted port; rows with other modes or no mode
                // add nothing, so such a request leaves cpriPortList empty. The port type is
                // derived from the mode and the speed from speedLevel, which must then be present.
                if (cprimode.equals("1") || cprimode.equals("3")) {
                    portid = Integer.parseInt((rowparams.getParam("port")).getValue());
                    portType = TECpriModeUtility.getPortTypeByMode(cprimode);
                    speedLevel = Integer.parseInt((rowparams.getParam("speedLevel")).getValue());
                    tePort = new TEPort(neid, slotid, portid, portType, speedLevel);
                    cpriPortList.add(tePort);
                }
            }

        }

        // 查询现有端口
        result = TECpriModeUtility.getLogicPortListFromNE(neid, slotid, portList);
        if (result != 0) {
            TELogFactory.getNormalLogger().info("Set Cpri Mode: Get port List failed! result->" + result);
            return result;
        }
        else {
            TELogFactory.getNormalLogger().info("Set Cpri Mode: Get port List successed! result->" + result);
        }

        // 找出需要删除的端口
        delPortList = TECpriModeUtility.getNeedDelPortList(portList, cpriPortList);

        // 删除现有不用端口
        result = TECpriModeUtility.delLogicPortList(neid, slotid, delPortList);
        if (result != 0) {
            TELogFactory.getNormalLogger().info("Set Cpri Mode: delete port List failed! result->" + result);
            return result;
        }
        else {
            TELogFactory.getNormalLogger().info("Set Cpri Mode: delete port List successed! result->" + result);
        }

        // 如果现有端口中不存在和需要配置端口相同的端口 则加入addPortList中
        for (TEPort vPort : cpriPortList) {
            // Membership is decided by TEPort.equals. A wanted port is added if it was just
            // deleted or never existed. For example, wanted ports 1 and 2 against an existing port
            // 1 that is not in the delete list add only port 2.
            if (delPortList.contains(vPort) || !portList.contains(vPort)) {
                addPortList.add(vPort);
            }
        }

        // 添加所需端口
        if (!addPortList.isEmpty()) {
            result = TECpriModeUtility.addLogicPortList(neid, slotid, addPortList);
            if (result != 0) {
                TELogFactory.getNormalLogger().info("Set Cpri Mode: add port List failed! result->" + result);
                return result;
            }
        }
        else {
            TELogFactory.getNormalLogger().info("Set Cpri Mode: add port List successed! result->" + result);
        }

        return result;
    }

    /**
     * 获取详情
     *
     * @param rowparams 入参
     * @return 入参记录
     */
    public String getDetailStr(RowParams rowparams) {

        // Builds name:value text keyed on the channel-space parameter. name and value keep their
        // last assignment across loop passes, and the loop starts at the second parameter.
        StringBuffer operDesc = new StringBuffer();
        String name = "";
        String value = "";
        // 信道间隔
        if (rowparams.getParam("W32PORT_ATTR_CHANNELSPACE") != null) {
            name = "W32PORT_ATTR_CHANNELSPACE";
            value = rowparams.getParam(name).getValue();
            operDesc.append(name).append(":").append(value).append(" , ");
        }

        if (rowparams.getParam("W32PORT_ATTR_CHANNELSPACE") != null) {
            name = "W32PORT_ATTR_CHANNELSPACE";
            value = rowparams.getParam(name).getValue();
            operDesc.append(name).append(":").append(value).append(" , ");
        }
        int len = rowparams.getParamCount();

        for (int i = 1; i < len; i++) {
            if ("W32PORT_ATTR_CHANNELSPACE".equals(rowparams.getParam(i).getName())) {
                name = rowparams.getParam(i).getName();
                value = rowparams.getParam(i).getValue();
            }
            operDesc.append(name).append(":").append(value);
        }

        return operDesc.toString();
    }

    /**
     * @param neid   网元ID
     * @param subfunc 功能项
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // The resource must be loaded before getOperaStr runs, because its helper reads labels
        // from it. setOperaStr is then called before writeAllLog so that the log uses this text.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        //设置操作记录字符串
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 获取操作记录字符串
     *
     * @return 操作记录字符串
     */
    private String getOperaStr() {
        StringBuilder des = new StringBuilder();
        RowParams rowParams = null;
        int len = this.inputData.getBussinessParams().getRowParamsCount();
        // Rows are visited in order, and each parameter that is present appends a label:value pair
        // ending in " , ". For example, one row with cprimode and speedLevel gives "L1:V1 , L2:V2
        // , ", which is trimmed below to "L1:V1 , L2:V2 ".
        for (int i = 0; i < len; i++) {
            rowParams = this.inputData.getBussinessParams().getRowParams(i);
            // CPRI模式
            if (null != rowParams.getParam("cprimode")) {
                des.append(getParamString(rowParams, "cprimode"));
            }

            // 端口速率
            if (null != rowParams.getParam("speedLevel")) {
                des.append(getParamString(rowParams, "speedLevel"));
            }

            //手动模式
            if (null != rowParams.getParam("W32PORT_ATTR_MANUALMODE")) {
                des.append(getParamString(rowParams, "W32PORT_ATTR_MANUALMODE"));
            }

            //信道间隔
            if (null != rowParams.getParam("W32PORT_ATTR_CHANNELSPACE")) {
                des.append(getParamString(rowParams, "W32PORT_ATTR_CHANNELSPACE"));
            }
        }
        String rst = "";
        rst = des.toString();
        // Only the final comma and the space after it are removed; the space before the comma
        // stays.
        if (!rst.isEmpty() && rst.endsWith(", ")) {
            rst = rst.substring(0, rst.length() - 2);
        }
        return rst;
    }

    /**
     * Returns an empty string when the parameter is absent. The label is looked up by the
     * parameter name and the value by name_value. The raw value is kept when that lookup is null
     * or returns the key itself; for example, cprimode 3 with no cprimode_3 entry is logged as 3.
     */
    private String getParamString(final RowParams rowParams, String name) {
        StringBuffer sb = new StringBuffer();
        String value = "";
        if (null != rowParams.getParam(name)) {
            value = rowParams.getParam(name).getValue();
            sb.append(resourceUtil.getString(name)).append(":");
            String resValue = resourceUtil.getString(name + "_" + value);
            if (null != resValue && !(name + "_" + value).equals(resValue)) {
                value = resValue;
            }
            sb.append(value).append(" , ");
        }

        return sb.toString();
    }

}
