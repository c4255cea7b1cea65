/*
 * Runs a scheduled job that gathers board manufacture data for network elements, stores it, and
 * refreshes board versions. executeTask first decodes the hex-encoded schedule parameter into a
 * slot manufacture request with one entry per device, optionally limited to the selected subnets.
 * Depending on the flags set by that decoding, it runs the NE manufacture handler and/or
 * QueryOtherManuInfoTask, which both fill one shared response. saveInfos turns each successful
 * slot's manufacture text into module records, saves them and copies type and description onto the
 * board. queryBoardVerInfo then updates versions for boards in operational status 3, and only the
 * numeric return code is sent back as the reply.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.intf.plat.AsniMAPScheduleRunReq;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.asnutil.AsniMAPScheduleRunRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnInt;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetSlotManufactureInfoRsp;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotIDs;
import com.huawei.trans.asn.base.data.configuration.AsnNESlotManufactureInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.TransCommonActivator;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManuImpl;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardManufactureHandler;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardPhyInventoryHandler;
import com.huawei.trans.inv_qlayer.handler.TEQueryBoardVersionImpl;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.scriptservice.util.SubmapMap;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.uflight.platformadapter.NodeStruct;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class <code>GetBoardManufactureTimedTask</code>
 * includes all functionalities required for obtaining the
 * board manufacture information. It stores the board manufacture
 * information for all network elements.
 */
public class GetBoardManufactureTimedTask extends AbstractQTask<AsniMAPScheduleRunReq, AsniMAPScheduleRunRsp> {

    /**
     * this is the log definition
     */
    private static final Logger logger = LoggerFactory.getLogger(GetBoardManufactureTimedTask.class);

    // ASN command word for getting the board manufacture info from the NE.
    private static final int TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNE = 2107442;
    
    /**
     * Static, so every decoderReq call overwrites the value seen by all instances of this task.
     * executeTask reads it only after decoding; a value of 1 enables the NE manufacture handler
     * and the board version refresh.
     */
    private static int isQuerySFP = 1;
    /**
     * Set by decoderReq to 0 when the decoded request carries no slot entries, otherwise 1. It
     * gates QueryOtherManuInfoTask.
     */
    private static int isQueryCommon = 1;
    
    /**
     * Rebuilt on each queryBoardVerInfo call. It maps an NE id to that NE's boards in operational
     * status 3, and is filled before any version query is made.
     */
    private Map<Integer, Collection<Board>> neBoardsMap;

