/*
 * Serves three task-manager commands, each bound by @TaskDes to task manager 5 and a command code,
 * about device feature synchronization: feature dependency relations, the list of synced features,
 * and NE sync state. The first two handlers echo IDs into the response, then call
 * ImapRight.checkRight and stop with default response values on any nonzero result. After that
 * they read from the SyncFeatureInfoMgr singleton and turn each feature name string into bytes
 * with AsnUtil.getBytes inside ASN response lists. The third handler has no rights check and hands
 * the request's NE list and the response to SyncJobReceiver, which fills the response itself.
 * Failures are logged, and the response is left as built so far.
 */
package com.huawei.vmf.adapter.framework.syncdata.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateRsp;
import com.huawei.vmf.adapter.asn.common.AsnFeatureInfo;
import com.huawei.vmf.adapter.asn.common.AsnFeatureRelyInfo;
import com.huawei.vmf.adapter.asn.common.AsnQueryFeatureRelationReq;
import com.huawei.vmf.adapter.asn.common.AsnQueryFeatureRelationRsp;
import com.huawei.vmf.adapter.asn.common.AsnQuerySyncFeaturesReq;
import com.huawei.vmf.adapter.asn.common.AsnQuerySyncFeaturesRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncJobReceiver;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncDataTask {
	private static final Logger LOGGER = LoggerFactory.getLogger(SyncDataTask.class);

	public static final int QCMD_QUERY_FEATURE_RELATION = 11544912;

	public static final int QCMD_QUERY_SYNC_FEATURE = 11544913;

	public static final int CMDCODE_QUERY_NESYNC_STATUS = 11544958;
	private static final String SEMICOLON = ";";
	private static final int USERID_INDEX = 3;
	private static final int CMD_FOR_SERVER = 1;

	@TaskDes(taskmgrID = 5, cmdCode = QCMD_QUERY_FEATURE_RELATION)
	public void getFeatureRelation(AsnQueryFeatureRelationReq req, AsnQueryFeatureRelationRsp rsp, Task task) {
		rsp.iUserID = req.iUserID;
		rsp.iDevID = req.iDevID;
		// 检查权限
		int ret = ImapRight.checkRight(req.iUserID.intValue(), task, Integer.valueOf(req.iDevID.intValue()),
				QCMD_QUERY_FEATURE_RELATION);
		// A nonzero result means the check failed, so the response gets default ASN values and no
		// feature data.
		if (0 != ret) {
			AsnUtil.setDefaultAsnValue(rsp);
			return;
		}
		SyncFeatureInfoMgr syncFeatureInfoMgr = SyncFeatureInfoMgr.getInstance();
		// Returning here, or on the error and null cases below, leaves the response lists empty,
		// with only the echoed user and device IDs set.
		if (null == syncFeatureInfoMgr) {
			LOGGER.error("syncFeatureInfoMgr is null.");
			return;
		}
		FullSyncInfo fullSyncInfo = null;
		try {
			fullSyncInfo = syncFeatureInfoMgr.getNetconfFullSyncFilters(req.iDevID.intValue());
		} catch (VMFException e) {
			LOGGER.error("getNetconfFullSyncFilters error.", e);
			return;
		}
		if (null == fullSyncInfo) {
			LOGGER.error("fullSyncInfo is null.");
			return;
		}
		Map<String, List<String>> featureRelyInfos = fullSyncInfo.getFeatureRelyInfos();
		// Each map entry becomes one AsnFeatureRelyInfo. The key is the feature and the list holds
		// the features it relies on. For example, "A"->["B","C"] yields one entry with the bytes
		// of "A" and two AsnFeatureInfo items, for "B" and "C". Entry order follows the map's
		// iteration order.
		for (Map.Entry<String, List<String>> entry : featureRelyInfos.entrySet()) {
			AsnFeatureRelyInfo featureRelyInfo = new AsnFeatureRelyInfo();
			featureRelyInfo.iFeatureID = AsnUtil.getBytes(entry.getKey());
			for (String relyFeature : entry.getValue()) {
				AsnFeatureInfo featureInfo = new AsnFeatureInfo();
				featureInfo.iFeatureID = AsnUtil.getBytes(relyFeature);
				featureRelyInfo.oFeatureInfoLst.add(featureInfo);
			}
			rsp.oFeatureRelyInfoList.add(featureRelyInfo);
		}
	}

	@TaskDes(taskmgrID = 5, cmdCode = QCMD_QUERY_SYNC_FEATURE)
	public void getSyncFeatures(AsnQuerySyncFeaturesReq req, AsnQuerySyncFeaturesRsp rsp, Task task) {
		rsp.iDevID = req.iDevID;
		// 检查权限. The request carries no user ID, and the check does not use one.
		int ret = ImapRight.checkRight(0, task, Integer.valueOf(req.iDevID.intValue()), QCMD_QUERY_SYNC_FEATURE);
		if (0 != ret) {
			AsnUtil.setDefaultAsnValue(rsp);
			return;
		}
		try {
			// If an exception is thrown partway through, the features already added stay in the
			// response.
			List<String> featureNames = SyncFeatureInfoMgr.getInstance().getSyncFeatureNames(req.iDevID.intValue());
			for (String featureName : featureNames) {
				AsnFeatureInfo featureInfo = new AsnFeatureInfo();
				featureInfo.iFeatureID = AsnUtil.getBytes(featureName);
				rsp.oFeatureInfoList.add(featureInfo);
			}
		} catch (VMFException e) {
			LOGGER.error("getSyncFeatures exception, devID={}", req.iDevID, e);
		}
	}

	/**
	 * Only this command sets cmdForServer. No rights check runs, and the whole response is written
	 * by queryNeSyncState.
	 */
	@TaskDes(taskmgrID = 5, cmdCode = CMDCODE_QUERY_NESYNC_STATUS, cmdForServer = CMD_FOR_SERVER)
	public void getSynchStatusOfDev(QAsnGetNEStateReq req, QAsnGetNEStateRsp rsp, Task task) {
		QAsnNEIDList params = req.neList;
		try {
			SyncJobReceiver.getInstance().queryNeSyncState(params, rsp);
		} catch (VMFException e) {
			LOGGER.error("querySychStatusOfDev error happens, params:{}", params);
		}
	}
}
