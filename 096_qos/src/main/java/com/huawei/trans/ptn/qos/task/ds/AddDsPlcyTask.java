package com.huawei.trans.ptn.qos.task.ds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDSMappingInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNAddDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNAddDSMappingRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosDsPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsEgressRel;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsIngressRel;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;

import org.springframework.util.CollectionUtils;

/**
 * 创建DS Policy DS配置节点创建
 */
public class AddDsPlcyTask
		extends
		AbstractConfigQTask<QAsnPTNAddDSMappingReq, QAsnPTNAddDSMappingRsp> {

	/** net device id */
	private int devID;

	/** exception raised while decoding the mapping info, null when decode succeeded */
	private VMFException decodeError;

	/**
	 * 
	 * constructor with operation type
	 * 
	 */
	public AddDsPlcyTask() {
		// Registers composite services for the policy and its ingress and egress relations, so a
		// create can reach all three model types.
		super(EOperationType.CREATE);
		this.addMoCompositeService(QosDsPlcy.class,
				new DefaultCompositeService(QosDsPlcy.class));
		this.addMoCompositeService(QosDsIngressRel.class,
				new DefaultCompositeService(QosDsIngressRel.class));
		this.addMoCompositeService(QosDsEgressRel.class,
				new DefaultCompositeService(QosDsEgressRel.class));
	}

	/**
	 * 
	 * 入参流水字段
	 * 
	 * @param req
	 *            请求
	 * @return byte[]
	 */
	@Override
	protected byte[] getAsnTaskFlag(QAsnPTNAddDSMappingReq req) {
		return null;
	}

	/**
	 * 
	 * 任务优先级标志
	 * 
	 * @param req
	 *            请求
	 * @return Integer
	 */
	@Override
	protected Integer getAsnBestEffort(QAsnPTNAddDSMappingReq req) {
		return 1;
	}

	/**
	 * 
	 * decode
	 * 
	 * @param req
	 *            请求
	 * @param task
	 *            任务
	 * @param context
	 *            上下文
	 */
	@Override
	protected void decode(QAsnPTNAddDSMappingReq req, Task task,
			IAsnTranslationContext context) {
		// devID is stored on the task because encode runs later and builds its translator from
		// this same value.
		this.devID = AsnUtil.intValue(req.neID);
		this.decodeError = null;
		AsnPTNQosDsPolicyInfoTranslator translatorDs = new AsnPTNQosDsPolicyInfoTranslator(
				this.devID);
		QosDsPlcy dsPlcyMO = null;
		try {
			dsPlcyMO = (QosDsPlcy) translatorDs.decode(req.oDSMappingInfo,
					context);
		} catch (VMFException e) {
			getLogger().error("AddDsPlcyTask decode failed!", e);
			// On a decode failure no create record is added; the exception is kept so encode
			// reports its error code.
			this.decodeError = e;
			return;
		}
		Context ctx = context.getTransactionContext();
		IMOChangeRecord<QosDsPlcy> changeRecordDS = ctx
				.addChangeRecord(QosDsPlcy.class);
		// Records the decoded policy as a create in the transaction context; encode reads it back
		// from the same change record.
		changeRecordDS.addCreate(dsPlcyMO);
	}

	/**
	 * 
	 * encode
	 * 
	 * @param rsp
	 *            响应
	 * @param context
	 *            上下文
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void encode(QAsnPTNAddDSMappingRsp rsp,
			IAsnTranslationContext context) {
		// Starts as success; it is overwritten below when decode failed or a created object exists.
		rsp.result = QosUtil
				.getRetCode(0);
		AsnPTNQosDsPolicyInfoTranslator trans = new AsnPTNQosDsPolicyInfoTranslator(
				devID);
		Context ctx = context.getTransactionContext();
		IMOChangeRecord<QosDsPlcy> changeRecordDS = ctx
				.addChangeRecord(QosDsPlcy.class);
		// addChangeRecord is called here only to fetch the record decode filled; an empty create
		// set means decode failed or was skipped.
		if (CollectionUtils.isEmpty(changeRecordDS.getCreates())) {
			getLogger().error("dsRecord.getCreates() is empty!");
			if (decodeError != null) {
				rsp.result = QosUtil.getRetCode(decodeError.getErrorCode());
			}
			return;
		}
		try {
			rsp.oDSMappingInfo = (AsnPTNQosDSMappingInfo) trans.encode(
					changeRecordDS.getCreates().iterator().next(), context);
			// The reported result follows the per-object error code the translator wrote into the
			// mapping base.
			rsp.result = new AsnSingleReturn(rsp.oDSMappingInfo.oDSMappingBase.errCode);
		} catch (VMFException e) {
			getLogger().error("encode ds failed!", e);
			// A failed encode reports the exception's error code, replacing the success code set
			// first.
			rsp.result = QosUtil.getRetCode(e.getErrorCode());
		}
	}
}
