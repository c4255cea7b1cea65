/*
 * Turns an ASN delete-L3VPN request into deletions of L3vpnInstance objects and builds the
 * matching response. decode resolves the request keys to VPN instances, records each VPN's tunnel
 * policies for deletion, copies every change record into a DB change record, and registers MOs for
 * a deploy-status check. encode then reports a result for each VPN, resyncs the interface IPv4
 * addresses of VPNs whose deletion succeeded, and undeploys the recorded policies that MplsService
 * still reports as deletable. The fields qasnReq, l3vpns and vpn2DeleteTunnelPolicy carry state
 * from decode to encode, so decode has to run first on the same instance.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnKeyDeployStatusPair;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnKeyDeployStatusPairList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.mpls.service.MplsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeansException;
import org.springframework.util.CollectionUtils;

public class DeleteL3vpnTask extends AbstractOperL3vpnTask<QAsnDeleteL3vpnReq, QAsnDeleteL3vpnRsp> {

    /**
     * The same string serves as both the key and the value of the transaction-context property
     * that marks the transaction as an L3VPN delete.
     */
    private String FLAG_L3VPN = "L3VPN";

    /**
     * This field is null until decode stores the request, so isNeedCheckDeployStatus returns false
     * before decode runs.
     */
    private QAsnDeleteL3vpnReq qasnReq;

    /**
     * decode fills this field, and encode loops over it twice, so encode depends on decode having
     * set it.
     */
    private Collection<L3vpnInstance> l3vpns = null;

    /**
     * 以vpn为维度记录待删除的隧道策略，所有vpn信息处理完再进行policy删除
     */
    private final Map<L3vpnInstance, Collection<TunnelPolicy>> vpn2DeleteTunnelPolicy = new HashMap<L3vpnInstance, Collection<TunnelPolicy>>();

    private static final OssLog LOGGER = OssLogFactory.getLogger(DeleteL3vpnTask.class);

    public DeleteL3vpnTask(final QAsnDeleteL3vpnReq qasnReq) {

        // The anonymous service reads the constructor parameter qasnReq, not the field, so its
        // checks work before decode runs.
        super(EOperationType.DELETE, new DefaultCompositeService<L3vpnInstance>(L3vpnInstance.class) {
            @Override
            protected boolean isConflictWithFullSync() {
                // Returns true at the first pair whose iDeployStatus is 1. For example, statuses
                // [0, 1] give true, while an empty or null list gives false.
                QAsnL3vpnKeyDeployStatusPairList vrf2DeployStatusList = qasnReq.poAllDeployStatusPair;
                if (vrf2DeployStatusList != null) {
                    for (Object o : vrf2DeployStatusList) {
                        QAsnL3vpnKeyDeployStatusPair v = (QAsnL3vpnKeyDeployStatusPair) o;
                        // 未部署到网元的资源,如有下发到网元的动作,将和全量部署及全量清除冲突
                        if (1 == v.iDeployStatus) {
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                // Returns true only when the request's task flag, converted by
                // StringUtil.globalString, equals "nmlip_l3vpn_task". A null request gives false.
                return null != qasnReq && "nmlip_l3vpn_task".equals(StringUtil.globalString(qasnReq.poTaskFlg));
            }

        });
    }

    @Override
    protected boolean isNeedCheckDeployStatus() {
        // This is the same test as the anonymous service uses, but it reads the field set in
        // decode rather than the constructor argument.
        return null != qasnReq && "nmlip_l3vpn_task".equals(StringUtil.globalString(qasnReq.poTaskFlg));
    }

    @Override
    protected void decode(QAsnDeleteL3vpnReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        qasnReq = req;
        // 获取执行删除VPN的资源FDN
        Collection<QAsnUniResID> keys = new LinkedList<QAsnUniResID>();

        // 增加删除业务标识
        asnTranslatorContext.getTransactionContext().addProperty(FLAG_L3VPN, FLAG_L3VPN);
        // Keys with a null or zero-length strFDN are dropped, so they never reach the instance
        // lookup below.
        for (Object asn : req.l3vpnKeyList) {
            QAsnUniResID key = (QAsnUniResID) asn;
            if (key.strFDN == null || key.strFDN.length == 0) {
                continue;
            }
            keys.add(key);
        }

        // 查询待删除的l3vpn实例
        Collection<L3vpnInstance> vrfs = Utility.INSTANCE.getAllMosByVpnKeys(keys,
                                                   asnTranslatorContext,
                                                   EOperationType.DELETE);

        // The instances that Utility resolved for DELETE are kept here, because encode builds one
        // response entry for each of them.
        l3vpns = vrfs;
        // 添加待删除的隧道策略
        for (L3vpnInstance vrf : vrfs) {
            // Each VPN's policy lookup adds to both vpn2DeleteTunnelPolicy and the TunnelPolicy
            // change record before the records are copied below.
            addTnlPolicyToContextForDel(vrf, asnTranslatorContext);
        }
        // 将改变记录同步到DB改变记录
        Context context = (Context)asnTranslatorContext.getTransactionContext();
        // Every class's device change record is copied into a DB change record. This lets
        // dealIpv4Address find the deleted VPNs in either record.
        for (Class<?> moClass : context.getAllChanges().keySet()) {
            IMOChangeRecord<Object> changes =
                (IMOChangeRecord<Object>) context.getAllChanges().get(moClass);
            IMOChangeRecord<Object> dbchanges = context.addDBChangeRecord(moClass);
            dbchanges.addAll(changes);
        }

        cancelDeleteFromDevOnVrfDeleted(asnTranslatorContext, new HashMap<>());

        // With no deploy-status pairs, decode returns after logging. The deletes already recorded
        // stay in place, but no MO is registered for the deploy-status check.
        if (null == req.poAllDeployStatusPair) {
            LOGGER.error("poAllDeployStatusPair is null.");
            return;
        }

        // 将需要处理部署状态的资源新增到业务事务上下文中
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        // 需要处理部署状态的资源
        QAsnL3vpnKeyDeployStatusPairList vrf2DeployStatusList = req.poAllDeployStatusPair;
        Collection<L3vpnInstance> vrfs2Check = new ArrayList<L3vpnInstance>(vrf2DeployStatusList.size());
        for (Object o : vrf2DeployStatusList) {
            QAsnL3vpnKeyDeployStatusPair v = (QAsnL3vpnKeyDeployStatusPair) o;
            // The parser builds an index MO from each pair key. Its deploy status is set from the
            // pair before the MO is added for checking.
            L3vpnInstance vrf2Check = (L3vpnInstance) parser.getIndexMo(v.key);
            vrf2Check.setDeployStatus(v.iDeployStatus);
            vrfs2Check.add(vrf2Check);
        }
        context.addDeployMo2Check(vrfs2Check);
    }

    @Override
    protected void encode(QAsnDeleteL3vpnRsp rsp, IAsnTranslationContext asnTranslatorContext) {

        // The result starts at 0. Any VPN with a nonzero context error code, or whose response
        // entry fails to encode, sets it to 1090646033.
        rsp.result.result = 0;
        int err;
        Context cxt = (Context) asnTranslatorContext.getTransactionContext();
        for (L3vpnInstance l3vpn : l3vpns) {
            err = cxt.getMoErrorCode(l3vpn);

            // 添加操作结果
            try {
                rsp.l3vpnList.add(encode(l3vpn, rsp.result, asnTranslatorContext));
            } catch (VMFException e) {
                LOGGER.error("encode error", e);
                // A failed encode marks this VPN as failed even when the context held no error
                // code for it.
                err = 1090646033;
            }

            if (err != 0) {
                rsp.result.result = 1090646033;
            }
        }

        // The IPv4 resync runs before any policy is undeployed, and a failure in it also sets the
        // result to 1090646033.
        dealIpv4Address(rsp, cxt);
        MplsService mplsService = Activator.getService(MplsService.class);
        // 增加policy删除
        for (L3vpnInstance vpn : l3vpns) {
            Collection<TunnelPolicy> deleteTunnelPolicys = vpn2DeleteTunnelPolicy.get(vpn);
            if (deleteTunnelPolicys != null) {
                for (TunnelPolicy policy : vpn2DeleteTunnelPolicy.get(vpn)) {
                    try {
                        if (mplsService.isTunnelPolicyCanDelete(policy)) {
                            Utility.INSTANCE.unDeployMo(policy, TunnelPolicy.class);
                        }
                    } catch (VMFException e) {
                        LOGGER.error("delete policy error.", e);
                    }
                }
            }
        }
    }

    /**
     * Merges the device and DB delete sets into a HashSet, so a VPN found in both is handled once.
     * For each VPN whose operation succeeded, one Interface is built per L3vpnIf, with its device
     * ID, VR ID and interface name. All of them go to syncIfIPAddr in a single call, which is made
     * even when the list is empty.
     */
    private void dealIpv4Address(QAsnDeleteL3vpnRsp rsp, Context cxt) {
        //下发处理IPV4地址
        Collection<Interface> reviseIpAddressIfms = new ArrayList<Interface>();
        Set<L3vpnInstance> deleteVpn = new HashSet<L3vpnInstance>();

        Set<L3vpnInstance> deleteDevVpn = cxt.getChangeRecord(L3vpnInstance.class).getDeletes();
        Set<L3vpnInstance> deleteDBVpn= new HashSet<L3vpnInstance>();

        // Only the DB record is checked for null here. The device record above is used without a
        // check.
        if(cxt.getDBChangeRecord(L3vpnInstance.class) != null)
        {
            deleteDBVpn.addAll(cxt.getDBChangeRecord(L3vpnInstance.class).getDeletes());
        }

        // 合并设备和DB中删除的vpn
        deleteVpn.addAll(deleteDevVpn);
        deleteVpn.addAll(deleteDBVpn);
        for (L3vpnInstance vpn : deleteVpn) {
            ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(vpn, cxt.getOperResult());
            // 只处理操作成功的vpn
            if (isSuccess(err)) {
                if (CollectionUtils.isEmpty(vpn.getL3vpnIfs())) {
                    continue;
                } else {
                    for (L3vpnIf l3vpnIf : vpn.getL3vpnIfs()) {
                        Interface iInterface = new Interface();
                        AsnTranslatorUtil.copyDevAndVrId(l3vpnIf, iInterface);
                        iInterface.setIfName(l3vpnIf.getIfName());
                        reviseIpAddressIfms.add(iInterface);
                    }
                }
            }
        }
        try {
            Activator.getInterfaceService().syncIfIPAddr(reviseIpAddressIfms);
        } catch (BeansException e) {
            LOGGER.error("encode error", e);
            rsp.result.result = 1090646033;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteL3vpnReq req) {
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteL3vpnReq req) {
        return req.poTaskFlg;
    }

    /**
     * Builds a query condition from each address family's tunnel policy name and from its EVPN
     * tunnel policy name, each with the VPN's device and VR IDs. For example, an AF with a tunnel
     * policy "p1" and an EVPN policy "p2" gives two conditions. A VPN with no address families
     * returns at once.
     */
    private void addTnlPolicyToContextForDel(L3vpnInstance l3vpn, IAsnTranslationContext context) throws VMFException {
        if (CollectionUtils.isEmpty(l3vpn.getVpnInstAFs())) {
            return;
        }
        Collection<TunnelPolicy> conditions = new ArrayList<TunnelPolicy>();
        for (VpnInstAF vpnAf : l3vpn.getVpnInstAFs()) {
            if (!StringUtil.isEmpty(vpnAf.getTnlPolicyName())) {
                TunnelPolicy policy = new TunnelPolicy();
                policy.setDevID(l3vpn.getDevID());
                policy.setVrID(l3vpn.getVrID());
                policy.setTnlPolicyName(vpnAf.getTnlPolicyName());
                conditions.add(policy);
            }
            if (!StringUtil.isEmpty(vpnAf.getEvpnTnlPolicy())) {
                TunnelPolicy policy = new TunnelPolicy();
                policy.setDevID(l3vpn.getDevID());
                policy.setVrID(l3vpn.getVrID());
                policy.setTnlPolicyName(vpnAf.getEvpnTnlPolicy());
                conditions.add(policy);
            }
        }
        // 从db查询隧道策略
        Collection<TunnelPolicy> dbPolicys = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(TunnelPolicy.class, conditions, true);
        MplsService mplsService = Activator.getService(MplsService.class);
        // Every policy found in the DB is recorded for the VPN. Only those that MplsService
        // reports as deletable are also added as deletes and as key-ref MOs of the VPN.
        if (!CollectionUtils.isEmpty(dbPolicys)) {
            // 按vpn记录待删除的policy
            Collection<TunnelPolicy> policys = vpn2DeleteTunnelPolicy.get(l3vpn);
            if (null == policys) {
                vpn2DeleteTunnelPolicy.put(l3vpn, dbPolicys);
            } else {
                policys.addAll(dbPolicys);
            }
            // 需要删除vrf时候，需要判断策略是否可删除
            for (TunnelPolicy dbPolicy : dbPolicys) {
                if (mplsService.isTunnelPolicyCanDelete(dbPolicy)) {
                    LOGGER.info("addTnlPolicyToContextForDel tunnelPolicyCanDelete dbPolicy : {}", dbPolicy);
                    // Passes only dbPolicy, once for each deletable policy.
                    context.getTransactionContext().addChangeRecord(TunnelPolicy.class).addDelete(Arrays.asList(dbPolicy));
                    l3vpn.addKeyRefMos(Arrays.asList(dbPolicy));
                }
            }
        }
    }

    @Override
    protected void processError(Exception ex, QAsnDeleteL3vpnRsp rsp) {
        // The previous result is replaced by a new one. A VMFException supplies its own error code
        // for both code arguments, and any other exception uses 1107498880 for both.
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException) {
            addErrInfo(rsp.result, ((VMFException) ex).getErrorCode(), 0, null,
                       ((VMFException) ex).getErrorCode(), null);
        } else {
            addErrInfo(rsp.result, 1107498880, 0, null,
                       1107498880, null);
        }
        LOGGER.error("delete l3vpn failed", ex);
    }

}
