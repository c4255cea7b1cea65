/*
 * Sends a set-latency-mode command to a network element and turns the outcome into a Datainterface
 * that carries an error message only when something failed. addOperationList builds one operation
 * per row of the input's business params, copying seven named values into each. sendCommand2Ne
 * sends the whole list in a single call, checks the transport return code, then reads each
 * operation's first fault code. The result lives in the speDataInterface field, which every call
 * to sendCommand2Ne replaces and returns.
 */
package com.huawei.nglct.nemgr.e2e.task.roundtripdelay;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TESetTTPRoundTripDelayBean {

    /**log operation*/
	private static final Logger e2eLogger = TELogFactory.getE2ELogger();
	
	
	/**
	 * Timeout handed to sendCommand for the whole operation list at once, not per operation.
	 */
	private static final int TIME_OUT = 10;
	/**
	 * Result holder for the latest sendCommand2Ne call; reset at the start of each call and
	 * returned from it, so it is protected state shared with subclasses.
	 */
	protected Datainterface speDataInterface;
	
	
	protected Datainterface sendCommand2Ne(int neID, Datainterface inputData) {
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq : sendCommand2Ne begin");
		// A fresh result per call keeps an error message from an earlier call out of this one.
		speDataInterface = new Datainterface();
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		try {
			// The same list is filled here, sent below and inspected afterwards, so its order
			// matches the row order of inputData.
			addOperationList(neID, operationList, inputData);
			e2eLogger.info("QAsnSetTTPRoundTripDelayReq: sendCommand to host begin");
			OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
			e2eLogger.info("QAsnSetTTPRoundTripDelayReq: sendCommand to host end");
			// A non-zero transport code is mapped straight to an error message, and fault
			// inspection is skipped.
			if (result.retCode != 0) {
				speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
				return speDataInterface;
			}
		} catch (Exception e) {
			// Any exception while building or sending the operations is reported with one fixed
			// error code, whatever its cause.
			e2eLogger.error("connect state is disconnected", e);
			speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
			return speDataInterface;
		}

		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: find errorcode begin");
		int error;
		// The first fault of each operation's first output is read, so the outcome of every row
		// is checked.
		try {
			for (Operation op : operationList) {
				e2eLogger.info(
						"QAsnSetTTPRoundTripDelayReq: error code +" + op.getOutput(0).getFault(0).getCode());
				// Fault codes arrive as strings; non-numeric text throws here and is handled by
				// the catch below. The first non-zero code ends the loop.
				error = Integer.parseInt(op.getOutput(0).getFault(0).getCode());
				if (error != 0) {
					speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, error));
					e2eLogger.info("QAsnSetTTPRoundTripDelayReq: find errorcode ++++++"
							+ TEErrorResourceUtil.getErrorMessage(neID, error).getErrorcode());
					return speDataInterface;
				}
			}
			e2eLogger.info("QAsnSetTTPRoundTripDelayReq: find errorcode end");
		} catch (Exception e) {
			e2eLogger.info(
					"QAsnSetTTPRoundTripDelayReq: error code +" + operationList.get(0).getOutput(0).getFault(0).getValue());
			// A failure while reading outputs or faults is reported with the same fixed code as a
			// send failure.
			speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
		}
		// Reaching here with no error message set means every operation reported code 0, which the
		// handler reads as success.
		return speDataInterface;
	}

	
	/**
	 * Each row must carry all seven params read below. One operation is created and appended per
	 * row, in row order.
	 */
	protected void addOperationList(int neID, ArrayList<Operation> operationList, Datainterface inputData) {
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: addOperationList begin");
		Input input = null;
		Operation operation = null;
		BussinessParams business = inputData.getBussinessParams();
		RowParams[] rowparams = business.getRowParams();
		Param param;
		for (RowParams rowparam : rowparams) { // 获取每一个rowparam
			// A new operation per row, from a factory keyed by NE id and command name, so every
			// row's values go into their own input.
			operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_LATENCE_MODE");
			input = operation.getInput();
			param = rowparam.getParam("slotid");
			input.setPartValue("slotid", String.valueOf(param.getValue()));

			param = rowparam.getParam("subCardId");
			input.setPartValue("subCardId", String.valueOf(param.getValue()));

			param = rowparam.getParam("port");
			input.setPartValue("port", String.valueOf(param.getValue()));

			param = rowparam.getParam("path");
			String pathStr = String.valueOf(param.getValue());
			input.setPartValue("path", pathStr);

			param = rowparam.getParam("grade");
			String radioStr = String.valueOf(param.getValue());
			input.setPartValue("grade", radioStr);

			param = rowparam.getParam("level");
			String levelStr = String.valueOf(param.getValue());
			input.setPartValue("level", levelStr);

			param = rowparam.getParam("W32PORT_ATTR_LATENCE_MODE");
			String roundTriperStr = String.valueOf(param.getValue());
			input.setPartValue("W32PORT_ATTR_LATENCE_MODE", roundTriperStr);
			operationList.add(operation);
		}
		e2eLogger.info("QAsnSetTTPRoundTripDelayReq: addOperationList end");
	}

}
