/*
 * Applies port shaping changes to queues and keeps the cached shaping values in step.
 * performBussinessProcess turns each input row's slotid and portid into an AID before handing the
 * request to the inherited processing. handleMessage copies the values that were sent into the
 * matching cached TEQoSPortShapingInstance objects held by TEQoSPortShapingData, runs the
 * inherited handling, and then tags row errors with a port name through addErrorParams. Port ids
 * above the 32768 offset are sent as ACC ports with the offset removed; other ids go as FAC ports.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos.portshaping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQoSModifyPortShapingBean extends TETL1NEExplorerBean{
	
	/**
	 * Offset added to ACC port numbers to form the port ids used in rows and in the shaping cache
	 * key.
	 */
	private final static int innerPort = 32768;
    
	private final static String innerAID = "ACC";
    
	private final static String clientAID = "FAC";
	@SuppressWarnings("unchecked")
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user,String ipAddress) {
		// Stores the NE id on the bean before the rows are rewritten and the inherited processing
		// runs.
		this.neid = neid;
		for(int i=0;i<inputData.getBussinessParams().getRowParamsCount();i++)
		{
			RowParams intputParams = inputData.getBussinessParams().getRowParams(i);
			// Each input row must already carry slotid, portid and AID params, and both ids must
			// parse as ints.
			String slotid = intputParams.getParam("slotid").getValue();
		    String portid = intputParams.getParam("portid").getValue();
		    String inputslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotid));
		    String aid = clientAID;
		    // For example, portid 32771 gives ACC-<shelf/slot>-3, while portid 5 gives
		    // FAC-<shelf/slot>-5.
		    if(Integer.parseInt(portid) > innerPort){
		    	aid = innerAID;
		    	portid = String.valueOf(Integer.parseInt(portid)-innerPort);
		    }
		    StringBuffer inputaid = new StringBuffer(aid);
		    inputaid.append("-");
		    inputaid.append(inputslot);
		    inputaid.append("-");
		    inputaid.append(portid);
		    inputData.getBussinessParams().getRowParams(i).getParam("AID").setValue(inputaid.toString());
		}
		super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
		return outputData;
	}
	
	@SuppressWarnings("unchecked")
	public void handleMessage(int neid, ArrayList tl1OperList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		// The slot and port come from the first operation's AID only, so every operation in the
		// list is treated as addressing that one port.
		TL1Operation getinfo = (TL1Operation)tl1OperList.get(0);
		InMsg getmsginfo = getinfo.getInMsg();
		String mapaid = getmsginfo.getPart("AID").getValue();
		String[] slotarr = TETL1CommonUtil.parseAID(mapaid, neid);
		int mapslotid = TETL1CommonUtil.getNMSlotStr(mapaid, neid);
		String mapportid = slotarr[3];
		// ACC port numbers get the offset added back so the cache key matches the row port ids,
		// e.g. ACC port 3 becomes 32771.
		if(slotarr[0].equalsIgnoreCase(innerAID)){
			mapportid = String.valueOf(Integer.parseInt(mapportid)+innerPort);
		}
		TEQoSPortShapingInstance tempInstance = null;
		
		for(int i=0;i<tl1OperList.size();i++)
		{
			TL1Operation tl1oper = (TL1Operation)tl1OperList.get(i);
			// Only operations with zero out-messages update the cache. Each one updates the queue
			// named by its QUEUEID part, and only parts with a non-null value overwrite the cached
			// field.
			if(tl1oper.getOutMsgCount() == 0)
			{
				HashMap queueMap = TEQoSPortShapingData.getInstance().getQueueMapByPort(neid,mapslotid+"",mapportid);
				tempInstance  = (TEQoSPortShapingInstance)queueMap.get(tl1oper.getInMsg().getPart("QUEUEID").getValue());
				if(tl1oper.getInMsg().getPart("SHAPINGENABLE").getValue() != null){
					tempInstance.setEnable(tl1oper.getInMsg().getPart("SHAPINGENABLE").getValue());
				}
				if(tl1oper.getInMsg().getPart("CIR").getValue() != null){
					tempInstance.setCir(tl1oper.getInMsg().getPart("CIR").getValue()
			    			);
				}
				if(tl1oper.getInMsg().getPart("PIR").getValue() != null){
					tempInstance.setPir(tl1oper.getInMsg().getPart("PIR").getValue()
			    			);
				}
				if(tl1oper.getInMsg().getPart("DCBS").getValue() != null){
					tempInstance.setDcbs(tl1oper.getInMsg().getPart("DCBS").getValue()
			    			);
				}		    
			}
		}		
		// addErrorParams runs after the inherited handling because it reads outputData and its row
		// errors.
		super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
		addErrorParams(inputData,outputData,neid);
	}
	/**
	 * Sets a portname param on every row error of the last output row, adding the param where it
	 * is absent and overwriting it otherwise. It returns early when outputData, its business
	 * params or inputData is null, or when there are no output rows.
	 */
	public void addErrorParams(Datainterface inputData,Datainterface outputData,int neid)
    {
    	RowParams rowparams=null;
    	Param param=null;
    	RowErrors rowerror=null;
    	if(outputData ==null || outputData.getBussinessParams()==null || inputData==null)
    	{
    		return;
    	}
    	
    	int rowCount = outputData.getBussinessParams().getRowParamsCount();
    	if(rowCount == 0)
    	{
    	    return;
    	}
    	
    	rowparams = outputData.getBussinessParams().getRowParams(rowCount-1);
    	RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
    	String portName = "UNKNOWN";
    	int portId = -1;
    	String prefix = null;
    	if(null != inputRow)
    	{
    		param = inputRow.getParam("portid");
    	    if(null != param
    		    && null != param.getValue())
    	    {
    	    	// The name comes from the first input row's portid: below 32768 gives PORT<n>,
    	    	// otherwise VCTRUNK<n-32768>. For example, 32770 gives VCTRUNK2 and 7 gives PORT7;
    	    	// without a portid the name stays UNKNOWN.
    	    	portId = Integer.parseInt(param.getValue());
    	    	prefix = portId < innerPort ? clientAID : innerAID;
    	    	if (prefix.equals(clientAID)) {
    				portName = "PORT" + portId;
    			} else {
    				portName = "VCTRUNK"
    						+ (portId - innerPort);
    			}
    	    	
    	    }
    	}

    	int size = rowparams.getRowErrorsCount();
    	
    	for (int i = 0; i < size; i++) {
    		rowerror = rowparams.getRowErrors(i);
    		param = rowerror.getParam("portname");
    		if(null == param)
    		{
    			 param = new Param();
    			 param.setName("portname");
    			 param.setValue(portName);
    			 rowerror.addParam(param);
    		}
    		else
    		{
    			param.setValue(portName);
    		}
    	}
    }

}
