/*
 * Static helpers that translate between network-management (NM) slot and port numbers and the TL1
 * AID strings an NE uses, and that build, send and read TL1 operations. Each port-type query
 * clones the RTRV-PORT template once per slot and sends the batch through TETL1NECommMgr. Each
 * successful reply row becomes TEAIDAndType entries, and failed rows are kept as fault info under
 * their slot. The only shared mutable state is slotAIDBuffer, whose static refresher runs
 * queryPortType for one slot, so queryPortTypeFromBuffer and refreshSlotAIDBuffer reuse cached
 * per-slot results. AID helpers parse an AID into a fixed five-field array (prefix, shelf, slot,
 * port, path) and rebuild AIDs or display names from TEConfigurationDataMgr and TEBoardUtil data;
 * other helpers compare NE versions, register mod2 listeners and deduplicate operations.
 */
package com.huawei.nglct.tl1;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.cache.TETimeStatMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;
import com.huawei.uflight.tl1.tl1operation.types.ParamType;
import com.huawei.uflight.tl1.tl1operation.types.PartType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Implementation of TL1 util
 * 
 */
public class TETL1CommonUtil
{

    /**
     * Divisor that getSlotOffset returns for NM slot IDs up to and including 1000; larger IDs are
     * divided by 1000 instead.
     */
    private static final int SLOTCONSTATNS = 100;

    /**
     * Second dotted field of a host version that makes isNewNeVersion report a new NE at once for
     * OSN_3800_A and OSN_6800_A; the next constant plays the same role for OSN_1800_A.
     */
    private static final String newVersion = "51";
    private static final String newVersion_1800NA = "67";
    
    /**
     * NE types and device types
     */
    public static final int OSN_6800_A = 71;
    public static final int OSN_3800_A = 70;
    public static final int OSN_1800_A = 66;
    public static final int OSN_8800_A = 73;
    public static final int OSN_8800_A_II = 75;
    public static final int OSN_8800T16A = 85;
    public static final int OSN8800A_I_DEVTYPE = 2043;
    public static final int OSN8800EA_I_DEVTYPE = 2044;
    public static final int OSN8800A_II_DEVTYPE = 1975;
    public static final int OSN8800EA_II_DEVTYPE = 101;
    public static final int OSN8800T16A_DEVTYPE = 1985;
    public static final int OSN6800A_DEVTYPE = 136;
    
    /**
     * NE type: PFE
     */
    public static final int PFE = 72;
    /**
     * PFEG4, together with OSN_1800_A, is excluded outright by isSupFilterTypeVersion from
     * FILTER-based board queries.
     */
    public static final int PFEG4 = 113;

    /**
     * board type: TN51MCS0816
     */
    public static final int BDTYPE_TN51MCS0816 = 3720;

    /**
     * board type: TN11DMCS8
     */
    public static final int BDTYPE_TN11DMCS8 = 3642;


    /**
     * TL1 des xml path
     */
    public static final String TL1_DES_PATH = "nemgr" + File.separator + "device" + File.separator + "tl1ngwdm"
            + File.separator + "conf" + File.separator + "tl1describ.xml";

    /**
     * Structure index constants
     */
    public static final int INDEXPOS = 0;
    /**
     * These positions index the five-element array that parseAID returns: 0 prefix, 1 shelf ("-1"
     * on NEs without shelves), 2 slot, 3 port, 4 path.
     */
    public static final int SHELFPOS = 1;
    public static final int SLOTIDPOS = 2;
    public static final int PORTIDPOS = 3;

    /**
     * VBPOS shares index 3 with PORTIDPOS and VBLPPOS shares index 4 with CHANNELIDPOS, so they
     * name the same parsed AID fields for other kinds of AID.
     */
    public static final int VBPOS = 3;
    public static final int VBLPPOS = 4;
    public static final int CHANNELIDPOS = 4;
    public static final String AIDSPERATOR = "-";

    /**
     * VC TRUNK 定义 
     */
    public static final int VCTRUNK_NM_BASE_NUM = 32768;

    /**
     * old ne version of optix6800a
     */
    public static final String OLDNEVERSION_6800NA = StringUtil.concatStringWithDot("5", "71", "01", "19");

    /**
     * old ne version of optix3800a
     */
    public static final String OLDNEVERSION_3800NA = StringUtil.concatStringWithDot("5", "70", "01", "19");

    /**
     * old ne version of optix1800a
     */
    public static final String OLDNEVERSION_1800NA = StringUtil.concatStringWithDot("5", "66", "02", "99");
    
    public static final String NEWNEVERSION_1800NA = StringUtil.concatStringWithDot("5", "67", "03", "20");

    /**
     * old ne version of PFE
     */
    public static final String OLDNEVERSION_PFE = StringUtil.concatStringWithDot("5", "72", "01", "10");

    /**
     * old ne version of PFEG4
     */
    public static final String OLDNEVERSION_PFEG4 = StringUtil.concatStringWithDot("5", "113", "01", "10");

    /**
     * Shelf
     */
    public static final String OSN8800A = "SHELF8800T32";
    public static final String OSN8800EA = "SHELF8800T32E";
    public static final String OSN8800AII = "SHELF8800T64";
    public static final String OSN8800EAII = "SHELF8800T64E";
    public static final String OSN8800T16 = "SHELF8800T16";

    /**
     * Marker stored as both the active and the payload type by the port-type queries when a reply
     * has neither ACTTYPE nor PLDTYPE but its TYPE value is to be used instead.
     */
    public static final String USETYPESTR = "USETYPESTR";

    // VCTRUNK 3 and 4 port numbers
    public static final int VCTRUNK_3 = 32771;
    /**
     * Each equals VCTRUNK_NM_BASE_NUM plus 3 or 4; isFilterVCTrunkPort matches NM port numbers
     * against exactly these two values.
     */
    public static final int VCTRUNK_4 = 32772;
    
    /**
     * Compared as a plain string against the NE host version by validateNESupportDirection.
     */
    private static final String SUPPORT_PRBS_DIRECTION = "5.51.11.30";

    /**
     * Slot and AID buffer
     */
    private static TETimeBuffer<SlotObject, TEAIDAndTypeList> slotAIDBuffer = new TETimeBuffer<SlotObject, TEAIDAndTypeList>();

