/*
 * Deploys tunnel protection groups. decode turns each requested key into a group and loads the
 * stored groups. For each group not yet deployed, it sets the deploy status to 1 and records a
 * device create plus a database modify of deployStatus. When a group's work tunnel is an RSVP-TE
 * tunnel or a unidirectional static tunnel, the request's bind info is also turned into reverse
 * LSP records in the transaction context. The detection methods set the singleType field that
 * reverseBindTunnel then receives, so they must run before binding. encode later reports one
 * result per requested key from the shared operation result.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPGTnlBindInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnProtectionGroupResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTnlPGReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTnlPGRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 方法說明：下發隧道保護組 <br>
 * </p>
 */
public class DeployTnlPGTask extends
        AbstractSingleMoConfigQTask<QAsnDeployTnlPGReq, QAsnDeployTnlPGRsp, QAsnUniResID, QAsnProtectionGroupResult,
                PtnTunnelGroup> {

    /**
     * Keys of every group named in the request, filled by decode in request order and read by
     * encode. Because it is never trimmed, each requested key gets a response entry even when no
     * stored group matched it.
     */
    private final Collection<PtnTunnelGroup> toDeployTnlGroup = new ArrayList<>();

    /**
     * Signal type of the work tunnel found by a successful detection check. It stays 0 until
     * isRsvpTeTunnel or isStaticTunnelUnbidirection sets it, and is passed to reverseBindTunnel to
     * choose which reverse LSP fields are filled.
     */
    private int singleType = 0;

    /**
     * 構造
     */
    public DeployTnlPGTask() {
        // Registers the task for PtnTunnelGroup deploy operations; the two remaining arguments are
        // passed as null.
        super(PtnTunnelGroup.class, EOperationType.DEPLOY, null, null);
    }

    /**
     * isRsvpTeTunnel
     *
     * @param ptnTunnelGroup PtnTunnelGroup
     * @return boolean
     */
    public boolean isRsvpTeTunnel(PtnTunnelGroup ptnTunnelGroup) {
        // Looks up RSVP-TE tunnels that match the group's device ID, VR ID and work tunnel name;
        // any match records RSVP_TE as the signal type. A query error counts as no match, so the
        // group just skips reverse binding.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<RsvpTeTunnel> condition = new ArrayList<>();
        RsvpTeTunnel rsvpTeTunnel = new RsvpTeTunnel();
        AsnTranslatorUtil.copyDevAndVrId(ptnTunnelGroup, rsvpTeTunnel);
        rsvpTeTunnel.setTunnelName(ptnTunnelGroup.getWorkTnlName());
        condition.add(rsvpTeTunnel);
        String[] fieldNames = {"devID", "vrID", "tunnelName"};
        try {
            Collection<RsvpTeTunnel> rsvpTeTunnels = dao.queryByFields(RsvpTeTunnel.class, fieldNames, condition, true);
            if (rsvpTeTunnels.size() > 0) {
                singleType = TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE;
                return true;
            }
            return false;
        } catch (VMFException ex) {
            return false;
        }
    }

    /**
     * isStaticTunnelUnbidirection
     *
     * @param ptnTunnelGroup PtnTunnelGroup
     * @return boolean
     */
    public boolean isStaticTunnelUnbidirection(PtnTunnelGroup ptnTunnelGroup) {
        // Same lookup against static tunnels. Only the first match is checked, and only a
        // UNIDIRECTIONAL direction sets STATIC_LSP and returns true; no match, another direction
        // or a query error gives false and leaves singleType as it was.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<StaticTunnel> condition = new ArrayList<>();
        StaticTunnel staticTunnel = new StaticTunnel();
        AsnTranslatorUtil.copyDevAndVrId(ptnTunnelGroup, staticTunnel);
        staticTunnel.setTunnelName(ptnTunnelGroup.getWorkTnlName());
        condition.add(staticTunnel);
        String[] fieldNames = {"devID", "vrID", "tunnelName"};
        try {
            Collection<StaticTunnel> staticTunnels = dao.queryByFields(StaticTunnel.class, fieldNames, condition, true);
            if (staticTunnels.size() <= 0) {
                return false;
            }
            StaticTunnel tunnel = staticTunnels.iterator().next();
            if (tunnel.getDirection().equals(StaticTunnel.DIRECTION_ENUM.UNIDIRECTIONAL)) {
                singleType = TunnelKey.SIGNAL_TYPE_ENUM.STATIC_LSP;
                return true;
            }
            return false;
        } catch (VMFException ex) {
            return false;
        }
    }

    /**
     * Trims tunnelGroupKeys as stored groups are matched, so whatever is left at the end gets the
     * not-found error code.
     */
    @Override
    protected void decode(QAsnDeployTnlPGReq req, Task task, IAsnTranslationContext context) {
        // 從上下文獲取請求池
        Context ctx = context.getTransactionContext();
        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();
        Collection<PtnTunnelGroup> tunnelGroupKeys = new ArrayList<>(req.lstProtectionKey.size());
        for (Object protectionKeyObj : req.lstProtectionKey) {
            QAsnUniResID asnUniResID = (QAsnUniResID) protectionKeyObj;
            // Each key is kept twice: tunnelGroupKeys shrinks as groups are found, while
            // toDeployTnlGroup stays whole for encode.
            PtnTunnelGroup tnlGroupKey = (PtnTunnelGroup) fdnParser.getIndexMo(asnUniResID);
            tunnelGroupKeys.add(tnlGroupKey);
            toDeployTnlGroup.add(tnlGroupKey);
        }
        // 查庫
        Collection<PtnTunnelGroup> dbTunnelGroups;
        try {
            dbTunnelGroups = MplsDao.newInstance().queryByKey(PtnTunnelGroup.class, tunnelGroupKeys, true);
        } catch (VMFException e) {
            getLogger().error("DeployTnlPGTaskExtPoint query from db failed!", e);
            // On a query failure every requested key gets the exception's error code, and nothing
            // is recorded for deployment.
            ctx.getOperResult().addMoOperResults(tunnelGroupKeys, e.getErrorCode());
            return;
        }
        // 查出來的爲空,直接給錯誤結果
        if (CollectionUtils.isEmpty(dbTunnelGroups)) {
            // When none of the keys exist, all of them get the same error code that unmatched keys
            // receive at the end of decode.
            ctx.getOperResult().addMoOperResults(tunnelGroupKeys, 1107499886);
            return;
        }

        // 创建下发变更记录
        IMOChangeRecord<PtnTunnelGroup> devRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
        // 创建数据库变更记录
        IMOChangeRecord<PtnTunnelGroup> dbRecord = ctx.addDBChangeRecord(PtnTunnelGroup.class);
        // 创建属性变更项
        PropertyChangeItem deployItem = new PropertyChangeItem("deployStatus");
        for (PtnTunnelGroup ptnTunnelGroup : dbTunnelGroups) {
            // The FDN is rebuilt on the stored group because reverseBindTunnel matches bind info
            // to a group by comparing FDN strings.
            ptnTunnelGroup.setFdn(fdnParser.getFdn(ptnTunnelGroup));
            // 查询到本次下发的数据后，将查询到的key从中剔除，在最后对数据库中不存在的key对应的实例设置错误
            tunnelGroupKeys.remove(ptnTunnelGroup);
            // 查库发现已下发
            if (1 == AsnUtil.intValue(ptnTunnelGroup.getDeployStatus())) {
                ctx.getOperResult().addMoOperResult(ptnTunnelGroup, 0);
                continue;
            }
            // 未下发，设置下发状态，记录设备新增和数据库修改
            ptnTunnelGroup.setDeployStatus(1);
            devRecord.addCreate(ptnTunnelGroup);
            dbRecord.addModify(ptnTunnelGroup, deployItem);
            // The RSVP-TE check runs first and short-circuits. A work tunnel name found as RSVP-TE
            // therefore never reaches the static check and keeps RSVP_TE as its signal type.
            if (!isRsvpTeTunnel(ptnTunnelGroup) && !isStaticTunnelUnbidirection(ptnTunnelGroup)) {
                continue;
            }
            // Every bind info entry in the request is tried against each group, and
            // reverseBindTunnel ignores entries whose group FDN differs.
            for (Object tnlBIndInfo : req.lstPGTnlBindInfo) {
                try {
                    reverseBindTunnel(ptnTunnelGroup, (QAsnPGTnlBindInfo) tnlBIndInfo, context, singleType);
                } catch (VMFException e) {
                    getLogger().error("decode exception", e);
                    // A binding error marks the current group and the keys not yet found and stops
                    // decoding; groups already recorded stay in the change records.
                    ctx.getOperResult().addMoOperResult(ptnTunnelGroup, e.getErrorCode());
                    ctx.getOperResult().addMoOperResults(tunnelGroupKeys, e.getErrorCode());
                    return;
                }
            }
        }

        // 上面如果有部分key对应的实例没查询到，则设置错误
        ctx.getOperResult().addMoOperResults(tunnelGroupKeys, 1107499886);
    }

    /**
     * The overall return covers all requested keys. Each key in toDeployTnlGroup then gets its own
     * result entry, with the key turned back into a resource ID by the FDN parser.
     */
    @Override
    protected void encode(QAsnDeployTnlPGRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        // 轉換操作集合返回值
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(toDeployTnlGroup, operResult);

        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();
        for (PtnTunnelGroup tp : toDeployTnlGroup) {
            QAsnProtectionGroupResult asn = new QAsnProtectionGroupResult();
            asn.oProtectionKey = fdnParser.getUniResID(tp);
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(tp, operResult);
            rsp.lstResult.add(asn);
        }
    }

    /**
     * Left empty because encode fills lstResult itself.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnProtectionGroupResult> encodeAsns, QAsnDeployTnlPGRsp rsp,
            IAsnTranslationContext context) {
        // 不需要這個對象
    }

    /**
     * Hands the request's protection key list to the base class as the items to decode.
     */
    @Override
    protected Collection<QAsnUniResID> getDecodeAsns(QAsnDeployTnlPGReq req) {
        return req.lstProtectionKey;
    }

    /**
     * Passes the request's task flag through to the base class, as getAsnBestEffort does for the
     * best-effort setting.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployTnlPGReq req) {
        return req.strTaskFlag;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeployTnlPGReq req) {
        return req.bestEffort;
    }

    /**
     * Adds a create record when no reverse LSP with this key is stored. Otherwise it adds one
     * modify record per differing property: ingress LSR ID, tunnel ID or static LSP name. For
     * example, stored tunnel ID 5 against new ID 7 with the other fields equal yields a single
     * modify of reverseLspTunnelId. Objects.equals lets a null on either side compare without
     * error.
     */
    private void addReverseLspToCxt(ReverseRsvpTeLsp reverseRsvpTeLsp, IAsnTranslationContext context)
            throws VMFException {

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<ReverseRsvpTeLsp> existReverseRsvpTeLsps = dao.queryByKey(ReverseRsvpTeLsp.class,
                Arrays.asList(reverseRsvpTeLsp), false);
        if (CollectionUtils.isEmpty(existReverseRsvpTeLsps)) {
            context.getTransactionContext().addChangeRecord(ReverseRsvpTeLsp.class).addCreate(reverseRsvpTeLsp);
        } else {
            ReverseRsvpTeLsp existReverseRsvpTeLsp = existReverseRsvpTeLsps.iterator().next();
            if (!Objects.equals(existReverseRsvpTeLsp.getReverseLspIngressLsrId(),
                    reverseRsvpTeLsp.getReverseLspIngressLsrId())) {
                context.getTransactionContext().addChangeRecord(ReverseRsvpTeLsp.class)
                        .addModify(reverseRsvpTeLsp, Arrays.asList("reverseLspIngressLsrId"));
            }
            if (!Objects.equals(existReverseRsvpTeLsp.getReverseLspTunnelId(),
                    reverseRsvpTeLsp.getReverseLspTunnelId())) {
                context.getTransactionContext().addChangeRecord(ReverseRsvpTeLsp.class)
                        .addModify(reverseRsvpTeLsp, Arrays.asList("reverseLspTunnelId"));
            }
            if (!Objects.equals(existReverseRsvpTeLsp.getReverseStaticLspName(),
                    reverseRsvpTeLsp.getReverseStaticLspName())) {
                context.getTransactionContext().addChangeRecord(ReverseRsvpTeLsp.class)
                        .addModify(reverseRsvpTeLsp, Arrays.asList("reverseStaticLspName"));
            }
        }
    }

    /**
     * A key counts only when its tunnel key is present and its FDN string is non-empty; a null
     * tunnel key gives false before strFDN is read.
     */
    private boolean isValidFdn(QAsnTunnelKeyInfo tunnelKey) {
        return tunnelKey.oTunnelKey != null && !StringUtil.isEmpty(AsnUtil.strValue(tunnelKey.oTunnelKey.strFDN));
    }

    /**
     * Builds up to two reverse LSPs for one group: one for the primary pair and one for the
     * secondary pair, each only when both its forward and reverse keys have an FDN. The forward
     * tunnel's name becomes the LSP's tunnel name. RSVP_TE copies the reverse ingress LSR ID and
     * tunnel ID, while STATIC_LSP copies the reverse tunnel name. Each LSP is added to the group
     * as a key reference and then to the context.
     */
    private void reverseBindTunnel(PtnTunnelGroup tunnelGroup, QAsnPGTnlBindInfo asn, IAsnTranslationContext context,
            int singleType) throws VMFException {
        // Bind info meant for another group is skipped; the comparison uses the FDN set during
        // decode.
        if (!Objects.equals(AsnUtil.strValue(asn.oProtectionGrouplKey.strFDN), (tunnelGroup.getFdn()))) {
            return;
        }
        if (isValidFdn(asn.oPrimaryForwardTunnelKey) && isValidFdn(asn.oPrimaryReverseTunnelKey)) {
            ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
            AsnTranslatorUtil.copyDevAndVrId(tunnelGroup, reverseRsvpTeLsp);
            // If singleType matches neither type, the LSP carries only the tunnel group's device
            // and VR IDs.
            if (singleType == TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE) {
                RsvpTeTunnel forwardTunnel = (RsvpTeTunnel) new RsvpTeTunnelFdnParser()
                        .getIndexMo(asn.oPrimaryForwardTunnelKey.oTunnelKey);
                reverseRsvpTeLsp.setTunnelName(forwardTunnel.getTunnelName());
                reverseRsvpTeLsp.setReverseLspIngressLsrId(AsnUtil.strValue(asn.oPrimaryReverseTunnelKey.strIngressLsrID));
                reverseRsvpTeLsp.setReverseLspTunnelId(asn.oPrimaryReverseTunnelKey.iTunnelID);
            }
            if (singleType == TunnelKey.SIGNAL_TYPE_ENUM.STATIC_LSP) {
                StaticTunnel forwardTunnel = (StaticTunnel) new StaticTunnelFdnParser()
                        .getIndexMo(asn.oPrimaryForwardTunnelKey.oTunnelKey);
                reverseRsvpTeLsp.setTunnelName(forwardTunnel.getTunnelName());
                reverseRsvpTeLsp.setReverseStaticLspName(AsnUtil.strValue(asn.oPrimaryReverseTunnelKey.strTunnelName));
            }
            tunnelGroup.addKeyRefMo(reverseRsvpTeLsp);
            addReverseLspToCxt(reverseRsvpTeLsp, context);
        }
        // The secondary pair follows the same steps, whether or not the primary pair was valid.
        if (isValidFdn(asn.oSecondaryForwardTunnelKey) && isValidFdn(asn.oSecondaryReverseTunnelKey)) {
            ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
            AsnTranslatorUtil.copyDevAndVrId(tunnelGroup, reverseRsvpTeLsp);
            if (singleType == TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE) {
                RsvpTeTunnel forwardTunnel = (RsvpTeTunnel) new RsvpTeTunnelFdnParser()
                        .getIndexMo(asn.oSecondaryForwardTunnelKey.oTunnelKey);
                reverseRsvpTeLsp.setTunnelName(forwardTunnel.getTunnelName());
                reverseRsvpTeLsp.setReverseLspIngressLsrId(AsnUtil.strValue(asn.oSecondaryReverseTunnelKey.strIngressLsrID));
                reverseRsvpTeLsp.setReverseLspTunnelId(asn.oSecondaryReverseTunnelKey.iTunnelID);
            }
            if (singleType == TunnelKey.SIGNAL_TYPE_ENUM.STATIC_LSP) {
                StaticTunnel forwardTunnel = (StaticTunnel) new StaticTunnelFdnParser()
                        .getIndexMo(asn.oSecondaryForwardTunnelKey.oTunnelKey);
                reverseRsvpTeLsp.setTunnelName(forwardTunnel.getTunnelName());
                reverseRsvpTeLsp
                        .setReverseStaticLspName(AsnUtil.strValue(asn.oSecondaryReverseTunnelKey.strTunnelName));
            }
            tunnelGroup.addKeyRefMo(reverseRsvpTeLsp);
            addReverseLspToCxt(reverseRsvpTeLsp, context);
        }
    }
}
