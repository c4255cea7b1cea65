/*
 * Identifies one performance-monitoring object by NE, slot, port, function-block type and path,
 * and turns it into display text or parameter rows. decPathID and decPathIDForWDM split the raw
 * pathID into the fbID1/fbID2 pair. The name builders read that pair, so toV8String,
 * toStringForWDM and toMonObjString see whatever an earlier decode left, while toString decodes
 * first. Each builder joins NE name, subrack, slot, board type name and function-block name with
 * hyphens, getting board data from configuration singletons or from the caller. The NE name is
 * cached in neName after the first lookup, and equals, hashCode and compareTo key on the identity
 * fields so instances can be map keys or sorted.
 */
package com.huawei.nglct.nelist.model.performance;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 性能对象结构封装类
 */
public class TEPfmMonObjID implements Cloneable, Comparable {
    /**
     * Each identity field starts at -1 and is filled by setPara or a setter; m_usTTPID alone
     * starts at 0.
     */
    public int m_ulONEID = -1;
    public int m_ulNEID = -1;
    public int m_usSlotID = -1;
    public int m_usSubcardID = -1;

    public int m_usPortID = -1;
    public int m_usFBType = -1;
    public int m_usPathID = -1;
    public int m_usCPType = -1;
    public int m_usTTPID = 0;
    public int m_usQryType = -1;

    public int m_portLevel = -1;

    public int m_ulResult = -1;

    // 时隙1主
    public int fbID1 = -1;

    // 时隙2次
    public int fbID2 = -1;
    public String asonString = "";
    
    /**
     * Cache for the NE name: toString, toV8String and toMonObjString fill it from TENEListMgr when
     * it is empty, and later calls on the same object reuse it without a new lookup.
     * toStringForWDM takes the name as a parameter and leaves this field alone.
     */
    public String neName = "";

    /**
    * 需要转化为DDD的单板
    */
    private static final List<Integer> BOARDS_NEEDDDPATH_VC12 = new ArrayList<Integer>();

    /**
     * Maps function-block types to the fixed path text shown for simple-mode ports whose pathID is
     * 1. For example, type 829 on a port named P prints as P-OCh:1-ODU1:1.
     */
    private static final Map<Integer, String> FB_SIMPLE_MAP = new HashMap<Integer, String>();

    /**
     * Used only by toString's simple-mode step; the same step in toV8String and toMonObjString
     * does not consult this list.
     */
    private static final List<Integer> DONT_HANDLE_SIMPLE_BOARDS = new ArrayList<Integer>();

    static {
        // 以下单板粒度做DDD转换
        BOARDS_NEEDDDPATH_VC12.add(1622);
        // decPathID and decPathIDForWDM split type 92 paths into groups of 63 for any board type
        // in this list. Boards flagged ALM_ATTR_SUPPORT_CONVERTVC12 get the same split.
        BOARDS_NEEDDDPATH_VC12.add(2080);
        BOARDS_NEEDDDPATH_VC12.add(2079);
        BOARDS_NEEDDDPATH_VC12.add(2266);
        BOARDS_NEEDDDPATH_VC12.add(2267);

        BOARDS_NEEDDDPATH_VC12.add(2468);
    }

    static {
        FB_SIMPLE_MAP.put(810, "OCh:1-OTU1:1");
        FB_SIMPLE_MAP.put(804, "OCh:1-OTU2:1");
        FB_SIMPLE_MAP.put(801, "OCh:1-OTU3:1");
        FB_SIMPLE_MAP.put(813, "OCh:1-OTU4:1");
        FB_SIMPLE_MAP.put(832, "OCh:1-ODU0:1");
        FB_SIMPLE_MAP.put(829, "OCh:1-ODU1:1");
        FB_SIMPLE_MAP.put(823, "OCh:1-ODU2:1");
        FB_SIMPLE_MAP.put(820, "OCh:1-ODU3:1");
        FB_SIMPLE_MAP.put(838, "OCh:1-ODU4:1");

        FB_SIMPLE_MAP.put(2557, "OCh:1-ODUX5:1");
        FB_SIMPLE_MAP.put(2551, "OCh:1-OTUX5:1");

        FB_SIMPLE_MAP.put(816, "OCh:1-OTUCn:1");
        FB_SIMPLE_MAP.put(844, "OCh:1-ODUCn:1");
    }

