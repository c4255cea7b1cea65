/*
 * Lists OTN TTPs without working out how they are used. Every path that passes the FB-type filter
 * is reported with use state zero, and its index is built by the inherited NBI
 * convertPathToQAsnTTPIndex.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseState;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseStateList;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.math.BigInteger;
import java.util.List;

public class TEGetOTNTTPWithoutUserStateServiceHandler extends TEGetOTNTTPUseStateForNBIServiceHandler {

	public TEGetOTNTTPWithoutUserStateServiceHandler(int cmdcode) {
		super(cmdcode);
	}

	@Override
	protected Result<QAsnOTNTTPUseState> getTTPUseStateListBySinglePath(TEOTNPathObj path, List<TEOTNPathObj> allPath) {
		// Always succeeds, and allPath is not consulted.
		Result<QAsnOTNTTPUseState> result = new Result<>(0);
		QAsnOTNTTPUseState state = new QAsnOTNTTPUseState();
		QAsnTTPIndex ttp = convertPathToQAsnTTPIndex(path);
		state.ttpIndex = ttp;
		state.ttpUseState = BigInteger.ZERO;
		result.setResultObj(state);
		return result;
	}
	
	@Override
	protected QAsnOTNTTPUseStateList getOTNTTPUseStateList(Result<List<TEOTNPathObj>> ret) {
		QAsnOTNTTPUseStateList resultList = new QAsnOTNTTPUseStateList();
		for (TEOTNPathObj path : ret.getResultObj()) {
			// An empty fbFilter lets every path through; otherwise only paths whose FB type it
			// contains are listed.
			if (!this.fbFilter.isEmpty() && !this.fbFilter.contains(path.getFbType()))
				continue;
			Result<QAsnOTNTTPUseState> resultByPath = getTTPUseStateListBySinglePath(path, ret.getResultObj());
			if (resultByPath.isSucess()) {
				resultList.add(resultByPath.getResultObj());
			}
		}
		return resultList;
	}
}
