/*
 * Loads tunnel policies from the default VMF database by key and, for binding-type policies,
 * attaches the stored tunnels that each next-hop tunnel entry refers to. It walks the same policy
 * tree twice. The first walk builds one probe key per tunnel entry for each of RSVP-TE, static and
 * SR-TE tunnels and the SR-TE AC model, and the results are batch-queried. The second walk looks
 * each entry up in identity maps built from those results and adds every hit as a key reference on
 * the entry. Probes are built by the same helpers in both walks, because lookups depend on equals
 * and hashCode matching stored objects.
 */
package com.huawei.vmf.adapter.mpls.service.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ITeTunnelService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class TunnelPolicyAndBindTunnelLoader {
    /**
     * Returns an empty set when the keys are empty or none are found in the database. Otherwise it
     * returns the queried policies as a new HashSet, with binding tunnels already attached to
     * their tunnel entries.
     */
    public Set<TunnelPolicy> loadTunnelPolicyAndBindTunnel(Set<TunnelPolicy> keys) throws VMFException {
        if (CollectionUtils.isEmpty(keys)) {
            return Collections.emptySet();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<TunnelPolicy> dbPolicys = dao.queryByKey(TunnelPolicy.class, keys, true);
        if (CollectionUtils.isEmpty(dbPolicys)) {
            return Collections.emptySet();
        }
        // The entry is not checked for which tunnel type it names, so one probe of every type is
        // queued per entry, and only the objects the queries actually return get attached later.
        Collection<RsvpTeTunnel> rsvpTeTunnelKeys = new ArrayList<>();
        Collection<StaticTunnel> staticTunnelKeys = new ArrayList<>();
        Collection<SrTeTunnel> srTeTunnelKeys = new ArrayList<>();
        Collection<SrTeTunnelAcModel> srTeTunnelAcModels = new ArrayList<>();
        for (TunnelPolicy tnlpolicy : dbPolicys) {
            // Non-binding policies are skipped here and in loadBindTunnels, so they come back
            // without attached tunnels.
            if (Objects.equals(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING, tnlpolicy.getTnlPolicyType())) {
                if (CollectionUtils.isEmpty(tnlpolicy.getTpNexthops())) {
                    continue;
                }
                for (TpNexthop nextHop : tnlpolicy.getTpNexthops()) {
                    if (CollectionUtils.isEmpty(nextHop.getTpTunnels())) {
                        continue;
                    }
                    for (TpTunnel tpTunnel : nextHop.getTpTunnels()) {
                        rsvpTeTunnelKeys.add(getRsvpTeKey(tpTunnel));
                        staticTunnelKeys.add(getStaticTunnelKey(tpTunnel));
                        srTeTunnelKeys.add(getSrTeKey(tpTunnel));
                        srTeTunnelAcModels.add(getSrTeAcKey(tpTunnel));
                    }
                }
            }
        }
        Map<SrTeTunnelAcModel, SrTeTunnelAcModel> srTeTnlAcModels = new HashMap<>();
        // AC models are queried only when an ITeTunnelService extension point is registered;
        // otherwise the map stays empty and no AC model is attached. They are matched on the devID
        // and symTunnelName fields rather than by key.
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
        if (extPoint != null) {
            srTeTnlAcModels =
                getMaps(dao.queryByFields(SrTeTunnelAcModel.class, new String[] {"devID", "symTunnelName"},
                srTeTunnelAcModels, false));
        }
        // All four maps must be filled before loadBindTunnels runs, since it only reads them.
        loadBindTunnels(dbPolicys, getMaps(dao.queryByKey(RsvpTeTunnel.class, rsvpTeTunnelKeys, false)), getMaps(dao
            .queryByKey(StaticTunnel.class, staticTunnelKeys, false)), getMaps(dao.queryByKey(SrTeTunnel.class,
            srTeTunnelKeys, false)), srTeTnlAcModels);
        return new HashSet<>(dbPolicys);
    }

    /**
     * The entry's tunnel name goes into symTunnelName, which is one of the two fields the AC-model
     * query matches on.
     */
    private SrTeTunnelAcModel getSrTeAcKey(TpTunnel tpTunnel) {
        SrTeTunnelAcModel tunnel = new SrTeTunnelAcModel();
        AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnel);
        tunnel.setSymTunnelName(tpTunnel.getTunnelName());
        return tunnel;

    }

    /**
     * Maps each object to itself, so a freshly built probe with equal key fields retrieves the
     * stored instance. Objects equal under equals collapse to the last one seen. Empty or null
     * input gives an immutable empty map, which is fine because callers only read it.
     */
    private <T> Map<T, T> getMaps(Collection<T> tunnels) {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyMap();
        }
        Map<T, T> ret = new HashMap<>();
        for (T t : tunnels) {
            ret.put(t, t);
        }
        return ret;
    }

    private RsvpTeTunnel getRsvpTeKey(TpTunnel tpTunnel) {
        RsvpTeTunnel tunnel = new RsvpTeTunnel();
        AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnel);
        tunnel.setTunnelName(tpTunnel.getTunnelName());
        return tunnel;
    }

    private SrTeTunnel getSrTeKey(TpTunnel tpTunnel) {
        SrTeTunnel tunnel = new SrTeTunnel();
        AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnel);
        tunnel.setTunnelName(tpTunnel.getTunnelName());
        return tunnel;

    }

    private StaticTunnel getStaticTunnelKey(TpTunnel tpTunnel) {
        StaticTunnel tunnel = new StaticTunnel();
        AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnel);
        tunnel.setTunnelName(tpTunnel.getTunnelName());
        return tunnel;
    }

    /**
     * Mirrors the first walk in loadTunnelPolicyAndBindTunnel, rebuilding the same probes to look
     * up each map, so any change to key building must be made in the helpers used by both.
     */
    private void loadBindTunnels(Collection<TunnelPolicy> policys, Map<RsvpTeTunnel, RsvpTeTunnel> rsvpTeTunnels,
        Map<StaticTunnel, StaticTunnel> staticTunnels, Map<SrTeTunnel, SrTeTunnel> srTeTunnels,
        Map<SrTeTunnelAcModel, SrTeTunnelAcModel> srTeTunnelAcModelMap) {
        for (TunnelPolicy tunnelPolicy : policys) {
            if (Objects.equals(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING, tunnelPolicy.getTnlPolicyType())) {
                if (CollectionUtils.isEmpty(tunnelPolicy.getTpNexthops())) {
                    continue;
                }
                for (TpNexthop nextHop : tunnelPolicy.getTpNexthops()) {
                    if (CollectionUtils.isEmpty(nextHop.getTpTunnels())) {
                        continue;
                    }
                    for (TpTunnel tpTunnel : nextHop.getTpTunnels()) {
                        addTpTunnelKeyRef(tpTunnel, rsvpTeTunnels.get(getRsvpTeKey(tpTunnel)));
                        addTpTunnelKeyRef(tpTunnel, srTeTunnels.get(getSrTeKey(tpTunnel)));
                        addTpTunnelKeyRef(tpTunnel, staticTunnels.get(getStaticTunnelKey(tpTunnel)));
                        addTpTunnelKeyRef(tpTunnel, srTeTunnelAcModelMap.get(getSrTeAcKey(tpTunnel)));
                    }
                }
            }
        }
    }

    /**
     * A null means the map had no match for that type, and it is ignored, so an entry may end up
     * with zero to four references.
     */
    private void addTpTunnelKeyRef(TpTunnel tpTunnel, VmfMO mo) {
        if (mo != null) {
            tpTunnel.addKeyRefMo(mo);
        }
    }
}
