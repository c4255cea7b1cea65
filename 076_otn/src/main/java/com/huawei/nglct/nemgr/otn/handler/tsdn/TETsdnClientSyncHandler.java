/*
 * Applies client-side data received by sync to the local model: port work modes, port signal
 * types, client cross-connections and SNCP cross-connection pairs. handler parses the detail
 * string as a JSON array and passes each section found in an element to its own method, in a fixed
 * order. It stops at the first failure and returns that code, or returns 0 when every section
 * succeeds. Cross-connection entries are turned into TEWDMEXC records by converToTEWdmExc, then
 * added, deleted, changed, locked or unlocked in the store by processDBExc according to their
 * oper_type. Physical NE IDs from the input are first resolved to local NEs through getTransNE.
 */
package com.huawei.nglct.nemgr.otn.handler.tsdn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TESimplePortModelUpdator;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;
import com.huawei.uflight.event.client.MapEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理tsdn同步过来的客户侧数据的handler
 *
 */
public class TETsdnClientSyncHandler implements ITETsdnDataSyncHandler {

    private final Logger logger = LoggerFactory.getLogger(TETsdnClientSyncHandler.class);

    private static final String oduflex_speed_h = "oduflex_speed_h";

    private static final String oduflex_speed_l = "oduflex_speed_l";

    /**
     * Values of an entry's oper_type that processDBExc acts on; any other value falls through
     * every branch and nothing is stored.
     */
    private static final int add_opertype = 1;

    private static final int change_opertype = 2;

    private static final int delete_opertype = 3;

    private static final int tsdn_unlock_opertype = 5;

    private static final int tsdn_lock_opertype = 6;

    /**
     * Lock value written into each record that converToTEWdmExc builds, and the same value 2 that
     * the lock branch of processDBExc sets.
     */
    protected static final int TSDNLOCKED = 2;

    /**
     * Built once in the static block and only read afterwards. A signal_type key found here is
     * replaced by its mapped value in converToTEWdmExc; any other key passes through unchanged.
     */
    private static Map<Integer, Integer> signalTypeMap = new HashMap<Integer, Integer>();

    // tsdn信号类型到设备业务类型的映射
    static {
        signalTypeMap.put(3, 529);
        signalTypeMap.put(4, 530);
        signalTypeMap.put(5, 531);
        signalTypeMap.put(6, 532);
        signalTypeMap.put(7, 513);
        signalTypeMap.put(8, 514);
        signalTypeMap.put(9, 515);
        signalTypeMap.put(42, 528);
        signalTypeMap.put(53, 533);
        signalTypeMap.put(67, 534);
    }

    /**
     * Wraps a lone object in brackets so that "{...}" and "[{...}]" both parse as an array. Each
     * element is checked for port work mode, then signal type, then client XC, then SNCP, so a
     * port mode is set before a signal type from the same element. A failing section returns at
     * once, so later sections and elements are not processed and the summary in sb is never
     * logged. Parse and lookup exceptions are caught and become 1090646019.
     */
    @Override
    public int handler(int neid, String detailInfo) {
        logger.info("start to sync TETsdnClientSyncHandler detailInfo:  {}", detailInfo);
        try {
            String detailInfoJson = detailInfo;
            if (!detailInfoJson.startsWith("[")) {
                detailInfoJson = "[" + detailInfoJson + "]";
            }
            JSONArray jsonArray = JSONObject.parseArray(detailInfoJson);
            int jsonArraySize = jsonArray.size();
            StringBuilder sb = new StringBuilder();
            sb.append("start to sync TETsdnClientSyncHandler Item:");
            for (int arrayIndex = 0; arrayIndex < jsonArraySize; arrayIndex++) {
                JSONObject jsonObject = jsonArray.getJSONObject(arrayIndex);
                if (jsonObject.containsKey("port_work_mode_info")) {
                    Integer result = handlePortWorkModeInfo(sb, jsonObject);
                    // The section methods return null on success and a non-null error code to
                    // stop.
                    if (null != result) return result;
                }

                if (jsonObject.containsKey("signal_type_info")) {
                    Integer result = handleSignalTypeInfo(sb, jsonObject);
                    if (null != result) return result;
                }
                // 同步过来的业务端交叉
                if (jsonObject.containsKey("client_xc_info") && !handleClientXCInfo(sb, jsonObject)) {
                    // Both XC sections signal failure with false only when an NE cannot be
                    // resolved, and that maps to 1090646019.
                    return 1090646019;
                }
                // 同步过来的sncp
                if (jsonObject.containsKey("otn_sncp_info") && !handleOtnSncpInfo(sb, jsonObject)) {
                    return 1090646019;
                }
            }
            logger.info(sb.toString());
            return 0;
        } catch (NoSuchElementException e) {
            // Any exception thrown while earlier elements were processed leaves their store
            // changes in place; only the remaining work is abandoned.
            logger.error("TSDN Sync client data catch exception ", e);
            return 1090646019;
        } catch (ParseException e) {
            logger.error("TSDN Sync client data catch exception ", e);
            return 1090646019;
        } catch (JSONException e) {
            logger.error("TSDN Sync client data catch exception ");
            return 1090646019;
        }
    }

