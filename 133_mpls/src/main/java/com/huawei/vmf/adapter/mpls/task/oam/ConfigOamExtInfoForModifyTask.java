/*
 * Modifies a single MplsOamTunnelExt OAM entry given at construction, using the single-MO
 * configuration base class with Ext translators. decode runs the translator on that entry with the
 * request's translation context and keeps any error. encode reports a decode error as the overall
 * result. Otherwise it reads the changed tunnels, looks up their static tunnels by device ID, VR
 * ID and tunnel name, and adds one key result per tunnel that holds its error and the matching
 * static tunnel's resource ID. The overall result code comes from all changed tunnels together.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * 修改MplsOamTunnelExt类型的OAM信息
 *
 */
public class ConfigOamExtInfoForModifyTask
    extends
    AbstractSingleMoConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp, QAsnTunnelOAMInfo, QAsnTunnelOAMInfo, MplsOamTunnelExt>
{
    
    /**
     * This is the one entry this task configures; the request's own list is not read for decoding.
     */
    private QAsnTunnelOAMInfo qasnTunnelOAMInfo;

    /**
     * Error raised while decoding the OAM info, reported as the overall result by encode.
     */
    private VMFException decodeError;
    
    /**
     * The same translator class is passed twice, as two separate instances, to the base class.
     */
    protected ConfigOamExtInfoForModifyTask(QAsnTunnelOAMInfo qasnTunnelOAMInfo)
    {
        super(MplsOamTunnelExt.class,
            EOperationType.MODIFY,
            new QAsnTunnelOAMExtInfoTranslator(),
            new QAsnTunnelOAMExtInfoTranslator());
        this.qasnTunnelOAMInfo = qasnTunnelOAMInfo;
    }

    
    @Override
    protected void decode(QAsnConfigOAMInfoReq req,
                       Task task,
                       IAsnTranslationContext context)
    {
        // The MO built here is dropped, and a decode error is logged and kept for encode to
        // report.
        QAsnTunnelOAMInfo decodeAsn = this.qasnTunnelOAMInfo;
        // A new translator and MO are made on each call; only a thrown VMFException is kept.
        try {
            MplsOamTunnelExt mo = new MplsOamTunnelExt();
            QAsnTunnelOAMExtInfoTranslator translator = new QAsnTunnelOAMExtInfoTranslator();
            translator.decode(decodeAsn, mo, context);
        } catch (VMFException e) {
            getLogger().error("decode req error. decodeAsns="+decodeAsn,e);
            decodeError = e;
        }

    }
    
    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp,
                          IAsnTranslationContext asnTranslatorContext)
     
    {
        // A decode failure becomes the overall result and no key entries are added.
        if (null != decodeError)
        {
            rsp.oResult.result = decodeError.getErrorCode();
            return;
        }
        // MODIFY处理逻辑
        Context context = asnTranslatorContext.getTransactionContext();
        // The change record is taken for the MO class given to the base constructor,
        // MplsOamTunnelExt.
        IMOChangeRecord<MplsOamTunnelExt> tunnelChangeRecord = context.getChangeRecord(getMoClazz());
        OperResult operResult = context.getOperResult();
        Set<MplsOamTunnelExt> tunnels = tunnelChangeRecord.getAllChanges();
        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser();
        StaticTunnel staticTunnel = null;

        // 根据OAM隧道构造静态隧道查询条件
        List<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>(tunnels.size());
        for (MplsOamTunnelExt tunnel : tunnels)
        {
            staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(tunnel.getDevID());
            staticTunnel.setVrID(tunnel.getVrID());
            staticTunnel.setTunnelName(tunnel.getTunnelName());
            staticTunnels.add(staticTunnel);
        }
        
        Collection<StaticTunnel> staticTunnelFromDB = null;
        try
        {
            // A single batch query fetches every static tunnel; a failure sets the exception's
            // code as the result and adds no entries.
            staticTunnelFromDB = MplsDao.newInstance()
                .queryByKey(StaticTunnel.class, staticTunnels, false);
            
        }
        catch (VMFException e)
        {
            rsp.oResult.result = e.getErrorCode();
            getLogger().error("ConfigOamInfoForModifyTask get StaticTunnel info error");
            return;
        }
        
        // When the query returns null, the method returns without adding entries or setting the
        // result, which keeps its prior value.
        if (null == staticTunnelFromDB)
        {
            getLogger().error("ConfigOamInfoForModifyTask get StaticTunnel info null");
            return;
        }

        for (MplsOamTunnelExt tunnel : tunnels)
        {
            QAsnTunnelKeyResult result = new QAsnTunnelKeyResult();
            // The lookup includes results tied to referenced MOs, so a failure on a related object
            // can mark this tunnel as failed.
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(tunnel,
                operResult);
            if (!isSuccess(error))
            {
                result.result.errCode = error.getErrorCode();
                result.result.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
            }
            else
            {
                result.result.errCode = 0;
            }
            
            // A linear scan finds the first static tunnel with the same three key fields; with no
            // match, oTunnelKey keeps the default set by the constructor.
            for (StaticTunnel staticTunnel2 : staticTunnelFromDB)
            {
                // intValue() compares the numbers, since == on two boxed Integers compares
                // references; a null device or VR ID throws NullPointerException here.
                if (tunnel.getDevID().intValue() == staticTunnel2.getDevID()
                    .intValue()
                    && tunnel.getVrID().intValue() == staticTunnel2.getVrID()
                        .intValue()
                    && tunnel.getTunnelName()
                        .equals(staticTunnel2.getTunnelName()))
                {
                    result.oTunnelKey = fdnParser.getUniResID(staticTunnel2);
                    break;
                }
            }
            // Entries are added for failed tunnels too, with each entry's errCode showing its own
            // outcome.
            rsp.lstOAMKeySuccess.add(result);
        }
        // The overall code is computed over all changed tunnels, independent of whether a static
        // tunnel was found for each.
        rsp.oResult.result = AsnTranslatorUtil.getMosResultCode(tunnels,
            operResult);
        
    }



	@Override
	protected Collection<QAsnTunnelOAMInfo> getDecodeAsns(QAsnConfigOAMInfoReq req)
	{
		return null;
	}

	@Override
	protected void setEncodeAsns(Collection<QAsnTunnelOAMInfo> encodeAsns, QAsnConfigOAMInfoRsp rsp,
			IAsnTranslationContext context)
	{
		
	}


	@Override
	protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req)
	{
		// The best-effort value from the request is passed through unchanged.
		return req.bestEffort;
	}


	@Override
	protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req)
	{
		// The raw task flag bytes from the request are returned unchanged.
		return req.strTaskFlag;
	}
    
}
