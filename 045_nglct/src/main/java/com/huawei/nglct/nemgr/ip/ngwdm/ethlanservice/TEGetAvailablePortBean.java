/*
 * Lists the logical ports and VC trunk ports of one board as rows holding a port id and a display
 * name. If the board has neither, it fails with VB_AVAILPORT_NOT_ENOUGH.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetAvailablePortBean extends TEVBMgrSuperBean 
{
	private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;
	/**
	 * Port ids above this value are VC trunk ports, numbered by their id minus this value.
	 */
	private static final int VBTRUNKFLG = 32768;
	
  /***************************************************************************
	 * FUNCTION:
	 * 				查询单板可用端口
	 **************************************************************************/	
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			this.neid=neid;
			this.subfunc=subFunc;
			this.inputData=inputData;
			this.outputData=new Datainterface();

			BussinessParams bussinessParams = new BussinessParams();
			RowParams rowParams = null;
			
			// The slot is read from the first input row; a missing or non-numeric value throws and
			// the method returns null.
			int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
			String str_portId = "";
			String str_portName = "";
			TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
			/* 逻辑端口 */
			ArrayList ethportList = configurDataMgr.getLogicPortList(neid,slotid);
			/* VCTrunk口 */
			ArrayList vctrunkList = configurDataMgr.getETHVCTrunkPort(neid,slotid,configurDataMgr.getBoardType(neid,slotid));
			
			ethportList.addAll(vctrunkList);
			
			if(ethportList.isEmpty())
			{
				// Only the error message is set here; no business rows are attached.
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
			}
			else

			{	
				int listlen = ethportList.size();
				for(int i=0; i<listlen; i++)
				{
					str_portId = String.valueOf(ethportList.get(i));
					rowParams = new RowParams();
					rowParams.addParam("portid", str_portId);

					// Example: id 32770 gives "VCTRUNK2", while 32768 itself is not greater than
					// zero after subtraction and gives "PORT32768"; id 5 gives "PORT5".
					if(Integer.parseInt(str_portId) - VBTRUNKFLG > 0)
					{
					    int portNo = Integer.parseInt(str_portId)-VBTRUNKFLG;
						str_portName = "VCTRUNK"+portNo;
					}
					else
					{
					    int portNo = Integer.parseInt(str_portId);
						str_portName = "PORT"+portNo;
					}

					rowParams.addParam("portname", str_portName);
					bussinessParams.addRowParams(rowParams);
				}

				outputData.setBussinessParams(bussinessParams);
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
        	// Any exception, including parse failures, is logged and null is returned instead of
        	// an error output.
        	return null;
		}
		return outputData;
  }
}
