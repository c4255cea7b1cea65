/*
 * Answers an LDP session query by loading the sessions of the requested nodes through the MPLS
 * device DAO, encoding them to ASN objects and appending them to the response list, with 0 or the
 * failing error code in the result field.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLdpSession;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetLdpSessionReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetLdpSessionRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpSession;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLdpSessionTranslator;

import java.util.Collection;
import java.util.List;

public class GetLdpSessionTask extends 
    AbstractQTask<QAsnGetLdpSessionReq, QAsnGetLdpSessionRsp>
{
    @Override
    protected void executeTask(QAsnGetLdpSessionReq req,
            QAsnGetLdpSessionRsp rsp, Task task)
    {
        MplsDevDao dao = MplsDevDao.newInstance();
        // Success is set first, so the code stays 0 unless the catch below replaces it.
        rsp.oResult.result = 0;
        
        IAsnTranslator<QAsnLdpSession, LdpSession> translator = 
            new QAsnLdpSessionTranslator();
        
        try{
            List<LdpSession> ldpSessions = dao.queryLdpSessionsByDevIds(
                    req.lstNodeID);
            Collection <QAsnLdpSession> asns = translator.encode(
                    ldpSessions, new AsnTranslationContext());
            rsp.lstLspInfo.addAll(asns);
        }catch(VMFException e){
            // addAll is the last step, so a failed query or encode leaves the session list
            // untouched and reports the exception's error code instead of 0.
            rsp.oResult.result = e.getErrorCode();
            getLogger().error("GetLdpSessionTask failed!" , e);
        }
    }
}
