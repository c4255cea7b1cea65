/*
 * Talks to a network element over Qx commands to read RTU records and free time slots, set RTU
 * states and the NMS ID, replace the NMS ID and clear RTUs, then turns the replies into Result
 * objects. Each request gets an Operation from TECreateObjectFactory by command name, fills its
 * input parts and sends it through TECommuNEMgr with CMD_TIMEOUT. Batch requests clone one
 * Operation per item so that each keeps its own inputs and outputs, and the per-item fault codes
 * are then keyed by input values. Reading RTUs merges the device list with database records and
 * then queries the board state of each merged record in a second batch.
 */
package com.huawei.nglct.nemgr.otn.service.rtu;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.rtu.model.TERTU;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.fasn.asn_rtu.AsnRTULicenseInfo;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static helpers and constants, so calls share no state apart from what they pass to
 * the NE communication layer.
 */
public class TERTUQxCommuImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(TERTUQxCommuImpl.class);

    /**
     * 获取申请过程超时
     */
    private static final int CMD_TIMEOUT = 10;

    /**
     * 获取单板上rtu信息
     */
    private static final String NSCMD_CFG_GET_RTUINFO = "NSCMD_CFG_GET_RTUINFO";

    /**
     * 获取E2E网络上空闲时隙
     */
    private static final String NSCMD_CFG_GET_FREE_TS = "NSCMD_CFG_GET_FREE_TS";

    /**
     * 批量设置rtu的启用禁用状态
     */
    private static final String NSCMD_CFG_SET_RTUSTATE = "NSCMD_CFG_SET_RTUSTATE";

    /**
     * 设置NMSid
     */
    private static final String NSCMD_CFG_SET_NETID = "NSCMD_CFG_SET_NETID";

    /**
     * 按单板清除rtu
     */
    private static final String NSCMD_CFG_CLEAR_RTU = "NSCMD_CFG_CLEAR_RTU";

    /**
     * 获取单板和Rtu的同步信息
     */
    private static final String NSCMD_CFG_GET_RTU_BDSTAT = "NSCMD_CFG_GET_RTU_BDSTAT";

    /**
     * 本地invalid错误码
     */
    private static final int LOCAL_ERRORCODE_INVALID_VAL = -1;

    /**
     * 通过oldNMSId换新NMSId
     */
    private static final String NSCMD_CFG_REPLACE_NETID = "NSCMD_CFG_REPLACE_NETID";

    /**
     * 获取E2E网络上空闲时隙
     *
     * @param neID neID
     * @param slotID slotID
     * @param portID portID
     * @param pathID pathID
     * @param rtuSortType rtuSortType
     * @param tsUnit tsUnit
     * @param rtuType rtuType
     * @return 成功返回结果列表,失败返回空列表
     */
    protected static List<Result<Map<String, Integer>>> getRTULeftNumForE2E(int neID, int slotID, int portID, int pathID, int rtuSortType, int tsUnit, int rtuType) {
        // Only a zero transport code leads to parsing. An empty list can therefore mean that the
        // command was not delivered, while a delivered command yields one entry per output.
        Result<Operation> cmdRtn = getfreeTimeSlotMsg(neID, slotID, portID, pathID, rtuSortType, tsUnit, rtuType);
        if (cmdRtn.getErrcode() == 0) {
            return parseLeftNumForSpecType(cmdRtn.getResultObj(), rtuType);
        } else {
            LOGGER.error("send qx to Ne failed.errcode={}", cmdRtn.getErrcode());
            return new ArrayList<>();
        }
    }

    /**
     * 从网元查询单个网元上的所有rtu
     *
     * @param neID neID
     * @return RTU列表
     */
    protected static Result<List<TERTU>> getRTUInfoFromNE(int neID) {
        // Slot 0 is written into the first input part. The parsed records then go to
        // getBDRTUStateAndAssemble, which may swap them for database data.
        Result<Operation> cmdRtn = getRTULicenseInfoMsg(neID, 0);
        if (cmdRtn.isValid()) {
            Result<List<TERTU>> ret = parseRTUInfo(neID, cmdRtn.getResultObj());
            return getBDRTUStateAndAssemble(neID, ret);
        } else {
            // On failure only the error code is carried and no list is set.
            return new Result<>(cmdRtn.getErrcode());
        }

    }

    /**
     * 通过oldNMSId换新NMSId
     *
     * @param neID neID
     * @param oldNetId 旧NMSid
     * @param newNetId 新NMSid
     * @return 错误码
     */
    protected static int replaceNetId(int neID, String oldNetId, String newNetId) {
        // If the factory has no definition of this command for the NE, a fixed error code is
        // returned and nothing is sent.
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_REPLACE_NETID);
        if (oper == null) {
            return 1090613252;
        }
        oper.getInput().setPartValue("oldNetId", oldNetId);
        oper.getInput().setPartValue("newNetId", newNetId);

        return sendSingleCmdReplaceNetId(neID, oper);
    }

    /**
     * 同步替换nmsid
     *
     * @param neID neID
     * @param oper oper
     * @return 错误码
     */
    private static int sendSingleCmdReplaceNetId(int neID, Operation oper) {
        ArrayList<Operation> opers = new ArrayList<>(1);
        opers.add(oper);
        // A nonzero transport code is returned as it is. On zero, the device's own result is the
        // first fault code of the first output, parsed as an int, so a non-numeric code would
        // throw NumberFormatException.
        int cmdRtnCode = TECommuNEMgr.getInstance().sendCommand(neID, opers, CMD_TIMEOUT, null).retCode;
        if (cmdRtnCode == 0) {
            return Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
        }

        return cmdRtnCode;
    }

    /**
     * 从网管获取单板上rtu信息，与oss的进行对比，差异数据查询单板信息获取rtu整体状态
     *
     * @param neID neID
     * @param ret RTU列表
     * @return RTU列表
     */
    public static Result<List<TERTU>> getBDRTUStateAndAssemble(int neID, Result<List<TERTU>> ret) {
        // 从网元获取失败时改从DB中获取
        if (ret.isFailed() || ret.getResultObj() == null || ret.getResultObj().isEmpty()) {
            // When the device read failed or returned nothing, the records stored in the database
            // for this NE's physical ID are used instead. If the NE is unknown, the original
            // failed result is returned.
            LOGGER.error("get rtu info from ne failed.errcode={}", ret.getErrcode());
            List<Integer> phyIDList = new ArrayList<>();
            TETransNE ne = TEOtnServiceCenter.getTENEListIF().getNE(neID);
            if (ne == null) {
                LOGGER.error("Ne not found.logicID={}", neID);
                return ret;
            }
            phyIDList.add(ne.getPhyId());
            if (!phyIDList.isEmpty()) {
                ret = TERTUServiceImpl.getRTUInfoByPhyIDFromDB(phyIDList);
            }
        }

        // Covers a failed database fallback as well as a failed device read.
        if (!ret.isValid()) {
            LOGGER.error("get rtu info from nm failed.errcode={}", ret.getErrcode());
            return ret;
        }

        // Looks up the NE again, because the fallback branch above may have been skipped.
        List<Integer> phyIDList = new ArrayList<>();
        TETransNE ne = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (ne == null) {
            LOGGER.error("Ne not found.logicID={}", neID);
            return ret;
        }
        phyIDList.add(ne.getPhyId());
        if (phyIDList.isEmpty()) {
            LOGGER.error("phyIDList is empty.neID={}", neID);
            return ret;
        }
        // The database records and the current list go through comparedAndUpdateResult. Whatever
        // list it returns becomes the set of records whose board state is queried.
        Result<List<TERTU>> nmsRet = TERTUServiceImpl.getRTUInfoByPhyIDFromDB(phyIDList);
        List<TERTU> toAddList = TERTUServiceImpl.comparedAndUpdateResult(nmsRet.getResultObj(), ret.getResultObj());
        if (toAddList == null || toAddList.isEmpty()) {
            LOGGER.error("toAddList is invalid.");
            // With nothing to add, the caller gets the list as read, and no board states are
            // queried.
            return ret;
        }
        // The compared list replaces the result before the state query. A later failure therefore
        // still returns this list, just without bdRTUState values.
        ret.setResultObj(toAddList);
        // 从网元获取rtu状态，并组装到toAddList中
        ArrayList<Operation> getBDRTUStateOperList = new ArrayList<>(ret.getResultObj().size());
        for (TERTU rtuInfo : ret.getResultObj()) {
            // Each record gets its own operation keyed by slot, board SN and rtuType.
            // assembleAllRTUStateMessage later uses these three values to match the replies back
            // to the records.
            Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_GET_RTU_BDSTAT);
            oper.getInput().setPartValue("slotID", String.valueOf(rtuInfo.getSlotID()));
            oper.getInput().setPartValue("slotSN", rtuInfo.getBoardSN());
            oper.getInput().setPartValue("rtuType", String.valueOf(rtuInfo.getRtuType()));
            getBDRTUStateOperList.add((Operation) oper.clone());
        }

        if (getBDRTUStateOperList.isEmpty()) {
            LOGGER.error("assemble operation list failed.");
            return ret;
        }

        TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
        // All state queries go in one batch with 80 as the batch argument. Any nonzero return
        // leaves every record without a board state.
        int retCode = batcher.sendMessageBatch(neID, getBDRTUStateOperList, 80);
        if (0 != retCode) {
            LOGGER.error("send batch Qx to ne for bdRTUState failed.errorcode = {}", retCode);
            return ret;
        }
        ret.setResultObj(assembleAllRTUStateMessage(ret.getResultObj(), getBDRTUStateOperList));
        return ret;
    }

    /**
     * 获取rtu状态，组装到RTU列表中
     *
     * @param rtuInfoList rtuInfoList
     * @param operList operList
     * @return RTU列表
     */
    private static List<TERTU> assembleAllRTUStateMessage(List<TERTU> rtuInfoList, List<Operation> operList) {
        // Failing fault codes and non-numeric state values are gathered into two messages, which
        // are logged once at the end instead of once per operation.
        StringBuffer loggerErrCode = new StringBuffer("qx operation failed.errcode");
        StringBuffer loggerString = new StringBuffer("get bdRTUState failed. part.getValue() =");

        for (int i = 0; i < rtuInfoList.size(); i++) {
            TERTU rtuInfo = rtuInfoList.get(i);
            // Every record is compared with every operation, so the cost is records times
            // operations. A failing operation's code is also appended once per record: with three
            // records and one failing operation, that code shows up three times.
            for (int j = 0; j < operList.size(); j++) {
                Operation oper = operList.get(j);
                if (!"0".equals((oper.getOutput(0)).getFault(0).getCode())) {
                    loggerErrCode.append((oper.getOutput(0)).getFault(0).getCode() + ";");
                    continue;
                }
                Part part = null;
                Output resultOutput = oper.getOutput(0);
                Part[] partArr = resultOutput.getPart();
                part = Definitions.getParam(partArr, "slotID");
                String slotID = part.getValue();
                part = Definitions.getParam(partArr, "slotSN");
                // The reply SN is trimmed before comparing, because the record SN was trimmed by
                // parseRTUInfo.
                String boardSN = part.getValue().trim();
                part = Definitions.getParam(partArr, "rtuType");
                String rtuType = part.getValue();

                // All three keys are compared as strings. A record with no matching reply keeps
                // whatever bdRTUState it already had.
                if ((String.valueOf(rtuInfo.getSlotID()).equals(slotID)) && (rtuInfo.getBoardSN().equals(boardSN)) && (String.valueOf(rtuInfo.getRtuType()).equals(rtuType))) {
                    part = Definitions.getParam(partArr, "bdRTUState");
                    // A non-numeric state becomes -1, which is stored in the record and also added
                    // to the log message.
                    int bdRTUState = TEStringUtils.isNumeric(part.getValue()) ? Integer.parseInt(part.getValue()) : LOCAL_ERRORCODE_INVALID_VAL;
                    if (bdRTUState == LOCAL_ERRORCODE_INVALID_VAL) {
                        loggerString.append((part.getValue()) + ";");
                    }
                    rtuInfo.setBdRTUState(bdRTUState);
                }
            }
        }
        // Both messages are logged at error level on every call, even when nothing was appended.
        LOGGER.error(loggerErrCode.toString());
        LOGGER.error(loggerString.toString());
        return rtuInfoList;
    }

    /**
     * 设置某一个单板上的rtu状态
     *
     * @param neID 逻辑网元ID
     * @param slotID 板槽位ID
     * @param rtyTypeMap key:rtuType, value:rtuState
     * @return 结果-错误码集合
     */
    protected static Result<Map<Integer, Integer>> setRtuStates(int neID, int slotID, Map<Integer, Integer> rtyTypeMap) {
        // Input part 0 is the slot, part 1 the rtuType and part 2 the state. The slot is set on
        // the template before cloning, so every clone inherits it.
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_SET_RTUSTATE);
        if (oper == null) {
            return new Result<>(1090613252);
        }
        oper.getInput().getPart(0).setValue(String.valueOf(slotID));
        ArrayList<Operation> opers = new ArrayList<>();
        // One cloned operation per map entry. For example, {7:1, 8:0} sends two operations that
        // set rtuType 7 to state 1 and rtuType 8 to state 0.
        for (Map.Entry<Integer, Integer> ety : rtyTypeMap.entrySet()) {
            Operation operCloned = (Operation) oper.clone();
            operCloned.getInput().getPart(1).setValue(String.valueOf(ety.getKey()));
            operCloned.getInput().getPart(2).setValue(String.valueOf(ety.getValue()));
            opers.add(operCloned);
        }
        // Key index 1 makes the returned map rtuType to device fault code. In the example above
        // that gives {7:code, 8:code}.
        return sendBatchSetCmdForOneNumKey(neID, 1, opers);
    }

    /**
     * 支持rtu跨网管管理，所以将设备注册到网管时需要下发nmsID到网元设置
     *
     * @param neID 逻辑网元ID
     * @param nmsID 网管ID
     * @return 操作结果
     */
    protected static int setNmsIDToNe(int neID, String nmsID) {
        // Returns a fixed error code without sending when the command is not defined for this NE.
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_SET_NETID);
        if (oper == null) {
            return 1090613252;
        }
        // The NMS ID goes unchanged into input part 0.
        oper.getInput().getPart(0).setValue(nmsID);

        return sendSingleSetCmd(neID, oper);
    }

    /**
     * 清除许可证
     *
     * @param neID 逻辑网元ID
     * @param rtuInfos rtuInfos
     * @return 操作结果
     */
    protected static Result<Map<String, Integer>> clearAllRTUBySlot(int neID, List<AsnRTULicenseInfo> rtuInfos) {
        // Without a command definition, an error is logged and a fixed error code is returned.
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_CLEAR_RTU);
        if (oper == null) {
            LOGGER.error("get Qx operation failed. Qx={}", NSCMD_CFG_CLEAR_RTU);
            return new Result<>(1090613252);
        }
        ArrayList<Operation> opers = new ArrayList<>(rtuInfos.size());
        // One clone per license entry, each filled by part name with slot, port and rtuType.
        for (AsnRTULicenseInfo rtuInfo : rtuInfos) {
            Operation clonedOp = (Operation) oper.clone();
            clonedOp.getInput().getPart("slotID").setValue(String.valueOf(rtuInfo.slotID));
            clonedOp.getInput().getPart("portID").setValue(String.valueOf(rtuInfo.portID));
            clonedOp.getInput().getPart("rtuType").setValue(String.valueOf(rtuInfo.rtuType));
            opers.add(clonedOp);
        }
        // The order of these names fixes the key format of the result map. For example, slot 3,
        // port 1 and rtuType 7 give the key "3-1-7".
        String[] compositeKeys = {"slotID", "portID", "rtuType"};
        return sendBatchSetCmdForClearRTU(neID, compositeKeys, opers);
    }

    /**
     * A single-operation send. A nonzero transport code is returned as it is; otherwise the
     * device's first fault code is returned as an int.
     */
    private static int sendSingleSetCmd(int neID, Operation oper) {
        ArrayList<Operation> opers = new ArrayList<>(1);
        opers.add(oper);
        int cmdRtnCode = TECommuNEMgr.getInstance().sendCommand(neID, opers, CMD_TIMEOUT, null).retCode;
        if (cmdRtnCode == 0) {
            return Integer.parseInt((oper.getOutput(0)).getFault(0).getCode());
        }

        return cmdRtnCode;
    }

    /**
     * 批量下发命令中只有一个作为索引
     *
     * @param neID neID
     * @param keyInputParamIndex keyInputParamIndex
     * @param opers opers
     * @return 结果-错误码集合
     */
    private static Result<Map<Integer, Integer>> sendBatchSetCmdForOneNumKey(int neID, int keyInputParamIndex, ArrayList<Operation> opers) {
        // The transport code is set on the result before it is checked, so a failed send returns
        // that code with no map.
        Result<Map<Integer, Integer>> rtn = new Result<>();
        int cmdRtnCode = TECommuNEMgr.getInstance().sendCommand(neID, opers, CMD_TIMEOUT, null).retCode;
        rtn.setErrcode(cmdRtnCode);
        if (cmdRtnCode != 0) {
            return rtn;
        }
        Map<Integer, Integer> rtMap = new HashMap<>(opers.size());
        for (Operation oper : opers) {
            // The key is the int value of the chosen input part. If two operations share a key
            // value, the later one overwrites the earlier one.
            rtMap.put(Integer.parseInt(oper.getInput().getPart(keyInputParamIndex).getValue()), Integer.parseInt(oper.getOutput(0).getFault(0).getCode()));
        }
        rtn.setResultObj(rtMap);
        return rtn;
    }

    /**
     * Same flow as sendBatchSetCmdForOneNumKey, but the key joins several named input values.
     */
    private static Result<Map<String, Integer>> sendBatchSetCmdForClearRTU(int neID, String[] compositeKeyIndex, ArrayList<Operation> opers) {
        Result<Map<String, Integer>> rtn = new Result<>();
        int cmdRtnCode = TECommuNEMgr.getInstance().sendCommand(neID, opers, CMD_TIMEOUT, null).retCode;
        rtn.setErrcode(cmdRtnCode);
        if (cmdRtnCode != 0) {
            return rtn;
        }
        Map<String, Integer> rtMap = new HashMap<>(opers.size());
        for (Operation oper : opers) {
            String keyIndex = "";
            for (String key : compositeKeyIndex) {
                // Builds "-a-b-c" and strips the leading dash below. This needs at least one key,
                // because substring(1) on an empty string throws.
                keyIndex = keyIndex + "-" + oper.getInput().getPart(key).getValue();
            }
            // Matching slot-port-type triples collapse into one map entry, and the last fault code
            // wins.
            rtMap.put(keyIndex.substring(1), Integer.parseInt(oper.getOutput(0).getFault(0).getCode()));
        }
        rtn.setResultObj(rtMap);
        return rtn;
    }

    /**
     * 查询rtu信息返回结果转换为TERTU列表
     *
     * @param neID neID
     * @param oper oper
     * @return 结果-rtu列表
     */
    private static Result<List<TERTU>> parseRTUInfo(int neID, Operation oper) {
        // Starts as success with an empty list, so a reply with no outputs gives success with no
        // records.
        Result<List<TERTU>> ret = new Result<>(0);
        ret.setResultObj(new ArrayList<>());
        TETransNE ne = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (ne == null) {
            LOGGER.info("ne is null. neID:{}", neID);
            // An unknown NE sets a fixed error code, and the list stays empty.
            ret.setErrcode(1090646291);
            return ret;
        }
        int phyID = ne.getPhyId();

        // Each output is one RTU. Parsing stops at the first nonzero fault code and keeps the
        // records built so far, so the result can hold both an error code and a partial list.
        for (Output out : oper.getOutput()) {
            int qxRtnCode = Integer.parseInt(out.getFault(0).getCode());
            if (qxRtnCode != 0) {
                ret.setErrcode(qxRtnCode);
                break;
            }
            TERTU rtu = new TERTU();
            rtu.setLogicID(neID);
            rtu.setPhyID(phyID);
            rtu.setSlotID(Integer.parseInt(out.getPartValue("slotID")));
            // The SN and nmsID are trimmed. All other fields are parsed as ints, and a non-numeric
            // value throws.
            rtu.setBoardSN(out.getPartValue("slotSN").trim());
            rtu.setPortID(Integer.parseInt(out.getPartValue("portID")));
            rtu.setRtuType(Integer.parseInt(out.getPartValue("rtuType")));
            rtu.setConsumeNum(Integer.parseInt(out.getPartValue("consumedNum")));
            rtu.setUnconsumeNum(Integer.parseInt(out.getPartValue("unconsumedNum")));
            rtu.setLeftNum(Integer.parseInt(out.getPartValue("leftNum")));
            rtu.setRtuGroup(Integer.parseInt(out.getPartValue("rtuGroup")));
            rtu.setNmsID(out.getPartValue("nmsID").trim());
            ret.getResultObj().add(rtu);
        }
        return ret;
    }

    /**
     * NSCMD_CFG_GET_FREE_TS
     *
     * @param neID neID
     * @param slotID slotID
     * @param portID portID
     * @param pathID pathID
     * @param rtuSortType rtuSortType
     * @param tsUnit tsUnit
     * @param rtuType rtuType
     * @return operation-错误码
     */
    private static Result<Operation> getfreeTimeSlotMsg(int neID, int slotID, int portID, int pathID, int rtuSortType, int tsUnit, int rtuType) {
        // Starts with code 0. The operation is returned even after a failed send, and the error
        // code tells the caller whether its outputs can be read.
        Result<Operation> ret = new Result<>(0);
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_GET_FREE_TS);
        if (oper == null) {
            ret.setErrcode(1090613252);
            return ret;
        }
        oper.getInput().getPart("slotID").setValue(String.valueOf(slotID));
        // The port sent to the device is the port number derived by TEPortUtil.getPortNo, not the
        // raw portID argument.
        oper.getInput().getPart("portID").setValue(String.valueOf(TEPortUtil.getPortNo(portID)));
        oper.getInput().getPart("tsUnit").setValue(String.valueOf(tsUnit));
        oper.getInput().getPart("rtuSortType").setValue(String.valueOf(rtuSortType));
        oper.getInput().getPart("rtuType").setValue(String.valueOf(rtuType));
        ArrayList<Operation> opers = new ArrayList<>(1);
        opers.add(oper);
        // The transport code becomes the result code, and the per-output fault codes are read
        // later by parseLeftNumForSpecType.
        int cmdRtnCode = TECommuNEMgr.getInstance().sendCommand(neID, opers, CMD_TIMEOUT, null).retCode;
        ret.setErrcode(cmdRtnCode);
        ret.setResultObj(oper);
        return ret;
    }

    /**
     * 从网元获取获取单个网元上的所有rtu信息
     *
     * @param neID neID
     * @param slotID 槽位
     * @return operation结果-错误码
     */
    private static Result<Operation> getRTULicenseInfoMsg(int neID, int slotID) {
        // Returns the operation whatever the transport outcome, so getRTUInfoFromNE checks the
        // result before reading any outputs.
        Result<Operation> ret = new Result<>(0);
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_CFG_GET_RTUINFO);
        if (oper == null) {
            ret.setErrcode(1090613252);
            return ret;
        }
        // The slot is written into input part 0 as a string.
        oper.getInput().getPart(0).setValue(String.valueOf(slotID));
        ArrayList<Operation> opers = new ArrayList<>(1);
        opers.add(oper);
        int cmdRtnCode = TECommuNEMgr.getInstance().sendCommand(neID, opers, CMD_TIMEOUT, null).retCode;
        ret.setErrcode(cmdRtnCode);
        ret.setResultObj(oper);
        return ret;
    }

    /**
     * 从网元上查询出的所有rtu空闲时隙中，过滤得到需要的rtu空闲时隙
     * 例如需要所有rtuType=7的空闲时隙
     *
     * @param oper oper
     * @param rtuType rtuType
     * @return 结果列表，每项map -> key:slotID,portID,pathID,tsUnit,rtuSortType,rtuType,portUsableFlag,leftNum
     */
    private static List<Result<Map<String, Integer>>> parseLeftNumForSpecType(Operation oper, int rtuType) {
        // Produces one Result per output, always appended before filtering. A nonzero fault gives
        // that entry the fault code and no map.
        List<Result<Map<String, Integer>>> ret = new ArrayList<>();
        Result<Map<String, Integer>> result = null;
        Map<String, Integer> retMap = null;
        for (Output out : oper.getOutput()) {
            result = new Result<>();
            retMap = new HashMap<>();
            result.setErrcode(0);
            ret.add(result);
            int qxRtnCode = Integer.parseInt(out.getFault(0).getCode());
            if (qxRtnCode != 0) {
                result.setErrcode(qxRtnCode);
            } else {
                // An output of another rtuType still leaves an entry with code 0 but no map. For
                // example, with outputs of rtuType 7 and 5 and a request for 7, the first entry
                // carries a map and the second is empty.
                if (!String.valueOf(rtuType).equals(out.getPartValue("rtuType"))) {
                    continue;
                }
                result.setErrcode(0);
                // A matching output yields a map of eight int fields, each parsed from the output
                // part of the same name.
                retMap.put("slotID", Integer.parseInt(out.getPartValue("slotID")));
                retMap.put("portID", Integer.parseInt(out.getPartValue("portID")));
                retMap.put("pathID", Integer.parseInt(out.getPartValue("pathID")));
                retMap.put("tsUnit", Integer.parseInt(out.getPartValue("tsUnit")));
                retMap.put("rtuSortType", Integer.parseInt(out.getPartValue("rtuSortType")));
                retMap.put("rtuType", Integer.parseInt(out.getPartValue("rtuType")));
                retMap.put("portUsableFlag", Integer.parseInt(out.getPartValue("portUsableFlag")));
                retMap.put("leftNum", Integer.parseInt(out.getPartValue("leftNum")));
                result.setResultObj(retMap);
            }
        }
        return ret;
    }

}
