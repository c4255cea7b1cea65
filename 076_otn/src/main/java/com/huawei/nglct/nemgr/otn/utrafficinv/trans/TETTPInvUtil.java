/*
 * Builds inventory records, one string map per termination point, for the OTN path objects of one
 * network element. The getXxxTTPs methods fetch path objects from TETTPInfoProviderImpl by
 * function-block type string. filtCTP can narrow them. getODUkTTPRecorList and getTTPRecorList
 * then turn each path into a record: they resolve its port through getPortPair, build identifiers
 * with TEOtnV8ServiceUtil.getFdnStr, and take speeds from LINE_SPEED_MAP or a per-port flex rate.
 * For optical power, getOpticalPortAttr lists one TEGenKey per port and attribute id named in
 * OtnOpticalAttr_NE/NM, and getOptPortRecord reads values for those same ids from a per-path map.
 * The static tables are filled once in the static block and shared by every method.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TETTPInfoProviderImpl;
import com.huawei.nglct.nemgr.otn.service.service.ITEPort2TimeSlotGroupService;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.service.TEOtnV8ServiceUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static state and static methods. No method keeps data between calls apart from the
 * genCfgMap that callers pass to getOpticalPortAttr.
 */
public class TETTPInvUtil {
    private static Logger logger = LoggerFactory.getLogger(TETTPInvUtil.class);

    
    /**
     * FB type strings that getODUkTTPs queries one at a time, in this order. ODUCN has no
     * LINE_SPEED_MAP entry; the record builders compute its speed from a flex rate instead.
     */
    private static List<String> ODUKs = new ArrayList<String>();
    /**
     * FB type strings that getOTUkTTPs queries in this order. Of these, only OTUCN has a special
     * speed branch in the record builders. OTU0 and OTUFLEX have no speed entry.
     */
    private static List<String> OTUKs = new ArrayList<String>();
    
    /**
     * Speed per path object type. The record builders multiply the value by 1000000L to form
     * ifSpeed; for example, ODU2 gives 10000 × 1000000 = 10000000000. OCH maps to 0, so OCH
     * records report ifSpeed "0".
     */
    public static Map<String, Integer> LINE_SPEED_MAP = new HashMap<String, Integer>();
    
    
    /**
     * Unlike the NE ids, these attribute ids have no port list of their own. getOpticalPortAttr
     * pairs each of them with every port gathered while scanning the NE ids.
     */
    public static List<String> OtnOpticalAttr_NM = new ArrayList<>();
    /**
     * Each of these attribute ids is looked up in the board's config model with its own port list.
     * getOptPortRecord later maps them to the rx/tx high and low threshold fields.
     */
    public static List<String> OtnOpticalAttr_NE = new ArrayList<>();
    private static int VALUE_VIRPORT_TYPE_STM16 = 1;
    private static int VALUE_VIRPORT_TYPE_STM64 = 2;
    /**
     * Only this type value is tested when building vpRes_id. It selects 16 and PORTTYPE_ETH_VP,
     * and every other virtual port type selects 1 and PORTTYPE_SDH_VP.
     */
    private static int VALUE_VIRPORT_TYPE_ETH = 3;
    private static int PORTTYPE_ETH_VP = 65571;
    private static int PORTTYPE_SDH_VP = 65572;
    
