/*
 * Finds the OAM extension records that belong to MPLS tunnels and records in the transaction
 * context how those records must change when a tunnel is undeployed, deleted or deployed. Each
 * context method turns the tunnel FDN into an MplsOamTunnelExt key with MplsOamTunnelExtFdnParser
 * and queries the default VMF DAO with it. It stops quietly when no record is stored. Changes are
 * never written directly: they are queued as DB change records on the context's transaction
 * context, and the key or the stored record is attached to the tunnel as a key-referenced MO.
 * queryByTunnelFdn builds keys from FDN strings, delegates to queryByKey and indexes the results
 * by FDN.
 */
package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class Mpls1711OamDao {
    /**
     * Only undeploy is handled for RSVP-TE tunnels, and it schedules the stored OAM record for
     * deletion.
     */
    public static void addOamOfRsvpTeTunnelToContext(RsvpTeTunnel rsvpTeTunnel, IAsnTranslationContext context)
        throws VMFException {
        // An empty FDN is an error here, whereas the static-tunnel method returns quietly for it.
        if (StringUtil.isEmpty(rsvpTeTunnel.getFdn())) {
            throw new VMFException(1107498880, "fdn of rsvpTeTunnel is empty");
        }

        // get oamTunnel should be deleted
        MplsOamTunnelExt tunnelOamExtKey = new MplsOamTunnelExtFdnParser().getIndexMo(rsvpTeTunnel.getFdn(), null);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<MplsOamTunnelExt> existOams =
            dao.queryByKey(MplsOamTunnelExt.class, Arrays.asList(tunnelOamExtKey), true);
        // The operation type is checked only after this return, so an unsupported type throws only
        // when an OAM record actually exists.
        if (CollectionUtils.isEmpty(existOams)) {
            return;
        }

        if (Objects.equals(EOperationType.UNDEPLOY, context.getOperType())) {
            rsvpTeTunnel.addKeyRefMo(tunnelOamExtKey);
            context.getTransactionContext().addDBChangeRecord(MplsOamTunnelExt.class).addDelete(tunnelOamExtKey);
        } else {
            throw new VMFException(1107498880, "unsupport operType " + context.getOperType());
        }
    }

    /**
     * Undeploy resets the stored deployStatus to 0, delete removes the record, and deploy sets
     * deployStatus to 1 on the stored record; any other type throws if a record exists.
     */
    public static void addOamOfStaticTunnelToContext(StaticTunnel staticTunnel, IAsnTranslationContext context)
        throws VMFException {
        if (StringUtil.isEmpty(staticTunnel.getFdn())) {
            return;
        }

        // 获取上下文中的隧道
        StaticTunnel tunnelInCtx = staticTunnel;
        // The tunnel instance already held in the transaction's change record receives the key
        // reference, so the context works on the object it already owns; the argument is used only
        // when no equal tunnel is found.
        Set<StaticTunnel> tunnels = context.getTransactionContext().getChangeRecord(StaticTunnel.class).getAllChanges();
        if (!CollectionUtils.isEmpty(tunnels)) {
            for (StaticTunnel tunnel : tunnels) {
                // If several recorded tunnels are equal to the argument, the last one iterated
                // wins.
                if (staticTunnel.equals(tunnel)) {
                    tunnelInCtx = tunnel;
                }
            }
        }

        MplsOamTunnelExt tunnelOamExtKey = new MplsOamTunnelExtFdnParser().getIndexMo(staticTunnel.getFdn(), null);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<MplsOamTunnelExt> existOams =
            dao.queryByKey(MplsOamTunnelExt.class, Arrays.asList(tunnelOamExtKey), true);
        if (CollectionUtils.isEmpty(existOams)) {
            return;
        }

        if (Objects.equals(EOperationType.UNDEPLOY, context.getOperType())) {
            // The key carries only index fields plus the status, so the modify names
            // "deployStatus" as its only changed field.
            tunnelInCtx.addKeyRefMo(tunnelOamExtKey);
            // 数据库中重置部署状态
            tunnelOamExtKey.setDeployStatus(0);
            context.getTransactionContext()
                .addDBChangeRecord(MplsOamTunnelExt.class)
                .addModify(tunnelOamExtKey, Arrays.asList("deployStatus"));
        } else if (Objects.equals(EOperationType.DELETE, context.getOperType())) {
            tunnelInCtx.addKeyRefMo(tunnelOamExtKey);
            context.getTransactionContext().addDBChangeRecord(MplsOamTunnelExt.class).addDelete(tunnelOamExtKey);
        } else if (Objects.equals(EOperationType.DEPLOY, context.getOperType())) {
            // Deploy works on the first stored record rather than the bare key, so the full stored
            // data reaches both the context record and the DB modify.
            MplsOamTunnelExt existOam = existOams.iterator().next();
            tunnelInCtx.addKeyRefMo(existOam);
            // 数据库中设置为已部署状态
            existOam.setDeployStatus(1);
            // 更新上下文中的部署状态
            context.getTransactionContext().addChangeRecord(MplsOamTunnelExt.class).addCreate(existOam);
            // The same object is queued twice, as a context create so later steps see it and as a
            // DB modify limited to deployStatus.
            context.getTransactionContext()
                .addDBChangeRecord(MplsOamTunnelExt.class)
                .addModify(existOam, Arrays.asList("deployStatus"));
        } else {
            throw new VMFException(1107498880, "unsupport operType " + context.getOperType());
        }
    }

    /**
     * Returns the stored records for the given keys, each given additional info copied from the
     * input key equal to it; empty input or no match gives an empty list, never null.
     */
    public static Collection<MplsOamTunnelExt> queryByKey(Collection<MplsOamTunnelExt> keys) throws VMFException {
        if (CollectionUtils.isEmpty(keys)) {
            return Collections.emptyList();
        }

        // 用来存储key与param的映射关系
        Map<MplsOamTunnelExt, MplsOamTunnelExt> oamFDNMap = new HashMap<MplsOamTunnelExt, MplsOamTunnelExt>();
        for (MplsOamTunnelExt key : keys) {
            // Mapping a key to itself lets a stored record find its matching input through equals
            // and hashCode; of equal keys the later one is kept.
            oamFDNMap.put(key, key);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<MplsOamTunnelExt> existOams = dao.queryByKey(MplsOamTunnelExt.class, keys, true);
        if (CollectionUtils.isEmpty(existOams)) {
            return Collections.emptyList();
        }

        // 查询到的oam的附加信息从入参拿
        for (MplsOamTunnelExt oam : existOams) {
            oam.copyAdditionalInfo(oamFDNMap.get(oam));
        }

        return existOams;
    }

    /**
     * One key per FDN is filled in place by the three-argument getIndexMo, and the found records
     * are keyed by their own getFdn() value.
     */
    public static Map<String, MplsOamTunnelExt> queryByTunnelFdn(Collection<String> tunnelFdns) throws VMFException {
        if (CollectionUtils.isEmpty(tunnelFdns)) {
            return Collections.emptyMap();
        }

        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        Collection<MplsOamTunnelExt> conditions = new ArrayList<MplsOamTunnelExt>(tunnelFdns.size());
        for (String fdn : tunnelFdns) {
            MplsOamTunnelExt key = new MplsOamTunnelExt();
            fdnParser.getIndexMo(fdn, null, key);
            conditions.add(key);
        }

        Collection<MplsOamTunnelExt> existOams = queryByKey(conditions);
        if (CollectionUtils.isEmpty(existOams)) {
            return Collections.emptyMap();
        }

        Map<String, MplsOamTunnelExt> result = new HashMap<String, MplsOamTunnelExt>();
        for (MplsOamTunnelExt oam : existOams) {
            // Records with the same FDN overwrite each other, so one record per FDN remains.
            result.put(oam.getFdn(), oam);
        }

        return result;
    }
}
