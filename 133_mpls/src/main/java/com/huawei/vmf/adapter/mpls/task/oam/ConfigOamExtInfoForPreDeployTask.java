/*
 * Runs the pre-deploy variant of the OAM-info configuration request for MPLS OAM tunnel extension
 * objects, on the single-MO config task base with the PREDEPLOY operation type. The OAM entry to
 * translate comes from the constructor, not from the request. decode translates that entry through
 * the extension translator and records a failure in a flag. encode reads the tunnel changes and
 * the operation result from the transaction context and reports a single key entry. The flag only
 * affects the response if decode ran on this same instance before encode.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * 批量配置MPLS隧道OAM关联信息，预开局场景
 */
public class ConfigOamExtInfoForPreDeployTask extends AbstractSingleMoConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp, 
    QAsnTunnelOAMInfo, QAsnTunnelOAMInfo, MplsOamTunnelExt>
{

    /**
     * OAM entry fixed at construction; decode works on this entry and never reads the request's
     * contents.
     */
    private QAsnTunnelOAMInfo qasnTunnelOAMInfo;

    /**
     * Set when decode of the OAM info fails, so that encode reports the failure.
     */
    private boolean decodeFailed;

    /**
     * 构造函数
     *@param qasnTunnelOAMInfo 入参
     */
    protected ConfigOamExtInfoForPreDeployTask(QAsnTunnelOAMInfo qasnTunnelOAMInfo)
    {
        // Passes the extension MO class and PREDEPLOY to the base task, and gives each of the two
        // translator arguments its own translator instance.
        super(MplsOamTunnelExt.class, EOperationType.PREDEPLOY, new QAsnTunnelOAMExtInfoTranslator(),
            new QAsnTunnelOAMExtInfoTranslator());
        this.qasnTunnelOAMInfo = qasnTunnelOAMInfo;
    }

    /**
     * 解码方法
     */
    @Override
    protected void decode(QAsnConfigOAMInfoReq req, Task task, IAsnTranslationContext context)
    {
        QAsnTunnelOAMInfo decodeAsn = qasnTunnelOAMInfo;
        try
        {
            MplsOamTunnelExt mo = new MplsOamTunnelExt();
            QAsnTunnelOAMExtInfoTranslator translator = new QAsnTunnelOAMExtInfoTranslator();
            // A decode failure is logged and recorded, so encode still runs but reports the
            // configuration failure code.
            translator.decode(decodeAsn, mo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
            // Nothing in this class resets the flag, so it stays true for the rest of this
            // instance's life.
            decodeFailed = true;
        }
    }

    /**
     * 编码方法
     */
    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        //方法赋默认值
        rsp.oResult.result = 0;
        // One entry stands for the whole batch: it carries the batch error code and a single
        // tunnel key.
        QAsnTunnelKeyResult Result = new QAsnTunnelKeyResult();
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamTunnelExt> tunnelChangeRecord = context.getChangeRecord(getMoClazz());
        OperResult operResult = context.getOperResult();
        Set<MplsOamTunnelExt> tunnels = tunnelChangeRecord.getAllChanges();

        // The batch error info is derived from all changed tunnels together with the transaction's
        // operation result, and only its result value is kept.
        Result.result.errCode = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult).result;
        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        for (MplsOamTunnelExt tunnel : tunnels)
        {
            // Each pass overwrites the key, so the entry ends with the key of the last tunnel the
            // set yields; an empty set leaves the key as the new object created it.
            Result.oTunnelKey = fdnParser.getUniResID(tunnel);
        }
        // The entry is added whatever its error code, so this method always puts exactly one entry
        // in the list.
        rsp.lstOAMKeySuccess.add(Result);
        // Any positive error code or a decode failure turns the overall result into the fixed OAM
        // configuration failure code. Otherwise zero or a negative code keeps the default of 0.
        if (Result.result.errCode > 0 || decodeFailed)
        {
            rsp.oResult.result = 1107499878;//ERRMPLS_OAMTUNNEL_CFGOAM_TUNNELPARAMERR 1107499878 OAM隧道信息配置失败
        }
    }

    /**
     * 获取BestEffort
     */
    @Override
    protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req)
    {
        // Returns the request field as it is, with no check or default.
        return req.bestEffort;
    }

    /**
     * 获取任务标记
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req)
    {
        // Returns the raw request bytes unchanged.
        return req.strTaskFlag;
    }

    /**
     * 获取解码对象(父类方法)
     */
    @Override
    protected Collection<QAsnTunnelOAMInfo> getDecodeAsns(QAsnConfigOAMInfoReq req)
    {
        // Gives no collection; the entry decode uses is the one stored at construction.
        return null;
    }

    /**
     * Adds nothing to the response; encode fills every response field this task sets.
     */
    @Override
    protected void setEncodeAsns(
        Collection<QAsnTunnelOAMInfo> encodeAsns,
        QAsnConfigOAMInfoRsp rsp,
        IAsnTranslationContext context)
    {
    }
}
