/*
 * Answers a refresh request for a capture. It reads slot, port and direction from the first input
 * row and looks up the cached TEPacketHeaderList for that key and this NE. It returns one row with
 * the packet count, the accumulated count, the stop flag and the packet strings joined with HTML
 * line breaks. A missing entry or an empty list yields count 0, dxnum "0", isstop 1 and an empty
 * result.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

public class TERefreshCaptureHeaderBean  extends TENEExplorerBean{

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) 
	{
		this.neid = neid;
		
		RowParams rowpara     = inputData.getBussinessParams().getRowParams(0);
		Param     para = null;
		
		para = rowpara.getParam("slotid");
		// A missing param or non-numeric value throws here, before any lookup.
		int slotid = Integer.parseInt(para.getValue());

		para = rowpara.getParam("portid");
		int portid = Integer.parseInt(para.getValue());
		
		para = rowpara.getParam("direction");
		int direction = Integer.parseInt(para.getValue());
		
		TEPacketHeaderList packetHeaderList = 
					TEPacketHeaderAnalysisCache.getInstance().getPacketHeaderCache(neid, slotid, portid,direction);   
		
		// No entry exists yet, for example before any notice has arrived.
		if (null == packetHeaderList)
		{
			//空数据
			outputData = createOutput("", 0, "0",1); 
		}
		else
		{
			List packetHeaderResultList = packetHeaderList.getPacketHeaderResultList();
			
			if (packetHeaderResultList == null || packetHeaderResultList.size() == 0)
			{
				//空数据
				outputData = createOutput("", 0, "0",1);  
				// Returns early, while the other branches fall through to the shared return.
				return outputData;
			}
			
			StringBuilder str = new StringBuilder("");

			int len = packetHeaderResultList.size();
			
			for (int i = 0; i < len ; i++)
			{   
				try
				{
					// A non-String element throws ClassCastException here. The catch logs it with
					// the key, and that element is skipped.
					String packet = (String) packetHeaderResultList.get(i);
					// Each packet string ends with "<br/>", so two packets give "AB 01 <br/>CD 02
					// <br/>".
					str.append(packet+"<br/>");
				}
				catch(Exception e) 
				{
					TELogFactory.getNormalLogger().error("len = " + len + "   i = " + i + "  " + packetHeaderResultList 
								+  "slotid = " + slotid + "  portid = " + portid + " stop = " + packetHeaderList.getIsstop());
				}						
			}
	        
	        // num is the current list size, which is capped, not the total captured. dxnum is the
	        // handler's running sum.
	        outputData = createOutput(str.toString(), packetHeaderResultList.size(),packetHeaderList.getDxnum().toString(), packetHeaderList.getIsstop());
		}
		return outputData;
	}
	
	/**
	 * Builds one row with error code 0 and the fields num, dxnum, isstop and result.
	 */
	private Datainterface createOutput(String str, int num , String dxnum, int isstop)
	{
		Datainterface outputData = new Datainterface();      
		outputData.setBussinessParams(new BussinessParams());
		outputData.setErrorMessage(
		TEErrorResourceUtil.getErrorMessage(0));
		RowParams rowparams = null;
		rowparams  = new RowParams(); 
		rowparams.addParam("num", String.valueOf(num));
		// This one dxnum value is shown as "-" instead of the number.
		if (dxnum.equals("18446744073709551615"))
		{
			rowparams.addParam("dxnum", "-");
		}
		else
		{
			rowparams.addParam("dxnum", dxnum);
		}
		rowparams.addParam("isstop", String.valueOf(isstop));
		rowparams.addParam("result", str); 
		outputData.getBussinessParams().addRowParams(rowparams);		
		return outputData;
	}
	

}
