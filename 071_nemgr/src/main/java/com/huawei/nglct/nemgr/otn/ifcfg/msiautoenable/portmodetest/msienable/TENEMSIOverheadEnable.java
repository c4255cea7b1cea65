/*
 * Reads and changes the automatic MSI enabling state of ports on an NE's boards. The NE-level
 * query walks the NE's boards, keeps those whose board type has the OTN_SUPPORT_MSIOVERHEAD
 * attribute in the general config model, and gathers their rows through the per-slot query. That
 * query sends a command and turns each returned row into a SupportMSIEanbleStatus. The modify
 * method re-reads each requested slot and calls setMsiToEnable for every row matching the
 * request's slot and path, and setMsiToEnable picks the values to send from that row's current
 * status. Failures are logged and show up as empty lists or a false result, not as exceptions.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.msienable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIPortEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.DataInterfaceUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

/**
 *[Function description] Automatically enable MSI.
 */
public class TENEMSIOverheadEnable {
	
	private static final Logger LOGGER = TELogFactory.getNormalLogger();
	
	/**
	 * Command code handed to TECreateObjectFactory.getSubFunc for the per-slot status query.
	 */
	private static final int TECMDCODE_QUERY_AUTOMSI_ENABLE = 2180666;
	
	/**
	 * Command code for the set command, used by both branches of setMsiToEnable.
	 */
	private static final int TECMDCODE_SET_AUTOMSI_ENABLE = 2180667;
/**
 * Query the automatic MSI enabling status of ports on the NE boards that support MSI overhead.
  *@param neid neid
 * @return AUTO ENABLE Auto enabling status of ports on NEs
 */
	public List<SupportMSIEanbleStatus> getAutoMSIEnable(int neid){
		List<SupportMSIEanbleStatus>  SupportSlotsList= new ArrayList<SupportMSIEanbleStatus>();
		SupportMSIEanbleStatus SupportSlots =new SupportMSIEanbleStatus();
		TENE ne = TENEListMgr.getInstance().getNE(neid);		
		// An unknown NE and an NE without boards both give an empty list, not null, so callers can
		// iterate the result directly.
		if (ne == null) {
			LOGGER.error(neid + " Failed to obtain NEs.");
			return SupportSlotsList;
		}
		Vector<TEBoard> boardList = ne.getBoardList();
		if(boardList==null||boardList.size()==0){
			LOGGER.info("Failed to query the NE board.");
			return SupportSlotsList;
		}
		for(TEBoard board:boardList){
			int boardtype=board.getBoardType();
			// A board is skipped without a query when its type has no general config model or its
			// model lacks the MSI overhead attribute.
			TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardtype);
			if (genCfgMode!=null) {	
			if (genCfgMode.getAttrFromId("OTN_SUPPORT_MSIOVERHEAD")!=null) {					
				// Each supporting board adds its ports to the list, in the board order.
				SupportSlotsList.addAll(getAutoMSIEnable(neid,board.getSlotID()));
					
				 }
			 }
			}
		return SupportSlotsList;
		}
		
	
	/**
	  * Querying the Automatic Enabling Status of a Port of the NE Board.
       *@param neid neid
       *@param slotid slotid
	 * @return AUTO ENABLE Auto enabling status of ports on NEs
	 */
		public List<SupportMSIEanbleStatus> getAutoMSIEnable(int neid,int slotid){
			List<SupportMSIEanbleStatus>  SupportSlotsList= new ArrayList<SupportMSIEanbleStatus>();
			SupportMSIEanbleStatus SupportSlots =new SupportMSIEanbleStatus();
			Map<String, Object> inputparams = new HashMap<String, Object>();
			inputparams.put("neid", neid);
			inputparams.put("slotid", slotid);
			inputparams.put("port", "0");
			try {
				SubFunc sub = TECreateObjectFactory.getSubFunc(neid, TECMDCODE_QUERY_AUTOMSI_ENABLE);
				Datainterface automsidate= DataInterfaceUtils.createInputData(inputparams);
				// The last three arguments are null, and each business row of the result carries
				// automsienable, port and path.
				Datainterface outputAutoMSIdata = new TEQueryMSIPortEnableBean().performBussinessProcess(neid, sub, automsidate, null, null, null);
				List<RowParams> rowParamsDescription = outputAutoMSIdata.getBussinessParams().getRowParamList();
				for (RowParams rowParams : rowParamsDescription) {
					String serialname =DataInterfaceUtils.getStringValue(rowParams,"automsienable");
					int portid = DataInterfaceUtils.getIntegerValue(rowParams,"port");
					int pathid = DataInterfaceUtils.getIntegerValue(rowParams,"path");
					if("0".equals(serialname)){
						SupportSlots =new SupportMSIEanbleStatus(neid,slotid,portid,pathid,"0");	
					}else {
						SupportSlots =new SupportMSIEanbleStatus(neid,slotid,portid,pathid,serialname);
					}
					SupportSlotsList.add(SupportSlots);
				}
			} catch (Exception e) {
				LOGGER.info("Failed to query the enabling status of the port,{}", e);
			}
			return SupportSlotsList;
			}
