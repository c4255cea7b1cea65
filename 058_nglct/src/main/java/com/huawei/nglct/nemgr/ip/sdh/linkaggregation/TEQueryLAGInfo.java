/*
 * Before the base class converts the query results, rewrites the local and remote device id parts
 * of each successful output into "priority,MAC" text. Each side's system priority is combined with
 * the MAC formatted by TELAGUtil, and then the modified operations go to the base handleMessage.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * [功能描述] 查询链路聚合组信息<br>
 */
public class TEQueryLAGInfo extends TENEExplorerBean {

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		
		Operation operation = null;
		Output output = null;
		StringBuffer sb = null;
		
		int m = operationList.size();
		for (int i = 0; i < m; i++) {
			operation = (Operation) operationList.get(i);
			if(null != operation){
				//获取查询操作中的所有出参
				Output[] outputes = operation.getOutput();
				int n = outputes.length;
				for (int j = 0; j < n; j++) {
					output = outputes[j];
					// Only outputs whose first fault code is "0" are rewritten. Each side is
					// changed only if its device id part exists, so outputs without it pass
					// through as they are.
					if(output.getFault(0).getCode().equals("0")){
						
						if(output.getPart("deviceidHere")!=null){
							sb = new StringBuffer();
							sb.append(output.getPartValue("portHereSysPriority")).append(",");
							sb.append(TELAGUtil.getMACforFormat(output.getPartValue("deviceidHere")));
							output.setPartValue("deviceidHere",sb.toString());
						}
						if(output.getPart("deviceidThere")!=null){
							sb = new StringBuffer();
							sb.append(output.getPartValue("portThereSysPriority")).append(",");
							sb.append(TELAGUtil.getMACforFormat(output.getPartValue("deviceidThere")));
							output.setPartValue("deviceidThere",sb.toString());
						}
					}
				}
			}
		}
		//进行基类处理。
		super.handleMessage(neid, operationList,subfunc);
	}
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		// The detail text is the shelf board name for the row's slot.
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
		return TEBoardUtil.getShelfBoardName(neid, slotId);
	}
}
