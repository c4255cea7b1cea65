/*
 * Holds per-equipment-type description tables and answers lookups against them. The tables cover
 * equipment records, shelf icons and names, install and occupy slot lists, ICP/PCP dependency
 * rules, NE/NM slot and circuit-pack-type mappings, version ranges and sub-AIDs. The add methods
 * fill the tables; the query methods look entries up or scan them in insertion order, and several
 * retry with shelf type 0xFF when the exact shelf key is missing. Most getters of equipment-record
 * fields first call loadEquipmentDes, which parses the type's XML file under a lock on m_NEMap in
 * integrated status. Results usually come back as int status codes, with 0 for success, plus
 * caller-supplied lists or small int arrays whose index 0 is a status.
 */
package com.huawei.nglct.bscfg.equipment;

import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.bscfg.installcp.TEInstallCPKey;
import com.huawei.nglct.bscfg.installcp.TENECircuitPackInstall;
import com.huawei.nglct.cbb.pnp.TENEPNPMgr;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.mo.AID;
import com.huawei.nglct.mo.TENESubAIDRecord;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOCount;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The tables are plain instance fields filled through the add methods. Every lookup depends on
 * those calls, or on the parse that loadEquipmentDes triggers, having run first.
 */
public class TEEquipmentDescriptionImpl extends AbstractSDMgrImpl {

    /*
     * map:key:equipment type;value:the equipment subAID list
     */
    private TIntObjectHashMap<List<TENESubAIDRecord>> m_subAID = new TIntObjectHashMap<List<TENESubAIDRecord>>();

    /*
     * map:key:equipment type;value:the equipment record
     */
    private TIntObjectHashMap<TEEquipmentRecord> m_NEMap = new TIntObjectHashMap<TEEquipmentRecord>();
    //已经加载了配置文件的网元类型集合
    private TIntArrayList alreadyInterTypeList = new TIntArrayList();

    /*
     * m_InstallCPMap
     */
    private Map<TEInstallCPKey, List<TECPOccupySlot>> m_InstallCPMap = new Hashtable<TEInstallCPKey, List<TECPOccupySlot>>();

    /*
     * m_OccupyCPMap
     */
    private Map<TEInstallCPKey, List<TECPOccupySlot>> m_OccupyCPMap = new Hashtable<TEInstallCPKey, List<TECPOccupySlot>>();

    /*
     * map key ,first equipment; second shelf
     */
    private Map<TENEIconKey, TEShelfRecord> m_neShelfMap = new Hashtable<TENEIconKey, TEShelfRecord>();

    /*
     * m_InstallCPDependcyMap
     */
    private Map<TEInstallCPDependcyKey, List<TEInstallCPDependcyRecord>> m_InstallCPDependcyMap = new Hashtable<TEInstallCPDependcyKey, List<TEInstallCPDependcyRecord>>();

    /*
     * m_NENMCPTypeMap
     */
    private TIntObjectHashMap<List<TENENMCPTypeMapRecord>> m_NENMCPTypeMap = new TIntObjectHashMap<List<TENENMCPTypeMapRecord>>();

    /*
     * map for contain class
     */
    private TIntObjectHashMap<List<TESDContianMOCount>> m_ContainMOMap = new TIntObjectHashMap<List<TESDContianMOCount>>();

    /*
     * m_NENMSlotMapList
     */
    private List<TENENMSlotMapRecord> m_NENMSlotMapList = new ArrayList<TENENMSlotMapRecord>();

    /*
     * map for slot
     */
    private Map<TEInstallCPDependcyKey, TIntArrayList> m_SlotMap = new Hashtable<TEInstallCPDependcyKey, TIntArrayList>();

    /*
     * m_Ver2NEMap
     */
    private TIntIntHashMap m_Ver2NEMap = new TIntIntHashMap();

    /*
     * m_NEVerMap
     */
    private Map<TEInstallCPDependcyKey, TIntArrayList> m_NEVerMap = new Hashtable<TEInstallCPDependcyKey, TIntArrayList>();

    /**
     * Maps ne type to shelf type to board view slots. setBoardviewMap replaces the whole structure
     * with the caller's map object.
     */
    private Map<Integer, Map<Integer, List<TEBoardViewSlot>>> boardviewMap = new Hashtable<Integer, Map<Integer, List<TEBoardViewSlot>>>();

    /**
     * addInstallCPRecord
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param cpType cpType
     * @param record record
     */
    public void addInstallCPRecord(int equipmentType, int shelfType, int cpType,
            List<TECPOccupySlot> record) {
        // The first list passed for a key is stored as it is, not copied. Later records for the
        // same key are appended into that caller's list object, so the caller should not reuse it.
        TEInstallCPKey key = new TEInstallCPKey(equipmentType, shelfType, cpType);
        if (m_InstallCPMap.containsKey(key)) {
            m_InstallCPMap.get(key).addAll(record);
        } else {
            m_InstallCPMap.put(key, record);
        }
    }

    /**
     * addOccupyCPRecord
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param cpType cpType
     * @param record record
     */
    public void addOccupyCPRecord(int equipmentType, int shelfType, int cpType,
            List<TECPOccupySlot> record) {
        // Same merge rule as addInstallCPRecord: the first list given for a key becomes the stored
        // list, and later lists are appended into it.
        TEInstallCPKey key = new TEInstallCPKey(equipmentType, shelfType, cpType);
        if (m_OccupyCPMap.containsKey(key)) {
            m_OccupyCPMap.get(key).addAll(record);
        } else {
            m_OccupyCPMap.put(key, record);
        }
    }

    /**
     * addInstallCPDependcyRecord
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param record record
     */
    public void addInstallCPDependcyRecord(int equipmentType, int shelfType,
            TEInstallCPDependcyRecord record) {
        List<TEInstallCPDependcyRecord> list = null;
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(equipmentType, shelfType);
        // Records keep their insertion order. That order decides which record getICPDependcyInfo,
        // getICPRelaSlot and getICPSlot hit first.
        if (m_InstallCPDependcyMap.containsKey(key)) {
            list = m_InstallCPDependcyMap.get(key);
            list.add(record);
        } else {
            list = new ArrayList<TEInstallCPDependcyRecord>();
            list.add(record);
            m_InstallCPDependcyMap.put(key, list);
        }
    }

    /**
     * addNENMSlotMapRecord
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param nmSlotID nmSlotID
     * @param neSlotID neSlotID
     * @param cpTypeList cpTypeList
     */
    public void addNENMSlotMapRecord(int equipmentType, int shelfType, int nmSlotID, int neSlotID,
            TIntArrayList cpTypeList) {
        // There is no duplicate check. Two records with the same type, shelf and NM slot both
        // stay, and slotIDE2Qx takes the earlier one whose cp type list accepts the cp type.
        TENENMSlotMapRecord record = new TENENMSlotMapRecord(equipmentType, shelfType, nmSlotID,
                neSlotID, cpTypeList);
        m_NENMSlotMapList.add(record);

    }

