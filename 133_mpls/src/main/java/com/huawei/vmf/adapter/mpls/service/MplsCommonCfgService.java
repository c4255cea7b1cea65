/*
 * Extends the composite MPLS common config service so that a modify also refreshes two kinds of
 * derived data. After super.modify, it first collects the LDP remote peers of LDP instances
 * created or modified in the context. It passes them to MplsDevDao.loadLdpRemotePeerState and
 * merges their timer and state fields. Then, for every device whose MplsCommonCfg was modified, it
 * polls the LoopBack interfaces' IPv4 addresses and swaps the stored LoopBack IPv4 records for the
 * polled ones. Each sync builds its own Context for its merge and catches VMFException itself, so
 * one failure is logged without stopping the other sync or the modify.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * MPLS公共配置服务，修改后同步LDP远端对等体状态及LoopBack接口IP地址
 *
 */
public class MplsCommonCfgService extends AbstractCompositeService<MplsCommonCfg> {

    /**
     * 构造函数
     */
    public MplsCommonCfgService() {
        super(MplsCommonCfg.class);
    }

    /**
     * Both syncs run only after super.modify returns, peers before LoopBack addresses.
     */
    @Override
    public void modify(Context context) {
        super.modify(context);
        syncLdpRemotePeerState(context);
        syncLoopBackIp(context);
    }

    private void syncLoopBackIp(Context context) {
        // Only modified configs drive the IP sync; created or deleted configs are not read here.
        List<MplsCommonCfg> mos = new ArrayList<>(context.getChangeRecord(getMoClass()).getModifies());
        // These Interface objects carry only a devID and serve just to group the configs by
        // device.
        List<Interface> ifms = mos.stream()
                .map(mo -> {
                    Interface ifm = new Interface();
                    ifm.setDevID(mo.getDevID());
                    return ifm;
                })
                .collect(Collectors.toList());
        try {
            IMOService pollService = new DefaultMOService();
            // One poll query is queued per distinct device; for example, configs on devices 1, 1
            // and 2 queue two queries.
            Map<Integer, List<Interface>> ifmMap = groupVmfMOByDevId(ifms);
            for (Map.Entry<Integer, List<Interface>> entry : ifmMap.entrySet()) {
                Interface ifm = new Interface();
                ifm.setDevID(entry.getKey());
                ifm.setIfPhyType("LoopBack");
                QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, Arrays.asList("ipv4Addresss"));
                pollService.addQueryJob(queryContext);
            }
            // All queued queries run in this single poll; the results are read back per device
            // further down.
            pollService.poll();
            // A fresh Context holds the IPv4 delete and create records, keeping them apart from
            // the caller's context.
            Context ctx = new Context();
            IMOChangeRecord<Ipv4Address> ipRecord = ctx.addDBChangeRecord(Ipv4Address.class);
            String[] ipv4FieldNames = new String[] {"devID", "ifPhyType"};
            Collection<Interface> ipv4Conditions = new ArrayList<>();
            for (MplsCommonCfg mo : mos) {
                Interface ifm = new Interface();
                ifm.setDevID(mo.getDevID());
                ifm.setIfPhyType("LoopBack");
                ipv4Conditions.add(ifm);
            }
            // Loads the stored LoopBack interfaces for each modified config's device, matching on
            // devID and ifPhyType; their IPv4 lists form the delete set.
            Collection<Interface> oldIfmInfos = MplsDao.newInstance(ctx).queryByFields(Interface.class, ipv4FieldNames,
                    ipv4Conditions, true);
            Collection<Ipv4Address> oldIpv4Infos = new ArrayList<>();
            for (Interface ifm : oldIfmInfos) {
                Collection<Ipv4Address> ipv4 = ifm.getIpv4Addresss();
                if(null!=ipv4) {
                    oldIpv4Infos.addAll(ipv4);
                }

            }
            Collection<Ipv4Address> ipInfosResult = new ArrayList<>();
            for (Map.Entry<Integer, List<Interface>> entry : ifmMap.entrySet()) {
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
                Collection<Ipv4Address> ipResult = queryContext.getQueryResult(Ipv4Address.class);
                // netAddr is derived from each polled address and its mask; addresses missing
                // either value keep whatever netAddr they already had.
                for (Ipv4Address ipv4Address : ipResult) {
                    String ipAddr = ipv4Address.getIpAddr();
                    String subnetMask = ipv4Address.getSubnetMask();
                    if (null != ipAddr && null != subnetMask) {
                        ipv4Address.setNetAddr(IpAddressUtil.getNetAddress(ipAddr, subnetMask));
                    }
                }
                ipInfosResult.addAll(ipResult);
            }
            // All previously stored LoopBack addresses are recorded as deletes and all polled ones
            // as creates in the same record before the merge.
            ipRecord.addDelete(oldIpv4Infos);
            ipRecord.addCreate(ipInfosResult);
            MplsDao.newInstance(ctx).merge(Ipv4Address.class,true);
        } catch (VMFException e) {
            getLogger().error("Sync Interface IPaddress failed!", e);
        }
    }

    /**
     * Groups objects by devID, keeping input order within each list; an empty or null input
     * returns an immutable empty map, so no query gets queued.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }
        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos) {
            List<T> list = moMap.get(mo.getDevID());
            if (list == null) {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            list.add(mo);
        }
        return moMap;
    }

    /**
     * Peers go into a set, so a peer reached through more than one instance is loaded and recorded
     * only once, as far as LdpRemotePeer equality allows.
     */
    private void syncLdpRemotePeerState(Context context) {
        IMOChangeRecord<LdpInstance> ldpRecord = context.addChangeRecord(LdpInstance.class);
        Set<LdpRemotePeer> peerSet = new HashSet<>();
        for (LdpInstance ldp : ldpRecord.getAllChanges()) {
            // Instances without remote peers are skipped before their change kind is checked.
            if (CollectionUtils.isEmpty(ldp.getLdpRemotePeers())) {
                continue;
            }
            // Instances that are neither created nor modified add no peers and are only logged at
            // debug level.
            if (ldpRecord.isCreated(ldp) || ldpRecord.isModified(ldp)) {
                peerSet.addAll(ldp.getLdpRemotePeers());
                continue;
            }
            getLogger().debug("syncLdpRemotePeerState ldp is {}.", ldp.toString());
        }
        try {
            // The peer objects passed here are the same ones recorded as modified below, so
            // whatever this load sets on them is what gets merged.
            MplsDevDao.newInstance().loadLdpRemotePeerState(peerSet);
            Context ctx = new Context();
            IMOChangeRecord<LdpRemotePeer> peerRecord = ctx.addChangeRecord(LdpRemotePeer.class);
            // Only these five fields are marked as modified on each peer, so the merge concerns
            // the timers and peerState alone.
            Collection<String> fieldNames = Arrays
                    .asList("keepaliveHoldTime", "keepaliveSendTime", "helloHoldTime", "helloSendTime", "peerState");
            for (LdpRemotePeer peer : peerSet) {
                peerRecord.addModify(peer, fieldNames);
            }
            MplsDao.newInstance(ctx).merge(LdpRemotePeer.class,false);
        } catch (VMFException e) {
            // The failure is logged and swallowed; modify still goes on to syncLoopBackIp.
            getLogger().error("MplsCommonCfgService syncLdpRemotePeerState failed!", e);
        }
    }

}
