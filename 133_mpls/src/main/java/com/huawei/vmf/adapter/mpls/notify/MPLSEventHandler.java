/*
 * Registers how MPLS managed-object changes become outgoing ASN.1 reports, and supplies the
 * filters and encoders that some of those reports need. The constructor builds one registration
 * per report and hands it to the inherited registerEventHandler. Each registration pairs an MO
 * class and a flag with a report class, a translator, an event ID and a list path. Two anonymous
 * handlers turn a change of mplsTunnelEgressLSRId into a delete report followed by a create
 * report, reusing registrations kept in fields. Two modify filters drop tunnels whose only changes
 * other registrations already report, and nested translators encode bandwidth, deploy status and
 * protection group data.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnMplsInfoChangeRpt;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiBandInfo;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthChgRpt;
import com.huawei.network.qasn.m_q_ip_inventory_link_ne.QAsnDynMaxBandwidthInfo;
import com.huawei.network.qasn.m_q_ip_inventory_link_ne.QAsnPortDynMaxBandwidthChgRpt;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCreateTnlPolicyRpt;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnDeleteTnlPolicyRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlPGDeployStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnAVCProtectionGroupRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExpathRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateLDPTnlGroupInfoRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateProtectionGroupRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRSVPTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRTETunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTunnelIngressRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteExpathRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteProtectionGroupRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployStatusChangeTnlPGRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployStatusChangeTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableStatusChangeTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyExpathRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyLspHopRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyRSVPTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifySRTETunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRunStatusChangeTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupRpt;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatusRpt;
import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusChangeRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportIf;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.notify.reportfm.MOFilter;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathBindTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathKeyTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPTunnelGroupInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopChangeAttrForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsInfoChangeTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelChangeAttrTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRsvpTeObjRunStatusTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRsvpTeRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRTETunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRTETunnelKeyAndSignalTypeInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeObjRunStatusTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeTunnelRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticLspChangeAttrTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticLspTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticLspTunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelEnableStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyAndSignalTypeInfoStaticLspTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyAndSignalTypeInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelPGInfoChangeAttrTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelPGStatusTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.aps.QAsnTunnelPGInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyKeyTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelDeployStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelKeyAndSignalTypeInfoLdpLspTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All registration happens once, in the constructor, so a new report type is added by another
 * registerEventHandler call there; the anonymous handlers and filters only read state that the
 * constructor fills in.
 */
public class MPLSEventHandler extends EventReportFrameOnMoChanged {
    /**
     * 无意义事件ID
     */
    private static final int NO_MEANING_EVENT_ID = 0;

    /**
     * RSVP-TE create registration, kept as a field so tunnelDestinationChangeHandler can resend it
     * right after the delete report when the egress LSR ID changes.
     */
    private final EventReportRegisterInfo createTunnelEvent;

    /**
     * SR-TE create registration; srteTunnelDestinationChangeHandler reads it in the same way as
     * the RSVP-TE handler reads createTunnelEvent.
     */
    private final EventReportRegisterInfo createSrTeTunnelEvent;

    /**
     * StaticLsp gets four registrations of the same shape: two under flag 9 that differ in report
     * class, translator and list path, one under flag 12 and one under flag 10.
     */
    private final EventReportRegisterInfo createStaticLspEvent;

    private final EventReportRegisterInfo createStaticLspIngressEvent;

    /**
     * RSVP-TE delete registration; tunnelDestinationChangeHandler sends it before
     * createTunnelEvent for the same tunnels.
     */
    private final EventReportRegisterInfo deleteTtunnelEvent;

    /**
     * SR-TE delete registration, paired with createSrTeTunnelEvent in
     * srteTunnelDestinationChangeHandler.
     */
    private final EventReportRegisterInfo deleteSrTeTtunnelEvent;

    private final EventReportRegisterInfo deleteStaticLspEvent;

    private final EventReportRegisterInfo modifyStaticLspEvent;

    /**
     * Logger对象
     */
    private final Logger logger = LoggerFactory.getLogger(MPLSEventHandler.class);

    /**
     * List path shared by the four tunnel status registrations (deploy, enable and two run-status
     * ones), so changing it changes all of those reports at once.
     */
    private static final String LSTTUNNELSTATUSINFO = "/lstTunnelStatusInfo/";

    /**
     * Shared by the RSVP-TE and SR-TE QAsnRunStatusChangeRpt registrations.
     */
    private static final String LSTSTATUSINFO = "/lstStatusInfo/";

    /**
     * Shared by the RSVP-TE and SR-TE QAsnObjRunStatusRpt registrations.
     */
    private static final String STATUSLIST = "/statusList/";

