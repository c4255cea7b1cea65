/*
 * Carries out operations on static MPLS tunnels on top of the composite service base. A delete
 * runs the base checks, builds nesting contexts and sends the configuration, then reports changes
 * only for the tunnels that succeeded. Each reported tunnel also yields a modify of the
 * "teIfBc0AvailableBw" property on every TE link it references. A device sync additionally merges
 * the tunnels' interfaces into the database and publishes them. Static tunnels share one cached
 * nesting context per device. On deploy or undeploy, one failed tunnel on a device drops every
 * other tunnel of that device from the success list.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * Description: StaticTunnel service<br>
 *
 */
public class StaticTunnelService extends AbstractCompositeService<StaticTunnel> {

    /**
     * Cache of nesting contexts keyed by "<class name>@<devID>"; this class only adds entries, so
     * a context built once is reused by every later static-tunnel call for that device on this
     * instance.
     */
    Map<String, NestingContext> contextMap = new HashMap<>();

    public StaticTunnelService() {
        super(StaticTunnel.class);
    }

    @Override
    public void delete(Context context) {

        // Copies the deleted set into a list, the form the check, compose and send steps below
        // take.
        List<StaticTunnel> mos = new ArrayList<>(context.getChangeRecord(getMoClass()).getDeletes());

        checkDeployMoState(mos, context);
        checkDevCapability(mos, context);
        checkParams(mos, context);
        checkDeleteMoConflict(mos, context);

        List<NestingContext> nestingContexts = composeDeleteNestingContext(mos, context);
        // For DELETE the override below returns the base result unchanged, so only tunnels the
        // base reported as sent reach the change report.
        List<StaticTunnel> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.DELETE, context);

