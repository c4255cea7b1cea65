/*
 * Reacts to change notifications for DevSysInfo device records. For operStatus changes on devices
 * whose devVersionID is 2 or 3, it reads the device's InnerLink rows and sends one topology status
 * notification per link. For devPhyID changes on devices whose devID equals DEV_TYPE_PTN69, it
 * copies the new physical id into the matching ProjectObj rows. When devices are deleted, it
 * queues delete templates keyed only by devID in one Context. It then deletes chassis, boards,
 * subcards, ports and ProjectObj rows through their own Contexts, publishing the first four unless
 * shouldBeDepressed() is true, and finally merges the shared Context; device creation is ignored.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnAggrPortMemberTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.VCNeMember;
import com.huawei.vmf.adapter.fservice.inventory.model.VirtualClusterGlobal;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.cache.InventoryProObjImpl;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Device status change notify handler
 *
 */
public class DeviceStatusChangeListener extends AbstractPhyEntityChangeListener<DevSysInfo> {
    /**
     * Only devPhyID changes whose devID equals this value reach the ProjectObj update; the Integer
     * devID is unboxed for that comparison.
     */
    private static final int DEV_TYPE_PTN69 = 1364;

    /**
     * The single tracked type, returned as an immutable list by getTrackMoType.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES = Collections
        .singletonList(DevSysInfo.class);

    private static final Logger LOGGER = LoggerFactory
        .getLogger(DeviceStatusChangeListener.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }

    @Override
    protected void doChange(IMOChangeRecord<DevSysInfo> moChangeRecord)
        throws VMFException {
        try {
            // Collects the records reported as changed in operStatus; devPhyID changes are fetched
            // separately in processDevPhyIdChange.
            Collection<DevSysInfo> operStatusChanges =
                moChangeRecord.getPropertyChangedMO("operStatus");
            for (DevSysInfo devSysInfo : operStatusChanges) {
                // A null devVersionID is skipped before intValue() so no null is unboxed; only
                // versions 2 and 3 refresh inner links, and all records still pass on to the phyID
                // step.
                if (devSysInfo.getDevVersionID() != null
                    && (2 == devSysInfo
                        .getDevVersionID().intValue() || 3 == devSysInfo.getDevVersionID().intValue())) {
                    refreshTopoInnerLink(devSysInfo, devSysInfo.getOperStatus());
                }
            }
            // This call sits inside the same try, so a VMFException from refreshing any inner link
            // skips phyID propagation for the whole notification; the failure is only logged and
            // doChange returns normally.
            processDevPhyIdChange(moChangeRecord);
        } catch (VMFException e) {
            LOGGER.error("refresh inner link status failed.", e);
        }
    }

    private void processDevPhyIdChange(IMOChangeRecord<DevSysInfo> moChangeRecord) {
        Collection<DevSysInfo> phyIdChanges =
            moChangeRecord.getPropertyChangedMO("devPhyID");
        // drop null records and records whose dev id does not match DEV_TYPE_PTN69
        phyIdChanges.removeIf(devSysInfo -> {
            // A null record or null devID is logged and dropped, so the later toMap and getDevID
            // calls never meet a null.
            if (devSysInfo == null || devSysInfo.getDevID() == null) {
                LOGGER.error("change record exists null dev info, please check.");
                return true;
            }
            return devSysInfo.getDevID() != DEV_TYPE_PTN69;
        });
        if (CollectionUtils.isEmpty(phyIdChanges)) {
            return;
        }
        // Maps devID to the new devPhyID; for example, a record with devID DEV_TYPE_PTN69 and
        // devPhyID 7 gives the entry DEV_TYPE_PTN69 -> 7.
        Map<Integer, Integer> devIDToPhyIDMap = phyIdChanges.stream()
            .collect(Collectors.toMap(MO::getDevID, DevSysInfo::getDevPhyID));
        try {
            Context context = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            // ProjectObj rows are looked up by NE id using the map keys; no rows means there is
            // nothing to propagate.
            Collection<ProjectObj> projectObjInDb = dao.queryByNeID(ProjectObj.class, devIDToPhyIDMap.keySet(), false);
            if (CollectionUtils.isEmpty(projectObjInDb)) {
                return;
            }
            LOGGER.info("process project obj size : {}, phy id change size : {}", projectObjInDb.size(),
                phyIdChanges.size());
            // Modifications are collected in a record owned by this local Context, which the dao
            // obtained from it writes on merge.
            IMOChangeRecord<ProjectObj> nePhyIDChangeRecord = context.addChangeRecord(ProjectObj.class);
            projectObjInDb.forEach(projectObj -> {
                // Falls back to the object's current nePhyID when its devID has no map entry,
                // which makes the comparison below equal so no modify is queued. For example, a
                // stored "5" and a map value 7 give "7", which differs, so nePhyID is set and
                // recorded.
                String strNePhyID =
                    Optional.ofNullable(devIDToPhyIDMap.get(projectObj.getDevID()))
                        .map(String::valueOf)
                        .orElseGet(projectObj::getNePhyID);
                if (!projectObj.getNePhyID().equals(strNePhyID)) {
                    projectObj.setNePhyID(strNePhyID);
                    nePhyIDChangeRecord.addModify(projectObj, Collections.singleton("nePhyID"));
                }
            });
            LOGGER.debug("project object {} ne phy id changed.", nePhyIDChangeRecord.getModifies());
            // Merge runs only when at least one nePhyID actually changed, so an unchanged batch
            // issues no write.
            if (!nePhyIDChangeRecord.getModifies().isEmpty()) {
                dao.merge(ProjectObj.class, false);
            }
        } catch (VMFException e) {
            LOGGER.error("update dev phy id of project object exception, ", e);
        }
    }

    @Override
    protected void doCreate(Set<DevSysInfo> createMos) throws VMFException {
        // nothing to do when device created
    }

    @Override
    protected void doDelete(Set<DevSysInfo> deleteMos) throws VMFException {
        // delete the entities belonging to the removed devices
        Context ctx = new Context();
        // This Context collects the delete templates from prepareDeletion for every device. It is
        // merged only at the end, after the per-type notify methods have queried and deleted their
        // own rows through separate Contexts.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        for (DevSysInfo devSysInfo : deleteMos) {
            prepareDeletion(ctx, devSysInfo.getDevID());
        }
        // Order matters here. Each notify method queries the DB by devID before the final merge
        // below runs, and each commits its own class right away. If one throws VMFException, the
        // later ones and the final merge do not run.
        notifyDeleteChassisInfo(deleteMos);
        notifyDeleteBoardInfo(deleteMos);
        notifyDeleteSubCardInfo(deleteMos);
        notifyDeletePortInfo(deleteMos);
        notifyDeleteProjectObjInfo(deleteMos);
        // This must agree with the same lookup in prepareDeletion. Lag, LagMemberIf, EthernetPort
        // and ProtectGroup deletes are queued only when this extension point is present, so only
        // then are those classes included in the merge.
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnAggrPortMemberTaskExtPoint.class);
        if (null != extPoint) {
            dao.merge(false, Chassis.class, Slot.class, SubSlot.class, SubCard.class,
                Port.class, InnerLink.class, RuModuleInfo.class,Lag.class, LagMemberIf.class, EthernetPort.class,
                OpticalInfo.class,ProtectGroup.class, OpticalInfo.class, VirtualClusterGlobal.class, VCNeMember.class);
        } else {
            dao.merge(false, Chassis.class, Slot.class, SubSlot.class, SubCard.class,
                Port.class, InnerLink.class, RuModuleInfo.class, VirtualClusterGlobal.class,VCNeMember.class,
                OpticalInfo.class);
        }
    }

    @Override
    protected void initAsnResReqTranslator() {

    }

    @Override
    protected void initChangeNotifiedAttributeNames() {

    }

    @Override
    protected void initTranslators() {

    }

    /**
     * query board info from db based on deviceId
     *
     * @param devID device id
     * @return board info
     */
    protected Collection<Board> queryBoardInfos(int devID) {
        // Builds a single template Board that carries only devID as the query key.
        Board boardMo = new Board();
        boardMo.setDevID(devID);
        List<Board> boardMos = new ArrayList<Board>();
        boardMos.add(boardMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The class is read back from the template instance to obtain a typed Class for the DAO
        // call.
        Class<Board> boardClazz = (Class<Board>)boardMos.iterator().next().getClass();
        Collection<Board> boardResult = null;
        try {
            // On VMFException the failure is logged at debug and null is returned; callers treat
            // that as empty through CollectionUtils.isEmpty.
            boardResult = dao.queryByKeyNoCheck(boardClazz, boardMos, false);
        } catch (VMFException e) {
            LOGGER.debug("DeviceStatusChangeListener queryBoardInfos for Board to fail: ", e);
        }
        return boardResult;
    }

    /**
     * Uses the same template-query pattern as queryBoardInfos, for the Chassis rows of one devID,
     * and returns null when the DAO call fails.
     */
    protected Collection<Chassis> queryChassisInfos(int devID) {
        Chassis chassisMo = new Chassis();
        chassisMo.setDevID(devID);
        List<Chassis> chassisMos = new ArrayList<Chassis>();
        chassisMos.add(chassisMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Chassis> chassisClazz = (Class<Chassis>)chassisMos.iterator().next().getClass();
        Collection<Chassis> chassisResult = null;
        try {
            chassisResult = dao.queryByKeyNoCheck(chassisClazz, chassisMos, false);
        }catch (VMFException e) {
            LOGGER.debug("DeviceStatusChangeListener queryChassisInfos for Chassis to fail: ", e);
        }
        return chassisResult;
    }

    /**
     * Builds one SubCard template per devID and queries them all in one call. The list must be
     * non-empty because the class is taken from the first template; null is returned on
     * VMFException.
     */
    protected Collection<SubCard> querySubCardInfos(List<Integer> devIDs) {
        List<SubCard> subCardMos = new ArrayList<SubCard>();
        for(Integer devID : devIDs) {
            SubCard subCardMo = new SubCard();
            subCardMo.setDevID(devID);
            subCardMos.add(subCardMo);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<SubCard> subCardClazz = (Class<SubCard>)subCardMos.iterator().next().getClass();
        Collection<SubCard> subCardResult = null;
        try {
            subCardResult = dao.queryByKeyNoCheck(subCardClazz, subCardMos, false);
        }catch (VMFException e) {
            LOGGER.debug("DeviceStatusChangeListener querySubCardInfos for SubCard to fail: ", e);
        }
        return subCardResult;
    }

    /**
     * Queries the boards of each device and queues them as deletes in a fresh Context. It
     * publishes that Context through MOChangePublisher unless shouldBeDepressed() is true, then
     * merges only Board, so publishing happens before the write.
     */
    private void notifyDeleteBoardInfo(Set<DevSysInfo> deleteMos)
        throws VMFException{
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        for (DevSysInfo devSysInfo : deleteMos) {
            Collection<Board> boardMos = queryBoardInfos(devSysInfo.getDevID());
            if(!CollectionUtils.isEmpty(boardMos)) {
                ctx.addChangeRecord(Board.class).addDelete(boardMos);
            }
        }
        if (!shouldBeDepressed()) {
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        dao.merge(false, Board.class);
    }

    /**
     * Template query for all Port rows of one devID, used so individual port deletes can be
     * published; returns null on failure.
     */
    protected Collection<Port> queryPortInfos(int devID) {
        Port portMo = new Port();
        portMo.setDevID(devID);
        List<Port> portMos = new ArrayList<Port>();
        portMos.add(portMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Port> portClazz = (Class<Port>)portMos.iterator().next().getClass();
        Collection<Port> portResult = null;
        try {
            portResult = dao.queryByKeyNoCheck(portClazz, portMos, false);
        }catch (VMFException e) {
            LOGGER.debug("DeviceStatusChangeListener queryPortInfos for port to fail: ", e);
        }
        return portResult;
    }

    /**
     * Unlike the template queries above, a failure here yields an empty list rather than null.
     */
    private Collection<ProjectObj> queryProjectObjInfos(Set<Integer> devIds) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            return dao.queryByNeID(ProjectObj.class, devIds, false);
        }catch (VMFException e) {
            LOGGER.debug("DeviceStatusChangeListener queryProjectObjInfos for ProjectObj to fail", e);
            return Collections.emptyList();
        }
    }

    /**
     * Runs the same query, publish and merge sequence as notifyDeleteBoardInfo, applied to
     * Chassis.
     */
    private void notifyDeleteChassisInfo(Set<DevSysInfo> deleteMos)
        throws VMFException {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        for (DevSysInfo devSysInfo : deleteMos) {
            Collection<Chassis> chassisMos = queryChassisInfos(devSysInfo.getDevID());
            if(!CollectionUtils.isEmpty(chassisMos)) {
                ctx.addChangeRecord(Chassis.class).addDelete(chassisMos);
            }
        }
        if (!shouldBeDepressed()) {
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        dao.merge(false, Chassis.class);
    }

    private void notifyDeleteSubCardInfo(Set<DevSysInfo> deleteMos)
        throws VMFException{
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        // The subcards of all deleted devices are fetched in one query instead of one query per
        // device.
        Collection<SubCard> subCardMos = querySubCardInfos(deleteMos.stream().map(
            MO::getDevID).collect(Collectors.toList()));
        if(!CollectionUtils.isEmpty(subCardMos)){
            ctx.addChangeRecord(SubCard.class).addDelete(subCardMos);
        }
        if (!shouldBeDepressed()) {
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        dao.merge(false, SubCard.class);
    }

    /**
     * Runs the same query, publish and merge sequence as notifyDeleteBoardInfo, applied to Port.
     */
    private void notifyDeletePortInfo(Set<DevSysInfo> deleteMos)
        throws VMFException{
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        for (DevSysInfo devSysInfo : deleteMos) {
            Collection<Port> portMos = queryPortInfos(devSysInfo.getDevID());
            if (!CollectionUtils.isEmpty(portMos)) {
                ctx.addChangeRecord(Port.class).addDelete(portMos);
            }
        }
        if (!shouldBeDepressed()) {
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        dao.merge(false, Port.class);
    }

    private void notifyDeleteProjectObjInfo(Set<DevSysInfo> deleteMos)
        throws VMFException{
        // Returns early on an empty set; null records are filtered out before their devIDs are
        // collected, and duplicate devIDs collapse in the Set.
        if (CollectionUtils.isEmpty(deleteMos)) {
            return;
        }
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        Set<Integer> devIds = deleteMos.stream()
                .filter(Objects::nonNull)
                .map(MO::getDevID)
                .collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(devIds)) {
            return;
        }
        // These ProjectObj deletes are merged without being published, unlike those of the four
        // notify methods called before this one.
        ctx.addChangeRecord(ProjectObj.class).addDelete(queryProjectObjInfos(devIds));
        dao.merge(false, ProjectObj.class);
        // The cache is cleared only after the merge returns; a VMFException from merge leaves the
        // cached entries in place.
        removeCachedProjectObjInfo(devIds);
    }

    private void removeCachedProjectObjInfo(Set<Integer> devIds) {
        Map<String,Integer> tempProObjMap = InventoryProObjImpl.getInstance().getProtectObjMap();
        devIds.stream().forEach(devId -> {
            // Cache keys have the form NE=<devId>; for example, devId 42 gives "NE=42", and
            // Locale.ENGLISH keeps the digits in ASCII form.
            String fdn = String.format(Locale.ENGLISH, "NE=%d", devId);
            tempProObjMap.entrySet().removeIf(item -> fdn.equals(item.getKey()));
            LOGGER.info("Remove Cached ProjectObjInfo Fdn={}",fdn);
        });
    }

    /**
     * Queues one template per type, each setting only devID, into the caller's Context; which rows
     * they remove is decided when doDelete merges that Context.
     */
    private void prepareDeletion(Context ctx, int neID) {
        Slot slot = new Slot();
        slot.setDevID(neID);
        ctx.addChangeRecord(Slot.class).addDelete(slot);
        SubSlot subSlot = new SubSlot();
        subSlot.setDevID(neID);
        ctx.addChangeRecord(SubSlot.class).addDelete(subSlot);

        // Repeats the extension-point check from doDelete; both checks must agree so that the
        // merged classes match the queued records.
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnAggrPortMemberTaskExtPoint.class);
        if (null != extPoint) {
            Lag lag = new Lag();
            lag.setDevID(neID);
            ctx.addChangeRecord(Lag.class).addDelete(lag);

            LagMemberIf lagMember = new LagMemberIf();
            lagMember.setDevID(neID);
            ctx.addChangeRecord(LagMemberIf.class).addDelete(lagMember);

            EthernetPort ethPort = new EthernetPort();
            ethPort.setDevID(neID);
            ctx.addChangeRecord(EthernetPort.class).addDelete(ethPort);

            ProtectGroup prog = new ProtectGroup();
            prog.setDevID(neID);
            ctx.addChangeRecord(ProtectGroup.class).addDelete(prog);
        }

        Port port = new Port();
        port.setDevID(neID);
        ctx.addChangeRecord(Port.class).addDelete(port);
        InnerLink innerLink = new InnerLink();
        innerLink.setDevID(neID);
        ctx.addChangeRecord(InnerLink.class).addDelete(innerLink);
        RuModuleInfo ruModule = new RuModuleInfo();
        ruModule.setDevID(neID);
        ctx.addChangeRecord(RuModuleInfo.class).addDelete(ruModule);
        VirtualClusterGlobal vcGlobal = new VirtualClusterGlobal();
        vcGlobal.setDevID(neID);
        ctx.addChangeRecord(VirtualClusterGlobal.class).addDelete(vcGlobal);
        VCNeMember vcMember = new VCNeMember();
        vcMember.setDevID(neID);
        ctx.addChangeRecord(VCNeMember.class).addDelete(vcMember);
        OpticalInfo op = new OpticalInfo();
        op.setDevID(neID);
        ctx.addChangeRecord(OpticalInfo.class).addDelete(op);
    }

    /**
     * refresh status of inner link when status of its device changed
     *
     * @param dev device model
     * @param newState new status
     * @throws VMFException vmf exception
     */
    private void refreshTopoInnerLink(DevSysInfo dev, int newState)
        throws VMFException {
        // Only states 1 and 3 refresh links; any other state is logged at debug and nothing is
        // sent.
        if (1 != newState
            && 3 != newState) {
            LOGGER.debug(
                "device status {} is not online or offline, inner link status will not be refreshed.",
                newState);
        } else {
            // Defaults to false, so if the device service lookup or its query fails, the link DN
            // is requested in its non-cluster form.
            boolean bVCluster = false;
            // check whether the device is a virtual cluster
            try {
                IDeviceService deviceSrv = Activator.getDeviceService();
                bVCluster = deviceSrv.isVirtualCluster(dev.getDevID());
            } catch (VMFException e) {
                LOGGER.error("refreshTopoInnerLink, there is an exeption happened!", e);

            }
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // A VMFException from this query propagates to doChange, which logs it and skips the
            // devPhyID step.
            Collection<InnerLink> innerLinks = dao.queryByNeID(InnerLink.class,
                Collections.singleton(dev.getDevID()), false);
            for (InnerLink innerLink : innerLinks) {
                // Each inner link gets its own request holding one status info entry, so N links
                // produce N notifications.
                AsnTopoStatusInfoReq updateLinkReq = new AsnTopoStatusInfoReq();
                AsnTopoStatusInfo topoStatusInfo = new AsnTopoStatusInfo();
                updateLinkReq.add(topoStatusInfo);
                topoStatusInfo
                    .strObjID = StringUtil.globalByte(innerLink.getInnerLinkDN(bVCluster));
                AsnSeviceState state = new AsnSeviceState();
                // Only iStatus carries the new state; position and mask are both set to zero.
                state.iPos = BigInteger.ZERO;
                state.iStatus = BigInteger.valueOf(newState);
                state.iStatusMask = BigInteger.ZERO;
                AsnTopoStatus oStatus = new AsnTopoStatus();
                oStatus.add(state);
                topoStatusInfo.oStatus = oStatus;
                sendNotification(updateLinkReq, '3', (byte)0,
                    17);
            }
        }
    }
}
