/*
 * Serves the RTN ATPC test steps for one radio link. performBussinessProcess reads a step code and
 * a port description from the first row of the input parameters and keeps them in a TEATPCNeInfo.
 * It then runs one step: step 2 reads the ATPC enable state, step 3 reads maximum and active
 * transmit power, step 4 reads the ATPC thresholds with the received power, and step 5 writes new
 * upper and lower thresholds. The isxpicgroup flag picks the XPIC group form or the IF slot and
 * port form of each command, while the ODU path id and the combine and multi RF port capabilities
 * of the ODU slot choose among the power commands. Thresholds travel as value times ten plus
 * 65536, and power readings as signed 16-bit tenths. Each step rebuilds operationList, sends it,
 * decorates the successful outputs with converted parts and passes the list to handleMessage, and
 * each call then writes an operation log keyed by the step.
 */
package com.huawei.nglct.nemgr.rtn.atpctest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TERTNATPCTestBean.
 * RTN ATPC设置库提供Bean类
 */
public class TERTNATPCTestBean extends TENEExplorerBean {
    private static final String XPIC_GROUP_LABLE = "1"; // is xpic group
    /**
     * Value of the enable attribute that means ATPC is on; isResNeATPCEnabled logs an error for
     * any other value but still returns that value.
     */
    private static final String ATPC_ENABLED_LABLE = "1"; // ATPC enabled
    /**
     * Thresholds are sent as value*10 + 65536 and read back by the inverse, e.g. -45.5 becomes
     * 65536 - 455 = 65081, and 65081 becomes -45.5 again.
     */
    private static final int ATPC_CONVER_VALUE = 65536; // offset for ATPC thresholds
    /**
     * Rebuilt from the request on every performBussinessProcess call and read by each step method;
     * it holds the port, XPIC group and threshold inputs of the current call.
     */
    private TEATPCNeInfo neInfo;
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    /**
     * Resolved once at class initialisation, so the language in use at that moment picks the
     * atpctestres_ file that writeLog reads its TECMDCODE_RTN_ATPC_TEST_ keys from.
     */
    private static final String STRING_SOURCE
        = BASE_PATH + "atpctest" + File.separator + "atpctestres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * Only codes 2 to 5 have handlers in performBussinessProcess; any other code, these two
     * included, reaches the logging branch there.
     */
    static final private String INIT_DATA_STEP = "1"; // 获取当前设备ATPC门限
    static final private String IS_RECEIVE_ATPC_ENABLE = "2"; // 对端设备ATPC使能
    static final private String QUERY_SEND_POWER = "3"; // 当前设备发送能力
    static final private String QUERY_RECEIVE_ATPC_AND_POWER = "4"; // 对端设备ATPC门限和接收能力
    static final private String SET_RECEIVE_ATPC = "5"; // 对端设备ATPC门限计算 最大值和最小值
    static final private String CALC_SET_ATPC = "6"; // 下发过程调用上面查询对端ATPC能力 设置ATPC门限
    
    /**
     * Values of W32BRD_ATTR_IFCOMBINE that processRXPowerAttr uses to choose which received power
     * to report; any other value falls back to the main channel reading.
     */
    static final private int IFCOMBINE_MAIN = 0; // 主用通道
    static final private int IFCOMBINE_SLAVE = 1; // 备用通道
    static final private int IFCOMBINE_COMBINE = 2; // 合并通道
    
