/*
 * Creates port protection groups in two sends. sendFirstOperation sends the first command list
 * with timeout 20. processSecodeOperations then sends the second list only when the first phase
 * left error code 0, and rereads the combined results.
 */
package com.huawei.nglct.nemgr.marine.portprotection;

import com.huawei.nglct.nemgr.ngwdm.portprotection.TECreatePortProtectionGroupSuperBean;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TECreatePortProtectionGroup extends
		TECreatePortProtectionGroupSuperBean {
	/**
	 * init
	 */
	public TECreatePortProtectionGroup() {
		// LANGUAGE comes from the superclass and selects the language-specific resource file.
		filename = "portprotection_v2r5c01" + File.separator
				+ "portprotectionres_" + LANGUAGE + ".ini";
	}

	@Override
	protected int processSecodeOperations(ArrayList allOperation,
			ArrayList firstOpertaion) throws Exception {

		int result = 0;

		ErrorMessage errorMessage = outputData.getErrorMessage();
		int errorCode = Integer.parseInt(errorMessage.getErrorcode());

		// 如果第一次有成功保护组的创建时才发送第二次
		if (0 == errorCode) {

			// Index 1 of allOperation holds the second command list.
			ArrayList secondOperation = (ArrayList) allOperation.get(1);
			result = TENECommMgr.getInstance().sendCommand(neid,
					secondOperation, null, 20, false).retCode;
			if (result == 0) {
				// The second list is appended to the first, so handleMessage rebuilds outputData
				// from both phases' results. Any non-zero code it yields is reduced to code 1.
				firstOpertaion.addAll(secondOperation);
				handleMessage(neid, firstOpertaion, subfunc);
				errorCode = Integer.parseInt(outputData.getErrorMessage()
						.getErrorcode());
				if (0 != errorCode) {
					outputData.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(1));
				}
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(1));
			}

		} else {
			// Code 2 when the first phase already failed; the second list is then never sent.
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(2));
		}

		// Returns the second send's retCode, or 0 when that send was skipped.
		return result;
	}

	@Override
	public OperationResult sendFirstOperation(int neid,
			ArrayList firstOpertaion, SubFunc subFunc) {
		return TECommuNEMgr.getInstance().sendCommand(neid, firstOpertaion,
				20, subFunc);
	}

}
