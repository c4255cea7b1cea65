/*
 * After the create message is sent, builds one P2P LPT record per operation from its input parts
 * and inserts it through TEP2PLPTDBMgr.createP2PLptToDB. All inserts share the returned error
 * holder, so it carries the code of the last failing insert, or its initial state if none failed.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEP2PLPTMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * P2P业务下发创建后，入库
 * 
 */
public class TECreateP2PLptBeanPlugin extends TEBeanPlugin {

	@Override
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
			List<Operation> operationList) {
		
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		
		for ( Operation oper : operationList ) {
			
			Input input = oper.getInput();
			
			// A part value that is not a decimal number makes parseInt or parseLong throw, leaving
			// the method before later operations are stored.
			int slotid = Integer.parseInt(input.getPartValue("slotid"));
			// The subslot is not read from the input; each record gets 0xFF (255).
			int subslotid = 0xFF;
			int port = Integer.parseInt(input.getPartValue("port"));
			int bottomCarryMode = Integer.parseInt(input.getPartValue("bottomCarryMode"));
			long param1 = Long.parseLong(input.getPartValue("param1"));
			long param2 = Long.parseLong(input.getPartValue("param2"));
			long param3 = Long.parseLong(input.getPartValue("param3"));
			
			TEP2PLPTMOPO lpt = new TEP2PLPTMOPO();
			lpt.setSlotID(slotid);
			lpt.setSubCardID(subslotid);
			lpt.setPortID(port);
			lpt.setCarryType(bottomCarryMode);
			lpt.setParam1(param1);
			lpt.setParam2(param2);
			lpt.setParam3(param3);
			
			TEP2PLPTDBMgr.createP2PLptToDB(neid, lpt, errRet);
						
		}
		
		return errRet;
	}

}
