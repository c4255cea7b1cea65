package com.huawei.trans.ptn.qos.service;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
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
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import java.util.Collection;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 该类用来实现QoS的翻译
 * 
 */
public class QosService implements IQosService {
    
    // 实例化Log
    private final Logger logger = RunLogger.getLogger(getClass());
    
    @Override
    public void decodeDeployVplsPwQos(VplsInstance vpn, VplsLdpPw vpnPw, QAsnVplsVsi asn, Object objContext)
            throws VMFException {
        // vpn is not checked here, but it is dereferenced later once a matching pseudowire entry
        // is found.
        if (vpnPw == null || objContext == null || null == asn) {
            logger.error("QosService.decodeDeployVplsPwQos vpn or objContext or asn is null");
            return;
        }
        if (CollectionUtils.isEmpty(asn.polstPw)) {
            logger.error("QosService.decodeDeployVplsPwQos vpn/asn.polstPw is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        // Only DEPLOY and UNDEPLOY are handled here. Any other operation returns without touching
        // the stored QoS rows.
        if (!EOperationType.DEPLOY.equals(context.getOperType())
                && !EOperationType.UNDEPLOY.equals(context.getOperType())) {
            logger.error("QosService.decodeDeployVplsPwQos operation is not deploy or undeploy");
            return;
        }
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            for (Object obj : asn.polstPw) {
                QAsnVplsPw pwQos = (QAsnVplsPw) obj;
                if (null == pwQos.poPwQos) {
                    continue;
                }
                if (null == pwQos.oPwKey) {
                    continue;
                }
                // The stored QoS rows for vpnPw are looked up again for every entry that has both
                // a QoS block and a key, before the key is checked against vpnPw.
                Collection<SvrQosPw> pwQoss = dao.queryVplsPwQosByPw(vpnPw);
                Context cxt = context.getTransactionContext();
                IMOChangeRecord<SvrQosPw> qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);
                IMOChangeRecord<SvrQosPw> qosNeChangeRecord = cxt.addChangeRecord(SvrQosPw.class);
                VplsPwFdnParser vplsPwFdnParser = new VplsPwFdnParser();
                // The key is parsed back into a VplsLdpPw and compared with vpnPw, so entries that
                // belong to other pseudowires of the same VSI are skipped.
                VplsLdpPw indexMo = (VplsLdpPw) (Object) vplsPwFdnParser.getIndexMo(pwQos.oPwKey);
                if (null == indexMo || !indexMo.equals(vpnPw)) {
                    continue;
                }
                String ingressPlcyID = null;
                Integer ingressPlcyType = null;
                String egressPlcyID = null;
                Integer egressPlcyType = null;
                // A policy ID is taken only when the CAR block and the policy block for that
                // direction are both present. A policy without a CAR block leaves that direction's
                // name unchanged.
                if (null != pwQos.poPwQos.oQosCarIngress && null != pwQos.poPwQos.poQosPolicyIngress
                        && null != pwQos.poPwQos.poQosPolicyIngress.postrPolicyLocalID) {
                    ingressPlcyID = AsnUtil.strValue(pwQos.poPwQos.poQosPolicyIngress.postrPolicyLocalID);
                    if (null != ingressPlcyID) {
                        ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS;
                    }
                }
                if (null != pwQos.poPwQos.oQosCarEgress && null != pwQos.poPwQos.poQosPolicyEgress
                        && null != pwQos.poPwQos.poQosPolicyEgress.postrPolicyLocalID) {
                    egressPlcyID = AsnUtil.strValue(pwQos.poPwQos.poQosPolicyEgress.postrPolicyLocalID);
                    if (null != egressPlcyID) {
                        egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                    }
                }
                for (SvrQosPw qos : pwQoss) {
                    // Only when the instance deploy status is 1 are policy names refreshed and the
                    // full QoS record put into the device change record; for any other status,
                    // only deployStatus is written to the database record.
                    if (1 == vpn.getDeployStatus()) {
                        if (null != ingressPlcyID && null != ingressPlcyType
                                && ingressPlcyType.equals(qos.getDirection())) {
                            qos.setPolicyName(ingressPlcyID);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName", ingressPlcyID, null));
                        }
                        if (null != egressPlcyID && null != egressPlcyType
                                && egressPlcyType.equals(qos.getDirection())) {
                            qos.setPolicyName(egressPlcyID);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName", egressPlcyID, null));
                        }
                        setPwQosRecord(qos, qosNeChangeRecord);
                    }
                    // The deploy status is copied onto every stored row, for both deploy and
                    // undeploy, whatever happened with the policy names above.
                    qos.setDeployStatus(vpn.getDeployStatus());
                    qosDBChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus", vpn.getDeployStatus(),
                            null));
                }
                // The rows are attached to both the pseudowire and the instance, so that
                // encodeVplsPwQos can later read them from the pseudowire.
                vpnPw.addKeyRefMos(pwQoss);
                vpn.addKeyRefMos(pwQoss);
                // Only the first entry in polstPw whose key resolves to vpnPw is applied; the
                // method returns after handling it, so later entries for the same pseudowire are
                // never looked at.
                return;
            }
        } catch (VMFException e) {
            // DAO failures are logged and swallowed, so the caller sees a normal return with no
            // rows attached.
            logger.error("QosService.decodeDeployUniQos error", e);
        }
    }
    
    @Override
    public void encodeVplsPwQos(VplsLdpPw vpnPw, QAsnVplsPw asn, Object context) throws VMFException {
        if (null == vpnPw || null == asn || null == context) {
            logger.error("QosService.encodeVplsPwQos vpnPw/asn/context is null");
            return;
        }
        // An empty or missing set of attached rows leaves asn.poPwQos as it was, possibly null.
        Collection<SvrQosPw> allQoss = vpnPw.getKeyRefMos(SvrQosPw.class);
        if (CollectionUtils.isEmpty(allQoss)) {
            return;
        }
        // The QoS block is created once, filled with defaults, and then shared: one ingress row
        // and one egress row each fill their own half of it. A row with any other direction is
        // logged and skipped.
        for (SvrQosPw qos : allQoss) {
            if (null == asn.poPwQos) {
                asn.poPwQos = new QAsnPWQos();
                AsnUtil.setDefaultAsnValue(asn.poPwQos);
            }
            if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
                encodePwe3IngressPwQos(asn.poPwQos, qos);
            } else if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection())) {
                encodePwe3EgressPwQos(asn.poPwQos, qos);
            } else {
                logger.error("QosService.encodeVplsPwQos getDirection is error");
            }
        }
    }
    
    @Override
    public void getVplsQosFromDB(Collection<VplsInstance> vpns) {
        if (CollectionUtils.isEmpty(vpns)) {
            logger.error("QosService.getVplsQosFromDB vpns is null");
            return;
        }
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            for (VplsInstance vpn : vpns) {
                Collection<VplsAc> vpnUnis;
                vpnUnis = vpn.getVplsAcs();
                if (null != vpnUnis) {
                    for (VplsAc vpnUni : vpnUnis) {
                        // A null result means no QoS for that AC and is skipped. For ACs, rows are
                        // attached only to the instance, not to the AC.
                        Collection<SvrQosVuni> uniQoss = dao.queryVplsVUniQosByAc(vpnUni);
                        if (null == uniQoss) {
                            continue;
                        }
                        vpn.addKeyRefMos(uniQoss);
                    }
                }
                if (null != vpn.getVplsLdpInst()) {
                    Collection<VplsLdpPw> vpnPws = vpn.getVplsLdpInst().getVplsLdpPws();
                    if (null != vpnPws) {
                        for (VplsLdpPw vpnPw : vpnPws) {
                            // PW rows are attached to both the instance and the pseudowire,
                            // matching what decodeDeployVplsPwQos does.
                            Collection<SvrQosPw> pwQoss = dao.queryVplsPwQosByPw(vpnPw);
                            if (null == pwQoss) {
                                continue;
                            }
                            vpn.addKeyRefMos(pwQoss);
                            vpnPw.addKeyRefMos(pwQoss);
                        }
                    }
                }
            }
        } catch (VMFException e) {
            logger.error("QosService.getVplsQosFromDB error", e);
        }
    }
    
    private void decodeVplsUniIngressQos(String ifName, QAsnSAP sap, SvrQosVuni ingressQosMo, VplsInstance vpn,
            IAsnTranslationContext context) {
        if (null == sap.poQos) {
            logger.error("decodeVplsUniIngressQos.sap.poQos is null");
            return;
        }
        ingressQosMo.setDevID(vpn.getDevID());
        ingressQosMo.setVrID(vpn.getVrID());
        ingressQosMo.setIfName(ifName);
        ingressQosMo.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.VPLS);
        ingressQosMo.setServiceName(vpn.getInstanceName());
        ingressQosMo.setDirection(SvrQosVuni.DIRECTION_ENUM.INGRESS);
        ingressQosMo.setDeployStatus(vpn.getDeployStatus());
        if (null != sap.poQos.poQosCarIngress) {
            ingressQosMo.setBandwidthEnable(sap.poQos.poQosCarIngress.bandwidthLimit);
            // The rate and burst values are read only when the bandwidth limit is on. Otherwise
            // they keep whatever the object already holds.
            if (sap.poQos.poQosCarIngress.bandwidthLimit) {
                Long cir = AsnUtil.longValue(sap.poQos.poQosCarIngress.cir);
                // A value equal to INVALID_LONG_VALUE means "not set", so the existing field on
                // the object is kept rather than overwritten.
                if (!QosConst.INVALID_LONG_VALUE.equals(cir)) {
                    ingressQosMo.setCir(cir);
                }
                Long cbs = AsnUtil.longValue(sap.poQos.poQosCarIngress.cbs);
                if (!QosConst.INVALID_LONG_VALUE.equals(cbs)) {
                    ingressQosMo.setCbs(cbs);
                }
                Long pir = AsnUtil.longValue(sap.poQos.poQosCarIngress.pir);
                if (!QosConst.INVALID_LONG_VALUE.equals(pir)) {
                    ingressQosMo.setPir(pir);
                }
                // The target field is pbs, but the value is read from the ASN ebs field.
                Long pbs = AsnUtil.longValue(sap.poQos.poQosCarIngress.ebs);
                if (!QosConst.INVALID_LONG_VALUE.equals(pbs)) {
                    ingressQosMo.setPbs(pbs);
                }
            }
            // A value of -1 means "not provided", so the service class and colour stay as they
            // were.
            if (-1 != sap.poQos.poQosCarIngress.forwardPriority) {
                ingressQosMo.setQosServiceClass(sap.poQos.poQosCarIngress.forwardPriority);
            }
            if (-1 != sap.poQos.poQosCarIngress.packetColor) {
                ingressQosMo.setQosColor(sap.poQos.poQosCarIngress.packetColor);
            }
        }
        if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress)) {
            // Only the first policy in the collection is used.
            QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyIngress.iterator().next();
            String plcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
            if (null != plcyID) {
                if (QosConst.QASN_QOSPOLICY_TYPE.UNI_INGRESS.intValue() == asnPolicy.iPolicyType) {
                    ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS);
                } else if (QosConst.QASN_QOSPOLICY_TYPE.CAR.intValue() == asnPolicy.iPolicyType) {
                    ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.CAR);
                } else {
                    logger.error("QosService.decodeVplsUniIngressQos has error asnPolicy.iPolicyType:"
                            + asnPolicy.iPolicyType);
                }
                ingressQosMo.setPolicyName(plcyID);
            }
        } else {
            ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            ingressQosMo.setPolicyName("");
        }
    }
    
    private void decodeVplsUniEgressQos(String ifName, QAsnSAP sap, SvrQosVuni egressQosMo, VplsInstance vpn,
            IAsnTranslationContext objContext) {
        if (null == sap.poQos) {
            logger.error("decodeVplsUniEgressQos.sap.poQos is null");
            return;
        }
        egressQosMo.setDevID(vpn.getDevID());
        egressQosMo.setVrID(vpn.getVrID());
        egressQosMo.setIfName(ifName);
        egressQosMo.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.VPLS);
        egressQosMo.setServiceName(vpn.getInstanceName());
        egressQosMo.setDirection(SvrQosVuni.DIRECTION_ENUM.EGRESS);
        egressQosMo.setDeployStatus(vpn.getDeployStatus());
        if (null != sap.poQos.poQosCarEgress) {
            egressQosMo.setBandwidthEnable(sap.poQos.poQosCarEgress.bandwidthLimit);
            if (sap.poQos.poQosCarEgress.bandwidthLimit) {
                Long cir = AsnUtil.longValue(sap.poQos.poQosCarEgress.cir);
                if (!QosConst.INVALID_LONG_VALUE.equals(cir)) {
                    egressQosMo.setCir(cir);
                }
                Long cbs = AsnUtil.longValue(sap.poQos.poQosCarEgress.cbs);
                if (!QosConst.INVALID_LONG_VALUE.equals(cbs)) {
                    egressQosMo.setCbs(cbs);
                }
                Long pir = AsnUtil.longValue(sap.poQos.poQosCarEgress.pir);
                if (!QosConst.INVALID_LONG_VALUE.equals(pir)) {
                    egressQosMo.setPir(pir);
                }
                Long pbs = AsnUtil.longValue(sap.poQos.poQosCarEgress.ebs);
                if (!QosConst.INVALID_LONG_VALUE.equals(pbs)) {
                    egressQosMo.setPbs(pbs);
                }
            }
            if (-1 != sap.poQos.poQosCarEgress.forwardPriority) {
                egressQosMo.setQosServiceClass(sap.poQos.poQosCarEgress.forwardPriority);
            }
            if (-1 != sap.poQos.poQosCarEgress.packetColor) {
                egressQosMo.setQosColor(sap.poQos.poQosCarEgress.packetColor);
            }
        }
        if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyEgress)) {
            QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyEgress.iterator().next();
            String plcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
            if (null != plcyID) {
                // Egress has no policy-type check: any policy that has an ID is recorded as
                // VUNI_EGRESS.
                egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS);
                egressQosMo.setPolicyName(plcyID);
            }
        } else {
            egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            egressQosMo.setPolicyName("");
        }
    }
    
    private void setUniQosRecordByMask(SvrQosVuni qos, IMOChangeRecord<SvrQosVuni> record, Integer operMask) {
        // A null operMask means every group counts as changed. Otherwise only the CAR bit for this
        // row's direction decides whether the bandwidth fields are recorded. getDirection must not
        // be null, or this throws.
        if ((qos.getDirection().equals(SvrQosVuni.DIRECTION_ENUM.INGRESS) && (null == operMask || QosUtil
                .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_CARINGRESS_CHG)))
                || (qos.getDirection().equals(SvrQosVuni.DIRECTION_ENUM.EGRESS) && (null == operMask || QosUtil
                        .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_CAREGRESS_CHG)))) {
            // bandwidthEnable is always recorded once the CAR group applies, while the other
            // fields are recorded only when they are not null, so an unset value is never sent as
            // a change.
            record.addModify(qos, new PropertyChangeItem("bandwidthEnable", qos.getBandwidthEnable(), null));
            if (null != qos.getCir()) {
                record.addModify(qos, new PropertyChangeItem("cir", qos.getCir(), null));
            }
            if (null != qos.getCbs()) {
                record.addModify(qos, new PropertyChangeItem("cbs", qos.getCbs(), null));
            }
            if (null != qos.getPir()) {
                record.addModify(qos, new PropertyChangeItem("pir", qos.getPir(), null));
            }
            if (null != qos.getPbs()) {
                record.addModify(qos, new PropertyChangeItem("pbs", qos.getPbs(), null));
            }
            if (null != qos.getQosServiceClass()) {
                record.addModify(qos, new PropertyChangeItem("qosServiceClass", qos.getQosServiceClass(), null));
            }
            if (null != qos.getQosColor()) {
                record.addModify(qos, new PropertyChangeItem("qosColor", qos.getQosColor(), null));
            }
        }
        // The policy is recorded only when the policy bit for this direction is set and a policy
        // type exists. Type and name are always recorded together.
        if (((qos.getDirection().equals(SvrQosVuni.DIRECTION_ENUM.INGRESS) && (null == operMask || QosUtil
                .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_POLICYINGRESS_CHG))) || (qos
                .getDirection().equals(SvrQosVuni.DIRECTION_ENUM.EGRESS) && (null == operMask || QosUtil
                .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_POLICYEGRESS_CHG))))
                && null != qos.getPolicyType()) {
            record.addModify(qos, new PropertyChangeItem("policyType", qos.getPolicyType(), null));
            record.addModify(qos, new PropertyChangeItem("policyName", qos.getPolicyName(), null));
        }
    }
    
    private void decodeVplsPwIngressQos(QAsnVplsPw asnPw, SvrQosPw mo, VplsLdpPw vpnPw) {
        QAsnPWQos asnPwQos = asnPw.poPwQos;
        if (null == asnPwQos) {
            logger.error("decodeVplsPwIngressQos.asnPw.poPwQos is null");
            return;
        }
        mo.setDevID(vpnPw.getDevID());
        mo.setVrID(vpnPw.getVrID());
        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VPLS);
        mo.setVcId(vpnPw.getNegotiationPwId());
        mo.setVcType(vpnPw.getEncapsulateType());
        mo.setPeerIp(vpnPw.getPeerIp());
        mo.setDirection(SvrQosPw.DIRECTION_ENUM.INGRESS);
        mo.setDeployStatus(vpnPw.getDeployStatus());
        // Unlike the UNI decoders, the CAR values are copied here without checking for invalid
        // values or the bandwidth flag.
        if (asnPwQos.oQosCarIngress != null) {
            mo.setBandwidthEnable(asnPwQos.oQosCarIngress.bBandwidthLimit);
            mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCir));
            mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iPir));
            mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCbs));
            mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iEbs));
            mo.setLspMode(asnPwQos.oQosCarIngress.iLspMode);
        }
        // EXP decoding runs whether or not the CAR block is present.
        decodePwQosExp(asnPwQos, mo);
        // A missing policy or policy ID becomes the empty string, never null, so the stored name
        // is cleared.
        if (null != asnPwQos.poQosPolicyIngress) {
            String plcyID = AsnUtil.strValue(asnPwQos.poQosPolicyIngress.postrPolicyLocalID);
            if (null != plcyID) {
                mo.setPolicyName(plcyID);
            } else {
                mo.setPolicyName("");
            }
        } else {
            mo.setPolicyName("");
        }
    }
    
    private void decodeVplsPwEgressQos(QAsnVplsPw asnPw, SvrQosPw mo, VplsLdpPw vpnPw) {
        QAsnPWQos asnPwQos = asnPw.poPwQos;
        if (null == asnPwQos) {
            logger.error("QosService.decodeVplsPwEgressQos.asnPw.poPwQos is null");
            return;
        }
        mo.setDevID(vpnPw.getDevID());
        mo.setVrID(vpnPw.getVrID());
        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VPLS);
        mo.setVcId(vpnPw.getNegotiationPwId());
        mo.setVcType(vpnPw.getEncapsulateType());
        mo.setPeerIp(vpnPw.getPeerIp());
        mo.setDirection(SvrQosPw.DIRECTION_ENUM.EGRESS);
        mo.setDeployStatus(vpnPw.getDeployStatus());
        if (null != asnPwQos.oQosCarEgress) {
            mo.setBandwidthEnable(asnPwQos.oQosCarEgress.bBandwidthLimit);
            mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCir));
            mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iPir));
            mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCbs));
            mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iEbs));
            mo.setLspMode(asnPwQos.oQosCarEgress.iLspMode);
        }
        decodePwQosExp(asnPwQos, mo);
        if (null != asnPwQos.poQosPolicyEgress) {
            String plcyID = AsnUtil.strValue(asnPwQos.poQosPolicyEgress.postrPolicyLocalID);
            if (null == plcyID) {
                mo.setPolicyName("");
            } else {
                mo.setPolicyName(plcyID);
            }
        } else {
            mo.setPolicyName("");
        }
    }
}
