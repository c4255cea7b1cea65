/*
 * Unbinds split tunnels from an associate tunnel group. decode keeps the request and decodes the
 * group key into an AssociateTunnelGroup. It then builds one SplitTunnel per requested tunnel
 * name, records the group as modified on splitTunnels and records its split tunnels as deletes.
 * encode builds the overall result from the modified groups and reads the request that decode
 * stored. When that result is nonzero, encode echoes the whole requested tunnel list as failed, so
 * decode must run before encode on the same instance.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSplitTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSplitTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBindAssociateTunnelGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SplitTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnAssociateTunnelGroupBaseSpecTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Description:<br> 关联隧道组解绑
 */
public class UnbindAssociateTunnelGroupTask extends
        AbstractSingleMoConfigQTask<QAsnBindAssociateTunnelGroupReq, QAsnBindAssociateTunnelGroupRsp, QAsnSplitTunnelInfo, QAsnErrInfoReturn, AssociateTunnelGroup>
{
    /**
     * Reads the group's key properties from the request key into the model.
     */
    private QAsnAssociateTunnelGroupBaseSpecTranslator qasnBaseSpecTranslator = new QAsnAssociateTunnelGroupBaseSpecTranslator();
    /**
     * This field is set by decode and read by encode. It stays null if decode has not run, and
     * then encode leaves lstFail unset.
     */
    private QAsnBindAssociateTunnelGroupReq req;

    public UnbindAssociateTunnelGroupTask()
    {
        // The task is registered as a MODIFY on AssociateTunnelGroup, even though split tunnels
        // are deleted as part of it.
        super(AssociateTunnelGroup.class, EOperationType.MODIFY, null, null);
    }


    /**
     * <p>功能描述:解码关联隧道组解绑的ASN协议请求模型</p>
     * @param qAsnBindAssociateTunnelGroupReq   qAsnBindAssociateTunnelGroupReq
     * @param task  任务
     * @param context   上下文
     */
    @Override
    protected void decode(QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq, Task task,
            IAsnTranslationContext context)
    {
        // The request is stored before any decoding, so encode can still echo its tunnel list when
        // key decoding fails.
        this.req = qAsnBindAssociateTunnelGroupReq;
        try
        {
            AssociateTunnelGroup mo = new AssociateTunnelGroup();
            qasnBaseSpecTranslator.decodeKeyProperties(qAsnBindAssociateTunnelGroupReq.tunnelGroupKey, mo, context);
            decodeSplitTunnel(mo, qAsnBindAssociateTunnelGroupReq.lstSplitTunnelInfo, context);
        } catch (VMFException e)
        {
            // The exception is logged and not rethrown. Only the change records added before the
            // failure remain.
            getLogger().error("BulkCreateExPathTask encode failed. req=" + qAsnBindAssociateTunnelGroupReq, e);
        }
    }


    /**
     * <p>功能描述:将待解绑的分离隧道记录为删除</p>
     * @param mo   MO实例
     * @param lstSplitTunnelInfo    分离隧道信息列表
     * @param context   上下文
     */
    private void decodeSplitTunnel(AssociateTunnelGroup mo, QAsnSplitTunnelInfoList lstSplitTunnelInfo,
            IAsnTranslationContext context)
    {
        // With no tunnel names, nothing is recorded, so the group is missing from the modifies
        // that encode reads.
        if (lstSplitTunnelInfo.isEmpty())
        {
            return;
        }

        Collection<SplitTunnel> splitTunnels = new ArrayList<>();

        for (Object obj : lstSplitTunnelInfo)
        {
            QAsnSplitTunnelInfo qAsnSplitTunnelInfo = (QAsnSplitTunnelInfo) obj;

            SplitTunnel splitTunnel = new SplitTunnel();
            // Each split tunnel key copies the group's device, VR and group ID, which places it
            // under that group. Only the tunnel name comes from the request entry.
            splitTunnel.setDevID(mo.getDevID());
            splitTunnel.setVrID(mo.getVrID());
            splitTunnel.setGroupId(mo.getGroupId());
            splitTunnel.setTunnelName(StringUtil.globalString(qAsnSplitTunnelInfo.strTunnelName));
            splitTunnels.add(splitTunnel);
        }
        mo.addSplitTunnels(splitTunnels);

        Context cxt = context.getTransactionContext();
        // The group is recorded as modified on splitTunnels, and these modifies are what encode
        // uses to build the overall result.
        cxt.addChangeRecord(AssociateTunnelGroup.class).addModify(mo,
                new PropertyChangeItem("splitTunnels"));
        cxt.addChangeRecord(SplitTunnel.class).addDelete(mo.getSplitTunnels());
    }


    /**
     * <p>功能描述:编码关联隧道组解绑的ASN协议响应模型</p>
     * @param qAsnBindAssociateTunnelGroupRsp   qAsnBindAssociateTunnelGroupRsp
     * @param context   上下文
     */
    @Override
    protected void encode(QAsnBindAssociateTunnelGroupRsp qAsnBindAssociateTunnelGroupRsp,
            IAsnTranslationContext context)
    {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<AssociateTunnelGroup> record = ctx.getChangeRecord(AssociateTunnelGroup.class);
        OperResult operResult = ctx.getOperResult();
        // The modified groups decide the overall result.
        Set<AssociateTunnelGroup> atps = record.getModifies();
        qAsnBindAssociateTunnelGroupRsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(atps, operResult);
        // Any nonzero overall result marks every requested split tunnel as failed, not only the
        // ones that failed. For example, 3 requested names and a nonzero result give all 3 in
        // lstFail.
        if (0 != qAsnBindAssociateTunnelGroupRsp.oResult.result && req != null)
        {
            qAsnBindAssociateTunnelGroupRsp.lstFail = req.lstSplitTunnelInfo;
        }
    }

    /**
     * <p>功能描述:获取分离隧道信息</p>
     * @param qAsnBindAssociateTunnelGroupReq   qAsnBindAssociateTunnelGroupReq
     * @return  分离隧道信息列表
     */
    @Override
    protected Collection<QAsnSplitTunnelInfo> getDecodeAsns(
            QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq)
    {
        // The split tunnel entries are the units the base task decodes.
        return qAsnBindAssociateTunnelGroupReq.lstSplitTunnelInfo;
    }

    /**
     * <p>功能描述:设置编码结果,空实现</p>
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnErrInfoReturn> encodeAsns,
            QAsnBindAssociateTunnelGroupRsp qAsnBindAssociateTunnelGroupRsp,
            IAsnTranslationContext iAsnTranslationContext)
    {

    }

    /**
     * <p>功能描述:获取尽力而为标识</p>
     * @return  尽力而为标识
     */
    @Override
    protected Integer getAsnBestEffort(QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq)
    {
        // The request supplies no best-effort flag, so null is returned.
        return null;
    }

    /**
     * <p>功能描述:获取任务标识</p>
     * @return  任务标识
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnBindAssociateTunnelGroupReq qAsnBindAssociateTunnelGroupReq)
    {
        // A new empty array is returned as the task flag.
        return new byte[0];
    }
}
