/*
 * Runs a modify request for tunnel protection groups through the single-MO configuration task
 * framework. executeTask stores the request in a field and then starts the inherited flow. decode
 * turns each request entry into a PtnTunnelGroup and registers it for deploy checking. encode
 * builds the response from the request entries and the transaction's change record. The stored
 * request is shared state: the anonymous composite service reads its task flag and encode walks
 * its entries, so both rely on executeTask having run first.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyProtectionGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.aps.QAsnTunnelPGInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class ModifyProtectionGroupTask extends AbstractSingleMoConfigQTask<QAsnModifyProtectionGroupReq,
        QAsnModifyProtectionGroupRsp, QAsnTunnelPGInfo, QAsnTunnelPGInfo, PtnTunnelGroup>
{

    /**
     * Set only by executeTask. Until then it is null, which turns the deploy-status conflict check
     * off.
     */
    private QAsnModifyProtectionGroupReq req;

    public ModifyProtectionGroupTask()
    {
        // The same translator type is supplied twice: once to decode request entries and once to
        // encode results.
        super(PtnTunnelGroup.class, EOperationType.MODIFY, new QAsnTunnelPGInfoTranslator(),
                new QAsnTunnelPGInfoTranslator());

        addMoCompositeService(PtnTunnelGroup.class, new DefaultCompositeService<PtnTunnelGroup>(PtnTunnelGroup.class)
        {
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict()
            {
                // The conflict check is on only when the request's task flag, read as a string,
                // equals "TUNNEL_E2E". Any other flag, or no request yet, turns it off.
                return null != req && "TUNNEL_E2E".equals(StringUtil.globalString(req.strTaskFlag));
            }
        });
    }

    @Override
    protected void decode(QAsnModifyProtectionGroupReq req, Task task, IAsnTranslationContext context)
            throws VMFException
    {
        // decode asn 2 mo
        Collection<QAsnTunnelPGInfo> decodeAsns = getDecodeAsns(req);
        // Sized to the entry count because exactly one MO is produced for each request entry.
        Collection<PtnTunnelGroup> toCheckMos = new ArrayList<PtnTunnelGroup>(decodeAsns.size());
        for (QAsnTunnelPGInfo decodeAsn : decodeAsns)
        {
            PtnTunnelGroup toCheckMo = (PtnTunnelGroup) getDecodeTranslator().decode(decodeAsn, context);
            toCheckMos.add(toCheckMo);
        }
        // Queues the decoded groups on the transaction context for deploy checking. decode itself
        // returns nothing to the caller.
        context.getTransactionContext().addDeployMo2Check(toCheckMos);
    }

    @Override
    protected void encode(QAsnModifyProtectionGroupRsp rsp, IAsnTranslationContext context)
    {
        // key is the FDN of tunnel group
        Map<String, QAsnTunnelPGInfo> rspPGInfos = new HashMap<String, QAsnTunnelPGInfo>();
        // Seeds the response with every request entry marked as succeeded and keyed by FDN, so
        // entries the change record does not mention still appear. A later entry with the same FDN
        // replaces an earlier one.
        for (int i = 0; i < req.lstProtectionGroupInfo.size(); i++)
        {
            QAsnTunnelPGInfo qasnTunnelPGInfo = (QAsnTunnelPGInfo) req.lstProtectionGroupInfo.get(i);
            // Writes into the request entry itself, and that same instance is then put into the
            // response map.
            qasnTunnelPGInfo.poOperResult = getSuccessOperResult(qasnTunnelPGInfo.oProtectionGrouplKey);
            rspPGInfos.put(getProtectionGroupFDN(qasnTunnelPGInfo.oProtectionGrouplKey), qasnTunnelPGInfo);
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<PtnTunnelGroup> tpRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
        Set<PtnTunnelGroup> tps = tpRecord.getModifies();

        OperResult operResult = ctx.getOperResult();
        // The overall return code is derived from the modified MOs together with the transaction's
        // operation result.
        rsp.oReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tps, operResult);

        if (!CollectionUtils.isEmpty(tps))
        {
            QAsnTunnelPGInfoTranslator translator = new QAsnTunnelPGInfoTranslator();
            try
            {
                for (PtnTunnelGroup tp : tps)
                {
                    QAsnTunnelPGInfo asn = (QAsnTunnelPGInfo) translator.encode(tp, context);
                    asn.poOperResult = AsnTranslatorUtil.getMoQAsnErrInfo(tp, operResult);
                    // Uses the same FDN key as the seed loop, so an encoded MO replaces the
                    // request echo. Example: the request has FDNs A and B and the change record
                    // modifies only A. The response then holds the freshly encoded A with its own
                    // result, plus the request's B marked errCode 0.
                    rspPGInfos.put(getProtectionGroupFDN(asn.oProtectionGrouplKey), asn);
                }
            }
            catch (VMFException e)
            {
                getLogger().error("ModifyProtectionGroupTaskExtPoint encode failed!", e);
                // Entries encoded before the failure stay in the map, and the error is added to
                // the overall return.
                AsnTranslatorUtil.addRspResultError(rsp.oReturn, e);
            }
        }
        // The values come from a HashMap, so the response order need not match the request order.
        rsp.lstProtectionGroupInfo.addAll(rspPGInfos.values());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyProtectionGroupReq req)
    {
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyProtectionGroupReq req)
    {
        return req.strTaskFlag;
    }

    @Override
    protected Collection<QAsnTunnelPGInfo> getDecodeAsns(QAsnModifyProtectionGroupReq req)
    {
        return req.lstProtectionGroupInfo;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnTunnelPGInfo> encodeAsns, QAsnModifyProtectionGroupRsp rsp,
            IAsnTranslationContext context)
    {

    }

    @Override
    protected void executeTask(QAsnModifyProtectionGroupReq req, QAsnModifyProtectionGroupRsp rsp, Task task)
    {
        // Must come before the super call, because the composite service and encode read this
        // field during the inherited flow.
        this.req = req;
        super.executeTask(req, rsp, task);
    }

    /**
     * Builds the success record for one entry. objID holds the device ID and objName the working
     * tunnel, both taken from the key parsed by TunnelGroupFdnParser; errCode is 0 and the
     * description is empty.
     */
    private QAsnErrInfo getSuccessOperResult(QAsnUniResID oProtectionGrouplKey)
    {
        QAsnErrInfo operResult = new QAsnErrInfo();
        TunnelGroupFdnParser parser = new TunnelGroupFdnParser();
        TunnelGroup tpg = (TunnelGroup) parser.getIndexMo(oProtectionGrouplKey);
        operResult.objID = new QAsnTinyIntList();
        operResult.objID.add(tpg.getDevID());
        operResult.objName = AsnUtil.getBytes(tpg.getWorkingTunnel());
        operResult.errCode = 0;
        operResult.strOperDesc = AsnUtil.getBytes("");
        return operResult;
    }

    private String getProtectionGroupFDN(QAsnUniResID oProtectionGrouplKey)
    {
        // Gives the FDN string that encode uses as the map key.
        return AsnUtil.strValue(oProtectionGrouplKey.strFDN);
    }
}