    /**
     * Each entry becomes a single unprotected cross-connection with protection group 0 and XC type
     * 0. Entries before a failing entry have already been stored, because the method returns false
     * only on the first NE that getTransNE cannot resolve.
     */
    private boolean handleClientXCInfo(StringBuilder sb, JSONObject jsonObject) {
        sb.append("client_xc_info").append(';');
        JSONArray xcArray = jsonObject.getJSONArray("client_xc_info");
        for (int i = 0; i < xcArray.size(); i++) {
            JSONObject wdmExcObject = xcArray.getJSONObject(i);
            int phyNEID = wdmExcObject.getInteger("ne_id");
            // The input carries a physical NE ID; records are keyed by the resolved NE's device
            // ID.
            TETransNE ne = getTransNE(phyNEID);
            if (null == ne) {
                return false;
            }
            int pgid = 0;
            int neidExc = ne.getDevID();
            int optype = wdmExcObject.getInteger("oper_type");
            JSONObject xcAttributesJson = wdmExcObject.getJSONObject("xc_attributes");
            TEWDMEXC wdmExc = converToTEWdmExc(neidExc, pgid, 0, xcAttributesJson);
            ArrayList<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();
            excList.add(wdmExc);
            processDBExc(optype, neidExc, excList);
        }
        return true;
    }

    /**
     * Each entry yields a working XC of type 2 and a protection XC of type 1 that share the
     * entry's pg_id. Both are handed to processDBExc together so the pair is stored under one
     * oper_type.
     */
    private boolean handleOtnSncpInfo(StringBuilder sb, JSONObject jsonObject) {
        sb.append("otn_sncp_info").append(';');
        JSONArray sncpArray = jsonObject.getJSONArray("otn_sncp_info");
        for (int i = 0; i < sncpArray.size(); i++) {
            JSONObject wdmExcObject = sncpArray.getJSONObject(i);
            int phyNEID = wdmExcObject.getInteger("ne_id");
            TETransNE ne = getTransNE(phyNEID);
            if (null == ne) {
                return false;
            }
            int optype = wdmExcObject.getInteger("oper_type");
            int pgid = wdmExcObject.getInteger("pg_id");
            int neidExc = ne.getDevID();
            JSONObject workXcJson = wdmExcObject.getJSONObject("work_xc");
            JSONObject pctXcJson = wdmExcObject.getJSONObject("protect_xc");
            TEWDMEXC workExc = converToTEWdmExc(neidExc, pgid, 2, workXcJson);
            TEWDMEXC pctExc = converToTEWdmExc(neidExc, pgid, 1, pctXcJson);
            ArrayList<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();
            excList.add(workExc);
            excList.add(pctExc);
            processDBExc(optype, neidExc, excList);
        }
        return true;
    }

