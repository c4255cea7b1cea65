package com.huawei.vmf.adapter.mpls.service;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.StringUtils;

public class MplsService
    implements IMplsService
{
    
    public static final Integer INVALID_NUM = -1;
    
    
    /**
     * 将多个隧道策略合并为一个
     * 
     * @param tunnelPolicys 多个隧道策略
     * @return 合并为一个的隧道策略 Collection<TunnelPolicy>
     */
    @Override
    public Collection<TunnelPolicy> combinationTnlPolicy(Collection<TunnelPolicy> tunnelPolicys) {
        // Empty, null or single-element input is returned as the same collection, not a copy;
        // callers get back their own instance in that case.
        if (CollectionUtils.isEmpty(tunnelPolicys) || tunnelPolicys.size() == 1) {
            return tunnelPolicys;
        }
        // Policies are keyed by their own equals/hashCode, so two entries that compare equal
        // collapse into the first one seen; later duplicates only contribute their next hops and
        // tunnels to it.
        Map<TunnelPolicy, TunnelPolicy> tunnelPolicyMap = new HashMap<>();
        TunnelPolicy policyCombination = null;
        for (TunnelPolicy policy : tunnelPolicys) {
            policyCombination = tunnelPolicyMap.get(policy);
            if (policyCombination == null) {
                tunnelPolicyMap.put(policy, policy);
            } else {
                combinationTnlPolicy(policy, policyCombination);
            }
        }
        // The result is a live view of the map values; the first instance of each policy is the
        // one returned, now carrying the merged next hops.
        return tunnelPolicyMap.values();
    }
    
    
    /**
     * 将一个隧道策略的下一跳和隧道合并到另一个隧道策略中
     * 
     * @param policy 待合并的隧道策略
     * @param policyCombination 合并后的隧道策略
     */
    private void combinationTnlPolicy(TunnelPolicy policy, TunnelPolicy policyCombination) {
        if (CollectionUtils.isEmpty(policy.getTpNexthops())) {
            return;
        }
        if (CollectionUtils.isEmpty(policyCombination.getTpNexthops())) {
            // When the target has no next hops at all, the source list is added wholesale without
            // any per-entry deduplication.
            policyCombination.addTpNexthops(policy.getTpNexthops());
            return;
        }
        Map<TpNexthop, TpNexthop> tpNexthopMap = new HashMap<>();
        for (TpNexthop tpNexthop : policyCombination.getTpNexthops()) {
            tpNexthopMap.put(tpNexthop, tpNexthop);
        }
        TpNexthop tpNexthopCombination = null;
        for (TpNexthop tpNexthop : policy.getTpNexthops()) {
            if (tpNexthopMap.get(tpNexthop) != null) {
                tpNexthopCombination = tpNexthopMap.get(tpNexthop);
                if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                    continue;
                }
                if (CollectionUtils.isEmpty(tpNexthopCombination.getTpTunnels())) {
                    tpNexthopCombination.addTpTunnels(tpNexthop.getTpTunnels());
                } else {
                    for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()) {
                        // The set is rebuilt on every pass, so tunnels appended by earlier passes
                        // of this loop are also seen and duplicates within the incoming list are
                        // added once.
                        Set<TpTunnel> tpTunnelSet = new HashSet<>(tpNexthopCombination.getTpTunnels());
                        if (!tpTunnelSet.contains(tpTunnel)) {
                            tpNexthopCombination.getTpTunnels().add(tpTunnel);
                        }
                    }
                }
            } else {
                // A next hop unknown to the target is added as the same object, so the two
                // policies then share that next hop instance.
                policyCombination.getTpNexthops().add(tpNexthop);
            }
            
        }
    }
    
    /**
     * 绑定型隧道策略，合并ip和隧道
     * <p>
     * 
     * @param tunnelPolicy 隧道策略实体模型
     * @param tunnelPolicyDB 隧道策略数据库模型
     * @param context 异步事务对象
     */
    public void dealMergeTunnelPolicy(TunnelPolicy tunnelPolicy, TunnelPolicy tunnelPolicyDB, Object context) {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        IMOChangeRecord<TpTunnel> tpTunnelRecord = asnContext.getTransactionContext().addChangeRecord(TpTunnel.class);
        IMOChangeRecord<TpNexthop> tpNexthopRecord =
            asnContext.getTransactionContext().addChangeRecord(TpNexthop.class);
        IMOChangeRecord<TunnelPolicy> tunnelPolicyRecord =
            asnContext.getTransactionContext().addChangeRecord(TunnelPolicy.class);
        if (!TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING.equals(tunnelPolicyDB.getTnlPolicyType())) {
            this.getLogger().error("tunnelPolicyDB is not a binding-type policy");
            return;
        }
        if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops())) {
            this.getLogger().error("tunnelPolicy.getTpNexthops() is empty");
            return;
        }
        Set<TpNexthop> tpNexthopDBSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(tunnelPolicyDB.getTpNexthops())) {
            tpNexthopDBSet.addAll(tunnelPolicyDB.getTpNexthops());
        }
        for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
            if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                this.getLogger().error("tpNexthop.getTpTunnels() is empty");
                continue;
            }
            if (tpNexthopDBSet.contains(tpNexthop)) {
                continue;
            }
            tpNexthopRecord.addCreate(tpNexthop);
            tpTunnelRecord.addCreate(tpNexthop.getTpTunnels());
        }
        // The policy is marked modified only when at least one next hop was recorded as a create,
        // so a no-op merge leaves the policy record untouched.
        if (tpNexthopRecord.hasCreate()){
            tunnelPolicyRecord.addModify(tunnelPolicy, Arrays.asList("tpNexthops"));
        }
    }
    
    /**
     * Prunes the policy in place to the given tunnels: first tunnels not in createTpTunnels are
     * removed, then next hops left without tunnels are dropped, and only then is the policy
     * recorded as a create.
     */
    private void createTunnelPolicy(Collection<TpTunnel> createTpTunnels, TunnelPolicy tunnelPolicy,
        IAsnTranslationContext asnContext) {
        Set<TpTunnel> tpTunnelSet = new HashSet<>(createTpTunnels);
        TpNexthop tpNexthop = null;
        TpTunnel tpTunnel = null;
        Collection<TpNexthop> tpNexthops = tunnelPolicy.getTpNexthops();
        for (Iterator<TpNexthop> iterator = tpNexthops.iterator(); iterator.hasNext();) {
            tpNexthop = iterator.next();
            Collection<TpTunnel> tpTunnels = tpNexthop.getTpTunnels();
            for (Iterator<TpTunnel> itt = tpTunnels.iterator(); itt.hasNext();) {
                tpTunnel = itt.next();
                if (!tpTunnelSet.contains(tpTunnel)) {
                    itt.remove();
                }
            }
        }
        // This second pass must follow the tunnel pruning, since a next hop only becomes empty
        // after its tunnels are removed.
        for (Iterator<TpNexthop> iterator = tpNexthops.iterator(); iterator.hasNext();) {
            tpNexthop = iterator.next();
            if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                iterator.remove();
            }
        }
        asnContext.getTransactionContext().addChangeRecord(TunnelPolicy.class).addCreate(tunnelPolicy);
    }
    
    private void createTunnelPolicyTpTunnel(Collection<TpTunnel> createTpTunnels, TunnelPolicy tunnelPolicy,
        TunnelPolicy tunnelPolicyDB, IAsnTranslationContext context) {
        tunnelPolicy.setDeployStatus(tunnelPolicyDB.getDeployStatus());
        IMOChangeRecord<TpNexthop> tpNexthopRecord = context.getTransactionContext().addChangeRecord(TpNexthop.class);
        this.getLogger().info("createTunnelPolicyTpTunnel tpNexthopRecord {}", tpNexthopRecord.hasChanges());
        if(ignoreCreateTpTunnel(tunnelPolicyDB))
        {
            this.getLogger().error("tunnelPolicyDB.getTpNexthops() is empty");
            return;
        }
        // Keyed by next-hop IP address; if several next hops hold tunnels with the same address,
        // the last one iterated wins.
        Map<String, TpNexthop> tpNexthopMap = new HashMap<>();
        for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
            for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()){
                tpNexthopMap.put(tpTunnel.getNexthopIPaddr(), tpNexthop);
            }
        }
        Map<String, TpNexthop> tpNexthopDBMap = getNextHopDBMap(tunnelPolicyDB);
        for (TpTunnel tpTunnel : createTpTunnels) {
            TpNexthop tpNexthop = tpNexthopMap.get(tpTunnel.getNexthopIPaddr());
            TpNexthop tpNexthopDB = tpNexthopDBMap.get(tpTunnel.getNexthopIPaddr());
            if(tpNexthop==null)
            {
                this.getLogger().error("get tpNexthop by tpTunnel fail");
                continue;
            }
            // A next hop absent from the DB is a create, so any pending modify for it is
            // cancelled; one present in the DB is a modify of its tunnels, so any pending delete
            // is cancelled.
            if (tpNexthopDB == null) {
                tpNexthopRecord.addCreate(Collections.singletonList(tpNexthop));
                tpNexthopRecord.cancelModify(tpNexthop);
            } else {
                tpNexthopRecord.cancelDelete(tpNexthop);
                tpNexthopRecord.addModify(tpNexthop, Collections.singletonList("tpTunnels"));
            }
            // Recorded once per tunnel in the loop, including for tunnels whose next hop is
            // missing only after the skip above.
            context.getTransactionContext().addChangeRecord(TunnelPolicy.class)
                .addModify(tunnelPolicy, Collections.singletonList("tpNexthops"));
        }
    }
    
    // 数据库策略既无nextHop也无v6策略类型时，忽略创建
    private boolean ignoreCreateTpTunnel(TunnelPolicy tunnelPolicyDB) {
        if(CollectionUtils.isNotEmpty(tunnelPolicyDB.getTpNexthops()))
        {
            return false;
        }
        // Returns true only when the DB policy has no next hops and no IPv6 policy type; a
        // non-null IPv6 type alone is enough to continue.
        return tunnelPolicyDB.getTnlPolicyTypeV6()==null;
    }
    
    
    private Map<String,TpNexthop> getNextHopDBMap(TunnelPolicy tunnelPolicyDB)
    {
        // Never returns null; a DB policy without next hops yields an empty map. Next hops with no
        // tunnels are left out because the key comes from their tunnels.
        Map<String, TpNexthop> tpNexthopDBMap = new HashMap<>();
        if(tunnelPolicyDB.getTpNexthops()==null)
        {
            return tpNexthopDBMap;
        }
        for (TpNexthop tpNexthop : tunnelPolicyDB.getTpNexthops()) {
            if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                this.getLogger().error("tpNexthop.getTpTunnels() is empty");
                continue;
            }
            for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()) {
                tpNexthopDBMap.put(tpTunnel.getNexthopIPaddr(), tpNexthop);
            }
        }
        return tpNexthopDBMap;
    }
    
    
    private void deleteTunnelPolicyTpTunnel(Collection<TpTunnel> createTpTunnels, Collection<TpTunnel> delTpTunnels, TunnelPolicy tunnelPolicy,
    TunnelPolicy tunnelPolicyDB, IAsnTranslationContext context) {
        tunnelPolicy.setDeployStatus(tunnelPolicyDB.getDeployStatus());
        IMOChangeRecord<TpNexthop> tpNexthopRecord = context.getTransactionContext().addChangeRecord(TpNexthop.class);
        Map<TpTunnel, TpNexthop> tpNexthopMap = new HashMap<>();
        Map<TpNexthop, TpNexthop> tpNexthopDBMap = new HashMap<>();
        // Next hops built from the tunnels being created carry only device, VR, policy name and
        // address, so lookups against them rely on equals using just those fields.
        Map<TpNexthop, TpNexthop> createTpNexthopMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(createTpTunnels)) {
            for (TpTunnel createTpTunnel : createTpTunnels) {
                TpNexthop tpNexthop = new TpNexthop();
                tpNexthop.setDevID(createTpTunnel.getDevID());
                tpNexthop.setVrID(createTpTunnel.getVrID());
                tpNexthop.setTnlPolicyName(createTpTunnel.getTnlPolicyName());
                tpNexthop.setNexthopIPaddr(createTpTunnel.getNexthopIPaddr());
                createTpNexthopMap.put(tpNexthop, tpNexthop);
            }
        }
        for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
            for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()){
                tpNexthopMap.put(tpTunnel, tpNexthop);
            }
        }
        if (CollectionUtils.isNotEmpty(tunnelPolicyDB.getTpNexthops())) {
            for (TpNexthop tpNexthop : tunnelPolicyDB.getTpNexthops()) {
                tpNexthopDBMap.put(tpNexthop, tpNexthop);
            }
        }
        // Processing stops at the first next hop whose tunnels are all deleted and that is not
        // recreated; remaining tunnels in the list are not visited after that break.
        for (TpTunnel tpTunnel : delTpTunnels) {
            TpNexthop tpNexthop= tpNexthopMap.get(tpTunnel);
            if(tpNexthop==null)
            {
                this.getLogger().error("get tpNexthop by tpTunnel fail");
                continue;
            }
            // get tpNexthop by tpnexthop from tunnelPolicyDB
            TpNexthop tpNexthopDB = tpNexthopDBMap.get(tpNexthop);
            // if all tunnels of the nexthop are deleted and it is not recreated, delete the nexthop entity,
            // else modify its tunnels
            if (tpNexthopDB!=null && !CollectionUtils.isEmpty(tpNexthopDB.getTpTunnels())
                && isDeleteAllTunnels(delTpTunnels, tpNexthopDB.getTpTunnels())
                && createTpNexthopMap.get(tpNexthopDB)==null) {
                tpNexthopRecord.addDelete(tpNexthop);
                context.getTransactionContext().addChangeRecord(TunnelPolicy.class)
                    .addModify(tunnelPolicy, Arrays.asList("tpNexthops"));
                this.getLogger().warn("delete all tunnels of nextHop, delete the nextHop");
                break;
            }
            tpNexthopRecord.cancelDelete(tpNexthop);
            tpNexthopRecord.addModify(tpNexthop, Arrays.asList("tpTunnels"));
            context.getTransactionContext().addChangeRecord(TunnelPolicy.class)
            .addModify(tunnelPolicy, Arrays.asList("tpNexthops"));
        }
    }
    
    // checks whether all tunnels of a nexthop are in the delete list
    private boolean isDeleteAllTunnels(Collection<TpTunnel> delTpTunnels, Collection<TpTunnel> nextHopTunnels) {
        // Size check is a shortcut: fewer deletions than tunnels cannot cover them all.
        // Containment uses the tunnels' equals.
        if (delTpTunnels.size() < nextHopTunnels.size()) {
            return false;
        }
        for (TpTunnel tpTunnel : nextHopTunnels) {
            if (!delTpTunnels.contains(tpTunnel)) {
                return false;
            }
        }
        this.getLogger().warn("isDeleteAllTunnels return true");
        return true;
    }
    
    /**
     * 增加隧道记录
     * <p>
     * 
     * @param tunnelPolicyDeploys 隧道策略数据库中的MO
     * @param transactionContext 上下文
     * @throws VMFException 转换失败异常
     */
    @Override
    public void addTunnelRecord(List<TunnelPolicy> tunnelPolicyDeploys, Object transactionContext)
        throws VMFException {
        if (CollectionUtils.isEmpty(tunnelPolicyDeploys)) {
            return;
        }
        
        Context context = (Context) transactionContext;
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
        List<RsvpTeTunnel> rsvpTeTempFdnTunnels = new ArrayList<>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
        Map<String, TunnelPolicy> tunnelMap = new HashMap<>();
        // Tunnels are keyed by device, VR and tunnel name; a tunnel name reused in two policies on
        // the same device maps to whichever policy came last.
        for (TunnelPolicy tunnelPolicy : tunnelPolicyDeploys) {
            if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops())) {
                continue;
            }
            for (TpNexthop tpNexthop : tunnelPolicy.getTpNexthops()) {
                if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                    continue;
                }
                for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()) {
                    RsvpTeTunnel rsvpTeTunnel = new RsvpTeTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tpTunnel, rsvpTeTunnel);
                    rsvpTeTunnel.setTunnelName(tpTunnel.getTunnelName());
                    // Probe objects hold only identity fields and deploy status 0;
                    // queryTunnelByFdnMO sorts the matches into RSVP-TE and static lists.
                    rsvpTeTunnel.setDeployStatus(0);
                    rsvpTeTempFdnTunnels.add(rsvpTeTunnel);
                    tunnelMap.put(
                        CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTunnelName()),
                        tunnelPolicy);
                }
            }
        }
        queryTunnelByFdnMO(rsvpTeTempFdnTunnels, rsvpTeFdnTunnels, staticFdnTunnels);
        
        for (StaticTunnel staticTunnel : staticFdnTunnels) {
            context.addChangeRecord(StaticTunnel.class).addCreate(staticTunnel);
            context.addDBChangeRecord(StaticTunnel.class).addModify(staticTunnel, Arrays.asList("deployStatus"));
            // The lookup assumes every returned tunnel matches a key built above; a tunnel with no
            // entry would make get return null here.
            tunnelMap
                .get(CommonUtil.composeTmpKey(staticTunnel.getDevID(), staticTunnel.getVrID(),
                    staticTunnel.getTunnelName()))
                .addKeyRefMo(staticTunnel);
        }
        for (RsvpTeTunnel rsvpTeTunnel : rsvpTeFdnTunnels) {
            context.addChangeRecord(RsvpTeTunnel.class).addCreate(rsvpTeTunnel);
            context.addDBChangeRecord(RsvpTeTunnel.class).addModify(rsvpTeTunnel, Arrays.asList("deployStatus"));
            tunnelMap
                .get(CommonUtil.composeTmpKey(rsvpTeTunnel.getDevID(), rsvpTeTunnel.getVrID(),
                    rsvpTeTunnel.getTunnelName()))
                .addKeyRefMo(rsvpTeTunnel);
        }
    }
    
    @Override
    public void decodeVplsPwOam(QAsnPwOamAttr asnPwOam, VplsInstance vpn, VplsLdpPw pw, Object context) {
        decodeVplsPwOam(asnPwOam, vpn, pw, context, INVALID_NUM);
    }
    
    /**
     * 业务类型为2时，将 FDN 对应的 StaticTunnel 的 OAM_TYPE 修改为 1
     * <p>
     * 
     * @param resKey 实体对象模型
     */
    @Override
    public void updateStaticTunnelTPOamType(QAsnTPOamResKey resKey) {
        if (null == resKey || null == resKey.oResKey) {
            this.getLogger().error("MplsService: QAsnTPOamResKey is null!");
            return ;
        }
        // Only service type 2 is acted on; any other type returns without change.
        if (2 == resKey.iSeviceType) {
            String fdn = StringUtil.globalString(resKey.oResKey.strFDN);
            try {
                StaticTunnel staticTunnel = null;
                if (StringUtils.hasText(fdn)) {
                    VmfMO mo = MplsUtil.parseTunnelFromFdn(fdn);
                    if (mo instanceof StaticTunnel) {
                        staticTunnel = (StaticTunnel) mo;
                        // OAM type is set on the parsed object and then persisted through a fresh
                        // Context, so the change is not part of any caller's transaction.
                        staticTunnel.setOamType(1);
                        Context context = new Context();
                        MplsDao dao = MplsDao.newInstance(context);
                        IMOChangeRecord<StaticTunnel> recorder = context.addDBChangeRecord(StaticTunnel.class);
                        recorder.addModify(staticTunnel,
                            new PropertyChangeItem("oamType", staticTunnel.getOamType(), null));
                        dao.merge(StaticTunnel.class, false);
                    } else {
                        this.getLogger().error("MplsService: tunnelType is error!");
                    }
                } else {
                    this.getLogger().error("MplsService: FDN is error!");
                }
            } catch (VMFException e) {
                // A VMFException is logged and swallowed; the caller is never told the update
                // failed.
                this.getLogger().error("MplsService: after switch to 1731 then update StaticTunnel.OAM_TYPE failed!", e);
            }
        }
    }
    
    @Override
    public void decodeModifyPwe3PwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw, Object context) {
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        decodeModifyPwOam(asnPwOam, vpn, pw, asnContext);
    }
    
    @Override
    public int getMplsTunnelType(String fdn) {
        return MplsUtil.getMplsTunnelType(fdn);
    }
}
