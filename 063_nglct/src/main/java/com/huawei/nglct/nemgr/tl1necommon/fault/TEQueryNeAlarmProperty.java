/*
 * Queries an NE's alarm attributes over TL1 and returns them as rows, either for the whole NE
 * (slotID equal to NELEVEL) or for the alarm capabilities one board supports.
 * performBussinessProcess reads slotID from the first input row and builds RTRV-ATTR operations,
 * adding RTRV-ATTRTCA-MOD2 ones when isSupportTALM allows. It sends them with sendMessage, and
 * processRspData parses each successful reply into alarmDataMap, grouped by AE ID and AID type.
 * The isTrue and isFalse flags and the last result collected along the way decide the final
 * message in setOutputMessage. alarmDataMap is passed to the NE object before any reply is parsed.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TEBoardSupportAlarmAID;
import com.huawei.nglct.tl1.TEBoardSupportAlarmMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 当级别变化时，修改 convertAlarmAttrDataToRowData() 函数。
 *
 */
public class TEQueryNeAlarmProperty extends TETL1NEExplorerBean {
    /**
     * NELEVEL (-2) selects the NE-wide query; any other value names one board slot and is also
     * used for AID building and port checks.
     */
    private int slotID = -1;

    /**
     * Created anew on each call; error rows from processRspData are added to it before the
     * attribute rows.
     */
    private Datainterface outputData = null;

    public static final int NELEVEL = -2;

    public static final int ALARM_COM = -1;

    // 有成功时为true
    private boolean isTrue = false;

    // 有错误时为true
    private boolean isFalse = false;

    //注意,这个代码在迭代时，当级别变化时，需要改写。
    private Hashtable alarmDataMap = new Hashtable();

    /**
     * Taken from the NE's board list size and used only by getTimeOut to lengthen the timeout.
     */
    private int boardCount = 1;

    /**
     * Holds the return of the latest sendMessage only; 0 means sent successfully, and 1090650120
     * stops the per-board loop and makes setOutputMessage drop all rows.
     */
    private int result = 0;