    /**
     * 通知创建和删除
     */
    private EventReportIf tunnelDestinationChangeHandler = new EventReportIf() {
        // Reports only when isMoChanged finds a property whose old and new values differ. The
        // delete report goes out before the create report for the same tunnels, so the destination
        // change reaches receivers as a removal followed by an addition.
        public void handle(Collection<VmfMO> mo, IMOChangeRecord<VmfMO> changedRcd,
                IAsnTranslationContext translatorContext) {
            logger.info("enter into the function for RsvpTeTunnel");
            if (mo != null && isMoChanged(mo, changedRcd)) {
                sendReport(deleteTtunnelEvent, mo, changedRcd, translatorContext);
                sendReport(createTunnelEvent, mo, changedRcd, translatorContext);
            }
        }

        // maxAsnDataSize is not forwarded; both reports go through the same two sendReport calls
        // as the overload above.
        public void handle(Collection<VmfMO> mo, int maxAsnDataSize, IMOChangeRecord<VmfMO> changedRcd,
                IAsnTranslationContext translatorContext) {
            logger.info("enter into the function for RsvpTeTunnel + maxAsnDataSize");
            if (isMoChanged(mo, changedRcd)) {
                sendReport(deleteTtunnelEvent, mo, changedRcd, translatorContext);
                sendReport(createTunnelEvent, mo, changedRcd, translatorContext);
            }
        }

    };

    /**
     * Returns true as soon as any modify item of any MO has differing old and new values. It
     * returns false when every item is unchanged or there are no items. Example: new "B", old "A"
     * gives true; both null, or both "A", are skipped and the search goes on. changedRcd must not
     * be null, since it is dereferenced for each MO.
     */
    private boolean isMoChanged(Collection<VmfMO> mo, IMOChangeRecord<VmfMO> changedRcd) {
        boolean flag = false;
        for (VmfMO onemo : mo) {
            Collection<PropertyChangeItem> ChangeItems = changedRcd.getModifyPropertyItems(onemo);
            for (PropertyChangeItem ChangeItem : ChangeItems) {
                logger.info("new value is, old value is" + ChangeItem.getNewValue() + ' ' + ChangeItem.getOldValue());
                // equals is called only on a non-null new value. A null new value counts as a
                // change only when the old value is non-null, so null to null is unchanged and "A"
                // to null is a change.
                if (ChangeItem.getNewValue() != null) {
                    if (ChangeItem.getNewValue().equals(ChangeItem.getOldValue())) {
                        continue;
                    } else {
                        flag = true;
                        break;
                    }
                } else if (ChangeItem.getOldValue() == null) {
                    continue;
                } else {
                    flag = true;
                    break;
                }

            }
            // The inner break leaves only the item loop; this check also ends the MO loop, so the
            // first difference found decides the result.
            if (flag) {
                break;
            }
        }
        logger.info("isMoChanged: " + flag);
        return flag;

    }

    private EventReportIf srteTunnelDestinationChangeHandler = new EventReportIf() {
        // Same delete-then-create sequence as the RSVP-TE handler, using the SR-TE registrations.
        // mo is iterated without a null check, so callers must pass a collection.
        public void handle(Collection<VmfMO> mo, IMOChangeRecord<VmfMO> changedRcd,
                IAsnTranslationContext translatorContext) {
            logger.info("enter into the srte tunnel");
            if (isMoChanged(mo, changedRcd)) {
                sendReport(deleteSrTeTtunnelEvent, mo, changedRcd, translatorContext);
                sendReport(createSrTeTunnelEvent, mo, changedRcd, translatorContext);
            }
        }

        public void handle(Collection<VmfMO> mo, int maxAsnDataSize, IMOChangeRecord<VmfMO> changedRcd,
                IAsnTranslationContext translatorContext) {
            logger.info("enter into the function for srte tunnel +  maxAsnDataSize");
            if (isMoChanged(mo, changedRcd)) {
                sendReport(deleteSrTeTtunnelEvent, mo, changedRcd, translatorContext);
                sendReport(createSrTeTunnelEvent, mo, changedRcd, translatorContext);
            }
        }
    };

