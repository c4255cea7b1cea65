/*
 * Static helpers that answer questions about network elements and boards by combining several
 * singletons and the database. Type and domain checks go through TEEquipmentDescription, ID
 * conversions go through TENEIDCacheMgr, and element records are read by ID with CommonDaoService.
 * Lookups that can fail put a status code in the first array slot next to the value instead of
 * throwing. setNEVersion does not write the version itself: after its checks it posts a
 * version-change event carrying the old and new values.
 */
package com.huawei.nglct.bscfg.equipment;

import com.huawei.nglct.bscfg.TEIndexOfNEID;
import com.huawei.nglct.bscfg.TENEIDType;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventManager;
import com.huawei.nglct.core.necoordinator.TENEIDCacheMgr;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import gnu.trove.list.array.TIntArrayList;

import java.util.List;

public class TEConfigUtil
{
    /**
     * 判断网元类型是否为VNE
     * @param type NE TYPE
     * @return true if virtual ne
     */
    public static boolean isVNE(int type) 
    {
    	// Only the single type code 1894 counts as virtual.
    	return (type == 1894);
    }
    
    /**
     * 判断网元是否为SDH类型
     * @param type NE TYPE
     * @return true if SDH
     */
    public static boolean isSDHNE(int type)
    {
    	// Domain codes used by these wrappers: 1 for SDH, 2 for SONET and 3 for DWDM, as their doc
    	// comments state.
    	return isNEInDomain(type, 1);
    }
    
    /**
     * 判断网元是否为SONET类型
     * @param type NE TYPE
     * @return true if SONET
     */
    public static boolean isSONETNE(int type)
    {
        return isNEInDomain(type, 2);
    }

    /**
     * 判断网元是否为DWDM类型
     * @param neType
     * @return
     */
	public static boolean IsDWDMNEShelf(int neType)
	{
		return isNEInDomain(neType, 3);
	}
    
    /**
     * 判断是否为One网元
     * @param type
     * @return
     */
    public static boolean IsNECanBeUsedBYONE(int type)
	{
		return TEEquipmentDescription.getInstance().isNECanBeUsedBYONE(type);
	}
	
    /**
     * 是否为TL1类型设备
     * @param neID
     * @return
     */
	public static boolean IsTL1NE(int neID)
	{
		int phyID = TENEIDCacheMgr.getInstance().getPhyID(neID);
		// Tests bit 0x04000000 of the physical ID, so a physical ID of 0 always gives false.
		return (0 != (phyID & 0x04000000));
	}
    
    /**
     * 检查某网元ShelfType是否属于某个域
     * @param	type:	网元ShelfType
     * @param	domain:	域
     * @return	true-属于，false-不属于
     */
	public static boolean isNEInDomain(int type, int domain)
    {
        TIntArrayList domainList = TEEquipmentDescription.getInstance().getNEDomainList(type);
        
        if (domainList.contains(domain))
        {
			return true;
        }

        return false;
    }
    
    /**
     * 是否存在类别
     * @param equipType
     * @param equipClass
     * @return
     */
	public static boolean isInEquipmentClass(int equipType, int equipClass)
    {
		return (TEEquipmentDescription.getInstance().getEquipmentClass(equipType) == equipClass);
    }
    
    /**
     * 获取网元名字
     * 格式为{信息码, 网元名字}的字符串数组
     * 
     * @param	neID:	网元ID
     * @return	{"0", 网元名字}或{错误码, ""}
     */
	public static String[] getNEName(int neID)
    {
    	String[] ret = new String[2];
        int retCode = 0;
        String sName = "";

        // A missing record yields {"1090646281", ""} and a found one yields {"0", name}, with the
        // code written as a decimal string.
        TENEPO pNE = (TENEPO)CommonDaoService.getById(TENEPO.class, new Integer(neID));

        if (null == pNE)
        {
            retCode = 1090646281;
        }
        else
        {
        	sName = pNE.getName();
        }

        ret[0] = String.valueOf(retCode);
        ret[1] = sName;

        return ret;
    }
    
    /**
     * 获取网元类型
     * 格式为{信息码, 网元类型}的整数数组
     * 
     * @param	neID:	网元ID
     * @return	{0, 网元类型}或{错误码, 0x7FF}
     */
	public static int[] getNEType(final int neID)
    {
        int[] ret = new int[2];
        int retCode = 0;
        // 0x7FF is the type reported when the ID is unknown, paired with the same error code that
        // getNEName uses.
        int neType = 0x7FF;

        TEIndexOfNEID index = TEIndexOfNEID.getInstance();
        // Reads the in-memory TEIndexOfNEID index, not the database record that getNEName reads.
        TENEIDType neIDType = index.getValue(neID);
        // 找不到该网元ID
        if (null == neIDType)
        {
            retCode = 1090646281;
        }
        else
        {
            neType = neIDType.getNeType();
        }

        ret[0] = retCode;
        ret[1] = neType;
        
        return ret;
    }
    
