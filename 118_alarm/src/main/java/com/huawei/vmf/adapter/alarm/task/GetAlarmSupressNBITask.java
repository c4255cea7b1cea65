/*
 * Reports whether each alarm is monitored or suppressed for the objects named by the request's TTP
 * indexes. executeTask maps each TTP through AlarmCommon.getObjInstanceByTTP to an object type and
 * instance. It then polls either the device-wide monState of AlarmCfg, when the instance is "NE",
 * or the objMonState of one AlarmObjInstance. getSingleAlmSupress folds each poll result into a
 * map from alarm ID to state that is shared across the loop, and genRsp turns that map into
 * suppression items. A null TTP or a failed poll ends the call early, before genRsp runs.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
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
import org.springframework.util.CollectionUtils;

/**
 * 任务描述：RPC调用查询告警是否被抑制
 */
public class GetAlarmSupressNBITask extends AbstractQTask<QAsnGetAlmSuppressReq, QAsnGetAlmSuppressRsp> {
	/**
	 * PTN59设备类型
	 */
	private static final int EQTYPE = 1;

	/**
	 * 无效告警ID
	 */
	public static final int UNKNOWN_ALARMID = -1;

	/**
	 * 无效的告警状态
	 */
	private static final Integer INVALID_STATE = -1;
	/**
	 * 日志对象
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(GetAlarmSupressNBITask.class);

	/**
	 * 行为执行对象
	 * @param req 请求
	 * @param rsp 响应
	 * @param task 任务
	 */
	@Override
	protected void executeTask(final QAsnGetAlmSuppressReq req, QAsnGetAlmSuppressRsp rsp, final Task task) {
		// 参数检查
		if (null == req) {
			LOGGER.error("GetAlarmSupressNBITask.executeTask failed,req=null !");
			return;
		}

		QAsnTTPIndex singleTTP = null;
		// The map is shared by all TTPs, so a later TTP that reports the same alarm ID overwrites
		// the earlier state.
		Map<Integer, Integer> mapIDToSupp = new HashMap<Integer, Integer>();
		// A null ttpIDs returns with rsp untouched.
		if (null == req.ttpIDs) {
			LOGGER.error("GetAlarmSupressNBITask.executeTask failed,req=null !");
			return;
		}
		Collection<AlarmCfg> retStructs = null;
		for (Object obj : req.ttpIDs) {
			singleTTP = (QAsnTTPIndex) obj;
			// A null element stops the whole request, and states already gathered from earlier
			// TTPs are not returned.
			if (null == singleTTP) {
				LOGGER.error("QAsnGetAlmSuppressReq.executeTask error.singleTTP is null");
				return;
			}
			int iDevID = singleTTP.neID;
			int iObjType;
			String strOjbInstance;
			Map<Integer, String> mapObjTypeAndInstance = AlarmCommon.getObjInstanceByTTP(singleTTP);
			Iterator<Map.Entry<Integer, String>> it = mapObjTypeAndInstance.entrySet().iterator();
			// Only the first entry of the map is used, so it must hold at least one entry.
			Map.Entry<Integer, String> entry = it.next();
			iObjType = entry.getKey();
			strOjbInstance = entry.getValue();
			// 创建查询上下文
			QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
			// The instance "NE" means a whole-device query on AlarmCfg with an empty alarm name;
			// any other instance queries that one object by type and instance.
			if ("NE".equals(strOjbInstance)) {
				// 创建查询的MO实例
				AlarmCfg almCfg = new AlarmCfg();
				almCfg.setDevID(iDevID);
				almCfg.setAlarmName("");
				queryContext.addQueryAttributes(almCfg.getFeatureName(), almCfg, Arrays.asList("monState"));
				queryContext.setDevID(iDevID);
			} else {
				// 创建查询的MO实例
				AlarmObjInstance almObjIns = new AlarmObjInstance();
				almObjIns.setDevID(iDevID);
				almObjIns.setObjType(iObjType);
				almObjIns.setObjInstance(strOjbInstance);
				queryContext.addQueryAttributes(almObjIns.getFeatureName(), almObjIns,
						Arrays.asList("objMonState"));
				queryContext.setDevID(iDevID);
			}
			IMOService pollService = new DefaultMOService();
			pollService.addQueryJob(queryContext);
			try {
				pollService.poll();
			} catch (VMFException e) {
				LOGGER.error(e.getErrorMessage());
				// The poll's error code becomes the result, and genRsp is skipped, so no
				// suppression list is sent.
				rsp.result.result = e.getErrorCode();
				return;
			}
			// Both branches read their results as AlarmCfg records, whose AlarmObjInstances
			// getSingleAlmSupress then inspects.
			retStructs = queryContext.getQueryResult(AlarmCfg.class);
			getSingleAlmSupress(retStructs, mapIDToSupp);
		}
		genRsp(mapIDToSupp, rsp);
	}