    /**
     * addNENMTypeMapRecord
     *
     * @param equipmentType equipmentType
     * @param neCPType neCPType
     * @param nmCPType nmCPType
     */
    public void addNENMTypeMapRecord(int equipmentType, int neCPType, int nmCPType) {
        List<TENENMCPTypeMapRecord> list = null;
        TENENMCPTypeMapRecord record = new TENENMCPTypeMapRecord(neCPType, nmCPType);
        // Pairs are appended without checking for an existing NE or NM type, so only the first
        // pair for a given type can ever be found by the converters.
        if (m_NENMCPTypeMap.containsKey(equipmentType)) {
            list = m_NENMCPTypeMap.get(equipmentType);
            list.add(record);
        } else {
            list = new ArrayList<TENENMCPTypeMapRecord>();
            list.add(record);
            m_NENMCPTypeMap.put(equipmentType, list);
        }
    }

    /**
     * addNETypeRecord
     */
    public void addNETypeRecord(int optixType, int platType) {
    }

    /**
     * addMOCount
     *
     * @param equipmentType equipmentType
     * @param moName moName
     * @param moCount moCount
     */
    public void addMOCount(int equipmentType, String moName, int moCount) {
        List<TESDContianMOCount> list = null;
        TESDContianMOCount record = new TESDContianMOCount(moName, moCount);
        // Duplicate MO names are kept as separate entries and show up twice in
        // getContainMONameList.
        if (m_ContainMOMap.containsKey(equipmentType)) {
            list = m_ContainMOMap.get(equipmentType);
            list.add(record);
        } else {
            list = new ArrayList<TESDContianMOCount>();
            list.add(record);
            m_ContainMOMap.put(equipmentType, list);
        }
    }

    /**
     * addNERecord
     *
     * @param record record
     */
    public void addNERecord(TEEquipmentRecord record) {
        // A second record with the same m_NEType replaces the first in m_NEMap.
        m_NEMap.put(record.m_NEType, record);
        // Keeps only bits 16 to 31 of the converted default version. For example, a converted
        // value of 0x00050012 gives key 5.
        int verKey = (TEConvertUtil.convertVerStrToInt(record.m_DefaultVer) >> 16) & 0xFFFF;
        m_Ver2NEMap.put(verKey, record.m_NEType);
    }

