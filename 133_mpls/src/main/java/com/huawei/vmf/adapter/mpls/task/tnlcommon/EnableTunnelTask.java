/*
 * Enables or disables a set of RSVP-TE and static tunnels as one configuration task. decode splits
 * the request keys by tunnel type, loads each tunnel's interface, and records property changes and
 * per-object results in the transaction Context. encode reads those change records back from the
 * same Context to build the overall result and one key/result entry per modified tunnel. The
 * constructor marks the task as a MODIFY operation and registers a composite service for each
 * tunnel class, with static tunnels handled by the StaticTunnelService kept in a field. The value
 * req.iTnlEnable is applied unchanged to every tunnel.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableTunnelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IEnableTunnelTaskExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.StaticTunnelService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class EnableTunnelTask extends AbstractConfigQTask<QAsnEnableTunnelReq, QAsnEnableTunnelRsp> {
    private IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser;
    
    private StaticTunnelService service;
    
    private IFdnParser<StaticTunnel> staticTunnelFdnParser;
    
    /**
     * 构造函数.
     */
    public EnableTunnelTask() {
        super(EOperationType.MODIFY);
        this.rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        this.service = new StaticTunnelService();
        this.staticTunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
        this.addMoCompositeService(RsvpTeTunnel.class, new DefaultCompositeService(RsvpTeTunnel.class));
        this.addMoCompositeService(StaticTunnel.class, this.service);
    }
    
    @Override
    protected void decode(QAsnEnableTunnelReq req, Task task, IAsnTranslationContext context) {
        // With no keys, nothing is recorded, so encode later finds no modified tunnels and adds no
        // per-tunnel entries.
        if (CollectionUtils.isEmpty(req.lstTunnelKey)) {
            this.getLogger().error("lstTunnelKey is empty.");
            return;
        }
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
        // Starts empty so that, when there are no static keys or their load throws, the static
        // branch below is skipped.
        Collection<StaticTunnel> dbStaticFdnTunnels = new ArrayList<StaticTunnel>();
        MplsAsnUtil.parseTunnelKeys(req.lstTunnelKey, rsvpTeFdnTunnels, staticFdnTunnels);
        try {
            MplsDao dao = MplsDao.newInstance();
            if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels)) {
                // The return value is not kept; the later steps read interfaces from these same
                // parsed RSVP-TE objects through getKeyRefMos.
                dao.loadRsvpTeTunnelInterface(rsvpTeFdnTunnels, false);
            }
            if (!CollectionUtils.isEmpty(staticFdnTunnels)) {
                // For static tunnels, the collection returned by the load replaces the parsed
                // keys, and only that collection is used from here on.
                dbStaticFdnTunnels = dao.loadStaticTunnelInterfaceByFdn(staticFdnTunnels, false);
            }
        } catch (VMFException e) {
            // A load failure does not stop decode: RSVP-TE changes are still recorded from
            // whatever the objects hold, and static changes depend on whether dbStaticFdnTunnels
            // was assigned.
            this.getLogger().error("EnableTunnel load Interface failed!", e);
        }
        int tnlEnable = req.iTnlEnable;
        Context ctx = context.getTransactionContext();
        if (!CollectionUtils.isEmpty(rsvpTeFdnTunnels)) {
            this.setRsvpTeTunnelChanges(rsvpTeFdnTunnels, tnlEnable, ctx);
            // The conflict check runs after the change records are filled and receives the
            // request's opTnlStatusList.
            MplsUtil.checkDeployStatusConflict(ctx, rsvpTeFdnTunnels, req.opTnlStatusList);
        }
        if (!CollectionUtils.isEmpty(dbStaticFdnTunnels)) {
            ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();
            IEnableTunnelTaskExtPoint taskExtPoint =
                    (IEnableTunnelTaskExtPoint) extPointServiceMgr
                            .getExtendPoitService(IEnableTunnelTaskExtPoint.class);
            // A registered extension point records the static tunnel changes instead of the local
            // setStaticCRTunnelChanges; the conflict check below runs in either case.
            if (null != taskExtPoint) {
                taskExtPoint.setStaticCRTunnelChanges(dbStaticFdnTunnels, tnlEnable, ctx);
            } else {
                this.setStaticCRTunnelChanges(dbStaticFdnTunnels, tnlEnable, ctx);
            }
            MplsUtil.checkDeployStatusConflict(ctx, dbStaticFdnTunnels, req.opTnlStatusList);
        }
    }
    
    @Override
    protected void encode(QAsnEnableTunnelRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        Collection<VmfMO> mos = new ArrayList<VmfMO>();
        // The records are reached through the same addChangeRecord calls decode used, and the
        // modified objects from both records together make up the overall result.
        IMOChangeRecord<RsvpTeTunnel> rsvpTeRecord = ctx.addChangeRecord(RsvpTeTunnel.class);
        mos.addAll(rsvpTeRecord.getModifies());
        IMOChangeRecord<StaticTunnel> staticCRRecord = ctx.addChangeRecord(StaticTunnel.class);
        mos.addAll(staticCRRecord.getModifies());
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        // Each modified RSVP-TE object is added to lstFail with its unique resource key and its
        // own error info; the class checks pick the matching parser, and an object of neither
        // class gets only a log line and no key.
        for (VmfMO mo : rsvpTeRecord.getModifies()) {
            QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
            if (mo instanceof RsvpTeTunnel) {
                asn.oTunnelKey = this.rsvpTeTunnelFdnParser.getUniResID((RsvpTeTunnel) mo);
            } else if (mo instanceof StaticTunnel) {
                asn.oTunnelKey = this.staticTunnelFdnParser.getUniResID((StaticTunnel) mo);
            } else {
                this.getLogger().info("no control");
            }
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
            rsp.lstFail.add(asn);
        }
        // This loop is the same as the one above, but it runs over the static tunnel record.
        for (VmfMO mo : staticCRRecord.getModifies()) {
            QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
            if (mo instanceof RsvpTeTunnel) {
                asn.oTunnelKey = this.rsvpTeTunnelFdnParser.getUniResID((RsvpTeTunnel) mo);
            } else if (mo instanceof StaticTunnel) {
                asn.oTunnelKey = this.staticTunnelFdnParser.getUniResID((StaticTunnel) mo);
            } else {
                this.getLogger().info("no control");
            }
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
            rsp.lstFail.add(asn);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnEnableTunnelReq req) {
        return req.bestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnEnableTunnelReq req) {
        return req.strTaskFlag;
    }
    
    /**
     * For each tunnel, sets the first linked interface's ifAdminStatus and the tunnel's
     * trafficEnable and adminStatus from tnlEnable. Tunnel changes go into both the change record
     * and the DB change record.
     */
    private void setRsvpTeTunnelChanges(List<RsvpTeTunnel> rsvpTeFdnTunnels, int tnlEnable, Context ctx) {
        IMOChangeRecord<Interface> ifmRecorder = ctx.addChangeRecord(Interface.class);
        IMOChangeRecord<RsvpTeTunnel> tunnelRecorder = ctx.addChangeRecord(RsvpTeTunnel.class);
        IMOChangeRecord<RsvpTeTunnel> tunnelDBRecorder = ctx.addDBChangeRecord(RsvpTeTunnel.class);
        OperResult operResult = ctx.getOperResult();
        PropertyChangeItem ifmStatusItem = new PropertyChangeItem("ifAdminStatus");
        PropertyChangeItem tunnelStatusItem = new PropertyChangeItem("adminStatus");
        PropertyChangeItem trafficEnableItem = new PropertyChangeItem("trafficEnable");
        for (RsvpTeTunnel tunnel : rsvpTeFdnTunnels) {
            Collection<Interface> ifms = tunnel.getKeyRefMos(Interface.class);
            // A tunnel with no linked interface gets the error code on its interface form and is
            // skipped, so none of its properties change.
            if (CollectionUtils.isEmpty(ifms)) {
                operResult.addMoOperResult(MplsUtil.translate2Interface(tunnel),
                        1107498867);
                continue;
            }
            Interface ifm = ifms.iterator().next();
            ifm.setIfAdminStatus(tnlEnable);
            // Only interfaces that support shutdown are recorded as modified; any other interface
            // gets a result of 0 instead, but its tunnel is still changed.
            if (Activator.getInterfaceService().isSupportShutDown(ifm)) {
                ifmRecorder.addModify(ifm, ifmStatusItem);
            } else {
                ctx.addMoOperResult(ifm, 0);
            }
            // The int request value becomes a boolean for trafficEnable, while adminStatus below
            // takes the int itself.
            tunnel.setTrafficEnable(AsnUtil.parseBoolean(tnlEnable));
            tunnelRecorder.addModify(tunnel, trafficEnableItem);
            tunnelDBRecorder.addModify(tunnel, trafficEnableItem);
            tunnel.setAdminStatus(tnlEnable);
            tunnelRecorder.addModify(tunnel, tunnelStatusItem);
            tunnelDBRecorder.addModify(tunnel, tunnelStatusItem);
        }
    }
    
    /**
     * Has two modes chosen by MplsUtil.hasExtendPoint(). When it is true, only trafficEnable is
     * set and recorded for each tunnel. Otherwise the interface is handled as in the RSVP-TE
     * method, and the tunnel records an Interface item and a tunnelEnableStatus item. In neither
     * mode is a DB change record used.
     */
    private void setStaticCRTunnelChanges(Collection<StaticTunnel> staticFdnTunnels, int tnlEnable, Context ctx) {
        OperResult operResult = ctx.getOperResult();
        PropertyChangeItem ifmStatusItem = new PropertyChangeItem("ifAdminStatus");
        PropertyChangeItem tunnelEnableItem = new PropertyChangeItem("tunnelEnableStatus");
        PropertyChangeItem trafficEnableItem = new PropertyChangeItem("trafficEnable");
        if (MplsUtil.hasExtendPoint()) {
            this.getLogger().info("it is PTN device.");
            for (StaticTunnel tunnel : staticFdnTunnels) {
                tunnel.setTrafficEnable(AsnUtil.parseBoolean(tnlEnable));
                ctx.addChangeRecord(StaticTunnel.class).addModify(tunnel, trafficEnableItem);
            }
        } else {
            this.getLogger().info("it is not PTN device.");
            for (StaticTunnel tunnel : staticFdnTunnels) {
                Collection<Interface> ifms = tunnel.getKeyRefMos(Interface.class);
                // As in the RSVP-TE case, a tunnel without a linked interface gets the error code
                // and is left unchanged.
                if (CollectionUtils.isEmpty(ifms)) {
                    operResult.addMoOperResult(MplsUtil.translate2Interface(tunnel),
                            1107498867);
                    continue;
                }
                Interface ifm = ifms.iterator().next();
                ifm.setIfAdminStatus(tnlEnable);
                if (Activator.getService(IInterfaceService.class).isSupportShutDown(ifm)) {
                    ctx.addChangeRecord(Interface.class).addModify(ifm, ifmStatusItem);
                } else {
                    ctx.addMoOperResult(ifm, 0);
                }
                // The tunnel's modify names the Interface class as the changed item, tying it to
                // the interface change recorded above.
                ctx.addChangeRecord(StaticTunnel.class).addModify(tunnel,
                        Arrays.asList(new String[] {Interface.class.getName()}));
                ctx.addChangeRecord(StaticTunnel.class).addModify(tunnel, tunnelEnableItem);
            }
        }
    }
}