	/**
	 * 生成响应
	 * @param mapIDToSupp 告警ID和是否抑制的对应关系
	 * @param rsp 返回对象
	 */
	private void genRsp(Map<Integer, Integer> mapIDToSupp, QAsnGetAlmSuppressRsp rsp) {
		// An empty map yields one fixed nonzero result code and no suppression list.
		if (CollectionUtils.isEmpty(mapIDToSupp)) {
			rsp.result.result = 1107525652;
			return;
		}
		Iterator<Map.Entry<Integer, Integer>> it = mapIDToSupp.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, Integer> entry = it.next();
			QAsnEventSuppressStru suppressItem = new QAsnEventSuppressStru();
			// Every item gets the same fixed equipment type of 1.
			suppressItem.almEventID.eqType = EQTYPE;
			suppressItem.almEventID.eventID = entry.getKey();
			suppressItem.suppress = entry.getValue();
			rsp.almSuppList.add(suppressItem);
			
			// 组结果列表
			QAsnErrInfo asnErrInfo = new QAsnErrInfo();
			// One success entry is added per suppression item, so errList and almSuppList stay the
			// same length.
			asnErrInfo.errCode = 0;
			if (null == rsp.result.errList) {
				rsp.result.errList = new QAsnErrInfoList();
			}
			rsp.result.errList.add(asnErrInfo);
		}
		rsp.result.result = 0;
	}

	/**
	 * 单个抑制设置
	 * @param retStructs 查询返回结果集
	 * @param mapIDToSupp 告警ID和是否抑制的对应关系
	 */
	private void getSingleAlmSupress(Collection<AlarmCfg> retStructs, Map<Integer, Integer> mapIDToSupp) {
		// An empty result for one TTP adds nothing, and the loop goes on to the next TTP.
		if (CollectionUtils.isEmpty(retStructs)) {
			LOGGER.error("getSingleAlmSupress failed,retStructs is empty");
			return;
		}
		for (AlarmCfg mo : retStructs) {
			String strAlarmName = mo.getAlarmName();
			//根据告警名称获取告警id
			int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
			// Names with no known alarm ID are skipped rather than reported.
			if (UNKNOWN_ALARMID == iAlarmID) {
				LOGGER.error("invalid alarmName");
				continue;
			}
			// 获取子实体列表
			Collection<AlarmObjInstance> AlarmObjInstances = mo.getAlarmObjInstances();
			// 子实体为空，返回父实体的对象状态
			if (CollectionUtils.isEmpty(AlarmObjInstances)) {
				// 子实体不存在，屏蔽设置以父实体状态为准
				Integer moStateValue = mo.getMonState();
				// With no child instances, the parent's monState is stored as is, even if it is
				// null.
				mapIDToSupp.put(iAlarmID, moStateValue);
				continue;
			}
			// INVALID_STATE marks that no child state has been seen yet, so the first child's
			// state is taken as it stands.
			Integer moStateValue = INVALID_STATE;
			// 子实体不为空，返回子实体状态，状态不一致时返回INCONSISTENT
			for (Object obj : AlarmObjInstances) {
				AlarmObjInstance almOjbInst = (AlarmObjInstance) obj;
				Integer tmpState = almOjbInst.getObjMonState();
				// E.g. child states 1, 1 give 1, while 1, 0, 1 give INCONSISTENT; once it is
				// INCONSISTENT it stays so, since any later child either matches it or resets it.
				if (INVALID_STATE.equals(moStateValue)) {
					moStateValue = tmpState;
					continue;
				} else {
					if (!(tmpState.equals(moStateValue))) {
						moStateValue = AlarmCfg.MON_STATE_ENUM.INCONSISTENT;
					}
				}
			}
			// The folded state is stored under the alarm ID, replacing any value from an earlier
			// record or TTP.
			mapIDToSupp.put(iAlarmID, moStateValue);
		}
	}
}
