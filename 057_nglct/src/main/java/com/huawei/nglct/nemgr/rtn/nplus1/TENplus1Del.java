/*
 * Deletes an N+1 protection group by converting the input into operations and moving
 * NSCMD_CFG_VERIFY operations to the end of the list. It also reports error code NOT_EXIST_ERROR
 * as a filterable code to the base class.
 */
package com.huawei.nglct.nemgr.rtn.nplus1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TENplus1Del extends TENEExplorerBean{

	private final static int NOT_EXIST_ERROR = 38688;

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		ArrayList operationList = null;
		try {
			operationList = TEDataConverter.convertToOperation(subFunc,
					inputData, neid);
			Operation verifyOp = new Operation();
			// Verify operations are removed while iterating and one is appended afterward, so
			// verification runs after every delete command. A conversion failure is logged and
			// null is returned.
			for (Iterator iterator = operationList.iterator(); iterator
					.hasNext();) {
				Operation opration = (Operation) iterator.next();
				if (opration.getName().equals("NSCMD_CFG_VERIFY")) {
					verifyOp = opration;
					iterator.remove();
				}
			}
			operationList.add(verifyOp);
			return operationList;
		} catch (Exception e) {
		    TELogFactory.getNormalLogger().error("getOperation fail!",e);
			return null;
		}
	}

	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errorList = new ArrayList();
		errorList.add(new Integer(NOT_EXIST_ERROR));
		return errorList;
	}

}
