/*
 * Answers a line-state query for a list of NEs. Each NE ID taken from req.neList is queried on its
 * own through the explorer bean, and every row that comes back becomes an AsnASNLineStateStruct
 * appended to rsp.asnLineStateList. Once all NEs are queried, entries carrying code 38662 are
 * removed from rsp.resultList, and writeLog() supplies the return code.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStateStruct;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineStateStructList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineStateReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineStateRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEASNGetLineStateHandler extends
		TEASNHandlerAbstractEx<AsnGetASNLineStateReq, AsnGetASNLineStateRsp> {
	private static final int SEARCH_RESULT_NULL_ERRCODE = 38662;

	@Override
	protected int handleRequestImpl(AsnGetASNLineStateReq req,
			AsnGetASNLineStateRsp rsp) {
		TIntArrayList neIdList = TEMarineUtil.getNeIDList(req.neList);
		// An NE whose query fails or returns no business params gives null and adds nothing, and
		// the loop still goes on to the remaining NEs.
		for (int neId : neIdList.toArray()) {
			AsnASNLineStateStructList asnLineState = queryASNLineState(neId);
			if (null != asnLineState) {
				rsp.asnLineStateList.addAll(asnLineState);
			}
		}
		// drop "no search result" entries from the result list
		for (Object result : rsp.resultList.toArray()) {
			// The loop runs over a toArray() snapshot, so removing entries from rsp.resultList
			// inside it does not disturb the iteration.
			AsnASNReturn element = (AsnASNReturn) result;
			int ret = element.retCode.intValue();
			if (ret == SEARCH_RESULT_NULL_ERRCODE) {
				rsp.resultList.remove(result);
			}
		}
		return writeLog();
	}

	private AsnASNLineStateStructList queryASNLineState(int neId) {
		AsnASNLineStateStructList asnLineStateList = null;
		Map<String, Object> inputMap = new HashMap<String, Object>();
		inputMap.put("neid", neId);
		// lineID is always sent as 0, so the query is the same for each NE and only neid changes.
		inputMap.put("lineID", 0);
		inputMap.put("isLogFlag", 0);
		Datainterface din = TEMarineUtil.getDatainterface(inputMap);
		// cmdID comes from the base handler, so this sub-function follows whatever command code
		// the handler was set up with.
		SubFunc subFunc = TEMarineUtil.getSubFunc(neId, cmdID);
		TENEExplorerBean bean = new TENEExplorerBean();

		Datainterface allData = bean.performBussinessProcess(neId, subFunc,
				din, null, String.valueOf(this.userID), this.senderProcIP);
		int err = dealOutputData(allData);
		// Rows are parsed only when dealOutputData reports 0 and business params are present; in
		// every other case null is returned.
		if ((err == 0) && (allData.getBussinessParams() != null)) {
			List<RowParams> rowParamList = allData.getBussinessParams()
					.getRowParamList();
			asnLineStateList = parseLineState(rowParamList);
		}
		return asnLineStateList;
	}

	/**
	 * Builds one struct per row, in row order, and an empty row list gives an empty but non-null
	 * list. Each value is read with Integer.parseInt, so a param value of "5" becomes BigInteger
	 * 5, and a non-numeric value throws NumberFormatException and ends the whole request.
	 */
	private AsnASNLineStateStructList parseLineState(List<RowParams> rowParamList) {
		AsnASNLineStateStructList asnLineStateList = new AsnASNLineStateStructList();
		AsnASNLineStateStruct asnLineState = null;
		for (RowParams row : rowParamList) {
			asnLineState = new AsnASNLineStateStruct();
			asnLineState.neID = BigInteger.valueOf(Integer.parseInt(row.getParam(
					"neid").getValue()));
			asnLineState.lineID = BigInteger.valueOf(Integer.parseInt(row.getParam(
					"lineID").getValue()));
			asnLineState.testType = BigInteger.valueOf(Integer.parseInt(row.getParam(
					"testType").getValue()));
			asnLineState.lineState = BigInteger.valueOf(Integer.parseInt(row.getParam(
					"lineState").getValue()));
			asnLineStateList.add(asnLineState);
		}
		return asnLineStateList;
	}

	@Override
	protected boolean isNeedWriteLog() {
		return false;
	}

}
