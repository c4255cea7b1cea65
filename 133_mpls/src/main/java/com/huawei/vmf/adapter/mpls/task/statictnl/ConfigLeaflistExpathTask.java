/*
 * Applies modifications to P2MP leaf-list explicit paths and returns each modified leaf list with
 * its own outcome. decode passes every request entry through the leaf-list translator with the
 * shared translation context. encode reads the modified P2mpLeafList objects back from that
 * context and re-encodes each one. It then attaches a success flag or the error found in the
 * operation result. The constructor registers the task as MODIFY with a default composite service
 * for P2mpLeafList.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnLeaflistExpath;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnConfigLeafListExpathReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnConfigLeafListExpathRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLeaflistExpathTranslator;

import java.util.Set;

public class ConfigLeaflistExpathTask
    extends AbstractConfigQTask<QAsnConfigLeafListExpathReq, QAsnConfigLeafListExpathRsp>
{
    public ConfigLeaflistExpathTask()
    {
        super(EOperationType.MODIFY);
        addMoCompositeService(P2mpLeafList.class, new DefaultCompositeService<P2mpLeafList>(P2mpLeafList.class));
    }
    
    @Override
    protected void decode(QAsnConfigLeafListExpathReq req, Task task,IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        getLogger().warn("Modify leaflist expath req is", req.toString());
        IAsnTranslator<QAsnLeaflistExpath, P2mpLeafList> qAsnLeaflistExpathTranslator = new QAsnLeaflistExpathTranslator();
        // The object returned by the translator is not kept here; each entry is decoded against
        // asnTranslatorContext.
        for (Object leaflistExpath : req.leaflistExpaths)
        {
            QAsnLeaflistExpath asn = (QAsnLeaflistExpath)leaflistExpath;
            qAsnLeaflistExpathTranslator.decode(asn, asnTranslatorContext);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnConfigLeafListExpathReq req)
    {
        // Best effort is fixed at 1 for every request, whatever the request holds.
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigLeafListExpathReq req)
    {
        return req.poTaskFlg;
    }
    
    @Override
    protected void encode(QAsnConfigLeafListExpathRsp rsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        IAsnTranslator<QAsnLeaflistExpath, P2mpLeafList> qAsnLeaflistExpathTranslator = new QAsnLeaflistExpathTranslator();
        Context ctx = asnTranslatorContext.getTransactionContext();
        // The DB change record is preferred when present; otherwise the plain change record's
        // modifies are used. getDBChangeRecord is called twice, once for the null test and once
        // for the read.
        Set<P2mpLeafList> p2mpLeafLists = null!=ctx.getDBChangeRecord(P2mpLeafList.class)?ctx.getDBChangeRecord(P2mpLeafList.class).getModifies():ctx.getChangeRecord(P2mpLeafList.class).getModifies();
        OperResult operResult = ctx.getOperResult();
        // Starts at 0 and is overwritten by each failing leaf list, so the last failure wins: if
        // entries fail with codes 10 and then 20, the result ends as 20.
        rsp.result.result = 0;
        for (P2mpLeafList leafList : p2mpLeafLists)
        {
            // A null ErrorInfo from this lookup means no error was recorded for the leaf list and
            // it is reported as successful.
            ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(leafList, operResult);
            QAsnLeaflistExpath asn = qAsnLeaflistExpathTranslator.encode(leafList, asnTranslatorContext);
            QAsnSingleReturn asnOperResult = new QAsnSingleReturn();
            // On failure the code and message go into the entry. On success only isSuccess is set,
            // and retCode and reason keep their defaults.
            if(err!=null){
                asnOperResult.isSuccess = false;
                asnOperResult.retCode = err.getErrorCode();
                asnOperResult.reason  = AsnUtil.getBytes(err.getErrorMessage());
                rsp.result.result = err.getErrorCode();
            }else{
                asnOperResult.isSuccess = true;
            }
            asn.poOperResult = asnOperResult;
            rsp.leaflistExpaths.add(asn);
        }
        
    }
    
}
