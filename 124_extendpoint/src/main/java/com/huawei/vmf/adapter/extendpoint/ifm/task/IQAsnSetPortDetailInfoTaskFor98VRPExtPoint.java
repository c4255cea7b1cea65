/*
 * Declares two hooks for setting port detail. One processes the EthInfLinkage attributes of a
 * request within a task, writes into the response and returns an int. The other checks the
 * request's IP and returns a boolean.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

public interface IQAsnSetPortDetailInfoTaskFor98VRPExtPoint {
    public int processEthInfLinkageAttr(QAsnSetPortDetailInfoReq req, QAsnSetPortDetailInfoRsp response, Task task);

    public boolean checkIP(QAsnSetPortDetailInfoReq req, IAsnTranslationContext context);
}
