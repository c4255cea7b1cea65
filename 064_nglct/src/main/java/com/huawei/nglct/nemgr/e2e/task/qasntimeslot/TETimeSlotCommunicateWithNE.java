/*
 * Queries network elements for the timeslots already used on line ports, and turns the replies
 * into used and available timeslot lists in a QAsnGetTTPAvailableTimeSlotRsp. sendCommand2Ne
 * builds one STMSI query for each TTP index. Where the element offers an SRMSI command, it also
 * builds one SRMSI query per index, and it sends all of them in batches. handleQAsnReturnData
 * expects the operations returned by sendCommand2Ne, whose outputs hold the replies. STMSI replies
 * become one timeslot entry or error entry per index, and SRMSI replies are then attached as
 * name/value attributes to those entries. iniReqTypeData chooses port-level or path-level
 * handling, and maxTimeSlotsMap and isI2Version are instance state that carries over between
 * calls.
 */
package com.huawei.nglct.nemgr.e2e.task.qasntimeslot;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPAvailableTimeSlotRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnTTPTimeSlotInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;

/**
 * 向网元查询线路端口的已用时隙(STMSI/SRMSI)，计算可用时隙，
 * 并填充到QAsnGetTTPAvailableTimeSlotRsp中返回给北向
 */
public class TETimeSlotCommunicateWithNE {
    /**
     * Timeout handed to TENECommMgr.sendCommand for every batch in sendBatCommand.
     */
    private static final int TIME_OUT = 60;

    /**
     * Fault code that handleRowError treats like success, and for which setRspContent returns
     * empty used and available lists.
     */
    private static final int NOTSUPPORT = 38737;
    // OTU1
    private static final int LINE_MODE_OTU1 = 183;
    // OTU2
    private static final int LINE_MODE_OTU2 = 184;
    // OTU1对应的OPUk的总时隙数
    private static final int OTU1_MAXTIMESLOTS = 2;
    // OTU2对应的OPUk的总时隙数
    private static final int OTU2_MAXTIMESLOTS = 8;
    // 单板不支持的错误码
    private static final int FAULT_CODE_FIRST = 38662;
    // 端口不支持的错误码
    private static final int FAULT_CODE_SECOND = 38722;
    // 每个时隙在返回数据中占用的字节数
    private static final int NCOUNT = 4;
    /**
     * Separator for the slot-port-path keys that pair SRMSI outputs with response entries, and for
     * the neID-slot keys of maxTimeSlotsMap.
     */
    private static final String JOIN_TOKEN = "-";

    /**
     * Both flags stay false until iniReqTypeData sets them. Port-level makes every SRMSI result
     * attach to the first response entry, and path-level leaves out available-slot lists.
     */
    private boolean isPortLevelReqType = false;
    private boolean isPathLevelReqType = false;

    /**
     * Reread in handleQAsnReturnData only in V8 status; otherwise it keeps the value from an
     * earlier call. The SRMSI step runs unless this value equals I2_SWITCH_OPEN_STATES.
     */
    private String isI2Version;

    private static final String I2_SWITCH_OPEN_STATES = "1";

    /**
     * Cache of the total timeslot count per board, keyed neID-slotID. getSRMaxTimeSlots fills it,
     * and it is emptied only at the end of a querySRMsiTimeslots call that had SRMSI operations,
     * so counts cached by STMSI handling alone carry into later calls.
     */
    Map<String, Integer> maxTimeSlotsMap = new HashMap<>();

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    public TETimeSlotCommunicateWithNE() {
    }

    /**
     * 初始化类型参数
     *
     * @param isPortLevelReqType 端口级处理
     * @param isPathLevelReqType 通路级处理
     */
    public void iniReqTypeData(boolean isPortLevelReqType, boolean isPathLevelReqType) {
        // Call before handleQAsnReturnData, since both flags decide how replies are placed in the
        // response.
        this.isPortLevelReqType = isPortLevelReqType;
        this.isPathLevelReqType = isPathLevelReqType;
    }

