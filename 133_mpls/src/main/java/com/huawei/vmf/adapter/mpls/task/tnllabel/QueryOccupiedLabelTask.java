/*
 * Lists the occupied static bypass labels for a set of network elements in one device group.
 * executeTask builds one query condition per requested neID, fetches the matching labels by devID
 * and devGroupName through the default DAO, and groups them by device. It encodes each device's
 * labels into a per-element entry and attaches per-label error codes from the operation result. It
 * then sets the overall result according to whether some or all labels carried errors. An empty
 * neID list or an empty query result returns early with no entries.
 */
package com.huawei.vmf.adapter.mpls.task.tnllabel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassLabel;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeLabelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOccupiedLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryOccupiedLabelRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticBypassLabel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBypassLabelTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 查询已占用标签任务
 *
 */
public class QueryOccupiedLabelTask extends
		AbstractQTask<QAsnQueryOccupiedLabelReq, QAsnQueryOccupiedLabelRsp> {

	@Override
	protected void executeTask(QAsnQueryOccupiedLabelReq req,
			QAsnQueryOccupiedLabelRsp rsp, Task task) {
		// This returns before the result fields are initialised, so the response keeps the values
		// it already had.
		if (CollectionUtils.isEmpty(req.lstNeID)) {
			getLogger().error("QueryOccupiedLabelTask req.lstNeID is empty.");
			return;
		}
		rsp.oResult.result = 0;
		rsp.oResult.errList = new QAsnErrInfoList();
		
		int totalLabelNum = 0;
		
		IAsnTranslationContext context = new AsnTranslationContext();
		// A new transaction Context supplies both the OperResult checked for each label and the
		// context used by the translator.
		context.setTransactionContext(new Context());
		QAsnBypassLabelTranslator translator = new QAsnBypassLabelTranslator();
		OperResult operResult = context.getTransactionContext().getOperResult();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<StaticBypassLabel> conditions = new ArrayList<StaticBypassLabel>();
		Map<Integer, List<StaticBypassLabel>> moMap = new HashMap<Integer, List<StaticBypassLabel>>();
			String[] labelFieldName = null;
		for (Object obj : req.lstNeID) {
			Integer devId = (Integer) obj;
			StaticBypassLabel label = new StaticBypassLabel();
			label.setDevID(devId);
			label.setDevGroupName(AsnTranslatorUtil
					.strValue(req.strDevGroupName));
			// Both fields are matched, so a label is returned only if its devID and devGroupName
			// equal a condition's. Every condition carries the same group name from the request.
			labelFieldName = new String[]{"devID", "devGroupName"};
			conditions.add(label);
		}
		
		try {
			Collection<StaticBypassLabel> bypassLabels = dao.queryByFields(StaticBypassLabel.class,
					labelFieldName, conditions, false);
			if (CollectionUtils.isEmpty(bypassLabels)) {
				getLogger().error("QueryOccupiedLabelTask bypassLabels is empty!");
				// An empty query returns with result 0 and an empty list, so "nothing occupied" is
				// reported as success.
				return;
			}

			for (StaticBypassLabel mo : bypassLabels) {
				// computeIfAbsent creates a device's list the first time that device is seen, so
				// labels are grouped by devID whatever the query order. The HashMap does not keep
				// request order for the per-element entries.
				List<StaticBypassLabel> list = moMap.computeIfAbsent(mo.getDevID(), k -> {return new ArrayList<StaticBypassLabel>();});
				list.add(mo);
			}

			for (Map.Entry<Integer, List<StaticBypassLabel>> moEntry : moMap
					.entrySet()) {
				QAsnNeLabelInfo qLabelInfo = new QAsnNeLabelInfo();
				AsnUtil.setDefaultAsnValue(qLabelInfo);
				qLabelInfo.iNeID = moEntry.getKey();

				for (StaticBypassLabel mo : moEntry.getValue()) {
					// The group name is set once per device, from the first label whose name is
					// non-empty.
					if ((null == qLabelInfo.strNeGroupName)
							|| (0 == qLabelInfo.strNeGroupName.length)) {
						qLabelInfo.strNeGroupName = AsnUtil.getBytes(mo
								.getDevGroupName());
					}
					// totalLabelNum counts every encoded label across all devices and is compared
					// with the error count at the end.
					totalLabelNum++;
					QAsnBypassLabel qLabel = new QAsnBypassLabel();
					translator.encode(mo, qLabel, context);
					qLabelInfo.bypassLabelList.add(qLabel);
					ErrorInfo error = operResult.getMoOperResult(mo);
					if (qLabel.poResult == null) {
						qLabel.poResult = new QAsnErrInfo();
					}
					// Each label's errCode defaults to 0. Only a nonzero recorded error replaces
					// it, and that error is also added to the response errList with the neID as
					// objID and the label as objName.
					qLabel.poResult.errCode = 0;
					if (null != error) {
						if (0 != error.getErrorCode()) {
							qLabel.poResult.errCode = error.getErrorCode();
							QAsnErrInfo errorInfo = new QAsnErrInfo();
							errorInfo.errCode = error.getErrorCode();
							errorInfo.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
							errorInfo.objID = new QAsnTinyIntList();
							errorInfo.objID.add(moEntry.getKey());
							errorInfo.objName = AsnUtil.getBytes(mo
									.getBypassLabel());
							rsp.oResult.errList.add(errorInfo);
						}
					}
				}
				rsp.lstNeLabelInfo.add(qLabelInfo);
			}
			
			// Some but not all labels in error gives the first code, and every label in error
			// (with at least one label) gives the second; otherwise the result stays 0. For
			// example, 5 labels with 2 errors give 1107499879, and 5 labels with 5 errors give
			// 1107499878.
			if(rsp.oResult.errList.size() > 0 && rsp.oResult.errList.size() < totalLabelNum) {
				rsp.oResult.result = 1107499879;
			} else if (rsp.oResult.errList.size() == totalLabelNum && 0 != totalLabelNum) {
				rsp.oResult.result = 1107499878;
			}
		} catch (VMFException e) {
			getLogger().error("QueryOccupiedLabelTask failed!",e);
			// A DAO failure keeps any entries already added and reports the exception's own code.
			rsp.oResult.result = e.getErrorCode();
		}
	}
}