    private Integer handleSignalTypeInfo(StringBuilder sb, JSONObject jsonObject) throws ParseException {
        sb.append("signal_type_info").append(';');
        JSONArray signalArray = jsonObject.getJSONArray("signal_type_info");
        for (int i = 0; i < signalArray.size(); i++) {
            JSONObject siganlObject = signalArray.getJSONObject(i);
            // The first non-zero result ends the loop, leaving any later signal entries in this
            // section unapplied.
            int result = handelSignalType(siganlObject);
            if (result != 0) {
                return result;
            }
        }
        return null;
    }

    private Integer handlePortWorkModeInfo(StringBuilder sb, JSONObject jsonObject) throws ParseException {
        sb.append("port_work_mode_info").append(';');
        JSONArray portModeArray = jsonObject.getJSONArray("port_work_mode_info");
        for (int i = 0; i < portModeArray.size(); i++) {
            JSONObject porModeObject = portModeArray.getJSONObject(i);
            // A return of 0 from handelPortMode also covers an unsupported port mode, which is
            // only logged, so that case does not stop the sync.
            int result = handelPortMode(porModeObject);
            if (result != 0) {
                return result;
            }
        }
        return null;
    }

    /**
     * The unlock branch clears both the lock and portal flags to 0. The lock branch sets lock 2
     * and portal 1, the same pair converToTEWdmExc writes. The return codes of the add, delete and
     * change helpers are discarded here.
     */
    private void processDBExc(int operType, int neid, ArrayList<TEWDMEXC> excList) {
        logger.info("start to process XC into db, optype : " + operType);
        if (add_opertype == operType) {
            AddDBEXC(neid, excList);
        } else if (delete_opertype == operType) {
            DelDBEXC(neid, excList);
        } else if (change_opertype == operType) {
            ChangeDBEXC(neid, excList);
        } else if (tsdn_unlock_opertype == operType) {
            excList.forEach(wdmEXC -> {
                wdmEXC.setIsLock(0);
                wdmEXC.setIsPotal(0);
            });
            modifyEXC(excList);
        } else if (tsdn_lock_opertype == operType) {
            excList.forEach(wdmEXC -> {
                wdmEXC.setIsLock(2);
                wdmEXC.setIsPotal(1);
            });
            modifyEXC(excList);
        }
        return;
    }

    /**
     * Copies the flags from the first element onto every matching stored record. processDBExc sets
     * the same flags on all elements, so taking them from element 0 is enough.
     */
    private void modifyEXC(List<TEWDMEXC> excList) {
        List<TEWDMEXC> filtedExc = filteExcList(excList, false, TEExcMgrUtil.queryParamForExc);
        for (TEWDMEXC tmpXC : filtedExc) {
            tmpXC.setIsLock(excList.get(0).getIsLock());
            tmpXC.setIsPotal(excList.get(0).getIsPotal());
            tmpXC.save();
        }
    }

    /**
     * Takes the operation as a string: "1" adds, "3" deletes, and other values are skipped for
     * every NE.
     */
    private void saveDBExc(String operType, HashMap<Integer, ArrayList<TEWDMEXC>> excMapByNeid) {
        for (Map.Entry<Integer, ArrayList<TEWDMEXC>> entry : excMapByNeid.entrySet()) {
            int neidExc = entry.getKey();
            ArrayList<TEWDMEXC> excList = entry.getValue();
            if (operType.equals("1")) { // 新增
                AddDBEXC(neidExc, excList);
            } else if (operType.equals("3")) { // 删除
                DelDBEXC(neidExc, excList);
            } else {
                continue;
            }
        }
    }

    /**
     * Stored records matching the samples are deleted as a batch. If the delete fails, its error
     * code is returned before path capacity is changed. On success, path capacity is reduced by
     * one per record, and a deleteEXC event lists only the records whose OSN flag is not 1.
     */
    private int DelDBEXC(int neidExc, ArrayList<TEWDMEXC> excList) {
        List<TEWDMEXC> filtedExc = filteExcList(excList, false, TEExcMgrUtil.queryParamForExc);
        List<TEWDMEXC> sendlist = new ArrayList<>();
        for (TEWDMEXC moxc : filtedExc) {
            if (moxc.getIsOsnExc() != 1) {
                sendlist.add(moxc);
            }
        }
        if (!filtedExc.isEmpty()) {
            Result<?> ret = TEOTNExcMo.getInstance().delExcList(neidExc, filtedExc);
            if (ret.isFailed()) {
                return (int) ret.getErrcode();
            }
            TEOTNExcMo.getInstance().updateExcPathCapacity(filtedExc, -1);
            if (!sendlist.isEmpty()) {
                MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                event.setObject("deleteEXC", sendlist);
                TEOtnQLayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            }
        }
        return 0;
    }

