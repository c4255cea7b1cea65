/*
 * Lists the CES services whose clock source is one given slot. performBussinessProcess stores the
 * slot from the first input row, then delegates. handleMessage renames the slotid parts of the
 * second operation's replies to srcslotid or snkslotid and lets the inherited handling build the
 * rows. It then drops every row that does not name the stored slot as source with an empty sink.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TLongArrayList;

import java.util.ArrayList;

public class TEQueryAcrClockResBean extends TENEExplorerBean{
	
	/**
	 * Compared as a string with each row's srcslotid, so its text must match the reply's text
	 * exactly.
	 */
	private String slotID = "";
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		slotID = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
		return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, user, ipAddress);
	}
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		
		// Must run before the inherited handling, since the renamed parts are what
		// filterCESService reads afterwards.
		handleVUNI((Operation)operationList.get(1));
		
		super.handleMessage(neid, operationList, subfunc);
		
		filterCESService(outputData.getBussinessParams());
	}
	
	
	/**
	 * 过滤服务列表
	 * @param cesbussiness 服务列表
	 */
	private void filterCESService(BussinessParams cesbussiness){
		if(cesbussiness == null){
			return;
		}
		
		Param srcparam = null;
		Param snkparam = null;
		// Walks from the last row so that removals do not shift rows not yet checked.
		for(int i = cesbussiness.getRowParamsCount() - 1; i >= 0; i--){
			srcparam = cesbussiness.getRowParams(i).getParam("srcslotid");
			snkparam = cesbussiness.getRowParams(i).getParam("snkslotid");
			
			//保留时钟源为当前槽位的服务列表
			//符合条件的为时钟源板卡，而不是时钟输出端
			if(srcparam == null || srcparam.getValue() == null
					|| !srcparam.getValue().equals(slotID)
					|| snkparam == null || snkparam.getValue() == null
					|| !snkparam.getValue().equals("")){
				cesbussiness.removeRowParams(i);
			}
		}
	}

	
	/**
     * 按cesindex首次出现将slotid标记为源槽位，再次出现标记为宿槽位
     * @param oper
     */
    private void handleVUNI(Operation oper){
        // Only the first output's code is checked, and when it is 0 every output is renamed. For
        // cesindex values 7, 7, 9, the parts become srcslotid, snkslotid, srcslotid.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if(0 == errCode){
            Output output = null;
            TLongArrayList cesIndexList = new TLongArrayList();
            
            int m = oper.getOutputCount();
            for(int i = 0; i < m; i++){
            	output = oper.getOutput(i);
                long cesIndex = Long.valueOf(output.getPartValue("cesindex"));
                if(!cesIndexList.contains(cesIndex)){                	
                	Part part = output.getPart("slotid");
                	part.setName("src" + part.getName());
                	cesIndexList.add(cesIndex);
                }else{
                	Part part = output.getPart("slotid");
                	part.setName("snk" + part.getName());
                }
            }
        }
    }
	
}
