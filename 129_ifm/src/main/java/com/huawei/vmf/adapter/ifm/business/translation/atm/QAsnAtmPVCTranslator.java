/*
 * Translates ATM PVCs between the ASN model and the AtmPvc object model. Decoding copies device,
 * VR and interface name from the parent Interface held in the context, registers the PVC in the
 * context, hands each field to QAsnAtmPVCSpecTranslator, resolves the operation type and then
 * marks changed fields from the operation mask. Encoding runs the spec encoders against one
 * service link and folds the changed-field bits into the ASN mask. Z_ATM_PVC_MASKS ties each field
 * name to its mask bit and is used in both directions.
 */
package com.huawei.vmf.adapter.ifm.business.translation.atm;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVC;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.atm.spec.QAsnAtmPVCSpecTranslator;

import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnAtmPVCTranslator extends AbstractAsnTranslator<QAsnAtmPVC, AtmPvc> {
    /**
     * Each tracked field has one bit: name is 1, VPI is 2 and VCI is 4, so all three together make
     * 0x07.
     */
    private static final int ATM_PVC_NAME_CHG = 1 << 0;
    private static final int ATM_PVC_VPI_CHG = 1 << 1;
    private static final int ATM_PVC_VCI_CHG = 1 << 2;

    private static final Object[][] Z_ATM_PVC_MASKS = new Object[][]{
            {"atmPvcName", ATM_PVC_NAME_CHG},
            {"vpi", ATM_PVC_VPI_CHG},
            {"vci", ATM_PVC_VCI_CHG}
    };
    private QAsnAtmPVCSpecTranslator qasnAtmPVCSpecTranslator = new QAsnAtmPVCSpecTranslator();

    @Override
    public void decode(QAsnAtmPVC source, AtmPvc target, IAsnTranslationContext context) throws VMFException {
        if (source == null || target == null) {
            return;
        }

        decodeAtmPVC(source, target, context);

        // Encapsulation and IPoA are decoded after the main decode and are skipped when isDelete
        // reports a delete.
        if (isDelete(0, source.poOperMask, context)) {
            return;
        }

        qasnAtmPVCSpecTranslator.decodeEncapsulation(source, target, context);
        qasnAtmPVCSpecTranslator.decodePoIpoA(source, target, context);

    }

    public void decodeAtmPVC(QAsnAtmPVC source, AtmPvc target, IAsnTranslationContext context) throws VMFException {
        // The parent Interface must already be in the context under its class name; if it is
        // missing, the next line throws a NullPointerException.
        Interface parentMo = (Interface) context.getProperty(Interface.class.getName());

        target.setDevID(parentMo.getDevID());
        target.setVrID(parentMo.getVrID());
        target.setIfName(parentMo.getIfName());

        // 一定要在最前面添加
        context.addProperty(AtmPvc.class.getName(), target);
        qasnAtmPVCSpecTranslator.decodeName(source, target, context);
        qasnAtmPVCSpecTranslator.decodeVpi(source, target, context);
        qasnAtmPVCSpecTranslator.decodeVci(source, target, context);
        EOperationType operType = setAddOrDeleted(target, 0, 0, source.poOperMask, context);
        // New PVCs, whether predeployed or created, start with deploy status 0.
        if (operType.equals(EOperationType.PREDEPLOY)||operType.equals(EOperationType.CREATE)) {
            target.setDeployStatus(0);
        }
        
        // A delete stops here, before mapping, bidirectional, QoS and change-mask handling.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        //1对1虚通道不需要VCI/VPI映射
        if(!isAtm1to1Vcc(context, parentMo)){
            // For a parent flagged as a 1-to-1 VCC the mapping is not decoded, so mapVci keeps the
            // value target already had.
            qasnAtmPVCSpecTranslator.decodeMapVciVpi(source, target, context);
        }
        
        //目的vci为0时不设置对应的pvc
        if(null != target.getMapVci() && target.getMapVci() > 0){
            qasnAtmPVCSpecTranslator.decodeAtmBidirectional(source, target, context);
        }
        qasnAtmPVCSpecTranslator.decodePoQosPolicyIngress(source, target, context);
        qasnAtmPVCSpecTranslator.decodePoQosPolicyEgress(source, target, context);


        // A mask of 0 is widened to 0x07, so every field in Z_ATM_PVC_MASKS counts as changed; a
        // mask of 2 marks only vpi.
        int operMask = source.poOperMask == 0 ? 0x07 : source.poOperMask;
        setChanged(target, Z_ATM_PVC_MASKS, operMask, context);
    }


    /**
     * Returns true only when the transaction holds a non-empty map for "atm1to1vcc" that has an
     * entry for this parent set to true; a missing entry for the parent counts as false.
     */
    private Boolean isAtm1to1Vcc(IAsnTranslationContext context, Interface parentMo) {
        Object isAtm1To1VCC = context.getTransactionContext().getProperty("atm1to1vcc");
        if (null != isAtm1To1VCC)
        {
            Map<Interface, Boolean> ifm2EncapType = (Map<Interface, Boolean>) isAtm1To1VCC;
            return !CollectionUtils.isEmpty(ifm2EncapType) && Boolean.TRUE.equals(ifm2EncapType.get(parentMo));
        }
        
        return false;
    }
    
    @Override
    public void encode(AtmPvc source, QAsnAtmPVC target, IAsnTranslationContext context) throws VMFException {
        if (target == null || source == null) {
            return;
        }

        encodeAtmPVC(source, target, context);
    }

    public void encodeAtmPVC(AtmPvc source, QAsnAtmPVC target, IAsnTranslationContext context) throws VMFException {
        int mask = 0;

        // encodeVciVpi returns the service link that the bidirectional, QoS and encapsulation
        // encoders then write into.
        QAsnSrvLink asnQasnLink = qasnAtmPVCSpecTranslator.encodeVciVpi(source, target, context);
        qasnAtmPVCSpecTranslator.encodeAtmBidirectional(source, asnQasnLink, context);
        qasnAtmPVCSpecTranslator.encodePoQosPolicyIngress(source, asnQasnLink, target, context);
        qasnAtmPVCSpecTranslator.encodePoQosPolicyEgress(source, asnQasnLink, target, context);
        qasnAtmPVCSpecTranslator.encodeEncapsulation(source, asnQasnLink, context);

        // The changed-field bits from the mask table are combined with the mask already on target
        // through getOperMask.
        mask |= setChangeMask(source, context, Z_ATM_PVC_MASKS);
        target.poOperMask = getOperMask(target.poOperMask, mask);
    }

    public Class<QAsnAtmPVC> getAsnClass() {
        return QAsnAtmPVC.class;
    }

    public Class<AtmPvc> getMoClass() {
        return AtmPvc.class;
    }
}
