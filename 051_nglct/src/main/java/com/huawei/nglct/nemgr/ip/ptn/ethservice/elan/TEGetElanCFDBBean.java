/*
 * Queries an NE's ELAN MAC table and caches the pages of mactype 2 (SELFMAC_TYPE), so that a
 * client can page back, page forward or print them all. resultSet and resultno are static, so
 * every instance shares one cache and one page cursor. performBussinessProcess serves print
 * requests, previous-page requests and cached next pages from that cache, and sends everything
 * else to the superclass. handleMessage formats each returned row's MAC address, board and port
 * names and vlanID, and for mactype 2 stores the page under resultno. It reads the macType and
 * queryFlag fields that performBussinessProcess set, so both must come from the same request.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TEGetElanCFDBBean extends TENEExplorerBean {

	/**
	 * Cached pages, keyed "resultSet" plus a page number counted from 0 by resultno.
	 */
	private static HashMap resultSet = new HashMap();

	private static final String SELFMAC_TYPE = "2";
	
	/**
	 * Number of the page last shown or stored; paging back never takes it below 0.
	 */
	private static int resultno=0;
	
	public static final String QUERYFLAG_PRE="0";
	
	public static final String QUERYFLAG_BEGIN="1";
	
	public static final String QUERYFLAG_CONTINUE="2";
	
	private String macType="";
	
	private String queryFlag = "";
	
	/**
	 * Stays "2" unless a request carries macSelfLenType; the value "1" makes handleMessage set
	 * vlanID to "-".
	 */
	private String macSelfLenType = "2";
	
	private static final String MACSELFLEN_TYPE_SVL = "1";
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;

		// Row 0 holds the request flags; print requests also read rows 1 onward as port-name
		// entries in geteInterfaceName.
		RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];
		
		Param printFlag = rParamsArr.getParam("printflag");
		
		if(null != rParamsArr.getParam("macSelfLenType")){
			macSelfLenType = rParamsArr.getParam("macSelfLenType").getValue();
		}
		
		// A print request merges the rows of every saved page, in map iteration order, into one
		// output. An empty resultSet gives an empty output.
		if(printFlag != null && printFlag.getValue().equals("1")){			
			Set setObj = resultSet.entrySet();
			Iterator iterator = setObj.iterator();			
			outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
			if(!iterator.hasNext()){
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
				return outputData;
			}
			Map.Entry map = (Map.Entry) iterator.next();
			Datainterface outputDataTmp = (Datainterface) map.getValue();
			int m = outputDataTmp.getBussinessParams().getRowParamsCount();
			for(int i=0;i<m;i++){
				RowParams rowParam = outputDataTmp.getBussinessParams().getRowParams(i);
				String eInterfaceType = rowParam.getParam("eInterfaceType").getValue();
				String slotId = rowParam.getParam("eSlotId").getValue();
				String eportId = rowParam.getParam("eportId").getValue();
				// If the input rows name this interface type, slot and port, that name replaces
				// eInterface; otherwise the value set in handleMessage stays.
				String portname = geteInterfaceName(eInterfaceType, slotId, eportId);
				if(portname != null){
					rowParam.getParam("eInterface").setValue(portname);
				}
				outputData.getBussinessParams().addRowParams(rowParam);
			}
			while(iterator.hasNext()){
				map = (Map.Entry) iterator.next();
				outputDataTmp = (Datainterface) map.getValue();
				int m1 = outputDataTmp.getBussinessParams().getRowParamsCount();
				for(int i=0;i<m1;i++){
					RowParams rowParam = outputDataTmp.getBussinessParams().getRowParams(i);
					String eInterfaceType = rowParam.getParam("eInterfaceType").getValue();
					String slotId = rowParam.getParam("eSlotId").getValue();
					String eportId = rowParam.getParam("eportId").getValue();
					String portname = geteInterfaceName(eInterfaceType, slotId, eportId);
					if(portname != null){
						rowParam.getParam("eInterface").setValue(portname);
					}
					outputData.getBussinessParams().addRowParams(rowParam);
				}
			}
			
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			return outputData;
		}
		
		macType=rParamsArr.getParam("mactype").getValue();	
		
		if(macType.equals(SELFMAC_TYPE)){
	    	queryFlag=rParamsArr.getParam("queryflag").getValue();		
	    	// Previous page: steps back one page, never below 0, and returns the cached page,
	    	// which is null if nothing is cached.
	    	if(queryFlag.equals(QUERYFLAG_PRE)){
	    		resultno--;
	    		if(resultno<0){
	    			resultno=0;
	    		}
	    		outputData=(Datainterface)resultSet.get("resultSet"+resultno);
	    		return outputData;
	    	}else if(queryFlag.equals(QUERYFLAG_CONTINUE)){
	    		// Next page: resultno is advanced first, so on a cache miss it already points at
	    		// the new page. With pages 0 and 1 cached and resultno 1, it becomes 2. Since 2 is
	    		// not below size 2, the request falls through and handleMessage stores the answer
	    		// as resultSet2.
	    		resultno++;
	    		if(resultno<resultSet.size()){
	    			outputData=(Datainterface)resultSet.get("resultSet"+resultno);
	    			return outputData;
	    		}
	    	}

		}
		// Begin requests, other mac types and uncached next pages query the NE through the
		// superclass.
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
				user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		// Codes 38662 and 38737 are handed to the converter as codes to filter.
		ArrayList filterErrorCodeList = new ArrayList();
		filterErrorCodeList.add(38662);
		filterErrorCodeList.add(38737);
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,filterErrorCodeList);
		BussinessParams bussiness = outputData.getBussinessParams();	
		String errorCode = outputData.getErrorMessage().getErrorcode();
		// Rows are reformatted and cached only when the converted overall code is "0".
		if(String.valueOf(0).equals(errorCode)) {
			RowParams rowParams[] =bussiness.getRowParams();
			for(int i = 0; i < rowParams.length; i++)
			{
				RowParams rowParam = rowParams[i];
				 String value = rowParam.getParam("macAddr").getValue();
				 StringBuilder sb = new StringBuilder();
				 int index = 0;
				 // macAddr must hold at least 12 characters, and its pairs are joined with dashes,
				 // so 001122334455 becomes 00-11-22-33-44-55.
				 for(int k=0;k< 6;k++) {
					String tmpMAC = value.substring(index,index+2);
					if(k != 5) {
						sb.append(tmpMAC).append("-");
					} else {
				      sb.append(tmpMAC);
				    }
					index += 2;
				 }
				 rowParam.getParam("macAddr").setValue(sb.toString());	 
				 
				String slotId = rowParam.getParam("eSlotId").getValue();
				String eportId = rowParam.getParam("eportId").getValue();
				
				// This slot value skips the board and port lookups: boardname and eportName are
				// blank and eInterface is eportId alone. Any other slot gives eInterface as slot,
				// board name and port name joined by dashes.
				if(!slotId.equals("4294967295")){
					String portname = getPortNameForPTN(neid,
							Integer.parseInt(slotId),
							Integer.parseInt(eportId));
					String boardname = getBoardName(neid,
							Integer.parseInt(slotId));
					rowParam.getParam("boardname").setValue(boardname);
					rowParam.addParam("eportName", portname);
					rowParam.addParam("eInterface", slotId
							+ "-" + boardname + "-" + portname);
				}else{
					rowParam.getParam("boardname").setValue("");
					rowParam.addParam("eportName", "");
					rowParam.addParam("eInterface", eportId);
				}
				
				if(macSelfLenType.equals(MACSELFLEN_TYPE_SVL)){
					rowParam.getParam("vlanID").setValue("-");
				}
				
			 }
			outputData.setBussinessParams(bussiness);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			

			// Only mactype 2 is cached. A begin request empties the cache and stores this page as
			// page 0. A continue request stores it at the resultno already advanced by
			// performBussinessProcess. Other flags cache nothing.
			if(macType.equals(SELFMAC_TYPE)){
				if(queryFlag.equals(QUERYFLAG_BEGIN)){
					resultSet.clear();
					resultno=0;
					resultSet.put("resultSet"+resultno, outputData);
				}else if(queryFlag.equals(QUERYFLAG_CONTINUE)){
					resultSet.put("resultSet"+resultno, outputData);
				}
			}
		}
	}


	/**
	 * Returns an empty string if the configuration has no board in that slot.
	 */
	private String getBoardName(int neid, int slotid) {
		String boardName = "";
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
		if(board != null){
			boardName = board.getBoardName();
		}
		return boardName;
	}

	/**
	 * 获取PTN接口名称
	 */
	private String getPortNameForPTN(int neid, int slotid, int portid) {
		// The board type is looked up first because the port-name lookup takes it as an argument.
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
		String portName =TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType, portid);
		return portName;
	}

	/**
	 * Scans input rows from index 1, past the flag row, for one with the same type, slot and port,
	 * and returns its portname. No match, or any exception such as a row lacking one of those
	 * params, gives null.
	 */
	private String geteInterfaceName(String eInterfaceType, String slotId,
			String eportId) {
		try{
			int len = inputData.getBussinessParams().getRowParams().length;
			for(int i=1;i<len;i++){
				RowParams rowParam = inputData.getBussinessParams().getRowParams(i);
				String eInterfaceType1 = rowParam.getParam("eInterfaceType").getValue();
				String slotId1 = rowParam.getParam("eSlotId").getValue();
				String eportId1 = rowParam.getParam("eportId").getValue();
				String portName = rowParam.getParam("portname").getValue();
				if(eInterfaceType1.equals(eInterfaceType)&&slotId1.equals(slotId)&&eportId1.equals(eportId)){
					return portName;
				}
			}
			return null;
		}catch(Exception e){
			return null;
		}
	}
}
