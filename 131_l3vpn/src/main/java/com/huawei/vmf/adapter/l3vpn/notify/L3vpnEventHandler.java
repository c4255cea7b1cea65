/*
 * Registers, through the framework base class, which L3VPN-related MO changes produce which ASN.1
 * report. Each registration ties an MO class and flag to a report class, a translator, a target
 * list name, an event ID and optionally a filter and watched properties. Nested filters run before
 * translation. They query L3vpnDao to drop interfaces not bound to a VRF, regroup interfaces by
 * VPN instance, or enrich instances with static routes and interfaces read from the database. The
 * SAP config-change translator depends on its filter having attached an L3vpnInstance key
 * reference to each Interface it receives.
 */
package com.huawei.vmf.adapter.l3vpn.notify;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTarget;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnTargetList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateVpnFrrRpt;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeleteVpnFrrRpt;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnAddRpt;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnCfgChangeRpt;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnCtpStatusRpt;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnDeleteRpt;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnVrfStatusRpt;
import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonRpt;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatusRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.notify.reportfm.MOFilter;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnL3vpnVrfRunStatusRptTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnL3vpnVrfStatusRptTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnUniResIDTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnFrrTranslator;
import com.huawei.vmf.adapter.route.notify.OspfSiteTranslator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * l3vpn相关事件报告注册类，“事件类-上报时机-ASN1的上报对象-转换器”<br>
 * 该类对外提供EventReport方向的所有的注册关系
 */
public class L3vpnEventHandler extends EventReportFrameOnMoChanged {

    /**
     * One shared delete translator instance, used by the VRF delete registration at the end of the
     * constructor; it encodes only the instance's unique resource ID, not its configuration.
     */
    private final IAsnTranslator<QAsnUniResID, L3vpnInstance> l3vpnDeleteTranslator = new L3vpnInstanceOnlyEncodeAsnTranslator();

    private static final OssLog logger = OssLogFactory.getLogger(L3vpnEventHandler.class);

