/*
 * Decides whether a function-tree node is supported on a network element by running a capability
 * query through TESLMQueryIsFunSupportBean and reading the rows it returns. It asks for every
 * function entry at once. It answers false only when the row whose funID equals FUN_SPT_ALL_IS
 * reports isSupport "0". A null result, a nonzero error code or an empty funID all answer true, as
 * does a reply with no matching row, so the node stays available whenever support cannot be
 * confirmed.
 */
package com.huawei.nglct.nemgr.marine.slmthreshold;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMQueryIsFunSupportBean;

import org.w3c.dom.Element;

public class TESLMFilterThreshlodFunNode implements TEFuncTreeInterface {
	private static int SLM_QUERY_ISFUN_SUPPORT = 0x2140B3;
	private static int FUN_SPT_ALL = 0;
	private static int FUN_SPT_ALL_IS = 0x100;

	@Override
	public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
		TENEExplorerBean neExplorerBean = new TESLMQueryIsFunSupportBean();
		SubFunc subFunc = null;

		try {
			// If the function description cannot be parsed, the error is logged and subFunc stays
			// null, and the query below is still issued.
			subFunc = TECreateObjectFactory.parseFuncDesFile(neid).getSubFunc(SLM_QUERY_ISFUN_SUPPORT);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("TESLMFilterThreshlodFunNode.isSupportFunc() fail!", e);
		}

		Datainterface inputData = new Datainterface();
		inputData.setBussinessParams(new BussinessParams());

		RowParams rowParams = new RowParams();
		rowParams.addParam("neid", String.valueOf(neid));
		// 获取所有的
		rowParams.addParam("funID", String.valueOf(FUN_SPT_ALL));

		inputData.getBussinessParams().addRowParams(rowParams);

		/**
		 * 查询功能支持情况
		 */
		Datainterface outputData = neExplorerBean.performBussinessProcess(neid, subFunc, inputData, null, null, null);

		if (null == outputData) {
			return true;
		}

		String errorCode = outputData.getErrorMessage().getErrorcode();

		// Example: error code "0" goes on to row parsing, while "1" or any other text returns true
		// at once.
		if (!("0".equals(errorCode))) {
			return true;
		}

		RowParams[] rowParamsOutput = outputData.getBussinessParams().getRowParams();
		for (RowParams rowParamsValue : rowParamsOutput) {
			String funIDStr = rowParamsValue.getParam("funID").getValue();
			if (null == funIDStr || funIDStr.isEmpty()) {
				return true;
			}
			// Only the row carrying FUN_SPT_ALL_IS is consulted, so an isSupport of "0" on any
			// other row changes nothing.
			if (String.valueOf(FUN_SPT_ALL_IS).equals(funIDStr)) {
				String isSupportStr = rowParamsValue.getParam("isSupport").getValue();
				if ("0".equals(isSupportStr)) {
					return false;
				}
			}
		}
		return true;
	}
}
