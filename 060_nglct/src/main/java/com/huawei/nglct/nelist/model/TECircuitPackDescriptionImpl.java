/*
 * Keeps an in-memory catalogue of circuit-pack descriptions keyed by integer board type. For each
 * type it holds the basic record, installed and addible ports, sub-card slots, contained MO
 * counts, per-port parameters, menus, modes and packing relations. Most getters first call
 * loadCircuitPackDescription, which, while the type still has no record, resolves its macro name
 * from cpType2MacroNameMap and parses the matching XML file through SDXMLInterpreterMgr; the add
 * methods fill the maps and the getters read them after that load. Sub-card queries shift a
 * sub-card's own port IDs by the start port registered for its slot. Board names resolve to types
 * from the loaded records and, in integrated status, from a board-type list fetched once over
 * ASN.1.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnCircuitpackTypeInfo;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeReq;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.TENEPNPMgr;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.mo.TECPMenuRecord;
import com.huawei.nglct.mo.TENETypeCpMenu;
import com.huawei.nglct.mo.TENETypeVerCpMenu;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TECPMappingAbility;
import com.huawei.nglct.nelist.model.circuitpack.TECPPortKey;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallItfCPPortKey;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPKey;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPackingCircuitPack;
import com.huawei.nglct.nelist.model.circuitpack.TEPortModeData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortPathModelRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOCount;
import com.huawei.nglct.nelist.model.circuitpack.TESDHCPPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESupportODUkSPRingBoardTypeBean;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortIndex_EX;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortModeDesc;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortCfg;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortService;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESimplePortDefine;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.impl.sync.TSynchronizedIntObjectMap;
import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Of the keyed stores, cpRecordMap is wrapped in a synchronized Trove map and m_CPModeMap,
 * portPathModeMap and packingBoardMap are concurrent maps; the rest are unsynchronized HashMap or
 * Trove maps that are read and written without a common lock outside loadCircuitPackDescription,
 * delSDByCPType and addItfCPPort.
 */
public class TECircuitPackDescriptionImpl extends AbstractSDMgrImpl
{

    // cptype to macroname
    private TIntObjectHashMap<char[]> cpType2MacroNameMap = new TIntObjectHashMap<char[]>();

    // cptype to SDCircuitPackRecord
    private TSynchronizedIntObjectMap<TESDCircuitPackRecord> cpRecordMap = new TSynchronizedIntObjectMap<TESDCircuitPackRecord>(new TIntObjectHashMap<TESDCircuitPackRecord>());

    // pcptype to SDHCInstallSubCPKey
    private TIntObjectHashMap<HashMap<TEInstallSubCPKey,TEInstallSubCPRecord>> subCPMap = new TIntObjectHashMap<HashMap<TEInstallSubCPKey,TEInstallSubCPRecord>>();

    // cptype to SDHCInstallCPPortList
    private TIntObjectHashMap<List<TEInstallCPPortRecord>> cpPortMap = new TIntObjectHashMap<List<TEInstallCPPortRecord>>();

    // cptype to physical cptype + slot to startPortID
    private HashMap<TEInstallItfCPPortKey,Integer> itfCPPortMap = new HashMap<TEInstallItfCPPortKey, Integer>();

    // cptype to ECIPortList
    private TIntObjectHashMap<List<TECPAddiblePortRecord>> addiblePortMap = new TIntObjectHashMap<List<TECPAddiblePortRecord>>();

    // cptype to ECIPortList
    private TIntObjectHashMap<List<TECPAddiblePortRecord>> addibleDefaultPortMap = new TIntObjectHashMap<List<TECPAddiblePortRecord>>();

    // cptype to TESDContianMOCount
    private TIntObjectHashMap<List<TESDContianMOCount>> cpMOMap = new TIntObjectHashMap<List<TESDContianMOCount>>();

    // cptype to ALS port list
    private HashMap<Integer,List<Integer>> cpAlsPortsMap = new HashMap<Integer,List<Integer>>();

    // CpPortKey to SDHCCpPortCfgParaRecord
    private HashMap<TECPPortKey,TEPortParaRecord> cpPortCfgParaMap = new HashMap<TECPPortKey,TEPortParaRecord>();

    // CpPortKey to SDHCSDHCpPortCfgParaRecord
    private Map<TECPPortKey,List<TESDHCPPortParaRecord>> sdhCPPortCfgParaMap = new HashMap<TECPPortKey,List<TESDHCPPortParaRecord>>();

    // Cp to SDHCCPMenuRecord
    private TIntObjectHashMap<TECPMenuRecord> m_CPMenuMap = new TIntObjectHashMap<TECPMenuRecord>();

    // Cp to SDHCCPModeRecord
    private Map<Integer, TIntArrayList> m_CPModeMap = new ConcurrentHashMap<Integer, TIntArrayList>();

    /**
     * Per board type, the ODUk mapping ability built up by addCpOdukMappingAbility;
     * getMappingAbilityMap hands out this live map, not a copy.
     */
    private TIntObjectHashMap<TECPMappingAbility> mappingAbilityMap=new TIntObjectHashMap<TECPMappingAbility>();

    /**
     * Port work-mode data keyed by integer, filled in bulk by addWorkModeMap; a later entry for
     * the same key replaces the earlier list as a whole.
     */
    private Map<Integer, ArrayList<TEPortModeData>> workModeMap = new HashMap<Integer,ArrayList<TEPortModeData>>();

    /**
     * Keyed by the pgType given to addOdukSpringBoardPort; each value lists the board, port list
     * and path span entries registered for that key, in registration order.
     */
    private Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> odukSpringMap = new HashMap<Integer, List<TESupportODUkSPRingBoardTypeBean>>();

    /**
     * Receives every port mode, port service, static attribute and path object type call of this
     * class; the methods near the end of the class only forward to it.
     */
    private TESimplePortDefine otnSimplePortDefine = new TESimplePortDefine();

    /**
     * Board types whose description came from a supplied record or the pnp2 directory;
     * loadCircuitPackDescription(int) falls back to the pnp2 file only for types in this list.
     */
    private ArrayList<Integer> pnp2CpList = new ArrayList<Integer>();

    /**
     * Board name to board type cache filled from the server reply in LoadBoardTypeFromPubSvr; it
     * is also the lock object for that fill, and an empty map means no successful fill has
     * happened yet.
     */
    private Map<String, Integer> BDTypeAndNameMap = new HashMap<String, Integer>();

    /**
     * Port path model records per board type, kept free of equal duplicates by
     * addPortPathModelRecord.
     */
    private Map<Integer, List<TEPortPathModelRecord>> portPathModeMap = new ConcurrentHashMap<Integer, List<TEPortPathModelRecord>>();
    /**
     * Key is the packed board type and the value lists the boards packed into it;
     * getPackedBoardType searches the values to map a member board back to its key.
     */
    private Map<Integer, List<TEPackingCircuitPack>> packingBoardMap = new ConcurrentHashMap<Integer, List<TEPackingCircuitPack>>();
    /**
     * Board types registered by addVrpUspSharedPnpBoard; for these, loading is skipped or replaced
     * by a supplied record when the system is in web-trans status or not in integrated status.
     */
    private Set<Integer> vrpUspSharedBoardSet = new HashSet<Integer>();

    /**
     * The single network domain value placed in the board type request.
     */
    private static final int EauNetDomainTrans = 1;
    /**
     * Command code passed to TEASN1CommMgr.sendCommand for the board type request.
     */
    private static final int TN_CMD_EAU_ASN_GETCPTYPEINFO = 0xB00771;

    public TECircuitPackDescriptionImpl()
    {
        super();
    }

    /**
     * Returns null when the type has no macro name or parsing produced no record; the load runs on
     * the first call and is tried again on each later call while no record exists.
     */
    public TESDCircuitPackRecord getCPRecord(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        return record;
    }

    /**
     * Builds a new map keyed by each record's own cpType, so only boards already loaded or added
     * appear; changing the returned map leaves cpRecordMap alone, though the record objects are
     * shared.
     */
    public Map<Integer, TESDCircuitPackRecord> getAllCPRecord()
    {
        Map<Integer, TESDCircuitPackRecord> cpTypeRecords = new HashMap<Integer, TESDCircuitPackRecord>();
        TIntObjectIterator<TESDCircuitPackRecord> iter = cpRecordMap.iterator();
        TESDCircuitPackRecord cpRecord = null;
        while (iter.hasNext())
        {
            iter.advance();
            cpRecord = iter.value();
            cpTypeRecords.put(cpRecord.cpType, cpRecord);
        }
        return cpTypeRecords;
    }

    /**
     * Checks only whether a macro name was registered with addCPType2MacroName and does not load
     * the description; type 0 is rejected even if a macro name was registered for it.
     */
    public boolean isValidCPType(int cpType)
    {
        if (0 == cpType)
        {
            return false;
        }
        return cpType2MacroNameMap.containsKey(cpType);
    }