    /**
     * 构造函数,注册事件和上报的对应关系
     */
    public L3vpnEventHandler() {
        // VRF状态变更上报
        registerEventHandler(L3vpnInstance.class, 10L, QAsnL3vpnVrfStatusRpt.class,
            new QAsnL3vpnVrfStatusRptTranslator.QAsnL3vpnVrfStatusRptVrfTranslator(), "l3vpnList", 65646,
            Arrays.asList("deployStatus"));
        // VpnInstAF changes to vrfStatus feed the same report class, list name and event ID as
        // L3vpnInstance deployStatus changes above, but under flag 2L and through an AF-specific
        // translator.
        registerEventHandler(VpnInstAF.class, 2L, QAsnL3vpnVrfStatusRpt.class,
            new QAsnL3vpnVrfStatusRptTranslator.QAsnL3vpnVrfStatusRptVrfAFTranslator(), "l3vpnList", 65646,
            Arrays.asList("vrfStatus"));
        // The same VpnInstAF flag and property also raise a separate run-status report into
        // "statusList" with its own event ID, so one vrfStatus change can yield two reports.
        registerEventHandler(VpnInstAF.class, 2L, QAsnObjRunStatusRpt.class,
            new QAsnL3vpnVrfRunStatusRptTranslator(), "statusList", 70008, Arrays.asList("vrfStatus"));

        // OSPF上下线
        registerEventHandler(OspfSite.class, 9L, QAsnNeJsonRpt.class,
            new OspfSiteTranslator(), "lstNeJson", 69996, null);
        // OspfSite is registered once per flag (9L, 10L, 12L), each with its own event ID but the
        // same translator and list; null means no watched-property restriction is passed.
        registerEventHandler(OspfSite.class, 10L, QAsnNeJsonRpt.class,
            new OspfSiteTranslator(), "lstNeJson", 69997, null);
        registerEventHandler(OspfSite.class, 12L, QAsnNeJsonRpt.class,
            new OspfSiteTranslator(), "lstNeJson", 69998, null);

        // sap
        EventReportRegisterInfo spaChangeListenerInfo = new SpaChangeEventReportRegisterInfo();
        // The subclass overrides getTranslator to return SAPInterfaceTranslator, which is why no
        // translator is set on this info object.
        spaChangeListenerInfo.setEventId(69809);
        // Drops interfaces that are not bound to any VRF before anything is translated.
        spaChangeListenerInfo.setFilter(new InterfaceMOFilter());
        spaChangeListenerInfo.setReportAsnClazz(QAsnL3vpnCtpStatusRpt.class);
        spaChangeListenerInfo.setFlag(10L);
        // Only changes to admin or operational status are registered for this SAP status report.
        spaChangeListenerInfo.setOnChangedProperties(Arrays.asList("ifAdminStatus", "ifOperStatus"));
        spaChangeListenerInfo.setAsnConstructor(new DefaultRptAsn1constructor("sapList"));
        registerEventHandler(Interface.class, spaChangeListenerInfo);

        // sap变更
        EventReportRegisterInfo sapCfgChangeListenerInfo = new SapCfgChangeEventReportRegisterInfo();
        sapCfgChangeListenerInfo.setEventId(65643);
        // This filter removes interfaces whose only change is ifOperStatus, then replaces the
        // remaining ones with one synthetic Interface per VPN instance; the translator relies on
        // that shape.
        sapCfgChangeListenerInfo.setFilter(new CustomVrfInstanceCfgChangeMOFilter());
        sapCfgChangeListenerInfo.setReportAsnClazz(QAsnL3vpnCfgChangeRpt.class);
        sapCfgChangeListenerInfo.setFlag(10L);
        sapCfgChangeListenerInfo.setAsnConstructor(new DefaultRptAsn1constructor("l3vpnList"));
        registerEventHandler(Interface.class, sapCfgChangeListenerInfo);

        // 增加vrf
        EventReportRegisterInfo vrfCreateReport = new EventReportRegisterInfo();
        vrfCreateReport.setFlag(9L);
        vrfCreateReport.setReportAsnClazz(QAsnL3vpnAddRpt.class);
        vrfCreateReport.setTranslator(new QAsnRoutingInstanceTranslator());
        vrfCreateReport.setEventId(65642);
        vrfCreateReport.setAsnConstructor(new DefaultRptAsn1constructor("l3vpnList"));
        // Size guard on the whole batch: 499 created instances are passed through unchanged, while
        // 500 or more yield an empty list, so that batch produces no add report at all.
        vrfCreateReport.setFilter((mos, ctx) -> {
            // 少于500时才上报
            if (mos.size() < 500) {
                return mos;
            }
            return Collections.emptyList();
        });
        registerEventHandler(L3vpnInstance.class, vrfCreateReport);
        // VPN FRR创建
        registerEventHandler(StaticFrr.class, 9L, QAsnCreateVpnFrrRpt.class, new QAsnVpnFrrTranslator(),
            "lstVpnFrrInfo", 11537454, null);
        // VPN FRR删除
        registerEventHandler(StaticFrr.class, 12L, QAsnDeleteVpnFrrRpt.class,
            new QAsnUniResIDTranslator(), "lstVpnFrr", 11537455, null);

        // VRF变更
        EventReportRegisterInfo vrfCfgChangeEventReport = new VpnCfgChangeEventReportRegisterInfo();
        // The subclass's getTranslator override returns its own translator, which also marks
        // deleted IPv4 unicast address families on top of the plain routing-instance encoding.
        vrfCfgChangeEventReport.setFlag(10L);
        vrfCfgChangeEventReport.setReportAsnClazz(QAsnL3vpnCfgChangeRpt.class);
        vrfCfgChangeEventReport.setTranslator(new QAsnRoutingInstanceTranslator());
        vrfCfgChangeEventReport.setEventId(65643);
        vrfCfgChangeEventReport.setAsnConstructor(new DefaultRptAsn1constructor("/l3vpnList/"));
        // Enriches each instance with database static-route fields and interface key references
        // before encoding.
        vrfCfgChangeEventReport.setFilter(new L3vpnInstanceMOFilter());
        registerEventHandler(L3vpnInstance.class, vrfCfgChangeEventReport);
        // VRF删除
        registerEventHandler(L3vpnInstance.class, 12L, QAsnL3vpnDeleteRpt.class,
            l3vpnDeleteTranslator, "l3vpnKeyList", 65644, null);
    }

