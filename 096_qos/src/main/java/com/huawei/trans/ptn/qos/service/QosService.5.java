package com.huawei.trans.ptn.qos.service;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QosService implements IQosService {
    private final Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * 构造默认UNI QOS对象
     */
    private void constructDefaultUniQos(VplsInstance vpn, IAsnTranslationContext context, String ifName) {
        IMOChangeRecord<SvrQosVuni> recoder =
                context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class);
        QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
        try {
        	// 正向
            SvrQosVuni ingressQos = new SvrQosVuni();
            ingressQos.setDevID(vpn.getDevID());
            ingressQos.setVrID(vpn.getVrID());
            ingressQos.setIfName(ifName);
            ingressQos.setDirection(SvrQosVuni.DIRECTION_ENUM.INGRESS);
            ingressQos.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPLS);
            ingressQos.setServiceName(vpn.getInstanceName());
            ingressQos.setDeployStatus(0);
            ingressQos.setBandwidthEnable(false);
            ingressQos.setQosServiceClass(SvrQosVuni.QOS_SERVICE_CLASS_ENUM.NONE);
            ingressQos.setQosColor(SvrQosVuni.QOS_COLOR_ENUM.NONE);
            // Each direction is created only if no matching record already exists, so a repeated
            // call adds nothing new. A DAO failure is only logged, and any direction already
            // queued stays queued.
            if (!dao.checkUniQosIsExist(ingressQos)) {
                recoder.addCreate(ingressQos);
                vpn.addKeyRefMo(ingressQos);
            } else {
                logger.warn("[QosService]uni qos is exist!" + ingressQos);
            }

        	// 反向
            SvrQosVuni egressQos = new SvrQosVuni();
            egressQos.setDevID(vpn.getDevID());
            egressQos.setVrID(vpn.getVrID());
            egressQos.setIfName(ifName);
            egressQos.setDirection(SvrQosVuni.DIRECTION_ENUM.EGRESS);
            egressQos.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPLS);
            egressQos.setServiceName(vpn.getInstanceName());
            egressQos.setDeployStatus(0);
            egressQos.setBandwidthEnable(false);
            egressQos.setQosServiceClass(SvrQosVuni.QOS_SERVICE_CLASS_ENUM.NONE);
            egressQos.setQosColor(SvrQosVuni.QOS_COLOR_ENUM.NONE);
            if (!dao.checkUniQosIsExist(egressQos)) {
                recoder.addCreate(egressQos);
                vpn.addKeyRefMo(egressQos);
            } else {
                logger.warn("[QosService]uni qos is exist!" + egressQos);
            }
        } catch (VMFException e) {
            logger.error("[QosService]construct uni qos failed!", e);
        }
    }

    public void decodeDelVplsUniQos(VplsInstance vpn, VplsAc uni, Object objContext) throws VMFException {
        logger.info("Enter QosService.decodeDelVplsUniQos");
        if (null == vpn || null == objContext || null == uni) {
            logger.error("QosService.decodeDelVplsUniQos asnUni or vpn or context is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosVuni> uniQoss = dao.queryVplsVUniQosByAc(uni);
            // Every stored UNI QoS row of this AC, of either direction, is queued for deletion.
            // The same rows are attached to the VPN so that later steps can still see what was
            // removed.
            context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class).addDelete(uniQoss);
            vpn.addKeyRefMos(uniQoss);
        } catch (VMFException e) {
            logger.error("QosService.decodeDeleteUniQos error", e);
        }
    }

    /**
     * update uni qos mo according to the sap qos
     */
    public void decodeModifyVplsUniQos(VplsInstance vpn, QAsnSAP asnUni, Object objContext) throws VMFException {
        logger.info("Enter QosService.decodeModifyVplsUniQos");
        if (null == vpn || null == objContext || null == asnUni || null == asnUni.poQos) {
            logger.error("QosService.decodeModifyVplsUniQos asnUni or vpn or objContext is null");
            return;
        }
        // If the SAP QoS bit is not set in the operation mask, nothing is decoded and no change
        // record is touched.
        if (!QosUtil.isOperBitChanged(asnUni.poOperMask, QosConst.QASN_MASK_SAP_QOS_BIT)) {
            // qos bit not changed, return directly
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        Context cxt = context.getTransactionContext();
        IMOChangeRecord<SvrQosVuni> record = cxt.addChangeRecord(SvrQosVuni.class);

        InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
        Interface iInterface = interfaceParser.getIndexMo(asnUni.ctpKey);
        if (null == iInterface) {
            logger.error("QosService.decodeModifyVplsUniQos interfaceParser.getIndexMo is null");
            return;
        }
        String ifName = iInterface.getIfName();
        if (null == ifName) {
            logger.error("QosService.decodeModifyVplsUniQos inf.getIfName() is null");
            return;
        }
        
        SvrQosVuni ingressQosMo = new SvrQosVuni();
        // The ingress object is built and recorded before the egress one; both are attached to the
        // VPN as key-referenced objects for later encoding.
        decodeVplsUniIngressQos(ifName, asnUni, ingressQosMo, vpn, context);
		// The QoS mask of the request decides which properties are recorded as changed, so the
		// ingress and egress objects contribute only the fields the request marks as changed.
		setUniQosRecordByMask(ingressQosMo, record, asnUni.poQos.poOperMask);
        vpn.addKeyRefMo(ingressQosMo);
        
        SvrQosVuni egressQosMo = new SvrQosVuni();
        decodeVplsUniEgressQos(ifName, asnUni, egressQosMo, vpn, context);
		setUniQosRecordByMask(egressQosMo, record, asnUni.poQos.poOperMask);
        vpn.addKeyRefMo(egressQosMo);

    }

    public void decodeDeployVplsUniQos(VplsInstance vpn, QAsnVplsVsi asnVplsVsi, Object objContext) throws VMFException {
        logger.info("Enter QosService.decodeDeployVplsUniQos");
        if (null == asnVplsVsi || null == vpn || null == objContext) {
            logger.error("QosService.decodeDeployVplsUniQos asnVplsVsi or vpn or objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
		// Only deploy and undeploy are handled; any other operation leaves every stored UNI QoS
		// untouched.
		if (!EOperationType.DEPLOY.equals(context.getOperType())
				&& (!EOperationType.UNDEPLOY.equals(context.getOperType()))) {
			logger.error("QosService.decodeDeployVplsUniQos operation is not deploy or undeploy");
			return;
		}

        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            // This must run before the empty-collection check below, because it acts exactly on
            // the case where the SAP list is empty.
            processOnNativeELan(vpn, asnVplsVsi, context);

            Collection<VplsAc> vpnUnis = vpn.getVplsAcs();
            if (CollectionUtils.isEmpty(vpnUnis) || CollectionUtils.isEmpty(asnVplsVsi.polstSap)) {
                logger.error("QosService.decodeDeployVplsUniQos.vpnUnis/asnVplsVsi.polstSap is empty");
                return;
            }

            Context cxt = context.getTransactionContext();
            IMOChangeRecord<SvrQosVuni> qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosVuni.class);
            IMOChangeRecord<SvrQosVuni> qosNeChangeRecord = cxt.addChangeRecord(SvrQosVuni.class);
            for (Object obj : asnVplsVsi.polstSap) {
                QAsnSAP sap = (QAsnSAP) obj;
                if (null == sap.poQos) {
                    continue;
                }

                String ingressPlcyID = null;
                Integer ingressPlcyType = null;
                String egressPlcyID = null;
                Integer egressPlcyType = null;

                if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress)) {
                    // Only the first ingress policy in the collection is used; any further entries
                    // are ignored. The same applies to the egress policy below.
                    QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyIngress.iterator().next();
                    ingressPlcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
                    if (null != ingressPlcyID) {
                        // An ingress UNI_INGRESS policy maps to VUNI_INGRESS and a CAR policy maps
                        // to CAR. Egress policies always map to VUNI_EGRESS, whatever their type.
                        if (QosConst.QASN_QOSPOLICY_TYPE.UNI_INGRESS.intValue() == asnPolicy.iPolicyType) {
                            ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS;
                        } else if (QosConst.QASN_QOSPOLICY_TYPE.CAR.intValue() == asnPolicy.iPolicyType) {
                            ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.CAR;
                        } else {
                            logger.error("QosService.decodeUniIngressQos has error asnPolicy.iPolicyType:"
                                    + asnPolicy.iPolicyType);
                        }
                    }
                }

                if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyEgress)) {
                    QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyEgress.iterator().next();
                    egressPlcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
                    if (null != egressPlcyID) {
                        egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                    }
                }
                InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
                Interface iInterface = interfaceParser.getIndexMo(sap.ctpKey);
                if (null == iInterface) {
                    continue;
                }
                String ifName = iInterface.getIfName();
                if (null == ifName) {
                    continue;
                }

                // Only the first AC whose interface name matches the SAP is handled, because of
                // the break below. Its stored QoS rows are then filtered again by ifName, so rows
                // for other interfaces keep their policy and deploy status unchanged.
                for (VplsAc vpnUni : vpnUnis) {
                    String vpnUniIfName = vpnUni.getInterfaceName();
                    if (null != vpnUniIfName && vpnUniIfName.equals(ifName)) {
                        Collection<SvrQosVuni> uniQoss = dao.queryVplsVUniQosByAc(vpnUni);
                        for (SvrQosVuni qos : uniQoss) {
                            if (null != qos.getIfName() && ifName.equals(qos.getIfName())) {
                                // A policy is written only when both its ID and its mapped type
                                // are known. An unsupported ingress policy type leaves
                                // ingressPlcyType null, so the ingress row keeps its old policy
                                // but still gets the new deployStatus below.
                                if (null != ingressPlcyID && null != ingressPlcyType
                                        && SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
                                    qos.setPolicyName(ingressPlcyID);
                                    qos.setPolicyType(ingressPlcyType);
                                    // policyType and policyName are recorded as separate property
                                    // changes so the database record lists each changed column.
                                    qosDBChangeRecord.addModify(qos,
                                            new PropertyChangeItem("policyType", ingressPlcyType, null));
                                    qosDBChangeRecord.addModify(qos,
                                            new PropertyChangeItem("policyName", ingressPlcyID, null));
                                }
                                if (null != egressPlcyID && null != egressPlcyType
                                        && SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection())) {
                                    qos.setPolicyName(egressPlcyID);
                                    qos.setPolicyType(egressPlcyType);
                                    qosDBChangeRecord.addModify(qos,
                                            new PropertyChangeItem("policyType", egressPlcyType, null));
                                    qosDBChangeRecord.addModify(qos,
                                            new PropertyChangeItem("policyName", egressPlcyID, null));
                                }
                                qos.setDeployStatus(vpn.getDeployStatus());
                                qosDBChangeRecord.addModify(qos,
                                        new PropertyChangeItem("deployStatus", vpn.getDeployStatus(), null));
                                // Device-side change records are queued only when the instance's
                                // deploy status is 1; any other status updates the stored
                                // deployStatus alone, so nothing is sent to the device.
                                if (1 == vpn.getDeployStatus()) {
                                    setUniQosRecord(qos, qosNeChangeRecord);
                                }
                            }
                        }
                        vpn.addKeyRefMos(uniQoss);
                        break;
                    }
                }
            }
        } catch (VMFException e) {
            logger.error("QosService.decodeDeployUniQos error", e);
        }

    }

    private void processOnNativeELan(VplsInstance vpn, QAsnVplsVsi asnVplsVsi, IAsnTranslationContext context)
            throws VMFException {
        Collection<VplsAc> vpnUnis = vpn.getVplsAcs();
        QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
        // This branch runs only for a deploy or undeploy whose task flag is "NML_VLAN_4011", when
        // the instance has ACs but the request carries no SAP list. In that case every stored UNI
        // QoS of every AC is pushed with the instance's deploy status. The caller then returns
        // early on the empty SAP list, so this is the only work done for such a request.
        if ((context.getOperType().equals(EOperationType.DEPLOY)
                || context.getOperType().equals(EOperationType.UNDEPLOY))
                && context.getTransactionContext().getTaskFlag().equals("NML_VLAN_4011")
                && !CollectionUtils.isEmpty(vpnUnis)
                && CollectionUtils.isEmpty(asnVplsVsi.polstSap)) {
            List<SvrQosVuni> uniQoss = new ArrayList<>();
            for (VplsAc ac : vpnUnis) {
                uniQoss.addAll(dao.queryVplsVUniQosByAc(ac));
            }
            if (CollectionUtils.isEmpty(uniQoss)) {
                logger.warn("[QosService]no uni qos record on db!");
                return;
            }

            IMOChangeRecord<SvrQosVuni> qosDBChangeRecord =
                    context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class);
            IMOChangeRecord<SvrQosVuni> qosNeChangeRecord =
                    context.getTransactionContext().addChangeRecord(SvrQosVuni.class);
            for (SvrQosVuni uniQos : uniQoss) {
                uniQos.setDeployStatus(vpn.getDeployStatus());
                qosDBChangeRecord.addModify(uniQos,
                        new PropertyChangeItem("deployStatus", vpn.getDeployStatus(), null));
                // With deploy status 1, ingress records resend only qosServiceClass and qosColor,
                // and egress records resend only bandwidthEnable, cir and pir. A direction other
                // than these two still gets its deployStatus changed in the database but sends
                // nothing to the device.
                if (1 == vpn.getDeployStatus() && uniQos.getDirection().intValue() == SvrQosVuni.DIRECTION_ENUM.INGRESS.intValue()) {
                    qosNeChangeRecord.addModify(uniQos,
                            Arrays.asList("qosServiceClass", "qosColor"));
                }
                if (1 == vpn.getDeployStatus() && uniQos.getDirection().intValue() == SvrQosVuni.DIRECTION_ENUM.EGRESS.intValue()) {
                    qosNeChangeRecord.addModify(uniQos,
                            Arrays.asList("bandwidthEnable", "cir", "pir"));
                }
            }
            vpn.addKeyRefMos(uniQoss);
        }
    }

    public void encodeVplsUniQos(VplsInstance vpn, QAsnSAP asnUni, Object context) throws VMFException {
        if (null == vpn || null == asnUni || null == context) {
            logger.error("QosService.encodeVplsUniQos vpn/asnUni/context is null");
            return;
        }
        // Encoding reads only the QoS objects that earlier decode steps attached to the VPN, not
        // the database. If none were attached, the SAP is left without QoS.
        Collection<SvrQosVuni> allQosUnis = vpn.getKeyRefMos(SvrQosVuni.class);
        if (CollectionUtils.isEmpty(allQosUnis)) {
            logger.error("QosService.encodeVplsUniQos allQosUnist is null");
            return;
        }
        InterfaceFdnParser parser = new InterfaceFdnParser();
        Interface inf = parser.getIndexMo(asnUni.ctpKey);
        if (null == inf) {
            logger.error("QosService.encodeVplsUniQos inf is null");
            return;
        }
        String ifName = inf.getIfName();
        if(null == ifName){
            logger.error("QosService.encodeVplsUniQos inf.getIfName() is null");
            return ;
        }
        for (SvrQosVuni qos : allQosUnis) {
            if (!ifName.equals(qos.getIfName())) {
                continue;
            }

            // The QoS structure is created lazily, and only when at least one QoS object matches
            // this interface. It is filled with default ASN values before either direction writes
            // into it.
            if (null == asnUni.poQos) {
                asnUni.poQos = new QAsnCTPQos();
                AsnUtil.setDefaultAsnValue(asnUni.poQos);
            }

            // Ingress and egress objects both write into the same poQos, so each direction must
            // fill only its own fields.
            if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
               encodeIngressUniQos(asnUni, qos);
            } else if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection())) {
                encodeEgressUniQos(asnUni, qos);
            } else {
                logger.error("QosService.encodeVplsUniQos getDirection is error");
            }
        }
    }


    public void decodeNewVplsPwQos(VplsInstance vpn, VplsLdpPw vpnPw, QAsnVplsPw asn, Object objContext)
            throws VMFException {

        if (null == vpnPw || null == objContext || null == asn || null == asn.poPwQos) {
            logger.error("QosService.decodeNewVplsPwQos asn or vpn or context is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        // 构造正向（入方向）
        SvrQosPw ingressQosMo = new SvrQosPw();
        decodeVplsPwIngressQos(asn, ingressQosMo, vpnPw);

        // 构造反向（出方向）
        SvrQosPw egressQosMo = new SvrQosPw();
        decodeVplsPwEgressQos(asn, egressQosMo, vpnPw);

        // Both directions are queued for creation without an existence check, unlike the UNI
        // defaults; calling this twice for the same PW would queue duplicate creates.
        IMOChangeRecord<SvrQosPw> recorderDB = context.getTransactionContext().addDBChangeRecord(SvrQosPw.class);
        recorderDB.addCreate(ingressQosMo);
        recorderDB.addCreate(egressQosMo);

        IMOChangeRecord<SvrQosPw> recorderNe = context.getTransactionContext().addDBChangeRecord(SvrQosPw.class);
        setPwQosRecord(ingressQosMo, recorderNe);
        setPwQosRecord(egressQosMo, recorderNe);

        // The objects are attached to both the PW and the VPN so that encoders reached from either
        // owner can find them.
        vpnPw.addKeyRefMo(ingressQosMo);
        vpnPw.addKeyRefMo(egressQosMo);
        vpn.addKeyRefMo(ingressQosMo);
        vpn.addKeyRefMo(egressQosMo);

    }

    public void decodeDelVplsPwQos(VplsInstance vpn, VplsLdpPw vpnPw, Object objContext) throws VMFException {
        if (null == vpnPw || null == objContext) {
            logger.error("QosService.decodeDelVplsPwQos vpnPw or objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            // All QoS rows of this PW are deleted and attached to both owners. A null vpn is not
            // checked here, unlike vpnPw.
            Collection<SvrQosPw> pwQoss = dao.queryVplsPwQosByPw(vpnPw);
            context.getTransactionContext().addDBChangeRecord(SvrQosPw.class).addDelete(pwQoss);
            vpnPw.addKeyRefMos(pwQoss);
            vpn.addKeyRefMos(pwQoss);
        } catch (VMFException e) {
            logger.error("QosService.decodeDelVplsPwQos error", e);
        }
    }

    public void decodeModifyVplsPwQos(VplsInstance vpn, VplsLdpPw vpnPw, QAsnVplsPw asn, Object objContext)
            throws VMFException {
        if (null == vpnPw || null == objContext || null == asn || null == asn.poPwQos) {
            logger.error("QosService.decodeModifyVplsPwQos asn or vpnPw or objContext or asn.poPwQos is null");
            return;
        }
        // PW QoS changes are decoded only when the PW QoS bit is set in the PW's operation bit
        // mask.
        if (!QosUtil.isOperBitChanged(asn.poOperBit, QosConst.QASN_MASK_PW_QOS_BIT)) {
            // qos bit not changed, return directly
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        Context cxt = context.getTransactionContext();
        IMOChangeRecord<SvrQosPw> record = cxt.addChangeRecord(SvrQosPw.class);

        SvrQosPw ingressQosMo = new SvrQosPw();
        decodeVplsPwIngressQos(asn, ingressQosMo, vpnPw);

        // The ingress object is recorded and attached before the egress object is decoded, so the
        // ingress side is complete even if egress decoding throws.
        setPwQosRecord(ingressQosMo, record);

        vpnPw.addKeyRefMo(ingressQosMo);
        vpn.addKeyRefMo(ingressQosMo);

        SvrQosPw egressQosMo = new SvrQosPw();
        decodeVplsPwEgressQos(asn, egressQosMo, vpnPw);
        setPwQosRecord(egressQosMo, record);
        vpnPw.addKeyRefMo(egressQosMo);
        vpn.addKeyRefMo(egressQosMo);

    }

}