    /**
     * 构造STMSI和SRMSI时隙查询命令，并分批下发到网元
     */
    public synchronized List<Operation> sendCommand2Ne(int neID, List<QAsnTTPIndex> currentInfoList,
                                                       QAsnGetTTPAvailableTimeSlotRsp rsp) {
        e2eLogger.info("QAsnGetTTPAvailableTimeSlotReq:  TEHandleBoardSpectrumBean-->" + "neID= " + neID
                + "sendCommand2Ne begin");
        // STMSI operations come first in the returned list, then SRMSI ones. Any exception is
        // logged and the list built so far is returned, which is empty if addOperationList failed.
        // The batch result code is not passed back to the caller.
        List<Operation> operationList = new ArrayList<>();
        e2eLogger.info("before parse the qasnInfoList is: " + currentInfoList.toString());
        // 构造命令，发送命令
        try {
            e2eLogger.info("QAsnSetWaveFreqReq:  TEHandleBoardSpectrumBean-->addOperationList start");
            // 构造STMSI时隙查询命令
            operationList = addOperationList(neID, currentInfoList);

            // 串行时隙查询功能，增加SRMSI时隙查询
            List<Operation> operSRMsiList = getSRMsiOperationList(neID, currentInfoList);
            // getSRMsiOperationList returns null when the element has no SRMSI command, and then
            // only STMSI queries are sent.
            if (operSRMsiList != null && operSRMsiList.size() > 0) {
                operationList.addAll(operSRMsiList);
            }

            // 构造命令发送
            sendBatCommand(neID, operationList);

            e2eLogger.info("stop handle TEHandleBoardSpectrumBean for command ");
        } catch (Exception e) {
            e2eLogger.error("sendCommand2Ne failed!", e);
        }
        return operationList;
    }

    /**
     * 构造操作列表
     *
     * @param neID          neID
     * @param currentInfoList qAsnTTPIndexList qAsnTTPIndexList
     * @return 返回操作列表
     */
    public List<Operation> addOperationList(int neID, List<QAsnTTPIndex> currentInfoList) {
        // One template operation is reused: its input parts are overwritten for each index and
        // then cloned. This gives one STMSI operation per TTP index, in input order, and
        // handleQAsnReturnData pairs them with currentInfoList by that position.
        List<Operation> operationList = new ArrayList<>(currentInfoList.size());
        Input input = null;
        int slotID;
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_STMSI");
        for (int index = 0; index < currentInfoList.size(); index++) {
            QAsnTTPIndex currentInfo = currentInfoList.get(index);
            input = operation.getInput();
            // 转换槽号
            slotID = TEQAsnTimeSlotUtil.convert2SlotID(currentInfo.shelfID, currentInfo.slotID);
            input.setPartValue("slotid", String.valueOf(slotID));
            // 转换端口号
            int portID = TEQAsnTimeSlotUtil.switchPortID(currentInfo.portID);
            input.setPartValue("port", String.valueOf(portID));
            // 根据网管baseType类型计算映射字段
            int path = TEQAsnTimeSlotUtil.transferPath(currentInfo);
            input.setPartValue("path", String.valueOf(path));
            operationList.add((Operation) operation.clone());
        }
        return operationList;
    }

