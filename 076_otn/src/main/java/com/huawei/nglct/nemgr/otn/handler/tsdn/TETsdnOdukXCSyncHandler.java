/*
 * Synchronizes cross-connect, port work mode and signal type data, pushed as a JSON object or
 * array of objects, into the local network element model and cross-connect database. handler walks
 * each element in order: it resolves a device ID from ne_id, applies port work modes, then signal
 * types, then builds one cross-connect from xc_attributes and adds or deletes it according to
 * incremental_oper_type. The resolved device ID and the last database result are kept in instance
 * fields shared by these steps, so xc_attributes uses the device ID from the latest element that
 * carried ne_id. Any non-zero result from a step stops the walk and is returned.
 */
package com.huawei.nglct.nemgr.otn.handler.tsdn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TESimplePortModelUpdator;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETsdnOdukXCSyncHandler implements ITETsdnDataSyncHandler {

    private final Logger logger = LoggerFactory.getLogger(TETsdnOdukXCSyncHandler.class);

    private static final String oduflex_speed_h = "oduflex_speed_h";

    private static final String oduflex_speed_l = "oduflex_speed_l";

    /**
     * Device ID of the network element resolved from the most recent ne_id; stays -1 until one is
     * resolved and keeps its value across elements and across calls on the same instance.
     */
    int devID = -1;

    /**
     * Outcome of the last database add or delete of cross-connects, 0 on success.
     */
    private int excSaveResult = 0;

    @Override
    public int handler(int neid, String detailInfo) {
        logger.info("start to sync TETsdnOdukXCSyncHandler: {}", detailInfo);
        try {
            // 字符串转化为json 数组
            String detailInfoJson = getDetailInfoJson(detailInfo);
            JSONArray jsonArray = JSON.parseArray(detailInfoJson);
            int jsonArraySize = jsonArray.size();
            // Collects the names of the sections seen, logged once at the end only when the whole
            // array succeeds.
            StringBuilder sb = new StringBuilder("start to sync TETsdnOdukXCSyncHandler Item:");
            for (int arrayIndex = 0; arrayIndex < jsonArraySize; arrayIndex++) {
                JSONObject jsonObject = jsonArray.getJSONObject(arrayIndex);
                // Elements without ne_id reuse the device ID set by an earlier element.
                if (jsonObject.containsKey("ne_id")) {
                    TETransNE neinfo = getTransNE(jsonObject.getInteger("ne_id"));
                    if (neinfo == null) {
                        logger.error("TETsdnOdukXCSyncHandler failed ,ne info is null");
                        return -1;
                    }
                    this.devID = neinfo.getDevID();
                }
                if (jsonObject.containsKey("port_work_mode_info")) {
                    // The section helpers return null for success so that only a real error code
                    // ends the loop.
                    Integer result = handlePortWorkModeInfo(sb, jsonObject);
                    if (result != null) {
                        return result;
                    }
                }
                if (jsonObject.containsKey("signal_type_info")) {
                    Integer result = handleSignalTypeInfo(sb, jsonObject);
                    if (result != null) {
                        return result;
                    }
                }
                // Read for every element but only used by the xc_attributes branch.
                String operType = getOperType(jsonObject);
                // xc_attributes处理
                if (jsonObject.containsKey("xc_attributes")) {
                    // A failed database add or delete aborts the rest of the array with its error code.
                    handleXCAttributes(sb, jsonObject, operType);
                    if (excSaveResult != 0) {
                        return excSaveResult;
                    }
                }
            }
            logger.info(sb.toString());
            return 0;
        } catch (NoSuchElementException exception) {
            logger.error("TSDN Sync client data catch exception ", exception);
            return 1090646019;
        } catch (ParseException exception) {
            logger.error("TSDN Sync client data catch exception ", exception);
            return 1090646019;
        } catch (JSONException exception) {
            logger.error("TSDN Sync client data catch exception ", exception);
            return 1090646019;
        } catch (NumberFormatException | NullPointerException exception) {
            logger.error("TSDN Sync client data catch exception ", exception);
            return 1090646019;
        }

    }

    /**
     * Wraps a single object so it parses as a one-element array, for example {"ne_id":1} becomes
     * [{"ne_id":1}]; input already starting with [ passes through unchanged. A null input throws
     * NullPointerException, which handler catches.
     */
    private String getDetailInfoJson(String detailInfo) {
        // 字符串转化为json 数组
        String detailInfoJson = detailInfo;
        if (!detailInfoJson.startsWith("[")) {
            detailInfoJson = "[" + detailInfoJson + "]";
        }
        return detailInfoJson;
    }

    /**
     * Returns an empty string when the key is absent, which saveDBExc treats as neither add nor
     * delete.
     */
    private String getOperType(JSONObject jsonObject) {
        // 判断是新增还是删除
        String operType = "";
        if (jsonObject.containsKey("incremental_oper_type")) {
            operType = jsonObject.getString("incremental_oper_type");
        }
        return operType;
    }

    /**
     * Converts the xc_attributes object into a single cross-connect with protection group 0 and
     * cross-connect type 0, keyed by the current device ID, and hands it to saveDBExc; the outcome
     * is left in excSaveResult rather than returned.
     */
    void handleXCAttributes(StringBuilder sb, JSONObject jsonObject, String operType) {
        sb.append("xc_attributes").append(';');
        JSONObject odukXC = jsonObject.getJSONObject("xc_attributes");
        HashMap<Integer, ArrayList<TEWDMEXC>> excMapByNeid = new HashMap<Integer, ArrayList<TEWDMEXC>>();
        int pgid = 0;
        TEWDMEXC wdmExc = converToTEWdmExc(this.devID, pgid, 0, odukXC);
        if (excMapByNeid.get(this.devID) == null) {
            ArrayList<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();
            excList.add(wdmExc);
            excMapByNeid.put(this.devID, excList);
        } else {
            ArrayList<TEWDMEXC> excList = excMapByNeid.get(this.devID);
            excList.add(wdmExc);
            excMapByNeid.put(this.devID, excList);
        }
        saveDBExc(operType, excMapByNeid);
    }

    @SuppressWarnings("PMD")
    Integer handleSignalTypeInfo(StringBuilder sb, JSONObject jsonObject) throws ParseException {
        sb.append("signal_type_info").append(';');
        JSONArray signalArray = jsonObject.getJSONArray("signal_type_info");
        for (int i = 0; i < signalArray.size(); i++) {
            JSONObject siganlObject = signalArray.getJSONObject(i);
            int result = handelSignalType(siganlObject);
            if (result != 0) {
                return result;
            }
        }
        return null;
    }

    @SuppressWarnings("PMD")
    Integer handlePortWorkModeInfo(StringBuilder sb, JSONObject jsonObject) throws ParseException {
        sb.append("port_work_mode_info").append(';');
        JSONArray portModeArray = jsonObject.getJSONArray("port_work_mode_info");
        for (int i = 0; i < portModeArray.size(); i++) {
            JSONObject porModeObject = portModeArray.getJSONObject(i);
            int result = handelPortMode(porModeObject);
            if (result != 0) {
                return result;
            }
        }
        return null;
    }

    private void saveDBExc(String operType, HashMap<Integer, ArrayList<TEWDMEXC>> excMapByNeid) {
        // Reset first so a failure from a previous element or call is not reported again.
        excSaveResult = 0;
        Iterator<Map.Entry<Integer, ArrayList<TEWDMEXC>>> iter = excMapByNeid.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, ArrayList<TEWDMEXC>> entry = iter.next();
            int neidExc = entry.getKey();
            ArrayList<TEWDMEXC> excList = entry.getValue();
            // Only "1" (add) and "3" (delete) touch the database; any other type leaves
            // excSaveResult at 0.
            if (operType.equals("1")) {
                excSaveResult = AddDBEXC(neidExc, excList);
                continue;
            }
            if (operType.equals("3")) {
                excSaveResult = DelDBEXC(neidExc, excList);
            }
        }
    }

    private int DelDBEXC(int neidExc, ArrayList<TEWDMEXC> excList) {
        // Only cross-connects already present in the database are deleted; if none match, no
        // delete is sent and 0 is returned.
        List<TEWDMEXC> filtedExc = filteExcList(excList, false);
        if (!filtedExc.isEmpty()) {
            Result<?> ret = TEOTNExcMo.getInstance().delExcList(neidExc, filtedExc);
            if (ret.isFailed()) {
                return ret.getErrcode();
            }
            return 0;
        } else {
            return 0;
        }
    }

    private int AddDBEXC(int excNeid, ArrayList<TEWDMEXC> excList) {
        // Cross-connects already in the database are skipped, so a repeated add sends nothing and
        // still returns 0.
        List<TEWDMEXC> filtedExc = filteExcList(excList, true);
        if (!filtedExc.isEmpty()) {
            Result<?> ret = TEOTNExcMo.getInstance().addExcList(excNeid, filtedExc);
            if (ret.isFailed()) {
                return ret.getErrcode();
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Queries the database by sample for each cross-connect. With isFilter true it keeps those
     * with no match (candidates to add); with false it keeps those that match (candidates to
     * delete). A cross-connect whose query fails is dropped in both modes.
     */
    private List<TEWDMEXC> filteExcList(List<TEWDMEXC> excList, boolean isFilter) {
        List<TEWDMEXC> filtedExc = new ArrayList<TEWDMEXC>();
        for (TEWDMEXC exc : excList) {
            Result<List<TEWDMEXC>> moExc = TEOTNExcMo.getInstance().getAllBySample(exc, TEExcMgrUtil.queryParamForExc);
            if (moExc.isSucess()) {
                if (isFilter) {
                    if (moExc.getResultObj().isEmpty()) {
                        filtedExc.add(exc);
                    }
                } else if (!isFilter) {
                    if (!moExc.getResultObj().isEmpty()) {
                        filtedExc.add(exc);
                    }
                }
            }
        }
        return filtedExc;
    }

    private TEWDMEXC converToTEWdmExc(int neidExc, int pgid, int xcType, JSONObject xcAttributesJson)
            throws JSONException {
        // Mode, active state, OSN flag and portal flag are fixed values for every synchronized
        // cross-connect.
        TEWDMEXC exc = new TEWDMEXC(neidExc);
        exc.setXCMode(3);
        exc.setActiveState(1);
        exc.setXCType(xcType);

        // 非osn专用
        exc.setIsOsnExc(0);
        exc.setPGID(pgid);
        exc.setIsPotal(1);
        // Both fields are required. A missing key makes unboxing the null Integer throw, which
        // the handler reports as a sync error.
        int svcType = xcAttributesJson.getInteger("signal_type");
        int oduflextype = xcAttributesJson.getInteger("oduflex_srv_type");
        // oduflex 处理
        if (svcType != 65535) {
            exc.setXCLevel(svcType);
            // 等于-1时 subtype需要填为0

            if (oduflextype == -1) {
                exc.setSvcType(0);
            } else {
                exc.setSvcType(oduflextype);
            }
        } else { // 非oduflex
            exc.setXCLevel(oduflextype);
            exc.setSvcType(0);
        }
        // Source and sink paths are built from the same device ID, so both ends are on one network
        // element; a missing path object throws NullPointerException.
        TEOTNPathObj srcPathObj = getPathByPhysicalPort(neidExc, xcAttributesJson.getJSONObject("src_physical_path"));
        TEOTNPathObj dstPathObj = getPathByPhysicalPort(neidExc, xcAttributesJson.getJSONObject("dst_physical_path"));
        exc.setSrcSlotID(srcPathObj.getSlotID());
        exc.setSrcPortID(srcPathObj.getPortID());
        exc.setSrcPathID(srcPathObj.getPathID());
        exc.setSnkSlotID(dstPathObj.getSlotID());
        exc.setSnkPortID(dstPathObj.getPortID());
        exc.setSnkPathID(dstPathObj.getPathID());
        exc.setTimeSlots(xcAttributesJson.getInteger("oduflex_timeslots"));
        String oduflexSpeedhStr = xcAttributesJson.getString(oduflex_speed_h);
        String oduflexSpeedlStr = xcAttributesJson.getString(oduflex_speed_l);
        // 则将两个字段转换为16进制
        String oduflexSpeedhHex = Long.toHexString(Long.parseLong(oduflexSpeedhStr)).toUpperCase();
        String oduflexSpeedhHeL = Long.toHexString(Long.parseLong(oduflexSpeedlStr)).toUpperCase();
        // Both halves zero gives the rate "0" instead of sixteen zeros.
        if ("0".equals(oduflexSpeedhHex) && "0".equals(oduflexSpeedhHeL)) {
            exc.setSvcRate("0");
        } else {
            StringBuilder sb = new StringBuilder();
            // 在左侧补零，把高位的32位字符串拼接成8个字符
            int len = 8 - oduflexSpeedhHex.length();
            for (int n = 0; n < len;n++) {
                sb.append('0');
            }
            sb.append(oduflexSpeedhHex);
            // 在左侧补零，把底位的32位字符串拼接成8个字符
            int len1 = 8 - oduflexSpeedhHeL.length();
            for (int n = 0; n < len1;n++) {
                sb.append('0');
            }
            sb.append(oduflexSpeedhHeL);
            exc.setSvcRate(sb.toString());
        }
        // The subrack is derived from the sink slot ID, not from the source.
        int rackID = TEBoardUtil.getRelativeShelfID(exc.getSnkSlotID());
        exc.setSubrackID(rackID);
        return exc;
    }

    /**
     * Builds a path on the port described by jsonObject, using its path_id or 1 when the key is
     * absent.
     */
    private TEOTNPathObj getPathByPhysicalPort(int neidExc, JSONObject jsonObject) throws JSONException {
        // 获取物理端口 json 对应的 Path obj
        TETransPort port = getPortObject(neidExc, jsonObject);
        TEOTNPathObj path = new TEOTNPathObj(port);
        if (jsonObject.containsKey("path_id")) {
            path.setPathID(jsonObject.getInteger("path_id"));
        } else {
            // 有可能没有配置pathID，此时的默认值填成1
            path.setPathID(1);
        }
        return path;
    }

    private int handelPortMode(JSONObject porModeObject)
            throws NoSuchElementException, ParseException, JSONException {
        // Copies the nested objects, so the incoming JSON is not changed; a missing
        // ne_physical_port or ne_id throws NullPointerException.
        JSONObject portJson = new JSONObject(porModeObject.getJSONObject("ne_physical_port"));
        int phyNEID = portJson.getInteger("ne_id");
        List<TETransPort> portModeList = new ArrayList<>();
        TETransNE ne = getTransNE(phyNEID);
        // An ne_id with no matching network element returns 1090646019 without touching any port.
        if (ne != null) {
            int neid = ne.getDevID();
            JSONObject physicalPort = new JSONObject(portJson.getJSONObject("physical_port"));
            TETransPort port = getPortObject(neid, physicalPort);
            portModeList.add(port);
            String portMode = porModeObject.getString("port_work_mode");
            // The mode is stored as the decimal string of the converted value, e.g. "8" is stored
            // as "260".
            Result<?> ret = port.setDynamicAttr("cPortMode", couvertToU2000Mode(portMode));
            if (ret.isFailed()) {
                return ret.getErrcode();
            }

            Result<?> retRebuild = TESimplePortModelUpdator.getInstance().reBuildSimplePortLevelModel(portModeList);
            // A failed rebuild is only logged; the entry still counts as success.
            if (retRebuild.isFailed()) {
                logger.error("TETsdnOdukXCSyncHandler reBuildSimplePortLevelModel fail");
            }
            return 0;
        }
        return 1090646019;
    }

    /**
     * TSDNmode to U2000Mode.
     *
     * @param strPortMode:
     *            tsdn PortMode 字符串值
     * @return U2000PortMode：
     */
    private String couvertToU2000Mode(String strPortMode) {
        // Throws NumberFormatException for a null or non-numeric mode, which the handler reports
        // as a sync error.
        int portMode = Integer.parseInt(strPortMode);
        int u2000PortMode = 65535;
        switch (portMode) {
            // 客户侧
            case 2:
                u2000PortMode = 1;
                break;
            // OTUCn
            case 8:
                u2000PortMode = 0x0104;
                break;
            // OTUm
            case 9:
                u2000PortMode = 0x0105;
                break;
            // OTL;
            case 13:
                u2000PortMode = 0x0200;
                break;
            // OSL;
            case 14:
                u2000PortMode = 0x0A00;
                break;
            // Client
            case 19:
                u2000PortMode = 0x1200;
                break;
            // msccF(line);
            case 26:
                u2000PortMode = 0x0202;
                break;
            default:
                u2000PortMode = 65535;
                break;
        }

        return String.valueOf(u2000PortMode);
    }

    // signal_type_info 节点解析
    private int handelSignalType(JSONObject signalJson)
            throws NoSuchElementException, ParseException, JSONException {
        JSONObject portJson = new JSONObject(signalJson.getJSONObject("ne_physical_port"));
        // Unlike xc_attributes, the network element here comes from ne_id inside ne_physical_port,
        // not from the device ID field.
        TEOTNPathObj path = getPathByNePhysicalPort(portJson);
        // Returned when the network element is unknown, stopping the remaining signal type
        // entries.
        if (path == null) {
            return 1090646019;
        }
        String signalType = signalJson.getString("signal_type");
        // The signal type string is stored unchanged, with no mapping or validation.
        Result<?> ret = path.setDynamicAttr("W32PORT_ATTR_ST_SERVICETYPE", signalType);
        if (ret.isFailed()) {
            return ret.getErrcode();
        }
        return 0;
    }

    /**
     * Same path construction as getPathByPhysicalPort, except the device ID is looked up from
     * ne_id here and path_id is read from the outer object, not from physical_port; returns null
     * when the network element is unknown.
     */
    private TEOTNPathObj getPathByNePhysicalPort(JSONObject portJson)
            throws NoSuchElementException, ParseException, JSONException {
        int phyNEID = portJson.getInteger("ne_id");
        TETransNE ne = getTransNE(phyNEID);
        if (ne != null) {
            int neid = ne.getDevID();
            JSONObject physicalPort = new JSONObject(portJson.getJSONObject("physical_port"));
            TETransPort port = getPortObject(neid, physicalPort);
            TEOTNPathObj path = new TEOTNPathObj(port);
            if (portJson.containsKey("path_id")) {
                path.setPathID(portJson.getInteger("path_id"));
            } else {
                // 有可能没有配置pathID，此时的默认值填成1
                path.setPathID(1);
            }
            return path;
        }
        return null;
    }

    private TETransPort getPortObject(int devid, JSONObject portJson) throws JSONException {
        // Only the shelf ID is converted; board, sub-card and port IDs are used as given. A
        // missing key throws NullPointerException on unboxing, which handler catches.
        int subrackid = TEBoardUtil.getRelativeShelfID(portJson.getInteger("shelf_id"));
        int slotid = portJson.getInteger("board_id");
        int subslotid = portJson.getInteger("sub_card_id");
        int portid = portJson.getInteger("port_id");
        TETransPort port = new TETransPort(devid, subrackid, slotid, subslotid, portid);
        return port;
    }

    /**
     * Looks up the network element by its physical ID; every caller treats a null result as an
     * unknown network element.
     */
    private TETransNE getTransNE(int phyNEID) {
        TETransNE ne = TEOtnQLayerServiceCenter.getTENEListIF().getNEByPhyID(phyNEID);
        return ne;
    }
}
