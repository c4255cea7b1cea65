/*
 * Undeploys tunnel protection groups named by a request and reports a result for each. decode
 * turns every protection key into a PtnTunnelGroup and loads the stored groups. Each deployed
 * group gets its deploy status set to 0, a device-side delete and a database-side modify of
 * deployStatus. The reverse RSVP-TE LSPs tied to the group's static tunnels are also queued for
 * deletion. Requested keys with no stored group are given an error code and still added to the
 * deletes. encode later walks the deletes held in the shared transaction context to build one
 * result entry per group.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnProtectionGroupResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTnlPGReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUnDeployTnlPGRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class UnDeployTnlPGTask extends
        AbstractSingleMoConfigQTask<QAsnUnDeployTnlPGReq, QAsnUnDeployTnlPGRsp, QAsnUniResID, QAsnProtectionGroupResult, PtnTunnelGroup>
{
    public UnDeployTnlPGTask()
    {
        // The base task is bound to PtnTunnelGroup and the UNDEPLOY operation type.
        super(PtnTunnelGroup.class, EOperationType.UNDEPLOY, null, null);
    }

    /**
     * <p>功能描述:ASN协议转VMF内部模型</p>
     * @param qAsnUnDeployTnlPGReq   ASN协议模型
     * @param task 任务对象
     * @param context 上下文对象
     * @throws VMFException VMF异常
     */
    @Override
    protected void decode(QAsnUnDeployTnlPGReq qAsnUnDeployTnlPGReq, Task task, IAsnTranslationContext context)
            throws VMFException
    {
        // Each key is turned only into a key-bearing PtnTunnelGroup here; all other attributes
        // come from the database query that follows.
        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();
        Collection<PtnTunnelGroup> tunnelGroups = new ArrayList<>(qAsnUnDeployTnlPGReq.lstProtectionKey.size());
        for (Object protectionKeyObj : qAsnUnDeployTnlPGReq.lstProtectionKey)
        {
            tunnelGroups.add(fdnParser.getIndexMo((QAsnUniResID)protectionKeyObj));
        }

        Collection<PtnTunnelGroup> dbTunnelGroups = null;
        try
        {
            // The final argument is true here, while the lookups in deleteStaticCrReverseRsvpTeLsp
            // pass false.
            dbTunnelGroups = MplsDao.newInstance().queryByKey(PtnTunnelGroup.class, tunnelGroups, true);
        } catch (VMFException e)
        {
            getLogger().error("DeployTnlPGTaskExtPoint query from db failed!", e);
            // A query failure is passed on to the caller.
            throw e;
        }

        // An empty or null result is replaced by an empty list so the loop below is skipped. Every
        // requested group then stays in tunnelGroups and is reported as failed.
        if(CollectionUtils.isEmpty(dbTunnelGroups))
        {
            getLogger().error("dbTunnelGroups is empty.");
            dbTunnelGroups = new ArrayList<>();
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<PtnTunnelGroup> devRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
        IMOChangeRecord<PtnTunnelGroup> dbRecord = ctx.addDBChangeRecord(PtnTunnelGroup.class);

        PropertyChangeItem deployItem = new PropertyChangeItem("deployStatus");
        for(PtnTunnelGroup tunnelGroup : dbTunnelGroups)
        {
            // The stored group is taken out of the requested collection before any status check,
            // so an already undeployed group is not reported as missing. This relies on the parsed
            // key object and the stored object being equal.
            tunnelGroups.remove(tunnelGroup);

            // A deploy status of 0 means there is nothing to undeploy. Such a group is left out of
            // both change records, so encode produces no result entry for it.
            if(0 == AsnUtil.intValue(tunnelGroup.getDeployStatus()))
            {
                continue ;
            }

            tunnelGroup.setDeployStatus(0);
            devRecord.addDelete(tunnelGroup);
            dbRecord.addModify(tunnelGroup, deployItem);

            // This call runs only for groups that really change state, and it may add further
            // change records to the same context.
            deleteStaticCrReverseRsvpTeLsp(tunnelGroup, ctx);
        }

        // 数据库中不存在的隧道组记为失败
        OperResult operResult = ctx.getOperResult();
        // Only keys with no stored match remain at this point. For example, if 3 keys are
        // requested and 2 are found, 1 is marked with this error code.
        operResult.addMoOperResults(tunnelGroups, 1107498865);
        // The unmatched groups are added to the device deletes so that encode's loop emits an
        // entry for them as well. That entry carries the error recorded just above.
        devRecord.addDelete(tunnelGroups);
    }

    /**
     * <p>功能描述: 准备删除能够用来静态CR的RSVP-TE隧道</p>
     * @param tunnelGroup   隧道组
     * @param ctx   上下文
     */
    private void deleteStaticCrReverseRsvpTeLsp(PtnTunnelGroup tunnelGroup, Context ctx) throws VMFException {
        //准备要查询的隧道接口
        List<com.huawei.vmf.adapter.fservice.ifm.model.Interface> tunnelList = new ArrayList<>();
        // Interface keys for the group's work and protect tunnels are built on the group's device
        // and VR, so the lookup stays within the same device context.
        com.huawei.vmf.adapter.fservice.ifm.model.Interface workTunnel = new com.huawei.vmf.adapter.fservice.ifm.model.Interface();
        AsnTranslatorUtil.copyDevAndVrId(tunnelGroup, workTunnel);
        workTunnel.setIfName(tunnelGroup.getWorkTnlName());
        tunnelList.add(workTunnel);

        com.huawei.vmf.adapter.fservice.ifm.model.Interface protectTunnel = new com.huawei.vmf.adapter.fservice.ifm.model.Interface();
        AsnTranslatorUtil.copyDevAndVrId(tunnelGroup, protectTunnel);
        protectTunnel.setIfName(tunnelGroup.getProtTnlName());
        tunnelList.add(protectTunnel);

        //查询绑定到关联隧道组上的静态CR隧道
        MplsDao mplsDao = MplsDao.newInstance();
        // Static tunnels bound to either of the two tunnel interfaces are returned. When there are
        // none, the group has no reverse LSPs to clean up.
        Collection<StaticTunnel> staticTunnels = mplsDao.queryStaticTunnelsByInterface(tunnelList, false);

        if(CollectionUtils.isEmpty(staticTunnels))
        {
            return ;
        }

        //准备反向RSVP-TE隧道
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<ReverseRsvpTeLsp> reverseRsvpTeLsps = new ArrayList<>();
        for(StaticTunnel staticTunnel : staticTunnels)
        {
            // Each reverse LSP key reuses the static tunnel's device, VR and tunnel name, so only
            // reverse LSPs named after those static tunnels are matched.
            ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
            AsnTranslatorUtil.copyDevAndVrId(staticTunnel, reverseRsvpTeLsp);
            reverseRsvpTeLsp.setTunnelName(staticTunnel.getTunnelName());
            reverseRsvpTeLsps.add(reverseRsvpTeLsp);
        }

        //查询下发到关联隧道接口上的反向隧道
        Collection<ReverseRsvpTeLsp> existReverseRsvpTeLsps = dao.queryByKey(ReverseRsvpTeLsp.class, reverseRsvpTeLsps, false);
        if(!CollectionUtils.isEmpty(existReverseRsvpTeLsps))
        {
            // The existing reverse LSPs are linked to the group as key references and queued for
            // device deletion in the same transaction as the group.
            tunnelGroup.addKeyRefMos(existReverseRsvpTeLsps);
            ctx.addChangeRecord(ReverseRsvpTeLsp.class).addDelete(existReverseRsvpTeLsps);
        }
    }

    /**
     * <p>功能描述: VMF内部模型转ASN协议</p>
     * @param qAsnunDeployTnlPGRsp  ASN协议模型
     * @param context 上下文对象
     */
    @Override
    protected void encode(QAsnUnDeployTnlPGRsp qAsnunDeployTnlPGRsp, IAsnTranslationContext context)
    {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<PtnTunnelGroup> tpRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
        // These deletes are the groups that decode added: the deployed ones and the ones not found
        // in the database.
        Set<PtnTunnelGroup> tps = tpRecord.getDeletes();

        OperResult operResult = ctx.getOperResult();
        // The overall result is worked out from the same set of groups and the recorded operation
        // results.
        qAsnunDeployTnlPGRsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tps, operResult);

        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();

        for (PtnTunnelGroup tp : tps)
        {
            QAsnProtectionGroupResult asn = new QAsnProtectionGroupResult();
            // The response key is rebuilt from the group model with the same parser decode used,
            // so each entry can be matched to its request key.
            asn.oProtectionKey = fdnParser.getUniResID(tp);
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(tp, operResult);
            qAsnunDeployTnlPGRsp.lstResult.add(asn);
        }

    }

    /**
     * <p>功能描述: asn请求处理</p>
     * @param qAsnunDeployTnlPGReq  ASN协议请求模型
     * @return  隧道组关键字
     */
    @Override
    protected Collection<QAsnUniResID> getDecodeAsns(QAsnUnDeployTnlPGReq qAsnunDeployTnlPGReq)
    {
        // The protection keys are the units the base task decodes.
        return qAsnunDeployTnlPGReq.lstProtectionKey;
    }

    /**
     * <p>功能描述: asn响应处理,空实现</p>
     * @param qAsnProtectionGroupResults   隧道组保护关系错误信息
     * @param qAsnunDeployTnlPGRsp ASN协议模型
     * @param context   上下文对象
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnProtectionGroupResult> qAsnProtectionGroupResults, QAsnUnDeployTnlPGRsp qAsnunDeployTnlPGRsp, IAsnTranslationContext context)
    {
    }

    /**
     * <p>功能描述: 获取尽力而为标识</p>
     * @param qAsnunDeployTnlPGReq   ASN协议请求模型
     * @return  尽力而为标识
     */
    @Override
    protected Integer getAsnBestEffort(QAsnUnDeployTnlPGReq qAsnunDeployTnlPGReq)
    {
        // The best-effort flag is passed through from the request unchanged.
        return qAsnunDeployTnlPGReq.bestEffort;
    }

    /**
     * <p>功能描述: 获取ASN任务标识</p>
     * @param qAsnunDeployTnlPGReq   ASN协议模型
     * @return   任务标识
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnUnDeployTnlPGReq qAsnunDeployTnlPGReq)
    {
        // The request's task flag bytes are returned as they are.
        return qAsnunDeployTnlPGReq.strTaskFlag;
    }
}
