/*
 * Optionally adds real-bandwidth data for VUNI groups before the base reply handling. When the
 * first input row's "queryreal" param is "true", one bandwidth query is built per output of each
 * successful reply. All of them are sent together, and their outputs are merged into the first
 * query, which is appended to operationList.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.vunigroup;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryVuniGroupBean extends TENEExplorerBean {

	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		// Requires at least one input row; a missing param skips the extra queries.
		Param queryReal = inputData.getBussinessParams().getRowParams(0).getParam(
				"queryreal");
		if (queryReal != null && "true".equals(queryReal.getValue())) {
			List<Operation> queryRealList = new ArrayList<Operation>();
			int len = operationList.size();
			for (int i = 0; i < len; i++) {
				Operation operation = (Operation) operationList.get(i);
				if (String.valueOf(0).equals(operation.getOutput(0).getFault(0).getCode())) {
					int lenj = operation.getOutputCount();
					for (int j = 0; j < lenj; j++) {
						Output output = operation.getOutput(j);
						Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_VUNIGROUP_REALBW");
						oper.getInput().setPartValue("vunigroupid", output.getPartValue("vunigroupid"));
                        queryRealList.add(oper);
					}
				}
			}
			if (!queryRealList.isEmpty()) {
				OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryRealList,
						TIME_OUT);
				// A failed send sets its error message and returns before the base handling, so no
				// rows are produced.
				if (result.retCode != 0) {
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
					return;
				}
				Operation tempOper = queryRealList.get(0);
				int size = queryRealList.size();
				// Starts at 1 because the first query already holds its own output; each other
				// query contributes only its first output, so three single-output queries yield
				// one operation with three outputs.
				for (int m = 1; m < size; m++) {
					Operation operationTemp = queryRealList.get(m);
					Output output = operationTemp.getOutput(0);
					tempOper.addOutput(output);
				}
				operationList.add(tempOper);
			}
		}
		super.handleMessage(neid, operationList, subfunc);
	}

	public ArrayList getFilterErrorCodeList() {
		ArrayList errorCodes = new ArrayList();
		errorCodes.add(Integer.valueOf(0x9706));
		// Two codes, 0x9706 and 0xA957, in a new list per call.
		errorCodes.add(Integer.valueOf(0xA957));
		return errorCodes;
	}
}
