/*
 * Builds the list of orderwire port labels for one NE, with one row per port, each in the form
 * "slot-boardTypeName-portName". performBussinessProcess stores the NE id and a new output in
 * fields, and getAvaliableBoard and getPortName then read the id and fill the output. Each board's
 * ports can come from three sources: a logic-port query for matching board types, a fixed port 1
 * for two board types, and a port-number attribute list. Any exception sets an error message on
 * the same output, and rows added before the failure stay in it.
 */
package com.huawei.nglct.nemgr.ptn.orderwire;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEAvailabePortQueryBean implements TENEMgrInterface {

	private int neid;

	private Datainterface output;

	private Logger log;

	public TEAvailabePortQueryBean(){
		log = TELogFactory.getNormalLogger();
	}
	
	@Override
	public Datainterface performBussinessProcess(
			int neid, 
			SubFunc subFunc, 
			Datainterface inputData, 
			Datainterface memeryData, String user, String ipAddress) {
		
		// The helpers read this field instead of taking the id as a parameter, so it must be set
		// before getAvaliableBoard runs.
		this.neid = neid;
		
		// A new output on each call keeps rows from earlier queries from building up.
		output = new Datainterface();
		
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		
		try{
			// getAvaliableBoard looks the NE up again by id and uses it directly, so this check is
			// what keeps that lookup from being null.
			if (null != neObj){
				getAvaliableBoard();
			}
			else{
				output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
			}
		}catch(Exception e){
			log.error("Get Avaliable IPA Board Fail!\n",e);
			output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));	
		}
		return output;
	}
	
	private void getAvaliableBoard(){
		
		output.setBussinessParams(new BussinessParams());
		RowParams rowparams = null;
		TEBoard board = null;
		int bdType = 0;
		int slotID = 0;
		int port = 0; 
		String bdName = "";
		Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
		
		int size = boardList.size();
		for (int j = 0; j < size; j++){
			board = (TEBoard)boardList.get(j);
			bdType = board.getBoardType();
			slotID = board.getSlotID();
			bdName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bdType);
			// The three blocks in this loop are separate ifs, so one board can add rows from more
			// than one of them.
			if (bdType == 1404 || TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_OHP_INTERFACE", "PTN_ATTR_ORDERWIRE_F1_LOGICPORT")){
				ArrayList portList = TEQueryLogicPort.getLogicPortList(neid,slotID,bdType);
				// The continue skips the rest of the loop body for this board, including the
				// fixed-port and attribute blocks below, not just this block.
				if (null == portList)
					continue;
				// Sorting puts the rows in ascending port order, and it needs every element to be
				// an Integer.
				Collections.sort(portList);
				int portLen = portList.size();
				for (int portIndex = 0; portIndex < portLen; portIndex++){
					port = ((Integer)portList.get(portIndex)).intValue();
					
					rowparams = new RowParams();
					String availableport = slotID + "-" + bdName + "-"
					                     + getPortName(slotID, port);
					rowparams.addParam("availableport", availableport);
					output.getBussinessParams().addRowParams(rowparams);
				}
			}
			
			// These two types always add exactly one row, for port 1; for example, a board in slot
			// 5 gives "5-<typeName>-<name of port 1>".
			if(bdType == 2079 || bdType == 2080)
			{
				ArrayList portList = new ArrayList();
				portList.add(Integer.valueOf(1));
				int portLen = portList.size();
				for (int portIndex = 0; portIndex < portLen; portIndex++){
					port = ((Integer)portList.get(portIndex)).intValue();
					
					rowparams = new RowParams();
					String availableport = slotID + "-" + bdName + "-"
					                     + getPortName(slotID, port);
					rowparams.addParam("availableport", availableport);
					output.getBussinessParams().addRowParams(rowparams);	
				}
			}
			// Each entry is parsed as a decimal int, so a non-numeric value throws and is handled
			// by the catch in performBussinessProcess.
			List<String> pathList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotID, "TE_FUNC_CFG_OHP_INTERFACE", "PTN_ATTR_ORDERWIRE_F1_PORTNUM"); 
			if(!pathList.isEmpty())
			{
				int portLen = pathList.size();
				for (int portIndex = 0; portIndex < portLen; portIndex++){
					port = Integer.parseInt(pathList.get(portIndex));
					
					rowparams = new RowParams();
					String availableport = slotID + "-" + bdName + "-"
					                     + getPortName(slotID, port);
					rowparams.addParam("availableport", availableport);
					output.getBussinessParams().addRowParams(rowparams);	
				}
			}
		}
		
		// This is only reached when the loop finishes without an exception, so success is reported
		// only for a complete list.
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}
	
	
	/**
	 * Looks the board up again by slot to get its type; if there is no board, the name is empty
	 * and the label ends in a dash, as in "3-<typeName>-".
	 */
	private String getPortName(int slotID,int portID){
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, slotID);
		if (board == null)
			return "";
		int boardType =  board.getBoardType();
		String portName = "";
		portName = TEConfigurationDataMgr.getInstance().getPortName(this.neid, slotID, boardType, portID);
		return portName;
	}


	/**
	 * Returns false, so this query asks for no operation log.
	 */
	public boolean isNeedOperationlog() {
		return false;
	}

}
