/*
 * Queries PTP clock data from a network element and writes the replies into a TEE2EClockDevice.
 * Each public query takes the same path: it builds a SubFunc that names the Qx commands and a
 * Datainterface of rows (neid, slotid, subslotid 255, port), converts the two into Operation
 * objects, sends them through TECommuNEMgr, and checks the replies for a not-logged-in state. It
 * then dispatches each returned Operation by name to a handler, which fills the device, its ports
 * or its clock sources. Slot/port keyed maps built from the device's own lists tie reply rows back
 * to model objects, and the port-link handler reads the source ID that the basic-info query stores
 * on the same device. Conversion failures, non-zero send codes and not-logged-in replies are
 * reported through a TEErrInfoReturn, while cases with nothing to query return one with nothing
 * added.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.bean;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Input;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EBMCData;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EPortClockSourceInfo;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TESlotPortKey;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPBuildClock;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPMOConverter;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPNgwdmPortMapping;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialFor1800;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 查询ptp的时钟信息
 */
public final class TEPTPQueryClockInfo {
    /** 本端口号 */
    private static final int QUERY_BMC_LOCAL_PORT = 0XFFFF;

    /** 不使用的槽位号 */
    private static final int NO_USE_SLOTID = 65535;

    /** 接口id槽位偏移 */
    private static final int INTERFACEID_SLOT_OFFSET = 8;

    /** 接口id框偏移 */
    private static final int INTERFACEID_SHELF_OFFSET = 15;

    /** OC模式 */
    static final int MODE_OC = 1;

    /** BC模式 */
    static final int MODE_BC = 2;

    /** P2PTC模式 */
    static final int MODE_P2PTC = 3;

    /** E2ETC模式 */
    static final int MODE_E2ETC = 4;

    /** P2PTCOC模式 */
    static final int MODE_P2PTCOC = 5;

    /** E2ETCOC模式 */
    static final int MODE_E2ETCOC = 6;

    /** P2PTCBC模式 */
    static final int MODE_P2PTCBC = 7;

    /** E2ETCBC模式 */
    static final int MODE_E2ETCBC = 8;

    /**
     * TC模式
     */
    static final int MODE_TC = 9;

    /**
     * TCOC模式
     */
    static final int MODE_TCOC = 10;

    /**
     * TCBC模式
     */
    static final int MODE_TCBC = 11;

    /**
     * 无模式
     */
    static final int MODE_NONE = 12;

    /**
     * T-BC模式
     */
    static final int MODE_TBC = 13;

    /**
     * ptpclock OC模式
     */
    public static int PTP_PTPCLOCK_OC_MODE = 0x1;

    /**
     * ptpclock BC模式
     */
    public static int PTP_PTPCLOCK_BC_MODE = 0x2;

    /**
     * ptpclock TC模式
     */
    public static int PTP_PTPCLOCK_TC_MODE = 0x3;

    /** ptpclock TC-OC模式 */
    public static int PTP_PTPCLOCK_TC_OC_MODE = 0x4;

    /** ptpclock TC-BC模式 */
    public static int PTP_PTPCLOCK_TC_BC_MODE = 0x5;

    /** ptpclock T-BC模式 */
    public static int PTP_PTPCLOCK_T_BC_MODE = 0x6;

    /**
     * ptpclock INVALID模式
     */
    public static int PTP_PTPCLOCK_INVALID_MODE = 0xff;

    /**
     * Shared logger for the E2E clock flow; handlers log skipped operation names, failed NE
     * lookups and computed interface IDs through it.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * NE type codes compared against getNEType(): OSN_580 and OSN_550 choose how an upstream
     * interface ID is split and whether the source ID is rebuilt, while OSN_1800V, OSN_9800UPS,
     * OSN_1800VPRO and OSN_E6616 trigger the workmode remapping.
     */
    private static final int OSN_580 = 125;
    private static final int OSN_550 = 81;
    private static final int OSN_1800V = 121;
    private static final int OSN_1800VPRO = 65514;
    private static final int OSN_E6616 = 65513;
    private static final int OSN_9800UPS = 116;

    /**
     * Private so the class is used only through its static methods.
     */
    private TEPTPQueryClockInfo() {
    }

    /**
     * 查询时钟设备的基本信息
     * 
     * @param neID
     *            网元ID
     * @param clockDevice
     *            时钟设备
     * @return 错误信息
     */
    public static TEErrInfoReturn queryClockDeviceBasicInfo(int neID, TEE2EClockDevice clockDevice) {
        // Name passed to the begin and end trace calls around this query.
        String FUNC_NAME = "TEPTPQueryClockInfo.queryClockDeviceBasicInfo";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);

        // The SubFunc lists the six basic-info commands; the input holds one row per clock board
        // on NEs handled by TEPTPSpecialFor1800, otherwise a single row with the unused-slot
        // marker.
        SubFunc subFunc = TEPTPQueryClockInfo.buildQueryClockDeviceInfoSubFunc();
        Datainterface inputData = TEPTPQueryClockInfo.buildQueryClockDeviceInfoInput(neID);
        TEErrInfoReturn errRet1 = new TEErrInfoReturn();
        // Null input only comes from an NE handled by TEPTPSpecialFor1800 that has no clock board;
        // nothing is queried and the fresh result is returned without any error added.
        if (null == inputData) {
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet1;
        }
        // Conversion exceptions are caught inside buildOperaion and show up here as a null list.
        List<Operation> operationList = TEPTPQueryClockInfo.buildOperaion(neID, subFunc, inputData);

        if (null == operationList || operationList.isEmpty()) {
            // The code passed to constructErrInfoReturn supplies the detail list, while setResult
            // gets a separate code; every build and send failure in this class uses the same pair.
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet1.setResult(1090650122);
            errRet1.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet1;
        }

