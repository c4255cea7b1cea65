/*
 * Removes protection channels from the shared TEProChannelData cache once their delete operations
 * succeed. It then passes the operations to the inherited handler, with OSC_ID_IS_NULL as the
 * filter code.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
* 删除一个保护通道
*/
public class TEProChannelDelBean extends TECommonWriteLogBean {
	private static final String OSC_ID_IS_NULL = "41834";

	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		int i;		
		int size = operationList.size();
		Operation aOperation;
		Output aOutput;
		String channelID;
		for(i=0; i<size; i++){
			aOperation = (Operation)operationList.get(i);
			aOutput = aOperation.getOutput(0);
			
			// Only the first output's first fault code is checked, and the channel ID comes from
			// the operation's input, not from its reply.
			if ("0".equals(aOutput.getFault(0).getCode()))	{
			    channelID = aOperation.getInput().getPart("channelid").getValue();
			    TEProChannelData.getInstance().removeChannel(channelID);
			}
		}

		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
	}
	
	/**
	 * 根据需要过滤无效操作后的错误码 
	 * @return
	 */
	public ArrayList getFilterErrorCodeList(){
		ArrayList errorCodeList =  new ArrayList();
		errorCodeList.add(new Integer(OSC_ID_IS_NULL));
		
		return errorCodeList;
	}
}
