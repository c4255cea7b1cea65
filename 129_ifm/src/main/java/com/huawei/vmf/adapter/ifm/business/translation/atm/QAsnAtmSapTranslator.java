/*
 * Translates a SAP with an ATM link protocol into an Interface plus one AtmInterface sub-interface
 * that carries its PVCs or PVPs, and back again. Decoding runs the generic SAP translator first,
 * then builds the sub-interface and picks PVP or PVC decoding from the first service link stored
 * in the context. It then attaches the sub-interface to the Interface and records a create if the
 * DAO finds no existing one. Both directions put sap.ctpKey into the context under ATM_SAP_KEY
 * while the PVC and PVP translators run, and set it back to null afterwards. Encoding fills the
 * ATM CTP from the first sub-interface and flags the SAP mask when the CTP mask is set.
 */
package com.huawei.vmf.adapter.ifm.business.translation.atm;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVC;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVCList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.factory.ISAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.springframework.util.CollectionUtils;

public class QAsnAtmSapTranslator implements ISAPTranslator {
    public static final String ATM_SAP_KEY = "QAsnAtmSapTranslator_ATM_SAP_KEY";
    public static final String PO_LINK_FOR_ATM = "poLinkForAtm";
    public static final int SRC_VCI_INVALID = -1;
    private static final int ATM_P2P = 1;
    private static final int ATM_P2MP = 2;

    /**
     * These delegates handle the work: QAsnSapTranslator covers the generic SAP fields, and the
     * PVC and PVP translators cover the ATM children.
     */
    private IAsnTranslator<QAsnSAP, Interface> interfaceTranslator = new QAsnSapTranslator();
    private IAsnTranslator<QAsnAtmPVC, AtmPvc> PVCTranslator = new QAsnAtmPVCTranslator();
    private IAsnTranslator<QAsnAtmPVP, AtmPvp> PVPTranslator = new QAsnAtmPVPTranslator();




