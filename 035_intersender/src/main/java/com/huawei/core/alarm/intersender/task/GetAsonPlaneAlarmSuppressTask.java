/*
 * Answers a request for the alarm monitoring (suppress) states of a list of TTPs. For each TTP it
 * queries the objMonState attribute of that alarm object instance on its device, polls through a
 * MO service and folds the returned AlarmCfg results into one map from alarm ID to state. genRsp
 * then turns the map into the response list. A null TTP or a poll failure ends the request early.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.overqx.common.AlarmStaticInfo;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCfg;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmObjInstance;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetAsonPlaneAlarmSuppressTask extends AbstractQTask<QAsnGetAlmSuppressReq, QAsnGetAlmSuppressRsp> {

	/**
	 * Equipment type written into every returned alarm event ID.
	 */
	private static final int EQTYPE = 1;
	public static final int UNKNOWN_ALARMID = -1;
	/**
	 * Sentinel meaning that no instance state has been seen yet while per-instance states are
	 * folded.
	 */
	private static final Integer INVALID_STATE = -1;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(GetAsonPlaneAlarmSuppressTask.class);

	@Override
	protected void executeTask(QAsnGetAlmSuppressReq req, QAsnGetAlmSuppressRsp rsp, Task task) {
		// A null request leaves rsp untouched.
		if (null == req) {
			LOGGER.error("GetAlarmSupressNBITask.executeTask failed,req=null !");
			return;
		}

		int iDevID;
		int iObjType;
		String strOjbInstance;
		QAsnTTPIndex singleTTP = null;
		// <AlarmID,SuppressType>
		Map<Integer, Integer> mapIDToSupp = new HashMap<Integer, Integer>();
		if (null == req.ttpIDs) {
			LOGGER.error("GetAsonPlaneAlarmSuppressTask.executeTask failed,req=null !");
			return;
		}

		for (Object obj : req.ttpIDs) {
			singleTTP = (QAsnTTPIndex) obj;
			// A null entry aborts the whole request; states already gathered from earlier TTPs are
			// never written to rsp.
			if (null == singleTTP) {
				LOGGER.error("GetAsonPlaneAlarmSuppressTask.executeTask error.singleTTP is null");
				return;
			}

			iDevID = singleTTP.neID;
			iObjType = singleTTP.fbTpye;
			strOjbInstance = new String(singleTTP.objID.strFDN);
			// Each TTP gets its own query context and service, and results are read back only from
			// that context.
			QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
			AlarmObjInstance almObjIns = new AlarmObjInstance();
			almObjIns.setDevID(iDevID);
			almObjIns.setObjType(iObjType);
			almObjIns.setObjInstance(strOjbInstance);
			queryContext.addQueryAttributes(almObjIns.getFeatureName(), almObjIns,
					Arrays.asList(new String[]{"objMonState"}));
			queryContext.setDevID(iDevID);
			IMOService pollService = new DefaultMOService();
			pollService.addQueryJob(queryContext);
			try {
				pollService.poll();
			} catch (VMFException e) {
				LOGGER.error(e.getMessage(), e);
				// On failure the VMF error code goes into the response and the remaining TTPs are
				// skipped.
				rsp.result.result = e.getErrorCode();
				return;
			}
			Collection<AlarmCfg> retStructs = queryContext.getQueryResult(AlarmCfg.class);
			// States accumulate across TTPs; a later TTP that reports the same alarm ID overwrites
			// the earlier value.
			getSingleAlmSupress(retStructs, mapIDToSupp);
		}

		genRsp(mapIDToSupp, rsp);
	}

	/**
	 * Emits one suppress item and one error entry with code 0 per alarm ID, in HashMap iteration
	 * order. An empty map yields the fixed failure code and no items.
	 */
	private void genRsp(Map<Integer, Integer> mapIDToSupp, QAsnGetAlmSuppressRsp rsp) {
	    if (mapIDToSupp == null || mapIDToSupp.isEmpty()) {
            rsp.result.result = 1107525652;
            return;
        }
		Iterator<Map.Entry<Integer, Integer>> it = mapIDToSupp.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, Integer> entry = it.next();
			QAsnEventSuppressStru suppressItem = new QAsnEventSuppressStru();
			suppressItem.almEventID.eqType = EQTYPE;
			suppressItem.almEventID.eventID = entry.getKey();
			suppressItem.suppress = entry.getValue();
			rsp.almSuppList.add(suppressItem);

			QAsnErrInfo asnErrInfo = new QAsnErrInfo();
			asnErrInfo.errCode = 0;
			if (null == rsp.result.errList) {
				rsp.result.errList = new QAsnErrInfoList();
			}
			rsp.result.errList.add(asnErrInfo);
		}
		rsp.result.result = 0;
	}

	/**
	 * Maps each AlarmCfg to its alarm ID by name, skips unknown names, and stores one state per
	 * ID.
	 */
	private void getSingleAlmSupress(Collection<AlarmCfg> retStructs, Map<Integer, Integer> mapIDToSupp) {
		if (retStructs == null || retStructs.isEmpty()) {
			LOGGER.error("getSingleAlmSupress failed,retStructs is empty");
			return;
		}
		
		for (AlarmCfg mo : retStructs) {
			String strAlarmName = mo.getAlarmName();
			int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
			if (UNKNOWN_ALARMID == iAlarmID) {
			    LOGGER.error("invalid alarmName");
			    continue;
			}
			
			Collection<AlarmObjInstance> AlarmObjInstances = mo.getAlarmObjInstances();
			// 无对象实例时取告警配置本身的状态
			if (AlarmObjInstances == null || AlarmObjInstances.isEmpty()) {
				Integer moStateValue = mo.getMonState();
				mapIDToSupp.put(iAlarmID, moStateValue);
				continue;
			}
			// 多个对象实例：状态一致取该状态，不一致取INCONSISTENT
			Integer moStateValue = INVALID_STATE;
			// Folding example: instance states 1,1 give 1; states 1,2 give INCONSISTENT. Any later
			// state that differs from the current value sets INCONSISTENT again.
			for (Object obj : AlarmObjInstances) {
				AlarmObjInstance almOjbInst = (AlarmObjInstance) obj;
				Integer tmpState = almOjbInst.getObjMonState();
				if (INVALID_STATE.equals(moStateValue)) {
					moStateValue = tmpState;
					continue;
				}

				if (!tmpState.equals(moStateValue)) {
					moStateValue = AlarmCfg.MON_STATE_ENUM.INCONSISTENT;
				}
			}
			mapIDToSupp.put(iAlarmID, moStateValue);
		}
	}

}