    /**
     * Tests bit 0x2 of the record's dynamicType and gives false for a type without a record.
     * isProcessBoardType, isMutativeBoardType and isCPSupportSYNC work the same way with bits 0x1,
     * 0x8 and 0x80. Example: dynamicType 0x23 has bits 0x1, 0x2 and 0x20 set, so this method and
     * isProcessBoardType return true while isMutativeBoardType returns false.
     */
    public boolean isItfCPType(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return ((record.dynamicType & 2) != 0);
        }
        return false;
    }

    public boolean isProcessBoardType(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return ((record.dynamicType & 1) != 0);
        }
        return false;
    }

    public boolean isMutativeBoardType(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return ((record.dynamicType & 8) != 0);
        }
        return false;
    }

    /**
     * True when bit 0x20 of dynamicType is set, or else when the type has sub-card slots in
     * subCPMap; a type without a record gives false before sub-cards are looked at. Example:
     * dynamicType 0x01 with one registered sub-slot still gives true.
     */
    public boolean isSupportDynPortType(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            boolean bResult = ((record.dynamicType & 0x20) != 0);
            if (!bResult)
            {
                bResult = isSupportSubCard(cpType);
            }
            return bResult;
        }
        return false;
    }

    public boolean isCPSupportSYNC(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return ((record.dynamicType & 0x80) != 0);
        }
        return false;
    }

    /**
     * Decides through isCPInDomain with domain 3, which looks at the board's own function blocks
     * plus those of its MO counts and installed ports; a true result is also cached in the
     * record's isWDMBoard flag, and a false result leaves that flag as it was.
     */
    public boolean isDWDMBoardType(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);

        boolean isWDMBoard = isCPInDomain(cpType, 3);
        if (isWDMBoard)
        {
            record.isWDMBoard = isWDMBoard;
        }
        return isWDMBoard;
    }

    /**
     * Returns the raw flag word tested by the is...Type methods above, or 0 when the type has no
     * record.
     */
    public int getDynamicType(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return record.dynamicType;
        }
        return 0;
    }

    /**
     * "UNKNOWN" marks a type with no loaded record, so callers can tell it apart from a real board
     * name.
     */
    public String getTypeName(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return record.cpName;
        }
        return "UNKNOWN";
    }

    /**
     * Reads only the macro name table, so it needs no description load; an unregistered type gives
     * an empty string.
     */
    public String getTypeDefineName(int cpType)
    {
        char[] definition = cpType2MacroNameMap.get(cpType);
        if (null != definition)
        {
            return String.valueOf(definition);
        }
        return "";
    }

    /**
     * Unregistered types give 0 without any load attempt; getOccupySlotNumber below has no such
     * check and instead gets 0 because the load returns early for a type without a macro name.
     */
    public int getPortNumber(int cpType)
    {
        if (!isValidCPType(cpType))
        {
            return 0;
        }

        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return record.portNumber;
        }
        return 0;

    }

    /**
     * Number of slots the board occupies as read from its record; 0 when no record exists.
     */
    public int getOccupySlotNumber(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return record.occupySlotNumber;
        }
        return 0;
    }

    /**
     * Returns a new list on each call holding the same record objects as cpPortMap, so adding to
     * or removing from the list stays private, but changes to a record are seen by every later
     * caller.
     */
    public List<TEInstallCPPortRecord> getInstallCPPort(int cpType)
    {
        List<TEInstallCPPortRecord> portList = new ArrayList<TEInstallCPPortRecord>();
        if (!isValidCPType(cpType))
        {
            return portList;
        }
        loadCircuitPackDescription(cpType);
        List<TEInstallCPPortRecord> recordList = cpPortMap.get(cpType);
        if (null != recordList)
        {
            portList.addAll(recordList);
        }
        return portList;
    }

    /**
     * Returns the first record, in the order the records were added, whose port ID list contains
     * portNO; null for an unregistered type or a port no record lists.
     */
    public TEInstallCPPortRecord getInstallCPPort(int cpType, int portNO)
    {
        TEInstallCPPortRecord installPort = null;
        if (!isValidCPType(cpType))
        {
            return null;
        }
        loadCircuitPackDescription(cpType);
        List<TEInstallCPPortRecord> recordList = cpPortMap.get(cpType);
        if (null != recordList)
        {
            for (TEInstallCPPortRecord record : recordList)
            {
                if (record.portIDList.contains(portNO))
                    return record;
            }
        }
        return installPort;
    }

    // getPortDefaultSubSlotID
    public int getPortDefaultSubSlotID(int cpType, int portNO)
    {
        // Uses the same first-match rule as getInstallCPPort(int, int); 0xFF comes back when no
        // record contains the port, including for an invalid type, whose list is empty.
        List<TEInstallCPPortRecord> installPort = getInstallCPPort(cpType);
        for (TEInstallCPPortRecord portRec : installPort)
        {
            if (portRec.portIDList.contains(portNO))
                return portRec.default_subcard_id;
        }
        return 0xFF;
    }

    /**
     * Both types need a macro name, but only the main board's description is loaded here, so the
     * sub-card's port records are found only if they are already in cpPortMap. Each record is
     * cloned and every port ID in the clone is shifted by the slot's startPortID: sub-card ports
     * [1, 2] in a slot starting at 16 become [17, 18]. A slot without a sub-card record gives an
     * empty list.
     */
    public List<TEInstallCPPortRecord> getInstallSubCPPort(int MCPType, int subType, int subSlot)
    {
        List<TEInstallCPPortRecord> portList = new ArrayList<TEInstallCPPortRecord>();
        if ((!isValidCPType(MCPType)) || (!isValidCPType(subType)))
        {
            return portList;
        }

        loadCircuitPackDescription(MCPType);

        List<TEInstallCPPortRecord> recordList = cpPortMap.get(subType);
        TEInstallSubCPRecord subCPRecord = getInstallSubCPType(MCPType, subSlot);
        if ((null != recordList) && (null != subCPRecord))
        {
            int startPortID = subCPRecord.startPortID;
            int size = recordList.size();
            for (int i = 0; i < size; i++)
            {
                TEInstallCPPortRecord record = (TEInstallCPPortRecord)recordList.get(i).clone();
                int lenj = record.getPortIDList().size();
                for (int j = 0; j < lenj; j++)
                {
                    int portid = record.getPortIDList().get(j);
                    record.getPortIDList().set(j, portid + startPortID);
                }

                portList.add(record);
            }
        }
        return portList;
    }

    /**
     * A new list sharing the stored record objects; empty when the type is invalid or has no
     * addible ports.
     */
    public List<TECPAddiblePortRecord> getAddibleCPPort(int cpType)
    {
        List<TECPAddiblePortRecord> portList = new ArrayList<TECPAddiblePortRecord>();
        if (!isValidCPType(cpType))
        {
            return portList;
        }
        loadCircuitPackDescription(cpType);
        List<TECPAddiblePortRecord> recordList = addiblePortMap.get(cpType);
        if (null != recordList)
        {
            portList.addAll(recordList);
        }
        return portList;
    }

    /**
     * Collects the distinct port IDs of the addible records in first-seen order, so a port listed
     * at several interface levels appears once. Example: records for ports 1, 1, 2 give [1, 2].
     */
    public List<Integer> getAddibleCPPortNOList(int cpType)
    {
        List<TECPAddiblePortRecord> portList = getAddibleCPPort(cpType);
        List<Integer> portNoList = new ArrayList<Integer>();
        for (TECPAddiblePortRecord portRec : portList)
        {
            if (!portNoList.contains(portRec.portID))
            {
                portNoList.add(portRec.portID);
            }
        }
        return portNoList;
    }

    /**
     * Unlike getInstallSubCPPort, an invalid main or sub type gives null rather than an empty
     * list. Each addible record of the sub-card is cloned and its portID moved by the slot's start
     * port, so port 3 in a slot starting at 32 becomes 35.
     */
    public List<TECPAddiblePortRecord> getAddibleSubCPPort(int MCPType, int subType, int subSlot)
    {
        List<TECPAddiblePortRecord> portList = new ArrayList<TECPAddiblePortRecord>();
        if ((!isValidCPType(MCPType)) || (!isValidCPType(subType)))
        {
            return null;
        }
        loadCircuitPackDescription(MCPType);
        List<TECPAddiblePortRecord> recordList = addiblePortMap.get(subType);
        TEInstallSubCPRecord subCPRecord = getInstallSubCPType(MCPType, subSlot);
        if ((null != recordList) && (null != subCPRecord))
        {
            int startPortID = subCPRecord.startPortID;
            int size = recordList.size();
            for (int i = 0; i < size; i++)
            {
                TECPAddiblePortRecord record = (TECPAddiblePortRecord)recordList.get(i).clone();
                record.portID += startPortID;
                portList.add(record);
            }
        }
        return portList;
    }


    /**
     * All addible records with exactly this port ID, for instance one per interface level; null
     * for an invalid type and an empty list when none match.
     */
    public List<TECPAddiblePortRecord> getAddibleCPPort(int cpType, int portID)
    {
        List<TECPAddiblePortRecord> portList = new ArrayList<TECPAddiblePortRecord>();
        if (!isValidCPType(cpType))
        {
            return null;
        }
        loadCircuitPackDescription(cpType);
        List<TECPAddiblePortRecord> recordList = addiblePortMap.get(cpType);
        if (null != recordList)
        {
            int size = recordList.size();
            for (int i = 0; i < size; i++)
            {
                TECPAddiblePortRecord record = recordList.get(i);
                if (record.portID == portID)
                {
                    portList.add(record);
                }
            }
        }
        return portList;
    }
    
    /**
     * Returns the port type of the installed port with the given port ID.
     */
	public Result<Integer> getInstallPortType(int cpType, int portID) {
		// Scans the installed port records in insertion order and reports the port type of the
		// first one listing the port; a failed Result covers both an invalid board type and an
		// unlisted port.
		List<TEInstallCPPortRecord> installportList = this
				.getInstallCPPort(cpType);
		for (TEInstallCPPortRecord portRec : installportList) {
			if (portRec.getPortIDList().contains(portID)) {
				return Result.SUCESS(portRec.portType);
			}
		}
		return Result.FAILED();
	}   

    public TECPAddiblePortRecord getAddibleCPPort(int cpType, int portID, String level)
    {
        // The level text is converted to an int by the XML interpreter's parser and then handled
        // by the int overload.
        return getAddibleCPPort(cpType, portID, SDXMLInterpreterMgr.getInstance().parseInt(level));
    }

    public TECPAddiblePortRecord getAddibleCPPort(int cpType, int portID, int level)
    {
        // Walks every record for the port and keeps the last one whose m_interface equals level,
        // so a later record wins over an earlier one. Level 0 matches every record and therefore
        // yields the last record for the port. Example: records with levels 1, 2, 1 asked for
        // level 1 return the third. Null when nothing matches.
        List<TECPAddiblePortRecord> portList = getAddibleCPPort(cpType, portID);

        if ((null != portList) && !portList.isEmpty())
        {
            TECPAddiblePortRecord finalPort = null;
            for (TECPAddiblePortRecord port : portList)
            {
                if ((port.m_interface == level) || (level == 0))
                {
                    finalPort = port;
                }
            }
            return finalPort;
        }
        return null;
    }

    /**
     * Number of sub-card slots from the record; 0 for an invalid type or one whose description did
     * not load.
     */
    public int getSubCPNum(int cpType)
    {
        if (!isValidCPType(cpType))
        {
            return 0;
        }
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(cpType);
        if (null != record)
        {
            return record.subCPNumber;
        }

        return 0;
    }

    /**
     * Looks up with a key built from both the main type and the slot, the same way addSubCPPort
     * stores entries; null when the board or the slot has no sub-card record.
     */
    public TEInstallSubCPRecord getInstallSubCPType(int MCPType, int subSlot)
    {
        loadCircuitPackDescription(MCPType);
        HashMap<TEInstallSubCPKey,TEInstallSubCPRecord> subMap = subCPMap.get(MCPType);
        TEInstallSubCPRecord subCPREcord = null;
        if (null != subMap)
        {
            TEInstallSubCPKey subCPKey = new TEInstallSubCPKey(MCPType, subSlot);
            subCPREcord = subMap.get(subCPKey);
        }
        return subCPREcord;
    }

    /**
     * Slot order follows HashMap key iteration and is not sorted.
     */
    public List<Integer> getInstallSubSlots(int MCPType)
    {
        loadCircuitPackDescription(MCPType);
        HashMap<TEInstallSubCPKey,TEInstallSubCPRecord> subMap = subCPMap.get(MCPType);
        // subMap is null for a board without sub-cards, which then has no sub-slots.
        if (null == subMap)
        {
            return new ArrayList<Integer>();
        }
        List<Integer> subSlots = new ArrayList<Integer>(subMap.keySet().size());

        for (Iterator<TEInstallSubCPKey> keys = subMap.keySet().iterator(); keys.hasNext();)
        {
            subSlots.add(keys.next().getSubSlot());
        }
        return subSlots;

    }

    /**
     * Gives 0 when the slot has no record, so resumeSubCPPort then returns the port ID unchanged.
     */
    public int getSubCPStartPortID(int MCPType, int subSlot)
    {
        int startID = 0;
        TEInstallSubCPRecord record = getInstallSubCPType(MCPType, subSlot);
        if (null != record)
        {
            startID = record.startPortID;
        }
        return startID;
    }

    /**
     * Flattens every installed port ID of the sub-card, shifted by the slot's start port, into a
     * raw list of Integer; a sub-card type with no installed ports also gives an empty list.
     */
    public ArrayList getSubCPPort(int MCPType, int subCPType, int subSlot)
    {
        loadCircuitPackDescription(MCPType);

        ArrayList subPortList = new ArrayList();
        List<TEInstallCPPortRecord> portList = getInstallCPPort(subCPType);
        TEInstallSubCPRecord subCPRecord = getInstallSubCPType(MCPType, subSlot);
        // The list stays empty if the slot has no sub-card record.
        if (null == subCPRecord)
        {
            return subPortList;
        }
        int startPortID = subCPRecord.startPortID;
        int size = portList.size();
        for (int i = 0; i < size; i++)
        {
            TEInstallCPPortRecord cpPortRecord = portList.get(i);
            int jSize = cpPortRecord.portIDList.size();
            for (int j = 0; j < jSize; j++)
            {
                int portID = cpPortRecord.portIDList.get(j);
                portID += startPortID;
                subPortList.add(Integer.valueOf(portID));
            }
        }
        return subPortList;
    }

    /**
     * Maps a sub-card-local port ID to the board-wide ID by adding the slot's start port: local 2
     * in a slot starting at 8 gives 10. Without a slot record the ID comes back as given.
     */
    public int convertSubCPNMPort(int MCPType, int subSlot, int portid)
    {
        int result = portid;
        TEInstallSubCPRecord subCPRecord = getInstallSubCPType(MCPType, subSlot);
        if (null != subCPRecord)
        {
            result = portid + subCPRecord.startPortID;
        }
        return result;
    }

    /**
     * Inverse of convertSubCPNMPort: 10 in a slot starting at 8 gives 2 again.
     */
    public int resumeSubCPPort(int MCPType, int subSlot, int portID)
    {
        return portID - getSubCPStartPortID(MCPType, subSlot);
    }

    /**
     * Null for an invalid type; otherwise a new raw list of the stored MO count records (the
     * record objects are shared), possibly empty.
     */
    public ArrayList getCPContainMO(int cpType)
    {
        if (!isValidCPType(cpType))
        {
            return null;
        }
        ArrayList moCountList = new ArrayList();
        loadCircuitPackDescription(cpType);
        List<TESDContianMOCount> moList = cpMOMap.get(cpType);
        if (null != moList)
        {
            moCountList.addAll(moList);
        }
        return moCountList;
    }

    /**
     * For each MO count record with a positive count, builds IDs 1..moCount, each paired with 0,
     * looks up the function block type from the MO name and skips names that resolve to 255.
     * setFBType writes into the same record object that cpMOMap holds. Example: moCount 3 gives
     * IDs (1,0), (2,0), (3,0). Null when the type is invalid or has no MO counts.
     */
    public List<TEFunBlockProperty> getCPFunBlockList(int cpType)
    {
        ArrayList moCountList = getCPContainMO(cpType);
        if ((null != moCountList) && (!moCountList.isEmpty()))
        {
            loadCircuitPackDescription(cpType);

            TESDContianMOCount moCountRecord = null;
            TEFunBlockProperty funblockproperty = null;
            List<TEFunBlockProperty> funBlockPropertyList = new ArrayList<TEFunBlockProperty>();
            int fbType;
            int m = moCountList.size();
            for (int i = 0; i < m; i++)
            {
                moCountRecord = (TESDContianMOCount)moCountList.get(i);
                if ((moCountRecord != null) && (moCountRecord.moCount > 0))
                {
                    ArrayList ttpIDList = new ArrayList(moCountRecord.moCount);
                    for (int j = 0; j < moCountRecord.moCount; j++)
                    {
                        ttpIDList.add(new TEFunBlockID(j + 1, 0));
                    }
                    fbType = TEFuncBlockDescription.getInstance().getFBTypeClassName(moCountRecord.moName);
                    if (255 != fbType)
                    {
                        moCountRecord.setFBType(fbType);
                        funblockproperty = new TEFunBlockProperty(moCountRecord.fbType, ttpIDList);
                        funBlockPropertyList.add(funblockproperty);
                    }

                }
            }
            return funBlockPropertyList;
        }
        return null;
    }

    /**
     * Builds the record from the arguments, which the constructor takes in a different order:
     * className before macroName, dynType after wdmType, slotNum before subCPNum. Adding a type
     * that already has a record first clears its derived data through delSDByCPType.
     */
    public void addCPRecord(int cpType, String macroName, String typeName, String className,
            int dynType, int portNum, int wdmType, int subCPNum, int slotNum)
    {
        TESDCircuitPackRecord record = new TESDCircuitPackRecord(cpType,
                className,
                macroName,
                typeName,
                portNum,
                wdmType,
                dynType,
                slotNum,
                subCPNum);
        if (cpRecordMap.containsKey(cpType))
        {
            delSDByCPType(cpType);
        }
        cpRecordMap.put(cpType, record);
    }

    /**
     * Same replacement rule as the overload above, keyed by the record's own cpType.
     */
    public void addCPRecord(TESDCircuitPackRecord record)
    {
        if (cpRecordMap.containsKey(record.cpType))
        {
            delSDByCPType(record.cpType);
        }
        cpRecordMap.put(record.cpType, record);
    }

    /**
     * Removes the record plus installed ports, addible ports, sub-card slots, interface-card start
     * ports whose parent type matches, MO counts, per-port parameters and menus.
     * addibleDefaultPortMap, sdhCPPortCfgParaMap, cpAlsPortsMap, m_CPModeMap and the other stores
     * keep their entries for the type. Entries are dropped through Iterator.remove while the key
     * sets are being walked.
     */
    private synchronized void delSDByCPType(int cpType)
    {
        TEInstallItfCPPortKey itfCPPortKey = null;
        TECPPortKey cpPortKey = null;
        cpRecordMap.remove(cpType);
        cpPortMap.remove(cpType);
        addiblePortMap.remove(cpType);
        subCPMap.remove(cpType);
        for (Iterator<TEInstallItfCPPortKey> iter = itfCPPortMap.keySet().iterator(); iter.hasNext();)
        {
            itfCPPortKey = iter.next();
            if (itfCPPortKey.pCPType == cpType)
            {
                iter.remove();
            }
        }
        cpMOMap.remove(cpType);

        for (Iterator<TECPPortKey> iter = cpPortCfgParaMap.keySet().iterator(); iter.hasNext();)
        {
            cpPortKey = iter.next();
            if (cpPortKey.cpType == cpType)
            {
                iter.remove();
            }
        }
        m_CPMenuMap.remove(cpType);
    }

    /**
     * Appends the record to the type's installed-port list, creating the list on first use;
     * duplicates are not filtered, so adding the same record twice lists its ports twice.
     */
    public void addInstallCPPort(int cpType, TEInstallCPPortRecord record)
    {
        ArrayList portIDList = new ArrayList();
        // When the port type has an MO class name and a domain other than 255, the record's port
        // ID list is copied out and refilled with the same values in the same order.
        if (!TEPortDescription.getInstance().getPortMOClassName(record.portType).equalsIgnoreCase(""))
        {
            int portDomain =
                TEPortDescription.getInstance().getPortDomain(record.portType);
            if (255 != (portDomain))
            {
                int portID;
                int size = record.portIDList.size();
                for (int i = 0; i < size; i++)
                {
                    portID = record.portIDList.get(i);
                    portIDList.add(Integer.valueOf(portID));
                }
                record.portIDList.clear();
                int size1 = portIDList.size();
                for (int i = 0; i < size1; i++)
                {
                    Integer port = (Integer)portIDList.get(i);
                    record.portIDList.add(port);
                }
            }
        }
        if (cpPortMap.containsKey(cpType))
        {
            cpPortMap.get(cpType).add(record);
        }
        else
        {
            List<TEInstallCPPortRecord> recordList =
                new ArrayList<TEInstallCPPortRecord>();
            recordList.add(record);
            cpPortMap.put(cpType, recordList);
        }
    }

    public void addInstallCPPort(int cpType, int portType, int iSubFBGroup, int level, ArrayList portIDList, int signalType, int portUsage, int dynType, int cpMode, String aid_frefix, int port_offset, int default_subcard_id)
    {
    	addInstallCPPort(cpType, portType, 0, iSubFBGroup, level, portIDList, signalType, portUsage, dynType, cpMode, aid_frefix, port_offset, default_subcard_id);
    }
    
    /**
     * Builds the record from the arguments and files it like the overload above. For port type
     * 0xEE4D without an MO class name, port 3 is stored as 0x8003; addCPPortPara keys that port
     * type the same way, so lookups for it must use the shifted ID.
     */
    public void addInstallCPPort(int cpType, int portType, int pathTypeDefine, int iSubFBGroup, int level, ArrayList portIDList, int signalType, int portUsage, int dynType, int cpMode, String aid_frefix, int port_offset, int default_subcard_id)
    {
        int portID;
        TEInstallCPPortRecord record = new TEInstallCPPortRecord(portType, iSubFBGroup, level, portIDList, signalType, portUsage, dynType, cpMode, aid_frefix, port_offset);
        record.default_subcard_id = default_subcard_id;
        record.pathTypeDefine = pathTypeDefine;
        if (!TEPortDescription.getInstance().getPortMOClassName(record.portType).equalsIgnoreCase(""))
        {

            int portDomain =
                TEPortDescription.getInstance().getPortDomain(portType);
            if (255 != (portDomain))
            {
                portIDList.clear();
                int size = record.portIDList.size();
                for (int i = 0; i < size; i++)
                {
                    portID = record.portIDList.get(i);
                    portIDList.add(Integer.valueOf(portID));
                }
            }
        }
        else if (portType == 0xEE4D)
        {
            // port IDs of this port type are stored with a 0x8000 offset
            record.portIDList.clear();
            int m = portIDList.size();
            for (int i = 0; i < m; i++)
            {
                portID = (Integer)portIDList.get(i);
                record.portIDList.add(Integer.valueOf(portID + 0x8000));
            }
        }

        // Records are appended in call order without a duplicate check, and that order is the one
        // the first-match lookups above follow.
        if (cpPortMap.containsKey(cpType))
        {
            cpPortMap.get(cpType).add(record);
        }
        else
        {
            List<TEInstallCPPortRecord> recordList =
                new ArrayList<TEInstallCPPortRecord>();
            recordList.add(record);
            cpPortMap.put(cpType, recordList);
        }
    }

    /**
     * Creates one addible record per ID in portIDList, all sharing the same type, level, signal,
     * usage and dynamic settings, and appends each to the type's list without a duplicate check.
     */
    public void addAddiblePort(int cpType, ArrayList portIDList, int portType, int level, int signalType, int portUsage, int dynType)
    {
        int portID;
        TECPAddiblePortRecord record;
        List<TECPAddiblePortRecord> recordList;
        int size = portIDList.size();
        for (int i = 0; i < size; i++)
        {
            // The list must hold Integer values; any other element type fails this cast.
            portID = (Integer)portIDList.get(i);
            record = new TECPAddiblePortRecord(portID, portType, level, signalType, portUsage, dynType);
            if (!TEPortDescription.getInstance().getPortMOClassName(portType).equalsIgnoreCase(""))
            {

                int portDomain =
                    TEPortDescription.getInstance().getPortDomain(portType);
                if (255 != (portDomain))
                {
                    record.portID = portID;
                }
            }
            if (addiblePortMap.containsKey(cpType))
            {
                addiblePortMap.get(cpType).add(record);
            }
            else
            {
                recordList =
                    new ArrayList<TECPAddiblePortRecord>();
                recordList.add(record);
                addiblePortMap.put(cpType, recordList);
            }
        }
    }

    /**
     * Unlike the list overload, a record equal to one already stored (by the record's equals) is
     * not added again. In the domain branch the depend port ID stays 0 when the constructed record
     * holds 0 and is otherwise set to dependPortID.
     */
    public void addAddiblePort(int cpType, int portID, int portType, int iSubFBGroup, int level, int signalType, int portUsage, int dynType, int dependPortID, List<VerRange> verRangeList, List<Integer> boardModeList)
    {
        TECPAddiblePortRecord record =
            new TECPAddiblePortRecord(portID, portType, iSubFBGroup, level, signalType, portUsage, dynType, dependPortID, 0, verRangeList, boardModeList);
        if (!TEPortDescription.getInstance().getPortMOClassName(portType).equalsIgnoreCase(""))
        {
            int portDomain =
                TEPortDescription.getInstance().getPortDomain(portType);
            if (255 != (portDomain))
            {
                record.portID = portID;
                record.m_DependPortID = (record.m_DependPortID == 0) ? 0 : dependPortID;
            }
        }
        if (addiblePortMap.containsKey(cpType))
        {
            if (!addiblePortMap.get(cpType).contains(record))
                addiblePortMap.get(cpType).add(record);
        }
        else
        {
            List<TECPAddiblePortRecord> recordList =
                new ArrayList<TECPAddiblePortRecord>();
            recordList.add(record);
            addiblePortMap.put(cpType, recordList);
        }
    }

    /**
     * Same shape as addAddiblePort, but the record goes into addibleDefaultPortMap, carries no
     * version ranges and is appended without a duplicate check.
     */
    public void addAddibleDefaultPort(int cpType, int portID, int portType, int iSubFBGroup, int level, int signalType, int portUsage, int dynType, int dependPortID, List<Integer> boardModeList)
    {
        TECPAddiblePortRecord record =
            new TECPAddiblePortRecord(portID, portType, iSubFBGroup, level, signalType, portUsage, dynType, dependPortID, 0, null, boardModeList);
        if (!TEPortDescription.getInstance().getPortMOClassName(portType).equalsIgnoreCase(""))
        {
            int portDomain =
                TEPortDescription.getInstance().getPortDomain(portType);
            if (255 != (portDomain))
            {
                record.portID = portID;
                record.m_DependPortID = (record.m_DependPortID == 0) ? 0 : dependPortID;
            }
        }
        if (addibleDefaultPortMap.containsKey(cpType))
        {
            addibleDefaultPortMap.get(cpType).add(record);
        }
        else
        {
            List<TECPAddiblePortRecord> recordList =
                new ArrayList<TECPAddiblePortRecord>();
            recordList.add(record);
            addibleDefaultPortMap.put(cpType, recordList);
        }
    }

    /**
     * Creates the main board's slot map on first use; registering the same slot again replaces its
     * record. The start port given here is what the sub-card port methods add to local port IDs.
     */
    public void addSubCPPort(int MCPType, int subSlot, ArrayList subCPTypeList, int startPort)
    {
        HashMap<TEInstallSubCPKey,TEInstallSubCPRecord> subMap = subCPMap.get(MCPType);
        if (null == subMap)
        {
            subMap = new HashMap<TEInstallSubCPKey,TEInstallSubCPRecord>();
            subCPMap.put(MCPType, subMap);
        }

        TEInstallSubCPKey subCPKey = new TEInstallSubCPKey(MCPType, subSlot);
        TEInstallSubCPRecord record =
            new TEInstallSubCPRecord(subCPTypeList, startPort);
        subMap.put(subCPKey, record);
    }

    /**
     * True as soon as any sub-card slot is registered for the board; it reads subCPMap directly
     * without loading the description.
     */
    public boolean isSupportSubCard(int boardType)
    {
        return subCPMap.contains(boardType);
    }

    /**
     * Keys the start port by parent type, interface card type and relative slot, and a repeat
     * registration replaces the start port. It is synchronized on this object, as is
     * delSDByCPType, which removes these entries.
     */
    public synchronized void addItfCPPort(int pCPType, int iCPType,
            int relativeSlot, int startPort)
    {
        TEInstallItfCPPortKey key = new TEInstallItfCPPortKey(pCPType,
                iCPType, relativeSlot);
        itfCPPortMap.put(key, Integer.valueOf(startPort));
    }

    /**
     * Appends one MO name and count pair per call; the same name added twice gives two records
     * and, in getCPFunBlockList, two function block entries.
     */
    public void addCPMOCount(int cpType, String moName, int moCount)
    {
        TESDContianMOCount record = new TESDContianMOCount(moName, moCount);
        if (cpMOMap.containsKey(cpType))
        {
            cpMOMap.get(cpType).add(record);
        }
        else
        {
            List<TESDContianMOCount> moList =
                new ArrayList<TESDContianMOCount>();
            moList.add(record);
            cpMOMap.put(cpType, moList);
        }
    }

    /**
     * Writes the start port into startPort[0] and returns 0. The caller must pass an array of at
     * least one element, and the key must have been registered with addItfCPPort for this parent
     * type.
     */
    public int getICPStartPortID(int cpType, int iCPType, int relativeSlot, int[] startPort)
    {
        loadCircuitPackDescription(cpType);
        TEInstallItfCPPortKey key = new TEInstallItfCPPortKey(cpType, iCPType,
                relativeSlot);

        startPort[0] = itfCPPortMap.get(key).intValue();

        return 0;
    }

    /**
     * Registers a board created at run time with ports numbered 1..portNum in one installed-port
     * record, so portNum 3 gives [1, 2, 3]. dynamicType 1, one occupied slot and no sub-cards are
     * fixed values. When the type already has a record, nothing is added.
     */
    public void addDynCP(int cpType, String cpName, int portType, int portNum, int level, int signalType)
    {
        TESDCircuitPackRecord record = new TESDCircuitPackRecord();
        record.cpName = cpName;
        record.cpType = cpType;
        record.portNumber = portNum;
        record.moClassName = "TECircuitPack";
        record.dynamicType = 1;
        record.wdmType = 0;
        record.subCPNumber = 0;
        record.occupySlotNumber = 1;
        ArrayList portIDList = new ArrayList();
        for (int i = 1; i <= portNum; i++)
            portIDList.add(Integer.valueOf(i));
        TEInstallCPPortRecord recordPort = new TEInstallCPPortRecord(portType,
                level, portIDList, signalType, 0, 1);
        if (cpRecordMap.containsKey(Integer.valueOf(cpType)))
        {
            return;
        }

        cpRecordMap.put(cpType, record);
        if (cpPortMap.containsKey(cpType))
        {
            cpPortMap.get(cpType).add(recordPort);
        }
        else
        {
            List<TEInstallCPPortRecord> recordList =
                new ArrayList<TEInstallCPPortRecord>();
            recordList.add(recordPort);
            cpPortMap.put(cpType, recordList);
        }
    }

    /**
     * Removes only the record and the installed ports; the other stores keep any entries for the
     * type.
     */
    public void deleteDynCP(int cpType)
    {
        cpRecordMap.remove(Integer.valueOf(cpType));
        cpPortMap.remove(Integer.valueOf(cpType));
    }

    /**
     * Returns the record's own level list rather than a copy, or null when no record exists.
     */
    public ArrayList getCPSupportXCLevelList(int cpType)
    {
        loadCircuitPackDescription(cpType);

        TESDCircuitPackRecord record = cpRecordMap.get(Integer.valueOf(cpType));
        if (null != record)
        {
            return record.getsupportLevelList();
        }
        return null;
    }

    /**
     * Starts with the record's contained function blocks. With bAll it also appends the function
     * block type of each MO count, 255 included, and the function blocks of each installed port
     * for its type and interface level. Entries are not deduplicated.
     */
    public ArrayList getCPContainFBList(int cpType, boolean bAll)
    {
        loadCircuitPackDescription(cpType);
        ArrayList fbList = new ArrayList();
        TESDCircuitPackRecord record = cpRecordMap.get(Integer.valueOf(cpType));
        if (null != record)
        {
            fbList.addAll(record.getContainFBList());
        }
        if (bAll)
        {
            List<TESDContianMOCount> moList = cpMOMap.get(cpType);

            if (null != moList)
            {
                int m = moList.size();
                for (int i = 0; i < m; i++)
                {
                    int fbType = TEFuncBlockDescription.getInstance().getFBTypeClassName(moList.get(i).moName);
                    fbList.add(Integer.valueOf(fbType));
                }
            }
            // contains on the Trove map tests for the key; the port lists stored by the add
            // methods are ArrayLists, which the cast below expects.
            if (cpPortMap.contains(cpType))
            {
                ArrayList portRecordList = (ArrayList)cpPortMap.get(cpType);
                ArrayList tmpFBList;
                int size = portRecordList.size();
                for (int i = 0; i < size; i++)
                {
                    TEInstallCPPortRecord portRecord = (TEInstallCPPortRecord)portRecordList.get(i);
                    tmpFBList =
                        TEPortDescription.getInstance().getPortFBList(portRecord.portType,
                                portRecord.interfaceLevel,
                                bAll);
                    fbList.addAll(tmpFBList);
                }
            }
        }
        return fbList;
    }

    /**
     * Gathers the full function block lists of every installed port record with the given port
     * type; several records of that type add their lists one after another.
     */
    public ArrayList getPortContainFBList(int cpType, int portType)
    {
        loadCircuitPackDescription(cpType);
        ArrayList fbList = new ArrayList();
        ArrayList portRecordList = (ArrayList)cpPortMap.get(cpType);
        TEInstallCPPortRecord portRecord;
        ArrayList tmpFBList;
        int size = portRecordList.size();
        for (int i = 0; i < size; i++)
        {
            portRecord = (TEInstallCPPortRecord)portRecordList.get(i);
            if (portRecord.portType == portType)
            {
                tmpFBList =
                    TEPortDescription.getInstance().getPortFBList(portRecord.portType,
                            portRecord.interfaceLevel,
                            true);
                fbList.addAll(tmpFBList);
            }
        }
        return fbList;
    }

    /**
     * Stores the caller's list object as given and replaces any earlier list for the type.
     */
    public void addCPSupportALSPortList(int cpType, ArrayList alsPortList)
    {
        cpAlsPortsMap.put(Integer.valueOf(cpType), alsPortList);
    }

    /**
     * 0 when no record exists.
     */
    public int getCPWDMType(int cpType)
    {
        loadCircuitPackDescription(cpType);
        TESDCircuitPackRecord record = cpRecordMap.get(Integer.valueOf(cpType));
        if (null != record)
        {
            return record.wdmType;
        }
        return 0;
    }

    /**
     * Ignores board type 0 and any port whose port number, as extracted by TEPortUtil.getPortNo,
     * is 0. A second record for the same key is merged: its TL1 XC levels, XC levels and board
     * modes are added to the stored record where missing, and the stored record with its other
     * fields is kept. Example: stored levels [1, 2] plus new [2, 3] give [1, 2, 3].
     */
    public void addCPPortPara(int cpType, int portID, TEPortParaRecord record)
    {
        if ((0 == cpType) || (0 == TEPortUtil.getPortNo(portID)))
        {
            return;
        }

        TECPPortKey key = new TECPPortKey(cpType, portID);

        // For port type 0xEE4D without an MO class name, the key uses the port ID plus 0x8000,
        // matching how addInstallCPPort stores that type.
        if(TEPortDescription.getInstance().getPortMOClassName(record.portType).equalsIgnoreCase(""))
        	if (record.portType == 0xEE4D) {
        		key.portID = portID + 0x8000;
        	}
        
        
        if (cpPortCfgParaMap.containsKey(key))
        {
            TEPortParaRecord tempRecord = cpPortCfgParaMap.get(key);
            Integer tempI; 
            int n = record.supTl1XCLevelList.size();
            for (int i = 0; i < n; i++ )
            {
                tempI = (Integer)record.supTl1XCLevelList.get(i);
                if (false == tempRecord.supTl1XCLevelList.contains(tempI))
                    tempRecord.supTl1XCLevelList.add(tempI);
            }

            Integer tempJ = null;
            n = record.supXCLevelList.size();
            for (int i = 0; i < n; i++ )
            {
                tempJ = (Integer)record.supXCLevelList.get(i);
                if (false == tempRecord.supXCLevelList.contains(tempJ))
                    tempRecord.supXCLevelList.add(tempJ);
            }

            // Board modes are merged only when the incoming record has a list.
            if (record.boardModeList != null)
            {
                Integer tempK = null;
                n = record.boardModeList.size();
                for (int i = 0; i < n; i++ )
                {
                    tempK = record.boardModeList.get(i);
                    if (false == tempRecord.boardModeList.contains(tempK))
                    {
                        tempRecord.boardModeList.add(tempK);
                    }
                }
            }

            // The stored record is put back after the merge, so the incoming record object itself
            // is not kept.
            record = tempRecord;
        }

        cpPortCfgParaMap.put(key, record);
    }

    /**
     * Looks up by the exact board type and port ID key, so for the shifted port type the caller
     * must pass the shifted ID; null when no parameter record exists.
     */
    public TEPortParaRecord getCPPortPara(int cpType, int portID)
    {
        loadCircuitPackDescription(cpType);
        TECPPortKey key = new TECPPortKey(cpType, portID);
        TEPortParaRecord portParaRecord = cpPortCfgParaMap.get(key);
        return (portParaRecord);
    }

    /**
     * An empty string covers both a missing record and a record without an input name;
     * getCPPortOUTName does the same for the output name.
     */
    public String getCPPortINName(int cpType, int portID)
    {
        loadCircuitPackDescription(cpType);
        TECPPortKey key = new TECPPortKey(cpType, portID);
        TEPortParaRecord record = cpPortCfgParaMap.get(key);
        if (null != record)
        {
            String inName = record.inName;
            if (null != inName)
            {
                return inName;
            }
        }
        return "";
    }

    public String getCPPortOUTName(int cpType, int portID)
    {
        loadCircuitPackDescription(cpType);
        TECPPortKey key = new TECPPortKey(cpType, portID);
        TEPortParaRecord record = cpPortCfgParaMap.get(key);
        if (null != record)
        {
            String outName = record.outName;
            if (null != outName)
            {
                return outName;
            }
        }
        return "";
    }

    /**
     * Returns the record's own list, not a copy, so changes to it alter the stored parameters.
     */
    public ArrayList getCPPortSrcPathList(int cpType, int portID)
    {
        loadCircuitPackDescription(cpType);
        TECPPortKey key = new TECPPortKey(cpType, portID);
        TEPortParaRecord record = cpPortCfgParaMap.get(key);
        // Returns null when no parameter record exists for this port. The method after this one does
        // the same.
        return (null == record) ? null : record.srcPathIDList;
    }

    public ArrayList getCPPortSnkPathList(int cpType, int portID)
    {
        loadCircuitPackDescription(cpType);
        TECPPortKey key = new TECPPortKey(cpType, portID);
        TEPortParaRecord record = cpPortCfgParaMap.get(key);
        return (null == record) ? null : record.snkPathIDList;
    }

    /**
     * Returns a new list on every path and never null.
     */
    public ArrayList getCPPortSupXCList(int cpType, int portID)
    {
        loadCircuitPackDescription(cpType);
        ArrayList xcList = new ArrayList();

        // Port 0 collects XC levels across all ports of the board, and the same level can appear
        // more than once. Any other port without a parameter record gives an empty list.
        if (0 == portID)
        {
            Set entries = cpPortCfgParaMap.keySet();
            Iterator iter = entries.iterator();
            TECPPortKey key;
            TEPortParaRecord record;

            // Walks every key in the map, so the cost grows with all stored port parameters, not
            // just this board's.
            while (iter.hasNext())
            {
                key = (TECPPortKey)iter.next();
                if (cpType == key.cpType)
                {
                    record = cpPortCfgParaMap.get(key);
                    int m = record.supXCLevelList.size();
                    for (int i = 0; i < m; i++)
                    {
                        xcList.add(record.supXCLevelList.get(i));
                    }
                }
            }
        }
        else
        {
            TECPPortKey key = new TECPPortKey(cpType, portID);
            TEPortParaRecord record = cpPortCfgParaMap.get(key);
            if (null != record)
            {
                xcList.addAll(record.supXCLevelList);
            }
        }
        return xcList;
    }

    /**
     * Returns the port IDs of this board whose parameter record has the given XC configuration
     * type; keys come in HashMap order, so the result is not sorted.
     */
    public ArrayList getCPPortByXCCfgType(int xcCfgType, int cpType)
    {
        loadCircuitPackDescription(cpType);
        ArrayList portList = new ArrayList();
        Set entries = cpPortCfgParaMap.keySet();
        Iterator iter = entries.iterator();
        TEPortParaRecord record;
        TECPPortKey key;
        while (iter.hasNext())
        {
            key = (TECPPortKey)iter.next();

            if (cpType == key.cpType)
            {
                record = cpPortCfgParaMap.get(key);
                if (xcCfgType == record.supXCCfgType)
                {
                    portList.add(Integer.valueOf(key.portID));
                }
            }
        }
        return portList;
    }

    /**
     * Same scan as getCPPortByXCCfgType, but it stops at the first matching port.
     */
    public boolean isCPSupXCCfgType(int xcCfgType, int cpType)
    {
        loadCircuitPackDescription(cpType);
        Set entries = cpPortCfgParaMap.keySet();
        Iterator iter = entries.iterator();
        TEPortParaRecord record;
        TECPPortKey key;
        while (iter.hasNext())
        {
            key = (TECPPortKey)iter.next();

            if (cpType == key.cpType)
            {
                record = cpPortCfgParaMap.get(key);
                if (xcCfgType == record.supXCCfgType)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any function block from getCPContainFBList(cpType, true) maps to the given domain
     * through TEFuncBlockDescription; false when none does.
     */
    public boolean isCPInDomain(int cpType, int domain)
    {
        loadCircuitPackDescription(cpType);
        ArrayList fbList = getCPContainFBList(cpType, true);
        int size = fbList.size();
        int fbType;
        int domainType;

        for (int i = 0; i < size; i++)
        {
            fbType = (Integer)fbList.get(i);
            domainType =
                TEFuncBlockDescription.getInstance().getDomainOfFB(fbType);
            if (domain == domainType)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Types from 0xCFFF up to but not including 0xDFFF share the menu stored under 0xCFFF, so
     * 0xD010 reads the 0xCFFF entry. Null when no menu is stored.
     */
    public TECPMenuRecord getCPMenuRecordList(int cpType)
    {
        loadCircuitPackDescription(cpType);
        if ((cpType >= 0xCFFF) && (cpType < 0xDFFF))
        {
            return m_CPMenuMap.get(0xCFFF);
        }
        else
        {
            return m_CPMenuMap.get(cpType);
        }
    }

    /**
     * A type's first menu is stored as given. Later menus are merged into it: a version-specific
     * entry with the same NE type and version range has its menu lists cleared and refilled from
     * the new entry, and an unmatched one is appended. Per-NE-type entries match on NE type alone.
     * The plain and TL1 board menu lists are replaced when the new ones are non-empty.
     */
    public void addCPSupportMenuList(int cpType, TECPMenuRecord cpMenu)
    {
        if (m_CPMenuMap.containsKey(cpType))
        {
            TECPMenuRecord tempCpMenuRec = m_CPMenuMap.get(cpType);

            if (!cpMenu.m_NeTVCpMenuList.isEmpty())
            {
                if (tempCpMenuRec.m_NeTVCpMenuList.isEmpty())
                {
                    tempCpMenuRec.m_NeTVCpMenuList.addAll(cpMenu.m_NeTVCpMenuList);
                }
                else
                {
                    // Unmatched new entries are collected here and appended after the loop, so the
                    // inner search never compares against them.
                    List<TENETypeVerCpMenu> noTVCpMenuRec = new ArrayList<TENETypeVerCpMenu>();
                    TENETypeVerCpMenu verCpMenu = null;
                    TENETypeVerCpMenu tempVerCpMenu = null;

                    int m = cpMenu.m_NeTVCpMenuList.size();
                    for (int i = 0; i < m; i++)
                    {
                        boolean isExit = false;
                        verCpMenu = cpMenu.m_NeTVCpMenuList.get(i);
                        for (int j = 0; j < tempCpMenuRec.m_NeTVCpMenuList.size(); j++ )
                        {
                            tempVerCpMenu = tempCpMenuRec.m_NeTVCpMenuList.get(j);

                            if ((verCpMenu.m_NEType == tempVerCpMenu.m_NEType)
                                    && (verCpMenu.m_NeVerRange.equals(tempVerCpMenu.m_NeVerRange)))
                            {
                                tempVerCpMenu.m_CpMenuList.clear();
                                tempVerCpMenu.m_tl1CpMenuList.clear();
                                tempVerCpMenu.m_CpMenuList.add(verCpMenu.m_CpMenuList.toArray());
                                tempVerCpMenu.m_tl1CpMenuList.add(verCpMenu.m_tl1CpMenuList.toArray());
                                isExit = true;
                                break;
                            }
                        }
                        if (!isExit)
                        {
                            noTVCpMenuRec.add(verCpMenu);
                        }
                    }
                    tempCpMenuRec.m_NeTVCpMenuList.addAll(noTVCpMenuRec);
                }
            }
            if (!cpMenu.m_NeTypeMenuList.isEmpty())
            {
                if (tempCpMenuRec.m_NeTypeMenuList.isEmpty())
                {
                    tempCpMenuRec.m_NeTypeMenuList.addAll(cpMenu.m_NeTypeMenuList);
                }
                else
                {
                    List<TENETypeCpMenu> noNeTCpMenuRec = new ArrayList<TENETypeCpMenu>();
                    TENETypeCpMenu typeCpMenu = null;
                    TENETypeCpMenu tempTypeCpMenu = null;

                    int m = cpMenu.m_NeTypeMenuList.size();
                    for (int i = 0; i < m; i++)
                    {
                        boolean isNeExit = false;
                        typeCpMenu = cpMenu.m_NeTypeMenuList.get(i);
                        for (int j = 0; j < tempCpMenuRec.m_NeTypeMenuList.size(); j++ )
                        {
                            tempTypeCpMenu = tempCpMenuRec.m_NeTypeMenuList.get(j);

                            if (typeCpMenu.m_NeType == tempTypeCpMenu.m_NeType)
                            {
                                tempTypeCpMenu.m_CpMenuList.clear();
                                tempTypeCpMenu.m_CpMenuList.add(typeCpMenu.m_CpMenuList.toArray());
                                isNeExit = true;
                                break;
                            }
                        }
                        if (!isNeExit)
                        {
                            noNeTCpMenuRec.add(typeCpMenu);
                        }
                    }
                    tempCpMenuRec.m_NeTypeMenuList.addAll(noNeTCpMenuRec);
                }
            }
            if (!cpMenu.m_CPMenuList.isEmpty())
            {
                tempCpMenuRec.m_CPMenuList = cpMenu.m_CPMenuList;
            }

            if (!cpMenu.m_tl1CPMenuList.isEmpty())
            {
                tempCpMenuRec.m_tl1CPMenuList = cpMenu.m_tl1CPMenuList;
            }
        }
        else
        {
            m_CPMenuMap.put(cpType, cpMenu);
        }
    }

    /**
     * Copies every entry in and replaces stored menus for the same type, without the merge that
     * addCPSupportMenuList does.
     */
    public void addCPSupportMenuMap(TIntObjectHashMap<TECPMenuRecord> cpMenuMap)
    {
        TIntObjectIterator<TECPMenuRecord> iter = cpMenuMap.iterator();
        while (iter.hasNext())
        {
            iter.advance();
            m_CPMenuMap.put(iter.key(), iter.value());
        }
    }

    /**
     * The first list for a type is stored by reference; later lists have their values appended to
     * it, duplicates included. Example: [1, 2] and then [2, 4] give [1, 2, 2, 4].
     */
    public void addCPSupportModeList(int cpType, TIntArrayList modeList)
    {
        TIntArrayList tempList = null;
        if (m_CPModeMap.containsKey(cpType))
        {
            tempList = m_CPModeMap.get(cpType);
            tempList.add(modeList.toArray());
        }
        else
        {
            m_CPModeMap.put(cpType, modeList);
        }
    }

    /**
     * Clears levelList first, so a type without a record leaves it empty.
     */
    public void getCPSupportXCLevelList(int cpType, List<Integer> levelList)
    {
        loadCircuitPackDescription(cpType);
        levelList.clear();
        if (cpRecordMap.containsKey(cpType))
        {
            levelList.addAll(cpRecordMap.get(cpType).supportLevelList);
        }
    }

    /**
     * Stored as a char array and turned back into a String by getTypeDefineName and the loaders.
     */
    public void addCPType2MacroName(int cptype, String macroName)
    {
        cpType2MacroNameMap.put(cptype, macroName.toCharArray());
    }

    public void addVrpUspSharedPnpBoard(int cptype)
    {
        vrpUspSharedBoardSet.add(cptype);
    }

    public boolean isVrpUspSharedPnpBoard(int cptype)
    {
        return vrpUspSharedBoardSet.contains(cptype);
    }

    /**
     * Checks the loaded records first and asks the server list only when that fails and the system
     * is in integrated status; -1 means not found.
     */
    public int getBoardType(String boardName)
    {
        int boardType = -1;
        boardType = getBoardTypeFromLocal(boardName);
        if ((boardType == -1) && TESysManagerBean.getInstance().isIntegratedStatus())
        {

            boardType = getBoardTypeFromPubSvr(boardName);
        }
        return boardType;
    }

    /**
     * Scans every record and keeps the type of the last name match, so with duplicate names the
     * result depends on map iteration order.
     */
    private int getBoardTypeFromLocal(String boardName)
    {
        TIntObjectIterator<TESDCircuitPackRecord> iter = cpRecordMap.iterator();
        TESDCircuitPackRecord cpRecord = null;
        int boardType = -1;
        while (iter.hasNext())
        {
            iter.advance();
            cpRecord = iter.value();
            if (cpRecord.cpName.equals(boardName))
            {
                boardType = cpRecord.getBoardType();
            }
        }

        return boardType;
    }

    /**
     * The server list is fetched under the map's lock while the cache is empty, so concurrent
     * callers wait for one fetch. A failed or empty reply leaves the cache empty, and the next
     * call fetches again.
     */
    private int getBoardTypeFromPubSvr(String boardName)
    {
        Integer boardType = -1;

        synchronized (BDTypeAndNameMap)
        {
            if (BDTypeAndNameMap.size() == 0)
            {
                LoadBoardTypeFromPubSvr();
            }
            boardType = BDTypeAndNameMap.get(boardName);
        }

        if (boardType == null)
        {
            return -1;
        }
        else
        {
            return boardType;
        }
    }

    /**
     * Requests the board type list for the single domain EauNetDomainTrans. A non-zero send result
     * or an unsuccessful reply adds nothing. Each entry maps its name to its type ID, and a
     * repeated name keeps the later ID.
     */
    private void LoadBoardTypeFromPubSvr()
    {
        QAsnNmsGetCircuitpackTypeReq req = new QAsnNmsGetCircuitpackTypeReq();
        QAsnNmsGetCircuitpackTypeRsp rsp = new QAsnNmsGetCircuitpackTypeRsp();
        req.userID = 0;
        req.netDomain.add(EauNetDomainTrans);
        TEProcID procID = new TEProcID('\u00b2', (char) 0);
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, TN_CMD_EAU_ASN_GETCPTYPEINFO);
        if (asnResult == 0)
        {
            if (rsp.result.isSuccess)
            {
                for (Object namePair : rsp.cpTypeInfo)
                {
                    QAsnCircuitpackTypeInfo CPTypeInfo = (QAsnCircuitpackTypeInfo)namePair;

                    BDTypeAndNameMap.put(new String(CPTypeInfo.cpTypeName), CPTypeInfo.cpTypeID.intValue());
                }
            }
        }
    }

    /**
     * Walks the records and stops at the first one that either has cpName equal to boardName and,
     * when convertName differs from boardName, cpTypeName equal to convertName, or has cpName
     * equal to convertName. Example: with boardName "A" and convertName "B", a record named "A"
     * with cpTypeName "C" is skipped and a record named "B" is taken. Returns -1 when none match.
     */
    public int getBoardType(int neType, String boardName, String convertName)
    {
        TIntObjectIterator<TESDCircuitPackRecord> iter = cpRecordMap.iterator();
        TESDCircuitPackRecord cpRecord = null;
        int boardType = -1;

        while (iter.hasNext())
        {
            iter.advance();
            cpRecord = iter.value();
            if (cpRecord.cpName.equals(boardName))
            {
                if (!convertName.equals(boardName))
                {
                    if (cpRecord.cpTypeName.equals(convertName))
                    {
                        boardType = cpRecord.getBoardType();
                    }
                    else
                    {
                        continue;
                    }
                }
                else
                {
                    boardType = cpRecord.getBoardType();
                }
            }
            else if (cpRecord.cpName.equals(convertName))
            {
                boardType = cpRecord.getBoardType();
            }
            else
            {
                continue;
            }
            break;
        }
        return boardType;
    }

    /**
     * While cpRecordMap has no entry for the type, every call tries the load again. Shared boards
     * are not loaded in web-trans or non-integrated status, and a type without a macro name
     * returns at once. The pnp/core file is used unless it is missing and the type was marked
     * pnp2, in which case the pnp2/core file is used.
     */
    public void loadCircuitPackDescription(int cptype)
    {
        // Holding cpRecordMap's lock keeps the presence check and the parse together and stops two
        // threads from parsing the same board file at once.
        synchronized (cpRecordMap)
        {
            if (!cpRecordMap.containsKey(cptype))
            {
                if (isVrpUspSharedPnpBoard(cptype))
                {
                    if (TESysManagerBean.getInstance().isWebTransStatus() ||
                        !TESysManagerBean.getInstance().isIntegratedStatus())
                    {
                        return;
                    }
                }

                String macroName = null;
                if (null != cpType2MacroNameMap.get(cptype))
                {
                    macroName = String.valueOf(cpType2MacroNameMap.get(cptype));
                }
                else
                {
                    return;
                }
                // The file name is the macro name plus ".xml" under the resource path; a macro
                // named X reads core/conf/xml/pnp/core/X.xml.
                String desFileName =
                    TEResourceManager.getPath() + "core/conf/xml/pnp/core/" +
                            macroName + ".xml";

                URL url = TEResourceManager.getURL(desFileName);

                // The pnp2 directory is tried only when the pnp file is missing and the type is in
                // pnp2CpList, which only the two-argument loader fills.
                if ((url == null) && (isLoadPnp2Board(cptype)))
                {
                    TELogFactory.getNormalLogger().info("load pnp2. desFileName ->" + desFileName);
                    desFileName =
                        TEResourceManager.getPath() + "core/conf/xml/pnp2/core/" +
                                macroName + ".xml";
                }

                TELogFactory.getNormalLogger().info(" begin dynamic load board----type -> " + cptype + "  , file name->  " + desFileName);
                TENEPNPMgr.getInstance().addBoardFile(desFileName);
                SDXMLInterpreterMgr.getInstance().parseXMLFile(desFileName);

                // In single status the board's alarm file under corealmpfm is also parsed, but
                // only if that file exists.
                boolean isSingle = (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_SINGLE_STATUS);
                if (isSingle)
                {
                    String alarmFileName = TEResourceManager.getPath() + 
                    		                                             "core/conf/xml/pnp/corealmpfm" + File.separator + macroName + "_AP.xml";

                    url = TEResourceManager.getURL(alarmFileName);

                    if (url != null)
                    {
                        SDXMLInterpreterMgr.getInstance().parseXMLFile(alarmFileName);
                    }
                }
                TELogFactory.getNormalLogger().info("end dynamic load board----type -> " + cptype + "  , file name->  " + desFileName);
            }
        }
    }

    /**
     * Variant that takes a ready record. For shared boards in web-trans or non-integrated status,
     * and whenever the pnp/core file is missing, the given record is stored directly and the type
     * is marked pnp2. The XML file, pnp or pnp2, is parsed only if it exists, so a missing pnp2
     * file leaves the supplied record as the description.
     */
    public void loadCircuitPackDescription(int cptype, TESDCircuitPackRecord sdRecord)
    {
        synchronized (cpRecordMap)
        {
            if (!cpRecordMap.containsKey(cptype))
            {
                if (isVrpUspSharedPnpBoard(cptype))
                {
                    if (TESysManagerBean.getInstance().isWebTransStatus() ||
                        !TESysManagerBean.getInstance().isIntegratedStatus())
                    {
                        addCPRecord(sdRecord);
                        pnp2CpList.add(cptype);
                        return;
                    }
                }

                String macroName = null;
                if (null != cpType2MacroNameMap.get(cptype))
                {
                    macroName = String.valueOf(cpType2MacroNameMap.get(cptype));
                }
                else
                {
                    return;
                }

                String desFileName =
                    TEResourceManager.getPath() + "core/conf/xml/pnp/core/" +
                            macroName + ".xml";

                URL url = TEResourceManager.getURL(desFileName);
                // When the pnp file is missing, the supplied record is stored before the pnp2 file
                // is even checked.
                if (url == null)
                {
                    TELogFactory.getNormalLogger().info("load pnp2. desFileName ->" + desFileName);
                    desFileName =
                        TEResourceManager.getPath() + "core/conf/xml/pnp2/core/" +
                                macroName + ".xml";
                    addCPRecord(sdRecord);
                    pnp2CpList.add(cptype);
                }

                TELogFactory.getNormalLogger().info("dynamic load board----type -> " + cptype + "  , file name->  " + desFileName);
                url = TEResourceManager.getURL(desFileName);
                if (url != null)
                {
                    TENEPNPMgr.getInstance().addBoardFile(desFileName);
                    SDXMLInterpreterMgr.getInstance().parseXMLFile(desFileName);
                }
            }
        }
    }

    /**
     * Linear search of pnp2CpList.
     */
    private boolean isLoadPnp2Board(int cptype)
    {
        return (pnp2CpList.contains(cptype));
    }
    
    
    /**
     * Live map, so callers see and can change the stored abilities.
     */
    public TIntObjectHashMap<TECPMappingAbility> getMappingAbilityMap()
    {
    	return mappingAbilityMap;
    }
    
    /**
     * Creates the board's ability object on first use and adds the port, path and domain entry to
     * it. Any exception on the way is logged with the board type and rethrown as
     * IllegalArgumentException.
     */
    public void addCpOdukMappingAbility(int cpType,int port,int pathID,List<Integer> domainList)
    {
    	try{
    	TECPMappingAbility mappingAbility=mappingAbilityMap.get(cpType);
    	if(mappingAbility==null){
    		mappingAbility=new TECPMappingAbility();
    		mappingAbilityMap.put(cpType, mappingAbility);
    	}
    	
    	mappingAbility.addMappingObj(port,pathID,domainList);
    	
    	}catch(Exception e){
    		TELogFactory.getNormalLogger().error("addCpOdukMappingAbility failed. cpType: " + cpType);
    		throw new IllegalArgumentException("addCpOdukMappingAbility failed.");
    	}
    }

	/**
	 * The lock covers only the return, so callers get the live map and must lock it themselves if
	 * they iterate while addWorkModeMap may run.
	 */
	public Map<Integer, ArrayList<TEPortModeData>> getWorkModeMap() {
		synchronized (workModeMap) {
			return workModeMap;
		}
	}
	
	/**
	 * Adds all entries under the map's lock; an entry whose key already exists replaces that key's
	 * list rather than merging with it.
	 */
	public void addWorkModeMap(HashMap<Integer, ArrayList<TEPortModeData>> workModeMapTmp) {
		synchronized (workModeMap) {
			if (workModeMap != null) {
				workModeMap.putAll(workModeMapTmp);
			}
		}
	}
    
    /**
     * Same skip rule as addCPPortPara for board type 0 and port number 0. Records for one port are
     * kept as a list, and an equal record (by equals) is not added twice. No 0x8000 key shift is
     * applied here.
     */
    public void addSDHCPPortPara(int cpType, int portID, TESDHCPPortParaRecord record)
    {
        if ((0 == cpType) || (0 == TEPortUtil.getPortNo(portID)))
        {
            return;
        }
        
        TECPPortKey key = new TECPPortKey(cpType, portID);
        
        List<TESDHCPPortParaRecord> recordList = sdhCPPortCfgParaMap.get(key);
        
        if (recordList == null)
        {
        	recordList = new ArrayList<TESDHCPPortParaRecord>();
        	recordList.add(record);
            sdhCPPortCfgParaMap.put(key, recordList);
        }
        else
        {
        	if (!recordList.contains(record))
        	{
        		recordList.add(record);
        	}
        }
    }

    /**
     * Null when the port has no SDH parameter records; otherwise the stored list itself.
     */
    public List<TESDHCPPortParaRecord> getSDHCPPortPara(int cpType, int portID)
    {
        loadCircuitPackDescription(cpType);
        TECPPortKey key = new TECPPortKey(cpType, portID);
        List<TESDHCPPortParaRecord> recordList = sdhCPPortCfgParaMap.get(key);
        return (recordList);
    }

    
    /**
     * Live map, not a copy.
     */
    public Map<Integer, List<TESupportODUkSPRingBoardTypeBean>> getOdukSpringMap()
    {
    	return odukSpringMap;
    }
    
    /**
     * Ignores an empty path list. Otherwise it records the board type, the port list as given, the
     * path count and the first path minus 1 as the path start, and appends the entry under pgType.
     * Example: paths [5, 6, 7] give pathNum 3 and pathBegin 4.
     */
    public void addOdukSpringBoardPort(int pgType, int boardType, List<Integer> portList, List<Integer> pathList)
    {
    	if (pathList.isEmpty()) {
    		return;
		}
    	
    	TESupportODUkSPRingBoardTypeBean ODUkSPRingBoardObj = new TESupportODUkSPRingBoardTypeBean();
    	ODUkSPRingBoardObj.setBoardType(boardType);
    	ODUkSPRingBoardObj.setPortList(portList);
    	ODUkSPRingBoardObj.setPathNum(pathList.size());
    	ODUkSPRingBoardObj.setPathBegin(pathList.get(0) - 1);
    	
        if (odukSpringMap.containsKey(pgType))
        {
        	List<TESupportODUkSPRingBoardTypeBean> pgODUkSPRingBoardList = odukSpringMap.get(pgType);
        	pgODUkSPRingBoardList.add(ODUkSPRingBoardObj);
        }
        else
        {
        	List<TESupportODUkSPRingBoardTypeBean> pgODUkSPRingBoardList = new ArrayList<TESupportODUkSPRingBoardTypeBean>();
        	pgODUkSPRingBoardList.add(ODUkSPRingBoardObj);
        	odukSpringMap.put(pgType, pgODUkSPRingBoardList);
        }
    }

	/**
	 * A null record is ignored, and a record equal to one already stored for the board is not
	 * added again.
	 */
	public void addPortPathModelRecord(int boardType, TEPortPathModelRecord portPathMode) {

		if (portPathMode == null) {
			return ;
		}

		if (portPathModeMap.containsKey(boardType)) {
			List<TEPortPathModelRecord> portPathModeList = portPathModeMap.get(boardType);
			if (!portPathModeList.contains(portPathMode)) {
				portPathModeList.add(portPathMode);
			}
		}
		else
		{
			List<TEPortPathModelRecord> portPathModeList = new ArrayList<TEPortPathModelRecord>();
			portPathModeList.add(portPathMode);
			portPathModeMap.put(boardType, portPathModeList);
		}
	}
	
	/**
	 * Returns the stored list or null; it does not load the description.
	 */
	public List<TEPortPathModelRecord> getPortPathModelRecord(int boardType) {

		return portPathModeMap.get(boardType);
	}
	
	/**
	 * This and the methods below forward to otnSimplePortDefine without loading the board
	 * description, so their data must have been added beforehand.
	 */
	public void addPortService(int cpType, int portID, int portmode, TESDSimplePortService service)
	{
		otnSimplePortDefine.addPortService(cpType, portID, portmode, service);
	}
	
	public List<TESDSimplePortService> getPortServiceRecord(int cpType, int portID, int portmode)
	{
		return otnSimplePortDefine.getPortServiceRecord(cpType, portID, portmode);
	}
	
	public List<Integer> getPathSupportService(int cpType, int portID, int portmode, int pathID)
	{
		return otnSimplePortDefine.getPathSupportService(cpType, portID, portmode, pathID);
	}
	
	public void addPortStaticAttr(int cpType, int portID, int portmode, TESDSimplePortCfg attr)
	{
		otnSimplePortDefine.addPortStaticAttr(cpType, portID, portmode, attr);
	}
	
	public Integer getDefaultPortService(int cpType, int portID, int portmode)
	{
		// Port ID and port mode are combined into one TESDPortIndex_EX index for the lookup.
		TESDPortIndex_EX portEx = new TESDPortIndex_EX(portID, portmode);
		return otnSimplePortDefine.getPortDefaultService(cpType, portEx);
	}
	
	public void addPortMode(int cpType, TESDPortModeDesc record)
	{
		otnSimplePortDefine.addPortModeDesc(cpType, record);
	}

	public Integer getDefaultPortMode(int cpType, int portID)
	{
		return this.otnSimplePortDefine.getDefaultPortMode(cpType, portID);
	}
	
	public List<TESDPortIndex_EX> getDefaultPortModeList(int cpType)
	{
		return this.otnSimplePortDefine.getDefaultPortModeList(cpType);
	}
	
    public List<TESDPortIndex_EX> getAllPortModeList(int cpType)
    {
        return otnSimplePortDefine.getAllPortModeList(cpType);
    }


	public void addPathObjType(int id, String str)
	{
		this.otnSimplePortDefine.addPathObjType(id,str);
	}
	
	public String getPathObjType(int id)
	{
		return this.otnSimplePortDefine.getPathObjType(id);
	}

	/**
	 * Null unless cpType is a key, that is, a packed board type.
	 */
	public List<TEPackingCircuitPack> getPackingCircuitPackRecord(int cpType)
	{
		return packingBoardMap.get(cpType);
	}

	/**
	 * True only for board types that own a packing list, not for the boards listed in one.
	 */
	public boolean isPackedBoardType(int cpType)
	{
		if (packingBoardMap.containsKey(cpType)) {
			return true;
		}
		return false;
	}
	
	/**
	 * True when cpType is listed in another board's packing list; a type listed only in its own
	 * list, or in none, gives false.
	 */
	public boolean isPackedingType(int cpType)
	{
		if (cpType != getPackedBoardType(cpType))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the key of the first list, in ConcurrentHashMap iteration order, that contains a
	 * board of this type, or cpType itself when none does. Example: key 500 with members [501,
	 * 502] maps 502 to 500 and leaves 600 as 600.
	 */
	public int getPackedBoardType(int cpType)
	{
		int packedBoard = cpType;
		Set<Map.Entry<Integer,List<TEPackingCircuitPack>>> entrySet = packingBoardMap.entrySet();
		Iterator<Map.Entry<Integer,List<TEPackingCircuitPack>>> iter = entrySet.iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, List<TEPackingCircuitPack>> item = iter.next();
			int vPackedBoard = item.getKey();
			List<TEPackingCircuitPack> packingBorads = item.getValue();
			for (TEPackingCircuitPack packingBorad : packingBorads)
			{
				if (packingBorad.getBoardType() == cpType) 
				{
					packedBoard = vPackedBoard;
					return packedBoard;
				}
			}
		}
		return packedBoard;
	}
	
	/**
	 * Replaces any earlier list for the key and stores the caller's list object as it is.
	 */
	public void addPackingCircuitPackRecord(int cpType, List<TEPackingCircuitPack> packingBorads)
	{
		packingBoardMap.put(cpType, packingBorads);
	}

}
