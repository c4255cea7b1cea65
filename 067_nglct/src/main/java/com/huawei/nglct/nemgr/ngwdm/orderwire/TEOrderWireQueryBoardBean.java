/*
 * Processes orderwire board query replies. The received messages are converted into the inherited
 * outputData with one extra error code listed for filtering, then each error-free row whose slot
 * belongs to a physical subrack gets a subrack param naming it.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 查询公务板数据的存储
 */
public class TEOrderWireQueryBoardBean extends TENEExplorerBean {

	/**
	 * @return 需要过滤的错误代码列表
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		// The list returned holds this single error code and nothing else.
		ArrayList errorCodeList = new ArrayList(1);
		errorCodeList.add(new Integer(38662));
		return errorCodeList;
	}
	/**
     * 对接收到的消息进行处理,如果部分数据有误,则输出数据Datainterface中部分数据(字段)包含错误代码信息.
     * <br>
     * 一般处理所有接收到的消息,然后将消息转换成Datainterface格式.
     * @param neID 本次通信的网元ID
     * @param operationList 本次需要处理的消息的容器
     * @param subfunc 子功能Key
     * @param filterErrorCodes 需要过滤的错误代码,如果错误代码在此数组中,将不再作为错误进行处理,这些错误代码
     *        通常为正常情况(DB返回空值时的错误代码)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, ArrayList, com.huawei.nglct.common.functions.SubFunc, ArrayList)
     */
	@Override
	public void handleMessage(int neID, ArrayList operationList, SubFunc subfunc,
			ArrayList filterErrorCodes) {
		// outputData is the inherited field; the loop below adds params to its rows in place.
		outputData = TEDataConverter.convertToDatainterface(neID, subfunc,
                operationList, filterErrorCodes);
		//获取到每个单板相关数据,处理
		RowParams[] rows = outputData.getBussinessParams().getRowParams();
		RowParams row = null;
		//为每个单板添加子框信息
		for (int i = rows.length - 1; i >= 0; i--) {
			// Rows are walked from last to first; rows that carry errors are skipped before their
			// slotid is parsed.
			row = rows[i]; 
			//如果这个单板相关信息出现错误,则不向其添加子框信息
			if (row.getRowErrorsCount() > 0)
				continue;
			// Every error-free row must hold a numeric slotid, or parseInt throws
			// NumberFormatException.
			int slotid = Integer.parseInt(row.getParam("slotid").getValue());
			// An empty name marks a logical slot, so that row gets no subrack param; any other
			// name is added under the key subrack.
			String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, slotid);
			//如果对应槽位为"逻辑槽位"，所属子框为空字符串，则不向其添加子框信息
			if (subrack.equals(""))
				continue;
			else
				row.addParam("subrack", subrack);
		}
	}
}