    @Override
    public Interface decode(IAsnTranslationContext context, QAsnSAP sap) throws VMFException {
        Interface interfaceMo = new Interface();
        decode(context, sap ,interfaceMo);
        return interfaceMo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void decode(IAsnTranslationContext context, QAsnSAP sap, Interface interfaceMo) throws VMFException {
        if (null == sap || null == interfaceMo) {
            return;
        }

        interfaceTranslator.decode(sap, interfaceMo, context);

        //UNDEPLOY操作时不需要处理子接口
        if(EOperationType.UNDEPLOY == context.getOperType())
        {
            return;
        }
        // The sub-interface is built when the SAP carries an ATM CTP or the operation is a delete;
        // for a delete, a missing link protocol or CTP is filled with empty objects, which changes
        // sap itself.
        if ((null != sap.poLinkProtocol && null != sap.poLinkProtocol.poAtmCtp) || EOperationType.DELETE == context.getOperType()) {
            if (null == sap.poLinkProtocol) {
                sap.poLinkProtocol = new QAsnLinkProtocol();
            }

            if (null == sap.poLinkProtocol.poAtmCtp) {
                sap.poLinkProtocol.poAtmCtp = new QAsnAtmCtp();
            }

            AtmInterface subIfmo = new AtmInterface();

            subIfmo.setDevID(interfaceMo.getDevID());
            subIfmo.setVrID(interfaceMo.getVrID());
            subIfmo.setIfName(interfaceMo.getIfName());
            if (context.getOperType().equals(EOperationType.PREDEPLOY)) {
                subIfmo.setDeployStatus(0);
            }

            // Decoding fails when ATM_SAP_KEY already holds a value in this context, instead of
            // overwriting that value.
            if (context.getProperty(ATM_SAP_KEY) != null) {
                throw new VMFException(1107498880, "QAsnAtmSapTranslator(): " + "context key conflict! key= " + ATM_SAP_KEY);
            }
            context.addProperty(ATM_SAP_KEY, sap.ctpKey);

            // Only the first link in this list is examined; an absent or empty list, or a link
            // without poAesLink, leaves the sub-interface with no PVCs or PVPs.
            QAsnSrvLinkList srvLinkList = (QAsnSrvLinkList) context.getProperty(PO_LINK_FOR_ATM);  //目前和link一一对应，不支持子接口链路信息。

            if (!CollectionUtils.isEmpty(srvLinkList)) {
                QAsnSrvLink srvLink = (QAsnSrvLink) srvLinkList.iterator().next();
                if ((null != srvLink) && (null != srvLink.poAesLink)) {
                    // An srcVci of -1 selects the PVP list and any other value selects the PVC
                    // list; for example, srcVci 40 decodes PVCs.
                    if (srvLink.poAesLink.srcVci == SRC_VCI_INVALID) {
                        subIfmo.addAtmPvps(PVPTranslator.decode(sap.poLinkProtocol.poAtmCtp.poPVPList, context));
                    } else {
                        subIfmo.addAtmPvcs(PVCTranslator.decode(sap.poLinkProtocol.poAtmCtp.poPVCList, context));
                    }
                }
            }
            context.addProperty(ATM_SAP_KEY, null);

            interfaceMo.addKeyRefMo(subIfmo);
            // If the DAO finds no stored AtmInterface matching the sub-interface, a create is
            // added to the transaction's change record; an existing one gets no change record
            // here.
            Collection<AtmInterface> atmInterfaces = (Collection<AtmInterface>) DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(AtmInterface.class, Arrays.asList(subIfmo), false);

            if (CollectionUtils.isEmpty(atmInterfaces))
                context.getTransactionContext().addChangeRecord(AtmInterface.class).addCreate(subIfmo);
        }
    }

    @Override
    public QAsnSAP encode(IAsnTranslationContext context, Interface source) throws VMFException {
        QAsnSAP sap = new QAsnSAP();
        AsnUtil.setDefaultAsnValue(sap);
        encode(context, source ,sap);
        return sap;
    }

    @Override
    public void encode(IAsnTranslationContext context, Interface source, QAsnSAP sap) throws VMFException {
        interfaceTranslator.encode(source, sap, context);
        Map<Class<? extends VmfMO>, List<? extends VmfMO>> mapRefMo = source.getKeyRefMos();
        // Without an AtmInterface among the key-referenced objects, only the generic SAP fields
        // are encoded.
        if (!mapRefMo.containsKey(AtmInterface.class)) {
            return;
        }

        List<AtmInterface> subifs = (List<AtmInterface>) mapRefMo.get(AtmInterface.class);
        if (CollectionUtils.isEmpty(subifs)) {
            return;
        }

        // Only the first sub-interface is encoded, and any others in the list are ignored.
        AtmInterface subif = subifs.iterator().next();

        if (null == sap.poLinkProtocol) {
            sap.poLinkProtocol = new QAsnLinkProtocol();
        }
        sap.poLinkProtocol.type = 2;

        if (null == sap.poLinkProtocol.poAtmCtp) {
            sap.poLinkProtocol.poAtmCtp = new QAsnAtmCtp();
        }

        // A PTO_P router type gives CTP type ATM_P2P and any other non-null value gives ATM_P2MP;
        // a null value leaves the CTP type as it was.
        Integer ifRouterType = source.getIfRouterType();
        if (ifRouterType != null)
        {
            if (Interface.IF_ROUTER_TYPE_ENUM.PTO_P.equals(ifRouterType))
            {
                sap.poLinkProtocol.poAtmCtp.type = ATM_P2P;
            }
            else
            {
                sap.poLinkProtocol.poAtmCtp.type = ATM_P2MP;
            }
        }
        
        context.addProperty(ATM_SAP_KEY, sap.ctpKey);

        QAsnAtmPVCList atmPvcList = new QAsnAtmPVCList();
        atmPvcList.addAll(PVCTranslator.encode(subif.getAtmPvcs(), context));

        QAsnAtmPVPList atmPvpList = new QAsnAtmPVPList();
        atmPvpList.addAll(PVPTranslator.encode(subif.getAtmPvps(), context));

        // Each list is written to the CTP only when it is non-empty, so an existing poPVCList or
        // poPVPList stays when the sub-interface has none of that kind.
        if(!CollectionUtils.isEmpty(atmPvcList)){
            sap.poLinkProtocol.poAtmCtp.poPVCList = atmPvcList;
        }

        if(!CollectionUtils.isEmpty(atmPvpList)){
            sap.poLinkProtocol.poAtmCtp.poPVPList = atmPvpList;
        }

        context.addProperty(ATM_SAP_KEY, null);
        setLinkProtocolChange(sap.poLinkProtocol.poAtmCtp.poOperMask, sap);
    }

    @Override
    public Vector<Integer> getType() {
        // A new Vector is built on each call, so a caller's changes do not carry over to later
        // calls.
        Vector<Integer> types = new Vector<Integer>();
        types.add(65560);
        types.add(65537);
        types.add(65617);
        return types;
    }

    /**
     * Sets bit value 4 in the SAP mask when the CTP mask is positive, treating a null SAP mask as
     * 0 first. For example, CTP mask 3 with SAP mask 1 gives 5, while a null, 0 or negative CTP
     * mask leaves the SAP mask untouched.
     */
    private void setLinkProtocolChange(Integer poOperMask, QAsnSAP sap) {
        if (null == poOperMask || poOperMask <= 0) {
            return;
        }

        if (null == sap.poOperMask) {
            sap.poOperMask = 0;
        }

        sap.poOperMask |= 4;
    }
}
