/*
 * Builds one query per MSI-capable logic port of a slot and labels the results. getOperation reads
 * the slot from the first input row and clones the first template for each logic port that the
 * board type supports in simple mode, setting the clone's "port". handleMessage lets the parent
 * build the output rows, then adds each row's port name as "msiport". slotID is stored by
 * getOperation and read by handleMessage, so the calls must come in that order.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryMSIPortEnableBean extends TENEExplorerBean
{
	private int slotID = -1;
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{
		ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
		if ((null == operList) || (operList.isEmpty()))
		{
			return operList;
		}
		
		// The slot value is parsed directly, so a non-numeric slot throws NumberFormatException
		// here instead of giving -1.
		this.slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
		ArrayList<Integer> portList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, this.slotID);
		int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);

		// Only the first template is used; any others in operList are not sent.
		Operation oper = operList.get(0);
		ArrayList<Operation> tmpList = new ArrayList<Operation>();
		for (int port : portList)
		{
			if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(bdType, port))
			{
				Operation curoper =(Operation) oper.clone(); 
				curoper.getInput().getPart("port").setValue(String.valueOf(port));
				tmpList.add(curoper);
			}
		}
		// Empty when no logic port of the board is supported in simple mode.
		return tmpList;
	}
	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
		int count = outputData.getBussinessParams().getRowParamsCount();
		for(int i=0;i<count;i++)
		{
			RowParams rowParams = (RowParams)outputData.getBussinessParams().getRowParams(i);
			// Rows without a port value are skipped instead of being parsed.
			if((rowParams == null) || (rowParams.getParam("port") == null)|| (rowParams.getParam("port").getValue() == null))
			{
				continue;
			}

			int port = Integer.parseInt(rowParams.getParam("port").getValue());		
			String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, this.slotID, port);
			rowParams.addParam("msiport", portName);
		}
	}
	
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errcodeList = new ArrayList();
		if (null != this.subfunc)
		{
			errcodeList.addAll(subfunc.getFilterErrCodeList());
		}
		// error codes additionally tolerated by this query
		errcodeList.add(0x9751);
		errcodeList.add(0x9779); 
		return errcodeList;
	}
}