    /**
     * Runs once when the class loads, so the refresher is in place before any buffer lookup or
     * refresh made through this class.
     */
    static
    {
        // TETimeBuffer calls this refresher whenever a key must be loaded or refreshed; the value
        // it returns becomes the cached entry for that key.
        slotAIDBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF()
        {

            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException
            {
                // Only SlotObject keys are accepted; any other key type ends in
                // TEUnknowmKeyTypeException, which the buffer passes on to the caller of get or
                // refreshTimeBuffer.
                if (key instanceof SlotObject)
                {
                    SlotObject obj = (SlotObject) key;
                    HashSet slotSet = new HashSet();
                    slotSet.add(obj.slotid);
                    List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
                    // Queries just the one slot with a local error list that is then dropped, so
                    // per-slot errors from buffered loads are not kept; a null result (parse or
                    // batch failure) is handled in queryPortTypeFromBuffer.
                    return queryPortType(obj.neid, slotSet,errInfoList);
                }
                else
                {
                    throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
                }
            }

        });
    }

    /**
     * Refresh slotAID buffer
     * @param neid neid
     * @param slotid slotid
     */
    public static void refreshSlotAIDBuffer(int neid, int slotid)
    {
        // Forces the buffer to reload this slot's entry through the static refresher; both
        // exception types are only logged, so callers never see a failure here.
        try
        {
            slotAIDBuffer.refreshTimeBuffer(new SlotObject(neid, slotid));
        }
        catch (TEUnknowmKeyTypeException e)
        {
            TELogFactory.getNormalLogger().error("refresh slot AID buffer failed!",e);
        }
        catch (UnkownRefresherException e)
        {
            TELogFactory.getNormalLogger().error("refresh slot AID buffer failed!",e);
        }
    }

    /**
     * Convert 'OutMsg' to 'map'
     * 
     * @param outmsg OutMsg
     * @return map
     */
    public static HashMap getOutMsgPart(OutMsg outmsg)
    {
        // Builds a map from part name to Part across every data block of the reply; a reply
        // without a message block gives an empty map, never null.
        MsgBlock block = outmsg.getMsgBlock();
        HashMap partMap = new HashMap();

        if (block == null)
        {
            return partMap;
        }

        DataBlock[] datablockAttr = block.getDataBlock();
        int length = datablockAttr.length;
        for (int m = 0; m < length; m++)
        {
            DataBlock datablock = datablockAttr[m];
            Part[] partArr = datablock.getPart();
            int lenPart = partArr.length;
            for (int n = 0; n < lenPart; n++)
            {
                Part part = partArr[n];
                // A name repeated in a later data block keeps the Part seen first, e.g. two blocks
                // that each carry TYPE leave block 0's TYPE part in the map.
                Part tempPart = (Part) partMap.get(part.getName());

                // Use the first record
                if (tempPart == null)
                {
                    partMap.put(part.getName(), part);
                }
            }
        }

        return partMap;
    }

    /**
     * Convert 'OutMsg' to 'map' by using part's converter
     * 
     * @param outmsg OutMsg
     * @return map
     */
    public static HashMap getOutMsgConvertPart(OutMsg outmsg)
    {
        // Same walk as getOutMsgPart, but each Part is keyed by its converter name, falling back
        // to its TL1 name when the converter is null or empty; the first occurrence per key still
        // wins.
        MsgBlock block = outmsg.getMsgBlock();
        HashMap partMap = new HashMap();

        if (block == null)
        {
            return partMap;
        }

        DataBlock[] datablockAttr = block.getDataBlock();
        int length = datablockAttr.length;
        for (int i = 0; i < length; i++)
        {
            DataBlock datablock = datablockAttr[i];
            Part[] partArr = datablock.getPart();
            int lenPart = partArr.length;
            for (int j = 0; j < lenPart; j++)
            {
                Part part = partArr[j];
                // A part with converter "X" is stored under "X"; a part with no converter is
                // stored under its own name, so two parts can collide on a key only through these
                // two routes.
                String partName = part.getConvert();
                if (partName == null || partName.isEmpty())
                {
                    partName = part.getName();
                }

                Part tempPart = (Part) partMap.get(partName);
                // Use the first record
                if (tempPart == null)
                {
                    partMap.put(partName, part);
                }
            }
        }
        return partMap;
    }

    /**
     * QueryFACAttrLists
     * 
     * @param neid 
     * @param mod2 
     * @param facAid 
     * @return ArrayList<TL1Operation>
     */
    public static ArrayList createQueryFACAttrTL1Operation(int neid, String mod2, String[] facAid)
    {
        // The definitions come from the NE's TL1 description file; if parsing throws, the error is
        // logged and null is returned, so callers must check for null before using the list.
        TL1Definitions tl1definitions = null;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            return null;
        }

        ArrayList tl1List = new ArrayList();
        String cmdType = "RTRV";
        // CMDCODE acts as a template: each AID gets its own clone with command code RTRV, mod1 set
        // from mod2 and name "RTRV-" plus mod2, e.g. mod2 "OCH" gives "RTRV-OCH", so the template
        // itself is left unchanged.
        TL1Operation tl1Op = tl1definitions.getTL1Operation("CMDCODE");
        int len = facAid.length;

        for (int i = 0; i < len; i++)
        {
            TL1Operation operation = (TL1Operation) tl1Op.clone();
            operation.setCmdCode(cmdType);
            operation.setMod1(mod2);
            operation.setName(cmdType + "-" + mod2);
            AID aid = operation.getInMsg().getStagBlock().getAID();
            Part part = aid.getPart(0);
            // Only the first AID part is filled; an empty facAid array yields an empty list rather
            // than null.
            part.setValue(facAid[i]);

            tl1List.add(operation);
        }
        return tl1List;
    }

    /**
     * Find the part whose converter names contain the given name
     * 
     * @param partmap Collection
     * @param name String
     * @return Part
     */
    public static Part getPart(Collection partmap, String name)
    {
        // Scans in iteration order and returns the first Part whose comma-separated converter list
        // holds name as an exact trimmed token; parts without a converter are skipped and null
        // means no match, e.g. converter "A, B" matches name "B" but not "A".
        Part retPart = null;
        Iterator it = partmap.iterator();
        while (it.hasNext())
        {
            Part part = (Part) it.next();
            if (part.getConvert() == null)
                continue;
            if (parseString(part.getConvert(), ",").contains(name))
            {
                return part;
            }
        }
        return retPart;
    }

    /**
     * getParam
     * @param parammap Param[]
     * @param convertName String
     * @return Param
     */
    public static Param getParam(Param[] parammap, String convertName)
    {
        // The reverse of getPart: convertName is the comma list and each Param's name is looked up
        // in it, returning the first Param in array order that appears; a null convertName returns
        // null without touching the array.
        Param retPart = null;
        if (convertName == null)
        {
            return retPart;
        }
        for (int i = 0; i < parammap.length; i++)
        {
            if (parseString(convertName, ",").contains(parammap[i].getName()))
            {
                return parammap[i];
            }
        }
        return retPart;
    }

    /**
     * parseString
     * @param parsedStr String
     * @param delim String
     * @return ArrayList
     */
    public static ArrayList parseString(String parsedStr, String delim)
    {
        // StringTokenizer treats every character of delim as a separator and drops empty tokens,
        // so "a,,b" with "," gives [a, b], while "a, ,b" gives [a, "", b] because the blank token
        // is kept and then trimmed to empty.
        ArrayList tmpList = new ArrayList();
        StringTokenizer st = new StringTokenizer(parsedStr, delim);
        String key;
        while (st.hasMoreTokens())
        {
            key = st.nextToken().trim();
            tmpList.add(key);
        }
        return tmpList;
    }

    /**
     * get operation result
     * @param fault
     * @return result
     */
    public static String getOperationResult(Fault fault)
    {
    	// Uses -1 as the NE ID for the error-text conversion when the caller has none.
    	return getOperationResult(-1, fault);
    	
    }
    
    /**
     * get operation result
     * @param neid
     * @param fault
     * @return result
     */
    public static String getOperationResult(int neid, Fault fault)
    {
        // A null or empty fault description becomes ""; any other text is converted through
        // TEErrorResourceUtil for the given NE before it is returned.
        String result = fault.getErrDesc();
        if (result == null || result.isEmpty())
        {
            result = "";
        }
        else
        {
        	result = TEErrorResourceUtil.convertErrorInfo(neid, result);
        }
        return result; 
    }

    /**
     * If ne has shelf, return true
     * 
     * @param neid neid
     * @return if exist shelf
     */
    public static boolean hasShelfNE(int neid)
    {
    	TENE ne ;
    	// In integrated status the NE is read from the inter-NE list, otherwise from the normal NE
    	// list; a missing NE in either makes isNEHasShelf return false.
    	if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
    	    ne = TENEListMgr.getInstance().getNE(neid);	
        }
    	else
    	{
    		ne = TENEListMgr.getInstance().getInterNE(neid); 
    	}
        
        return isNEHasShelf(ne);
    }

	/**
	 * if ne has shelf, return true
	 * 
	 * @param ne ne 
	 * @return if exist shelf
	 */
    public static boolean isNEHasShelf(TENE ne)
    {
        if(null == ne)
        {
            return false;
        }
        // Only OSN_6800_A, OSN_1800_A, OSN_8800_A, OSN_8800_A_II and OSN_8800T16A count as having
        // shelves; every other type, including OSN_3800_A and both PFE types, is treated as
        // shelf-less, which changes how parseAID fills the shelf field and how slot AIDs are
        // written.
        if (ne.getNEType() != OSN_6800_A && ne.getNEType() != OSN_1800_A && ne.getNEType() != OSN_8800_A
                && ne.getNEType() != OSN_8800_A_II && ne.getNEType() != OSN_8800T16A)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Convert nm slotID to (shelf slot)
     * 
     * @param neid ne ID
     * @param slotID nm slotID
     * @return ne (shelf slot)
     */
    public static String slotIDNMToNEShelfIDSlotID(int neid, int slotID)
    {
        // TEBoardUtil splits the NM slot ID into shelf and slot; the shelf is emitted only for
        // shelf NEs, giving "shelf-slot" such as "2-5", or just "5".
        int slot = TEBoardUtil.getSlotIDFromSlot(neid, slotID);
        int shelfID = TEBoardUtil.getSubrackIDFromSlot(neid, slotID);
        if (hasShelfNE(neid))
        {
            return shelfID + "-" + slot;
        }
        return "" + slot;
    }

    /**
     * Convert (shelfID-slotID) in NE to nm slotID
     * 
     * @param shelfslotID (shelfID-slotID)
     * @return nm slotID
     */
    public static int neShelfIDSlotIDToSlotIDNM(String shelfslotID)
    {
        // Inverse of slotIDNMToNEShelfIDSlotID: "2-5" gives 2 * 65536 + 5 = 131077 and "7" gives
        // 7; any non-numeric field lands in the catch and returns -1.
        String[] str = shelfslotID.split("-");
        int slot = 0;
        try
        {
            if (str.length == 1)
            {
                slot = Integer.parseInt(shelfslotID);
            }
            else
            {
                if (str[0].equals("-1"))
                {
                    slot = new Integer(str[1]).intValue();
                }
                else
                {
                    int shelfID = new Integer(str[0]).intValue();
                    int slotID = new Integer(str[1]).intValue();
                    slot = shelfID * 65536 + slotID;
                }
            }
            return slot;
        }
        catch (Exception e)
        {
            slot = -1;
            return slot;
        }

    }

    /**
     * Convert nm slotID to NE shelfID
     * 
     * @param slotID nm slotID
     * @return shelfid
     */
    public static int slotIDNMToNEShelfID(int slotID)
    {
        // E.g. 305 / 100 = 3 and 3 << 5 = 96; 2005 / 1000 = 2 and 2 << 5 = 64.
        int shelfID = slotID / getSlotOffset(slotID);
        shelfID = shelfID << 5;
        return shelfID;
    }

    /**
     * Convert nm slotID to NE slotID
     * 
     * @param slotID nm slotID
     * @return shelfid
     */
    public static int slotIDNMToNESlotID(int slotID)
    {
        return TEBoardUtil.getSlotIDFromSlot(-1, slotID);
    }

    /**
     * Divisor that separates the shelf part of an nm slotID
     */
    private static int getSlotOffset(int slotID)
    {
        // IDs above 1000 use 1000 as divisor; all others, including exactly 1000, use
        // SLOTCONSTATNS, i.e. 100.
        if (slotID > 1000)
        {
            return 1000;
        }
        return SLOTCONSTATNS;

    }

    /**
     * QueryPortType from buffer
     * 
     * @param neID neID
     * @param slotIDSet sets of slot
     * @return TEAIDAndTypeList
     * @throws TEUnknowmKeyTypeException tEUnknowmKeyTypeException
     * @throws UnkownRefresherException unkownRefresherException
     */
    public static TEAIDAndTypeList queryPortTypeFromBuffer(int neID, HashSet slotIDSet)
            throws TEUnknowmKeyTypeException, UnkownRefresherException
    {

        // Each slot is fetched separately from the buffer, which loads missing entries through the
        // static refresher; the per-slot maps are merged with putAll, so a key present for two
        // slots keeps the list from the slot later in the set's iteration order.
        Object[] slotIDList = slotIDSet.toArray();
        TEAIDAndTypeList portType = new TEAIDAndTypeList();
        for (int i = 0; i < slotIDList.length; i++)
        {
            int slotID = (Integer) slotIDList[i];
            SlotObject keyObj = new SlotObject(neID, slotID);
            TEAIDAndTypeList aidList = slotAIDBuffer.get(keyObj);
            // The refresher returns null for a slot when the query failed. That slot is logged
            // and skipped.
            if (aidList == null)
            {
                TELogFactory.getNormalLogger().error("query port type failed, neid: " + neID + " slot: " + slotID);
                continue;
            }
            portType.getAidAndTypeMap().putAll(aidList.getAidAndTypeMap());
        }
        return portType;
    }

    /**
     * QueryPortType
     * 
     * @param neID neID
     * @param slotIDSet sets of slot
     * @return portType, null if the TL1 definitions cannot be parsed or the command fails
     */
    public static TEAIDAndTypeList queryPortType(int neID, HashSet slotIDSet)
    {
    	// Delegates with a throwaway error list, so the caller gets no failure details beyond a
    	// null result or the fault info inside the returned list.
    	List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
    	return queryPortType(neID,slotIDSet,errInfoList);
    }

    /**
     * QueryPortType
     * 
     * @param neID neID
     * @param slotIDSet sets of slot
     * @return portType
     */
    public static TEAIDAndTypeList queryPortType(int neID, HashSet slotIDSet, List<ErrInfo> errInfoList)
    {
        // Returns null when the definitions cannot be parsed or the whole batch fails; otherwise a
        // list of successful rows, with failed rows kept as fault info per slot. errInfoList may
        // be null, in which case no errors are collected.
        TEAIDAndTypeList portType = null;
        // parse tl1 xml
        TL1Definitions tl1definitions = null;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neID);
        }
        catch (Exception e)
        {
        	if (null != errInfoList)
        	{
        		TEErrInfo errInfo = new TEErrInfo();
            	errInfo.setObjID(new int[]{neID});
            	// This error names only the NE, since no command was sent and no slot is involved
            	// yet.
            	errInfo.setErrorCode(1090646019);
            	errInfoList.add(errInfo);
        	}
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!",e);
            return null;
        }

        // create tl1 operation
        ArrayList tl1OperList = new ArrayList();
        // RTRV-PORT is a shared template from the parsed definitions; its first AID part is
        // overwritten per slot and cloned straight after, so each clone keeps its own AID and the
        // clone call must stay after setValue.
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-PORT");
        Object[] slotIDList = slotIDSet.toArray();
        for (int i = 0; i < slotIDList.length; i++)
        {
            int slotID = (Integer) slotIDList[i];
            // If TEBoardUtil splits the NM slot into shelf 2 and slot 5, a shelf NE gets
            // "SLOT-2-5" and a shelf-less NE "SLOT-5".
            String tmpAid = "SLOT" + "-" + slotIDNMToNEShelfIDSlotID(neID, slotID);
            TL1Operation tmpTl1Operation = tl1Operation;
            InMsg inputMsg = tmpTl1Operation.getInMsg();
            StagBlock stagBlock = inputMsg.getStagBlock();
            AID aid = stagBlock.getAID();
            // 暂时设一个AID属性部分即可
            Part part = aid.getPart(0);
            part.setValue(tmpAid);

            tl1OperList.add(tmpTl1Operation.clone());
        }

       
        // send tl1 message
        TETimeStatMgr timer = new TETimeStatMgr(TETimeStatMgr.FLAG_LOG);
        timer.startStat("get tl1 52tom service type. size->" + tl1OperList.size());
        // All slots go out as one batch with 60 passed as the timeout; result.retCode covers the
        // whole batch, while each reply row carries its own completion code checked below.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, tl1OperList, 60);
        timer.stopStat();

        // output
        int errCode = -1;
        int shelfID = -1;
        int relativeSlotID = -1;
        int slotID = -1;
        if (result.retCode == 0)
        {
            // output if success
            portType = new TEAIDAndTypeList();
            // tl1OperList was filled in slotIDList order, so index i maps each operation's reply
            // rows back to slotIDList[i] when a fault must be recorded.
            for (int i = 0; i < tl1OperList.size(); i++)
            {
                TL1Operation tOper = (TL1Operation) tl1OperList.get(i);
                int size = tOper.getOutMsgCount();
                for (int row = 0; row < size; row++)
                {

                    OutMsg output = tOper.getOutMsg(row);
                    errCode = output.getFault().getCompletionCode();
                    if (0 == errCode)
                    {
                        HashMap partMap = getOutMsgPart(output);
                        // Each successful row is expected to carry an AID part; ACTTYPE, PLDTYPE
                        // and TYPE are optional and default to "" through isNull.
                        String aidStr = ((Part) partMap.get("AID")).getValue();
                        String actTypeStr = "";

                        Part phyPart = (Part) partMap.get("ACTTYPE");
                        if (phyPart != null)
                        {
                            actTypeStr = isNull(phyPart.getValue());
                        }

                        String pldTypeStr = "";

                        Part pldPart = (Part) partMap.get("PLDTYPE");
                        if (pldPart != null)
                        {
                            pldTypeStr = isNull(pldPart.getValue());
                        }
                        String typeStr = "";

                        Part typePart = (Part) partMap.get("TYPE");
                        if (typePart != null)
                        {
                            typeStr = isNull(typePart.getValue());
                        }

                        // 处理simple complex的情况(基于tl1协议)
                        TEAIDAndType aidType = null;
                        // One reply AID can expand into several model AIDs; each gets its own
                        // entry that also keeps the original reply AID, so the list can hold more
                        // entries than reply rows.
                        ArrayList<String> newAidList = TESimpleModelUtil.handleTL1SimpleModelPath(aidStr, typeStr, neID);
                        int aidSize = newAidList.size();
                        for (int j = 0; j < aidSize; j++)
                        {
                            String newaidStr = newAidList.get(j);

                            // Rows with neither active nor payload type are marked USETYPESTR when
                            // TYPE is non-empty and the model says to use it, otherwise "UNEQ"; a
                            // row with either ACTTYPE or PLDTYPE keeps both as reported, even if
                            // one of them is empty.
                            if (actTypeStr.equals("") && pldTypeStr.equals(""))
                            {
                                if (!typeStr.isEmpty() && TESimpleModelUtil.isUseTypeStr(aidStr, neID))
                                {
                                    aidType = new TEAIDAndType(newaidStr, aidStr, USETYPESTR, USETYPESTR, typeStr);
                                }
                                else
                                {
                                    aidType = new TEAIDAndType(newaidStr, aidStr, "UNEQ",
                                            "UNEQ", typeStr);
                                }

                            }
                            else
                            {
                                aidType = new TEAIDAndType(newaidStr, aidStr, actTypeStr, pldTypeStr, typeStr);
                            }
                            portType.add(neID, aidType);
                        }
                    }
                    else
                    {
                        // The fault is kept on the list under the NM slot and, when errors are
                        // collected, also reported with the NE, relative shelf and small slot IDs
                        // plus the row's completion code.
                        slotID = (Integer) slotIDList[i];
                        portType.addFaultInfo(slotID, output.getFault());
                        
                        if (null != errInfoList)
                        {
                        	shelfID = TEBoardUtil.getRelativeShelfID(slotID);
                        	relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
                        	TEErrInfo errInfo = new TEErrInfo();
                        	errInfo.setObjID(new int[]{neID,shelfID,relativeSlotID});
                        	errInfo.setErrorCode(errCode);
                        	errInfoList.add(errInfo);
                        }
                    }
                }
            }

        }
        else
        {
        	// A failed batch returns null with one error naming only the NE and the batch return
        	// code; no per-slot detail exists in this case.
        	if (null != errInfoList)
        	{
        		TEErrInfo errInfo = new TEErrInfo();
            	errInfo.setObjID(new int[]{neID});
            	errInfo.setErrorCode(result.retCode);
            	errInfoList.add(errInfo);
        	}
            
        }

        return portType;
    }

    /**
     * queryPortType
     * 
     * @param neID neID
     * @param slotIDSet sets of slot
     * @param outputData Datainterface
     * @return TEAIDAndTypeList
     */
    public static TEAIDAndTypeList queryPortType(int neID, HashSet slotIDSet, Datainterface outputData)
    {
        // Unlike the other overload, this one reports only a batch failure, as an error message on
        // outputData, and drops reply rows for ODU0, ODU1, ODU2 or ODUFLEX on boards working in
        // REG or OREG mode.
        TEAIDAndTypeList portType = null;
        // parse tl1 xml
        TL1Definitions tl1definitions = null;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neID);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!",e);
            return null;
        }

        // create tl1 operation
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-PORT");
        Object[] slotIDList = slotIDSet.toArray();
        String boardMode = "";
        String[] boardModes = new String[slotIDList.length];
        for (int i = 0; i < slotIDList.length; i++)
        {
            int slotID = (Integer) slotIDList[i];
            String tmpAid = "SLOT" + "-" + slotIDNMToNEShelfIDSlotID(neID, slotID);
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // Boards of these four types are checked for their work mode first. The mode is kept
            // per slot and applies only to that slot's replies.
            boardMode = "";
            // Each matching slot costs an extra RTRV-EQPT round trip before the batch is sent; a
            // failed mode query returns "", which leaves the ODU filter off for that slot.
            if (boardType == 2294 || boardType == 2293 || boardType == 2310 || boardType == 2311)
            {
                boardMode = queryBoardMode(neID, slotID);
            }
            boardModes[i] = boardMode;

            TL1Operation tmpTl1Operation = tl1Operation;
            InMsg inputMsg = tmpTl1Operation.getInMsg();
            StagBlock stagBlock = inputMsg.getStagBlock();
            AID aid = stagBlock.getAID();
            // 暂时设一个AID属性部分即可
            Part part = aid.getPart(0);
            part.setValue(tmpAid);

            tl1OperList.add(tmpTl1Operation.clone());
        }

        // send tl1 message
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, tl1OperList, 60);

        // output
        if (result.retCode == 0)
        {
            // output if success
            portType = new TEAIDAndTypeList();
            for (int i = 0; i < tl1OperList.size(); i++)
            {
                TL1Operation tOper = (TL1Operation) tl1OperList.get(i);
                // boardModes is indexed in the same order as tl1OperList, so the mode applied here
                // is the one queried for this operation's own slot.
                boardMode = boardModes[i];
                int size = tOper.getOutMsgCount();
                for (int row = 0; row < size; row++)
                {

                    OutMsg output = tOper.getOutMsg(row);
                    if (0 == output.getFault().getCompletionCode())
                    {
                        HashMap partMap = getOutMsgPart(output);
                        String aidStr = ((Part) partMap.get("AID")).getValue();
                        String actTypeStr = "";

                        Part phyPart = (Part) partMap.get("ACTTYPE");
                        if (phyPart != null)
                        {
                            actTypeStr = isNull(phyPart.getValue());
                        }

                        String pldTypeStr = "";

                        Part pldPart = (Part) partMap.get("PLDTYPE");
                        if (pldPart != null)
                        {
                            pldTypeStr = isNull(pldPart.getValue());
                        }
                        String typeStr = "";

                        Part typePart = (Part) partMap.get("TYPE");
                        if (typePart != null)
                        {
                            typeStr = isNull(typePart.getValue());
                        }

                        // Both comparisons ignore case, so mode "reg" with type "odu2" also drops
                        // the row, and the drop happens before any AID expansion.
                        if ((boardMode.equalsIgnoreCase("REG") || boardMode.equalsIgnoreCase("OREG")) && (typeStr.equalsIgnoreCase("ODU2") 
                        		|| typeStr.equalsIgnoreCase("ODU1")
                        		|| typeStr.equalsIgnoreCase("ODU0")
                        		|| typeStr.equalsIgnoreCase("ODUFLEX")))
                        {
                            continue;
                        }

                        // 处理simple complex的情况(基于tl1协议)
                        TEAIDAndType aidType = null;
                        ArrayList<String> newAidList = TESimpleModelUtil.handleTL1SimpleModelPath(aidStr, typeStr, neID);
                        int aidSize = newAidList.size();
                        for (int j = 0; j < aidSize; j++)
                        {
                            String newaidStr = newAidList.get(j);

                            if (actTypeStr.equals("") && pldTypeStr.equals(""))
                            {
                                if (TESimpleModelUtil.isUseTypeStr(aidStr, neID) && !typeStr.isEmpty())
                                {
                                    aidType = new TEAIDAndType(newaidStr, aidStr, USETYPESTR, USETYPESTR, typeStr);
                                }
                                else
                                {
                                    aidType = new TEAIDAndType(newaidStr, aidStr, "UNEQ",
                                            "UNEQ", typeStr);
                                }

                            }
                            else
                            {
                                aidType = new TEAIDAndType(newaidStr, aidStr, actTypeStr, pldTypeStr, typeStr);
                            }
                            portType.add(neID, aidType);
                        }
                    }
                    else
                    {
                        portType.addFaultInfo((Integer) slotIDList[i], output.getFault());
                    }
                }
            }

        }
        else
        {
            // No fault info or error list is filled for a batch failure here; the caller sees null
            // and the message on outputData.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }

        return portType;
    }

    /**
     * Return port type of one slot only
     * 
     * @param neID
     * @param slotIDSet
     * @param outputData
     * @return TEAIDAndTypeList
     */
    public static TEAIDAndTypeList querySingleSlotPortType(int neID, HashSet slotIDSet,
            Datainterface outputData)
    {
        // Works like the Datainterface overload, but AID expansion and the USETYPESTR choice use
        // the NE's shelf flag and the board type through the BySymbol and ByParameters model
        // helpers.
        TEAIDAndTypeList portType = null;
        // parse tl1 xml
        TL1Definitions tl1definitions = null;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neID);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!",e);
            return null;
        }

        // create tl1 operation
        ArrayList tl1OperList = new ArrayList();
        // boardType and boardMode live outside the loop, so with several slots the last slot's
        // board type, and the mode of the last slot with a qualifying board, apply to every reply.
        int boardType = -1;
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-PORT");
        Object[] slotIDList = slotIDSet.toArray();
        String boardMode = "";
        for (int i = 0; i < slotIDList.length; i++)
        {
            int slotID = (Integer) slotIDList[i];
            String tmpAid = "SLOT" + "-" + slotIDNMToNEShelfIDSlotID(neID, slotID);
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            if (boardType == 2294 || boardType == 2293 || boardType == 2310 || boardType == 2311)
            {
                boardMode = queryBoardMode(neID, slotID);
            }

            TL1Operation tmpTl1Operation = tl1Operation;
            InMsg inputMsg = tmpTl1Operation.getInMsg();
            StagBlock stagBlock = inputMsg.getStagBlock();
            AID aid = stagBlock.getAID();
            // 暂时设一个AID属性部分即可
            Part part = aid.getPart(0);
            part.setValue(tmpAid);

            tl1OperList.add(tmpTl1Operation.clone());
        }

        // send tl1 message
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, tl1OperList, 60);
        // The NE object is cast to TETL1NE; its shelf flag is computed once after sending and
        // reused for every reply row.
        TENE currentNE = (TETL1NE) TENEListUtils.getNEObj(neID);
        boolean hasShelf = isNEHasShelf(currentNE);		// 判断网元是否含有框

        // output
        if (result.retCode == 0)
        {
            // output if success
            portType = new TEAIDAndTypeList();
            for (int i = 0; i < tl1OperList.size(); i++)
            {
                TL1Operation tOper = (TL1Operation) tl1OperList.get(i);
                int size = tOper.getOutMsgCount();
                for (int row = 0; row < size; row++)
                {

                    OutMsg output = tOper.getOutMsg(row);
                    if (0 == output.getFault().getCompletionCode())
                    {
                        HashMap partMap = getOutMsgPart(output);
                        String aidStr = ((Part) partMap.get("AID")).getValue();
                        String actTypeStr = "";

                        Part phyPart = (Part) partMap.get("ACTTYPE");
                        if (phyPart != null)
                        {
                            actTypeStr = isNull(phyPart.getValue());
                        }

                        String pldTypeStr = "";

                        Part pldPart = (Part) partMap.get("PLDTYPE");
                        if (pldPart != null)
                        {
                            pldTypeStr = isNull(pldPart.getValue());
                        }
                        String typeStr = "";

                        Part typePart = (Part) partMap.get("TYPE");
                        if (typePart != null)
                        {
                            typeStr = isNull(typePart.getValue());
                        }

                        if ((boardMode.equalsIgnoreCase("REG") || boardMode.equalsIgnoreCase("OREG")) && (typeStr.equalsIgnoreCase("ODU2") 
                        		|| typeStr.equalsIgnoreCase("ODU1")
                        		|| typeStr.equalsIgnoreCase("ODU0")
                        		|| typeStr.equalsIgnoreCase("ODUFLEX")))
                        {
                            continue;
                        }

                        // 处理simple complex的情况(基于tl1协议)
                        TEAIDAndType aidType = null;
                        ArrayList<String> newAidList = TESimpleModelUtil.handleTL1SimpleModelPathBySymbol(aidStr, typeStr, neID, hasShelf,boardType);
                        int aidSize = newAidList.size();
                        for (int j = 0; j < aidSize; j++)
                        {
                            String newaidStr = newAidList.get(j);

                            if (actTypeStr.equals("") && pldTypeStr.equals(""))
                            {
                                if (TESimpleModelUtil.isUseTypeStrByParameters(aidStr, neID, hasShelf,
                                     boardType) && !typeStr.isEmpty())
                                {
                                    aidType = new TEAIDAndType(newaidStr, aidStr, USETYPESTR, USETYPESTR, typeStr);
                                }
                                else
                                {
                                    aidType = new TEAIDAndType(newaidStr, aidStr, "UNEQ",
                                            "UNEQ", typeStr);
                                }

                            }
                            else
                            {
                                aidType = new TEAIDAndType(newaidStr, aidStr, actTypeStr, pldTypeStr, typeStr);
                            }
                            portType.add(neID, aidType);
                        }
                    }
                    else
                    {
                        portType.addFaultInfo((Integer) slotIDList[i], output.getFault());
                    }
                }
            }

        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }

        return portType;
    }

    /**
     * QueryBoardMode
     * 
     * @param neid neid
     * @param slotID slotID
     * @return Board mode
     */
    public static String queryBoardMode(int neid, int slotID)
    {
        // Returns "" when the definitions fail, the command fails or no reply row names this slot;
        // otherwise the WORKMODE of the matching row, where a later matching row overwrites an
        // earlier one.
        TL1Definitions tl1definitions = null;
        String boardMode = "";
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!",e);
            return boardMode;
        }

        // create tl1 operation
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-EQPT");
        String tmpAid = "SLOT" + "-" + slotIDNMToNEShelfIDSlotID(neid, slotID);
        // Here the template is cloned before its AID is set, so the shared RTRV-EQPT template
        // keeps its own value.
        TL1Operation tmpTl1Operation = (TL1Operation) tl1Operation.clone();
        InMsg inputMsg = tmpTl1Operation.getInMsg();
        StagBlock stagBlock = inputMsg.getStagBlock();
        AID aid = stagBlock.getAID();
        // 暂时设一个AID属性部分即可
        Part part = aid.getPart(0);
        part.setValue(tmpAid);
        tl1OperList.add(tmpTl1Operation);

        // A single-operation send with 30 passed as the timeout, separate from the port batch.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 30);

        // output
        if (result.retCode == 0)
        {
            TL1Operation tOper = (TL1Operation) tl1OperList.get(0);
            int size = tOper.getOutMsgCount();
            for (int row = 0; row < size; row++)
            {
                OutMsg output = tOper.getOutMsg(row);
                if (0 == output.getFault().getCompletionCode())
                {
                    HashMap partMap = getOutMsgPart(output);
                    // The reply's slotID part must hold exactly the AID string sent, e.g.
                    // "SLOT-2-5"; rows that echo any other string are ignored.
                    String aidStr = ((Part) partMap.get("slotID")).getValue();
                    if (aidStr.equals(tmpAid))
                    {
                        Part phyPart = (Part) partMap.get("WORKMODE");
                        if (phyPart != null)
                        {
                            boardMode = isNull(phyPart.getValue());
                        }
                    }
                }
            }
        }
        return boardMode;
    }

    /**
     * Expand numbers from a struct like 1&&5&7, where "&&" joins the ends of a range and "&" separates items
     * 
     * @param ports String value
     * @return array of numbers
     */
    public static Object[] getPorts(String ports)
    {
        // Tracing "1&&5&7": splitting on "&&" gives ["1", "5&7"]; the last item of the first chunk
        // sets begin = 1, the first item of the next chunk sets end = 5 and adds 1 to 5, and 7 is
        // added on its own, giving [1, 2, 3, 4, 5, 7].
        String[] splitBetween = ports.split("&&");
        Set returnSet = new HashSet();
        String begin = "0";
        String end = "0";
        boolean flag = false;
        for (int i = 0; i < splitBetween.length; i++)
        {
            String[] split = splitBetween[i].split("&");

            for (int j = 0; j < split.length; j++)
            {
                // The first item of every chunk after the first closes a range; the last item of
                // every chunk before the last opens one; every other item is a plain member.
                if (i != 0 && j == 0)
                {
                    end = split[j];
                    flag = true;
                }
                else if (i != splitBetween.length - 1 && j == split.length - 1)
                {
                    begin = split[j];
                    flag = false;
                }
                else
                {
                    returnSet.add(split[j]);
                    flag = false;
                }
                // The range is filled as soon as its end is read, using the begin stored from the
                // end of the previous chunk.
                if (flag)
                    setBetween(Integer.parseInt(begin), Integer.parseInt(end), returnSet);
            }
        }
        Object[] result = returnSet.toArray();
        // The set has already removed duplicates; its elements are Strings, so the sort is textual
        // and "10" comes before "2".
        Arrays.sort(result);
        return result;
    }

    /**
     * Add numbers to array
     * 
     * @param begin array begin number
     * @param end array end number
     * @param result array object
     */
    public static void setBetween(int begin, int end, Set result)
    {
        // Inclusive on both ends, and begin greater than end adds nothing, e.g. (3, 5) adds "3",
        // "4" and "5".
        for (; begin < end + 1; begin++)
            result.add(String.valueOf(begin));
    }

    /**
     * register listeners of mod2
     * 
     * @param oper TL1Operation
     * @param rspHandler
     */
    public static void registerMod2Listener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        // Each mod2 gets its own clone of oper, named command_mod1_mod2 with underscores, so one
        // template yields one listener per mod2, all sharing the same handler.
        ArrayList mod2 = getAllMOD2List();
        int size = mod2.size();
        for (int i = 0; i < size; i++)
        {
            TL1Operation operation = (TL1Operation) oper.clone();
            String mod2Name = (String) mod2.get(i);
            operation.setMod2(mod2Name);
            operation.setName(operation.getCmdCode() + "_" + operation.getMod1() + "_" + operation.getMod2());
            TETL1NECommMgr.getInstance().registerListener(operation, rspHandler);
        }
    }

    /**
     * register listeners of mod2
     * 
     * @param oper TL1Operation
     * @param rspHandler
     */
    public static void registerAlmMod2Listener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        ArrayList mod2 = getAllMOD2List();
        int size = mod2.size();
        for (int i = 0; i < size; i++)
        {
            TL1Operation operation = (TL1Operation) oper.clone();
            String mod2Name = (String) mod2.get(i);
            // ENV is the only mod2 left out for alarm listeners.
            if (mod2Name.equals("ENV"))
            {
                continue;
            }
            operation.setMod2(mod2Name);
            operation.setName(operation.getCmdCode() + "_" + operation.getMod1() + "_" + operation.getMod2());
            TETL1NECommMgr.getInstance().registerListener(operation, rspHandler);
        }
    }

    /**
     * unregister listeners of mod2
     * 
     * @param oper TL1Operation
     * @param rspHandler
     */
    public static void unregisterMod2Listener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        // Builds the clones and names exactly as registerMod2Listener does, so it covers the same
        // mod2 values for the same oper and handler.
        ArrayList mod2 = getAllMOD2List();
        int size = mod2.size();
        for (int i = 0; i < size; i++)
        {
            TL1Operation operation = (TL1Operation) oper.clone();
            String mod2Name = (String) mod2.get(i);
            operation.setMod2(mod2Name);
            operation.setName(operation.getCmdCode() + "_" + operation.getMod1() + "_" + operation.getMod2());
            TETL1NECommMgr.getInstance().unregisterListener(operation, rspHandler);
        }
    }

    /**
     * unregister listeners of mod2
     * 
     * @param oper TL1Operation
     * @param rspHandler
     */
    public static void unregisterAlmMod2Listener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        ArrayList mod2 = getAllMOD2List();
        int size = mod2.size();
        for (int i = 0; i < size; i++)
        {
            TL1Operation operation = (TL1Operation) oper.clone();
            String mod2Name = (String) mod2.get(i);
            // Skips ENV as registerAlmMod2Listener does, keeping the two alarm methods over the
            // same set of mod2 values.
            if (mod2Name.equals("ENV"))
            {
                continue;
            }
            operation.setMod2(mod2Name);
            operation.setName(operation.getCmdCode() + "_" + operation.getMod1() + "_" + operation.getMod2());
            TETL1NECommMgr.getInstance().unregisterListener(operation, rspHandler);
        }
    }

    /**
     * get all mod2 object
     * 
     * @return mod2
     */
    public static ArrayList getAllMOD2List()
    {
        // Read from the TEFuncBlockDescription singleton on every call; the four listener methods
        // do not cache it.
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        ArrayList modList = fbDesc.getMod2List();
        return modList;
    }

    /**
     * get Parse Mode2 by value
     * 
     * @param mode2Str returned as is if it contains no ","
     * @param attrID
     * @return getParseMode2
     */
    public static String parseMode2Str(String mode2Str, String attrID)
    {
        // The comma list is searched positionally and the element after a match is returned:
        // "a,b,c,d" with attrID "c" gives "d", with "b" gives "c", the last element is never used
        // as a key, and no match gives "".
        String[] str = mode2Str.split(",");
        if (str.length == 1)
        {
            return mode2Str;
        }
        else
        {
            int size = str.length - 1;
            for (int i = 0; i < size; i++)
            {
                if (str[i].equals(attrID))
                {
                    return str[i + 1];
                }
            }
        }
        return "";
    }

    /**
     * Handle tl1 aid information to concrete information
     * 
     * @param commonAid "SRV1-4-2-3"
     * @param neid
     * @return parse aid struct
     */
    public static String[] parseAID(String commonAid, int neid)
    {
        // Always returns five fields; a null or empty AID leaves all five null rather than "-1".
        String[] slot_array = new String[5];

        if (null == commonAid || commonAid.isEmpty())
        {
        	TELogFactory.getNormalLogger().error("commonAid is null!");
        	return slot_array;
        }
        
        String[] str = commonAid.split("-");

        try
        {
            // Shelf NE: "SRV1-4-2-3" gives [SRV1, 4, 2, 3, -1]. Shelf-less NE: "-1" is inserted at
            // SHELFPOS, giving [SRV1, -1, 4, 2, 3]. Fields past the fifth are dropped in both
            // cases.
            if (hasShelfNE(neid))
            {
                copyString(str, slot_array);
            }
            else
            {
                copyString(str, slot_array, SHELFPOS);
            }
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("NEID:" + neid + " AID: " + commonAid + " Error.",ex);
        }
        return slot_array;
    }

    /**
     * Copy array of String
     * 
     * @param str array of String
     * @param slot_array array of String
     */
    private static void copyString(String[] str, String[] slot_array)
    {
        copyString(str, slot_array, -1);
    }

    /**
     * copy array of string
     * 
     * @param str Array of String
     * @param slot_array Array of String
     * @param pos int position of string
     */
    private static void copyString(String[] str, String[] slot_array, int pos)
    {
        // pos -1 copies straight through and pads with "-1"; otherwise "-1" goes at pos and length
        // grows by one so the shifted source fields still fit, e.g. ["FAC", "5", "1"] with pos 1
        // gives [FAC, -1, 5, 1, -1].
        int length = str.length;
        int k = 0;
        for (int i = 0; i < 5; i++)
        {
            if (pos == -1)
            {
                if (i < length)
                {
                    slot_array[i] = str[i];
                }
                else
                {
                    slot_array[i] = "-1";
                }
            }
            else
            {
                if (i == pos)
                {
                    slot_array[i] = "-1";
                    length = length + 1;
                }
                else
                {
                    if (i < length)
                    {
                        slot_array[i] = str[k];
                        k = k + 1;
                    }
                    else
                    {
                        slot_array[i] = "-1";
                    }
                }
            }
        }
    }

    /**
     * 获取aid对应的单板nmslot
     * 
     * @param fac String aid
     * @param neid int neid
     * @return int slot
     */
    public static int getNMSlotStr(String fac, int neid)
    {
        // E.g. a shelf NE and "FAC-2-5-1" give "2-5", i.e. 131077; a shelf-less NE and "FAC-5-1"
        // give shelf "-1", so only "5" is converted, i.e. 5. parseAID always returns five fields,
        // so the length check always passes.
        String[] str = parseAID(fac, neid);
        if (str.length > 1)
        {
            String neSlot = str[1] + "-" + str[2];
            if (str[1].equals("-1"))
            {
                neSlot = str[2];
            }
            return neShelfIDSlotIDToSlotIDNM(neSlot);
        }
        return -1;
    }

    /**
     * 获取board结构体表现形式[shelf-slot-boardtype-port-path]
     * @param fac String aid
     * @param neid int neid
     * @param isShowNE boolean, true if judge isNameShown
     * @return String the boardstruct
     */
    public static String getBoardStructFromAID(String fac, int neid, boolean isShowNE)
    {
        String[] aid = parseAID(fac, neid);
        int slotNMID = getNMSlotStr(fac, neid);
        // Builds [NE-][shelf-]slot-board[-port][-path]; a port field of "ALL" gives -1 and no port
        // part, and a path of "-1", which parseAID fills in when the AID has none, leaves the path
        // out.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotNMID);
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slotNMID);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        int portID = -1;
        if (!aid[3].equals("ALL")) {
        	portID = Integer.parseInt(aid[3]);
        }        
        int pathID = Integer.parseInt(aid[4]);
        if (isShowNE)
        {
            StringBuffer sb = new StringBuffer();
            String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
            sb.append(neName);
            sb.append("-");
            if(!shelfName.equals("")){
                sb.append(shelfName).append("-");
            }
            sb.append(showSlot).append("-");
            sb.append(boardName);
            if (portID != -1)
            {
                // With the NE name shown, an empty port name falls back to the numeric NE port ID.
                String portName = getPortNameFromNEPort(aid[0], slotNMID, portID, neid);
                sb.append("-");
                if (portName.equals(""))
                {
                    sb.append(portID);
                }
                else
                {
                    sb.append(portName);
                }
            }
            if(pathID != -1){
                sb.append("-");
                sb.append(pathID);
            }
            return sb.toString();
        }
        StringBuffer sb = new StringBuffer();
        if(!shelfName.equals("")){
            sb.append(shelfName).append("-");
        }
        sb.append(showSlot).append("-");
        sb.append(boardName);
        if(portID != -1){
            // Without the NE name the port name is appended as returned, even when it is empty.
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aid[0], slotNMID, portID, neid);
            sb.append("-");
            sb.append(portName);
        }
        if(pathID != -1){
            sb.append("-");
            sb.append(pathID);
        }
        return sb.toString();
    }
    
    /**
     * 获取AID中的端口ID
     * @param fac String aid
     * @param neid int neid
     * @return int the portid
     */
    public static int getPortIDFromAID(String fac, int neid)
    {
        // A port field of "ALL" maps to -1; any other non-numeric port field throws
        // NumberFormatException.
        String[] aid = parseAID(fac, neid);
        int portID = -1;
        if(!aid[3].equals("ALL")) {
            portID = Integer.parseInt(aid[3]);
        }
        return portID;
    }

    /**
     * 获取端口名字，端口号无法转换时返回空串
     * 
     * @param prefix String online prefix,eg3/4/11/9
     * @param slotNM int aid slot
     * @param portID int online portID
     * @param neID int neid
      * @return String the portName
     */
    public static String getPortNameFromNEPort(String prefix, int slotNM, int portID, int neID)
    {
        // Returns "" when the NE port number cannot be mapped to an NM port; otherwise the name
        // comes from configuration data keyed by NE, slot, board type and NM port.
        int portNMNO = getNMPortNOFromNEPort(prefix, slotNM, portID, neID);

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotNM);
        if (portNMNO == -1)
        {
            return "";
        }

        return TEConfigurationDataMgr.getInstance().getPortName(neID, slotNM, boardType, portNMNO);
    }
    
    /**
     * 获取端口名字，端口号无法转换时返回空串
     * @param prefix String online prefix,eg3/4/11/9
     * @param slotNM int aid slot
     * @param portID int online portID
     * @param neID int neid
     * @param boardtype int get from board
      * @return String the portName
     */
    public static String getPortNameFromNEPort(String prefix,int slotNM,int portID,int neID,int boardtype)
    {
    	int portNMNO = getNMPortNOFromNEPort(prefix,slotNM,portID,neID);
    	int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotNM);
        if(portNMNO == -1)
        {
        	return "";
        }
        
        return TEConfigurationDataMgr.getInstance().getPortName(neID, slotNM,boardType,portNMNO);
    }

    /**
     * 获取nm上的portno
     * 
     * @param prefix String online prefix,eg3/4/11/9
     * @param slotNM int aid slot
     * @param portID int online portID
     * @param neID int neid
     * @return int port no
     */
    public static int getNMPortNOFromNEPort(String prefix, int slotNM, int portID, int neID)
    {
        // Reverses getAIDPortNo: NM port = NE port minus the offset of the port group named by
        // prefix, e.g. offset 50 and NE port 52 give 2. FAC returns the port unchanged, and -1
        // means no board record or no port group for the prefix.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotNM);
        TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neID, boardType);
        if (boardTypePro == null)
        {
            return -1;
        }
        // FAC is matched ignoring case here, but only exactly in getNMPortNOFromNEPhyPort.
        if (prefix.equalsIgnoreCase("FAC"))
        { // online fac
        	
            return portID;
        }
        TEInstallCPPortRecord portPro = boardTypePro.getPortProperty(prefix);
        if (portPro == null)
        {

            return -1;
        }
        int offset = portPro.portOffset;
        // For board types 60031 and 2109 a zero offset is replaced by VCTRUNK_NM_BASE_NUM's value,
        // so NE port p maps to p minus 32768.
        if ((boardType == 60031 || boardType == 2109) && offset == 0)
        {
            offset = 32768;
        }
        int portNO = portID - offset;

        return portNO;
    }

    /**
     * like getNMPortNOFromNEPort, but based on the physical board
     * 
     * @param prefix String
     * @param slotNM int
     * @param portID int
     * @param neID int
     * @return int 
     */
    public static int getNMPortNOFromNEPhyPort(String prefix, int slotNM, int portID, int neID)
    {
        // Same mapping, but the board type comes from the physical board in the NE's slot rather
        // than configuration data; -1 results when the NE, the physical board, its board record or
        // the prefix's port group is missing, and only board type 60031 gets the zero-offset
        // substitution.
        TENE neObj = null;
        neObj = TENEListMgr.getInstance().getNE(neID);
        int portNO = -1;
        if ((neObj != null) && (neObj.getPhyBoard(slotNM) != null))
        {
            int phyBoardType = neObj.getPhyBoard(slotNM).getBoardType();
            TESDCircuitPackRecord phyBoardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neID,
                    phyBoardType);
            if (phyBoardTypePro != null)
            {
                if (prefix.equals("FAC"))
                {
                    portNO = portID;
                }
                else
                {
                    TEInstallCPPortRecord phyPortPro = phyBoardTypePro.getPortProperty(prefix);
                    if (phyPortPro != null)
                    {
                        int offset = phyPortPro.portOffset;
                        if ((phyBoardType == 60031) && (offset == 0))
                        {
                            offset = 32768;
                        }
                        portNO = portID - offset;
                    }
                }
            }
        }
        return portNO;
    }

    /**
     * 获取性能对象的表现形式
     * 
     * @param neID int 
     * @param AID String the aid
     * @return String the value of gencfg
     */
    public static String getGencfgObjFromAID(int neID, String AID)
    {
        // 获取aid对象
        String[] tmpStr = TETL1CommonUtil.parseAID(AID, neID);

        // The result reads NE-[shelf-]slot-board-port[-path], with a positive path shown through
        // the OTN show-path mapping. The port field must be numeric, since "ALL" throws
        // NumberFormatException; a missing path parses as -1 and is left out.
        String aidPref = tmpStr[0]; // slot前缀
        String portStr = tmpStr[3]; // 端口id
        String pathStr = tmpStr[4]; // path id
        StringBuffer buffer = new StringBuffer();
        // 获取网元对象
        String neName = TEConfigurationDataMgr.getInstance().getNEName(neID);
        buffer.append(neName).append("-");
        // 构造slot字段
        int slot = TETL1CommonUtil.getNMSlotStr(AID, neID);
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, slot);
        if(!shelfName.equals("")){
            buffer.append(shelfName).append("-");
        }
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neID, slot);
        buffer.append(showSlot).append("-");

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slot);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);

        buffer.append(boardName).append("-");

        // 获取端口对象
        String portName = getPortNameFromNEPort(aidPref, Integer.valueOf(slot).intValue(), Integer.valueOf(portStr)
                .intValue(), neID);
        buffer.append(portName);
        // path显示对象
        if (new Integer(pathStr).intValue() > 0)
        {
            buffer.append("-");
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.valueOf(pathStr));
            buffer.append(showPath);
        }

        return buffer.toString();
    }
    /**
     * 获取性能对象的表现形式
     * @param neID int 
     * @param AID String the aid
     * @param mode2 String the mode2
     * @return String the value of gencfg
     */
    public static String getGencfgObjFromAID(int neID, String AID, String mode2)
    {
        // 获取aid对象
        TETL1SimpleAID sAid = new TETL1SimpleAID(AID, neID);

        String aidPref = sAid.getAidPre(); // slot前缀
      
        // Slot, port and path come from TETL1SimpleAID rather than parseAID, and the path is
        // resolved against mode2.
        int slot = sAid.getNmSlotID();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slot);
       
        int port = sAid.getPortID(); // 端口id
        int path = sAid.getNmPath(mode2); // path id
        StringBuffer buffer = new StringBuffer();
        // 获取网元对象
        String neName = TEConfigurationDataMgr.getInstance().getNEName(neID);
        buffer.append(neName).append("-");
        // 构造slot字段
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, slot);
        if(!shelfName.isEmpty()){
            buffer.append(shelfName).append("-");
        }
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neID, slot);
        buffer.append(showSlot).append("-");

        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);

        buffer.append(boardName).append("-");

        // 获取端口对象
        String portName = getPortNameFromNEPort(aidPref, Integer.valueOf(slot).intValue(), port, neID);
        buffer.append(portName);
        // path显示对象
        if ((mode2.indexOf("OTU") != -1 || mode2.indexOf("ODU") != -1 || mode2.equalsIgnoreCase("OCH"))
                && sAid.isSimplesBoard() && sAid.getAidPre().equalsIgnoreCase("FAC") && path > 0)
        {
            // The OTN show path is used only for OTU, ODU or OCH mode2 on a simple board with a
            // FAC prefix and a positive path; otherwise a non-empty mode2 and a positive raw path
            // are appended, e.g. "...-port-OTU2-1" on a board that is not simple.
            buffer.append("-");
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path);
            buffer.append(showPath);
        }
        else
        {
        	if (!mode2.equals(""))
            {
                buffer.append("-");
                buffer.append(mode2);
            }
            if (path > 0)
            {
                buffer.append("-");
                buffer.append(path);
            }
        }

        return buffer.toString();
    }

    /**
     * 獲取性能對象的表現形式
     * @param neID int 
     * @param AID String the aid
     * @param boardtype 板卡类型
     * @return String the value of gencfg
     */
    public static String getGencfgObjFromAIDBymode(int neID, String AID, int boardtype)
    {
        // 獲取aid對象
        String[] tmpStr = TETL1CommonUtil.parseAID(AID, neID);

        // Same layout as the two-argument getGencfgObjFromAID, but the path is appended as its raw
        // number and boardtype is passed on to the port-name lookup.
        String aidPref = tmpStr[0]; // slot前綴
        String portStr = tmpStr[3]; // 端口id
        String pathStr = tmpStr[4]; // path id
        StringBuffer buffer = new StringBuffer();
        // 獲取網元對象
        String neName = TEConfigurationDataMgr.getInstance().getNEName(neID);
        buffer.append(neName).append("-");
        // 構造slot字段
        int slot = TETL1CommonUtil.getNMSlotStr(AID, neID);
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, slot);
        if(!shelfName.equals("")){
            buffer.append(shelfName).append("-");
        }
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neID, slot);
        buffer.append(showSlot).append("-");

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slot);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType);

        buffer.append(boardName).append("-");

        // 獲取端口對象
        String portName = getPortNameFromNEPort(aidPref, slot, Integer.valueOf(portStr).intValue(), neID,boardtype);
        buffer.append(portName);
        // path顯示對象
        if (new Integer(pathStr).intValue() > 0)
        {
            buffer.append("-");
            buffer.append(pathStr);

        }

        return buffer.toString();
    }

    /**
     * TE框槽位genCfgName
     * @param neid 网元id
     * @param slot 槽位id
     * @return String shelfname-slotid
     */
    public static String getShelfSlotName(int neid, int slot)
    {
        // Slots without a shelf name return just the display slot, e.g. "5"; otherwise
        // "shelf-slot" with the shelf name from TEBoardUtil.
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slot);
        if (shelfName.equals(""))
        {
            return String.valueOf(showSlot);
        }
        else
        {
            return shelfName + "-" + showSlot;
        }
    }

    /**
     * getAIDPrefix
     * @param portid num of port
     * @return prefix
     */
    public static String getAIDPrefix(int portid)
    {
        // Ranges: 1-50 FAC, 51-59 SRV1, 71-79 SRV2, 81-89 SRV1, 101-200 ACC, 201-299 CLNT; they do
        // not overlap, and 0, negatives, 60-70, 80, 90-100 and 300 or more stay "UNKNOWN".
        String prefix = "UNKNOWN";
        if (portid < 51 && portid > 0)
        {
            prefix = "FAC";
        }
        if (portid < 201 && portid >= 101)
        {
            prefix = "ACC";
        }
        if (portid < 300  && portid >= 201)
        {
            prefix = "CLNT";
        }
        if (portid < 60 && portid >= 51)
        {
            prefix = "SRV1";
        }
        if (portid < 80 && portid >= 71)
        {
            prefix = "SRV2";
        }
        if (portid < 90 && portid >= 81)
        {
            prefix = "SRV1";
        }
        return prefix;
    }

    /**
     * modify MOD2
     * @param tl1Operation tl1operation
     * @param newMod2
     */
    public static void modifyMOD2(TL1Operation tl1Operation, String newMod2)
    {
        // The operation name decides which field holds mod2: "RTRV-OCH" (two parts) replaces mod1
        // and "ED-FAC-OTU2" (three parts) replaces mod2, each followed by a hyphen-joined rename;
        // any other part count leaves the operation unchanged.
        String[] temp = tl1Operation.getName().split("-");
        if (temp.length == 2)
        {
            tl1Operation.setMod1(newMod2);
            tl1Operation.setName(tl1Operation.getCmdCode() + "-" + newMod2);
        }
        else if (temp.length == 3)
        {
            tl1Operation.setMod2(newMod2);

            tl1Operation.setName(tl1Operation.getCmdCode() + "-" + tl1Operation.getMod1() + "-" + newMod2);
        }
    }

    /**
     * 根据端口信息获取aid
     * @param neid 网元id
     * @param soltStr 槽位id
     * @param portStr 端口id
     * @param pathStr 路径id(ton上是pathid；n上是channelid)
     * @return String aidstr
     */
    public static String getAIDFromPort(int neid, String soltStr, String portStr, String pathStr)
    {

        StringBuffer sb = new StringBuffer();
        String aidPre = "";
        // Port and path both "" or "0" give a SLOT AID. If the port is empty but the path is set,
        // parsing the empty port throws NumberFormatException. E.g. a slot giving "2-5", port 3
        // mapped unchanged with prefix FAC and path "1" yield "FAC-2-5-3-1".
        if ((portStr.equals("") || portStr.equals("0")) && (pathStr.equals("") || pathStr.equals("0")))
        {
            aidPre = "SLOT";
        }
        else
        {
            aidPre = getAIDFrefix(neid, Integer.parseInt(soltStr), Integer.parseInt(portStr));
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(soltStr));
        String neSlot = slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(soltStr));
        sb.append(aidPre).append("-").append(neSlot);
        if (!portStr.equals("") && !portStr.equals("0"))
        {
            int nePort = getAIDPortNo(neid, Integer.parseInt(soltStr), Integer.parseInt(portStr));
            sb.append("-").append(nePort);
        }
        if (!pathStr.equals("") && !pathStr.equals("0"))
        {
            int path = Integer.parseInt(pathStr);
            // Paths above 1200 go through TETL1AIDTranslateRuleMgr for the board type; an empty
            // translation drops the path part entirely.
            if (path > 1200)
            {
                String tl1Path = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(boardType, pathStr);
                if (!tl1Path.isEmpty())
                {
                    sb.append("-").append(tl1Path);
                }
            }
            else
            {
                sb.append("-").append(pathStr);
            }
        }
        return sb.toString();
    }

    /**
     * 根据槽位、端口和路径组合AID
     * @param neid 网元id
     * @param slot 槽位id
     * @param port 端口id
     * @param path 路径id
     * @return String aidstr
     */
    public static String combineAID(int neid, int slot, int port, int path)
    {
    	int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
    	return combineAID(neid, slot, port, path, boardType);
    }
    
    /**
     * 根据槽位、端口和路径组合AID
     * @param neid 网元id
     * @param slot 槽位id
     * @param port 端口id
     * @param path 路径id
     * @param boardType 
     * @return String aidstr
     */
    public static String combineAID(int neid, int slot, int port, int path, int boardType)
    {
        StringBuffer sb = new StringBuffer();
        String aidPre = "";
        // Ports below 1 give a SLOT AID with no port part; paths of 0 or less are omitted, 1 to
        // 1200 appended as is and higher ones translated, e.g. port 0 and path 0 on a slot that
        // maps to "5" give "SLOT-5".
        if (port < 1)
        {
            aidPre = "SLOT";
        }
        else
        {
            aidPre = getAIDFrefix(neid, slot, port, boardType);
        }

        String neSlot = slotIDNMToNEShelfIDSlotID(neid, slot);
        sb.append(aidPre).append("-").append(neSlot);
        if (port > 0)
        {
            int nePort = getAIDPortNo(neid, slot, port, boardType);
            sb.append("-").append(nePort);
        }

        if (path > 0 && path <= 1200)
        {
            sb.append("-").append(path);
        }
        else if (path > 1200)
        {
            String tl1Path = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(boardType, String.valueOf(path));
            if (!tl1Path.isEmpty())
            {
                sb.append("-").append(tl1Path);
            }
        }
        return sb.toString();
    }

    /**
     * null check
     * @param temp String
     * @return null check
     */

    public static String isNull(String temp)
    {
        // Lets callers turn missing part values into "" so later equals and isEmpty calls need no
        // null checks.
        if (temp == null)
            return "";
        else
            return temp;
    }

    /**
     * getAIDFrefix
     * @param neid int
     * @param slotid int
     * @param portno int
     * @return getAIDFrefix
     */

    public static String getAIDFrefix(int neid, int slotid, int portno)
    {

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        return getAIDFrefix(neid, slotid, portno, boardType);
    }

    /**
     * 获取AIDFrefix
     * @param neid int
     * @param slotid int
     * @param portno int
     * @param boardType int
     * @return getAIDFrefix
     */
    public static String getAIDFrefix(int neid, int slotid, int portno, int boardType)
    {

        // A non-empty prefix on the board's record for this port wins; failing that, ports below
        // 50 or boards of type BDTYPE_TN51MCS0816 or BDTYPE_TN11DMCS8 get "FAC", and everything
        // else, including a missing board record, gets "".
        TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, boardType);
        if (boardTypePro == null)
        {
            return "";
        }
        TEInstallCPPortRecord portPro = boardTypePro.getPortProperty(portno);
        if (portPro != null)
        {
            if (!portPro.aidFrefix.equals(""))
            {
                return portPro.aidFrefix;
            }
        }
        if ((boardType == TETL1CommonUtil.BDTYPE_TN51MCS0816 || boardType == TETL1CommonUtil.BDTYPE_TN11DMCS8)
                || portno < 50)
        {
        	return "FAC";
        }
        
        return "";
    }

    /**
     * getAIDPortNo
     * @param neid int
     * @param slotid int
     * @param portno int
     * @return getAIDPortNo
     */

    public static int getAIDPortNo(int neid, int slotid, int portno)
    {

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        return getAIDPortNo(neid, slotid, portno, boardType);
    }

    /**
     * getAIDPortNo
     * @param neid int
     * @param slotid int
     * @param portno int
     * @return getAIDPortNo
     */
    public static int getAIDPortNo(int neid, int slotid, int portno, int boardType)
    {

        // Maps an NM port to the NE port used in the AID. With no board record the port is
        // returned as is. With a port record, ports above VCTRUNK_NM_BASE_NUM lose that base
        // (32771 gives 3) and the rest gain the record's offset (offset 50, port 2 gives 52). With
        // no port record the port is kept only if a port parameter record exists, otherwise 0.
        TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, boardType);
        if (boardTypePro == null)
        {
            return portno;
        }
        TEInstallCPPortRecord portPro = boardTypePro.getPortProperty(portno);
        int returnPortNo = 0;
        if (portPro != null)
        {
            if (portno > VCTRUNK_NM_BASE_NUM)
            {
                returnPortNo = -VCTRUNK_NM_BASE_NUM + portno;
            }
            else
            {
                returnPortNo = portPro.portOffset + portno;
            }
        }
        else
        {
            TEPortParaRecord portPara = TEConfigurationDataMgr.getInstance().getPortParaRecord(neid, boardType, portno);
            if (portPara != null)
            {
                return portno;
            }

        }

        return returnPortNo;
    }

    /**
     * getPortShowStr
     * @param neid int
     * @param slotid int
     * @param portno int
     * @return Port Short String
     */

    public static String getPortShowStr(int neid, int slotid, int portno)
    {
        // Concatenates the port record's prefix with the offset port number, e.g. prefix "FAC",
        // offset 0 and port 3 give "FAC3"; no board or port record gives "".
        String portShowStr = "";

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, boardType);
        if (boardTypePro == null)
        {
            return portShowStr;
        }
        TEInstallCPPortRecord portPro = boardTypePro.getPortProperty(portno);
        if (portPro != null)
        {
            portShowStr = portPro.aidFrefix;
            portShowStr = portShowStr + (portPro.portOffset + portno);

        }

        return portShowStr;
    }

    /**
     * 获取aid结构体中的port位置
     * @param aidSturct AID的字符串
     * @param neID 网元id
     * @return int portid
     */
    public static int getNMPortNOFromAidStruct(String aidSturct, int neID)
    {
        // A non-numeric port field such as "ALL" becomes -1 before the prefix-based mapping, where
        // a FAC prefix returns it unchanged.
        String[] aid = parseAID(aidSturct, neID);
        int slotNMID = getNMSlotStr(aidSturct, neID);
        int portID;
        try
        {
            portID = Integer.parseInt(aid[3]);
        }
        catch (Exception e)
        {
            portID = -1;
        }
        return getNMPortNOFromNEPort(aid[0], slotNMID, portID, neID);
    }

    /**
     * 获取aid结构体中的path id
     * @param aidSturct
     * @param neID
     * @return int  pathid
     */
    public static int getPathIDFromAidStruct(String aidSturct, int neID)
    {
        // A missing path is stored as "-1" by parseAID and a non-numeric path is caught, so both
        // give -1.
        String[] aid = parseAID(aidSturct, neID);
        int pathID = -1;
        try
        {
            pathID = Integer.parseInt(aid[4]);
        }
        catch (Exception e)
        {
            pathID = -1;
        }
        return pathID;
    }

    /**
     * createRowErrors
     * @param neid int
     * @param fault FAULT
     * @param monObj String
     * @return RowErrors
     */

    public static RowErrors createRowErrors(int neid, Fault fault, String monObj)
    {
        // The error code and text are copied from the fault; when the text contains "LOGIN NOT
        // ACTIVE", the neObj parameter names the NE instead of the monitored object. The NE object
        // is cast to TETL1NE and read only in that branch.
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        if (errorinfo.indexOf("LOGIN NOT ACTIVE") != -1)
        {
            errorparam = new Param("neObj", ne.getNEName());
        }
        else
        {
            errorparam = new Param("neObj", monObj);
        }
        rowError.addParam(errorparam);

        return rowError;
    }

    /**
     * createRowErrors
     * @param fault FAULT
     * @param oper String
     * @param monObj String
     * @return RowErrors
     */

    public static RowErrors createRowErrors(Fault fault, String oper, String monObj)
    {
        // Same error message as the other overload, but the single parameter's name is oper and
        // its value monObj.
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param(oper, monObj);
        rowError.addParam(errorparam);

        return rowError;
    }

    /**
     * isOperSuccess
     * @param operation TL1Operation
     * @param isNullOutMsgValid if it has no out msg
     * @return false if isNullOutMsgValid is false and outMsgCount is 0, or if any out msg has an error code
     */
    public static boolean isOperSuccess(TL1Operation operation, boolean isNullOutMsgValid)
    {
        OutMsg curOutput = null;
        String errorCode = "";
        // E.g. no reply rows with isNullOutMsgValid false gives false, and with it true gives
        // true; any row whose fault carries a non-empty error code makes the result false.
        int outMsgCount = operation.getOutMsgCount();
        if (outMsgCount == 0 && !isNullOutMsgValid)
        {
            return false;
        }

        int size = operation.getOutMsgCount();
        for (int i = 0; i < size; i++)
        {
            curOutput = operation.getOutMsg(i);
            errorCode = curOutput.getFault().getErrCode();
            if (!errorCode.equals(""))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * addErrorParams
     * @param inputData Datainterface
     * @param outputData Datainterface
     * @param neid int
     */

    public static void addErrorParams(Datainterface inputData, Datainterface outputData, int neid)
    {
        // Only the last output row and the first input row are used; each error in that output row
        // gets nename, slotid and boardname parameters, missing ones being added and existing ones
        // overwritten.
        RowParams rowparams = null;
        Param param = null;
        RowErrors rowerror = null;

        // 輸出數據為空時不處理
        if ((outputData == null) || (outputData.getBussinessParams() == null) || (inputData == null))
        {
            return;
        }
        int rowCount = outputData.getBussinessParams().getRowParamsCount();
        if (rowCount == 0)
        {
            return;
        }
        rowparams = outputData.getBussinessParams().getRowParams(rowCount - 1);

        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
        String nename = neObj.getNEName();

        // inputData must carry business params at this point, since its first row is read without
        // a null check on the params themselves.
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        String slotid = "UNKNOWN";
        String boardType = "";
        String boardname = "UNKNOWN";
        TEBoard board = null;
        // 從輸入數據中拿到slot信息

        if (inputRow != null)
        {
            param = inputRow.getParam("slotid");
            if ((param != null) && (param.getValue() != null))
            {
                slotid = param.getValue();
                // The board name comes from the board configured in the slot, or else from the
                // boardType input parameter; with neither it stays "UNKNOWN". The slotid value
                // must be numeric.
                board = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(slotid));
                if (board != null)
                {
                    boardname = board.getBoardName();
                }
                else
                {
                    param = inputRow.getParam("boardType");
                    if ((param != null) && (param.getValue() != null))
                    {
                        boardType = param.getValue();
                        boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, Integer.parseInt(boardType));
                    }
                }
            }
        }

        int size = rowparams.getRowErrorsCount();
        for (int i = 0; i < size; i++)
        {
            rowerror = rowparams.getRowErrors(i);

            // nename always ends up as the NE's name, whether or not the parameter existed before.
            param = rowerror.getParam("nename");
            if (param == null)
            {
                param = new Param();
                param.setName("nename");
                param.setValue(nename);
                rowerror.addParam(param);
            }
            else
            {
                param.setValue(nename);
            }
            param = rowerror.getParam("slotid");
            if (param == null)
            {
                param = new Param();
                param.setName("slotid");
                // An added slotid shows the shelf-slot name, or "UNKNOWN" when the input has no
                // slot. An existing slotid param gets the board name.
                param.setValue("UNKNOWN".equals(slotid) ? slotid : TETL1CommonUtil.getShelfSlotName(neid, Integer.valueOf(slotid)));
                rowerror.addParam(param);
            }
            else
            {
                param.setValue(boardname);
            }

            // boardname is likewise always set, to the resolved board name or "UNKNOWN".
            param = rowerror.getParam("boardname");
            if (param == null)
            {
                param = new Param();
                param.setName("boardname");
                param.setValue(boardname);
                rowerror.addParam(param);
            }
            else
            {
                param.setValue(boardname);
            }
        }
    }

    /**
     * analysis cvlan range grammar, e.g. 1-3,5
     * @param cvlanInfo String value
     * @return ArrayList cvlans after analysis, null if cvlanInfo is "" or "-"
     */
    public static ArrayList getCvlanRange(String cvlanInfo)
    {
        // E.g. "1-3,5" gives [1, 2, 3, 5] as strings; a range whose start exceeds its end adds
        // nothing, and items are neither deduplicated nor sorted.
        ArrayList cvlanRange = new ArrayList();
        if (("").equals(cvlanInfo) || ("-").equals(cvlanInfo))
        {
            return null;
        }
        String[] str = cvlanInfo.split(",");
        int len = str.length;
        for (int i = 0; i < len; i++)
        {
            boolean b = str[i].indexOf("-") != -1;

            if (b)
            {
                String[] range = str[i].split("-");
                int rangeStart = Integer.parseInt(range[0]);
                int rangeEnd = Integer.parseInt(range[1]);
                for (int j = rangeStart; j <= rangeEnd; j++)
                {
                    cvlanRange.add("" + j);
                }
            }
            else
            {
                cvlanRange.add(str[i]);
            }
        }

        return cvlanRange;
    }

    /**
     * add complet operation
     * @param list
     * @param operClone
     */
    public static void addOperList(List list, TL1Operation operClone)
    {
        // Adds operClone unless the list already holds an operation with the same mod1, the same
        // first AID part, equal message-block values and, when both have a mod2, the same mod2; if
        // either mod2 is null, mod2 is not compared.
        boolean flag = false;
        String mod1 = operClone.getMod1();
        String mod2 = operClone.getMod2();
        String aid = operClone.getInMsg().getStagBlock().getAID().getPart(0).getValue();
        MsgBlock operMsg = operClone.getInMsg().getMsgBlock();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            TL1Operation oper = (TL1Operation) list.get(i);
            String operMod1 = oper.getMod1();
            String operMod2 = oper.getMod2();
            if ((operMod2 == null) || (mod2 == null))
            {
                if (operMod1.equals(mod1)
                        && oper.getInMsg().getStagBlock().getAID().getPart(0).getValue().equals(aid)
                        && isMsgBlockEqual(operMsg, oper.getInMsg().getMsgBlock()))
                {
                    flag = true;
                    break;
                }
            }
            else
            {
                if (operMod1.equals(mod1)
                        && operMod2.equals(mod2)
                        && oper.getInMsg().getStagBlock().getAID().getPart(0).getValue().equals(aid)
                        && isMsgBlockEqual(operMsg, oper.getInMsg().getMsgBlock()))
                {
                    flag = true;
                    break;
                }
            }
        }
        if (!flag)
            list.add(operClone);
    }

    /**
     * IS two MsgBlock Equal
     * @param msgBlockA
     * @param msgBlockB
     * @return boolean
     */
    private static boolean isMsgBlockEqual(MsgBlock msgBlockA, MsgBlock msgBlockB)
    {
        try
        {
            // Parts are matched by index and only A's block and part counts drive the loops, so
            // anything B holds beyond A is not compared; two null values are equal, and any
            // exception during the walk counts as unequal.
            int size = msgBlockA.getDataBlockCount();
            for (int i = 0; i < size; i++)
            {
                DataBlock dataBlock = msgBlockA.getDataBlock(i);
                DataBlock dataBlockB = msgBlockB.getDataBlock(i);
                int len = dataBlock.getPartCount();
                for (int j = 0; j < len; j++)
                {
                    Part partA = dataBlock.getPart(j);
                    Part partB = dataBlockB.getPart(j);
                    if (partA.getValue() == null && partB.getValue() != null)
                    {
                        return false;
                    }
                    if (partA.getValue() != null && partB.getValue() == null)
                    {
                        return false;
                    }
                    if (partA.getValue() != null && partB.getValue() != null)
                    {
                        if (!partA.getValue().equals(partB.getValue()))
                        {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    
    /**
     * 获取TL1 Mode2 数据
     * @param operationStr tl1 cmd
     * @return String mode2 String
     */
    public static String getTL1CmdMod2(String operationStr)
    {
        String mod2;
        // E.g. "RTRV-OTU2" gives "RTRV-OTUN" and "ED-FAC-STM16" gives "ED-FAC-OCN"; a name that
        // doesn't split into two or three parts leaves every piece empty and yields "-".
        String[] strArr = operationStr.split("-");
        String cmd = "";
        String mod1 = "";
        String neMod2 = "";
        if (strArr.length == 2)
        {
            cmd = strArr[0];
            neMod2 = strArr[1];
        }
        else if (strArr.length == 3)
        {
            cmd = strArr[0];
            mod1 = strArr[1];
            neMod2 = strArr[2];
        }
        // Checks run in order: the listed OC and STM rates, then OTU before ODU, then any name
        // containing FC, then the traffic list; e.g. "ODUFLEX" gives ODUN and an unlisted name
        // such as "OCH" passes through unchanged.
        if (neMod2.equals("OC3") || neMod2.equals("OC12") || neMod2.equals("OC48") || neMod2.equals("OC192")
                || neMod2.equals("OC768") || neMod2.equals("STM1") || neMod2.equals("STM4") || neMod2.equals("STM16")
                || neMod2.equals("STM64") || neMod2.equals("STM256"))
        {
            mod2 = "OCN";
        }
        else if (neMod2.indexOf("OTU") != -1)
        {
            mod2 = "OTUN";
        }
        else if (neMod2.indexOf("ODU") != -1)
        {
            mod2 = "ODUN";
        }
        else if (neMod2.indexOf("FC") != -1)
        {
            mod2 = "FCMOD2";
        }
        else if (neMod2.equals("FICON") || neMod2.equals("FICON4G") || neMod2.equals("FICON8G")
                || neMod2.equals("FICONEXP") || neMod2.equals("HDSDI") || neMod2.equals("3GSDI")
                || neMod2.equals("DVBASI") || neMod2.equals("SDI")|| neMod2.equals("ESCON")
                || neMod2.equals("FDDI") || neMod2.equals("EPON") || neMod2.equals("CPRI")|| neMod2.equals("CPRICUT")
                || neMod2.equals("CLO") || neMod2.equals("ETR") || neMod2.equals("ISC1G")||neMod2.equals("ISC2G") 
                || neMod2.equals("IBSDR") || neMod2.equals("IBDDR") || neMod2.equals("CPRI2457")||neMod2.equals("HDTV")
                || neMod2.equals("DVBSDI") || neMod2.equals("IBQDR") || neMod2.equals("CBR10G")
                ||neMod2.equals("HDSDIRBR")||neMod2.equals("3GSDIRBR"))
        {
            mod2 = "TRAFFICMOD2";
        }
        else
        {
            mod2 = neMod2;
        }

        if (mod1.equals(""))
        {
            return cmd + "-" + mod2;
        }
        else
        {
            return cmd + "-" + mod1 + "-" + mod2;
        }
    }
    
    /**
     * 判斷網元版本是否新網元
     * @param neType
     * @param version NEVERSION
     * @return is new NE
     */
    public static boolean isNewNeVersion(int neType, String version)
    {
    	// Null or empty versions are not new, and every NE type other than the three checked is
    	// new. For those three, a second dotted field equal to the type's marker means new;
    	// otherwise the whole string is compared character by character against the old-version
    	// constant and must be strictly greater. A version without a dot throws
    	// ArrayIndexOutOfBoundsException at ver[1].
    	if (version == null || version.isEmpty())
    	{
    		return false;
    	}
    	
    	String[] ver = version.split("\\.");
    	if (neType == OSN_3800_A)
    	{
    		if (ver[1].equals(newVersion))
    		{
    			return true;
    		}
    		else
    		{
    			return version.compareTo(OLDNEVERSION_3800NA) > 0;
    		}
    	}
    	else if (neType == OSN_6800_A)
    	{
    		if (ver[1].equals(newVersion))
    		{
    			return true;
    		}
    		else
    		{
    			return version.compareTo(OLDNEVERSION_6800NA) > 0;
    		}
    	}
        else if (neType == OSN_1800_A)
        {
            if (ver[1].equals(newVersion_1800NA))
            {
                return true;
            }
            else
            {
                return version.compareTo(OLDNEVERSION_1800NA) > 0;
            }
        }
    	else
    	{
    		return true;
    	}
    }
    
    /**
     * get TL1 Operation real Mod2
     * @param oper TL1操作
     * @return String 真实Mod2参数
     */
    public static String getRealMod2(TL1Operation oper)
    {
        // When mod2 is null or empty the operation's modifier is in mod1, so mod1 is returned
        // instead.
        if (oper.getMod2() == null || oper.getMod2().equals(""))
        {
            return oper.getMod1();
        }
        else
        {
            return oper.getMod2();
        }
    }
    
    /**
     * processESC
     * @param value
     * @return processESC
     */
    public static String processESC(String value)
    {
    	// strTrans is the two characters backslash and quote; a value at least four characters
    	// long that starts and ends with them loses both pairs, e.g. \"ab\" becomes ab. The length
    	// check keeps a single shared pair from counting as both ends.
    	String strTrans = "\\\"";
    	if (value.length() >= 4 && (value.startsWith(strTrans) && value.endsWith(strTrans)))
    	{
    		value = value.substring(strTrans.length());
            value = value.substring(0, value.length() - strTrans.length());
    	}
    	return value;
    }
    
    /**
     * 判断端口是否为VCTRUNK端口
     * @param neid 网元ID
     * @param boardType 单板类型
     * @param nmCurrSlotID 单板NM侧的slotid
     * @param portNo 端口
     * @return true--是VCTRUNK端口 false--不是VCTRUNK端口
     */
    public static boolean isFilterVCTrunkPort(int neid, int boardType, int nmCurrSlotID, int portNo)
    {
    	// True only when the slot's shelf type is OSN8800A or OSN8800AII (ignoring case), the
    	// board type is 2110 or 2109, and the port is VCTRUNK_3 or VCTRUNK_4, i.e. 32771 or 32772.
    	// The NE object is cast to TETL1NE and must exist.
    	TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
    	String shelfType = TEBoardUtil.getTl1SubrackType(neid, ne.getNEType(), nmCurrSlotID);
    	if((shelfType.equalsIgnoreCase(TETL1CommonUtil.OSN8800A)||shelfType.equalsIgnoreCase(TETL1CommonUtil.OSN8800AII))
    			&&(boardType==2110||boardType==2109))
        {
    		if(portNo==TETL1CommonUtil.VCTRUNK_3||portNo==TETL1CommonUtil.VCTRUNK_4)
        	{
    			return true;
        	}
    	}
    	
    	return false;
    }
    
    /**
     * 获取以太网实例端口列表
     * @param neid
     * @param slotNMID
     * @param aidAndTypeList slot的port和type对应关系
     * @return ArrayList 端口列表
     */
    public static ArrayList getUsableEthPortList(int neid, int slotNMID, TEAIDAndTypeList aidAndTypeList)
    {
        // MAC ports come first, then VC trunk ports; each part is free of duplicates, but the two
        // parts are not checked against each other.
        ArrayList ethPortList = new ArrayList();
        ethPortList.addAll(getMacPortList(neid, slotNMID, aidAndTypeList));
        ethPortList.addAll(getVCTrunkPortList(neid, slotNMID, aidAndTypeList));
        return ethPortList;
    }
    
    /**
     * 从slotAidAndTypeList中获取mac场景下可用端口
     * @param neid
     * @param slotNMID
     * @param aidAndTypeList
     * @return ArrayList
     */
    public static ArrayList getMacPortList(int neid, int slotNMID, TEAIDAndTypeList aidAndTypeList)
    {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // Looks up the slot's list under its shelf-slot string, keeps only GETH or FETH payloads,
        // skips ACC AIDs, and keeps each NM port that the board's MAC port list contains, once; a
        // slot missing from the map gives an empty list.
        int bdType = configurDataMgr.getBoardType(neid, slotNMID);
        ArrayList macPortList = TEConfigurationDataMgr.getInstance().getETHMACPort(neid, bdType);
        ArrayList ethPortList = new ArrayList();
        String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotNMID);
        ArrayList<TEAIDAndType> portList = (ArrayList)aidAndTypeList.getAidAndTypeMap().get(shelfSlotID);
        
        if(null==portList)
        {
            return ethPortList;
        }
        
        int size = portList.size();
        
        for(int i=0; i<size; i++)
        {
            TEAIDAndType aidType = portList.get(i);
            
            String pldType = aidType.getPldType();
            if(pldType.isEmpty() ||(pldType.indexOf("GETH")==-1 && pldType.indexOf("FETH")==-1))
            {
                continue;
            }
            
            String[] aidArr = TETL1CommonUtil.parseAID(aidType.getAid(), neid);
            int port = TETL1CommonUtil.getNMPortNOFromAidStruct(aidType.getAid(), neid);
            if(aidArr[0].equals("ACC"))
            {
                continue;
            }
            else
            {
                if(macPortList.contains(port))
                { 
                    if(!ethPortList.contains(port))
                    {
                        ethPortList.add(port);
                    }
                }
            }
        }
        return ethPortList; 
    }
    
    /**
     * 获取VCTRUNK端口
     * @param neid
     * @param slotNMID
     * @param aidAndTypeList
     * @return ArrayList
     */
    public static ArrayList getVCTrunkPortList(int neid, int slotNMID, TEAIDAndTypeList aidAndTypeList)
    {
        ArrayList ethPortList = new ArrayList();
        String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotNMID);
        ArrayList<TEAIDAndType> portList = (ArrayList)aidAndTypeList.getAidAndTypeMap().get(shelfSlotID);
        
        if(null==portList)
        {
            return ethPortList;
        }
        
        int size = portList.size();
        
        for(int i=0; i<size; i++)
        {
            TEAIDAndType aidType = portList.get(i);
            
            String pldType = aidType.getPldType();
            if(pldType.isEmpty() ||(pldType.indexOf("GETH")==-1 && pldType.indexOf("FETH")==-1))
            {
                continue;
            }
            
            String[] aidArr = TETL1CommonUtil.parseAID(aidType.getAid(), neid);
            
            if(aidArr[0].equals("ACC"))
            {
                // ACC AIDs become VC trunk ports by adding VCTRUNK_NM_BASE_NUM to the NE port,
                // e.g. ACC port 3 gives 32771, which equals VCTRUNK_3; the port field must be
                // numeric.
                int port =  TETL1CommonUtil.VCTRUNK_NM_BASE_NUM + Integer.parseInt(aidArr[3]);
                
                if(!ethPortList.contains(port))
                {
                    ethPortList.add(port);
                }
            }
        }
        
        return ethPortList; 
    }
    
    /**
     * 创建QueryBoardOperList 
     * @param neid
     * @param aid
     * @return ArrayList
     */
    public static ArrayList createQueryBoardOperList(int neid, String aid)
    {
        // parse tl1 xml
        TL1Definitions definitions = null;
        try
        {
            // Parses the description file without an NE ID; any exception, including a missing
            // RTRV-EQPT template, is logged and returns null.
            definitions = TECreateObjectFactory.parseTL1DesFile();
            ArrayList operList = new ArrayList();
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = queryOper.getInMsg();
            input.getPart("AID").setValue(aid);

            // NEs that support it get an empty positional block followed by a name-pair block
            // FILTER=CARDTYPE, appended after any blocks the input already holds, so the block
            // order is part of the message.
            if (isSupFilterTypeVersion(neid))
            {
                MsgBlock msgBlock = input.getMsgBlock();
                DataBlock vDataBlock1 = new DataBlock();
                vDataBlock1.setParamType(ParamType.POS);

                msgBlock.addDataBlock(vDataBlock1);

                DataBlock vDataBlock2 = new DataBlock();
                vDataBlock2.setParamType(ParamType.NAMEPAIR);
                Part part2 = new Part();
                part2.setName("FILTER");
                part2.setType(PartType.STRING);
                part2.setValue("CARDTYPE");
                part2.setParamType(ParamType.NAMEPAIR);
                vDataBlock2.addPart(part2);

                msgBlock.addDataBlock(vDataBlock2);
                input.setMsgBlock(msgBlock);
            }

            operList.add(queryOper);
            return operList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("create aid error" + e);
            return null;
        }
    }
    
    /**
     * 判断是否支持使用FILTER查询单板
     * @param neid
     * @return boolean
     */
    private static boolean isSupFilterTypeVersion(int neid)
    {
    	// OSN_1800_A and PFEG4 never qualify, nor do OSN_3800_A with second version field "70" or
    	// OSN_6800_A and both 8800 types with "71". All others pass when the host version is at
    	// least the built threshold in string order. The NE must exist and its host version must
    	// contain a dot.
    	TENE ne = TENEListUtils.getNEObj(neid);
    	String version = ne.getHostVersion();
    	String[] ver = version.split("\\.");
    	int neType = ne.getNEType();
    	if (neType == OSN_1800_A || neType == PFEG4)
    	{
    		return false;
    	}
    	else if (neType == OSN_3800_A)
    	{
    		if (ver[1].equals("70"))
    		{
    			return false;
    		}		
    	}
    	else if (neType == OSN_6800_A || neType == OSN_8800_A || neType == OSN_8800_A_II)
    	{
    		if(ver[1].equals("71"))
    		{
    			return false;
    		}
    	}
        
    	return version.compareTo(StringUtil.concatStringWithDot("5", "51", "06", "12")) >= 0;
        
    }
    
    /**
     * 判断网元的版本是否支持PRBS的方向
     * @param neid
     * @return boolean
     */
    public static boolean validateNESupportDirection(int neid)
    {
        TENE currentNE = TENEListUtils.getNEObj(neid);
        // OSN_1800_A never qualifies; any other NE needs a host version not below
        // SUPPORT_PRBS_DIRECTION in plain string order. The NE must exist for the type and version
        // to be read.
        return (currentNE.getNEType() != OSN_1800_A && currentNE.getHostVersion().compareTo(SUPPORT_PRBS_DIRECTION) >= 0) ? true : false;
    }
}
