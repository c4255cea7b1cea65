/*
 * Keeps one shared manager for BU switch operations. initBUDataMgr registers one shared handler
 * with the NE communication manager for three switch-command events named in an XML description
 * file. A static map, guarded by its own monitor, stores switch status per BU name; callers add,
 * fetch, remove and clear entries there. refreshSwitchState finds the stored entry by BU address
 * and copies in the error and timing fields from a new status. When the error code is 0, it also
 * stamps the BU's last operation time through the BU data service.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * 
 * SLM BU倒换数据管理
 * 
 */

public final class TESLMBUDataMgr {
	/**
	 * 网管命令发送<b>失败</b>事件
	 */
	private static final String NSEVT_SLM_BU_SWITCH_CMD_SEND_FAIL = "NSEVT_SLM_BU_SWITCH_CMD_SEND_FAIL";
	
	/**
	 * 网管命令发送<b>失败</b>事件:R3
	 */
	private static final String NSEVT_SLM_R3_BU_SWITCH_CMD_SEND_FAIL = "NSEVT_SLM_R3_BU_SWITCH_CMD_SEND_FAIL";

	/**
	 * 网管命令发送<b>成功</b>事件
	 */
	private static final String NSEVT_SLM_BU_SWITCH_CMD_SEND_SUCCESS = "NSEVT_SLM_BU_SWITCH_CMD_SEND_SUCCESS";

	/**
	 * 事件描述指令文件
	 */
	private static final String EVT_DES_PATH = "conf" + File.separator + "eventqxdescrib.xml";
	
	/**
	 * 倒换事件处理句柄
	 */
	private static final TEBUSwitchNoticeHandler 	handler = new TEBUSwitchNoticeHandler();
	
	/**
	 * key:BU名称<br>
	 * value:{@link TESLMSwitchBUStatus}
	 */
	private static Map<String, TESLMSwitchBUStatus> switchBUMap = new HashMap<String, TESLMSwitchBUStatus>();

	/**
	 * One logger shared by every method of the class.
	 */
	private static final Logger log = TELogFactory.getNormalLogger();

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static TESLMBUDataMgr instance = new TESLMBUDataMgr();

	private TESLMBUDataMgr() {
	}

	public synchronized static TESLMBUDataMgr getInstance() {
		return instance;
	}

	/**
	 * 初始化BU管理数据
	 */
	public synchronized void initBUDataMgr() {
		// Event listeners are registered only when this is called; until then the handler receives
		// no switch events.
		registerNoticeHandler();
	}

	/**
	 * 注册BU倒换事件句柄
	 */
	private void registerNoticeHandler() {
        try
        {
            TENECommMgr commMgr = TENECommMgr.getInstance();
            // Without a communication manager there is nothing to register with, so the
            // description file is not parsed at all.
            if(null == commMgr)
            {
                log.info("MARINE ---- failed to initialize TENECommMgr instance. abort to register events");
                return;
            }

            Definitions defins = TECreateObjectFactory.parseQxDesFile(null, EVT_DES_PATH);

            // Each of the three events is looked up and registered separately, and a missing
            // operation is skipped silently, so a file that lacks one event still has the others
            // registered.
            Operation oper = defins.getOperation(NSEVT_SLM_BU_SWITCH_CMD_SEND_FAIL);
            if(null != oper)
                commMgr.registerListener(oper, handler);
            
            oper = defins.getOperation(NSEVT_SLM_R3_BU_SWITCH_CMD_SEND_FAIL);
            if(null != oper)
                commMgr.registerListener(oper, handler);
            
            oper = defins.getOperation(NSEVT_SLM_BU_SWITCH_CMD_SEND_SUCCESS);
            if(null != oper)
                commMgr.registerListener(oper, handler);
        }
        catch(MarshalException e)
        {
            // None of these exceptions reach the caller; registration stops where the exception
            // was thrown, and listeners registered before that stay in place.
            TELogFactory.getNormalLogger().error("TESLMBUDataMgr.registerNoticeHandler() MarshalException!", e);
        }
        catch(FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("TESLMBUDataMgr.registerNoticeHandler() FileNotFoundException!");
        }
        catch(ValidationException e)
        {
            TELogFactory.getNormalLogger().error("TESLMBUDataMgr.registerNoticeHandler() ValidationException!", e);
        }
	}
	