    /**
     * Entry point for one step: stores the call context, rebuilds neInfo, dispatches on the step
     * code, then writes the operation log and returns the new outputData that the step filled in
     * or marked with an error.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // writeLog and the step methods read these fields rather than parameters, so they are set
        // before anything else runs.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.ipAddress = ipAddress;
        this.user = user;
        // A new Datainterface per call means an error message set by an earlier call does not
        // remain in this result.
        this.outputData = new Datainterface();
        BussinessParams input = inputData.getBussinessParams();
        // A missing step parameter yields "", which matches no step code and only logs.
        String step = getInputValue(input, "step");
        // neInfo is built before dispatch because every handler reads it; a non-numeric neid makes
        // this throw before any step runs.
        initATPCNeInfo(input);
        if (IS_RECEIVE_ATPC_ENABLE.equals(step)) { // 是否使能ATPC
            isResNeATPCEnabled();
        } else if (QUERY_SEND_POWER.equals(step)) { // 查询本端发送功率
            querySendNePower();
        } else if (QUERY_RECEIVE_ATPC_AND_POWER.equals(step)) { // 查询对端ATPC门限和接收功率
            queryResNeATPCThresholdAndReceivePower();
        } else if (SET_RECEIVE_ATPC.equals(step)) { // 计算并设置门限
            setATPCThreshold();
        } else {
            // No operation is sent on this path, yet writeLog below still records an entry for the
            // given step code.
            TELogFactory.getNormalLogger().info("TERTNATPCTestBean step error!");
        }
        // Logged after the step so that outputData, including any error message, is written with
        // the entry.
        writeLog(step);
        return this.outputData;
    }

    private void writeLog(String step) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // The key is the step code appended to a fixed prefix, e.g. step "4" gives
        // TECMDCODE_RTN_ATPC_TEST_4.
        TEOperationLogUtility.setOperaStr(resourceUtil.getString("TECMDCODE_RTN_ATPC_TEST_" + step));
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Copies the request row into neInfo. neid must be numeric, because getInputValue gives "" for
     * a missing value and Integer.parseInt then throws NumberFormatException; the other values
     * stay strings, "" when absent.
     */
    private void initATPCNeInfo(BussinessParams input) {
        // 网元
        int neId = Integer.parseInt(getInputValue(input, "neid"));
        // 本端端口
        String ifslotid = getInputValue(input, "ifslotid"); // IF槽位
        String ifportid = getInputValue(input, "ifportid"); // IF端口
        String oduslotid = getInputValue(input, "oduslotid"); // ODU槽位
        String oduportid = getInputValue(input, "oduportid"); // ODU端口
        // 是否XPIC_GROUP
        String isxpicgroup = getInputValue(input, "isxpicgroup");
        String xpicgroupid = getInputValue(input, "xpicgroupid"); // xpic组ID
        String atpcUp = getInputValue(input, "atpcUp");
        String atpcLow = getInputValue(input, "atpcLow");
        // 路径ID
        String odupathid = getInputValue(input, "odupathid");
        // The nine-argument constructor keeps the slot and port ids and thresholds in both modes,
        // and keeps the group id only when isxpicgroup is "1".
        neInfo = new TEATPCNeInfo(neId, isxpicgroup, xpicgroupid, ifslotid, ifportid, oduslotid, oduportid,
            atpcUp, atpcLow);
        // Only a positive numeric path id is kept; "0", "" or text leave oduPathId null, which
        // later selects slot level power commands instead of the per-path _HOP commands.
        if (isValidPath(odupathid)) {
            neInfo.setOduPathId(odupathid);
        }
    }

