/*
 * Deletes a batch of DS policies. decode turns each mapping base in the request into a QosDsPlcy
 * that holds only the device id and a name, and registers the whole batch as deletes on the
 * transaction context's QosDsPlcy change record. encode then reads the deletes back through that
 * same change record and builds one response entry per policy, each with its own error code.
 * decode must have run in the same transaction context before encode for the response list to hold
 * anything.
 */
package com.huawei.trans.ptn.qos.task.ds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosMappingBase;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDelDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDelDSMappingRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * 删除DS Policy
 */
public class DelDsPlcyTask
		extends
		AbstractConfigQTask<QAsnPTNDelDSMappingReq, QAsnPTNDelDSMappingRsp> {
	
	/**
	 * constructor with operation type
	 * 
	 */
	public DelDsPlcyTask() {
		// The DELETE operation type is handed to the base task. The task also registers a
		// DefaultCompositeService for the policy and for its ingress and egress relation classes,
		// each built for its own class.
		super(EOperationType.DELETE);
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
	protected byte[] getAsnTaskFlag(QAsnPTNDelDSMappingReq req) {
		// No flow-number flag is supplied for this request.
		return null;
	}

	/**
	 * 
	 * 流控
	 * 
	 * @param req
	 *            请求
	 * @return Integer
	 */
	@Override
	protected Integer getAsnBestEffort(QAsnPTNDelDSMappingReq req) {
		// Every delete request reports the same best-effort value, 1.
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
	protected void decode(QAsnPTNDelDSMappingReq req, Task task,
			IAsnTranslationContext context) {
		// 校验数据的合法性
		if (req.oDSMapBaseList.isEmpty()) {
			// With an empty list nothing is recorded. encode then leaves the result at success
			// code 0 and adds no entries to oDSMapBaseList.
			getLogger().info("DelDsPlcyTask oDSMapBaseList is empty.");
			return;
		}
		decodeDsBaseInfo(req, task, context);
	}

	/**
	 * 
	 * decode ds base info
	 * 
	 * @param req
	 *            请求
	 * @param task
	 *            任务
	 * @param context
	 *            上下文
	 */
	protected void decodeDsBaseInfo(QAsnPTNDelDSMappingReq req, Task task,
			IAsnTranslationContext context) {

		// 批量删除，以命令中携带的对象列表长度来申请集合空间
		Collection<QosDsPlcy> dsList = new ArrayList<QosDsPlcy>(req.oDSMapBaseList
				.size());
		// Each element is cast to AsnPTNQosMappingBase, so an element of any other type throws
		// ClassCastException.
		for (Object object : req.oDSMapBaseList) {
			AsnPTNQosMappingBase asnDsComm = (AsnPTNQosMappingBase)object;
			QosDsPlcy dsPlyInfo = new QosDsPlcy();
			// The device id comes straight from the request's neID. The policy name is AsnUtil's
			// string form of the numeric iMapID, and encode turns that name back into iMapID.
			dsPlyInfo.setDevID(req.neID.intValue());
			dsPlyInfo.setDsName(AsnUtil.strValue(asnDsComm.iMapID));
			
			dsList.add(dsPlyInfo);
		}
		// 在批量删除的每个命令，或者创建当中记录当前DS块数据
		Context ctx = context.getTransactionContext();

		// The whole batch goes into the change record in a single addDelete call, sized to the
		// request list.
		IMOChangeRecord<QosDsPlcy> changeRecordDS = ctx
				.addChangeRecord(QosDsPlcy.class);
		
		changeRecordDS.addDelete(dsList);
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
	@Override
	protected void encode(QAsnPTNDelDSMappingRsp rsp,
			IAsnTranslationContext context) {
		// The result starts as success code 0 and is replaced once for each deleted policy below.
		rsp.result = QosUtil
				.getRetCode(0);
		Context ctx = context.getTransactionContext();

		IMOChangeRecord<QosDsPlcy> changeRecordDS = ctx
				.addChangeRecord(QosDsPlcy.class);
		
		Set<QosDsPlcy> delete = changeRecordDS.getDeletes();
		
		// One response entry is produced for each policy in the delete set, in the set's iteration
		// order.
		for(QosDsPlcy dsPlcy : delete) {
			AsnPTNQosMappingBase asnDsComm = new AsnPTNQosMappingBase();
			// iMapID is rebuilt from the policy name, which reverses the conversion done in
			// decodeDsBaseInfo. strName is taken from the policy's description.
			asnDsComm.iMapID = AsnUtil.bigIntegerValue(dsPlcy.getDsName());
			asnDsComm.strName = AsnUtil.getBytes(dsPlcy.getDsDescription());

            // The per-object error code is worked out by QosUtil from the policy and the
            // translation context.
            asnDsComm.errCode = QosUtil.getMoAsnSingleReturn(dsPlcy,context);
            
            // Each pass overwrites the overall result, so it ends as the code of the last policy
            // iterated. For example, three policies with codes success, failure, success in
            // iteration order leave the result at success.
            rsp.result = asnDsComm.errCode;
			
			rsp.oDSMapBaseList.add(asnDsComm);
		}

	}
	
}