    /**
     * Each explicit EventReportRegisterInfo block sets flag, report class, translator, event ID
     * and a DefaultRptAsn1constructor path, and optionally a filter, before registration. The
     * seven-argument overload builds the same from its arguments, with the last one listing the MO
     * properties the report is tied to, or null for none. The egress-change registrations pass
     * null report class, translator and path, with NO_MEANING_EVENT_ID, because their handler
     * sends reports through stored registrations.
     */
    public MPLSEventHandler() {
        createStaticLspEvent = new EventReportRegisterInfo();
        createStaticLspEvent.setFlag(9L);
        createStaticLspEvent.setReportAsnClazz(QAsnCreateStaticTunnelRpt.class);
        createStaticLspEvent.setTranslator(new QAsnStaticLspTranslator());
        createStaticLspEvent.setEventId(0x10098);
        createStaticLspEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstLspHop/"));
        registerEventHandler(StaticLsp.class, createStaticLspEvent);

        createStaticLspIngressEvent = new EventReportRegisterInfo();
        createStaticLspIngressEvent.setFlag(9L);
        createStaticLspIngressEvent.setReportAsnClazz(QAsnCreateStaticTunnelIngressRpt.class);
        createStaticLspIngressEvent.setTranslator(new QAsnStaticLspTunnelInfoTranslator());
        createStaticLspIngressEvent.setEventId(0x10096);
        createStaticLspIngressEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstStaticTunnelInfoList/"));
        registerEventHandler(StaticLsp.class, createStaticLspIngressEvent);

        deleteStaticLspEvent = new EventReportRegisterInfo();
        deleteStaticLspEvent.setFlag(12L);
        deleteStaticLspEvent.setReportAsnClazz(QAsnDeleteTunnelRpt.class);
        deleteStaticLspEvent.setTranslator(new QAsnTunnelKeyAndSignalTypeInfoStaticLspTranslator());
        // QAsnDeleteTunnelRpt with this event ID and the /lstNotifyTnlKeyAndSignalType/ path is
        // shared by the static LSP, RSVP-TE, SR-TE and LDP delete registrations; only the
        // translator differs per MO class.
        deleteStaticLspEvent.setEventId(0x100a0);
        deleteStaticLspEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstNotifyTnlKeyAndSignalType/"));
        registerEventHandler(StaticLsp.class, deleteStaticLspEvent);

        modifyStaticLspEvent = new EventReportRegisterInfo();
        modifyStaticLspEvent.setFlag(10L);
        modifyStaticLspEvent.setReportAsnClazz(QAsnModifyStaticTunnelRpt.class);
        modifyStaticLspEvent.setTranslator(new QAsnStaticLspChangeAttrTranslator());
        modifyStaticLspEvent.setEventId(0x1009e);
        modifyStaticLspEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstStaticTunnelChangeAttr/"));
        registerEventHandler(StaticLsp.class, modifyStaticLspEvent);

        // Assigned in the constructor body, after the anonymous handler fields were initialised.
        // This works because the handlers read createTunnelEvent and deleteTtunnelEvent only when
        // handle runs, after construction.
        createTunnelEvent = new EventReportRegisterInfo();
        createTunnelEvent.setFlag(9L);
        createTunnelEvent.setReportAsnClazz(QAsnCreateRSVPTunnelRpt.class);
        createTunnelEvent.setTranslator(new QAsnRSVPTunnelInfoTranslator());
        createTunnelEvent.setEventId(0x10095);
        createTunnelEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstRSVPTunnelInfo/"));

        deleteTtunnelEvent = new EventReportRegisterInfo();
        deleteTtunnelEvent.setFlag(12L);
        deleteTtunnelEvent.setReportAsnClazz(QAsnDeleteTunnelRpt.class);
        deleteTtunnelEvent.setTranslator(new QAsnTunnelKeyAndSignalTypeInfoTranslator());
        deleteTtunnelEvent.setEventId(0x100a0);
        deleteTtunnelEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstNotifyTnlKeyAndSignalType/"));
        // 注册handle对象的新增和删除通知
        registerEventHandler(RsvpTeTunnel.class, createTunnelEvent);
        registerEventHandler(RsvpTeTunnel.class, deleteTtunnelEvent);

        // 注册去向属性变更后的通知，注册的属性为mplsTunnelEgressLSRId字段
        registerEventHandler(RsvpTeTunnel.class, 10L, null, null, null, NO_MEANING_EVENT_ID,
                Arrays.asList("mplsTunnelEgressLSRId"), tunnelDestinationChangeHandler);

        // RsvpTeTunnel 放置状态
        registerEventHandler(RsvpTeTunnel.class, 10L, QAsnDeployStatusChangeTunnelRpt.class,
                new QAsnTunnelDeployStatusInfoTranslator(), LSTTUNNELSTATUSINFO, 0x1009b, Arrays.asList("deployStatus"));

        // RsvpTeTunnel 使能状态
        registerEventHandler(RsvpTeTunnel.class, 10L, QAsnEnableStatusChangeTunnelRpt.class,
                new QAsnTunnelEnableStatusInfoTranslator(), LSTTUNNELSTATUSINFO, 0x10099, Arrays.asList("adminStatus"));

        // RsvpTeTunnel 运行状态
        registerEventHandler(RsvpTeTunnel.class, 2L, QAsnRunStatusChangeTunnelRpt.class,
                new QAsnTunnelRunStatusInfoTranslator(), LSTTUNNELSTATUSINFO, 0x1009a, Arrays.asList("operStatus"));

        // SrTeTunnel 运行状态
        registerEventHandler(SrTeTunnel.class, 2L, QAsnRunStatusChangeTunnelRpt.class,
                new QAsnSrTeTunnelRunStatusInfoTranslator(), LSTTUNNELSTATUSINFO, 0x1009a,
                Arrays.asList("operStatus"));

        // 运行状态变化通知
        registerEventHandler(RsvpTeTunnel.class, 2L, QAsnRunStatusChangeRpt.class, new QAsnRsvpTeRunStatusInfoTranslator(), LSTSTATUSINFO,
                0x11150, Arrays.asList("operStatus"));
        // Both tunnel types use the same report class, path and event ID, each with its own
        // translator, so one report type covers run-status changes of RSVP-TE and SR-TE tunnels
        // alike.
        registerEventHandler(SrTeTunnel.class, 2L, QAsnRunStatusChangeRpt.class, new QAsnSrTeRunStatusInfoTranslator(), LSTSTATUSINFO,
                0x11150, Arrays.asList("operStatus"));

        // 对象运行状态通知
        registerEventHandler(RsvpTeTunnel.class, 2L, QAsnObjRunStatusRpt.class, new QAsnRsvpTeObjRunStatusTranslator(), STATUSLIST,
                0x11177, Arrays.asList("operStatus"));
        // As with the run-status reports above, RSVP-TE and SR-TE share report class, path and
        // event ID and differ only in translator.
        registerEventHandler(SrTeTunnel.class, 2L, QAsnObjRunStatusRpt.class, new QAsnSrTeObjRunStatusTranslator(), STATUSLIST, 0x11177,
                Arrays.asList("operStatus"));

        // Generic RSVP-TE modify report under flag 10. Its filter removes tunnels whose changes
        // are all either in RsvpTeTunnelModifyMOFilter.fieldNames, which have their own
        // registrations above, or excused IGP metric or LSP ID changes.
        EventReportRegisterInfo tunnelModifyEventReport = new EventReportRegisterInfo();
        RsvpTeTunnelModifyMOFilter tunnelModifyFilter = new RsvpTeTunnelModifyMOFilter();
        // 通知修改事件
        tunnelModifyEventReport.setFlag(10L);
        tunnelModifyEventReport.setReportAsnClazz(QAsnModifyRSVPTunnelRpt.class);
        tunnelModifyEventReport.setTranslator(new QAsnRSVPTunnelChangeAttrTranslator());
        tunnelModifyEventReport.setEventId(0x1009c);
        tunnelModifyEventReport.setAsnConstructor(new DefaultRptAsn1constructor("/lstRSVPTunnelChangeAttr/"));
        // The filter instance is stateless apart from its static field list, so one instance
        // serves every report run.
        tunnelModifyEventReport.setFilter(tunnelModifyFilter);

        registerEventHandler(RsvpTeTunnel.class, tunnelModifyEventReport);

        // srte tunnel相关通知
        createSrTeTunnelEvent = new EventReportRegisterInfo();
        // Assigned here, after srteTunnelDestinationChangeHandler was built as a field
        // initialiser. The handler reads the field only when handle runs, so it sees this value.
        createSrTeTunnelEvent.setFlag(9L);
        createSrTeTunnelEvent.setReportAsnClazz(QAsnCreateSRTETunnelRpt.class);
        createSrTeTunnelEvent.setTranslator(new QAsnSRTETunnelInfoTranslator());
        createSrTeTunnelEvent.setEventId(0x11153);
        createSrTeTunnelEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstSRTETunnel/"));

        deleteSrTeTtunnelEvent = new EventReportRegisterInfo();
        deleteSrTeTtunnelEvent.setFlag(12L);
        deleteSrTeTtunnelEvent.setReportAsnClazz(QAsnDeleteTunnelRpt.class);
        deleteSrTeTtunnelEvent.setTranslator(new QAsnSRTETunnelKeyAndSignalTypeInfoTranslator());
        deleteSrTeTtunnelEvent.setEventId(0x100a0);
        deleteSrTeTtunnelEvent.setAsnConstructor(new DefaultRptAsn1constructor("/lstNotifyTnlKeyAndSignalType/"));

        // 注册handle对象的新增和删除通知
        registerEventHandler(SrTeTunnel.class, createSrTeTunnelEvent);
        registerEventHandler(SrTeTunnel.class, deleteSrTeTtunnelEvent);

        // 注册去向属性变更
        registerEventHandler(SrTeTunnel.class, 10L, null, null, null, NO_MEANING_EVENT_ID,
                Arrays.asList("mplsTunnelEgressLSRId"), srteTunnelDestinationChangeHandler);

        // 注册属性变更的MoFilter
        EventReportRegisterInfo tunnelModifyEventReportSrTe = new EventReportRegisterInfo();
        // Uses the same translator class and list path as the SR-TE create report, with its own
        // report class and event ID, so a modify report carries the same tunnel encoding as a
        // create report.
        SrTeTunnelModifyMOFilter tunnelModifyFilterSrTe = new SrTeTunnelModifyMOFilter();
        tunnelModifyEventReportSrTe.setFlag(10L);
        tunnelModifyEventReportSrTe.setReportAsnClazz(QAsnModifySRTETunnelRpt.class);
        tunnelModifyEventReportSrTe.setTranslator(new QAsnSRTETunnelInfoTranslator());
        tunnelModifyEventReportSrTe.setEventId(0x11154);
        tunnelModifyEventReportSrTe.setAsnConstructor(new DefaultRptAsn1constructor("/lstSRTETunnel/"));
        // The SR-TE filter has no deployStatus in its list, matching the absence of an SR-TE
        // deploy status registration in this constructor.
        tunnelModifyEventReportSrTe.setFilter(tunnelModifyFilterSrTe);

        registerEventHandler(SrTeTunnel.class, tunnelModifyEventReportSrTe);

        // 显式路径创建通知
        registerEventHandler(ExplicitPath.class, 9L, QAsnCreateExpathRpt.class, new QAsnExpathTranslator(), "/lstExpath/", 0x100af, null);

        // 显式路径删除通知
        registerEventHandler(ExplicitPath.class, 12L, QAsnDeleteExpathRpt.class, new QAsnExpathKeyTranslator(), "/lstExpathKey/", 0x100b0, null);

        // 显式路径变化通知
        registerEventHandler(ExplicitPath.class, 10L, QAsnModifyExpathRpt.class, new QAsnExpathBindTunnelTranslator(), "/lstExpathBindTunnel",
                0x11183, null);

        // LDP动态隧道组创建通知
        registerEventHandler(LdpLsp.class, 9L, QAsnCreateLDPTnlGroupInfoRpt.class, new QAsnLDPTunnelGroupInfoTranslator(), "/lstLDPTnlGroupInfo/",
                0x1108f, null);

        // LDP动态隧道组删除通知
        registerEventHandler(LdpLsp.class, 12L, QAsnDeleteTunnelRpt.class, new QAsnTunnelKeyAndSignalTypeInfoLdpLspTranslator(),
                "/lstNotifyTnlKeyAndSignalType/", 0x100a0, null);

        // lsrid变化通知
        registerEventHandler(MplsCommonCfg.class, 10L, QAsnMplsInfoChangeRpt.class, new QAsnMplsInfoChangeTranslator(), "/", 0x1108b,
                Arrays.asList("mplsLsrID"));

        // lsrid创建通知
        registerEventHandler(MplsCommonCfg.class, 9L, QAsnMplsInfoChangeRpt.class, new QAsnMplsInfoChangeTranslator(), "/", 0x1108b,
                Arrays.asList("mplsLsrID"));

        // lsrid删除通知
        registerEventHandler(MplsCommonCfg.class, 12L, QAsnMplsInfoChangeRpt.class, new QAsnMplsInfoChangeTranslator(), "/", 0x1108b,
                Arrays.asList("mplsLsrID"));

        // 隧道策略创建通知
        registerEventHandler(TunnelPolicy.class, 9L, QAsnCreateTnlPolicyRpt.class, new QAsnTnlPolicyTranslator(), "lstTnlPolicy", 0x10081, null);

        // 隧道策略删除通知
        registerEventHandler(TunnelPolicy.class, 12L, QAsnDeleteTnlPolicyRpt.class, new QAsnTnlPolicyKeyTranslator(), "lstTnlPolicyKey", 0x10082,
                null);

        // 保护组属性变化
        registerEventHandler(PtnTunnelGroup.class, 10L, QAsnAVCProtectionGroupRpt.class, new QAsnTunnelPGInfoChangeAttrTranslator(),
                "lstProtectionGroupInfoChange", 0x100a6, null);

        // 保护组状态变化通知
        registerEventHandler(PtnTunnelGroup.class, 10L, QAsnSwitchProtectionGroupRpt.class, new QAsnTunnelPGStatusTranslator(),
                "lstProtectGroupStatus", 0x100a7, null);

        // 保护组删除通知
        registerEventHandler(PtnTunnelGroup.class, 12L, QAsnDeleteProtectionGroupRpt.class, new UniResIDOnlyEncodeAsnTranslator(),
                "lstProtectionGroupKey", 0x100a5, null);

        // LSP属性变化
        registerEventHandler(BiStaticCrLspStateInfo.class, 10L, QAsnModifyLspHopRpt.class, new QAsnLspHopChangeAttrForStaticTunnelTranslator(),
                "lstLspHopChangeAttr", 0x1009f, null);

        // 保护组创建通知
        registerEventHandler(PtnTunnelGroup.class, 9L, QAsnCreateProtectionGroupRpt.class, new QAsnTunnelPGInfoTranslator(), "lstProtectionGroupInfo",
                0x100a4, null);

        // 工作隧道保护隧道创建通知
        registerEventHandler(PtnTunnelGroup.class, 9L, QAsnCreateProtectionGroupRpt.class, new TunnelPGInfoOnlyEncodeAsnTranslator(),
                "lstProtectionGroupInfo", 0x100a4, null);

        //保护组放置状态通知
        registerEventHandler(PtnTunnelGroup.class, 10L, QAsnDeployStatusChangeTnlPGRpt.class,
                new TnlPGDeployStatusInfoOnlyEncodeAsnTranslator(), "/lstTnlPGDeployStat/", 0xB0056F,
                Arrays.asList("deployStatus"));
        //该物理接口动态最大带宽发生变化的超带宽阈值百分比
        registerEventHandler(TeLink.class, 10L, QAsnPortDynMaxBandwidthChgRpt.class,
                new DynMaxBandwidthInfoOnlyEncodeAsnTranslator(), "/portDynMaxBwList/", 0x1118c, Arrays.asList("teIfDynMaxBwPercent"));

        //上报当前物理接口的可用带宽信息
        registerEventHandler(TeLink.class, 15L, QAsnPortAvaiableBandwidthChgRpt.class,
                new PortAvaiBandOnlyEncodeAsnTranslator(), "/portAvaiBwList/", 0x1108e, Arrays.asList("teIfBc0AvailableBw"));

    }

