/*
 * Turns the edited rows into one set-bandwidth operation for a group of ports and returns it as a
 * one-element list. Every row adds one port bandwidth byte, while the slot, group ID and port
 * count come from the last row alone.
 */
package com.huawei.nglct.nemgr.ptn.constringency;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEApplyConstringency extends TENEExplorerBean
{

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
		Datainterface memeryData)
	{
		Operation oper = TECreateObjectFactory.getOperation(neid,
			"NSCMD_ETHN_SET_CONSTRINGENCY_BANDWIDTH");

		Input input = oper.getInput();
		BussinessParams businessParams = inputData.getBussinessParams();
		RowParams rowParams = null;
		int rowLen = businessParams.getRowParamsCount();
		// One byte per row, kept in row order, so the n-th byte is the bandwidth of the n-th row.
		byte[] bandwidths = new byte[rowLen];
		String bandwidth = "";
		for (int row = 0; row < rowLen; row++)
		{
			rowParams = businessParams.getRowParams(row);
			bandwidth = rowParams.getParam("portBandwidth").getValue();
			// The narrowing cast keeps only the low 8 bits, so a bandwidth of 300 is stored as 44.
			bandwidths[row] = (byte)Integer.parseInt(bandwidth);
			// 最后一行时填入公共参数及全部端口带宽
			if (row == (rowLen - 1))
			{
				input.getPart("slotid").setValue(rowParams.getParam("slotid").getValue());
				input.getPart("constrGroupID").setValue(
					rowParams.getParam("constrGroupID").getValue());
				input.getPart("portCount").setValue(rowParams.getParam("portCount").getValue());
				// The byte array is decoded into a String with the platform default charset; with
				// no rows the loop never reaches this point and no input part is set.
				input.getPart("portBandwidth").setValue(new String(bandwidths));
			}

		}
		ArrayList operList = new ArrayList();
		operList.add(oper);
		return operList;
	}
}
