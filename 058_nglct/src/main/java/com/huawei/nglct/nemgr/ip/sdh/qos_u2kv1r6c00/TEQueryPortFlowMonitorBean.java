/*
 * Query bean for port flow monitoring. getOperation turns the request into an operation list and
 * drops two of those operations for two board types. handleMessage lets the base class fill
 * outputData, passing it the two error codes from getFilterErrorCodeList. It then adds the board
 * name and port name to every error-free row whose slot is not the invalid marker.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r6c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TEQueryPortFlowMonitorBean extends TENEExplorerBean {
	

	/**
	 * A slot value of 65535 marks a row that gets no board or port name.
	 */
	private int INVALID_VALUE = 65535;
	public ArrayList getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData) {
		try {
			ArrayList tmpList = TEDataConverter.convertToOperation(subFunc,
					inputData, neid);
			String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
			TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
			int bdType=mgr.getBoardType(neid,Integer.parseInt(slotid));
			//these board types drop the second and third operations
			if(bdType == 2439 || bdType == 2102)
			{
				// Index 2 is removed before index 1 so that the first removal does not shift the
				// second one; for example, [a,b,c,d] becomes [a,d].
				tmpList.remove(2);
				tmpList.remove(1);
			}
			return tmpList;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			
			return null;
		}	
	}
	
	public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc) {
		super.handleMessage(neid, operationList,subfunc,getFilterErrorCodeList());
		int size = outputData.getBussinessParams().getRowParamsCount();
		for(int i=0;i<size;i++)
		{	
			RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
			if(rowParams.getRowErrorsCount() == 0){
				
				int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
				// The port is parsed even when the slot is the invalid marker, so a non-numeric
				// port throws here.
				int portid = Integer.parseInt(rowParams.getParam("port").getValue());
				if(slotid != INVALID_VALUE){
					
					rowParams.addParam("boardname",TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
				    String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portid);
				    rowParams.addParam("portname", portname);
				
				}
				
			}
			
		}
		
	}
	
	/**
	 * A new list is built on each call; these codes are handed to the base handleMessage.
	 */
	public ArrayList getFilterErrorCodeList(){
		ArrayList errList = new ArrayList();
		errList.add(new Integer(38737));
		errList.add(new Integer(37898));

		return errList;
	}
}
