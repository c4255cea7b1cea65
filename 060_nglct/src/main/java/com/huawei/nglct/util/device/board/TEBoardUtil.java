/*
 * Static helpers for network-element boards (circuit packs) and shelves (subracks), turning slot
 * IDs, type IDs and names into one another and into display text. A combined slot ID holds a shelf
 * ID and a slot within that shelf as shelf * BOARD_OFFSET + slot, and most methods split or
 * rebuild that value; a few pack it into narrower bit fields instead. Board types come either from
 * database rows or from names: str2BoardInfo parses dash-separated text and calls
 * getBoardTypeFromName, which finds the slot's equipment and shelf type through
 * getTypeInfoOfCurSlot and then matches names against the types allowed in that slot. The static
 * subrackSlotCovertFunc is shared by every caller and decides whether subrackGetSubrackIDOfSlot
 * and subrackGetSlotNo split a slot ID at all. Shelf names and types are read from the subrack
 * lists that the NE list manager keeps for each NE.
 */
package com.huawei.nglct.util.device.board;

import com.huawei.nglct.bscfg.cpdyncfg.TEDyncBrdMgr;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TENECircuitPackInstall;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEBDName;
import com.huawei.nglct.cbb.script.TEDataMapKey;
import com.huawei.nglct.cbb.script.TEScriptEnumMgr;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.TESubrack;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.clientitem.TEBoardInfo;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.device.ne.TENEUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEStringUtils;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TEBoardUtil
{
    /**
     * Both paths are built once, when the class loads, so PAKAGE_PATH keeps the language reported
     * at that moment.
     */
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;
    private static final String PAKAGE_PATH = TEBoardUtil.BASE_PATH + "subrackres_" + 
            TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    /**
     * Shared by all callers and replaceable at any time; while it is null,
     * subrackGetSubrackIDOfSlot returns 0 and subrackGetSlotNo returns the slot unchanged.
     */
    public static TESubrackSlotCovertFunc subrackSlotCovertFunc = null; //单板转换的对像定义
    
	/**
	 * BI_PORT also serves as position index 3 in the switch of str2BoardInfo.
	 */
	public static final int BI_ALL = 0;
	public static final int BI_BOARD = 2;
	public static final int BI_PORT = 3;
	public static final int BI_VC4 = 5;
	public static final int BI_VC12 = 7;
	/**
	 * A combined slot ID is shelfID * BOARD_OFFSET + slot within the shelf; for example 196613 = 3
	 * * 65536 + 5 means shelf 3, slot 5.
	 */
	public static final int BOARD_OFFSET = 65536;

	// boardinfo.status
	public static final int BOARD_OUT = 0;
	public static final int BOARD_OUT_LOGIC = 1;
	/**
	 * These status values are not in ascending order of presence: BOARD_IN_PHY is 2 and
	 * BOARD_IN_RUN is 3.
	 */
	public static final int BOARD_IN_RUN = 3;
	public static final int BOARD_IN_PHY = 2;

	public enum TEINDICATIONAttr
	{
		INDICATION_UNLOAD, INDICATION_LOAD;
	}
	
	/**
	 * Returned by the boolean overload of getSubrackIDFromSlot when shelves are not supported.
	 */
	private static final int INVALID_SLOT_VALUE = -1;
	
	// make the construct private!! So, the class don't have instances
	private TEBoardUtil()
	{};


	/**
	 * Swaps the converter for every caller of the subrack split methods; passing null turns
	 * splitting off.
	 */
	public static void setSubrackSlotCovertFunc(TESubrackSlotCovertFunc func)
	{
	    subrackSlotCovertFunc = func;
	}
	
	/**
	 * A null NE returns a fixed non-zero code and leaves vecCP untouched; otherwise the work is
	 * done by the NE-id overload.
	 */
	public static int getAllCPs(TENEPO poNE, List<TENECircuitPackInstall> vecCP, boolean ifNeedLock)
	{
	    if (null == poNE)
	    {
	        return 1090646016;
	    }
	    
	    return getAllCPs(poNE.getNeid(), vecCP, ifNeedLock);
	}
	
	/**
	 * Clears vecCP, then adds one install entry per circuit-pack row of the logical NE, copying
	 * only slot and type. The result is always 0, including when the query returns null, in which
	 * case vecCP stays empty.
	 */
	public static int getAllCPs(int neid, List<TENECircuitPackInstall> vecCP, boolean ifNeedLock)
	{
	    int nRet = 0;
	    vecCP.clear();
      
        String hql =  " from TECircuitPack where cLogicNeId =:clogicNeId";
	    
	    Map<String, Object> filterName = new HashMap<String, Object>();
        filterName.put("clogicNeId", neid);

        List<?> cpList = CommonDaoService.getListByHql(hql, filterName);
	    if (null == cpList)
	    {
            return nRet;
	    }
	    TENECircuitPackInstall each = null;
	    TECircuitPack circuitPack = null;
	    for (int i = 0, n = cpList.size(); i < n; i++)
        {
	        // The cast relies on the HQL selecting TECircuitPack entities.
	        circuitPack = (TECircuitPack)cpList.get(i);
	        each = new TENECircuitPackInstall();
	        each.setM_SlotID(circuitPack.getSlotId());
	        each.setM_CircuitPackType(circuitPack.getTypeId());
	        vecCP.add(each);
        }
        
	    return nRet;
	}
	
	public static String getCPTypeName(int cpType)
	{
	    TECircuitPackDescription cpTypeDescProxy = TECircuitPackDescription.getInstance();
        return cpTypeDescProxy.getTypeName(cpType);
	}

	/**
	 * Looks the row up by its key, built from a probe object holding (neid, slot). snd[0] receives
	 * the type, or 0 when there is no row, so snd needs at least one element. The return value is
	 * always 0, which means callers can only detect an empty slot through snd[0] == 0.
	 */
	public static int getBoardType(int neid, int slot, int[] snd)
	{
	    TECircuitPack circuitPack = new TECircuitPack(neid, slot);
	    circuitPack = (TECircuitPack)(CommonDaoService.getById(TECircuitPack.class, circuitPack)); 
	    snd[0] = (null == circuitPack) ? 0 : circuitPack.getTypeId();
		return 0;
	}

	/**
	 * Takes the top 8 bits, for example 0x03000012 gives 3. Because >> sign-extends, an ID with
	 * bit 31 set gives a negative result, for example 0x80000000 gives -128.
	 */
	public static int getSubSlotIDbyPortID(int portid)
	{
		return (portid & 0xFF000000) >> 24;
	}

	/**
	 * Produces quoted, lowercased text. For slot 5, type name XYZ, port 0x10002 and strCh "" the
	 * result is "5-xyz-2", including the quotes, because only the low 16 bits of port are used. It
	 * returns the literal "0-null" text when the slot has no board, or when bdtype is non-zero and
	 * differs from the board's type.
	 */
	public static String board2Str(int neid, int slot, int bdtype, int port, String strCh)
	{
		String strRet = "\"0-null\"";
		final int[] cpType = new int[1];
		// getBoardType always returns 0, so only the zero type in cpType[0] actually leads to this
		// branch.
		if ( (0 != getBoardType(neid, slot, cpType)) || (cpType[0] == 0))
		{
		    TELogFactory.getNormalLogger().trace(String.format("get cp type fail, neid = %d, slot = %d\n",
                    TENEUtils.realNEID(neid), slot));
			return strRet;
		}
		// A bdtype of 0 accepts whatever board is in the slot.
		if ((0 == bdtype) || (cpType[0] == bdtype))
		{
            if (port != 0)
            {
                strRet = String.format("\"%d-%s-%d%s\"", slot, getCPTypeName(cpType[0]), (port & 0xFFFF), strCh);
            }
            else
            {
                strRet = String.format("\"%d-%s%s\"", slot, getCPTypeName(cpType[0]), strCh);
            }
			// Lowercasing covers the whole string, strCh included.
			return strRet.toLowerCase(Locale.ENGLISH);
		}
		else
		{
			return strRet;
		}
	}

	/**
	 * Parses dash-separated fields into info. Position 0 is the slot, 1 the board name, 2 the
	 * port, 4 the VC4 list and 6 the time-slot list; positions 3 and 5 are checked but not stored.
	 * An nLevel of 0 parses every field, and a non-zero nLevel stops after that many fields. An
	 * empty field makes the method return false. A non-numeric slot or port lets
	 * NumberFormatException propagate from Integer.parseInt, which does not trim spaces.
	 */
	public static boolean str2BoardInfo(String strBC, TEBoardInfo info, int neid, int nLevel)
	{
	    int nSeparatorIndex = 0;
	    final int bdNamePos2 = 2;
	    int nBCIndex = 0;
		int nType = TENETypeUtil.getNEType(neid);
		boolean bChangeBDName = false;
		int boardType = 0;
		final int bdNamePos1 = 1;

		final int vc4Pos = 4;

		int bcLen = strBC.length();
		String subStr = "";
		String strBDName = "";
		int posParamNum = 0;


		// These fields are reset first so that a failed parse does not leave values from an
		// earlier call; timeSlots is not reset here.
		info.vc4s.clear();
		info.slot = 0;
		info.bdtype = 0;
		info.port = 0;

		nSeparatorIndex = strBC.indexOf('-', nBCIndex);
		nSeparatorIndex = -1 == nSeparatorIndex ? bcLen : nSeparatorIndex;
		while(nBCIndex < bcLen)
		{
            // An empty field, from a leading dash or two dashes in a row, fails the parse.
            if (nSeparatorIndex == nBCIndex)
            {
                return false;
            }
            
            // Takes the text between nBCIndex and the next dash, or the end of the string.
            subStr = strBC.substring(nBCIndex, nBCIndex + nSeparatorIndex - nBCIndex);
            if (subStr.trim().length() == 0)
            {
                return false;
            }
            
		    switch (posParamNum)
			{
			case 0:
			case bdNamePos2:			
				if (subStr.trim().length() == 0)
                {
                    return false;
                }
                // Position 0 runs before position 1, so info.slot is already set when the board
                // name is resolved against that slot.
                int tmp = Integer.parseInt(subStr);
                if (0 == posParamNum)
                {
                    info.slot = tmp;
                }
                else if (bdNamePos2 == posParamNum)
                {
                    info.port = tmp;
                }
                break;

			case 1:
				if (bChangeBDName)
				{
					strBDName = strBDName + '-' + subStr;
				}
				else
				{
					strBDName = subStr;
				}
				
				final int [] boardTypeRes = new int[1];
				boardTypeRes[0] = 0;
				
				// Virtual NE types resolve names through the dynamic board manager; all other
				// types use the slot-aware lookup in getBoardTypeFromName.
				if (TENEUtils.isVNE(nType))
				{
					TEDyncBrdMgr.getInstance().getTypeIDByName(boardTypeRes,strBDName);
				}
				else
				{
					boardTypeRes[0] = getBoardTypeFromName(strBDName, neid, info.slot);
				}
				
				boardType = boardTypeRes[0];
				// A name that resolves to no type fails the whole parse.
				if (0 == boardType)
				{
					return false;
				}
				info.bdtype = boardType;
				break;

			case BI_PORT:
				if ("vc4".equals(subStr))
				{
					return false;
				}
				break;

			case vc4Pos:
				// str2Vec returning 0 counts as a failed conversion of the list.
				if (0 == TEStringUtils.str2Vec(subStr, info.vc4s))
				{
					return false;
				}
				break;

			case 5:
				if ("slot".equals(subStr))
				{
					return false;
				}
				break;

			case 6:
				if (TEStringUtils.str2Vec(subStr, info.timeSlots) == 0)
				{
                    return false;
                }
                break;

			// A field at position 7 or later makes the parse fail, so at most 7 fields are
			// accepted.
			default:
				return false;
			}

			++posParamNum;
			// Moves past the dash. A trailing dash ends the loop because nBCIndex reaches the
			// length, so "5-ABC-" is accepted with two fields.
			nBCIndex = nSeparatorIndex + 1;
			nSeparatorIndex = strBC.indexOf('-', nBCIndex);
		    nSeparatorIndex = -1 == nSeparatorIndex ? strBC.length() : nSeparatorIndex;
			
			// With a non-zero nLevel, parsing stops once nLevel fields are consumed and any
			// further text is ignored.
			if (0 != nLevel && posParamNum >= nLevel)
			{
                break;
            }
		}

		// Accepted field counts are 2, 3, 5 and 7; the counts 0, 1, 4 and 6 are rejected, and so
		// is any count below a non-zero nLevel. For example "5-ABC-2" gives 3 fields and true (if
		// ABC resolves), while "5" gives 1 field and false.
		return !(0 == posParamNum || bdNamePos1 == posParamNum || vc4Pos == posParamNum ||
		        6 == posParamNum || 0 != nLevel && posParamNum < nLevel);
	}


	/**
	 * Returns 0 when the NE parameters cannot be read or no type matches. Virtual NEs use the
	 * dynamic board manager. Other NEs try three passes, all comparing names case-insensitively:
	 * first the types installable in the slot, then the same list after convertBDName renames the
	 * board, and finally the types that may occupy the slot.
	 */
	public static int getBoardTypeFromName(String brdName, int neid, int slot)
	{
	    List<Integer> vecRet = new ArrayList<Integer>(3);

        int nRet = TENEUtils.getNEPara(neid, vecRet, false);
		if (0 != nRet)
		{
		    TELogFactory.getNormalLogger().trace(String.format("get ne para fail, neid = %d, err = %d\n",
                    TENEUtils.realNEID(neid), nRet));
			return 0;
		}

		int neType = vecRet.get(0);
		// A one-element array lets convertBDName replace the name in place.
		final String[] strBoardName = new String[1];   
		strBoardName[0] = brdName;
		
		if (TENEUtils.isVNE(neType))
		{
		    final int[] cpType = new int[1];
		    cpType[0] = 0;           
            TEDyncBrdMgr.getInstance().getTypeIDByName(cpType, strBoardName[0]);
            return cpType[0];
		}

		TIntArrayList cpTypes = new TIntArrayList();

		//获取单项或框
		TESubrackTypeMapping mapping = new TESubrackTypeMapping();
		// Fills mapping with the equipment and shelf type for this slot; the return code is not
		// checked.
		TEBoardUtil.getTypeInfoOfCurSlot(neid, slot, mapping, false);

		//先直接匹配名字
		TEEquipmentDescription.getInstance().getInstallCPTypeBySlot(mapping.equipmentType, mapping.shelfType, 
		        subrackGetSlotNo(neid, slot), cpTypes);

		// The first two passes scan the same cpTypes list, so only the name being compared changes
		// between them.
		TECircuitPackDescription cpd = TECircuitPackDescription.getInstance();
		int size = cpTypes.size();
		for (int i = 0; i < size; i++)
		{
			final int cpType = cpTypes.get(i);           
		    if (strBoardName[0].equalsIgnoreCase(cpd.getTypeName(cpType)))
		    {
		        return cpType;
		    }
		}

		//再转换单板名字后匹配
		convertBDName(neid, strBoardName);
		for (int i = 0; i < size; i++)
		{
		    final int cpType = cpTypes.get(i);   		    
		    if (strBoardName[0].equalsIgnoreCase(cpd.getTypeName(cpType)))
            {
                return cpType;
            }
		}

		//再按占板关系查找
		TEEquipmentDescription.getInstance().getOccupyCPTypeBySlot(mapping.equipmentType, mapping.shelfType, 
		        subrackGetSlotNo(neid, slot), cpTypes);

		// The size is read again after cpTypes has been passed to the occupancy lookup, so the
		// loop covers whatever entries that call left in the list.
		size = cpTypes.size();
		for (int i = 0; i < size; i++)
        {
            final int cpType = cpTypes.get(i);             
            if (strBoardName[0].equalsIgnoreCase(cpd.getTypeName(cpType)))
            {
                return cpType;
            }
        }

		return 0;
	}

	/**
	 * Loads the NE by id and delegates to the TENEPO overload; the result is always 0 and needLock
	 * is not used.
	 */
	public static int getTypeInfoOfCurSlot(int neid, int slot, TESubrackTypeMapping typeInfo, boolean needLock)
	{
	    int nRet = 0;
	        
	    
	    TENEPO poNE  = (TENEPO)CommonDaoService.getById(TENEPO.class, neid);
	     
	    TEBoardUtil.getTypeInfoOfCurSlot(poNE, slot, typeInfo);
	    
	    return nRet;
	}
	
	//核心函数，如果有框，框返回子框的类型，如果没有，框返回设备的类型
    public static void getTypeInfoOfCurSlot(TENEPO poNE, int slot, TESubrackTypeMapping typeInfo)
    {
        // A shelf ID of 0 is handled like an NE without shelves, so the NE's own equipment and
        // shelf types are used.
        int subrackID = TEBoardUtil.subrackGetSubrackIDOfSlot(poNE.getNeid(), slot);
        if (0 != subrackID)
        {
            int subrackType = 0;
            //查找框的类型
            Set<TESubrack> subrackSet = poNE.getSubracks();
            Iterator<TESubrack> it = subrackSet.iterator();
            TESubrack subrack = null;
            // The loop has no break, so if several subracks share the ID the last one in iteration
            // order wins; if none matches, subrackType stays 0.
            while (it.hasNext())
            {
                subrack = it.next();
                if (subrack.subrackID == subrackID)
                {
                    subrackType = subrack.getSubrackType();
                }
            }

            typeInfo.subrackType = subrackType;

            // typeInfo now carries subrackType and is handed to the configuration manager to
            // complete.
            CfgDataMgr.getInstance().getTypeInfoBySubrack(typeInfo);
        }
        else
        {
            typeInfo.equipmentType = poNE.getType();
            typeInfo.shelfType = poNE.getShelfType();
        }
    }
    
    /**
     * Only when the converter exists and reports that this NE needs conversion is the shelf part
     * returned, for example 196613 gives 3; otherwise the result is 0.
     */
    public static int subrackGetSubrackIDOfSlot(int neid, int slotID)
    {
        if ((null != subrackSlotCovertFunc) && subrackSlotCovertFunc.needConvert(neid))
        {
            return slotID / BOARD_OFFSET;
        }
        
        return 0;
    }
    
    /**
     * Counterpart of subrackGetSubrackIDOfSlot: 196613 gives 5 when converting and 196613
     * unchanged when not.
     */
    public static int subrackGetSlotNo(int neid, int slotID)
    {
        if ((null != subrackSlotCovertFunc) && subrackSlotCovertFunc.needConvert(neid))
        {
            return slotID % BOARD_OFFSET;
        }
        
        return slotID;
    }

    public static void convertBDName(int neid, String[] bdName)
	{
		// The name is uppercased in place before any lookup, so callers get an uppercased name
		// even when no mapping applies.
		bdName[0] = bdName[0].toUpperCase();
		String brdName = bdName[0];
		Map<TEDataMapKey, List<TEBDName>> m_mapBDNameList = TEScriptEnumMgr.instance().getDataMap();

		// Returns early, with only the uppercasing applied, when there is no data map, the NE type
		// is 0, or no "boardnamechange" list exists for that type.
		if (null == m_mapBDNameList)
		{
		    return;
		}

		final int neType = TENETypeUtil.getNEType(neid);
		if (neType == 0)
		{
		    return;
		}
		
		final List<TEBDName> value = m_mapBDNameList.get(new TEDataMapKey(neType, "boardnamechange"));
		if(value == null)
		{
		    return;
		}
		Iterator<TEBDName> it = value.iterator();
		
		TEBDName names = null;
		while(it.hasNext())
		{
		    names = it.next();
		    // The match is exact and case-sensitive against the uppercased name, and the first
		    // matching entry wins.
		    if (names.v1name.equals(brdName))
		    {
		        bdName[0] = names.v2name;
		        break;
		    }
		}
	}
	/**
	 * return true while the circuit pack belongs to the TU domain
	 */
	public static boolean isTUCircuitPack(int cpType)
	{
		return isCPInDomain(cpType, 129);
	}

	/**
	 * Builds a set from the function blocks returned by getDomainContainFB for fb, plus the types
	 * returned by getFBTypeByBiType for each of them. It returns true as soon as any member of the
	 * set is in the circuit pack's function-block list. The set is a hash set, so the order of the
	 * checks varies, but the result does not.
	 */
	public static boolean isCPInDomain(int cpType, int fb)
	{
	    TEFuncBlockDescription fbDescProxy = TEFuncBlockDescription.getInstance();
		TIntHashSet m_SetFB = new TIntHashSet();
        TIntArrayList vecFB = new TIntArrayList();
		fbDescProxy.getDomainContainFB(fb, vecFB);
        m_SetFB.addAll(vecFB.toArray());
        
		//将自身、子、孙domain合并
		int m = vecFB.size();
		for (int num1 = 0; num1 < m; num1++)
		{
			TIntHashSet vecDomain = new TIntHashSet();
		    fbDescProxy.getFBTypeByBiType(vecFB.get(num1), vecDomain);
		    m_SetFB.addAll(vecDomain.toArray());
		}
		
		// fbList.contains(fbType) boxes the int, and Integer equality compares values, so the
		// lookup works by number.
		List<Integer> fbList = (List<Integer>) TECircuitPackDescription.getInstance().getCPContainFBList(cpType, true);
		int fbType = 0;
        TIntIterator iter = m_SetFB.iterator();
        while (iter.hasNext())
        {
            fbType = iter.next();
            if (fbList.contains(fbType))
            {
                return true;
            }
        }
	
		return false;
	}

	/**
	 * @param cpType :the substance type of circuit pack
	 * @return: true is a ethernet board
	 */
	public static boolean isEthernetBoard(int cpType)
	{
	   return isCPInDomain(cpType, 4);
	}
	
	/**
	 * Returns -1 when the NE does not support shelves. An NE that is not in the list counts as
	 * supporting shelves, so for it the shelf part is returned.
	 */
	public static int getSubrackIDFromSlot(int neid, int cnemgrSlotID)
	{ 
		if (isSupportShelfDevice(neid))
		{
			return cnemgrSlotID / BOARD_OFFSET; 
		}
		return -1;
	}
	
	/**
	 * Same split as the neid overload, with the support decision passed in by the caller.
	 */
	public static int getSubrackIDFromSlot(boolean isRftbsupport, int cnemgrSlotID)
	{
	    if (isRftbsupport)
        {
            return cnemgrSlotID / BOARD_OFFSET; 
        }
	    return INVALID_SLOT_VALUE;
	}
	
	/**
	 * The NE id is not used. Java's % keeps the sign, so a negative ID such as -1 gives -1.
	 */
	public static int getSlotIDFromSlot(int neid, int cnemgrSlotID)
	{
	    return  cnemgrSlotID % BOARD_OFFSET;
	}
	public static int getSlotIDFromSlot(int cnemgrSlotID)
	{
	    return  cnemgrSlotID % BOARD_OFFSET;
	}	
	
	/**
	 * Integrated mode reads from the integrated NE list and otherwise from the normal list; an NE
	 * that is not found counts as supporting shelves.
	 */
	public static boolean isSupportShelfDevice(int neID)
	{
		TENE neObject = null;
		if(!TESysManagerBean.getInstance().isIntegratedStatus())
		{
			neObject = TENEListMgr.getInstance().getNE(neID);
		}
		else
		{
			neObject = TENEListMgr.getInstance().getInterNE(neID);
		}

		//网元为空则默认为支持框设备        
		if (null == neObject)
		{
		    return true;
		}

		return isSupportShelfDeviceByNE(neObject);
	}
	
	/**
	 * One specific pair of NE type and shelf type is always unsupported. For any other NE, the NE
	 * type is checked first, and the device type of that NE type is used as a fallback.
	 */
	public static boolean isSupportShelfDeviceByNE(TENE currentNE)
	{
	    boolean bRet = true;
        int currentNEType = currentNE.getNEType();
        if (currentNEType == 67 && currentNE.getShelfType() == 153)
        {
            bRet = false;
        }
        else
        {
            bRet = TEGetNEDomainVersion.getInstance().isSupportSlaveShelf(currentNEType);
            
            if (!bRet)
            {
                int devType = TEGetNEDomainVersion.getInstance().getDevType(currentNEType);            
                bRet = TEEquipmentDescription.getInstance().isSupportSlaveShelf(devType);
            }
        }

        return bRet;
	}
	
	/**
	 * For a positive slot the text is "Shelf" plus the shelf ID, so slot 5 gives "Shelf0"; for 0
	 * or a negative slot it is an empty string.
	 */
	public static String getSimpleSubrackNameFromSlot(int neid, int cnemgrSlotID)
    {
	    String subrackName = "";
        if (cnemgrSlotID > 0)
        {
            int subrackid = cnemgrSlotID / BOARD_OFFSET;
            subrackName = "Shelf" + subrackid;
        }
        return subrackName;
    }
	
	/**
	 * Same split as getSimpleSubrackNameFromSlot, but the name comes from
	 * getSubrackNameFromSubrackID; for 0 or a negative slot the result is empty.
	 */
	public static String getSubrackNameFromSlot(int neid, int cnemgrSlotID)
    {
	    String subrackName = "";
        if (cnemgrSlotID > 0)
        {
            int subrackid = cnemgrSlotID / BOARD_OFFSET; //根据槽位号算得框ID
            subrackName = getSubrackNameFromSubrackID(neid, subrackid);
        }
        return subrackName;
    }
	
	/**
	 * 获取框ID
	 */
	public static int getSubrackIDFromSlot(int cnemgrSlotID)
    {
	    int subrackID = 0;
        // Java division truncates toward zero, so a negative ID above -65536 gives shelf 0.
        subrackID = cnemgrSlotID / BOARD_OFFSET; //get subrackid
        return subrackID;
    }
	
	/**
	 * An unknown NE gets the localized shelf label plus the ID. A shelf-capable NE with subracks
	 * gets "label + ID(name)"; the parentheses stay empty when no subrack matches. NE type 51
	 * without a subrack list gets main or sub shelf labels. Every other case returns an empty
	 * string.
	 */
	public static String getSubrackNameFromSubrackID(int neid, int subrackid)
	{
		TENE neObject = TENEListMgr.getInstance().getNE(neid);
		String subrackName = "";
		if(neObject == null)
		{
			return TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("shelf") + subrackid;
		}
        if (isSupportShelfDevice(neid))
        { //是否支持框设备
	        Vector<?> subrackList = TENEConfigurationDataMgr.getInstance().getSubrackListRef(neid);
            if (null != subrackList && !subrackList.isEmpty())
            {
                com.huawei.nglct.nelist.TESubrack sigleSubrack = null;
                for (int i = subrackList.size() - 1; i >= 0; i--)
                {
    	            sigleSubrack = (com.huawei.nglct.nelist.TESubrack) subrackList.get(i); //取出框信息
    	            // Subrack IDs are held as strings, so the numeric ID is turned into text
    	            // before comparing; the scan runs from the end of the list and stops at the
    	            // first match.
    	            if (sigleSubrack.getSubrackID().equals(String.valueOf(subrackid)))
    	            {
                        subrackName = sigleSubrack.getSubrackName();
                        break;
                    }                
                }
                subrackName = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("shelf") + subrackid + "(" + subrackName + ")";
                return subrackName;
	       }
	       else
	       {
	            if (neObject.getNEType() == 51)
                {
                    if (0 == subrackid)
                    {
                        subrackName = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("mainsubtrack") + subrackid;
                    }
                    else
                    {
                        subrackName = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("subtrack") + subrackid;
                    }
                    subrackName = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("shelf") + subrackid + "(" + subrackName + ")";
                }                
	        }
        }
        
	    return subrackName;
	}

	/**
	 * A slot of 0 or below is returned as plain digits; otherwise the result is the shelf label,
	 * the shelf ID, a dash and the slot within the shelf, for example label + "3-5" for 196613.
	 */
	public static String getAsonShowSlotFromSlot(int neid, int cnemgrSlotID)
    {
        String showslot = cnemgrSlotID+"";
        if (cnemgrSlotID > 0)
        {
            int subrackid = cnemgrSlotID / BOARD_OFFSET;
            showslot = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("shelf") + subrackid + "-" + cnemgrSlotID % BOARD_OFFSET;
        }
        return showslot;
    }
	
	/**
	 * The localized shelf label is added only when slot is positive; otherwise the result is the
	 * plain text "shelf-slot-port".
	 */
	public static String getShelfSlotShow(int neid, int shelf,int slot, int port)
    {
        String showShelfSlot = shelf+"-"+slot+"-"+port;
        if (slot > 0)
        {
            showShelfSlot = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("shelf") + shelf + "-" + slot + "-" + port;
        }
        return showShelfSlot;
    }
	/**
	 * Reads the low byte as the slot and the next byte as the shelf, and ignores higher bits; for
	 * example 0x0305 gives 3 * 65536 + 5 = 196613.
	 */
	public static int subrackIDNEToNM(int subrackID)
	{
		int slotID = subrackID & 0xFF;
		int neID = subrackID & 0xFF00;
		neID = neID >>> 8;
		slotID += neID * BOARD_OFFSET;
		return slotID;
	}
	
	/**
	 * Reverse of subrackIDNEToNM, for example 196613 gives (3 << 8) + 5 = 0x0305. It round-trips
	 * only while the slot is below 256.
	 */
	public static int subrackIDNMToNE(int neShelfID)
	{
		int nmID = neShelfID/BOARD_OFFSET;
		nmID = nmID << 8;
		int slotID = neShelfID%BOARD_OFFSET;
		slotID = nmID + slotID;
		return slotID;
	}
	
	/**
	 * Reads bits 0-4 as the slot (0-31) and bits 5-7 as the shelf (0-7); for example 101 = 0x65
	 * gives slot 5 and shelf 3, so the result is 196613.
	 */
	public static int slotIDNEToNM(int neSlotID)
	{
		int slotID = neSlotID & 0x1F;
		int neID = neSlotID & 0xE0;
		neID = neID >>> 5;
		slotID += neID * BOARD_OFFSET;
		return slotID;
	}
	
	/**
	 * Reverse of slotIDNEToNM: 196613 gives (3 << 5) + 5 = 101. The packed form holds only slots
	 * below 32 and shelves below 8; outside that range the fields overlap.
	 */
	public static int slotIDNMToNE(int neShelfSlotID)
	{
		int nmID = neShelfSlotID/BOARD_OFFSET;
		nmID = nmID << 5;
		int slotID = neShelfSlotID%BOARD_OFFSET;
		slotID = nmID + slotID;
		return slotID;
	}

	public static int neToSlotIDNM(int neShelfID, int neSlotID)
	{
		int countShlefID = 0;
		if (neShelfID > 0) // shelf IDs not above 0 count as shelf 0
		{
			countShlefID = neShelfID;
		}
		// For example shelf 2, slot 7 gives 2 * 65536 + 7 = 131079.
		return countShlefID*BOARD_OFFSET + neSlotID;
	}
	
	public static int convertShelfID(Integer shelf)
	{
		// A null shelf counts as shelf 0.
		if (null == shelf)
		{
			return 0;
		}
		else
		{
			return shelf;
		}
	}
	
	public static int bigSlotToSmall(int bigSlot)
	{
		// Same as getSlotIDFromSlot: the slot within its shelf.
		return bigSlot%BOARD_OFFSET;
	}
	/*
	 * full SubrackType=(NeType<<16)|subrackType
	 */
	public static int getNMSubrackType(int neType, int subrackType)
	{
		// For example neType 5 with subrackType 0x12 gives 0x50012. A subrackType that does not
		// fit in 16 bits spills into the NE type bits.
		int fullSubrackType = (neType << 16) | subrackType;
		
		return fullSubrackType;
	}
	
	public static int getNESubrackType(int fullSubrackType)
	{
		// The low 16 bits give back the subrack type.
		return fullSubrackType & 0xFFFF;
	}
	
	public static int getSubrackNeType(int fullSubrackType)
	{
		// >> sign-extends, so the NE type is recovered only while it stays below 0x8000; larger
		// values give a negative result.
		return fullSubrackType >> 16;
	}
	
	/*
	* 获取子类型
	*/
	public static int getSubrackType(int neid, int type, int slot)
	{
		int type1 = type;

		TENE neObject = TENEListMgr.getInstance().getNE(neid);

		if (null == neObject)
		{
            TELogFactory.getNormalLogger().error("getSubrackType ne is null. neid = " + neid);
            return type1;
		}

		if (neObject.getNEType() == 142)
  		{
  			return type1;
  		}
  		else if (neObject.getNEType() == 65502 ||neObject.getNEType() == 65505)
		{
			return type1;
		}
		else if (neObject.getNEType() == 127)
		{
			return type1;
		}
		else if (neObject.getNEType() == 65480)
		{
			return type1;
		}
		else if (neObject.getNEType() == 65485)
		{
			return type1;
		}
		else if (neObject.getNEType() == 116)
		{
			return type1;
		}
		else if (isSupportShelfDevice(neid))
		{
			com.huawei.nglct.nelist.TESubrack subrack = null;
			// Inside this branch shelves are supported, so the value is the slot divided by
			// BOARD_OFFSET, never -1.
			int ist_neSlot = getSubrackIDFromSlot(neid, slot);
			Vector<?> subrackVec = neObject.getClonedSubrackList();
			if (null == subrackVec)
			{
			    return type1;
			}
			for (int i = 0, m = subrackVec.size(); i < m; i++)
			{
			    subrack = (com.huawei.nglct.nelist.TESubrack) subrackVec.get(i);
			    if (ist_neSlot == Integer.valueOf(subrack.getSubrackID()))
			    {
			        return Integer.valueOf(subrack.getNeType());
			    }
			}
		}
		return type1;
	}

	public static int getSubrack(int neid, int type, int slot)
  	{
	    int type1 = getSubrackType(neid, type, slot);
        // When the caller passed one of these two NE types and the shelf lookup returned its
        // paired type, the caller's type is kept instead.
        if ((65485 == type) && (127 == type1))
        {
            type1 = 65485;
        }
        if (65480 == type && 116 == type1)
        {
            type1 = 65480;
        }
  		return type1;
  	}

	/**
	 * Returns -1 for an unknown NE or when no subrack matches, and the NE type when shelves are
	 * not supported. For a matching subrack it returns the integer TL1 NE type in the "tl1ngwdm"
	 * domain and the parsed logical subrack type in any other domain.
	 */
	public static int getShelfType(int neid, int slot)
	{
		int type1 = -1;
		TENE neObject = TENEListMgr.getInstance().getNE(neid);
		if (null != neObject)
		{
			if (isSupportShelfDevice(neid))
			{
				String domain = TEGetNEDomainVersion.getInstance().getDomain(
						neObject.getNEType());
				com.huawei.nglct.nelist.TESubrack subrack = null;
				int ist_neSlot = getSubrackIDFromSlot(neid, slot);
				Vector<?> subrackVec = neObject.getClonedSubrackList();
				for (int i = 0, m = subrackVec.size(); i < m; i++)
				{
				    subrack = (com.huawei.nglct.nelist.TESubrack) subrackVec.get(i);
				    if (ist_neSlot == Integer.valueOf(subrack.getSubrackID()))
				    {
				    	if (domain.equalsIgnoreCase("tl1ngwdm"))
				    	{
				    		return subrack.getTl1NeTypeInt();
				    	}
				    	return Integer.valueOf(subrack.getLogicSubrackType());
				    }
				}
			}
			else
			{
			    type1 = neObject.getNEType();
			}
		}
		return type1;
	}
   
    /**
     * get logicSubrackType
     */
    public static int getLogicSubrackType(int neid, int type, int slot)
    {
        int type1 = type;
        TENE neObject = TENEListMgr.getInstance().getNE(neid);
        if (null != neObject)
        {
            if (isSupportShelfDevice(neid))
            {
                com.huawei.nglct.nelist.TESubrack subrack = null;
                int ist_neSlot = getSubrackIDFromSlot(neid, slot);
                Vector<?> subrackVec = neObject.getClonedSubrackList();
                for (int i = 0, m = subrackVec.size(); i < m; i++)
                {
                    subrack = (com.huawei.nglct.nelist.TESubrack) subrackVec.get(i);
                    if (ist_neSlot == Integer.valueOf(subrack.getSubrackID()))
                    {
                        return Integer.valueOf(subrack.getLogicSubrackType());
                    }
                }
            }
        }
        return type1;
    }
    /**
     * get logicSubrackType as string
     */
    public static String getTL1LogicSubrackType(int neid, int type, int slot)
    {
        int type1 = type;
        TENE neObject = TENEListMgr.getInstance().getNE(neid);
        if (null != neObject)
        {
            if (isSupportShelfDevice(neid))
            {
                com.huawei.nglct.nelist.TESubrack subrack = null;
                int ist_neSlot = getSubrackIDFromSlot(neid, slot);
                Vector<?> subrackVec = neObject.getClonedSubrackList();
                for (int i = 0, m = subrackVec.size(); i < m; i++)
                {
                    subrack = (com.huawei.nglct.nelist.TESubrack) subrackVec.get(i);
                    if (ist_neSlot == Integer.valueOf(subrack.getSubrackID()))
                    {
                        return subrack.getLogicSubrackType();
                    }
                }
            }
        }
        return String.valueOf(type1);
    }
    /**
     * get the NE type of the subrack as string
     */
    public static String getTl1SubrackType(int neid, int type, int slot)
    {
        String type1 = String.valueOf(type);
        TENE neObject = TENEListMgr.getInstance().getNE(neid);
        if (null != neObject)
        {
            if (isSupportShelfDevice(neid))
            {
                com.huawei.nglct.nelist.TESubrack subrack = null;
                int ist_neSlot = getSubrackIDFromSlot(neid, slot);
                Vector<?> subrackVec = neObject.getClonedSubrackList();
                for (int i = 0, m = subrackVec.size(); i < m; i++)
                {
                    subrack = (com.huawei.nglct.nelist.TESubrack) subrackVec.get(i);
                    if (ist_neSlot == Integer.valueOf(subrack.getSubrackID()))
                    {
                        return subrack.getNeType();
                    }
                }
            }
        }
        return type1;
    }
	/**
     * get the TL1 NE type of the subrack
     */
    public static int getTl1SubrackTypeInt(int neid, int type, int slot)
    {
        int type1 = type;
        TENE neObject = TENEListMgr.getInstance().getNE(neid);
        if (null != neObject)
        {
            if (isSupportShelfDevice(neid))
            {
                com.huawei.nglct.nelist.TESubrack subrack = null;
                int ist_neSlot = getSubrackIDFromSlot(neid, slot);
                Vector<?> subrackVec = neObject.getClonedSubrackList();
                for (int i = 0, m = subrackVec.size(); i < m; i++)
                {
                    subrack = (com.huawei.nglct.nelist.TESubrack) subrackVec.get(i);
                    if (ist_neSlot == Integer.valueOf(subrack.getSubrackID()))
                    {
                        return subrack.getTl1NeTypeInt();
                    }
                }
            }
        }
        return type1;
    }

	public static int getRelativeShelfID(int cnemgrSlotID) 
	{ //获取相对框ID
        // Same as getSubrackIDFromSlot(int): the slot ID divided by BOARD_OFFSET.
        return (cnemgrSlotID / BOARD_OFFSET);
        
    }

    
    public static boolean isSupportSubCard(int type)
    {
    	boolean bRet = false;
    	TEBoardConfigurationDataMgr dataMgr = TEBoardConfigurationDataMgr.getInstance();
    	bRet = dataMgr.isSupportSubCard(type);
    	return bRet;
    }

    
    /**
     * Returns "2319-" followed by that type's board name when the given type supports sub-cards,
     * and an empty string otherwise.
     */
    public static String getSupportSubCardTypes(int neid, int type)
    {
    	String strRet = "";
    	
    	if (TEBoardUtil.isSupportSubCard(type))
    	{
    		strRet = "2319" + '-'
        	+ TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,2319);
    	}
    	
    	return strRet;
    }
    
    /**
     * Returns the bare slot number as text when no board is present. Otherwise it builds "<shelf
     * name>-<slot in shelf>-<board name>", and when the shelf name is empty the shelf name and its
     * dash are left out.
     */
    public static String getShelfBoardName(int neid, int slot)
    {
    	StringBuffer fullNameBuffer = new StringBuffer();
    	TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slot);
    	if (null == board)
    	{
    		return String.valueOf(slot);
    	}
    	
    	String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
    	if (!subrackname.isEmpty()){
    		fullNameBuffer.append(subrackname);
    	}
    	
    	// The separator is added only when a shelf name was appended, so no leading dash appears.
    	if (0 != fullNameBuffer.length()){
    		fullNameBuffer.append('-');
    	}
    	
    	//slot
    	int relativeSlotID = TEBoardUtil.getSlotIDFromSlot(neid, slot); //框内相对槽位
    	fullNameBuffer.append(relativeSlotID);
    	
    	fullNameBuffer.append('-').append(board.getBoardName());
    	
    	return fullNameBuffer.toString();
    }
    
    /**
     * 告警显示用
     */
    public static String getSubrackNameForAlarmFromSlot(int neid, int cnemgrSlotID)
    {
        String subrackName = "";
        if (cnemgrSlotID > 0)
        {
            int subrackid = cnemgrSlotID / BOARD_OFFSET;
            subrackName = getSubrackNameForAlarmFromSubrackID(neid, subrackid);
        }
        return subrackName;
    }
    
    /**
     * 告警显示用
     */
    public static String getSubrackNameForAlarmFromSubrackID(int neid, int cnemgrSlotID)
    {
        TENE neObject = TENEListMgr.getInstance().getNE(neid);
        String subrackName = "";
        if (null == neObject)
        {
            return subrackName;
        }
        if (isSupportShelfDevice(neid))
        { //是否支持框设备
            Vector<?> subrackList = neObject.getSubrackList();
            com.huawei.nglct.nelist.TESubrack sigleSubrack = null;
            for (int i = subrackList.size() - 1; i >= 0; i--)
            {
                sigleSubrack = (com.huawei.nglct.nelist.TESubrack)subrackList.get(i); //取出框信息
    	        if (sigleSubrack.getSubrackID().equals(String.valueOf(cnemgrSlotID)))
    	        {
                    subrackName = sigleSubrack.getSubrackName();
                    if (subrackName != null && !subrackName.isEmpty())
                    {
                        subrackName = String.format("%d-%s", cnemgrSlotID, subrackName);
                    }
                    else
                    {
                        subrackName = String.format("%d-Shelf%d", cnemgrSlotID, cnemgrSlotID);
                    }
                    
                    return subrackName;
                }                
            }
        }
        
        return subrackName;
    }
}