    /**
     * Decoding must come first, because it both fills the request's NE list and sets the two
     * static flags that the steps below read.
     */
    @Override
    protected void executeTask(AsniMAPScheduleRunReq req, AsniMAPScheduleRunRsp rsp, Task task) {
        AsnGetSlotManufactureInfoReq getBoardManufactureTimedReq = new AsnGetSlotManufactureInfoReq();
        // decode the schedule request
        decoderReq(req, getBoardManufactureTimedReq);

        // create a response
        AsnGetSlotManufactureInfoRsp neSlotManuInfoRsp = new AsnGetSlotManufactureInfoRsp();
        // The response starts as success with code zero. The handlers may change it, and its
        // retCode is the only value returned to the caller.
        neSlotManuInfoRsp.result.isSuccess = true;
        neSlotManuInfoRsp.result.retCode = BigInteger.ZERO;
        // The list is empty when the device query fails, finds no devices, or no device lies in
        // the selected subnets. In that case nothing is queried and code zero is returned.
        if (!getBoardManufactureTimedReq.neSlotIDsList.isEmpty()) {
        	
        	if(isQuerySFP == 1) {
	            TEQueryBoardManufactureHandler handler = new TEQueryBoardManufactureHandler(
	            		TECMDCODE_GET_CIRCUITPACKMANUINFO_FROMNE);
	            handler.execute(getBoardManufactureTimedReq, neSlotManuInfoRsp, task);
        	}
        	
            if(isQueryCommon == 1) {
            	QueryOtherManuInfoTask queryOtherManuInfoTask = new QueryOtherManuInfoTask();
            	// Both query steps write into the same neSlotManuInfoRsp, so saveInfos sees the
            	// combined per-NE entries.
            	queryOtherManuInfoTask.executeTask(getBoardManufactureTimedReq, neSlotManuInfoRsp, task);
            }
	           
            //Put the manu infor to cache and save to DB
            saveInfos(neSlotManuInfoRsp.neSlotManufactureInfoList);
            
            // Runs after saveInfos, so version updates are applied after the alias and description
            // changes.
            if(isQuerySFP == 1) {
            	//Get board version info
            	queryBoardVerInfo(getBoardManufactureTimedReq, neSlotManuInfoRsp);
            }
            
        }
        // set the response parameters
        AsnInt AsnRsp = new AsnInt();
        // Only the return code is sent back; the collected manufacture details stay in cache and
        // DB.
        AsnRsp.value = neSlotManuInfoRsp.result.retCode;
        // The reply header is derived from the header of the message that triggered this task.
        MSGHead head = MSGHeadBuilder.convertToResoponseMSGHead(task.getMsg().mheader);
        MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo())
                .sendResponseMessage(head, AsnRsp);

    }

    /**
     * Put the information to cache and save to DB
     * @param asnNeSlotManuInfoList
     */
    private void saveInfos(List<AsnNESlotManufactureInfo> asnNeSlotManuInfoList){
    	
    	TEQueryBoardManuImpl ruImpl = TEQueryBoardManuImpl.getInstance();
    	
    	// bdList is created per NE entry and filled slot by slot. saveBoardAlias therefore only
    	// matches boards of the current NE that have already been processed.
    	for(Object obj : asnNeSlotManuInfoList){    		
            Map<Integer, TETransBoard> bdList =  new HashMap<Integer, TETransBoard>();
    		AsnNESlotManufactureInfo  ety = (AsnNESlotManufactureInfo) obj;
    		 
    		int neid = ety.neID;
    		// NE entries that failed or carry no slots are skipped without logging.
    		if(!ety.result.isSuccess){
    			continue;
    		}
    		
    		if(ety.slotManufactureInfoList == null || ety.slotManufactureInfoList.isEmpty()){
    			continue;
    		}
    		
    		for(Object slotObj : ety.slotManufactureInfoList){
    			AsnSlotManufactureInfo slot = (AsnSlotManufactureInfo) slotObj;
    			if(!slot.result.isSuccess){
    				continue;
    			}
    			
    			// The combined slot value is split into subrack and slot by TEBoardUtil for every
    			// cache lookup below.
    			int slotID = slot.slotID;
    			Result<TETransBoard>  tb = TEServiceCenter.getTEMOService().getBoardBySlot(neid, 
    					                        TEBoardUtil.getSubrackIDFromSlot(slotID), 
    					                        TEBoardUtil.getSlotIDFromSlot(slotID));
    			// A board missing from cache skips the whole slot, so no module records are saved
    			// for it.
    			if(tb.isFailed() || tb.getResultObj() == null){
    				logger.error("Get board from cache failed,neid:" + neid+",slotID"+slotID);
    				continue;
    			}
        		// Keyed by the board's own slot id, which saveBoardAlias matches against the
        		// number after "shelf0/".
        		bdList.put(tb.getResultObj().getSlotid(), tb.getResultObj());
        		
    			
    			//Put the board manufacture info to cache
                 String boardManu =  new String(slot.slotManufactureInfo);
                 // The manufacture bytes are decoded with the platform default charset before
                 // parsing the board-level record.
                 RuModuleInfo ru = ruImpl.parseBoardRuModuleInfo(tb.getResultObj(),boardManu);
                 
                 //Put the sfp manufacture info to cache
                 Result<List<TETransPort>> pt =  TEServiceCenter.getTEMOService().
                		 getPortBySlot(neid, 
                 TEBoardUtil.getSubrackIDFromSlot(slotID), -1,
                 TEBoardUtil.getSlotIDFromSlot(slotID));
                 // If the ports can't be read, the board record parsed above is not saved either,
                 // because the continue skips the save.
                 if(pt.isFailed() || pt.getResultObj() == null){
 					logger.error("Get board ports from cache failed,neid:" + neid+",slotID"+slotID);
 					continue;
 				}
                 
                 // Ports are indexed by entity position for the SFP parser. If two ports share a
                 // position, the later one replaces the earlier.
                 Map<String,TETransPort> portPositionMap = new HashMap<>();
                 for(TETransPort tp :pt.getResultObj()){
                	 portPositionMap.put(tp.getEntPosition(), tp);
                 }
                 List<RuModuleInfo> rs = ruImpl.parseBoardSfpManu(neid, slotID,
                		 portPositionMap,boardManu);
                 // SFP records come first and the board record last. All are saved in one call,
                 // then reused for the alias update.
                 List<RuModuleInfo> tosaveList = new ArrayList<RuModuleInfo>();
                 if(rs != null){
                	 tosaveList.addAll(rs);
                 }
                 tosaveList.add(ru);
                 ruImpl.saveRumodule(tosaveList);
                 
                 //save the board alias
                 saveBoardAlias(bdList,tosaveList);
    		}
    	}
    }
    
    
    /**
     * Only records with a hardware board type and a position under "shelf0/" are used, and the
     * second path segment is read as the slot. For example, "shelf0/5" splits into ["shelf0","5"],
     * giving slot 5. The board stored under key 5 gets the type as alias and the English BOM text
     * as description, and is saved without notification. A non-numeric segment throws
     * NumberFormatException.
     */
    private void saveBoardAlias(Map<Integer, TETransBoard> tbs, Collection<RuModuleInfo> ruQueryResult){
    	for (RuModuleInfo ruinfo : ruQueryResult) {
  			if(ruinfo.getHwBoardType() ==null){
  				continue;
  			}
  			
  			String position = ruinfo.getPosition();
  			if(!position.startsWith("shelf0/")){
  				continue;
  			} 
  			String [] values = position.split("/");
  			int slot =  Integer.parseInt(values[1]);
  			TETransBoard bd = tbs.get(slot);
  			if(bd != null){
  				bd.startModify();
  				bd.setAlias(ruinfo.getHwBoardType());
  				bd.setDescroption(ruinfo.getHwBomEnDesc());
  				bd.saveNoNotify();
  			}
  		}
    }
    /**
     * decode the schedule request into the slot manufacture info request
     * @param runReq
     * @param req
     */
    private void decoderReq(AsniMAPScheduleRunReq runReq, AsnGetSlotManufactureInfoReq req ) {
    	// The platform request type has the same simple name as the parameter type, so it is fully
    	// qualified here.
    	com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnGetSlotManufactureInfoReq preq = new
    			com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnGetSlotManufactureInfoReq();
        String taskParam = new String(runReq.taskParam);
        // taskParam holds hex text, which is turned into bytes and then deserialized. A failure is
        // only logged, and processing continues with whatever preq holds.
        Decoder dec = new FStruDecoder(TECommonUtils.decodeHexStr(taskParam));
        try {
			preq.deserialize(dec);
		} catch (FStruException e) {
			logger.error("req.taskParam deserialize failed!");
		}
        
        // The decoded slot list only sets the common-query flag. It is not copied; req's NE list
        // is rebuilt from all devices below.
        isQuerySFP = preq.isQuerySFP.intValue();
        if(preq.neSlotIDsList.isEmpty())
        	isQueryCommon = 0;
        else
        	isQueryCommon = 1;
        
        req.language = preq.language;
        req.missionID = preq.missionID;
        req.userID = preq.userID;
        // A null subnet list means no subnet filtering; each selected subnet name is converted
        // from raw bytes.
        List<String> subNetList = null;
		if (null != preq.selectedSubNetList) {
			subNetList = new ArrayList<String>(preq.selectedSubNetList.size());
			for (int i = 0; i < preq.selectedSubNetList.size(); i++) {
				subNetList.add(new String((byte[]) preq.selectedSubNetList.get(i)));
			}
		}
		
		// With no devices, req keeps an empty NE list, so executeTask skips every query.
		List<DevSysInfo> devInfos = getAllDevices();
		if(CollectionUtils.isEmpty(devInfos)){
		    return;
		}
		
		List<String> lstSubmapID = new ArrayList<>();
		SubmapMap subMap = new SubmapMap();
	
		List<NodeStruct> nodesList = new ArrayList<>();
		List<String> subNets = new ArrayList<>();
		// Submap and node data are only loaded when subnets are selected, because they are needed
		// only for the membership check.
		if (subNetList != null) {
			TEScriptMgrUtil.getBulkSubmapInfo(lstSubmapID, subMap);
			nodesList = TEScriptMgrUtil.getBulkAllInfo(lstSubmapID);
			subNets = TEScriptMgrUtil.getLastPID(subMap, subNetList);
		}

		for (DevSysInfo devSysInfo : devInfos) {
			AsnNESlotIDs asnNe = new AsnNESlotIDs();
			// Only the NE id is set; no slot ids are added to the entry.
			asnNe.neID = BigInteger.valueOf(devSysInfo.getDevID().intValue());
			
			boolean isExist = true;
			// Without selected subnets, every device is included.
			if (null != subNetList) {
				isExist = TEScriptMgrUtil.neIsExistInSunNet(devSysInfo.getDevID(), subNetList,
						subMap, nodesList, subNets);
			}
			
			if (isExist) {
				req.neSlotIDsList.add(asnNe);
			}
		}
    }
    
    /**
	 * get all devices from devmgr
	 * 
	 * @return
	 */
	private List<DevSysInfo> getAllDevices() {
	    // On VMFException the error is logged and null is returned, which decoderReq treats like
	    // an empty list.
	    IDeviceService  iDevSercie = (IDeviceService)TransCommonActivator.getService(
	             IDeviceService.class);
	    List<DevSysInfo> devInfos = null;
	    try{
	    devInfos = iDevSercie.getAllDevices();
	    } catch(VMFException e){
	        logger.error("query DB failed!");
	    }
	    return devInfos; 
	}
	
	/**
	 * Gets board info and then gets the board version from the network element.
	 * Then updates the board version to DB.
	 * 
	 * @param req
	 * @param rsp
	 */
	private void queryBoardVerInfo(AsnGetSlotManufactureInfoReq  req, AsnGetSlotManufactureInfoRsp rsp)
	{
		Board board = null;
		Collection<Board> boardList = null;
		Collection<Board> boardInvList = null;
		AsnSingleReturn result = null;
		int iReturnCode = 0;
		neBoardsMap = new HashMap<Integer, Collection<Board>>();

		for (Object obj :  req.neSlotIDsList) {
			AsnNESlotIDs slotIDs = (AsnNESlotIDs)obj;
			int neid = slotIDs.neID.intValue(); 
			boardInvList = new ArrayList<Board>();
        	// Boards are queried per NE and filtered to operational status 3. NEs with no such
        	// boards are left out of the map, so they get no version query or save.
        	boardList = QAsnInvCommonUtil.doQueryBoardInfo(Arrays.asList(neid));
			if (!CollectionUtils.isEmpty(boardList))
			{
				Iterator<Board> itr = boardList.iterator();
				while(itr.hasNext()){
					board = itr.next();
					if(3 != board.getOperStatus()){
						continue;
					}
					boardInvList.add(board);
				}
			}
			if (!CollectionUtils.isEmpty(boardInvList))
				neBoardsMap.put(neid, boardInvList);
		}
				

			
		for(Map.Entry<Integer, Collection<Board>> neBoardsMapEntry : neBoardsMap.entrySet()){
            int devid = neBoardsMapEntry.getKey();
            Collection<Board> setBoard = neBoardsMapEntry.getValue();	
            
            for (Board board1 : setBoard) {
            	// boardTemp carries only the device and slot ids into process, which fills its
            	// version fields. The versions are copied back only when the return code is 0 and
            	// the result flag stays true.
            	Board boardTemp = new Board();	
            	boardTemp.setDevID(board1.getDevID());
            	boardTemp.setSlotID(board1.getSlotID());
				result = new AsnSingleReturn();
				result.isSuccess = true;
				iReturnCode = TEQueryBoardVersionImpl.getInstance().process(devid, board1.getSlotID(), boardTemp, result);            		
            	if(iReturnCode == 0 && result.isSuccess == true){
            		board1.setSoftwareVersion(boardTemp.getSoftwareVersion());
            		board1.setHardwareVersion(boardTemp.getHardwareVersion());
            		board1.setEntBiosver(boardTemp.getEntBiosver());
                    board1.setEntFpgaver(boardTemp.getEntFpgaver());   
                    
            	}else{
            		// On failure the board keeps its previous version values and is still saved in
            		// the loop below.
            		logger.error("queryBoardInvFromDev: TEQueryBoardVersionImpl.getInstance().process failed, neid = "
            				+devid + ", slotid=" + board1.getSlotID());
            	}
            }
		}

		for (Map.Entry<Integer, Collection<Board>> neBoardsMapEntry : neBoardsMap.entrySet()) {
			int neID = neBoardsMapEntry.getKey().intValue();
			Collection<Board> boardQueryResult = neBoardsMapEntry.getValue();
			// Saving starts only after every NE's boards have been queried.
			TEQueryBoardPhyInventoryHandler handle = new TEQueryBoardPhyInventoryHandler(0);

			// store board version info into database
			handle.saveBoardVersion(boardQueryResult);
			  
			// update board bios and fpga version
			for (Board board1 : boardQueryResult) {
				// The TE board is re-read without filter. BIOS and FPGA versions are only
				// overwritten when non-null, so null values leave the stored ones unchanged.
				TETransBoard teboard = new TETransBoard(neID, TEBoardUtil.getSubrackIDFromSlot(board1.getSlotID()),
						TEBoardUtil.getSlotIDFromSlot(board1.getSlotID()));
				Result<TETransBoard> resultCode = TEServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(teboard);
				if (resultCode.isSucess() && resultCode.getResultObj() != null) {
					resultCode.getResultObj().startModify();
					if (board1.getEntBiosver() != null)
						resultCode.getResultObj().setBios(board1.getEntBiosver());
					if (board1.getEntFpgaver() != null)
						resultCode.getResultObj().setEntFpgaver(board1.getEntFpgaver());
					resultCode.getResultObj().save();
				}
			}
		}	
	}

}