    static {
        // 以下单板在toString中不使用简单模式端口名称
        DONT_HANDLE_SIMPLE_BOARDS.add(1620);

        DONT_HANDLE_SIMPLE_BOARDS.add(4773);
    }

    public int getSubcardID() {
        return this.m_usSubcardID;
    }

    public void setSubcardID(int subcardID) {
        this.m_usSubcardID = subcardID;
    }

    /**
     * 设置槽位号。
     * 
     * @param slotID
     *            槽位ID
     */
    public void setSlotID(int slotID) {
        this.m_usSlotID = slotID;
    }

    /**
     * 获取槽位号。
     * 
     * @return 槽位ID
     */
    public int getSlotID() {
        return this.m_usSlotID;
    }

    public void setPortID(int portID) {
        this.m_usPortID = portID;
    }

    public int getPortID() {
        return this.m_usPortID;
    }

    /**
     * 设置通道ID。
     * 
     * @param pathID
     *            通道ID，对应The PathID这个属性
     */
    public void setPathID(int pathID) {
        this.m_usPathID = pathID;
    }

    /**
     * 获取通道ID。
     * 
     * @return 通道ID，对应The PathID这个属性
     */
    public int getPathID() {
        return this.m_usPathID;
    }

    /**
     * 设置功能块类型。
     * 
     * @param fbtype
     *            功能块类型
     */
    public void setFBType(int fbtype) {
        this.m_usFBType = fbtype;
    }

    /**
     * 获取功能块类型。
     * 
     * @return 功能块类型
     */
    public int getFBType() {
        return this.m_usFBType;
    }

    /**
     * 获得ASON状态。
     * 
     * @return ASON状态
     */
    public String getAsonString() {
        return this.asonString;
    }

    /**
     * neID, slotID, portID, pathID, fbType, pfmMonObj.
     * 
     * @return 参数列表
     */
    public Param[] toRowParams() {
        Param[] params = new Param[6];

        params[0] = new Param();
        params[0].setName("neID");
        params[0].setValue("" + this.m_ulNEID);

        params[1] = new Param();
        params[1].setName("slotID");
        params[1].setValue("" + this.m_usSlotID);

        params[2] = new Param();
        params[2].setName("portID");
        params[2].setValue("" + this.m_usPortID);

        params[3] = new Param();
        params[3].setName("pathID");
        // When both slot IDs are positive and the pathID fits in 16 bits, the row carries the pair
        // packed as fbID1*65536+fbID2. For example, fbID1 2 and fbID2 5 give 131077. A pathID of
        // 65536 or more is passed unchanged.
        int pathid = this.m_usPathID;
        // fbID1 and fbID2 are read here, before toString() below runs decPathID. On a fresh object
        // they are still -1, so the raw pathID is used unless a decode ran earlier.
        if (fbID1 > 0 && fbID2 > 0 && this.m_usPathID < 65536) {
            pathid = (fbID1 * 65536) + fbID2;
        }
        params[3].setValue("" + pathid);

        params[4] = new Param();
        params[4].setName("fbType");
        params[4].setValue("" + this.m_usFBType);

        params[5] = new Param();
        params[5].setName("pfmMonObj");
        // As a side effect, toString() also fills neName and refreshes fbID1/fbID2.
        params[5].setValue(this.toString());

        return params;
    }

    public Param[] toRowParamsForSimulation(int boardtype, String portName, String neNamestr, String subrackName,
            String boardTypeName) {
        // Produces the same six rows as toRowParams, but the last value comes from toStringForWDM
        // using the caller's board and name data. No decode runs here, so both the pathID row and
        // the text depend on fbID1/fbID2 already holding decoded values.
        Param[] params = new Param[6];
        
        params[0] = new Param();
        params[0].setName("neID");
        params[0].setValue("" + this.m_ulNEID);

        params[1] = new Param();
        params[1].setName("slotID");
        params[1].setValue("" + this.m_usSlotID);

        params[2] = new Param();
        params[2].setName("portID");
        params[2].setValue("" + this.m_usPortID);

        params[3] = new Param();
        params[3].setName("pathID");
        int pathid = this.m_usPathID;
        if (fbID1 > 0 && fbID2 > 0 && this.m_usPathID < 65536) {
            pathid = (fbID1 * 65536) + fbID2;
        }
        params[3].setValue("" + pathid);

        params[4] = new Param();
        params[4].setName("fbType");
        params[4].setValue("" + this.m_usFBType);

        params[5] = new Param();
        params[5].setName("pfmMonObj");
        params[5].setValue(this.toStringForWDM(boardtype, portName, neNamestr, subrackName, boardTypeName));

        return params;
    }