    /**
     * 获取网元参数
     * 
     * @param neID 网元ID
     * @return	int[]{信息码，网元类型，网元类别（SShelfType）,网元版本}
     */
	public static int[] getNEPara(int neID)
    {
		// On a miss, slot 0 holds 1090584577 and slots 1 to 3 stay 0. On a hit, slot 0 is 0.
		int[] result = new int[4];
		result[0] =0;
        TENEPO pNE = (TENEPO)CommonDaoService.getById(TENEPO.class, neID);
        if( null != pNE)
        {
			result[1] =pNE.getType();
			result[2] = pNE.getShelfType();
			result[3] = pNE.getVersion();
        }
        else
        {
            result[0] =1090584577; 
        }
        
        return result;
    }
    
    /**
     * 是否预配置
     * 
     * @param neID 网元ID
     * @return true-是，false-否
     */
	public static boolean isPreConfigNe(int neID)
    {
        // A missing record counts as not preconfigured.
        boolean bIsPre = false;

        TENEPO pNE = (TENEPO)CommonDaoService.getById(TENEPO.class, neID);

        if (pNE != null)
        {
            bIsPre = pNE.isPreConfig();
        }

        return bIsPre;
    }

    /**
     * 检查板卡是否属于某个域
     * @param cp:板卡
     * @param domain:域
     * @return true-属于，false-不属于
     */
    public static boolean isCPInDomain(TECircuitPack cp, int domain)
    {
    	if (cp == null) {
    		return false;
    	}
		// Collects every function block of the domain and returns true as soon as the board
		// supports one of them; a domain with no blocks gives false.
		TIntArrayList fbs = new TIntArrayList();
		TEFuncBlockDescription.getInstance().getDomainContainFB(domain, fbs);
		for (int i=0, m=fbs.size(); i<m; ++i) {
			if (cp.isSupportFB(fbs.get(i)))
				return true;
		}
	
		return false;
     }
    
    /**
     * 是否存在NE被测NE是否存在
     * @param nNEID 网元ID
     * @return
     */
	public static boolean isTENEExist(int nNEID)
    {
    	// Existence is judged only by the ID cache: a device ID of 0 means absent.
    	int devID = TENEIDCacheMgr.getInstance().getDevID(nNEID);
    	
    	return (devID != 0);
    }
    
    /**
     * 获得网元版本
     * @param neID 网元ID
     * @return
     */
	public static int getNEVersion(int neID)
    {
    	TENEPO pNE = (TENEPO)CommonDaoService.getById(TENEPO.class, neID);
    	
    	// Returns 0 when no record is found.
    	if (null != pNE) {
    		return pNE.getVersion();
    	}
    	
    	return 0;
    }
    
    /**
     * 设置网元版本
     * @param neVersion
     * @param neID
     */
    public static void setNEVersion(int neVersion, int neID)
    {
        // Suspect versions (0, or the values TEVersionConvertUtil.never builds from 4,0,0,0 and
        // 5,0,0,0) are only logged, and processing goes on with them.
        if ((0 == neVersion)
            || (TEVersionConvertUtil.never(4, 0, 0, 0) == neVersion)
            || (TEVersionConvertUtil.never(5, 0, 0, 0) == neVersion)
           )
        {
            TELogFactory.getNormalLogger().error("ERROR - TEConfigUtil.setNEVersion with version: " + neVersion);
        }
        
        int devID = TENEIDCacheMgr.getInstance().getDevID(neID);
        if (0 == devID) {//配置还未下发，网元ID等于设备ID
            devID = neID;
        }

        // The record is looked up by device ID, but the event below carries the neID that was
        // passed in.
        TENEPO pNE = (TENEPO)CommonDaoService.getById(TENEPO.class, devID);

        if (null == pNE)
        {
            return;
        }

        // Returns silently, with no event, when the record is missing or preconfigured, is already
        // at this version, or the version is invalid for its type.
        if (pNE.isPreConfig())
        {
            return;
        }

        if (pNE.getVersion() == neVersion)
        {
            return;
        }

        // Types 2047 and 256 skip the validity check; every other type must pass isVersionValid.
        if ((2047 == pNE.getType()) || ((256 == pNE.getType())))
        {
        }
        else
        {
            if (!TEEquipmentDescription.getInstance().isVersionValid(pNE.getType(), neVersion))
            {
                return;
            }
        }

        int oldVER = pNE.getVersion();

        // 抛出版本变更事件
        TENEVerChgEvtPrm pParam = new TENEVerChgEvtPrm();
        pParam.m_neID = neID;
        pParam.m_eEquipType = pNE.getType();
        pParam.m_oldVER = oldVER;
        pParam.m_newVER = neVersion;
        
        // Event 185 carries a TENEVerChgEvtPrm. Posting it is the only effect of this method,
        // which never writes the version to the record itself.
        EventManager.getInstance().postEvent(new Event(185, 0, pParam));
    }
    
