/*
 * Holds a circuit pack's identity (logicNeId and slotId), descriptive strings, and collections of
 * board attributes, ports, TPs, alarm attributes and versions, and answers queries over them. Port
 * queries scan portes and filter by type, interface level and enable flag. getTTPs drives
 * getTTPsWithSubTP, which calls getTTPOIDs to group TETP objects by port number and then regroups
 * their numbers by function block type into sorted TECPFb entries. Function block parentage and
 * type expansion come from the TEFuncBlockDescription singleton. equals and hashCode use only
 * logicNeId and slotId, and compareTo uses only slotId.
 */
package com.huawei.nglct.po;

import com.huawei.nglct.cbb.alarm.common.object.TEAlmAttributeObj;
import com.huawei.nglct.mo.TECPFb;
import com.huawei.nglct.mo.TEMOCommon;
import com.huawei.nglct.mo.TEPortInfo;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.po.ttp.TETP;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class TECircuitPack implements Serializable,Comparable
{
    private int logicNeId;
    
    private int slotId;
    
    private int typeId;
    
    /**
     * String fields start as empty strings, so their getters return non-null until a setter stores
     * null.
     */
    private String name = "";
    
    private String barCode = "";
    
    private String cardType = "";
    
    private int cpMode;
    
    private String description = "";
    
    private String owner = "";
    
    private String remark = "";
    
    private String userLabel = "";
    
    private int version;
    
    /**
     * Collections are created up front so that getters return usable empty sets. The setters
     * replace the stored reference with the caller's collection.
     */
    private Set<TEBoardAttrib> attributes = new HashSet<TEBoardAttrib>();
    
    private Set<TEPortPO> portes = new HashSet<TEPortPO>();
    
    private Set<TETP> tps = new HashSet<TETP>();
    
    private List<TEAlmAttributeObj> almAttributes = new ArrayList<TEAlmAttributeObj>();
    
    private Set<TECPVersionStruct> versions = new HashSet<TECPVersionStruct>();
    
    public TECircuitPack()
    {
    }
    
    /**
     * Sets only the identity pair that equals, hashCode and compareTo use; every other field keeps
     * its default.
     */
    public TECircuitPack(int logicNeId, int slotId)
    {
        this.logicNeId = logicNeId;
        this.slotId = slotId;
    }
    
    public int getTypeId()
    {
        return typeId;
    }
    
    public int getLogicNeId()
    {
        return logicNeId;
    }
    
    public void setLogicNeId(int logicNeId)
    {
        this.logicNeId = logicNeId;
    }
    
    public int getSlotId()
    {
        return slotId;
    }
    
    public void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }
    
    public void setTypeId(int typeId)
    {
        this.typeId = typeId;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getBarCode()
    {
        return barCode;
    }
    
    public void setBarCode(String barCode)
    {
        this.barCode = barCode;
    }
    
    public String getCardType()
    {
        return cardType;
    }
    
    public void setCardType(String cardType)
    {
        this.cardType = cardType;
    }
    
    public int getCpMode()
    {
        return cpMode;
    }
    
    public void setCpMode(int cpMode)
    {
        this.cpMode = cpMode;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public String getOwner()
    {
        return owner;
    }
    
    public void setOwner(String owner)
    {
        this.owner = owner;
    }
    
    public String getRemark()
    {
        return remark;
    }
    
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    
    public String getUserLabel()
    {
        return userLabel;
    }
    
    public void setUserLabel(String userLabel)
    {
        this.userLabel = userLabel;
    }
    
    public int getVersion()
    {
        return version;
    }
    
    public void setVersion(int version)
    {
        this.version = version;
    }
    
    public Set<TEBoardAttrib> getAttributes()
    {
        return attributes;
    }
    
    public void setAttributes(Set<TEBoardAttrib> attributes)
    {
        this.attributes = attributes;
    }
    
    public Set<TEPortPO> getPortes()
    {
        return portes;
    }
    
    public void setPortes(Set<TEPortPO> portes)
    {
        this.portes = portes;
    }
    
    public Set<TETP> getTps()
    {
        return tps;
    }
    
    public void setTps(Set<TETP> tps)
    {
        this.tps = tps;
    }
    
    /**
     * neType is accepted but not stored. version and cpMode are reset to 0, and name and the other
     * strings are left unchanged.
     */
    public void setData(int neID, int neType, int typeID, int slotID)
    {
        this.logicNeId = neID;
        this.typeId = typeID;
        this.slotId = slotID;
        this.version = 0;
        this.cpMode = 0;
    }
    
    /**
     * Sets name from TEMOCommon.getCPDefaultName and then calls setData, which does not touch
     * name.
     */
    public void initialize(int neID, int neType, int typeID, int slotID)
    {
        this.name = TEMOCommon.getCPDefaultName(typeID, slotID);
        setData(neID, neType, typeID, slotID);
    }
    
    /**
     * Appends the matches for each ID, in list order, without clearing value first, so earlier
     * contents of value are kept. Each ID goes through the single-ID overload into a fresh list
     * because that overload clears its argument. Always returns 0.
     */
    public int getAttrib(TIntArrayList attribIDList, List<TEOmniAttrib> value)
    {
        List<TEOmniAttrib> attr = null;
        int m = attribIDList.size();
        
        for (int i = 0; i < m; i++)
        {
            attr = new ArrayList<TEOmniAttrib>();
            getAttrib(attribIDList.get(i), attr);
            value.addAll(attr);
        }
        
        return 0;
    }
    
    /**
     * Clears value, then adds every board attribute whose ID matches; TEBoardAttrib must be a
     * TEOmniAttrib for the add to compile. Result order follows HashSet iteration. Returns 0 even
     * when nothing matches.
     */
    public int getAttrib(int attribID, List<TEOmniAttrib> value)
    {
        value.clear();
        TEBoardAttrib attr = null;
        
        Iterator<TEBoardAttrib> iter = attributes.iterator();
        while (iter.hasNext())
        {
            attr = (TEBoardAttrib) iter.next();
            if (attr.getAttribId() == attribID)
            {
                value.add(attr);
            }
        }
        return 0;
    }
    
    /**
     * Clears pList, then fills it using one of three filters. ePortType 0 takes every port.
     * Otherwise, eLevel 0 takes every port of that type. Otherwise, both type and interface level
     * must match. In all three cases null entries are skipped, and a disabled port is included
     * only when bGetDisablePort is true.
     */
    public void getCPPorts(List<TEPortPO> pList, int ePortType, int eLevel, boolean bGetDisablePort)
    {
        pList.clear();
        TEPortPO pPort = null;
        
        Iterator<TEPortPO> iter = null;
        
        if (0 == ePortType)
        {// 端口类型非法,获取全部
            iter = portes.iterator();
            while (iter.hasNext())
            {
                pPort = (TEPortPO) iter.next();
                
                if ((null != pPort) && (bGetDisablePort || pPort.isEnable()))
                {
                    pList.add( pPort);
                }
            }
        }
        else if (0 == eLevel)
        {// 端口级别非法，获取全部级别
            iter = portes.iterator();
            while (iter.hasNext())
            {
                pPort = (TEPortPO) iter.next();
                
                if ((null != pPort) && (pPort.isEnable() || bGetDisablePort))
                {
                    if (ePortType == pPort.getPortType())
                    {
                        pList.add( pPort);
                    }
                }
            }
        }
        else
        {
            iter = portes.iterator();
            
            while (iter.hasNext())
            {
                pPort = (TEPortPO) iter.next();
                
                if ((null != pPort) && ePortType == pPort.getPortType())
                {
                    if (bGetDisablePort || pPort.isEnable())
                    {
                        if (eLevel == pPort.getInterfaceLevel())
                        {
                            pList.add( pPort);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Clears portList and reuses getCPPorts for the filtering. It then copies each port's number,
     * type, name and interface level into a new TEPortInfo, keeping the same order.
     */
    public void getCPPortes(List<TEPortInfo> portList, int ePortType, int eLevel, boolean bGetDisablePort)
    {
        portList.clear();
        List<TEPortPO> pList = new ArrayList<TEPortPO>();
        
        getCPPorts( pList, ePortType, eLevel, bGetDisablePort);
        
        TEPortPO port = null;
        TEPortInfo tmpInfo = null;
        int m = pList.size();
        for (int i = 0; i < m; i++)
        {
            port = pList.get(i);
            
            tmpInfo = new TEPortInfo();
            tmpInfo.m_PortID = port.getPortNo();
            tmpInfo.m_Type = port.getPortType();
            tmpInfo.m_Name = port.getName();
            tmpInfo.m_Level = port.getInterfaceLevel();
            
            portList.add(tmpInfo);
        }
    }
    
    /**
     * Scans linearly and returns the first port whose number equals portID, or null.
     * getTTPsWithSubTP and getTTPOIDs test that null to detect an unknown port.
     */
    public TEPortPO getCPPort(int portID)
    {
        TEPortPO pPort = null;
        Iterator<TEPortPO> iter = portes.iterator();
        
        while (iter.hasNext())
        {
            pPort = (TEPortPO) iter.next();
            if (pPort.getPortNo() == portID)
            {
                return pPort;
            }
        }
        
        return null;
    }
    
    /**
     * After the scan, pPort holds either the match or the last port visited, and an empty set
     * leaves it null. The check below re-compares the port number to tell a miss from a hit.
     */
    public int getCPPort(int portID ,TEPortInfo port )
    {
        TEPortPO pPort = null;
        Iterator<TEPortPO> iter = portes.iterator();
        
        while (iter.hasNext())
        {
            pPort = (TEPortPO) iter.next();
            if (pPort.getPortNo() == portID)
            {
                break;
            }
        }
        
        if (null == pPort || pPort.getPortNo() != portID)
        {
            // Returns 1090593051 on a miss, the same code getTTPOIDs returns for an unknown port;
            // a hit fills port and returns 0.
            return 1090593051;
        }

        port.m_PortID = pPort.getPortNo();
        port.m_Name = pPort.getName();
        port.m_Type = pPort.getPortType();
        port.m_Level = pPort.getInterfaceLevel();
        
        return 0;
    }
    
    /**
     * Returns false only for 0. Any other value, negatives included, returns true, and no state of
     * this pack is consulted.
     */
    public boolean isSupportFB(int fb)
    {
        if (0 == fb)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * Clears ttpList once, then branches on whether fbType has parent types. For a sub type, each
     * parent is queried through getTTPsWithSubTP with fbType as the subType. Results from all
     * parents accumulate in ttpList, and the first nonzero return stops the loop.
     */
    public int getTTPs(List<TECPFb> ttpList, int portID, int fbType, boolean bAllSubTP)
    {
        ttpList.clear();
        int ret = 0;
        
        if (this.isSubTP(fbType))
        {
            TIntArrayList paFBs = new TIntArrayList();
            this.getParenTPList(fbType, paFBs);
            int size = paFBs.size();
            
            for (int i = 0; i < size; i++)
            {
                ret = getTTPsWithSubTP(ttpList,
                                       portID,
                                       paFBs.get(i),
                                       fbType,
                                       bAllSubTP);
                
                if (0 != ret)
                {
                    return ret;
                }
            }
            
            return ret;
        }
        
        // Without parents, fbType is queried directly. subType 0 makes each TP be collected and
        // also passed to getSubTPs with 0, while 255 collects only the TPs themselves.
        ret = this.getTTPsWithSubTP(ttpList,
                                    portID,
                                    fbType,
                                    (0 == fbType) ? 0 : 255,
                                    bAllSubTP);
        return ret;
    }
    
    /**
     * True when the function block description lists at least one parent for fb.
     */
    public boolean isSubTP(int fb)
    {
        TIntArrayList fbList = new TIntArrayList();
        
        this.getParenTPList(fb, fbList);
        
        return fbList.size() > 0;
    }
    
    /**
     * Delegates to the TEFuncBlockDescription singleton, which fills parentFBList.
     */
    public void getParenTPList(int subFB, TIntArrayList parentFBList)
    {
        TEFuncBlockDescription.getInstance().getParentTPList(subFB,
                                                             parentFBList);
    }
    
    /**
     * Does not clear ttpList, so getTTPs can accumulate results across several parent types. For
     * each port group it maps function block type to TTP numbers, then emits one TECPFb per type
     * with its number list sorted ascending. Returns the getTTPOIDs error unchanged and otherwise
     * 0.
     */
    public int getTTPsWithSubTP(List<TECPFb> ttpList,
                                int portID,
                                int fbType,
                                int subType,
                                boolean bAllSubTP)
    {
        Map<Integer, List<TETP>> oMap = new HashMap<Integer, List<TETP>>();
        
        // Passing true keeps disabled TPs in oMap. The loop below drops them itself by testing
        // getEnable() == 0.
        int ret = this.getTTPOIDs(oMap, portID, fbType, true);
        
        if (0 != ret)
        {
            return ret;
        }
        
        List<TETTPKey> subTPList = new ArrayList<TETTPKey>();
        Map<Integer, TIntArrayList> fbMap = null;
        
        Iterator itM = oMap.entrySet().iterator();
        Entry<Integer, List<TETP>> entry = null;
        
        while (itM.hasNext())
        {
            entry = (Entry<Integer, List<TETP>>) itM.next();
            
            TECPFb cpFBTmp = new TECPFb();
            
            // Key 65535 gets portType 0 without a port lookup. For any other key, the type comes
            // from the port with that number, and it stays at TECPFb's default when no such port
            // exists.
            if (65535 != entry.getKey())
            {
                cpFBTmp.portID = entry.getKey();
                if (null != this.getCPPort(entry.getKey()))
                {
                    cpFBTmp.portType = this.getCPPort(entry.getKey())
                                           .getPortType();
                }
            }
            else
            {
                cpFBTmp.portID = 65535;
                cpFBTmp.portType = 0;
            }
            
            // A fresh map per port means numbers from different ports never merge into one TECPFb.
            fbMap = new HashMap<Integer, TIntArrayList>();
            List<TETP> tpList = entry.getValue();
            int size = tpList.size();
            
            for (int i = 0; i < size; i++)
            {
                TETP pTTP = tpList.get(i);
                if ((pTTP == null) || (pTTP.getEnable() == 0))
                {
                    continue;
                }
                
                // Example: with subType 255, a TP of type 5 and number 3 adds only 3 under key 5.
                // With subType 0 it adds that, plus whatever getSubTPs returns, each grouped under
                // the sub TP's own type.
                if ((255 == subType)
                        || (0 == subType))
                {
                    if (!fbMap.containsKey(pTTP.getType()))
                    {
                        fbMap.put(pTTP.getType(), new TIntArrayList());
                    }
                    
                    fbMap.get(pTTP.getType()).add(pTTP.getTTPNo());
                    
                }
                
                if (255 != subType)
                {
                    // subTPList is shared across TPs, so it must be cleared before each getSubTPs
                    // call.
                    subTPList.clear();
                    pTTP.getSubTPs(subTPList, subType, bAllSubTP);
                    int jSize = subTPList.size();
                    
                    for (int j = 0; j < jSize; j++)
                    {
                        TETTPKey itSub = subTPList.get(j);
                        if (!fbMap.containsKey(itSub.getTTPType()))
                        {
                            fbMap.put(itSub.getTTPType(), new TIntArrayList());
                        }
                        
                        fbMap.get(itSub.getTTPType()).add(itSub.getTTPID());
                    }
                }
            }
            
            Iterator itFBMap = fbMap.entrySet().iterator();
            
            while (itFBMap.hasNext())
            {
                Entry tempEntry = (Entry) itFBMap.next();
                // one entry per function block type on this port
                TECPFb cpFB = new TECPFb();
                cpFB.portID = cpFBTmp.portID;
                cpFB.portType = cpFBTmp.portType;
                cpFB.fbType =  (int)tempEntry.getKey();
                cpFB.ttpIDList = (TIntArrayList)tempEntry.getValue();
                // Sorts in place the list that fbMap holds, and that same list becomes the entry's
                // ttpIDList.
                cpFB.ttpIDList.sort();
                ttpList.add(cpFB);
            }
        }
        
        return 0;
    }
    
    /**
     * Clears oMap and returns 1090593051 when portID matches no port of this pack. portID 0 (all
     * ports) and 65535 bypass that check. Returns 0 otherwise, even when nothing matches.
     */
    public int getTTPOIDs(Map<Integer, List<TETP>> oMap, int portID, int fbType, boolean bGetDisableTP)
    {
        oMap.clear();
        if ((0 != portID)
                && (65535 != portID)
                && (null == getCPPort(portID)))
        {
            return 1090593051;
        }
        
        TIntHashSet fbs = new TIntHashSet();
        
        TEFuncBlockDescription pFB = TEFuncBlockDescription.getInstance();
        
        // getFBTypeByBiType is called only for a nonzero fbType, because of short-circuit
        // evaluation. When it returns 0, fbType itself is also added to fbs.
        if ((0 != fbType) 
                && (0 == pFB.getFBTypeByBiType(fbType, fbs)))
        {
            fbs.add(fbType);
        }
        
        TEPortPO port = null;
        Set<TETP> tpSet = null;
        
        // For 65535, the lookup finds a port only if one has that number; otherwise tpSet stays
        // null and oMap comes back empty. For 0, the TPs of every port are merged into one set.
        if (portID != 0)
        {
            port = this.getCPPort(portID);
            if (null != port)
            {
                tpSet = port.getTps();
            }
        }
        else
        {
            tpSet = new HashSet<TETP>();
            Iterator portIter = this.portes.iterator();
            
            while (portIter.hasNext())
            {
                port = (TEPortPO) portIter.next();
                tpSet.addAll(port.getTps());
            }
        }
        
        if (tpSet != null)
        {
            Iterator it = tpSet.iterator();
            TETP pTTP = null;
            
            while (it.hasNext())
            {
                pTTP = (TETP)it.next();
                // Skips a TP in three cases: a specific port was requested and the TP is on
                // another one; fbType is set and the TP's type is neither fbType nor in fbs; or
                // disabled TPs are excluded and this one is disabled.
                if (((portID != 0)
                        && (portID != pTTP.getPortNo()))
                        || ((fbType != 0)
                                
                                && (fbType != pTTP.getType())
                        && !fbs.contains(pTTP.getType())) 
                        || ((!bGetDisableTP)&&(pTTP.getEnable()==0)) )
                    {
                        continue;
                    }
                    else
                    {
                        // Survivors are grouped by the TP's own port number, so portID 0 yields
                        // one entry per port that has matching TPs.
                        if (!oMap.containsKey(pTTP.getPortNo()))
                        {
                            oMap.put(pTTP.getPortNo(),new ArrayList<TETP>());
                        }
                        oMap.get(pTTP.getPortNo()).add(pTTP);
                    }
            }
        }
        
        return 0;
    }
    
    /**
     * Only logicNeId and slotId are hashed, matching equals. For example, logicNeId 1 and slotId 2
     * give (31*1+1)*31+2 = 994.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + logicNeId;
        result = prime * result + slotId;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TECircuitPack other = (TECircuitPack) obj;
        if (logicNeId != other.logicNeId)
        {
            return false;
        }
        if (slotId != other.slotId)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Orders by slotId alone; for example, slot 3 against slot 7 gives -4. Packs with the same
     * slotId compare as 0 even when logicNeId differs, and a non-TECircuitPack argument throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o)
    {
        TECircuitPack another = (TECircuitPack)o;
        
        return this.slotId - another.slotId;
    }

    public Set<TECPVersionStruct> getVersions()
    {
        return versions;
    }

    public void setVersions(Set<TECPVersionStruct> versions)
    {
        this.versions = versions;
    }

	public List<TEAlmAttributeObj> getAlmAttributes() {
		return almAttributes;
	}

	public void setAlmAttributes(List<TEAlmAttributeObj> almAttributes) {
		this.almAttributes = almAttributes;
	}
    
    /**
     * Returns the same list instance as getAlmAttributes.
     */
    public List<TEAlmAttributeObj> getAlmAttributeVect() {
		return almAttributes;
	}
	
}