    /**
     * Stores the call context in inherited fields, runs the NE-level or the per-slot branch,
     * writes an operation log if required, then turns alarmDataMap into one row per key. The early
     * returns for an empty NE operation list, a failed port query or a missing board skip both
     * logging and row conversion. Any exception, including a missing or non-numeric slotID, is
     * logged and null is returned.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
            ne.setAlarmAttrDataMap(alarmDataMap);
            outputData = new Datainterface();
            cloneTL1OperationList = new ArrayList();
            boardCount = ne.getBoardList().size();
            // 经过处理的结果作为返回结果
            outputData.setBussinessParams(new BussinessParams());
            // 取得接收的参数
            BussinessParams businessparams = inputData.getBussinessParams();
            RowParams rowparams = businessparams.getRowParams(0);
            slotID = Integer.parseInt(rowparams.getParam("slotID").getValue());
            if (slotID == NELEVEL) {
                ArrayList operList = getNEAlarmTL1Opertion("ALL");
                // getNEAlarmTL1Opertion catches its own exceptions and returns an empty list when
                // building fails, so this branch reports without sending anything.
                if (null == operList || operList.size() == 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                            0));
                    return outputData;
                }
                result = sendMessage(neid, operList);
                // On a non-zero result no reply is parsed, so isTrue and isFalse stay false and
                // setOutputMessage falls to its partial-success branch unless the result is
                // 1090650120.
                if (result == 0) {
                    processRspData(operList);
                }
            } else {
                // Only this slot's port types are queried; aidAndTypeList is used again by
                // dealFbList to filter capabilities per port.
                slotIDList = new HashSet();
                slotIDList.add(slotID);
                aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
                if (aidAndTypeList == null) {
                    // 如果没有aidAndTypeList 表示查询端口类型失败。
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            1090646019));
                    return outputData;
                } else if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0) {
                    // 如果有aidAndTypeList, 但是返回的是错误信息。
                    Fault fault = aidAndTypeList.getFaultInfo(slotID);
                    // The fault shown is the one recorded for this slot in the port type reply.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2, fault.getErrDesc()));
                    return outputData;
                }
                // A slot with no board object gets the same message as an empty NE-level operation
                // list.
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotID);
                if (board == null) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                            0));
                    return outputData;
                }
                // 取得boardType 的支持的fbAlarmList
                ArrayList fbList = TEBoardSupportAlarmMgr.getInstance().getBoardSupportAlarmFBList(board.
                        getBoardType());
                // fbList is sorted only after the null check below. The empty-list
                // branch still counts as success.
                if (fbList == null || fbList.size() == 0) {
                    // 单板没有配置告警能力时。
                    isTrue = true;
                } else {
                    // The sort order sets the order of the queries, and so decides which
                    // capabilities were already queried if a 1090650120 result breaks the loop.
                    Collections.sort(fbList);
                    dealFbList(neid, fbList);
                }
            }
            // The log gets the clones that processRspData collected; when no reply was processed,
            // the list is empty.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
            // 处理结果
            RowParams[] outrowparams = convertAlarmAttrDataToRowData(alarmDataMap);
            // These attribute rows come after any error rows that processRspData added.
            for (int k = 0; k < outrowparams.length; k++) {
                outputData.getBussinessParams().addRowParams(outrowparams[k]);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return setOutputMessage(neid);
    }

    //根据result设置outputData
    private Datainterface setOutputMessage(int neid) {
        // Maps the flags to a message. Example: one operation succeeds and another returns a
        // non-zero completion code, so isTrue and isFalse are both true and the partial-success
        // code 1 is used. Only successes give 0 and only failures give 2.
        outputData.setErrorMessage(new ErrorMessage());
        //查询结束，全部成功。
        if (isTrue && !isFalse && result != 1090650120) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    0));
        } else if (isFalse && !isTrue && result != 1090650120) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    2));
        } else if (result == 1090650120) {
            //控制锁
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    1090650120));
            // The business params are replaced, so every collected row, error rows included, is
            // dropped for this result.
            outputData.setBussinessParams(new BussinessParams());
        } else {    //部分成功。
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    1));
        }
        return outputData;
    }

    /**
     * 逐个对某个板已经支持的告警能力进行处理
     * @param neid
     * @param fbList
     */
    private void dealFbList(int neid, ArrayList fbList) {
        // Walks the sorted capabilities, skips those never queried, checks port-level ones against
        // the usable mod names for that port and path, then sends one RTRV-ATTR plus an optional
        // TCA operation for each remaining one.
        int len = fbList.size();
        for (int j = 0; j < len; j++) {
            TEBoardSupportAlarmAID fbobj = (TEBoardSupportAlarmAID) fbList.get(j);
            int portID = fbobj.getPortID();
            int pathID = fbobj.getPathID();
            // Skipped: mod2 "ENV"; board-level entries with port 0 and path 0 other than "EQPT"
            // and "COM"; and any mod2 containing "TCM" when the port has no ODU TCM service.
            // Example: port 0, path 0, mod2 "EQPT" is queried, while the same entry with mod2
            // "OCH" is skipped.
            if (fbobj.getMod2Name().equals("ENV") || (fbobj.getPortID() == 0 && fbobj.getPathID() == 0
                    && !fbobj.getMod2Name().equals("EQPT") && !fbobj.getMod2Name().equals("COM"))
                    || (TETL1FaultUtil.
                    isSupportODUTCMService(aidAndTypeList, neid, slotID, fbobj.getPortID()) == false
                    && fbobj.getMod2Name().indexOf("TCM") != -1)) {
                // 这些告警能力不查询
            } else {
                // Port 0 entries, including those with a non-zero path, bypass these per-port
                // checks.
                if (portID != 0) {
                    ArrayList allModList = TETL1FaultUtil.getUseableModName(aidAndTypeList,
                            neid,
                            slotID,
                            portID,
                            pathID);
                    if (!allModList.contains(fbobj.getMod2Name())) {
                        continue;
                    }
                    if (TETL1FaultUtil.isNotSupport52TomODU(aidAndTypeList, neid, slotID,
                            fbobj.getPortID(), fbobj.getPathID(), fbobj.getMod2Name())) {
                        continue;
                    }

                }
                ArrayList operList = getAlarmTL1Opertion(slotID, fbobj);
                // An empty list means building the operation failed inside getAlarmTL1Opertion; it
                // still counts as success.
                if (null == operList || operList.size() == 0) {
                    isTrue = true;
                    continue;
                }
                // 发送查询消息，并对回复进行处理
                result = sendMessage(neid, operList);
                // 成功
                if (result == 0) {
                    // Another non-zero result moves on to the next capability without setting
                    // isFalse.
                    processRspData(operList);
                } else if (result == 1090650120) {
                    // Leaving with result at 1090650120 makes setOutputMessage report it and drop
                    // the rows.
                    break;
                }
            }
        }

    }