    /**
     * 隧道变更过滤
     *
     */
    private static class RsvpTeTunnelModifyMOFilter implements MOFilter<RsvpTeTunnel> {
        /**
         * Instance logger of the static nested filter, separate from the outer class logger.
         */
        Logger logger = LoggerFactory.getLogger(RsvpTeTunnelModifyMOFilter.class);

        /**
         * Changes to these properties alone do not justify a modify report, since each has its own
         * registration in the constructor: egress through the delete/create handler, and the three
         * statuses through status reports.
         */
        private static String[] fieldNames =
                {"mplsTunnelEgressLSRId", "deployStatus", "adminStatus", "operStatus"};

        /**
         * 只有已注册的简单字段变更的对象从集合中移除，使后续框架判断为没有变更而过滤掉
         */
        public Collection<RsvpTeTunnel> filte(Collection<RsvpTeTunnel> mos,
                IAsnTranslationContext asnTranslationContext) {

            // Removes in place from the passed collection, which must therefore be modifiable.
            // Null elements stay, because the predicate is false for them. Example: a tunnel whose
            // only change is operStatus is removed; one with operStatus and any unlisted property
            // changed is kept.
            mos.removeIf(mo -> mo != null && !isSimpleFieldModify(mo, asnTranslationContext));

            return mos;

        }

