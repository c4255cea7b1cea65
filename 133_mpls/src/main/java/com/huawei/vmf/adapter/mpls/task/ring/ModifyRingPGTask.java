/*
 * Answers a modify-ring-protection-group request by setting result 0 without reading the request
 * or changing any data.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyRingPGReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyRingPGRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/**
 * 修改Ring保护组
 */
public class ModifyRingPGTask extends AbstractQTask<QAsnModifyRingPGReq,QAsnModifyRingPGRsp> {

	/**
	 * 根据ASN输入, 执行业务操作
	 */
	@Override
	protected void executeTask(QAsnModifyRingPGReq reqData, QAsnModifyRingPGRsp rspData, Task task) {
	    rspData.oResult.result = 0;
	    
	}
	
	
}
