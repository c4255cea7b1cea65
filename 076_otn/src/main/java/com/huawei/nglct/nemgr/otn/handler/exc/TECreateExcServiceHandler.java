/*
 * Creates cross-connection (XC) items from a create request, stores them per NE, and activates the
 * ones the request marks active. executeTask first calls decode, which turns each request pair
 * into one work item and, when present, a protect item, keyed by NE ID and serial ID in wdmXCsMap.
 * Then, for each NE, removeWdmXCOfSnkPathUsed drops items that already exist or whose sink path is
 * missing or in use. The rest are saved, and events are sent. Every rejection or save failure goes
 * through fillErrorCode into operResultMap, while stored serial IDs collect in succesXCSerialIDs.
 * encode and getErrInfos turn these two into the response, and an activation pass can then remove
 * serial IDs again and rewrite the response.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_otnxc.QAsnActivateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEOAsnValueConvert;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.event.client.MapEvent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 创建交叉件的任务处理器
 * 
 */
public class TECreateExcServiceHandler
        extends TEAbstractTaskHandler<QAsnCreateOTNXCReq, QAsnCreateOTNXCRsp> {

    public static final int TE_ERR_OPERERROR_FAILED = 0x42008120;

    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 0x42008121;

    private static final int UNACTIVED = 0;

    // 要创建的业务件
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCsMap = new HashMap<Integer, Map<Integer, TEWDMEXC>>();

    // 操作结果缓存
    private Map<Integer, Map<Integer, Integer>> operResultMap = new HashMap<Integer, Map<Integer, Integer>>();

    // 创建成功的件ID集合
    private List<Integer> succesXCSerialIDs = new ArrayList<Integer>();

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * <构造器>
     *
     */
    public TECreateExcServiceHandler(int cmdcode) {

        // The command code is passed straight to the base task handler; this class reads it
        // nowhere else.
        super(cmdcode);
    }

    /**
     * Reassigned to a fresh list for each NE inside executeTask, so after the call it holds only
     * the last NE's surviving items.
     */
    public List<TEWDMEXC> tempWdmXCs;

    /**
     * <执行>
     *
     */
    @Override
    protected Result<?> executeTask(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp, Task task) {
        // Stays null when the request has no task flag; it is then left out of every event this
        // method sends.
        String taskflag = null;

        if (null != req.taskFlag) {
            // This decodes the bytes with the platform default charset, while decode reads the
            // same flag as UTF-8 for its NBI check.
            taskflag = new String(req.taskFlag);
        }
        //解码
        Result<?> ret = decode(req, rsp, task);

        // Collects every item stored across all NEs; the activation step below compares the
        // request against this list.
        List<TEWDMEXC> allsuccessedXCs = new ArrayList<TEWDMEXC>();
        // Cleared and refilled for each NE; values() and keySet() of the same HashMap iterate in
        // matching order, so both lists start out aligned.
        List<Integer> tempSerailIDs = new ArrayList<Integer>();
        if (ret.isSucess() && !wdmXCsMap.isEmpty()) {
            // Each NE is handled on its own: filter, save, count path capacity, send events; a
            // failure on one NE does not stop the others.
            Iterator iter = wdmXCsMap.keySet().iterator();
            while (iter.hasNext()) {
                List<Integer> succPGIDs = new ArrayList<Integer>();
                // Collects the distinct non-zero PG IDs of this NE's stored items, for the
                // after-create event sent once per NE.
                int neID = (Integer) iter.next();

                tempWdmXCs = new ArrayList<TEWDMEXC>();
                tempSerailIDs.clear();
                tempWdmXCs.addAll(wdmXCsMap.get(neID).values());
                tempSerailIDs.addAll(wdmXCsMap.get(neID).keySet());

                // Removes rejected items from both lists and records an error code for each
                // rejected one, so what is left is what gets saved.
                removeWdmXCOfSnkPathUsed(neID, tempWdmXCs, tempSerailIDs);

                if (!tempWdmXCs.isEmpty()) {
                    // All remaining items of the NE are saved in one call, so either every one is
                    // recorded as stored or every one gets the returned error code.
                    Result<?> result = TEOTNExcMo.getInstance().addExcList(neID, tempWdmXCs);

                    if (result.isFailed()) {
                        getLogger().error("save to db failed!");
                        for (Integer serialID : tempSerailIDs) {
                            fillErrorCode(neID, serialID, result.getErrcode());
                        }
                    } else {
                        succesXCSerialIDs.addAll(tempSerailIDs);
                        // Added only after a successful save, so only stored items reach the
                        // activation step below.
                        allsuccessedXCs.addAll(tempWdmXCs);

                        // Adds 1 to the in-use capacity of the paths these items occupy; the
                        // activation-failure branch below subtracts 1 for each item it undoes.
                        TEOTNExcMo.getInstance().updateExcPathCapacity(tempWdmXCs, 1);

                        MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                        if (null != taskflag) {
                            event.setObject("taskFlag", taskflag);
                        }
                        event.setObject("createEXC", tempWdmXCs); //保存到数据库成功后发送创建件事件
                        // The event is sent only after the save succeeds; its "createEXC" entry
                        // carries the list of items just stored.
                        TEOtnQLayerServiceCenter.getNemgrEventService().sendSyncEvent(event);

                        for (TEWDMEXC xcObj : tempWdmXCs) {
                            int pgID = xcObj.getPGID();
                            // A PG ID of 0 means the item has no protection group; contains()
                            // keeps one entry per group even though the work and protect items
                            // share it.
                            if (0 != pgID && !succPGIDs.contains(pgID)) {
                                succPGIDs.add(xcObj.getPGID());
                            }
                        }
                    }
                }

                if (!succPGIDs.isEmpty()) {
                    // Sent once per NE, and only when at least one stored item belongs to a
                    // protection group.
                    TEExcMgrUtil.doSendAfterCreateEvent(neID, succPGIDs, LOGGER, taskflag);
                }

            }
        }

        //编码
        encode(rsp);

        if (!allsuccessedXCs.isEmpty()) {
            QAsnOTNXCPairList res = new QAsnOTNXCPairList();

            // Walks the original request pairs; only the work XC of each pair is compared with the
            // stored items.
            for (Object obj : req.xcList) {
                QAsnOTNXCPair otnXCPair = (QAsnOTNXCPair) obj;

                QAsnOTNXC wOtnXC = otnXCPair.workXC;
                for (TEWDMEXC succedxc : allsuccessedXCs) {
                    // A pair qualifies when its work XC matches a stored item on device, level,
                    // slots, ports and path IDs.
                    Result<?> result = compareDBMoToAsnMo(succedxc, wOtnXC);
                    if (result.isFailed()) {
                        continue;
                    }

                    // 判断是否激活
                    if (wOtnXC.activeState == 1) {
                        res.add(obj);
                    }
                }

            }

            if (!res.isEmpty()) {
                // 执行激活
                req.xcList = res;
                QAsnActivateOTNXCRsp activeXCRsp = new QAsnActivateOTNXCRsp();
                // The activation handler runs on the same task and fills activeXCRsp; its result
                // replaces the create result in the response.
                new TEActiveExcServiceHandler(2621512).execute(req,
                        activeXCRsp, task);
                QAsnErrInfoReturn err = new QAsnErrInfoReturn();
                err.result = activeXCRsp.errorInfo.result;
                rsp.errorInfo = err;
                // err is already the object in rsp.errorInfo, so setting errList after that
                // assignment still reaches the response.
                err.errList = activeXCRsp.errorInfo.errList;

                if (!err.errList.isEmpty()) {
                    QAsnErrInfoList errorList = err.errList;

                    int errSize = errorList.size();
                    for (int index = 0; index < errSize; index++) {
                        QAsnErrInfo error = (QAsnErrInfo) errorList.get(index);

                        // Only the first object ID of each error entry is read, and it is treated
                        // as the serial ID of an item created above.
                        Integer errorEXCSerialID = (Integer) error.objID.get(0);
                        // errorEXCSerialID is an Integer, so List.remove(Object) runs and removes
                        // by value, not by index.
                        succesXCSerialIDs.remove(errorEXCSerialID);

                        Iterator iter = wdmXCsMap.keySet().iterator();
                        while (iter.hasNext()) {
                            int neID = (Integer) iter.next();
                            Map<Integer, TEWDMEXC> tempMap = wdmXCsMap.get(neID);

                            Iterator tempIter = tempMap.keySet().iterator();

                            while (tempIter.hasNext()) {
                                int tempKey = (Integer) tempIter.next();
                                // The Integer is unboxed, so this compares serial ID values; it
                                // searches every NE's map for the failed serial ID.
                                if (tempKey == errorEXCSerialID) { //找到件id
                                    List<TEWDMEXC> toDelWdmXCs = new ArrayList<TEWDMEXC>();
                                    toDelWdmXCs.add(tempMap.get(tempKey));

                                    // Undoes the +1 capacity added at save time for the item whose
                                    // activation failed.
                                    TEOTNExcMo.getInstance().updateExcPathCapacity(toDelWdmXCs, -1);

                                    MapEvent event = new MapEvent(
                                            "com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                                    if (null != taskflag) {
                                        event.setObject("taskFlag", taskflag);
                                    }
                                    // The item stays in the database; only the path capacity and
                                    // this "deleteEXC" event undo its creation.
                                    event.setObject("deleteEXC", toDelWdmXCs); //激活失败的件发送删除事件
                                    TEOtnQLayerServiceCenter.getNemgrEventService()
                                            .sendSyncEvent(event);
                                }

                            }
                        }

                    }
                }

                // Rebuilt because activation errors may have removed serial IDs after encode ran.
                QAsnTinyIntList ids = new QAsnTinyIntList();
                if (!succesXCSerialIDs.isEmpty()) {
                    ids.addAll(succesXCSerialIDs);
                }
                rsp.objID = ids;

                // Returned when an activation ran; the result comes from the activation handler's
                // result code.
                return new Result(rsp.errorInfo.result);
            }
        }

        // Reached when nothing was stored or no stored pair asked for activation; the code is then
        // derived from the success list and the recorded errors.
        return new Result(getGlobalErrorCode());

    }

    /**
     * <比较同一个件是否一样>
     *
     */
    private Result<Object> compareDBMoToAsnMo(TEWDMEXC dbXC, QAsnOTNXC asnXC) {
        /***********比较设备id*************/
        if (dbXC.getDevID() != asnXC.neID) {
            return Result.FAILED();
        }

        // The level is derived exactly as in fillData, so a stored item and its request XC end up
        // at the same level. If the level is outside the listed set, the client service level is
        // used instead, and 261 or 263 become 257.
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        //不在以下层级中时，按客户业务类型取层级
        if (serviceType != 534
                && serviceType != 257
                && serviceType != 513
                && serviceType != 528
                && serviceType != 529
                && serviceType != 530
                && serviceType != 531
                && serviceType != 532
                && serviceType != 533) {
            serviceType = TEOAsnValueConvert
                    .getNeLevelFromE2ELevel(Integer.valueOf(asnXC.clientXCAttr.clientService));
            if (serviceType == 261
                    || serviceType == 263) {
                serviceType = 257;
            }
        }

        if ((dbXC.getXCLevel()).intValue() != serviceType) { //都为NE层级
            return Result.FAILED();
        }

        /***********比较件的源宿槽位和端口*************/
        if (dbXC.getSrcSlotID() != asnXC.srcTTP.slotID) {
            return Result.FAILED();
        }
        if (dbXC.getSnkSlotID() != asnXC.snkTTP.slotID) {
            return Result.FAILED();
        }
        if (dbXC.getSrcPortID() != TEDomainMgr.getPortRelativeID(asnXC.srcTTP.portID)) {
            return Result.FAILED();
        }
        if (dbXC.getSnkPortID() != TEDomainMgr.getPortRelativeID(asnXC.snkTTP.portID)) {
            return Result.FAILED();
        }

        /***********比较件的路径ID*************/
        if (dbXC.getSrcPathID() != (asnXC.srcTTP.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(asnXC.srcTTP.oPathIDList)
                : asnXC.srcTTP.location1)) {
            // 再按location1取低16位比较
            if (dbXC.getSrcPathID() != (asnXC.srcTTP.oPathIDList != null
                    ? TEMoToQAsnObjConvertor
                            .conertE2EOtnPathIDListToNePath(asnXC.srcTTP.oPathIDList)
                    : asnXC.srcTTP.location1 & 0xFFFF)) {
                return Result.FAILED();
            }
        }
        // The sink path uses the same two-step comparison as the source path.
        if (dbXC.getSnkPathID() != (asnXC.snkTTP.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(asnXC.snkTTP.oPathIDList)
                : asnXC.snkTTP.location1)) {
            // 再按location1取低16位比较
            if (dbXC.getSnkPathID() != (asnXC.snkTTP.oPathIDList != null
                    ? TEMoToQAsnObjConvertor
                            .conertE2EOtnPathIDListToNePath(asnXC.snkTTP.oPathIDList)
                    : asnXC.snkTTP.location1 & 0xFFFF)) {
                return Result.FAILED();
            }
        }

        return Result.SUCESS();
    }

    /**
     * <解码>
     *
     */
    private Result<?> decode(QAsnCreateOTNXCReq req, final QAsnCreateOTNXCRsp rsp, Task task) {

        // Fills wdmXCsMap only; nothing is stored or checked here, and the method always returns a
        // result built from 0.
        List<QAsnOTNXCPair> otnXCPairs = req.xcList;

        for (QAsnOTNXCPair otnXCPair : otnXCPairs) {
            QAsnOTNXC wOtnXC = otnXCPair.workXC;
            QAsnOTNXC pOtnXC = otnXCPair.relatedXC;
            int neID = wOtnXC.neID;
            // A null sncpPGID in the pair becomes 0, which means no protection group.
            int sncpPGID = (otnXCPair.sncpPGID == null) ? 0 : otnXCPair.sncpPGID.intValue();
            // 有保护件时需要生成SNCP组ID
            if (pOtnXC != null) {
                // A pair with a protect XC always gets a newly allocated group ID, overriding any
                // ID sent in the request.
                sncpPGID = TEExcOperBaseUtil.getAvailSncpPGID(neID);
            }
            Map<Integer, TEWDMEXC> tempMap = wdmXCsMap.get(neID);
            if (tempMap == null) {
                tempMap = new HashMap<Integer, TEWDMEXC>();
                wdmXCsMap.put(neID, tempMap);
            }
            TEWDMEXC workXC = new TEWDMEXC(neID);
            fillData(wOtnXC, workXC);

            // 如果taskflag是NBI 则按照北向的逻辑进行存储
            try {
                // Only the exact flag text "NBI" switches path IDs to the low-16-bit form; any
                // other flag keeps the values fillData set.
                if (null != req.taskFlag) {
                    String taskFlagNbi = new String(req.taskFlag, "UTF-8");
                    if (taskFlagNbi.equals("NBI")) {
                        replaceNBILocationPath(wOtnXC, workXC);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                TELogFactory.getNormalLogger()
                .error("UnsupportedEncodingException!" + FilterExceptionUtil.filterException(e));
            }

                    // Both items of a pair share this PG ID. The map is keyed by serial ID, so a
                    // later XC with the same serial on the same NE replaces the earlier one.
                    workXC.setPGID(sncpPGID);
                    tempMap.put(wOtnXC.serialID, workXC);

                    // 如果有保护件, 需要增加到件映射表中,工作件的XCType设置成2,保护件的XCType设置成1
                    if (pOtnXC != null) {
                        TEWDMEXC protectXC = new TEWDMEXC(neID);
                        // The protect item is built the same way as the work item, including the
                        // NBI path replacement below.
                        fillData(pOtnXC, protectXC);
                        
                        // 如果taskflag是NBI 则按照北向的逻辑进行存储
                        try {
                            if (null != req.taskFlag) {
                                String taskFlagNbi = new String(req.taskFlag, "UTF-8");
                                if (taskFlagNbi.equals("NBI")) {
                                    replaceNBILocationPath(pOtnXC, protectXC);
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                           TELogFactory.getNormalLogger().error("UnsupportedEncodingException!",e);
                        }
                        

                        protectXC.setPGID(sncpPGID);
                        tempMap.put(pOtnXC.serialID, protectXC);

                        // 存储 延时时间到工作和保护
                        workXC.setDelayTime(Integer
                                .valueOf(getExtAttrValue(wOtnXC.exAttrList, "wDelayTime")));
                        protectXC.setDelayTime(Integer
                                .valueOf(getExtAttrValue(pOtnXC.exAttrList, "pDelayTime")));

                        // These override the XCType of 0 that fillData set, marking the work and
                        // protect roles; an unprotected item keeps 0.
                        workXC.setXCType(2);
                        protectXC.setXCType(1);
            }
        }

        return new Result(0);

    }

    /**
     * 当为NBI时，将srcPathID和snkPathID修改为location1的低16位
     * @param wOtnXC
     * @param wdmXC
     */
    private void replaceNBILocationPath(QAsnOTNXC wOtnXC, TEWDMEXC wdmXC) {
        // A non-null oPathIDList still wins. Otherwise only the low 16 bits of location1 are kept,
        // e.g. 0x00020007 gives path 7.
        QAsnOTNXCTP xcSrcTp = wOtnXC.srcTTP;
        wdmXC.setSrcPathID(xcSrcTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                : xcSrcTp.location1 & 0xFFFF);

        QAsnOTNXCTP xcSinkTp = wOtnXC.snkTTP;
        wdmXC.setSnkPathID(xcSinkTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                : xcSinkTp.location1 & 0xFFFF);
    }

    /**
     * <编码>
     *
     */
    protected void encode(QAsnCreateOTNXCRsp rsp) {
        // The global code comes from the serial IDs stored so far and the errors recorded so far.
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        err.result = getGlobalErrorCode();
        // 操作结果
        rsp.errorInfo = err;

        // One error entry per rejected serial ID, built from operResultMap.
        err.errList = getErrInfos();

        QAsnTinyIntList ids = new QAsnTinyIntList();
        if (!succesXCSerialIDs.isEmpty()) {
            ids.addAll(succesXCSerialIDs);
        }
        // 件的属性id
        rsp.objID = ids;
    }

    /**
     * Delegates to a shared helper with the success list and the error map, so the result changes
     * as either one changes.
     */
    private int getGlobalErrorCode() {
        return TEQErrorInfoUtil.getExcGlobalErrorCode(succesXCSerialIDs, operResultMap);

    }

    /**
     * Each entry gets the serial ID as its only object ID, the recorded code, the NE name, and the
     * message text for that code.
     */
    private QAsnErrInfoList getErrInfos() {
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        Iterator neIDs = operResultMap.keySet().iterator();

        while (neIDs.hasNext()) {
            int neID = (Integer) neIDs.next();
            Map<Integer, Integer> tempMap = operResultMap.get(neID);

            Iterator keys = tempMap.keySet().iterator();
            while (keys.hasNext()) {
                QAsnErrInfo errInfo = new QAsnErrInfo();

                int serialID = (Integer) keys.next();
                errInfo.objID.add(serialID);
                errInfo.errCode = tempMap.get(serialID);

                // Looks up the NE by ID for every entry, so each NE in operResultMap must be known
                // to the NE list manager.
                errInfo.objName = TENEListMgr.getInstance().getNE(neID).getNEName().getBytes();

                // 错误描述
                errInfo.strOperDesc = TEErrorResourceUtil.getErrorMessage(errInfo.errCode)
                        .getErrorinfo().getBytes();

                errInfoList.add(errInfo);
            }

        }

        return errInfoList;
    }

    /**
     * Copies one request XC into a stored item: fixed mode and state values, the derived level,
     * extended attributes, and source and sink endpoints. It ends by normalizing default values.
     */
    private void fillData(QAsnOTNXC asnXC, TEWDMEXC wdmXC) {
        wdmXC.setXCMode(3);
        wdmXC.setActiveState(0);
        wdmXC.setIsOsnExc(0);
        // Example: if the level maps to 257 it is kept; if it maps outside the list, the client
        // service level is used instead, and 263 from there becomes 257.
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        //不在以下层级中时，按客户业务类型取层级
        if (serviceType != 534
                && serviceType != 257
                && serviceType != 513
                && serviceType != 528
                && serviceType != 529
                && serviceType != 530
                && serviceType != 531
                && serviceType != 532
                && serviceType != 533) {
            serviceType = TEOAsnValueConvert
                    .getNeLevelFromE2ELevel(Integer.valueOf(asnXC.clientXCAttr.clientService));
            if (serviceType == 261
                    || serviceType == 263) {
                serviceType = 257;
            }
        }
        wdmXC.setXCLevel(serviceType);
        // Missing attributes come back as "-1" and parse to -1, which translateWdmObj later maps
        // to 0 for WTR time, restore mode and SD flag; non-numeric text throws
        // NumberFormatException.
        wdmXC.setPGType(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "PGType")));
        wdmXC.setOtnlevel(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "OtnLevel")));
        wdmXC.setRetMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "resumeMode")));
        wdmXC.setWTRTime(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "wtrTime")));
        wdmXC.setSDFlag(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "sdFlag")));
        // A remark is stored only when present, prefixed with "|"; without one, the PG description
        // is left unset.
        if(!"-1".equals(getExtAttrValue(asnXC.exAttrList,"XCRemark"))) {
        	wdmXC.setPGDescription("|"+getExtAttrValue(asnXC.exAttrList, "XCRemark"));   	
        }

        wdmXC.setXCType(0);

        // 延时时间默认-1
        wdmXC.setDelayTime(-1);

        // 设置 交叉倒换方式
        wdmXC.setSwitchMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "SwitchMode")));

        // 如果是ODUflex
        if (serviceType == 534) {
            convertOduflexParamsToMo(wdmXC, asnXC);
        } else {
            wdmXC.setSvcType(0);
            wdmXC.setTimeSlots(0);
            wdmXC.setSvcRate("0");
        }

        QAsnOTNXCTP xcSrcTp = asnXC.srcTTP;
        wdmXC.setSrcSlotID(xcSrcTp.slotID);
        // Both endpoints set the same subrack field, so the sink's subslot overwrites the
        // source's. That sink value is what the sink path lookup later uses.
        wdmXC.setSubrackID((xcSrcTp.subSlotID == null) ? 0 : xcSrcTp.subSlotID);
        wdmXC.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        // Unlike the NBI form, the full location1 is stored here when no oPathIDList is given.
        wdmXC.setSrcPathID(xcSrcTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                : xcSrcTp.location1);
        QAsnOTNXCTP xcSinkTp = asnXC.snkTTP;
        wdmXC.setSnkSlotID(xcSinkTp.slotID);
        wdmXC.setSubrackID((xcSinkTp.subSlotID == null) ? 0 : xcSinkTp.subSlotID);
        wdmXC.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        wdmXC.setSnkPathID(xcSinkTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                : xcSinkTp.location1);

        // Runs last, so it sees every value set above.
        translateWdmObj(wdmXC);

    }

    /**
     * 将ODUflex的业务类型、有效时隙和速率参数转换为网元参数
     *
     */
    private void convertOduflexParamsToMo(TEWDMEXC wdmXC, QAsnOTNXC asnXC) {
        // A missing svcType parses as -1. Both parseInt and valueOf throw on non-numeric text.
        int svcType = Integer.parseInt(getExtAttrValue(asnXC.exAttrList, "svcType"));
        int timeSlot = Integer
                .valueOf(getExtAttrValue(asnXC.exAttrList, "ratelevel"));
        String svcRate = getExtAttrValue(asnXC.exAttrList, "svcRate");
        boolean doneMark = false;
        //根据速率等级确认,如果速率等级不是“不配置”,需要根据ODUFlex速率和时隙数计算rate
        if (0 != timeSlot) {
            // 速率未配置时需要计算svcRate
            if ((svcRate.equals(String.valueOf(-1)))
                    || "00".equals(svcRate)) {
                // rate =单时隙rate*调整系数*有效时隙，四舍五入
                if (33777 == svcType) {
                    // The rate is per-slot rate × factor × slots + 0.5, and longValue() truncates
                    // it, so the result is rounded to the nearest whole number.
                    double odtu2 = 1.249409620246862E09;
                    Double rate = odtu2 * 0.9998686974789915 * timeSlot
                            + 0.5;
                    svcRate = String.valueOf(rate.longValue());
                    doneMark = true;
                }
                // rate =单时隙rate*有效时隙
                if (33791 == svcType) {
                    // Example: 2 slots give 1249245569 × 2 = 2498491138.
                    svcRate = String.valueOf(1249245569L * timeSlot);
                    doneMark = true;
                }

            }
        } else {
            // 时隙未配置时使用默认的时隙数和速率
            if (33791 == svcType) {
                // With no slot count, only svcType 33791 gets a default, 8 slots at this fixed
                // rate; other types fall through to the map or the one-slot fallback.
                timeSlot = 8;
                svcRate = "9993964557";
                doneMark = true;
            }
        }
        // A mapped svcType always takes its slots and rate from the maps, overriding anything
        // computed above.
        if (TEExcUtil.ODUFLEX_TS_MAP.containsKey(svcType)) { 
        	//如果在特殊业务和时隙rate的对应关系映射表中提前配好映射关系,则使用映射表中的关系
        	timeSlot = TEExcUtil.ODUFLEX_TS_MAP.get(svcType);
        	svcRate = TEExcUtil.ODUFLEX_RATE_MAP.get(svcType);
        } else {
            //上面未计算出svcRate的,当做1时隙计算
            if (!doneMark) {
                timeSlot = 1;
                svcRate = "1249245570";
            }
        }
        // The service type goes through the same level conversion as the XC level before it is
        // stored.
        wdmXC.setSvcType(TEOAsnValueConvert.getNeLevelFromE2ELevel(svcType));
        wdmXC.setTimeSlots(timeSlot);
        wdmXC.setSvcRate(TEMoToQAsnObjConvertor.convertOduflexSvrRateToNe(svcRate));
    }

    /**
     * Maps the request's "not set" values to stored defaults: -1 becomes 0, an OTN level of 255
     * becomes -1, and rate "00" or "-1" becomes "0".
     */
    private void translateWdmObj(TEWDMEXC wdmXC) {
        if (wdmXC.getWTRTime() == -1) {
            wdmXC.setWTRTime(0);
        }
        if ((wdmXC.getRetMode()) == -1) {
            wdmXC.setRetMode(0);
        }

        if (wdmXC.getDelayTime() == -1) {
            wdmXC.setDelayTime(0);
        }

        if (wdmXC.getSDFlag() == -1) {
            wdmXC.setSDFlag(0);
        }

        if (wdmXC.getOtnlevel() == 255) {
            wdmXC.setOtnlevel(-1);
        }

        // ODUflex值转换
        if (wdmXC.getSvcType() == -1) {
            wdmXC.setSvcType(0);
        }

        if (wdmXC.getTimeSlots() == -1) {
            wdmXC.setTimeSlots(0);
        }

        if (wdmXC.getSvcRate().equals("00") || wdmXC.getSvcRate().equals("-1")) {
            wdmXC.setSvcRate("0");
        }
    }

    /**
     * <根据属性名称，获取属性值>
     *
     */
    private String getExtAttrValue(QAsnNVSList attrs, String name) {
        // "-1" is the not-found value: it is returned for a null list, for a missing name, or for
        // a value that is blank after trimming.
        String ret = "-1";

        if (attrs == null) {
            return ret;
        }

        Iterator<QAsnNameAndValueString> name_values = attrs.iterator();
        while (name_values.hasNext()) {
            QAsnNameAndValueString name_value = name_values.next();
            // Names are compared exactly, and the first matching entry wins; bytes are decoded
            // with the default charset.
            if (new String(name_value.name).equals(name)) {
                ret = new String(name_value.value);
                break;
            }
        }

        // Example: a value of " 5 " returns "5", and "   " returns "-1".
        return ret.trim().isEmpty() ? "-1" : ret.trim();
    }

    /**
     * Linear scan; equalTTP decides the match, so an item counts as existing when its endpoints
     * equal those of any stored item.
     */
    private boolean isWdmXCExist(TEWDMEXC wdmXC, List<TEWDMEXC> wdcXCs_db) {

        Iterator<TEWDMEXC> iter = wdcXCs_db.iterator();
        boolean bFind = false;
        while (iter.hasNext()) {
            TEWDMEXC dbXC = iter.next();
            //与数据库中已有件的端点相同即认为件已存在
            if (wdmXC.equalTTP(dbXC)) {
                bFind = true;
                break;
            }
        }

        LOGGER.error("isWdmXCExist xc:{} ret:{}", wdmXC.toString(), bFind);
        return bFind;
    }

    private void removeWdmXCOfSnkPathUsed(int neID, List<TEWDMEXC> datas,
            List<Integer> serialIDs) {
    	//按以下字段查询数据库中已存在的件
        List<String> condition = new ArrayList<String>();

        condition.add("devID");
        condition.add("srcSlotID");
        condition.add("srcPortID");
        condition.add("srcPathID");
        condition.add("snkSlotID");
        condition.add("snkPortID");
        condition.add("snkPathID");
        condition.add("XCLevel");

        // Walks from the end so a removal at index xcMainIndex-1 never shifts entries not yet
        // visited; each entry is compared only with those before it, so of two items with the same
        // endpoints the earlier one stays. The inner loop stops after a removal, so each entry
        // is removed at most once. Removal drops only the item, not its serial ID, which then
        // stays in serialIDs.
        for (int xcMainIndex = datas.size(); xcMainIndex > 0; xcMainIndex--) {
            TEWDMEXC teWDMXCMain = datas.get(xcMainIndex - 1);
            for (int xcIndex = xcMainIndex - 1; xcIndex > 0; xcIndex--) {
                TEWDMEXC teWDNXC = datas.get(xcIndex - 1);
                if (teWDMXCMain.equalTTP(teWDNXC)) {
                    datas.remove(xcMainIndex - 1);
                    break;
                }
            }
        }

        // Loads the stored items that match the remaining items on these eight fields. If the
        // query fails, the list stays empty and no item counts as existing.
        Result<List<TEWDMEXC>> resP = TEOTNExcMo.getInstance().getAllBySample(datas, condition);
        List<TEWDMEXC> datas_db = new ArrayList<TEWDMEXC>();
        if (resP.isSucess()) {
            datas_db.addAll(resP.getResultObj());
        }

        Iterator<TEWDMEXC> iter = datas.iterator();
        while (iter.hasNext()) {
            TEWDMEXC wdmXC = iter.next();

            // Looked up before any removal. It is -1 when no stored map entry equals the item, and
            // errors are then recorded under -1.
            Integer serialID = getWdmXCSerialID(neID, wdmXC);

            // Checks run in order: already stored, then sink path lookup, then path in use, then
            // no matching path. Each rejection removes the item, records a code, drops the serial
            // ID and frees a PG ID above 0.
            if (isWdmXCExist(wdmXC, datas_db)) {
                iter.remove();
                fillErrorCode(neID, serialID, 1092743473);
                // serialID is an Integer, so this removes the matching value from the list, not
                // the element at that index.
                serialIDs.remove(serialID);
                // 释放SNCP组ID
                if (wdmXC.getPGID() != null && wdmXC.getPGID() > 0) {
                    TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                }

            }
            // 判断宿路径是否存在及是否已经被使用
            else {

                // Searches the paths on the item's sink port, using its subrack and the slot ID
                // converted by the board helper.
                Result<List<TEOTNPathObj>> ret = TEOTNPathIF.getPathObjByPort(wdmXC.getDevID(),
                        wdmXC.getSubrackID(),
                        TEBoardUtil.getSlotIDFromSlot(neID, wdmXC.getSnkSlotID()),
                        255, wdmXC.getSnkPortID());

                // A failed lookup and an empty result are handled alike: the sink port has no path
                // to use.
                if (ret.isFailed() || ret.getResultObj().isEmpty()) {
                    iter.remove();
                    fillErrorCode(neID, serialID, 1090592809);
                    serialIDs.remove(serialID);
                    LOGGER.error("no path obj be fund!");
                    // 释放SNCP组ID
                    if (wdmXC.getPGID() != null && wdmXC.getPGID() > 0) {
                        TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                    }

                } else {
                    boolean ismatched = false;
                    for (TEOTNPathObj path : ret.getResultObj()) {

                        if (path.getPathID().intValue() == wdmXC.getSnkPathID().intValue()) {
                            // Set before the in-use check, so an item rejected as in use is not
                            // rejected a second time by the no-match branch.
                            ismatched = true;
                            // A path counts as used only when its in-use capacity is positive and
                            // its type equals the type derived from the item's level; a path used
                            // at another type does not block.
                            if ((path.getInUseCapacity()) > 0 && path.getPathObjType()
                                    .equalsIgnoreCase(
                                            TEOTNPathIF.getPathTypeBySevType(wdmXC.getXCLevel()))) {
                                LOGGER.error("this xc sink path has been used!" + wdmXC.toString());
                                iter.remove();
                                fillErrorCode(neID, serialID,
                                        1090592808);
                                serialIDs.remove(serialID);
                                // 释放SNCP组ID
                                if (wdmXC.getPGID() != null && wdmXC.getPGID() > 0) {
                                    TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                                }
                                // Stops the scan once the item is removed, so the iterator removes
                                // it only once.
                                break;
                            }
                        }
                    }

                    // None of the port's paths has the item's sink path ID.
                    if (!ismatched) {
                        iter.remove();
                        fillErrorCode(neID, serialID, 38777);
                        serialIDs.remove(serialID);
                        LOGGER.error("no path matched!");
                        // 释放SNCP组ID
                        if (wdmXC.getPGID() != null && wdmXC.getPGID() > 0) {
                            TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                        }
                    }

                }

            }
        }
    }

    /**
     * <填充错误码>
     *
     */
    protected void fillErrorCode(int neID, int serialID, int errorCode) {
        // Creates the NE's map on first use; a later code for the same serial ID overwrites the
        // earlier one.
        Map<Integer, Integer> tempMap = operResultMap.get(neID);
        if (tempMap == null) {
            tempMap = new HashMap<Integer, Integer>();
            operResultMap.put(neID, tempMap);
        }
        tempMap.put(serialID, errorCode);
    }

    /**
     * Finds the serial ID whose map value equals the given item within that NE's map; returns -1
     * when none does.
     */
    private Integer getWdmXCSerialID(int neID, TEWDMEXC wdmXC) {

        final int result = -1;
        Iterator iter = wdmXCsMap.keySet().iterator();
        while (iter.hasNext()) {
            int key = (Integer) iter.next();
            // Walking the keys for a match has the same result as a direct get on neID.
            if (key == neID) {
                Map<Integer, TEWDMEXC> tempMap = wdmXCsMap.get(key);
                Iterator tempIter = tempMap.keySet().iterator();
                while (tempIter.hasNext()) {
                    int tempKey = (Integer) tempIter.next();
                    // Uses TEWDMEXC.equals, so the first entry equal to the item gives the key,
                    // and HashMap order decides which one that is.
                    if (tempMap.get(tempKey).equals(wdmXC)) {
                        return tempKey;
                    }

                }
            }

        }
        LOGGER.warn("no wdm xc was fund!");
        return result;
    }
}
