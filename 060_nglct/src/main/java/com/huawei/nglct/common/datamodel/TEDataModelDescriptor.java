/*
 * Selects the operations whose command id matches a command code listed in a DataModel's OperInfo
 * entries, returning a new list.
 */
package com.huawei.nglct.common.datamodel;

import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:数据建模转换.
 */
public class TEDataModelDescriptor {
	public TEDataModelDescriptor() {

	}

	/**
	 * With no OperInfo entries all operations are copied. Otherwise results follow OperInfo order,
	 * then input order, and an operation matching two entries appears twice. Matching is textual,
	 * so code "012" misses cmdid 12.
	 */
	public static List<Operation> filteOperationList(DataModel dataModel,
			List<Operation> operationList) {
		List<Operation> tempOperList = new ArrayList<Operation>();
		if(null == operationList || operationList.isEmpty()) {
			return tempOperList;
		}
		if(0 == dataModel.getOperInfoCount()) {
			tempOperList.addAll(operationList);
			return tempOperList;
		}
		int size = dataModel.getOperInfoCount();
		int len = 0;
		for(int operInfoIndex = 0; operInfoIndex < size; operInfoIndex++) {
			OperInfo operInfo = dataModel.getOperInfo(operInfoIndex);
			len = operationList.size();
			for(int operIndex = 0; operIndex < len; operIndex++) {
				Operation oper = operationList.get(operIndex);
				if(operInfo.getCmdCode().equals(String.valueOf(oper.getCmdid()))) {
					tempOperList.add(oper);
				}
			}
		}
		return tempOperList;
	}
}
