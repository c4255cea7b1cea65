/*
 * Handles an OAM configuration request in which each tunnel OAM entry is routed by device
 * capability. Entries for devices that support MplsOamTunnelExt are decoded into one list, and all
 * other entries into a second list of MplsOamTunnel. The constructor registers a composite service
 * per MO class, and each service's modify runs the checks, sends the configuration, then syncs and
 * reports the MOs the device accepted. Decode must run before encode, because encode reads the two
 * instance lists that decode fills. Encode reads the per-MO results from the transaction's
 * OperResult. An instance carries one request's state, so it should not be reused across requests.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * A MODIFY task whose two MO lists are filled by decode and walked by encode, so both steps see
 * the same per-request state.
 */
public class ConfigOAMInfoTask extends
    AbstractConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp>
{
    // MplsOamTunnelExt类型下发的tunnelOAMInfo
    private final Collection<MplsOamTunnelExt> tunnelOamExtToOper = new ArrayList<MplsOamTunnelExt>();
    
    // MplsOamTunnel类型下发的tunnelOAMInfo
    private final Collection<MplsOamTunnel> tunnelOamToOper = new ArrayList<MplsOamTunnel>();
    
    /**
     * Translators are kept as fields because decode and encode use the same instance for each MO
     * class.
     */
    private final QAsnTunnelOAMExtInfoTranslator extTranslator = new QAsnTunnelOAMExtInfoTranslator();
    
    
    private final QAsnTunnelOAMInfoTranslator translator = new QAsnTunnelOAMInfoTranslator();
    
    public ConfigOAMInfoTask()
    {
        // Every MO is submitted as MODIFY; creates that end up in the change record are folded
        // into the modify path by the composite services below.
        super(EOperationType.MODIFY);
        addMoCompositeService(MplsOamTunnelExt.class,
            new MplsOamTunnelExtCompositeService());
        addMoCompositeService(MplsOamTunnel.class,
        	new MplsOamTunnelCompositeService());
    }
    
    @Override
    protected void decode(QAsnConfigOAMInfoReq req,
                       Task task,
                       IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        // The raw list is untyped, so each element is cast; an element of any other type fails
        // with ClassCastException.
        for (Object qasnTunnelOAMInfo : req.lstTunnelOAMInfo)
        {
            QAsnTunnelOAMInfo asnTunnelOAMInfo = (QAsnTunnelOAMInfo)qasnTunnelOAMInfo;
            // A new parser is built for each entry and its result is cast to TunnelKey; only the
            // device ID is used from it.
            TunnelKey tunnelKey = (TunnelKey)new TunnelKeyFdnParser().getIndexMo(asnTunnelOAMInfo.oOAMKey);
            
            //区分是MPLSOAMTunnelExt类型处理还是MPLSOAMTunnel处理，是Ext类型下发，转平台前先判断这个网元是否支持MplsOamTunnelExt，不支持在用MplsOamTunnel
            MplsOamTunnelExt mplsOamTunnelExt = new MplsOamTunnelExt();
            // This MO is only a probe carrying the device ID for the capability check and is never
            // added to either list.
            mplsOamTunnelExt.setDevID(tunnelKey.getDevID());
            
            boolean isSupportOamTnlExt = false;
        	try
			{
        		// A VMFException here is logged and isSupportOamTnlExt stays false, so the entry
        		// is handled as a plain MplsOamTunnel rather than aborting the whole request.
        		isSupportOamTnlExt = MplsUtil.isSupportMplsOamTnlExt(mplsOamTunnelExt);
			}
        	catch(VMFException e)
			{
        		// 判断失败时按不支持处理
        		getLogger().error("MplsUtil.isSupportMplsOamTnlExt fail."+ e);			
			}
            
            // Routing is decided per entry, so one request can fill both lists when it spans
            // devices with different capability.
            if (isSupportOamTnlExt)
            {
            	tunnelOamExtToOper.add(extTranslator.decode(asnTunnelOAMInfo,
                        asnTranslatorContext));
            }
            else
            {
            	tunnelOamToOper.add(translator.decode(asnTunnelOAMInfo, asnTranslatorContext));
            }
        }
        // Runs once after the loop so it sees every plain MplsOamTunnel; the Ext list is not
        // passed to it.
        MplsUtil.patchOamDeployStatus(this.tunnelOamToOper);
        
    }
    
    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp,
                          IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        // The OperResult is filled during the service calls, so its per-MO errors are only
        // available after execution.
        OperResult operResult = asnTranslatorContext.getTransactionContext()
            .getOperResult();
        boolean hasFailed = false;
        // 1 构造MplsOamTunnelExt型的结果并设置到rsp里
        for (MplsOamTunnelExt mo : this.tunnelOamExtToOper)
        {
            
            // The MO is encoded back to ASN only to recover its OAM key for the result entry.
            QAsnTunnelOAMInfo asn = (QAsnTunnelOAMInfo)extTranslator.encode(mo,
                asnTranslatorContext);
            
            asn.poOperResult = new QAsnErrInfo();
            ErrorInfo err = operResult.getMoOperResult(mo);
            QAsnTunnelKeyResult retAsn = new QAsnTunnelKeyResult();
            // A missing ErrorInfo counts as success; for example, null gives errCode 0, while an
            // error whose code is 5 gives errCode 5 and sets hasFailed.
            retAsn.result.errCode = err == null ? 0 : err.getErrorCode();
            if (err != null)
            {
                retAsn.result.strOperDesc = AsnUtil.getBytes(err.getErrorMessage());
            }
            
            // The result is keyed by the encoded OAM key, so each entry in the response can be
            // matched to its request entry.
            retAsn.oTunnelKey = asn.oOAMKey;
            if (retAsn.result.errCode != 0)
            {
                hasFailed = true;
            }
            // Failed MOs are added to lstOAMKeySuccess as well, and each entry's own errCode tells
            // success from failure.
            rsp.lstOAMKeySuccess.add(retAsn);
        }
        // 2 构造MplsOamTunnel型的结果并设置到rsp里
        for (MplsOamTunnel mo : this.tunnelOamToOper)
        {
            QAsnTunnelOAMInfo asn = (QAsnTunnelOAMInfo)translator.encode(mo,
                asnTranslatorContext);
            
            asn.poOperResult = new QAsnErrInfo();
            ErrorInfo err = operResult.getMoOperResult(mo);
            QAsnTunnelKeyResult retAsn = new QAsnTunnelKeyResult();
            // In this loop only the error code is copied; no operation description text is set on
            // the result.
            retAsn.result.errCode = err == null ? 0 : err.getErrorCode();
            retAsn.oTunnelKey = asn.oOAMKey;
            if (retAsn.result.errCode != 0)
            {
                hasFailed = true;
            }
            rsp.lstOAMKeySuccess.add(retAsn);
        }
        // Any nonzero code in either loop gives the fixed failure code; when both lists are empty,
        // or all entries succeed, the result is 0.
        rsp.oResult.result = hasFailed ? 1107499878
            : 0;
        
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req)
    {
        // The request's best-effort value is passed through unchanged for the base class to read.
        return req.bestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req)
    {
        // The raw task flag bytes are returned as they are, for the base class to use.
        return req.strTaskFlag;
    }
    
    /**
     * MplsOamTunnelExt类型的CompositeService
     */
    private static class MplsOamTunnelExtCompositeService
        extends DefaultCompositeService<MplsOamTunnelExt>
    {
        
        /**
         * 默认构造函数
         */
        public MplsOamTunnelExtCompositeService()
        {
            super(MplsOamTunnelExt.class);
        }
        
        @Override
        public void modify(Context context)
        {
            // The modifies are copied into a new list, so the later addAll of creates does not
            // touch the change record's own collection.
            List<MplsOamTunnelExt> mos = new ArrayList<MplsOamTunnelExt>(context.getChangeRecord(getMoClass())
                .getModifies());
            this.checkDevCapability(mos, context);
            this.checkParams(mos, context);
            // PTN79下发OAM时，修改场景不进行冲突校验
            Object flag = context.getProperty("DEPLOY_OAM_FLAG");
            // Objects.equals handles a missing property, so when the flag is absent the modify
            // conflict check still runs.
            if (!Objects.equals(flag, "PTN79"))
            {
            	this.checkModifyMoConflict(mos, context);
            }
            
            // Creates get the create conflict check rather than the modify one, then join the same
            // list so both are sent in one MODIFY batch.
            List<MplsOamTunnelExt> mosForCreate = new ArrayList<MplsOamTunnelExt>(context.getChangeRecord(getMoClass())
                    .getCreates());
            this.checkDevCapability(mosForCreate, context);
            this.checkParams(mosForCreate, context);
            this.checkCreateMoConflict(mosForCreate, context);
            mos.addAll(mosForCreate);
            
            List<NestingContext> nestingContexts = composeModifyNestingContext(
                mos, context);
            // sendConfig returns the MOs whose send succeeded, and getDevOperSuccessMos narrows
            // these further to those the device accepted.
            List<MplsOamTunnelExt> operSuccessMos = this.sendConfig(nestingContexts,
                mos,
                EOperationType.MODIFY,
                context);
            List<MplsOamTunnelExt> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos,
                EOperationType.MODIFY,
                context);
            // Only device-confirmed MOs are synced and reported, so a failed MO leaves the stored
            // state and the change notifications as they were.
            this.syncDevMoInfos(devOperSuccessMos, context);
            this.reportMoConfigChanges(devOperSuccessMos, context);
        }
       
    }
    
    /**
     * MplsOamTunnel类型的CompositeService
     */
    private static class MplsOamTunnelCompositeService
        extends DefaultCompositeService<MplsOamTunnel>
    {

        /**
         * 默认构造函数
         */
        public MplsOamTunnelCompositeService()
        {
            super(MplsOamTunnel.class);
        }
        
        @Override
        public void modify(Context context)
        {
            // This follows the same pipeline as the Ext service, except that the modify conflict
            // check always runs, because no deploy flag is consulted.
            List<MplsOamTunnel> mos = new ArrayList<MplsOamTunnel>(context.getChangeRecord(getMoClass())
                .getModifies());
            this.checkDevCapability(mos, context);
            this.checkParams(mos, context);
            this.checkModifyMoConflict(mos, context);
            
            List<MplsOamTunnel> mosForCreate = new ArrayList<MplsOamTunnel>(context.getChangeRecord(getMoClass())
                    .getCreates());
            this.checkDevCapability(mosForCreate, context);
            this.checkParams(mosForCreate, context);
            this.checkCreateMoConflict(mosForCreate, context);
            mos.addAll(mosForCreate);
            
            List<NestingContext> nestingContexts = composeModifyNestingContext(
                mos, context);
            List<MplsOamTunnel> operSuccessMos = this.sendConfig(nestingContexts,
                mos,
                EOperationType.MODIFY,
                context);
            List<MplsOamTunnel> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos,
                EOperationType.MODIFY,
                context);
            this.syncDevMoInfos(devOperSuccessMos, context);
            this.reportMoConfigChanges(devOperSuccessMos, context);
        }
    }
    
}
