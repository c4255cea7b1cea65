/*
 * Applies requested alarm severities to one NE as a single modify transaction. executeTask turns
 * each QAsnEventSeverity into an AlarmCfg through decodeForTask, which maps the event ID to an
 * alarm name and lowers the level by one. It attaches these to an Fm MO and records the Fm as
 * changed in its AlarmCfg collection and each AlarmCfg as changed in its level. service then runs
 * the transaction, and encodeForTask turns the transaction's OperResult into one error-info entry.
 * decode and encode are empty overrides, so all of this work happens in executeTask and its
 * helpers.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSeverity;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSeveritySetReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.alarm.service.ModifyAlmLevelService;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCfg;
import com.huawei.vmf.adapter.fservice.fm.model.Alarmlevel;
import com.huawei.vmf.adapter.fservice.fm.model.Fm;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 任务描述：RPC调用 告警级别设置
 */
public class AlarmLevelSetTask extends AbstractConfigQTask<QAsnSeveritySetReq, QAsnErrInfoReturn> {
	/**
	 * 构造函数
	 * @param operType 操作类型
	 */
	public AlarmLevelSetTask(EOperationType operType) {
		// The operation type goes to the base task; the constructor also registers a
		// ModifyAlmLevelService for the Alarmlevel class with it.
		super(operType);
		// 添加CompositeService
		addMoCompositeService(Alarmlevel.class, new ModifyAlmLevelService());
	}

	/**
	 * 行为执行接口
	 * 
	 * @param req 请求
	 * @param rsp 响应
	 * @param task 任务
	 */
	@Override
	protected void executeTask(final QAsnSeveritySetReq req, QAsnErrInfoReturn rsp, final Task task) {
		// 参数有效性检查
		if (req == null) {
			getLogger().error("AsnAlmAttrSetReq is null");
			return;
		}
		// This NE ID is set on every AlarmCfg and on the Fm parent that holds them.
		int iDevID = req.neID;
		IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
		Context context = new Context();
		// 设置业务属性对象，必须调用asnTranslatorContext的有关API，否则报错
		asnTranslatorContext.setTransactionContext(context);
		// 设置操作类型
		asnTranslatorContext.setOperType(EOperationType.MODIFY);
		// The list size presizes the ArrayList; elements are read by index and cast, so any
		// element that is not a QAsnEventSeverity throws ClassCastException.
		int serListLen = req.severityList.size();
		Collection<AlarmCfg> lstAlarmCfg = new ArrayList<AlarmCfg>(serListLen);
		for (int i = 0; i < serListLen; i++) {
			QAsnEventSeverity asnalmlel = (QAsnEventSeverity) req.severityList.get(i);
			AlarmCfg almcfg = decodeForTask(asnalmlel, iDevID);
			lstAlarmCfg.add(almcfg);
		}
		// With an empty severity list no change records are added, yet service and encodeForTask
		// still run.
		if (!CollectionUtils.isEmpty(lstAlarmCfg)) {
			Fm mo = new Fm();
			mo.setDevID(iDevID);
			mo.addAlarmCfgs(lstAlarmCfg);
			// Two change records are opened on the same transaction context: one for the Fm parent
			// and one for its AlarmCfg children.
			IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext().addChangeRecord(Fm.class);
			// 以下AlarmCfg类表示Fm类中的对应的集合，
			IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext().addChangeRecord(
					AlarmCfg.class);
			// The Fm modify names the AlarmCfg class as its changed property, which marks the
			// child collection as changed.
			record.addModify(mo, new PropertyChangeItem(AlarmCfg.class.getName()));
			for (Object obj : lstAlarmCfg) {
				AlarmCfg almCfg = (AlarmCfg) obj;
				// Each child is marked as changed only in its level attribute.
				almCfgrecord.addModify(almCfg, new PropertyChangeItem("level"));
			}
		}
		// 用户服务入口
		service(asnTranslatorContext);
		// 将transaction的结果编码到最终response
		encodeForTask(asnTranslatorContext, rsp);
		// result is set to 0 whatever the OperResult says; a failure shows up only in the errList
		// entry written by encodeForTask.
		rsp.result = 0;
		return;
	}
	
	/**
	 * 行为解码接口
	 * 
	 * @param req 请求
	 * @param asnTranslatorContext 翻译器上下文
	 */
	@Override
	protected void decode(QAsnSeveritySetReq req, final Task task, final IAsnTranslationContext asnTranslatorContext) {
	}

    /**
     * 行为编码接口
	 * 
     * @param rsp 响应
     * @param asnTranslatorContext  翻译器上下文
     */
	@Override
	protected void encode(QAsnErrInfoReturn rsp, final IAsnTranslationContext asnTranslatorContext) {
	}

	/**
	 * 获取asnTaskFlag
	 * @param req 请求
	 * @return 结果
	 */
	@Override
	protected byte[] getAsnTaskFlag(QAsnSeveritySetReq req) {
		// This task passes an empty task-flag array to the base class.
		return new byte[0];
	}

	/**
	 * 获取asnBestEffort
	 * @param req 请求
	 * @return 尽大努力修改级别
	 */
	@Override
	protected Integer getAsnBestEffort(QAsnSeveritySetReq req) {
		// No best-effort value is given for this task.
		return null;
	}

	/**
	 * 解析业务属性
	 * 
	 * @param asnalmlel   告警信息
	 * @param iDevID 设备标识id
	 * @return 告警配置对象
	 */
	AlarmCfg decodeForTask(QAsnEventSeverity asnalmlel, int iDevID) {
		int iEventID = asnalmlel.eventID;
		int iLevel = asnalmlel.severity;
		// 创建MO对象,重点：所有的MO对象必须正确设置ID信息
		AlarmCfg mo = new AlarmCfg();
		// The alarm name comes from AlarmStaticInfo's lookup of the event ID.
		String alarmName = AlarmStaticInfo.getAlarmNameByID(iEventID);
		mo.setAlarmName(alarmName);
		// The NMS level is lowered by one, e.g. severity 3 becomes device level 2.
		mo.setLevel(getDevLevel(iLevel));
		mo.setDevID(iDevID);
		return mo;
	}

	/**
	 * 编码为返回结果
	 * @param asnTranslatorContext  翻译器上下文
	 * @param rsp 返回结果
	 */
	void encodeForTask(IAsnTranslationContext asnTranslatorContext, QAsnErrInfoReturn rsp) {
		// The OperResult is the one left on the transaction context by service.
		OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
		QAsnErrInfo asnErrInfo = new QAsnErrInfo();
		// Any failure maps to one fixed nonzero error code, and success maps to 0.
		if (result.hasFailed()) {
			asnErrInfo.errCode = 1107499878;
		} else {
			asnErrInfo.errCode = 0;
		}
		if (null == rsp.errList) {
			rsp.errList = new QAsnErrInfoList();
		}
		// Exactly one entry is added per call, however many alarms the request listed.
		rsp.errList.add(asnErrInfo);
		return;
	}

	/**
	 * <p>
	 * nms层级别转换为devLevel
	 * @param iNmsLevel nms层级别
	 * @return  devLevel
	 */
	private int getDevLevel(int iNmsLevel) {
		// The inverse of the query task's plus one, e.g. NMS level 4 becomes device level 3.
		return iNmsLevel - 1;
	}
}
