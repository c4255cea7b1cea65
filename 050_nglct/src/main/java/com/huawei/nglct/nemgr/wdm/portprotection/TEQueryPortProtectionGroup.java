/*
 * Queries an NE's port protection groups and turns the replies into display rows. sendMessage
 * trims and expands the query list and sends it in one batch; handleMessage then keeps only groups
 * that pass the local filter, renames unit-specific parts, merges SD/SF alarm entries, sends
 * follow-up switch-state and MFAS queries, and converts everything with TEDataConverter.
 * pgGroupBdType must be filled by setPgGroupBdTypeMap before filterSeparateProtecitonGroup runs,
 * because isSpecialHand reads it while building switch-state queries. The map is cleared right
 * after those queries are built. stateOperationList and apsOperationList collect the follow-up
 * replies, which handleMessage appends after the filtered operations.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Explorer bean whose sendMessage/handleMessage pair carries one query round; instance lists
 * persist between rounds.
 */
public class TEQueryPortProtectionGroup extends TENEExplorerBean {
    /**
     * Timeout handed to every sendCommand batch in this class.
     */
    private static final int TIME_OUT = 20;
    /**
     * Written into the protectionUnit part of cloned delay-time queries; handleDelayTimeOperation
     * later maps "1" to the "p" prefix.
     */
    private static final String PROTECTIONUNITVALUE = "1";
    /**
     * Also written into a cloned delay-time query; being neither 1 nor 2, its reply gets the "c"
     * prefix in handleDelayTimeOperation.
     */
    private static final String CONTROLUNIT = "4";
    /**
     * Compared with the value of part index 3 in NSCMD_PPS_GET_PROTPAIR replies by
     * getFilterProtectionGroupIDList.
     */
    private static final int WORKINGUNIT = 2;
    private static final int PROTECTIONUNIT = 1;
    /**
     * Codes returned by getFilterErrorCodeList, together with three literal codes added there.
     */
    private static final int wdmerrorCode0 = 0x9706;
    private static final int errorCode1 = 0x9982;
    private static final int wdmerrorCode2 = 0x999e;
    private static final int errorCode3 = 0xA0DF;
    private static final int errorCode4 = 0x9987;
    private static final int PROTECTION_GROUP_ADDING_STATUS = 1;
    private static final int PROTECTION_GROUP_DELETING_STATUS = 2;
    /**
     * Row error code that makes handleMessage replace the whole result with the matching error
     * message and stop.
     */
    private static final String NE_NOT_LOGIN = "37926";
    /**
     * returnNeId value for which the peer is not resolved: its name becomes otherDevice and it is
     * never compared with the local NE id.
     */
    private static final String MANAGE_RANGE_OUT = "-1";
    /**
     * Read once at class load, so later language changes do not change PAKAGE_PATH.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Matched against Operation.getCmdid() to find port-pair replies.
     */
    private static final int NSCMD_PPS_GET_PROTPAIR = 29908;
    /**
     * Matched against getCmdid() to find board-level pair replies that carry slot, board and port
     * parts.
     */
    private static final int NSCMD_PPS_GET_PROTPAIR_BDPARA = 32212;
    private static final int SERVICE_SOURCE_HAND = 0;
    /**
     * serviceOrigin value set for ASON-protected outputs; handleASONPG clears timing fields on
     * rows with it.
     */
    private static final int SERVICE_SOURCE_ITG = 1;
    /**
     * Resource file per language; handleMessage reads its "otherdevice" key.
     */
    private static final String PAKAGE_PATH = "wdm" + File.separator + "res" + File.separator + "portprotection"
            + File.separator + "portprotectionres" + "_" + LANGUAGE + ".ini";
    /**
     * Static, so every instance shares it; each handleMessage call overwrites it before
     * handleBdPairOperation uses it.
     */
    private static String otherDevice = "";
    private TEConfigurationDataMgr datamgr = TEConfigurationDataMgr.getInstance();
    /**
     * Follow-up MFAS query results; filled in handleAPSOperation and appended to the output in
     * handleMessage.
     */
    private ArrayList apsOperationList = new ArrayList();
    /**
     * Follow-up switch-state query results; filled in handleSwitchStateOperation and appended to
     * the output in handleMessage.
     */
    private ArrayList stateOperationList = new ArrayList();
    /**
     * Returned by getFilterErrorCodeList and appended to on each call.
     */
    private ArrayList filterErrorCodeList = new ArrayList();
    /**
     * Filled only from the first board-pair operation of a reply set; the first board type seen
     * per group wins.
     */
    private Map<String, Integer> pgGroupBdType = new HashMap<String, Integer>(); // 保存的是保护组与板卡类型的映射