        // A null OperationResult yields 0 in sendMessage, so only an explicit non-zero code takes
        // this branch.
        int retCode = TEPTPQueryClockInfo.sendMessage(neID, operationList, subFunc);
        if (0 != retCode) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet1.setResult(1090650122);
            errRet1.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet1;
        }
        // Checked only after a successful send, because the login state is read from the returned
        // operations.
        if (TEPTPClockUtil.isNotLogin(neID, operationList)) {
            // Not-logged-in replies get their own detail code but the same result code as the
            // other failures.
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 37126);
            errRet1.addErrInfo(tempErrRet.getErrList());
            errRet1.setResult(1090650122);
            return errRet1;
        }
        // Reached only when every check passed; the handlers overwrite fields of clockDevice in
        // the order the operations come back.
        TEPTPQueryClockInfo.setClockOnQueryClockBasicInfo(neID, operationList, clockDevice);
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return errRet1;
    }

    /**
     * 构建子功能
     * 
     * @return 子功能
     */
    private static SubFunc buildQueryClockDeviceInfoSubFunc() {
        // Input, Output and OperObject are attached first, because the params below are added
        // through the getters on the SubFunc.
        SubFunc subFunc = new SubFunc();
        Input input = new Input();
        subFunc.setInput(input);
        Output output = new Output();
        subFunc.setOutput(output);
        OperObject operObj = new OperObject();
        subFunc.setOperObject(operObj);
        subFunc.getInput().addParam(TEPTPQueryClockInfo.createFuncParam("neid"));
        subFunc.getInput().addParam(TEPTPQueryClockInfo.createFuncParam("neid"));
        subFunc.getOutput().addParam(TEPTPQueryClockInfo.createFuncParam("neid"));

        // Serial numbers 0 to 5 give each command its position in the mapping;
        // setClockOnQueryClockBasicInfo matches replies on the same six command names.
        ArrayList<QxMapping> newQxList = new ArrayList<QxMapping>();
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPMODE", 0);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTP_STATICBMC_ENABLE", 1);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTP_GRANDMASTER", 2);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPDOMAIN", 3);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPTIMEATTR", 4);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPTIMESRCID", 5);
        subFunc.setQxMapping(newQxList);
        return subFunc;
    }

    /**
     * 构建operation
     * @param neID 网元ID
     * @param subFunc 子功能
     * @param inputData 输入的参数
     * @return operation，失败时为null
     */
    private static List<Operation> buildOperaion(int neID, SubFunc subFunc, Datainterface inputData) {
        // Stays null if conversion throws; every caller treats null and empty the same way.
        List<Operation> operationList = null;
        try {
            operationList = TEDataConverter.convertToOperation(subFunc, inputData, neID);
        } catch (Exception e) {
            // The exception is only logged; the caller turns the null into an error result.
            TELogFactory.getNormalLogger().error("get Operation fail!", e);
        }
        return operationList;
    }

    /**
     * Builds the request rows for the basic-info query, and returns null when an NE handled by
     * TEPTPSpecialFor1800 lists no clock board, which the caller treats as nothing to query.
     */
    private static Datainterface buildQueryClockDeviceInfoInput(int neID) {

        // bussiness is attached before any rows are added, so the rows appended below end up in
        // inputData.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        // 1800特殊处理，取时钟板的时钟信息
        if (TEPTPSpecialFor1800.isOSN1800(neID)) {
            // Each clock board becomes its own row, so one request asks every board for the six
            // values, and the same command can come back several times.
            List<TEBoard> clockBoardList = TEPTPSpecialFor1800.getClockBoardList(neID);
            if (clockBoardList.isEmpty()) {
                // No clock board means nothing to query; the caller returns early on null.
                return null;
            }
            for (TEBoard board : clockBoardList) {
                rowparams = new RowParams();
                bussiness.addRowParams(rowparams);
                TEPTPClockUtil.addParam(rowparams, "neid", neID);
                // subslotid 255 is used in every row this class builds, and port is set to
                // QUERY_BMC_LOCAL_PORT rather than a real port number, as in the other branch.
                TEPTPClockUtil.addParam(rowparams, "subslotid", 255);
                TEPTPClockUtil.addParam(rowparams, "slotid", board.getSlotID());
                TEPTPClockUtil.addParam(rowparams, "port", QUERY_BMC_LOCAL_PORT);
            }
        } else {
            // Other NE types send one row whose slotid is NO_USE_SLOTID (65535), the same value as
            // QUERY_BMC_LOCAL_PORT.
            rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            TEPTPClockUtil.addParam(rowparams, "neid", neID);
            TEPTPClockUtil.addParam(rowparams, "subslotid", 255);
            TEPTPClockUtil.addParam(rowparams, "slotid", NO_USE_SLOTID);
            TEPTPClockUtil.addParam(rowparams, "port", QUERY_BMC_LOCAL_PORT);
        }
        return inputData;
    }


    /** 
     * 查询时钟端口的时钟信息 
     * @param neID 网元ID 
     * @param clockDevice 时钟设备 
     * @return 错误信息 
     */
    public static TEErrInfoReturn queryPortClockSourceInfo(int neID, TEE2EClockDevice clockDevice) {
        // Same build, send and check sequence as queryClockDeviceBasicInfo, with port rows built
        // from the device's port list.
        String FUNC_NAME = "TEPTPQueryClockInfo.queryPortClockSourceInfo";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        TEErrInfoReturn errRet2 = new TEErrInfoReturn();

        SubFunc subFunc = TEPTPQueryClockInfo.buildQueryPortClockSourceInfoSubFunc();
        // Each TEE2EClockPort becomes a row whose slot and port are derived from its FDN.
        Datainterface inputData = TEPTPQueryClockInfo.buildQueryPortClockSourceInfoInput(neID, clockDevice);

        // A device with no ports, or whose ports all resolve to slot -1 and port -1, sends nothing
        // and returns the result with nothing added.
        if (null == inputData || 0 == inputData.getBussinessParams().getRowParamsCount()) {
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet2;
        }
        List<Operation> operationList = TEPTPQueryClockInfo.buildOperaion(neID, subFunc, inputData);
        if (null == operationList || operationList.isEmpty()) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet2.setResult(1090650122);
            errRet2.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet2;
        }
        int retCode = TEPTPQueryClockInfo.sendMessage(neID, operationList, subFunc);
        if (0 != retCode) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet2.setResult(1090650122);
            errRet2.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet2;
        }
        if (TEPTPClockUtil.isNotLogin(neID, operationList)) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 37126);
            errRet2.addErrInfo(tempErrRet.getErrList());
            errRet2.setResult(1090650122);
            return errRet2;
        }
        // Reply rows are matched back to ports and to type-2 port clock sources through slot/port
        // keys.
        TEPTPQueryClockInfo.setClockOnQueryPortClock(operationList, clockDevice);
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return errRet2;
    }

    /**
     * 查询系统时间和时钟的锁定状态
     * 
     * @param neID
     *            网元ID
     * @param clockDevice
     *            时钟设备
     * @return 错误信息
     */
    public static TEErrInfoReturn querySysTimeAndClockLockState(int neID, TEE2EClockDevice clockDevice) {
        String FUNC_NAME = "TEPTPQueryClockInfo.querySysTimeAndClockState";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // These operations come straight from TECreateObjectFactory with no SubFunc or
        // Datainterface, so no conversion step runs, and null is passed to sendMessage as the
        // SubFunc.
        List<Operation> operationList = TEPTPQueryClockInfo.buildLockStateOperationList(neID);
        // Empty only when both factory calls returned null; if just one did, the other is still
        // sent.
        if (null == operationList || operationList.isEmpty()) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        int retCode = TEPTPQueryClockInfo.sendMessage(neID, operationList, null);
        if (0 != retCode) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        if (TEPTPClockUtil.isNotLogin(neID, operationList)) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 37126);
            errRet.addErrInfo(tempErrRet.getErrList());
            errRet.setResult(1090650122);
            return errRet;
        }
        // Writes both lock states, or -1, the default handed to getIntPartValue, for each state
        // the reply lacks.
        TEPTPQueryClockInfo.setTimeAndClockLockState(operationList, clockDevice);
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return errRet;
    }

    /**
     * 根据查询结果设置时钟和时间的锁定状态
     * 
     * @param operationList
     *            命令串
     * @param clockDevice
     *            时钟设备
     */
    private static void setTimeAndClockLockState(List<Operation> operationList, TEE2EClockDevice clockDevice) {
        // Both commands carry a part named lockstate, so only the operation name decides whether
        // it is the clock or the time state; other names are ignored.
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("NSCMD_CFG_GET_SYSCLOCK_LOCKSTATE".equals(operName)) {
                int clockState = TEPTPClockUtil.getIntPartValue(oper, "lockstate", -1);
                clockDevice.setPoClockLockState(clockState);
            } else if ("NSCMD_CFG_GET_SYSTIME_LOCKSTATE".equals(operName)) {
                int timeState = TEPTPClockUtil.getIntPartValue(oper, "lockstate", -1);
                clockDevice.setPoTimeLockState(timeState);
            }
        }
    }

    /**
     * 构建查询锁定状态的命令串
     * 
     * @param neid
     *            网元ID
     * @return 命令串
     */
    private static List<Operation> buildLockStateOperationList(int neid) {
        // Null results from the factory are dropped, so the returned list never holds null
        // entries.
        List<Operation> operationList = new ArrayList<Operation>();
        Operation clockOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYSCLOCK_LOCKSTATE");
        Operation timeOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYSTIME_LOCKSTATE");
        if (clockOperation != null) {
            operationList.add(clockOperation);
        }
        if (timeOperation != null) {
            operationList.add(timeOperation);
        }
        return operationList;
    }

    /**
     * 构建端口时钟信息的子功能
     * 
     * @return 端口时钟信息的子功能
     */
    private static SubFunc buildQueryPortClockSourceInfoSubFunc() {
        // Inputs neid and slotid and output port match the per-port rows built in
        // buildQueryPortClockSourceInfoInput.
        SubFunc subFunc = new SubFunc();
        Input input = new Input();
        subFunc.setInput(input);
        Output output = new Output();
        subFunc.setOutput(output);
        OperObject operObj = new OperObject();
        subFunc.setOperObject(operObj);
        subFunc.getInput().addParam(TEPTPQueryClockInfo.createFuncParam("neid"));
        subFunc.getInput().addParam(TEPTPQueryClockInfo.createFuncParam("slotid"));
        subFunc.getOutput().addParam(TEPTPQueryClockInfo.createFuncParam("port"));

        // Four port-level commands in serial order 0 to 3; replies are dispatched by these names
        // in setClockOnQueryPortClock.
        List<QxMapping> newQxList = new ArrayList<QxMapping>();
        TEPTPQueryClockInfo.addQxMapping(newQxList, "BDCMD_CFG_GET_PTPMODE", 0);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPPORTSTATE", 1);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPPORTREALSTATE", 2);
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPSRCLINKSTAT", 3);
        // The cast succeeds because newQxList is created as an ArrayList just above.
        subFunc.setQxMapping((ArrayList<QxMapping>) newQxList);
        return subFunc;
    }

    /**
     * 构建端口时钟信息的输入
     * 
     * @param neID
     *            网元ID
     * @param clockDevice
     *            时钟设备
     * @return 时钟信息输入
     */
    private static Datainterface buildQueryPortClockSourceInfoInput(int neID, TEE2EClockDevice clockDevice) {
        // inputData is created before the port check, but an empty or null port list returns null
        // instead of an empty request.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        List<TEE2EClockPort> clockPortList = clockDevice.getClockPortList();
        if (null == clockPortList || clockPortList.isEmpty()) {
            return null;
        }

        for (TEE2EClockPort clockPort : clockPortList) {
            TEE2EUniResID portIndex = clockPort.getPortIndex();
            String fdn = portIndex.getStrFDN();
            // The frame and slot from the FDN are merged into one NM slot ID and the port is made
            // relative; getClockPortListMap uses the same conversion for its keys, so reply rows
            // can be matched back to ports.
            int slotID = TEBoardUtil.neToSlotIDNM(FDNUtil.getFrameID(fdn), FDNUtil.getSlotID(fdn));
            int portID = TEConfigurationDataMgr.getPortRelativeID(FDNUtil.getPortID(fdn));
            // A port is skipped only when both IDs are -1; a row where just one of them is -1 is
            // still sent.
            if (-1 == slotID && -1 == portID) {
                continue;
            }
            RowParams rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            TEPTPClockUtil.addParam(rowparams, "neid", neID);
            TEPTPClockUtil.addParam(rowparams, "slotid", slotID);
            TEPTPClockUtil.addParam(rowparams, "subslotid", 255);
            TEPTPClockUtil.addParam(rowparams, "port", portID);
        }

        return inputData;
    }

    /**
     * 查询外部时钟
     * 
     * @param neID
     *            网元ID
     * @param clockDevice
     *            时钟设备
     * @return 错误信息
     */
    public static TEErrInfoReturn queryOuterClockSourceInfo(int neID, TEE2EClockDevice clockDevice) {
        // Same build, send and check sequence, here for clock sources of type 3 with one
        // time-attribute command per source.
        String FUNC_NAME = "TEE2EQueryClockPortList.queryOuterClockSourceInfo";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        SubFunc subFunc = TEPTPQueryClockInfo.buildQueryOuterClockSourceInfoSubFunc();
        Datainterface inputData = TEPTPQueryClockInfo.buildQueryOuterClockSourceInfoInput(neID, clockDevice);

        // Null means the device has no type-3 clock source, so no request is sent.
        if (null == inputData) {
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        List<Operation> operationList = TEPTPQueryClockInfo.buildOperaion(neID, subFunc, inputData);
        if (null == operationList || operationList.isEmpty()) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        int retCode = TEPTPQueryClockInfo.sendMessage(neID, operationList, subFunc);

        if (0 != retCode) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 1090646019);
            errRet.setResult(1090650122);
            errRet.addErrInfo(tempErrRet.getErrList());
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        if (TEPTPClockUtil.isNotLogin(neID, operationList)) {
            TEErrInfoReturn tempErrRet = TEPTPClockUtil.constructErrInfoReturn(neID, 37126);
            errRet.addErrInfo(tempErrRet.getErrList());
            errRet.setResult(1090650122);
            return errRet;
        }
        // Copies the returned time attributes onto the matching outer clock sources.
        TEPTPQueryClockInfo.setClockOnQueryOuterClockSource(operationList, clockDevice);
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return errRet;
    }

    /**
     * 构建外部时钟的子功能
     * 
     * @return 子功能
     */
    private static SubFunc buildQueryOuterClockSourceInfoSubFunc() {
        // Only NSCMD_CFG_GET_PTPTIMEATTR is mapped; in the basic-info SubFunc the same command
        // queries the NE itself, while here each row names the slot and port of one source.
        SubFunc subFunc = new SubFunc();
        Input input = new Input();
        subFunc.setInput(input);
        Output output = new Output();
        subFunc.setOutput(output);
        OperObject operObj = new OperObject();
        subFunc.setOperObject(operObj);
        subFunc.getInput().addParam(TEPTPQueryClockInfo.createFuncParam("neid"));
        subFunc.getInput().addParam(TEPTPQueryClockInfo.createFuncParam("slotid"));
        subFunc.getOutput().addParam(TEPTPQueryClockInfo.createFuncParam("port"));

        List<QxMapping> newQxList = new ArrayList<QxMapping>();
        TEPTPQueryClockInfo.addQxMapping(newQxList, "NSCMD_CFG_GET_PTPTIMEATTR", 0);
        subFunc.setQxMapping((ArrayList<QxMapping>) newQxList);
        return subFunc;
    }

    /**
     * 构建外部时钟的输入
     * 
     * @param neID
     *            网元ID
     * @param clockDevice
     *            时钟设备
     * @return 时钟源输入
     */
    private static Datainterface buildQueryOuterClockSourceInfoInput(int neID, TEE2EClockDevice clockDevice) {
        // Type 3 selects the outer clock sources, the same type setClockOnQueryOuterClockSource
        // uses to key its map.
        List<TEE2EClockSource> clockSourceList = TEPTPBuildClock.getClockSource(clockDevice, 3);
        if (clockSourceList.isEmpty()) {
            return null;
        }
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        for (TEE2EClockSource clockSource : clockSourceList) {
            RowParams rowparams = new RowParams();
            bussiness.addRowParams(rowparams);

            // Clock IDs are parsed as decimal numbers that TEPTPMOConverter splits into slot and
            // port; an ID that fails the number check cannot be parsed and gets no parameters.
            String clockID = clockSource.getClockID();
            if (!TEStringUtils.isNumber(clockID)) {
                continue;
            }
            // Parsed as a long because getSlotIDFromClockID and getPortIDFromClockID take the long
            // form.
            long longClockID = Long.parseLong(clockID);

            int slotID = TEPTPMOConverter.getSlotIDFromClockID(longClockID);
            int portID = TEPTPMOConverter.getPortIDFromClockID(longClockID);
            TEPTPClockUtil.addParam(rowparams, "neid", neID);
            TEPTPClockUtil.addParam(rowparams, "slotid", slotID);
            TEPTPClockUtil.addParam(rowparams, "subslotid", 255);
            TEPTPClockUtil.addParam(rowparams, "port", portID);
        }
        return inputData;
    }



    /**
     * 发送消息
     * 
     * @param neid
     *            网元Id
     * @param operationList
     *            命令串
     * @param subFunc
     *            消息号集
     * @return 消息返回值
     */
    private static int sendMessage(int neid, List<Operation> operationList, SubFunc subFunc) {
        // Sends the whole list in one call with the shared timeout; subFunc may be null, as in the
        // lock-state query. The handlers then read the replies from these same Operation objects.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, (ArrayList<Operation>) operationList,
                TEPTPQueryClockInfo.getTimeOut(), subFunc);
        // Stays 0 when no OperationResult comes back, which every caller reads as success.
        int retCode = 0;
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * 获取超时时间
     * 
     * @return 超时时间
     */
    private static int getTimeOut() {
        // Fixed timeout of 20, passed to sendCommand for every query in this class, in whatever
        // unit sendCommand expects.
        int TIME_OUT = 20;
        return TIME_OUT;
    }

