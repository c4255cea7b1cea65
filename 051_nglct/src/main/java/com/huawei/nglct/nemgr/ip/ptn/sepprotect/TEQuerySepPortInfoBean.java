/*
 * Completes SEP port query results with names and the user priority of each port. After the parent
 * bean runs the query, handleMessage goes through each error-free output row, adds board and port
 * names from the configuration data, and tidies the neighbour fields. It then sends one extra
 * NSCMD_CFG_ETHN_SEP_GET_PORTPRI request per row to fill userpriority.
 */
package com.huawei.nglct.nemgr.ip.ptn.sepprotect;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuerySepPortInfoBean extends TENEExplorerBean
{
	/**
	 * handleMessage
	 * 
	 * @param neid
	 * @param operationList
	 * @param subfunc
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
	 *      com.huawei.nglct.common.functions.SubFunc)
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
		// sepID comes from the first input row and is reused in every per-row priority request.
		String sepID = inputData.getBussinessParams().getRowParams(0).getParam("sepID").getValue();
		int size = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < size; i++)
		{
			RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
			if (rowParams.getRowErrorsCount() == 0)
			{
				int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
				int portid = Integer.parseInt(rowParams.getParam("port").getValue());
				rowParams.addParam("boardName", TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName());
				String ePortName = (String) TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portid);
				rowParams.addParam("portName", ePortName);
                // A neighbour reported with empty system and port names and port id "0" is shown
                // with an empty port id instead of 0.
                if ("".equals(rowParams.getParam("nbrSysname").getValue()) && "".equals(rowParams.getParam("nbrPortname").getValue())
                        && "0".equals(rowParams.getParam("nbrPortid").getValue()))
                {
                    rowParams.getParam("nbrPortid").setValue("");
                }
				String nbrSysmac = rowParams.getParam("nbrSysmac").getValue();
				rowParams.getParam("nbrSysmac").setValue(TEConvertUtil.strToMAC(nbrSysmac));
				ArrayList<Operation> operations = new ArrayList<Operation>();
				Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_SEP_GET_PORTPRI");
				if (operation != null)
				{
					Input input = operation.getInput();
					input.getPart("sepID").setValue(sepID);
					input.getPart("slotid").setValue(String.valueOf(slotid));
					input.getPart("port").setValue(String.valueOf(portid));
					operations.add(operation);
				}
				// userpriority stays empty unless the send returns 0 and the first fault code of
				// the reply is "0". Each row costs one round trip to the NE.
				String userPriority = "";
				int result = sendMessage(neid, operations);
				Output out = null;
				if (result == 0)
				{
					Operation oper = (Operation) operations.get(0);
					out = oper.getOutput(0);
					if (out.getFault(0).getCode().equals("0"))
						userPriority = out.getPartValue("userpriority");
				}
				// The row must already contain a userpriority parameter, because only its value is
				// set here.
				rowParams.getParam("userpriority").setValue(userPriority);
			}
		}
	}
}
