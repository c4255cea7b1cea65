/*
 * Prepares tpoam data for one device before the framework applies a full or incremental sync. In
 * an incremental sync it does three things. It turns creates that already exist in the database
 * into nothing, and modifies that do not exist into creates. It reports section MEs of deleted
 * MEGs to the performance service. It keeps only those DeployableMO deletes whose stored record
 * exists and is not in deploy status 0. In a full sync it drops create records that lack
 * identifying fields. During decode it turns orphaned or name-clashing MEs into deletes. After the
 * base processing it deletes undeployed VLL MEGs and PW MEs whose VC id matches no VPWS PW. All
 * steps share state through the Context change records and the per-class database caches of the
 * translation context.
 */
package com.huawei.vmf.adapter.tpoam.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncFileInfo;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.DefaultSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPmsResourceChange;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.VllMipMe;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.common.cache.ICache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * tpoam 特性 全量同步及增量同步前置处理类.
 * <p>
 * Function: tpoam 特性 全量同步及增量同步前置处理
 * </p>
 * 
 */
public class TpoamSyncHandler extends AbstractFeatureSyncHandler {
    /**
     * 特性类型.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes;

    /**
     * logger.
     */
    private Logger logger = LoggerFactory.getLogger(TpoamSyncHandler.class);

    /**
     * Registers Meg as the only top-level MO class; getTopMoClasses returns this same set
     * instance, not a copy, so a caller that changes it changes this handler.
     */
    public TpoamSyncHandler() {
        moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
        moTypes.add(Meg.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

    /**
     * collect meg info to pms.
     * 
     * @param context
     *            context
     * @throws VMFException
     *             VMFException
     */
    private void collectMegInfoToPms(Context context) throws VMFException {
        IPmsResourceChange pmsResourceChange = Activator
                .getService(IPmsResourceChange.class);
        // The Meg delete set is copied, so the loop below reads a stable snapshot; with no Meg
        // deletes nothing is sent to the performance service.
        Set<Meg> MegDel = new LinkedHashSet<Meg>();
        MegDel.addAll(context.getChangeRecord(Meg.class).getDeletes());
        if (CollectionUtils.isEmpty(MegDel)) {
            return;
        }
        Set<SectionMe> sectionMeDel = new LinkedHashSet<SectionMe>();
        Iterator<Meg> it = MegDel.iterator();
        while (it.hasNext()) {
            Meg meg = it.next();
            // Loads every SectionMe of the deleted MEG's device and keeps those with the same MEG
            // name; for example, deleting MEG "m1" on device 5 collects every SectionMe on device
            // 5 whose megName is "m1".
            Collection<SectionMe> melist = TpoamDao.newInstance()
                    .querySectionMeMOByNEID(meg.getDevID());
            for (SectionMe me : melist) {
                if (me.getMegName().equals(meg.getMegName())) {
                    sectionMeDel.add(me);
                }
            }
        }

        // One notification carries the section MEs of all deleted MEGs together; duplicates across
        // MEGs collapse because the target is a set.
        pmsResourceChange.notifyPmsResourceRemove(sectionMeDel);
        sectionMeDel.clear();

    }

    /**
     * First reclassifies every persistent type's creates and modifies by database existence, then
     * reports MEG deletes, then filters DeployableMO deletes; collectMegInfoToPms therefore sees
     * the Meg delete set before that filtering.
     */
    @Override
    protected void incrSyncPreProcess(
            IncreaseSyncTranslationContext incrSyncContext)
                    throws VMFException {
        getLogger().info("TpoamSyncHandler incrSyncPreProcess");
        Context ctx = incrSyncContext.getContext();
        IDao dao = incrSyncContext.getDao();
        Set<Class<? extends VmfMO>> allPersistentTypes = getAllPersistentType(
                dao);
        // The exists set is reused for each type and cleared at the start of each pass, so results
        // never leak from one MO class to the next.
        Set<Object> exists = new HashSet<Object>();
        for (Class<?> moType : allPersistentTypes) {
            exists.clear();
            @SuppressWarnings("unchecked")
            IMOChangeRecord<Object> record = ctx.getChangeRecord(moType);
            Set<?> creates = record.getCreates();
            Set<?> modifies = record.getModifies();

            // A single exists query covers creates and modifies together; the returned objects are
            // the ones already stored for this type.
            ArrayList<Object> saveOrUpates = new ArrayList<Object>(creates);
            saveOrUpates.addAll(modifies);
            Collection<Object> rs = dao.exists(moType, saveOrUpates);
            exists.addAll(rs);
            saveOrUpates.clear();

            saveOrUpates.addAll(creates);
            // A create for an object that is already stored is cancelled. For example, with
            // creates {A} and modifies {B}, where only A is in the database, A's create is
            // cancelled.
            for (Object object : saveOrUpates) {
                if (!exists.contains(object)) {
                    continue;
                }
                ((IMOChangeRecord<Object>) record).cancelCreate(object);
            }

            saveOrUpates.clear();
            saveOrUpates.addAll(modifies);
            // A modify for an object not in the database becomes a create. Continuing the example,
            // B is moved from modifies to creates. The loops iterate a copy in saveOrUpates, so
            // the record's own sets can change safely during iteration.
            for (Object object : saveOrUpates) {
                if (!exists.contains(object)) {
                    ((IMOChangeRecord<Object>) record).cancelModify(object);
                    ((IMOChangeRecord<Object>) record).addCreate(object);
                }
            }
        }
        collectMegInfoToPms(ctx);

        // 过滤增量中 DeployableMO 的删除记录
        incrSyncDeleteDeployableMos(incrSyncContext);
    }

    /**
     * 在增量时过滤 DeployableMO 的删除记录.
     * <p>
     * 只保留数据库中存在且已发布的 DeployableMO 删除记录.
     * </p>
     * 
     * @param incrSyncContext
     *            incrSyncContext
     * @throws VMFException
     *             VMFException
     */
    private void incrSyncDeleteDeployableMos(
            IncreaseSyncTranslationContext incrSyncContext)
                    throws VMFException {
        Context ctx = incrSyncContext.getContext();
        IDao dao = incrSyncContext.getDao();
        Map<Class<?>, IMOChangeRecord<?>> allMoChangeRecords = ctx
                .getAllChanges();
        for (Map.Entry<Class<?>, IMOChangeRecord<?>> allMoChangeRecordEntry : allMoChangeRecords
                .entrySet()) {
            Class<?> moClass = allMoChangeRecordEntry.getKey();
            // Only MO classes assignable to DeployableMO are filtered; deletes of every other
            // class pass through untouched.
            if (null != moClass
                    && DeployableMO.class.isAssignableFrom(moClass)) {
                IMOChangeRecord<?> moChangeRecord = allMoChangeRecordEntry
                        .getValue();
                Set<?> deletes = moChangeRecord.getDeletes();
                if (CollectionUtils.isEmpty(deletes)) {
                    continue;
                }

                // existDeleteMos 表示实际存在的删除记录
                Collection<?> existDeleteMos = dao.queryByKey((Class) moClass, (Collection) deletes,
                        false);
                // If none of the deleted keys is found in the database, the record's delete set is
                // cleared in place, dropping every delete of this class.
                if (CollectionUtils.isEmpty(existDeleteMos)) {
                    deletes.clear();
                    continue;
                }

                // tmpExistDeleteMoMap 用于加速查找
                Map<Object, Object> tmpExistDeleteMoMap = new HashMap<Object, Object>();

                // The map is keyed by the MOs' own equality, so looking up a delete key returns
                // the full stored record, which carries the deploy status.
                for (Object existDeleteMo : existDeleteMos) {
                    tmpExistDeleteMoMap.put(existDeleteMo, existDeleteMo);
                }

                Iterator<?> iterator = deletes.iterator();
                while (iterator.hasNext()) {
                    Object delete = iterator.next();
                    Object tmpExistDeleteMo = tmpExistDeleteMoMap.get(delete);

                    // A delete with no stored counterpart is removed from the live delete set
                    // through the iterator.
                    if (null == tmpExistDeleteMo) {
                        iterator.remove();
                        continue;
                    }

                    // A stored record with deploy status 0 also loses its delete. For example,
                    // deletes {a, b, c} with stored a (status 1) and b (status 0) leave only a.
                    if (Integer.valueOf(0).equals(
                            ((DeployableMO) tmpExistDeleteMo)
                                    .getDeployStatus())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * decodeCreateMos must run first so the base full sync never sees invalid creates.
     * dealUndeployMos runs afterwards and works directly on the database for this device, using
     * its own contexts.
     */
    @Override
    public void fullSyncPreProcess(FullSyncTranslationContext translationContext)
            throws VMFException {
        decodeCreateMos(translationContext.getContext());
        super.fullSyncPreProcess(translationContext);
        dealUndeployMos(translationContext.getDevID());
    }

    /**
     * Pruning happens only for a FullSyncTranslationContext; any other context goes straight to
     * the base decode.
     */
    @Override
    protected void decode(FullSyncFileInfo fullSyncFileInfo,
            DefaultSchemaTranslationContext translationContext)
                    throws VMFException {
        Set<Me> duplicatedMe = new HashSet<Me>();
        FullSyncTranslationContext context = null;
        if (translationContext instanceof FullSyncTranslationContext) {
            context = (FullSyncTranslationContext) translationContext;
            // When no Meg cache exists, every ME is treated as having no MEG and is marked for
            // deletion.
            ICache megs = context.getDbCache(Meg.class);
            Map<String, Me> tmp = new HashMap<String, Me>(); // meg name,Me
            Iterator<Map.Entry<Class<?>, ICache>> iter = context
                    .getMoDbDataCacheMap().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Class<?>, ICache> entry = iter.next();
                if (!Me.class.isAssignableFrom(entry.getKey())) {
                    continue;
                }
                Iterator<Object> vIter = entry.getValue().iterator();
                while (vIter.hasNext()) {
                    Object o = vIter.next();
                    if (!(o instanceof Me)) {
                        continue;
                    }
                    Me mo = (Me) o;
                    String megName = mo.getMegName();
                    // The probe Meg carries only devID, vrID and megName and serves purely as the
                    // lookup key into the Meg cache.
                    Meg meg = new Meg();
                    meg.setDevID(mo.getDevID());
                    meg.setVrID(mo.getVrID());
                    meg.setMegName(mo.getMegName());
                    Meg cachedMeg = null == megs ? null : (Meg) megs.get(meg);
                    if (null == cachedMeg) { // 数据库中不存在Meg,MR只带Me，不匹配的MO

                        duplicatedMe.add(mo);
                        continue;
                    }
                    // MEs of an undeployed MEG are skipped entirely: they are neither kept in tmp
                    // nor marked.
                    if (!cachedMeg.isDeployed()) {
                        continue;
                    }
                    // tmp is keyed by MEG name alone across all ME subclasses. A second ME under a
                    // deployed MEG name marks both itself and the first one; for example, MEs x
                    // and y both under deployed MEG "m" are both deleted. A third ME with that
                    // name is marked too.
                    if (tmp.containsKey(megName)) {
                        duplicatedMe.add(mo);
                        duplicatedMe.add(tmp.get(megName));
                        continue;
                    }
                    tmp.put(megName, mo);
                }
            }
        }

        if (context != null) {
            // Each marked ME is removed from its class's database cache and recorded as a delete
            // before the base decode runs, so that decode sees the cache without it.
            for (Me me : duplicatedMe) {
                context.getMoDbDataCacheMap().get(me.getClass()).remove(me);
                IMOChangeRecord<Me> record = context.getContext()
                        .addChangeRecord(me.getClass());
                record.addDelete(me);
            }
        }
        super.decode(fullSyncFileInfo, translationContext);
    }

    /**
     * Follows a chain of lookups: undeployed VLL MEGs of the device, then PW MEs with those MEG
     * names, then VPWS PWs matching (devID, pwVcId). For example, if MEG m1 is undeployed and PwMe
     * m1 has VC id 100 but no VPWS PW has pwId 100, both m1 and that PwMe are deleted. A PwMe with
     * a null VC id is never deleted.
     */
    private void dealUndeployMos(int iDevID) {
        logger.info("begin handle tpoam undeploy sync");
        try {
            Collection<Meg> megDbUndepoly = queryUndeployPwMeg(iDevID);

            Collection<Meg> needDeleteMegs = new ArrayList<Meg>();

            Collection<PwMe> pwMes = queryByMeg(iDevID, megDbUndepoly);

            Collection<PwMe> needDeleteMes = new ArrayList<PwMe>();

            Collection<VpwsPw> vpwsPws = queryPwsByPwMe(iDevID, pwMes);

            HashSet<Integer> vcIdSet = new HashSet<Integer>();
            HashSet<String> megNameSet = new HashSet<String>();

            for (VpwsPw pw : vpwsPws) {
                if (null != pw.getPwId()) {
                    vcIdSet.add(pw.getPwId().intValue());
                }
            }

            // A MEG is marked by name whenever any of its PW MEs lacks a matching PW, even if
            // other PW MEs with that name still match.
            for (PwMe pwMe : pwMes) {
                if ((null != pwMe.getPwVcId())
                        && !vcIdSet.contains(pwMe.getPwVcId().intValue())) {
                    megNameSet.add(pwMe.getMegName());
                    needDeleteMes.add(pwMe);
                }
            }

            for (Meg meg : megDbUndepoly) {
                if (megNameSet.contains(meg.getMegName())) {
                    needDeleteMegs.add(meg);
                }
            }

            // MEGs are deleted before MEs, each in its own context and merge. A failure in either
            // is logged, not rethrown, so the full sync carries on.
            if (!CollectionUtils.isEmpty(needDeleteMegs)) {
                logger.info("invalid meg is{}:", needDeleteMegs);
                deleteInvalidMeg(needDeleteMegs);

            }

            if (!CollectionUtils.isEmpty(needDeleteMes)) {
                logger.info("invalid pwme is{}:", needDeleteMes);
                deleteInvalidMe(needDeleteMes);
            }
        } catch (VMFException e) {
            logger.error("get all meg info exception:", e);
        } catch (Exception e) {
            logger.error("dealUndeployMos exception:", e);
        }
        logger.info("end handle tpoam undeploy sync");
    }

    /**
     * Builds a standalone Context holding only these PwMe deletes and merges it for the PwMe class
     * alone; a VMFException is logged and not propagated.
     */
    private void deleteInvalidMe(Collection<PwMe> needDeleteMes) {
        Context context = new Context();
        context.addChangeRecord(PwMe.class).addDelete(needDeleteMes);
        try {
            DaoFactory.getInstance().getDefaultVmfDao(context).merge(true,
                    new Class[] { PwMe.class });
        } catch (VMFException e) {
            logger.error("delete pwMe info exception:", e);
        }
    }

    /**
     * One query condition is built per PwMe with a non-null VC id, matched on devID and pwId. With
     * no conditions, an empty list is returned without querying. An empty PwMe collection is also
     * logged as an error.
     */
    private Collection<VpwsPw> queryPwsByPwMe(int iDevID,
            Collection<PwMe> pwMes) throws VMFException {
        Collection<VpwsPw> vpwsPwsCon = new ArrayList<VpwsPw>();
        if (!CollectionUtils.isEmpty(pwMes)) {
            for (PwMe pwMe : pwMes) {
                if (null != pwMe.getPwVcId()) {
                    VpwsPw vpwsPwAcCondition = new VpwsPw();
                    vpwsPwAcCondition.setDevID(iDevID);
                    vpwsPwAcCondition.setPwId(pwMe.getPwVcId());
                    vpwsPwsCon.add(vpwsPwAcCondition);
                }
            }
        } else {
            logger.error("the Collection of PwMe is null:{}", pwMes);
        }

        if (!CollectionUtils.isEmpty(vpwsPwsCon)) {
            String[] vpwsPwNames = { "devID", "pwId" };
            return DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(VpwsPw.class, vpwsPwNames, vpwsPwsCon,
                            false);
        }
        return Collections.emptyList();
    }

    /**
     * One condition per MEG with a non-null name, matched on devID and megName. If every MEG lacks
     * a name, or none was given, an empty list is returned without a query.
     */
    private Collection<PwMe> queryByMeg(int iDevID,
            Collection<Meg> megDbUndepoly) throws VMFException {

        Collection<PwMe> pwmeConditons = new ArrayList<PwMe>();
        for (Meg meg : megDbUndepoly) {
            if (null != meg.getMegName()) {
                PwMe meCondition = new PwMe();
                meCondition.setDevID(iDevID);
                meCondition.setMegName(meg.getMegName());

                pwmeConditons.add(meCondition);
            }
        }

        if (!CollectionUtils.isEmpty(pwmeConditons)) {
            String[] pwMeNames = { "devID", "megName" };
            return DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(PwMe.class, pwMeNames, pwmeConditons,
                            false);
        }
        return Collections.emptyList();
    }

    /**
     * The template selects MEGs of this device whose type is VLL and whose deploy status is 0.
     */
    private Collection<Meg> queryUndeployPwMeg(int iDevID)
            throws VMFException {
        Meg meg = new Meg();
        meg.setDevID(iDevID);
        meg.setDeployStatus(0);
        meg.setMeType(Meg.ME_TYPE_ENUM.VLL);
        String[] megNames = { "devID", "meType", "deployStatus" };
        return DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(Meg.class, megNames, Arrays.asList(meg),
                        false);
    }

    /**
     * Like deleteInvalidMe, this merges the Meg deletes in a separate Context for the Meg class
     * only and logs, rather than throws, on failure.
     */
    private void deleteInvalidMeg(Collection<Meg> deleteMegs) {
        Context context = new Context();
        context.addChangeRecord(Meg.class).addDelete(deleteMegs);
        try {
            DaoFactory.getInstance().getDefaultVmfDao(context).merge(true,
                    new Class[] { Meg.class });
        } catch (VMFException e) {
            logger.error("delete meg info exception:", e);
        }

    }

    /**
     * decode create Mos.
     * 
     * @param context
     *            transaction context
     */
    private void decodeCreateMos(Context context) {
        logger.info("begin handle tpoam sync");
        IMOChangeRecord<PwMe> pwChangeRecord = context
                .getChangeRecord(PwMe.class);
        IMOChangeRecord<RingMe> ringChangeRecord = context
                .getChangeRecord(RingMe.class);
        IMOChangeRecord<SectionMe> secChangeRecord = context
                .getChangeRecord(SectionMe.class);
        IMOChangeRecord<TeMipMe> teMipChangeRecord = context
                .getChangeRecord(TeMipMe.class);
        IMOChangeRecord<TeMe> teChangeRecord = context.getChangeRecord(TeMe.class);
        IMOChangeRecord<VllMipMe> vllMipChangeRecord = context
                .getChangeRecord(VllMipMe.class);
        IMOChangeRecord<IpMe> ipChangeRecord = context
                .getChangeRecord(IpMe.class);
        // These are the records' own create sets, so the removeAll calls below change the context
        // directly rather than a copy.
        Set<PwMe> pwCreateMos = pwChangeRecord.getCreates();
        Set<RingMe> ringCreateMos = ringChangeRecord.getCreates();
        Set<SectionMe> secCreateMos = secChangeRecord.getCreates();
        Set<TeMipMe> teMipCreateMos = teMipChangeRecord.getCreates();
        Set<TeMe> teCreateMos = teChangeRecord.getCreates();
        Set<VllMipMe> vllMipCreateMos = vllMipChangeRecord.getCreates();
        Set<IpMe> ipCreateMos = ipChangeRecord.getCreates();

        Set<PwMe> invalidPwCreateMos = new HashSet<PwMe>();
        Set<RingMe> invalidRingCreateMos = new HashSet<RingMe>();
        Set<SectionMe> invalidSecCreateMos = new HashSet<SectionMe>();
        Set<TeMipMe> invalidTeMipCreateMos = new HashSet<TeMipMe>();
        Set<TeMe> invalidTeCreateMos = new HashSet<TeMe>();
        Set<VllMipMe> invalidVllMipCreateMos = new HashSet<VllMipMe>();
        Set<IpMe> invalidIPCreateMos = new HashSet<IpMe>();

        // A PwMe needs a VC id and a RingMe needs a ring id. Invalid entries are gathered first
        // and removed afterwards, which avoids changing a set while iterating over it.
        for (PwMe pwMe : pwCreateMos) {
            if (null == pwMe.getPwVcId()) {
                invalidPwCreateMos.add(pwMe);
            }
        }
        for (RingMe ringMe : ringCreateMos) {
            if (null == ringMe.getRingId()) {
                invalidRingCreateMos.add(ringMe);
            }
        }
        // For the other ME types a create is dropped only when both identifying fields are null.
        // For example, a SectionMe with an ifName but no sectionId is kept.
        for (SectionMe secMe : secCreateMos) {
            if ((null == secMe.getSectionId()) && (null == secMe.getIfName())) {
                invalidSecCreateMos.add(secMe);
            }
        }
        for (TeMipMe teMipMe : teMipCreateMos) {
            if ((null == teMipMe.getTeMipMipId())
                    && (null == teMipMe.getTeMipLspName())) {
                invalidTeMipCreateMos.add(teMipMe);
            }
        }
        for (TeMe teMe : teCreateMos) {
            if ((null == teMe.getTunnelId()) && (null == teMe.getTunnelName())) {
                invalidTeCreateMos.add(teMe);
            }
        }
        for (VllMipMe vllMipMe : vllMipCreateMos) {
            if ((null == vllMipMe.getVllMipInstanceName())
                    && (null == vllMipMe.getVllMipMipId())) {
                invalidVllMipCreateMos.add(vllMipMe);
            }
        }
        for (IpMe ipMe : ipCreateMos) {
            if ((null == ipMe.getIpIfName()) && (null == ipMe.getIpMepId())) {
                invalidIPCreateMos.add(ipMe);
            }
        }

        pwCreateMos.removeAll(invalidPwCreateMos);
        ringCreateMos.removeAll(invalidRingCreateMos);
        secCreateMos.removeAll(invalidSecCreateMos);
        teMipCreateMos.removeAll(invalidTeMipCreateMos);
        teCreateMos.removeAll(invalidTeCreateMos);
        vllMipCreateMos.removeAll(invalidVllMipCreateMos);
        ipCreateMos.removeAll(invalidIPCreateMos);
        logger.info("end handle tpoam sync");
    }

}
