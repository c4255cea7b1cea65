/*
 * Converts between the northbound ASN structures (QAsn*) and the element-manager forms:
 * TETTPObject, TETTPIndex, general value elements and integer object-ID arrays. Path IDs cross the
 * boundary as "Level:path-Level:path" strings held by TEOTNModelShowPathMgr; levelNameMap turns
 * level codes into those names and signalStrMap turns names back into codes. Several conversions
 * consult CfgDataMgr records: domain 0x599 to remap locations and TCM indexes, 0x59b to remap
 * overloaded attribute IDs, and 0x193 to choose error codes to drop per board type. Object-ID
 * arrays begin with a type tag followed by NE, slot, port, path and lower indexes, and
 * nmGetResult2AsnResult groups query results by these arrays to build the response. Every member
 * is static, and the lookup maps are filled once in static blocks.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfo;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValue;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.nglct.bscfg.installcp.TETTPIndex;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.mo.CfgData;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.gnlcfg.frame.attrdes.TEEMS2GnlAttrRecord;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class TEQAsnStructConvertor {
    /**
     * Response code nmGetResult2AsnResult sets when at least one attribute read succeeded but not
     * all of them did.
     */
    private static final int TE_ERR_NOT_ALL_NE_SUCCEED = 0x4200812F;

    /**
     * Access value nmGetResult2AsnResult writes for elements that carry error code 38737, which
     * are otherwise reported as successes.
     */
    public static final int ACCESS_INVALID = 0x02;

    /**
     * TCM ID that TTPObject2TTPIndex uses when the child location list has fewer than two entries.
     */
    private static final int DEFAULT_TCMLEVEL = 0x08;

    /**
     * Upper bound for TCMTTPIndex2OjbectID's loop, which runs i = 1 to 6 and so emits six objects.
     */
    private static final int TCMMAXLEVEL = 0x06;

    /**
     * Fixed last element that TCMTTPIndex2OjbectID appends for the four W32PORT_ATTR_OTNSM* and
     * SMTTIMODE attribute IDs.
     */
    private static final int PMINDEX = 0x07;

    /**
     * convertNbiInvalidForReq turns this value into 0 when it arrives as a slot, port or shelf ID.
     */
    public static final int NBI_ALL_OBJECT_PARA = 0x7FFFFFFF;

    public static final int NULL_ID = 0x0;

    /**
     * Returned by XCleveltoMod2Map and getCtpFB when their map has no entry for the input.
     */
    public static final int FB_INVALID = 0xFF;

    /**
     * CfgData domain keyed by an attribute or location value. QAsn2EmsTETTPObject and
     * pathIdex2ObjectArray replace the key with the record's first value, and IsSupportTCM only
     * checks whether values exist.
     */
    public static final int CFGDATA_WDM_TCM_SUPPORTGNLATTRIB_DOMAIN = 0x00000599;

    public static final int CFGDATA_GET_WDM_TCM_SUPPORTGNLATTRIB_DOMAIN = 0x0000059a;

    /**
     * CfgData domain read by wdmOverloadAttrIDVerify to swap an attribute ID for its configured
     * replacement.
     */
    private static final int CFGDATA_OTN_OVERLOAD_ATTER_ADAPTER = 0x0000059b;

    /**
     * Primary key used by every CfgData lookup in this class.
     */
    public static final int TYPE_UNKNOWN = 0x7FF;

    /**
     * Domain and attribute name (next constant) of the CfgData record that IsNeedShielded reads to
     * get its list of error codes to drop.
     */
    public static final int CFGDATA_GNLCFG_FILTER_DM_ERRCODE = 0x00000193;

    public static final int CFGDATA_GNLCFG_FILTER_OT_UPLOAD = 0x00000003;

    /** OTU客户业务信号 */
    public static final int ATTR_TTP_CLT_SERVICE = 0x366;

    /** OTU客户业务速率 */
    public static final int ATTR_TTP_CLT_RATE = 0x367;

    /** OTU最小速率 */
    public static final int ATTR_TTP_CLT_MINRATE = 0x36b;

    /** OTU最大速率 */
    public static final int ATTR_TTP_CLT_MAXRATE = 0x36c;

    public static final int ATTR_TTP_SETWAVELEN = 0x358; /* 设置波长 */

    /**
     * These five OTNPM IDs make TCMTTPIndex2OjbectID emit a single object ending in 0 when the TCM
     * ID is 0.
     */
    public static final int W32PORT_ATTR_OTNPMSTTTI = 0x98AE19;

    public static final int W32PORT_ATTR_OTNPMSRTTI = 0x98AE5A;

    public static final int W32PORT_ATTR_OTNPMRTTI = 0x98AE1B;

    public static final int W32PORT_ATTR_OTNPMTIMMODEL = 0x98AE18;

    public static final int W32PORT_ATTR_OTNPMTIMENABLE = 0x98AE57;

    /**
     * These three DEG IDs make TCMTTPIndex2OjbectID emit a single object ending in 1 when the TCM
     * ID is 0.
     */
    private static final int OTN_PM_DEG_INTERVAL = 0x98AE55;

    private static final int OTN_PM_DEG_TIMES = 0x98AE54;

    private static final int OTN_PM_DEG_TH = 0x98AE53;

    /**
     * These four IDs make TCMTTPIndex2OjbectID emit a single object ending in PMINDEX when the TCM
     * ID is 0.
     */
    public static final int W32PORT_ATTR_OTNSMSTTTI = 0x42816;

    public static final int W32PORT_ATTR_OTNSMSRTTI = 0x42817;

    public static final int W32PORT_ATTR_OTNSMRTTI = 0x42818;

    public static final int W32PORT_ATTR_SMTTIMODE = 0x42235;

    /**
     * Maps level codes to the names used in show-path strings. getQAsnOtnLevelListPathID and
     * getQAsnOtnLevelListPathName read it, and GetChildTtp scans it in reverse. A code missing
     * from it is rendered as the text null.
     */
    public static final Map<Integer, String> levelNameMap = new HashMap<>();

    static {
        levelNameMap.put(0x3004, "OCH");
        levelNameMap.put(0x88C0, "OChM");
        levelNameMap.put(0x3019, "OTU1");
        levelNameMap.put(0x3017, "OTU2");
        levelNameMap.put(0x3016, "OTU3");
        levelNameMap.put(0x3015, "OTU4");
        levelNameMap.put(0x3014, "OTUCn");
        levelNameMap.put(0x302C, "ODU0");
        levelNameMap.put(0x3029, "ODU1");
        levelNameMap.put(0x3027, "ODU2");
        levelNameMap.put(0x3026, "ODU3");
        levelNameMap.put(0x3025, "ODU4");
        levelNameMap.put(0x3030, "ODUflex");
        levelNameMap.put(0x3024, "ODUCn");
        levelNameMap.put(0x3036, "Client");
        levelNameMap.put(0x3000, "Free");
        levelNameMap.put(0x3002, "OTS");
        levelNameMap.put(0x3003, "OMS");
        // 0x3004 was already put above; this later put replaces it, so the lookup yields "OCh",
        // which matches the key signalStrMap uses for the same code.
        levelNameMap.put(0x3004, "OCh");
        levelNameMap.put(0x3006, "OSC");
    }

    /**
     * Maps a level code to the fbType that QAsn2EmsTETTPObject applies when a level path list
     * gives the path ID. It has no entries for the Client, Free, OTS, OMS, OSC or OChM codes.
     */
    public static final Map<Integer, Integer> leveltoMod2Map = new HashMap<>();

    static {
        leveltoMod2Map.put(0x3004, 0x0C);
        leveltoMod2Map.put(0x3019, 0x032A);
        leveltoMod2Map.put(0x3017, 0x0324);
        leveltoMod2Map.put(0x3016, 0x0321);
        leveltoMod2Map.put(0x3015, 0x032D);
        leveltoMod2Map.put(0x3014, 0x0330);
        leveltoMod2Map.put(0x302C, 0x0340);
        leveltoMod2Map.put(0x3029, 0x033D);
        leveltoMod2Map.put(0x3027, 0x0337);
        leveltoMod2Map.put(0x3026, 0x0334);
        leveltoMod2Map.put(0x3025, 0x0346);
        leveltoMod2Map.put(0x3030, 0x0349);
        leveltoMod2Map.put(0x3024, 0x034C);
    }

    /**
     * Reverse of levelNameMap, used by getLevelValByString. It also holds OTU5G, ODU5G and ODUTn,
     * and both ODUTn and OTUCn map to 0x3014, so names and codes do not correspond one-to-one.
     */
    public static Map<String, Integer> signalStrMap = new HashMap<>();

    static {
        signalStrMap.put("Free", 0x3000);
        signalStrMap.put("OTS", 0x3002);
        signalStrMap.put("OMS", 0x3003);
        signalStrMap.put("OCh", 0x3004);
        signalStrMap.put("OSC", 0x3006);
        signalStrMap.put("OTU4", 0x3015);
        signalStrMap.put("OTU3", 0x3016);
        signalStrMap.put("OTU2", 0x3017);
        signalStrMap.put("OTU5G", 0x3018);
        signalStrMap.put("OTU1", 0x3019);
        signalStrMap.put("ODU4", 0x3025);
        signalStrMap.put("ODU3", 0x3026);
        signalStrMap.put("ODU2", 0x3027);
        signalStrMap.put("ODU5G", 0x3028);
        signalStrMap.put("ODU1", 0x3029);
        signalStrMap.put("ODU0", 0x302C);
        signalStrMap.put("ODUflex", 0x3030);
        signalStrMap.put("Client", 0x3036);
        signalStrMap.put("ODUCn", 0x3024);
        signalStrMap.put("ODUTn", 0x3014);
        signalStrMap.put("OTUCn", 0x3014);
        signalStrMap.put("OChM", 0x88C0);
    }

    /**
     * Unboxes the map result, so a name that is not in signalStrMap makes get return null and the
     * unboxing throws NullPointerException.
     */
    private static int getLevelValByString(String strLevel) {
        return signalStrMap.get(strLevel);
    }

    /**
     * Copies each element into a new list with an Integer cast, so an element of any other type
     * throws ClassCastException.
     */
    public static List<Integer> QAsnIntList2IntList(QAsnTinyIntList qlist) {
        List<Integer> attrList = new ArrayList<>(qlist.size());
        for (Object obj : qlist) {
            attrList.add((Integer) obj);
        }
        return attrList;
    }

    /**
     * Builds a TETTPObject from an ASN TTP index. A resolvable level path list overrides location1
     * and fbType, the slot is rewritten into management numbering using the subrack, and
     * location2..4 become the child location list.
     */
    public static TETTPObject QAsn2EmsTETTPObject(QAsnTTPIndex ttpIndex) {
        TETTPObject ttpObj = new TETTPObject();
        ttpObj.setDevID(ttpIndex.neID);
        ttpObj.setOneID(ttpIndex.oneID);
        ttpObj.setSlotID(convertNbiInvalidForReq(ttpIndex.slotID));
        ttpObj.setPortID(convertNbiInvalidForReq(ttpIndex.portID));
        ttpObj.setFbType(ttpIndex.fbTpye);
        // Path ID starts from location1 and is replaced below only when the level path list
        // resolves to a nonzero ID.
        ttpObj.setPathID(ttpIndex.location1);
        // 当改变Location1显示的路径时候，fbtype也应该改变
        int pathID = getQAsnOtnLevelListPathID(ttpIndex.oPathIDList);
        if (0 != pathID) {
            ttpObj.setPathID(pathID);
            // fbType follows the deepest level in the list. For example, a last level of 0x3027
            // gives 0x0337, and a level with no mapping gives FB_INVALID.
            int level = ((QAsnOTNLevelPath) ttpIndex.oPathIDList.lastElement()).level;
            int fbType = XCleveltoMod2Map(level);
            ttpObj.setFbType(fbType);
        }
        if (null != ttpIndex.shelfID) {
            ttpObj.setSubrackID(convertNbiInvalidForReq(ttpIndex.shelfID));
        }
        // Runs after the shelf is set, because the management slot number is derived from both the
        // subrack and the raw slot.
        ttpObj.setSlotID(TEBoardUtil.neToSlotIDNM(ttpObj.getSubrackID(), ttpObj.getSlotID()));
        ttpObj.m_childLocList = new ArrayList<>();
        // A zero location2 is dropped, so the child list then starts with location3; when it is
        // kept, a config record in domain 0x599 can replace it with its first value.
        if ((null != ttpIndex.location2) && (ttpIndex.location2 != 0)) {
            CfgData tmpdata = new CfgData();
            tmpdata.m_iDomain = CFGDATA_WDM_TCM_SUPPORTGNLATTRIB_DOMAIN;
            tmpdata.m_iPrimaryKey = TYPE_UNKNOWN;
            tmpdata.m_iattribName = ttpIndex.location2;
            if (CfgDataMgr.getInstance().getRecord(tmpdata, true)) {
                if (!tmpdata.m_vValue.isEmpty()) {
                    // This writes the remapped value back into the caller's ttpIndex as well as
                    // into the child list.
                    ttpIndex.location2 = tmpdata.m_vValue.get(0);
                }
            }
            ttpObj.m_childLocList.add(ttpIndex.location2);
        }
        if (null != ttpIndex.location3) {
            ttpObj.m_childLocList.add(ttpIndex.location3);
        }
        if (null != ttpIndex.location4) {
            ttpObj.m_childLocList.add(ttpIndex.location4);
        }
        return ttpObj;
    }

    /**
     * Inverse of QAsn2EmsTETTPObject. It builds the ASN index, splits the management slot back
     * into shelf and slot, and rebuilds the level path list from the path ID.
     */
    public static QAsnTTPIndex Ems2QAsnTETTPObject(TETTPObject index) {
        QAsnTTPIndex asnTP = new QAsnTTPIndex();
        asnTP.oneID = index.m_oneID;
        asnTP.neID = index.m_neID;
        // Keeps only the low 24 bits, so a port ID of 0x01000005 is sent as 5.
        asnTP.portID = index.m_portID & 0x00FFFFFF;
        asnTP.fbTpye = index.m_fbType;
        asnTP.location1 = index.m_loc;
        asnTP.oPathIDList = getQAsnPathList(index.getPathID());
        // An explicit positive shelf ID wins; otherwise the shelf is derived from the slot ID.
        if (index.m_shelfID > 0) {
            asnTP.shelfID = index.m_shelfID;
        } else {
            asnTP.shelfID = TEBoardUtil.getRelativeShelfID(index.m_slotID);
        }
        asnTP.slotID = TEBoardUtil.bigSlotToSmall(index.m_slotID);
        // The first three child locations fill location2, location3 and location4 in that order.
        // Any further entries are ignored, and missing ones leave those fields at the defaults of
        // a new QAsnTTPIndex.
        int i = 1;
        for (Object obj : index.m_childLocList) {
            if (i == 1) {
                asnTP.location2 = (Integer) obj;
            }

            if (i == 2) {
                asnTP.location3 = (Integer) obj;
            }

            if (i == 3) {
                asnTP.location4 = (Integer) obj;
            }
            i++;
        }
        return asnTP;
    }

    /**
     * Turns a path ID into a level path list by splitting its show-path string. For example,
     * "OTU2:1-ODU2:3" gives levels 0x3017 and 0x3027 with paths 1 and 3.
     */
    public static QAsnOTNLevelPathList getQAsnPathList(int pathID) {
        String pathStr = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
        String[] pathParts = pathStr.split("-");
        // A string with no '-' separator (a single segment) returns null rather than a one-element
        // list.
        if (pathParts.length < 2) {
            return null;
        }
        QAsnOTNLevelPathList list = new QAsnOTNLevelPathList();
        for (String part : pathParts) {
            QAsnOTNLevelPath lp = new QAsnOTNLevelPath();
            String[] secParts = part.split(":");
            // A segment without ':' empties the list, so the method returns null for the whole
            // path, not a partial result.
            if (secParts.length < 2) {
                list.clear();
                break;
            }
            lp.level = getLevelValByString(secParts[0]);
            // Long.parseLong throws NumberFormatException if the text after ':' is not a decimal
            // number.
            lp.path = BigInteger.valueOf(Long.parseLong(secParts[1]));
            list.add(lp);
        }
        if (!list.isEmpty()) {
            return list;
        }
        return null;
    }

    /**
     * Applies only the all-objects replacement; every other value, including negatives, passes
     * through unchanged.
     */
    private static int convertNbiInvalidForReq(int nbiValue) {
        if (NBI_ALL_OBJECT_PARA == nbiValue) {
            return 0;
        } else {
            return nbiValue;
        }

    }

    /**
     * Looks up a path ID by rebuilding the show-path string. For example, levels 0x3017 and 0x3027
     * with paths 1 and 1 give "OTU2:1-ODU2:1". A null list gives 0.
     */
    public static int getQAsnOtnLevelListPathID(QAsnOTNLevelPathList oPathIDList) {
        if (null == oPathIDList) {
            return 0;
        }
        StringBuilder tmppath = new StringBuilder();
        for (Object obj : oPathIDList) {
            int pathLevel = ((QAsnOTNLevelPath) obj).level;
            tmppath.append(levelNameMap.get(pathLevel));
            tmppath.append(":");
            tmppath.append(String.valueOf(((QAsnOTNLevelPath) obj).path));
            tmppath.append("-");
        }
        String tmpPathStr = tmppath.toString();
        String showpath = "";
        // Removes the trailing '-' appended after the last segment.
        if (tmpPathStr.length() > 1) {
            showpath = tmpPathStr.substring(0, tmpPathStr.length() - 1);
        }
        int pathID = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(showpath);
        return pathID;
    }

    /**
     * Same string building as getQAsnOtnLevelListPathID, but returns the text with a leading '-',
     * for example "-OTU2:1-ODU2:1". A null list gives "" and an empty list gives "-".
     */
    public static String getQAsnOtnLevelListPathName(QAsnOTNLevelPathList oPathIDList) {
        if (null == oPathIDList) {
            return "";
        }
        StringBuilder tmppath = new StringBuilder();
        for (Object obj : oPathIDList) {
            int pathLevel = ((QAsnOTNLevelPath) obj).level;
            tmppath.append(levelNameMap.get(pathLevel));
            tmppath.append(":");
            tmppath.append(String.valueOf(((QAsnOTNLevelPath) obj).path));
            tmppath.append("-");
        }
        String tmpPathStr = tmppath.toString();
        String showpath = "";
        if (tmpPathStr.length() > 1) {
            showpath = tmpPathStr.substring(0, tmpPathStr.length() - 1);
        }
        return "-" + showpath;
    }

    /**
     * Gives FB_INVALID (0xFF) for any level that leveltoMod2Map does not contain.
     */
    private static int XCleveltoMod2Map(int level) {
        int FbType = FB_INVALID;
        if (null != leveltoMod2Map.get(level)) {
            FbType = leveltoMod2Map.get(level);
        }
        return FbType;
    }

    /**
     * Applies the overload remapping first, then asks TEGnlAttrMgr for the general attribute ID
     * for that fbType. Any nonzero error code from that call yields 0.
     */
    public static int convertNBIAttrID(int EMSID, int FBType) {
        int attrIDVerified = wdmOverloadAttrIDVerify(null, EMSID);
        TEEMS2GnlAttrRecord record = new TEEMS2GnlAttrRecord();
        int errCode = TEGnlAttrMgr.getInstance().emsAttrID2GnlAttrID(attrIDVerified, FBType, record);
        if (0 == errCode) {
            return record.gnlAttrID;
        } else {
            return 0;
        }
    }

    /**
     * Keeps the elements whose error code is not on the drop list for the board built from the
     * TTP's device, subrack and port IDs. The input order is preserved.
     */
    public static List<TEGnlValueElement> filterLPPayLoadAttrValue(TETTPObject ttpObj,
        List<TEGnlValueElement> gnlValList) {
        TETransBoard board = new TETransBoard(ttpObj.getDevID(), ttpObj.getSubrackID(), ttpObj.getPortID());
        List<TEGnlValueElement> result = new ArrayList<>();
        for (TEGnlValueElement elem : gnlValList) {
            if (!IsNeedShielded(board.getType(), elem.getGnlValue().getErrCode())) {
                result.add(elem);
            }
        }
        return result;
    }

    /**
     * 根据单板类型判断错误码是否需要屏蔽
     */
    private static boolean IsNeedShielded(int cpType, int errCode) {
        CfgData ldata = new CfgData();
        ldata.m_iDomain = CFGDATA_GNLCFG_FILTER_DM_ERRCODE;
        ldata.m_iPrimaryKey = TYPE_UNKNOWN;
        if (0 != cpType)
            ldata.m_vSubkey.add(cpType);
        ldata.m_iattribName = CFGDATA_GNLCFG_FILTER_OT_UPLOAD;
        if (!CfgDataMgr.getInstance().getRecord(ldata, true)) {
            ldata.m_vSubkey.clear();
            if (!CfgDataMgr.getInstance().getRecord(ldata, true)) {
                return false;
            }
        }
        if (ldata.m_vValue.contains(errCode)) {
            return true;
        }

        return false;
    }

    /**
     * Converts ASN attribute values, each a byte array decoded with the platform default charset,
     * into general values keyed by the original attribute ID. A later duplicate ID replaces an
     * earlier one.
     */
    public static Map<Integer, TEGeneralValue> QAsn2EmsTTPAttrValue(QAsnTTPAttrValueList asnTPValueList) {
        Map<Integer, TEGeneralValue> result = new HashMap<>();
        for (Object obj : asnTPValueList) {
            TEGeneralValue value = new TEGeneralValue();
            QAsnTTPAttrValue ttp = (QAsnTTPAttrValue) obj;
            String tmp = new String(ttp.attrValue);
            int attrIDVerified = wdmOverloadAttrIDVerify(new TETTPIndex(), ttp.attrId);
            int valuetype = TEGnlAttrMgr.getInstance().getValueType(attrIDVerified);
            // Value type 0, and the set-wavelength attribute whatever its type, are parsed as int;
            // a non-numeric text then throws NumberFormatException. The overload-remapped ID is
            // only used to pick the value type.
            if ((valuetype == 0) || (ttp.attrId == ATTR_TTP_SETWAVELEN)) {
                value.setiValue(Integer.parseInt(tmp));
            } else {
                value.setsValue(tmp);
            }
            result.put(ttp.attrId, value);
        }
        return result;
    }

    /**
     * pathIndex转换成对象ID数组（路径、端口或单板对象）
     */
    public static int[] pathIdex2ObjectArray(QAsnPathIndex pathIndex, Integer oduIndex, int FBType) {
        int neID = pathIndex.neID;
        // A missing shelf is treated as 0 before the slot is converted to management numbering.
        int shelfID = (pathIndex.shelfID != null) ? pathIndex.shelfID.intValue() : 0;
        int slotID = TEBoardUtil.neToSlotIDNM(shelfID, pathIndex.slotID);
        int portID = pathIndex.portID;
        int pathID = QAsnPathIndex2Ems(pathIndex);
        List<Integer> pathList = new ArrayList<>();
        if (0 != pathID) {
            if (820 == FBType) {
                pathList.add(61513);
            }
            pathList.add(61509);
            pathList.add(neID);
            pathList.add(slotID);
            pathList.add(portID);
            pathList.add(pathID);
            // oduIndex is unboxed here, so it must not be null. A nonzero index is replaced by the
            // first value of its domain 0x599 record when such a record exists.
            if (0 != oduIndex) {
                CfgData ldata = new CfgData();
                ldata.m_iDomain = CFGDATA_WDM_TCM_SUPPORTGNLATTRIB_DOMAIN;
                ldata.m_iPrimaryKey = TYPE_UNKNOWN;
                ldata.m_iattribName = oduIndex;
                if (CfgDataMgr.getInstance().getRecord(ldata, true)) {
                    pathList.add(ldata.m_vValue.get(0));
                } else {
                    pathList.add(oduIndex);
                }
            }

        } else if (0 != portID) {
            pathList.add(61443);
            pathList.add(neID);
            pathList.add(slotID);
            pathList.add(portID);
        } else if (0 != slotID) {
            pathList.add(61442);
            pathList.add(neID);
            pathList.add(slotID);

        }
        int[] result = new int[pathList.size()];
        for (int i = 0; i < pathList.size(); i++) {
            result[i] = pathList.get(i);
        }
        return result;
    }

    /**
     * Prefers the level path list converted by TEMoToQAsnObjConvertor and falls back to the
     * numeric pathID when the list is null or empty or converts to 0.
     */
    public static int QAsnPathIndex2Ems(QAsnPathIndex qIndex) {
        int pathID = 0;
        QAsnOTNLevelPathList pPathIDList = qIndex.oPathIDList;
        if ((null != pPathIDList) && (!pPathIDList.isEmpty())) {
            pathID = TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(pPathIDList);
        }
        if (0 == pathID) {
            // BigInteger.intValue keeps only the low 32 bits, and a null pathID here throws
            // NullPointerException.
            pathID = qIndex.pathID.intValue();
        }
        return pathID;
    }

    /**
     * Converts each element through its string form, so any element whose toString is a decimal
     * int is accepted; other text throws NumberFormatException.
     */
    public static ArrayList<Integer> parseAttrID(QAsnTinyIntList attrList) {
        ArrayList<Integer> temList = new ArrayList<>(attrList.size());
        int size = attrList.size();
        for (int i = 0; i < size; i++) {
            int attrID = Integer.parseInt(String.valueOf((Object) attrList.get(i)));
            temList.add(attrID);
        }
        return temList;
    }

    /**
     * Function: nmGetResult2AsnResult Description: DM层获取结果转成ASN 需要适配一个单点多读在ASN层的特殊显示
     *
     * @param gnlElementObjList
     * @param pRsp
     */
    public static void nmGetResult2AsnResult(List<TEGnlValueElement> gnlElementObjList, QAsnGetWDMPortAttrRsp pRsp) {
        // nSumNum counts elements actually placed into the response and nSuccessNum counts those
        // reported as successes. Elements skipped by the 273000/273001 rule count in neither.
        int nSumNum = 0;
        int nSuccessNum = 0;
        Map<IntArrayList, List<TEGnlValueElement>> objValueMap = new HashMap<>();
        for (TEGnlValueElement tmpValue : gnlElementObjList) {
            int attrID = tmpValue.getGnlKeyValue().getAttrID();
            int[] objectID = tmpValue.getGnlKeyValue().getTEOBJECTID();
            // Moves attribute 270354 results whose fifth ID is 1 onto the four-element port object
            // (tag 61443), so they group with other results for the same port.
            if ((270354 == attrID) && (objectID.length > 4) && (objectID[4] == 1)) {
                int[] objIDs = new int[4];
                objIDs[0] = 61443;
                objIDs[1] = objectID[1];
                objIDs[2] = objectID[2];
                objIDs[3] = objectID[3];
                tmpValue.getGnlKeyValue().setTeObjectID(objIDs);
            }
            if ((attrID == 273000 || attrID == 273001)) {
                if ((tmpValue.getGnlValue() == null) || (tmpValue.getGnlValue().getiValue() == Integer.MAX_VALUE)) {
                    // These two attributes are left out when their value is null or
                    // Integer.MAX_VALUE.
                    continue;
                } else {
                    tmpValue.getGnlValue().setiValue(tmpValue.getGnlValue().getiValue());
                }
            }

            // IntArrayList is used as the key because it compares by content, whereas int[] keys
            // would never match. Group order in the response follows HashMap iteration, not input
            // order.
            IntArrayList objKey = IntArrayList.newListWith(tmpValue.getGnlKeyValue().getTEOBJECTID());
            if (objValueMap.containsKey(objKey)) {
                objValueMap.get(objKey).add(tmpValue);
            } else {
                List<TEGnlValueElement> tmpList = new ArrayList<>();
                tmpList.add(tmpValue);
                objValueMap.put(objKey, tmpList);
            }
        }
        for (Map.Entry<IntArrayList, List<TEGnlValueElement>> entry : objValueMap.entrySet()) {
            QAsnWDMPathIndexAttrInfo wdmAtrrInfo = new QAsnWDMPathIndexAttrInfo();
            wdmAtrrInfo.pathIndex = new QAsnPathIndex();
            // Rebuilds NE, shelf, slot, port, path and ODU index from the grouping key.
            fillObject2QasnAttrInfo(entry.getKey().toArray(), wdmAtrrInfo);
            for (Object valueObj : entry.getValue()) {
                nSumNum++;
                TEGnlValueElement tmpValue = (TEGnlValueElement) valueObj;
                TEGeneralKeyValue tmpKeyValue = tmpValue.getGnlKeyValue();
                TEGeneralValue tmpGnlvalue = tmpValue.getGnlValue();
                QAsnWDMServiceAttrInfo attrInfo = new QAsnWDMServiceAttrInfo();
                attrInfo.attrID = tmpKeyValue.getAttrID();
                attrInfo.errCode = new QAsnSingleReturn();
                attrInfo.errCode.retCode = tmpGnlvalue.getErrCode();
                attrInfo.attrValue = tmpGnlvalue.getiValue();
                attrInfo.attrStrValue = tmpGnlvalue.getsValue().getBytes();
                // Access values 49 and 50 are the character codes of '1' and '2'; this turns them
                // into the integers 1 and 2.
                if (tmpGnlvalue.getAccess() == 49 || tmpGnlvalue.getAccess() == 50) {
                    tmpGnlvalue.setAccess(Integer.parseInt(String.valueOf((char) tmpGnlvalue.getAccess())));
                }
                attrInfo.attrAccess = tmpGnlvalue.getAccess();
                if (0 == tmpGnlvalue.getErrCode()) {
                    nSuccessNum++;
                    attrInfo.errCode.isSuccess = true;
                } else if (38737 == tmpGnlvalue.getErrCode()) {
                    attrInfo.errCode.isSuccess = true;
                    attrInfo.errCode.retCode = 0;
                    attrInfo.attrValue = -1;
                    attrInfo.attrAccess = ACCESS_INVALID;
                    nSuccessNum++;
                } else {
                    attrInfo.errCode.isSuccess = false;
                }
                wdmAtrrInfo.attrInfoList.add(attrInfo);
            }
            pRsp.pathIndexAttrInfoList.add(wdmAtrrInfo);
        }
        pRsp.result = new QAsnSingleReturn();
        // With no successes, including an empty input, the code is 1090650122. All successes give
        // 0, and a mix gives TE_ERR_NOT_ALL_NE_SUCCEED; for example, 2 of 3 gives the mixed code.
        if (0 == nSuccessNum) {
            pRsp.result.retCode = 1090650122;
            pRsp.result.isSuccess = false;
        } else if (nSumNum == nSuccessNum) {
            pRsp.result.retCode = 0;
            pRsp.result.isSuccess = true;
        } else {
            pRsp.result.retCode = TE_ERR_NOT_ALL_NE_SUCCEED;
            pRsp.result.isSuccess = false;
        }
    }

    /**
     * Index 0, the type tag, is skipped. Indexes 1..5 fill NE, shelf and slot, port, path and ODU
     * index; later indexes are ignored, and fields the array does not reach keep NULL_ID.
     */
    public static void fillObject2QasnAttrInfo(int[] valueArray, QAsnWDMPathIndexAttrInfo wdmAtrrInfo) {
        wdmAtrrInfo.pathIndex.neID = NULL_ID;
        wdmAtrrInfo.pathIndex.slotID = NULL_ID;
        wdmAtrrInfo.pathIndex.portID = NULL_ID;
        wdmAtrrInfo.pathIndex.pathID = BigInteger.valueOf(NULL_ID);
        for (int i = 1; i < valueArray.length; i++) {
            switch (i) {
                case 1:
                    wdmAtrrInfo.pathIndex.neID = valueArray[i];
                    break;
                case 2:
                    // Depends on case 1 having set neID already, because the shelf and slot number
                    // are resolved per NE from the management slot ID.
                    int shelfID = TEBoardUtil.subrackGetSubrackIDOfSlot(wdmAtrrInfo.pathIndex.neID, valueArray[i]);
                    wdmAtrrInfo.pathIndex.shelfID = BigInteger.valueOf(shelfID);
                    wdmAtrrInfo.pathIndex.slotID = TEBoardUtil.subrackGetSlotNo(wdmAtrrInfo.pathIndex.neID,
                        valueArray[i]);
                    break;
                case 3:
                    wdmAtrrInfo.pathIndex.portID = valueArray[i];
                    break;
                case 4:
                    wdmAtrrInfo.pathIndex.pathID = BigInteger.valueOf(valueArray[i]);
                    wdmAtrrInfo.pathIndex.oPathIDList = TEMoToQAsnObjConvertor.getQAsnPathList(valueArray[i]);
                    break;
                case 5:
                    wdmAtrrInfo.oduIndex = valueArray[i];
                    break;
                default:
                    break;
            }
        }
        // When a level path list was produced, the numeric pathID is reset to 0 so that the list
        // alone identifies the path.
        if (null != wdmAtrrInfo.pathIndex.oPathIDList) {
            wdmAtrrInfo.pathIndex.pathID = BigInteger.valueOf(NULL_ID);
        }
    }

    /**
     * True only when domain 0x599 has a record for the attribute with at least one value.
     */
    public static boolean IsSupportTCM(int gnlAttrID) {
        CfgData ldata = new CfgData();
        ldata.m_iDomain = CFGDATA_WDM_TCM_SUPPORTGNLATTRIB_DOMAIN;
        ldata.m_iPrimaryKey = TYPE_UNKNOWN;
        ldata.m_iattribName = gnlAttrID;
        if (CfgDataMgr.getInstance().getRecord(ldata, false)) {
            if (!ldata.m_vValue.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the port's path tree at m_loc is not empty and this is not an overhead request, it sets
     * fbType to 750 and stores the deepest path object's level code as child location 0. The code
     * is 0 if no name matches, ignoring case.
     */
    public static void GetChildTtp(TETTPObject ttpObj, boolean isOTNOverHead) {
        TETransPort tmpport = new TETransPort(ttpObj.m_neID, ttpObj.m_shelfID, ttpObj.m_slotID, 0xFF, ttpObj.m_portID);
        List<TEOTNPathObj> pathObjects = TEV8PathMgr.getInstance().getPathTreeByID(tmpport, ttpObj.m_loc);
        if (!pathObjects.isEmpty() && !isOTNOverHead) {
            ttpObj.m_fbType = 750;
            int level = 0;
            // The loop never breaks, so if several entries matched, the last one in map iteration
            // order would win.
            for (Map.Entry<Integer, String> entry : levelNameMap.entrySet()) {
                String tmpName = entry.getValue();
                String pathName = pathObjects.get(pathObjects.size() - 1).getPathObjType();
                if (pathName.equalsIgnoreCase(tmpName)) {
                    level = entry.getKey();
                }
            }
            // Slot 0 is replaced when present and appended otherwise, so any later entries such as
            // a TCM ID are kept.
            if (ttpObj.m_childLocList.isEmpty()) {
                ttpObj.m_childLocList.add(level);
            } else {
                ttpObj.m_childLocList.set(0, level);
            }
        }
    }

    /**
     * Child location 0 becomes TTPLow (0 if there is none). Child location 1 becomes the TCM ID,
     * and DEFAULT_TCMLEVEL (8) is used when the list has fewer than two entries.
     */
    public static TETTPIndex TTPObject2TTPIndex(TETTPObject ttpObj) {
        TETTPIndex ttpIndex = new TETTPIndex();
        ttpIndex.m_neID = ttpObj.m_neID;
        ttpIndex.m_slotID = ttpObj.m_slotID;
        ttpIndex.m_TTP.setPortID(ttpObj.m_portID);
        ttpIndex.m_TTP.setTTPType(ttpObj.m_fbType);
        ttpIndex.m_TTP.setTTPHigh(ttpObj.m_loc);
        List<Integer> tmpList = new ArrayList<>();
        tmpList.addAll(ttpObj.m_childLocList);
        if (!tmpList.isEmpty()) {
            ttpIndex.m_TTP.setTTPLow(tmpList.get(0));
        } else {
            ttpIndex.m_TTP.setTTPLow(0);
        }
        if (ttpObj.m_childLocList.size() >= 2) {
            ttpIndex.m_TTP.setTcmID(tmpList.get(1));
        } else {
            ttpIndex.m_TTP.setTcmID(DEFAULT_TCMLEVEL);
        }
        return ttpIndex;
    }

    /**
     * Membership test on sixteen fixed fbType values; every key and value of getCtpFB's map is
     * among them.
     */
    public static boolean isOdukFB(int fbType) {
        return 832 == fbType || 829 == fbType
            || 823 == fbType || 820 == fbType
            || 838 == fbType || 841 == fbType
            || 826 == fbType || 883 == fbType
            || 880 == fbType || 874 == fbType
            || 871 == fbType || 886 == fbType
            || 889 == fbType || 877 == fbType
            || 844 == fbType || 895 == fbType;
    }

    /**
     * Returns 1090593051 when the port query fails, returns no ports, or returns no port equal to
     * the low 16 bits of the key's port ID; otherwise it returns 0 whatever the TTP ID.
     */
    public static int isValidTTP(TETransBoard boardMO, TETTPKey ttpKey) {
        Result<List<TETransPort>> transports = TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(boardMO);
        if (0 != transports.getErrcode() || transports.getResultObj().isEmpty()) {
            return 1090593051;
        } else {
            boolean isfind = false;
            for (Object obj : transports.getResultObj()) {
                TETransPort tmpport = (TETransPort) obj;
                if (tmpport.getPortid() == (ttpKey.getPortID() & 0xFFFF)) {
                    isfind = true;
                    break;
                }
            }
            if (!isfind) {
                return 1090593051;
            } else if (NULL_ID == ttpKey.getTTPID()) { // 获取端口
                return 0;
            } else {
                // 非端口对象不做参数校验，直接返回成功
                return 0;
            }
        }
    }

    /**
     * The map is rebuilt on every call. Mappings chain only through 883: 832 gives 883, and 883
     * gives 895. Unmapped input gives FB_INVALID.
     */
    public static int getCtpFB(int fbType) {
        Map<Integer, Integer> fbMap = new HashMap<>();
        fbMap.put(832, 883);
        fbMap.put(829, 880);
        fbMap.put(823, 874);
        fbMap.put(820, 871);
        fbMap.put(838, 886);
        fbMap.put(841, 889);
        fbMap.put(826, 877);
        fbMap.put(883, 895);
        if (fbMap.containsKey(fbType)) {
            return fbMap.get(fbType);
        }

        return FB_INVALID;
    }

    /**
     * The first zero field decides the depth. Port 0 gives a 3-element slot object (61442);
     * TTPHigh 0 gives a 4-element port object; TTPLow 0 gives 5 elements, still tagged 61443; TCM
     * 0 gives 6 elements tagged objType; otherwise 7 elements including the TCM ID.
     */
    public static int[] TTPIndex2OjbectID(TETTPIndex ttpIndex, int objType) {
        IntArrayList ttpObject = new IntArrayList();
        if (0 == ttpIndex.m_TTP.portID) {
            ttpObject.add(61442);
            ttpObject.add(ttpIndex.m_neID);
            ttpObject.add(ttpIndex.m_slotID);
        } else if (0 == ttpIndex.m_TTP.getTTPHigh()) {
            ttpObject.add(61443);
            ttpObject.add(ttpIndex.m_neID);
            ttpObject.add(ttpIndex.m_slotID);
            ttpObject.add(ttpIndex.m_TTP.portID);
        } else if (0 == ttpIndex.m_TTP.getTTPLow()) {
            ttpObject.add(61443);
            ttpObject.add(ttpIndex.m_neID);
            ttpObject.add(ttpIndex.m_slotID);
            ttpObject.add(ttpIndex.m_TTP.getPortID());
            ttpObject.add(ttpIndex.m_TTP.getTTPHigh());
        } else if (0 == ttpIndex.m_TTP.getTcmID()) {
            ttpObject.add(objType);
            ttpObject.add(ttpIndex.m_neID);
            ttpObject.add(ttpIndex.m_slotID);
            ttpObject.add(ttpIndex.m_TTP.getPortID());
            ttpObject.add(ttpIndex.m_TTP.getTTPHigh());
            ttpObject.add(ttpIndex.m_TTP.getTTPLow());
        } else {
            ttpObject.add(objType);
            ttpObject.add(ttpIndex.m_neID);
            ttpObject.add(ttpIndex.m_slotID);
            ttpObject.add(ttpIndex.m_TTP.getPortID());
            ttpObject.add(ttpIndex.m_TTP.getTTPHigh());
            ttpObject.add(ttpIndex.m_TTP.getTTPLow());
            ttpObject.add(ttpIndex.m_TTP.getTcmID());
        }
        return ttpObject.toArray();
    }

    /**
     * Appends to the caller's list rather than returning a new one. A TCM ID of 0 yields objects
     * tagged 61607 whose last element is chosen by attribute, or six objects ending in 1..6 for
     * other attributes; a nonzero TCM ID yields one objType object.
     */
    public static void TCMTTPIndex2OjbectID(TETTPIndex ttpIndex, int objType, int attrID,
        List<IntArrayList> ttpObjectList) {
        if (0 == ttpIndex.m_TTP.getTcmID()) {
            // TCM级别为0时，按属性类型生成TCM层对象
            IntArrayList ttpOSpecial = new IntArrayList();
            ttpOSpecial.add(61607);
            ttpOSpecial.add(ttpIndex.m_neID);
            ttpOSpecial.add(ttpIndex.m_slotID);
            ttpOSpecial.add(ttpIndex.m_TTP.getPortID());
            ttpOSpecial.add(ttpIndex.m_TTP.getTTPHigh());
            ttpOSpecial.add(ttpIndex.m_TTP.getTTPLow());
            if ((W32PORT_ATTR_OTNPMSTTTI == attrID) || (W32PORT_ATTR_OTNPMSRTTI == attrID)
                || (W32PORT_ATTR_OTNPMRTTI == attrID) || (W32PORT_ATTR_OTNPMTIMMODEL == attrID)
                || (W32PORT_ATTR_OTNPMTIMENABLE == attrID)) {
                // 带有0级TCM对象
                ttpOSpecial.add(0);
                ttpObjectList.add(ttpOSpecial);
            } else if ((OTN_PM_DEG_TH == attrID) || (OTN_PM_DEG_INTERVAL == attrID) || (OTN_PM_DEG_TIMES == attrID)) {
                // 越限属性统一使用pmindex1
                ttpOSpecial.add(1);
                ttpObjectList.add(ttpOSpecial);
            } else if (W32PORT_ATTR_OTNSMSTTTI == attrID || W32PORT_ATTR_OTNSMSRTTI == attrID
                || W32PORT_ATTR_OTNSMRTTI == attrID || W32PORT_ATTR_SMTTIMODE == attrID) {
                // SMTTI类属性使用pmindex7
                ttpOSpecial.add(PMINDEX);
                ttpObjectList.add(ttpOSpecial);
            } else {
                // 遍历PMindex1~6,生成TTP+TCM对象
                for (int i = 1; i != TCMMAXLEVEL + 1; i++) {
                    IntArrayList ttpObject = new IntArrayList();
                    ttpObject.add(61607);
                    ttpObject.add(ttpIndex.m_neID);
                    ttpObject.add(ttpIndex.m_slotID);
                    ttpObject.add(ttpIndex.m_TTP.getPortID());
                    ttpObject.add(ttpIndex.m_TTP.getTTPHigh());
                    ttpObject.add(ttpIndex.m_TTP.getTTPLow());
                    ttpObject.add(i);
                    ttpObjectList.add(ttpObject);
                }
            }
        } else {
            IntArrayList ttpObject = new IntArrayList();
            ttpObject.add(objType);
            ttpObject.add(ttpIndex.m_neID);
            ttpObject.add(ttpIndex.m_slotID);
            ttpObject.add(ttpIndex.m_TTP.getPortID());
            ttpObject.add(ttpIndex.m_TTP.getTTPHigh());
            ttpObject.add(ttpIndex.m_TTP.getTTPLow());
            ttpObject.add(ttpIndex.m_TTP.getTcmID());
            ttpObjectList.add(ttpObject);
        }
    }

    /**
     * 查询属性ID重载适配配置，存在配置时返回适配后的属性ID，否则返回原属性ID
     */
    public static int wdmOverloadAttrIDVerify(TETTPIndex ttpIndex, int inNBIAttrID) {
        int attrIDVerified = inNBIAttrID;
        CfgData ldata = new CfgData();
        ldata.m_iDomain = CFGDATA_OTN_OVERLOAD_ATTER_ADAPTER;
        ldata.m_iPrimaryKey = TYPE_UNKNOWN;
        ldata.m_iattribName = inNBIAttrID;
        if (CfgDataMgr.getInstance().getRecord(ldata, false)) {
            attrIDVerified = ldata.m_vValue.get(0);
        }
        return attrIDVerified;
    }

}
