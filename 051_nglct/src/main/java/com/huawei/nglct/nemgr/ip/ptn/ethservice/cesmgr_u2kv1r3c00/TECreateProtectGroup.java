/*
 * Creates a PW protection setup on one network element: it configures the working PW, creates a
 * protection PW, then joins both into a group of the requested protection type.
 * performBussinessProcess runs these steps in order. Each step builds a transaction-framed command
 * list in the shared operationList field from named row parameters through addOperationList, sends
 * it, and turns the outcome into the -2/-3 status codes or an error message on outputData. Row 0
 * describes the protection PW and receives its new index, row 1 holds the working PW attributes,
 * and the last row carries protecttype, workPwIndex and the group settings. If the group step
 * fails, the protection PW that was just created is deleted again.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-request state lives in inherited fields (neid, subfunc, inputData, outputData,
 * operationList) plus protectType; each step replaces or clears operationList before filling it,
 * so the list only ever holds the current step's commands.
 */
public class TECreateProtectGroup extends TECommonWriteLogBean {
    /**
     * Command names are passed to TECreateObjectFactory.getOperation to fetch operation templates;
     * a name the factory does not know makes addOperationList return 2.
     */
    protected final static String NSCMD_PTN_MPLS_PW_ADD_STCUCPW = "NSCMD_PTN_MPLS_PW_ADD_STCUCPW";

    protected final static String NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW = "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW";

    protected final static String NSCMD_PTN_MPLS_PW_SET_CES_RTPEN = "NSCMD_PTN_MPLS_PW_SET_CES_RTPEN";

    protected final static String NSCMD_PTN_MPLS_PW_SET_CES_JITTER = "NSCMD_PTN_MPLS_PW_SET_CES_JITTER";

    protected final static String NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME = "NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME";

    protected final static String NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE = "NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE";

    protected final static String NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA = "NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA";

    protected final static String NSCMD_PTN_QOS_SET_PW_EXP = "NSCMD_PTN_QOS_SET_PW_EXP";

    protected final static String NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL = "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL";

    protected final static String NSCMD_SERVICE_CES_SET_SRVPRI = "NSCMD_SERVICE_CES_SET_SRVPRI";

    protected final static String NSCMD_ETHN_PWOAM_SET_ENABLE = "NSCMD_ETHN_PWOAM_SET_ENABLE";

    protected final static String NSCMD_ETHN_PWOAM_SET_TTSI = "NSCMD_ETHN_PWOAM_SET_TTSI";

    protected final static String NSCMD_ETHN_PWOAM_SET_CHECKWAY = "NSCMD_ETHN_PWOAM_SET_CHECKWAY";

    protected final static String NSCMD_ETHN_PWOAM_SET_CHECKPARA = "NSCMD_ETHN_PWOAM_SET_CHECKPARA";

    protected final static String NSCMD_ETHN_PWAPS_ADD_APSPG = "NSCMD_ETHN_PWAPS_ADD_APSPG";

    protected final static String NSCMD_ETHN_PWAPS_SET_APSEN = "NSCMD_ETHN_PWAPS_SET_APSEN";

    protected final static String NSCMD_ETHN_PWAPS_SET_SWMOODE = "NSCMD_ETHN_PWAPS_SET_SWMOODE";

    protected final static String NSCMD_ETHN_PWAPS_SET_RVTMOODE = "NSCMD_ETHN_PWAPS_SET_RVTMOODE";

    protected final static String NSCMD_ETHN_PWAPS_SET_WTRTIME = "NSCMD_ETHN_PWAPS_SET_WTRTIME";

    protected final static String NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME = "NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME";

    protected final static String NSCMD_ETHN_PWAPS_ADD_APSPAIR = "NSCMD_ETHN_PWAPS_ADD_APSPAIR";

    protected final static String NSCMD_PTN_MPLS_PW_SET_VCCV = "NSCMD_PTN_MPLS_PW_SET_VCCV";

    protected final static String NSCMD_PTN_MPLS_PW_SET_CW_VCCV = "NSCMD_PTN_MPLS_PW_SET_CW_VCCV";

    /**
     * These four redundancy commands are used only in the PW_REDUNDANCY branch of
     * createProtectGroup, and the reroute one only when redundancymode is "0".
     */
    private final static String NSCMD_PTN_MPLS_PW_ADD_REDUNDANCY = 
            "NSCMD_PTN_MPLS_PW_ADD_REDUNDANCY"; //PW灵活保护组建立
    
    private final static String NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE = 
            "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE"; //PW灵活保护组切换模式
    
    private final static String NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_DUALRECV = 
            "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_DUALRECV"; //PW灵活保护组接收模式
    