    /**
     * addInstallSlotList
     *
     * @param neType neType
     * @param shelf shelf
     * @param slotList slotList
     */
    public void addInstallSlotList(int neType, int shelf, TIntArrayList slotList) {
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelf);
        // Overwrites any list already stored for this ne type and shelf; nothing is merged.
        m_SlotMap.put(key, slotList);
    }

    /**
     * addSubAID
     *
     * @param neType neType
     * @param recorder recorder
     */
    public void addSubAID(int neType, TENESubAIDRecord recorder) {
        if (m_subAID.containsKey(neType)) {
            m_subAID.get(neType).add(recorder);
        } else {
            List<TENESubAIDRecord> list = new ArrayList<TENESubAIDRecord>();
            list.add(recorder);
            m_subAID.put(neType, list);
        }
    }

    /**
     * addNEVerRecord
     *
     * @param neType neType
     * @param shelf shelf
     * @param floor floor
     * @param ceil ceil
     */
    public void addNEVerRecord(int neType, int shelf, int floor, int ceil) {
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelf);
        TIntArrayList list = null;
        // Each call appends one inclusive range as two ints, so a key can hold several ranges. For
        // example, calls with (100,199) and then (300,399) give [100,199,300,399].
        if (m_NEVerMap.containsKey(key)) {
            list = m_NEVerMap.get(key);
            list.add(floor);
            list.add(ceil);
        } else {
            list = new TIntArrayList();
            list.add(floor);
            list.add(ceil);
            m_NEVerMap.put(key, list);
        }

    }

    /**
     * addNEShelfRecord
     *
     * @param neType Type
     * @param shelfType shelftype
     * @param iconName iconName
     * @param shelfName shelfName
     */
    public void addNEShelfRecord(int neType, int shelfType, String iconName, String shelfName) {
        // Replaces any earlier shelf record for the same ne type and shelf type.
        m_neShelfMap.put(new TENEIconKey(neType, shelfType), new TEShelfRecord(shelfName, iconName,
                shelfType));
    }

    /**
     * getSubAID
     *
     * @param neType neType
     * @return referenceSubAID
     */
    public List<AID> getSubAID(int neType) {
        // Returns a new list, empty when the type has no sub-AID records; version ranges are not
        // checked here.
        List<AID> listAID = new ArrayList<AID>();
        if (m_subAID.containsKey(neType)) {
            List<TENESubAIDRecord> list = m_subAID.get(neType);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                listAID.add(list.get(i).m_AID);
            }
        }
        return listAID;
    }

    /**
     * getSubAID
     *
     * @param neType neType
     * @param version version
     * @return refSubAID
     */
    public List<AID> getSubAID(int neType, int version) {
        List<AID> listAID = new ArrayList<AID>();
        if (m_subAID.containsKey(neType)) {
            TENESubAIDRecord record = null;
            List<TENESubAIDRecord> list = m_subAID.get(neType);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                record = list.get(i);
                // The range is half-open. With m_lVersionFrom 10 and m_lVersionTo 20, version 10
                // matches and version 20 does not.
                if (version >= record.m_lVersionFrom && version < record.m_lVersionTo) {
                    listAID.add(record.m_AID);
                }
            }
        }
        return listAID;
    }

    /**
     * isValidEquipmentType
     *
     * @param neType nety
     * @return boolean
     */
    public boolean isValidEquipmentType(int neType) {
        // Loading runs first, so in integrated status a type that was not yet parsed becomes valid
        // once its XML registers a record.
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return true;
        }
        return false;
    }

    /**
     * getEquipmentClass
     *
     * @param equipType equipType
     * @return int
     */
    public int getEquipmentClass(int equipType) {
        loadEquipmentDes(equipType);
        if (m_NEMap.containsKey(equipType)) {
            return m_NEMap.get(equipType).m_EquClass;
        }
        // 255 is returned for any type that has no record after loading.
        return 255;
    }

    /**
     * getNEDomainList
     *
     * @param neType nety
     * @return TEIntArray
     */
    public TIntArrayList getNEDomainList(int neType) {
        TIntArrayList domainList = new TIntArrayList();
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            // Copies the domain values into a fresh list, so changing the returned list leaves the
            // record's m_DomainList untouched. An unknown type yields an empty list.
            domainList.add(m_NEMap.get(neType).m_DomainList.toArray());
        }
        return domainList;
    }

    /**
     * isContainDomain
     *
     * @param neType nety
     * @param speDomain speDomain
     * @return isCon
     */
    public boolean isContainDomain(int neType, int speDomain) {
        // Goes through getNEDomainList, so this call can also trigger loading.
        return getNEDomainList(neType).contains(speDomain);
    }

    /**
     * getTypeName
     *
     * @param neType nety
     * @return String
     */
    public String getTypeName(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return m_NEMap.get(neType).m_TypeName;
        }
        return "";
    }

    /**
     * getNERecord
     *
     * @param neType neType
     * @return value
     */
    public TEEquipmentRecord getNERecord(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return m_NEMap.get(neType);
        }
        // Null for unknown types, unlike the string getters, which return an empty string.
        return null;
    }

    /**
     * getTopoTypeName
     *
     * @param neType neType
     * @return value
     */
    public String getTopoTypeName(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return m_NEMap.get(neType).m_topoTypeName;
        }
        return "";
    }

    /**
     * getNEIcon
     *
     * @param neType neType
     * @param shelfType shelfType
     * @return if find ,return icon else find the default icon else return name
     */
    public String getNEIcon(int neType, int shelfType) {
        // The fallback order is exact shelf, then the type's 0xFF shelf, then the type name. For
        // example, with only (5,0xFF) stored, getNEIcon(5,3) returns that entry's icon.
        TENEIconKey iconKey = new TENEIconKey(neType, shelfType);
        if (m_neShelfMap.containsKey(iconKey)) {
            return m_neShelfMap.get(iconKey).getIcon();
        }
        iconKey = new TENEIconKey(neType, 0xff);
        if (m_neShelfMap.containsKey(iconKey)) {
            return m_neShelfMap.get(iconKey).getIcon();
        }
        // Only this last fallback goes through loadEquipmentDes; the shelf lookups above read
        // m_neShelfMap as it stands.
        return getTypeName(neType);
    }

    /**
     * getShelfName
     *
     * @param neType neType
     * @param shelfType shelfType
     * @return shelf name, or empty string if not found
     */
    public String getShelfName(int neType, int shelfType) {
        // There is no 0xFF fallback here, so a shelf covered only by a default entry yields an
        // empty string.
        TENEIconKey iconKey = new TENEIconKey(neType, shelfType);
        if (m_neShelfMap.containsKey(iconKey)) {
            return m_neShelfMap.get(iconKey).getName();
        }
        return "";
    }

    /**
     * getAllShelfRecord
     *
     * @return Map<TENEIconKey ,TEShelfRecord>
     */
    public Map<TENEIconKey, TEShelfRecord> getAllShelfRecord() {
        // A new HashMap holding the same record objects. Adding or removing keys in the result
        // does not affect the table, but the records are shared.
        Map<TENEIconKey, TEShelfRecord> allNeShelfMap = new HashMap<TENEIconKey, TEShelfRecord>();
        allNeShelfMap.putAll(m_neShelfMap);
        return allNeShelfMap;
    }

    /**
     * getAllNESupportShelf
     *
     * @param neToShelfMap neToShelfMap
     */
    public void getAllNESupportShelf(Map<Integer, List<Integer>> neToShelfMap) {
        TENEIconKey tmp = null;
        Map.Entry<TENEIconKey, TEShelfRecord> entry = null;
        // Appends into the caller's map without clearing it, so calling twice on the same map
        // lists each shelf type twice. The order within a list follows Hashtable iteration.
        Iterator<Map.Entry<TENEIconKey, TEShelfRecord>> iter = m_neShelfMap.entrySet().iterator();
        while (iter.hasNext()) {
            entry = (Map.Entry<TENEIconKey, TEShelfRecord>)iter.next();
            tmp = entry.getKey();
            if (neToShelfMap.containsKey(tmp.getM_neType())) {
                List<Integer> neShelfRef = neToShelfMap.get(tmp.getM_neType());
                neShelfRef.add(tmp.getM_shelfType());
            } else {
                List<Integer> neShelfRef = new ArrayList<Integer>();
                neShelfRef.add(tmp.getM_shelfType());
                neToShelfMap.put(tmp.getM_neType(), neShelfRef);
            }

        }
    }

    /**
     * getTypeDefineName
     *
     * @param neType nety
     * @return String
     */
    public String getTypeDefineName(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return m_NEMap.get(neType).m_TypeDefineName;
        }
        return "";
    }

    /**
     * getDefaultNEVer
     *
     * @param neType nety
     * @return String
     */
    public String getDefaultNEVer(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return m_NEMap.get(neType).m_DefaultVer;
        }
        // The string "0" stands in as the default version for unknown types.
        return "0";
    }

    /**
     * getDefaultShelfSCCSlot
     *
     * @param neType nety
     * @return int
     */
    public int[] getDefaultShelfSCCSlot(int neType) {
        loadEquipmentDes(neType);
        // Index 0 is a status, 0 when the type is found. Indices 1 to 3 hold the default shelf,
        // SCC and SCC slot; for unknown types index 0 is 1090593054 and the others stay 0.
        int[] retValue = new int[4];
        if (m_NEMap.containsKey(neType)) {
            TEEquipmentRecord record = m_NEMap.get(neType);
            retValue[0] = 0;
            retValue[1] = record.m_DefaultShelf;
            retValue[2] = record.m_DefaultSCC;
            retValue[3] = record.m_DefalutSCCSlot;
            return retValue;
        } else {
            retValue[0] = 1090593054;
            return retValue;
        }
    }

    /**
     * validate
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param cpType cpType
     * @param slotID slotID
     * @return boolean
     */
    public boolean validate(int equipmentType, int shelfType, int cpType, int slotID) {
        TEInstallCPKey key = new TEInstallCPKey(equipmentType, shelfType, cpType);
        // Does not call loadEquipmentDes. If the exact key is missing, the key is switched to
        // shelf 0xFF. For example, validate(5,3,20,7) reads the (5,0xFF,20) slots when (5,3,20) is
        // not stored.
        if (!m_InstallCPMap.containsKey(key)) {
            key.setShelfType(0xFF);
        }

        if (m_InstallCPMap.containsKey(key)) {
            List<TECPOccupySlot> slotList = m_InstallCPMap.get(key);
            int m = slotList.size();
            for (int i = 0; i < m; i++) {
                if (slotList.get(i).getM_SlotID() == slotID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * slotIDE2Qx
     *
     * @param neType nety
     * @param shelfType shelfType
     * @param ems ems
     * @return int
     */
    public int slotIDE2Qx(int neType, int shelfType, int ems, int cpType) {
        // Starts from ems, so an unmapped slot passes through unchanged.
        int qx = ems;
        TENENMSlotMapRecord record = null;
        int m = m_NENMSlotMapList.size();
        for (int i = 0; i < m; i++) {
            record = m_NENMSlotMapList.get(i);
            if (neType == record.m_EquipmentType && shelfType == record.m_ShelfType
                && ems == record.m_NMSlotID) {
                // An empty cp type list matches any cp type. For example, a record (type 5, shelf
                // 1, NM slot 3, NE slot 7, []) turns slotIDE2Qx(5,1,3,anyType) into 7, and the
                // loop stops at the first hit.
                if (record.m_CPTypeList.size() == 0 || record.m_CPTypeList.contains(cpType)) {
                    qx = record.m_NESlotID;
                    break;
                }
            }
        }
        return qx;
    }

    /**
     * slotIDQx2E
     *
     * @param neType neType
     * @param shelfType shelfType
     * @param qx qx
     * @return int
     */
    public int slotIDQx2E(int neType, int shelfType, int qx) {
        // The reverse direction ignores cp type lists. If several NM slots map to the same NE
        // slot, the one registered earliest is returned; with no match, qx comes back unchanged.
        int ems = qx;
        TENENMSlotMapRecord record = null;
        int m = m_NENMSlotMapList.size();
        for (int i = 0; i < m; i++) {
            record = m_NENMSlotMapList.get(i);
            if (neType == record.m_EquipmentType && shelfType == record.m_ShelfType
                && qx == record.m_NESlotID) {
                ems = record.m_NMSlotID;
                break;
            }
        }
        return ems;
    }

    /**
     * cpTypeNE2NM
     *
     * @param neType neType
     * @param neCPType neCPType
     * @return int
     */
    public int cpTypeNE2NM(int neType, int neCPType) {
        // An unmapped NE cp type comes back as it is; otherwise the first pair with that NE type
        // supplies the NM type.
        int nmCPType = neCPType;
        if (m_NENMCPTypeMap.containsKey(neType)) {
            TENENMCPTypeMapRecord record = null;
            List<TENENMCPTypeMapRecord> recordList = m_NENMCPTypeMap.get(neType);
            int m = recordList.size();
            for (int i = 0; i < m; i++) {
                record = recordList.get(i);
                if (record.m_NECPType == neCPType) {
                    nmCPType = record.m_NMCPType;
                    return nmCPType;
                }
            }
        }
        return nmCPType;
    }

    /**
     * cpTypeNM2NE
     *
     * @param neType neType
     * @param nmCPType nmCPType
     * @return int
     */
    public int cpTypeNM2NE(int neType, int nmCPType) {
        // neCPType starts as the NM type being searched, so the comparison checks each pair's NM
        // side against the input and returns that pair's NE type.
        int neCPType = nmCPType;
        if (m_NENMCPTypeMap.containsKey(neType)) {
            TENENMCPTypeMapRecord record = null;
            List<TENENMCPTypeMapRecord> recordList = m_NENMCPTypeMap.get(neType);
            int m = recordList.size();
            for (int i = 0; i < m; i++) {
                record = recordList.get(i);
                if (record.m_NMCPType == neCPType) {
                    neCPType = record.m_NECPType;
                    return neCPType;
                }
            }
        }
        return neCPType;
    }

    /**
     * getICPDependcyInfo
     *
     * @param neType neType
     * @param shelfType shelfType
     * @param icpSlotID icpSlotID
     * @param icpType icpType
     * @param slot slot[0]:pcpslot;slot[1]:relative slot
     * @return int
     */
    public int getICPDependcyInfo(int neType, int shelfType, int icpSlotID, int icpType, int[] slot,
            int neID) {
        // Looks up the dependency rules for this ne type and shelf. slot[0] and slot[1] are
        // written as outputs, and the return value is a status, 0 on success.
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelfType);
        if (m_InstallCPDependcyMap.containsKey(key)) {
            TEInstallCPDependcyRecord record = null;
            List<TEInstallCPDependcyRecord> list = m_InstallCPDependcyMap.get(key);
            int m = list.size();

            for (int i = 0; i < m; i++) {
                record = list.get(i);
                // slot is written for every record that matches, before the board check. On
                // failure it still holds the PCP slot and relative slot of the last matching
                // record examined.
                if (record.m_ICPSlot == icpSlotID && record.m_ICPTypeList.contains(icpType)) {
                    int pcpSlot = record.m_PCPSlot;
                    slot[0] = pcpSlot;
                    slot[1] = record.m_RelativeSlot;
                    // neID 0 skips the board check, so the first matching record succeeds.
                    // getInstallICPPortList relies on this.
                    if (0 == neID) {
                        return 0;
                    }
                    // Reads the board type configured in the PCP slot. -1, or a type not listed in
                    // the record's m_PCPTypeList, moves on to the next matching record.
                    int pcpType = TEConfigurationDataMgr.getInstance()
                            .getBoardType(neID, pcpSlot);
                    if (pcpType != -1 && record.m_PCPTypeList.contains(pcpType)) {
                        return 0;
                    }
                }
            }
        }
        // Returned when no record matches the ICP slot and type, or when no matching record passes
        // the board check.
        return 1090593053;
    }

    /**
     * getICPDependcyPCPList
     *
     * @param neType neType
     * @param shelfType shelfType
     * @param icpSlotID icpSlotID
     * @param icpType icpType
     * @param pcpSlotVec pcpSlotVec
     * @return int
     */
    public int getICPDependcyPCPList(int neType, int shelfType, int icpSlotID, int icpType,
            List<TEInstallCPDependcyRecord> pcpSlotVec) {
        int retCode = 0;
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelfType);
        if (m_InstallCPDependcyMap.containsKey(key)) {
            TEInstallCPDependcyRecord record = null;
            List<TEInstallCPDependcyRecord> list = m_InstallCPDependcyMap.get(key);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                record = list.get(i);
                // Collects every matching record, not only the first. pcpSlotVec is not cleared,
                // so entries already in it make the call return 0 even when nothing new matched.
                if ((record.m_ICPSlot == icpSlotID) & record.m_ICPTypeList.contains(icpType)) {
                    pcpSlotVec.add(record);
                }
            }
        }
        if (pcpSlotVec.isEmpty()) {
            retCode = 1090593053;
        }
        return retCode;
    }

    /**
     * getICPRelaSlot
     *
     * @param neType neType
     * @param shelfType shelfType
     * @param icpSlotID icpSlotID
     * @param icpType icpType
     * @param pcpSlot pcpSlot
     * @return relative slot
     */
    public int[] getICPRelaSlot(int neType, int shelfType, int icpSlotID, int icpType, int pcpSlot) {
        // ret[0] is the status and ret[1] the relative slot. Here the PCP slot must also match,
        // and the first record that fits wins.
        int[] ret = new int[2];
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelfType);
        if (m_InstallCPDependcyMap.containsKey(key)) {
            TEInstallCPDependcyRecord record = null;
            List<TEInstallCPDependcyRecord> list = m_InstallCPDependcyMap.get(key);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                record = list.get(i);
                if (record.m_ICPSlot == icpSlotID && record.m_ICPTypeList.contains(icpType)
                    && pcpSlot == record.m_PCPSlot) {
                    ret[0] = 0;
                    ret[1] = record.m_RelativeSlot;
                    return ret;
                }
            }
        }
        ret[0] = 1090593053;
        return ret;
    }

    /**
     * getICPSlot
     *
     * @param neType neType
     * @param shelfType shelfType
     * @param pcpSlot pcpSlot
     * @param pcpType pcpType
     * @param relaSlot relaSlot
     * @return ret[0]==result code;[1]==icp slotid
     */
    public int[] getICPSlot(int neType, int shelfType, int pcpSlot, int pcpType, int relaSlot) {
        int[] rValue = new int[2];
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelfType);
        if (m_InstallCPDependcyMap.containsKey(key)) {
            TEInstallCPDependcyRecord record = null;
            List<TEInstallCPDependcyRecord> list = m_InstallCPDependcyMap.get(key);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                record = list.get(i);
                // A pcpType of 0 means any PCP type. For example, getICPSlot(t,s,4,0,1) returns
                // the ICP slot of the first record with PCP slot 4 and relative slot 1.
                if (record.m_PCPSlot == pcpSlot
                    && (0 == pcpType || record.m_PCPTypeList.contains(pcpType))
                    && record.m_RelativeSlot == relaSlot) {
                    rValue[0] = 0;
                    rValue[1] = record.m_ICPSlot;
                    return rValue;
                }
            }
        }
        rValue[0] = 1090593053;
        return rValue;
    }

    /**
     * getPCPInfo
     *
     * @param neType neType
     * @param shelfType shelfType
     * @param icpSlotID icpSlotID
     * @param icpType icpType
     * @param pcpList pcpList
     * @return int
     */
    public int getPCPInfo(int neType, int shelfType, int icpSlotID, int icpType,
            List<TENECircuitPackInstall> pcpList) {
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelfType);
        if (m_InstallCPDependcyMap.containsKey(key)) {
            TENECircuitPackInstall cp = null;
            TEInstallCPDependcyRecord record = null;
            List<TEInstallCPDependcyRecord> list = m_InstallCPDependcyMap.get(key);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                record = list.get(i);
                // Adds one TENECircuitPackInstall per PCP type of each matching record, each
                // carrying that record's PCP slot. For example, PCP types [11,12] at slot 4 give
                // two entries at slot 4.
                if (record.m_ICPSlot == icpSlotID && record.m_ICPTypeList.contains(icpType)) {
                    int n = record.m_PCPTypeList.size();
                    for (int j = 0; j < n; j++) {
                        cp = new TENECircuitPackInstall();
                        cp.setM_CircuitPackType(record.m_PCPTypeList.get(j));
                        cp.setM_SlotID(record.m_PCPSlot);
                        pcpList.add(cp);
                    }
                }
            }
        }
        // pcpList is not cleared, so the status reflects whether the list is empty after the call,
        // including entries the caller already put there.
        if (pcpList.isEmpty()) {
            return 1090593053;
        }
        return 0;
    }

    /**
     * getContainMONameList
     *
     * @param neType nety
     * @param strClassNameList strClassNameList
     */
    public void getContainMONameList(int neType, List<String> strClassNameList) {
        // The list is cleared first, so it ends up holding only this type's MO names, or nothing
        // for an unknown type.
        strClassNameList.clear();
        if (m_ContainMOMap.containsKey(neType)) {
            TESDContianMOCount moCount = null;
            List<TESDContianMOCount> list = m_ContainMOMap.get(neType);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                moCount = list.get(i);
                strClassNameList.add(moCount.moName);
            }
        }
    }

    /**
     * getInstallSlotList
     *
     * @param neType nety
     * @param shelfType shelfType
     * @param slotList slotList
     * @return int
     */
    public int getInstallSlotList(int neType, int shelfType, TIntArrayList slotList) {
        TEInstallCPDependcyKey key = new TEInstallCPDependcyKey(neType, shelfType);
        // Falls back to the shelf 0xFF slot list when the exact shelf has none. Note that the key
        // object itself is modified.
        if (!m_SlotMap.containsKey(key)) {
            key.setM_shelfType(0xFF);
        }

        if (m_SlotMap.containsKey(key)) {
            // Appends to slotList without clearing it, and copies the values so the stored list is
            // not shared.
            slotList.add(m_SlotMap.get(key).toArray());
            return 0;
        }
        return 1090593054;
    }

    /**
     * isNESupportIDModify
     *
     * @param neType ne type
     * @return boolean
     */
    public boolean isNESupportIDModify(int neType) {
        loadEquipmentDes(neType);
        boolean isSupport = false;
        if (m_NEMap.containsKey(neType)) {
            // Stays false for unknown types, even after loading.
            isSupport = m_NEMap.get(neType).m_NEIDModifiable;
        }
        return isSupport;
    }

    /**
     * isNECanBeUsedBYONE
     *
     * @param neType neType
     * @return boolean
     */
    public boolean isNECanBeUsedBYONE(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return m_NEMap.get(neType).m_BeUsedBYONE;
        }
        return false;
    }

    /**
     * 得到槽位关系
     *
     * @param neType ne type
     * @return 槽位前进后退
     */
    public int getSlotRelation(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            // 0 is returned for types with no record.
            return m_NEMap.get(neType).m_SlotRelation;
        } else {
            return 0;
        }
    }

    /**
     * getDefaultInfoFromVer from the version get the default ne type and
     * shelf; rValue[0]: ne type, rValue[1]: shelf
     *
     * @param ver ver
     * @param rValue rValue
     * @return true if exactly one ne type matches the version
     */
    public boolean getDefaultInfoFromVer(int ver, int[] rValue) {
        // These defaults, 2047 and 0xFF, are also what rValue receives when the version is
        // ambiguous or unknown.
        int neType = 2047;
        int shelf = 0xFF;
        Set<Integer> neTypeSet = new HashSet<Integer>();
        TIntArrayList list = null;
        Map.Entry<TEInstallCPDependcyKey, TIntArrayList> entry = null;
        Iterator<Map.Entry<TEInstallCPDependcyKey, TIntArrayList>> iter = m_NEVerMap.entrySet()
                .iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            list = entry.getValue();
            int m = list.size();

            // Pairs are read two at a time with inclusive bounds, unlike the half-open sub-AID
            // ranges. For example, [100,199] accepts both 100 and 199.
            for (int i = 0; i < m; i = i + 2) {
                if (ver >= list.get(i) && ver <= list.get(i + 1)) {
                    // The set counts distinct ne types; neType and shelf only track the last hit,
                    // which depends on Hashtable iteration order.
                    neTypeSet.add(entry.getKey().getM_neType());
                    neType = entry.getKey().getM_neType();
                    shelf = entry.getKey().getM_shelfType();
                }
            }
        }
        // Only a single distinct ne type counts as success. If that type matches on two shelves,
        // the shelf reported is whichever entry the iteration reached last.
        if (neTypeSet.size() == 1) {
            rValue[0] = neType;
            rValue[1] = shelf;
            return true;
        } else {
            rValue[0] = 2047;
            rValue[1] = 0xFF;
            return false;
        }
    }

    /**
     * isVersionValid
     *
     * @param neType nt type
     * @param ver ver
     * @return boolean
     */
    public boolean isVersionValid(int neType, int ver) {

        Map.Entry<TEInstallCPDependcyKey, TIntArrayList> entry = null;
        Iterator<Map.Entry<TEInstallCPDependcyKey, TIntArrayList>> iter = m_NEVerMap.entrySet()
                .iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            // Entries for other ne types are skipped. Ranges from every shelf of this type count,
            // so the version only has to fall in one of them.
            if (neType != entry.getKey().getM_neType()) {
                continue;
            }
            TIntArrayList list = entry.getValue();
            int m = list.size();
            for (int i = 0; i < m; i = i + 2) {
                if (ver >= list.get(i) && ver <= list.get(i + 1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getInstallSlotByCPType
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param cpType cpType
     * @param occupySlotList
     * @return int
     */
    public int getInstallSlotByCPType(int equipmentType, int shelfType, int cpType,
            List<TECPOccupySlot> occupySlotList) {
        // Unlike the occupy variant, this method loads the type and clears the caller's list
        // before filling it.
        loadEquipmentDes(equipmentType);
        occupySlotList.clear();
        TEInstallCPKey key = new TEInstallCPKey(equipmentType, shelfType, cpType);
        if (!m_InstallCPMap.containsKey(key)) {
            // The same 0xFF fallback as in validate, applied by modifying the key in place.
            key.setShelfType(0xFF);
        }

        if (m_InstallCPMap.containsKey(key)) {
            // The caller receives the stored TECPOccupySlot objects themselves, not copies of
            // them.
            occupySlotList.addAll(m_InstallCPMap.get(key));
            return 0;
        }
        return 1090593579;
    }

    /**
     * getOccupySlotByCPType
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param cpType cpType
     * @param occupySlotList
     * @return int
     */
    public int getOccupySlotByCPType(int equipmentType, int shelfType, int cpType,
            List<TECPOccupySlot> occupySlotList) {
        // Neither loads the type nor clears occupySlotList, so matches are appended after whatever
        // the list already holds.
        TEInstallCPKey key = new TEInstallCPKey(equipmentType, shelfType, cpType);
        if (!m_OccupyCPMap.containsKey(key)) {
            key.setShelfType(0xFF);
        }

        if (m_OccupyCPMap.containsKey(key)) {
            occupySlotList.addAll(m_OccupyCPMap.get(key));
            return 0;
        }
        return 1090593054;
    }

    /**
     * getInstallCPsBySlot
     *
     * @param equipmentType equipment type
     * @param shelfType shelf Type
     * @param slotID slot id
     * @return tintobjectHash
     */
    public TIntObjectHashMap<TECPOccupySlot> getInstallCPsBySlot(int equipmentType, int shelfType,
            int slotID, int neVersion) {
        // Result keyed by cp type: each cp type able to sit in the slot is mapped to its
        // TECPOccupySlot.
        TIntObjectHashMap<TECPOccupySlot> occupyCPs = new TIntObjectHashMap<TECPOccupySlot>();

        TEInstallCPKey cpKey = null;
        List<TECPOccupySlot> occupySlotList = null;
        TECPOccupySlot occupySlot = null;
        Map.Entry<TEInstallCPKey, List<TECPOccupySlot>> entry = null;
        Iterator<Map.Entry<TEInstallCPKey, List<TECPOccupySlot>>> iter = m_InstallCPMap.entrySet()
                .iterator();

        while (iter.hasNext()) {
            entry = iter.next();
            cpKey = entry.getKey();
            occupySlotList = entry.getValue();
            // get board type occupy slotID if slotid respond, insert into map
            if (cpKey.getEquipmentType() == equipmentType
                && (cpKey.getShelfType() == shelfType || cpKey.getShelfType() == 0xFF)) {
                int m = occupySlotList.size();
                for (int i = 0; i < m; i++) {
                    occupySlot = occupySlotList.get(i);

                    if (occupySlot.getM_SlotID() == slotID) {
                        if (occupySlot.isWithInRange(neVersion)) {
                            // Because the map is keyed by cp type, when several matching entries
                            // share a cp type, the one reached last in iteration order is kept.
                            occupyCPs.put(cpKey.getCPType(), occupySlot);
                        }
                    }
                }
            }
        }
        return occupyCPs;
    }

    /**
     * getInstallCPTypeBySlot
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param slotID slotID
     * @param cpTypeList1 stores the cptypes
     */
    public void getInstallCPTypeBySlot(int equipmentType, int shelfType, int slotID,
            TIntArrayList cpTypeList1) {

        // Cleared first so the list holds only this slot's cp types.
        cpTypeList1.clear();
        TEInstallCPKey cpKey = null;
        List<TECPOccupySlot> occupySlotList = null;
        TECPOccupySlot occupySlot = null;
        Map.Entry<TEInstallCPKey, List<TECPOccupySlot>> entry = null;
        Iterator<Map.Entry<TEInstallCPKey, List<TECPOccupySlot>>> iter = m_InstallCPMap.entrySet()
                .iterator();

        while (iter.hasNext()) {
            entry = iter.next();
            cpKey = entry.getKey();
            occupySlotList = entry.getValue();
            // get board type occupy slotID if slotid respond, insert into map
            if (cpKey.getEquipmentType() == equipmentType
                && (cpKey.getShelfType() == shelfType || cpKey.getShelfType() == 0xFF)) {
                int m = occupySlotList.size();
                for (int i = 0; i < m; i++) {
                    occupySlot = occupySlotList.get(i);
                    if (occupySlot.getM_SlotID() == slotID) {
                        cpTypeList1.add(cpKey.getCPType());
                    }
                }
            }
        }
        if (cpTypeList1.size() > 0) {
            // Rebuilds the list in board type name order through a TreeMap. Types with equal names
            // collapse to the last one put, which also removes duplicates from exact and 0xFF
            // entries. For example, 30 named B and 20 named A become [20,30].
            Map<String, Integer> brdMap = new TreeMap<String, Integer>();
            String tmpName = "";
            int n = cpTypeList1.size();
            for (int j = 0; j < n; j++) {
                int cpType = cpTypeList1.get(j);
                tmpName = TECircuitPackDescription.getInstance().getTypeName(cpType);
                brdMap.put(tmpName, cpType);
            }
            cpTypeList1.clear();
            Iterator<Map.Entry<String, Integer>> it = brdMap.entrySet().iterator();
            while (it.hasNext()) {
                cpTypeList1.add((it.next()).getValue());
            }
        }
    }

    /**
     * getOccupyCPTypeBySlot
     *
     * @param equipmentType equipmentType
     * @param shelfType shelfType
     * @param slotID slotID
     * @param cpTypeList
     */
    public void getOccupyCPTypeBySlot(int equipmentType, int shelfType, int slotID,
            TIntArrayList cpTypeList) {

        // Same collection and name-ordering steps as getInstallCPTypeBySlot, but read from
        // m_OccupyCPMap.
        cpTypeList.clear();
        TEInstallCPKey cpKey = null;
        List<TECPOccupySlot> occupySlotList = null;
        TECPOccupySlot occupySlot = null;
        Map.Entry<TEInstallCPKey, List<TECPOccupySlot>> entry = null;
        Iterator<Map.Entry<TEInstallCPKey, List<TECPOccupySlot>>> iter = m_OccupyCPMap.entrySet()
                .iterator();

        while (iter.hasNext()) {
            entry = iter.next();
            cpKey = entry.getKey();
            occupySlotList = entry.getValue();
            // get board type occupy slotID if slotid respond, insert into map
            if (cpKey.getEquipmentType() == equipmentType
                && (cpKey.getShelfType() == shelfType || cpKey.getShelfType() == 0xFF)) {
                int m = occupySlotList.size();

                for (int i = 0; i < m; i++) {
                    occupySlot = occupySlotList.get(i);

                    if (occupySlot.getM_SlotID() == slotID) {
                        cpTypeList.add(cpKey.getCPType());
                    }
                }
            }
        }
        if (cpTypeList.size() > 0) {
            Map<String, Integer> brdMap = new TreeMap<String, Integer>();
            String tmpName = "";
            int n = cpTypeList.size();
            for (int j = 0; j < n; j++) {
                int cpType = cpTypeList.get(j);
                tmpName = TECircuitPackDescription.getInstance().getTypeName(cpType);
                brdMap.put(tmpName, cpType);
            }
            cpTypeList.clear();
            Iterator<Map.Entry<String, Integer>> it = brdMap.entrySet().iterator();
            while (it.hasNext()) {
                cpTypeList.add((it.next()).getValue());
            }
        }
    }

    /**
     * getInstallICPPortList
     *
     * @param neID neid
     * @param icpType icptype
     * @param icpSlot icpSlot
     * @param portList portList
     * @return retCode
     */
    public int getInstallICPPortList(int neID, int icpType, int icpSlot,
            List<TEInstallCPPortRecord> portList) {
        int retCode = 0;
        // The code reads index 0 of the getNEPara result as a status and indices 1 and 2 as ne
        // type and shelf type.
        int[] rValue = TEConfigUtil.getNEPara(neID);
        if (0 != rValue[0]) {
            return 1090646274;
        }
        int neType = rValue[1];
        int shelfType = rValue[2];
        int[] slotes = new int[2];
        // Cleared only after the NE lookup succeeds, so on that early failure the caller's list is
        // left as it was.
        portList.clear();
        // Passing neID 0 skips the board check, so the first matching dependency record supplies
        // the PCP slot and relative slot.
        retCode = getICPDependcyInfo(neType, shelfType, icpSlot, icpType, slotes, 0);
        if (retCode != 0) {
            return retCode;
        }
        int relativeSlot = slotes[1];
        // 通过配置数据获取单板类型
        int pcpType = (TEConfigurationDataMgr.getInstance().getBoardType(neID, slotes[0]));

        int[] startPortID = new int[] {0};
        retCode = TECircuitPackDescription.getInstance().getICPStartPortID(pcpType, icpType,
                relativeSlot, startPortID);
        if (retCode != 0) {
            return retCode;
        }
        portList.addAll(TECircuitPackDescription.getInstance().getInstallCPPort(icpType));

        TEInstallCPPortRecord record = null;
        int m = portList.size();
        for (int i = 0; i < m; i++) {
            record = portList.get(i);
            int n = record.portIDList.size();
            for (int j = 0; j < n; j++) {
                int portID = record.portIDList.get(j);
                // Shifts each port ID by the start ID. For example, a start of 8 and IDs [1,2]
                // give [9,10]. The shift applies to the record objects now in portList.
                record.portIDList.set(j, portID + startPortID[0]);
            }
        }
        return 0;
    }

    /**
     * 通过neID与单板类型，获取该单板可以安装单板的所有槽位
     *
     * @param neID
     * @param cpType
     * @param occupySlotList
     * @return int
     */
    public int getInstallSlotByCPType(int neID, int cpType, List<TECPOccupySlot> occupySlotList) {

        int[] ret = TEConfigUtil.getNEPara(neID);
        if (0 != ret[0]) {
            // A nonzero getNEPara status is returned to the caller unchanged.
            return ret[0];
        }

        // Delegates with the NE's type and shelf, so loading, list clearing and the 0xFF fallback
        // all apply.
        return getInstallSlotByCPType(ret[1], ret[2], cpType, occupySlotList);
    }

    /**
     * 基于NEID查询单板的类型
     *
     * @param neID
     * @param neCPType
     * @return int []
     */
    public int[] cpTypeNE2NMByNEID(int neID, int neCPType) {
        // ret[0] is the status from getNEType. On success, ret[1] starts as the ne type and is
        // replaced below by the NM cp type.
        int[] ret = TEConfigUtil.getNEType(neID);
        if (0 != ret[0]) {
            return ret;
        }
        int nmCPType = neCPType;
        int neType = ret[1];
        if (m_NENMCPTypeMap.containsKey(neType)) {
            TENENMCPTypeMapRecord record = null;
            List<TENENMCPTypeMapRecord> list = m_NENMCPTypeMap.get(neType);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                record = list.get(i);
                if (record.m_NECPType == neCPType) {
                    nmCPType = record.m_NMCPType;
                    break;
                }
            }
        }
        // An unmapped NE cp type comes back unchanged in ret[1].
        ret[1] = nmCPType;
        return ret;
    }

    /**
     * cpTypeNM2NEByNEID
     *
     * @param neID neid
     * @param nmCPType ncp type
     * @return int a
     */
    public int[] cpTypeNM2NEByNEID(int neID, int nmCPType) {
        // Mirror of cpTypeNE2NMByNEID: on success, ret[1] is overwritten with the NE cp type, or
        // with nmCPType when there is no mapping.
        int[] ret = TEConfigUtil.getNEType(neID);
        if (0 != ret[0]) {
            return ret;
        }
        int neCPType = nmCPType;
        int neType = ret[1];
        if (m_NENMCPTypeMap.containsKey(neType)) {
            TENENMCPTypeMapRecord record = null;
            List<TENENMCPTypeMapRecord> list = m_NENMCPTypeMap.get(neType);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                record = list.get(i);
                if (record.m_NMCPType == nmCPType) {
                    neCPType = record.m_NECPType;
                    break;
                }
            }
        }
        ret[1] = neCPType;
        return ret;
    }

    /**
     * getCPTypeFromName
     *
     * @param strCPName strcpname
     * @param neID
     * @param slotID
     * @return int
     */
    public int getCPTypeFromName(String strCPName, int neID, int slotID) {
        int[] rValue = TEConfigUtil.getNEPara(neID);
        if (0 != rValue[0]) {
            // A failed NE lookup returns 0, the same value as a name that matches no cp type.
            return 0;
        }
        int neType = rValue[1];
        int shelfType = rValue[2];
        String strBoardName = "";
        TIntArrayList cpTypeList = new TIntArrayList();
        // The candidates come back ordered by type name, so among equal names only one cp type
        // remains to be found.
        getInstallCPTypeBySlot(neType, shelfType, slotID, cpTypeList);

        TECircuitPackDescription pCPD = TECircuitPackDescription.getInstance();
        int m = cpTypeList.size();
        for (int i = 0; i < m; i++) {
            strBoardName = pCPD.getTypeName(cpTypeList.get(i));
            // The name match ignores case, and the first candidate that matches is returned.
            if (strBoardName.equalsIgnoreCase(strCPName)) {
                return cpTypeList.get(i);
            }
        }
        return 0;
    }

    /**
     * isSupportSlaveShelf 根据网元类型判断是否支持子架
     */
    public boolean isSupportSlaveShelf(int neType) {
        loadEquipmentDes(neType);
        if (m_NEMap.containsKey(neType)) {
            return m_NEMap.get(neType).m_bSupportSlaveShelf;
        }
        return false;
    }

    /*
     * Loads the ne xml description for the logic ne type when the system is
     * in integrated status and the type has not been loaded yet.
     */
    public void loadEquipmentDes(int logicNEType) {
        // Outside integrated status, or without a system manager instance, nothing is parsed; the
        // tables then hold only what the add methods put in.
        if (TESysManagerBean.getInstance() == null
            || !TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        // Locking on m_NEMap makes the check and the parse one step, so two threads asking for the
        // same type do not both parse it. The getters read m_NEMap outside this lock.
        synchronized (m_NEMap) {
            if (!m_NEMap.containsKey(logicNEType)) {
                int neType = TEGetNEDomainVersion.getInstance().getNeType(logicNEType);
                // A resolved ne type of 0 or -1 stops loading before anything is recorded in
                // alreadyInterTypeList.
                if (0 == neType || -1 == neType) {
                    return;
                }
                // The logic type is recorded, not the resolved neType, and this happens before
                // parsing.
                alreadyInterTypeList.add(logicNEType);
                String domainName = TEGetNEDomainVersion.getInstance().getDomain(neType);
                // For example, domain d and ne type 12 give the path
                // nemgr/device/d/ne_12/conf/ne_12.xml under the resource path.
                String fileName = TEResourceManager.getPath() + "nemgr/device/" + domainName
                    + "/ne_" + neType + "/conf/ne_" + neType + ".xml";
                String bundleName = TEGetNEDomainVersion.getInstance().getBundleName(neType);
                // The file is registered with the PNP manager before it is parsed with the type's
                // bundle name.
                TENEPNPMgr.getInstance().addNEFile(fileName);
                SDXMLInterpreterMgr.getInstance().parseXMLFile(bundleName, fileName);
            }

        }
    }

    /**
     * 判断网元配置文件是否已经加载了
     * 
     * @param neLogicType 网元类型
     * @return boolean 已加载则返回true，否则返回false
     */
    public boolean isDeviceConfIntered(int neLogicType) {
        // Outside integrated status every type counts as loaded; otherwise only the logic types
        // recorded by loadEquipmentDes do.
        boolean intered = !TESysManagerBean.getInstance().isIntegratedStatus();
        if (!intered) {
            intered = alreadyInterTypeList.contains(neLogicType);
        }
        return intered;
    }

    /**
     * 获取网元类型名字
     *
     * @param netype nt
     * @return String
     */
    public String getDeviceTypeName(int netype) {
        String deviceTypeStr = "";
        String dtPath = TEPathManager.RESOURCE_PROFILE_PATH + "devicetype.ini";
        TEResourceUtil res = TEResourceUtil.getInstance(dtPath);
        // The ini file is keyed by the decimal ne type.
        deviceTypeStr = res.getString(String.valueOf(netype));
        // When the lookup gives back the number's own text for a positive type, the topo type name
        // of the matching device type is used instead.
        if (netype > 0 && String.valueOf(netype).equals(deviceTypeStr)) {
            deviceTypeStr = getTopoTypeName(TEGetNEDomainVersion.getInstance().
                    getDevType(netype));
        }

        return deviceTypeStr;
    }

    public Map<Integer, Map<Integer, List<TEBoardViewSlot>>> getBoardviewMap() {
        return boardviewMap;
    }

    public void setBoardviewMap(Map<Integer, Map<Integer, List<TEBoardViewSlot>>> boardviewMap) {
        this.boardviewMap = boardviewMap;
    }

    /**
     * Returns null when either the ne type or the shelf type has no board view entry.
     */
    public List<TEBoardViewSlot> getBoardView(int neType, int shelfType) {
        List<TEBoardViewSlot> boardViewList = null;
        Map<Integer, List<TEBoardViewSlot>> shelfBoardViewMap = boardviewMap.get(neType);
        if (shelfBoardViewMap != null) {
            boardViewList = shelfBoardViewMap.get(shelfType);
        }
        return boardViewList;
    }
}
