/*
 * Incremental-sync handler for the MPLS OAM feature that filters tunnel OAM and PW OAM change
 * records before the sync goes on. A create is dropped when a live device query finds no matching
 * OAM object with a local detect status. A delete is dropped when the object is not in the VMF
 * database. Entries are removed through iterators over the sets returned by getCreates and
 * getDeletes. A failed query is logged and the entry is left in place. Device queries group
 * objects by device id, queue one query job per device on a DefaultMOService, poll once and then
 * read each device's results.
 */
package com.huawei.vmf.adapter.mpls.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class MplsOamsSyncHandler extends AbstractFeatureSyncHandler {
    /**
     * Top-level MO classes in insertion order: tunnel OAM, tunnel OAM extension, PW OAM.
     * getTopMoClasses returns this same instance, so callers share it.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes;

    private Logger logger = LoggerFactory.getLogger(MplsOamsSyncHandler.class);

    public MplsOamsSyncHandler() {
        this.moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
        this.moTypes.add(MplsOamTunnel.class);
        this.moTypes.add(MplsOamTunnelExt.class);
        this.moTypes.add(MplsOamPw.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSOAM;
    }

    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return this.moTypes;
    }

    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        // Base preprocessing runs first; the OAM filtering then works on the same transaction
        // context.
        super.incrSyncPreProcess(incrSyncContext);
        Context ctx = incrSyncContext.getContext();
        processOamIncSyn(ctx);
    }

    private void processOamIncSyn(Context context) {
        // Tunnel and PW filtering are independent; neither reads the other's record.
        processTunnelOamCreate(context);
        processPwOamCreate(context);
    }

    private void processTunnelOamCreate(Context context) {
        IMOChangeRecord<MplsOamTunnel> tunnelOamCreateRecord = context.addChangeRecord(MplsOamTunnel.class);
        Set<MplsOamTunnel> oamCreates = tunnelOamCreateRecord.getCreates();
        if (!CollectionUtils.isEmpty(oamCreates)) {
            logger.info("processTunnelOamIncSyn for create oam Tunnel begin");
            Iterator<MplsOamTunnel> iter = oamCreates.iterator();
            while (iter.hasNext()) {
                MplsOamTunnel oamCreate = iter.next();
                try {
                    // Each create is polled on its own, so N creates cost N device polls. A null
                    // or empty result drops the create. A VMFException keeps it, because the
                    // iterator is not touched in the catch.
                    List<MplsOamTunnel> devOam = syncTunnelOam(Arrays.asList(oamCreate));
                    if (CollectionUtils.isEmpty(devOam)) {
                        iter.remove();
                        logger.info("processTunnelOamIncSyn need cancel create oam Tunnel " + oamCreate.getTunnelName());
                    }
                } catch (VMFException e) {
                    logger.error("processTunnelOamIncSyn query dev OamTunnel error", e);
                }
            }
            logger.info("processTunnelOamIncSyn for create oam Tunnel end");
        }
        // The DAO is fetched even when there are no deletes to check.
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        Set<MplsOamTunnel> oamDeletes = tunnelOamCreateRecord.getDeletes();
        if (!CollectionUtils.isEmpty(oamDeletes)) {
            logger.info("processTunnelOamIncSyn for delete oam Tunnel begin");
            Iterator<MplsOamTunnel> iter = oamDeletes.iterator();
            while (iter.hasNext()) {
                MplsOamTunnel oamDelete = iter.next();
                try {
                    // An empty result means the object is no longer stored, so there is nothing to
                    // delete and the delete entry is removed.
                    Collection<MplsOamTunnel> dbOam =
                        dao.queryByKey(MplsOamTunnel.class, Arrays.asList(oamDelete), false);
                    if (CollectionUtils.isEmpty(dbOam)) {
                        iter.remove();
                        logger.info("processTunnelOamIncSyn need cancel delete oam Tunnel " + oamDelete.getTunnelName());
                    }
                } catch (VMFException e) {
                    logger.error("processTunnelOamIncSyn query db OamTunnel error", e);
                }
            }
            logger.info("processTunnelOamIncSyn for delete oam Tunnel end");
        }
    }

    private void processPwOamCreate(Context context) {
        IMOChangeRecord<MplsOamPw> pwOamCreateRecord = context.addChangeRecord(MplsOamPw.class);
        Set<MplsOamPw> oamCreates = pwOamCreateRecord.getCreates();
        if (!CollectionUtils.isEmpty(oamCreates)) {
            logger.info("processPwOamIncSyn for create oam Pw begin");
            Iterator<MplsOamPw> iter = oamCreates.iterator();
            while (iter.hasNext()) {
                MplsOamPw oamCreate = iter.next();
                try {
                    // Same rule as for tunnels: a PW create stays only if the device reports it
                    // with a local detect status, and a query error keeps it.
                    List<MplsOamPw> devOam = syncPwOam(Arrays.asList(oamCreate));
                    if (CollectionUtils.isEmpty(devOam)) {
                        iter.remove();
                        logger.info("processPwOamIncSyn need cancel create oam Pw " + oamCreate.getVcId());
                    }
                } catch (VMFException e) {
                    logger.error("processPwOamIncSyn query dev Oampw error", e);
                }
            }
            logger.info("processPwOamIncSyn for create oam Pw end");
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        Set<MplsOamPw> oamDeletes = pwOamCreateRecord.getDeletes();
        if (!CollectionUtils.isEmpty(oamDeletes)) {
            logger.info("processPwOamIncSyn for delete oam Pw begin");
            Iterator<MplsOamPw> iter = oamDeletes.iterator();
            while (iter.hasNext()) {
                MplsOamPw oamDelete = iter.next();
                try {
                    // Looks up by key in the VMF database; a missing row cancels the delete.
                    Collection<MplsOamPw> dbOam = dao.queryByKey(MplsOamPw.class, Arrays.asList(oamDelete), false);
                    if (CollectionUtils.isEmpty(dbOam)) {
                        iter.remove();
                        logger.info("processPwOamIncSyn need cancel delete oam Pw " + oamDelete.getVcId());
                    }
                } catch (VMFException e) {
                    logger.error("processPwOamIncSyn query db OamPw error", e);
                }
            }
            logger.info("processPwOamIncSyn for delete oam pw end");
        }
    }

    /**
     * Returns null for empty input, and also null as soon as any device returns no tunnels,
     * discarding what was gathered for other devices. For example, if device 1 returns two tunnels
     * with a status and device 2 returns none, the result is null, not two tunnels. Otherwise it
     * returns only tunnels whose local detect status is set.
     */
    public List<MplsOamTunnel> syncTunnelOam(List<MplsOamTunnel> mos) throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }
        Map<Integer, List<MplsOamTunnel>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamTunnel>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnel tunnel : entry.getValue()) {
                // The probe carries only the device and VR ids and the tunnel name, so the device
                // query is narrowed to those fields rather than copying the whole object.
                MplsOamTunnel temp = new MplsOamTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        // A single poll runs every queued per-device job; results can only be read after it
        // returns.
        pollService.poll();
        List<MplsOamTunnel> queryResults = new ArrayList<MplsOamTunnel>();
        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnel> tunnels = queryContext.getQueryResult(MplsOamTunnel.class);
            if (CollectionUtils.isEmpty(tunnels)) {
                return null;
            }
            for (MplsOamTunnel tunnel : tunnels) {
                if (null != tunnel.getLocalDetectStatus()) {
                    queryResults.add(tunnel);
                }
            }
        }
        return queryResults;
    }

    /**
     * Unlike syncTunnelOam, a device with no result is skipped, so apart from empty input this
     * returns a list, possibly empty, and never null.
     */
    public List<MplsOamPw> syncPwOam(List<MplsOamPw> mos) throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }
        Map<Integer, List<MplsOamPw>> pwMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamPw>> entry : pwMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamPw pw : entry.getValue()) {
                // PWs are identified to the device by VC id, VC type and peer IP together with the
                // device and VR ids.
                MplsOamPw temp = new MplsOamPw();
                AsnTranslatorUtil.copyDevAndVrId(pw, temp);
                temp.setVcId(pw.getVcId());
                temp.setVcType(pw.getVcType());
                temp.setPeerIp(pw.getPeerIp());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsOamPw> queryResults = new ArrayList<MplsOamPw>();
        for (Integer devId : pwMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamPw> pws = queryContext.getQueryResult(MplsOamPw.class);
            if (CollectionUtils.isEmpty(pws)) {
                continue;
            }
            for (MplsOamPw pw : pws) {
                if (null != pw.getLocalDetectStatus()) {
                    queryResults.add(pw);
                }
            }
        }
        return queryResults;
    }

    /**
     * Groups objects by getDevID and keeps input order within each group. For example, objects a,
     * b and c on devices 3, 5 and 3 give {3: [a, c], 5: [b]}. Empty input gives an immutable empty
     * map, so both sync methods then queue no jobs.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }
        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos) {
            List<T> list = moMap.get(mo.getDevID());
            if (null == list) {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            list.add(mo);
        }
        return moMap;
    }
}