    private final static String NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_REROUTE = 
            "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_REROUTE"; //PW灵活保护组重选策略
    
    /**
     * Read from the last input row at the start of performBussinessProcess and then consulted by
     * setPWAttr and createProtectGroup, so it must be set before either of them runs.
     */
    private String protectType;

    /** 获取操作出现错误 */
    private static final int GETOPERAFAILED = -2;

    /** 网元命令命令执行失败 */
    private static final int OPERFROMNEFAILED = -3;

    /** 发送命令失败 */
    private static final int SENDCMDFAILED = -4;

    /** Static pw signal type */

    public static final String PW_SIGNAL_TYPE_STATIC = "0";

    /** Dynamic pw signal type */
    public static final String PW_SIGNAL_TYPE_DYNAMIC = "1";
    
    /** Pw protecttype */
    private static final String PW_APS = "1";

    /**
     * Protect type that links the two PWs with a single NSCMD_ETHN_PWAPS_ADD_APSPAIR command
     * instead of building a full APS group.
     */
    private static final String PW_SLAVE_PAIRE = "2";
    
    /**
     * Protect type for the flexible redundancy group; performBussinessProcess tests the same value
     * as the literal "3" to decide whether to skip configuring the working PW.
     */
    private static final String PW_REDUNDANCY = "3";

