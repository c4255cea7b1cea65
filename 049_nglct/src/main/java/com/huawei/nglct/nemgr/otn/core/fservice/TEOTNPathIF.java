/*
 * Static helpers for OTN path lookup and for classifying type codes. Three methods fetch the paths
 * of one port: through TEV8PathMgr, straight through TEOTNPathMo, or through TEV8PathMgr only
 * after the NE is found and is not in DM status. The other methods test service-type codes, map
 * them to path-type names, decide whether a port type is in the OTN domain, and compare or expand
 * function-block types by the names TEFuncBlockDescription gives them.
 */
package com.huawei.nglct.nemgr.otn.core.fservice;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TESDFuncBlockRecord;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.core.impl.mo.TEOTNPathMo;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOTNPathIF {
    private static Logger logger = LoggerFactory.getLogger(TEOTNPathIF.class);

    /**
     * Private service-type codes that getPathTypeBySevType maps to CFP and LANE.
     */
    private static final int IL_WDM_CFP = 0x3032;

    private static final int IL_WDM_LANE = 0x3033;

    /** odu4 **/
    public static final int XC_LEVEL_ODU4 = 0x215;

    /**
     * IL_WDM_ODUFLEX maps to ODUFLEX, the same name as code 534, and IL_WDM_OCHM maps to OCHM.
     */
    public static final int IL_WDM_ODUFLEX = 0x3030;
    public static final int IL_WDM_OCHM = 0x88C0;

    /**
     * 获取单个端口下路径集合
     *
     * @param neID
     * @param subrackID
     * @param slotID
     * @param subSlotID
     * @param portID
     * @return
     */
    public static Result<List<TEOTNPathObj>> getPathObjByPort(int neID, int subrackID, int slotID, int subSlotID,
            int portID) {
        // Wraps the location in a TETransPort and lets TEV8PathMgr gather its paths; the true flag
        // is passed through unchanged.
        TETransPort port = new TETransPort(neID, subrackID, slotID, subSlotID, portID);
        return TEV8PathMgr.getInstance().getAllPathByPort(port, true);
    }

    public static Result<List<TEOTNPathObj>> getPathObjByPortNoforUpload(int neID, int subrackID, int slotID,
            int subSlotID, int portID) {
        // Two cases are refused with the same error code: the NE is unknown to the NE list, or it
        // is in DM status; only the second is logged.
        TETransNE ne = TEOtnCoreServiceCenter.getTENEListIF().getNE(neID);
        if (ne == null) {
            return new Result<>(1090605056);
        }
        boolean isdm = ne.isInDMStatus();
        if (isdm) {
            logger.info(ne.toString() + " is In DM Status.");
            return new Result<>(1090605056);
        }
        return getPathObjByPort(neID, subrackID, slotID, subSlotID, portID);
    }

    public static Result<List<TEOTNPathObj>> getPathObjByPortDirectly(int neID, int subrackID, int slotID, int subSlotID,
            int portID) {
        // Unlike getPathObjByPort, this bypasses TEV8PathMgr and queries TEOTNPathMo with a
        // TEOTNPathObj built from the port.
        TETransPort port = new TETransPort(neID, subrackID, slotID, subSlotID, portID);
        TEOTNPathObj path = new TEOTNPathObj(port);
        return TEOTNPathMo.getInstance().getAllPathByPort(path, true);
    }

    public static boolean isODUkService(int sevType) {
        // True only for the six codes 528, 529, 530, 531, XC_LEVEL_ODU4 and 534, which
        // getPathTypeBySevType names ODU0 to ODU4 and ODUFLEX; e.g. 530 gives true and 513 gives
        // false.
        if (528 != sevType && 529 != sevType
                && 530 != sevType && 531 != sevType
                && XC_LEVEL_ODU4 != sevType && 534 != sevType) {
            return false;
        }

        return true;
    }

    public static boolean isOTUODUkService(int sevType) {
        // Adds 513, 514, 515 and 521, the codes named OTU1 to OTU4 below, to the ODUk set; their
        // 12xxx aliases are not accepted by either test.
        if (513 != sevType && 514 != sevType
                && 515 != sevType && 521 != sevType
                && !isODUkService(sevType)) {
            return false;
        }

        return true;
    }

    public static String getPathTypeBySevType(int serv) {
        // Each OTU and ODU name has two codes, a small one and a 12xxx one; 0 gives an empty
        // string, and any unlisted code falls back to CLIENT, the same result as 12342, so an
        // unknown code looks like a client one.
        switch (serv) {
            case 513:
            case 12313:
                return "OTU1";
            case 514:
            case 12311:
                return "OTU2";
            case 515:
            case 12310:
                return "OTU3";
            case 521:
            case 12309:
                return "OTU4";
            case 528:
            case 12332:
                return "ODU0";
            case 529:
            case 12329:
                return "ODU1";
            case 530:
            case 12327:
                return "ODU2";
            case 531:
            case 12326:
                return "ODU3";
            case XC_LEVEL_ODU4:
            case 12325:
                return "ODU4";
            case 534:
            case IL_WDM_ODUFLEX:
                return "ODUFLEX";
            case 12342:
                return "CLIENT";
            case 12290:
                return "OTS";
            case 12291:
                return "OMS";
            case 12294:
                return "OSC";
            case 12292:
                return "OCH";
            case 12308:
                return "OTUCn";
            case 12324:
                return "ODUCn";
            case IL_WDM_OCHM:
                return "OCHM";
            case IL_WDM_CFP:
                return "CFP";
            case IL_WDM_LANE:
                return "LANE";
            // Zero is listed separately so it yields an empty string rather than the CLIENT
            // default.
            case 0x0:
                return "";

            default: // 其他情况
                return "CLIENT";

        }
    }

    public static boolean isOtnPort(TETransPort port) {
        // A port counts as OTN when TEPortDescription puts its type in domain 3 and the type is
        // not 63210, 63213 or 1025, or when its type is 63800, whatever its domain.
        if ((port.getPortType() != 63210
                && port.getPortType() != 63213
                && port.getPortType() != 1025
                && TEPortDescription.getInstance().getPortDomain(port.getPortType()) == 3)
                || port.getPortType() == 63800) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSameFb(int fb1, int fb2) {
        // Blocks are compared by type name, so two different codes with the same name count as the
        // same, while an empty name never matches, not even another empty name.
        String name1 = TEFuncBlockDescription.getInstance().getFBTypeName(fb1);
        String name2 = TEFuncBlockDescription.getInstance().getFBTypeName(fb2);
        if (!name1.isEmpty() && name1.equals(name2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gathers every function-block type whose name equals fb's name or its CTP_ counterpart:
     * "CTP_X" pairs with "X", and "X" with "CTP_X". Null records and type 255 are skipped, so the
     * set may be empty and need not contain fb itself.
     */
    public static Set<Integer> getAllSomeFbs(int fb) {
        Set<Integer> fbList = new HashSet<>();
        String name1 = TEFuncBlockDescription.getInstance().getFBTypeName(fb);
        String name2 = "";
        if (name1.startsWith("CTP_")) {
            // Drops the four-character "CTP_" prefix to get the base name.
            name2 = name1.substring(4);
        } else {
            name2 = "CTP_" + name1;
        }

        Iterator<TESDFuncBlockRecord> iter = TEFuncBlockDescription.getInstance().getFBRecord().valueCollection().iterator();
        while (iter.hasNext()) {
            TESDFuncBlockRecord record = iter.next();
            if (record == null
                    || ((!name1.equals(record.fbTypeName) && !name2.equals(record.fbTypeName))
                            || record.fbType == 255)) {
                continue;
            }

            fbList.add(record.fbType);
        }

        return fbList;
    }
}
