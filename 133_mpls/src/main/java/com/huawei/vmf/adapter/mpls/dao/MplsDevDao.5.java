package com.huawei.vmf.adapter.mpls.dao;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.springframework.util.CollectionUtils;

/**
 * 查询设备类
 */
public final class MplsDevDao
{
    /**
     * Polls the east and west direction of each ring from its device and creates the Ring records
     * found; rings the device reports without an oamActiveState are skipped.
     */
    public void syncCreateMplsRingMplsOam(Collection<MplsRing> mplsRings)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mplsRings))
        {
            return;
        }
        // Requests are grouped by device ID so that each device gets one query context. Results
        // are later read back with the same device ID as the key.
        Map<Integer, List<MplsRing>> ringMap = groupVmfMOByDevId(mplsRings);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsRing mplsRing : entry.getValue())
            {
                // A single ring ID produces two queries, one for EAST and one for WEST, so one
                // MplsRing can create up to two Ring records.
                BigInteger ringId = BigInteger.valueOf(mplsRing.getRingId());
                
                Ring eastRing = new Ring();
                AsnTranslatorUtil.copyDevAndVrId(mplsRing, eastRing);
                eastRing.setRingId(ringId);
                eastRing.setRingDirection(Ring.RING_DIRECTION_ENUM.EAST);
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, eastRing, null);
                
                Ring westRing = new Ring();
                AsnTranslatorUtil.copyDevAndVrId(mplsRing, westRing);
                westRing.setRingId(ringId);
                westRing.setRingDirection(Ring.RING_DIRECTION_ENUM.WEST);
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, westRing, null);
            }
            pollService.addQueryJob(queryContext);
        }
        
        // poll() must run after every job is added and before any getQueryContext call, or the
        // results are not yet filled in.
        pollService.poll();
        List<Ring> queryResults = new ArrayList<Ring>();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<Ring> rings = queryContext.getQueryResult(Ring.class);
            for (Ring ring : rings)
            {
                // 查询结果中 oamActiveState 为空,说明设备上没有对应的环,把这些环过滤掉
                if (ring.getOamActiveState() != null)
                {
                    queryResults.add(ring);
                }
            }
        }
        
        Context ctx = new Context();
        IMOChangeRecord<Ring> record = ctx.addChangeRecord(Ring.class);
        record.addCreate(queryResults);
        MplsDao.newInstance(ctx).merge(Ring.class, false);
    }
    
    /**
     * 同步Mpls Ring上交换的状态
     * 
     * @throws VMFException
     */
    public void syncMplsRingSwitchStatus(Collection<MplsRing> dbRings, Context ctx)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(dbRings))
        {
            return;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<MplsRing>> ringDevMap = groupVmfMOByDevId(dbRings);
        String[] fieldNames = {"eastSwtichResult", "eastState", "westSwtichResult", "westState"};
        Collection<String> queryFieldNames = Arrays.asList(fieldNames);
        // statusMap is keyed by the MplsRing objects themselves, so the lookup on each ring below
        // depends on its equals/hashCode staying stable while the poll updates its fields.
        Map<MplsRing, Map<String, Integer>> statusMap = new HashMap<MplsRing, Map<String, Integer>>();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsRing mo : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.MPLS, mo, queryFieldNames);
                Map<String, Integer> ringStatusMap = new HashMap<String, Integer>();
                ringStatusMap.put("eastSwtichResult", mo.getEastSwtichResult());
                ringStatusMap.put("eastState", mo.getEastState());
                ringStatusMap.put("westSwtichResult", mo.getWestSwtichResult());
                ringStatusMap.put("westState", mo.getWestState());
                statusMap.put(mo, ringStatusMap);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        
        // The change record is added to the caller's Context, so the merge below shares that
        // Context with whatever else the caller has recorded in it.
        IMOChangeRecord<MplsRing> record = ctx.addChangeRecord(MplsRing.class);
        for (MplsRing mo : dbRings)
        {
            Map<String, Integer> ringStatusMap = statusMap.get(mo);
            // The east/west switch-result and state fields are marked modified whenever the value
            // after polling differs from the value snapshotted before it, or is null; this relies
            // on the poll writing device values back into the same MplsRing objects that key
            // statusMap.
            if (null == mo.getEastSwtichResult()
                || !mo.getEastSwtichResult().equals(ringStatusMap.get("eastSwtichResult")))
            {
                record.addModify(mo, new PropertyChangeItem("eastSwtichResult"));
            }
            if (null == mo.getEastState() || !mo.getEastState().equals(ringStatusMap.get("eastState")))
            {
                record.addModify(mo, new PropertyChangeItem("eastState"));
            }
            if (null == mo.getWestSwtichResult()
                || !mo.getWestSwtichResult().equals(ringStatusMap.get("westSwtichResult")))
            {
                record.addModify(mo, new PropertyChangeItem("westSwtichResult"));
            }
            if (null == mo.getWestState() || !mo.getWestState().equals(ringStatusMap.get("westState")))
            {
                record.addModify(mo, new PropertyChangeItem("westState"));
            }
        }
        MplsDao.newInstance(ctx).merge(MplsRing.class, false);
    }
    
    /**
     * 同步Mpls OamTunnelExt的LocalDetectState
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncOamExtStatus(List<MplsOamTunnelExt> mos)
        throws VMFException
    {
        // Only updates the caller's objects in memory and does not merge anything into the
        // database.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnelExt>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"operStatus", "adminStatus"};
        for (Map.Entry<Integer, List<MplsOamTunnelExt>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnelExt tunnel : entry.getValue())
            {
                // Only the dev/vr IDs and the tunnel name are copied to the query object, so the
                // request carries just the key and not the values stored in the database.
                MplsOamTunnelExt temp = new MplsOamTunnelExt();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        Map<String, MplsOamTunnelExt> tunnelKeyMap = new HashMap<String, MplsOamTunnelExt>();
        for (MplsOamTunnelExt mo : mos)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelKeyMap.put(key, mo);
        }
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnelExt> tunnels = queryContext.getQueryResult(MplsOamTunnelExt.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (MplsOamTunnelExt tunnel : tunnels)
            {
                if (tunnel.getLocalDetectStatus() != null)
                {
                    String key =
                        CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                    MplsOamTunnelExt mo = tunnelKeyMap.get(key);
                    // tunnelKeyMap.get returns null when the device answers with a dev/vr/tunnel
                    // name that was not in the request, and the set call would then throw a
                    // NullPointerException; the key must be composed from the same three fields as
                    // the map keys above.
                    mo.setLocalDetectStatus(tunnel.getLocalDetectStatus());
                }
            }
        }
    }
    
    /**
     * 同步mpls OamTunnel的Activestatus
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncOamStatus(List<MplsOamTunnel> mos)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnel>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"operStatus", "adminStatus"};
        for (Map.Entry<Integer, List<MplsOamTunnel>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnel tunnel : entry.getValue())
            {
                MplsOamTunnel temp = new MplsOamTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        Map<String, MplsOamTunnel> tunnelKeyMap = new HashMap<String, MplsOamTunnel>();
        for (MplsOamTunnel mo : mos)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelKeyMap.put(key, mo);
        }
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnel> tunnels = queryContext.getQueryResult(MplsOamTunnel.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (MplsOamTunnel tunnel : tunnels)
            {
                // Only entries with a localDetectStatus are applied; others leave the caller's
                // object untouched.
                if (tunnel.getLocalDetectStatus() != null)
                {
                    String key =
                        CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                    MplsOamTunnel mo = tunnelKeyMap.get(key);
                    // Both values are copied only for tunnels whose localDetectStatus is non-null,
                    // so an oamActiveState reported without a localDetectStatus is dropped.
                    mo.setOamActiveState(tunnel.getOamActiveState());
                    mo.setLocalDetectStatus(tunnel.getLocalDetectStatus());
                }
            }
        }
    }
    
    /**
     * 同步pw的Oam,先把查询结果中LocalDetectStatus为空的对象过滤掉;然后查询DB,看DB对应Oam数据是否存在,
     * 对于不存在的,新增;对于存在的,修改
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncPwOam(List<MplsOamPw> mos)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamPw>> pwMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamPw>> entry : pwMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamPw pw : entry.getValue())
            {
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
        for (Integer devId : pwMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamPw> pws = queryContext.getQueryResult(MplsOamPw.class);
            if (CollectionUtils.isEmpty(pws))
            {
                continue;
            }
            for (MplsOamPw pw : pws)
            {
                // A pw with a null localDetectStatus is treated as absent on the device and is
                // neither created nor modified.
                if (pw.getLocalDetectStatus() != null)
                {
                    queryResults.add(pw);
                }
            }
        }
        // 查询数据库中是否存在oam数据
        Collection<MplsOamPw> oamTunnelFromDB =
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, queryResults,
                true);
        List<MplsOamPw> needModifyOam = new ArrayList<MplsOamPw>();
        List<MplsOamPw> needAddOam = new ArrayList<MplsOamPw>();
        // When the database holds none of the polled pws, every result is created. Otherwise the
        // split depends on MplsOamPw equality, since pws read from the database are matched to
        // polled ones through a HashSet.
        if (!CollectionUtils.isEmpty(oamTunnelFromDB))
        {
            Set<MplsOamPw> oamSet = new HashSet<MplsOamPw>(oamTunnelFromDB);
            for (MplsOamPw oam : queryResults)
            {
                if (oamSet.contains(oam))
                {
                    needModifyOam.add(oam);
                    continue;
                }
                needAddOam.add(oam);
            }
        }
        else
        {
            needAddOam = queryResults;
        }
        Context ctx = new Context();
        IMOChangeRecord<MplsOamPw> record = ctx.addChangeRecord(MplsOamPw.class);
        if (!CollectionUtils.isEmpty(needAddOam))
        {
            record.addCreate(needAddOam);
        }
        if (!CollectionUtils.isEmpty(needModifyOam))
        {
            for (MplsOamPw modifyOam : needModifyOam)
            {
                // Only these listed properties are written for pws that already exist in the
                // database; other columns keep their stored values.
                record.addModify(modifyOam, Arrays.asList("peerIp", "vcId", "vcType", "remoteLsrId", "remoteVcId",
                    "remoteVcType", "detectPktType", "detectMode", "detectFrequence", "oamActiveState", "oamLossSd",
                    "oamLossSf", "localDetectStatus", "localInvalidTime", "localDefectLocation", "localDefectType",
                    "ccExp"));
            }
        }
        MplsDao.newInstance(ctx).merge(MplsOamPw.class, false);
    }
    
    /**
     * 同步pw与T-MPLS的状态
     * 
     * @param mos
     * @throws VMFException
     */
    public Collection<MplsOamPw> syncPwOamStatus(Collection<MplsOamPw> mos)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return null;
        }
        Map<Integer, List<MplsOamPw>> pwMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"localDetectStatus", "availableState", "defectType"};
        for (Map.Entry<Integer, List<MplsOamPw>> entry : pwMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamPw pw : entry.getValue())
            {
                MplsOamPw temp = new MplsOamPw();
                AsnTranslatorUtil.copyDevAndVrId(pw, temp);
                temp.setPeerIp(pw.getPeerIp());
                temp.setVcId(pw.getVcId());
                temp.setVcType(pw.getVcType());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        Map<String, MplsOamPw> pwKeyMap = new HashMap<String, MplsOamPw>();
        for (MplsOamPw mo : mos)
        {
            String key =
                CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getPeerIp(), mo.getVcId(), mo.getVcType());
            pwKeyMap.put(key, mo);
        }
        for (Integer devId : pwMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamPw> pws = queryContext.getQueryResult(MplsOamPw.class);
            if (CollectionUtils.isEmpty(pws))
            {
                continue;
            }
            for (MplsOamPw pw : pws)
            {
                String key =
                    CommonUtil.composeTmpKey(pw.getDevID(), pw.getVrID(), pw.getPeerIp(), pw.getVcId(), pw.getVcType());
                // Unlike the other status syncs, the lookup happens before any null check, so
                // every returned pw must match a requested dev/vr/peerIp/vcId/vcType key.
                MplsOamPw mo = pwKeyMap.get(key);
                if (pw.getLocalDetectStatus() != null)
                {
                    mo.setLocalDetectStatus(pw.getLocalDetectStatus());
                }
                if (pw.getAvailableState() != null)
                {
                    mo.setAvailableState(pw.getAvailableState());
                }
                if (pw.getDefectType() != null)
                {
                    mo.setDefectType(pw.getDefectType());
                }
            }
        }
        // The returned collection holds every input pw, updated or not; with duplicate keys only
        // the last input object with that key is kept. An empty or null input returns null rather
        // than an empty collection.
        return pwKeyMap.values();
    }
    
    /**
     * 查询T-MPLS提供的Tunnel维度OAM
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncTunnelOam(List<MplsOamTunnel> mos)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnel>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamTunnel>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnel tunnel : entry.getValue())
            {
                MplsOamTunnel temp = new MplsOamTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsOamTunnel> queryResults = new ArrayList<MplsOamTunnel>();
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnel> tunnels = queryContext.getQueryResult(MplsOamTunnel.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (MplsOamTunnel tunnel : tunnels)
            {
                queryResults.add(tunnel);
            }
        }
        
        Context ctx = new Context();
        IMOChangeRecord<MplsOamTunnel> record = ctx.addChangeRecord(MplsOamTunnel.class);
        // Every polled tunnel goes into the create record with no status filter; merging with
        // false is left to MplsDao to reconcile against existing rows.
        record.addCreate(queryResults);
        MplsDao.newInstance(ctx).merge(MplsOamTunnel.class, false);
    }
    
    public void syncTunnelOamExt(List<MplsOamTunnelExt> mos)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnelExt>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamTunnelExt>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnelExt tunnel : entry.getValue())
            {
                MplsOamTunnelExt temp = new MplsOamTunnelExt();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsOamTunnelExt> queryResults = new ArrayList<MplsOamTunnelExt>();
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnelExt> tunnels = queryContext.getQueryResult(MplsOamTunnelExt.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            // All polled entries are kept here, unlike syncTunnelOam, which loops over them one by
            // one but likewise applies no filter.
            queryResults.addAll(tunnels);
        }
        
        Context ctx = new Context();
        IMOChangeRecord<MplsOamTunnelExt> record = ctx.addChangeRecord(MplsOamTunnelExt.class);
        record.addCreate(queryResults);
        MplsDao.newInstance(ctx).merge(MplsOamTunnelExt.class, false);
    }
    
    /**
     * 同步Tunnel的状态,状态包含 operStatus、adminStatus、TunnelState
     * 
     * @param mos
     * @param moOperResult
     * @throws VMFException
     */
    public void syncTunnelStatus(List<RsvpTeTunnel> mos, Map<VmfMO, ErrorInfo> moOperResult)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<RsvpTeTunnel>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"operStatus", "adminStatus", "tunnelState"};
        for (Map.Entry<Integer, List<RsvpTeTunnel>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (RsvpTeTunnel tunnel : entry.getValue())
            {
                RsvpTeTunnel temp = new RsvpTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        if (moOperResult != null)
        {
            // Poll errors go to the caller's map before the results are applied, so failures are
            // reported even when no status is updated. A null map means no errors are collected.
            moOperResult.putAll(pollService.getAllErrorInfos());
        }
        Map<String, RsvpTeTunnel> tunnelKeyMap = new HashMap<String, RsvpTeTunnel>();
        for (RsvpTeTunnel mo : mos)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelKeyMap.put(key, mo);
        }
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<RsvpTeTunnel> tunnels = queryContext.getQueryResult(RsvpTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (RsvpTeTunnel tunnel : tunnels)
            {
                // A null adminStatus is taken to mean the tunnel was not found, and the stored
                // operStatus, adminStatus and tunnelState are left unchanged.
                if (tunnel.getAdminStatus() != null)
                {
                    String key =
                        CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                    RsvpTeTunnel mo = tunnelKeyMap.get(key);
                    mo.setOperStatus(tunnel.getOperStatus());
                    mo.setAdminStatus(tunnel.getAdminStatus());
                    mo.setTunnelState(tunnel.getTunnelState());
                }
            }
        }
    }
}
