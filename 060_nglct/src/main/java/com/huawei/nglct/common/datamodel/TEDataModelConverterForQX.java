/*
 * Builds data-model results from protocol operations for one sub-function. dataModelCreateFromOper
 * checks its inputs and gets a descriptor for the sub-function. It narrows the operations by
 * command code through TEDataModelDescriptor and passes them to createDataModel. createDataModel
 * first calls joinOperation, which merges outputs sharing the same operation-object key across
 * operations and collects row errors whose codes are not filtered. It then walks the remaining
 * outputs to build row parameters and chooses an overall error message from success, fault and
 * verify flags.
 */
package com.huawei.nglct.common.datamodel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TESubFuncInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:商务数据转换.
 */
public class TEDataModelConverterForQX {

	/**
	 * Returns an empty list, never null, when subFunc is null, operationList is null or empty, no
	 * descriptor can be built, or createDataModel yields null or nothing.
	 */
	public static List<TEDataModelIF> dataModelCreateFromOper(int neid, SubFunc subFunc,
			List<Operation> operationList, List<Integer> filterErrorCodeList) {
		List<TEDataModelIF> dataModelList = new ArrayList<TEDataModelIF>();
		
		if(null == subFunc) {
			return dataModelList;
		}
		
		if(null == operationList || operationList.isEmpty()) {
			return dataModelList;
		}
		DataModel dataModel = TESubFuncInfo.createDataModelDescriptor(subFunc);
		if(null == dataModel) {
			return dataModelList;
		}
		
		// filteOperationList returns a new list, so removals during the merge leave the caller's
		// operationList intact; the Operation objects are shared, though, so removed outputs
		// vanish from them too.
		List<Operation> saveDBOperList = TEDataModelDescriptor.filteOperationList(dataModel, operationList);
		List<TEDataModelIF> tempDataModelList = createDataModel(neid, subFunc, dataModel,
				saveDBOperList, filterErrorCodeList);
		if(null == tempDataModelList || tempDataModelList.isEmpty()) {
			return dataModelList;
		}
		dataModelList.addAll(tempDataModelList);
		
		return dataModelList;
	}