        reportMoConfigChanges(operSuccessMos, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void modify(Context context) {
        // Runs the base modify first so that the per-tunnel operation results read below are
        // already filled in.
        super.modify(context);
        Set<StaticTunnel> staticTunnels = context.getChangeRecord(StaticTunnel.class).getModifies();

        // A separate context carrying only the task flag holds the TE-link notifications, so they
        // are published on their own and not added to the caller's change records.
        Context reportContext = new Context();
        reportContext.setTaskFlag(context.getTaskFlag());

        for (StaticTunnel mo : staticTunnels) {
            // Only tunnels that are not deployed and have either no recorded result or error code
            // 0 trigger a TE-link bandwidth notification.
            if (!mo.isDeployed() && (null == context.getOperResult().getMoOperResult(mo)
                    || context.getOperResult().getMoOperResult(mo).getErrorCode() == 0)) {

                List<TeLink> telinks = mo.getKeyRefMos(TeLink.class);
                if (CollectionUtils.isEmpty(telinks)) {
                    continue;
                }
                for (TeLink telink : telinks) {
                    reportContext.addChangeRecord(TeLink.class)
                            .addModify(telink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
            }
        }
        // Publishes once for all tunnels, even when no record was added.
        MOChangePublisher.getInstance().notifyChanges(reportContext);
    }

    @Override
    protected void reportMoConfigChanges(List<StaticTunnel> mos, Context context) {
        // Adds the TE-link bandwidth modifies to the given context before the base call, so they
        // are already in the context when the base reports the tunnel changes.
        for (StaticTunnel mo : mos) {

            List<TeLink> telinks = mo.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks)) {
                continue;
            }
            for (TeLink telink : telinks) {
                IMOChangeRecord<TeLink> changeRecord = context.addChangeRecord(telink.getClass());
                changeRecord.addModify(telink, new PropertyChangeItem("teIfBc0AvailableBw"));
            }

        }
        super.reportMoConfigChanges(mos, context);
    }

    @Override
    protected void syncDevMoInfos(List<StaticTunnel> mos, Context context) {
        // The base sync runs first; the interface sync below is an extra step after it.
        super.syncDevMoInfos(mos, context);

        Context ifmContext = new Context();
        // The DAO is bound to ifmContext, the same context that receives the interface and address
        // change records and is published at the end.
        MplsDao dao = MplsDao.newInstance(ifmContext);

        try {
            Collection<Interface> ifms = MplsDevDao.newInstance().queryStaticTunnelInterface(mos);
            Collection<Interface> dbIfms = dao.queryByKey(Interface.class, ifms, true);
            // Indexes the database interfaces by device, VR and interface name so that each
            // interface read from the device can be matched in one lookup.
            Map<String, Interface> dbIfmMap = new HashMap<>();
            for (Interface ifm : dbIfms) {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                dbIfmMap.put(key, ifm);
            }

            IMOChangeRecord<Interface> ifmRecord = ifmContext.addChangeRecord(Interface.class);
            // Only these properties are marked as changed when an interface already in the
            // database is recorded as a modify.
            Collection<String> propertyNames = CommonUtil.genList("autopickSapID", "enableFlag", "ifAdminStatus",
                    "ifDescr", "ifIndex", "ifLinkProtocol", "ifMac", "ifMtu", "ifNumber", "ifOperSpeed", "ifOperStatus",
                    "ifParentIfName", "ifPhyType", "ifPosition", "iQIfType", "ifRouterType", "ifStatItvl",
                    "ifStatiEnable", "ifTrunkIfName", "ifV6State", "ipv6Enable", "isL2SwitchPort", "isPhysical",
                    "operBit", "timeInternal", "veGroupId", "veType", "unNumIfName");
            IMOChangeRecord<Ipv4Address> addressRecord = ifmContext.addChangeRecord(Ipv4Address.class);
            for (Interface ifm : ifms) {
                String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
                Interface dbIfm = dbIfmMap.get(key);
                // A known interface is recorded as a modify, and its IPv4 addresses are compared
                // with the stored copy; an interface not yet in the database is recorded as a
                // create.
                if (dbIfm != null) {
                    ifmRecord.addModify(ifm, propertyNames);
                    MplsUtil.compareIfmIpAddress(ifm, dbIfm, addressRecord);
                } else {
                    ifmRecord.addCreate(ifm);
                }
            }
            dao.merge(true, Interface.class);
            MOChangePublisher.getInstance().notifyChanges(ifmContext);
        } catch (VMFException e) {
            getLogger().error("RsvpTETunnelService syncDevMoInfos failed!", e);
        }
    }

    @Override
    protected <T extends VmfMO> NestingContext getNestingContext(int devID, T vmfMo) {
        NestingContext nestingContext;

        if (vmfMo instanceof StaticTunnel) {
            if (contextMap.containsKey(vmfMo.getClass().getName() + "@" + devID)) {
                nestingContext = contextMap.get(vmfMo.getClass().getName() + "@" + devID);
            } else {
                nestingContext = super.getNestingContext(devID, vmfMo);
                contextMap.put(vmfMo.getClass().getName() + "@" + devID, nestingContext);
            }
        } else {
            nestingContext = super.getNestingContext(devID, vmfMo);
        }

        return nestingContext;
    }

    /**
     * Sends the configuration; on deploy or undeploy, all tunnels of a device are
     * marked as failed when any tunnel of that device failed.
     * 
     * @param nestingContexts nestingContexts
     * @param mos static tunnels
     * @param operType operation type
     * @param context context
     * @return List
     */
    @Override
    protected List<StaticTunnel> sendConfig(List<NestingContext> nestingContexts, List<StaticTunnel> mos,
            EOperationType operType, Context context) {

        // The base returns the tunnels whose configuration went through; only deploy and undeploy
        // are filtered further.
        List<StaticTunnel> staticTunnels = super.sendConfig(nestingContexts, mos, operType, context);

        if (operType != EOperationType.DEPLOY && operType != EOperationType.UNDEPLOY) {
            return staticTunnels;
        }

        // Groups the successful tunnels by device so that a failure can cancel a whole device at
        // once.
        Map<Integer, List<StaticTunnel>> devTunnelMap
                = staticTunnels.stream().collect(Collectors.groupingBy(StaticTunnel::getDevID));
        List<StaticTunnel> canceledTunnelList = new ArrayList<>(staticTunnels.size());

        // Raw cast of the recorded results for StaticTunnel; null means no result was recorded, so
        // nothing is cancelled.
        Map<? extends VmfMO, ErrorInfo> tunnelErrMap
                = (Map) context.getOperResult().getMoOperResults().get(StaticTunnel.class);
        if (tunnelErrMap == null) {
            return staticTunnels;
        }

        // Example: A and B on device 1 and C on device 2 succeeded, while D on device 1 failed; A
        // and B get the error code and are dropped, C stays. Removing the device's group makes a
        // device with several failed tunnels be handled only once.
        tunnelErrMap.forEach((key, value) -> {
            Integer devIDKey = key.getDevID();
            List<StaticTunnel> devTunnel = devTunnelMap.get(devIDKey);
            if (devTunnel != null && value.getErrorCode() != 0) {
                for (StaticTunnel canceledTunnel : devTunnel) {
                    context.addMoOperResult(canceledTunnel, 1107499884);
                    canceledTunnelList.add(canceledTunnel);
                }
                devTunnelMap.remove(devIDKey);
            }
        });
        // Drops the cancelled tunnels from the returned list, which relies on StaticTunnel
        // equality.
        staticTunnels.removeAll(canceledTunnelList);
        return staticTunnels;
    }
}
