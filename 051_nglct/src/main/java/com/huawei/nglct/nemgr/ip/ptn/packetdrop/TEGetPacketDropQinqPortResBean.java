/*
 * Turns the replies to QinQ packet-drop port queries into display rows, each holding a port name,
 * interface ID and S-VLAN ID. It overrides the shared reply handling: rows are built straight from
 * the operation outputs into a fresh BussinessParams, and the success message is always set.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetdrop;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEGetPacketDropQinqPortResBean extends TENEExplorerBean
{

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		BussinessParams bussiness = new BussinessParams();
		outputData.setBussinessParams(bussiness);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

		int size = operationList.size();
		Operation oper = null;

		for (int j = 0; j < size; j++)
		{
			oper = (Operation) operationList.get(j);
			// An operation counts only when its first output has fault code "0"; failed operations
			// add no rows and set no error message.
			if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
			{
				for (int i = 0; i < oper.getOutputCount(); i++)
				{
					Output output = oper.getOutput(i);

					RowParams row = new RowParams();

					// fill out the port name
					int slotid = Integer.valueOf(output.getPart("slotid").getValue().trim());
					int portId = Integer.valueOf(output.getPart("portid").getValue().trim());
					String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid);
					String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portId);
					// The board name is always included, giving for example "3-BOARD-PORT", even
					// when it is empty.
					row.addParam("portName", slotid + "-" + boardName + "-" + portName);

					// fill out the interface ID.
					String interfaceid = output.getPart("interfaceid").getValue().trim();
					row.addParam("interfaceid", interfaceid);

					// fill out the S-VLAN ID.
					String svlanid = output.getPart("svlanid").getValue().trim();
					row.addParam("svlanid", svlanid);

					// correspond the row parameter to the service parameter.
					bussiness.addRowParams(row);
				}
			}
		}

	}

	@Override
	public ArrayList getFilterErrorCodeList()
	{
		// Replies with code 38662 are not treated as errors.
		ArrayList errorList = new ArrayList();
		errorList.add(Integer.valueOf(38662));
		return errorList;
	}

}
