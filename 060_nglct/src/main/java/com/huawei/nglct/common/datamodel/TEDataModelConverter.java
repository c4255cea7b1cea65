package com.huawei.nglct.common.datamodel;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 功能:数据模型与下发操作、MO之间的转换（Qx操作由TEDataModelConverterForQX完成）.
 */
public final class TEDataModelConverter {
	private TEDataModelConverter() {
	}

	/**
	 * Builds the data models of the operations, leaving out the sub-function's filtered error codes
	 * (see TEDataModelConverterForQX).
	 */
	public static List<TEDataModelIF> dataModelCreateFromOper(int neid, SubFunc subFunc,
			List<Operation> operationList) {
		// A null subFunc is passed on with a null filter list instead of failing here.
		return TEDataModelConverterForQX.dataModelCreateFromOper(neid, subFunc, operationList,
				null == subFunc ? null : subFunc.getFilterErrCodeList());
	}

	/**
	 * @return whether dataModel was changed (see TEDataModelConverterForQX)
	 */
	public static boolean dataModelUpdateFromOper(int neid, SubFunc subFunc,
			List<Operation> operationList, TEDataModelIF dataModel) {
		return TEDataModelConverterForQX.dataModelUpdateFromOper(neid, subFunc, operationList, dataModel);
	}

	/**
	 * @return the MO record of the data model: the model itself when it is one, else null
	 */
	public static TEMoPoIF moConvertFromDataModel(TEDataModelIF dataModel) {
		// instanceof is false for null, so a null model also gives null.
		return dataModel instanceof TEMoPoIF ? (TEMoPoIF) dataModel : null;
	}
}
