/*
 * Answers a query for the type and name of the board in slot 4 of an NE. It builds one Operation
 * whose output holds boardType, boardName and fault code 0, then converts it into the response
 * Datainterface. If the converted response reports an error and the first row error of row index 1
 * is the not-logged-in code, that code's message replaces the overall error and the row's errors
 * are cleared. The query is kept out of the operation log.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_60.serviceconfig;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEGetPdhBoardType extends TENEExplorerBean
{
	/**
	 * The board is always read from this fixed slot, whatever the request holds.
	 */
	private static final int PDH_SLOT_ID = 4;
	/**
	 * Error code kept as a string: it is compared with row error codes and parsed to an int to
	 * look up its message.
	 */
	private static final String NE_NOT_LOGIN = "37926";

	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
	{
		// 从网元实体中获取对应位置的单板实体
		TEBoard board = TENEListMgr.getInstance().getNE(neid).getBoard(PDH_SLOT_ID);
		// 获取单板型号、名称
		String bdName = board.getBoardName();
		// The NE and its slot-4 board are used without null checks, so both must exist. The
		// numeric board type is sent as text.
		String bdType = String.valueOf(board.getBoardType());
		// 填入返回消息体
		Operation operation = new Operation();
		operation.setInput(new Input());
		Output output = new Output();
		Part part = new Part();
		part.setName("boardType");
		part.setValue(bdType);
		output.addPart(part);
		part = new Part();
		part.setName("boardName");
		part.setValue(bdName);
		output.addPart(part);
		operation.addOutput(output);
		Fault fault = new Fault();
		fault.setCode("0");
		output.addFault(fault);
		// 构造响应Datainterface
		operationList.add(operation);
		// The response is stored in the inherited outputData field. The checks below read it and
		// change it in place.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
		
		// 网元未登录时，用该错误信息替换返回信息并清除行错误
		if (!outputData.getErrorMessage().getErrorcode().equals("0"))
		{
			BussinessParams bussinessParams = outputData.getBussinessParams();
			// Only the first row error of the row at index 1 is checked. Any other error code
			// leaves the converted response as it is.
			RowParams rowparams = bussinessParams.getRowParams(1);
			RowErrors rowErrors = rowparams.getRowErrors(0);
			if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
			{
				// 设置返回信息
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
				// 删除返回错误信息
				for (int i = rowparams.getRowErrorsCount() - 1; i >= 0; i--)
				{
					// Removing from the last index down keeps the indices still to be visited
					// valid while the error list shrinks.
					rowparams.removeRowErrors(rowparams.getRowErrors(i));
				}
			}
		}
	}

	// 此功能不写操作日志
	public boolean isNeedOperationlog()
	{
		return false;
	}
}
