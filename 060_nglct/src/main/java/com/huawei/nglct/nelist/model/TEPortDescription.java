/*
 * Holds a single, lazily created registry of port descriptions that is filled by the add methods
 * and then queried. Port records are keyed by inner port type. Contained function-block records
 * are keyed by port type and interface level. Path objects are keyed by path type and level, and
 * dynamic enable flags are keyed by port serial and sub-FB group. The FB-list queries resolve a
 * port to its type and level, read either the containment table or the path table, and convert
 * each FB type through TEFuncBlockDescription to its outer or bidirectional type. Lookups on
 * unregistered keys fall back to empty lists, null, "UNKNOWN" or invalid markers, so population
 * must happen before queries.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.mo.TEDynCpKey;
import com.huawei.nglct.mo.TEDynMapKey;
import com.huawei.nglct.mo.TEPortDynSn;
import com.huawei.nglct.mo.TEPortDynSnSubFB;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOByID;
import com.huawei.nglct.nelist.model.circuitpack.TESDInstallPortKey;
import com.huawei.nglct.nelist.model.circuitpack.TESDPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TEPortDescription
{
    /**
     * Returned by getPortDomain when the port type has no record.
     */
    public static final int DOMAIN_INVALID = 0xFF;

    public static final int PORTTYPE_INVALID = 0x00;

    /**
     * Passed as the level to getPortFBList to mean every registered level of the port type rather
     * than one level.
     */
    public static final int IL_INVALID = 0xFF;

    /**
     * Containment entries with this FB type are skipped when FB lists are collected.
     */
    public static final int FB_INVALID = 0xFF;

    /**
     * On cards with the laser-lane attribute, the getFBList methods swap this FB type for FB_LANE
     * in the result.
     */
    public static final int FB_CFP = 0x158;

    public static final int FB_LANE = 0x365;

    /**
     * Maps boxed port type (the inner type) to TESDPortRecord; the addPortRecord overloads
     * overwrite any earlier record with the same key.
     */
    private HashMap portMap = new HashMap();

    /**
     * Filled and returned by getAllPort; entries are added and never removed, so every caller
     * receives the same accumulated map.
     */
    private HashMap outPortMap = new HashMap();

    /**
     * Maps TESDInstallPortKey(portType, level) to an ArrayList of TESDContianMOByID; repeated adds
     * for one key append further records rather than replacing them.
     */
    private HashMap coantainMOMap = new HashMap();

    /**
     * Written by addPortTypeAndMode, keyed by boxed port type.
     */
    private Map<Integer, Integer> m_PortTpyeAndPortMode = new ConcurrentHashMap<Integer, Integer>();

    // m_InnerPortDynSnMap[PortAllMapKey, PortDynSn]
    private Map<TEDynMapKey, TEPortDynSn> m_InnerPortDynSnMap = new ConcurrentHashMap<TEDynMapKey, TEPortDynSn>();

    // m_DynPortMap[PortDynSnSubFB, HashMap((FbType,MoEnable)]
    private Map<TEPortDynSnSubFB, Map<Integer, Boolean>> m_DynPortMap = new ConcurrentHashMap<TEPortDynSnSubFB, Map<Integer, Boolean>>();

    // m_DynCpMap[DynCpKey, HashMap((FbType,MoEnable)]
    private Map<TEDynCpKey, Map<Integer, Boolean>> m_DynCpMap = new ConcurrentHashMap<TEDynCpKey, Map<Integer, Boolean>>();

    /**
     * Maps (path type define, level) to path objects, each carrying an FB type, path IDs and a
     * parent path; read by getFbFromPathDefined, getSimplePathList and getOTUCnODU4ChildPathList.
     */
    private Map<TEOtnPathTypeKey, List<TESDOtnPathObj>> m_OtnPathTypeMap = new ConcurrentHashMap<TEOtnPathTypeKey, List<TESDOtnPathObj>>();

    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static TEPortDescription instance = null;

    /**
     * Path-type key used for simple WDM ports in getFBList and for the OTUCn child-path lookup.
     */
    private static final int PATH_LINE_ALL_WEBLCT = 58;

    private static final int PORT_LEVEL_IL_WDM_OTUCn = 0x3014;

    private static final int PORTTYPE_WDM_SIMPLENESS = 0xFFFF;

    private TEPortDescription()
    {
        Collections.synchronizedMap(portMap);
        Collections.synchronizedMap(outPortMap);
        Collections.synchronizedMap(coantainMOMap);
    }

    /**
     * The class-level lock makes concurrent first calls create exactly one instance.
     */
    public static synchronized TEPortDescription getInstance()
    {
        if(null == instance)
        {
            instance = new TEPortDescription();
        }
        return instance;
    }

    /**
     * Returns the live map, so changes made by the caller affect every later lookup.
     */
    public HashMap getPortRecord()
    {
        return portMap;
    }

    public HashMap getPortContainMORecord()
    {
        return coantainMOMap;
    }

    public boolean isValidPortType(int portType)
    {
        // portType is autoboxed to Integer, matching the keys stored by addPortRecord.
        return portMap.containsKey(portType);
    }

    public boolean isNameUpdable(int portType)
    {
        // An unregistered type yields null here and so reports false.
        TESDPortRecord record = (TESDPortRecord)portMap.get(portType);
        if(null != record)
        {
            return record.bNameUpdable;
        }

        return false;
    }

    public boolean isVisible(int portType)
    {
        if(portMap.containsKey(portType))
        {
            TESDPortRecord portRecord = (TESDPortRecord)portMap.get(portType);
            return portRecord.bVisible;
        }

        return false;
    }

    /**
     * Collects the port type of each record flagged name-updatable; the order follows HashMap
     * iteration, so it is unspecified.
     */
    public ArrayList getNameUpdatableList()
    {
        ArrayList portList = new ArrayList();

        Iterator iter = portMap.entrySet().iterator();
        while(iter.hasNext())
        {
            Map.Entry set = (Map.Entry)iter.next();
            TESDPortRecord portRecord = (TESDPortRecord)set.getValue();
            if(portRecord.bNameUpdable)
            {
                portList.add(portRecord.portType);
            }
        }
        return portList;
    }

    // Whether the type is an inner port type; outerType[0] receives the outer type
    public boolean isInnerPortType(int innerType, int[] outerType)
    {
        // The input is written first, so callers get the type itself back when it is unknown or
        // already an outer type; the array must have at least one slot.
        outerType[0] = innerType;

        if(portMap.containsKey(innerType))
        {
            TESDPortRecord portRecord = (TESDPortRecord)portMap.get(innerType);
            // A record counts as inner only when its two types differ; addPortRecord(portType,
            // ...) stores equal types, so such records never qualify. For example, after
            // addPortRecord(5, 9, ...), outerType[0] becomes 9 and the method returns true.
            if(portRecord.portType != portRecord.outPortType)
            {
                outerType[0] = portRecord.outPortType;
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same test as isInnerPortType but returns a Result, which fails both for unknown
     * types and for types that are their own outer type.
     */
    public Result<Integer> getPortOutType(int innerType)
    {
        if(portMap.containsKey(innerType))
        {
            TESDPortRecord portRecord = (TESDPortRecord)portMap.get(innerType);
            if(portRecord.portType != portRecord.outPortType)
            {
                return Result.SUCESS(portRecord.outPortType);
            }
        }
        return Result.FAILED();
    }

    public String getPortMOClassName(int portType)
    {
        TESDPortRecord portRecord = (TESDPortRecord)portMap.get(portType);
        if(null != portRecord)
        {
            return portRecord.moClassName;
        }

        // The same "UNKNOWN" fallback is used by getTypeName.
        return "UNKNOWN";
    }

    public ArrayList getPortLevelList(int portType)
    {
        TESDPortRecord portRecord = (TESDPortRecord)portMap.get(portType);
        if(null != portRecord)
        {
            // Returns the record's own list, not a copy; null signals an unregistered type.
            return portRecord.levelList;
        }

        return null;
    }

    public String getTypeName(int portType)
    {
        TESDPortRecord portRecord = (TESDPortRecord)portMap.get(portType);
        if(null != portRecord)
        {
            return portRecord.portTypeName;
        }

        return "UNKNOWN";
    }

    public int getPortDomain(int portType)
    {
        TESDPortRecord portRecord = (TESDPortRecord)portMap.get(portType);
        if(null != portRecord)
        {
            return portRecord.domainType;
        }

        return DOMAIN_INVALID;
    }

    /**
     * Returns the stored list itself, so edits by the caller change the registry; an unregistered
     * pair gets a fresh empty list that is not stored.
     */
    public ArrayList getPortConainMO(int portType, int level)
    {
        TESDInstallPortKey portKey = new TESDInstallPortKey(portType, level);
        if(coantainMOMap.containsKey(portKey))
        {
            return (ArrayList)coantainMOMap.get(portKey);
        }

        return new ArrayList();
    }

    public ArrayList getFbFromPathDefined(int portType, int level, int pathID)
    {
        ArrayList FbList = new ArrayList();
        TEOtnPathTypeKey pathKey = new TEOtnPathTypeKey(portType, level);
        List<TESDOtnPathObj> pathObjList = m_OtnPathTypeMap.get(pathKey);
        if(pathObjList != null)
        {
            TESDContianMOByID record = null;
            for(TESDOtnPathObj pathObj : pathObjList)
            {
                // A pathID of 0 matches every path object. Otherwise only objects whose path ID
                // list contains it match: with objects holding paths [1,2] and [3], pathID 2
                // selects the first and pathID 0 selects both.
                if((0 == pathID) || pathObj.getPathIDList().contains(pathID))
                {
                    // Each match is wrapped as a new containment record that shares the path
                    // object's ID list.
                    record = new TESDContianMOByID(pathObj.getFbType(), pathObj.getPathIDList());
                    FbList.add(record);
                }
            }
        }
        return FbList;
    }

    public int getPortConainMOSize(int portType, int level)
    {
        TESDInstallPortKey portKey = new TESDInstallPortKey(portType, level);
        ArrayList conainMOList = (ArrayList)coantainMOMap.get(portKey);
        if(null != conainMOList)
        {
            return conainMOList.size();
        }
        return 0;
    }

    /**
     * Returns the ID count of the first record whose FB class name equals moName; the (portType,
     * level) pair must already be registered because the list is read without a fallback.
     */
    public int getPortContainMONumByName(int portType, int level, String moName)
    {
        TESDInstallPortKey portKey = new TESDInstallPortKey(portType, level);
        ArrayList conainMOList = (ArrayList)coantainMOMap.get(portKey);
        TEFuncBlockDescription desc = TEFuncBlockDescription.getInstance();
        int size = conainMOList.size();
        for(int i = 0; i < size; i++)
        {
            TESDContianMOByID containMOByID = (TESDContianMOByID)conainMOList.get(i);
            String str = desc.getFBClassName(containMOByID.fbType);
            if(str.equals(moName))
            {
                return containMOByID.idList.size();
            }
        }
        return 0;
    }

    /**
     * Matches on the numeric FB type instead of the class name and returns the first match's ID
     * count; the same registration precondition applies.
     */
    public int getPortContainMONumByType(int portType, int level, int fbType)
    {
        TESDInstallPortKey portKey = new TESDInstallPortKey(portType, level);
        ArrayList conainMOList = (ArrayList)coantainMOMap.get(portKey);
        int size = conainMOList.size();
        for(int i = 0; i < size; i++)
        {
            TESDContianMOByID containMOByID = (TESDContianMOByID)conainMOList.get(i);
            if(fbType == containMOByID.fbType)
            {
                return containMOByID.idList.size();
            }
        }
        return 0;
    }

    /**
     * Inner types are keyed by port type with their display name and written into the shared
     * outPortMap, which is then returned.
     */
    public HashMap getAllPort()
    {
        int[] tmpType = new int[1];
        Iterator iter = portMap.entrySet().iterator();
        while(iter.hasNext())
        {
            Map.Entry set = (Map.Entry)iter.next();
            TESDPortRecord portRecord = (TESDPortRecord)set.getValue();
            // only inner port types are collected
            if(isInnerPortType(portRecord.portType, tmpType))
            {
                outPortMap.put(portRecord.portType, portRecord.portTypeName);
            }
        }
        return outPortMap;
    }

    /**
     * Returns an empty list when bAll is false. Otherwise it starts with the record's
     * containFBList as stored, then appends the outer FB type of each containment entry not
     * already present. For example, containFBList [A] plus entries x and y, both with outer type
     * X, gives [A, X].
     */
    public ArrayList getPortFBList(int portType, int level, boolean bAll)
    {
        ArrayList portFBList = new ArrayList();
        TESDPortRecord portRecord = (TESDPortRecord)portMap.get(portType);
        if(null != portRecord)
        {
            if(bAll)
            {
                portFBList.addAll(portRecord.containFBList);
            }
        }

        if(bAll)
        {
            ArrayList recordList = null;
            // Any level other than IL_INVALID reads just that (type, level) entry; IL_INVALID
            // merges the entries of every level registered for this port type.
            if(IL_INVALID != level)
            {
                recordList = getPortConainMO(portType, level);
            }
            else
            {
                recordList = new ArrayList();
                Set entries = coantainMOMap.keySet();
                Iterator iter = entries.iterator();
                while(iter.hasNext())
                {
                    TESDInstallPortKey portKey = (TESDInstallPortKey)iter.next();
                    if(portType == portKey.portType)
                    {
                        ArrayList containMOList = (ArrayList)coantainMOMap.get(portKey);
                        recordList.addAll(containMOList);
                    }
                }
            }

            if(null == recordList)
            {
                return portFBList;
            }

            TESDContianMOByID contianMOByID;
            int idListSize = recordList.size();
            for(int i = 0; i < idListSize; i++)
            {
                contianMOByID = (TESDContianMOByID)recordList.get(i);
                int fbType = contianMOByID.fbType;
                if(fbType != FB_INVALID)
                {
                    // Sub-FB types are folded into their outer FB type, and the contains check
                    // keeps one occurrence, in first-seen order.
                    fbType = TEFuncBlockDescription.getInstance().getOuterFBType(fbType);
                    if(!portFBList.contains(fbType))
                    {
                        portFBList.add(fbType);
                    }
                }
            }
        }
        return portFBList;
    }

    // FB types of the paths defined for the given path type and level
    public ArrayList getSimplePortFBList(int pathTypeDefine, int level, int pathID)
    {
        ArrayList portFBList = new ArrayList();

        // The FB types come from the path table rather than the containment table; pathID 0 takes
        // every path object for the key.
        ArrayList recordList = getFbFromPathDefined(pathTypeDefine, level, pathID);

        if(null == recordList)
        {
            return portFBList;
        }

        TESDContianMOByID contianMOByID;
        int idListSize = recordList.size();
        for(int i = 0; i < idListSize; i++)
        {
            contianMOByID = (TESDContianMOByID)recordList.get(i);
            int fbType = contianMOByID.fbType;
            if(fbType != FB_INVALID)
            {
                // Deduplicates after mapping to the outer type, so sibling sub-FBs with one outer
                // type yield a single entry.
                fbType = TEFuncBlockDescription.getInstance().getOuterFBType(fbType);
                if(!portFBList.contains(fbType))
                {
                    portFBList.add(fbType);
                }
            }
        }

        return portFBList;
    }

    /**
     * For each dynamic serial entry matching portType and iLevel, reads the enable flags for the
     * sub-FB group (with group 0 as fallback). Each enabled FB whose outer type differs from
     * itself is appended to the caller's map under that outer type. Results accumulate in
     * subfbvecmap, and the same sub-FB can be appended once per matching serial entry.
     */
    public void getPortFBAllSubFBType(int portType, int iSubFBGroup, int iLevel, Map<Integer, TIntArrayList> subfbvecmap)
    {
        TEFuncBlockDescription pFBDes = TEFuncBlockDescription.getInstance();
        TEDynMapKey key = null;
        TEPortDynSn sn = null;

        Iterator<Map.Entry<TEDynMapKey, TEPortDynSn>> iter;
        Map.Entry<TEDynMapKey, TEPortDynSn> entry = null;
        Iterator<Map.Entry<Integer, Boolean>> iter1;
        Map.Entry<Integer, Boolean> entry1 = null;

        for(iter = m_InnerPortDynSnMap.entrySet().iterator(); iter.hasNext();)
        {
            entry = iter.next();
            key = entry.getKey();
            sn = (TEPortDynSn)entry.getValue();
            if((key.m_PortType == portType) && (key.m_InterfaceLevel == iLevel))
            {
                // A fresh map per serial entry keeps flags from one entry out of the next; it
                // stays empty when neither group has flags.
                Map<Integer, Boolean> fbMap = new HashMap<Integer, Boolean>();

                getPortMOEnable(portType, iSubFBGroup, sn.m_PortDynSn, fbMap);

                for(iter1 = fbMap.entrySet().iterator(); iter1.hasNext();)
                {
                    entry1 = (Map.Entry<Integer, Boolean>)iter1.next();
                    int fbType = pFBDes.getOuterFBType(((Integer)entry1.getKey()).intValue());
                    // FBs equal to their own outer type are not sub-FBs, and disabled FBs are left
                    // out.
                    if((fbType != ((Integer)entry1.getKey()).intValue()) && (((Boolean)entry1.getValue()).booleanValue()))
                    {
                        if(subfbvecmap.containsKey(fbType))
                        {
                            ((TIntArrayList)subfbvecmap.get(fbType)).add(((Integer)entry1.getKey()).intValue());
                        }
                        else
                        {
                            TIntArrayList list = new TIntArrayList();
                            list.add(((Integer)entry1.getKey()).intValue());
                            subfbvecmap.put(fbType, list);
                        }
                    }
                }
            }
        }
    }

    public void addPortRecord(int portType, int domainType, String portTypeName, String moClassName, ArrayList levelList, boolean bVisible,
            boolean bNameUpdable)
    {
        // The same value is passed as both inner and outer type, so this record is treated as an
        // outer port.
        TESDPortRecord portRecord = new TESDPortRecord(portType, portType, domainType, portTypeName, moClassName, levelList, bVisible,
                bNameUpdable);
        portMap.put(portType, portRecord);
    }

    public void addPortMOCount(int portType, int level, int fbType, int moCount)
    {
        // The ID list runs from 1 to moCount: moCount 3 gives [1, 2, 3], and zero or a negative
        // count gives an empty list.
        TESDContianMOByID record = new TESDContianMOByID(fbType);
        for(int id = 1; id <= moCount; id++)
        {
            record.idList.add(id);
        }

        TESDInstallPortKey portKey = new TESDInstallPortKey(portType, level);
        // A second call for the same key and fbType adds another record; the count lookups then
        // return the first one found.
        if(coantainMOMap.containsKey(portKey))
        {
            ArrayList recordList = (ArrayList)coantainMOMap.get(portKey);
            recordList.add(record);
        }
        else
        {
            ArrayList recordList = new ArrayList();
            recordList.add(record);

            coantainMOMap.put(portKey, recordList);
        }
    }

    public void addPortMOIDs(int portType, int level, int fbType, ArrayList idList)
    {
        TESDContianMOByID record = new TESDContianMOByID(fbType);
        // The caller's list is handed to the record, not built from a count as in addPortMOCount.
        record.setIdList(idList);

        TESDInstallPortKey portKey = new TESDInstallPortKey(portType, level);
        if(coantainMOMap.containsKey(portKey))
        {
            ArrayList recordList = (ArrayList)coantainMOMap.get(portKey);
            recordList.add(record);
        }
        else
        {
            ArrayList recordList = new ArrayList();
            recordList.add(record);

            coantainMOMap.put(portKey, recordList);
        }
    }

    public void addPortRecord(int innerType, int outerType, int domainType, String portTypeName, String moClassName, ArrayList levelList,
            boolean bVisible, boolean bNameUpdable)
    {
        TESDPortRecord record = new TESDPortRecord(innerType, outerType, domainType, portTypeName, moClassName, levelList, bVisible,
                bNameUpdable);
        // Keyed by innerType, so isInnerPortType later reports outerType for it whenever the two
        // differ.
        portMap.put(innerType, record);
    }

    public void addPortRecord(TESDPortRecord record)
    {
        // Keyed by the record's own portType.
        portMap.put(record.portType, record);
    }

    public void addDynPortMoEnable(TEPortDynSn portdynsn, int iSubFBGroup, int fbType, boolean bMo_Enable)
    {
        Map<Integer, Boolean> m_MoMap = null;

        TEPortDynSnSubFB subfb = new TEPortDynSnSubFB(portdynsn, iSubFBGroup);

        // Flags are grouped per (serial, sub-FB group); a repeated fbType in the same group
        // overwrites the earlier flag.
        if(m_DynPortMap.containsKey(subfb))
        {
            m_MoMap = m_DynPortMap.get(subfb);
            m_MoMap.put(fbType, bMo_Enable);
        }
        else
        {
            m_MoMap = new HashMap<Integer, Boolean>();
            m_MoMap.put(fbType, bMo_Enable);
            m_DynPortMap.put(subfb, m_MoMap);
        }
    }

    public void addDynCpMoEnable(TEDynCpKey dynCpKey, Map<Integer, Boolean> moMap)
    {
        // Replaces any map already stored for this key; the caller's map is stored as given.
        m_DynCpMap.put(dynCpKey, moMap);
    }

    public void addDynPortDynSn(TEDynMapKey dynMapKey, TEPortDynSn portdynsn)
    {
        synchronized(m_InnerPortDynSnMap)
        {
            m_InnerPortDynSnMap.put(dynMapKey, portdynsn);
        }
    }

    public void addPortTypeAndMode(int portType, int portMode)
    {
        m_PortTpyeAndPortMode.put(Integer.valueOf(portType), portMode);
    }

    /**
     * Copies the enable flags for the exact sub-FB group into moMap, or else those of group 0, and
     * returns 0. For example, with group 2 absent and group 0 present, the group 0 flags are
     * copied. If neither exists, moMap is left untouched and the nonzero code below is returned;
     * getPortFBAllSubFBType ignores the return value.
     */
    public int getPortMOEnable(int pPortType, int iSunFBGroup, int iPortDynSn, Map<Integer, Boolean> moMap)
    {
        TEPortDynSnSubFB fb = new TEPortDynSnSubFB(pPortType, iPortDynSn, iSunFBGroup);
        if(m_DynPortMap.containsKey(fb))
        {
            moMap.putAll(m_DynPortMap.get(fb));
            return 0;
        }

        // fall back to sub FB group 0
        fb = new TEPortDynSnSubFB(pPortType, iPortDynSn, 0);
        if(m_DynPortMap.containsKey(fb))
        {
            moMap.putAll(m_DynPortMap.get(fb));
            return 0;
        }
        return 1090592823;
    }

    /**
     * Appends to the key's existing list, so several path objects can share one (path type,
     * level).
     */
    public void AddPathTypeObjRecord(TEOtnPathTypeKey pathTypeKey, TESDOtnPathObj record)
    {
        if(m_OtnPathTypeMap.containsKey(pathTypeKey))
        {
            List<TESDOtnPathObj> recordList = m_OtnPathTypeMap.get(pathTypeKey);
            recordList.add(record);
        }
        else
        {
            List<TESDOtnPathObj> recordList = new ArrayList<TESDOtnPathObj>();
            recordList.add(record);
            m_OtnPathTypeMap.put(pathTypeKey, recordList);
        }
    }

    /**
     * Port 0 gives an empty set. The install-port records of the card type are scanned in order,
     * and the first one listing the port whose FB list is non-empty supplies the result. A
     * pathTypeDefine of 0 reads the containment table across all FBs; any other value reads the
     * path table filtered by pathID.
     */
    public Set<Integer> getFBListByPort(int cpType, int port, int pathID)
    {
        Set<Integer> fbTypeList = new HashSet<>();
        if(port == 0)
        {
            return fbTypeList;
        }
        TEInstallCPPortRecord installCPPortRecord = null;
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(cpType);
        for(int i = 0, m = portRecordList.size(); i < m; i++)
        {
            installCPPortRecord = portRecordList.get(i);
            for(int j = 0, n = installCPPortRecord.portIDList.size(); j < n; j++)
            {
                int portNo = (Integer)installCPPortRecord.portIDList.get(j);
                if(portNo == port)
                {
                    ArrayList portFBList = null;
                    if(installCPPortRecord.pathTypeDefine == 0)
                    {
                        portFBList = getInstance().getPortFBList(installCPPortRecord.portType, installCPPortRecord.interfaceLevel, true);

                        if(TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TE_FUNC_CFG_NE_DECOUPLE_PNP",
                                "CPATTR_FB_SUPPORT_LASER_LANE"))
                        {
                            if(portFBList.contains(FB_CFP))
                            {
                                // Removing by Integer.valueOf removes the element rather than an
                                // index; the first CFP occurrence goes and LANE is appended at the
                                // end.
                                portFBList.remove(Integer.valueOf(FB_CFP));
                                portFBList.add(Integer.valueOf(FB_LANE));
                            }
                        }
                    }
                    else
                    {
                        portFBList = getInstance().getSimplePortFBList(installCPPortRecord.pathTypeDefine, installCPPortRecord.interfaceLevel,
                                pathID);
                    }
                    if(portFBList == null || portFBList.isEmpty())
                    {
                        // An empty list does not end the search; later entries or records listing
                        // the same port can still supply FBs.
                        continue;
                    }
                    for(Object portFB : portFBList)
                    {
                        // Each FB type is turned into its bidirectional type, and the set
                        // collapses duplicates.
                        int fbType = TEFuncBlockDescription.getInstance().getBidirFBType((Integer)portFB);
                        fbTypeList.add(fbType);
                    }
                    return fbTypeList;
                }
            }
        }
        return fbTypeList;
    }

    public Set<Integer> getFBList(int neID, int slotID, AlmObjKeyType objKey, TEPort tePort)
    {
        // Takes the card type, port and path from the alarm object key.
        return getFBList(neID, slotID, objKey.getBoadType(), objKey.getPort(), objKey.getPath(), tePort);
    }

    public Set<Integer> getFBList(int neID, int slotID, int cpType, int portID, int pathID)
    {
        // The TEPort comes from the configuration data manager; if none is found, the six-argument
        // overload returns an empty set.
        TEPort tePort = TEPortModelConfigurationDataMgr.getInstance().getBoardPortOnSingle(neID, slotID, portID);
        return getFBList(neID, slotID, cpType, portID, pathID, tePort);
    }

    public Set<Integer> getFBList(int neID, int slotID, int cpType, int portID, int pathID, TEPort tePort)
    {
        Set<Integer> fbTypeList = new HashSet<>();

        // Port 0 or a missing TEPort yields an empty set before any table is consulted.
        if(portID == 0 || tePort == null)
        {
            return fbTypeList;
        }

        int portType = tePort.getPortType();
        int interfaceLevel = tePort.getLevel();

        ArrayList<Integer> portFBList = null;
        boolean isSupportLineOrClient = TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TE_FUNC_CFG_WDM_OPPG",
                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
        // Because of short-circuit evaluation, the cached type affects the choice only when the
        // card supports line/client switching and the port type is not the simple WDM type.
        int portTypeTemp = TEPortModelConfigurationDataMgr.getInstance().getCachePortType(neID, slotID, portID);
        // use the stored port description unless the port is a simple WDM port or a switchable line/client port
        if(portType != PORTTYPE_WDM_SIMPLENESS && (!isSupportLineOrClient || portTypeTemp != 8
                && portTypeTemp != 10 && portTypeTemp != 10))
        {
            portFBList = getInstance().getPortFBList(portType, interfaceLevel, true);
        }
        else
        {
            // The path table is keyed by PATH_LINE_ALL_WEBLCT with the port's own interface level,
            // filtered by pathID, where 0 means all paths.
            portFBList = getInstance().getSimplePortFBList(PATH_LINE_ALL_WEBLCT, interfaceLevel, pathID);
        }

        if(TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TE_FUNC_CFG_NE_DECOUPLE_PNP", "CPATTR_FB_SUPPORT_LASER_LANE"))
        {
            if(portFBList.contains(FB_CFP))
            {
                portFBList.remove(Integer.valueOf(FB_CFP));
                portFBList.add(Integer.valueOf(FB_LANE));
            }
        }

        if(portFBList == null || portFBList.isEmpty())
        {
            return fbTypeList;
        }

        // FB types that map to the same bidirectional type end up as one set entry.
        for(Object portFB : portFBList)
        {
            int fbType = TEFuncBlockDescription.getInstance().getBidirFBType((Integer)portFB);
            fbTypeList.add(fbType);
        }
        return fbTypeList;
    }

    /**
     * Returns the union of path IDs across every path object for the key, or an empty set when the
     * key was never added.
     */
    public Set<Integer> getSimplePathList(int pathTypeDefine, int level)
    {
        Set<Integer> pathList = new HashSet<>();
        TEOtnPathTypeKey pathKey = new TEOtnPathTypeKey(pathTypeDefine, level);
        List<TESDOtnPathObj> pathObjList = m_OtnPathTypeMap.get(pathKey);
        if(pathObjList != null)
        {
            for(TESDOtnPathObj pathObj : pathObjList)
            {
                for(int i = 0; i < pathObj.getPathIDList().size(); i++)
                {
                    pathList.add(pathObj.getPathIDList().get(i));
                }
            }
        }
        return pathList;
    }

    /**
     * Collects the path IDs of OTUCn path objects whose parent path equals nepath; a nepath of 1
     * is first replaced by the fixed parent 0x0881, while any other value, such as 5, is used as
     * given.
     */
    public Set<Integer> getOTUCnODU4ChildPathList(int nepath)
    {
        int parentPath = nepath;
        if(nepath == 1)
        {
            parentPath = 0x0881;
        }
        Set<Integer> pathList = new HashSet<>();
        TEOtnPathTypeKey pathKey = new TEOtnPathTypeKey(PATH_LINE_ALL_WEBLCT, PORT_LEVEL_IL_WDM_OTUCn);
        List<TESDOtnPathObj> pathObjList = m_OtnPathTypeMap.get(pathKey);
        if(pathObjList != null)
        {
            for(TESDOtnPathObj pathObj : pathObjList)
            {
                if(pathObj.getParentPath() == parentPath)
                {
                    for(int i = 0; i < pathObj.getPathIDList().size(); i++)
                    {
                        pathList.add(pathObj.getPathIDList().get(i));
                    }
                }
            }
        }
        return pathList;
    }
}