    public boolean equals(Object obj) {
        // Any argument that is not a TEPfmMonObjID, null included, gives false.
        if (obj instanceof TEPfmMonObjID) {
            TEPfmMonObjID tmp = (TEPfmMonObjID) obj;
            // 只需要判断NE+ SLOT+ PORT+ FBTYPE+ PATH
            int tmppath = tmp.m_usPathID;
            int path = this.m_usPathID;

            // ONEID, the slot pair, CP type, result and the name fields are ignored. Two objects
            // with the same NE, slot, type, port and path are equal.
            return (tmp.m_ulNEID == this.m_ulNEID && tmp.m_usSlotID == this.m_usSlotID
                    && tmp.m_usFBType == this.m_usFBType && tmp.m_usPortID == this.m_usPortID && tmppath == path);
        }
        return false;
    }

    public int hashCode() {
        // Uses NE, slot, port and path in the usual 17/37 scheme. The function-block type is left
        // out, so objects equal under equals still hash alike.
        int result = 17;
        result = 37 * result + m_ulNEID;
        result = 37 * result + m_usSlotID;
        result = 37 * result + m_usPortID;
        result = 37 * result + m_usPathID;
        return result;
    }

    public Object clone() {
        try {
            // super.clone() already copies every field, with strings shared by reference, so the
            // assignments below set values it has already copied.
            TEPfmMonObjID obj = (TEPfmMonObjID) super.clone();
            obj.m_ulNEID = this.m_ulNEID;
            obj.m_usSlotID = this.m_usSlotID;
            obj.m_usPortID = this.m_usPortID;
            obj.m_usFBType = this.m_usFBType;
            obj.m_usPathID = this.m_usPathID;
            obj.fbID1 = this.fbID1;
            obj.fbID2 = this.fbID2;
            return obj;
        } catch (CloneNotSupportedException ex) {
            // Cannot happen while the class implements Cloneable; it is turned into an unchecked
            // error so callers need no catch.
            throw new InternalError();
        }
    }