    /**
     * 构造命令发送中间件
     *
     * @param neID         neID
     * @param allOperList 构造命令发送
     * @return 返回操作结果
     */
    public OperationResult sendBatCommand(int neID, List<Operation> allOperList) {
        OperationResult result = null;
        ArrayList<Operation> operList = null;
        // At most 100 operations go out per sendCommand call; 250 operations are sent as batches
        // 0-99, 100-199 and 200-249.
        int batchSize = 100;
        int total = allOperList.size();
        for (int i = 0; i < total; i += batchSize) {
            operList = new ArrayList<>();
            if (i + batchSize > total) {
                // 不够批，最后一批
                operList.addAll(allOperList.subList(i, total));
            } else {
                operList.addAll(allOperList.subList(i, i + batchSize));
            }
            result = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);
            // Stops at the first batch whose retCode is not 0, so later batches are never sent.
            // The returned result is that of the last batch sent, or null when the list is empty.
            if (result.retCode != 0) {
                break;
            }
            // A 100 ms pause follows every successful batch, the last one included. An interrupt
            // is only logged and the loop goes on.
            try {
                // 休眠100ms
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e2eLogger.error("TEGenCfgQueryBean thread sleep error!", e);
            }
        }
        return result;
    }

    /**
     * 根据命令发送返回的数据解析时隙是否可用
     *
     * @param neID           neID
     * @param operationlist operationlist
     * @param currentInfoList qAsnTTPIndexList qAsnTTPIndexList
     * @param rsp            响应给北向的数据
     */
    public void handleQAsnReturnData(int neID, List<Operation> operationlist, List<QAsnTTPIndex> currentInfoList,
                                     QAsnGetTTPAvailableTimeSlotRsp rsp, Map<String, Boolean> msiEnableStatus) {
        // Nothing is added to rsp when there are no operations.
        if (operationlist == null || operationlist.isEmpty()) {
            e2eLogger.info("QAsnSetWaveFreqReq====>return operationlist is null or empty!!");
            return;
        }
        // 缓存本次时隙查询的总的时隙信息
        QAsnTinyIntList timeSLots = getTotalUsedTimeSlots(operationlist);
        // Used slots from every successful STMSI reply are pooled first, so each row's available
        // list leaves out slots used anywhere in this query. STMSI operations are picked out by
        // name, and the i-th one is matched with the i-th TTP index. This holds because
        // sendCommand2Ne puts them first and in input order.
        List<Operation> stmsiOperList =
                operationlist.stream().filter(operation -> operation.getName().equals("NSCMD_CFG_GET_STMSI"))
                        .collect(Collectors.toList());
        // 循环解析时隙
        Operation opr = null;
        for (int index = 0; index < stmsiOperList.size(); index++) {
            opr = stmsiOperList.get(index);
            handleRowError(neID, opr, currentInfoList.get(index), timeSLots, rsp, msiEnableStatus);
        }
        // STMSI rows must be in rsp.ttpTimeSlotInfoList before the SRMSI step, which attaches its
        // attributes to those existing entries.
        if (TESysManagerBean.getInstance().isV8Status()) {
            isI2Version = UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
        }
        if (isI2Version == null || !isI2Version.equals(I2_SWITCH_OPEN_STATES)) {
            List<Operation> srmsiOperList =
                    operationlist.stream().filter(operation -> operation.getName().equals("NSCMD_CFG_GET_SRMSI"))
                            .collect(Collectors.toList());
            querySRMsiTimeslots(srmsiOperList, neID, currentInfoList, rsp);
        }
        e2eLogger.info("QAsnSetWaveFreqReq====>handleQAsnReturnData end");
    }


    /**
     * 处理命令设置
     *
     * @param operationList 操作列表
     * @param neID          neID
     * @param currentInfoList qAsnTTPIndexList qAsnTTPIndexList
     * @param rsp           处理返回数据
     */
    private void querySRMsiTimeslots(List<Operation> operationList, int neID, List<QAsnTTPIndex> currentInfoList,
                                     QAsnGetTTPAvailableTimeSlotRsp rsp) {
        if (operationList == null || operationList.isEmpty()) {
            e2eLogger.info("getSRMsiOperationList====>return operationlist is null or empty!!");
            return;
        }
        // 缓存单端口已用时隙
        Map<String, QAsnTinyIntList> singleOccupiedMap = new HashMap<String, QAsnTinyIntList>();
        // Keys are built from the TTP indexes already in rsp, using the same conversions as the
        // command inputs, so they match the slotid, port and path parts read back from SRMSI
        // outputs.
        Map<String, QAsnTTPTimeSlotInfo> slotInfoMap = getTTPTimeSlotInfoMap(rsp);
        // Fills singleOccupiedMap with each output's own slots and returns all SRMSI slots used in
        // the query. The available list therefore leaves out slots used on any queried port.
        QAsnTinyIntList totalOccupiedTimeSlots = getTotalOccupiedTimeSlots(operationList, singleOccupiedMap);
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            // The i-th SRMSI operation is paired with the i-th TTP index, matching the order built
            // by getSRMsiOperationList.
            QAsnTTPIndex qAsnTTPIndex = currentInfoList.get(i);
            Operation oper = operationList.get(i);
            Output[] currentOutputs = oper.getOutput();
            if (currentOutputs == null || currentOutputs.length <= 0) {
                continue;
            }
            // A fault other than "0" on the first output adds an error entry for the index. The
            // code must parse as an int, or Integer.parseInt throws NumberFormatException.
            if (!"0".equals(currentOutputs[0].getFault(0).getCode())) {
                // 当查询SRMSI失败时，output会变为一个，故无需遍历；
                int faultCode = Integer.parseInt(currentOutputs[0].getFault(0).getCode());
                fillErrorInfoData(neID, faultCode, qAsnTTPIndex, rsp);
            } else {
                QAsnTTPTimeSlotInfo currentResult = null;
                if (isPortLevelReqType) {
                    // In port-level mode the first response entry receives every SRMSI result.
                    currentResult = (QAsnTTPTimeSlotInfo) rsp.ttpTimeSlotInfoList.get(0);
                } else {
                    // 按槽位、端口、通路匹配对应的时隙信息
                    currentResult = matchTTPTimeSlotInfo(currentOutputs[0], slotInfoMap);
                }
                // 匹配成功，添加SRMSI列表和可用SRMSI列表
                if (currentResult != null) {
                    // A new list is made each time, so a later matched row replaces attributes
                    // that an earlier row set on the same entry. No entry changes when no match is
                    // found.
                    currentResult.poExAttrList = new QAsnNVSList();
                    currentResult.poExAttrList.add(getSRStrTimeslots(singleOccupiedMap, currentOutputs[0]));
                    // Path-level requests get only OCCUPIEDSRMSI; other requests also get
                    // AVAILABLESRMSI, computed from the board's total slot count.
                    if (!isPathLevelReqType) {
                        int maxTimeSlots = getSRMaxTimeSlots(currentResult.ttpIndex, maxTimeSlotsMap);
                        currentResult.poExAttrList.add(getSRAvailableTimeSlots(totalOccupiedTimeSlots, maxTimeSlots));
                    }
                }
            }
        }
        // Clearing maxTimeSlotsMap here makes slot counts be looked up again on the next query.
        singleOccupiedMap.clear();
        maxTimeSlotsMap.clear();
        slotInfoMap.clear();
    }

    /**
     * 获取TTP已用时隙信息MAP
     */
    private Map<String, QAsnTTPTimeSlotInfo> getTTPTimeSlotInfoMap(QAsnGetTTPAvailableTimeSlotRsp rsp) {
        QAsnTTPTimeSlotInfo currentResult = null;
        QAsnTTPIndex qAsnTTPIndex = null;
        int len = rsp.ttpTimeSlotInfoList.size();
        Map<String, QAsnTTPTimeSlotInfo> map = new HashMap<String, QAsnTTPTimeSlotInfo>();
        for (int i = 0; i < len; i++) {
            currentResult = (QAsnTTPTimeSlotInfo) rsp.ttpTimeSlotInfoList.get(i);
            qAsnTTPIndex = currentResult.ttpIndex;
            StringBuilder sb = new StringBuilder();
            sb.append(TEQAsnTimeSlotUtil.convert2SlotID(qAsnTTPIndex.shelfID, qAsnTTPIndex.slotID))
                    .append(JOIN_TOKEN)
                    .append(TEQAsnTimeSlotUtil.switchPortID(qAsnTTPIndex.portID))
                    .append(JOIN_TOKEN)
                    .append(TEQAsnTimeSlotUtil.transferPath(qAsnTTPIndex));
            // For duplicate indexes, the first entry keeps the key.
            if (!map.containsKey(sb.toString())) {
                map.put(sb.toString(), currentResult);
            }
        }
        return map;
    }

    /**
     * 从已用统计信息中匹配当前查询对象信息
     */
    private QAsnTTPTimeSlotInfo matchTTPTimeSlotInfo(Output output,
                                                     Map<String, QAsnTTPTimeSlotInfo> slotInfoMap) {
        // The key comes from the output's slotid, port and path parts, in the same form as the
        // getTTPTimeSlotInfoMap keys.
        String key = getSingleOccupiedKey(output);
        return slotInfoMap.get(key);
    }

    /**
     * 获取最大层次TimeSlots数
     */
    private int getSRMaxTimeSlots(QAsnTTPIndex qAsnTTPIndex, Map<String, Integer> maxTimeSlotsMap) {
        int maxTimeSlots;
        // The key holds only neID and the converted slot, so all ports of one board share one
        // cached count.
        String key =
                qAsnTTPIndex.neID + JOIN_TOKEN + TEQAsnTimeSlotUtil.convert2SlotID(qAsnTTPIndex.shelfID, qAsnTTPIndex.slotID);
        if (!maxTimeSlotsMap.containsKey(key)) {
            maxTimeSlots = getMaxTimeSlots(qAsnTTPIndex);
            maxTimeSlotsMap.put(key, maxTimeSlots);
        } else {
            maxTimeSlots = maxTimeSlotsMap.get(key);
        }
        return maxTimeSlots;
    }

    private String getSingleOccupiedKey(Output output) {
        String slot = output.getPartValue("slotid");
        String port = output.getPartValue("port");
        String path = output.getPartValue("path");
        // For example, slot 5, port 2 and path 1 give "5-2-1"; a missing part appears as "null"
        // through string concatenation.
        return slot + JOIN_TOKEN + port + JOIN_TOKEN + path;
    }


    private QAsnNameAndValueString getSRStrTimeslots(Map<String, QAsnTinyIntList> singleOccupiedMap,
                                                     Output output) {
        String occupiedKey = getSingleOccupiedKey(output);
        // A port with no stored slots yields an empty value rather than null.
        QAsnTinyIntList occupiedTimeSlots = singleOccupiedMap.get(occupiedKey);
        if (null == occupiedTimeSlots) {
            e2eLogger.info("{} and {}", "singleOccupiedMap get key is null!! key =", occupiedKey);
            occupiedTimeSlots = new QAsnTinyIntList();
        }
        QAsnNameAndValueString nameStr = new QAsnNameAndValueString();
        int len = occupiedTimeSlots.size();
        StringBuilder sb = new StringBuilder();
        // Joins with commas and no trailing comma; slots 3, 4 and 7 become "3,4,7".
        for (int i = 0; i < len; i++) {
            if (i == len - 1) {
                sb.append(occupiedTimeSlots.get(i));
            } else {
                sb.append(occupiedTimeSlots.get(i)).append(',');
            }
        }
        nameStr.name = "OCCUPIEDSRMSI".getBytes(StandardCharsets.UTF_8);
        nameStr.value = sb.toString().getBytes(StandardCharsets.UTF_8);
        return nameStr;
    }

    private QAsnNameAndValueString getSRAvailableTimeSlots(QAsnTinyIntList totalOccupiedTimeSlots,
                                                           int maxSlotTimes) {
        QAsnTinyIntList availableTimeSlots = new QAsnTinyIntList();
        // Slots are numbered from 1 to maxSlotTimes. With 8 slots and slots 2 and 5 used anywhere,
        // the value is "1,3,4,6,7,8"; a count of 0 gives an empty value.
        for (int i = 1; i <= maxSlotTimes; i++) {
            if (!totalOccupiedTimeSlots.contains(i)) {
                availableTimeSlots.add(i);
            }
        }
        QAsnNameAndValueString nameStr = new QAsnNameAndValueString();
        int len = availableTimeSlots.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            if (i == len - 1) {
                sb.append(availableTimeSlots.get(i));
            } else {
                sb.append(availableTimeSlots.get(i)).append(',');
            }
        }
        nameStr.name = "AVAILABLESRMSI".getBytes(StandardCharsets.UTF_8);
        nameStr.value = sb.toString().getBytes(StandardCharsets.UTF_8);
        return nameStr;
    }

    private List<Operation> getSRMsiOperationList(int neID, List<QAsnTTPIndex> currentInfoList) {
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SRMSI");
        // Null when the element has no NSCMD_CFG_GET_SRMSI command.
        if (operation == null) {
            return null;
        }
        // Built the same way as addOperationList, with the same slot, port and path conversions,
        // so getSingleOccupiedKey on the replies matches the getTTPTimeSlotInfoMap keys.
        List<Operation> operationList = new ArrayList<>(currentInfoList.size());
        Input input = null;
        int slotID = 0;
        int len = currentInfoList.size();
        for (int index = 0; index < len; index++) {
            QAsnTTPIndex currentInfo = currentInfoList.get(index);
            input = operation.getInput();
            // 转换槽号
            slotID = TEQAsnTimeSlotUtil.convert2SlotID(currentInfo.shelfID, currentInfo.slotID);
            input.setPartValue("slotid", String.valueOf(slotID));
            // 转换端口号
            int portID = TEQAsnTimeSlotUtil.switchPortID(currentInfo.portID);
            input.setPartValue("port", String.valueOf(portID));
            // 根据网管baseType类型计算映射字段
            int path = TEQAsnTimeSlotUtil.transferPath(currentInfo);
            input.setPartValue("path", String.valueOf(path));
            operationList.add((Operation) operation.clone());
        }
        return operationList;
    }

    /**
     * 获取单板已用时隙数(SRMSI)
     * @param opeList 响应结果
     * @return 已用时隙数
     */
    private QAsnTinyIntList getTotalOccupiedTimeSlots(List<Operation> opeList,
        Map<String, QAsnTinyIntList> map) {
        Output[] currentOutputs;
        // Operations without output, or with a first fault code other than "0", add nothing.
        QAsnTinyIntList occupiedTimeSlots = new QAsnTinyIntList();
        for (Operation opr : opeList) {
            currentOutputs = opr.getOutput();
            if (currentOutputs == null || currentOutputs.length <= 0) {
                continue;
            }
            String faultCode = currentOutputs[0].getFault(0).getCode();
            if (!"0".equals(faultCode)) {
                continue;
            }
            // One list per operation collects the slots of all its outputs. Each output's key is
            // mapped to this same list the first time it is seen, so slots from later outputs of
            // that operation also appear under earlier keys.
            QAsnTinyIntList singleOccupiedTimeSlots = new QAsnTinyIntList();
            int len = currentOutputs.length;
            for (int i = 0; i < len; i++) {
                String srmsiTimeslotsamount = currentOutputs[i].getPartValue("srmsi_timeslotsamount");
                String srmsiTimeslotsnumber = currentOutputs[i].getPartValue("srmsi_timeslotsnumber");
                int timeSlotNum = 0;
                int timeSlot;
                if (srmsiTimeslotsamount != null) {
                    timeSlotNum = Integer.parseInt(srmsiTimeslotsamount);
                }
                // The slot field is read as raw bytes: each NCOUNT-byte run is one slot number
                // read by IOStreamConvertor.readPositiveInt. So 12 bytes give three slots, and a
                // tail shorter than four bytes is dropped. An output with amount 0 or no bytes
                // adds nothing and stores no key.
                byte[] bValue = srmsiTimeslotsnumber.getBytes(StandardCharsets.UTF_8);
                if (timeSlotNum > 0 && bValue.length > 0) {
                    // 获取时隙数处理
                    timeSlot = -1;
                    int nCount = NCOUNT;
                    int nParaSize = bValue.length;
                    int nPos = 0;
                    while ((nPos + NCOUNT <= nParaSize)) {
                        timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
                        occupiedTimeSlots.add(timeSlot);
                        singleOccupiedTimeSlots.add(timeSlot);
                        nPos += nCount;
                    }
                    String key = getSingleOccupiedKey(currentOutputs[i]);
                    if (!map.containsKey(key)) {
                        map.put(key, singleOccupiedTimeSlots);
                    }
                }
            }
        }

        return occupiedTimeSlots;
    }

    /**
     * getTotalUsedTimeSlots, get total usedTimeSlots from all ne
     *
     * @param operaList operaList
     * @return QAsnTinyIntList
     */
    public QAsnTinyIntList getTotalUsedTimeSlots(List<Operation> operaList) {
        Output[] currentOutputs;
        // Pools the STMSI used slots of every successful operation into one list, keeping
        // duplicates.
        QAsnTinyIntList timeSlots = new QAsnTinyIntList();
        for (Operation opr : operaList) {
            currentOutputs = opr.getOutput();
            if (currentOutputs == null || currentOutputs.length <= 0) {
                continue;
            }
            String code = currentOutputs[0].getFault(0).getCode();
            // A missing or empty fault code counts as -1, so that operation is skipped.
            int faultCode = -1;
            if ((code != null) && !"".equals(code)) {
                faultCode = Integer.parseInt(code);
            }
            if (faultCode != 0) {
                // 异常
                continue;
            }
            int timeSlot;
            for (Output currentOutput : currentOutputs) {
                String stmsiTimeslotsamount = currentOutput.getPartValue("stmsi_timeslotsamount");
                String stmsiTimeslotsnumber = currentOutput.getPartValue("stmsi_timeslotsnumber");
                int timeSlotNum = 0;
                if (stmsiTimeslotsamount != null) {
                    timeSlotNum = Integer.parseInt(stmsiTimeslotsamount);
                }
                // The amount only decides whether parsing happens. The number of slots comes from
                // the byte length: 8 bytes give two slots whatever the amount says.
                if (timeSlotNum > 0) {
                    // 获取时隙数处理
                    timeSlot = -1;
                    int nCount = 4;
                    byte[] bValue = stmsiTimeslotsnumber.getBytes(StandardCharsets.UTF_8);
                    int nParaSize = bValue.length;
                    int nPos = 0;
                    while (nPos + nCount <= nParaSize && nParaSize > 0) {
                        timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
                        timeSlots.add(timeSlot);
                        nPos += nCount;

                    }

                }
            }
        }
        return timeSlots;
    }


    /**
     * 将错误返回给北向
     *
     * @param neID       neID
     * @param operation  operation
     * @param currentInfo currentInfo
     * @param timeSLots  本次查询的全部已用时隙
     * @param rsp        用于填写北向的响应信息
     */
    private void handleRowError(int neID, Operation operation, QAsnTTPIndex currentInfo, QAsnTinyIntList timeSLots,
                                QAsnGetTTPAvailableTimeSlotRsp rsp, Map<String, Boolean> msiEnableStatus) {
        int faultCode = -1;
        Input currentInput = operation.getInput();
        Output[] outputs = operation.getOutput();
        // The key neID-slot-port, with a null shelfID taken as 0, looks up the port's MSI enable
        // flag in msiEnableStatus.
        String tmpTtpKey = neID + "-" + TEBoardUtil
                .neToSlotIDNM(currentInfo.shelfID == null ? 0 : currentInfo.shelfID, currentInfo.slotID)
                + "-" + TEPortUtil.getPortNo(currentInfo.portID);
        Boolean isPortEnable = msiEnableStatus.get(tmpTtpKey);
        if ((outputs != null) && (outputs.length > 0)) {
            // Fault code 0 and the codes in FAULT_CODE_FIRST, FAULT_CODE_SECOND and NOTSUPPORT
            // produce a timeslot entry; any other code produces an error entry. An operation
            // without outputs adds nothing.
            faultCode = Integer.parseInt(outputs[0].getFault(0).getCode());
            if ((faultCode != 0) && (faultCode != FAULT_CODE_FIRST) && (faultCode != FAULT_CODE_SECOND)
                    && (faultCode != NOTSUPPORT)) {
                fillErrorInfoData(neID, faultCode, currentInfo, rsp);
            } else if (isPortLevelReqType()) {
                rsp.ttpTimeSlotInfoList.add(setRspContent(currentInput, outputs, timeSLots, neID, currentInfo));
            } else if (isPortEnable != null) {
                rsp.ttpTimeSlotInfoList
                        .add(setRspContent(currentInput, outputs, timeSLots, neID, currentInfo, isPortEnable));
            } else {
                fillErrorInfoData(neID, 1069, currentInfo, rsp);
            }
        }
    }

    /**
     * 将错误信息填充到QAsnTTPTimeSlotInfo，并返回给北向
     */
    private void fillErrorInfoData(int neID, int errCode, QAsnTTPIndex currentInfo,
                                   QAsnGetTTPAvailableTimeSlotRsp rsp) {
        // Besides the error, adds a timeslot entry with empty used and available lists for the
        // index, so the response still holds an entry for it.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.objID.add(neID);
        errInfo.objName = ne.getNEName().getBytes();
        errInfo.errCode = errCode;
        QAsnTTPTimeSlotInfo currentResult = new QAsnTTPTimeSlotInfo();
        currentResult.availableTimeSlot = new QAsnTinyIntList();
        currentResult.usedTimeSlot = new QAsnTinyIntList();
        currentResult.ttpIndex = currentInfo;
        rsp.ttpTimeSlotInfoList.add(currentResult);
        errInfo.strOperDesc = TEErrorResourceUtil.getErrorMessage(neID, errInfo.errCode).getErrorinfo().getBytes();
        e2eLogger.info("fillResponseData:outputData:errInfo:{}", errInfo.toString());
        // errInfo and its errList are created on first use, so errors from all rows gather in one
        // list.
        QAsnErrInfoReturn errInfoReturn = rsp.errInfo;
        if (errInfoReturn == null) {
            errInfoReturn = new QAsnErrInfoReturn();
            rsp.errInfo = errInfoReturn;
        }
        if (errInfoReturn.errList == null) {
            errInfoReturn.errList = new QAsnErrInfoList();
        }
        errInfoReturn.errList.add(errInfo);
    }

    /**
     * setRspContent, set rsp content to QAsnTTPTimeSlotInfo and add the QAsnTTPTimeSlotInfo
     * to QAsnGetTTPAvailableTimeSlotRsp
     *
     * @param currentInput           currentInput
     * @param outputs                outputs
     * @param totalUsedTimeSlotList 获取每个网元每一行已用时隙
     * @param neID                   neID
     * @param info qAsnTTPIndex
     * @param msiEnableStatus        是否支持MSI使能
     * @return QAsnTTPTimeSlotInfo
     */
    public QAsnTTPTimeSlotInfo setRspContent(Input currentInput, Output[] outputs,
                                             QAsnTinyIntList totalUsedTimeSlotList, int neID, QAsnTTPIndex info, boolean msiEnableStatus) {
        int timeSlot;
        QAsnTTPTimeSlotInfo currentResult = new QAsnTTPTimeSlotInfo();
        currentResult.ttpIndex = info;
        // 当前已用时隙
        QAsnTinyIntList currentUesedTimeSlotList = new QAsnTinyIntList();
        // 当前行可用时隙
        QAsnTinyIntList availableTimeSlotList = new QAsnTinyIntList();
        // 从输出中解析出的已用时隙
        QAsnTinyIntList parsedTimeSlotList = new QAsnTinyIntList();
        // When the MSI flag is true, nothing is parsed and both lists are returned empty.
        if (!msiEnableStatus) {
            for (int i = 0; i < outputs.length; i++) {
                String stmsiTimeslotsamount = outputs[i].getPartValue("stmsi_timeslotsamount");
                String stmsiTimeslotsnumber = outputs[i].getPartValue("stmsi_timeslotsnumber");
                int timeSlotNum = 0;
                if (stmsiTimeslotsamount != null) {
                    timeSlotNum = Integer.parseInt(stmsiTimeslotsamount);
                }
                // 实现：获取每行可用 时隙必须在获取已用时隙基础上进行
                if (timeSlotNum > 0) {
                    // 获取时隙数处理
                    timeSlot = -1;
                    int nCount = 4;
                    // Uses the same 4-byte decoding as getTotalUsedTimeSlots; 8 bytes give this
                    // row two used slots.
                    byte[] bValue = stmsiTimeslotsnumber.getBytes();
                    int nParaSize = bValue.length;
                    int nPos = 0;
                    // 已用时隙添加处理
                    while ((nPos + nCount <= nParaSize) && (nParaSize > 0)) {
                        timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
                        parsedTimeSlotList.add(timeSlot);
                        nPos = nPos + nCount;

                    }
                }
            }
            for (int j = 0; j < parsedTimeSlotList.size(); j++) {
                currentUesedTimeSlotList.add(parsedTimeSlotList.get(j));
            }
            // Available slots are 1 to the board's count, minus the slots used by any row in
            // totalUsedTimeSlotList, not just this row. Path-level requests leave this list empty.
            if (!isPathLevelReqType()) {
                int maxTimeSlots = getSRMaxTimeSlots(info, maxTimeSlotsMap);
                for (int index = 1; index <= maxTimeSlots; index++) {
                    // 全部已用时隙中，是否包含当前index
                    if (!totalUsedTimeSlotList.contains(index)) {
                        // 不包含则表明可用
                        availableTimeSlotList.add(index);
                    }
                }
            }
            // A row with no used slots reports the single value 0.
            if (currentUesedTimeSlotList.size() == 0) {
                currentUesedTimeSlotList.add(0);
            }
            // 设备返回"对象不支持执行此命令"的错误码时，查到的已用可用时隙都需要返回为空
            if (outputs[0].getFault(0) != null
                    && Integer.parseInt(outputs[0].getFault(0).getCode()) == NOTSUPPORT) {
                currentUesedTimeSlotList = new QAsnTinyIntList();
                availableTimeSlotList = new QAsnTinyIntList();
            }
        }
        currentResult.availableTimeSlot = availableTimeSlotList;
        currentResult.usedTimeSlot = currentUesedTimeSlotList;
        return currentResult;
    }

    /**
     * 获取单板输出关键字获取已用时隙及可用时隙
     *
     * @param currentInput          操作的输入信息
     * @param outputs               命令的输出
     * @param totalUsedTimeSlotList 已用的时隙列表
     * @param neID                  需要操作的网元ID
     * @param info qAsnTTPIndex
     * @return 组装好的TimeSlotInfo信息
     */
    public QAsnTTPTimeSlotInfo setRspContent(Input currentInput, Output[] outputs,
                                             QAsnTinyIntList totalUsedTimeSlotList, int neID, QAsnTTPIndex info) {
        // Same as the six-argument form with the MSI flag false, so the slots are always parsed.
        return setRspContent(currentInput, outputs, totalUsedTimeSlotList, neID, info, false);
    }

    /**
     * 获取对应线路信息的ODUk的时隙总数
     *
     * @param ttpIndex ttpIndex
     * @return max timeslots
     */
    private int getMaxTimeSlots(QAsnTTPIndex ttpIndex) {
        int maxTimeSlots = 0;
        int neID = ttpIndex.neID;
        int slotID = ttpIndex.slotID;
        int shelfID = ttpIndex.shelfID;
        int portID = TEQAsnTimeSlotUtil.switchPortID(ttpIndex.portID);
        // 查询槽位上的单板类型
        int bdType = TEConfigurationDataMgr.getInstance()
                .getBoardType(neID, TEBoardUtil.neToSlotIDNM(shelfID, slotID));
        int boardMode = 0;
        boolean isSupportVarLineMode = TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID,
            "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_VARIABLE_LINEMODE");
        // Line mode is queried only for boards with the variable line-mode attribute. Otherwise
        // boardMode stays 0 and the count comes from the port's paths.
        if (isSupportVarLineMode) {
            boardMode = QueryWDMMode.convertBoardMode(QueryWDMMode.queryBoardMode(neID, slotID));
        }
        // LINE_MODE_OTU1 and LINE_MODE_OTU2 return the fixed counts 2 and 8 without looking at
        // paths.
        if (boardMode == LINE_MODE_OTU1) {
            return OTU1_MAXTIMESLOTS;
        }
        if (boardMode == LINE_MODE_OTU2) {
            return OTU2_MAXTIMESLOTS;
        }
        List<Integer> pathList = getPortParaPath(bdType, portID);
        // Counts the port's paths at ODU0 level; paths at ODU0, ODU0 and ODU1 give 2.
        for (int path : pathList) {
            String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(path);
            if ("ODU0".equalsIgnoreCase(level)) {
                maxTimeSlots++;
            }
        }
        return maxTimeSlots;
    }

    /**
     * getPortParaPath, get the path of the port parameter
     *
     * @param bdType bdType
     * @param port   port
     * @return List
     */
    private List<Integer> getPortParaPath(int bdType, int port) {
        List<Integer> pathList = new ArrayList<>();
        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
        TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId("OTN_SUPPORT_MSIOVERHEAD");
        // When the OTN_SUPPORT_MSIOVERHEAD attribute has a port list, that port's paths are taken
        // without duplicates. Otherwise the sink path IDs from the circuit-pack port parameters
        // are used, duplicates included.
        if (cfgAttr != null && !cfgAttr.getPortList().isEmpty()) {
            ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
            TEGenCfgPortAttribute portAttr;
            int len = portList.size();
            for (int i = 0; i < len; i++) {
                portAttr = portList.get(i);
                if (portAttr.getPort() == port && !pathList.contains(portAttr.getPath())) {
                    pathList.add(portAttr.getPath());
                }
            }
        } else {
            TEPortParaRecord paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, port);
            pathList.addAll(paraRecod.snkPathIDList);
        }

        return pathList;
    }
    /**
     * 获取端口级请求类型
     *
     * @return 端口级请求类型
     */
    public boolean isPortLevelReqType() {
        return isPortLevelReqType;
    }

    /**
     * 获取通路级
     *
     * @return 通路级
     */
    public boolean isPathLevelReqType() {
        return isPathLevelReqType;
    }
}