    /**
     * 处理查询回复的返回数据
     */
    private void processRspData(ArrayList tl1OperList) {
        // For each operation an empty reply counts as success. Each OutMsg with completion code 0
        // is parsed into alarmDataMap. The first non-zero code records the fault, adds an error
        // row built by handleErrorData and stops reading that operation's later OutMsgs.
        int len = tl1OperList.size();
        for (int i = 0; i < len; i++) {
            TL1Operation tl1Operation = (TL1Operation) tl1OperList.get(i);
            int size = tl1Operation.getOutMsgCount();
            if (size == 0) {
                // 回复为空也视为查询成功。
                isTrue = true;
            }
            for (int j = 0; j < size; j++) {
                OutMsg output = tl1Operation.getOutMsg(j);
                // 判断Code是否为0
                if (output.getFault().getCompletionCode() == 0) {
                    isTrue = true;
                    HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
                    saveAlarmAttrData(partmap);
                } else {
                    isFalse = true;
                    tl1Operation.addCmdFault(output.getFault());
                    // 生成错误数据，当出错时终止。
                    RowErrors rowerror = handleErrorData(neid, tl1Operation, output);
                    RowParams errrowparams = new RowParams();
                    errrowparams.addRowErrors(rowerror);
                    outputData.getBussinessParams().addRowParams(errrowparams);
                    // Leaves only the inner loop; the next operation is still processed.
                    break;
                }
            }
            // Every operation is added for the log, whether or not it failed, after addCmdFault
            // has run.
            cloneTL1OperationList.add(tl1Operation.clone());
        }
    }

    /**
     * 获得查全网告警能力的信息
     * @return
     */
    private ArrayList getNEAlarmTL1Opertion(String mode2) {
        // The TL1 description file is parsed on each call and the RTRV-ATTR template is cloned
        // before mod2, name and AID are set. The name is cmdCode-mod1-mod2, so with mode2 "ALL" it
        // ends in "-ALL".
        ArrayList operationList = new ArrayList();
        try {
            String className = "com.huawei.weblct.tl1ngwdm";
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(className,
                    TETL1CommonUtil.TL1_DES_PATH);
            TL1Operation opery = definitions.getTL1Operation("RTRV-ATTR");
            TL1Operation oper = (TL1Operation) opery.clone();
            // 取得操作键
            oper.setMod2(mode2);
            // 修改Name,用于前台解码
            String name = oper.getCmdCode() + "-" + oper.getMod1() + "-" +
                    oper.getMod2();
            oper.setName(name);

            InMsg inputMsg = oper.getInMsg();
            StagBlock stagblock = inputMsg.getStagBlock();
            AID aid = stagblock.getAID();
            // 这个跟AID给的是相关的。
            Part aidPart = aid.getPart(0);
            // An empty AID keeps the query from being tied to one slot.
            aidPart.setValue("");
            operationList.add(oper);
            //查询暂态告警能力
            if (isSupportTALM()) {
                oper = definitions.getTL1Operation("RTRV-ATTRTCA-MOD2");
                TL1Operation operT = (TL1Operation) oper.clone();
                operT.setMod2(mode2);
                // 修改Name,用于前台解码
                String nameTAlm = operT.getCmdCode() + "-" + operT.getMod1() + "-" +
                        operT.getMod2();
                operT.setName(nameTAlm);
                InMsg inputMsgTAlm = operT.getInMsg();
                StagBlock stagblockTalm = inputMsgTAlm.getStagBlock();
                AID aidTalm = stagblockTalm.getAID();
                // 这个跟AID给的是相关的。
                Part aidPartTAlm = aidTalm.getPart(0);
                aidPartTAlm.setValue("");
                operationList.add(operT);
            }
        } catch (Exception e) {
            // The list built so far is returned, so it may be empty or hold only the RTRV-ATTR
            // operation.
            TELogFactory.getNormalLogger().error("TEQueryNeAlarmProperty.getNEAlarmTL1Opertion() fail!", e);
        }
        return operationList;
    }

