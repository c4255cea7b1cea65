/*
 * Handles the reply to a source mode query. It converts the operation list into outputData, and
 * when the first fault code is 0 and a row came back, it copies the trimmed neName from the first
 * row into the cached NE and writes the NE's name back into that row.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuerySourceModeBean extends TENEExplorerBean
{
	public TEQuerySourceModeBean()
	{
		super();
	}

	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

		Operation operation = (Operation) operationList.get(0);
		Output output = operation.getOutput(0);

		// Only the first fault of the first output is checked, and code 0 counts as success.
		if ((0 == Integer.parseInt(output.getFault(0).getCode())) && (outputData.getBussinessParams().getRowParamsCount() > 0))
		{
			RowParams rowdata = outputData.getBussinessParams().getRowParams(0);

			TENE ne = TENEListMgr.getInstance().getNE(neid);
			Param neNameParam = rowdata.getParam("neName");
			if (null != neNameParam)
			{
				// The name is read back from the NE after it is set, so the row shows whatever
				// name the NE object keeps.
				ne.setNEName(neNameParam.getValue().trim());
				neNameParam.setValue(ne.getNEName());
			}
		}
	}

}