        /**
         * Returns true on the first changed property that is outside fieldNames and is not an
         * excused rsvpTeTunnelAdv or rsvpTeTunnelPathConstraint change. No items, or only listed
         * or excused items, give false, and filte then drops the tunnel.
         */
        private boolean isSimpleFieldModify(RsvpTeTunnel mo, IAsnTranslationContext asnTranslationContext) {
            IMOChangeRecord<RsvpTeTunnel> record = asnTranslationContext.getTransactionContext()
                    .getChangeRecord(RsvpTeTunnel.class);
            Collection<PropertyChangeItem> items = record.getModifyPropertyItems(mo);

            boolean changed = false;
            for (PropertyChangeItem item : items) {
                boolean isSimpleField = false;
                for (String fieldName : fieldNames) {
                    if (fieldName.equals(item.getPropertyName())) {

                        isSimpleField = true;
                        break;
                    }
                }

                // 如果是主或备选LSP引起的通告，则过滤
                if ("rsvpTeTunnelAdv".equals(item.getPropertyName())
                        && isFilterRsvpTeTunnelAdvModify(mo, asnTranslationContext)) {
                    // Excused items are skipped before the simple-field test, so they can never
                    // set changed; an unexcused rsvpTeTunnelAdv item falls through and, being
                    // unlisted, marks the tunnel as changed.
                    continue;
                }
                if ("rsvpTeTunnelPathConstraint".equals(item.getPropertyName())
                        && isFilterPathConstraintModify(mo, asnTranslationContext)) {
                    continue;
                }
                if (!isSimpleField) {

                    // Logs at error level the property name that makes this tunnel reportable,
                    // then stops scanning.
                    logger.error("RsvpTeTunnelModifyMOFilter PropertyChangeItem = " + item.getPropertyName());
                    changed = true;
                    break;
                }

            }

            return changed;

        }

