/*
 * Builds an interface change from a CTP description inside a fresh translation context, for
 * create, delete, modify or query. supportEvc converts the CTPInfo to a QAsnSAP and sets the
 * operation type from the integer code. decodeInterface then translates the SAP into an Interface,
 * stores it in the context and, on create, writes the resulting FDN back into ctpInfo.ctpKey. If
 * the CTP carries QoS, a registered QoS extension service decodes it and the result is merged into
 * the same context. For modify, the addMask* methods walk the SAP tree first and give each node a
 * poOperMask holding one bit per field that is not -1, null, false or empty.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnIPV6Config;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmIPoA;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmMapIP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVC;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnDot1qTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthPri;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthVlan;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnStacking;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermination;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanGroup;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.SetCTPInfoIfmTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public final class EvcSupportBusiness {
    private static final Logger LOGGER = LoggerFactory.getLogger(EvcSupportBusiness.class);

    /**
     * Integer operation codes accepted by supportEvc; any other value makes it return null before
     * anything is decoded.
     */
    private static final int CREATE = 1;
    private static final int DEL = 2;
    private static final int MODIFY = 3;
    private static final int QUERY = 4;

    private EvcSupportBusiness() {

    }

    /**
     * Returns the context holding the "isSupportEvcInterface" flag, the decoded Interface and its
     * change records, or null for an unknown operType. As a side effect, a create rewrites
     * ctpInfo.ctpKey.strFDN. Translation failures surface as VMFException.
     */
    public static IAsnTranslationContext supportEvc(InterfaceService interfaceService, CTPInfo ctpInfo, VmfMO vmfMo, int operType) throws VMFException {
        QAsnSAP sap = new SetCTPInfoIfmTranslator().ctpInfo2QAsnSAP(ctpInfo);
        IAsnTranslationContext context = new AsnTranslationContext();
        // decodeInterface and the QoS step below read and write change records through
        // getTransactionContext, so a transaction context must be attached before decoding.
        context.setTransactionContext(new Context());
        context.addProperty("isSupportEvcInterface", true);

        if (operType == CREATE) {
            // Create and delete put a whole-object code on the SAP (1 or 2). Modify instead
            // computes a per-field mask through addMaskSAP, and query leaves the mask as the
            // translator produced it.
            sap.poOperMask = 1;
            context.setOperType(EOperationType.CREATE);
        } else if (operType == DEL) {
            sap.poOperMask = 2;
            context.setOperType(EOperationType.DELETE);
        } else if (operType == MODIFY) {
            context.setOperType(EOperationType.MODIFY);
            addMaskSAP(sap);
        } else if (operType == QUERY) {
            context.setOperType(EOperationType.GET);
        } else {
            return null;
        }

        // This can switch the context from CREATE to MODIFY, so the operType logged and used below
        // may differ from the requested one.
        decodeInterface(interfaceService, ctpInfo, operType, sap, context);

        // Without QoS on the CTP, the context is returned without the QoS merge.
        if (null == ctpInfo.poQos) {
            LOGGER.info("ctp info po qos is empty, context opterType is {}", context.getOperType());
            return context;
        }
        LOGGER.info("begin decode qos service, context opterType is {}", context.getOperType());

        // The QoS service is looked up on every call. If none is registered, qosContext stays null
        // and is passed to the merge as null.
        IQosService service = (IQosService) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQosService.class);
        IAsnTranslationContext qosContext = null;
        if (null != service) {
            qosContext = (IAsnTranslationContext) service.decodeCTPQos(ctpInfo, vmfMo, operType);
        }
        // l2ptContext is the same context object only when decoding recorded no Interface change;
        // otherwise it stays null.
        Set<Interface> resultInf = context.getTransactionContext().getChangeRecord(Interface.class).getAllChanges();
        IAsnTranslationContext l2ptContext = null;
        //接口维度不是新创建的，创建l2pt时，没保存过接口。这里保存一次。
        if (CollectionUtils.isEmpty(resultInf)) {
            l2ptContext = context;
        }
        // The merge works on the context that is returned, so QoS results reach the caller through
        // it.
        new AddQosIntoInterfaceForEVPN().addQosIntoInterfaceKeyRef(context, qosContext, l2ptContext);
        return context;
    }

    /**
     * Translates the SAP to an Interface with QAsnTranslator. The create branch may pre-allocate a
     * sub-interface number and sets the CTP key FDN. The other branches normalise the Interface
     * change record.
     */
    private static void decodeInterface(InterfaceService interfaceService, CTPInfo ctpInfo, int operType,
        QAsnSAP sap, IAsnTranslationContext context) throws VMFException {
        QAsnTranslator trans = new QAsnTranslator();
        if (operType == CREATE) {
            // mainPortFdn is a byte array, decoded as UTF-8 for the Eth-Trunk test and the
            // allocation call.
            String mainFdn = new String(sap.mainPortFdn, StandardCharsets.UTF_8);
            // With auto-pick requested on an Eth-Trunk port, the sub-interface is allocated here
            // instead. The last dot-separated segment of the returned FDN becomes subIFNo, e.g.
            // "x.y.100" gives 100, and auto-pick is turned off. An empty Optional leaves the SAP
            // unchanged with auto-pick still 1. A non-numeric last segment makes parseInt throw
            // NumberFormatException.
            if (sap.autopickSapID == 1 && mainFdn.contains("Eth-Trunk")) {
                Optional<String> subIfFdn = interfaceService.allocSubIf(mainFdn);
                subIfFdn.ifPresent(it -> {
                    String[] subIfs = it.split("\\.");
                    sap.subIFNo = Integer.parseInt(subIfs[subIfs.length - 1]);
                    sap.autopickSapID = 0;
                });
            }

            Interface mo = trans.decode(sap, context);
            // Stored under the Interface class name, so later steps can fetch the decoded object
            // from the context.
            context.addProperty(Interface.class.getName(), mo);
            IMOChangeRecord<Interface> changeRecord = context.getTransactionContext().getChangeRecord(Interface.class);
            Set<Interface> result = changeRecord.getAllChanges();
            // With no recorded change, the CTP key falls back to the main port FDN. Otherwise it
            // takes the FDN of the first change in the set's iteration order, so with several
            // changes the pick depends on that order.
            if (CollectionUtils.isEmpty(result)) {
                LOGGER.info("context's interface changes is empty");
                ctpInfo.ctpKey.strFDN = ctpInfo.mainPortFdn;
            } else {
                // A create that decoded to a main interface and produced only modifications, with
                // no creates, is reported as MODIFY.
                if (InterfaceUtil.isMainInterface(mo.getIfName()) && CollectionUtils.isEmpty(changeRecord.getCreates())
                    && !CollectionUtils.isEmpty(changeRecord.getModifies())) {
                    context.setOperType(EOperationType.MODIFY);
                }
                ctpInfo.ctpKey.strFDN = result.iterator().next().getFdn();
            }
        } else {
            // Delete, modify and query all take this path.
            Interface mo = trans.decode(sap, context);
            // When the translator recorded modifications, the Interface change record is cleared
            // and given a single modify entry for mo with an empty property collection. This
            // replaces the per-property entries.
            if (null != context.getTransactionContext().addChangeRecord(Interface.class).getModifies() && !context
                .getTransactionContext().addChangeRecord(Interface.class).getModifies().isEmpty()) {
                context.getTransactionContext().addChangeRecord(Interface.class).clear();
                Collection<String> modifyProperties = new ArrayList<>();
                context.getTransactionContext().addChangeRecord(Interface.class).addModify(mo, modifyProperties);
            }
            context.addProperty(Interface.class.getName(), mo);
            LOGGER.info("interface is :{}", mo);
        }
    }

    /**
     * Sets no mask of its own. It only recurses into whichever of the Ethernet, ATM and CES CTPs
     * are present.
     */
    private static void addMaskLinkProtocol(QAsnLinkProtocol asn) throws VMFException {
        if (null != asn.poEthCtp) {
            addMaskEthCtp(asn.poEthCtp);
        }

        if (null != asn.poAtmCtp) {
            addMaskAtmCtp(asn.poAtmCtp);
        }

        if (null != asn.poCesCtp) {
            addMaskCesCtp(asn.poCesCtp);
        }
    }

    /**
     * Each present field adds a distinct bit exactly once, so the sum equals a bitwise OR. For
     * example, a label plus srcOntID with the other fields at -1 gives 0x1 + 0x4 = 0x5.
     */
    private static void addMaskCesCtp(QAsnCesCtp asn) {
        int operMask = 0;

        if (null != asn.cesLbl) {
            operMask = operMask + 0x1;
            addMaskCesLbl(asn.cesLbl);
        }

        // Throughout these methods, -1 on a numeric field means unset and contributes no bit.
        if (-1 != asn.tdmVclType) {
            operMask = operMask + 0x2;
        }

        if (-1 != asn.srcOntID) {
            operMask = operMask + 0x4;
        }

        if (-1 != asn.srcGemIndex) {
            operMask = operMask + 0x8;
        }

        asn.poOperMask = operMask;
    }

    /**
     * Leaf of the CES branch. The time slot list counts as set even when empty, because only null
     * is tested.
     */
    private static void addMaskCesLbl(QAsnCesLbl asn) {
        int operMask = 0;

        if (-1 != asn.highPath) {
            operMask = operMask + 0x1;
        }

        if (-1 != asn.lowPath) {
            operMask = operMask + 0x2;
        }

        if (-1 != asn.channelSetID) {
            operMask = operMask + 0x4;
        }

        if (null != asn.timeSlotList) {
            operMask = operMask + 0x8;
        }

        asn.poOperMask = operMask;
    }

    /**
     * Empty or null PVC and PVP lists add no bit and are not walked. Non-empty lists add their bit
     * and get a mask on every element.
     */
    private static void addMaskAtmCtp(QAsnAtmCtp asn) {
        int operMask = 0;

        if (-1 != asn.type) {
            operMask = operMask + 1;
        }

        if (!CollectionUtils.isEmpty(asn.poPVCList)) {
            operMask = operMask + 0x2;
            List<QAsnAtmPVC> pvcList = asn.poPVCList;
            for (QAsnAtmPVC atmPvc : pvcList) {
                addMaskAtmPVC(atmPvc);
            }
        }

        if (!CollectionUtils.isEmpty(asn.poPVPList)) {
            operMask = operMask + 0x4;
            List<QAsnAtmPVP> pvcList = asn.poPVPList;
            for (QAsnAtmPVP atmPvp : pvcList) {
                addMaskAtmPVP(atmPvp);
            }
        }

        asn.poOperMask = operMask;
    }

    /**
     * Only vpi is examined, so the mask is either 0 or 1.
     */
    private static void addMaskAtmPVP(QAsnAtmPVP asn) {
        int operMask = 0;

        if (-1 != asn.vpi) {
            operMask = operMask + 1;
        }

        asn.poOperMask = operMask;
    }

    /**
     * For example, a PVC with only vpi and vci set gets 0x2 + 0x4 = 0x6. IPoA is walked only when
     * present.
     */
    private static void addMaskAtmPVC(QAsnAtmPVC asn) {
        int operMask = 0;

        if (null != asn.name) {
            operMask = operMask + 0x1;
        }

        if (-1 != asn.vpi) {
            operMask = operMask + 0x2;
        }

        if (-1 != asn.vci) {
            operMask = operMask + 0x4;
        }

        if (-1 != asn.encapsulation) {
            operMask = operMask + 0x8;
        }

        if (null != asn.poQosPolicyIngress) {
            operMask = operMask + 0x10;
        }

        if (null != asn.poQosPolicyEgress) {
            operMask = operMask + 0x20;
        }

        if (null != asn.poIpoA) {
            operMask = operMask + 0x40;
            addMaskAtmIPoA(asn.poIpoA);
        }

        asn.poOperMask = operMask;
    }

    /**
     * Boolean fields add their bit only when true, so false cannot be told apart from unset in the
     * mask.
     */
    private static void addMaskAtmIPoA(QAsnAtmIPoA asn) {
        int operMask = 0;

        if (asn.inarp) {
            operMask = operMask + 0x1;
        }

        if (-1 != asn.interval) {
            operMask = operMask + 0x2;
        }

        if (asn.broadcast) {
            operMask = operMask + 0x4;
        }

        if (!CollectionUtils.isEmpty(asn.mapIPList)) {
            operMask = operMask + 0x8;
            List<QAsnAtmMapIP> mapIPList = asn.mapIPList;
            for (QAsnAtmMapIP atmMapIP : mapIPList) {
                addMaskAtmMapIP(atmMapIP);
            }
        }

        asn.poOperMask = operMask;
    }

    /**
     * Both bits can be set, giving at most 0x3.
     */
    private static void addMaskAtmMapIP(QAsnAtmMapIP asn) {
        int operMask = 0;

        if (null != asn.address) {
            operMask = operMask + 0x1;
        }

        if (asn.broadcast) {
            operMask = operMask + 0x2;
        }

        asn.poOperMask = operMask;
    }

    /**
     * Bits 0x1 to 0x10 are followed directly by 0x4000 for smart termination; nothing here sets
     * the bits in between. Local CE and transport add bits but are not walked.
     */
    private static void addMaskEthCtp(QAsnEthCtp asn) throws VMFException {
        int operMask = 0;
        if (-1 != asn.ethCtpType) {
            operMask = operMask + 0x1;
        }

        if (null != asn.poEthVlan) {
            operMask = operMask + 0x2;
            addMaskEthVlan(asn.poEthVlan);
        }

        if (null != asn.poTerm) {
            operMask = operMask + 0x4;
            addMaskQAsnTermination(asn.poTerm);
        }

        if (null != asn.poLocalCe) {
            operMask = operMask + 0x8;
        }

        if (null != asn.poTransport) {
            operMask = operMask + 0x10;
        }
        if (null != asn.poSmartTermination) {
            operMask = operMask + 0x4000;
        }

        asn.poOperMask = operMask;

    }

    /**
     * Only the VLAN group is walked. The S-VLAN and C-VLAN bounds just add their bits.
     */
    private static void addMaskQAsnQinQSection(QAsnQinQSection asn) {
        int operMask = 0;

        if (null != asn.sVlanID) {
            operMask = operMask + 0x1;
        }

        if (null != asn.cVlanBound) {
            operMask = operMask + 0x2;
        }

        if (null != asn.vlanGroup) {
            operMask = operMask + 0x4;
            addMaskVlanGroup(asn.vlanGroup);
        }

        asn.poOperMask = operMask;
    }

    /**
     * Walks the VLAN group and the priority, each only when present.
     */
    private static void addMaskVlanIDSection(QAsnVlanIDSection asn) {
        int operMask = 0;

        if (null != asn.vlanBound) {
            operMask = operMask + 0x1;
        }

        if (null != asn.vlanGroup) {
            operMask = operMask + 0x2;
            addMaskVlanGroup(asn.vlanGroup);
        }

        if (null != asn.poOperPri) {
            operMask = operMask + 0x4;
            addMaskQAsnEthPri(asn.poOperPri);
        }

        asn.poOperMask = operMask;
    }

    /**
     * Flat mask with no recursion. The VLAN ID list counts as set even when empty, since only null
     * is tested.
     */
    private static void addMaskEthVlan(QAsnEthVlan asn) {
        int operMask = 0;

        if (null != asn.vlanIDList) {
            operMask = operMask + 0x1;
        }
        if (asn.suppressBroadcast) {
            operMask = operMask + 0x2;
        }
        if (null != asn.posuppressBroadcastThreshold) {
            operMask = operMask + 0x4;
        }
        if (null != asn.poVlanType) {
            operMask = operMask + 0x8;
        }
        if (null != asn.poVlanProperty) {
            operMask = operMask + 0x10;
        }

        asn.poOperMask = operMask;

    }

    /**
     * An empty section list adds no bit. A non-empty one adds 0x20 and every section gets its own
     * mask.
     */
    private static void addMaskQAsnQinQTermination(QAsnQinQTermination asn) {
        int operMask = 0;

        if (asn.l2term) {
            operMask = operMask + 0x1;
        }

        if (-1 != asn.symmetry) {
            operMask = operMask + 0x2;
        }

        if (-1 != asn.map8021pMode) {
            operMask = operMask + 0x4;
        }

        if (-1 != asn.manual8021pPre) {
            operMask = operMask + 0x8;
        }

        if (-1 != asn.ctrlVlanFlag) {
            operMask = operMask + 0x10;
        }

        if (!CollectionUtils.isEmpty(asn.qinqSectionList)) {
            operMask = operMask + 0x20;
            List<QAsnQinQSection> qinqSectionList = asn.qinqSectionList;
            for (QAsnQinQSection qinQSection : qinqSectionList) {
                addMaskQAsnQinQSection(qinQSection);
            }
        }

        if (null != asn.poUserModeState) {
            operMask = operMask + 0x40;
        }

        asn.poOperMask = operMask;

    }

    /**
     * Dot1q, QinQ and stacking terminations are walked. Mapping, block, VLAN swap and ARP
     * broadcast only add their bits, 0x20 to 0x100.
     */
    private static void addMaskQAsnTermination(QAsnTermination asn) {
        int operMask = 0;

        if (-1 != asn.controlVlanID) {
            operMask = operMask + 0x1;
        }

        if (-1 != asn.type) {
            operMask = operMask + 0x2;
        }

        if (null != asn.poDot1qTermination) {
            operMask = operMask + 0x4;
            addMaskDot1qTermination(asn.poDot1qTermination);
        }

        if (null != asn.poQinQTermination) {
            operMask = operMask + 0x8;
            addMaskQAsnQinQTermination(asn.poQinQTermination);
        }

        if (null != asn.poQinQStacking) {
            operMask = operMask + 0x10;
            addMaskStackingTermination(asn.poQinQStacking);
        }

        if (null != asn.poMappingTermination) {
            operMask = operMask + 0x20;
        }

        if (null != asn.poTermBlock) {
            operMask = operMask + 0x40;
        }

        if (null != asn.poiVlanswap) {
            operMask = operMask + 0x80;
        }

        if (null != asn.poArpBroadcastState) {
            operMask = operMask + 0x100;
        }

        asn.poOperMask = operMask;
    }

    /**
     * The result goes to poCompOperMask, not poOperMask, so the stacking node's poOperMask keeps
     * whatever value it already had.
     */
    private static void addMaskStackingTermination(QAsnStacking asn) {
        int operMask = 0;

        if (!CollectionUtils.isEmpty(asn.vlanIDList)) {
            operMask = operMask + 0x1;
            List<QAsnVlanIDSection> vlanIDList = asn.vlanIDList;
            for (QAsnVlanIDSection vlanIDSection : vlanIDList) {
                addMaskVlanIDSection(vlanIDSection);
            }
        }

        asn.poCompOperMask = operMask;
    }

    private static void addMaskQAsnEthPri(QAsnEthPri asn) {
        int operMask = 0;

        if (-1 != asn.priType) {
            operMask = operMask + 0x1;
        }

        if (null != asn.priIDList) {
            operMask = operMask + 0x2;
        }

        if (null != asn.poPriEthType) {
            operMask = operMask + 0x4;
        }

        asn.poOperMask = operMask;

    }

    /**
     * A dot1q mask is at most 0x3. VLAN sections and priority are walked only when present.
     */
    private static void addMaskDot1qTermination(QAsnDot1qTermination asn) {
        int operMask = 0;
        if (!CollectionUtils.isEmpty(asn.vlanIDList)) {
            operMask = operMask + 0x1;
            List<QAsnVlanIDSection> vlanIDList = asn.vlanIDList;
            for (QAsnVlanIDSection vlanIDSection : vlanIDList) {
                addMaskVlanIDSection(vlanIDSection);
            }
        }

        if (null != asn.poOperPri) {
            operMask = operMask + 0x2;
            addMaskQAsnEthPri(asn.poOperPri);
        }

        asn.poOperMask = operMask;
    }

    /**
     * At most 0x3: group ID and statistic.
     */
    private static void addMaskVlanGroup(QAsnVlanGroup asn) {
        int operMask = 0;

        if (-1 != asn.vlanGrpID) {
            operMask = operMask + 0x1;
        }

        if (-1 != asn.statistic) {
            operMask = operMask + 0x2;
        }

        asn.poOperMask = operMask;
    }

    /**
     * Bits are independent of statement order. Enable set plus a non-empty address list gives 0x1
     * + 0x2 = 0x3, and adding running status gives 0x7.
     */
    private static void addMaskIPV6Config(QAsnIPV6Config asn) {
        int operMask = 0;

        if (-1 != asn.ipv6Enable) {
            operMask = operMask + 0x1;
        }

        if (-1 != asn.ipv6RunningStatus) {
            operMask = operMask + 0x4;
        }

        if (!CollectionUtils.isEmpty(asn.ipv6AddrestList)) {
            operMask = operMask + 0x2;
        }

        asn.poOperMask = operMask;
    }

    /**
     * Values are assigned rather than added. When both an address list and unnumbered are present,
     * the mask ends as 0x2, not 0x3.
     */
    private static void addMaskAddress(QAsnAddress asn) {
        int operMask = 0;

        if (!CollectionUtils.isEmpty(asn.addrList)) {
            operMask = 0x1;
        }

        if (null != asn.poUnnumbered) {
            operMask = 0x2;
        }

        asn.poOperMask = operMask;
    }

    /**
     * Top-level SAP mask used for modify. Bits start at 0x4 and skip ahead to 0x100000 and above.
     * For example, description plus mtu gives 0x10 + 0x400 = 0x410. The largest bit, 0x10000000,
     * keeps the total within a positive int. Link protocol, address and IPv6 are walked, while QoS
     * only adds its bit.
     */
    private static void addMaskSAP(QAsnSAP sap) throws VMFException {
        int operMask = 0;

        if (null != sap.poLinkProtocol) {
            operMask = operMask + 0x4;
            addMaskLinkProtocol(sap.poLinkProtocol);
        }

        if (null != sap.address) {
            operMask = operMask + 0x8;
            addMaskAddress(sap.address);
        }

        if (null != sap.description) {
            operMask = operMask + 0x10;
        }

        if (null != sap.poQos) {
            operMask = operMask + 0x20;
        }

        if (null != sap.poIpv6) {
            operMask = operMask + 0x40;
            addMaskIPV6Config(sap.poIpv6);
        }

        if (-1 != sap.deployStatus) {
            operMask = operMask + 0x80;
        }

        if (-1 != sap.enableStatus) {
            operMask = operMask + 0x100;
        }

        if (-1 != sap.runningStatus) {
            operMask = operMask + 0x200;
        }

        if (-1 != sap.mtu) {
            operMask = operMask + 0x400;
        }

        if (null != sap.poUserLabel) {
            operMask = operMask + 0x800;
        }

        if (-1 != sap.autopickSapID) {
            operMask = operMask + 0x1000;
        }

        if (null != sap.subPortName) {
            operMask = operMask + 0x2000;
        }
        if (null != sap.poPerformanceStatistic) {
            operMask = operMask + 0x100000;
        }

        if (null != sap.poMac) {
            operMask = operMask + 0x400000;
        }

        if (null != sap.poSpeed) {
            operMask = operMask + 0x8000000;
        }

        if (null != sap.poIfIPStatistic) {
            operMask = operMask + 0x10000000;
        }
        sap.poOperMask = operMask;

    }
}
