/*
 * Models one board port, identified by logic NE id, slot and port number, with its configuration
 * values plus attribute and TP sets. setData fills it from an addible-port record and can persist
 * it through CommonDaoService. Function-block and TTP queries fetch the board object from
 * TECPDBMgr for this NE and slot and hand the work to it. getPortInfo reads the stored board, NE
 * and correlation records to build a map of the port's default and user names. equals, hashCode
 * and compareTo use only NE id, slot, port number and inner type, so changing those fields while
 * the object sits in a hash set or sorted collection breaks lookups.
 */
package com.huawei.nglct.po;

import com.huawei.nglct.bscfg.installcp.TECPDBMgr;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.mo.TECPFb;
import com.huawei.nglct.mo.TEPhyPort2PPort;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.po.ttp.TETP;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;

import gnu.trove.set.hash.TIntHashSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class TEPortPO implements Serializable, Comparable {

    private int logicNeId;

    private int slotId;

    private int portNo;

    private int dynType;

    private boolean enable;

    private int interfaceLevel;

    private String name = "";

    private String owner = "";

    private int portDynSn;

    private int portInnerType;

    private int signalType;

    private int subFbgroup;

    private int usageState;

    private String userLable = "";

    /**
     * Starts as an empty set rather than null, but setAttributes stores the caller's set reference
     * itself, as setTps does for tps.
     */
    private Set<TEPortAttrib> attributes = new HashSet<TEPortAttrib>();

    private Set<TETP> tps = new HashSet<TETP>();

    /**
     * Sets dynType to 1 and enable to true, while the three-argument constructor leaves them at
     * the Java defaults of 0 and false.
     */
    public TEPortPO() {
        dynType = 1;
        enable = true;
    }

    public TEPortPO(int neID, int slotID, int portNo) {
        logicNeId = neID;
        slotId = slotID;
        this.portNo = portNo;
    }

    public TEPortPO(int neID, int slotID, int portNo, int dynType, boolean enable, int interfaceLevel, String name, String owner, int portDynSn, int portInnerType,
                    int signalType, int subFbgroup, int usageState, String userLable) {
        logicNeId = neID;
        slotId = slotID;
        this.portNo = portNo;
        this.dynType = dynType;
        this.enable = enable;
        this.interfaceLevel = interfaceLevel;
        this.name = name;
        this.owner = owner;
        this.portDynSn = portDynSn;
        this.portInnerType = portInnerType;
        this.signalType = signalType;
        this.subFbgroup = subFbgroup;
        this.usageState = usageState;
        this.userLable = userLable;
    }

    /**
     * Resets portDynSn and usageState to 0 and dynType to 1, but leaves enable, owner, subFbgroup,
     * userLable and both sets as they were.
     */
    public void initialize(int neID, int slotID, int portNo, int ePortType, int eLevel, String name, int signaltype) {
        logicNeId = neID;
        slotId = slotID;
        this.portNo = portNo;
        this.portInnerType = ePortType;
        this.portDynSn = 0;
        this.interfaceLevel = eLevel;
        this.usageState = 0;
        this.name = name;
        this.signalType = signaltype;
        this.dynType = 1;
    }

    /**
     * Copies only the port-level values, so the saved object keeps whatever logicNeId and slotId
     * it already held.
     */
    public void setData(TECPAddiblePortRecord port, boolean bSave) {
        portNo = port.portID;
        portInnerType = port.portType;
        subFbgroup = port.m_SubFBGroup;
        interfaceLevel = port.m_interface;
        usageState = port.portUsage;
        signalType = port.signalType;
        dynType = port.portDynType;
        if (bSave) {
            CommonDaoService.save(this);
        }
    }

    public int getLogicNeId() {
        return logicNeId;
    }

    public void setLogicNeId(int logicNeId) {
        this.logicNeId = logicNeId;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public int getDynType() {
        return dynType;
    }

    public void setDynType(int dynType) {
        this.dynType = dynType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getInterfaceLevel() {
        return interfaceLevel;
    }

    public void setInterfaceLevel(int interfaceLevel) {
        this.interfaceLevel = interfaceLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getPortDynSn() {
        return portDynSn;
    }

    public void setPortDynSn(int portDynSn) {
        this.portDynSn = portDynSn;
    }

    public int getPortInnerType() {
        return portInnerType;
    }

    public void setPortInnerType(int portInnerType) {
        this.portInnerType = portInnerType;
    }

    /**
     * isInnerPortType writes into the one-element array as an out parameter. When it returns true,
     * the mapped outer type is returned; otherwise the inner type is used as is.
     */
    public int getPortType() {
        int[] port_outertype = new int[1];
        if (TEPortDescription.getInstance().isInnerPortType(getPortInnerType(), port_outertype)) {
            return port_outertype[0];
        }
        return getPortInnerType();
    }

    public int getSignalType() {
        return signalType;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    public int getSubFbgroup() {
        return subFbgroup;
    }

    public void setSubFbgroup(int subFbgroup) {
        this.subFbgroup = subFbgroup;
    }

    public int getUsageState() {
        return usageState;
    }

    public void setUsageState(int usageState) {
        this.usageState = usageState;
    }

    public String getUserLable() {
        return userLable;
    }

    public void setUserLable(String userLable) {
        this.userLable = userLable;
    }

    public Set<TEPortAttrib> getAttributes() {
        return attributes;
    }

    public void setAttributes(Set<TEPortAttrib> attributes) {
        this.attributes = attributes;
    }

    public Set<TETP> getTps() {
        return tps;
    }

    public void setTps(Set<TETP> tps) {
        this.tps = tps;
    }

    /**
     * Whether the port support the function block type.
     * 
     * @param fbType int
     * @return True when support FB,otherwise false.
     */
    public boolean isSupportFB(int fbType) {
        // The port supports the type when the board returns at least one entry for it; sub-TPs are
        // not requested.
        List<TECPFb> ttpList = new ArrayList<TECPFb>();
        getTTPs(ttpList, fbType, false);
        return ttpList.size() > 0;
    }

    /**
     * Get the TTPs of this port for the given function block type.
     * 
     * @param eFB function block type
     * @return the TTPs of this port, or null when the board reports none for it
     */
    public List<TETP> getTTPs(int eFB) {
        TECircuitPack pCP = TECPDBMgr.getBoardPO(logicNeId, slotId);
        Map<Integer, List<TETP>> oMap = new HashMap<Integer, List<TETP>>();
        // Only the entry stored under this port's number is read from the map the board fills.
        pCP.getTTPOIDs(oMap, portNo, eFB, false);
        return oMap.get(portNo);
    }

    /**
     * get the correct FB ,ttp list
     * 
     * @param ttpList receives the ttp list
     * @param fbType function block type
     * @param bAllSubTP get the optical all subtp flag
     */
    public void getTTPs(List<TECPFb> ttpList, int fbType, boolean bAllSubTP) {
        // Clears the list first, so a reused list holds only this call's results.
        ttpList.clear();
        TECircuitPack pCP = TECPDBMgr.getBoardPO(logicNeId, slotId);
        pCP.getTTPs(ttpList, portNo, fbType, bAllSubTP);
    }

    /**
     * Always clears port and returns it empty when forCPInfo is true. Otherwise it sets keys 0x311
     * and 0x312 to 7, puts the default name under 0x209 (ATTR_PORT_DEFAULT_NAME) and the user name
     * under 0x203 (ATTR_PORT_NAME). If the board or NE record is not stored, only 0x311, 0x312 and
     * 0x203 are set.
     */
    public void getPortInfo(Map<Integer, Object> port, boolean forCPInfo) {
        port.clear();
        if (forCPInfo) {
            return;
        }
        // The key object is built from NE and slot, and cp is then replaced by the stored board,
        // which is null when none exists.
        TECircuitPack cp = new TECircuitPack(logicNeId, slotId);
        cp = (TECircuitPack) CommonDaoService.getById(TECircuitPack.class, cp);
        TENEPO ne = (TENEPO) CommonDaoService.getById(TENEPO.class, logicNeId);
        port.put(0x311, 0x7);
        port.put(0x312, 0x7);
        if (cp == null || ne == null) {
            port.put(0x203, name);
            return;
        }
        String defName = "";

        List<TEPhyPort2PPort> ppVect = new ArrayList<TEPhyPort2PPort>();
        TECPCorrelateContainer cc = (TECPCorrelateContainer) CommonDaoService.getById(TECPCorrelateContainer.class, logicNeId);
        if (null != cc) {
            // The first related entry whose logical port id equals portNo supplies the physical
            // slot and port. The board type of that physical slot is read into cptype, and all of
            // these feed the default-name lookup.
            cc.getRelatePortByICP(ppVect, cp.getSlotId(), 0);
            for (TEPhyPort2PPort o : ppVect) {
                if (portNo == o.pPort.m_PortID) {
                    int[] cptype = new int[1];
                    TEBoardUtil.getBoardType(ne.getNeid(), o.phySlotID, cptype);
                    defName = TEPortUtil.getPortDefaultName(getPortType(), portNo, cp.getTypeId(), o.phySlotID, cptype[0], o.phyPort.m_PortID);
                    break;
                }
            }
        }
        // With no correlation container or no matching entry, the default name is built with zeros
        // for physical slot, board type and physical port.
        if ("".equals(defName)) {
            defName = TEPortUtil.getPortDefaultName(getPortType(), portNo, cp.getTypeId(), 0, 0, 0);
        }
        port.put(0x209, defName);

        // Example: with name "A" and default "B", both 0x209 and 0x203 are set; when name equals
        // the default, only 0x209 is set.
        if (!defName.equals(name)) {
            port.put(0x203, name);
        }
    }

    /**
     * Returns 0 for type 0. A bidirectional type is first mapped to the first value taken from the
     * set filled by getFBTypeByBiType, but only when that call returns nonzero. The count is the
     * size of the TTP id list of the first entry returned by the board, or 0 when it returns none.
     */
    public int getFBCount(int eFBType) {
        if (0 == eFBType) {
            return 0;
        }
        int fb = eFBType;
        TIntHashSet fbs = new TIntHashSet();
        TEFuncBlockDescription pFB = TEFuncBlockDescription.getInstance();
        if (pFB.isBiFBType(fb) && 0 != pFB.getFBTypeByBiType(fb, fbs)) {
            fb = fbs.toArray()[0];
        }
        List<TECPFb> ttpList = new ArrayList<TECPFb>();
        getTTPs(ttpList, fb, false);
        if (ttpList.size() > 0) {
            return ttpList.get(0).ttpIDList.size();
        }
        return 0;
    }

    @Override
    public int hashCode() {
        // Mixes NE id, port, slot and inner type in that order. Example: 1, 2, 3, 4 gives
        // ((((31+1)*31+2)*31+3)*31+4) = 955331.
        final int prime = 31;
        int result = 1;
        result = prime * result + logicNeId;
        result = prime * result + portNo;
        result = prime * result + slotId;
        result = prime * result + portInnerType;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEPortPO other = (TEPortPO) obj;
        if (logicNeId != other.logicNeId) {
            return false;
        }
        if (portNo != other.portNo) {
            return false;
        }
        if (slotId != other.slotId) {
            return false;
        }
        if (portInnerType != other.portInnerType) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(Object o) {
        TEPortPO another = (TEPortPO) o;
        if (logicNeId != another.logicNeId) {
            return logicNeId - another.logicNeId;
        } else if (slotId != another.slotId) {
            return slotId - another.slotId;
        } else if (portNo != another.portNo) {
            return portNo - another.portNo;
        } else {
            return portInnerType - another.portInnerType;
        }
    }

}