        /**
         * rsvpTeTunnelAdv属性变更时，仅absoluteIgpMetricValue和relativeIgpMetricValue变更则过滤，其余变更上报
         */
        private boolean isFilterRsvpTeTunnelAdvModify(RsvpTeTunnel mo,
                IAsnTranslationContext asnTranslationContext) {
            IMOChangeRecord<RsvpTeTunnelAdv> record = asnTranslationContext.getTransactionContext().getChangeRecord(
                    RsvpTeTunnelAdv.class);
            Map<RsvpTeTunnelAdv, Map<String, PropertyChangeItem>> modifyDetaile = record.getModifiesDetails();
            if (null != modifyDetaile && !modifyDetaile.isEmpty()) {
                // 构造RsvpTeTunnelAdv 作为主键
                RsvpTeTunnelAdv moKey = new RsvpTeTunnelAdv();
                // A fresh RsvpTeTunnelAdv holding only devID and tunnelName serves as the map key.
                // The lookup therefore finds this tunnel's entry only if RsvpTeTunnelAdv equality
                // rests on those two fields.
                moKey.setDevID(mo.getDevID());
                moKey.setTunnelName(mo.getTunnelName());
                Map<String, PropertyChangeItem> changeItemMap = modifyDetaile.get(moKey);
                if (null != changeItemMap && !changeItemMap.isEmpty()) {
                    // 移除absoluteIgpMetricValue和relativeIgpMetricValue后判断是否还有其他字段变更
                    changeItemMap.remove("absoluteIgpMetricValue");
                    changeItemMap.remove("relativeIgpMetricValue");
                    // The two keys are removed from the map returned for this tunnel, and
                    // emptiness decides. Example: {absoluteIgpMetricValue} becomes empty, giving
                    // true (filtered); {absoluteIgpMetricValue, any other key} keeps one entry,
                    // giving false (reported).
                    return changeItemMap.isEmpty();
                } else {
                    // No recorded detail for this tunnel's RsvpTeTunnelAdv also excuses the
                    // rsvpTeTunnelAdv item, so it alone cannot make the tunnel reportable.
                    return true; // 过滤这类变更
                }
            } else {
                return true; // 过滤这类变更
            }
        }