    /**
     * VRF接口变更
     */
    private static class VrfInstanceCfgChangeMOFilter implements MOFilter<Interface> {

        /**
         * Queries the VRF SAP bindings for the given interfaces and keys them by
         * devID/vrID/ifName. It removes unbound interfaces from the caller's collection in place,
         * then groups the rest by devID/vrID/vrfName into new L3vpnInstance objects. Each object
         * holds the L3vpnIf entries and the original interfaces as key references. Example: GE1
         * and GE2 on device 1, vr 0, both in VRF "v1", become one Interface with ifName "v1" whose
         * key reference is that instance. On VMFException it returns an empty list, so nothing is
         * reported.
         */
        @Override
        public Collection<Interface> filte(Collection<Interface> mos, IAsnTranslationContext asnTranslationContext) {
            try {
                Collection<L3vpnIf> vrfIfs = L3vpnDao.newInstance().queryVrfSap(mos);
                // Maps each binding key to its L3vpnIf so the loop can both test membership and
                // fetch the VRF name.
                Map<String, L3vpnIf> flags = new HashMap<>();
                for (L3vpnIf vrfIf : vrfIfs) {
                    flags.put(getKey(vrfIf.getDevID(), vrfIf.getVrID(), vrfIf.getIfName()), vrfIf);
                }
                Map<String, L3vpnInstance> instMap = new HashMap<>();
                Iterator<Interface> it = mos.iterator();
                while (it.hasNext()) {
                    Interface mo = it.next();
                    if (!flags.containsKey(getKey(mo.getDevID(), mo.getVrID(), mo.getIfName()))) {
                        // The input collection must support Iterator.remove; unbound interfaces
                        // are dropped from it directly.
                        it.remove();
                        continue;
                    }
                    L3vpnIf vrfIf = flags.get(getKey(mo.getDevID(), mo.getVrID(), mo.getIfName()));
                    if (null == vrfIf) {
                        continue;
                    }
                    // The instance key reuses getKey with the VRF name in the interface-name slot,
                    // so all interfaces of one VRF on one device and vr collapse to one entry.
                    String instKey = L3vpnEventHandler.VrfInstanceCfgChangeMOFilter.this.getKey(vrfIf.getDevID(), vrfIf.getVrID(), vrfIf.getVrfName());
                    if (instMap.containsKey(instKey)) {
                        // Later interfaces of an already-seen VRF only append their L3vpnIf to the
                        // existing instance.
                        instMap.get(instKey).addL3vpnIfs(Arrays.asList(vrfIf));
                    } else {
                        L3vpnInstance inst = new L3vpnInstance();
                        inst.setDevID(vrfIf.getDevID());
                        inst.setVrID(vrfIf.getVrID());
                        inst.setVrfName(vrfIf.getVrfName());
                        inst.addL3vpnIfs(Arrays.asList(vrfIf));
                        instMap.put(instKey, inst);
                    }
                    // Runs for both new and existing instances, so every bound interface is kept
                    // as a key reference of its instance.
                    instMap.get(instKey).addKeyRefMo(mo);
                }
                // map转换为interface对象
                Iterator<L3vpnInstance> instIt = instMap.values().iterator();
                Collection<Interface> ifs = new ArrayList<>(instMap.values().size());
                while (instIt.hasNext()) {
                    L3vpnInstance inst = instIt.next();
                    Interface inf = new Interface();
                    inf.setDevID(inst.getDevID());
                    inf.setVrID(inst.getVrID());
                    // The synthetic Interface carries the VRF name as its ifName; it is only a
                    // carrier for the instance attached next.
                    inf.setIfName(inst.getVrfName());
                    inf.addKeyRefMo(inst);
                    ifs.add(inf);
                }
                return ifs;
            } catch (VMFException e) {
                logger.error("query vrfAF error", e);
                return new ArrayList<>(1);
            }
        }

