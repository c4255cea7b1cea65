/*
 * Answers path queries for the OTN domain. It tells callers which object types it handles and
 * converts path numbers between NE and NM form through TEOTNModelDataMgr. It also lists the path
 * objects found on a port. The three listing methods each call TEOTNPathIF.getPathObjByPort and
 * return an empty list when the result failed or its list is null. Each reduces any path ID from
 * 0x500 to 0x1000 to its low seven bits to get the NE path ID. The port-aware neToNmPath converts
 * only line-side ports, and isClientBoard decides the side from a dynamic signal-type attribute or
 * the board's static port parameters.
 */
package com.huawei.nglct.otnmaint.performace.pathgetter;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class OtnPathGetter implements IPathGetter {
    /**
     * supportObject is copied from this array when the instance is built, so changing the array
     * afterwards does not change what isSupportObject reports.
     */
    String[] supportObjArray = new String[] {

        "new_board", "laser_group", "laser_lane", "odu0_path", "odu0_tcm1", "odu0_tcm2", "odu0_tcm3", "odu0_tcm4",
        "odu0_tcm5", "odu0_tcm6", "odu1_path", "odu1_tcm1", "odu1_tcm2", "odu1_tcm3", "odu1_tcm4", "odu1_tcm5",
        "odu1_tcm6", "odu2_path", "odu2_tcm1", "odu2_tcm2", "odu2_tcm3", "odu2_tcm4", "odu2_tcm5", "odu2_tcm6",
        "odu3_path", "odu3_tcm1", "odu3_tcm2", "odu3_tcm3", "odu3_tcm4", "odu3_tcm5", "odu3_tcm6", "odu4_path",
        "odu4_tcm1", "odu4_tcm2", "odu4_tcm3", "odu4_tcm4", "odu4_tcm5", "odu4_tcm6", "oduflex_path", "oduflex_tcm1",
        "oduflex_tcm2", "oduflex_tcm3", "oduflex_tcm4", "oduflex_tcm5", "oduflex_tcm6", "osc_path", "otu1_path",
        "otu2_path", "otu3_path", "otu4_path", "sdh_path", "clksync", "rmonsdh_path", "otucn_path", "oducn_path",

    };

    ArrayList<String> supportObject = new ArrayList<>(Arrays.asList(supportObjArray));

    public static final String WDM_SIGNAL_TYPE = "cSignalType";
    public static final int LAYERTYPE_WDM_CLIENT = 0;

    public static final int LAYERTYPE_WDM_LINE = 1;

    /**
     * Exact, case-sensitive match against the copied list, so a name in another case is not
     * supported; null gives false because the list holds no null entry.
     */
    public boolean isSupportObject(String objectType) {
        if (supportObject.contains(objectType)) {
            return true;
        }

        return false;
    }

    /**
     * Delegates straight to the static TEOTNModelDataMgr.getNePath, with no layer or grade lookup
     * on this side.
     */
    public int nmToNePath(int neID, int slotID, int nmPath) {
        return TEOTNModelDataMgr.getNePath(neID, slotID, nmPath);
    }

    public int getGradeFromBoard(int boardType) {
        return TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardType);
    }

    /**
     * OTU is tested first and case-insensitively: a type containing OTU, such as otu2_path, uses
     * layer 8, and one containing ODU, such as odu2_tcm1, uses layer 1. Anything else, such as
     * osc_path, is returned unchanged. The grade comes from the board type alone, and a null
     * instanceType throws NullPointerException.
     */
    public int neToNmPath(String instanceType, int boardType, int nePath) {
        int layer = 1;

        if (instanceType.toUpperCase().contains("OTU")) {
            layer = 8;
        } else if (instanceType.toUpperCase().contains("ODU")) {
            layer = 1;
        } else {
            return nePath;
        }

        int grade = getGradeFromBoard(boardType);
        return TEOTNModelDataMgr.getInstance().getNmPathFromNePath(layer, grade, nePath, boardType);
    }

    /**
     * Port-aware variant. A client-side port keeps its NE path as is, and 0xFF is passed as the
     * subslot for that test. Otherwise the layer is chosen as in the board-only overload, but the
     * grade is looked up for this specific port, so two ports on one board can map differently.
     */
    public int neToNmPath(int neID, int subrackID, int slotID, String instanceType, int boardType, int portID,
        int nePath) {
        if (isClientBoard(neID, subrackID, boardType, 0xFF, slotID, portID)) {
            return nePath;
        } else {
            int layer = 1;

            if (instanceType.toUpperCase().contains("OTU")) {
                layer = 8;
            } else if (instanceType.toUpperCase().contains("ODU")) {
                layer = 1;
            } else {
                return nePath;
            }

            int grade = TEOTNModelDataMgr.getInstance().getGradeFromPort(neID, subrackID, slotID, portID, boardType);
            return TEOTNModelDataMgr.getInstance().getNmPathFromNePath(layer, grade, nePath, boardType);
        }
    }

    public List<Integer> getPathList(int neID, int slotID, int portID, String pathOBJ) {
        // Always queries subrack 0 and subcard 0xFF, whatever board layout the port really has.
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(neID, 0, slotID, 0xFF,
            portID);
        List<Integer> fbList = new ArrayList<>();
        List<TEOTNPathObj> pathList = result.getResultObj();
        if (!result.isFailed() && pathList != null) {
            for (TEOTNPathObj path : pathList) {
                // equals is called on each path's type, so every path must carry a non-null type;
                // only paths whose type equals pathOBJ are kept.
                if (path.getPathObjType().equals(pathOBJ)) {
                    // path IDs in this range keep the NE path number in the low 7 bits
                    if (path.getPathID() >= 0x500 && path.getPathID() <= 0x1000) {
                        int pathid = path.getPathID();
                        // For example, 0x523 becomes 0x523 & 0x7F = 0x23 (35), while an ID of
                        // 0x4FF or 0x1001 is added unchanged by the else branch.
                        fbList.add(pathid & 0x7F);
                    } else {
                        fbList.add(path.getPathID());
                    }
                }
            }
        }
        return fbList;
    }

    /**
     * Unlike getPathList, this returns every path on the port without type filtering and passes
     * the caller's subrack and subcard through. Each TEPathObj keeps the full ID as pathID and the
     * reduced ID as nePathID.
     */
    public List<TEPathObj> getPathObjList(int neID, int subrackID, int slotID, int subcardID, int portID) {
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(neID, subrackID, slotID, subcardID, portID);
        List<TEPathObj> fbList = new ArrayList<>();
        List<TEOTNPathObj> pathList = result.getResultObj();
        if (!result.isFailed() && pathList != null) {
            for (TEOTNPathObj path : pathList) {
                TEPathObj obj = new TEPathObj();
                obj.setPathID(path.getPathID());
                if (path.getPathID() >= 0x500 && path.getPathID() <= 0x1000) {
                    obj.setNePathID(path.getPathID() & 0x7F);
                } else {
                    obj.setNePathID(path.getPathID());
                }
                obj.setPathObjType(path.getPathObjType());
                // The description is looked up from the reduced NE ID, so paths that differ only
                // above the low seven bits get the same text.
                obj.setPathDesc(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(obj.getNePathID()));

                obj.setFbtype(path.getFbType());

                // TTP ID -1 is set on every entry.
                obj.setTtpId(-1);

                fbList.add(obj);
            }
        }
        return fbList;
    }

    public Set<Integer> getAllSomeFbs(int fb) {
        return TEOTNPathIF.getAllSomeFbs(fb);
    }

    /**
     * The test is one-directional: only fb1's set from TEOTNPathIF is consulted, and fb2 must be a
     * member of it.
     */
    public boolean isSameFb(int fb1, int fb2) {
        Set<Integer> rSet = TEOTNPathIF.getAllSomeFbs(fb1);
        if (rSet.contains(fb2)) {
            return true;
        } else {
            return false;
        }
    }

    public String getDomain() {
        return "OTN";
    }

    /**
     * Only port type 63110 counts as virtual here.
     */
    private boolean isVirtualPort(int porttype) {
        if (porttype == 63110) {
            return true;
        }
        return false;
    }

    /**
     * Builds entries the same way as getPathObjList, but takes the port address from a
     * TETransPort. For a virtual port it skips every path with a non-zero parent path ID, so only
     * top-level paths remain.
     */
    public List<TEPathObj> getPathByPort(TETransPort port) {
        final int neID = port.getDevID();
        final int subrackID = port.getSubrackid();
        final int slotID = port.getSlotid();
        final int subcardID = port.getSubSlotid();
        final int portID = port.getPortid();
        final int porttype = port.getPortType();

        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(neID, subrackID, slotID, subcardID, portID);
        List<TEPathObj> fbList = new ArrayList<>();
        List<TEOTNPathObj> pathList = result.getResultObj();

        if (!result.isFailed() && pathList != null) {
            for (TEOTNPathObj path : pathList) {
                if (isVirtualPort(porttype) && (path.getParentPathID() != 0)) {
                    continue;
                }

                TEPathObj obj1 = new TEPathObj();
                obj1.setPathID(path.getPathID());

                if (path.getPathID() >= 0x500 && path.getPathID() <= 0x1000) {
                    obj1.setNePathID(path.getPathID() & 0x7F);
                } else {
                    obj1.setNePathID(path.getPathID());
                }

                obj1.setPathObjType(path.getPathObjType());
                obj1.setPathDesc(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(obj1.getNePathID()));

                obj1.setFbtype(path.getFbType());
                obj1.setTtpId(-1);

                fbList.add(obj1);
            }
        }
        return fbList;
    }

    /**
     * Boards with the line-or-client switch attribute are judged at run time from the port's
     * cSignalType value, checked against isClientSignalTypeBoard. Other boards use the static port
     * record, where layer 0 means client and layer 1 means line. A missing attribute (-1), a
     * missing record or any other layer value all fall through to false.
     */
    public boolean isClientBoard(int neid, int subrackID, int boardType, int subslotid, int slotid, int portid) {

        boolean isLineOrClientSwitchBoard = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
            "TE_FUNC_CFG_WDM_OPPG",
            "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
        if (isLineOrClientSwitchBoard) {
            int signalType = getSignalType(neid, subrackID, subslotid, slotid, portid);
            if (signalType != -1) {
                return isClientSignalTypeBoard(signalType);
            }
        } else {
            TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(boardType, portid);
            if (record != null) {
                if (LAYERTYPE_WDM_LINE == record.layerType) {
                    return false;
                } else if (LAYERTYPE_WDM_CLIENT == record.layerType) {
                    return true;
                }
            }
        }
        return false;
    }

    private int getSignalType(int neid, int subrackID, int subslotid, int slotid, int portid) {
        int signalType = getDynamicAttrValue(neid, subrackID, subslotid, slotid, portid, WDM_SIGNAL_TYPE);
        return signalType;
    }

    /**
     * Builds a transient port handle and parses the named attribute as a decimal string. A failed
     * read or a null value yields -1, while a non-numeric string throws NumberFormatException out
     * of this method.
     */
    private int getDynamicAttrValue(int neid, int subrackID, int subslotid, int slotid, int portid, String attrName) {
        TETransPort port = new TETransPort(neid, subrackID, slotid, subslotid, portid);
        Result<?> res = port.getDynamicAttr(attrName);
        if (res.isSucess() && res.getResultObj() != null) {
            return Integer.valueOf((String)res.getResultObj());
        } else {
            return -1;
        }
    }

    /**
     * Membership test over a fixed set of fourteen signal-type codes; any other code, including
     * the -1 for a missing attribute, counts as not client.
     */
    private boolean isClientSignalTypeBoard(int signalType) {
        return (signalType == 6)
            || (signalType == 7)
            || (signalType == 9)
            || (signalType == 16)
            || (signalType == 17)
            || (signalType == 22)
            || (signalType == 18)
            || (signalType == 25)
            || (signalType == 29)
            || (signalType == 24)
            || (signalType == 39)
            || (signalType == 38)
            || (signalType == 37)
            || (signalType == 42);
    }
}
