/*
 * Returns the link ports of the bridge named in the first input row, read from the cached bridge
 * list for that board. It produces one row per port with its lp number, port id, name and type,
 * and always reports success unless an exception makes it return null.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetVBLinkPortBean extends TEVBMgrSuperBean
{
    ArrayList vbLinkPortList = new ArrayList(); 
    
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			this.neid=neid;
			this.subfunc=subFunc;
			this.inputData=inputData;
			this.outputData=new Datainterface();
			
			int slotID = TEVBInfoListUtil.getSlotID(inputData);
			TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
			// Only row 0's vbid is read; any further input rows are ignored.
			ArrayList linkportList = vbInfoList.getLinkPorts(inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue());
			BussinessParams bussinessParams = new BussinessParams();
			RowParams rowParams = null;
			
			int listlen = linkportList.size();
			for(int i=0;i < listlen;i++)
			{
				TELinkPortInfo linkport = (TELinkPortInfo)linkportList.get(i);
				// Ports still holding "0", the default port id in TELinkPortInfo, are left out of
				// the result.
				if (!linkport.getPortId().equals("0"))
				{
					rowParams = new RowParams();
					rowParams.addParam("vbport", linkport.getLpNo());
	                rowParams.addParam("portid", linkport.getPortId());  
	                rowParams.addParam("portname", linkport.getPortName()); 
	                rowParams.addParam("porttype", linkport.getPortType()); 
	                
					bussinessParams.addRowParams(rowParams);
				}
			}

			// A bridge with no listed ports still returns success, with an empty set of rows.
			outputData.setBussinessParams(bussinessParams);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
        	return null;
		}
		return outputData;
  }
}
