/*
 * After the superclass has handled the create request, this bean may send one more command that
 * sets the RDI enable switch on the radio 1+1 protection group. It reads pgType and switchEnable
 * from the first input row.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_fo;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEFOCreateRadioInfoBean extends TECommonWriteLogBean
{	
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) 
	{
		// The superclass runs first, so the RDI command is issued only after the main create
		// handling.
		super.handleMessage(neid, operationList, subfunc);
		RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
		// Only for protection types other than "1" is the RDI switch sent
		Param pgTtypePara = rowParamsArr[0].getParam("pgType");
		if (pgTtypePara != null && !pgTtypePara.getValue().equals("1"))
		{
			// The extra command is also skipped when the superclass left no business params in the
			// output.
			if (null != outputData.getBussinessParams())
			{
				List<Operation> operList = new ArrayList<Operation>();				
				Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_SET_RADIO_1J1PG_RDI_EN");
				// switchEnable comes from the same first row as pgType and is passed through
				// unchanged.
				oper.getInput().setPartValue("switchEnable", rowParamsArr[0].getParam("switchEnable").getValue());
				operList.add(oper);
				
				// Sent as its own command list, apart from the operations the superclass handled;
				// its result is not read here.
				TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
			}			
		}
	}
}
