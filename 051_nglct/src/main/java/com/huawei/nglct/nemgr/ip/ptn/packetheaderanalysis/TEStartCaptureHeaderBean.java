/*
 * Starts a packet header capture. Before sending, it clears the cached list for the requested key
 * and deletes capture files through TEFileMangement.delFiles. For NEs flagged as not supporting
 * precision offset, it also swaps the V2 start commands for the plain ones. After the parent sends
 * the command, handleMessage registers a capture file for the key, but only when the reply's error
 * code is "0" and the request asked to save. That registration is what makes the notice handler
 * write packets to a file.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;

public class TEStartCaptureHeaderBean extends TECommonWriteLogBean{

	@Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) 
	{
		// The params used here are named slotid, port and capturedirection, unlike the refresh
		// bean's portid and direction.
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		
		int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue()); 
		int portid = Integer.parseInt(rowParams.getParam("port").getValue());
		int direction = Integer.parseInt(rowParams.getParam("capturedirection").getValue());
			
		TEPacketHeaderList packetHeaderList =
				TEPacketHeaderAnalysisCache.getInstance().getPacketHeaderCache(neid, slotid, portid,direction);
		
		// A cached list is cleared in place rather than removed, so the next notice appends to the
		// same lists. No entry is created here.
		if (null != packetHeaderList)
		{
			packetHeaderList.clear();
		}
		
		// 清理文件
		try {
			// A failure to delete files is only logged, and the start continues.
			TEFileMangement.delFiles();
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
		}

		//设备不支持精度偏移时，改用非V2命令
		if (TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_PSOS", "NE_ATTR_NOT_SUPPORT_PRECISION_OFFSET"))
		{
			// Only the first QX mapping is checked and rewritten.
			if ("NSCMD_MAINTENANCE_L2START_CAPTUREHEADER_V2".equals(subFunc.getQxMapping(0).getContent()))
			{
				subFunc.getQxMapping(0).setContent("NSCMD_MAINTENANCE_L2START_CAPTUREHEADER");
			}
			if ("NSCMD_MAINTENANCE_L3START_CAPTUREHEADER_V2".equals(subFunc.getQxMapping(0).getContent()))
			{
				subFunc.getQxMapping(0).setContent("NSCMD_MAINTENANCE_L3START_CAPTUREHEADER");
			}
		}
		
		// The parent sends the command with the mapping as possibly rewritten above.
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc) {
		// The parent fills outputData from the reply, filtering the codes in
		// getFilterErrorCodeList, and the check below reads that result.
		super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
		
        if (outputData.getErrorMessage().getErrorcode().equals("0")) {
        	 RowParams rowParams = inputData.getBussinessParams().getRowParams(0);	
     		
     		int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue()); 
     		// 255 matches the subslot the notice handler uses to look up this file.
     		int subslotid = 255;
     		int portid = Integer.parseInt(rowParams.getParam("port").getValue());
     		int direction = Integer.parseInt(rowParams.getParam("capturedirection").getValue());
     	    int issave = Integer.parseInt(rowParams.getParam("issavefile").getValue());    
     		
     		// issavefile 1 asks for saving, and any other value leaves packets in the cache only.
     		if (1 == issave)
     		{
     			 TELogFactory.getNormalLogger().error("TEStartCaptureHeaderBean addCaptureFile");
     			 //保存抓包数据至文件
     			 TEFileMangement.getInstance().addCaptureFile(neid, slotid, subslotid, portid, direction);
     		}         
        }      
	}
}
