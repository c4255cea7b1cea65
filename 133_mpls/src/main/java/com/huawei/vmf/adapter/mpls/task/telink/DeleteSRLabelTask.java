/*
 * Handles a request to delete SR linkage labels. Each requested item becomes a key made of the
 * device ID, the interface name parsed from the FDN and the remote address. decode looks up the
 * stored SrStaticAdjSid entries by those keys and marks each match as a delete in the
 * transaction's change record. If the lookup fails, the bare keys themselves are recorded as
 * deletes and given the error, so encode still has MOs to report. encode builds the response
 * status and error list from every change in that record together with the transaction's operation
 * result, and returns no label list.
 */
package com.huawei.vmf.adapter.mpls.task.telink;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabel;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.segr.model.SrStaticAdjSid;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 删除SR Label的请求(QAsnCreateSRLinkageLabelReq)对应的处理Task
 * 
 */
public class DeleteSRLabelTask extends
        AbstractConfigQTask<QAsnCreateSRLinkageLabelReq, QAsnCreateSRLinkageLabelRsp>
{
    
    /**
     * DeleteSRLabelTask的构造函数，传入配置操作类型为删除
     */
    public DeleteSRLabelTask()
    {
        // Fixes the operation as DELETE and registers a DefaultCompositeService for
        // SrStaticAdjSid, the class whose change record decode fills.
        super(EOperationType.DELETE);
        // 注册默认的组合类型
        addMoCompositeService(SrStaticAdjSid.class, new DefaultCompositeService(SrStaticAdjSid.class));
    }
    
    @Override
    protected void decode(QAsnCreateSRLinkageLabelReq req, Task task,
            IAsnTranslationContext iAsnTranslationContext)
    {
        //构造查询条件
        ArrayList<SrStaticAdjSid> conditions = new ArrayList<SrStaticAdjSid>(req.lstSRLinkageLabel.size());
        // Builds one key object per requested item, in request order.
        for (Object obj : req.lstSRLinkageLabel)
        {
            QAsnSRLinkageLabel qAsnSRLinkageLabel = (QAsnSRLinkageLabel) obj;
            SrStaticAdjSid srStaticAdjSid = new SrStaticAdjSid();

            srStaticAdjSid.setDevID(qAsnSRLinkageLabel.oInterfaceKey.neID);
            
            //解析接口名称            
            InterfaceFdnParser ifmParser = new InterfaceFdnParser();
            // The FDN is converted with StringUtil.globalString and parsed into an index
            // Interface, and only that interface's name is used in the key.
            Interface moIndex = ifmParser.getIndexMo(StringUtil.globalString(qAsnSRLinkageLabel.oInterfaceKey.strFDN));
            srStaticAdjSid.setIfName(moIndex.getIfName());
            // The remote address is converted to a string with AsnUtil.strValue so it can match
            // the stored remoteIpAddr.
            srStaticAdjSid.setRemoteIpAddr(AsnUtil.strValue(qAsnSRLinkageLabel.remoteAddress));
            conditions.add(srStaticAdjSid);
        }
        
        Context ctx = iAsnTranslationContext.getTransactionContext();
        // The change record is added before the query so that both the failure path and the
        // success path can write to it.
        IMOChangeRecord<SrStaticAdjSid> record = ctx.addChangeRecord(SrStaticAdjSid.class);
        MplsDao dao = MplsDao.newInstance();
        Collection<SrStaticAdjSid> dbSRStaticAdjSids = null;
        try
        {
            // Keys that match no stored entry produce no delete, so if nothing matches, the record
            // ends up with no changes.
            dbSRStaticAdjSids = dao.<SrStaticAdjSid> queryByKey(SrStaticAdjSid.class, conditions, false);
            getLogger().info("QAsnSRLinkageLabel is {}.", dbSRStaticAdjSids);
        }
        catch (VMFException e)
        {
            getLogger().error("DeleteSRLabelTask dao querySRLabelTask failed!", e);
            // The unmatched keys are recorded as deletes so that encode's getAllChanges finds them
            // and reports the error attached to them.
            record.addDelete(conditions);
            //查询失败，设置操作结果
            AsnTranslatorUtil.addMosOperResult(conditions, ctx, e);
            return;
        }
        
        for (SrStaticAdjSid srStaticAdjSid : dbSRStaticAdjSids)
        {
            // Only entries actually found in storage are queued, each as a separate delete.
            record.addDelete(srStaticAdjSid);
        }
    }
    
    @Override
    protected void encode(QAsnCreateSRLinkageLabelRsp rsp, IAsnTranslationContext context)
            throws VMFException
    {
        //设置返回结果
        OperResult operResult = context.getTransactionContext().getOperResult();
        Set<SrStaticAdjSid> srStaticAdjSids =
                context.getTransactionContext().getChangeRecord(SrStaticAdjSid.class).getAllChanges();
        // The changes are copied into a Set of VmfMO because a Set of SrStaticAdjSid cannot be
        // passed where a Set of VmfMO is expected. The LinkedHashSet keeps the record's order.
        Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
        mos.addAll(srStaticAdjSids);
        // The result code and the error list come from two separate calls, and only errList is
        // taken from the second, so the rest of rsp.oResult is kept.
        rsp.oResult.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rsp.oResult.errList = oResult.errList;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnCreateSRLinkageLabelReq qAsnCreateSRLinkageLabelReq)
    {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateSRLinkageLabelReq qAsnCreateSRLinkageLabelReq)
    {
        return qAsnCreateSRLinkageLabelReq.strTaskFlag;
    }
}
