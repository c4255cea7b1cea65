/*
 * Answers a severity query for one network element by polling its alarm level records and turning
 * each record into a severity entry on the response. executeTask builds a query context for the NE
 * that asks for the alarmName and level attributes of Alarmlevel, and polls it through a
 * DefaultMOService. It then passes the results to fillResponse, which maps each alarm name to an
 * event ID and shifts each device level through getNmsLevel.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSeverity;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSeverityGetReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSeverityGetRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.fm.model.Alarmlevel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务描述：RPC调用 查询告警级别
 */
public class AlarmLevelGetTask extends AbstractQTask<QAsnSeverityGetReq, QAsnSeverityGetRsp> {
	/**
	 * 日志对象
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(AlarmLevelGetTask.class);

	/**
	 * PTN59设备类型
	 */
	private static final int PTN59_DEVTYPE = 1;

	/**
	 * 行为执行对象
	 */
	@Override
	protected void executeTask(final QAsnSeverityGetReq req, QAsnSeverityGetRsp rsp, final Task task) {
		// 参数有效性检查
		if (req == null) {
			LOGGER.error("QAsnSeverityGetReq is null");
			return;
		}
		// The NE ID from the request keys the query context, the query MO and later the response.
		int iNEID = req.neID;
		// 创建查询上下文
		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
		// 创建查询的MO实例
		Alarmlevel moAlarmLevel = new Alarmlevel();
		moAlarmLevel.setDevID(iNEID);
		// Only alarmName and level are requested; these are the two attributes fillResponse reads
		// from each record.
		queryContext.addQueryAttributes(FeatureName.FM, moAlarmLevel, Arrays.asList("alarmName", "level"));
		queryContext.setDevID(iNEID);
		IMOService pollService = new DefaultMOService();
		pollService.addQueryJob(queryContext);

		try {
			// If polling fails, the method returns the error's code before rsp.neID or any
			// severity entry is set.
			pollService.poll();
		} catch (VMFException e) {
			LOGGER.error("pollService.poll() failed", e);
			rsp.errorInfo.result = e.getErrorCode();
			return;
		}
		// Results are read back from the same context the job was added to, so this must come
		// after poll has filled it.
		Collection<Alarmlevel> retStructs = queryContext.getQueryResult(Alarmlevel.class);
		rsp.neID = iNEID;

		fillResponse(retStructs, rsp);
		return;
	}

	/**
	 * 填充响应
	 * @param retStructs  struct列表
	 * @param rsp 响应
	 * @return true :成功、false:失败
	 */
	private boolean fillResponse(Collection<Alarmlevel> retStructs, QAsnSeverityGetRsp rsp) {
		// Each record adds one success error-info entry and one severity entry, so errList and
		// severityList stay the same length; an empty result adds neither but still reports result
		// 0.
		for (Alarmlevel mo : retStructs) {
			// 填充返回结果集
			QAsnErrInfo asnErrInfo = new QAsnErrInfo();
			asnErrInfo.errCode = 0;
			if (null == rsp.errorInfo.errList) {
				rsp.errorInfo.errList = new QAsnErrInfoList();
			}
			rsp.errorInfo.errList.addElement(asnErrInfo);
			QAsnEventSeverity severity = new QAsnEventSeverity();
			String alarmname = mo.getAlarmName();
			// The event ID comes from AlarmStaticInfo's name lookup, so it is only as good as that
			// table's entry for this name.
			severity.eventID = AlarmStaticInfo.getAlarmIDByName(alarmname);
			// Device levels are shifted up by one, e.g. device level 2 becomes NMS level 3.
			severity.severity = getNmsLevel(mo.getLevel());
			// Every entry gets the same fixed device type of 1.
			severity.devType = PTN59_DEVTYPE;
			rsp.severityList.add(severity);
		}

		rsp.errorInfo.result = 0; // 0:表示查询成功
		return true;
	}
	
	/**
	 * <p>
	 * 设备层级别转换为NMS层级别
	 * @param iDevLevel 设备层级别
	 * @return NMS层级别
	 */
	private int getNmsLevel(int iDevLevel) {
		//NMS层级别第一位为0，不使用 1=提示；2=一般；3=重要;4=紧急
		return iDevLevel + 1;
	}
}
