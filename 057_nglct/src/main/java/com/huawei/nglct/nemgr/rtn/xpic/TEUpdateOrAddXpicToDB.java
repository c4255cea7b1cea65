/*
 * Mirrors XPIC group configuration commands into the local MO database. This happens when an
 * operation is replayed against the database alone, and after a device has answered an operation
 * successfully. Each entry point first filters by operation name. Adds go to newXpicMO, the radio
 * enable switch goes to newSpanXpicMO, and every other listed name goes to UpdateMO. These methods
 * edit a TEWebLCTRtnXpicGroupMOPO through TEMODBMgr and push changed values into general config
 * MOs via TESynXpicMOtoGenCfgMOUtil. The isRealNe flag decides whether refactorFault writes the
 * database outcome into the operation's first output; only the from-DB path sets it false.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEUpdateOrAddXpicToDB implements TENEQxDbMgrInterface
{
	/**
	 * Values of the W32PORT_ATTR_XPICDIRECTION input that pick whether a BDPOLAR_WBID operation's
	 * slot and port go to the horizontal or the vertical fields; any other value leaves both sides
	 * at -1.
	 */
	private static final int DIRECTION_H = 0;
	private static final int DIRECTION_V = 1;
	
	private static final Logger logger = TELogFactory.getNormalLogger();
    /**
     * Names of the operations this handler reacts to. Both entry points return at once for any
     * other name. The static block fills it once.
     */
    private static List<String> REFERENCE_OPERS = new ArrayList<String>();
    
    /**
     * Fault code reported when the operation needs an existing XPIC group MO and none is found.
     */
    private static final int ERR_XPIC_NOTEXIST = 42752;

    static
    {
    	REFERENCE_OPERS.add("NSCMD_CFG_ADD_XPIC_GROUP");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ODU_TXPOWER");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ODU_WORK");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ATPC_ENABLE");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ATPCAUTOEN");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ATPC_THRESHOLD");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ODU_TXFREQ");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_BANDWIDTH");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ODUTRSPACING");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ODUMAXTSL");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_AMBOOST_ENABLE");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_ACM_PARAM");
    	
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_RADIO_XPIC_ENABLE");
    	REFERENCE_OPERS.add("NSCMD_CFG_SET_XPIC_BDPOLAR_WBID");
    }
		
	@Override
	public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping)
	{
		// False marks the database-only path, so refactorFault writes the DB result into the
		// operation's fault.
		boolean isRealNe = false;
		if (!REFERENCE_OPERS.contains(oper.getName()))
		{
			return;
		}
		
		logger.info("TEUpdateOrAddXpicToDB: start refactor operation from DB! the operation name is " + oper.getName());
		if ("NSCMD_CFG_ADD_XPIC_GROUP".equals(oper.getName()))
		{
			// 增加MO
			newXpicMO(ne, oper, isRealNe);
		}
		else if("NSCMD_CFG_SET_RADIO_XPIC_ENABLE".equals(oper.getName()))
		{
			newSpanXpicMO(ne,oper,isRealNe);
		}
		else
		{
			// 修改MO
			UpdateMO(ne, oper, isRealNe);
		}
		logger.info("TEUpdateOrAddXpicToDB: end refactor operation from DB! the operation name is " + oper.getName());
	}
	
	/**
	 * Handles the radio XPIC enable switch. A value of "0" deletes every XPIC group MO of the NE
	 * and reports 0, or reports ERR_XPIC_NOTEXIST when there were none. Any other value creates
	 * one placeholder group with ID 0 and reports the create result.
	 */
	private void newSpanXpicMO(TENE ne,Operation oper,boolean isRealNe){
		//判断操作是删除还是增加
		String xpicEnable = oper.getInput().getPart("W32PORT_ATTR_XPICENABLED").getValue();
		if(xpicEnable.equals("0")){
		     //进行删除操作
			TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr();
			TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr.getMOFromDB(ne.getNEID(), TEWebLCTRtnXpicGroupMOPO.class);
			if(result!=null && result.getReturnObject() != null && !result.getReturnObject().isEmpty() ){
				int size = result.getReturnObject().size();
				for(int i =0;i<size;i++){
					TEWebLCTRtnXpicGroupMOPO xpicMO = (TEWebLCTRtnXpicGroupMOPO)result.getReturnObject().get(i);
					dbmgr.delMOFromDB(ne.getNEID(), xpicMO);
				}
				TEErrInfoReturn errRes = new TEErrInfoReturn();
				errRes.setResult(0);
				refactorFault(oper, errRes, isRealNe);
			}else{
				TEErrInfoReturn errRes = new TEErrInfoReturn();
				errRes.setResult(ERR_XPIC_NOTEXIST);
				refactorFault(oper, errRes, isRealNe);
			}
			
		}else{ //新建一个xpic节点
			//save the MO to db
			TEWebLCTRtnXpicGroupMOPO xpicMO = new TEWebLCTRtnXpicGroupMOPO();
			// Slots and ports of -1 mark both polarizations as unbound and the frequency starts at
			// 0; a later BDPOLAR_WBID operation fills in one side.
			xpicMO.setGroupID((short)0);
			xpicMO.setHSlotID(-1);
			xpicMO.setHPortID((short)-1);
			xpicMO.setVSlotID(-1);
			xpicMO.setVPortID((short)-1);
			xpicMO.setTFrequency( 0l );
			TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr();
			TEErrInfoReturn result = dbmgr.createMOToDB(ne.getNEID(), xpicMO);
			refactorFault(oper, result, isRealNe);
		}
	}
	
	/**
	 * Builds a new group MO from the add operation and stores it. Absent input parts get defaults:
	 * group 0, slots and ports -1, frequency 0. Short.valueOf and Long.valueOf throw
	 * NumberFormatException on non-numeric text, and that exception reaches the caller before
	 * anything is written.
	 */
	private void newXpicMO(TENE ne,Operation oper,boolean isRealNe){
		//save the MO to db
		TEWebLCTRtnXpicGroupMOPO xpicMO = new TEWebLCTRtnXpicGroupMOPO();
		
		xpicMO.setGroupID(Short.valueOf(TEBeanPluginUtil.getInputPartValueStr(oper, "groupid", "0")));
		xpicMO.setHSlotID(TEBeanPluginUtil.getInputPartValueInt(oper, "hPolarBdid", -1));
		xpicMO.setHPortID(Short.valueOf(TEBeanPluginUtil.getInputPartValueStr(oper, "hPolarPortid", "-1")));
		xpicMO.setVSlotID(TEBeanPluginUtil.getInputPartValueInt(oper, "vPolarBdid", -1));
		xpicMO.setVPortID(Short.valueOf(TEBeanPluginUtil.getInputPartValueStr(oper, "vPolarPortid", "-1")));;
		xpicMO.setTFrequency(Long.valueOf(TEBeanPluginUtil.getInputPartValueStr(oper, "transmitFrequency", "0")));;
		
		TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr();
        TEErrInfoReturn result = dbmgr.createMOToDB(ne.getNEID(), xpicMO);
        
		/**
         * 同步到另外两个节点上
         */
		if (0 == result.getResult())
        {
			int hSlotID = TEBeanPluginUtil.getInputPartValueInt(oper, "hPolarBdid", -1) ;
			int vSlotID = TEBeanPluginUtil.getInputPartValueInt(oper, "vPolarBdid", -1) ;
            TESynXpicMOtoGenCfgMOUtil.synchronizeGencfgMoWithXpicMO(ne.getNEID(), hSlotID, 
                    "W32BRD_ATTR_TRANSMITFRE", TEBeanPluginUtil.getInputPartValueStr(oper, "transmitFrequency", "0"));
            TESynXpicMOtoGenCfgMOUtil.synchronizeGencfgMoWithXpicMO(ne.getNEID(), vSlotID, 
                    "W32BRD_ATTR_TRANSMITFRE", TEBeanPluginUtil.getInputPartValueStr(oper, "transmitFrequency", "0"));
        }
		
		
		refactorFault(oper, result, isRealNe);
	}
	
	/**
	 * Loads the group named by the groupid input and changes the fields that belong to the
	 * operation. It mirrors most of them into general config MOs, then saves the MO. The save is a
	 * create when BDPOLAR_WBID found no group, and an update otherwise. Every other name fails
	 * with ERR_XPIC_NOTEXIST when the group is absent. Parsing throws NumberFormatException on bad
	 * text, and then nothing is saved.
	 */
	private void UpdateMO(TENE ne, Operation oper, boolean isRealNe)
	{
		TEWebLCTRtnXpicGroupMOPO xpicMO = getMOByID(ne, oper);
		// Set only when a BDPOLAR_WBID operation finds no group; it switches the final write from
		// update to create.
		boolean isNeedCreate = false;
		if((xpicMO == null) && !"NSCMD_CFG_SET_XPIC_BDPOLAR_WBID".equals(oper.getName()))
        {
			TEErrInfoReturn errRes = new TEErrInfoReturn();
            errRes.setResult(ERR_XPIC_NOTEXIST);
			refactorFault(oper, errRes, isRealNe);
            logger.info("TEUpdateOrAddXpicToDB:update failed, can not find MO!the operation name is " + oper.getName());
            return;
        }
		
		String operName = oper.getName();
		if ("NSCMD_CFG_SET_XPIC_ODU_TXPOWER".equals(operName))
		{
			String transmitPower = TEBeanPluginUtil.getInputPartValueStr(oper, "transmitPower", "0");
			xpicMO.setTPower(Integer.parseInt(transmitPower));
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "transmitPower", transmitPower);
		}
		else if ("NSCMD_CFG_SET_XPIC_ODU_WORK".equals(operName))
		{
			String workStatus = TEBeanPluginUtil.getInputPartValueStr(oper, "workStatus", "0");
			xpicMO.setWorkStatus(Short.parseShort(workStatus));
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "workStatus", workStatus);
		}
		else if ("NSCMD_CFG_SET_XPIC_ATPC_ENABLE".equals(operName))
		{
			String atpcEnableStatus = TEBeanPluginUtil.getInputPartValueStr(oper, "atpcEnableStatus", "0");
			xpicMO.setAtpcEnabledStatus(Short.parseShort(atpcEnableStatus));
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "atpcEnableStatus", atpcEnableStatus);
		}
		else if ("NSCMD_CFG_SET_XPIC_ATPCAUTOEN".equals(operName))
		{
			String atpcAutoEnable = TEBeanPluginUtil.getInputPartValueStr(oper, "atpcAutoEnable", "0");
			xpicMO.setAtpcAutoStatus(Short.parseShort(atpcAutoEnable));
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "atpcAutoEnable", atpcAutoEnable);
		}
		else if ("NSCMD_CFG_SET_XPIC_ATPC_THRESHOLD".equals(operName))
		{
			String atpcUpperThreshold = TEBeanPluginUtil.getInputPartValueStr(oper, "atpcUpperThreshold", "0");
			String atpcLowerThreshold = TEBeanPluginUtil.getInputPartValueStr(oper, "atpcLowerThreshold", "0");
			xpicMO.setAtpcUpTh(Integer.parseInt(atpcUpperThreshold));
			xpicMO.setAtpcDwTh(Integer.parseInt(atpcLowerThreshold));
			// The thresholds are synced under both the input names and the W32PORT attribute
			// names, so there are four sync calls in total.
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "atpcUpperThreshold", atpcUpperThreshold);
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "atpcLowerThreshold", atpcLowerThreshold);
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
					"W32PORT_ATTR_ATPCUPPER", atpcUpperThreshold);
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "W32PORT_ATTR_ATPCLOWER", atpcLowerThreshold);
		}
		else if ("NSCMD_CFG_SET_XPIC_ODU_TXFREQ".equals(operName))
		{
			String transmitFrequency = TEBeanPluginUtil.getInputPartValueStr(oper, "transmitFrequency", "0");
			xpicMO.setTFrequency(Long.parseLong(transmitFrequency));
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "transmitFrequency", transmitFrequency);
		}
		else if ("NSCMD_CFG_SET_XPIC_BANDWIDTH".equals(operName))
		{
			String bandwidth = TEBeanPluginUtil.getInputPartValueStr(oper, "bandwidth", "0");
			xpicMO.setBandWidth(Integer.parseInt(bandwidth));
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "bandwidth", bandwidth);
		}
		else if ("NSCMD_CFG_SET_XPIC_ODUTRSPACING".equals(operName))
		{
			String trInterval = TEBeanPluginUtil.getInputPartValueStr(oper, "trInterval", "0");
			xpicMO.setTrInterval(Long.parseLong(trInterval));
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, 
			        "trInterval", trInterval);
		}
		else if ("NSCMD_CFG_SET_XPIC_ODUMAXTSL".equals(operName))
		{
			// Max transmit power and AM boost status are stored only in the group MO; there is no
			// gencfg sync here.
			String maxTransmitPower = TEBeanPluginUtil.getInputPartValueStr(oper, "maxTransmitPower", "0");
			xpicMO.setMaxTPower(Integer.parseInt(maxTransmitPower));
		}
		else if ("NSCMD_CFG_SET_XPIC_AMBOOST_ENABLE".equals(operName))
		{
			String amBoostStatus = TEBeanPluginUtil.getInputPartValueStr(oper, "W32PORT_ATTR_XPICAMBOOSTSTATUS", "0");
			xpicMO.setAmBoostStatus(Short.parseShort(amBoostStatus));
		}
		else if ("NSCMD_CFG_SET_XPIC_ACM_PARAM".equals(operName))
		{
			String amstate = TEBeanPluginUtil.getInputPartValueStr(oper, "amstate", "0");
			
			// Defaults when a part is absent: amstate 0, ensuremode 255, fullmode 255, manualmode
			// 1.
			String ensuremode = TEBeanPluginUtil.getInputPartValueStr(oper, "ensuremode", "255");
			String fullmode = TEBeanPluginUtil.getInputPartValueStr(oper, "fullmode", "255");
			String manualmode = TEBeanPluginUtil.getInputPartValueStr(oper, "manualmode", "1");
			//horizontal
			xpicMO.setHAmStatus(Short.parseShort(amstate));
			xpicMO.setHEnsureMode(Short.parseShort(ensuremode));
			xpicMO.setHFullMode(Short.parseShort(fullmode));
			xpicMO.setHManualMode(Short.parseShort(manualmode));
			
			xpicMO.setVAmStatus(Short.parseShort(amstate));
			xpicMO.setVEnsureMode(Short.parseShort(ensuremode));
			xpicMO.setVFullMode(Short.parseShort(fullmode));
			xpicMO.setVManualMode(Short.parseShort(manualmode));
			//同步到两个节点的GencfgMO
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, "amstate", amstate);
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, "ensuremode", ensuremode);
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, "fullmode", fullmode);
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, "manualmode", manualmode);
		}
		else if("NSCMD_CFG_SET_XPIC_BDPOLAR_WBID".equals(operName))
		{
			if(null == xpicMO)
			{
				isNeedCreate = true;
				xpicMO = new TEWebLCTRtnXpicGroupMOPO();
			}
			
			int direction = TEBeanPluginUtil.getInputPartValueInt(oper,"W32PORT_ATTR_XPICDIRECTION",-1);
			
			// Both sides are cleared first, so reassigning a direction leaves no old slot or port
			// on the other side. Example: direction 1 with slotid 4 and port 2 gives V 4/2 and H
			// -1/-1.
			xpicMO.setHSlotID(-1);
			xpicMO.setHPortID((short)-1);
			xpicMO.setVSlotID(-1);
			xpicMO.setVPortID((short)-1);
			if(direction == DIRECTION_H)
			{
				xpicMO.setHSlotID(TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1));
				xpicMO.setHPortID((short)TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1));
			}
			else if(direction == DIRECTION_V)
			{
				xpicMO.setVSlotID(TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1));
				xpicMO.setVPortID((short)TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1));
			}
			String amstate = TEBeanPluginUtil.getInputPartValueStr(oper, "amstate", "0");
			
			TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne, xpicMO, "amstate", amstate);
		}
		else if("NSCMD_CFG_SET_RADIO_XPIC_ENABLE".equals(operName)){
			String  xpicEnbale = TEBeanPluginUtil.getInputPartValueStr(oper, "W32PORT_ATTR_XPICENABLED", "0");
			int ifSlotID       = TEBeanPluginUtil.getInputPartValueInt(oper,"ifslotid", -1);
			TESynXpicMOtoGenCfgMOUtil.synchronizeGencfgMoWithXpicMO(ne.getNEID(), ifSlotID, 
	                "W32PORT_ATTR_XPICENABLED",xpicEnbale);
		}
		
		// The MO is written back even when no branch above matched. The fault code reported on the
		// database-only path is the result of this write.
		TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr();
        TEErrInfoReturn result = null;
		if(isNeedCreate)
		{
			result = dbmgr.createMOToDB(ne.getNEID(), xpicMO);
		}
		else
		{
			result = dbmgr.updateMOToDB(ne.getNEID(), xpicMO);
		}
		refactorFault(oper, result, isRealNe);
	}
	
	/**
	 * Replaces all faults on the first output with one fault whose code is the DB result as a
	 * decimal string, 0 for success. It does nothing on the device path, where the device's reply
	 * stays in place.
	 */
	private void refactorFault(Operation oper, TEErrInfoReturn result, boolean isRealNe)
	{
		if (isRealNe)
		{
			return;
		}
		
		Output output = oper.getOutput(0);
		output.clearFault();
		Fault fault = new Fault();
		if (0 == result.getResult())
		{
			fault.setCode(String.valueOf(0));
		}
		else
		{
			fault.setCode(String.valueOf(result.getResult()));
		}
		
		oper.getOutput(0).addFault(fault);
	}

    /**
     * 根据组ID从数据库查询TEWebLCTRtnXpicGroupMOPO
     * @param ne
     * @param oper
     */
	private TEWebLCTRtnXpicGroupMOPO getMOByID(TENE ne, Operation oper)
	{
		// Returns the first MO whose GroupID equals the groupid input (default "0"). It returns
		// null when the query result code is non-zero or there is no list, and also when the list
		// is empty.
		TEWebLCTRtnXpicGroupMOPO pgMO = null;
		
        // 主键
        // 根据查询条件获取数据库MO
        TEDaoNameValuePair groupIdPair = new TEDaoNameValuePair("GroupID", TEBeanPluginUtil.getInputPartValueStr(oper, "groupid", "0"));
        
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        criteria.add(groupIdPair);
        
        TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr();
        TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr.getMOFromDB(ne.getNEID(), TEWebLCTRtnXpicGroupMOPO.class, criteria);
        
        if(result.getErrInfoRet().getResult() == 0)
        {
        	if (null == result.getReturnObject())
        	{
        		return null;
        	}
        	
            if (result.getReturnObject().size() > 0)
            {
            	pgMO = (TEWebLCTRtnXpicGroupMOPO)result.getReturnObject().get(0);
            }
        }
        
        return pgMO;
    }
	
	@Override
	public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping)
	{
		// True marks the device path: the DB is changed but the operation's own reply is kept.
		boolean isRealNe = true;
		if (!REFERENCE_OPERS.contains(oper.getName()))
		{
			return;
		}
		
		// Only operations whose first output carries fault code "0" are mirrored into the DB.
		if (oper.getOutput().length == 0 || !oper.getOutput(0).getFault()[0].getCode().equals("0"))
		{
			return;
		}
		
		logger.info("TEUpdateOrAddXpicToDB: start refactor operation to DB! the operation name is " + oper.getName());
		if ("NSCMD_CFG_ADD_XPIC_GROUP".equals(oper.getName()))
		{
			// 增加MO
			newXpicMO(ne, oper, isRealNe); 
		}
		else if("NSCMD_CFG_SET_RADIO_XPIC_ENABLE".equals(oper.getName()))
		{
			newSpanXpicMO(ne,oper,isRealNe);
		}
		else
		{
			// 修改MO
			UpdateMO(ne, oper, isRealNe);
		}
		logger.info("TEUpdateOrAddXpicToDB: end refactor operation to DB! the operation name is " + oper.getName());
	}
	
}