	public static boolean dataModelUpdateFromOper(int neid, SubFunc subFunc,
			List<Operation> operationList, TEDataModelIF dataModel) {
		return true;
	}
	/**
	 * Merges operations in operationList and returns the RowErrors collected along the way. With
	 * no operation object, the first operation absorbs every other one. Otherwise each output is
	 * matched by its key parts against outputs of later operations.
	 */
	private static ArrayList joinOperation(int neid, SubFunc subFunc, DataModel dataModel,
			List<Operation> operationList, List<Integer> filterErrorCodeList) {
		if(null == filterErrorCodeList) {
			filterErrorCodeList = new ArrayList<Integer>();
		}
		ArrayList errorDataList = new ArrayList<RowErrors>();
		ArrayList operationObject = TEDataConverter.getOperationObject(subFunc);
		ArrayList operObjPart = null;
		ArrayList tmpoperObjPart = null;
		Operation descOperation = null;
		Operation operation = null;
		Operation tmpOperation = null;
		Output output = null;
		Output curOutput = null;
		Output tmpOutput = null;
		int len = 0;
		int faultCode = 0;
		if(null == operationList || operationList.isEmpty()) {
			return errorDataList;
		}
		len = operationList.size();
		if(null == operationObject || operationObject.isEmpty()) {
			//no operobj
			descOperation = operationList.get(0);
			int size = descOperation.getOutputCount();
			for(int i = 0; i < size; i++) {
				output = descOperation.getOutput(i);
				// Only the first fault of each output is read; its code must parse as an int or
				// NumberFormatException propagates, and code 0 counts as success.
				faultCode = Integer.parseInt(output.getFault(0).getCode());
				if(0 != faultCode && !filterErrorCodeList.contains(faultCode)) {
					errorDataList.add(TEDataConverter.handleErrorData(neid, subFunc,
							descOperation.getInput(), output));
				}
			}
			// Walks backwards down to index 1 so each removal does not shift indexes still to
			// visit; index 0 keeps the merged result. With 3 operations i runs 2 then 1, leaving
			// one entry.
			for(int i = operationList.size() - 1; i > 0; i--) {
				tmpOperation = operationList.get(i);
				TEDataConverter.joinOperationOutput(neid, subFunc, descOperation,
						tmpOperation, errorDataList, (ArrayList) filterErrorCodeList);
				operationList.remove(tmpOperation);
			}
		}
		else {
			for(int i = 0; i < len; i++) {
				operation = operationList.get(i);
				TEDataConverter.copyInDataToOutData(operation);
				int ouputlen = operation.getOutputCount();
				//循环source范围
				for(int fat = 0; fat < ouputlen; fat++) {
					curOutput = operation.getOutput(fat);
					faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
					// A filtered code skips the output entirely: it adds no error and is never
					// matched against later operations.
					if(filterErrorCodeList.contains(faultCode)) {
						continue;
					}
					if(0 != faultCode && !filterErrorCodeList.contains(faultCode)) {
						errorDataList.add(TEDataConverter.handleErrorData(neid, subFunc,
								operation.getInput(), curOutput));
					}
					operObjPart = TEDataConverter.getOperObjData(operationObject,
							operation.getInput(), curOutput);
					//循环target范围
					for(int j = i + 1; j < len; j++) {
						tmpOperation = operationList.get(j);
						TEDataConverter.copyInDataToOutData(tmpOperation);
						//从后往前遍历,以便删除Output
						for(int tmpOutputIndex = tmpOperation.getOutputCount() - 1;
								tmpOutputIndex >= 0; tmpOutputIndex--) {
							tmpOutput = tmpOperation.getOutput(tmpOutputIndex);
							//查找匹配项
							
							tmpoperObjPart = TEDataConverter.getOperObjData(operationObject,
									tmpOperation.getInput(), tmpOutput);
							//找到匹配,合并
							if(TEDataConverter.compareOperObj(operObjPart, tmpoperObjPart)) {
								//执行归并
								TEDataConverter.joinOperationPart(neid, subFunc, curOutput, tmpOutput,
										tmpOperation.getInput(), errorDataList, (ArrayList) filterErrorCodeList);
								//移除匹配元素tmpOutput
								tmpOperation.removeOutput(tmpOutput);
							}
						}
						// An operation whose outputs were all merged away is dropped, and len and
						// j step back so the next operation, now shifted into slot j, is not
						// skipped. With len 4 and j 2 removed, len becomes 3 and j returns to 2
						// after the increment.
						if(0 == tmpOperation.getOutputCount()) {
							operationList.remove(tmpOperation);
							len--;
							j--;
						}
					}
				}
			}
		}
		return errorDataList;
	}