    /**
     * 得到某一个告警的TL1操作
     * @return
     */
    private ArrayList getAlarmTL1Opertion(int slot, TEBoardSupportAlarmAID fbobj) {
        // Builds the RTRV-ATTR operation for one capability and, if createTAlmOperation returns
        // one, its TCA operation; on any exception the list built so far is returned.
        ArrayList operationList = new ArrayList();
        try {
            String className = "com.huawei.weblct.tl1ngwdm";
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(className,
                    TETL1CommonUtil.TL1_DES_PATH);
            TL1Operation opery = definitions.getTL1Operation("RTRV-ATTR");
            TL1Operation oper = (TL1Operation) opery.clone();
            // 取得操作键
            String mod2 = fbobj.getMod2Name();
            oper.setMod2(mod2);
            // 修改Name,用于前台解码
            String name = oper.getCmdCode() + "-" + oper.getMod1() + "-" +
                    oper.getMod2();
            oper.setName(name);
            InMsg inputMsg = oper.getInMsg();
            StagBlock stagblock = inputMsg.getStagBlock();
            AID aid = stagblock.getAID();
            // 这个跟AID给的是相关的。
            Part aidPart = aid.getPart(0);
            // 判断AID，全部为模块
            if (mod2.equals("COM")) {
                // "COM" capabilities are queried with an empty AID; all others get a slot-based
                // AID from getAIDFromalmFB.
                aidPart.setValue("");
            } else {
                String newAid = getAIDFromalmFB(slot, fbobj);
                aidPart.setValue(newAid);
            }
            operationList.add(oper);
            //查询暂态告警能力
            TL1Operation operTAlm = createTAlmOperation(definitions, fbobj, slotID);
            if (operTAlm != null) {
                operationList.add(operTAlm);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryNeAlarmProperty.getAlarmTL1Opertion() fail!", e);
        }
        return operationList;
    }

    /**
     * Returns null unless the capability supports T_Alm and isSupportTALM holds for the NE.
     * Otherwise it clones the RTRV-ATTRTCA-MOD2 template and fills mod2, name and AID as
     * getAlarmTL1Opertion does.
     */
    private TL1Operation createTAlmOperation(TL1Definitions definitions, TEBoardSupportAlarmAID fbobj, int slot) {
        if (fbobj.isSupportT_Alm() && isSupportTALM()) {
            TL1Operation operOld = definitions.getTL1Operation("RTRV-ATTRTCA-MOD2");
            TL1Operation oper = (TL1Operation) operOld.clone();
            // 取得操作键
            String mod2 = fbobj.getMod2Name();
            // "SFP" is sent as "EQPT" here, and the name and the COM check use the changed value.
            if (mod2.equals("SFP")) {
                mod2 = "EQPT";
            }
            oper.setMod2(mod2);
            // 修改Name,用于前台解码
            String name = oper.getCmdCode() + "-" + oper.getMod1() + "-" +
                    oper.getMod2();
            oper.setName(name);
            InMsg inputMsg = oper.getInMsg();
            StagBlock stagblock = inputMsg.getStagBlock();
            AID aid = stagblock.getAID();
            // 这个跟AID给的是相关的。
            Part aidPart = aid.getPart(0);
            // 判断AID，全部为模块
            if (mod2.equals("COM")) {
                aidPart.setValue("");
            } else {
                String newAid = getAIDFromalmFB(slotID, fbobj);
                aidPart.setValue(newAid);
            }
            return oper;

        }
        return null;
    }

    // 根据告警能力对象生成AID
    private String getAIDFromalmFB(int slot,
                                   TEBoardSupportAlarmAID fbobj) {
        // Examples: port 0 gives "SLOT-" plus the NE slot; port 3, path 0, mod2 "EQPT" gives
        // "SLOT-", slot, "-", NE port; port 3, path 5 gives prefix, slot, port and "5" joined by
        // "-".
        String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot);
        int nePort = TETL1CommonUtil.getAIDPortNo(neid, slot, fbobj.getPortID());
        String aidpre = TETL1CommonUtil.getAIDFrefix(neid, slot, fbobj.getPortID());
        // 将对应的path转换成AID
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        if (fbobj.getPortID() == 0) {
            return new StringBuffer("SLOT").append("-").append(neSlot).toString();
        } else {
            if (fbobj.getPathID() == 0) {
                if (fbobj.getMod2Name().equals("EQPT")) {
                    aidpre = "SLOT";
                }
                return new StringBuffer().append(aidpre).append("-").append(neSlot)
                        .append("-").append(nePort).toString();
            } else {
                String showPath = String.valueOf(fbobj.getPathID());
                // Paths above 1200 are translated by board type; a translated value of "" drops
                // the path part from the AID.
                if (fbobj.getPathID() > 1200) {
                    showPath = (TETL1AIDTranslateRuleMgr.getInstance().
                            getTL1Path(boardType, String.valueOf(fbobj.getPathID())));
                }
                if (showPath.equals("")) {
                    return new StringBuffer().append(aidpre).append("-").append(neSlot).append("-").
                            append(nePort).toString();
                } else {
                    return new StringBuffer().append(aidpre).append("-").append(neSlot)
                            .append("-").append(nePort).append("-").append(showPath).toString();
                }
            }
        }
    }