/**
     * 给基本信息设值
     * 
     * @param neID
     *            网元ID
     * @param operationList
     *            命令串
     * @param clockDevice
     *            时钟设备
     */
    private static void setClockOnQueryClockBasicInfo(int neID, List<Operation> operationList,
            TEE2EClockDevice clockDevice) {
        // With several clock boards the same command can appear more than once; later rows
        // overwrite earlier values, except for the grandmaster, whose replacement rules are in
        // setRealGrandClock.
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("NSCMD_CFG_GET_PTPMODE".equals(operName)) {
                handleNSCMD_CFG_GET_PTPMODE(clockDevice, oper, neID);
            } else if ("NSCMD_CFG_GET_PTP_STATICBMC_ENABLE".equals(operName)) {
                handleNSCMD_CFG_GET_PTP_STATICBMC_ENABLE(clockDevice, oper);
            } else if ("NSCMD_CFG_GET_PTP_GRANDMASTER".equals(operName)) {
                handleNSCMD_CFG_GET_PTP_GRANDMASTER(neID, clockDevice, oper);
            } else if ("NSCMD_CFG_GET_PTPDOMAIN".equals(operName)) {
                handleNSCMD_CFG_GET_PTPDOMAIN(clockDevice, oper);
            } else if ("NSCMD_CFG_GET_PTPTIMEATTR".equals(operName)) {
                handleNSCMD_CFG_GET_PTPTIMEATTRForLocal(clockDevice, oper);
            } else if ("NSCMD_CFG_GET_PTPTIMESRCID".equals(operName)) {
                handleNSCMD_CFG_GET_PTPTIMESRCID(clockDevice, oper);
            } else {
                // Replies outside the six basic-info commands are only logged.
                TEPTPQueryClockInfo.e2eLogger.info("not handle operName->" + operName);
            }
        }
    }

    /**
     * 处理ptp模式
     * 
     * @param clockDevice
     *            时钟设备
     * @param oper
     *            命令
     * @param neID
     *            网元ID
     */
    private static void handleNSCMD_CFG_GET_PTPMODE(TEE2EClockDevice clockDevice, Operation oper, int neID) {
        // When the workmode part is missing, -1 is kept and stored as the clock type.
        int workmode = TEPTPClockUtil.getIntPartValue(oper, "workmode", -1);

        // 部分设备型号的时钟类型单独处理
        int netype = TEConfigurationDataMgr.getInstance().getNE(neID).getNEType();
        // Only these four NE types translate device codes into the class's MODE_ values: 6 to
        // MODE_TBC (13), 3 to MODE_TC (9), 4 to MODE_TCOC (10) and 5 to MODE_TCBC (11). Any other
        // code, and every code from other NE types, is stored as read; for example workmode 3
        // becomes 9 here but stays 3 on other types.
        if (netype == OSN_1800V || netype == OSN_9800UPS || netype == OSN_1800VPRO || netype == OSN_E6616) {
            if (workmode == TEPTPQueryClockInfo.PTP_PTPCLOCK_T_BC_MODE) {
                workmode = MODE_TBC;
            } else if (workmode == TEPTPQueryClockInfo.PTP_PTPCLOCK_TC_MODE) {
                workmode = MODE_TC;
            } else if (workmode == TEPTPQueryClockInfo.PTP_PTPCLOCK_TC_OC_MODE) {
                workmode = MODE_TCOC;
            } else if (workmode == TEPTPQueryClockInfo.PTP_PTPCLOCK_TC_BC_MODE) {
                workmode = MODE_TCBC;
            }
        }

        clockDevice.setPtpClockType(workmode);
    }

    /**
     * 处理静态BMC使能
     * 
     * @param clockDevice
     *            时钟设备
     * @param oper
     *            命令串
     */
    private static void handleNSCMD_CFG_GET_PTP_STATICBMC_ENABLE(TEE2EClockDevice clockDevice, Operation oper) {
        // Stored on the device; handleNSCMD_CFG_GET_PTPPORTSTATE takes the port status only when
        // this value is 1.
        int staticBMC = TEPTPClockUtil.getIntPartValue(oper, "staticBMC", -1);
        clockDevice.setStaticBMC(staticBMC);
    }

    /**
     * 处理主时钟数据
     * 
     * @param neID
     *            本端ID
     * @param clockDevice
     *            时钟设备
     * @param oper
     *            命令串
     */
    private static void handleNSCMD_CFG_GET_PTP_GRANDMASTER(int neID, TEE2EClockDevice clockDevice, Operation oper) {
        // 解析主时钟信息
        int gslotid = TEPTPClockUtil.getIntPartValue(oper, "slotid", -1);
        // Slot values strictly between 256 and 65536 are converted by subrackIDNEToNM; 256 and
        // below, 65536 and up, and the -1 default pass through unchanged.
        if (gslotid > 256 && gslotid < 65536) {
            gslotid = TEBoardUtil.subrackIDNEToNM(gslotid);
        }
        int gportid = TEPTPClockUtil.getIntPartValue(oper, "gportid", -1);
        // Reads the slotid sent in the request row, not a reply part, so with several clock boards
        // it records which board's query reported this grandmaster.
        int queryPortId = TEPTPClockUtil.getInputPartValue(oper, "slotid", -1);
        // gid2 holds the grandmaster's physical NE ID in hex; it becomes a logical NE ID, or -200
        // when no NE is found but the port is valid.
        int gneid = TEPTPQueryClockInfo.getGrandNEID(oper, "gid2", gportid, -1);
        // 重设主时钟源
        TEPTPQueryClockInfo.setRealGrandClock(neID, clockDevice, gneid, gslotid, gportid, queryPortId);
    }

    /**
     * 处理相关数据
     * 
     * @param clockDevice
     *            时钟设备
     * @param oper
     *            命令串
     */
    private static void handleNSCMD_CFG_GET_PTPDOMAIN(TEE2EClockDevice clockDevice, Operation oper) {
        // -1 is stored when the reply has no ptpdomain part.
        int ptpdomain = TEPTPClockUtil.getIntPartValue(oper, "ptpdomain", -1);
        clockDevice.setClockDomain(ptpdomain);
    }

    /**
     * 处理相关数据
     * 
     * @param clockDevice
     *            时钟设备
     * @param oper
     *            命令串
     */
    private static void handleNSCMD_CFG_GET_PTPTIMEATTRForLocal(TEE2EClockDevice clockDevice, Operation oper) {
        // A fresh TEE2EBMCData replaces any previous one on each reply; clockoffset is kept here,
        // although the outer-source handler reads it without copying it.
        TEE2EBMCData bmcData = new TEE2EBMCData();
        bmcData.setTimelevel(TEPTPClockUtil.getIntPartValue(oper, "timelevel", -1));
        bmcData.setTimeprecision(TEPTPClockUtil.getIntPartValue(oper, "timeprecision", -1));
        bmcData.setClocktype(TEPTPClockUtil.getIntPartValue(oper, "clocktype", -1));
        bmcData.setClockpri1(TEPTPClockUtil.getIntPartValue(oper, "clockpri1", -1));
        bmcData.setClockpri2(TEPTPClockUtil.getIntPartValue(oper, "clockpri2", -1));
        bmcData.setClockoffset(TEPTPClockUtil.getIntPartValue(oper, "clockoffset", -1));
        clockDevice.setBmcData(bmcData);
    }

    /**
     * 处理相关数据
     * 
     * @param clockDevice
     *            时钟设备
     * @param oper
     *            命令串
     */
    private static void handleNSCMD_CFG_GET_PTPTIMESRCID(TEE2EClockDevice clockDevice, Operation oper) {
        // When both parts are absent the combined ID is sixteen F characters; rebuildClockSourceID
        // later splits this ID at characters 8 and 16.
        String srcidhigh = TEPTPClockUtil.getStringPartValue(oper, "srcidhigh", "FFFFFFFF");
        String srcidlow = TEPTPClockUtil.getStringPartValue(oper, "srcidlow", "FFFFFFFF");
        // High half first, then low, with no separator.
        clockDevice.setNeClockSrcID(srcidhigh + srcidlow);
    }

    /**
     * 获取主时钟的逻辑网元ID
     * 
     * @param oper
     *            命令串
     * @param paramName
     *            参数名
     * @param gportid
     *            主时钟端口
     * @param defaultValue
     *            默认值
     * @return 时钟的逻辑网元id
     */
    private static int getGrandNEID(Operation oper, String paramName, int gportid, int defaultValue) {
        // Only a -1 result is changed, and only when gportid is not -1. Example: gid2 not found
        // (-1) with gportid 3 gives -200, while gportid -1 keeps -1.
        int gneid = getClockSrcLogicNEID(oper, paramName, defaultValue);
        if (-1 == gneid && -1 != gportid) {
            // 网元未找到但端口有效时，主时钟网元ID置为无效值
            gneid = -200;
        }
        return gneid;
    }

    /**
     * 获取逻辑网元ID
     * 
     * @param oper
     *            命令串
     * @param paramName
     *            参数名
     * @param defaultValue
     *            默认值
     * @return 时钟的逻辑网元id
     */
    private static int getClockSrcLogicNEID(Operation oper, String paramName, int defaultValue) {
        int grandNeID = defaultValue;
        // The default is passed as a string too, so a missing part gives getPhyNEIDFromHex the
        // text of defaultValue.
        String grandPhyNEIDStr = TEPTPClockUtil.getStringPartValue(oper, paramName, String.valueOf(defaultValue));
        int phyNEID = TEPTPBuildClock.getPhyNEIDFromHex(grandPhyNEIDStr);
        // A -1 physical ID returns the caller's default without any NE lookup.
        if (-1 == phyNEID) {
            return grandNeID;
        }
        // The physical NE list is tried first; TEGetLogicNEIDService is the fallback when the NE
        // is not in it.
        TENE grandNE = TENEListMgr.getInstance().getPhyNE(phyNEID);
        if (null != grandNE) {
            grandNeID = grandNE.getNEID();
        } else {
            grandNeID = TEGetLogicNEIDService.getLogicNEID(phyNEID);
            // Still -1 after both lookups: the miss is logged and -1 is returned, which
            // getGrandNEID may then turn into -200.
            if (-1 == grandNeID) {
                TEPTPQueryClockInfo.e2eLogger.error("no found ne. grandPhyNEIDStr->" + grandPhyNEIDStr);
            }
        }
        return grandNeID;

    }
    
    /**
     * 获取物理网元网元ID
     * 
     * @param oper
     *            命令串
     * @param paramName
     *            参数名
     * @param defaultValue
     *            默认值
     * @return 时钟的物理网元id
     */
    protected static int getClockSrcPhyNEID(Operation oper, String paramName, int defaultValue) {
        // Same parsing as getClockSrcLogicNEID, but it stops at the physical ID without any NE
        // lookup.
        String grandPhyNEIDStr = TEPTPClockUtil.getStringPartValue(oper, paramName, String.valueOf(defaultValue));
        int phyNEID = TEPTPBuildClock.getPhyNEIDFromHex(grandPhyNEIDStr);
        return phyNEID;
    }

    /**
     * 设置真正的主时钟源
     * 
     * @param neID
     *            网元ID
     * @param clockDevice
     *            时钟设备
     * @param gneid
     *            网元id
     * @param gslotid
     *            槽位id
     * @param gportid
     *            主时钟端口
     * @param queryPortId
     *            查询端口
     */
    private static void setRealGrandClock(int neID, TEE2EClockDevice clockDevice, int gneid, int gslotid, int gportid,
            int queryPortId) {
        // Reads the current grandmaster before any change; indexes 0 to 2 are NE, slot and port,
        // and the stored array adds the query slot at index 3.
        int[] oldGrandMaster = clockDevice.getGrandMaster();
        int oldGneid = oldGrandMaster[0];
        int oldGslotid = oldGrandMaster[1];
        int oldGportid = oldGrandMaster[2];

        // An invalid new clock never replaces the stored one.
        if (TEPTPBuildClock.isInvalidClock(gneid, gslotid, gportid)) {
            return;
        }
        // 内部时钟只在原主时钟无效时才设置
        if (TEPTPBuildClock.isInnerClock(neID, gneid, gportid)) {
            // Because of this rule, with several clock-board rows a later inner clock never
            // replaces a valid earlier grandmaster, while an earlier inner clock is replaced by
            // any later valid clock that is not inner.
            if (TEPTPBuildClock.isInvalidClock(oldGneid, oldGslotid, oldGportid)) {
                clockDevice.setGrandMaster(new int[] { gneid, gslotid, gportid, queryPortId });
            }
            return;
        }
        // Any valid clock that is not inner overwrites the stored grandmaster, whatever it was.
        clockDevice.setGrandMaster(new int[] { gneid, gslotid, gportid, queryPortId });
    }

    /**
     * 根据查询内容设值
     * 
     * @param operationList
     *            命令串
     * @param clockDevice
     *            时钟设备
     */
    private static void setClockOnQueryPortClock(List<Operation> operationList, TEE2EClockDevice clockDevice) {
        // 对Map的Key构造
        Map<TESlotPortKey, TEE2EClockPort> clockPortMap = getClockPortListMap(clockDevice);
        // 对Map的Key构造
        Map<TESlotPortKey, TEE2EClockSource> portClockSourceMap = getClockSourceMap(clockDevice, 2);

        // Both maps are built once per reply batch, and each reply row is matched by its own
        // slotid and port; rows that match no port or source change nothing.
        String operName = null;
        for (Operation oper : operationList) {
            operName = oper.getName();
            if ("BDCMD_CFG_GET_PTPMODE".equals(operName)) {
                handleBDCMD_CFG_GET_PTPMODE(clockPortMap, oper);
            } 
            else if ("NSCMD_CFG_GET_PTPPORTREALSTATE".equals(operName)) {
                handleNSCMD_CFG_GET_PTPPORTREALSTATE(clockPortMap, oper);
            } 
            else if ("NSCMD_CFG_GET_PTPSRCLINKSTAT".equals(operName)) {
                handleNSCMD_CFG_GET_PTPSRCLINKSTAT(oper, clockPortMap, portClockSourceMap, clockDevice);
            }
        }
    }

    /**
     * 处理ptp端口状态信息 
     * @param clockDevice 时钟设备
     * @param clockPortMap 端口map
     * @param oper 命令
     */
    protected static void handleNSCMD_CFG_GET_PTPPORTSTATE(TEE2EClockDevice clockDevice,
            Map<TESlotPortKey, TEE2EClockPort> clockPortMap, Operation oper) {
        int slotID = TEPTPClockUtil.getIntPartValue(oper, "slotid", -1);
        int portID = TEPTPClockUtil.getIntPartValue(oper, "port", -1);
        // 只有静态BMC使能时才取端口状态
        if (1 == clockDevice.getStaticBMC()) {
            // The port status is written into the port's mode only with static BMC enabled (value
            // 1, as stored by the basic-info query).
            int portstatus = TEPTPClockUtil.getIntPartValue(oper, "portstatus", -1);
            TEE2EClockPort clockPort = clockPortMap.get(new TESlotPortKey(slotID, portID));
            if (null != clockPort) {
                clockPort.setMode(portstatus);
            }
        }
    }

    /**
     * 处理ptp端口实际状态
     * @param clockPortMap clockPortMap
     * @param oper 命令
     */
    private static void handleNSCMD_CFG_GET_PTPPORTREALSTATE(Map<TESlotPortKey, TEE2EClockPort> clockPortMap,
            Operation oper) {
        // Writes into the same mode field as handleNSCMD_CFG_GET_PTPPORTSTATE, but without the
        // static BMC condition.
        int slotID = TEPTPClockUtil.getIntPartValue(oper, "slotid", -1);
        int portID = TEPTPClockUtil.getIntPartValue(oper, "port", -1);
        int portstatus = TEPTPClockUtil.getIntPartValue(oper, "portrealstatus", -1);
        TEE2EClockPort clockPort = clockPortMap.get(new TESlotPortKey(slotID, portID));
        if (null != clockPort) {
            clockPort.setMode(portstatus);
        }
    }

    /**
     * 处理ptp端口工作模式信息 
     * @param clockPortMap clockPortMap
     * @param oper 命令
     */
    private static void handleBDCMD_CFG_GET_PTPMODE(Map<TESlotPortKey, TEE2EClockPort> clockPortMap, Operation oper) {
        // Port work mode goes into the port clock type, not into the mode field that the state
        // handlers use.
        int slotID = TEPTPClockUtil.getIntPartValue(oper, "slotid", -1);
        int portID = TEPTPClockUtil.getIntPartValue(oper, "port", -1);
        int portworkmode = TEPTPClockUtil.getIntPartValue(oper, "portworkmode", -1);
        TEE2EClockPort clockPort = clockPortMap.get(new TESlotPortKey(slotID, portID));
        if (null != clockPort) {
            clockPort.setPortClockType(portworkmode);
        }
    }

    /**
     * 处理ptp端口状态连接信息
     * @param oper 命令
     * @param clockPortMap clockPortMap
     * @param clockSourceMap clockSourceMap
     * @param clockDevice 时钟设备
     */
    private static void handleNSCMD_CFG_GET_PTPSRCLINKSTAT(Operation oper,
            Map<TESlotPortKey, TEE2EClockPort> clockPortMap, Map<TESlotPortKey, TEE2EClockSource> clockSourceMap,
            TEE2EClockDevice clockDevice) {
        // The port's link state is set even when no clock source matches the slot and port.
        int slotID = TEPTPClockUtil.getIntPartValue(oper, "slotid", -1);
        int portID = TEPTPClockUtil.getIntPartValue(oper, "port", -1);
        int linkstatus = TEPTPClockUtil.getIntPartValue(oper, "linkstatus", -1);
        String srcidhigh = TEPTPClockUtil.getStringPartValue(oper, "srcidhigh", "FFFFFFFF");
        String srcidlow = TEPTPClockUtil.getStringPartValue(oper, "srcidlow", "FFFFFFFF");
        // These defaults are the values that the upstream check below treats as absent.
        String interfaceid = TEPTPClockUtil.getStringPartValue(oper, "interfaceid", "FFFF");
        TESlotPortKey slotPortKey = new TESlotPortKey(slotID, portID);
        TEE2EClockPort clockPort = clockPortMap.get(slotPortKey);
        if (null != clockPort) {
            clockPort.setState(linkstatus);
        }

        TEE2EClockSource clockSource = clockSourceMap.get(slotPortKey);
        // Without a matching type-2 clock source there is nothing else to update.
        if (null == clockSource) {
            return;
        }

        interfaceid = interfaceid.trim();
        // portClock may be null; the calls below then throw inside their own try blocks, where the
        // exception is logged.
        TEE2EPortClockSourceInfo portClock = clockSource.getPoPortClockSource();
        
        // Always recomputed from this device's own source ID and the row's slot and port, before
        // any upstream data is set.
        resetCurrentPoClockSource(clockDevice, slotID, portID, portClock);

        // Upstream details are set only when the reply carries a low source ID other than FFFFFFFF
        // and a non-blank interface ID other than FFFF; srcidhigh is not checked.
        if (!"FFFFFFFF".equals(srcidlow)
                && !interfaceid.trim().isEmpty()
                && !"FFFF".equals(interfaceid)) {
            
            resetUpStreamOnNotRecogniseSrc(clockDevice, slotID, portID, srcidhigh, srcidlow, interfaceid, portClock);
        }
    }


    /**
     * Fills the port clock's own source ID and ingress interface ID. Any exception, such as a
     * source ID shorter than 16 characters or an NE missing from TEConfigurationDataMgr, is logged
     * and leaves the later field unset.
     */
    private static void resetCurrentPoClockSource(TEE2EClockDevice clockDevice, int slotID, int portID, 
            TEE2EPortClockSourceInfo portClock){
        try {
            // Reads the source ID that queryClockDeviceBasicInfo stores, so that query needs to
            // have run on the same device for the value to be current.
            portClock.setPoClockSource(
                    rebuildClockSourceID(
                            clockDevice.getNeID(), 
                            slotID, 
                            portID, 
                            clockDevice.getNeClockSrcID()));
            
            portClock.setPoInPortId(buildNEinterfaceID(clockDevice.getNeID(), slotID, portID));
        }
        catch (Exception e) {
            TEPTPQueryClockInfo.e2eLogger.error("set current port clock source fail!", e);
        }
    }
    
    /**
     * Marks the port clock source as type 2 and records the upstream source ID, port ID and an
     * empty name from the reply. The steps run in one try block, so a failure part-way (a non-hex
     * input, a srcidlow above 7FFFFFFF, or no physical NE for srcidlow) leaves the fields set
     * before it in place and the later ones untouched.
     */
    private static void resetUpStreamOnNotRecogniseSrc(TEE2EClockDevice clockDevice, int slotID, int portID, 
            String srcidhigh, String srcidlow, String interfaceid, TEE2EPortClockSourceInfo portClockSourceInfo){
        try{
            portClockSourceInfo.setType(2);
            
            // Stored in lower case, like the IDs that rebuildClockSourceID produces.
            portClockSourceInfo.setPoUpstreamClockSource((srcidhigh.toLowerCase() + srcidlow.toLowerCase()));
         
            // interfaceid is hex; for example 0123 parses to 291.
            int orignInterfaceId = Integer.parseInt(interfaceid, 16);
            int returnedValue = -1;
            
            int currentNeId = clockDevice.getNeID();
            TENE currentNe = TEConfigurationDataMgr.getInstance().getNE(currentNeId);
            
            // The low half of the source ID is read as the upstream physical NE ID.
            int upStreamNeId = Integer.parseInt(srcidlow, 16);
            TENE upStreamNE = TENEListMgr.getInstance().getPhyNE(upStreamNeId);
            // Throws when no physical NE is listed for that ID, and the catch below logs it.
            int upStreamNeType = upStreamNE.getNEType();

            // The nibble split applies unless this NE is OSN_580 or the upstream NE is OSN_550.
            if (currentNe.getNEType() != OSN_580 && upStreamNeType != OSN_550 ) {
                // 槽位取接口ID去掉低四位后左移四位，端口取接口ID的低四位
                int currentSlotValue = (orignInterfaceId & 0xFFF0);   
                // Example: interface ID 0123 gives a slot part of 0x120 and port 3, so the result
                // is (0x120 << 4) + 3 = 0x1203 (4611); bits above 0xFFFF are dropped by the mask.
                int currentPortValue = (orignInterfaceId & 0x000F);
                returnedValue = (currentSlotValue << 4) + currentPortValue;
            }else {
                // 槽位取接口ID的高位部分，端口取接口ID的低八位
                int currentSlotValue = orignInterfaceId >> 8;   
                // For non-negative values the result equals the parsed interface ID: 0123 gives
                // slot 0x01 and port 0x23, and (1 << 8) + 0x23 = 0x123.
                int currentPortValue = (orignInterfaceId & 0x00FF);
                returnedValue = (currentSlotValue << 8) + currentPortValue;
            }
            portClockSourceInfo.setPoUpstreamPortId(returnedValue);
            
            // Trace of the computed upstream port ID together with the NE, slot and port it was
            // derived for.
            TEPTPQueryClockInfo.e2eLogger.error("resetUpStreamOnNotRecogniseSrc current neID:" + 
                    clockDevice.getNeID() + ", current slotID:" + slotID + ", currentPortID:" + portID +
                    ", resetUpStreamOnNotRecogniseSrc result:" + returnedValue);
            
            // The upstream name is set to empty; only IDs come from this reply.
            portClockSourceInfo.setPoUpstreamName("");
        }catch(Exception e){
            TEPTPQueryClockInfo.e2eLogger.error("get second port clock src fail!", e);
        }
    }
    
    /**
     * Returns the NE's clock source ID in lower case, and changes the last byte of its high half
     * only for ports that map to Qx port 16 or above on NEs other than OSN_580. clockSourceID must
     * hold at least 16 characters when that branch runs.
     */
    private static String rebuildClockSourceID(int neID, int slotID, int portID, String clockSourceID) {
        
        int neType = TEConfigurationDataMgr.getInstance().getNE(neID).getNEType();
        
        // For OSN_580 NEs the source ID is only lower-cased.
        if (neType == OSN_580) {
            return clockSourceID.toLowerCase();
        }
        
        // Board type and port give the Qx port number; only this mapped number decides the branch,
        // while productID below is computed from the raw portID.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int qxPort = TEPTPNgwdmPortMapping.getInstance().getMappingQxPort(boardType, portID);

        if (qxPort >= 16) {
            // Example: portID 20 gives 20 / 16 = 1, shifted to 4 and masked with 0xc to 4, and OR
            // 0x23 gives 0x27; from portID 64 upward the values wrap, because only bits 2 and 3
            // survive the mask.
            int productID = ((portID / 16) << 2) & 0xc;

            productID = productID | 0x23;

            // The 16-character ID is split into two 8-character halves, and only the high half
            // changes.
            String srcidhigh = clockSourceID.substring(0, 8);
            String srcidlow = clockSourceID.substring(8, 16);

            // Parsed as a long so that eight hex digits above 7FFFFFFF do not overflow, then cast
            // to int; & binds before |, so the low byte is cleared and then replaced by productID.
            // Example: 0012ab00 becomes 0012ab27 for portID 20.
            srcidhigh = Integer.toHexString((int) Long.parseLong(srcidhigh, 16) & (~0XFF) | productID);
            // toHexString drops leading zeros (0012ab27 prints as 12ab27), so the string is passed
            // to createComplteHexStr with width 8 before the low half is joined.
            srcidhigh = TEStringUtils.createComplteHexStr(srcidhigh, 8);

            return (srcidhigh + srcidlow).toLowerCase();
        }
        return clockSourceID.toLowerCase();
    }

    /**
     * Packs the shelf at bit 15, the slot at bit 8 and the mapped Qx port in the bits below.
     * Example: shelf 1, slot 3 and Qx port 2 give 32768 + 768 + 2 = 33538 (0x8302).
     */
    private static int buildNEinterfaceID(int neID, int slotID, int portID) {
        // slotID is the combined NM slot ID; shelf and in-shelf slot are split back out of it,
        // while the board-type lookup below uses the combined value.
        int shelfID = TEPTPClockUtil.getShelfIDFromAbstractSlotID(slotID);
        int aSlotID = TEPTPClockUtil.getSlotIDFromAbstractSlotID(slotID);
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int qxPort = TEPTPNgwdmPortMapping.getInstance().getMappingQxPort(boardType, portID);
        
        int interfaceid = (shelfID << TEPTPQueryClockInfo.INTERFACEID_SHELF_OFFSET)
                + (aSlotID << TEPTPQueryClockInfo.INTERFACEID_SLOT_OFFSET) + qxPort;
        
        TEPTPQueryClockInfo.e2eLogger.error("buildNEinterfaceID current neID:" + neID + ", current slotID:" + slotID +
                ", currentPortID:" + portID + ", build result:" + interfaceid);
        return interfaceid;
    }
    
    /**
     * 获取外部时钟源
     * @param operationList 命令串
     * @param clockDevice 时钟设备
     */
    private static void setClockOnQueryOuterClockSource(List<Operation> operationList, TEE2EClockDevice clockDevice) {

        // 对Map的Key构造
        Map<TESlotPortKey, TEE2EClockSource> outerClockSourceMap = getClockSourceMap(clockDevice, 3);

        // Only time-attribute replies are used; each is matched to a type-3 source by its slotid
        // and port.
        for (Operation oper : operationList) {
            if ("NSCMD_CFG_GET_PTPTIMEATTR".equals(oper.getName())) {
                handleNSCMD_CFG_GET_PTPTIMEATTRForOuter(outerClockSourceMap, oper);
            }
        }

    }

    /**
     * 处理Outer类型时钟数据
     * @param outerClockSourceMap 外部时钟源map
     * @param oper 命令
     */
    private static void handleNSCMD_CFG_GET_PTPTIMEATTRForOuter(Map<TESlotPortKey, TEE2EClockSource> outerClockSourceMap,
            Operation oper) {
        // Values are collected in a TEE2EBMCData and then copied field by field; clockoffset is
        // read but not copied to the clock source.
        int slotID = TEPTPClockUtil.getIntPartValue(oper, "slotid", -1);
        int portID = TEPTPClockUtil.getIntPartValue(oper, "port", -1);
        TEE2EBMCData bmcData = new TEE2EBMCData();
        bmcData.setTimelevel(TEPTPClockUtil.getIntPartValue(oper, "timelevel", -1));
        bmcData.setTimeprecision(TEPTPClockUtil.getIntPartValue(oper, "timeprecision", -1));
        bmcData.setClocktype(TEPTPClockUtil.getIntPartValue(oper, "clocktype", -1));
        bmcData.setClockpri1(TEPTPClockUtil.getIntPartValue(oper, "clockpri1", -1));
        bmcData.setClockpri2(TEPTPClockUtil.getIntPartValue(oper, "clockpri2", -1));
        bmcData.setClockoffset(TEPTPClockUtil.getIntPartValue(oper, "clockoffset", -1));
        TEE2EClockSource clockSource = outerClockSourceMap.get(new TESlotPortKey(slotID, portID));
        if (null != clockSource) {
            // timeprecision becomes the accuracy, timelevel the clock class and clocktype the time
            // source; a reply with no matching source is dropped.
            clockSource.setClockAccuracy(bmcData.getTimeprecision());
            clockSource.setClockClass(bmcData.getTimelevel());
            clockSource.setClockPriority1(bmcData.getClockpri1());
            clockSource.setClockPriority2(bmcData.getClockpri2());
            clockSource.setClockTimeSource(bmcData.getClocktype());
        }
    }

    /**
     * 获取clock map
     * @param clockDevice 时钟设备
     * @param clockType 时钟类型
     * @return 时钟源map
     */
    private static Map<TESlotPortKey, TEE2EClockSource> getClockSourceMap(TEE2EClockDevice clockDevice, int clockType) {
        // Keys are the slot and port decoded from each source's numeric clock ID, the same
        // decoding buildQueryOuterClockSourceInfoInput uses, so reply rows map back to the source
        // that was queried. If two keys are equal, the later source replaces the earlier one.
        TESlotPortKey key = null;
        Map<TESlotPortKey, TEE2EClockSource> clockSourceMap = new HashMap<TESlotPortKey, TEE2EClockSource>();
        List<TEE2EClockSource> clockSourceList = TEPTPBuildClock.getClockSource(clockDevice, clockType);
        for (TEE2EClockSource clockSource : clockSourceList) {
            // As in the input builder, non-numeric clock IDs are skipped here.
            if (!TEStringUtils.isNumber(clockSource.getClockID())) {
                continue;
            }
            long clockID = Long.parseLong(clockSource.getClockID());
            int slotID = TEPTPMOConverter.getSlotIDFromClockID(clockID);
            int portID = TEPTPMOConverter.getPortIDFromClockID(clockID);
            key = new TESlotPortKey();
            key.setSlotID(slotID);
            key.setPortID(portID);
            clockSourceMap.put(key, clockSource);
        }

        return clockSourceMap;
    }


    /**
     * 获取端口列表
     * @param clockDevice 时钟设备
     * @return 端口map
     */
    private static Map<TESlotPortKey, TEE2EClockPort> getClockPortListMap(TEE2EClockDevice clockDevice) {
        // Uses the same FDN conversion as buildQueryPortClockSourceInfoInput, but also keeps ports
        // that resolve to slot -1 and port -1. It is reached only after that builder found a
        // non-empty port list, so on this path the list is not null.
        TESlotPortKey key = null;
        Map<TESlotPortKey, TEE2EClockPort> clockPortMap = new HashMap<TESlotPortKey, TEE2EClockPort>();
        List<TEE2EClockPort> clockPortList = clockDevice.getClockPortList();
        for (TEE2EClockPort clockPort : clockPortList) {
            TEE2EUniResID portIndex = clockPort.getPortIndex();
            String fdn = portIndex.getStrFDN();
            int slotID = TEBoardUtil.neToSlotIDNM(FDNUtil.getFrameID(fdn), FDNUtil.getSlotID(fdn));
            int portID = TEConfigurationDataMgr.getPortRelativeID(FDNUtil.getPortID(fdn));
            key = new TESlotPortKey();
            key.setSlotID(slotID);
            key.setPortID(portID);
            clockPortMap.put(key, clockPort);
        }

        return clockPortMap;
    }

    /**
     * 创建参数
     * 
     * @param paramName
     *            参数名称
     * @return 功能参数
     */
    private static Param createFuncParam(String paramName) {
        // Creates a Param that carries only a name.
        Param param = new Param();
        param.setName(paramName);
        return param;
    }

    /**
     * 添加命令与功能号的对应关系
     * 
     * @param newQxList
     *            命令与功能号对应关系集合
     * @param qxCmdNameStr
     *            命令
     * @param serialNo
     *            功能号
     */
    private static void addQxMapping(List<QxMapping> newQxList, String qxCmdNameStr, int serialNo) {
        // serialNo sets the command's position in the SubFunc; the parent is set to 0 and then
        // cleared with deleteParent before the mapping is added.
        QxMapping qxMapping = new QxMapping();
        qxMapping.setContent(qxCmdNameStr);
        qxMapping.setParent(0);
        qxMapping.setSerialno(serialNo);
        qxMapping.deleteParent();
        newQxList.add(qxMapping);
    }
}