        /**
         * Joins the parts with the platform file separator, e.g. devID 5, vrID 0, "GE0/0/1" gives
         * "5/0/GE0/0/1" on Unix; devID and vrID must be non-null, since intValue is called on
         * them.
         */
        private final String getKey(Integer devID, Integer vrID, String ifName) {
            return String.valueOf(devID.intValue()) + File.separatorChar + vrID.intValue() + File.separatorChar + ifName;
        }

    }

    /**
     * l3vpn配置变更上报
     */
    private static class VpnCfgChangeEventReportRegisterInfo extends EventReportRegisterInfo {
        /**
         * Returns a new translator on every call, independent of any translator set on the info
         * object.
         */
        @SuppressWarnings("unchecked")
        @Override
        public IAsnTranslator<QAsnRoutingInstance, L3vpnInstance> getTranslator() {
            return new RoutingInstanceL3vpnInstanceTranslator();
        }

        /**
         * 翻译VPN实例及已删除的vrfAf数据到Asn
         */
        private static class RoutingInstanceL3vpnInstanceTranslator
            extends AbstractAsnTranslator<QAsnRoutingInstance, L3vpnInstance> {

            @Override
            public void decode(QAsnRoutingInstance asn, L3vpnInstance mo, IAsnTranslationContext context)
                throws VMFException {
                // 不实现
            }

            /**
             * Encodes the instance fully with the standard routing-instance translator first, then
             * scans this transaction's deleted VpnInstAF records. For each deleted IPv4 unicast AF
             * belonging to this instance, it sets operation mask bits and clears the RD. It also
             * marks route targets with mask 2, taking them from the encoded list or, if that is
             * empty, from the deleted AF itself.
             */
            @Override
            public void encode(L3vpnInstance mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
                throws VMFException {
                QAsnRoutingInstanceTranslator trans = new QAsnRoutingInstanceTranslator();
                trans.encode(mo, asn, context);

                // 配置变更上报，复用VPN实例的转换器，在encode之后判断VPN下VPN目标是否删除，如果是则设置操作标识值 8192/1
                IMOChangeRecord<VpnInstAF> vpnInstAfChange =
                    context.getTransactionContext().addChangeRecord(VpnInstAF.class);
                // With no VpnInstAF deletes in the transaction, the output is exactly the standard
                // encoding.
                if (null != vpnInstAfChange && !CollectionUtils.isEmpty(vpnInstAfChange.getDeletes())) {
                    Iterator<VpnInstAF> it = vpnInstAfChange.getDeletes().iterator();
                    while (it.hasNext()) {
                        VpnInstAF changeInstAf = it.next();
                        // 只处理属于本实例且已删除的IPv4单播地址族
                        if (null == mo.getVpnInstAFs() || null == changeInstAf
                            || !mo.getVpnInstAFs().contains(changeInstAf)
                            || !VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(changeInstAf.getAfType())
                            || null == asn.poAfIpv4Unicast) {
                            continue;
                        }
                        // 整个实例删除了复用8192/1,
                        if (!AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 8192)) {
                            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, 8192);
                        }
                        if (!AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 1)) {
                            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, 1);
                        }
                        // The RD is sent as an empty byte array for the deleted family.
                        asn.vrfRD = "".getBytes(StandardCharsets.UTF_8);
                        // The IPv4 unicast part gets its own mask bit, added on the same
                        // only-if-absent basis as the instance mask.
                        if (!AsnTranslatorUtil.isMaskChanged(asn.poAfIpv4Unicast.poOperMask, 16)) {
                            asn.poAfIpv4Unicast.poOperMask =
                                AsnTranslatorUtil.getOperMask(asn.poAfIpv4Unicast.poOperMask, 16);
                        }
                        // rt删除，需要设置操作标识
                        if (!CollectionUtils.isEmpty(asn.poAfIpv4Unicast.rtList)) {
                            // Every route target already produced by the standard encoding is
                            // overwritten with operation mask 2.
                            for (int i = 0, len = asn.poAfIpv4Unicast.rtList.size(); i < len; i++) {
                                final QAsnVpnTarget rt = (QAsnVpnTarget) asn.poAfIpv4Unicast.rtList.get(i);
                                rt.poOperMask = 2;
                            }
                        } else {
                            // 没有rt时，根据删除的地址族补齐VPN目标
                            if (!CollectionUtils.isEmpty(changeInstAf.getVpnTargets())) {
                                // Targets are rebuilt from the deleted AF only when it has some; a
                                // deleted AF with no targets leaves the empty or null rtList as it
                                // was.
                                asn.poAfIpv4Unicast.rtList = new QAsnVpnTargetList();
                                for (VpnTarget vt : changeInstAf.getVpnTargets()) {
                                    QAsnVpnTarget vpnTarget = new QAsnVpnTarget();
                                    vpnTarget.value = vt.getVrfRTValue().getBytes(StandardCharsets.UTF_8);
                                    // Every target starts as type 1 and switches to 2 only for the
                                    // export extended-community type; any other RT type stays 1.
                                    vpnTarget.type = 1; // IMPORT.VALUE(1)
                                    if (VpnTarget.VRF_RTTYPE_ENUM.EXPORT_EXTCOMMUNITY.equals(vt.getVrfRTType())) {
                                        vpnTarget.type = 2; // EXPORT.VALUE(2)
                                    }
                                    vpnTarget.poOperMask = 2;
                                    asn.poAfIpv4Unicast.rtList.add(vpnTarget);
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public Class<QAsnRoutingInstance> getAsnClass() {
                return QAsnRoutingInstance.class;
            }

            @Override
            public Class<L3vpnInstance> getMoClass() {
                return L3vpnInstance.class;
            }

        }
    }

    /**
     * L3vpn实例删除转换器
     */
    private static class L3vpnInstanceOnlyEncodeAsnTranslator
        extends OnlyEncodeAsnTranslator<QAsnUniResID, L3vpnInstance> {

        @SuppressWarnings("unchecked")
        @Override
        public void encode(L3vpnInstance mo, QAsnUniResID asn, IAsnTranslationContext context) throws VMFException {
            IFdnParser<L3vpnInstance> fdnParser = (IFdnParser) new L3vpnInstanceFdnParser();
            QAsnUniResID temp = fdnParser.getUniResID(mo);
            asn.neID = temp.neID;
            asn.strFDN = temp.strFDN;
            asn.strMOC = temp.strMOC;
        }

        @Override
        public Class<QAsnUniResID> getAsnClass() {
            return QAsnUniResID.class;
        }

        @Override
        public Class<L3vpnInstance> getMoClass() {
            return L3vpnInstance.class;
        }

    }

    /**
     * 变更事件的转换过滤器
     */
    private static class SapCfgChangeEventReportRegisterInfo extends EventReportRegisterInfo {
        @SuppressWarnings("unchecked")
        @Override
        public IAsnTranslator<QAsnRoutingInstance, Interface> getTranslator() {
            // Like the other registration subclasses, returns a new translator on each call rather
            // than one set on the info object.
            return new RoutingInstanceInterfaceTranslator();
        }

        /**
         * l3vpn上接口配置变更，按所属VPN实例转换为routingInstance
         */
        private static class RoutingInstanceInterfaceTranslator
            extends AbstractAsnTranslator<QAsnRoutingInstance, Interface> {

            @Override
            public void decode(QAsnRoutingInstance asn, Interface mo, IAsnTranslationContext context)
                throws VMFException {
                // 不实现
            }

            /**
             * Expects the Interface built by VrfInstanceCfgChangeMOFilter. The first L3vpnInstance
             * key reference is taken without a check, so an Interface without one makes it.next()
             * throw NoSuchElementException. The instance is recorded as modified, with a property
             * item named after the Interface class, before it is encoded. The change is therefore
             * already in the transaction's record when QAsnRoutingInstanceTranslator runs.
             */
            @Override
            public void encode(Interface mo, QAsnRoutingInstance asn, IAsnTranslationContext context)
                throws VMFException {
                // 获得接口变更的接口对应到的VPN实例
                Collection<L3vpnInstance> insts = mo.getKeyRefMos(L3vpnInstance.class);
                Iterator<L3vpnInstance> it = insts.iterator();
                L3vpnInstance inst = it.next();
                // 为VPN实例记录接口变更
                context.getTransactionContext().getChangeRecord(L3vpnInstance.class).addModify(inst,
                    new PropertyChangeItem(Interface.class.getName()));
                QAsnRoutingInstanceTranslator trans = new QAsnRoutingInstanceTranslator();
                trans.encode(inst, asn, context);
            }

            @Override
            public Class<QAsnRoutingInstance> getAsnClass() {
                return QAsnRoutingInstance.class;
            }

            @Override
            public Class<Interface> getMoClass() {
                return Interface.class;
            }

        }

    }

    /**
     * 自定义过滤器，过滤掉没有变更或只有ifOperStatus属性变更的接口
     */
    private static class CustomVrfInstanceCfgChangeMOFilter extends VrfInstanceCfgChangeMOFilter {
        /**
         * Runs before the grouping filter and removes interfaces whose modified-property list is
         * empty or held only an ifOperStatus item. For example, {ifOperStatus} is dropped, while
         * {ifOperStatus, ifAdminStatus} is kept. The property list is copied first so the
         * transaction's change record is not altered. Removal also changes the caller's
         * collection.
         */
        @Override
        public Collection<Interface> filte(Collection<Interface> mos, IAsnTranslationContext asnTranslationContext) {
            IMOChangeRecord<Interface> infChangeRecord =
                asnTranslationContext.getTransactionContext().getChangeRecord(Interface.class);
            Collection<Interface> needToRemoveMOs = new ArrayList<>();
            for (Interface mo : mos) {
                Collection<PropertyChangeItem> changeItem =
                    new ArrayList<>(infChangeRecord.getModifyPropertyItems(mo));
                if (!CollectionUtils.isEmpty(changeItem)) {
                    PropertyChangeItem operChange = new PropertyChangeItem("ifOperStatus");
                    // Removes an item equal to a new PropertyChangeItem("ifOperStatus"), so the
                    // match depends on PropertyChangeItem equality.
                    changeItem.remove(operChange);
                }
                if (CollectionUtils.isEmpty(changeItem)) {
                    needToRemoveMOs.add(mo);
                }
            }
            if (!CollectionUtils.isEmpty(needToRemoveMOs)) {
                mos.removeAll(needToRemoveMOs);
            }
            // The survivors then go through the parent's bind check and per-instance grouping.
            return super.filte(mos, asnTranslationContext);
        }
    }

    /**
     * 三层SPA事件的转换过滤器
     */
    private static class SpaChangeEventReportRegisterInfo extends EventReportRegisterInfo {
        @SuppressWarnings("unchecked")
        @Override
        public IAsnTranslator<QAsnSAP, Interface> getTranslator() {
            return new SAPInterfaceTranslator();
        }

        /**
         * 转换器，sap上报使用SAP转换器并设置绑定部署状态
         */
        private static class SAPInterfaceTranslator extends AbstractAsnTranslator<QAsnSAP, Interface> {

            @Override
            public void decode(QAsnSAP asn, Interface mo, IAsnTranslationContext context) throws VMFException {
                // Both directions delegate to the shared SAP translator held by Utility.INSTANCE.
                Utility.INSTANCE.getSapTranslator().decode(asn, mo, context);
            }

            @Override
            public void encode(Interface mo, QAsnSAP asn, IAsnTranslationContext context) throws VMFException {
                Utility.INSTANCE.getSapTranslator().encode(mo, asn, context);
                // Set after the shared encode, so it always overrides whatever binding deploy
                // status that translator wrote.
                asn.poBindingRelationDeployStatus = 1;
            }

            @Override
            public Class<QAsnSAP> getAsnClass() {
                return QAsnSAP.class;
            }

            @Override
            public Class<Interface> getMoClass() {
                return Interface.class;
            }

        }
    }

    /**
     * vrf配置变更事件的过滤器
     */
    private static class L3vpnInstanceMOFilter implements MOFilter<L3vpnInstance> {

        /**
         * Collects, from every instance except the one named "_public_", its static-route key
         * references and its L3vpnIf list. It also maps each such instance's FDN to the set of its
         * interfaces' non-null FDNs. It then enriches routes and instances in place and returns
         * the same collection. Nothing is removed, including "_public_", which is only left
         * unenriched.
         */
        @Override
        public Collection<L3vpnInstance> filte(Collection<L3vpnInstance> mos,
            IAsnTranslationContext asnTranslationContext) {
            List<SrRoute> routes = new ArrayList<>();
            List<L3vpnIf> l3vpnIfs = new ArrayList<>();
            Map<String, Set<String>> vrf2Inf = new HashMap<>();
            for (L3vpnInstance mo : mos) {
                // 过滤公共VPN实例的处理
                if ("_public_".equals(mo.getVrfName())) {
                    continue;
                }
                routes.addAll(mo.getKeyRefMos(SrRoute.class));
                if (!CollectionUtils.isEmpty(mo.getL3vpnIfs())) {
                    l3vpnIfs.addAll(mo.getL3vpnIfs());
                    // Instances with no L3vpnIfs get no map entry, so filterL3vpnIfs skips them
                    // later.
                    vrf2Inf.put(mo.getFdn(),
                        mo.getL3vpnIfs().stream().map(L3vpnIf::getFdn).filter(Objects::nonNull).collect(Collectors.toSet()));
                }
            }
            // Routes are enriched before interfaces; the two steps are independent and each logs
            // its own query failure without stopping the other.
            filterSrRoute(routes);
            filterL3vpnIfs(l3vpnIfs, mos, vrf2Inf);
            return mos;
        }

        /**
         * 用DB中的静态路由数据补齐上报的路由
         */
        private void filterSrRoute(List<SrRoute> moRoutes) {
            // Loads the stored routes matching the given keys and copies their peer, preference,
            // tunnel-group, deploy-status and session fields onto each equal in-memory route.
            // Routes absent from the database keep their values. Matching is a nested loop over
            // both lists using equals.
            if (CollectionUtils.isEmpty(moRoutes)) {
                return;
            }
            try {
                Collection<SrRoute> routeDBs = L3vpnDao.newInstance().queryByKey(SrRoute.class, moRoutes, true);
                if (CollectionUtils.isEmpty(routeDBs)) {
                    return;
                }
                for (SrRoute route : moRoutes) {
                    for (SrRoute routeDB : routeDBs) {
                        if (!route.equals(routeDB)) {
                            continue;
                        }
                        route.setIsStaticVpnPeer(routeDB.getIsStaticVpnPeer());
                        route.setPreference(routeDB.getPreference());
                        route.setTunnelGroupEnable(routeDB.getTunnelGroupEnable());
                        route.setIsStaticVpnPeer(routeDB.getIsStaticVpnPeer());
                        route.setDeployStatus(routeDB.getDeployStatus());
                        route.setSessionName(routeDB.getSessionName());
                    }
                }
            } catch (VMFException e) {
                // A query failure only logs; the routes remain as received and the report still
                // goes out.
                logger.error("query fiterSrRoute error", e);
            }
        }

        /**
         * 为vpn实例补充DB中的接口引用
         */
        private void filterL3vpnIfs(List<L3vpnIf> moIfs, Collection<L3vpnInstance> mos,
            Map<String, Set<String>> vrf2Inf) {
            // Builds key-only Interface objects (devID, vrID, ifName) from the collected L3vpnIfs
            // and loads the stored interfaces. It attaches to each instance the stored interfaces
            // whose FDN is in that instance's set from vrf2Inf. Interfaces already among the
            // instance's Interface key references are not added again.
            if (CollectionUtils.isEmpty(moIfs)) {
                return;
            }
            Collection<Interface> queryIfs = moIfs.stream().map(vrfIf -> {
                Interface inf1 = new Interface();
                inf1.setDevID(vrfIf.getDevID());
                inf1.setVrID(vrfIf.getVrID());
                inf1.setIfName(vrfIf.getIfName());
                return inf1;
            }).collect(Collectors.toList());
            try {
                Collection<Interface> infDB =
                    L3vpnDao.newInstance().queryByKey(Interface.class, queryIfs, true);
                if (CollectionUtils.isEmpty(infDB)) {
                    return;
                }
                for (L3vpnInstance mo : mos) {
                    // Looked up by instance FDN, so instances skipped in filte, such as
                    // "_public_", find no set and are left alone.
                    Set<String> infFdn = vrf2Inf.get(mo.getFdn());
                    if (CollectionUtils.isEmpty(infFdn)) {
                        continue;
                    }
                    // Read once before the loop; the contains check compares against the
                    // references present before this call added any.
                    Collection<Interface> ifmKeyRef = mo.getKeyRefMos(Interface.class);
                    List<Interface> moInfDb = infDB.stream().filter(inf1 -> {
                        return infFdn.contains(inf1.getFdn());
                    }).collect(Collectors.toList());
                    for (Interface inf : moInfDb) {
                        if (CollectionUtils.isEmpty(ifmKeyRef) || !ifmKeyRef.contains(inf)) {
                            mo.addKeyRefMo(inf);
                        }
                    }
                }

            } catch (VMFException e) {
                // On a query failure the instances keep only the interface references they already
                // had.
                logger.error("query fiterSrRoute error", e);
            }
        }
    }

    /**
     * sap状态变更事件的过滤器
     */
    private static class InterfaceMOFilter implements MOFilter<Interface> {
        /**
         * Keeps only interfaces bound to a VRF SAP, using the same devID/vrID/ifName key as the
         * grouping filter and removing the others from the caller's collection in place. Unlike
         * that filter, a VMFException here returns the collection unfiltered, so the status report
         * still goes out for every interface.
         */
        @Override
        public Collection<Interface> filte(Collection<Interface> mos, IAsnTranslationContext asnTranslationContext) {
            try {
                Collection<L3vpnIf> vrfIfs = L3vpnDao.newInstance().queryVrfSap(mos);
                Set<String> flags = new HashSet<>();
                for (L3vpnIf vrfIf : vrfIfs) {
                    flags.add(getKey(vrfIf.getDevID(), vrfIf.getVrID(), vrfIf.getIfName()));
                }
                Iterator<Interface> it = mos.iterator();
                while (it.hasNext()) {
                    Interface mo = it.next();
                    if (!flags.contains(getKey(mo.getDevID(), mo.getVrID(), mo.getIfName()))) {
                        // 不属于vpn实例的接口，移除
                        it.remove();
                    }
                }
                return mos;
            } catch (VMFException e) {
                logger.error("query vrfAF error", e);
                return mos;
            }
        }

        /**
         * Same key format as VrfInstanceCfgChangeMOFilter.getKey; both must match for binding
         * lookups to agree, and devID and vrID must be non-null.
         */
        private final String getKey(Integer devID, Integer vrID, String ifName) {
            return String.valueOf(devID.intValue()) + File.separatorChar + vrID.intValue() + File.separatorChar + ifName;
        }
    }
}