    /**
     * Returns outputData in every handled case, with an error message set or the NE error logged
     * when a step fails, and returns null only when an exception escapes a step.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // These fields are assigned first because the helper methods read neid, subfunc and
        // inputData from the instance rather than from parameters.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            // getRowParamsCount() - 1 selects the last row, so with three rows this reads row 2.
            // If getParam returns null for a missing name, the resulting NullPointerException is
            // caught below and the method returns null.
            this.protectType = inputData
                    .getBussinessParams()
                    .getRowParams(
                            inputData.getBussinessParams().getRowParamsCount() - 1)
                    .getParam("protecttype")
                    .getValue();
            
            String workPwIndex = inputData
                    .getBussinessParams()
                    .getRowParams(
                            inputData.getBussinessParams().getRowParamsCount() - 1)
                    .getParam("workPwIndex")
                    .getValue();
            // Holds 0 on success, -2 or -3 from the status constants, or any other code passed up
            // from sending or from addOperationList.
            int totalResult = 0;
            
            // For redundancy protection the working PW is left untouched. For any other type,
            // setPWAttr applies EXP and, for APS only, OAM settings to workPwIndex using row 1.
            if (!"3".equals(protectType)) {
	            // first, set the attributes of the working pw
	            totalResult = setPWAttr(workPwIndex,
	                    subFunc,
	                    inputData.getBussinessParams().getRowParams(1));
	
	            // -3 means the NE answered with an error that is already in outputData, so it is
	            // only logged. -2 means a command could not be built and maps to error message 0.
	            // Any other code is looked up directly.
	            if (totalResult != 0) {
	                if (totalResult == OPERFROMNEFAILED) {
	                    writeLog(neid,
	                            subfunc,
	                            inputData,
	                            user,
	                            ipAddress,
	                            outputData);
	                }
	                else if (totalResult == GETOPERAFAILED) {
	                    outputData.setErrorMessage(TEErrorResourceUtil
	                            .getErrorMessage(0));
	                }
	                else {
	                    outputData.setErrorMessage(TEErrorResourceUtil
	                            .getErrorMessage(totalResult));
	                }
	                // Stops before any protection PW exists, so there is nothing to delete yet.
	                return outputData;
	            }
	            // The successful working-PW step is logged before moving on to creating the
	            // protection PW.
	            writeLog(neid,
	                    subfunc,
	                    inputData,
	                    user,
	                    ipAddress,
	                    outputData);
            }
            // create protect pw
            String protectPwIndex = null;
            // processCreatePW returns either outputData, already filled with the failure, or the
            // new index as a String. The instanceof test tells the two apart.
            Object resultObj = createProtectPw(subFunc);
            if (resultObj instanceof Datainterface) {
                return (Datainterface) resultObj;
            }
            else {
                protectPwIndex = resultObj.toString();
            }
            // Both PW indexes are handed over so createProtectGroup can add them to the group row
            // as workpw and protectpw.
            totalResult = createProtectGroup(workPwIndex,
                    protectPwIndex,
                    subFunc);
            // Unlike the first step, every code other than -3 and -2 maps to error message 1. This
            // includes 2 for a missing template and 1090646019 for a missing parameter.
            if (totalResult != 0) {
                if (totalResult == OPERFROMNEFAILED) {
                    writeLog(neid,
                            subfunc,
                            inputData,
                            user,
                            ipAddress,
                            outputData);
                }
                else if (totalResult == GETOPERAFAILED) {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                }
                else {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1));
                }
                // The protection PW already exists on the NE at this point, so it is removed when
                // the group cannot be built. deletePW only logs its own failure.
                deletePW(protectPwIndex);
                return outputData;
            }

            // The group transaction's result is logged only after it has succeeded.
            writeLog(neid,
                    subfunc,
                    inputData,
                    user,
                    ipAddress,
                    outputData);

            // add pw index to the output
            outputData.getBussinessParams().getRowParams(0)
                    .getParam("protectpw").setValue(protectPwIndex);
        }
        catch (Exception e) {
            // Any runtime exception from the steps above ends up here. The caller then receives
            // null instead of outputData.
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!",
                    e);
            return null;
        }

        return outputData;
    }

    /**
     * Sends one transaction holding the group commands for protectType, with every value taken
     * from the last input row. It returns 0, a send code, -3, or the first addOperationList
     * failure code. In the failure case nothing is sent.
     */
    private int createProtectGroup(String workPwIndex, String protectPwIndex,
            SubFunc subFunc) {
        // tmpIput wraps only the last row and is passed to the transaction begin and commit
        // helpers.
        RowParams row = inputData.getBussinessParams().getRowParams()[inputData
                .getBussinessParams().getRowParamsCount() - 1];
        Datainterface tmpIput = new Datainterface();
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);
        tmpIput.setBussinessParams(bus);
        // A fresh list is used so that no commands left over from the PW creation steps are sent
        // again.
        operationList = new ArrayList();
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIput, operationList);
        
        ArrayList<String> ParamList = new ArrayList<String>();
        
        int result = 0;

        // workpw and protectpw are added to the row so the command builders can fetch them by
        // name, like any other input parameter.
        Param param = new Param();
        // workPwIndex
        param.setName("workpw");
        param.setValue(workPwIndex);
        row.addParam(param);

        // protectPwIndex
        param = new Param();
        param.setName("protectpw");
        param.setValue(protectPwIndex);
        row.addParam(param);
        
        // The APS branch queues six commands in order: create the group, then switch mode, revert
        // mode, enable, WTR time and hold-off time. Each command is keyed by autoassign and apsid.
        if (PW_APS.equals(protectType)) {
            // 增加PW保护组;
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("protype");
            ParamList.add("workpw");
            ParamList.add("protectpw");
            result = addOperationList(neid,NSCMD_ETHN_PWAPS_ADD_APSPG, ParamList, row, operationList);
            // Returning here leaves the commands queued so far, including the transaction begin,
            // unsent in operationList.
            if (result != 0) {
                return result;
            }
            // 2修改pw保护切换方式;
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("switchmode");
            result = addOperationList(neid,NSCMD_ETHN_PWAPS_SET_SWMOODE, ParamList,
                    row,operationList);
            if (result != 0) {
                return result;
            }
            // 3设置PW 保护倒换恢复模式;
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("rvtmode");
            result = addOperationList(neid,NSCMD_ETHN_PWAPS_SET_RVTMOODE, ParamList,
                    row,operationList);
            if (result != 0) {
                return result;
            }
            // 4设置pw保护组以使能;
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("isenable");
            result = addOperationList(neid,NSCMD_ETHN_PWAPS_SET_APSEN, ParamList, row,operationList);
            if (result != 0) {
                return result;
            }
            // 5设置pw保护组的wtr时间
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("wtrtime");
            result = addOperationList(neid,NSCMD_ETHN_PWAPS_SET_WTRTIME, ParamList,
                    row,operationList);
            if (result != 0) {
                return result;
            }

            // 6此命令为设置pw保护组hold-off时间的命令
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("delaytime");
            result = addOperationList(neid,NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME, ParamList,
                    row,operationList);
            if (result != 0) {
                return result;
            }
        }
        else if (PW_SLAVE_PAIRE.equals(protectType)) {
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("workpw");
            ParamList.add("protectpw");
            ParamList.add("extendargs");
            result = addOperationList(neid,NSCMD_ETHN_PWAPS_ADD_APSPAIR, ParamList, row,operationList);
            if (result != 0) {
                return result;
            }
        }
        else if (PW_REDUNDANCY.equals(protectType)) {//灵活保护方式
            ParamList.add("autoassign");
            ParamList.add("redundancyid");//直接用此参数代替apsid
            ParamList.add("protype");
            ParamList.add("workpw");
            ParamList.add("protectpw");
            result = addOperationList(neid,NSCMD_PTN_MPLS_PW_ADD_REDUNDANCY, ParamList, row,operationList);//增加流灵活保护组
            if (result != 0) {
                return result;
            }
            // 设置PW灵活保护组切换模式 
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("redundancyid");
            ParamList.add("redundancymode");
            result = addOperationList(neid,NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE, ParamList,
                    row,operationList);
            if (result != 0) {
                return result;
            }
            // 设置PW灵活保护组双收属性 
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("redundancyid");
            ParamList.add("dualrecv");
            result = addOperationList(neid,NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_DUALRECV, ParamList,
                    row,operationList);
            if (result != 0) {
                return result;
            }
            // 设置PW灵活保护组重选策略  (切换模式：0 为灵活切换，需要重选策略   1 为手动切换，不需要重选策略)
            if (row.getParam("redundancymode") != null && row.getParam("redundancymode").getValue() != null && row.getParam("redundancymode").getValue().equals("0")) {
                ParamList.clear();
                ParamList.add("autoassign");
                ParamList.add("redundancyid");
                ParamList.add("reroutepolicy");
                ParamList.add("reroutetime");
                result = addOperationList(neid,NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_REROUTE, ParamList,
                        row,operationList);
                if (result != 0) {
                    return result;
                }
            }
        }
        // Also reached for a protectType outside "1" to "3". In that case the transaction holds
        // only begin and commit.
        TEDataConverter.addTRANSCommitOper(neid,
                subFunc,
                tmpIput,
                operationList);
        // The result is read from outputData after the send, so a command that the NE rejects
        // comes back as -3.
        return sendMessageAndProcessResult(subFunc);
    }

    /**
     * get the setcespri operation and add it to operation list
     *
     * @param row
     * @param operList
     * @param cesIndex
     * @return void
     */
    protected void getSetPRIOperation(RowParams row, List operList,
            String cesIndex) {
        // Get the Operation in operList and do the process
        String unnid = null;
        // vuniid is taken from the first NSCMD_SERVICE_CES_CRT_VUNI operation that has that part.
        // If none matches, unnid stays null and is still written into the priority command.
        for (int i = 0; i < operList.size(); i++) {
            Operation oper = (Operation) operList.get(i);
            if (oper.getName().equals("NSCMD_SERVICE_CES_CRT_VUNI")) {
                Part unnidPart = oper.getInput().getPart("vuniid");
                if (unnidPart != null) {
                    unnid = unnidPart.getValue();
                    break;
                }
            }
        }
        // Operation for setting user side service priority
        // isAuto : 挂起不使用2
        //isUnnidAuto:挂起不使用2
        Param srvPriParam = row.getParam("srvPri");
        // The priority command is added only when srvPri is supplied; otherwise operList is left
        // unchanged.
        if(srvPriParam != null) {
        	Operation oper = TECreateObjectFactory.getOperation(neid,NSCMD_SERVICE_CES_SET_SRVPRI);
        	oper.getInput().setPartValue("isAuto", "2");
        	oper.getInput().setPartValue("cesindex", cesIndex);
        	oper.getInput().setPartValue("isUniAuto", "2");
        	oper.getInput().setPartValue("vuniid", unnid);
        	oper.getInput().setPartValue("srvPri", srvPriParam.getValue());
        	operList.add(oper);
        }
    }
    
    /**
     * Add default auto assign parameter
     * 
     * @param row
     * @return void
     */
    private void addSpecialInputParam(RowParams row) {
        // This fixed "2" is the value that the RTP, jitter and load-time commands in
        // getCreatePwOperation pick up, because they list "auto" among their parameters.
        row.addParam("auto", "2");
    }
    
    /**
     * add tunnel info for the input
     *
     * @param row
     * @return void
     */
    protected void addTunnelInputParam(RowParams row) {
        // A non-numeric egresstunnelIndexes such as "abc" falls back to 0, so tunnel 0 is queried.
        Param param = row.getParam("egresstunnelIndexes");
        int tunnelIndexes = 0;
        try {
            tunnelIndexes = Integer.parseInt(param.getValue());
        }
        catch (NumberFormatException ex) {
            tunnelIndexes = 0;
        }

        // The query goes out alone on its own list, outside any transaction and apart from
        // operationList.
        ArrayList queryList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_MPLS_GET_TUNNEL");
        oper.getInput().setPartValue("tunnelindex",
                String.valueOf(tunnelIndexes));
        queryList.add(oper);

        // send NE the operation
        int totalResult = TECommuNEMgr.getInstance().sendCommand(neid,
                queryList,
                20,
                subfunc).retCode;

        // On failure the three values are not added. The NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL step
        // then fails in getAndFillParm unless the row already carries ingressid, egressid and
        // tunnelid.
        if (totalResult != 0) {
            return;
        }

        // After sendCommand the values are read from the first output of the same operation object
        // and stored in row 0, which is the row used to create the protection PW.
        inputData.getBussinessParams()
                .getRowParams(0)
                .addParam("ingressid",
                        oper.getOutput(0).getPartValue("ingressNodeId"));
        inputData.getBussinessParams()
                .getRowParams(0)
                .addParam("egressid",
                        oper.getOutput(0).getPartValue("egressNodeId"));
        inputData.getBussinessParams()
                .getRowParams(0)
                .addParam("tunnelid", oper.getOutput(0).getPartValue("tunnelid"));
    }

    /**
     * Applies QoS EXP and, for APS protection, PW OAM settings to an existing PW in one
     * transaction. It returns 0 when nothing needed sending, -2 when any command cannot be built,
     * and otherwise the result of sendMessageAndProcessResult.
     */
    private int setPWAttr(String pwIndex, SubFunc subFunc, RowParams row) {
        // tmpIput wraps only this row, which is the one the transaction helpers see.
        Datainterface tmpIput = new Datainterface();
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);

        tmpIput.setBussinessParams(bus);
        // start transaction
        operationList = new ArrayList();

        // Convert to PTN, need add pwIndex to the row
        row.addParam("pwIndex", pwIndex);
        // Add for single NE, this parameter is required
        row.addParam("pwindex", pwIndex);
        // The begin operation goes first in the list; the check near the end relies on it being
        // the only entry when no command was added.
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIput, operationList);
        
        ArrayList<String> ParamList = new ArrayList<String>();

        // pw exp parameters
        ParamList.add("pwIndex");
        // The row must hold pwIndex, direction and exp for the EXP command to build.
        ParamList.add("direction");
        ParamList.add("exp");
        int result = 0;
        
        // The pw exp command is skipped for certain NE types and versions
        boolean addCommandFlag = true;
        
        // The NE type and displayed version decide whether the EXP command is sent. The version is
        // split on dots, and segments 2 and 3 are compared as strings.
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        int neType = currentNE.getNEType();
        
        String[] neVersions = currentNE.getShowNEVersion().split("\\.");
        // For these types, a third segment above "03", or equal to "03" with a fourth segment of
        // at least "30", drops the command. For example, x.y.03.30 skips it and x.y.03.29 keeps
        // it, and with three or fewer segments it is always kept.
        if (neType == 76 || neType == 77 || neType == 114 || neType == 83 || neType == 140) {
            if (neVersions.length > 3) {
                if (neVersions[2].compareTo("03") > 0 || 
                        ("03").equals(neVersions[2]) && neVersions[3].compareTo("30") >= 0) {
                    addCommandFlag = false;
                }
            }
        } else if (neType == 95) {
            if (neVersions.length > 3 ) {
                if (neVersions[2].compareTo("06") > 0 || 
                        ("06").equals(neVersions[2]) && neVersions[3].compareTo("20") >= 0) {
                    addCommandFlag = false;
                }
            }
        }
        else if (neType == 152) {
			addCommandFlag = false;
		}
        
        if (addCommandFlag) {
        	result = addOperationList(neid, NSCMD_PTN_QOS_SET_PW_EXP, ParamList, row,operationList);
        }
        
        // Every addOperationList failure in this method is reported as -2 rather than as its own
        // code.
        if (result != 0) {
            return GETOPERAFAILED;
        }

        // OAM setup happens only for APS protection; the other protect types get at most the EXP
        // command.
        if ( PW_APS.equals(protectType)) {
            // 在网元中查询是否支持此属性
            boolean isNotSupportOAM = TESpecialAttrMgr.getInstance()
                    .isNESupport(neid,
                            "TE_FUNC_CFG_TUNNEL",
                            "PTN_ATTR_NOT_SUPPORT_TUNNEL_OAM");
            if (!isNotSupportOAM) {
                ParamList.clear();
                // "unknown" is looked up in the row like any other name, so the row needs a param
                // with exactly that name or the method returns -2.
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("checkMode");
                result = addOperationList(neid, NSCMD_ETHN_PWOAM_SET_CHECKWAY, ParamList, row,operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("pagcketType");
                ParamList.add("checkPeriod");
                result = addOperationList(neid,
                        NSCMD_ETHN_PWOAM_SET_CHECKPARA,
                        ParamList,
                        row,
                        operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }
                ParamList.clear();
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("lsrId");
                ParamList.add("sendpwId");
                result = addOperationList(neid, NSCMD_ETHN_PWOAM_SET_TTSI, ParamList, row,operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("enablestate");
                result = addOperationList(neid,
                        NSCMD_ETHN_PWOAM_SET_ENABLE,
                        ParamList,
                        row,
                        operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }
            }
            else {
                // Both templates are cloned, so these settings go to a copy and not to the object
                // the factory returned.
                Operation galEnableOper = (Operation) TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_PW_GALEN").clone();
                galEnableOper.getInput().setPartValue("tunnelindex", pwIndex);
                galEnableOper.getInput().setPartValue("galenable", "1");
                operationList.add(galEnableOper);

                Operation oamEnableOper = (Operation) TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE")
                        .clone();
                // All values are fixed here. The PW index goes into the tunnelindex part, and
                // enable states are set to "1".
                oamEnableOper.getInput().setPartValue("megtype", "2");
                oamEnableOper.getInput().setPartValue("tunnelindex", pwIndex);
                oamEnableOper.getInput().setPartValue("oamstat", "1");
                operationList.add(oamEnableOper);
            }
        }

        // If only the transaction begin was queued, for example an excluded NE type with
        // slave-pair protection, no message is sent and 0 is returned.
        if (operationList.size() == 1
                && ((Operation) operationList.get(0)).getName().equals("QX5_TRANS_BEGIN")) {
            return 0;
        }
        // end transaction
        TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpIput, operationList);

        // The commit is added just before sending, so every command queued above goes out as one
        // transaction.
        return sendMessageAndProcessResult(subFunc);
    }

    /**
     * Sends the commands the caller has placed in operationList, then lets handleMessage fill
     * outputData from that same list before checking for an NE error.
     */
    private int sendMessageAndProcessResult(SubFunc subFunc) {
        int result = sendMessage(neid);
        if (result == 0) {
            // handle output
            handleMessage(neid, operationList, subFunc);

            RowParams[] outputParams = outputData.getBussinessParams()
                    .getRowParams();
            // Only the first error of the last output row is checked, and an error code of "0"
            // there counts as success.
            int endPos = outputParams.length - 1;
            if (outputParams[endPos].getRowErrorsCount() != 0
                    && !outputParams[endPos].getRowErrors(0)
                            .getErrorMessage().getErrorcode()
                            .equals("0")) {
                return OPERFROMNEFAILED;
            }
        }

        // On success this is 0. On a send failure it is sendMessage's own code, and handleMessage
        // is not called.
        return result;
    }

    /**
     * 
     * @param subFunc
     * @param row
     * @return map holding "totalresult" and, on success, "pwIndex"
     */

    private Map createPw(SubFunc subFunc, RowParams row) {
        // The returned map always holds an Integer under totalresult, and holds pwIndex only when
        // totalresult is 0.
        Map resultMap = new HashMap();

        // "auto" must be in the row before the commands are built, because three of them read it.
        addSpecialInputParam(row);

        // The built list replaces operationList, so the send below and handleMessage both work on
        // it.
        operationList = (ArrayList) getCreatePwOperation(neid,
                inputData,
                subFunc,
                row);
        // A null or empty list means a command could not be built, and the method returns -2
        // without sending anything.
        if (null == operationList) {
            resultMap.put("totalresult", GETOPERAFAILED);
            return resultMap;
        }
        else if (operationList.size() == 0) {
            resultMap.put("totalresult", GETOPERAFAILED);
            return resultMap;
        }

        // send message
        int result = sendMessage(neid);
        // The NE error check below is the same as in sendMessageAndProcessResult, but here it is
        // followed by reading the new index.
        if (result == 0) {
            // handle output
            handleMessage(neid, operationList, subFunc);

            RowParams[] outputParams = outputData.getBussinessParams()
                    .getRowParams();
            int endPos = outputParams.length - 1;
            if (outputParams[endPos].getRowErrorsCount() != 0
                    && !outputParams[endPos].getRowErrors(0)
                            .getErrorMessage().getErrorcode()
                            .equals("0")) {
                resultMap.put("totalresult", OPERFROMNEFAILED);
                return resultMap;
            }

            // The new index is read from output row 0. If it is absent, the result is -3 even
            // though the NE reported no error.
            Param pwIndexParam = outputParams[0].getParam("pwIndex");
            if (pwIndexParam != null) {
                resultMap.put("pwIndex", pwIndexParam.getValue());
                resultMap.put("totalresult", result);
            }
            else {
                resultMap.put("totalresult", OPERFROMNEFAILED);
            }
            return resultMap;
        }
        else {
            // totalresult ends up holding sendMessage's own return code, because the later put
            // replaces the earlier one under the same key.
            resultMap.put("totalresult", SENDCMDFAILED);
            resultMap.put("totalresult", result);
            return resultMap;
        }
    }

    /**
     * get the create pw operation list
     *
     * @param neid
     * @param input
     * @param subFunc
     * @param row
     * @return the operation list, or null if an operation could not be built
     */
    public List getCreatePwOperation(int neid, Datainterface input,
            SubFunc subFunc, RowParams row) {
        // The list is built locally and returned; the neid parameter is used instead of the field,
        // and the caller decides where the list is stored.
        ArrayList operList = new ArrayList();

        Datainterface tmpIput = new Datainterface();
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);

        tmpIput.setBussinessParams(bus);
        // start transaction
        TEDataConverter.addTRANSBeginOper(neid,
                subFunc,
                tmpIput,
                operList);

        ArrayList<String> paramList = new ArrayList<String>();

        // Without pwSignalType the method gives up and returns null, and the begin operation
        // already added is discarded with the local list.
        Param pwSignTypeParam = row.getParam("pwSignalType");
        if (pwSignTypeParam == null) {
            return null;
        }
        int result = 0;
        // For example, "10" parses to 10 and becomes hex "a" before the conversion. The row value
        // is overwritten in place, so building again from the same row would parse the converted
        // text rather than the decimal index.
        Param param = row.getParam("tunnelIndexes");
        int tunnelIndexes = 0;
        try {
            tunnelIndexes = Integer.parseInt(param.getValue());
        }
        catch (NumberFormatException ex) {
            tunnelIndexes = 0;
        }
        // Modify for single NE, the parameter need a high 8 bit
        param.setValue(TEStringUtils.convertStringToProtolType(Integer.toHexString(tunnelIndexes),
                8));

        // Only "0", compared without regard to case, selects the static command with its two
        // labels. Every other value takes the dynamic path, which has no label params.
        if (pwSignTypeParam.getValue()
                .equalsIgnoreCase(PW_SIGNAL_TYPE_STATIC)) {
            paramList.add("pwType");
            paramList.add("pwID");
            paramList.add("direction");
            paramList.add("pwIngressLabel");
            paramList.add("pwEgressLabel");
            paramList.add("oppositeLsrID");
            paramList.add("tunnelNum");
            paramList.add("tunnelIndexes");
            result = addOperationList(neid,
                    NSCMD_PTN_MPLS_PW_ADD_STCUCPW,
                    paramList,
                    row,
                    operList);
            if (result != 0) {
                return null;
            }
        }
        else {
            paramList.add("pwType");
            paramList.add("pwID");
            paramList.add("direction");
            paramList.add("oppositeLsrID");
            paramList.add("tunnelNum");
            paramList.add("tunnelIndexes");
            result = addOperationList(neid,
                    NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW,
                    paramList,
                    row,
                    operList);
            if (result != 0) {
                return null;
            }
        }

        // The CES settings that follow are queued for both signal types, each reading its own
        // named values from the row.
        paramList.clear();
        paramList.add("rtpEnableState");
        paramList.add("auto");
        result = addOperationList(neid,
                NSCMD_PTN_MPLS_PW_SET_CES_RTPEN,
                paramList,
                row,
                operList);
        if (result != 0) {
            return null;
        }
        paramList.clear();
        paramList.add("cachtime");
        paramList.add("auto");
        result = addOperationList(neid,
                NSCMD_PTN_MPLS_PW_SET_CES_JITTER,
                paramList,
                row,
                operList);
        if (result != 0) {
            return null;
        }
        paramList.clear();
        paramList.add("loadtime");
        paramList.add("auto");
        result = addOperationList(neid,
                NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME,
                paramList,
                row,
                operList);
        if (result != 0) {
            return null;
        }
        paramList.clear();
        paramList.add("timeMode");
        result = addOperationList(neid,
                NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE,
                paramList,
                row,
                operList);
        if (result != 0) {
            return null;
        }
        paramList.clear();
        paramList.add("emuLevel");
        paramList.add("validTimeslotNum");
        result = addOperationList(neid,
                NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA,
                paramList,
                row,
                operList);
        if (result != 0) {
            return null;
        }
        paramList.clear();
        paramList.add("ctrlChanType");
        paramList.add("vccv");
        result = addOperationList(neid,
                NSCMD_PTN_MPLS_PW_SET_VCCV,
                paramList,
                row,
                operList);
        if (result != 0) {
            return null;
        }
        // Binding the egress tunnel needs ingressid, egressid and tunnelid in the row; these are
        // the names addTunnelInputParam stores.
        paramList.clear();
        paramList.add("ingressid");
        paramList.add("egressid");
        paramList.add("tunnelid");

        result = addOperationList(neid,
                NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL,
                paramList,
                row,
                operList);
        if (result != 0) {
            return null;
        }

        // end transaction
        TEDataConverter.addTRANSCommitOper(neid,
                subFunc,
                tmpIput,
                operList);
        // The list is framed by begin and commit and has not been sent yet.
        return operList;
    }

    /**
     * Appends the command to operList only when every listed param was found. It returns 2 if
     * there is no template, or the first getAndFillParm code if a param is missing, in which case
     * nothing is appended; otherwise it returns 0. An empty paramList appends the template without
     * filling anything.
     */
    protected int addOperationList(int neid, String cmdName,
            List<String> paramList, RowParams row, List operList) {
        int result = 0;
        // The object from the factory is filled directly here, not cloned.
        Operation oper = TECreateObjectFactory.getOperation(neid, cmdName);
        if (null == oper) {
            return 2;
        }
        for (int i = 0; i < paramList.size(); i++) {
            result = getAndFillParm(paramList.get(i),
                    oper.getInput(),
                    row);
            if (result != 0) {
                return result;
            }
        }
        operList.add(oper);
        return result;
    }

    /**
     * The input part to set must share the row param's name. A missing param is logged and returns
     * 1090646019, which callers either pass on or replace with -2.
     */
    private static int getAndFillParm(String paramName, Input input,
            RowParams row) {
        int result = 0;
        Param param = row.getParam(paramName);
        if (param != null) {
            input.setPartValue(paramName, param.getValue());
        }
        else {
            TELogFactory.getNormalLogger().info("Create PW failed for intput param is null("+paramName+")!");
            return 1090646019;
        }

        return result;
    }

    /**
     * Sends a lone delete command, with no transaction begin or commit and no handleMessage, after
     * clearing whatever the failed step left in operationList. A failure is only logged, so
     * callers go on to return their own error.
     */
    private void deletePW(String pwIndex) {
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_DEL_PW");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operationList.clear();
        operationList.add(oper);

        // send message
        int result = sendMessage(neid);

        if (result != 0) {
            TELogFactory.getNormalLogger().info("Delete pw(pwIndex="
                                                        + pwIndex
                                                        + ") failed!");
        }
    }

    /**
     * create protect pw
     * 
     * @param subFunc
     * @return Object Return DataInterface for failed or index for success
     */
    private Object createProtectPw(SubFunc subFunc) {
        // The protection PW is always described by row 0, the same row whose output later receives
        // protectpw.
        Object resultObj = null;

        // create protectPw
        resultObj = processCreatePW(subFunc,
                inputData.getBussinessParams().getRowParams(0));
        return resultObj;
    }

    // returns the new pw index on success, or the output data on failure
    private Object processCreatePW(SubFunc subFunc, RowParams row) {
        // Creates the PW and then applies setPWAttr to it with the same row. On full success it
        // returns the index String; otherwise it returns outputData with an error set or logged,
        // and it deletes the PW if the attribute setup failed.
        Map resultMap = createPw(subFunc, row);

        // The unboxing cast is safe because every return path of createPw stores an Integer under
        // totalresult.
        int  totalResult = (Integer) resultMap.get("totalresult");
        String pwIndex =  null;
        if (totalResult == 0) {
            // totalresult 0 is stored only together with pwIndex, so this lookup finds a value.
            pwIndex = resultMap.get("pwIndex").toString();

            // PW creation is logged before the attribute step, so it is recorded even if that step
            // fails and the PW is deleted.
            writeLog(neid,
                    subfunc,
                    inputData,
                    user,
                    ipAddress,
                    outputData);

            if (pwIndex != null) {
                // protectType decides here as well whether the new PW also gets APS OAM settings.
                totalResult = setPWAttr(pwIndex, subFunc, row);
                if (totalResult != 0) {
                    if (totalResult == OPERFROMNEFAILED) {
                        writeLog(neid,
                                subfunc,
                                inputData,
                                user,
                                ipAddress,
                                outputData);
                    }
                    else if (totalResult == GETOPERAFAILED) {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(0));
                    }
                    else {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(totalResult));
                    }

                    // The PW was created but is not fully configured, so it is deleted before the
                    // error is returned.
                    deletePW(pwIndex);

                    return outputData;
                }
                writeLog(neid,
                        subfunc,
                        inputData,
                        user,
                        ipAddress,
                        outputData);
            }
            // The String return is what performBussinessProcess recognises as success.
            return pwIndex;
        }
        else if (totalResult == OPERFROMNEFAILED) {
            writeLog(neid,
                    subfunc,
                    inputData,
                    user,
                    ipAddress,
                    outputData);
        }
        else if (totalResult == GETOPERAFAILED) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage((Integer) resultMap.get("totalresult")));
        }
        return outputData;
    }
}
