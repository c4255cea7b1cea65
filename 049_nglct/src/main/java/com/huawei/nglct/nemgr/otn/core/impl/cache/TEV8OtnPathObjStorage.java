/*
 * Turns a port's signal-structure model into a list of path objects. The model is chosen either
 * from the port's dynamic attributes (getOtnPortPath) or from the module rule
 * (getPathListByModrule). getPathList builds template objects once per model from static model
 * data and keeps them in a shared static map. It then hands out clones stamped with the caller's
 * device, shelf, slot and port. The "NONE" model yields an empty list, and an unresolvable model
 * yields null.
 */
package com.huawei.nglct.nemgr.otn.core.impl.cache;

import com.huawei.nglct.nemgr.cache.TEV8PathCache;
import com.huawei.nglct.nemgr.elecmod.TEV8AttrsToStructRule;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnElecStructEnum;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnElecpathStaticDataStorage;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnElecpathStruct;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEV8ElecModelRules;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8OtnPathObjStorage {

    private static final Logger logger = LoggerFactory.getLogger(TEV8OtnPathObjStorage.class);

    private static final String NONE_PATH_MODEL = "NONE";

    /**
     * Template lists keyed by model enum, shared across all callers and accessed only while
     * synchronized on this map; entries are never returned directly, only cloned.
     */
    private static Map<Enum<?>, List<TEOTNPathObj>> OTN_PATH_STORAGE = new HashMap<>();

    /**
     * 根据 devID - shelfID - slotID 和 Port维度动态属性Map，获取精细化模型的PathList。
     */
    public static List<TEOTNPathObj> getOtnPortPath(int neID, int shelfID, int slotID, int portID,
            Map<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer> dynAttrs) {
        // Null here means no rule matched the attribute combination, and the method then returns
        // null instead of a list.
        Enum<?> struct = TEV8AttrsToStructRule.getInstance().getPortPathStructs(dynAttrs);
        logger.debug("getOtnPortPath success:" + neID + "-" + shelfID + "-" + slotID + "-" + portID
                + "-" + dynAttrs.toString() + " result:" + struct);
        if (struct == null) {
            logger.error("getOtnPortPath error!" + neID + "-" + shelfID + "-" + slotID + "-"
                    + portID + "-" + dynAttrs.toString());
            return null;
        }

        return getPathList(neID, shelfID, slotID, portID, struct);
    }

    /**
     * 根据模块rule从能力定义找到端口的标品精细化模型。
     */
    public static TEV8PathResult getPathListByModrule(int neID, int shelfID, int slotID,
                                                      int portID) {
        // The shelf and slot are merged into one slot number by neToSlotIDNM, because the model
        // rule lookup takes a single slot value.
        String struct = TEV8ElecModelRules.getInstance().getStandardModelForPort(neID,
                TEBoardUtil.neToSlotIDNM(shelfID, slotID), portID);
        // "NONE" is checked before null and gives a non-null result with client mode 0 and an
        // empty list, so callers can tell "no model" from "lookup failed".
        if (NONE_PATH_MODEL.equals(struct)) {
            logger.info("PortMode set NONE for Port:{}-{}-{}-{}", neID, shelfID, slotID, portID);
            TEV8PathResult noneret = new TEV8PathResult(NONE_PATH_MODEL, 0);
            noneret.setPathList(new ArrayList<>());
            return noneret;
        }
        if (struct == null) {
            logger.error("getPathListByModrule error!" + neID + "-" + shelfID + "-" + slotID + "-"
                    + portID);
            return null;
        }
        // valueOf throws IllegalArgumentException when the rule returns a name that is not a
        // TEV8OtnElecStructEnum constant.
        Enum<?> enumStruct = TEV8OtnElecStructEnum.valueOf(struct);
        TEV8PathResult result = new TEV8PathResult(struct, getClientMode(enumStruct));
        result.setPathList(getPathList(neID, shelfID, slotID, portID, enumStruct));
        return result;
    }

    /**
     * 获取指定结构信号流的业务模式
     */
    public static int getClientMode(Enum<?> struct) {
        // The static data holds the mode as text; non-numeric text makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(TEV8OtnElecpathStaticDataStorage.getClientMode(struct));
    }

    /**
     * 根据 devID - shelfID - slotID 和 结构信号流获取APMO List。
     */
    public static List<TEOTNPathObj> getPathList(int neID, int shelfID, int slotID, int portID,
            Enum<?> struct) {
        List<TEOTNPathObj> result = null;
        // The get-then-put runs under one lock, so each model's template list is built by a single
        // thread and later readers see the finished list.
        synchronized (OTN_PATH_STORAGE) {
            result = OTN_PATH_STORAGE.get(struct);
            if (result == null) {
                List<TEV8OtnElecpathStruct> structs =
                        TEV8OtnElecpathStaticDataStorage.getModel(struct);
                // getModel returns null for unknown models; the result then stays null.
                result = structs == null ? null : convertStructToOtnPathObj(structs);
                // A null result is stored as well; because get returns null for it, the next call
                // for that model consults the static data again.
                OTN_PATH_STORAGE.put(struct, result);
            }
        }
        if (result == null) {
            logger.error("getOtnPortPath convertStructToOtnPathObj error!");
            return null;
        }

        // Callers receive clones, so setting location fields below changes only the clones and not
        // the cached templates shared by other ports.
        List<TEOTNPathObj> clonedResult = new ArrayList<>(result.size());
        for (TEOTNPathObj path : result) {
            TEOTNPathObj cloned = (TEOTNPathObj) path.clone();
            cloned.setDevID(neID);
            cloned.setSubrackID(shelfID);
            cloned.setSlotID(slotID);
            cloned.setPortID(portID);
            // Every returned path gets sub-slot 255, enable state 1 and zero in/out used capacity.
            cloned.setSubSlotID(255);
            cloned.setEnableState(1);
            cloned.setInUseCapacity(0);
            cloned.setOutUseCapacity(0);
            clonedResult.add(cloned);
        }

        return clonedResult;
    }

    private static List<TEOTNPathObj> convertStructToOtnPathObj(List<TEV8OtnElecpathStruct> structs) {
        List<TEOTNPathObj> result = new ArrayList<TEOTNPathObj>();
        int fbtype = 0;
        int startPathID = 0;
        String parentPathType = "";
        for (TEV8OtnElecpathStruct struct : structs) {
            List<String> signalStruct = struct.getElecStruct();
            startPathID = struct.getStartPathID();
            fbtype = struct.getFbType();
            // The last element of the structure names the object type, with any "CTP_" prefix
            // stripped; the second-last, when present, names the parent type.
            String pathObjType = convertFbStrToOdukStr(signalStruct.get(signalStruct.size() - 1));// APMOType
            if (signalStruct.size() > 1) {
                parentPathType = signalStruct.get(signalStruct.size() - 2);
            }
            int len = struct.getBlockCapacity();
            // Each block yields consecutive path IDs; for example startPathID 5 with block
            // capacity 3 gives paths 5, 6 and 7, all with the same type and fb type.
            for (int n = 0; n < len; n++) {
                TEOTNPathObj obj = new TEOTNPathObj();
                obj.setPathID(startPathID + n);
                obj.setFbType(fbtype);
                obj.setPathObjType(pathObjType.toUpperCase());
                obj.setParentObjType(parentPathType.toUpperCase());
                // Uses the list of structure names and this path's own ID, so the path ID must
                // already be set.
                obj.setParentPathID(getParentID(signalStruct, obj.getPathID()));
                result.add(obj);
            }
        }
        return result;
    }

    private static String convertFbStrToOdukStr(String fbStr) {
        // For example "CTP_ABC" becomes "ABC", while a name without the prefix is returned
        // unchanged.
        if (fbStr.startsWith("CTP_")) {
            return fbStr.substring(4);
        }
        return fbStr;
    }

    private static int getParentID(List<String> strucs, int pathID) {
        // A single-level structure has parent 0, and a structure not starting with "OCh" always
        // has parent 1. Otherwise the parent comes from TEV8PathCache for this path ID.
        if (strucs.size() < 2) {
            return 0;
        }
        if (!"OCh".equals(strucs.get(0))) {
            return 1;
        }
        return TEV8PathCache.getInstance().getParentPath(pathID);
    }
}
