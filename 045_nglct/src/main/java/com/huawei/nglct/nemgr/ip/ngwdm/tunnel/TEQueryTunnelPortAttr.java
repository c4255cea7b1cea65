/*
 * Queries the enable state of a tunnel's inbound and outbound ports and reports it as one row per
 * port. getOperation appends a get-port-enable command for each of the two ports and stores both
 * IDs in portArray. handleMessage reads that array, so both must run on the same instance in that
 * order. handleMessage builds rows with placeholders, marks the result as success, then copies
 * each reply's enable flag into the row whose port matches.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.tunnel;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryTunnelPortAttr extends TENEExplorerBean {
	
	private static final String NSCMD_ETHN_GET_PORTENABLE = "NSCMD_ETHN_GET_PORTENABLE";
	
	private static final int PORT_ERROR = 0x9A24;
	
	/**
	 * Index 0 holds the inbound port ID and index 1 the outbound one; getOperation sets both.
	 */
	private String[] portArray = new String[2];

	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
	 */
	public ArrayList getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData) {
		ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
		BussinessParams bp = inputData.getBussinessParams();
		RowParams rp = bp.getRowParams(0);
		Param slotidParam = rp.getParam("slotid");
		Param inPortIdParam = rp.getParam("inPort");
		Param outPortIdParam = rp.getParam("outPort");
		
		String slotId = slotidParam.getValue();
		String inPortId = inPortIdParam.getValue();
		String outPortId = outPortIdParam.getValue();
		
		processPortEnableOperation( operList, slotId, inPortId);
		processPortEnableOperation( operList, slotId, outPortId);
		portArray[0] = inPortId;
		portArray[1] = outPortId;
		return operList;
	}

	private void processPortEnableOperation(ArrayList operList, String slotId,
			String portId) {
		Operation oper = TECreateObjectFactory.getOperation(neid,NSCMD_ETHN_GET_PORTENABLE);
		
	
		Input input = oper.getInput();
		Part slotIdPart = input.getPart("slotid");
		slotIdPart.setValue(slotId);
		
		Part portPart = input.getPart("port");
		portPart.setValue(portId);
		
		operList.add(oper);
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
	 */
	
	public void handleMessage(int neid,
			ArrayList operationList,
			SubFunc subfunc){
		
		// Rows are built from portArray rather than from the replies, so both ports always appear
		// even when no reply names them.
		BussinessParams bp = new BussinessParams();
		
		for (int i = 0; i < portArray.length; i++) {
			RowParams rp = new  RowParams();
			Param param = null;
				param = new Param();
				param.setName("port");
				param.setValue(portArray[i]);
				rp.addParam(param);
				
				param = new Param();
				param.setName("ATTR_ETHOVERSDH_MAC_ENABLE");
				// "-" remains the displayed state when no reply matches the port.
				param.setValue("-");
				rp.addParam(param);
				
				param = new Param();
				param.setName("nodeType");
				param.setValue("3");
				rp.addParam(param);
				
				bp.addRowParams(rp);
		}
		
		//为实现按端口报告状态
		outputData.setBussinessParams(bp);
		ErrorMessage em = new ErrorMessage();
		// Error code "0" is set before the replies are read; the inherited handleMessage is not
		// called here.
		em.setErrorcode("0");
		em.setErrorinfo("");
		outputData.setErrorMessage(em);
				
		for (int i = 0; i < operationList.size(); i++) {
			Operation op = (Operation)operationList.get(i);
			
			Output output = op.getOutput(0);
			
			Part part = output.getPart("port");
			// Replies with no port part, or an empty one, are skipped.
			if(part == null || "".equals(part.getValue()))
				continue;
			String portid = part.getValue();
			
			part = output.getPart("ATTR_ETHOVERSDH_MAC_ENABLE");
			String enableFlag = part.getValue();
			
			for (int j = 0; j < bp.getRowParams().length; j++) {
				RowParams rp = bp.getRowParams(j);
				Param param = null;
				
				param = rp.getParam("port");
				String portid2 = param.getValue();
				// Every row with the same port ID is updated, so if inPort equals outPort both
				// rows get the flag of the later reply.
				if(portid!= null && portid.equals(portid2)){
					param = rp.getParam("ATTR_ETHOVERSDH_MAC_ENABLE");
					param.setValue(enableFlag);
				}
			}
		}
		
	}
	
	
	public ArrayList getFilterErrorCodeList() {
		// Only PORT_ERROR is filtered; unlike the tunnel beans, this list does not start from the
		// inherited codes.
		ArrayList list = new ArrayList();
		
		list.add(new Integer(PORT_ERROR));
		return list;
	}
	

}
