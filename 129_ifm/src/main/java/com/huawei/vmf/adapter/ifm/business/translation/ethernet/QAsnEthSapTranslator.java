/*
 * Translates between the QAsnSAP structure and the Interface managed object for Ethernet service
 * access points, in both directions. Decoding first passes the generic interface fields to
 * QAsnSapTranslator and stores the SAP in the context. For operations other than undeploy, it then
 * handles L2 protocol tunnel settings and builds an EthSubIf from the Ethernet CTP, and the smart
 * termination translator adds termination data. Change records in the transaction context are
 * adjusted so that an interface is reported as modified when only its dependents changed. Encoding
 * runs the same helpers the other way, adds PTN-only attributes when Utils.isPtn() holds, and may
 * stop after the sub-interface step. Extension points looked up at construction decide which type
 * codes getType reports and whether a missing flow type skips CTP encoding.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnArp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnL2ProtocolTunnelList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnEthCtpTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.adapter.fservice.l2pt.service.IL2ptService;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.factory.ISAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnEthSapTranslator implements ISAPTranslator {
    /**
     * Compared with sap.poIsEvc in processEVCOrNormal; a null poIsEvc is handled the same as
     * NORMAL.
     */
    public static final Integer EVC = 1;

    public static final Integer NORMAL = 0;

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnEthSapTranslator.class);

    /**
     * The helper translators are created once per instance and reused for every decode and encode
     * call.
     */
    private final QAsnEthCtpTranslator ethCtpTranslator = new QAsnEthCtpTranslator();

    private final QAsnSmartTerminationTranslator smartTerminationTranslator =
            new QAsnSmartTerminationTranslator();

    private final IAsnTranslator<QAsnSAP, Interface> interfaceTranslator =
            new QAsnSapTranslator();

    // PTN
    private final Object qAsnEthCtpTranslatorExtPoint =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnEthCtpTranslatorExtPoint.class);

    // L3 VPN task special action extension point
    private final Object taskSpecialAction =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(ITaskSpecialAction.class);

    /**
     * Creates an empty Interface and fills it through the three-argument decode. The change
     * records in the transaction context are logged before and after, so the log shows what
     * decoding added.
     */
    @Override
    public Interface decode(IAsnTranslationContext context, QAsnSAP sap)
            throws VMFException {
        Interface mo = new Interface();
        LOGGER.info("Interface::decode..begin.");
        printContextContent(context.getTransactionContext());

        decode(context, sap, mo);
        LOGGER.info("Interface::decode..end.");
        printContextContent(context.getTransactionContext());
        return mo;
    }
        
    @Override
    public void decode(IAsnTranslationContext context, QAsnSAP sap, Interface mo)
            throws VMFException {
        LOGGER.info("QAsnEthSapTranslator::decode.... OperType={}, Body={}",
                context.getOperType(),
                sap);
        // A null SAP or target returns without changes, so the one-argument decode then hands back
        // an empty Interface.
        if (null == sap || null == mo) {
            LOGGER.info("QAsnEthSapTranslator::decode..is null..");
            return;
        }
                
        // Translate Interface data, and save Interface MO to context.
        interfaceTranslator.decode(sap, mo, context);
        // Stored after the interface translator has run, so later code that shares this context
        // can read the raw SAP under the key "sapAsn".
        context.addProperty("sapAsn", sap);

        // Undeploy stops after the generic interface fields: no L2PT, CTP or termination decoding
        // happens.
        if (EOperationType.UNDEPLOY == context.getOperType()) {
            LOGGER.info("QAsnEthSapTranslator::decode..is UNDEPLOY..");
            return;
        }
        
        // Decode l2protocol data
        decodeL2Protocol(sap, mo, context);

        // Without a CTP, decoding goes on only for a delete operation or when bit value 2 of
        // poOperMask is set (for example, mask 3 gives 2 & 3 = 2 > 0). Empty link protocol and CTP
        // objects are then created, because processNormal and checkInterfaceIsModify read
        // sap.poLinkProtocol.poEthCtp without null checks.
        if (null == sap.poLinkProtocol || null == sap.poLinkProtocol.poEthCtp) {
            if (EOperationType.DELETE == context.getOperType()
                    || (null != sap.poOperMask
                        && (2 & sap.poOperMask) > 0)) {
                if (null == sap.poLinkProtocol) {
                    sap.poLinkProtocol = new QAsnLinkProtocol();
                }
                if (null == sap.poLinkProtocol.poEthCtp) {
                    sap.poLinkProtocol.poEthCtp = new QAsnEthCtp();
                }
            } else {
                LOGGER.info("QAsnEthSapTranslator::decode..is else..");
                return;
            }
        } 
        
        processEVCOrNormal(context, sap, mo);
    }

    /**
     * Derives the operation from poOperMask. Bit value 1 means create and is tested first, so mask
     * 3 counts as CREATE, not DELETE. A null mask or mask 0 stays NONE. Only DELETE collects L2PT
     * configurations for removal; any other type decodes the tunnel list.
     */
    public void decodeL2Protocol(QAsnSAP sap,Interface mo,IAsnTranslationContext context) throws VMFException{
        IL2ptService service = Utils.getService();
        if (service == null) {
            return;
        }
        EOperationType operType = EOperationType.NONE;
        if (sap.poOperMask != null) {
            if ((1&sap.poOperMask) > 0) {
                operType =  EOperationType.CREATE;
            } else if ((2&sap.poOperMask) > 0){
                operType =  EOperationType.DELETE;
            }
        }
        //处理删除虚接口的同时处理L2PT配置
        if (operType.equals(EOperationType.DELETE)) {
            // The service takes a collection, so the single interface is wrapped in a one-element
            // list.
            Collection<Interface> ifs = new ArrayList<>();
            ifs.add(mo);
            Collection<L2ptIfConfig> l2pts = service.processSapL2pt(ifs,context);
            // The matching configurations are recorded as database deletes and also attached to
            // the interface as key references, so they travel with it through the transaction.
            if(l2pts != null && !CollectionUtils.isEmpty(l2pts)){
                context.getTransactionContext()
                    .addDBChangeRecord(L2ptIfConfig.class).addDelete(l2pts);
                mo.addKeyRefMos(l2pts);
            }
            return;
        }
        //na配置L2pt的情况
        L2ptIfConfig l2ptMo = new L2ptIfConfig();
        // The tunnel list is optional; without it, no L2PT decoding is attempted.
        if (sap.polstL2ProtocolTunnel != null) {
            service.decodeL2ptIfConfig(sap.polstL2ProtocolTunnel, l2ptMo, context);
        }
    }

    /**
     * Default values are set on the new SAP by AsnUtil before any field is filled, so fields the
     * translators leave untouched keep those defaults.
     */
    @Override
    public QAsnSAP encode(IAsnTranslationContext context, Interface mo)
            throws VMFException {
        QAsnSAP asn = new QAsnSAP();
        AsnUtil.setDefaultAsnValue(asn);

        this.encode(context, mo, asn);
        return asn;
    }

    /**
     * Steps run in a fixed order: generic interface, smart termination, PTN attributes,
     * sub-interface CTP, L2PT, then the L3 VPN result check. The last two are skipped when the
     * sub-interface step asks to stop.
     */
    @Override
    public void encode(IAsnTranslationContext context, Interface mo, QAsnSAP asn)
            throws VMFException {
        LOGGER.debug("QAsnEthSapTranslator encode start.");

        // Translate Interface data
        interfaceTranslator.encode(mo, asn, context);

        smartTerminationTranslator.encode(mo, asn, context);

        LOGGER.debug("interface and smartTermination end.");

        // PTN: translate L2/L3 level and ARP attributes
        if (Utils.isPtn()) {
            // Translate Interface's attribute to poAttrNVSList
            encodePoAttrNVSList(mo, asn);
            encodeArpAttr(mo, asn);
        }

        // Translate EthSubIf data
        if (encodeEthSubIf(asn, mo, context)) {
            return;
        }

        //encode l2pt配置
        encodeL2Protocol(context, asn);

        // Mark the result as failed when a modified L3 VPN instance has an error
        if (taskSpecialAction != null) {
            // Any modified L3 VPN instance whose operation result carries a nonzero error code
            // sets isSuccess to false. A later instance without an error does not set it back to
            // true.
            IMOChangeRecord<L3vpnInstance> rcd =
                    context.getTransactionContext().getChangeRecord(
                            L3vpnInstance.class);
            OperResult operResult1 = context.getTransactionContext()
                    .getOperResult();
            for (L3vpnInstance vpn : rcd.getModifies()) {
                ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(vpn, operResult1);
                if (null != err && 0 != err.getErrorCode()) {
                    asn.poOperResult.isSuccess = false;
                }
            }
        }

        LOGGER.debug("QAsnEthSapTranslator encode end.");
    }

    /**
     * Lists the interface type codes this translator is registered for: five entries in both
     * cases. With the PTN extension point present, 65549 replaces 65635; 1025, 65636, 65559 and
     * 65570 are always included.
     */
    @Override
    public Vector<Integer> getType() {
        Vector<Integer> types = new Vector<Integer>();
        if (null != qAsnEthCtpTranslatorExtPoint) {
            types.add(1025);
            types.add(65549);
            types.add(65636);
        } else {
            types.add(1025);
            types.add(65635);
            types.add(65636);
        }
        types.add(65559);
        types.add(65570);
        return types;
    }

    /**
     * Sets the link protocol type to 1 and encodes the interface's EthSubIf key reference into
     * poEthCtp. Returns true, telling the caller to stop, when the EthSubIf list is empty, or when
     * there is no extension point and the flow type is null or -1. Returns false when there is no
     * EthSubIf key at all or after the CTP has been encoded.
     */
    private boolean encodeEthSubIf(QAsnSAP asn, Interface mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn.poLinkProtocol == null) {
            asn.poLinkProtocol = new QAsnLinkProtocol();
        }

        asn.poLinkProtocol.type = 1;
        Map<Class<? extends VmfMO>, List<? extends VmfMO>> mapRefMo = mo.getKeyRefMos();
        if (mapRefMo.containsKey(EthSubIf.class)) {
            List<? extends VmfMO> subIfs = mapRefMo.get(EthSubIf.class);
            if (CollectionUtils.isEmpty(subIfs)) {
                // 下发了接口，但没有Vlan信息，直接返回成功
                return true;
            }

            // Only the first sub-interface in the list is encoded; any others are ignored.
            EthSubIf subIf = (EthSubIf) subIfs.iterator().next();

            // PTN NMS处理以太网L2：ethCtp数据为可选项：因此NMS下发时flowType为null或者-1时，表示没有ethCtp信息
            if (qAsnEthCtpTranslatorExtPoint == null && (subIf.getFlowType() == null || subIf.getFlowType() == -1)) {
                return true;
            }

            asn.poLinkProtocol.type = 1;
            if (asn.poLinkProtocol.poEthCtp == null) {
                asn.poLinkProtocol.poEthCtp = new QAsnEthCtp();
            }

            ethCtpTranslator.encode(subIf, asn.poLinkProtocol.poEthCtp, context);
            // A positive CTP change mask is carried up to the SAP as bit value 4.
            setLinkProtocolChange(
                    asn.poLinkProtocol.poEthCtp.poOperMask,
                    asn);
        }

        return false;
    }

    /**
     * Decides between the normal path and the EVC path. A poIsEvc that is neither 0 nor 1 is only
     * logged and decodes nothing further.
     */
    private void processEVCOrNormal(IAsnTranslationContext context, QAsnSAP sap, Interface mo)
            throws VMFException {
        if (null == sap.poIsEvc || sap.poIsEvc.equals(NORMAL)) {
            processNormal(context, sap, mo);
        } else if (sap.poIsEvc.equals(EVC)) {
            smartTerminationTranslator.decode(sap, mo, context);

            IMOChangeRecord<Interface> recorder =
                    context.getTransactionContext().addChangeRecord(
                            Interface.class);
            Set<ServicePoint> spSet =
                    context.getTransactionContext().getChangeRecord(
                            ServicePoint.class).getAllChanges();
            // When service points changed but the interface itself was neither created nor
            // deleted, it is recorded as modified with an empty property set, so the transaction
            // still reports an interface change.
            if (null != spSet
                    && !spSet.isEmpty()
                    && !recorder.isCreated(mo)
                    && !recorder.isDeleted(mo)) {
                Collection<String> pro = new HashSet<String>();
                context.getTransactionContext()
                        .addChangeRecord(Interface.class).addModify(mo, pro);
            }
        } else {
            LOGGER.info("Trans Eth Sap, has unknown type {}", sap.poIsEvc);
        }
    }

    private void processNormal(IAsnTranslationContext context, QAsnSAP sap, Interface mo)
            throws VMFException {
        // Reads the Interface stored in the context under its class name; if none is there, the
        // CTP and termination steps are skipped.
        Object obj = context.getProperty(Interface.class.getName());
        if (null == obj) {
            LOGGER.info("QAsnEthSapTranslator::decode..null == obj..");
            return;
        }

        Interface ifmo = (Interface) obj;

        // Only interface names that map to types 65559, 65570 or 65636 go on to CTP decoding.
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifmo.getIfName());
        if (65559 != type
                && 65570 != type
                && 65636 != type) {
            LOGGER.info("QAsnEthSapTranslator::decode..type is invalid..");
            return;
        }

        // PTN支持EthCtp全量/增量下发
        boolean isCover = true;
        // Full replacement is the default. A poCompOperMask of 0 or more switches to incremental
        // mode; a null mask, -1 or a lower value keeps full mode. The flag is stored in the
        // context as "isCover" for code that shares it.
        if (null != sap.poLinkProtocol) {
            if (null != sap.poLinkProtocol.poCompOperMask
                    && sap.poLinkProtocol.poCompOperMask > -1) {
                isCover = false;
            }
        }

        context.addProperty("isCover", isCover);

        EthSubIf subIfmo = new EthSubIf();

        // EthCtp
        if (null != sap.poLinkProtocol && sap.poLinkProtocol.poEthCtp.ethCtpType != 6) {
            ethCtpTranslator.decode(sap.poLinkProtocol.poEthCtp, subIfmo, context);
            // Decoded flow groups are attached to the interface and then cleared from the
            // sub-interface. On CREATE each group refers to the sub-interface; otherwise the
            // interface refers to it directly. Without flow groups, the interface always refers to
            // the sub-interface.
            if (!CollectionUtils.isEmpty(subIfmo.getFlowGroups())) {
                mo.addKeyRefMos(subIfmo.getFlowGroups());
                if (EOperationType.CREATE == context.getOperType()) {
                    Collection<FlowGroup> groups = subIfmo.getFlowGroups();
                    for (FlowGroup group : groups) {
                        group.addKeyRefMo(subIfmo);
                    }
                } else {
                    mo.addKeyRefMo(subIfmo);
                }
                subIfmo.getFlowGroups().clear();
            } else {
                mo.addKeyRefMo(subIfmo);
            }
            // The CTP change flag is set only when the interface already existed and the VLAN
            // block carries a nonzero operation mask.
            if (checkInterfaceIsModify(context, sap, mo)) {
                ethCtpTranslator.setChanged(mo, subIfmo, context);
            }
        }

        // Termination
        smartTerminationTranslator.decode(sap, mo, context);

        // On CREATE, if no Interface change has been recorded, the interface is added as modified
        // with no properties, so the transaction holds at least one interface change.
        if (EOperationType.CREATE.equals(context.getOperType())
                && CollectionUtils.isEmpty(
                context.getTransactionContext()
                        .addChangeRecord(Interface.class)
                        .getAllChanges())
        ) {
            LOGGER.info("QAsnEthSapTranslator.addModify");
            Collection<String> pro = new ArrayList<String>();
            context.getTransactionContext()
                    .addChangeRecord(Interface.class).addModify(mo, pro);
        }
    }

    /**
     * Expects sap.poLinkProtocol.poEthCtp to be non-null, which decode and the ethCtpType check in
     * processNormal ensure. True only when the interface is neither created nor deleted and the
     * VLAN operation mask is present and nonzero.
     */
    private boolean checkInterfaceIsModify(IAsnTranslationContext context, QAsnSAP sap,
            Interface mo) {
        IMOChangeRecord<Interface> recorder = context.getTransactionContext()
                .addChangeRecord(Interface.class);
        final boolean sapCheckResult =
                null != sap.poLinkProtocol.poEthCtp.poEthVlan &&
                        null != sap.poLinkProtocol.poEthCtp.poEthVlan.poOperMask &&
                        0 != sap.poLinkProtocol.poEthCtp.poEthVlan.poOperMask;
        return
                !recorder.isCreated(mo)
                        && !recorder.isDeleted(mo)
                        && sapCheckResult;
    }

    /**
     * Logs, for each class, the created, modified and deleted objects, then the database changes.
     * Items are joined with the platform file separator. A null context logs a single line.
     */
    private void printContextContent(Context context) {
        if (null == context) {
            LOGGER.info("context == null");
            return;
        }

        Map<Class<?>, IMOChangeRecord<?>> changeRecordMap = context.getAllChanges();
        if (changeRecordMap != null) {
            changeRecordMap.forEach((key, value) -> {
                LOGGER.info("dev class type: {}", key.getName());
                LOGGER.info("dev class Creates data: {}",
                        StringUtils.join(value.getCreates(), File.separator));
                LOGGER.info("dev class Modifies data: {}",
                        StringUtils.join(value.getModifies(), File.separator));
                LOGGER.info("dev class Deletes data: {}",
                        StringUtils.join(value.getDeletes(), File.separator));
            });
        }

        changeRecordMap = context.getAllDBChanges();
        if (changeRecordMap != null) {
            changeRecordMap.forEach((key, value) -> {
                LOGGER.info("db class type: {}", key.getName());
                LOGGER.info("db class data: {}",
                        StringUtils.join(value.getAllChanges(), File.separator));
            });
        }
    }

    /**
     * Adds an "InterfaceL2L3Level" entry from the first Interface key reference. This happens only
     * when that reference is on the same device and its name equals the interface's parent name.
     * For types 1025 and 65635 the value is "2" for an L2 switch port and "3" otherwise, including
     * null. For type 65549 it is "2" for L2_VE and "3" otherwise. Example: type 1025 with
     * isL2SwitchPort null gives "3". Any other type gives an empty value, and nothing is added.
     */
    private void encodePoAttrNVSList(Interface mo, QAsnSAP asn) {
        if (null == mo || CollectionUtils.isEmpty(mo.getKeyRefMos(Interface.class))) {
            return;
        }

        Interface keyIf = mo.getKeyRefMos(Interface.class).iterator().next();
        if (!mo.getDevID().equals(keyIf.getDevID())
                || null == keyIf.getIfName()
                || !keyIf.getIfName().equals(mo.getIfParentIfName())) {
            return;
        }

        if (null == keyIf.getiQIfType()) {
            return;
        }

        String value = "";
        if (1025 == keyIf.getiQIfType()
                || 65635 == keyIf.getiQIfType()) {
            if (!Boolean.TRUE.equals(keyIf.getIsL2SwitchPort())) {
                value = "3";
            } else {
                value = "2";
            }
        } else if (65549 == keyIf.getiQIfType()) {
            if (!Interface.VE_TYPE_ENUM.L2_VE.equals(keyIf.getVeType())) {
                value = "3";
            } else {
                value = "2";
            }
        }

        QAsnNameAndValueString nvAsn = new QAsnNameAndValueString();
        String name = "InterfaceL2L3Level";
        if (!StringUtil.isEmpty(value)) {
            nvAsn.name = name.getBytes(StandardCharsets.UTF_8);
            nvAsn.value = value.getBytes(StandardCharsets.UTF_8);

            // The attribute list is created on demand, so a SAP without this attribute keeps
            // whatever list it already had.
            if (null == asn.poAttrNVSList) {
                asn.poAttrNVSList = new QAsnNVSList();
            }

            asn.poAttrNVSList.add(nvAsn);
        }
    }

    /**
     * Copies the inter-proxy flag of the first ArpInterface key reference into poArpAgent,
     * creating poArp if needed. Nothing happens when there are no ARP references.
     */
    private void encodeArpAttr(Interface mo, QAsnSAP asn)
            throws VMFException {
        if (mo == null || asn == null) {
            return;
        }

        Collection<ArpInterface> dhcpRelayIfCfgs =
                mo.getKeyRefMos(ArpInterface.class);
        if (CollectionUtils.isEmpty(dhcpRelayIfCfgs)) {
            return;
        }

        ArpInterface dhcpRelayResult = dhcpRelayIfCfgs.iterator().next();
        if (dhcpRelayResult != null) {
            if (null == asn.poArp) {
                asn.poArp = new QAsnArp();
            }
            asn.poArp.poArpAgent = intValue(dhcpRelayResult.getInterProxyEnable());
        }
    }

    /**
     * Maps null to -1, true to 1 and false to 0.
     */
    private int intValue(Boolean bol) {
        return null == bol ? -1 : (bol.booleanValue() ? 1 : 0);
    }

    /**
     * ORs bit value 4 into the SAP mask when the CTP mask is positive; a null SAP mask counts as
     * 0. Example: SAP mask 1 with CTP mask 2 gives 1 | 4 = 5. A null, zero or negative CTP mask
     * leaves the SAP unchanged.
     */
    private void setLinkProtocolChange(Integer poOperMask, QAsnSAP asn) {
        if (null != poOperMask && poOperMask > 0) {
            if (null == asn.poOperMask) {
                asn.poOperMask = 0;
            }

            // Flag the link protocol as changed
            asn.poOperMask = asn.poOperMask | 4;
        }
    }

    /**
     * Without the L2PT service nothing is encoded. Otherwise the tunnel list is created if
     * missing, and the service fills it from a new, empty L2ptIfConfig and the context. The
     * resulting list size is logged.
     */
    private void encodeL2Protocol(IAsnTranslationContext context, QAsnSAP asn)
            throws VMFException {
        IL2ptService service = Utils.getService();
        if (service == null) {
            return;
        }

        if (asn.polstL2ProtocolTunnel == null) {
            asn.polstL2ProtocolTunnel = new QAsnL2ProtocolTunnelList();
        }

        L2ptIfConfig l2pt = new L2ptIfConfig();
        service.encodeL2ptIfConfig(l2pt, asn.polstL2ProtocolTunnel, context);

        LOGGER.info("QAsnEthSapTranslator::polstL2ProtocolTunnel....{}",
                asn.polstL2ProtocolTunnel.size());
    }
}
