package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <p>
 * Flow Data Class
 * <p>
 */
public class TEFlowData {
	/** boundCarId */
	private int boundCarId = -1;
	/** boundCosId */
	private int boundCosId = -1;
	/** boundShapingId */
	private int boundShapingId = -1;
	/** monitor */
    private int monitorstatus = 0;

	/**
	 * Binding ids start at -1 and monitor status at 0; the getters return them as strings, so an
	 * unset id reads "-1".
	 */
	public String getMonitorStatus() {
        return String.valueOf(monitorstatus);
    }

    public void setMonitorStatus(int monitorstatus) {
        this.monitorstatus = monitorstatus;
    }

	public String getBoundCarId() {
		return String.valueOf(boundCarId);
	}

	public String getBoundCosId() {
		return String.valueOf(boundCosId);
	}

	public void setBoundShapingId(int boundShapingId) {
		this.boundShapingId = boundShapingId;
	}

	public void setBoundCarId(int boundCarId) {
		this.boundCarId = boundCarId;
	}

	public void setBoundCosId(int boundCosId) {
		this.boundCosId = boundCosId;
	}

	public String getBoundShapingId() {
		return String.valueOf(boundShapingId);
	}

	/**
	 * Decode the information that was received from the server to a special
	 * data interface class entry.
	 * 
	 * @param neid
	 *            the identification code of the NE.
	 * @param subfunc
	 *            the sub-function that calls this method.
	 * @param operationList
	 *            the Operation list of qx module
	 * @param filterErrorCodeList
	 *            filter error code list
	 * @return Datainterface the data interface object that have parsed, or
	 *         null if the operation list is null or empty.
	 */
	public static Datainterface convertToDatainterface(int neid,
			SubFunc subfunc, ArrayList operationList,
			ArrayList filterErrorCodeList) {
		if (null == filterErrorCodeList) {
			filterErrorCodeList = new ArrayList();
		}

		ArrayList errorData = null;
		// Error rows are collected before the null or empty check, and joinOperation returns an
		// empty list for a null list.
		errorData = joinOperation(neid, subfunc, operationList,
				filterErrorCodeList);
		/** the operation entry */
		Operation operation = null;
		if (null == operationList || 0 == operationList.size()) {
			return null;
		} else {
			/** the right data entry */
			RowParams rowparams = null;
			/** the input entry */
			Input input = null;
			/** the output entry */
			Output output = null;

			/** flag of operation success */
			boolean succ = false;

			/** flag of over all sub-function failure */
			boolean fault = false;

			/** flag of operate every row success */
			boolean row_succ = false;

			/** the result data entry */
			Datainterface outputData = new Datainterface();
			/** new create a business data entry */
			outputData.setBussinessParams(new BussinessParams());

			/** get the output number of the operation */
			int len = operationList.size();

			// operation data enter the outputDatainterface one by one
			for (int i = 0; i < len; i++) {
				// get the input entry and the output entry
				operation = (Operation) operationList.get(i);

				//Replace the special character
                TEDataConverter.handleSpecialStr(operation);
				input = operation.getInput();

				// no output entry means operation success
				if (0 == operation.getOutputCount()) {
					// An operation with no outputs counts as success.
					succ = true;
				}

				/** get row number */
				int size = operation.getOutputCount();

				// operate every row
				for (int row = 0; row < size; row++) {
					output = operation.getOutput(row);
					rowparams = new RowParams();
					// A row that fails handleRowError is still added to the output, but as an
					// empty RowParams.
					row_succ = TEDataConverter.handleRowError(output,
							filterErrorCodeList);
					if (row_succ) {
						succ = true;
						// operate every fault return by server failure
						boolean flag = false;

						/** get the fault data number */
						int errorSize = output.getFaultCount();

						for (int faultIndex = 0; faultIndex < errorSize; faultIndex++) {
							if (!filterErrorCodeList.contains(new Integer(
									output.getFault(faultIndex).getCode()))) {
								flag = true;
								break;
							}
						}

						// When every fault of a successful row is a filtered code, this row is not
						// added; the loop goes on with the later rows of the operation.
						if (!flag) {
							// every fault is a filtered error code
							continue;
						}
						// convert to datainterface data
						TEDataConverter.handleRowData(neid, subfunc, rowparams,
								input, output);
						flag = false;
					}
					// operate every row will be entered outputData
					outputData.getBussinessParams().addRowParams(rowparams);
					row_succ = false;
				}
			}

			// about the exception information
			if (null == errorData || 0 == errorData.size()) {

			} else {
				// All unfiltered errors go into one extra trailing row, and that row marks the
				// result as faulted.
				fault = true;
				rowparams = new RowParams();
				/** get the error data number */
				int size = errorData.size();

				for (int i = 0; i < size; i++) {
					rowparams.addRowErrors((RowErrors) errorData.get(i));
				}
				outputData.getBussinessParams().addRowParams(rowparams);
			}

			outputData.setErrorMessage(new ErrorMessage());
			// The result code is 0 when there is success and no fault, 2 when there is only fault,
			// and 1 otherwise, which also covers the case of neither flag being set.
			if (succ && !fault) {
				/** all over the sub-function success */
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
						neid, 0));
			} else if (!succ && fault) {
				/** all over the sub-function failure */
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
						neid, 2));
			} else {
				/** part of the sub-function success */
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
						neid, 1));
			}

			return outputData;
		}
	}

	/**
	 * After on service configured, get all error data for displaying.
	 * 
	 * @param neid
	 *            the identification code of the NE.
	 * @param subfunc
	 *            the sub-function that calls this method.
	 * @param operationList
	 *            the Operation list of qx module
	 * @param filterErrorCodeList
	 *            filter error code list
	 * @return ArrayList the error data of the outputs whose fault code is
	 *         neither 0 nor filtered.
	 */
	private static ArrayList joinOperation(int neid, SubFunc subfunc,
			ArrayList operationList, ArrayList filterErrorCodeList) {
		if (null == filterErrorCodeList) {
			filterErrorCodeList = new ArrayList();
		}
		/** new create a ArrayList entry */
		ArrayList errorDataList = new ArrayList();
		/** the operation entry */
		Operation operation = null;

		/** error result */
		Output curOutput = null;

		/** max number of the operation entry */
		int len = 0;

		/** the operation fault code */
		int faultCode = 0;

		if (null != operationList && 0 != operationList.size()) {
			len = operationList.size();
			for (int i = 0; i < len; i++) {
				// get every operation entry
				operation = (Operation) operationList.get(i);
				/** get the Output number */
				int ouputlen = operation.getOutputCount();

				for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
					curOutput = operation.getOutput(outputIndex);

					// Only the first fault of each output is checked, so getFault(0) is expected
					// to exist for every output.
					faultCode = Integer.parseInt(curOutput.getFault(0)
							.getCode());

					// Code 0 and filtered codes are skipped; every other code produces one error
					// entry for the output.
					if (0 == faultCode
							|| filterErrorCodeList
									.contains(new Integer(faultCode))) {
						continue;
					}
					errorDataList.add(TEDataConverter.handleErrorData(neid,
							subfunc, operation.getInput(), curOutput));
				}
			}
			return errorDataList;
		} else {
			return errorDataList;
		}

	}
}