    // 已存在的交叉只刷新为锁定状态，不存在的交叉入库
    private int AddDBEXC(int excNeid, ArrayList<TEWDMEXC> excList) {
        // In filter mode, samples already in the store come back through discardEXCList as their
        // stored records. Those records are re-saved as locked with the portal flag set, and only
        // the samples not yet stored are added.
        List<TEWDMEXC> discardEXCList = new ArrayList<TEWDMEXC>();
        List<TEWDMEXC> filtedExc = filteExcList(excList, true, TEExcMgrUtil.queryParamForExc, discardEXCList);
        discardEXCList.forEach((exc) -> {
            exc.setIsPotal(1);
            exc.setIsLock(2);
            exc.save();
        });

        if (!filtedExc.isEmpty()) {
            // Path capacity is raised only after the add succeeds; a failed add returns its error
            // code and leaves capacity unchanged.
            Result<?> ret = TEOTNExcMo.getInstance().addExcList(excNeid, filtedExc);
            if (ret.isFailed()) {
                return (int) ret.getErrcode();
            }
            TEOTNExcMo.getInstance().updateExcPathCapacity(filtedExc, 1);
        }
        return 0;
    }

    private int ChangeDBEXC(int excNeid, ArrayList<TEWDMEXC> excList) {
        if (excList.isEmpty()) {
            return 0;
        }
        List<TEWDMEXC> createExc = new ArrayList<TEWDMEXC>();
        // Matches on the TTP query parameters rather than the full set, so a stored record is
        // still found when only its time slots differ.
        List<TEWDMEXC> filtedExc = filteExcList(excList, false, TEExcMgrUtil.queryParamForExcTTP);
        for (TEWDMEXC tmpXC : filtedExc) {
            if (tmpXC.getIsOsnExc() != null && tmpXC.getIsOsnExc() == 1) {
                continue;
            }
            // Only the first incoming record's time slots are compared. With stored slots 4 and
            // incoming slots 8, the record is saved with 8 and collected for the event.
            if (!tmpXC.getTimeSlots().equals(excList.get(0).getTimeSlots())) {
                tmpXC.setTimeSlots(excList.get(0).getTimeSlots());
                tmpXC.save();
                createExc.add(tmpXC);
            }

        }
        if (!createExc.isEmpty()) {
            // Runs only when at least one record changed, yet it is passed the full filtered list,
            // including records whose slots already matched.
            TEOTNExcMo.getInstance().updateExcPathCapacity(filtedExc, 1);
            logger.info("createEXC = " + createExc.get(0).toString());
            // 传递消息
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("createEXC", createExc);
            TEOtnQLayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }
        return 0;
    }

    /**
     * Convenience form for callers that do not need the records set aside in discardEXCList.
     */
    private List<TEWDMEXC> filteExcList(List<TEWDMEXC> excList, boolean isFilter, List<String> queryParam) {
        List<TEWDMEXC> discardEXCList = new ArrayList<TEWDMEXC>();
        return filteExcList(excList, isFilter, queryParam, discardEXCList);
    }

