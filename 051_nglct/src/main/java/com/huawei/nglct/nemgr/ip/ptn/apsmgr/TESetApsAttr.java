/*
 * Reacts to NE replies for APS attribute writes: operations whose first fault code is in ERR_CODES
 * are resent to the NE as one batch, and then the whole original reply list goes through the
 * inherited handling.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TESetApsAttr extends TECommonWriteLogBean {

	private static final String PW_NEED_DISABLED = "44223";

	/*
	 * 需要重新下发请求的错误码
	 */
	private static final List<String> ERR_CODES= new ArrayList<String>();

	static
	{
		ERR_CODES.add(PW_NEED_DISABLED);
	}

	/*
	 * 将返回指定错误码的请求重新下发给网元，再做通用处理
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList){
	    Iterator<Operation> operIt= operationList.iterator();
	    ArrayList<Operation> tmpList= new ArrayList<Operation>();
	    while(operIt.hasNext()){
	       Operation oper= operIt.next();

	       // Only the first fault of the first output is compared against ERR_CODES.
	       if(ERR_CODES.contains(oper.getOutput(0).getFault(0).getCode())){
	    	   //把不支持的aps请求放到请求链表中
	           tmpList.add(oper);
	       }
	    }

	    if(!tmpList.isEmpty()){
	    	TECommuNEMgr.getInstance().sendCommand(neid, tmpList,getTimeOut(),subfunc);

	    }

	    // Runs with the original list, including any operations just resent.
	    super.handleMessage(neid, operationList, subfunc,filterErrorCodeList);
	}
}
