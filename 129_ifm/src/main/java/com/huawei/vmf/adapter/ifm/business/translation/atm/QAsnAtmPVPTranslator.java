/*
 * Translates ATM PVPs between the ASN model and AtmPvp, and tracks only the VPI for change
 * detection. Decoding copies device, VR and interface name from the parent Interface in the
 * context, reads the VPI, registers the PVP in the context and resolves the operation type. For
 * operations other than delete, it then decodes the VPI mapping, the bidirectional PVP and ingress
 * and egress QoS through QAsnAtmPVPSpecTranslator. Encoding writes the VPI into a service link
 * that the QoS encoders reuse, then merges the change bits into the ASN mask.
 */
package com.huawei.vmf.adapter.ifm.business.translation.atm;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.atm.spec.QAsnAtmPVPSpecTranslator;

import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnAtmPVPTranslator extends AbstractAsnTranslator<QAsnAtmPVP, AtmPvp> {
    private static final int ATM_PVP_VPI_CHG = 1 << 0;

    private static final Object[][] Z_ATM_PVP_MASKS = new Object[][]{
            {"vpi", ATM_PVP_VPI_CHG}
    };

    private QAsnAtmPVPSpecTranslator qasnAtmPVPSpecTranslator = new QAsnAtmPVPSpecTranslator();

    @Override
    public void decode(QAsnAtmPVP source, AtmPvp target, IAsnTranslationContext context) throws VMFException {
        if (source == null || target == null) {
            return;
        }

        decodeAtmPVP(source, target, context);

        if (isDelete(0, source.poOperMask, context)) {
            return;
        }
    }

    public void decodeAtmPVP(QAsnAtmPVP source, AtmPvp target, IAsnTranslationContext context) throws VMFException {
        // The parent Interface must be stored in the context under its class name; if it is
        // missing, a NullPointerException is thrown below.
        Interface parentMo = (Interface) context.getProperty(Interface.class.getName());

        target.setDevID(parentMo.getDevID());
        target.setVrID(parentMo.getVrID());
        target.setIfName(parentMo.getIfName());

        // The VPI is read before the PVP is registered in the context, and the mask table is
        // passed to longValue.
        target.setVpi(longValue(source.vpi, "atmVPI", Z_ATM_PVP_MASKS, target, context));
        // 一定要在最前面添加
        context.addProperty(AtmPvp.class.getName(), target);
        EOperationType operType = setAddOrDeleted(target, 0, 0, source.poOperMask, context);
        // Predeployed or newly created PVPs start with deploy status 0, and a delete returns right
        // after.
        if (operType.equals(EOperationType.PREDEPLOY)||operType.equals(EOperationType.CREATE)) {
            target.setDeployStatus(0);
        }
        
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // A parent flagged as a 1-to-1 VPC skips the VPI mapping decode.
        if(!isAtm1to1Vpc(context, parentMo)){
            qasnAtmPVPSpecTranslator.decodeMapVpi(source, target, context);
        }
        // The bidirectional PVP is decoded only when a mapped PVP is present, whether it was just
        // decoded or was already set on target.
        if(null != target.getAtmMapPvp()){
            qasnAtmPVPSpecTranslator.decodeAtmBidirectional(source, target, context);
        }
        qasnAtmPVPSpecTranslator.decodePoQosPolicyIngress(source, target, context);
        qasnAtmPVPSpecTranslator.decodePoQosPolicyEgress(source, target, context);

        // Unlike the PVC translator, poOperMask is passed as it is, with no default when it is 0.
        setChanged(target, Z_ATM_PVP_MASKS, source.poOperMask, context);
    }

    @Override
    public void encode(AtmPvp source, QAsnAtmPVP target, IAsnTranslationContext context) throws VMFException {
        if (target == null || source == null) {
            return;
        }

        encodeAtmPVP(source, target, context);
    }

    public void encodeAtmPVP(AtmPvp source, QAsnAtmPVP target, IAsnTranslationContext context) throws VMFException {
        int mask = 0;

        // encodeVpi returns the service link that both QoS encoders then fill in.
        QAsnSrvLink asnQasnLink = qasnAtmPVPSpecTranslator.encodeVpi(source, target, context);

        qasnAtmPVPSpecTranslator.encodePoQosPolicyIngress(source, asnQasnLink, target, context);
        qasnAtmPVPSpecTranslator.encodePoQosPolicyEgress(source, asnQasnLink, target, context);

        // The VPI change bit is merged with the mask already on target through getOperMask.
        mask |= setChangeMask(source, context, Z_ATM_PVP_MASKS);
        target.poOperMask = getOperMask(target.poOperMask, mask);
    }

    public Class<QAsnAtmPVP> getAsnClass() {
        return QAsnAtmPVP.class;
    }

    public Class<AtmPvp> getMoClass() {
        return AtmPvp.class;
    }
    
    /**
     * Returns true only when "atm1to1vpc" holds a non-empty map that maps this parent to true;
     * a missing entry yields false.
     */
    private Boolean isAtm1to1Vpc(IAsnTranslationContext context, Interface parentMo) {
        Object isAtm1To1VCC = context.getTransactionContext().getProperty("atm1to1vpc");
        if (null != isAtm1To1VCC)
        {
            Map<Interface, Boolean> ifm2EncapType = (Map<Interface, Boolean>) isAtm1To1VCC;
            return !CollectionUtils.isEmpty(ifm2EncapType) && Boolean.TRUE.equals(ifm2EncapType.get(parentMo));
        }
        
        return false;
    }
}