    @Override
    public int getTimeOut() {
        // Grows with board count: 10 boards give 300 + 10 * 2 = 320.
        return 60 * 5 + boardCount * 2;
    }

    /**
     * Builds one row per key from the first value in its list, with faultLevel from getFaultLevel.
     * totalResultNum is the map size, keys with empty lists included. Hashtable iteration order is
     * unspecified, so rows come in no sorted order.
     */
    private RowParams[] convertAlarmAttrDataToRowData(Hashtable alarmDataMapParam) {
        RowParams[] rowparams = new RowParams[alarmDataMapParam.size()];
        Iterator it = alarmDataMapParam.entrySet().iterator();
        TEAlarmAeIDKey key;
        ArrayList list;
        int i = 0;
        int size = alarmDataMapParam.size();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            key = (TEAlarmAeIDKey) entry.getKey();
            list = (ArrayList) entry.getValue();
            // 列表为空则跳过
            if (list.size() == 0) {
                continue;
            }
            TETL1AlarmAttrValue attr = (TETL1AlarmAttrValue) list.get(0);
            rowparams[i] = new RowParams();
            rowparams[i].addParam("aidType", attr.getAidType());
            rowparams[i].addParam("curAID", attr.getCurAID());

            rowparams[i].addParam("faultEvent", attr.getFaultName());
            rowparams[i].addParam("location", String.valueOf(attr.getLocation()));
            rowparams[i].addParam("directions", String.valueOf(attr.getDirection()));
            rowparams[i].addParam("faultLevel", String.valueOf(getFaultLevel(list)));
            rowparams[i].addParam("affectService", attr.getAffectService());
            rowparams[i].addParam("aeID", String.valueOf(key.getAeID()));
            rowparams[i].addParam("defaultValue", String.valueOf(attr.getDefaultLevel()));
            rowparams[i].addParam("conditiontype", String.valueOf(attr.getCondType()));
            rowparams[i].addParam("totalResultNum", String.valueOf(size));
            i++;
        }
        return rowparams;

    }

    /**
     * Compares every pair of levels: any difference returns 0, otherwise the shared level.
     * Example: levels 2, 2, 2 give 2; levels 2 and 3 give 0. The caller skips empty lists, so
     * list.get(0) has an element.
     */
    private int getFaultLevel(ArrayList list) {
        int size = list.size();
        TETL1AlarmAttrValue value;
        TETL1AlarmAttrValue valueNext;
        for (int i = 0; i < size; i++) {
            value = (TETL1AlarmAttrValue) list.get(i);
            for (int j = i + 1; j < size; j++) {
                valueNext = (TETL1AlarmAttrValue) list.get(j);
                if (value.getLevel() != valueNext.getLevel()) {
                    return 0;
                }
            }

        }
        // 走到这里，表明都一样,返回第一个，
        TETL1AlarmAttrValue firstvalue = (TETL1AlarmAttrValue) list.get(0);
        return firstvalue.getLevel();

    }

    // 保存告警属性数据，SLOT上EQPT类型的SFP模块aidtype变为SFP
    private void saveAlarmAttrData(HashMap partmap) {
        // AIDTYPE, LOCN, DIRN, CONDTYPE, AID, NTFCNCDE and SRVEFF must be present, or a
        // NullPointerException reaches the catch in performBussinessProcess; CONDEFF is optional
        // and defaults to "-".
        Part part = (Part) partmap.get("AIDTYPE");
        String mod2Name = part.getValue();
        part = (Part) partmap.get("LOCN");
        int loc = TETL1FaultUtil.getTL1AlarmLocation(part.getValue());
        part = (Part) partmap.get("DIRN");
        int dir = TETL1FaultUtil.getTL1AlarmDirection(part.getValue());
        part = (Part) partmap.get("CONDTYPE");
        String faultName = part.getValue();
        part = (Part) partmap.get("AID");
        String aid = part.getValue();
        part = (Part) partmap.get("NTFCNCDE");
        String strlevel = part.getValue();
        part = (Part) partmap.get("SRVEFF");
        String affectService = part.getValue();
        //告警条件是否有效
        part = (Part) partmap.get("CONDEFF");
        String condType = "-";
        if (part != null && part.getValue() != null) {
            condType = part.getValue();
        }
        // The static lookup uses the AID type as reported, before any rename to "SFP".
        TEAlarmData alarmData = TETL1FaultUtil.getAlarmDataFromStatic(mod2Name, loc, dir, faultName);
        // 如果得不到该告警的信息，则不处理。
        if (alarmData == null) {
            return;
        }
        // 更改Aidtype为SFP
        if (isSFPModel(aid, mod2Name)) {
            mod2Name = "SFP";
        }
        // The key uses the renamed type, so SFP and EQPT entries with the same AE ID go into
        // separate lists.
        TEAlarmAeIDKey aeIDkey = new TEAlarmAeIDKey(alarmData.getAeID(), mod2Name);
        ArrayList list = (ArrayList) alarmDataMap.get(aeIDkey);
        TETL1AlarmAttrValue attr = new TETL1AlarmAttrValue();
        attr.setAidType(mod2Name);
        attr.setFaultName(faultName);
        attr.setLocation(loc);
        attr.setDirection(dir);
        // 设置具体的AID
        attr.setCurAID(aid);
        attr.setLevel(strlevel);
        attr.setService(affectService);
        attr.setDefaultLevel(alarmData.getAeSeverity());
        attr.setCondType(condType);
        if (list == null) {
            list = new ArrayList();
            alarmDataMap.put(aeIDkey, list);
        }
        list.add(attr);
    }

    // 判断AID是否为SFP模块
    private boolean isSFPModel(String aid, String aidType) {
        // True for an "EQPT" AID starting with "SLOT" that has 4 dash-separated parts, or 3 parts
        // when the NE type is 70. Example: "SLOT-1-2-3" with type "EQPT" is true on any NE.
        // Exceptions from a null AID or type are logged and give false.
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        try {
            if (aid.split("-")[0].equalsIgnoreCase("SLOT") &&
                    aidType.equalsIgnoreCase("EQPT")) {

                if (ne.getNEType() == 70 &&
                        aid.split("-").length == 3) {
                    return true;
                } else if (aid.split("-").length == 4) {
                    return true;
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryBoardAlarmProperty.isSFPModel() String is null!", e);
        }
        return false;
    }

    public RowErrors handleErrorData(int neid, TL1Operation oper,
                                     OutMsg output) {
        // The object named in the error row comes from the first AID part of the request, not from
        // the reply.
        InMsg input = oper.getInMsg();
        String AID = input.getStagBlock().getAID().getPart(0).getValue();
        String obj = TETL1FaultUtil.getBoardStructFromAID(AID, neid,
                true, oper.getMod2());
        return TETL1CommonUtil.createRowErrors(neid, output.getFault(), obj);
    }

    /**
     * 是否支持暂态告警，不高于5.51.06.12版本返回false,否则返回true.
     * @return
     */
    private boolean isSupportTALM() {
        // NE type 66 and host versions containing "5.70" or "5.71" return false. Other versions
        // use String.compareTo, which compares character by character, and the check is strict, so
        // a version equal to the concatenated reference value gives false.
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        if (ne.getNEType() == 66) {
            return false;
        }
        //5.70.00  5.71.00
        if (ne.getHostVersion().indexOf("5.70") != -1
                || ne.getHostVersion().indexOf("5.71") != -1) {
            return false;
        }

        return ne.getHostVersion().compareTo(
                StringUtil.concatStringWithDot("5", "51", "06", "12")) > 0;

    }
}