    /**
     * 获取网关对网元的通信方式
     * @param neID 网元ID(逻辑)
     * @return 通信方式: 带0x4000000标志的网元ID为10，否则为3
     */
    public static int getNeProtocolType(int neID) {
		int eProtocal = -1;
		
		// For example, neID 0x4000005 has the bit set and gives 10, while 5 gives 3. This is the
		// same bit IsTL1NE tests, but here it is tested on the ID passed in rather than on the
		// physical ID.
		if ((neID & 0x4000000) != 0) {
			eProtocal = 10;
		} else {
			eProtocal = 3;
		}
		
		return eProtocal;
	}
    
    /**
     * 获得逻辑口对应的ODU槽位
     * @param neType 网元类型
     * @param ifSlotid 逻辑口槽位
     * @param ifPortid  逻辑口端口
     * @return
     */
	public static String getRelateODUSlot(int neType, String ifSlotid,
			String ifPortid) {
		// Both strings must be decimal integers, or Integer.parseInt throws NumberFormatException.
		// The slot found is returned as its decimal string.
		int slotid = Integer.parseInt(ifSlotid);
		int portid = Integer.parseInt(ifPortid);
		return String.valueOf(TEEquipmentDescription.getInstance()
				.getIFRelateODUSlot(neType, slotid, portid));
	}
    
    /**
     * 获得逻辑口对应的ODU槽位
     * 
     * @param neid
     * @param ifSlotid
     * @param ifPortid
     * @return
     */
    public static int getRelateODUSlotByNEID(int neid, int ifSlotid, int ifPortid) {
		// 1.根据NEID获得NNEType
		int neType = TEConfigurationDataMgr.getInstance().getNE(neid)
				.getNEType();
		// 2.根据NEType获得DevType
		int devType = TEGetNEDomainVersion.getInstance().getDevType(
				neType);
		// 3.根据DevType获得该网元逻辑口对应的ODU槽位
		return TEEquipmentDescription.getInstance().getIFRelateODUSlot(
				devType, ifSlotid, ifPortid);
	}
    
    /**
     * 获取逻辑口名字（实际板卡上的物理标识）
     * @param neID
     * @param slotID
     * @param ifPortID
     * @return
     */
    public static String getIFPortName(int neID, int slotID, int ifPortID){
    	// Tries port type 2817 first, then 1802, and names the port using the first type the board
    	// has any ports of. If the board has neither, the result is an empty string.
    	int iBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
		int portType = 2817;
		TEPortModelConfigurationDataMgr portCfgInst = TEPortModelConfigurationDataMgr
				.getInstance();
        // 依次查看板卡是否有该类型的逻辑口
		List moportList = portCfgInst
				.getPortListFromPortType(neID, iBoardType, portType);
		if (!moportList.isEmpty())
		return portCfgInst.getPortNameByPortType(neID, slotID, iBoardType, ifPortID,
				portType);
		portType = 1802;
		moportList = portCfgInst.getPortListFromPortType(neID, iBoardType,
				portType);
		if (!moportList.isEmpty())
			return portCfgInst.getPortNameByPortType(neID, slotID, iBoardType,
					ifPortID, portType);
		return "";
	}
    
    /**
	 * 获取ODU逻辑物理口名(逻辑口)
	 * @param   neid
	 * @param   slotID
	 * @param   portID
	 * @return
	 */
    public static String getODUPortName(int neid, int slotID, int portID)
	{
    	// Gets the board type from TEBoardConfigurationDataMgr, unlike getIFPortName, which uses
    	// TEConfigurationDataMgr, and always names the port as type 1803.
    	int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
    	TEPortModelConfigurationDataMgr portCfgInst = TEPortModelConfigurationDataMgr.getInstance();
    	return portCfgInst.getPortNameByPortType(neid, slotID, 
				boardType, portID, 1803);
    }
}