        /**
         * Same scheme as isFilterRsvpTeTunnelAdvModify, applied to the RsvpTeTunnelPathConstraint
         * change record: true means excuse the item, false means report the tunnel.
         */
        private boolean isFilterPathConstraintModify(RsvpTeTunnel mo, IAsnTranslationContext asnTranslationContext) {
            IMOChangeRecord<RsvpTeTunnelPathConstraint> record =
                    asnTranslationContext.getTransactionContext().getChangeRecord(RsvpTeTunnelPathConstraint.class);
            Map<RsvpTeTunnelPathConstraint, Map<String, PropertyChangeItem>> modifyDetaile =
                    record.getModifiesDetails();
            if (null != modifyDetaile && !modifyDetaile.isEmpty()) {
                // 构造RsvpTeTunnelPathConstraint 作为主键
                RsvpTeTunnelPathConstraint moKey = new RsvpTeTunnelPathConstraint();
                // Key built from devID and tunnelName only; the lookup depends on
                // RsvpTeTunnelPathConstraint equality using those fields.
                moKey.setDevID(mo.getDevID());
                moKey.setTunnelName(mo.getTunnelName());
                Map<String, PropertyChangeItem> changeItemMap = modifyDetaile.get(moKey);
                if (null != changeItemMap && !changeItemMap.isEmpty()) {
                    // 移除primaryLspId和hotStandbyLspId后判断是否还有其他字段变更
                    changeItemMap.remove("primaryLspId");
                    changeItemMap.remove("hotStandbyLspId");

                    // Example: {primaryLspId, hotStandbyLspId} becomes empty, so the item is
                    // excused; a map with any other key left over makes the tunnel reportable.
                    return changeItemMap.isEmpty();
                } else {
                    return true; // 过滤这类变更
                }
            } else {
                return true; // 过滤这类变更
            }

        }
    }

    /**
     * 隧道变更过滤
     *
     */
    private static class SrTeTunnelModifyMOFilter implements MOFilter<SrTeTunnel> {

        /**
         * Unlike the RSVP-TE list, deployStatus is absent, so an SR-TE deployStatus change alone
         * keeps the tunnel for the modify report; there are also no excused sub-object changes
         * here.
         */
        private static String[] fieldNames = {"mplsTunnelEgressLSRId",
            "adminStatus", "operStatus"};

        /**
         * 只有已注册的简单字段变更的对象从集合中移除，使后续框架判断为没有变更而过滤掉
         */
        public Collection<SrTeTunnel> filte(Collection<SrTeTunnel> mos,
                IAsnTranslationContext asnTranslationContext) {

            // Same in-place removal rule as the RSVP-TE filter: null elements stay, and the
            // collection must be modifiable.
            mos.removeIf(mo -> mo != null && !isSimpleFieldModify(mo, asnTranslationContext));

            return mos;

        }

        /**
         * Returns true on the first changed property outside fieldNames; no items, or only listed
         * ones, give false, and the tunnel is dropped.
         */
        private boolean isSimpleFieldModify(SrTeTunnel mo, IAsnTranslationContext asnTranslationContext) {
            IMOChangeRecord<SrTeTunnel> record = asnTranslationContext.getTransactionContext().getChangeRecord(
                    SrTeTunnel.class);
            Collection<PropertyChangeItem> items = record.getModifyPropertyItems(mo);

            boolean changed = false;

            for (PropertyChangeItem item : items) {
                boolean isSimpleField = false;
                for (String fieldName : fieldNames) {
                    if (fieldName.equals(item.getPropertyName())) {
                        isSimpleField = true;
                        break;
                    }
                }

                if (!isSimpleField) {
                    changed = true;
                    break;
                }

            }

            return changed;

        }
    }