    /**
     * 转换pathID为fbID形式
     */
    public void decPathID() {
        // Types 91, 92, 95 and 96 carry two IDs in the pathID: the high 16 bits go to fbID1 and
        // the low 16 bits to fbID2. For 131077 (0x20005) this gives fbID1 2 and fbID2 5; for 7 it
        // gives fbID1 1 and fbID2 7. Other types copy the pathID into fbID1 and leave fbID2
        // unchanged.
        if (m_usFBType == 91 || m_usFBType == 92 || m_usFBType == 96 || m_usFBType == 95) {
            fbID1 = (m_usPathID & 0xFFFF0000) >> 16;
            // A zero high half becomes 1. So does a negative one, which the sign-extending shift
            // produces when bit 31 is set.
            fbID1 = fbID1 <= 0 ? 1 : fbID1;
            fbID2 = m_usPathID & 0xFFFF;
        } else {
            fbID1 = m_usPathID;
        }

        // The board type is looked up by NE and slot. decPathIDForWDM is the variant that takes it
        // as an argument instead.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(m_ulNEID, m_usSlotID);
        // This split applies to board type 1557 and to boards the special-attribute table reports
        // as not supporting ALM_ATTR_SUPPORT_CONVERTVC3.
        if (boardtype == 1557 || TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardtype,
                "TE_FUNC_ALM_SUPPRESS", "ALM_ATTR_SUPPORT_CONVERTVC3")) {
            // For type 91 with an unpacked pathID, the flat index is split into groups of three,
            // overriding the split above. 7 gives fbID1 3 and fbID2 1, while 6 gives fbID1 2 and
            // fbID2 3, so a multiple of three stays as the third member of the previous group.
            if (m_usFBType == 91 && m_usPathID < 65536) {
                if ((m_usPathID % 3) > 0) {
                    fbID1 = (m_usPathID / 3) + 1;
                    fbID2 = m_usPathID % 3;
                } else {
                    fbID1 = m_usPathID / 3;
                    fbID2 = (m_usPathID % 3) + 3;
                }
            }
        }
        if (BOARDS_NEEDDDPATH_VC12.contains(boardtype)
                || TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                        "TE_FUNC_ALM_SUPPRESS", "ALM_ATTR_SUPPORT_CONVERTVC12")) {
            // The same scheme with groups of 63: 64 gives fbID1 2 and fbID2 1, and 63 gives fbID1
            // 1 and fbID2 63. The two checks test different types, so at most one of the splits
            // changes the pair.
            if (m_usFBType == 92 && m_usPathID < 65536) {
                if ((m_usPathID % 63) > 0) {
                    fbID1 = (m_usPathID / 63) + 1;
                    fbID2 = m_usPathID % 63;
                } else {
                    fbID1 = m_usPathID / 63;
                    fbID2 = (m_usPathID % 63) + 63;
                }
            }
        }
    }

    /**
     * Decodes exactly as decPathID does, but the board type and both conversion flags are passed
     * in, so no configuration lookup happens. SUPPORT_CONVERTVC3 is used as given, while decPathID
     * derives its counterpart from a "not supported" query.
     */
    public void decPathIDForWDM(int boardtype, boolean SUPPORT_CONVERTVC3, boolean SUPPORT_CONVERTVC12) {
        if (m_usFBType == 91 || m_usFBType == 92 || m_usFBType == 96 || m_usFBType == 95) {
            fbID1 = (m_usPathID & 0xFFFF0000) >> 16;
            fbID1 = fbID1 <= 0 ? 1 : fbID1;
            fbID2 = m_usPathID & 0xFFFF;
        } else {
            fbID1 = m_usPathID;
        }

        if (boardtype == 1557 || SUPPORT_CONVERTVC3) {
            if (m_usFBType == 91 && m_usPathID < 65536) {
                if ((m_usPathID % 3) > 0) {
                    fbID1 = (m_usPathID / 3) + 1;
                    fbID2 = m_usPathID % 3;
                } else {
                    fbID1 = m_usPathID / 3;
                    fbID2 = (m_usPathID % 3) + 3;
                }
            }
        }

        if (BOARDS_NEEDDDPATH_VC12.contains(boardtype) || SUPPORT_CONVERTVC12) {
            if (m_usFBType == 92 && m_usPathID < 65536) {
                if ((m_usPathID % 63) > 0) {
                    fbID1 = (m_usPathID / 63) + 1;
                    fbID2 = m_usPathID % 63;
                } else {
                    fbID1 = m_usPathID / 63;
                    fbID2 = (m_usPathID % 63) + 63;
                }
            }
        }
    }

    /**
     * 转换为简单形式neid-slot-port-path
     * @return String 转换结果
     */
    public String toSimpleString() {
        // Joins the four raw IDs with hyphens without any lookup. For example, NE 9, slot 3, port
        // 1 and path 131077 give 9-3-1-131077, with the pathID left undecoded.
        StringBuilder result = new StringBuilder();
        result.append(m_ulNEID).append("-").append(m_usSlotID).append("-").append(m_usPortID).append("-")
                .append(m_usPathID);
        return result.toString();
    }

    /**
     * 转换为网元名-子架-槽位-单板类型-功能块形式
     * @param signalValue int
     * @return String 转换结果
     */
    public String toV8String(int signalValue) {
        // Applies the same naming rules as toString, but the signal type comes from the caller and
        // no decode runs first. fbID1/fbID2 are whatever an earlier decode left, and the
        // simple-mode step does not check DONT_HANDLE_SIMPLE_BOARDS.
        StringBuilder funBlockName = new StringBuilder();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(m_ulNEID, m_usSlotID);

        // Signal values outside judgeType's set always get the port-first function-block name,
        // with no branch-board swap, RFU rename or simple-mode text. An fbID1 of 1200 or more is
        // passed to the lookup as 1, with fbID2 unchanged.
        if (!judgeType(signalValue)) {
            if (fbID1 < 1200) {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID,
                        fbID1, fbID2, 0, 0, 0));
            } else {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID, 1,
                        fbID2, 0, 0, 0));
            }

        } else if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                && m_usPathID > 1200) {
            // A simple-mode port with a pathID above 1200 shows its port name plus the path text
            // TEOTNModelShowPathMgr returns for that pathID, and skips the function-block lookup.
            String portName = TEConfigurationDataMgr.getInstance().getPortName(m_ulNEID, m_usSlotID, boardtype,
                    m_usPortID);
            funBlockName.setLength(0);
            funBlockName.append(portName).append("-")
                    .append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(m_usPathID));
        } else {
            // On a branch board whose portID is not above fbID1, the port and fbID1 arguments are
            // passed to getPortFunBlockName in swapped order.
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(m_ulNEID, m_usSlotID) && m_usPortID <= fbID1) {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, fbID1, m_usPortID,
                        fbID2, 0, 0, 0));
            } else {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID,
                        fbID1, fbID2, 0, 0, 0));
            }

            if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                    "TE_FUNC_RTN_CFG_ODUINTERFACE", "RADION_ATTR_RTN_SUPPORT_SDATRRIB")) {
                // On boards flagged RADION_ATTR_RTN_SUPPORT_SDATRRIB, every "ODU" in the name
                // becomes "RFU", so a name containing ODU1 shows RFU1. The simple-mode step below
                // can still replace the whole text after this.
                String replaced = funBlockName.toString().replace("ODU", "RFU");
                funBlockName.setLength(0);
                funBlockName.append(replaced);
            }

            // 简单模式端口只显示端口名+固定路径
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                    && m_usPathID == 1 && FB_SIMPLE_MAP.keySet().contains(m_usFBType) && judgeType(signalValue)) {
                // Only a pathID of exactly 1 with a type present in FB_SIMPLE_MAP gets the port
                // name plus the fixed suffix.
                String portName = TEConfigurationDataMgr.getInstance().getPortName(m_ulNEID, m_usSlotID, boardtype,
                        m_usPortID);
                funBlockName.setLength(0);
                funBlockName.append(portName).append("-").append(FB_SIMPLE_MAP.get(m_usFBType));
            }
        }

        // The first call fills neName from the NE list; later calls on this object reuse it.
        if (neName.isEmpty()) {
            TENE neObj = TENEListMgr.getInstance().getNE(m_ulNEID);
            neName = neObj.getNEName();
        }
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(m_ulNEID, boardtype);
        StringBuilder result = new StringBuilder();
        result.append(neName);

        // An empty subrack name drops its part, giving neName-slot-board instead of
        // neName-subrack-slot-board. An empty function-block name likewise adds no trailing part.
        String subrackName = TEBoardUtil.getSimpleSubrackNameFromSlot(m_ulNEID, m_usSlotID);
        if (!"".equals(subrackName)) {
            result.append('-').append(subrackName);
        }
        // The slot shown is the value TEBoardUtil derives from m_usSlotID, not the raw field.
        result.append('-').append(TEBoardUtil.getSlotIDFromSlot(m_ulNEID, m_usSlotID)).append('-').append(boardTypeName);
        if (funBlockName.length() != 0) {
            result.append('-').append(funBlockName);
        }
        return result.toString();
    }

    /**
     * 转换为网元名-子架-槽位-单板类型-功能块形式
     * @return String 转换结果
     */
    public String toString() {
        // 保证能够解析出path
        this.decPathID();
        // decPathID above runs on every call, so the text follows the current pathID and board
        // configuration. It also overwrites any pair set earlier by decPathIDForWDM.
        StringBuilder funBlockName = new StringBuilder();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(m_ulNEID, m_usSlotID);
        // 0 passes judgeType, so unless the port lookup below yields another value, the full
        // naming rules apply.
        int signValue = 0;
        
        // The port's cSignalType is read only in V8 status and on boards flagged
        // OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH. A failed or null result keeps
        // 0.
        if (TESysManagerBean.getInstance().isV8Status()
                && TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                        "TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
            TETransPort port = new TETransPort(m_ulNEID, TEBoardUtil.subrackGetSubrackIDOfSlot(m_ulNEID, m_usSlotID), m_usSlotID, 255, m_usPortID);
            Result<?> flexRet = port.getDynamicAttr("cSignalType");
            if (flexRet.isSucess() && null != flexRet.getResultObj()) {
                // The attribute is cast to String and parsed, so a non-numeric value throws
                // NumberFormatException out of toString.
                signValue = Integer.valueOf((String)flexRet.getResultObj());
            }
        }
        
        // For example, a parsed signal of 5 is outside judgeType's set and takes the plain-name
        // branch, while 8 goes on to the simple-mode and branch-board rules.
        if (!judgeType(signValue)) {
            if (fbID1 < 1200) {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID,
                        fbID1, fbID2, 0, 0, 0));
            } else {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID, 1,
                        fbID2, 0, 0, 0));
            }

        } else if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                && m_usPathID > 1200) {
            // This is the same pathID-above-1200 simple-mode text as in toV8String, with the port
            // name looked up here.
            String portName = TEConfigurationDataMgr.getInstance().getPortName(m_ulNEID, m_usSlotID, boardtype,
                    m_usPortID);
            funBlockName.setLength(0);
            funBlockName.append(portName).append("-")
                    .append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(m_usPathID));
        } else {
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(m_ulNEID, m_usSlotID) && m_usPortID <= fbID1) {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, fbID1, m_usPortID,
                        fbID2, 0, 0, 0));
            } else {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID,
                        fbID1, fbID2, 0, 0, 0));
            }

            if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                    "TE_FUNC_RTN_CFG_ODUINTERFACE", "RADION_ATTR_RTN_SUPPORT_SDATRRIB")) {
                String replaced = funBlockName.toString().replace("ODU", "RFU");
                funBlockName.setLength(0);
                funBlockName.append(replaced);
            }

            // 简单模式端口只显示端口名+固定路径
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                    && !DONT_HANDLE_SIMPLE_BOARDS.contains(boardtype) && m_usPathID == 1
                    && FB_SIMPLE_MAP.keySet().contains(m_usFBType) && judgeType(signValue)) {
                // Reached only for boards not in DONT_HANDLE_SIMPLE_BOARDS. For example, port P
                // with type 804 yields P-OCh:1-OTU2:1.
                String portName = TEConfigurationDataMgr.getInstance().getPortName(m_ulNEID, m_usSlotID, boardtype,
                        m_usPortID);
                funBlockName.setLength(0);
                funBlockName.append(portName).append("-").append(FB_SIMPLE_MAP.get(m_usFBType));
            }
        }

        if (neName.isEmpty()) {
            TENE neObj = TENEListMgr.getInstance().getNE(m_ulNEID);
            neName = neObj.getNEName();
        }
        // The board type name is looked up on every call; unlike neName, it is not cached.
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(m_ulNEID, boardtype);
        StringBuilder result = new StringBuilder();
        result.append(neName);

        String subrackName = TEBoardUtil.getSimpleSubrackNameFromSlot(m_ulNEID, m_usSlotID);
        if (!"".equals(subrackName)) {
            result.append('-').append(subrackName);
        }
        result.append('-').append(TEBoardUtil.getSlotIDFromSlot(m_ulNEID, m_usSlotID)).append('-').append(boardTypeName);
        if (funBlockName.length() != 0 && !"".equals(funBlockName)) {
            result.append('-').append(funBlockName);
        }
        return result.toString();
    }
    
    public boolean judgeType(int signalValue) {
        // True only for signal values 0, 1, 8 and 10. The builders use 0 as their default when no
        // signal type is read.
        if (signalValue == 8 || signalValue == 10 || signalValue == 1 || signalValue == 0) {
            return true;
        }
        return false;
    }

    public String toStringForWDM(int boardtype, String portName, String neNamestr, 
            String subrackName, String boardTypeName) {
        // Builds the hyphenated text from caller-supplied board type and names, with no
        // signal-type check, RFU rename, fbID1 cap or NE lookup, and it leaves neName unchanged.
        // fbID1/fbID2 must come from an earlier decode such as decPathIDForWDM.
        String funBlockName = "";
        
        if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                && m_usPathID > 1200) {
            
            funBlockName = portName + "-"
                    + TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(m_usPathID);
            
        } else {
            // The branch-board test still queries configuration, even though the other board data
            // here comes from parameters.
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(m_ulNEID, m_usSlotID) && m_usPortID <= fbID1) {
                funBlockName = TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, fbID1, m_usPortID,
                        fbID2, 0, 0, 0);
            } else {
                funBlockName = TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID, fbID1,
                        fbID2, 0, 0, 0);
            }

            // A simple-mode port at pathID 1 with a mapped type gets portName plus the fixed
            // suffix, whatever its signal type.
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                    && m_usPathID == 1 && FB_SIMPLE_MAP.keySet().contains(m_usFBType)) {
                funBlockName = portName + "-" + FB_SIMPLE_MAP.get(m_usFBType);
            }
        }

        StringBuilder result = new StringBuilder();
        result.append(neNamestr);

        if (!"".equals(subrackName)) {
            result.append('-').append(subrackName);
        }
        result.append('-').append(TEBoardUtil.getSlotIDFromSlot(m_ulNEID, m_usSlotID)).append('-').append(boardTypeName);
        // An empty name from the lookup adds no trailing part.
        if (!"".equals(funBlockName)) {
            result.append('-').append(funBlockName);
        }
        return result.toString();
    }

    public String toMonObjString(int boardtype, String boardTypeName, String subrackName, String portName) {
        // Follows toString's rules, including the V8 signal-type read, but the board type, board
        // type name, subrack and port name come from the caller. No decode runs first, neName is
        // still filled here when empty, and the simple-mode step does not exclude
        // DONT_HANDLE_SIMPLE_BOARDS.
        StringBuilder funBlockName = new StringBuilder();
        int signValue = 0;
        if (TESysManagerBean.getInstance().isV8Status()
                && TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                        "TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
            TETransPort port = new TETransPort(m_ulNEID, TEBoardUtil.subrackGetSubrackIDOfSlot(m_ulNEID, m_usSlotID), m_usSlotID, 255, m_usPortID);
            Result<?> flexRet = port.getDynamicAttr("cSignalType");
            if (flexRet.isSucess() && null != flexRet.getResultObj()) {
                // As in toString, a non-numeric attribute throws NumberFormatException.
                signValue = Integer.valueOf((String)flexRet.getResultObj());
            }
        }
        
        if (!judgeType(signValue)) {
            if (fbID1 < 1200) {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID,
                        fbID1, fbID2, 0, 0, 0));
            } else {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID, 1,
                        fbID2, 0, 0, 0));
            }

        } else if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                && m_usPathID > 1200) {
            funBlockName.setLength(0);
            funBlockName.append(portName).append("-")
                    .append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(m_usPathID));
        } else {
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(m_ulNEID, m_usSlotID) && m_usPortID <= fbID1) {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, fbID1, m_usPortID,
                        fbID2, 0, 0, 0));
            } else {
                funBlockName.setLength(0);
                funBlockName.append(TopoUtility.getPortFunBlockName(m_ulNEID, m_usSlotID, m_usFBType, m_usPortID,
                        fbID1, fbID2, 0, 0, 0));
            }

            if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                    "TE_FUNC_RTN_CFG_ODUINTERFACE", "RADION_ATTR_RTN_SUPPORT_SDATRRIB")) {
                String replaced = funBlockName.toString().replace("ODU", "RFU");
                funBlockName.setLength(0);
                funBlockName.append(replaced);
            }

            // 简单模式端口只显示端口名+固定路径
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, m_usPortID)
                    && m_usPathID == 1 && FB_SIMPLE_MAP.keySet().contains(m_usFBType) && judgeType(signValue)) {
                funBlockName.setLength(0);
                funBlockName.append(portName).append("-").append(FB_SIMPLE_MAP.get(m_usFBType));
            }
        }

        // The NE name is not a parameter here, so an empty neName still triggers the TENEListMgr
        // lookup.
        if (neName.isEmpty()) {
            TENE neObj = TENEListMgr.getInstance().getNE(m_ulNEID);
            neName = neObj.getNEName();
        }
        StringBuilder result = new StringBuilder();
        result.append(neName);

        if (!"".equals(subrackName)) {
            result.append('-').append(subrackName);
        }
        result.append('-').append(TEBoardUtil.getSlotIDFromSlot(m_ulNEID, m_usSlotID)).append('-').append(boardTypeName);
        if (funBlockName.length() != 0) {
            result.append('-').append(funBlockName);
        }
        return result.toString();
    }

    /**
     * 按网元、槽位、端口、功能块类型、路径依次比较.
     * 
     * @param obj 要比较的对象
     * @return 比较结果
     */
    public int compareTo(Object obj) {
        // Orders by NE, slot and port, then function-block type, then the slot pair for the listed
        // types, then the pathID's low 16 bits. The raw signed differences are returned rather
        // than -1, 0 or 1.
        TEPfmMonObjID tEPfmMonObjID;
        try {
            tEPfmMonObjID = (TEPfmMonObjID) obj;
        } catch (ClassCastException ex) {
            // An argument of another class is logged and this object sorts after it; null also
            // returns 1.
            TELogFactory.getNormalLogger().error("TEPfmMonObjID.compareTo() fail!", ex);
            return 1;
        }
        if (tEPfmMonObjID == null) {
            return 1;
        }
        int neidDiff = this.m_ulNEID - tEPfmMonObjID.m_ulNEID;
        if (neidDiff != 0) {
            return neidDiff;
        }
        int slotidDiff = this.m_usSlotID - tEPfmMonObjID.m_usSlotID;
        if (slotidDiff != 0) {
            return slotidDiff;
        }
        int portidDiff = this.m_usPortID - tEPfmMonObjID.m_usPortID;
        if (portidDiff != 0) {
            return portidDiff;
        }
        int fbTypeiff = this.m_usFBType - tEPfmMonObjID.m_usFBType;
        if (fbTypeiff != 0) {
            // Type 7 sorts before every other type. Two other types are ordered by their names, so
            // two different types with the same name compare as 0 here and no later key is
            // checked.
            if (this.m_usFBType == 7) {
                return -1;
            }
            if (tEPfmMonObjID.m_usFBType == 7) {
                return 1;
            }
            String funName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(this.m_usFBType);
            String compName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(tEPfmMonObjID.m_usFBType);
            return funName.compareTo(compName);
        }

        // For these types the fbID1/fbID2 pair decides before the path, so the order depends on
        // both objects having been decoded. Two undecoded objects both hold -1 and fall through to
        // the path. For types 93 and 94, decPathID only copies the pathID into fbID1.
        if (this.m_usFBType == 91 || this.m_usFBType == 93 || this.m_usFBType == 94 || this.m_usFBType == 92
                || this.m_usFBType == 95 || this.m_usFBType == 96) {
            int fbid1Diff = this.fbID1 - tEPfmMonObjID.fbID1;
            if (fbid1Diff != 0) {
                return fbid1Diff;
            }
            int fbid2Diff = this.fbID2 - tEPfmMonObjID.fbID2;
            if (fbid2Diff != 0) {
                return fbid2Diff;
            }
        }
        // Both pathIDs are masked down to their low 16 bits for the comparison only; neither
        // object is changed. For example, 131077 is compared as 5.
        int thisPath = this.m_usPathID > 65535 ? (this.m_usPathID & 0xFFFF) : this.m_usPathID;
        int otherPath = tEPfmMonObjID.m_usPathID > 65535 ? (tEPfmMonObjID.m_usPathID & 0xFFFF)
                : tEPfmMonObjID.m_usPathID;
        return thisPath - otherPath;
    }

    /**
     * 设置基本属性值.
     * @param oneid ONEID
     * @param neid NEID
     * @param slotid 槽位ID
     * @param portid 端口ID
     * @param pathid path_ID
     * @param fbtype 功能块类型
     * @param cptype CP类型
     * @param result 结果
     */
    public void setPara(int oneid, int neid, int slotid, int portid, int pathid, int fbtype, int cptype, int result) {
        // Sets the identity fields, CP type and result in one call. fbID1/fbID2, neName and the
        // query type keep their earlier values until a decode, toString or the other overload
        // changes them.
        m_ulONEID = oneid;
        m_ulNEID = neid;
        m_usSlotID = slotid;
        m_usPortID = portid;
        m_usPathID = pathid;
        m_usFBType = fbtype;
        m_usCPType = cptype;
        m_ulResult = result;
    }

    /**
     * 设置基本属性值.
     * @param oneid ONEID
     * @param neid NEID
     * @param slotID 槽位ID
     * @param boardType 单板类型
     * @param portid 端口ID
     * @param pathid path_ID
     * @param fbtype 功能块类型
     * @param result 结果
     * @param qryType 查询类型
     */
    public void setPara(int oneid, int neid, int slotID, int boardType, int portid, int pathid, int fbtype, int result,
            int qryType) {
        m_ulONEID = oneid;
        m_ulNEID = neid;
        m_usSlotID = slotID;
        // This overload stores boardType in m_usCPType and also sets the query type. Its portid
        // and pathid come at different positions than in the other overload.
        m_usCPType = boardType;
        m_usPortID = portid;
        m_usPathID = pathid;
        m_usFBType = fbtype;
        m_ulResult = result;
        m_usQryType = qryType;
    }
}
