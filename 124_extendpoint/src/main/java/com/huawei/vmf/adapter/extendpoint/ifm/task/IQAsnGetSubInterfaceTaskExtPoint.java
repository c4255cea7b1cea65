/*
 * Declares two sub-interface hooks. One patches names across a collection of FStruct records
 * within a transaction Context. The other handles a get-sub-interface request by writing into the
 * given response object.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnGetSubInterfaceReq;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnGetSubInterfaceRsp;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.Collection;

import net.quarania.fstru.FStruct;

public interface IQAsnGetSubInterfaceTaskExtPoint {
    public void batPatchSubIfName(Collection<FStruct> ifItf, Context context);

    public void execute(QAsnGetSubInterfaceReq req, QAsnGetSubInterfaceRsp rsp);
}