    // 下发ATPC门限
    private void setATPCThreshold() {
        TELogFactory.getNormalLogger().info("TERTNATPCTestBean.setATPCThreshold");
        // Resetting operationList leaves only this step's operation in the list for sendMessage
        // and handleMessage.
        operationList = new ArrayList<Operation>();
        Operation operation = null;
        Input input = null;
        // An XPIC group sets both thresholds by group id; otherwise they are set on the IF slot
        // and port.
        if (neInfo.isXpicGroup()) {
            operation = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_CFG_SET_XPIC_ATPC_THRESHOLD");
            input = operation.getInput();
            genPart(input, "groupid", neInfo.getXpicGroupId());
            // Both thresholds are encoded with converATPCWhenSend, so an input of -30 goes out as
            // -300 + 65536 = 65236.
            genPart(input, "atpcUpperThreshold", String.valueOf(converATPCWhenSend(neInfo.getAtpcUp())));
            genPart(input, "atpcLowerThreshold", String.valueOf(converATPCWhenSend(neInfo.getAtpcLow())));
            // The clone, not the factory object, is what goes into operationList and is later
            // read.
            operationList.add((Operation) operation.clone());
        } else {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_ATPC_THRESHOLD");
            input = operation.getInput();
            genPart(input, "slotid", neInfo.getIfSlotId());
            genPart(input, "port", neInfo.getIfPortId());
            genPart(input, "W32PORT_ATTR_ATPCUPPER", String.valueOf(converATPCWhenSend(neInfo.getAtpcUp())));
            genPart(input, "W32PORT_ATTR_ATPCLOWER", String.valueOf(converATPCWhenSend(neInfo.getAtpcLow())));
            operationList.add((Operation) operation.clone());
        }
        // A nonzero result becomes the call's error message, but handleMessage is still called
        // with the list afterwards.
        int result = sendMessage(neInfo.getNeId());
        if (result != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        super.handleMessage(neInfo.getNeId(), operationList, subfunc);
    }

    /**
     * Parses the threshold as a float, scales it by ten and adds 65536, truncating toward zero on
     * the cast; e.g. "-45.5" gives -455 and then 65081. An empty or non-numeric value throws
     * NumberFormatException.
     */
    private int converATPCWhenSend(String calATPCUpThreshold) {
        float temp = Float.parseFloat(calATPCUpThreshold);
        temp *= 10; // 转换单位
        return (int) (ATPC_CONVER_VALUE + temp);
    }

    // 查询对端ATPC门限和接收功率
    private void queryResNeATPCThresholdAndReceivePower() {
        TELogFactory.getNormalLogger().info("TERTNATPCTestBean.queryResNeATPCThreshold");
        // Up to four operations are queued: the threshold read, two combine reads when the ODU
        // slot supports combining, and one received power read.
        operationList = new ArrayList<Operation>();
        Operation op1 = null;
        Operation op2 = null;
        Input input = null;
        // XPIC groups read the thresholds per group; plain ports read them by IF slot and port.
        if (neInfo.isXpicGroup()) {
            op1 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_CFG_GET_XPIC_ATPC_THRESHOLD");
            input = op1.getInput();
            genPart(input, "groupid", neInfo.getXpicGroupId());
            operationList.add((Operation) op1.clone());
        } else {
            op1 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_CFG_GET_ATPC_THRESHOLD");
            input = op1.getInput();
            genPart(input, "slotid", neInfo.getIfSlotId());
            genPart(input, "port", neInfo.getIfPortId());
            operationList.add((Operation) op1.clone());
        }
        // 合并模块获取ODU功率
        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(neInfo.getOduSlotId()),
            "TE_FUNC_RTN_CFG_ODUINTERFACE", "RADION_ATTR_RTN_SUPPORT_COMBIN")) {
            // On combine capable slots the combine mode and the slave channel power are fetched in
            // the same batch, so processRXPowerAttr can choose between main and slave readings.
            Operation opration = TECreateObjectFactory.getOperation(neInfo.getNeId(),
                "NSCMD_CFG_GET_IF_COMBINE");
            input = opration.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            operationList.add((Operation) opration.clone());
            opration = TECreateObjectFactory.getOperation(neInfo.getNeId(),
                "NSCMD_CFG_GET_ODUPOWER");
            input = opration.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            operationList.add((Operation) opration.clone());
        }
        // With a path id, received power is read per slot, port and path; otherwise per slot, or
        // per slot and port on boards with several RF ports.
        if (neInfo.oduPathId != null) {
            op2 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");
            input = op2.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            genPart(input, "port", neInfo.getOduPortId());
            genPart(input, "path", neInfo.getOduPathId());
            operationList.add((Operation) op2.clone());
        } else {
            // 单端子盘多路口宝石单板
            op2 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_CFG_GET_ODU_RPOWER");
            input = op2.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            // On multi RF port boards the slot level NSCMD_CFG_GET_ODU_RPOWER operation built just
            // above is replaced and never queued.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(neInfo.getOduSlotId()),
                "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                op2 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_PTN_CFG_GET_ODU_RPOWER");
                input = op2.getInput();
                genPart(input, "slotid", neInfo.getOduSlotId());
                genPart(input, "port", neInfo.getOduPortId());
            }
            operationList.add((Operation) op2.clone());
        }
      
        // A failed send still falls through to the loop and handleMessage; only operations whose
        // first fault code is "0" get decoded parts.
        int result = sendMessage(neInfo.getNeId());
        if (result != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        int size1 = operationList.size();
        for (int i = 0; i < size1; i++) {
            Operation op = (Operation) operationList.get(i);
            // Successful threshold reads gain atpcUp and atpcLow parts decoded by
            // converATPCWhenRec, e.g. a raw 65236 becomes "-30.0".
            if (op.getOutputCount() > 0 && op.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                if ("NSCMD_CFG_GET_XPIC_ATPC_THRESHOLD".equals(op.getName())) {
                    op.getOutput(0).addPart(genOutPutPart("atpcUp", converATPCWhenRec(getOptOutputValue(op,
                        "atpcUpperThreshold"))));
                    op.getOutput(0).addPart(genOutPutPart("atpcLow", converATPCWhenRec(getOptOutputValue(op,
                        "atpcLowerThreshold"))));
                } else if ("NSCMD_CFG_GET_ATPC_THRESHOLD".equals(op.getName())) {
                    op.getOutput(0).addPart(genOutPutPart("atpcUp", converATPCWhenRec(getOptOutputValue(op,
                        "W32PORT_ATTR_ATPCUPPER"))));
                    op.getOutput(0).addPart(genOutPutPart("atpcLow", converATPCWhenRec(getOptOutputValue(op,
                        "W32PORT_ATTR_ATPCLOWER"))));
                }
            }
        }
        // Runs after sendMessage because it reads the combine mode and power values from the
        // responses.
        processRXPowerAttr(operationList);
        
        super.handleMessage(neInfo.getNeId(), operationList, subfunc);
    }
    
    /**
     * Adds an rxPower part to the received power operation, picked the same way as in
     * queryResNeATPCThresholdAndReceivePower. On combine capable slots the value is the main or
     * slave reading chosen by the combine mode; otherwise it is the operation's own
     * W32BRD_ATTR_ACTRECEIVEPOWER, decoded by converQxDataWhenRec.
     */
    private void processRXPowerAttr(ArrayList operationList) {
        Operation op = null;
        if (neInfo.oduPathId != null) {
            op = getOperationByName(operationList, "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");
        } else {
            op = getOperationByName(operationList, "NSCMD_CFG_GET_ODU_RPOWER"); 
            // 天线 盘多通道收功率
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(neInfo.getOduSlotId()),
                "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                op = getOperationByName(operationList, "NSCMD_PTN_CFG_GET_ODU_RPOWER");
            }
        }
        // 合并模块处理
        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(neInfo.getOduSlotId()),
            "TE_FUNC_RTN_CFG_ODUINTERFACE", "RADION_ATTR_RTN_SUPPORT_COMBIN")) {
            // 合并处理
            String ficombine = getParamValueInOper(operationList, "NSCMD_CFG_GET_IF_COMBINE", "W32BRD_ATTR_IFCOMBINE");
            // Each value is "" when its operation is not queued or reported a fault; the main
            // reading here comes from the slot level NSCMD_CFG_GET_ODU_RPOWER response, whichever
            // operation receives the rxPower part.
            String actrxPower = getParamValueInOper(operationList, "NSCMD_CFG_GET_ODU_RPOWER", "W32BRD_ATTR_ACTRECEIVEPOWER");
            String salverxPower = getParamValueInOper(operationList, "NSCMD_CFG_GET_ODUPOWER", "W32BRD_ATTR_SLAVEACTRECEIVEPOWER");
            // No combine mode, e.g. because the combine read failed, means the main channel
            // reading is used.
            if (ficombine.isEmpty()) {
                op.getOutput(0).addPart(genOutPutPart("rxPower", converQxDataWhenRec(actrxPower)));
            } else { 
                int ifcombineInt = Integer.parseInt(ficombine);
                switch (ifcombineInt) {
                    case IFCOMBINE_MAIN:
                        op.getOutput(0).addPart(genOutPutPart("rxPower", converQxDataWhenRec(actrxPower)));
                        break;
                    case IFCOMBINE_SLAVE:
                        op.getOutput(0).addPart(genOutPutPart("rxPower", converQxDataWhenRec(salverxPower)));
                        break;
                    case IFCOMBINE_COMBINE:
                        {
                            // 取最大值
                            short uintactrxPower = convertUinttoInt(actrxPower);
                            // The raw readings are compared as signed 16-bit values so that
                            // negative powers order correctly: raw "100" (10.0) beats raw "65136"
                            // (-400, i.e. -40.0) although 65136 is larger unsigned. Both strings
                            // must be numeric here, since BigInteger rejects "".
                            short uintsalverxPower = convertUinttoInt(salverxPower);
                            if (uintactrxPower >= uintsalverxPower) {
                                op.getOutput(0).addPart(genOutPutPart("rxPower", converQxDataWhenRec(actrxPower)));
                            } else {
                                op.getOutput(0).addPart(genOutPutPart("rxPower", converQxDataWhenRec(salverxPower)));
                            }
                            break;
                        }
                    // Unknown combine modes fall back to the main channel.
                    default:
                        op.getOutput(0).addPart(genOutPutPart("rxPower", converQxDataWhenRec(actrxPower)));
                        break;
                }
            }
        } else if (op.getOutputCount() > 0) {
            op.getOutput(0).addPart(genOutPutPart("rxPower", converQxDataWhenRec(getOptOutputValue(op,
                "W32BRD_ATTR_ACTRECEIVEPOWER"))));
        }
    }

    /**
     * Returns the first queued operation with the given name, or null when none matches.
     */
    private Operation getOperationByName(List<Operation> operationList, String operationName) {
        Iterator<Operation> iterator = operationList.iterator();
        while (iterator.hasNext()) {
            Operation tmpOperation = iterator.next();
            if (operationName.equals(tmpOperation.getName())) {
                return tmpOperation;
            }
        }
        return null;
    }
    
    /**
     * Returns the named part of the first operation with this name whose first fault code is "0";
     * a faulted one is skipped, and "" is returned when no match succeeds.
     */
    private String getParamValueInOper(ArrayList opers, String operName, String param) {
        String res = "";
        Operation oper = null;
        Output output = null;
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            oper = (Operation) opers.get(i);
            if (operName.equals(oper.getName())) {
               if (oper.getOutputCount() > 0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                   output = oper.getOutput(0);
                   res = output.getPartValue(param);
                   break;
               }
            }
        }
        return res;
    }
    
    /**
     * Inverse of converATPCWhenSend: subtracts 65536 and divides by 10.0, so raw "65081" gives
     * "-45.5"; a non-integer raw value throws NumberFormatException.
     */
    private String converATPCWhenRec(String optOutputValue) {
        return String.valueOf((Integer.parseInt(optOutputValue) - ATPC_CONVER_VALUE) / 10.0);
    }

    // 查询当前设备发送功率
    private void querySendNePower() {
        TELogFactory.getNormalLogger().info("TERTNATPCTestBean.querySendNePower");
        // Queues a maximum transmit power read and a power read for the same ODU: path level _HOP
        // commands when a path id is set, otherwise slot level ones that also pass the port on
        // multi RF port boards.
        operationList = new ArrayList<Operation>();
        Operation op1 = null;
        Operation op2 = null;
        Input input = null;
        if (neInfo.oduPathId != null) {
            op1 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_RTN_CFG_GET_ODU_CHN_MAX_TXPOWER_HOP");
            input = op1.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            genPart(input, "port", neInfo.getOduPortId());
            genPart(input, "path", neInfo.getOduPathId());
            operationList.add((Operation) op1.clone());
            op2 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");
            input = op2.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            genPart(input, "port", neInfo.getOduPortId());
            genPart(input, "path", neInfo.getOduPathId());
            operationList.add((Operation) op2.clone());
        } else {
            op1 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_CFG_GET_ODU_MAXTSL");
            input = op1.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(neInfo.getOduSlotId()),
                "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                genPart(input, "port", neInfo.getOduPortId());
            }
            operationList.add((Operation) op1.clone());
            op2 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_CFG_GET_ODU_RPOWER");
            input = op2.getInput();
            genPart(input, "slotid", neInfo.getOduSlotId());
            // 天线 盘多通道查询
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(neInfo.getOduSlotId()),
                "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT")) {
                op2 = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_PTN_CFG_GET_ODU_RPOWER");
                input = op2.getInput();
                genPart(input, "slotid", neInfo.getOduSlotId());
                genPart(input, "port", neInfo.getOduPortId());
            }
            operationList.add((Operation) op2.clone());
        }
        int result = sendMessage(neInfo.getNeId());
        if (result != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        String maxTxPower = null;
        String activeTxPower = null;
        int size2 = operationList.size();
        // Each successful maximum power read gains a maxPower part, and any other successful
        // operation, here the power read, gains activePower from W32BRD_ATTR_ACTTRANSMITPOWER;
        // both go through converQxDataWhenRec, e.g. raw "215" becomes "21.5".
        for (int i = 0; i < size2; i++) {
            Operation op = (Operation) operationList.get(i);
            if (op.getOutputCount() > 0 && op.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                if (op.getName().equals("NSCMD_CFG_GET_ODU_MAXTSL")
                    || op.getName().equals("NSCMD_RTN_CFG_GET_ODU_CHN_MAX_TXPOWER_HOP")) {
                    maxTxPower = converQxDataWhenRec(getOptOutputValue(op, "W32BRD_ATTR_MAXTRANSMITPOWER"));
                    op.getOutput(0).addPart(genOutPutPart("maxPower", maxTxPower));
                } else {
                    activeTxPower = converQxDataWhenRec(getOptOutputValue(op, "W32BRD_ATTR_ACTTRANSMITPOWER"));
                    op.getOutput(0).addPart(genOutPutPart("activePower", activeTxPower));
                }
            }
        }
        super.handleMessage(neInfo.getNeId(), operationList, subfunc);
    }

    /**
     * True only for a numeric id above zero; parseInt runs only after isNumber passes because &&
     * short-circuits.
     */
    private boolean isValidPath(String pathID) {
        return (TEStringUtils.isNumber(pathID) && Integer.parseInt(pathID) > 0);
    }

    /**
     * Builds a name and value part that the step methods append to a response output.
     */
    private Part genOutPutPart(String key, String value) {
        Part part = new Part();
        part.setName(key);
        part.setValue(value);
        return part;
    }

    /**
     * Reads from the first output only; the threshold and transmit power loops check that it
     * exists and reports fault code "0" before calling.
     */
    private String getOptOutputValue(Operation op, String attrName) {
        Output output = op.getOutput(0);
        String value = output.getPartValue(attrName);
        return value;
    }

    /**
     * Fills a part already present in the operation's input template instead of adding a new one.
     */
    private void genPart(Input input, String key, String value) {
        input.getPart(key).setValue(value);
    }
    
    /**
     * Reads the ATPC enable attribute of the XPIC group or the IF port and returns it as
     * atpcenabled. Unlike the other steps, a nonzero send result returns before handleMessage is
     * called.
     */
    private void isResNeATPCEnabled() {
        operationList = new ArrayList<Operation>();
        TELogFactory.getNormalLogger().info("TERTNATPCTestBean.isResNeATPCEnabled");
        Operation operation = null;
        Input input = null;
        if (neInfo.isXpicGroup()) {
            operation = TECreateObjectFactory.getOperation(neInfo.getNeId(), "NSCMD_CFG_GET_XPIC_ATPC_ENABLE");
            input = operation.getInput();
            genPart(input, "groupid", neInfo.getXpicGroupId());
            operationList.add((Operation) operation.clone());
        } else {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_ATPC_ENABLE");
            input = operation.getInput();
            genPart(input, "slotid", neInfo.getIfSlotId());
            genPart(input, "port", neInfo.getIfPortId());
            operationList.add((Operation) operation.clone());
        }
        int result = sendMessage(neInfo.getNeId());
        if (result != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        operation = (Operation) operationList.get(0);
        // Only a response with an output and fault code "0" is decoded; otherwise the list goes to
        // handleMessage unchanged.
        if (operation.getOutputCount() > 0 && operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
            // The default is overwritten by one of the two branches below, so the part reports the
            // value read from the NE.
            String atpcEnabled = ATPC_ENABLED_LABLE;
            if (neInfo.isXpicGroup()) {
                atpcEnabled = operation.getOutput(0).getPartValue("atpcEnableStatus");
            } else {
                atpcEnabled = operation.getOutput(0).getPartValue("W32PORT_ATTR_ATPC_ENABLE");
            }
            // A disabled ATPC is only logged; the value is still added to the output below.
            if (!ATPC_ENABLED_LABLE.equals(atpcEnabled)) {
                TELogFactory.getNormalLogger().error("ATPC not enabled error!");
            }
            operation.getOutput(0).addPart(genOutPutPart("atpcenabled", atpcEnabled));
        }
        super.handleMessage(neInfo.getNeId(), operationList, subfunc);
    }

    /**
     * Reads only the first parameter row; a missing row or parameter gives "".
     */
    private String getInputValue(BussinessParams input, String attrName) {
        if (input.getRowParams(0) != null && input.getRowParams(0).getParam(attrName) != null) {
            return input.getRowParams(0).getParam(attrName).getValue();
        }
        return "";
    }

    /**
     * Parses a decimal string, keeps the low 32 bits and then the low 16 bits, so 0..65535 become
     * -32768..32767 in two's complement; e.g. "65136" gives -400 and "100" stays 100. Empty or
     * non-numeric input throws NumberFormatException.
     */
    private short convertUinttoInt(String receivepower) {
        int temp = new BigInteger(receivepower).intValue();
        short value = (short) temp;
        return value;
    }

    /**
     * Empty readings pass through as ""; otherwise the signed 16-bit value is divided by ten, so
     * "65136" gives "-40.0".
     */
    private String converQxDataWhenRec(String receivepower) {
       if (TEStringUtils.isEmpty(receivepower)) {
           return "";
       }
        short value = convertUinttoInt(receivepower);
        return Float.toString(value / 10.0f); // 转换单位
    }
    
    /**
     * 获取描述文件。
     * @param key
     *            key值
     * @return 资源文件的值
     */
    private String getReasourse(String key) {
        // Builds the function description file name from the profile path and the current
        // language, resolves the copy for this NE's type and host version, and returns the string
        // stored under key.
        TEResourceUtil res = null;
        StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The NE is looked up by the neid field, so performBussinessProcess must have set it
        // first.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        
        String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
        res = TEResourceUtil.getInstance(fileName);
        return res.getString(key);
    }

    /**
     * Per-call snapshot of the request; neither constructor sets oduPathId, so it stays null
     * unless setOduPathId is called, and the step methods treat null as slot level access.
     */
    class TEATPCNeInfo {
        int neId = 0;
        boolean isXpicGroup = false;
        String xpicGroupId = null;
        String ifSlotId = null;
        String ifPortId = null;
        String oduSlotId = null;
        String oduPortId = null;
        String oduPathId = null;
        String atpcUp = null;
        String atpcLow = null;
        public TEATPCNeInfo(int neId, String isXpicGroup, String xpicGroupId,
                            String ifSlotId, String ifPortId, String oduSlotId, String oduPortId, String atpcUp, String atpcLow) {
            this.neId = neId;
            if ("1".equals(isXpicGroup)) {
                this.isXpicGroup = true;
                this.xpicGroupId = xpicGroupId;
            } else {
                this.isXpicGroup = false;
            }
            this.ifSlotId = ifSlotId;
            this.ifPortId = ifPortId;
            this.oduSlotId = oduSlotId;
            this.oduPortId = oduPortId;
            this.atpcUp = atpcUp;
            this.atpcLow = atpcLow;
        }
        /**
         * In XPIC mode this form keeps only the group id, leaving the slot and port fields null;
         * otherwise it keeps the slot and port ids. It never sets the thresholds.
         */
        public TEATPCNeInfo(int neId, String isXpicGroup, String xpicGroupId,
                            String ifSlotId, String ifPortId, String oduSlotId, String oduPortId) {
            this.neId = neId;
            if ("1".equals(isXpicGroup)) {
                this.isXpicGroup = true;
                this.xpicGroupId = xpicGroupId;
            } else {
                this.isXpicGroup = false;
                this.ifSlotId = ifSlotId;
                this.ifPortId = ifPortId;
                this.oduSlotId = oduSlotId;
                this.oduPortId = oduPortId;
            }
        }
        public int getNeId() {
            return neId;
        }
        public boolean isXpicGroup() {
            return this.isXpicGroup;
        }
        public String getXpicGroupId() {
            return this.xpicGroupId;
        }
        public String getIfSlotId() {
            return this.ifSlotId;
        }
        public String getIfPortId() {
            return this.ifPortId;
        }
        public String getOduSlotId() {
            return this.oduSlotId;
        }
        public String getOduPortId() {
            return this.oduPortId;
        }
        public String getOduPathId() {
            return this.oduPathId;
        }
        public void setOduPathId(String oduPathId) {
            this.oduPathId = oduPathId;
        }
        public String getAtpcUp() {
            return atpcUp;
        }

        public String getAtpcLow() {
            return atpcLow;
        }
    }
}