    @Override
    public int sendMessage(int neid) {
        // Stays 0 when sendCommand returns null.
        int retCode = 0;
        Operation wdmOper = null;
        Operation wdmOperation = null;

        // NEs without APS switch-type support lose both the switch-type and the MFAS queries;
        // special enhanced NEs lose only MFAS, which handleAPSOperation sends separately later.
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_PORT_PROTCTION",
                "OTN_ATTR_SUPPORT_PORT_PROTCTION_SWITCHTYPE_APS")) {
            // Walks backwards so removing an element does not shift the entries still to be
            // visited.
            for (int i = operationList.size() - 1; i >= 0; i--) {
                wdmOperation = ((Operation) operationList.get(i));

                if (wdmOperation.getName().equals("NSCMD_PPS_GET_SWITCHTYPE")
                        || wdmOperation.getName().equals("NSCMD_PPS_GET_MFASNUM")) {
                    operationList.remove(wdmOperation);
                }
            }
        } else if (isSpecialEnhancedProtection(neid)) {
            for (int i = operationList.size() - 1; i >= 0; i--) {
                wdmOperation = ((Operation) operationList.get(i));

                if (wdmOperation.getName().equals("NSCMD_PPS_GET_MFASNUM")) {
                    operationList.remove(wdmOperation);
                }
            }
        }

        // Size is captured first so the clones appended below are not visited again; otherwise
        // each clone would spawn more clones.
        int size = operationList.size();

        for (int i = 0; i < size; i++) {
            wdmOperation = ((Operation) operationList.get(i));

            if (wdmOperation.getName().equals("NSCMD_PPS_GET_DELAYTIME")) {
                // Each delay-time query gains two copies, one for unit "1" and one for unit "4";
                // the original keeps its own value. Example: [X, DELAY] becomes [X, DELAY,
                // DELAY(1), DELAY(4)].
                wdmOper = (Operation) wdmOperation.clone();

                Input input = wdmOper.getInput();
                Part part = input.getPart("protectionUnit");
                part.setValue(PROTECTIONUNITVALUE);

                operationList.add(wdmOper);

                wdmOper = (Operation) wdmOperation.clone();

                input = wdmOper.getInput();
                part = input.getPart("protectionUnit");
                part.setValue(CONTROLUNIT);

                operationList.add(wdmOper);
            }
        }

        // All queries go in one batch; replies are written into these Operation objects, which
        // handleMessage later receives.
        final OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }

        return retCode;
    }

    /**
     * 特殊二代高增强保护组功能增强命令字号<br>
     * 
     * @param neID 设备id
     * @return boolean
     */
    public static boolean isSpecialEnhancedProtection(final int neID) {
        boolean flag = false;
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        final int currentVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        if (ne.getNEType() == 0x43 && currentVersion >= TEConvertUtil.neVersion(5, 141, 6, 10)
                && currentVersion <= TEConvertUtil.neVersion(5, 141, 99, 99)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Tags every output with serviceOrigin ("1" for ASON, "0" otherwise), adds the NE name to
     * successful ones, then builds switch-state queries and, on special enhanced NEs, the MFAS
     * query. The only shown caller passes false.
     */
    private void handlePortPairOperation(final int neid, final Operation operation, final boolean isASONProtect,
            final Map<String, Boolean> isGrpQueryStatusEXCmdMap) {
        // One Part object is attached to every output of the operation.
        Part serviceOriginPart = new Part();
        serviceOriginPart.setName("serviceOrigin");
        if (isASONProtect) {
            serviceOriginPart.setValue("1");
        } else {
            serviceOriginPart.setValue("0");
        }

        Output[] filterOutputList = operation.getOutput();
        for (int l = 0; l < filterOutputList.length; l++) {
            Output filterOutput = filterOutputList[l];
            filterOutput.addPart(serviceOriginPart);

            // A first fault code of "0" marks a successful output here and throughout the class.
            if (filterOutput.getFault(0).getCode().equals("0")) {
                String neName = datamgr.getNE(neid).getNEName();

                Part part = new Part();
                part.setName("neName");
                part.setValue(neName);

                filterOutput.addPart(part);
            }
        }
        // Runs after the outputs are tagged, so it sees groupId and status of the already filtered
        // replies.
        handleSwitchStateOperation(filterOutputList, isASONProtect, isGrpQueryStatusEXCmdMap);
        if (isSpecialEnhancedProtection(neid)) {
            handleAPSOperation(filterOutputList);
        }
    }

    /*
     * 发送 NSCMD_PPS_GET_MFASNUM 命令字并滤除无效结果
     */
    private void handleAPSOperation(final Output[] outputes) {
        // The MFAS query is sent once with neId and groupId "0"; the outputs argument is not read.
        try {
            Operation wdmOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_MFASNUM");
            final Input wdmInput = wdmOperation.getInput();
            wdmInput.setPartValue("neId", "0");
            wdmInput.setPartValue("groupId", "0");
            // A clone is queued, so the template fetched from the factory is not the object that
            // receives replies.
            apsOperationList.add(wdmOperation.clone());

            if (apsOperationList.size() > 0) {
                final OperationResult oprResult = TENECommMgr.getInstance().sendCommand(neid, apsOperationList,
                        TIME_OUT);
                if (null != oprResult) {
                    final int retCode = oprResult.retCode;
                    // A non-zero batch result clears the list, so no MFAS rows reach
                    // handleMessage.
                    if (0 == retCode) {
                        // Walks backwards so removeOutput and remove do not skip entries; drops
                        // failing outputs and those without neId, then operations left empty.
                        for (int i = apsOperationList.size() - 1; i >= 0; i--) {
                            wdmOperation = (Operation) apsOperationList.get(i);
                            for (int j = wdmOperation.getOutputCount() - 1; j >= 0; j--) {
                                final Output output = wdmOperation.getOutput(j);
                                if (!output.getFault(0).getCode().equals("0")
                                        || output.getPart("neId").getValue() == null) {
                                    wdmOperation.removeOutput(j);
                                }
                            }

                            /* 当前结构体里面没有有效的output则将这个结构体删除 */
                            if (wdmOperation.getOutputCount() <= 0) {
                                apsOperationList.remove(i);
                            }
                        }
                    } else {
                        apsOperationList.clear();
                    }
                }
            }
        } catch (final Exception ex) {
            // Errors are logged and swallowed, so port-pair processing continues without MFAS
            // data.
            TELogFactory.getNormalLogger().error("handleApsOperation fail!", ex);
        }
    }

    /*
     * 创建获取保护组倒换状态的命令字
     */
    private void handleSwitchStateOperation(final Output[] outputes, final boolean isASONProtect,
            final Map<String, Boolean> isGrpQueryStatusEXCmdMap) {
        try {
            Operation wdmOperation = null;
            Operation wdmOperation_ex = null;

            // Decides whether the extended switch-state command can be used at all.
            final boolean isNotSupportAPS = TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                    "TE_FUNC_CFG_PORT_PROTCTION", "OTN_ATTR_SUPPORT_PORT_PROTCTION_SWITCHTYPE_APS");

            // ASON groups use the ITG command; others use command id 29922.
            if (isASONProtect) {
                wdmOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PATH_SWSTATE");
            } else {
                wdmOperation = TECreateObjectFactory.getOperation(neid, 29922);
            }

            // The extended command exists only for non-ASON groups on NEs that support APS switch
            // type.
            if (!isASONProtect && !isNotSupportAPS) {
                wdmOperation_ex = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PATH_SWSTATE");
            }

            Operation wdmOperation_set = null;
            for (int l = 0; l < outputes.length; l++) {
                final Output wdmfilterOutput = outputes[l];
                if (wdmfilterOutput.getFault(0).getCode().equals("0")) {
                    // A non-numeric groupId or status throws here; the catch below then aborts the
                    // whole method, so no switch-state query is sent.
                    final int groupId = Integer.parseInt(wdmfilterOutput.getPartValue("groupId"));
                    final int status = Integer.parseInt(wdmfilterOutput.getPartValue("status"));

                    // Groups with id 0 or with status 1 or 2 get no switch-state query.
                    if (groupId != 0 && status != 1 && status != 2) {
                        // The extended command is used only when the group's switchType reply was
                        // "1"; boards of type 4153 or 4151 fall back to the base command. Example:
                        // group 5, switchType 1, board 4151 uses wdmOperation.
                        if ((null != wdmOperation_ex)
                                && isGrpQueryStatusEXCmdMap.get(String.valueOf(groupId)) != null
                                && isGrpQueryStatusEXCmdMap.get(String.valueOf(groupId))) {
                            wdmOperation_set = wdmOperation_ex;
                            if (isSpecialHand(pgGroupBdType, groupId + "")) {
                                wdmOperation_set = wdmOperation;
                            }
                        } else {
                            wdmOperation_set = wdmOperation;
                        }

                        // The template's input is overwritten each pass and then cloned, so each
                        // queued clone keeps its own neId and groupId.
                        final Input wdmInput = wdmOperation_set.getInput();

                        wdmInput.setPartValue("neId", wdmfilterOutput.getPartValue("neId"));
                        wdmInput.setPartValue("groupId", String.valueOf(groupId));
                        stateOperationList.add(wdmOperation_set.clone());
                    }
                }
            }
            // Cleared once all queries are built; isSpecialHand sees an empty map until
            // setPgGroupBdTypeMap runs again.
            pgGroupBdType.clear();

            if (stateOperationList.size() > 0) {
                final OperationResult oprResult = TENECommMgr.getInstance().sendCommand(neid, stateOperationList,
                        TIME_OUT);
                if (null != oprResult) {
                    final int retCode = oprResult.retCode;
                    // Walks backwards, drops failing outputs and those with groupId "0", then
                    // removes operations with no outputs left.
                    if (0 == retCode) {
                        for (int i = stateOperationList.size() - 1; i >= 0; i--) {
                            wdmOperation = (Operation) stateOperationList.get(i);
                            for (int j = wdmOperation.getOutputCount() - 1; j >= 0; j--) {
                                final Output output = wdmOperation.getOutput(j);
                                if (!output.getFault(0).getCode().equals("0")
                                        || output.getPart("groupId").getValue().equals("0")) {
                                    wdmOperation.removeOutput(j);
                                }
                            }

                            /* 当前结构体里面没有有效的output则将这个结构体删除 */
                            if (wdmOperation.getOutputCount() <= 0) {
                                stateOperationList.remove(i);
                            }
                        }
                    } else {
                        // Any non-zero batch result discards every switch-state reply.
                        stateOperationList.clear();
                    }
                }
            }
        } catch (final Exception ex) {
            TELogFactory.getNormalLogger().error("handleSwitchStateOperation fail!", ex);
        }
    }

    /**
     * Renames unit-specific parts with a prefix so each unit's fields get distinct names, and adds
     * resolved NE, subrack, board and port names.
     */
    private void handleBdPairOperation(final int neid, final Operation operation) {
        // 处理网元名称和板卡类型
        final Output[] filterOutputList = operation.getOutput();
        String wdmStr = "";
        for (int p = 0; p < filterOutputList.length; p++) {
            final Output wdmFilterOutput = filterOutputList[p];
            if (wdmFilterOutput.getFault(0).getCode().equals("0")) {

                final String protectGroupUnit = wdmFilterOutput.getPartValue("protectionGroupUnit");// 保护组单元
                // Unit 2 gives "w", 1 gives "p", anything else "cw". Example: unit "1" turns
                // slotId into "pslotId" and adds "pnename".
                if (Integer.parseInt(protectGroupUnit) == 2) {
                    wdmStr = "w";// 工作单元前缀为w
                } else if (Integer.parseInt(protectGroupUnit) == 1) {
                    wdmStr = "p";// 保护单元前缀为p
                } else {
                    wdmStr = "cw";// 控制单元前缀为cw
                }

                final Part part = wdmFilterOutput.getPart("protectionGroupUnit");
                part.setName(wdmStr + "protectionGroupUnit");

                final Part returnNeIdPart = wdmFilterOutput.getPart("returnNeId");
                returnNeIdPart.setName(wdmStr + "returnNeId");
                String wdmReturnNeName = returnNeIdPart.getValue();
                String subrackName = "";

                // For an unresolved peer only protectionGroupUnit and returnNeId are renamed;
                // slot, board, port and path parts keep their raw names, and subrackName stays
                // empty.
                if (wdmReturnNeName.equals(MANAGE_RANGE_OUT)) {
                    wdmReturnNeName = otherDevice;
                } else {
                    final int returnNeId = Integer.parseInt(returnNeIdPart.getValue());
                    final TENE ne = TEConfigurationDataMgr.getInstance().getNE(returnNeId);

                    // If the NE is unknown, the name stays the numeric id string from the reply.
                    if (ne != null) {
                        wdmReturnNeName = ne.getNEName();
                    }

                    final Part slotIdPart = wdmFilterOutput.getPart("slotId");
                    slotIdPart.setName(wdmStr + "slotId");
                    final String slotId = slotIdPart.getValue();
                    /* 子架名称 */
                    subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotId));

                    final Part boardPart = wdmFilterOutput.getPart("boardType");
                    boardPart.setName(wdmStr + "boardType");
                    final String boardType = boardPart.getValue();
                    final String boardNameValue = datamgr.getBoardTypeName(returnNeId, Integer.parseInt(boardType));
                    final Part boardNamePart = new Part();
                    boardNamePart.setName(wdmStr + "boardName");
                    boardNamePart.setValue(boardNameValue);

                    final Part portIdPart = wdmFilterOutput.getPart("portId");
                    portIdPart.setName(wdmStr + "portId");
                    final String portId = portIdPart.getValue();
                    final String portNameValue = datamgr.getPortName(returnNeId, Integer.parseInt(slotId),
                            Integer.parseInt(boardType), Integer.parseInt(portId));
                    final Part portNamePart = new Part();
                    portNamePart.setName(wdmStr + "portName");
                    portNamePart.setValue(portNameValue);

                    final Part pathIdPart = wdmFilterOutput.getPart("pathId");
                    pathIdPart.setName(wdmStr + "pathId");
                    // The path id value is blanked in every resolved output.
                    pathIdPart.setValue("");

                    /**
                     * add a row displaying add or delete explain
                     */
                    final Part PartFlagPart = new Part();
                    PartFlagPart.setName("flag");
                    PartFlagPart.setValue("");
                    wdmFilterOutput.addPart(boardNamePart);
                    wdmFilterOutput.addPart(portNamePart);
                    wdmFilterOutput.addPart(PartFlagPart);
                }

                // Added to every successful output, with or without a resolved peer.
                final Part neNamePart = new Part();
                neNamePart.setName(wdmStr + "nename");
                neNamePart.setValue(wdmReturnNeName);
                wdmFilterOutput.addPart(neNamePart);
                final Part subrackNamePart = new Part();
                subrackNamePart.setName(wdmStr + "subrackName");
                subrackNamePart.setValue(subrackName);
                wdmFilterOutput.addPart(subrackNamePart);
            }
        }
    }

    /**
     * Renames delayTime by unit: 2 gives "wdelayTime", 1 gives "pdelayTime", anything else
     * "cdelayTime". So the unit-"4" clone from sendMessage yields "cdelayTime".
     */
    private void handleDelayTimeOperation(final Operation operation) {
        String wdmStr;
        final Output[] filterOutputList = operation.getOutput();
        for (int p = 0; p < filterOutputList.length; p++) {
            final Output wdmFilterOutput = filterOutputList[p];
            if (wdmFilterOutput.getFault(0).getCode().equals("0")) {
                final String protectGroupUnit = wdmFilterOutput.getPartValue("protectionUnit");
                wdmStr = "";
                if (Integer.parseInt(protectGroupUnit) == 2) {
                    wdmStr = "w";
                } else if (Integer.parseInt(protectGroupUnit) == 1) {
                    wdmStr = "p";
                } else {
                    wdmStr = "c";
                }

                final Part part = wdmFilterOutput.getPart("delayTime");

                part.setName(wdmStr + "delayTime");
            }
        }
    }

    /**
     * Folds all outputs of one group into the first successful one as sdAlarmList
     * "id&enable,id&enable". Example: group 3 with (10,1) and (11,0) gives "10&1,11&0".
     */
    private void handleSDEventOperation(final Operation operation) {
        final Output[] filterOutputList = operation.getOutput();
        for (int m = 0; m < filterOutputList.length; m++) {
            final Output filterOutput1 = filterOutputList[m];

            if (filterOutput1.getFault(0).getCode().equals("0")) {
                final Part sdAlarmId1 = filterOutput1.getPart("sdAlarmId");
                final Part enablePart = filterOutput1.getPart("isSDEvent");

                // An empty alarm id leaves the value empty, and its enable flag is not appended.
                if (!sdAlarmId1.getValue().equals("")) {
                    sdAlarmId1.setValue(sdAlarmId1.getValue() + "&" + enablePart.getValue());
                }

                sdAlarmId1.setName("sdAlarmList");
                final String groupId1 = filterOutput1.getPartValue("groupId");
                // Later outputs are matched on groupId whatever their fault code, and every match
                // is removed from the operation.
                for (int n = m + 1; n < filterOutputList.length; n++) {
                    final Output filterOutput2 = filterOutputList[n];
                    final String groupId2 = filterOutput2.getPartValue("groupId");
                    final Part sdAlarmId2 = filterOutput2.getPart("sdAlarmId");
                    final Part enablePart2 = filterOutput2.getPart("isSDEvent");

                    if (groupId2.equals(groupId1)) {
                        if (!sdAlarmId2.getValue().equals("")) {
                            sdAlarmId1.setValue(sdAlarmId1.getValue() + "," + sdAlarmId2.getValue() + "&"
                                    + enablePart2.getValue());
                        }
                        operation.removeOutput(filterOutput2);
                    }
                }
            }
        }
    }

    /**
     * Same folding as handleSDEventOperation, for SF alarm ids into sfAlarmList.
     */
    private void handleSFEventOperation(final Operation operation) {
        final Output[] filterOutputList = operation.getOutput();
        for (int m = 0; m < filterOutputList.length; m++) {
            final Output filterOutput1 = filterOutputList[m];
            if (filterOutput1.getFault(0).getCode().equals("0")) {
                final Part sfAlarmId1 = filterOutput1.getPart("sfAlarmId");
                final Part enablePart = filterOutput1.getPart("isSFEvent");

                // An empty id keeps the value empty and drops its enable flag.
                if (!sfAlarmId1.getValue().equals("")) {
                    sfAlarmId1.setValue(sfAlarmId1.getValue() + "&" + enablePart.getValue());
                }

                sfAlarmId1.setName("sfAlarmList");
                final String groupId1 = filterOutput1.getPartValue("groupId");
                for (int n = m + 1; n < filterOutputList.length; n++) {
                    final Output filterOutput2 = filterOutputList[n];
                    final String groupId2 = filterOutput2.getPartValue("groupId");
                    final Part sfAlarmId2 = filterOutput2.getPart("sfAlarmId");
                    final Part enablePart2 = filterOutput2.getPart("isSFEvent");

                    // Matching later outputs are appended only when their id is non-empty, but
                    // they are removed either way.
                    if (groupId2.equals(groupId1)) {
                        if (!sfAlarmId2.getValue().equals("")) {
                            sfAlarmId1.setValue(sfAlarmId1.getValue() + "," + sfAlarmId2.getValue() + "&"
                                    + enablePart2.getValue());
                        }
                        operation.removeOutput(filterOutput2);
                    }
                }
            }
        }
    }

    /**
     * Removes successful outputs of groups not in the kept id list, applies the per-command
     * handling, and returns every operation, even ones left without outputs.
     */
    private ArrayList filterSeparateProtecitonGroup(final int neid, final ArrayList operationList) {
        // Built before any output is removed, from all switch-type replies.
        final Map<String, Boolean> isGrpQueryStatusEXCmdMap = getGrpQueryStatusEXCmd(operationList);
        final ArrayList filterParentOperationArray = new ArrayList();
        // 获取到已经创建保护组的保护组ID列表
        final ArrayList filtergroupIdArray = getFilterProtectionGroupIDList(operationList);
        final int length = operationList.size();
        for (int i = 0; i < length; i++) {
            final Operation wdmoperation = (Operation) operationList.get(i);
            final Output[] wdmoutputList = wdmoperation.getOutput();
            // 过滤已经创建保护组
            for (int j = wdmoutputList.length - 1; j >= 0; j--) {
                final Output output = wdmoutputList[j];
                if (output.getFault(0).getCode().equals("0")) {
                    if ((filtergroupIdArray.size() <= 0)
                            || (!filtergroupIdArray.contains(output.getPartValue("groupId")))) {
                        wdmoperation.removeOutput(output);
                    }
                }
            }

            // Dispatch by command id or name; an operation matching none is passed through after
            // filtering.
            if (wdmoperation.getCmdid() == NSCMD_PPS_GET_PROTPAIR_BDPARA) {
                handleBdPairOperation(neid, wdmoperation);
            }

            if (wdmoperation.getCmdid() == NSCMD_PPS_GET_PROTPAIR) {
                handlePortPairOperation(neid, wdmoperation, false, isGrpQueryStatusEXCmdMap);
            }

            if (wdmoperation.getName().equals("NSCMD_PPS_GET_DELAYTIME")) {
                handleDelayTimeOperation(wdmoperation);
            }

            if (wdmoperation.getName().equals("NSCMD_PPS_GET_SDEVENT")) {
                handleSDEventOperation(wdmoperation);
            }

            if (wdmoperation.getName().equals("NSCMD_PPS_GET_SFEVENT")) {
                handleSFEventOperation(wdmoperation);
            }

            filterParentOperationArray.add(wdmoperation);
        }
        return filterParentOperationArray;
    }

    /**
     * 获取获取保护组倒换状态扩展命令字标识<br>
     * 
     * @param operationList 子功能对应命令字列表
     * @return Map<String,Boolean> 保护组与是否发送获取保护组倒换状态扩展命令字的映射
     */
    private Map<String, Boolean> getGrpQueryStatusEXCmd(final ArrayList operationList) {
        // switchType "1" maps to true, any other or missing value to false; a later output with
        // the same groupId overwrites the earlier entry. Outputs are read whatever their fault
        // code.
        final Map<String, Boolean> map = new HashMap<String, Boolean>();
        for (final Object obj : operationList) {
            final Operation op = (Operation) obj;
            if (op.getName().equals("NSCMD_PPS_GET_SWITCHTYPE")) {
                for (final Output output : op.getOutput()) {
                    final boolean bidirectional = "1".equals(output.getPartValue("switchType"));
                    map.put(output.getPartValue("groupId"), bidirectional);
                }
            }
        }
        return map;
    }

    /**
     * Order matters: otherDevice and pgGroupBdType are set before filtering, since both are read
     * during it.
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
            final ArrayList filterErrorCodeList) {
        otherDevice = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("otherdevice");
        /* 设置保护组与板卡映射 */
        setPgGroupBdTypeMap(operationList);
        // Follow-up queries are sent during this call, so the two lists appended next are already
        // filled.
        final ArrayList wdmfilterParentOperationArray = filterSeparateProtecitonGroup(neid, operationList);
        wdmfilterParentOperationArray.addAll(stateOperationList);
        wdmfilterParentOperationArray.addAll(apsOperationList);
        // outputData is the inherited result field that the steps below edit in place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, wdmfilterParentOperationArray,
                filterErrorCodeList);

        final BussinessParams bussinessParams = outputData.getBussinessParams();
        final RowParams[] rowParams = bussinessParams.getRowParams();

        // Only when the overall code is non-zero: the first row whose first error is NE_NOT_LOGIN
        // sets that error globally, loses its row errors, and skips the post-processing below.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            RowParams wdmrowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++) {
                wdmrowparam = rowParams[i];
                if (0 != wdmrowparam.getRowErrorsCount()) {
                    rowErrors = wdmrowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        // Walks backwards so each removal leaves the remaining indices valid.
                        for (int j = wdmrowparam.getRowErrorsCount() - 1; j >= 0; j--) {
                            wdmrowparam.removeRowErrors(wdmrowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }

        final int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            final RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
            if (rowparam.getParam("protectionType") != null) {
                final String pgtype = rowparam.getParam("protectionType").getValue();
                // Protection type 129 is shown as type 6 with protocolType "1"; every other type
                // gets protocolType "0". A non-numeric type throws here.
                if (Integer.parseInt(pgtype) == 129) {
                    final int PGTYPE_COMM = 6;
                    rowparam.getParam("protectionType").setValue(String.valueOf(PGTYPE_COMM));
                    rowparam.addParam("protocolType", "1"); /* protocolType 0 FT,1 ASON */
                } else {
                    rowparam.addParam("protocolType", "0");
                }

                if (rowparam.getParam("switchType") != null && rowparam.getParam("apsChannel") != null) {
                    final String apschannel = rowparam.getParam("apsChannel").getValue();
                    final String protocolType = rowparam.getParam("switchType").getValue();
                    // A switch type of "0" shows the APS channel as "-".
                    if (apschannel != null && protocolType != null && protocolType.equals("0")) {
                        rowparam.getParam("apsChannel").setValue("-");
                    }
                }
            }
        }

        // ASON配置保护组时删除保护时间
        handleASONPG();

    }

    /**
     * Reads only the first board-pair operation; break stops after it. Empty group ids are
     * skipped, and a missing boardType is stored as -1.
     */
    private void setPgGroupBdTypeMap(final ArrayList operationList) {
        final int length = operationList.size();
        for (int i = 0; i < length; i++) {

            final Operation tempOperation = (Operation) operationList.get(i);
            if (tempOperation.getCmdid() != NSCMD_PPS_GET_PROTPAIR_BDPARA) {
                continue;
            }

            final Output[] outputList = tempOperation.getOutput();
            final int len = outputList.length;

            for (int p = 0; p < len; p++) {
                final Output output = outputList[p];
                if ("0".equals(output.getFault(0).getCode())) {
                    /* 保护组id与资源映射 */
                    int boardType = -1;

                    if (output.getPart("boardType") != null) {
                        // A non-numeric board type throws NumberFormatException, which is not
                        // caught here and leaves handleMessage.
                        boardType = Integer.valueOf(output.getPart("boardType").getValue());
                    }

                    String groupId = "";
                    if (output.getPart("groupId") != null) {
                        groupId = output.getPart("groupId").getValue();
                    }

                    if (!("".equals(groupId) || pgGroupBdType.containsKey(groupId))) {
                        pgGroupBdType.put(groupId, boardType);
                    }
                }
            }
            break;
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Each call appends the same eight codes again to the instance list.
        filterErrorCodeList.add(new Integer(wdmerrorCode0));
        filterErrorCodeList.add(new Integer(errorCode1));
        filterErrorCodeList.add(new Integer(wdmerrorCode2));
        filterErrorCodeList.add(new Integer(errorCode3));
        filterErrorCodeList.add(new Integer(errorCode4));
        filterErrorCodeList.add(new Integer(37898));
        filterErrorCodeList.add(Integer.valueOf(39307));
        filterErrorCodeList.add(Integer.valueOf(39297));
        return filterErrorCodeList;
    }

    /**
     * Collects group ids from port-pair replies, then drops groups whose board-pair reply names a
     * different managed NE. Removal only touches ids collected from operations earlier in the
     * list.
     */
    private ArrayList getFilterProtectionGroupIDList(final ArrayList operationList) {
        final ArrayList wdmfiltergroupIdArray = new ArrayList();
        final int length = operationList.size();
        for (int i = 0; i < length; i++) {
            final Operation wdmOperation = (Operation) operationList.get(i);
            final int operationCmdID = wdmOperation.getCmdid();
            // 获得保护组信息命令字，过滤已经创建的保护组
            if (operationCmdID == NSCMD_PPS_GET_PROTPAIR) {
                final Output[] outputList = wdmOperation.getOutput();
                final int len = outputList.length;
                for (int x = 0; x < len; x++) {
                    final Output output = outputList[x];
                    if (output.getFault(0).getCode().equals("0")) {
                        // 滤除保护组为工作单元和保护单元不存在的保护组
                        if ((Integer.parseInt(output.getPart(3).getValue()) != PROTECTIONUNIT)
                                && Integer.parseInt(output.getPart(3).getValue()) != WORKINGUNIT) {
                            final String groupId = output.getPartValue("groupId");
                            wdmfiltergroupIdArray.add(groupId);
                        }
                    }
                }
            }
            // 获取板卡保护组信息命令字，滤除非本站ID的命令字的保护组信息
            if (operationCmdID == NSCMD_PPS_GET_PROTPAIR_BDPARA) {
                final Output[] outputList = wdmOperation.getOutput();
                for (int j = outputList.length - 1; j >= 0; j--) {
                    final Output output = outputList[j];
                    if (output.getFault(0).getCode().equals("0")) {
                        final String wdmNeId = output.getPartValue("returnNeId");
                        final String groupId = output.getPartValue("groupId");
                        try {
                            // A non-numeric returnNeId throws; the catch logs it and the group is
                            // kept. remove drops only the first matching id.
                            if ((wdmfiltergroupIdArray.size() > 0) && (!wdmNeId.equals(MANAGE_RANGE_OUT))
                                    && (neid != Integer.parseInt(wdmNeId))) {
                                wdmfiltergroupIdArray.remove(groupId);
                            }
                        } catch (Exception e) {
                            TELogFactory.getNormalLogger().error(
                                    "Exception in the" + " getFilterProtectionGroupIDList method", e);
                        }

                    }
                }
            }
        }
        return wdmfiltergroupIdArray;
    }

    /**
     * 当前下载的保护组是ASON类型时，则配置保护时间无意义，<br>
     * 
     */
    private void handleASONPG() {
        // Rows with serviceOrigin 1 get sdEnable, wdelayTime and pdelayTime set to "0"; rows
        // without serviceOrigin are left alone.
        RowParams rowParams = null;
        Param serviceOrigin = null;
        final int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            serviceOrigin = rowParams.getParam("serviceOrigin");
            if ((null != serviceOrigin) && (SERVICE_SOURCE_ITG == Integer.parseInt(serviceOrigin.getValue()))) {

                rowParams.getParam("sdEnable").setValue("0");
                rowParams.getParam("wdelayTime").setValue("0");
                rowParams.getParam("pdelayTime").setValue("0");
            }
        }
    }

    /**
     * 判断保护组倒换状态查询是否用老命令字<br>
     * 
     * @param map 保护组id与资源映射
     * @param groupID 保护组id
     * @return boolean
     */
    private boolean isSpecialHand(final Map<String, Integer> map, final String groupID) {
        // 保护组的板卡为这两种类型时用老命令字查询
        if (null == map) {
            // A null map means no fallback to the base command.
            return false;
        }

        // The stored Integer is unboxed before comparison, so the 4153 and 4151 checks are
        // numeric.
        if ((map.get(groupID) != null) && ((map.get(groupID) == 4153)
                || (map.get(groupID) == 4151))) {
            return true;
        }
        return false;
    }
}
