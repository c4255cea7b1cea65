/*
 * Handles the request that sets the MDS planning state of NEs. When planstate is 1, it tags each
 * listed NE object with the dynamic attribute NEMDSFLAG set to "1"; any other planstate changes
 * nothing. The response always reports result 0.
 */
package com.huawei.trans.inv_qlayer.task.mds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnSetNEMDSPlanningStateReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnSetNEMDSPlanningStateRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 设置NE的MDS的规划状态。 */
public class TESetMDSPlanningStateQTask extends
		TEAbstractTaskHandler<QAsnSetNEMDSPlanningStateReq, QAsnSetNEMDSPlanningStateRsp> {
	private final Logger logger = LoggerFactory.getLogger(TESetMDSPlanningStateQTask.class);

	public TESetMDSPlanningStateQTask(int cmdcode) {
		super(cmdcode);
	}

	@Override
	protected Result<?> executeTask(QAsnSetNEMDSPlanningStateReq req, QAsnSetNEMDSPlanningStateRsp rsp,
			Task task) {
		QAsnNEIDList nelist = req.neIDList;
		if (req.planstate == 1) {
			List<String> neobjList = new ArrayList<String>();
			int size = nelist.size();
			for (int i = 0; i < size; i++) {
				// Each list element must be an Integer for this cast and unboxing to work.
				int neid = (Integer) nelist.get(i);
				TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neid);
				neobj.setDynamicAttr("NEMDSFLAG", String.valueOf(1));
				// The string list is filled only when debug logging is on, so with debug off it
				// stays empty and the check below logs nothing.
				if (logger.isDebugEnabled()) {
					neobjList.add(neobj.toString());
				}
			}
			if (!neobjList.isEmpty()) {
				logger.debug("Set ne in mds flg : {}.", neobjList);
			}
		}
		// 无论设置是否成功都返回成功字段
		rsp.result.result = 0;
		return Result.SUCESS();
	}

}