    static {
        LINE_SPEED_MAP.put("OCH", 0);    // 线路侧OCH
        LINE_SPEED_MAP.put("ODU4", 100000);
        LINE_SPEED_MAP.put("ODU3", 40000);
        LINE_SPEED_MAP.put("ODU2", 10000);
        LINE_SPEED_MAP.put("ODU1", 2500);
        LINE_SPEED_MAP.put("ODU0", 1250);
        LINE_SPEED_MAP.put("ODUFLEX", 1250);        // ODUflex
        LINE_SPEED_MAP.put("OTU4", 111810);
        LINE_SPEED_MAP.put("OTU3", 43020);
        LINE_SPEED_MAP.put("OTU2", 10709);
        LINE_SPEED_MAP.put("OTU1", 2500);
        ODUKs.add("ODU4");
        ODUKs.add("ODU3");
        ODUKs.add("ODU2");
        ODUKs.add("ODU1");
        ODUKs.add("ODU0");
        ODUKs.add("ODUFLEX");
        ODUKs.add("ODUCN");
        OTUKs.add("OTU4");
        OTUKs.add("OTU3");
        OTUKs.add("OTU2");
        OTUKs.add("OTU1");
        OTUKs.add("OTU0");
        OTUKs.add("OTUFLEX");
        OTUKs.add("OTUCN");
        
        OtnOpticalAttr_NE.add("W32PORT_ATTR_MININPOW");
        OtnOpticalAttr_NE.add("W32PORT_ATTR_MAXINPOW");
        OtnOpticalAttr_NE.add("W32PORT_ATTR_MAXOUTPOW");
        OtnOpticalAttr_NE.add("W32PORT_ATTR_MINOUTPOW");
        OtnOpticalAttr_NM.add("W32PORT_ATTR_STDINPOW");
        OtnOpticalAttr_NM.add("W32PORT_ATTR_STDOUTPOW");
    }
    
    
    // 作用 : 获取网元下所有FB_OCH功能块
    public static Collection<TEOTNPathObj> getOCHTTPs(int devID) {
        // Stays null if the query throws, so callers get null on failure rather than an empty
        // collection. The exception is only logged.
        Collection<TEOTNPathObj> paths = null;
        try {
            paths = TETTPInfoProviderImpl.getTTPListByFBStr(
                    devID,
                    "OCH");
        } catch (VMFException e) {
            logger.error("", e);
        }
        return paths;
    }
    
    
    // 作用 : 获取网元下所有FB_CLIENT功能块
    public static Collection<TEOTNPathObj> getClientTTPs(int devID) {
        // As in getOCHTTPs, a VMFException leaves this null and is only logged.
        Collection<TEOTNPathObj> paths = null;
        try {
            paths = TETTPInfoProviderImpl.getTTPListByFBStr(
                    devID,
                    "CLIENT");
        } catch (VMFException e) {
            logger.error("", e);
        }
        return paths;
    }
    
    
    // 作用 : 获取网元下所有FB_ODUk功能块
    public static Collection<TEOTNPathObj> getODUkTTPs(int devID) {
        // Starts empty, so a device with no matching blocks yields an empty list. An exception for
        // one type ends the loop, and the types queried before it keep their results.
        Collection<TEOTNPathObj> paths = new ArrayList<TEOTNPathObj>();
        try {
            for (String para : ODUKs) {
                Collection<TEOTNPathObj> part = TETTPInfoProviderImpl.getTTPListByFBStr(
                        devID,
                        para);
                // A null or empty result for one type is skipped and does not stop the remaining
                // types.
                if (part != null && !part.isEmpty()) {
                    paths.addAll(part);
                }
            }
        } catch (VMFException e) {
            logger.error("", e);
        }
        return paths;
    }
    
    
    // 作用 : 获取网元下所有FB_OTUk功能块
    public static Collection<TEOTNPathObj> getOTUkTTPs(int devID) {
        // Works like getODUkTTPs over OTUKs: results for all types are merged, and a failure
        // leaves what earlier types returned.
        Collection<TEOTNPathObj> paths = new ArrayList<TEOTNPathObj>();
        try {
            for (String para : OTUKs) {
                Collection<TEOTNPathObj> part = TETTPInfoProviderImpl.getTTPListByFBStr(
                        devID,
                        para);
                if (part != null && !part.isEmpty()) {
                    paths.addAll(part);
                }
            }
        } catch (VMFException e) {
            logger.error("", e);
        }
        return paths;
    }
    
    
    // 作用 : 获取网元下所有FB_ODUk功能块集合
    public static List<Map<String, String>> getODUkTTPRecorList(
            int devID,
            Collection<TEOTNPathObj> paths) {
        // Produces one record per path whose port is found in the show-name map, in the order of
        // paths. Paths without a port entry are logged and dropped.
        List<Map<String, String>> resourceList = new LinkedList<Map<String, String>>();
        Map<TETransPort, String> showNameMap = TETTPInfoProviderImpl.getNEBoardPortsShowNameMap(devID);
        Map<TETransPort, String> flexMap = null;
        
        // Loaded without checking path types, because ODUCN and OTUCN paths read their flex rate
        // from it further down.
        flexMap = TETTPInfoProviderImpl.getFlexMapByNe(devID);
        
        int oneID = TEOneIDCache.getInstance().get(devID);
        
        // The prefix is empty here, so every FDN in these records lacks the "EM=..." prefix that
        // getTTPRecorList and getOptPortRecord add.
        String ems = "";
        // Per-call cache from slot id to physical port id to virtual port mappings. Each slot is
        // queried once once a query succeeds; a failed query is not stored and is retried for the
        // next path on that slot. The key is the slot id alone, without the subrack.
        Map<Integer, Map<Integer, List<TEPort2TimeSlotGroup>>> vpMap = new HashMap<Integer, Map<Integer, List<TEPort2TimeSlotGroup>>>();
        for (TEOTNPathObj path : paths) {
            Map.Entry<TETransPort, String> portpair = getPortPair(
                    showNameMap,
                    path.getSubrackID(),
                    path.getSlotID(),
                    path.getPortID());
            if (portpair == null) {
                logger.error("[TETTPInvUtil] get portpair is null,discard it.");
                continue;
            }
            TETransPort tp = portpair.getKey();
            Map<String, String> rec = new HashMap<String, String>();
            rec.put("aliasNameList", "");
            rec.put("showName", portpair.getValue());
            rec.put("portID", ems + TEOtnV8ServiceUtil.getFdnStr(
                    oneID,
                    devID,
                    TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                    tp.getPortid(),
                    0,
                    null,
                    null,
                    String.valueOf(3),
                    false));
            
            // The path-level FDN goes through convertPathFDN here, while getTTPRecorList stores it
            // unconverted.
            rec.put("res_id", ems + convertPathFDN(TEOtnV8ServiceUtil.getFdnStr(
                    oneID,
                    devID,
                    TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                    tp.getPortid(),
                    path.getPathID(),
                    "" + path.getFbType(),
                    TEFuncBlockDescription.getInstance().getFBTypeName(path.getFbType()),
                    String.valueOf(3),
                    false)));
            rec.put("userLabel", "");
            rec.put("aggPoint", "");
            
            rec.put("devID", ems + TEOtnV8ServiceUtil.getFdnStr(
                    oneID,
                    devID,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    false));
            
            Map<Integer, List<TEPort2TimeSlotGroup>> vpGroup = null;
            
            
            ITEPort2TimeSlotGroupService iTEPort2TimeSlotGroupService = TEOtnQLayerServiceCenter.getVirPortTimeSlotService();
            // Slots with id 0 or below, or an unavailable service, are never queried. vpGroup then
            // stays null and vpRes_id becomes "".
            if ((!vpMap.containsKey(tp.getSlotid())) && tp.getSlotid() > 0 && iTEPort2TimeSlotGroupService != null) {
                Result<List<TEPort2TimeSlotGroup>> vpResult = iTEPort2TimeSlotGroupService.getVPortMappingBySlot(
                        devID,
                        0,
                        tp.getSlotid());
                // Success is judged by comparing the error code with that of Result.SUCESS(), and
                // a null result object counts as failure too.
                if (vpResult.getErrcode() == Result.SUCESS().getErrcode()
                        && null != vpResult.getResultObj()) {
                    
                    // 按物理端口号分组虚端口映射
                    Map<Integer, List<TEPort2TimeSlotGroup>> tmpGroup = new HashMap<Integer, List<TEPort2TimeSlotGroup>>();
                    for (TEPort2TimeSlotGroup gp : vpResult.getResultObj()) {
                        if (!tmpGroup.containsKey(gp.getPhyPortID())) {
                            tmpGroup.put(
                                    gp.getPhyPortID(),
                                    new ArrayList<TEPort2TimeSlotGroup>());
                        }
                        tmpGroup.get(gp.getPhyPortID()).add(gp);
                    }
                    vpMap.put(
                            tp.getSlotid(),
                            tmpGroup);
                } else {
                    logger.error(
                            "query vportmapping failed {}",
                            vpResult.getErrcode());
                }
            }
            vpGroup = vpMap.get(tp.getSlotid());
            
            // Ordinary types take their speed straight from LINE_SPEED_MAP; for example, ODU4
            // gives 100000 × 1000000 = 100000000000. ODUCN and OTUCN are instead scaled by the
            // flex rate.
            if (!path.getPathObjType().equalsIgnoreCase("ODUCN") && !path.getPathObjType().equalsIgnoreCase("OTUCN")) {
                rec.put("ifSpeed", String.valueOf(LINE_SPEED_MAP.get(path.getPathObjType()) * 1000000L));
            } else {
                
                // The lookup key passes 255 as its fourth constructor argument, so a flexMap entry
                // is found only if it was keyed the same way.
                TETransPort tpkey = new TETransPort(devID,
                        path.getSubrackID(),
                        path.getSlotID(),
                        255,
                        path.getPortID());
                // flex stays 0 when the port has no flex rate, so ifSpeed becomes "0". With flex
                // 2, ODUCN gives 2 × 100000 × 1000000 = 200000000000 and OTUCN gives 2 × 111810 ×
                // 1000000 = 223620000000.
                int flex = 0;
                if (flexMap.containsKey(tpkey)) {
                    flex = Integer.parseInt(flexMap.get(tpkey));
                } else {
                    logger.error("ODUCN Port FlexRate not in db:" + tpkey.toString());
                }
                if (path.getPathObjType().equalsIgnoreCase("ODUCN")) {
                    rec.put("ifSpeed", String.valueOf(flex * LINE_SPEED_MAP.get("ODU4") * 1000000L));
                }
                if (path.getPathObjType().equalsIgnoreCase("OTUCN")) {
                    rec.put("ifSpeed", String.valueOf(flex * LINE_SPEED_MAP.get("OTU4") * 1000000L));
                }
            }
            rec.put("layerRate", "");
            rec.put("remark", "");
            rec.put("serviceRole", "UNI"); // ODUK 口置为UNI
            // Port ids above 50 are marked LP and all others PP. The same rule appears in
            // getTTPRecorList and getOptPortRecord.
            rec.put("tpType", tp.getPortid() > 50 ? "LP" : "PP");
            rec.put("adminStatus", "");
            rec.put("cardID", ems + TEOtnV8ServiceUtil.getFdnStr(
                    oneID,
                    devID,
                    TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                    0,
                    0,
                    null,
                    null,
                    String.valueOf(3),
                    false));
            
            // If vpGroup has this port but no mapping's bound object equals the path id, the loop
            // ends without writing vpRes_id, and the record has no such key at all. Only when the
            // port is absent is it set to "".
            if (vpGroup != null
                    && vpGroup.containsKey(path.getPortID())) {
                for (TEPort2TimeSlotGroup gp : vpGroup.get(path.getPortID())) {
                    if (gp.getBingObj() == path.getPathID()) {
                        // Appends to the card FDN. For an ETH virtual port with id 7 this gives
                        // "<cardID>,LP=16|65571|7|", and for any other type with id 7 it gives
                        // "<cardID>,LP=1|65572|7|".
                        rec.put("vpRes_id", rec.get("cardID") + ",LP="
                                + (gp.getvPortType() == VALUE_VIRPORT_TYPE_ETH ? 16 : 1)
                                + "|"
                                + (gp.getvPortType() == VALUE_VIRPORT_TYPE_ETH ? PORTTYPE_ETH_VP : PORTTYPE_SDH_VP)
                                + "|"
                                + gp.getvPortID() + "|");
                        // Only the first mapping bound to this path is used.
                        break;
                    }
                }
            } else {
                rec.put("vpRes_id", "");
            }
            rec.put("description", "");
            rec.put("direction", "BIDIRECTIONAL");
            rec.put("manufactureInfo", "");
            rec.put("mediaType", "Optical");
            rec.put("portType", String.valueOf(tp.getVendorType()));
            resourceList.add(rec);
        }
        return resourceList;
    }
    
    
    // 作用 : 过滤层次化未定义的CTP
    public static Collection<TEOTNPathObj> filtCTP(
            int devID,
            Collection<TEOTNPathObj> paths) {
        // Keeps only paths that have a non-zero parent and are themselves the parent of another
        // path in the input. Example: A (path 1, parent 0), B (path 2, parent 1), C (path 3,
        // parent 2) on one port. A is skipped, B and C are indexed, and parents 1 and 2 are
        // recorded. B matches parent 2 and is kept; C is nobody's parent and is dropped.
        Collection<TEOTNPathObj> result = new ArrayList<TEOTNPathObj>();
        
        Map<TEPathIndex, Integer> childPathNum = new HashMap<TEPathIndex, Integer>();
        Map<TEPathIndex, TEOTNPathObj> pathMap = new HashMap<TEPathIndex, TEOTNPathObj>();
        for (TEOTNPathObj path : paths) {
            // Root paths are never indexed, so they never appear in the result even when they have
            // children.
            if (path.getParentPathID() == 0) {
                continue;
            }
            TEPathIndex pIndex = new TEPathIndex(devID, path);
            // The parent index reuses the child's subrack, subslot, slot and port, so only a
            // parent on the same port can match.
            TEPathIndex parentIndex = new TEPathIndex(
                    devID,
                    path.getSubrackID(),
                    path.getSubSlotID(),
                    path.getSlotID(),
                    path.getPortID(),
                    path.getParentPathID());
            // The stored value is always 1 and never incremented, so the map is used only for its
            // keys.
            if (!childPathNum.containsKey(parentIndex))
                childPathNum.put(
                        parentIndex,
                        1);
            
            // Paths that produce the same index overwrite one another, so at most one of them can
            // be returned.
            pathMap.put(
                    pIndex,
                    path);
        }
        
        // Result order follows HashMap iteration over pathMap, not the input order.
        for (Map.Entry<TEPathIndex, TEOTNPathObj> path : pathMap.entrySet()) {
            if (childPathNum.containsKey(path.getKey())) {
                result.add(path.getValue());
            }
        }
        
        return result;
    }
    
    
    // 作用 : 获取网元下所有FB_OCH/FB_CLIENT功能块集合
    public static List<Map<String, String>> getTTPRecorList(
            int devID,
            Collection<TEOTNPathObj> paths,
            boolean isClient) {
        // Shared builder for OCH and client paths. isClient selects how ifSpeed is found and
        // whether serviceRole is NNI or UNI.
        List<Map<String, String>> resourceList = new LinkedList<Map<String, String>>();
        Map<TETransPort, String> showNameMap = TETTPInfoProviderImpl.getNEBoardPortsShowNameMap(devID);
        Map<TEOTNPathObj, String> pathServiceType = null;
        Map<TETransPort, String> flexMap = null;
        // Only the map needed by the chosen speed branch is loaded; the other stays null.
        if (isClient) {
            pathServiceType = TETTPInfoProviderImpl.getPathServiceTypeByNe(devID);
        } else {
            flexMap = TETTPInfoProviderImpl.getFlexMapByNe(devID);
        }
        int oneID = TEOneIDCache.getInstance().get(devID);
        
        // Every FDN in these records except none is prefixed with "EM=" plus the device's EMS flag
        // and a comma.
        String ems = "EM=" + TEOtnV8ServiceUtil.getEmsFlag(devID) + ",";
        for (TEOTNPathObj path : paths) {
            Map.Entry<TETransPort, String> portpair = getPortPair(
                    showNameMap,
                    path.getSubrackID(),
                    path.getSlotID(),
                    path.getPortID());
            if (portpair == null) {
                logger.error("[TETTPInvUtil] get portpair is null,discard it.");
                continue;
            }
            TETransPort tp = portpair.getKey();
            Map<String, String> rec = new HashMap<String, String>();
            rec.put("aliasNameList", "");
            rec.put("showName", portpair.getValue());
            rec.put("portID", ems + TEOtnV8ServiceUtil.getFdnStr(
                    oneID,
                    devID,
                    TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                    tp.getPortid(),
                    0,
                    null,
                    null,
                    String.valueOf(3),
                    false));
            // Unlike getODUkTTPRecorList, the path FDN is stored as getFdnStr returns it, without
            // convertPathFDN.
            rec.put("res_id",
                    ems + TEOtnV8ServiceUtil.getFdnStr(
                            oneID,
                            devID,
                            TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                            tp.getPortid(),
                            path.getPathID(),
                            "" + path.getFbType(),
                            TEFuncBlockDescription.getInstance().getFBTypeName(path.getFbType()),
                            String.valueOf(3),
                            false));
            rec.put("userLabel", "");
            rec.put("aggPoint", "");
            
            rec.put("devID", ems + TEOtnV8ServiceUtil.getFdnStr(
                    oneID,
                    devID,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    false));
            
            if (isClient) {
                String serviceType = null;
                String portSpeedByServiceType = null;
                // Client speed is found in two steps: path → service type → port speed string,
                // which is then multiplied by 1000000L. For example, a speed string of "10000"
                // yields "10000000000". A missing link at either step yields "0".
                if (pathServiceType != null) {
                    serviceType = pathServiceType.get(TETTPInfoProviderImpl.transToPathKey(path));
                }
                
                if (null != serviceType) {
                    portSpeedByServiceType = TETTPInfoProviderImpl.getPortSpeedByServiceType(Integer.parseInt(serviceType));
                }
                if (portSpeedByServiceType != null) {
                    rec.put(
                            "ifSpeed",
                            String.valueOf(Integer.parseInt(portSpeedByServiceType) * 1000000L));
                } else {
                    rec.put("ifSpeed", "0");
                }
            } else {
                if (!path.getPathObjType().equalsIgnoreCase("ODUCN") && !path.getPathObjType().equalsIgnoreCase("OTUCN")) {
                    rec.put("ifSpeed", String.valueOf(LINE_SPEED_MAP.get(path.getPathObjType()) * 1000000L));
                } else {
                    
                    TETransPort tpkey = new TETransPort(devID,
                            path.getSubrackID(),
                            path.getSlotID(),
                            255,
                            path.getPortID());
                    int flex = 0;
                    // Guards the flex lookup, so a missing map leaves flex at 0 and ifSpeed "0"
                    // for ODUCN/OTUCN.
                    if (flexMap != null) {
                        if (flexMap.containsKey(tpkey)) {
                            flex = Integer.parseInt(flexMap.get(tpkey));
                        } else {
                            logger.error("ODUCN Port FlexRate not in db:" + tpkey.toString());
                        }
                    }
                    if (path.getPathObjType().equalsIgnoreCase("ODUCN")) {
                        rec.put("ifSpeed", String.valueOf(flex * LINE_SPEED_MAP.get("ODU4") * 1000000L));
                    }
                    if (path.getPathObjType().equalsIgnoreCase("OTUCN")) {
                        rec.put("ifSpeed", String.valueOf(flex * LINE_SPEED_MAP.get("OTU4") * 1000000L));
                    }
                }
            }
            rec.put("layerRate", "");
            rec.put("remark", "");
            // Client paths are marked NNI and line-side paths UNI.
            rec.put("serviceRole", isClient ? "NNI" : "UNI");
            rec.put("tpType", tp.getPortid() > 50 ? "LP" : "PP");
            rec.put("adminStatus", "");
            rec.put("cardID",
                    ems + TEOtnV8ServiceUtil.getFdnStr(
                            oneID,
                            devID,
                            TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                            0,
                            0,
                            null,
                            null,
                            String.valueOf(3),
                            false));
            rec.put("description", "");
            rec.put("direction", "BIDIRECTIONAL");
            rec.put("manufactureInfo", "");
            rec.put("mediaType", "Optical");
            rec.put("portType", String.valueOf(tp.getVendorType()));
            resourceList.add(rec);
        }
        return resourceList;
    }
    
    
    // 作用 : FDN转为path FDN
    private static String convertPathFDN(String pathFdn) {
        // Replaces everything from the first "PATH" with the text after the last '-' in that tail,
        // with ':' turned into '='. For example, "X,PATH=a-b:c" becomes "X,b=c". If the tail has
        // no '-', or there is no "PATH", the input is kept whole.
        String res_id = "";
        int pathIndex = pathFdn.indexOf("PATH");
        if (pathIndex != -1) {
            res_id = pathFdn.substring(
                    0,
                    pathIndex);
            String pathPart = pathFdn.substring(pathIndex);
            int lowIndex = pathPart.lastIndexOf('-');
            if (lowIndex == -1) {
                res_id = pathFdn;
            } else {
                res_id = res_id
                        + pathPart.substring(lowIndex + 1).replace(
                                ':',
                                '=');
            }
        } else {
            res_id = pathFdn;
        }
        // Applied in every case, including strings with no "PATH" part.
        res_id = res_id.replace(
                "ODUflex",
                "ODUFLEX");
        return res_id;
    }
    
    
    // 作用 : 获取子架、槽位、端口对应的端口及显示名
    private static Entry<TETransPort, String> getPortPair(
            Map<TETransPort, String> showNameMap,
            int subrack,
            int slot,
            int port) {
        
        // A linear scan per call, returning the first entry whose subrack, slot and port all
        // match, in map iteration order. Callers must handle the null returned when none match.
        for (Entry<TETransPort, String> entry : showNameMap.entrySet()) {
            TETransPort tp = entry.getKey();
            if (tp.getSubrackid() == subrack && tp.getSlotid() == slot && tp.getPortid() == port) {
                return entry;
            }
        }
        logger.info("ne {}, slot {}, port {} can not find",
                subrack,
                slot,
                port);
        return null;
    }
    
    
    // 作用 : 获取光功率信息
    public static List<TEGenKey> getOpticalPortAttr(TEBoard bd,
            Map<Integer, TEGenCfgModel> genCfgMap) {
        // A null board yields null, not an empty list, so callers must tell the two apart.
        if (null == bd) {
            logger.info("bd is null");
            return null;
        }
        List<TEGenKey> attrKeyList = new ArrayList<>();
        // 获取当前板类型的所有端口号，路径号和属性
        TEGenCfgModel genCfgModel = null;
        // genCfgMap is a cache owned by the caller and updated here, keyed by board type. A model
        // is stored only when found, so boards without one are looked up again on every call and
        // yield an empty list.
        if (null != genCfgMap.get(bd.getBoardType())) {
            genCfgModel = genCfgMap.get(bd.getBoardType());
        } else {
            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(
                    bd.getBoardType());
            if (null != genCfgModel) {
                genCfgMap.put(
                        bd.getBoardType(),
                        genCfgModel);
            }
        }
        
        if (null != genCfgModel) {
            List<TEGenCfgPortAttribute> portList = null;
            // Gathers the ports of every NE attribute, including repeats when a port is listed
            // under several attributes. Each repeat later gets its own NM keys.
            List<TEGenCfgPortAttribute> inPowerPortList = new ArrayList<>();
            TEGenCfgAttribute attrObj = null;
            TEGenKey key = null;
            TEOTNPathObj pathObj = new TEOTNPathObj();
            // 获取最大最小光功率门限
            for (String attr : OtnOpticalAttr_NE) {
                attrObj = genCfgModel.getAttrFromId(attr);
                if (null == attrObj) {
                    continue;
                }
                // 获取端口对象，包含端口号和对应的路径号
                portList = attrObj.getPortList();
                if (portList != null) {
                    inPowerPortList.addAll(portList);
                }
                if (portList != null
                        && portList.size() > 0) {
                    for (TEGenCfgPortAttribute port : portList) {
                        pathObj = new TEOTNPathObj();
                        pathObj.setDevID(bd.getNEID());
                        pathObj.setSubrackID(
                                TEBoardUtil.getSubrackIDFromSlot(bd.getNEID(), bd.getSlotID()));
                        pathObj.setSlotID(bd.getSlotID());
                        pathObj.setSubSlotID(255);
                        pathObj.setPortID(port.getPort());
                        pathObj.setPathID(port.getPath());
                        
                        key = new TEGenKey(
                                pathObj,
                                attr);
                        attrKeyList.add(key);
                    }
                }
            }
            
            // 获取参考光功率
            for (String attr : OtnOpticalAttr_NM) {
                for (TEGenCfgPortAttribute port : inPowerPortList) {
                    pathObj = new TEOTNPathObj();
                    pathObj.setDevID(bd.getNEID());
                    pathObj.setSubrackID(
                            TEBoardUtil.getSubrackIDFromSlot(bd.getNEID(), bd.getSlotID()));
                    pathObj.setSlotID(bd.getSlotID());
                    pathObj.setSubSlotID(255);
                    pathObj.setPortID(port.getPort());
                    pathObj.setPathID(port.getPath());
                    
                    key = new TEGenKey(
                            pathObj,
                            attr);
                    attrKeyList.add(key);
                }
            }
        }
        
        return attrKeyList;
    }
    
    
    // 作用 : 获取端口光功率信息记录
    public static List<Map<String, String>> getOptPortRecord(
            int devID,
            Map<TEOTNPathObj, Map<String, String>> attrPortMap) {
        // Builds one record per path key of attrPortMap whose port is found. Order follows the
        // map's entry iteration.
        List<Map<String, String>> resourceList = new LinkedList<Map<String, String>>();
        Map<TETransPort, String> showNameMap = TETTPInfoProviderImpl.getNEBoardPortsShowNameMap(devID);
        int oneID = TEOneIDCache.getInstance().get(devID);
        
        String ems = "EM=" + TEOtnV8ServiceUtil.getEmsFlag(devID) + ",";
        for (Entry<TEOTNPathObj, Map<String, String>> port : attrPortMap.entrySet()) {
            TEOTNPathObj path = port.getKey();
            Map.Entry<TETransPort, String> portpair = getPortPair(
                    showNameMap,
                    path.getSubrackID(),
                    path.getSlotID(),
                    path.getPortID());
            // Unmatched paths are dropped here without an error log; getPortPair has already
            // logged them at info level.
            if (portpair == null) {
                continue;
            }
            TETransPort tp = portpair.getKey();
            Map<String, String> rec = new HashMap<String, String>();
            rec.put("aliasNameList", "");
            rec.put("showName", portpair.getValue());
            // portID here has no "EM=" prefix, while res_id, devID and cardID do. res_id is
            // port-level (path 0), so it equals portID with the prefix added.
            rec.put("portID",
                    TEOtnV8ServiceUtil.getFdnStr(
                            oneID,
                            devID,
                            TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                            tp.getPortid(),
                            0,
                            null,
                            null,
                            String.valueOf(3),
                            false));
            rec.put("res_id",
                    ems + TEOtnV8ServiceUtil.getFdnStr(
                            oneID,
                            devID,
                            TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                            tp.getPortid(),
                            0,
                            null,
                            null,
                            String.valueOf(3),
                            false));
            rec.put("userLabel", "");
            
            rec.put("devID", ems + TEOtnV8ServiceUtil.getFdnStr(
                    oneID,
                    devID,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    false));
            
            // No speed is known for optical records, so ifSpeed is left empty.
            rec.put("ifSpeed", "");
            rec.put("layerRate", "");
            rec.put("remark", "");
            rec.put("serviceRole", "UNI");
            rec.put("tpType", tp.getPortid() > 50 ? "LP" : "PP");
            rec.put("adminStatus", "");
            rec.put("cardID",
                    ems + TEOtnV8ServiceUtil.getFdnStr(
                            oneID,
                            devID,
                            TEBoardUtil.neToSlotIDNM(tp.getSubrackid(), tp.getSlotid()),
                            0,
                            0,
                            null,
                            null,
                            String.valueOf(3),
                            false));
            rec.put("description", "");
            rec.put("direction", "BIDIRECTIONAL");
            rec.put("manufactureInfo", "");
            rec.put("mediaType", "Optical");
            rec.put("portType", String.valueOf(tp.getVendorType()));
            // A value missing from the path's inner map is stored as null under its key, since
            // HashMap accepts null values.
            rec.put("rxHighThreshold", port.getValue().get("W32PORT_ATTR_MAXINPOW"));
            rec.put("rxLowThreshold", port.getValue().get("W32PORT_ATTR_MININPOW"));
            rec.put("rxReference", port.getValue().get("W32PORT_ATTR_STDINPOW"));
            rec.put("txHighThreshold", port.getValue().get("W32PORT_ATTR_MAXOUTPOW"));
            rec.put("txLowThreshold", port.getValue().get("W32PORT_ATTR_MINOUTPOW"));
            rec.put("txReference", port.getValue().get("W32PORT_ATTR_STDOUTPOW"));
            
            resourceList.add(rec);
        }
        return resourceList;
    }

}
