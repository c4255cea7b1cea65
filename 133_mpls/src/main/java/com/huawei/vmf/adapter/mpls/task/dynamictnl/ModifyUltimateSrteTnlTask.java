/*
 * Handles a request to modify SR-TE tunnels sent in the ultimate-tunnel message format, built on
 * the framework's single-MO config task. The constructor wires the same info translator for
 * decoding and encoding. It also registers a tunnel service subclass that reports a conflict with
 * full synchronisation. Before decoding, preDecode pulls each tunnel's base info from the request,
 * asks the DAO to lock those tunnels and tags the transaction with the operation type. After
 * execution, encode fills the response's overall result from the transaction's change record and
 * lists failed tunnels through the result translator.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateSRTETnlInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateSRTETnlInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyUltimateSRTETnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.UltimateSrTETunnelService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUltimateSRTETnlInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUltimateTnlResultTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 
 * 修改ultimate SRTE隧道任务.
 * 
 */
public class ModifyUltimateSrteTnlTask 
extends
AbstractSingleMoConfigQTask<QAsnModifyUltimateSRTETnlReq, 
                         QAsnModifyUltimateSRTETnlRsp,
                         QAsnUltimateSRTETnlInfo,
                         QAsnUltimateSRTETnlInfo,
                         SrTeTunnel>
{
    /**
     * Held for the task's lifetime; encode uses it to write per-tunnel failure entries from the
     * transaction context into the response's fail list.
     */
    private final QAsnUltimateTnlResultTranslator translator = new QAsnUltimateTnlResultTranslator();
    
    public ModifyUltimateSrteTnlTask()
    {
        super(SrTeTunnel.class,
              EOperationType.MODIFY,
              new QAsnUltimateSRTETnlInfoTranslator(),
              new QAsnUltimateSRTETnlInfoTranslator());
        
        // Binds the nested service subclass, with its operation description and full-sync conflict
        // flag, to the SrTeTunnel MO class for this task.
        this.addMoCompositeService(SrTeTunnel.class, new UltimateSrTETunnelService4ModifySrteTnlTask());
    }
    
    private static class UltimateSrTETunnelService4ModifySrteTnlTask extends UltimateSrTETunnelService
    {
        @Override
        protected String getOperDescription()
        {
            return "ModifyUltimateSrteTnlTask";
        }
        
        @Override
        protected boolean isConflictWithFullSync()
        {
            // Returning true marks this modify operation as conflicting with a full
            // synchronisation; the base service decides what that flag triggers.
            return true;
        }
        
    }
    
	/**
	 * do nothing. {@inheritDoc}
	 * 
	 * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#setEncodeAsns(java.util.Collection,
	 *      java.lang.Object,
	 *      com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
	 */
	@Override
	protected void setEncodeAsns(Collection<QAsnUltimateSRTETnlInfo> encodeAsns, QAsnModifyUltimateSRTETnlRsp rsp, IAsnTranslationContext iAsnTranslationContext)
	{
		// The whole response payload is built in encode, so nothing is copied here from the
		// encoded ASN objects.
		getLogger().debug("setEncodeAsns do nothing. ");
	}

	/**
	 * Encode. {@inheritDoc}
	 * 
	 * @see com.huawei.vmf.adapter.framework.task.AbstractQTask# encode(java.lang.Object,
	 *      com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
	 */
	@Override
	protected void encode(QAsnModifyUltimateSRTETnlRsp rsp, IAsnTranslationContext asnTranslatorContext)
	{
		Context context = asnTranslatorContext.getTransactionContext();
		
		// The overall result is derived from every change recorded for the SrTeTunnel class
		// together with the transaction's operation result.
		rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(context.getChangeRecord(this.getMoClazz()).getAllChanges(), context.getOperResult());
		
		// Failed tunnels are appended to rsp.lstFail, which relies on the transaction context
		// already holding the operation's outcome.
		this.translator.encodeQAsnUltimateTnlResult(context, rsp.lstFail, this.getMoClazz());
	}
	
	/**
     * do something before decode.
     * @param req 请求消息
     * @param task 任务
     * @param context 解码上下文
     * {@inheritDoc}
     */
	@Override
    protected void preDecode(QAsnModifyUltimateSRTETnlReq req, Task task, IAsnTranslationContext context)
    {
        // Reuses getDecodeAsns so that the tunnels locked are exactly the ones listed in the
        // request.
        Collection<QAsnUltimateSRTETnlInfo> decodeAsns = this.getDecodeAsns(req);
        
        List<QAsnSRTETunnelInfo> tnlInfos = new ArrayList<QAsnSRTETunnelInfo>(decodeAsns.size());
        
        for (QAsnUltimateSRTETnlInfo srteTnlInfo : decodeAsns)
        {
            // Locking needs only the embedded base SR-TE tunnel info, not the ultimate wrapper;
            // the list is presized to the request count.
            tnlInfos.add(srteTnlInfo.oSRTETunnelInfo);
        }
        
        try
        {
            MplsDao.getLockSrTeTunnels(tnlInfos, context);
        }
        catch (VMFException e)
        {
            // A lock failure is only logged; preDecode still completes and the operation type is
            // still recorded.
            this.getLogger().error("ModifyUltimateSrteTnlTask getLockSrTeTunnels failed!",e);
        }
        
        // Stores this task's operation type, which the constructor sets to MODIFY, under the key
        // TnlOperationType on the transaction context for later steps to read.
        context.getTransactionContext().addProperty("TnlOperationType", this.getOperType());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Integer getAsnBestEffort(QAsnModifyUltimateSRTETnlReq req)
    {
        return req.bestEffort;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyUltimateSRTETnlReq req)
    {
        return req.strTaskFlag;
    }

    /**
     * 
     * 逐个解码. {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#getDecodeAsns(java.lang.Object)
     */
	@Override
	protected Collection<QAsnUltimateSRTETnlInfo> getDecodeAsns(QAsnModifyUltimateSRTETnlReq req)
	{
		QAsnUltimateSRTETnlInfoList lstUltimateSRTETnlInfo = req.lstUltimateSRTETnlInfo;
		// Copies the ASN list into a typed list with one cast per element; an empty request gives
		// an empty list, and an element of another type would raise ClassCastException.
		List<QAsnUltimateSRTETnlInfo> lstUltimateSrteInfo = new ArrayList<QAsnUltimateSRTETnlInfo>(lstUltimateSRTETnlInfo.size());
		for(Object info : lstUltimateSRTETnlInfo)
		{
			lstUltimateSrteInfo.add((QAsnUltimateSRTETnlInfo)info);
		}
		return lstUltimateSrteInfo;
	}
	
}
