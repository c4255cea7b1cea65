/*
 * Turns a PLA slave-port query into device operations and reshapes the reply into display rows.
 * getOperation reads the cascadetype input parameter and drops one of the first two QX mappings
 * from a copy of the sub-function, so only the matching query is sent. handleMessage reads the
 * same parameter after the base handling and routes the reply to handleCascadeArr or
 * handleNoCascadeArr, so the reply is parsed with the layout of the query that was sent. Both
 * handlers rebuild the rows into neportname, blongne and three status fields, then swap the new
 * rows into outputData's business params in place.
 */
package com.huawei.nglct.nemgr.rtn.pla_u2kv2r1c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

/**
 * 物理层: 查询PLA从端口
 */
public class TEQueryPLASlavePortBean extends TENEExplorerBean {
	
	//级联
	private static final int CASCADETYPE_YES = 1;
	
	//从端口信息长度
	private static final int SLAVE_INFO_LENGTH = 14;


	@Override
	public ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData){

		// The sub-function is cloned so that removing a mapping below changes only this call's
		// copy, not the caller's object.
		SubFunc needFun =(SubFunc) subFunc.clone();

		String cascadetype=null;

		ArrayList operationList = new ArrayList();
		

		Param para = null;
		// Any failure while reaching the first input row, such as there being no rows, ends the
		// call with an empty operation list, so nothing is sent.
		try {
		    para = inputData.getBussinessParams().getRowParams(0).getParam("cascadetype");
		} catch (Exception e) {
			return operationList;
		}

		if (null != para) {
		    cascadetype = para.getValue();
		}

		// A cascade value of 1 removes mapping 0 and keeps mapping 1. Any other value, or no
		// parameter at all, removes mapping 1 and keeps mapping 0. A non-numeric value makes
		// Integer.valueOf throw.
		if (cascadetype != null && Integer.valueOf(cascadetype)== CASCADETYPE_YES) {
			QxMapping qx = needFun.getQxMapping(0);
			needFun.getQxMappingList().remove(qx);
		} else {
			QxMapping qx = needFun.getQxMapping(1);
			needFun.getQxMappingList().remove(qx);
		}

		return TEDataConverter.convertToOperation(needFun,inputData,neid);

	}



	/**
	 * Repeats getOperation's test on cascadetype, read here from the inputData field, so the reply
	 * handler matches the mapping kept there.
	 */
	@Override
	public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc){

	    super.handleMessage(neid, operationList, subfunc);

		String cascadetype=null;

		Param para = inputData.getBussinessParams().getRowParams(0).getParam("cascadetype");

		if (null != para) {
		    cascadetype = para.getValue();
		}

		if (cascadetype != null && Integer.valueOf(cascadetype)== CASCADETYPE_YES) {
			handleCascadeArr();
		} else {

			handleNoCascadeArr();
		}

	}

	/**
	 * Each reply row describes one port. It becomes a row carrying the display port name, whether
	 * the port belongs to this NE, and the three statuses under renamed keys.
	 */
	private void handleCascadeArr() {

		// Nothing is rewritten unless the reply error code is "0", there is at least one row and
		// the first row has no row errors; otherwise outputData is left untouched.
		if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {
			return;
		}
		BussinessParams data_rtn = outputData.getBussinessParams();
		int rowcount = data_rtn.getRowParamsCount();
		if (rowcount <= 0) {
			return;
		}

		RowParams row = data_rtn.getRowParams(0);

		if (row.getRowErrorsCount() != 0) {
			return;
		}


		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();


		// The clone is emptied and used only to gather rebuilt rows, while the original rows stay
		// readable in data_rtn until the loop ends.
		BussinessParams data_rtn_new = (BussinessParams)data_rtn.clone();

		data_rtn_new.clearRowParams();

		int size = data_rtn.getRowParamsCount();

		for (int i = 0; i < size; i++) {

			row = data_rtn.getRowParams(i);

			RowParams temprow = new RowParams();

			String neID = row.getParam("neid").getValue();
			int slotid = Integer.parseInt(row.getParam("slotid").getValue());
			int portid = Integer.parseInt(row.getParam("portid").getValue());

			Param portpar = new Param();

			portpar.setName("neportname");

			// The row's neid is compared with the real NE ID of the NE being explored, not with
			// neid itself, so that a row for this NE can be told apart from a row for a neighbour.
			int currentNeid = TENEListMgr.getInstance().getNE(neid).getRealNEID();

			if (Long.valueOf(neID).equals((long) currentNeid)){

				TEBoard board = mgr.getBoard(neid,slotid);
				if (board == null) {
					// A port of this NE whose slot has no known board is dropped from the result.
					continue;
				}

				String portname =  mgr.getPortNameForPTN(neid, slotid,board.getBoardType(), portid);

				// For slot 3, a board named B and port name P, this gives "3-B-P".
				portpar.setValue(slotid + "-" + board.getBoardName() + "-" + portname);

			} else {
				long neigborNeID = Long.valueOf(neID);

				// Integer.valueOf would throw for a neighbour ID above Integer.MAX_VALUE, so such
				// an ID skips the lookup and shows only slot and port, e.g. "3-1".
				if(neigborNeID > Integer.MAX_VALUE){
					portpar.setValue(slotid + "-" + portid);
				}else {
				    TENE neigberNe = TENEListMgr.getInstance().getPhyNE(Integer.valueOf(neID));
				    // An unknown neighbour NE or slot also falls back to the bare slot-port form
				    // instead of dropping the row.
				    if (neigberNe == null || mgr.getBoard(neigberNe.getNEID(), slotid) == null) {
				        portpar.setValue(slotid + "-" + portid);
				    } else{
				        TEBoard board = mgr.getBoard(neigberNe.getNEID(), slotid);

				        String portname =  mgr.getPortNameForPTN(neigberNe.getNEID(), slotid, board.getBoardType(), portid);

				        portpar.setValue(slotid + "-" + board.getBoardName() + "-" + portname);
				    }
				}
			}

			temprow.addParam(portpar);
			
			portpar = new Param();
			portpar.setName("blongne");
			
			
			// blongne is "0" for a port on this NE and "1" for a neighbour's port.
			if (Long.valueOf(neID).equals((long) currentNeid)){
				
				portpar.setValue("0");
			} else {
				portpar.setValue("1");
			}
			temprow.addParam(portpar);
			
			portpar = new Param();
			portpar.setName("portWorkStatus");
			portpar.setValue(row.getParam("portWorkStatus").getValue());

			temprow.addParam(portpar);
			
			portpar = new Param();
			portpar.setName("portHardStatus");
			// The reply key portHDStatus is published as portHardStatus, and portLineStatus below
			// is published as portLinkStatus.
			portpar.setValue(row.getParam("portHDStatus").getValue());
			
			temprow.addParam(portpar);
			
			portpar = new Param();
			portpar.setName("portLinkStatus");
			portpar.setValue(row.getParam("portLineStatus").getValue());

			temprow.addParam(portpar);

			
			data_rtn_new.addRowParams(temprow);

		}



		// Rows are replaced only after the loop, because the loop still reads the original list.
		data_rtn.clearRowParams();

		data_rtn.setRowParams(data_rtn_new.getRowParamList());

	}



	/**
	 * In this reply each row is one main port, with its slave ports packed into a hex string. It
	 * becomes one row for the main port followed by one row for each slave port that resolves.
	 */
	private void handleNoCascadeArr() {

		if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {
			return;
		}
		BussinessParams data_rtn = outputData.getBussinessParams();
		int rowcount = data_rtn.getRowParamsCount();
		if (rowcount <= 0) {
			return;
		}

		RowParams row = data_rtn.getRowParams(0);
		if (row.getRowErrorsCount() != 0) {
			return;
		}



		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();


		BussinessParams data_rtn_new = (BussinessParams)data_rtn.clone();


		data_rtn_new.clearRowParams();

		int size = data_rtn.getRowParamsCount();

		for (int i = 0; i < size; i++) {

			row = data_rtn.getRowParams(i);

			RowParams temprow = null;


			int mainslotid =Integer.parseInt(row.getParam("mainslotid").getValue());
			int mainportid =Integer.parseInt(row.getParam("mainportid").getValue());

			// The main port's board is looked up on this NE. When it is absent, the whole row,
			// including its slaves, is skipped.
			TEBoard sboard = mgr.getBoard(neid,mainslotid);
			
			if(sboard != null){
				
				Param portpar = new Param();
				
				
				int slaveportid = Integer.valueOf(mainportid);
				String slaveportname = mgr.getPortNameForPTN(neid, mainslotid, sboard.getBoardType(), slaveportid);
				
				temprow = new RowParams();

				//主端口
				portpar = new Param();
				portpar.setName("neportname");
				portpar.setValue(mainslotid + "-" + sboard.getBoardName() + "-" + slaveportname);

				temprow.addParam(portpar);
				
				portpar = new Param();
				portpar.setName("blongne");
				portpar.setValue("0");
				
				temprow.addParam(portpar);
				
				portpar = new Param();
				portpar.setName("portWorkStatus");
				portpar.setValue(row.getParam("mainportWorkStatus").getValue());
				
				temprow.addParam(portpar);
				
				portpar = new Param();
				portpar.setName("portHardStatus");
				portpar.setValue(row.getParam("mainportHDStatus").getValue());

				temprow.addParam(portpar);
				
				portpar = new Param();
				portpar.setName("portLinkStatus");
				portpar.setValue(row.getParam("mainportLineStatus").getValue());

				temprow.addParam(portpar);
				
				data_rtn_new.addRowParams(temprow);
				
				// A missing or empty slaveportnum leaves the main port with no slave rows.
				Param slaveportnumPar = row.getParam("slaveportnum");
				
				//从端口
				if(slaveportnumPar != null && !slaveportnumPar.getValue().isEmpty()){
					
					Param slavesloidsPar = row.getParam("slaveslotids");
					
					String slavesloidsvar = slavesloidsPar.getValue();
					
					
					int slaveportnums = Integer.parseInt(slaveportnumPar.getValue());
					
					for(int j = 1; j <= slaveportnums; j++){
						
						temprow = new RowParams();
						
						
						// slaveslotids holds fixed 14-character records, so record j spans
						// characters (j-1)*14 to j*14; for j = 2 that is 14 to 28. The string must
						// be at least slaveportnum*14 characters long, or substring throws.
						String eatchRowDate = slavesloidsvar.substring((j-1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
						
						
						//从端口槽位ID
						int slavesloid =  Integer.parseInt(convertSlaveSlot(eatchRowDate),16);
						//从端口ID
						int slaveport =	Integer.parseInt(convertSlavePort(eatchRowDate),16);
						
						//从端口硬件状态
						int slaveportHardStatus =	Integer.parseInt(convertHDStatus(eatchRowDate),16);
						//从端口链路状态
						int slaveportLinkStatus =	Integer.parseInt(convertLinkStatus(eatchRowDate),16);
						//从端口工作状态
						int slaveportWorkStatus =	Integer.parseInt(convertWorkStatus(eatchRowDate),16);
						
						//从端口所在单板
						sboard = mgr.getBoard(neid, slavesloid);
						// A slave port whose slot has no board on this NE is dropped, while its
						// main port and the other slaves remain.
						if (sboard == null) {
							continue;
						}
						portpar = new Param();
						
						slaveportid = Integer.valueOf(slaveport);
						slaveportname = mgr.getPortNameForPTN(neid, slavesloid, sboard.getBoardType(), slaveportid);
						//从端口
						portpar = new Param();
						portpar.setName("neportname");
						portpar.setValue(slavesloid + "-" + sboard.getBoardName() + "-" + slaveportname);
						
						temprow.addParam(portpar);
						
						portpar = new Param();
						portpar.setName("blongne");
						portpar.setValue("0");
						
						temprow.addParam(portpar);
						
						portpar = new Param();
						portpar.setName("portWorkStatus");
						portpar.setValue(slaveportWorkStatus + "");
						
						temprow.addParam(portpar);
						
						portpar = new Param();
						portpar.setName("portHardStatus");
						portpar.setValue(slaveportHardStatus + "");

						temprow.addParam(portpar);
						
						portpar = new Param();
						portpar.setName("portLinkStatus");
						portpar.setValue(slaveportLinkStatus + "");

						temprow.addParam(portpar);
						
						portpar = new Param();
						// Slave rows also carry the slot, the port, "slot-board" and the port name
						// as separate fields, which main-port rows lack.
						portpar.setName("slotids");
						portpar.setValue(slavesloid + "");
						
						temprow.addParam(portpar);
						
						portpar = new Param();
						portpar.setName("portids");
						portpar.setValue(slaveport + "");
						
						temprow.addParam(portpar);
						
						portpar = new Param();
						portpar.setName("boardname");
						portpar.setValue(slavesloid + "-" + sboard.getBoardName());
						
						temprow.addParam(portpar);
						
						portpar = new Param();
						portpar.setName("portname");
						portpar.setValue(slaveportname);
						
						temprow.addParam(portpar);
						
						 data_rtn_new.addRowParams(temprow);

					}
				}

			}


		}

		data_rtn.clearRowParams();
		
		data_rtn.setRowParams(data_rtn_new.getRowParamList());

	}


	/**
	 * Record layout read by this helper and the next four: characters 0-4 hold the slot, 6-8 the
	 * port, 8-10 the hardware status, 10-12 the link status and 12-14 the work status; characters
	 * 4-6 are not read.
	 */
	private String convertSlaveSlot(String arr){
		String slaveslot = arr.substring(0, 4);
		
		return slaveslot;
	}
	
	
	private String convertSlavePort(String arr){
		String slaveslot = arr.substring(6, 8);
		
		return slaveslot;
	}
	
	
	private String convertHDStatus(String arr){
		String slaveslot = arr.substring(8, 10);
		
		return slaveslot;
	}
	
	
	private String convertLinkStatus(String arr){
		String slaveslot = arr.substring(10, 12);
		
		return slaveslot;
	}
	
	
	private String convertWorkStatus(String arr){
		String slaveslot = arr.substring(12, SLAVE_INFO_LENGTH);
		
		return slaveslot;
	}
	/**
	 * @return the filterCode 
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		// A fresh list of three error codes is built on each call.
		ArrayList list = new ArrayList();
		list.add(0x9706);//该端口不存在
		list.add(0xA2D1);//端口引擎不存在
		list.add(0xAF8D);//使用该引擎的网元不存在
		return list;
	}

}
