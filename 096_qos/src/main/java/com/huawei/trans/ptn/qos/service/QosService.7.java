package com.huawei.trans.ptn.qos.service;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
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
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QosService implements IQosService
{
    private final Logger logger = RunLogger.getLogger(this.getClass());
    
    /**
     * Builds the ingress QoS record for one L3VPN UNI from the SAP's QoS data. If the SAP carries
     * no QoS, it returns a new record with no fields set rather than null.
     */
    private SvrQosVuni decodeL3vpnUniIngressQos(String ifName, QAsnSAP sap, L3vpnInstance vpn,
        IAsnTranslationContext context)
    {
        SvrQosVuni ingressQosMo = new SvrQosVuni();

        if (null == sap.poQos)
        {
            this.logger.error("decodeL3vpnUniIngressQos.sap.poQos is null");
            return ingressQosMo;
        }

        ingressQosMo.setDevID(vpn.getDevID());
        ingressQosMo.setVrID(vpn.getVrID());
        ingressQosMo.setIfName(ifName);
        ingressQosMo.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.L3VPN);
        ingressQosMo.setServiceName(vpn.getVrfName());
        ingressQosMo.setDirection(SvrQosVuni.DIRECTION_ENUM.INGRESS);
        ingressQosMo.setDeployStatus(vpn.getDeployStatus());

        // 流量相关配置
        if (null != sap.poQos.poQosCarIngress)
        {
            // The bandwidth flag is copied even when it is false. The rate and burst fields are
            // only read when limiting is on.
            ingressQosMo.setBandwidthEnable(sap.poQos.poQosCarIngress.bandwidthLimit);

            if (sap.poQos.poQosCarIngress.bandwidthLimit)
            {
                // INVALID_LONG_VALUE marks an absent ASN field. Skipping the setter leaves the
                // record's own default in place instead of storing the marker.
                Long cir = AsnUtil.longValue(sap.poQos.poQosCarIngress.cir);
                if (!QosConst.INVALID_LONG_VALUE.equals(cir))
                {
                    ingressQosMo.setCir(cir);
                }

                Long cbs = AsnUtil.longValue(sap.poQos.poQosCarIngress.cbs);
                if (!QosConst.INVALID_LONG_VALUE.equals(cbs))
                {
                    ingressQosMo.setCbs(cbs);
                }

                Long pir = AsnUtil.longValue(sap.poQos.poQosCarIngress.pir);
                if (!QosConst.INVALID_LONG_VALUE.equals(pir))
                {
                    ingressQosMo.setPir(pir);
                }

                // The ASN side names the peak burst "ebs"; it is stored as pbs on the record.
                Long pbs = AsnUtil.longValue(sap.poQos.poQosCarIngress.ebs);
                if (!QosConst.INVALID_LONG_VALUE.equals(pbs))
                {
                    ingressQosMo.setPbs(pbs);
                }

            }

            // -1 means no forwarding priority was given. Service class and colour are kept even
            // when bandwidth limiting is off.
            if (-1 != sap.poQos.poQosCarIngress.forwardPriority)
            {
                ingressQosMo.setQosServiceClass(sap.poQos.poQosCarIngress.forwardPriority);
            }

            if (-1 != sap.poQos.poQosCarIngress.packetColor)
            {
                ingressQosMo.setQosColor(sap.poQos.poQosCarIngress.packetColor);
            }
        }

        // QOS 策略
        if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress))
        {
            // Only the first policy in the collection is used; any further entries are ignored.
            QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy)sap.poQos.poQosPolicyIngress.iterator().next();

            String plcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
            // A policy entry without a local ID leaves both policy type and name unset, unlike the
            // empty-list case below.
            if (null != plcyID)
            {
                // Only UNI_INGRESS and CAR map to a record policy type. For any other type the
                // error is logged, no type is set, but the name is still stored.
                if (QosConst.QASN_QOSPOLICY_TYPE.UNI_INGRESS.intValue() == asnPolicy.iPolicyType)
                {
                    ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS);
                }
                else if (QosConst.QASN_QOSPOLICY_TYPE.CAR.intValue() == asnPolicy.iPolicyType)
                {
                    ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.CAR);
                }
                else
                {
                    this.logger.error("QosService.decodeVplsUniIngressQos has error asnPolicy.iPolicyType:"
                        + asnPolicy.iPolicyType);
                }

                ingressQosMo.setPolicyName(plcyID);
            }
        }
        else
        {
            // An empty policy list is written as an explicit NONE with an empty name, so the
            // record states that no policy applies.
            ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            ingressQosMo.setPolicyName("");
        }

        return ingressQosMo;
    }

    /**
     * Egress counterpart of the ingress decoder. It returns null when the SAP has no QoS, so
     * callers that may reach it without that check must handle null.
     */
    private SvrQosVuni decodeL3vpnUniEgressQos(String ifName, QAsnSAP sap, L3vpnInstance vpn,
        IAsnTranslationContext objContext)
    {
        if (null == sap.poQos)
        {
            this.logger.error("QosService.decodeL3vpnUniEgressQos.sap.poQos is null");
            return null;
        }

        SvrQosVuni egressQosMo = new SvrQosVuni();

        egressQosMo.setDevID(vpn.getDevID());
        egressQosMo.setVrID(vpn.getVrID());
        egressQosMo.setIfName(ifName);
        egressQosMo.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.L3VPN);
        egressQosMo.setServiceName(vpn.getVrfName());
        egressQosMo.setDirection(SvrQosVuni.DIRECTION_ENUM.EGRESS);
        egressQosMo.setDeployStatus(vpn.getDeployStatus());

        // 流量相关配置
        if (null != sap.poQos.poQosCarEgress)
        {
            egressQosMo.setBandwidthEnable(sap.poQos.poQosCarEgress.bandwidthLimit);

            if (sap.poQos.poQosCarEgress.bandwidthLimit)
            {
                Long cir = AsnUtil.longValue(sap.poQos.poQosCarEgress.cir);
                if (!QosConst.INVALID_LONG_VALUE.equals(cir))
                {
                    egressQosMo.setCir(cir);
                }

                Long cbs = AsnUtil.longValue(sap.poQos.poQosCarEgress.cbs);
                if (!QosConst.INVALID_LONG_VALUE.equals(cbs))
                {
                    egressQosMo.setCbs(cbs);
                }

                Long pir = AsnUtil.longValue(sap.poQos.poQosCarEgress.pir);
                if (!QosConst.INVALID_LONG_VALUE.equals(pir))
                {
                    egressQosMo.setPir(pir);
                }

                Long pbs = AsnUtil.longValue(sap.poQos.poQosCarEgress.ebs);
                if (!QosConst.INVALID_LONG_VALUE.equals(pbs))
                {
                    egressQosMo.setPbs(pbs);
                }

            }

            if (-1 != sap.poQos.poQosCarEgress.forwardPriority)
            {
                egressQosMo.setQosServiceClass(sap.poQos.poQosCarEgress.forwardPriority);
            }

            if (-1 != sap.poQos.poQosCarEgress.packetColor)
            {
                egressQosMo.setQosColor(sap.poQos.poQosCarEgress.packetColor);
            }
        }

        // QOS 策略
        if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyEgress))
        {
            QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy)sap.poQos.poQosPolicyEgress.iterator().next();

            String plcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
            if (null != plcyID)
            {
                // Egress policies are always typed VUNI_EGRESS, whatever type the ASN entry
                // carries.
                egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS);
                egressQosMo.setPolicyName(plcyID);
            }
        }
        else
        {
            egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            egressQosMo.setPolicyName("");
        }

        return egressQosMo;
    }

    // l3vpn del delete qos
    public void decodeDelL3vpnQos(L3vpnInstance vpn, Object objContext)
    {
        this.logger.info("Enter QosService.decodeDelL3vpnQos");

        if (null == vpn || null == objContext)
        {
            this.logger.error("QosService.decodeDelL3vpnQos vpn or context is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext)objContext;

        Collection<SvrQosVuni> uniQoss = vpn.getKeyRefMos(SvrQosVuni.class);
        // The deleted records are attached to the VPN again after being queued, so later steps in
        // the same transaction still find them through the VPN.
        context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class).addDelete(uniQoss);
        vpn.addKeyRefMos(uniQoss);

    }

    // l3vpn new uni qos
    public void decodeNewL3vpnUniQos(L3vpnInstance vpn, Interface ifMo, QAsnSAP asnUni, Object objContext)
        throws VMFException
    {
        this.logger.info("Enter QosService.decodeNewL3vpnUniQos");

        // A missing poQos is rejected here, so neither decoder reaches its own no-QoS branch from
        // this method.
        if (null == vpn || null == asnUni || null == objContext || null == asnUni.poQos || null == ifMo)
        {
            this.logger.error("QosService.decodeNewL3vpnUniQos vpn or asnUni or objContext or ifMo is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext)objContext;

        SvrQosVuni ingressQosMo = decodeL3vpnUniIngressQos(ifMo.getIfName(), asnUni, vpn, context);
        SvrQosVuni egressQosMo = decodeL3vpnUniEgressQos(ifMo.getIfName(), asnUni, vpn, context);

        IMOChangeRecord<SvrQosVuni> recorder = context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class);
        recorder.addCreate(ingressQosMo);
        vpn.addKeyRefMo(ingressQosMo);
        recorder.addCreate(egressQosMo);
        vpn.addKeyRefMo(egressQosMo);
    }
    
    // l3vpn delete uni qos
    public void decodeDelL3vpnUniQos(L3vpnInstance vpn, L3vpnIf uni, Object objContext)
        throws VMFException
    {
        this.logger.info("Enter QosService.decodeDelL3vpnUniQos");
        
        if (null == vpn || null == objContext || null == uni)
        {
            this.logger.error("QosService.decodeDelL3vpnUniQos asnUni or vpn or context is null");
            return;
        }
        
        IAsnTranslationContext context = (IAsnTranslationContext)objContext;
        
        try
        {
            QosDao dao =
                (QosDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                    null,
                    QosDao.class);
            // The DAO query takes a collection, so the single UNI is wrapped in a list.
            Collection<L3vpnIf> unis = new ArrayList();
            unis.add(uni);
            Collection<SvrQosVuni> uniQoss = dao.queryL3VPNVUniQosByL3vpnIf(unis);
            context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class).addDelete(uniQoss);
            vpn.addKeyRefMos(uniQoss);
        }
        catch (VMFException e)
        {
            // DAO failures are logged and swallowed. The caller gets no exception, and nothing is
            // queued for deletion.
            this.logger.error("QosService.decodeDelL3vpnUniQos error", e);
        }
    }
    
    // l3vpn modify uni qos
    public void decodeModifyL3vpnUniQos(L3vpnInstance vpn, Interface ifMo, QAsnSAP asnUni, Object objContext)
        throws VMFException
    {
        this.logger.info("Enter QosService.decodeModifyL3vpnUniQos");
        
        if (null == vpn || null == objContext || null == asnUni || null == asnUni.poQos || null == ifMo)
        {
            this.logger.error("QosService.decodeModifyL3vpnUniQos asnUni or vpn or objContext or ifMo is null");
            return;
        }
        
        // record changed qos
        if (!QosUtil.isOperBitChanged(asnUni.poOperMask, QosConst.QASN_MASK_SAP_QOS_BIT))
        {
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext)objContext;
        
        Context cxt = context.getTransactionContext();
        
        IMOChangeRecord<SvrQosVuni> record = cxt.addChangeRecord(SvrQosVuni.class);
        
        SvrQosVuni ingressQosMo = decodeL3vpnUniIngressQos(ifMo.getIfName(), asnUni, vpn, context);
        // Which properties end up in the change record is decided by the QoS-level mask, not the
        // SAP-level mask checked above.
        setUniQosRecordByMask(ingressQosMo, record, asnUni.poQos.poOperMask);
        
        vpn.addKeyRefMo(ingressQosMo);
        
        SvrQosVuni egressQosMo = decodeL3vpnUniEgressQos(ifMo.getIfName(), asnUni, vpn, context);
        
        // The egress record is only recorded and attached when the decoder returned one.
        if (null != egressQosMo)
        {
            setUniQosRecordByMask(egressQosMo, record, asnUni.poQos.poOperMask);
            vpn.addKeyRefMo(egressQosMo);
        }
        
    }
    
    /**
     * On deploy or undeploy, copies policy and deploy status from the SAPs onto the VPN's UNI QoS
     * records. DB changes are always queued; NE changes are queued only when the VPN is deployed.
     */
    public void decodeDeployL3vpnUniQos(L3vpnInstance vpn, QAsnRoutingInstance asnL3Instance,
        Object objContext)
        throws VMFException
    {
        this.logger.info("Enter QosService.decodeDeployL3vpnUniQos");
        
        if (null == asnL3Instance || null == vpn || null == objContext)
        {
            this.logger.error("QosService.decodeDeployL3vpnUniQos asnL3Instance or vpn or objContext is null");
            return;
        }
        
        if (CollectionUtils.isEmpty(asnL3Instance.sapList))
        {
            this.logger.error("QosService.decodeDeployL3vpnUniQos asnL3Instance.sapList is empty");
            return;
        }
        
        IAsnTranslationContext context = (IAsnTranslationContext)objContext;
        // Any other operation type is logged and ignored.
        if (!EOperationType.DEPLOY.equals(context.getOperType())
            && !EOperationType.UNDEPLOY.equals(context.getOperType()))
        {
            this.logger.error("QosService.decodeDeployL3vpnUniQos operation is not deploy or undeploy");
            return;
        }
        
        try
        {
            QosDao dao =
                (QosDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                    null,
                    QosDao.class);
            
            Collection<L3vpnIf> l3vpnUnis = vpn.getL3vpnIfs();
            Collection<SvrQosVuni> uniQoss = new ArrayList();
            // QoS records already attached to the VPN in this transaction take priority over the
            // DB. They are detached here and reattached once at the end, so the VPN does not hold
            // them twice.
            Collection<SvrQosVuni> tempQoss = vpn.getKeyRefMos(SvrQosVuni.class);
            if (null != tempQoss && !tempQoss.isEmpty())
            {
                uniQoss = tempQoss;
                vpn.removeKeyRefMos(SvrQosVuni.class);
            }
            else
            {
                uniQoss = dao.queryL3VPNVUniQosByL3vpnIf(l3vpnUnis);
            }
            
            // The interface list is checked only after the DB query has already run with it.
            if (CollectionUtils.isEmpty(l3vpnUnis) || CollectionUtils.isEmpty(uniQoss))
            {
                this.logger.error("QosService.decodeDeployL3vpnUniQos l3vpnUnis or uniQoss is empty");
                return;
            }
            
            IMOChangeRecord<SvrQosVuni> qosNeChangeRecord = null;
            IMOChangeRecord<SvrQosVuni> qosDBChangeRecord = null;
            Context cxt = context.getTransactionContext();
            qosNeChangeRecord = cxt.addChangeRecord(SvrQosVuni.class);
            qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosVuni.class);
            
            // A SAP without QoS data, or whose interface or interface name cannot be resolved, is
            // skipped. Its QoS records keep their current values and deploy status.
            for (Object obj : asnL3Instance.sapList)
            {
                QAsnSAP sap = (QAsnSAP)obj;
                if (null == sap.poQos)
                {
                    continue;
                }
                // Each SAP's policy values are reset, so one SAP's policy never carries over to
                // the next.
                String ingressPlcyID = null;
                Integer ingressPlcyType = null;
                String egressPlcyID = null;
                Integer egressPlcyType = null;
                if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress))
                {
                    QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy)sap.poQos.poQosPolicyIngress.iterator().next();
                    ingressPlcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
                    if (null != ingressPlcyID)
                    {
                        if (QosConst.QASN_QOSPOLICY_TYPE.UNI_INGRESS.intValue() == asnPolicy.iPolicyType)
                        {
                            ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS;
                        }
                        else if (QosConst.QASN_QOSPOLICY_TYPE.CAR.intValue() == asnPolicy.iPolicyType)
                        {
                            ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.CAR;
                        }
                        else
                        {
                            this.logger
                                .error("QosService.decodeUniIngressQos has error asnPolicy.iPolicyType:"
                                    + asnPolicy.iPolicyType);
                        }
                    }
                }
                
                if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyEgress))
                {
                    QAsnCTPQosPolicy asnPolicy =
                        (QAsnCTPQosPolicy)sap.poQos.poQosPolicyEgress.iterator().next();
                    egressPlcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
                    if (null != egressPlcyID)
                    {
                        egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                    }
                }
                
                InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
                Interface iInterface = interfaceParser.getIndexMo(sap.ctpKey);
                if (null == iInterface)
                {
                    continue;
                }
                String ifName = iInterface.getIfName();
                if (null == ifName)
                {
                    continue;
                }
                // Both directions of a UNI share the interface name. The record's direction
                // decides which policy, ingress or egress, is applied to it.
                for (SvrQosVuni qos : uniQoss)
                {
                    String qosIfName = qos.getIfName();
                    if (null == qosIfName || !qosIfName.equals(ifName))
                    {
                        continue;
                    }
                    // deploy qos info to mo object
                    if (null != ingressPlcyID && null != ingressPlcyType
                        && SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                    {
                        qos.setPolicyName(ingressPlcyID);
                        qos.setPolicyType(ingressPlcyType);
                        // Each property change is queued as its own modify entry, with the new
                        // value and a null old value.
                        qosDBChangeRecord.addModify(qos,
                            new PropertyChangeItem("policyType", ingressPlcyType, null));
                        qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName",
                            ingressPlcyID,
                            null));
                    }
                    if (null != egressPlcyID && null != egressPlcyType
                        && SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                    {
                        qos.setPolicyName(egressPlcyID);
                        qos.setPolicyType(egressPlcyType);
                        qosDBChangeRecord.addModify(qos,
                            new PropertyChangeItem("policyType", egressPlcyType, null));
                        qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName",
                            egressPlcyID,
                            null));
                    }
                    
                    // Deploy status is updated on every matching record, whether or not a policy
                    // was found for it.
                    qos.setDeployStatus(vpn.getDeployStatus());
                    qosDBChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus", vpn
                        .getDeployStatus(), null));
                    
                    // 1 means deployed: push the qos to the NE as well
                    if (1 == vpn.getDeployStatus().intValue())
                    {
                        setUniQosRecord(qos, qosNeChangeRecord);
                        
                    }                  
                }
            }
            // All records are reattached, including those whose interface matched no SAP.
            vpn.addKeyRefMos(uniQoss);
        }
        catch (VMFException e)
        {
            this.logger.error("QosService.decodeDeployL3vpnUniQos error", e);
        }
    }
    
    /**
     * Fills the SAP's ASN QoS from the VPN's attached QoS records for this interface. Records are
     * matched by interface name and dispatched by direction.
     */
    public void encodeL3vpnUniQos(L3vpnInstance vpn, Interface ifMo, QAsnSAP asnUni, Object context)
        throws VMFException
    {
        logger.info("Enter QosService.encodeL3vpnUniQos");
        
        if (null == vpn || null == asnUni || null == context || null == ifMo)
        {
            logger.error("QosService.encodeL3vpnUniQos vpn/asnUni/context/ifMo is null");
            return;
        }
        
        Collection<SvrQosVuni> allQosUnis = vpn.getKeyRefMos(SvrQosVuni.class);
        // If the VPN holds no QoS records, the SAP is left untouched, and poQos stays null when it
        // was null.
        if (CollectionUtils.isEmpty(allQosUnis))
        {
            return;
        }
        
        for (SvrQosVuni qos : allQosUnis)
        {
            if (!ifMo.getIfName().equals(qos.getIfName()))
            {
                continue;
            }
            
            // poQos is only created once a matching record exists. It is first filled with ASN
            // defaults, so fields that no record sets still hold default values.
            if (null == asnUni.poQos)
            {
                asnUni.poQos = new QAsnCTPQos();
                AsnUtil.setDefaultAsnValue(asnUni.poQos);
            }
            
            if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
            {
                this.encodeIngressUniQos(asnUni, qos);
            }
            else if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
            {
                this.encodeEgressUniQos(asnUni, qos);
            }
            else
            {
                this.logger.error("QosService.encodeL3vpnUniQos getDirection is error");
            }
        }
        
    }
    
    /**
     * Loads the stored UNI QoS records of each VPN and attaches them to that VPN.
     */
    public void getL3vpnQosFromDB(Collection<L3vpnInstance> vpns)
    {
        if (CollectionUtils.isEmpty(vpns))
        {
            this.logger.error("getL3vpnQosFromDB.vpns is empty");
            return;
        }
        
        try
        {
            // The catch sits outside the loop, so a DAO failure stops loading for all remaining
            // VPNs. VPNs before the failure keep what was already attached.
            QosDao dao = (QosDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            
            for (L3vpnInstance vpn : vpns)
            {
                Collection<L3vpnIf> l3vpnUnis = vpn.getL3vpnIfs();
                Collection<SvrQosVuni> uniQoss = dao.queryL3VPNVUniQosByL3vpnIf(l3vpnUnis);
                vpn.addKeyRefMos(uniQoss);
            }
        }
        catch (VMFException e)
        {
            this.logger.error("QosService.getL3vpnQosFromDB error", e);
        }
    }
    

}