/**
 * Update the automatic enabling status of port MSI on the NE board.
 * @param neId neId
 * @param selectUpdateMsi selectUpdateMsi
 * @return boolean
 */
	public boolean modifyMsiEnableStatus(int neId, List<Object> selectUpdateMsi) {
		Map<String, Object> msiEnablemap = new HashMap<String, Object>();
		boolean midifyflag = false;
		msiEnablemap.put("neid", neId);
		// One map is reused for every element: neid stays fixed, slotid, port and path are
		// overwritten each time, and setMsiToEnable adds automsienable later. Each element must be
		// a SupportMSIEanbleStatus or the cast throws.
		for (Object resultObj : selectUpdateMsi) {
			SupportMSIEanbleStatus PortMsiEnable = (SupportMSIEanbleStatus) resultObj;
			int slotid = PortMsiEnable.getSlotId();
			int portid = PortMsiEnable.getPortId();
			int pathid = PortMsiEnable.getPathId();
			msiEnablemap.put("slotid", slotid);
			msiEnablemap.put("port", portid);
			msiEnablemap.put("path", pathid);
			// The slot is queried again so that the set decision rests on the NE's current status
			// rather than on the caller's value. Slots that return no rows are skipped.
			List<SupportMSIEanbleStatus> msiEanbleBeforeList = getAutoMSIEnable(neId, slotid);
			if (msiEanbleBeforeList.isEmpty()) {
				continue;
			}
			for (SupportMSIEanbleStatus supportMSIEanble : msiEanbleBeforeList) {
				// Rows match on slot and path only, so every row of that path in the slot is set,
				// whatever its port. midifyflag keeps only the last call's result: a success
				// followed by a failure returns false, and with no match it stays false.
				if (supportMSIEanble.getSlotId()==slotid&&supportMSIEanble.getPathId()==pathid) {
					midifyflag = setMsiToEnable(msiEnablemap, supportMSIEanble);
				}
			}
		}
		return midifyflag;

	}

	/**
	 * set MSI to enable status
	 * 
	 * @param msiEnablemap
	 * @param supportMSIEanbleStatus
	 * @return whether the setting succeeded
	 */
	private boolean setMsiToEnable(Map<String, Object> msiEnablemap, SupportMSIEanbleStatus supportMSIEanbleStatus) {
		List<Map<String, Object>> inputData = new ArrayList<Map<String, Object>>();
		String autoMsiEnable = supportMSIEanbleStatus.getAutoMsiEnable();
		int neId = supportMSIEanbleStatus.getNeId();
		// For status 2, the set command first goes out with automsienable 1. Only if that call
		// returns error code 0 is the entry changed to 0 and the command sent again with the same
		// input data. The method returns true only when this second call reports code 0.
		if ("2".equals(autoMsiEnable)) {
			msiEnablemap.put("automsienable", "1");
			inputData.add(msiEnablemap);
			Datainterface inputDataInterface = DataInterfaceUtils.createInputData(inputData);
			try {
				SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, TECMDCODE_SET_AUTOMSI_ENABLE);
				TENEExplorerBean setMsiEnable = new TENEExplorerBean();
				Datainterface rawData = setMsiEnable.performBussinessProcess(neId, subFunc, inputDataInterface, null,
						null, null);
				Datainterface rawData1 = null;
				if (rawData != null && "0".equals(rawData.getErrorMessage().getErrorcode())) {
					msiEnablemap.put("automsienable", "0");
					rawData1 = setMsiEnable.performBussinessProcess(neId, subFunc, inputDataInterface, null, null,
							null);
			} else if (rawData != null && !"0".equals(rawData.getErrorMessage().getErrorcode())) {
					LOGGER.info("Failed to set the MSI auto-enabled mode to the enabled mode.");
			}
				if (rawData1 != null && "0".equals(rawData1.getErrorMessage().getErrorcode())) {
					return true;
				} else {
					return false;
				}
		} catch (Exception e) {
				LOGGER.info("setmsienable failed ,neId{}:errorCode{}", neId, e);
				return false;
			}
		}else{
			// Any other status, null included, sends automsienable 0 in a single call, and the
			// result is true only for error code 0.
			msiEnablemap.put("automsienable", "0");
			inputData.add(msiEnablemap);
			Datainterface inputDataInterface = DataInterfaceUtils.createInputData(inputData);
			try {
				SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, TECMDCODE_SET_AUTOMSI_ENABLE);
				TENEExplorerBean setMsiEnable = new TENEExplorerBean();
				Datainterface rawData = setMsiEnable.performBussinessProcess(neId, subFunc, inputDataInterface, null, null, null);
				if (rawData != null && "0".equals(rawData.getErrorMessage().getErrorcode())) {
					return true;
				} else {
					return false;
				}
			} catch (Exception exception) {
				LOGGER.error("setmsienable failed ,neId{}:errorCode{}", neId, exception);
				return false;
			}

		}
	}
	
	
}
