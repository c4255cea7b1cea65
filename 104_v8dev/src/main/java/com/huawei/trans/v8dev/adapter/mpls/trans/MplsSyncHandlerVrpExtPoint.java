/*
 * Adjusts the MPLS sync extension for VRP: it edits the set of top-level managed-object types to
 * sync and, before an incremental sync, cancels pending static-tunnel deletions that the device
 * still reports. For each deleted StaticTunnel in the context's change record, incrSyncPreProcess
 * calls synStaticTunnelGroup. That method builds per-device query jobs from index-only copies of
 * the tunnels, polls them through one DefaultMOService and gathers the returned tunnels. A
 * non-empty result means the tunnel still exists, so it is dropped from the delete set. Full sync
 * gets no preprocessing.
 */
package com.huawei.trans.v8dev.adapter.mpls.trans;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.sync.IMplsSyncHandlerExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * vrp对MPLS特性的一些扩展
 */

public class MplsSyncHandlerVrpExtPoint implements IMplsSyncHandlerExtPoint {
    private Logger logger = LoggerFactory.getLogger(
            MplsSyncHandlerVrpExtPoint.class);

    /**
     * Removes SrTeRemoteTnlLabel from the caller's set and adds four tunnel-group and P2MP types.
     * Because the set is a LinkedHashSet, newly added types go to the end of iteration order,
     * while types already present keep their position.
     */
    public void registerTopMos(LinkedHashSet<Class<? extends VmfMO>> moTypes) {
        moTypes.remove(SrTeRemoteTnlLabel.class);
        moTypes.add(PtnTunnelGroup.class);
        moTypes.add(AssociateTunnelGroup.class);
        moTypes.add(P2mpLeafList.class);
        moTypes.add(P2mpTeTemplate.class);
    }
    
    /**
     * Full sync needs no preparation here, so the method is left empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void syncPreProcess(Context context) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void incrSyncPreProcess(Context context) {
        IMOChangeRecord<StaticTunnel> staticTunnelDeleteRecord = 
                context.getChangeRecord(StaticTunnel.class);
        // With no StaticTunnel change record, or no deletes in it, there is nothing to check and
        // the context is left untouched.
        if (staticTunnelDeleteRecord == null) {
            return;
        }
        Set<StaticTunnel> staticTunnelDeletes = staticTunnelDeleteRecord.getDeletes();
        if (CollectionUtils.isEmpty(staticTunnelDeletes)) {
            return;
        }
        logger.info("incrSyncPreProcess for delete staticTunnel begin");
        // An explicit Iterator is used so entries can be removed from the delete set while walking
        // it. Removing inside a for-each loop would throw ConcurrentModificationException.
        Iterator<StaticTunnel> iter = staticTunnelDeletes.iterator();
        while (iter.hasNext()) {
            StaticTunnel staticTunnel = iter.next();
            // Each tunnel is queried on its own as a one-element list, so each deleted tunnel
            // costs one device round trip. A null or empty result keeps the delete.
            List<StaticTunnel> devpg = synStaticTunnelGroup(Arrays.asList(staticTunnel));
            if (!CollectionUtils.isEmpty(devpg)) {
                iter.remove();
                logger.info("incrSyncPreProcess need cancel delete staticTunnel "
                        + staticTunnel.getTunnelName());
            }
        }
    }
    
    /**
     * Returns the tunnels the devices report for the given MOs. It returns null when the input is
     * empty, when polling throws VMFException, or when any queried device yields no StaticTunnel
     * results. Devices without a query context in the service are skipped.
     */
    private List<StaticTunnel> synStaticTunnelGroup(List<StaticTunnel> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }
        Map<Integer, List<StaticTunnel> > staticTunnelMap = new HashMap<Integer, List<StaticTunnel> >();
        for (StaticTunnel staticTunnel : mos) {
            // Tunnels without a device ID cannot be routed to a device query, so they are ignored.
            if (staticTunnel == null || staticTunnel.getDevID() == null) {
                continue;
            }
            List<StaticTunnel> staticTunnels = staticTunnelMap.get(staticTunnel.getDevID());
            // The first tunnel for a device creates its bucket and later ones with the same devID
            // are appended to it. For example, tunnels on devices 7, 7 and 9 give two buckets and
            // two query jobs.
            if (CollectionUtils.isEmpty(staticTunnels)) {
                staticTunnels = new LinkedList<StaticTunnel>();
               
                staticTunnelMap.put(staticTunnel.getDevID(), staticTunnels);
            }

            staticTunnels.add(staticTunnel);
        }
        DefaultMOService service = new DefaultMOService();
        for (Map.Entry<Integer, List<StaticTunnel>> entry : staticTunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    entry.getKey().intValue());
            for (StaticTunnel staticTnl : entry.getValue()) {
                // The query carries only the device and VR IDs and the tunnel name, not the full
                // MO, so the device is searched by tunnel name.
                StaticTunnel temp = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(staticTnl, temp);
                temp.setTunnelName(staticTnl.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, null);
            }
            service.addQueryJob(queryContext);
        }

        try {
            // poll runs all added jobs; the results are then read per device through
            // getQueryContext.
            service.poll();
        } catch (VMFException e) {
        	return null;
        }

        List<StaticTunnel> queryResults = new LinkedList<StaticTunnel>();
        for (Integer devId : staticTunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = service.getQueryContext(devId);
            if (queryContext != null) {
                Collection<StaticTunnel> staticTunnels = queryContext.getQueryResult(StaticTunnel.class);
                // If one device returns nothing, the whole call returns null and results already
                // collected from other devices are discarded.
                if (CollectionUtils.isEmpty(staticTunnels)) {
                	return null;
                }
                for (StaticTunnel tunnel : staticTunnels) {
                    queryResults.add(tunnel);
                }
            }
        }
        return queryResults;
    }
}