    /**
     * 可用带宽
     */
    private static class PortAvaiBandOnlyEncodeAsnTranslator extends
            OnlyEncodeAsnTranslator<QAsnPortAvaiBandInfo, TeLink> {

        /**
         * Fills the available bandwidth and the port index of one TE link for the port
         * available-bandwidth report.
         */
        @Override
        public void encode(TeLink mo, QAsnPortAvaiBandInfo asn, IAsnTranslationContext context)
                throws VMFException {
            // The extension point instance is used only in the null check below, which decides
            // whether the Virtual-ODUk exclusion applies.
            Object vrp98 =
                    ExtendPointServiceMgr.getInstance().getExtendPoitService(
                            IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
            // flag is true only when the extension point is registered and the interface name
            // contains "Virtual-ODUk". Example: with it registered, a name containing Virtual-ODUk
            // and a bandwidth of 1000 still encodes -1; without it, the same link encodes 1000.
            boolean flag =
                    null == vrp98 ? false : (null != mo.getInterfaceName()
                            && mo.getInterfaceName().contains("Virtual-ODUk") ? true : false);
            // A null BC0 available bandwidth or a true flag encodes -1; otherwise the value is
            // converted with AsnUtil.bigIntegerValue.
            if (null != mo.getTeIfBc0AvailableBw() && !flag) {
                asn.avaiBandwidth = AsnUtil.bigIntegerValue(mo.getTeIfBc0AvailableBw());
            } else {
                asn.avaiBandwidth = AsnUtil.bigIntegerValue(-1);
            }

            // The port index is resolved by InterfaceFdnParser from an Interface carrying only
            // devID, vrID and name; a null interface name is passed on as an empty name so
            // setIfName never receives null.
            Interface inter = new Interface();
            inter.setDevID(mo.getDevID());
            inter.setVrID(mo.getVrID());
            if (null != mo.getInterfaceName()) {
                inter.setIfName(mo.getInterfaceName());
            } else {
                inter.setIfName("");
            }
            InterfaceFdnParser fdn = new InterfaceFdnParser();
            asn.portIndex = fdn.getUniResID(inter);

        }

        public Class<QAsnPortAvaiBandInfo> getAsnClass() {
            return QAsnPortAvaiBandInfo.class;
        }

        public Class<TeLink> getMoClass() {
            return TeLink.class;
        }
    }

    /**
     * 该物理接口动态最大带宽
     */
    private static class DynMaxBandwidthInfoOnlyEncodeAsnTranslator extends
            OnlyEncodeAsnTranslator<QAsnDynMaxBandwidthInfo, TeLink> {

        @Override
        public void encode(TeLink mo, QAsnDynMaxBandwidthInfo asn, IAsnTranslationContext context)
                throws VMFException {
            // A null percentage encodes -1; the port index is then resolved exactly as in
            // PortAvaiBandOnlyEncodeAsnTranslator.
            if (null != mo.getTeIfDynMaxBwPercent()) {
                asn.dynMaxBandwidth = AsnUtil.bigIntegerValue(mo.getTeIfDynMaxBwPercent());
            } else {
                asn.dynMaxBandwidth = AsnUtil.bigIntegerValue(-1);
            }

            Interface inter = new Interface();
            inter.setDevID(mo.getDevID());
            inter.setVrID(mo.getVrID());
            if (null != mo.getInterfaceName()) {
                inter.setIfName(mo.getInterfaceName());
            } else {
                inter.setIfName("");
            }
            InterfaceFdnParser fdn = new InterfaceFdnParser();
            asn.portIndex = fdn.getUniResID(inter);

        }

        public Class<QAsnDynMaxBandwidthInfo> getAsnClass() {
            return QAsnDynMaxBandwidthInfo.class;
        }

        public Class<TeLink> getMoClass() {
            return TeLink.class;
        }
    }

    /**
     * 隧道保护组放置状态信息编码
     */
    private static class TnlPGDeployStatusInfoOnlyEncodeAsnTranslator extends
            OnlyEncodeAsnTranslator<QAsnTnlPGDeployStatusInfo, PtnTunnelGroup> {

        @Override
        public void encode(PtnTunnelGroup mo, QAsnTnlPGDeployStatusInfo asn, IAsnTranslationContext context)
                throws VMFException {
            // The deploy status is copied unchanged, and the protection key is the group's
            // resource ID from PtnTunnelGroupFdnParser.
            PtnTunnelGroupFdnParser tlgpParser = new PtnTunnelGroupFdnParser();
            asn.iDeployStatus = mo.getDeployStatus();
            asn.oProtectionKey = tlgpParser.getUniResID(mo);
        }

        public Class<QAsnTnlPGDeployStatusInfo> getAsnClass() {
            return QAsnTnlPGDeployStatusInfo.class;
        }

        public Class<PtnTunnelGroup> getMoClass() {
            return PtnTunnelGroup.class;
        }
    }

    /**
     * 保护组
     */
    private static class TunnelPGInfoOnlyEncodeAsnTranslator extends
            OnlyEncodeAsnTranslator<QAsnTunnelPGInfo, PtnTunnelGroup> {

        @Override
        public void encode(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
                throws VMFException {

            // Delegates the actual encoding to QAsnTunnelPGInfoTranslator after first loading the
            // group's tunnels, so the encoded info can include them.
            QAsnTunnelPGInfoTranslator tunnelPGTranslator = new QAsnTunnelPGInfoTranslator();
            // loadTunnels takes a collection, so the single group is wrapped in a list; the list
            // is dropped afterwards, so only what loading sets on mo itself reaches the encoding.
            Collection<PtnTunnelGroup> tgs = new ArrayList<>();
            tgs.add(mo);
            try {
                MplsDao.newInstance().loadTunnels(tgs);
            } catch (VMFException e) {
                // A load failure is logged and not rethrown, so encoding still proceeds and the
                // report is sent with whatever mo holds.
                getLogger().error("QAsnCreateProtectionGroupRpt loadTunnels failed!", e);
            }

            tunnelPGTranslator.encode(mo, asn, context);
        }

        public Class<QAsnTunnelPGInfo> getAsnClass() {
            return QAsnTunnelPGInfo.class;
        }

        public Class<PtnTunnelGroup> getMoClass() {
            return PtnTunnelGroup.class;
        }
    }

    /**
     * Encodes a protection group delete key from the group's resource ID.
     */
    private static class UniResIDOnlyEncodeAsnTranslator extends
            OnlyEncodeAsnTranslator<QAsnUniResID, PtnTunnelGroup> {

        @Override
        public void encode(PtnTunnelGroup mo, QAsnUniResID asn, IAsnTranslationContext context)
                throws VMFException {
            // The parser returns a new QAsnUniResID. Its four fields are copied into asn because
            // the caller's object must be filled, and reassigning the parameter would not reach
            // the caller.
            QAsnUniResID asnTmp = new PtnTunnelGroupFdnParser().getUniResID(mo);
            asn.neID = asnTmp.neID;
            asn.strFDN = asnTmp.strFDN;
            asn.strMOC = asnTmp.strMOC;
            asn.poSerialNum = asnTmp.poSerialNum;
        }

        @Override
        public Class<QAsnUniResID> getAsnClass() {
            return QAsnUniResID.class;
        }

        public Class<PtnTunnelGroup> getMoClass() {
            return PtnTunnelGroup.class;
        }
    }
}