    // 按样例查询库中的交叉进行过滤
    private List<TEWDMEXC> filteExcList(List<TEWDMEXC> excList, boolean isFilter, List<String> queryParam,
                                        List<TEWDMEXC> discardEXCList) {
        // A sample whose lookup fails is skipped, so it appears in neither output list.
        List<TEWDMEXC> filtedExc = new ArrayList<TEWDMEXC>();
        for (TEWDMEXC exc : excList) {
            Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, queryParam);
            if (!moExc.isSucess()) {
                continue;
            }
            // In filter mode, only samples with no stored match are returned. For samples that
            // already exist, the stored records go to discardEXCList, where AddDBEXC re-saves them
            // as locked.
            if (isFilter) {// 过滤已存在的交叉
                if (moExc.getResultObj().isEmpty()) {
                    filtedExc.add(exc);
                } else {
                    discardEXCList.addAll(moExc.getResultObj());
                }
            } else {
                // Outside filter mode, a sample with exactly one stored match is replaced by that
                // stored record. With several matches the sample itself is kept, and with none the
                // sample is dropped.
                if (!moExc.getResultObj().isEmpty()) {
                    if (moExc.getResultObj().size() == 1) {
                        filtedExc.addAll(moExc.getResultObj());
                    } else if (!moExc.getResultObj().isEmpty()) {
                        filtedExc.add(exc);
                    } else {
                        discardEXCList.add(exc);
                    }
                }
            }
        }
        return filtedExc;
    }

    /**
     * Every record built here is a locked portal XC in mode 3 with active state 1 and the OSN flag
     * 0; the caller supplies the XC type and protection group. A mapped signal type becomes the XC
     * level. Only level 534 also keeps oduflex_srv_type as its service type. When signal_type is
     * 65535, which the map does not contain, oduflex_srv_type becomes the level instead.
     */
    private TEWDMEXC converToTEWdmExc(int neidExc, int pgid, int xcType, JSONObject xcAttributesJson)
        throws JSONException {
        TEWDMEXC exc = new TEWDMEXC(neidExc);
        exc.setXCMode(3);
        exc.setActiveState(1);
        exc.setXCType(xcType);
        exc.setIsOsnExc(0);
        exc.setPGID(pgid);
        exc.setIsPotal(1);
        exc.setIsLock(TSDNLOCKED);
        int svcType = xcAttributesJson.getInteger("signal_type");
        if (signalTypeMap.containsKey(svcType)) {
            svcType = signalTypeMap.get(svcType);
        }
        int oduflextype = xcAttributesJson.getInteger("oduflex_srv_type");
        if (svcType != 65535) {
            if (svcType == 534) {
                exc.setXCLevel(svcType);
                exc.setSvcType(oduflextype);
            } else {
                exc.setXCLevel(svcType);
                exc.setSvcType(0);
            }
        } else {
            exc.setXCLevel(oduflextype);
            exc.setSvcType(0);
        }
        TEOTNPathObj srcPathObj = getPathByPhysicalPort(neidExc, xcAttributesJson.getJSONObject("src_physical_port"));
        TEOTNPathObj dstPathObj = getPathByPhysicalPort(neidExc, xcAttributesJson.getJSONObject("dst_physical_port"));
        // The path ID taken from the port JSON is converted from the NE form to the form stored in
        // the record.
        int srcpathid = TEWDMEXCUtil.convertPathIDNe2NM(neidExc, srcPathObj.getSlotID(), srcPathObj.getPortID(),
            srcPathObj.getPathID());
        exc.setSrcSlotID(srcPathObj.getSlotID());
        exc.setSrcPortID(srcPathObj.getPortID());
        exc.setSrcPathID(srcpathid);
        int snkpathid = TEWDMEXCUtil.convertPathIDNe2NM(neidExc, dstPathObj.getSlotID(), dstPathObj.getPortID(),
            dstPathObj.getPathID());
        exc.setSnkSlotID(dstPathObj.getSlotID());
        exc.setSnkPortID(dstPathObj.getPortID());
        exc.setSnkPathID(snkpathid);
        exc.setTimeSlots(xcAttributesJson.getInteger("oduflex_timeslots"));
        String oduflexSpeedhStr = xcAttributesJson.getString(oduflex_speed_h);
        String oduflexSpeedlStr = xcAttributesJson.getString(oduflex_speed_l);
        // Each speed half is parsed as a decimal long and rendered as upper-case hex.
        String oduflexSpeedhHex = Long.toHexString(Long.parseLong(oduflexSpeedhStr)).toUpperCase();
        String oduflexSpeedhHeL = Long.toHexString(Long.parseLong(oduflexSpeedlStr)).toUpperCase();
        //高低同时为0时 填0
        if ("0".equals(oduflexSpeedhHex) && "0".equals(oduflexSpeedhHeL)) {
            exc.setSvcRate("0");
        } else {
            //高低位各左补0至8位后拼接
            StringBuilder sb = new StringBuilder();
            int len = 8 - oduflexSpeedhHex.length();
            for (int n = 0; n < len; n++) {
                sb.append('0');
            }
            sb.append(oduflexSpeedhHex);
            int len1 = 8 - oduflexSpeedhHeL.length();
            for (int n = 0; n < len1; n++) {
                sb.append('0');
            }
            sb.append(oduflexSpeedhHeL);
            exc.setSvcRate(sb.toString());
        }
        // The subrack is taken from the sink slot ID, not from the shelf_id of either port.
        int rackID = TEBoardUtil.getRelativeShelfID(exc.getSnkSlotID());
        exc.setSubrackID(rackID);

        return exc;
    }

    /**
     * A missing path_id defaults to 1.
     */
    private TEOTNPathObj getPathByPhysicalPort(int neidExc, JSONObject jsonObject) throws JSONException {
        TETransPort port = getPortObject(neidExc, jsonObject);
        TEOTNPathObj path = new TEOTNPathObj(port);
        if (jsonObject.containsKey("path_id")) {
            path.setPathID(jsonObject.getInteger("path_id"));
        } else {
            path.setPathID(1);
        }
        return path;
    }

    /**
     * Rebuilds the port from the resolved NE and reads the sub-board type from the board in that
     * slot. boardMode stays -1 when the attribute is absent or the lookup fails. A missing NE or
     * board returns 1090646019. A port with no supported modes is logged and counted as success
     * with nothing changed.
     */
    private int handelPortMode(JSONObject porModeObject)
        throws NoSuchElementException, ParseException, JSONException {

        JSONObject portJson = new JSONObject(porModeObject.getJSONObject("ne_physical_port"));
        int phyNEID = portJson.getInteger("ne_id");
        List<TETransPort> portModeList = new ArrayList<>();
        // tsdn传递过来的是物理NE ID
        TETransNE ne = getTransNE(phyNEID);
        if (null != ne) {
            int neid = ne.getDevID();
            JSONObject physicalPort = new JSONObject(portJson.getJSONObject("physical_port"));
            TETransPort port = getPortObject(neid, physicalPort);
            int boardMode = -1;
            Result<TETransBoard> cpret = TEOtnQLayerServiceCenter.getTEMOService()
                .getBoardBySlot(neid, port.getSubrackid(), port.getSlotid());
            if (!cpret.isFailed() && cpret.getResultObj() != null) {
                TETransBoard board = cpret.getResultObj();
                Result<String> retbd = board.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
                if (retbd.isSucess() && retbd.getResultObj() != null) {
                    // Throws NumberFormatException if the attribute is not a decimal integer;
                    // handler does not catch that exception.
                    boardMode = Integer.parseInt(retbd.getResultObj());
                }
                ArrayList<Integer> modeList = TEWorkModeMgr.getInstance().getPortModeList(neid, board.getType(),
                    boardMode, port.getPortid());
                if (modeList.isEmpty()) {
                    logger.error("TETsdnClientSyncHandler not support portmode {} {}", port.toString(), boardMode);
                    return 0;
                }
                portModeList.add(port);
                // 设置端口模式
                String portMode = porModeObject.getString("port_work_mode");
                // The incoming mode is stored only after conversion; an unknown mode is written as
                // 65535.
                Result<?> ret = port.setDynamicAttr("cPortMode", couvertToU2000Mode(portMode));
                if (ret.isFailed()) {
                    return (int) ret.getErrcode();
                }
                // Failure here is only logged, because the port mode attribute has already been
                // set by this point.
                Result<?> retRebuild = TESimplePortModelUpdator.getInstance().reBuildSimplePortLevelModel(portModeList);
                if (retRebuild.isFailed()) {
                    // 打印错误日志
                    logger.error("TETsdnClientSyncHandler reBuildSimplePortLevelModel fail");
                }
            } else {
                logger.error("TETsdnClientSyncHandler get cp failed {}", port.toString());
                return 1090646019;
            }
        } else {
            return 1090646019;
        }
        return 0;
    }

    // tsdn端口模式转换为U2000端口模式，未知模式为0xFFFF
    private String couvertToU2000Mode(String strPortMode) {
        // Returns the decimal string of the mapped value. For example, mode 13 maps to 0x0200 and
        // is returned as "512".
        int portMode = Integer.parseInt(strPortMode);
        int u2000PortMode = 0xFFFF;
        switch (portMode) {
            case 13:
                u2000PortMode = 0x0200;
                break;
            case 14:
                u2000PortMode = 0x0a00;
                break;
            case 26:
                u2000PortMode = 0x0202;
                break;
            case 2:
                u2000PortMode = 0x0001;
                break;
            case 9:
                u2000PortMode = 0x0105;
                break;
            case 8:
                u2000PortMode = 0x0104;
                break;
            case 19:
                u2000PortMode = 0x1200;
                break;
            default:
                break;
        }
        return String.valueOf(u2000PortMode);
    }

    private int handelSignalType(JSONObject signalJson)
        throws NoSuchElementException, ParseException, JSONException {

        // Makes no board check here; the signal type string is written to the path as received.
        JSONObject portJson = new JSONObject(signalJson.getJSONObject("ne_physical_port"));
        TEOTNPathObj path = getPathByNePhysicalPort(portJson);
        if (path == null) {
            return 1090646019;
        }
        String signalType = signalJson.getString("signal_type");
        Result<?> ret = new Result<>();
        int times = 0;
        // Tries the write up to three times and keeps the last result, so the error code returned
        // is the one from the third failed attempt.
        while (times < 3) {
            times++;
            ret = path.setDynamicAttr("W32PORT_ATTR_ST_SERVICETYPE", signalType);
            if (ret.isSucess()) {
                break;
            }
            logger.error("path setDynamicAttr failed! {}", path);
        }
        if (ret.isFailed()) {
            return (int) ret.getErrcode();
        }

        return 0;
    }

    private TEOTNPathObj getPathByNePhysicalPort(JSONObject portJson)
        throws NoSuchElementException, ParseException, JSONException {
        // Reads path_id from the outer ne_physical_port object, not from the nested physical_port
        // object. Returns null when the physical NE ID resolves to no NE, and handelSignalType
        // turns that into 1090646019.
        int phyNEID = portJson.getInteger("ne_id");
        // tsdn传递过来的是物理NE ID
        TETransNE ne = getTransNE(phyNEID);
        if (null != ne) {
            int neid = ne.getDevID();
            JSONObject physicalPort = new JSONObject(portJson.getJSONObject("physical_port"));
            TETransPort port = getPortObject(neid, physicalPort);

            TEOTNPathObj path = new TEOTNPathObj(port);
            if (portJson.containsKey("path_id")) {
                path.setPathID(portJson.getInteger("path_id"));
            } else {
                path.setPathID(1);
            }
            return path;
        } else {
            return null;
        }
    }

    private TETransPort getPortObject(int devid, JSONObject portJson) throws JSONException {
        // shelf_id is converted with getRelativeShelfID; board, sub-card and port IDs are used as
        // given.
        int subrackid = TEBoardUtil.getRelativeShelfID(portJson.getInteger("shelf_id"));
        int slotid = portJson.getInteger("board_id");
        int subslotid = portJson.getInteger("sub_card_id");
        int portid = portJson.getInteger("port_id");
        TETransPort port = new TETransPort(devid, subrackid, slotid, subslotid, portid);
        return port;
    }

    private TETransNE getTransNE(int phyNEID) {
        // A null return means the physical ID is unknown; every caller checks for null and fails
        // its entry.
        TETransNE ne = TEOtnQLayerServiceCenter.getTENEListIF().getNEByPhyID(phyNEID);
        return ne;
    }

}