	/**
	 * 
	 * 刷新BU倒换状态
	 * @param buStatus
	 */
	public synchronized void refreshSwitchState(TESLMSwitchBUStatus buStatus) {
		// A null status is logged and ignored, so neither the cached entry nor the BU's last
		// operation time changes.
		if (null == buStatus) {
			log.info("Marine------ refresh switch BU status fail! "
					+ "The buStatus is null!");
			return;
		}
		
		// The match is by address, not by the name the map is keyed on, so this is a linear scan
		// rather than a map lookup.
		TESLMSwitchBUStatus oldBUStatus = getBUSwitchStatusByAddr(buStatus.getBuAddr());
		if(null == oldBUStatus) {
			log.info("Marine------ refresh switch BU cash status fail! "
					+ "Can not find the bu which address is " + buStatus.getBuAddr());
		}else {
			// Only the error code, error slot, send time and board command code are copied; switch
			// mode, step, line ID and the configuration states in the stored entry stay unchanged.
			oldBUStatus.setErrCode(buStatus.getErrCode());
			oldBUStatus.setErrSlotID(buStatus.getErrSlotID());
			oldBUStatus.setSendCommandTime(buStatus.getSendCommandTime());
			oldBUStatus.setBoardCommandCode(buStatus.getBoardCommandCode());
		}
		
		//更新上次倒换时间
		resetBULastOperTime(buStatus.getBuAddr(), buStatus.getErrCode());
	}
	
	/**
	 * 按BU地址（忽略大小写）遍历{@link #switchBUMap}查找倒换状态
	 */
	private TESLMSwitchBUStatus getBUSwitchStatusByAddr(String buAddr) {
		// The scan holds the map's monitor because HashMap is not thread-safe; a null buAddr
		// matches nothing, since equalsIgnoreCase returns false for null.
		synchronized(switchBUMap) {
			Iterator<Map.Entry<String, TESLMSwitchBUStatus>> iterator = switchBUMap.entrySet().iterator();
			while(iterator.hasNext()) {
				TESLMSwitchBUStatus buStatus = iterator.next().getValue();
				if(buStatus.getBuAddr().equalsIgnoreCase( buAddr ))
					return buStatus;
			}
		}
		
		// Null means no stored entry has this address; if two names share an address, which one is
		// returned depends on HashMap iteration order.
		return null;
	}
	
	/**
	 * 从{@link #switchBUMap}中查询TESLMSwitchBUStatus对象
	 * @param buName
	 * @return TESLMSwitchBUStatus
	 */
	public TESLMSwitchBUStatus getBUSwitchStatus(String buName){
		synchronized(switchBUMap){
			// The lookup is exact and case-sensitive on the name, unlike the case-insensitive
			// address search used by refreshSwitchState.
			return switchBUMap.get(buName);
		}		
	}
	
	/**
	 * 
	 * 添加BU开始倒换信息
	 * @param buName
	 * @param buStatus 开始倒换信息
	 */
	public void addBUSwitchStatus(String buName, TESLMSwitchBUStatus buStatus){
		// A null or empty name, or a null status, is rejected and only logged; a valid put
		// replaces any earlier entry under the same name.
		if((null == buName) || ("".equals(buName)) || (null == buStatus))
		{
			log.info("Marine----- fail to put bu switdh status info!" );
			return ;
		}

		synchronized(switchBUMap){
				switchBUMap.put(buName, buStatus);
		 }
	}
	
	/**
	 * 从{@link #switchBUMap}中删除TESLMSwitchBUStatus记录对象。
	 * @param buName 记录的BU名称
	 * @return TESLMSwitchBUStatus
	 */
	public TESLMSwitchBUStatus removeBUSwitchStatus(String buName) {
		synchronized(switchBUMap) {
			// Returns the removed entry, or null if nothing was stored under that name.
			return switchBUMap.remove(buName);
		}
	}
	
	/**
	 * 删除整个:TESLMSwitchBUStatus对象数据
	 */
	public void clearBUSwitchMap() {
		synchronized(switchBUMap) {
			 switchBUMap.clear();
		}
	}
	
	/**
	 * 重置BU上次操作时间
	 * @param buAddress
	 * @param errCode
	 */
	private void resetBULastOperTime(String buAddress,int errCode) {
		// Only error code 0 updates the time; a status whose code was never set keeps the nonzero
		// default from TESLMSwitchBUStatus and leaves the BU untouched.
		if (0 == errCode) {
			TEBUDataOperationInterface operService = TEMarineBUUtil.getBUDataOperationHandler();
			TEMarineBUPO bu = operService.getBUInfoByAddress(buAddress);
			// An address with no BU record is skipped without logging.
			if (null != bu) {
				// Stores the time as a decimal string of milliseconds since the epoch, then writes
				// the whole record back through the same service.
				bu.setLastOperTime(String.valueOf(System.currentTimeMillis()));
				operService.updateBUInfo(bu);
			}
		}
	}
}
