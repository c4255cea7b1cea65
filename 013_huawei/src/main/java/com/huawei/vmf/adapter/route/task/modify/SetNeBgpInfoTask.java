/*
 * Handles a request that sets BGP configuration on network elements and returns the resulting BGP
 * state per device. decode turns each element's BGP instances into change records in the
 * transaction context and registers two DB linkage handlers. postDecode removes the
 * error-detection local preference and MED modifications. While the modify nesting is composed,
 * peer and peer-group AF creates that share a key with a peer or group created alongside them
 * become modifies and are remembered in the instance lists; BgpChangeDBLinkageHandler later turns
 * those the database lacks back into creates, and BGPChangedHandler rewrites peer and group
 * modifies and restores the two error-detection properties. encode reads each touched device's
 * public VRF from the database, stores any AFs found on the device but not in the database, and
 * encodes one BGP info entry per VRF.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNeBgpInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetNeBgpInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetNeBgpInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.MOConflictCheckerMgr;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.bgp.QAsnBgpInstanceTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 设置网元BGP协议信息.<br>
 * 
 */
public class SetNeBgpInfoTask
        extends
        AbstractConfigQTask<QAsnSetNeBgpInfoReq, QAsnSetNeBgpInfoRsp> {
    
    /**
     * Virtual router ID that decode writes into the poVrID of every decoded BGP instance before it
     * is translated.
     */
    public static final int DEFAULT_VR_ID = 0;
    
    /**
     * Filled by BGPChangedHandler with each modified BgpPeer and its property change items, keyed
     * by BgpPeer equality. Nothing in this class removes entries, so each handler run re-applies
     * every entry recorded so far on this instance.
     */
    private final Map<BgpPeer, Collection<PropertyChangeItem>> existBgpPeer2ChangedItems =
            new HashMap<BgpPeer, Collection<PropertyChangeItem>>();
    
    /**
     * Peer-group counterpart of existBgpPeer2ChangedItems, filled and re-applied the same way by
     * BGPChangedHandler.
     */
    private final Map<BgpPeerGroup, Collection<PropertyChangeItem>> existBgpPeerGroup2ChangedItems =
            new HashMap<BgpPeerGroup, Collection<PropertyChangeItem>>();
    
    private final Logger logger = LoggerFactory.getLogger(SetNeBgpInfoTask.class);
    
    /**
     * PeerGroupAF objects whose create processGroupAndGroupAFCreate turned into a modify.
     * processGroupAndGroupAFCreateBeforeDB uses them both as DB query keys and as the only
     * modifies it may turn back into creates; List.contains makes this depend on PeerGroupAF
     * equals.
     */
    private final List<PeerGroupAF> peerGroupAFChangeList = new LinkedList<PeerGroupAF>();
    
    /**
     * PeerAF objects whose create processPeerAndPeerAFCreate turned into a modify, read later by
     * processPeerAndPeerAFCreateBeforeDB as query keys and as the modifies eligible to become
     * creates again.
     */
    private final List<PeerAF> peerAFChangeList = new LinkedList<PeerAF>();
    
    /**
     * Registers the composite service for BgpVrf, so the conflict checks and the AF
     * create-to-modify conversion below run whenever BgpVrf changes are composed.
     */
    public SetNeBgpInfoTask() {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(BgpVrf.class,
                new SetNeBgpInfoCompositeService(BgpVrf.class) {
                });
    }
    
    /**
     * 设置网元BGP协议信息的组合服务.<br>
     * 
     */
    class SetNeBgpInfoCompositeService extends DefaultCompositeService<BgpVrf> {
        public SetNeBgpInfoCompositeService(final Class<BgpVrf> moClazz) {
            super(moClazz);
        }
        
        @Override
        protected boolean autoSetDeafultValue() {
            return false;
        }
        
        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
        
        /**
         * 和其他Task的冲突判断，PeerAF和PeerGroupAF的变更不参与检查.<br>
         * 
         * @param mos 待修改的BgpVrf
         * @param context context
         */
        @Override
        protected void checkModifyMoConflict(final List<BgpVrf> mos,
                final Context context) {
            // When no BgpVrf is left to handle, the method returns at once, and the change records
            // of the other classes are not checked here either.
            List<BgpVrf> unhandleMos = this.getUnHandleMos(mos, context);
            if (CollectionUtils.isEmpty(unhandleMos)) {
                return;
            }
            // The class taken from the MOs selects the checker and also identifies the BgpVrf
            // record that the loop below skips.
            Class<BgpVrf> moClazz = CommonUtil.getClass(unhandleMos);
            IMOConflictChecker<BgpVrf> moConflictChecker =
                    MOConflictCheckerMgr.getMOConflictChecker(moClazz);
            
            // Every check result, for BgpVrf and for the other classes, accumulates in the one
            // OperResult held by the context.
            OperResult allOperResult = context.getOperResult();
            allOperResult.addMoOperResults(moConflictChecker
                    .checkModify(unhandleMos, context));
            // Every other change record in the context is then checked for create, delete and
            // modify conflicts, so groups, peers and VRF AFs changed alongside the VRF are checked
            // too.
            Map<Class<?>, IMOChangeRecord<?>> moChangeRecords =
                    context.getAllChanges();
            for (Map.Entry<Class<?>, IMOChangeRecord<?>> moChangeRecordsEntry : moChangeRecords
                    .entrySet()) {
                @SuppressWarnings("unchecked")
                Class<VmfMO> tmpMoClazz =
                        (Class<VmfMO>) moChangeRecordsEntry.getKey();
                
                // isAssignableFrom also skips records keyed by subclasses of PeerAF or
                // PeerGroupAF.
                if (PeerAF.class.isAssignableFrom(tmpMoClazz) || PeerGroupAF.class.isAssignableFrom(tmpMoClazz)) {
                    continue;
                }
                
                // 为了避免出现BgpVrf的冲突被检查多次，特意修改成如下
                if (tmpMoClazz.equals(moClazz)) {
                    // This is an exact class match, so a record keyed by a subclass of the BgpVrf
                    // class would still be checked in this loop.
                    continue;
                }
                
                IMOConflictChecker<VmfMO> tmpMoConflictChecker =
                        MOConflictCheckerMgr.getMOConflictChecker(tmpMoClazz);
                
                IMOChangeRecord<?> tmpMoChangeRecord =
                        moChangeRecordsEntry.getValue();
                // The unchecked casts require every change record in the context to hold VmfMO
                // instances.
                allOperResult.addMoOperResults(tmpMoConflictChecker
                        .checkCreate((Collection<VmfMO>) tmpMoChangeRecord.getCreates(), context));
                allOperResult.addMoOperResults(tmpMoConflictChecker
                        .checkDelete((Collection<VmfMO>) tmpMoChangeRecord.getDeletes(), context));
                allOperResult.addMoOperResults(tmpMoConflictChecker
                        .checkModify((Collection<VmfMO>) tmpMoChangeRecord.getModifies(), context));
            }
        }
        
        @Override
        protected <T extends VmfMO> List<NestingContext> composeModifyNestingContext(
                final List<T> mos, final Context context) {
            
            // Group AFs, then peer AFs, are converted before the base composition runs, so the
            // nesting contexts built by super already see the converted modifies instead of the
            // original creates.
            SetNeBgpInfoTask.this.processGroupAndGroupAFCreate(context);
            SetNeBgpInfoTask.this.processPeerAndPeerAFCreate(context);
            
            return super.composeModifyNestingContext(mos, context);
        }
        
    }
    
    private void processPeerAndPeerAFCreate(final Context context) {
        IMOChangeRecord<PeerAF> peerAfRcd = context.getChangeRecord(PeerAF.class);
        IMOChangeRecord<BgpPeer> peerRcd = context.getChangeRecord(BgpPeer.class);
        
        // Nothing is converted unless both records exist and both have at least one create. The
        // error is logged for every request that does not create peers and peer AFs together.
        if (null == peerAfRcd || null == peerRcd || peerAfRcd.getCreates().isEmpty() || peerRcd.getCreates().isEmpty()) {
            this.getLogger().error("peerAfRcd or peerRcd is null or it's not creates.");
            return;
        }
        
        // 查询出将要新增的PeerAF
        List<PeerAF> toCancelCreates = new LinkedList<PeerAF>();
        for (PeerAF peerAf : peerAfRcd.getCreates()) {
            for (BgpPeer peer : peerRcd.getCreates()) {
                // equals is called on the PeerAF getters, so a PeerAF create must have non-null
                // remoteAddress, vrfName and devID.
                if (peerAf.getRemoteAddress().equals(peer.getPeerAddr()) &&
                        peerAf.getVrfName().equals(peer.getVrfName()) && 
                        peerAf.getDevID().equals(peer.getDevID())) {
                    toCancelCreates.add(peerAf);
                    peerAFChangeList.add(peerAf);
                    // Stops at the first matching peer, so each PeerAF is added to both lists at
                    // most once.
                    break;
                }
            }
        }
        
        // 将PeerAF取消新建，添加修改属性
        for (PeerAF peerAf : toCancelCreates) {
            // Matches are cancelled in this second loop, so the creates collection is not changed
            // while the first loop iterates it.
            peerAfRcd.cancelCreate(peerAf);
            // modifyChangedPropertyNames removes entries from this collection, so a fresh list is
            // built for every PeerAF instead of sharing one.
            Collection<String> peerAfPropertyNames = CommonUtil.genList(
                "allowAsLoopEnable",
                "allowAsLoopLimit",
                "bgpCurState",
                "exportAclNameOrNum",
                "exportAcl6NameOrNum",
                "exportAsPathFilter",
                "exportAsPathNameOrNum",
                "exportPrefFiltName",
                "exportPref6FiltName",
                "exportRtPolicyName",
                "importAclNameOrNum",
                "importAcl6NameOrNum",
                "importAsPathFilter",
                "importAsPathNameOrNum",
                "importPrefFiltName",
                "importPref6FiltName",
                "importRtPolicyName",
                "messageReceived",
                "messageSent",
                "nextHopConfigure",
                "peerGroupName",
                "preferredValue",
                "publicAsOnly",
                "reflectClient",
                "remoteAddress",
                "revUpdateCount",
                "routeLimit",
                "routeLimitIdleTimeout",
                "routeLimitPercent",
                "routeLimitType",
                "sentUpdateCount",
                "substituteAsEnable",
                "upeEnable",
                "advertiseCommunity",
                "labelRouteCapability",
                "defOriginates",
                "expMode",
                "soostring",
                "esadCompatible",
                "advertiseEncapType",
                "advertiseArp",
                "advertiseIrb");
            // Only the names whose value on this PeerAF is neither null nor an empty collection
            // survive.
            Collection<String> changeAttrNames = modifyChangedPropertyNames(peerAfPropertyNames, peerAf);
            
            // When no property has a value, the PeerAF leaves the change record entirely: its
            // create is cancelled and no modify is added, though it stays in peerAFChangeList.
            if (!CollectionUtils.isEmpty(changeAttrNames)) {
                peerAfRcd.addModify(peerAf, changeAttrNames);
            }
        }
    }
    
    /**
     * Peer-group counterpart of processPeerAndPeerAFCreate: a PeerGroupAF create matching a
     * BgpPeerGroup create by groupName, vrfName and devID becomes a modify of its non-empty
     * properties and is remembered in peerGroupAFChangeList.
     */
    private void processGroupAndGroupAFCreate(final Context context) {
        IMOChangeRecord<PeerGroupAF> pgAfRcd =
                context.getChangeRecord(PeerGroupAF.class);
        IMOChangeRecord<BgpPeerGroup> pgRcd =
                context.getChangeRecord(BgpPeerGroup.class);
        
        // Returns without converting unless both records exist and both hold creates.
        if (null == pgAfRcd || null == pgRcd ||
                pgAfRcd.getCreates().isEmpty() || pgRcd.getCreates().isEmpty()) {
            this.getLogger().error("pgAfRcd or pgRcd is null.");
            return;
        }
        
        // 查询出将要新增的PeerGroupAF
        List<PeerGroupAF> toCancelCreates = new LinkedList<PeerGroupAF>();
        for (PeerGroupAF pgAf : pgAfRcd.getCreates()) {
            for (BgpPeerGroup pg : pgRcd.getCreates()) {
                // equals is called on the PeerGroupAF getters, so groupName, vrfName and devID
                // must be non-null on each PeerGroupAF create.
                if (pgAf.getGroupName().equals(pg.getGroupName()) &&
                        pgAf.getVrfName().equals(pg.getVrfName()) &&
                        pgAf.getDevID().equals(pg.getDevID())) {
                    toCancelCreates.add(pgAf);
                    peerGroupAFChangeList.add(pgAf);
                    break;
                }
            }
        }
        
        // 将PeerGroupAF取消新建，然后添加修改属性
        for (PeerGroupAF pgAf : toCancelCreates) {
            // Cancelled after the matching loop has finished, so the creates being iterated are
            // left untouched until then.
            pgAfRcd.cancelCreate(pgAf);
            // Group AFs use a shorter property list than peer AFs: there are no message counters,
            // state, remote address or peer group name.
            Collection<String> pgAfPropertyNames = CommonUtil.genList(
                "allowAsLoopEnable",
                "allowAsLoopLimit",
                "exportAcl6NameOrNum",
                "exportAclNameOrNum",
                "exportAsPathFilter",
                "exportPrefFiltName",
                "exportPref6FiltName",
                "exportRtPolicyName",
                "importAclNameOrNum",
                "importAcl6NameOrNum",
                "importAsPathFilter",
                "importPrefFiltName",
                "importPref6FiltName",
                "importRtPolicyName",
                "nextHopConfigure",
                "preferredValue",
                "publicAsOnly",
                "reflectClient",
                "routeLimit",
                "routeLimitIdleTimeout",
                "routeLimitPercent",
                "routeLimitType",
                "substituteAsEnable",
                "upeEnable",
                "advertiseCommunity",
                "labelRouteCapability",
                "esadCompatible",
                "advertiseEncapType",
                "advertiseArp",
                "advertiseIrb");
            // For example, if only reflectClient and routeLimit hold values, the modify records
            // just those two names.
            Collection<String> changeAttrNames = modifyChangedPropertyNames(pgAfPropertyNames, pgAf);
            if (!CollectionUtils.isEmpty(changeAttrNames)) {
                pgAfRcd.addModify(pgAf, changeAttrNames);
            }
        }
    }
    
    /**
     * Mutates and returns the given collection, removing each name whose value, read by reflection
     * from mo, is null or an empty Collection. For example, {"routeLimit", "reflectClient"} with
     * routeLimit null and reflectClient TRUE becomes {"reflectClient"}. Only Collection values
     * count as empty here, so an empty map or array is kept.
     */
    private Collection<String> modifyChangedPropertyNames(Collection<String> changeAttrNames, Object mo) {
        // 将changeAttrNames中值为空或空集合的属性删掉，只保留有值的属性
        Iterator<String> itor = changeAttrNames.iterator();
        while (itor.hasNext()) {
            String propertyName = itor.next();
            
            // 获得该对象的属性值
            Object propertyValue =
                    ReflectHelper.getInstance().getPropertyValue(mo,
                            propertyName);
            // Removal uses the iterator, so the collection must support Iterator.remove.
            boolean isCollection = propertyValue instanceof Collection;
            if ((isCollection && CollectionUtils
                    .isEmpty((Collection<?>) propertyValue))
                    || null == propertyValue) {
                itor.remove();
            }
        }
        return changeAttrNames;
    }
    
    /**
     * Registers BGPChangedHandler on every call, then translates each element's BGP instances into
     * change records in the transaction context. BgpChangeDBLinkageHandler is registered only once
     * per translation context, after the loop.
     */
    @Override
    protected void decode(final QAsnSetNeBgpInfoReq req, final Task task,
            final IAsnTranslationContext asnTranslatorContext) {
        // 注册使用DB的增删改
        asnTranslatorContext.getTransactionContext().addDBLinkageHandler(
                new BGPChangedHandler());
        // 转BgpInstance
        Collection<QAsnNeBgpInfo> bgpInfoList = getDecodeAsns(req);
        
        if (bgpInfoList == null || CollectionUtils.isEmpty(bgpInfoList)) {
            this.getLogger().error("bgpInfoList is null.");
            return;
        }
        
        for (QAsnNeBgpInfo bgpInfo : bgpInfoList) {
            if (bgpInfo == null) {
                return;
            }
            
            Collection<QAsnBgpInstance> bgpInsts = getBgpinst(bgpInfo);
            
            for (QAsnBgpInstance bgpInst : bgpInsts) {
                // The element's neID is copied into every instance key and the VR ID is forced to
                // DEFAULT_VR_ID, so the translator ignores whatever the request carried in these
                // fields.
                bgpInst.bgpInstKey.neID = bgpInfo.neID;
                bgpInst.poVrID = DEFAULT_VR_ID;
                try {
                    // A new translator is used for each instance.
                    new QAsnBgpInstanceTranslator().decode(bgpInst,
                            asnTranslatorContext);
                } catch (VMFException e) {
                    // A failed instance is only logged, and decoding continues with the next
                    // instance.
                    logger.error("decode error:{}", e);
                }
            }
        }
        // The context property keyed by the handler's class name guards registration, so repeated
        // decode calls on one context register BgpChangeDBLinkageHandler only once.
        if (asnTranslatorContext.getProperty(
                BgpChangeDBLinkageHandler.class.getName()) == null) {
            asnTranslatorContext.getTransactionContext()
                    .addDBLinkageHandler(new BgpChangeDBLinkageHandler());
            asnTranslatorContext.addProperty(
                    BgpChangeDBLinkageHandler.class.getName(), Boolean.TRUE);
        }
    }
    
    /**
     * BGP变更记录处理器，处理group或peer和其af两对象更新时单独更新问题.<br>
     * 
     */
    class BgpChangeDBLinkageHandler implements IDBLinkageHandler {
        /**
         * Runs on the total context of the nesting transaction: group AFs first, then peer AFs,
         * undoing the earlier create-to-modify conversion for AFs that the database does not hold.
         */
        @Override
        public void handler(NestingContext transaction) {
            Context context = transaction.getTotalContext();
            processGroupAndGroupAFCreateBeforeDB(context);

            processPeerAndPeerAFCreateBeforeDB(context);
        }

    }
    
    /**
     * 处理同时创建peer和afType时：数据库中不存在的peerAF由修改转为新建.<br>
     * 
     * @param context context
     */
    private void processPeerAndPeerAFCreateBeforeDB(Context context) {
        // Acts only when BgpPeer has creates and PeerAF has modifies. For example, if
        // peerAFChangeList holds AF1 and AF2 and the database returns only AF1, AF2 becomes a
        // create again while AF1 stays a modify of its non-empty properties.
        if (null != context &&
                null != context.getChangeRecord(BgpPeer.class) &&
                null != context.getChangeRecord(PeerAF.class) &&
                context.getChangeRecord(BgpPeer.class).hasCreate() &&
                context.getChangeRecord(PeerAF.class).hasModify()) {
            // 查询出原先存在的PeerAF
            IMOChangeRecord<PeerAF> peerAFRcd =
                    context.getChangeRecord(PeerAF.class);
            // The remembered PeerAFs are copied into a separate collection that serves as key
            // conditions for the database query.
            Collection<PeerAF> conditions = new ArrayList<PeerAF>();
            conditions.addAll(peerAFChangeList);
            Collection<PeerAF> peerAfList = null;
            List<PeerAF> toCancelModifies = new LinkedList<PeerAF>();
            // If the query throws, peerAfList stays null; CollectionUtils.isEmpty then treats it
            // as empty, so every remembered modify becomes a create.
            try {
                peerAfList =
                        DaoFactory.getInstance().getDefaultDao(null)
                                .queryByKey(PeerAF.class, conditions, false);
            } catch (VMFException e) {
                getLogger().error("handlePeerAF query failed!", e);
            }
            // 查询出将要转化修改为创建的PeerAF
            for (PeerAF peerAf : peerAFRcd.getModifies()) {
                // Only modifies that processPeerAndPeerAFCreate produced are eligible, so PeerAF
                // modifies from the request itself are never converted.
                if (peerAFChangeList.contains(peerAf) && (CollectionUtils
                        .isEmpty(peerAfList) || !peerAfList.contains(peerAf))) {
                    toCancelModifies.add(peerAf);
                }
            }
            // 将PeerAF取消修改，添加新建
            for (PeerAF peerAf : toCancelModifies) {
                // The modify is cancelled before the create is added, so the object is recorded
                // only as a create.
                peerAFRcd.cancelModify(peerAf);
                peerAFRcd.addCreate(peerAf);
            }
        }
    }

    /**
     * 处理同时创建group和afType时：数据库中不存在的groupAF由修改转为新建.<br>
     * 
     * @param context context
     */
    private void processGroupAndGroupAFCreateBeforeDB(Context context) {
        // Group counterpart of processPeerAndPeerAFCreateBeforeDB: remembered PeerGroupAF modifies
        // that the database lacks become creates again, and the step runs only when BgpPeerGroup
        // has creates and PeerGroupAF has modifies.
        if (null != context &&
                null != context.getChangeRecord(BgpPeerGroup.class) &&
                null != context.getChangeRecord(PeerGroupAF.class) &&
                context.getChangeRecord(BgpPeerGroup.class).hasCreate() &&
                context.getChangeRecord(PeerGroupAF.class).hasModify()) {
            // 查询出原先存在的GroupAF
            IMOChangeRecord<PeerGroupAF> peerGroupAFRcd =
                    context.getChangeRecord(PeerGroupAF.class);
            // The remembered PeerGroupAFs serve as the key conditions; if the query fails,
            // groupAFList stays null and every remembered modify is converted.
            Collection<PeerGroupAF> conditions = new ArrayList<PeerGroupAF>();
            conditions.addAll(peerGroupAFChangeList);

            Collection<PeerGroupAF> groupAFList = null;
            List<PeerGroupAF> toCancelModifies = new LinkedList<PeerGroupAF>();
            try {
                groupAFList =
                    DaoFactory.getInstance().getDefaultDao(null)
                        .queryByKey(PeerGroupAF.class, conditions, false);
            } catch (VMFException e) {
                getLogger().error("handlePeerGroupAF query failed!",e);
            }
            for (PeerGroupAF peerGroupAf : peerGroupAFRcd.getModifies()) {
                // Modifies that were not produced by processGroupAndGroupAFCreate are left as they
                // are.
                if (peerGroupAFChangeList.contains(peerGroupAf) && (CollectionUtils.isEmpty(groupAFList)
                        || !groupAFList.contains(peerGroupAf))) {
                    toCancelModifies.add(peerGroupAf);
                }
            }
            // 将PeerGroupAF取消修改，添加新建
            for (PeerGroupAF pgAf : toCancelModifies) {
                // Same order as for peers: cancel the modify, then add the create.
                peerGroupAFRcd.cancelModify(pgAf);
                peerGroupAFRcd.addCreate(pgAf);
            }
        }
    }

    /**
     * Snapshots every BgpPeer and BgpPeerGroup modify with its property items into the instance
     * maps, cancels any create or delete of each mapped object, and re-adds each item as a modify.
     * It then re-adds the two error-detection properties for VRF AFs whose detection is being
     * turned off. The BgpPeer, BgpPeerGroup and BgpVrfAF records are used without null checks, so
     * all three must exist in the total context when this runs.
     */
    private class BGPChangedHandler implements IDBLinkageHandler {
        @Override
        public void handler(NestingContext transaction) {
            IMOChangeRecord<BgpPeer> bgpPeerChangeRecord =
                    transaction.getTotalContext().getChangeRecord(BgpPeer.class);
            // A HashMap keyed by BgpPeer is used, so a peer that equals one recorded earlier
            // replaces that entry's items.
            for (BgpPeer bgpPeer : bgpPeerChangeRecord.getModifies()) {
                existBgpPeer2ChangedItems.put(bgpPeer,
                        bgpPeerChangeRecord.getModifyPropertyItems(bgpPeer));
            }
            
            // The loop covers the whole map, including entries recorded by earlier runs of this
            // handler on the same task instance.
            for (Map.Entry<BgpPeer, Collection<PropertyChangeItem>> bgpPeerCollectionEntry : existBgpPeer2ChangedItems
                    .entrySet()) {
                // Cancelling create and delete leaves each mapped peer recorded only as a modify.
                bgpPeerChangeRecord.cancelCreate(bgpPeerCollectionEntry.getKey());
                bgpPeerChangeRecord.cancelDelete(bgpPeerCollectionEntry.getKey());
                for (PropertyChangeItem propertyChangeItem : bgpPeerCollectionEntry
                        .getValue()) {
                    bgpPeerChangeRecord.addModify(
                            bgpPeerCollectionEntry.getKey(),
                            propertyChangeItem);
                }
            }
            
            // Same snapshot-and-reapply sequence for peer groups.
            IMOChangeRecord<BgpPeerGroup> peerGroupChangeRecord =
                    transaction.getTotalContext().getChangeRecord(
                            BgpPeerGroup.class);
            for (BgpPeerGroup bgpPeergroup : peerGroupChangeRecord
                    .getModifies()) {
                existBgpPeerGroup2ChangedItems.put(bgpPeergroup,
                        peerGroupChangeRecord
                                .getModifyPropertyItems(bgpPeergroup));
            }
            for (Map.Entry<BgpPeerGroup, Collection<PropertyChangeItem>> bgpPeerGroupCollectionEntry : existBgpPeerGroup2ChangedItems
                    .entrySet()) {
                peerGroupChangeRecord.cancelCreate(bgpPeerGroupCollectionEntry
                        .getKey());
                peerGroupChangeRecord.cancelDelete(bgpPeerGroupCollectionEntry
                        .getKey());
                for (PropertyChangeItem propertyChangeItem : bgpPeerGroupCollectionEntry
                        .getValue()) {
                    peerGroupChangeRecord.addModify(
                            bgpPeerGroupCollectionEntry.getKey(),
                            propertyChangeItem);
                }
            }

            // 检错功能关闭时，重新加入检错相关的本地优先级和MED属性的修改
            IMOChangeRecord<BgpVrfAF> bgpVrfChangeRecord = transaction.getTotalContext().getChangeRecord(BgpVrfAF.class);
            // Re-adds the two properties that postDecode cancelled, for the same condition of
            // bitErrDetectionEnable being changed to FALSE.
            for (BgpVrfAF vrfAf : bgpVrfChangeRecord.getModifies()) {
                // 此处只支持关闭检错功能
                Collection<PropertyChangeItem> changeItems = bgpVrfChangeRecord.getModifyPropertyItems(vrfAf);
                for (PropertyChangeItem item : changeItems) {
                    // getBitErrDetectionEnable must be non-null whenever bitErrDetectionEnable is
                    // among the changed items, because equals is called on it.
                    if (item.getPropertyName().equals("bitErrDetectionEnable") &&
                            vrfAf.getBitErrDetectionEnable().equals(Boolean.FALSE)) {
                        // The two properties are added in separate calls; the break then stops the
                        // scan, so each AF gets them at most once.
                        bgpVrfChangeRecord.addModify(vrfAf, Arrays.asList("bitErrDetectionLocalpref"));

                        bgpVrfChangeRecord.addModify(vrfAf, Arrays.asList("bitErrDetectionMed"));
                        break;
                    }
                }
            }
        }
    }
    
    @Override
    protected void encode(QAsnSetNeBgpInfoRsp rsp,
            final IAsnTranslationContext asnTranslatorContext) {
        // One BgpSite key of devID and vrID is built per changed BgpVrf. The BgpVrf change record
        // must exist, because it is dereferenced directly.
        Context ctx = asnTranslatorContext.getTransactionContext();
        Set<BgpVrf> vrfs = ctx.getChangeRecord(BgpVrf.class).getAllChanges();
        
        Collection<BgpSite> bgpSites =
                new ArrayList<BgpSite>(vrfs.size());
        // Two changed VRFs on the same device and VR produce two equal-valued site keys.
        for (BgpVrf vrf : vrfs) {
            BgpSite bgpSite = new BgpSite();
            bgpSite.setDevID(vrf.getDevID());
            bgpSite.setVrID(vrf.getVrID());
            bgpSites.add(bgpSite);
        }
        
        retE2Eencode(rsp, bgpSites, asnTranslatorContext);
        
    }
    
    @Override
    protected Integer getAsnBestEffort(final QAsnSetNeBgpInfoReq req) {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetNeBgpInfoReq req) {
        return new byte[0];
    }

    /**
     * For each BgpVrfAF modify that changes bitErrDetectionEnable to FALSE, cancels the
     * bitErrDetectionLocalpref and bitErrDetectionMed modifications; BGPChangedHandler adds them
     * back in its DB linkage step.
     */
    @Override
    protected void postDecode(QAsnSetNeBgpInfoReq req, Task task,
            IAsnTranslationContext context) {
        // 检错功能关闭时，取消检错相关的本地优先级和MED属性的修改
        IMOChangeRecord<BgpVrfAF> bgpVrfChangeRecord = context.getTransactionContext().getChangeRecord(BgpVrfAF.class);
        // The modifies are copied into a separate set first, so the cancelModify calls do not
        // change the collection being iterated.
        Set<BgpVrfAF> bgpVrfAfModifies = new HashSet<BgpVrfAF>();
        bgpVrfAfModifies.addAll(bgpVrfChangeRecord.getModifies());
        for (BgpVrfAF vrfAf : bgpVrfAfModifies) {
            // 此处只支持关闭检错功能
            Collection<PropertyChangeItem> changeItems = bgpVrfChangeRecord.getModifyPropertyItems(vrfAf);
            for (PropertyChangeItem item : changeItems) {
                // The break stops at the first matching item, so the two cancellations run at most
                // once per AF.
                if (item.getPropertyName().equals("bitErrDetectionEnable") &&
                        vrfAf.getBitErrDetectionEnable().equals(Boolean.FALSE)) {
                    bgpVrfChangeRecord.cancelModify(vrfAf, "bitErrDetectionLocalpref");

                    bgpVrfChangeRecord.cancelModify(vrfAf, "bitErrDetectionMed");
                    break;
                }
            }
        }
    }
    
    private Collection<QAsnBgpInstance> getBgpinst(QAsnNeBgpInfo bgpInfo) {
        return bgpInfo.bgpInstList;
    }
    
    private Collection<QAsnNeBgpInfo> getDecodeAsns(
            final QAsnSetNeBgpInfoReq req) {
        return req.bgpInfoList;
    }
    
    /**
     * Returns null unless peer or peer-group AFs need reading. Otherwise it builds a query tree
     * under the device's public VRF and its IPv4 unicast AF, asks for the listed PeerAF and/or
     * PeerGroupAF attributes, polls the device, and returns the query context for that device.
     */
    private QuerySchemaTranslatorContext queryFromDev(BgpVrf mo,
            final IAsnTranslationContext asnTranslatorContext) throws VMFException {
        boolean isNeedQueryGroupAF = isNeedQueryGroupAF(mo, asnTranslatorContext);

        boolean isNeedQueryPeerAF = isNeedQueryPeerAF(mo, asnTranslatorContext);
        // 如果没有需要查询的PeerAF或PeerGroupAF，直接返回
        if (!isNeedQueryGroupAF && !isNeedQueryPeerAF) {
            return null;
        }

        // The device ID keys both the query context and the lookup of the result after polling.
        Integer devID = mo.getDevID();
        IMOService pollService = new DefaultMOService();
        // 构造public vrf下的查询根节点链
        BgpVrf bgpVrf = new BgpVrf();
        bgpVrf.setDevID(devID);
        bgpVrf.setVrfName("_public_");

        BgpVrfAF vrfAf = new BgpVrfAF();
        TranslatorUtil.setChildMoKeyByParentMo(vrfAf, bgpVrf);
        vrfAf.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
        bgpVrf.addBgpVrfAFs(Arrays.asList(vrfAf));
        QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(devID);

        // Asking for bgpVrfAFs on the root makes the query descend into the IPv4 unicast AF, where
        // the peerAFs and peerGroupAFs attributes below are attached.
        queryContext.addQueryAttributes(FeatureName.BGP, bgpVrf,
                Arrays.asList("bgpVrfAFs"));

        // Peer AFs are read only when the VRF has peers and peers are being created in this
        // transaction.
        if (isNeedQueryPeerAF) {
            Collection<String> peerInfoAttrs =
                    Arrays.asList("remoteAddress", "reflectClient",
                            "advertiseCommunity", "labelRouteCapability",
                            "expMode", "peerGroupName");
            PeerAF peerAf = new PeerAF();
            TranslatorUtil.setChildMoKeyByParentMo(peerAf, vrfAf);
            vrfAf.addPeerAFs(Arrays.asList(peerAf));
            queryContext.addQueryAttributes(FeatureName.BGP, vrfAf,
                    Arrays.asList("peerAFs"));
            queryContext.addQueryAttributes(FeatureName.BGP, peerAf,
                    peerInfoAttrs);
        }

        // Group AFs are read only when the VRF has peer groups and groups are being created in
        // this transaction.
        if (isNeedQueryGroupAF) {
            Collection<String> groupInfoAttrs =
                    Arrays.asList("groupType",
                            "groupName","reflectClient",
                            "labelRouteCapability", "nextHopConfigure");

            PeerGroupAF peerGroupAf = new PeerGroupAF();
            TranslatorUtil.setChildMoKeyByParentMo(peerGroupAf, vrfAf);
            vrfAf.addPeerGroupAFs(Arrays.asList(peerGroupAf));
            queryContext.addQueryAttributes(FeatureName.BGP, vrfAf,
            Arrays.asList("peerGroupAFs"));
            queryContext.addQueryAttributes(FeatureName.BGP, peerGroupAf,
                    groupInfoAttrs);
        }

        // 向网元请求BGP信息
        pollService.addQueryJob(queryContext);
        // The request queued by addQueryJob is sent to the device by poll, and its result is read
        // back by device ID.
        pollService.poll();

        // 查询结果
        return pollService.getQueryContext(devID);
    }

    /**
     * True only when mo has BgpPeers and the transaction's BgpPeer change record holds at least
     * one create.
     */
    private boolean isNeedQueryPeerAF(BgpVrf mo, IAsnTranslationContext asnTranslatorContext) {
        IMOChangeRecord<BgpPeer> bgpPeerChangeRcd = asnTranslatorContext.getTransactionContext().addChangeRecord(BgpPeer.class);

        return !CollectionUtils.isEmpty(mo.getBgpPeers()) &&
                null != bgpPeerChangeRcd && !CollectionUtils.isEmpty(bgpPeerChangeRcd.getCreates());
    }

    /**
     * True only when mo has BgpPeerGroups and the transaction's BgpPeerGroup change record holds
     * at least one create.
     */
    private boolean isNeedQueryGroupAF(BgpVrf mo, IAsnTranslationContext asnTranslatorContext) {
        IMOChangeRecord<BgpPeerGroup> bgpPeerGroupChangeRcd = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(BgpPeerGroup.class);

        return !CollectionUtils.isEmpty(mo.getBgpPeerGroups()) &&
                null != bgpPeerGroupChangeRcd && !CollectionUtils.isEmpty(bgpPeerGroupChangeRcd.getCreates());
    }
    
    /**
     * Fills the response: the result comes from the changed VRFs and the OperResult, then one
     * QAsnNeBgpInfo is added for each public VRF read from the database, after AFs found only on
     * the device have been stored and passed to the translator.
     */
    private void retE2Eencode(QAsnSetNeBgpInfoRsp rsp,
            Collection<BgpSite> sites,
            final IAsnTranslationContext asnTranslatorContext) {
        rsp.result.result = 0;
        // 处理operResult
        OperResult operResult =
                asnTranslatorContext.getTransactionContext().getOperResult();
        Set<BgpVrf> mos =
                asnTranslatorContext.getTransactionContext().getChangeRecord(BgpVrf.class).getAllChanges();
        // The overall result is derived from all changed BgpVrf objects together with the
        // collected operation results.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);


        // This DAO serves only the two reads below and is rolled back in finally.
        // handleQueryDevResult writes through DAOs it obtains with their own contexts.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Each site key becomes a "_public_" VRF key for its device. For example, changes to
            // two VRFs on device 7 give two keys (7, "_public_").
            Collection<BgpVrf> bgpVrfKeys = new ArrayList<BgpVrf>(sites.size());
            for(BgpSite site : sites){
                BgpVrf vrf = new BgpVrf();
                vrf.setDevID(site.getDevID());
                vrf.setVrfName("_public_");
                bgpVrfKeys.add(vrf);
            }

            Collection<BgpSite> bgpsites =
                    dao.queryByKey(BgpSite.class,sites,false);

            Collection<BgpVrf> bgpVrfs =
                    dao.queryByKey(BgpVrf.class,bgpVrfKeys,true);

            // When several sites share a devID, the one read last wins. A device with no stored
            // site maps to null.
            Map<Integer, BgpSite> devId2Sites = new HashMap<Integer,BgpSite>();
            for(BgpSite bgpsite : bgpsites){
                devId2Sites.put(bgpsite.getDevID(),bgpsite);
            }

            // The BgpVrf keys are read with the last queryByKey argument set to true, while the
            // sites are read with false.
            for(BgpVrf bgpVrf : bgpVrfs) {
                QuerySchemaTranslatorContext queryResultContext =
                        this.queryFromDev(bgpVrf,asnTranslatorContext);
                QAsnBgpInstanceTranslator qAsnBgpInstanceTranslator = new QAsnBgpInstanceTranslator();
                // 需要对创建的进行处理
                handleQueryDevResult(queryResultContext,qAsnBgpInstanceTranslator);
                // The device's BgpSite is attached to the VRF before encoding; it is null when no
                // site was found for the device.
                bgpVrf.addKeyRefMo(devId2Sites.get(bgpVrf.getDevID()));
                QAsnNeBgpInfo neBgp = new QAsnNeBgpInfo();
                neBgp.neID = bgpVrf.getDevID();
                neBgp.bgpInstList.add(qAsnBgpInstanceTranslator.encode(bgpVrf,asnTranslatorContext));
                rsp.bgpInfoList.add(neBgp);

            }
        } catch (VMFException e) {
            logger.error("execute",e);
            // The error code replaces the result, and processing stops. Entries already added to
            // rsp.bgpInfoList stay in the response.
            rsp.result.result = e.getErrorCode();
            return;
        }finally{
            // The rollback runs on success and on failure.
            dao.rollback();
        }
    }

    /**
     * Stores in the database each PeerAF and PeerGroupAF that the device returned but the database
     * lacks, then hands both lists to the translator for encoding. For example, if the device
     * reports two peer AFs and the database holds only the first, only the second is merged and
     * passed on.
     */
    private void handleQueryDevResult(QuerySchemaTranslatorContext queryResultContext,
                                      QAsnBgpInstanceTranslator qAsnBgpInstanceTranslator) throws VMFException {
        // When no device query was needed, the translator's create lists are left unset.
        if(null == queryResultContext) {
            return;
        }
        Collection<PeerAF> queryResults =
                queryResultContext
                        .getQueryResult(PeerAF.class);

        List<PeerAF> peerAFList = new ArrayList<PeerAF>();
        List<PeerGroupAF> peerGroupAFList = new ArrayList<PeerGroupAF>();
        // Each device result gets its own Context and DAO, so it is looked up and merged
        // independently of the others.
        for (PeerAF pAf : queryResults) {
            // 网元上存在而数据库中不存在的PeerAF，新建到数据库
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            List<PeerAF> condition = new ArrayList<PeerAF>();
            condition.add(pAf);
            Collection<PeerAF> peerAfs =
                    dao.queryByKey(PeerAF.class,
                    condition, false);

            if(CollectionUtils.isEmpty(peerAfs)){
                ctx.addChangeRecord(PeerAF.class).addCreate(pAf);
                // merge writes the create recorded in ctx, and the AF then becomes one of the
                // translator's create list.
                dao.merge(PeerAF.class, false);
                peerAFList.add(pAf);
            }
        }
        // Peer-group results follow the same lookup, merge and collect steps as the peer AFs
        // above.
        Collection<PeerGroupAF> queryGroupResults =
                queryResultContext
                        .getQueryResult(PeerGroupAF.class);
        for (PeerGroupAF groupAf : queryGroupResults) {
            // 网元上存在而数据库中不存在的PeerGroupAF，新建到数据库
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            List<PeerGroupAF> groupCondition = new ArrayList<PeerGroupAF>();
            groupCondition.add(groupAf);
            Collection<PeerGroupAF> peerGroupAfs =
                    dao.queryByKey(PeerGroupAF.class,
                            groupCondition, false);

            if(CollectionUtils.isEmpty(peerGroupAfs)){
                ctx.addChangeRecord(PeerGroupAF.class).addCreate(groupAf);
                dao.merge(PeerGroupAF.class, false);
                peerGroupAFList.add(groupAf);
            }
        }
        // 对从网元获得的需要创建的的PeerAF和PeerGroupAF赋值
        qAsnBgpInstanceTranslator.setCreatePeerAF(peerAFList);
        qAsnBgpInstanceTranslator.setCreatePeerGroupAF(peerGroupAFList);
    }
}
