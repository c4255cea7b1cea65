/*
 * Declares the LAG handling of aggregated ports: decode reads an add-member request into an ASN
 * translation context, and encodeRsp writes a port result response from such a context.
 * getAggrPortLag and getAggrPortMemberLag answer the aggregated port and member queries straight
 * into the given response.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnGetAggrPortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAggrPortRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberRsp;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * Aggregated ports handled as LAGs: member changes and the aggregated port queries.
 */
public interface IQAsnAggrPortMemberTaskExtPoint
{
    /**
     * The request type is always the add-member one, so the operation it stands for comes from
     * opType rather than from the request class.
     */
    void decode(QAsnAddAggrPortMemberReq req, IAsnTranslationContext asnTranslatorContext, EOperationType opType);

    void encodeRsp(QAsnPortResultRsp rsp, IAsnTranslationContext asnTranslatorContext);

    /**
     * Unlike decode and encodeRsp, the two queries take no translation context; the Task is the
     * only running state they get.
     */
    void getAggrPortLag(QAsnGetAggrPortReq req, QAsnGetAggrPortRsp resp, Task task);

    void getAggrPortMemberLag(QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp resp, Task task);
}