	/**
	 * joinOperation runs before the empty check because it can shrink operationList; null returned
	 * here becomes an empty list in dataModelCreateFromOper.
	 */
	private static List<TEDataModelIF> createDataModel(int neid, SubFunc subFunc,
			DataModel dataModel, List<Operation> operationList,
			List<Integer> filterErrorCodeList) {
		List<TEDataModelIF> dataModelList = new ArrayList<TEDataModelIF>();
		ArrayList attrNameList = null;
		if(null == filterErrorCodeList) {
			filterErrorCodeList = new ArrayList<Integer>();
		}
		ArrayList errorData = joinOperation(neid, subFunc, dataModel,
				operationList, filterErrorCodeList);
		Operation operation = null;
		if(null == operationList || operationList.isEmpty()) {
			return null;
		}
		RowParams rowparams = null;
		Input input = null;
		Output output = null;
		boolean succ = false;
		boolean fault = false;
		boolean row_succ = false;
		boolean verify_succ = true;
		Datainterface outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		int len = operationList.size();
		for(int i = 0; i < len; i++) {
			operation = (Operation) operationList.get(i);
			TEDataConverter.handleSpecialStr(operation);
			input = operation.getInput();
			// An operation with no outputs still counts as success for the overall message.
			if(operation.getOutputCount() == 0) {
				succ = true;
			}
			int size = operation.getOutputCount();
			for(int row = 0; row < size; row++) {
				output = operation.getOutput(row);
				rowparams = new RowParams();
				// The cast requires an ArrayList filter. When the row reports success, it is kept
				// only if some fault code is outside the filter. If every code is filtered, the
				// row is skipped and the next output is read.
				row_succ = TEDataConverter.handleRowError(output, (ArrayList) filterErrorCodeList);
				if(row_succ) {
					succ = true;
					boolean flag = false;
					int errorSize = output.getFaultCount();
					for(int a = 0; a < errorSize; a++) {
						if(!filterErrorCodeList.contains(Integer.valueOf(output.getFault(a).getCode()))) {
							flag = true;
							break;
						}
					}
					if(!flag) {
						continue;
					}
					else {
						//some errors should not filter , deduct the row errors.
						TEDataConverter.handleRowData(neid, subFunc, rowparams, input, output);
						flag = false;
					}
				}
				else if(1 == operation.getOutputCount()) {
					//operation中只剩下1个output 而且其中成员全部都有缺省值wildvalue,则handleRowData
					boolean hasDefault = true;
					// Reached only when the single remaining output was rejected by
					// handleRowError; its row data is still extracted if every part of that output
					// has a default.
					int count = operation.getOutput(0).getPartCount();
					for(int index = 0; index < count; index++) {
						if(!operation.getOutput(0).getPart(index).hasDefault()) {
							hasDefault = false;
							break;
						}
					}
					if(hasDefault) {
						TEDataConverter.handleRowData(neid, subFunc, rowparams, input, output);
					}
				}
				// Rows that produced no parameters are dropped. Otherwise the row is added first,
				// then the model class is instantiated by name and the convert attribute names are
				// collected; a reflection failure is only logged at info level and the row stays
				// added.
				if(0 != rowparams.getParamCount()) {
					outputData.getBussinessParams().addRowParams(rowparams);
					
					String dataModelClassName = dataModel.getDataModelClass().getName();
					try {
						TEDataModelIF dataModelIF = (TEDataModelIF) Class.forName(dataModelClassName).newInstance();
                        //抽出TEMoPoIF里面的属性 通过反射；
						dataModelIF.getClass().getFields();
						
						ConvertAttriList attrList = dataModel.getConvertAttriList();
						int attrSize = attrList.getAttributeCount();
						attrNameList = new ArrayList<String>(attrSize);
						for(int attrIndex = 0; attrIndex < attrSize; attrIndex++) {
							Attribute attribute = attrList.getAttribute(attrIndex);
							String attrName = attribute.getName();
							attrNameList.add(attrName);
						}
					} catch (Exception e) {
						TELogFactory.getNormalLogger().info("", e);
					} 
				}
				row_succ = false;
			}
		}
		// All collected errors go into one extra RowParams appended after the data rows; an error
		// code of "42293" clears verify_succ.
		if(null != errorData && !errorData.isEmpty()) {
			fault = true;
			rowparams = new RowParams();
			RowErrors rErrors = null;
			int size = errorData.size();
			for(int i = 0; i < size; i++) {
				rErrors = (RowErrors) errorData.get(i);
				rowparams.addRowErrors(rErrors);
				if(rErrors.getErrorMessage().getErrorcode().equals("42293")) {
					verify_succ = false;
				}
			}
			outputData.getBussinessParams().addRowParams(rowparams);
		}
		outputData.setErrorMessage(new ErrorMessage());
		// Message 0 when some row succeeded and no error was collected; 2 when nothing succeeded
		// but errors exist, or on a 42293 error; 1 otherwise. Example: succ true, fault true,
		// verify_succ true falls through to 1, as does succ false with no errors.
		if(succ && !fault) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		}
		else if((!succ && fault) || !verify_succ) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
		}
		else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
		}
		return dataModelList;
	}

	public void convertToDatainterface() {
	}

}
