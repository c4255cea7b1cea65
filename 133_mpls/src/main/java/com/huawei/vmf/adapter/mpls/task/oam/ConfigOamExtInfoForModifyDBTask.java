/*
 * Writes one MplsOamTunnelExt OAM entry into the database through the default DAO instead of
 * sending it to a device. executeTask builds a fresh translation context from the request's
 * best-effort and task flag values, then decodes the entry held since construction. It then merges
 * the MplsOamTunnelExt change record and finally encodes the response. The response always carries
 * a single key result whose error code is aggregated over every changed tunnel. The fixed failure
 * code is returned when that aggregate is positive, when decode failed, or when the merge threw.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * 将MplsOamTunnelExt类型的OAMTunnel设置到数据库
 *
 */
public class ConfigOamExtInfoForModifyDBTask
    extends AbstractConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp>
{
    
    /**
     * Each instance handles exactly this one entry and ignores the entry list inside the request.
     */
    private QAsnTunnelOAMInfo qasnTunnelOAMInfo;

    /**
     * Set when the OAM entry could not be decoded.
     */
    private boolean decodeFailed;

    
    /**
     * The constructor is protected, so instances are created from this package or from subclasses.
     */
    protected ConfigOamExtInfoForModifyDBTask(QAsnTunnelOAMInfo qasnTunnelOAMInfo)
    {
        super(EOperationType.MODIFY);
        this.qasnTunnelOAMInfo = qasnTunnelOAMInfo;
    }

    
    /**
     * The decoded MO is discarded and a decode failure is logged and marks the response as failed; the translator call is
     * relied on to record the change in the context.
     */
    @Override
    protected void decode(QAsnConfigOAMInfoReq req,
                       Task task,
                       IAsnTranslationContext context)
    {
        // The entry comes from the field, not from req.
        QAsnTunnelOAMInfo decodeAsn = this.qasnTunnelOAMInfo;
        try {
            MplsOamTunnelExt mo = new MplsOamTunnelExt();
            QAsnTunnelOAMExtInfoTranslator translator = new QAsnTunnelOAMExtInfoTranslator();
            translator.decode(decodeAsn, mo, context);
        } catch (VMFException e) {
            getLogger().error("decode req error. decodeAsns="+decodeAsn,e);
            decodeFailed = true;
        }

    }
    
    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp,
                          IAsnTranslationContext asnTranslatorContext)
     
    {
        // Defaults to success; set to the failure code below only when the aggregated error code
        // is positive or the entry could not be decoded.
        rsp.oResult.result = 0;
        // One result object stands for all changed tunnels instead of one per tunnel.
        QAsnTunnelKeyResult Result = new QAsnTunnelKeyResult();

        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamTunnelExt> tunnelChangeRecord = context.getChangeRecord(MplsOamTunnelExt.class);
        OperResult operResult = context.getOperResult();
        Set<MplsOamTunnelExt> tunnels = tunnelChangeRecord.getAllChanges();
        
        // The error code is computed from every changed tunnel together with the operation result,
        // so any tunnel's failure shows up in this single entry.
        Result.result.errCode = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels,operResult).result;

        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        // Each pass overwrites oTunnelKey, so the key left is that of the last tunnel in the set's
        // iteration order; with no changes it keeps the default set by the constructor.
        for(MplsOamTunnelExt tunnel:tunnels){
            Result.oTunnelKey = fdnParser.getUniResID(tunnel);
        }
        
        rsp.lstOAMKeySuccess.add(Result);
        // For example, an aggregated code of 0 with a clean decode leaves the result at 0, while a
        // positive code or a decode failure switches it to the failure code.
        if(Result.result.errCode > 0 || decodeFailed){
        	rsp.oResult.result = 1107499878;
        }
        
    }

    /**
     * Writes the change record straight to the database through the DAO instead of sending it to a
     * device; a DAO failure is logged and reported as the OAM configuration failure code, and
     * encode does not run.
     */
    @Override
    protected void executeTask(QAsnConfigOAMInfoReq req, QAsnConfigOAMInfoRsp rsp, Task task)
    {
        IAsnTranslationContext asnTranslatorContext = getContext(req);
        // decode only logs and flags its errors, so the merge below still runs after a decode
        // failure.
        decode(req, task, asnTranslatorContext);
        try
        {
            Context ctx = asnTranslatorContext.getTransactionContext();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            // Only the MplsOamTunnelExt changes recorded in this context are merged.
            dao.merge(MplsOamTunnelExt.class, false);
        }
        catch (VMFException e)
        {
            getLogger().error("ConfigOamInfoForModifyDBTask error. ", e);
            // On a DAO failure the method returns here, so the response has no key entries, only
            // the failure code.
            rsp.oResult.result = 1107499878;
            return;
        }
        encode(rsp, asnTranslatorContext);
    }
    
    private IAsnTranslationContext getContext(QAsnConfigOAMInfoReq req)
    {
        // A new Context is made for every call, so change records never leak from one request to
        // the next.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(getOperType());
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        Integer bestEffort = getAsnBestEffort(req);
        // Best effort is switched on only when the value is exactly 1; null or any other value
        // leaves the Context default.
        if (null != bestEffort && bestEffort.equals(1))
        {
            context.setBestEffort(true);
        }
        // The raw flag bytes are converted to a string before they are stored on the context.
        context.setTaskFlag(StringUtil.globalString(getAsnTaskFlag(req)));
        return asnTranslationContext;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req)
    {
        // The best-effort value is returned as it is for getContext to read.
        return req.bestEffort;
    }

	protected Collection<QAsnTunnelOAMInfo> getDecodeAsns(QAsnConfigOAMInfoReq req)
	{
		return null;
	}

	protected void setEncodeAsns(Collection<QAsnTunnelOAMInfo> encodeAsns, QAsnConfigOAMInfoRsp rsp,
			IAsnTranslationContext context)
	{
		
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req)
	{
		return req.strTaskFlag;
	}
    
}
