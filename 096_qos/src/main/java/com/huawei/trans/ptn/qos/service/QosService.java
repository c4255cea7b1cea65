package com.huawei.trans.ptn.qos.service;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QosService implements IQosService
{

    private final Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Service type value that marks a CES PWE3 service, which decodePwe3UniQos skips.
     */
    private static final Integer PWE3_SERVICETYPE_CES = 1;
    
    /**
     * Deep-copies a collection through Java serialization.
     * @param list list to copy
     * @return the copy, or null if serialization fails
     */
    public <T> Collection<T> deepClone(Collection<T> list)
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        Collection<T> retList = null;
        try
        {
            ObjectOutputStream out = new ObjectOutputStream(outStream);
            out.writeObject(list);
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            ObjectInputStream in = new ObjectInputStream(inStream);
            // Unchecked cast: the element type is not verified at runtime.
            retList = ((Collection<T>)in.readObject());
        }
        catch (IOException e)
        {
            logger.error("Failed to deepclone sharedata",e);
        }
        catch (ClassNotFoundException e)
        {
            logger.error("Failed to deepclone sharedata",e);
        }
        return retList;
        
    }
    /**
     * 解析PWE3 ASN.1 Pwe3Service对象中的pwe3Asn.sapList，生成UNI QoS对象
     * @param pwe3Asn ASN.1 Pwe3Service
     * @param vpn VpwsInstance
     * @param objContext 翻译上下文
     */
    public void decodePwe3UniQos(QAsnPwe3Service pwe3Asn,
                                    VpwsInstance vpn,
                                    Object objContext) throws VMFException
    {
        logger.info("Enter QosService.decodePwe3UniQos");
        if (null == vpn || null == objContext)
        {
            logger.error("QosService.decodePwe3UniQos vpn or context is null");
            return;
        }
        // CES-type PWE3 services get no UNI QoS; they are rejected before the operation type is
        // looked at.
        if (null != vpn.getServiceType()
            && (PWE3_SERVICETYPE_CES.equals(vpn.getServiceType())))
        {
            logger.error("QosService.decodePwe3UniQos has invalid pwe3Asn.svcType");
            return;
        }
        // objContext must be an IAsnTranslationContext; any other type throws ClassCastException
        // here.
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        // Dispatch on the operation type: PREDEPLOY creates new rows from the ASN data, DEPLOY
        // updates stored rows, and DELETE and UNDEPLOY work only from the stored rows, ignoring
        // pwe3Asn.
        if (EOperationType.PREDEPLOY.equals(context.getOperType()))
        {
            decodeCreateUniQos(pwe3Asn, vpn, context);
        }
        else if (EOperationType.DELETE.equals(context.getOperType()))
        {
            decodeDeleteUniQos(vpn, context);
        }
        else if (EOperationType.DEPLOY.equals(context.getOperType()))
        {
            decodeDeployUniQos(pwe3Asn, vpn, context);
        }
        else if (EOperationType.UNDEPLOY.equals(context.getOperType()))
        {
            decodeUnDeployUniQos(vpn, context);
        }
        else
        {
            logger.error("QosService.decodePwe3UniQos has invalid EOperationType");
        }
    }
    
    /**
     * 删除业务下的UNI QoS
     * @param vpn VpwsInstance
     * @param context IAsnTranslationContext
     */ 
    private void decodeDeleteUniQos(VpwsInstance vpn, IAsnTranslationContext context)
    {
        // Queues all stored UNI QoS rows of the service for deletion on the NE change record. DAO
        // failures are logged and swallowed.
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB,
                null,
                QosDao.class);
            Collection<SvrQosVuni> uniQoss = dao.queryPwe3VUniQosBySvr(vpn);
            
            context.getTransactionContext().addChangeRecord(SvrQosVuni.class)
                                           .addDelete(uniQoss);
            vpn.addKeyRefMos(uniQoss);
        }
        catch (VMFException e)
        {
            logger.error("QosService.decodeDeleteUniQos error", e);
        }
    }
    
    /**
     * Applies the deployed SAP policies to the stored UNI QoS rows of this service and marks them
     * deployed. Only rows whose interface name and direction match a SAP are touched; rows with no
     * matching SAP keep their stored values. A VMFException from the DAO is logged and swallowed,
     * so the caller cannot tell that nothing was recorded.
     */
    private void decodeDeployUniQos(QAsnPwe3Service pwe3Asn,
                                    VpwsInstance vpn,
                                    IAsnTranslationContext context)
    {
        if (null == pwe3Asn)
        {
            logger.error("QosService.decodeDeployUniQos is null");
            return;
        }
        try
        {
            if (CollectionUtils.isEmpty(pwe3Asn.sapList))
            {
                logger.error("QosService.decodeDeployUniQos pwe3Asn.sapList is isEmpty");
                return;
            }
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB,
                null,
                QosDao.class);
            Collection<SvrQosVuni> uniQoss = dao.queryPwe3VUniQosBySvr(vpn);
            Context cxt = context.getTransactionContext();
            // Two records are kept: the DB record holds only the fields changed here (policy and
            // deployStatus), while the NE record gets the full QoS settings from setUniQosRecord.
            IMOChangeRecord<SvrQosVuni> qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosVuni.class);
            IMOChangeRecord<SvrQosVuni> qosNeChangeRecord = cxt.addChangeRecord(SvrQosVuni.class);
            //遍历所有的SAP口，获取SAP配置的入/出方向策略
            for (Object obj : pwe3Asn.sapList)
            {
                QAsnSAP sap = (QAsnSAP)obj;
                if (null == sap.poQos)
                {
                    continue;
                }
                String ingressPlcyID = null;
                Integer ingressPlcyType = null;
                String egressPlcyID = null;
                Integer egressPlcyType = null;
                if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress))
                {
                    // Only the first policy in the collection is used; any further entries are
                    // ignored.
                    QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyIngress.iterator().next();
                    ingressPlcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
                    if (null != ingressPlcyID)
                    {
                        // An unrecognised policy type leaves ingressPlcyType null, so the ingress
                        // branch below does not apply the policy ID either.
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
                            logger.error("QosService.decodeUniIngressQos has error asnPolicy.iPolicyType:"
                                         + asnPolicy.iPolicyType);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyEgress))
                {
                    QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyEgress.iterator().next();
                    egressPlcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
                    if (null != egressPlcyID)
                    {
                        // Egress always maps to VUNI_EGRESS; the ASN policy type is not checked
                        // for this direction.
                        egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                    }
                }
                InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
                // SAPs whose CTP key does not resolve to an interface, or whose interface has no
                // name, are skipped, because rows are matched by name.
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
                // A SAP can match both the ingress and the egress row for the same interface; each
                // branch below checks the row's direction.
                for (SvrQosVuni qos : uniQoss)
                {
                    if (null != qos.getIfName() && ifName.equals(qos.getIfName()))
                    {
                        if (null != ingressPlcyID && null != ingressPlcyType
                            && SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                        {
                            qos.setPolicyName(ingressPlcyID);
                            qos.setPolicyType(ingressPlcyType);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyType",ingressPlcyType,null));
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName",ingressPlcyID,null));
                        }
                        if (null != egressPlcyID && null != egressPlcyType
                            && SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                        {
                            qos.setPolicyName(egressPlcyID);
                            qos.setPolicyType(egressPlcyType);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyType",egressPlcyType,null));
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName",egressPlcyID,null));
                        }
                        // deployStatus is set to 1 on every row matching this interface, even when
                        // neither policy branch applied.
                        qos.setDeployStatus(1);
                        qosDBChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus",Integer.valueOf(1),null));
                        setUniQosRecord(qos,qosNeChangeRecord);
                    }

                }
                // Runs once per SAP that reaches this point, adding the whole queried collection
                // each time.
                vpn.addKeyRefMos(uniQoss);
            }
        }
        catch (VMFException e)
        {
            logger.error("QosService.decodeDeployUniQos error", e);
        }
    }
    
    /**
     * Adds the full QoS settings of qos to the NE record. Nullable rate fields (cir, cbs, pir,
     * pbs) are added only when set. bandwidthEnable, service class and color are always added,
     * even when null.
     */
    private void setUniQosRecord(SvrQosVuni qos,IMOChangeRecord<SvrQosVuni> record)
    {
    	        record.addModify(qos, new PropertyChangeItem("bandwidthEnable",qos.getBandwidthEnable(),null));
    	        if (null != qos.getCir())
    	        {
    	            record.addModify(qos, new PropertyChangeItem("cir",qos.getCir(),null));
    	        }
    	        if (null != qos.getCbs())
    	        {
    	            record.addModify(qos, new PropertyChangeItem("cbs",qos.getCbs(),null));
    	        }
    	        if (null != qos.getPir())
    	        {
    	            record.addModify(qos, new PropertyChangeItem("pir",qos.getPir(),null));
    	        }
    	        if (null!=qos.getPbs()){
    	        	record.addModify(qos,  new PropertyChangeItem("pbs",qos.getPbs(),null));
    	        }
    	        record.addModify(qos,  new PropertyChangeItem("qosServiceClass",qos.getQosServiceClass(),null));
    	        record.addModify(qos,  new PropertyChangeItem("qosColor",qos.getQosColor(),null));
    	        // With no policy type, no policy fields are recorded at all.
    	        if (qos.getPolicyType()==null){
    	        	return;
    	        }
    	        // A non-NONE type with an empty or single-space name is downgraded to NONE in the
    	        // object as well as in the record. After that the name still holds the empty or
    	        // blank value.
    	        if (!qos.getPolicyType().equals(SvrQosVuni.POLICY_TYPE_ENUM.NONE) 
    	        				&& (StringUtil.isEmpty(qos.getPolicyName()) || " ".equals(qos.getPolicyName()))){
    	        	  qos.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
    	  	          record.addModify(qos,  new PropertyChangeItem("policyType",qos.getPolicyType(),null));
    	        	  record.addModify(qos,  new PropertyChangeItem("policyName",qos.getPolicyName(),null));
    	        }
    	        else{
      	          record.addModify(qos,  new PropertyChangeItem("policyType",qos.getPolicyType(),null));
    	          record.addModify(qos,  new PropertyChangeItem("policyName",qos.getPolicyName(),null));
    	        }
    }
    
    /**
     * Marks every stored UNI QoS row of the service as undeployed (deployStatus 0). This goes into
     * the DB record only; no NE record is added.
     */
    private void decodeUnDeployUniQos(VpwsInstance vpn, IAsnTranslationContext context)
    {
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB,
                null,
                QosDao.class);
            Collection<SvrQosVuni> uniQoss = dao.queryPwe3VUniQosBySvr(vpn);
            Context cxt = context.getTransactionContext();
            // The DB change record is registered before the empty check, so it exists even when
            // there is nothing to modify.
            IMOChangeRecord<SvrQosVuni> qosChangeRecord = cxt.addDBChangeRecord(SvrQosVuni.class);
            if (CollectionUtils.isEmpty(uniQoss))
            {
                logger.error("QosService.decodeUnDeployUniQos uniQoss is isEmpty");
                return;
            }
            
            for (SvrQosVuni qos : uniQoss)
            {
                qos.setDeployStatus(0);
              
                qosChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus",Integer.valueOf(0),null));
            }
            vpn.addKeyRefMos(uniQoss);
        }
        catch (VMFException e)
        {
            logger.error("QosService.decodeDeployUniQos error", e);
        }

    }
    
    /**
     * 为每个SAP口添加入方向和出方向的UNI QoS
     * @param pwe3Asn ASN.1 Pwe3Service
     * @param vpn VpwsInstance
     * @param context 翻译上下文
     */ 
    private void decodeCreateUniQos(QAsnPwe3Service pwe3Asn,
                                    VpwsInstance vpn,
                                    IAsnTranslationContext context) throws VMFException
    {
    	
    	// Creates one ingress and one egress SvrQosVuni per SAP that carries QoS. The method
    	// returns without doing anything when the VPN has no ACs or the ASN has no SAPs.
    	if (null == pwe3Asn)
    	{
    	  logger.error("decodeCreateUniQos.pwe3Asn is null");
    	  return;
    	}
    	
    	 Collection<L2vpnAc> acs = vpn.getL2vpnAcs();
    	if (CollectionUtils.isEmpty(acs))
        {
           return;
        }
    	
        if (CollectionUtils.isEmpty(pwe3Asn.sapList))
        {
            logger.error("QosService.decodeCreateUniQos pwe3Asn.sapList is isEmpty");
            return;
        }
        for (Object obj : pwe3Asn.sapList)
        {
            QAsnSAP sap = (QAsnSAP)obj;
            if (null == sap.poQos)
            {
                continue;
            }
            // Starts as "", so a SAP without a serial number gets an empty interface name rather
            // than being skipped.
            String ifName = "";
            if (null != sap.ctpKey.poSerialNum)
            {
                // The key is built from device ID, the literal "SAP" and the serial number. It
                // must match the key under which the SAP's interface name was stored in the
                // context earlier in the translation.
                String strKey = CommonUtil.composeTmpKey(new Object[]{vpn.getDevID(),
                                                        "SAP",
                                                        StringUtil.globalString(sap.ctpKey.poSerialNum)});
                ifName = (String)context.getProperty(strKey);
            }
            // Null only when the context has no entry for the key. This returns from the whole
            // method, so later SAPs in the list are not processed.
            if (null == ifName)
            {
                logger.error("QosService.decodePwe3UniQos context.getProperty(strKey) is null");
                return;
            }
            SvrQosVuni ingressQosMo = new SvrQosVuni();
            decodeUniIngressQos(ifName, sap, ingressQosMo, vpn, context);
            vpn.addKeyRefMo(ingressQosMo);
            // setAddOrDeleted derives add or delete from poOperMask. A DELETE result is only
            // logged, and the MO stays referenced by vpn.
            EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(ingressQosMo,
                                                                            0,
                                                                            0,
                                                                            sap.poQos.poOperMask,
                                                                            context);
            if (operType.equals(EOperationType.DELETE))
            {
                logger.error("QosService.decodePwe3UniQos ingressQosMo operType:" + operType);	
            }
            
            SvrQosVuni egressQosMo = new SvrQosVuni();
            decodeUniEgressQos(ifName, sap, egressQosMo, vpn, context);
            vpn.addKeyRefMo(egressQosMo);
            operType = AsnTranslatorUtil.setAddOrDeleted(egressQosMo,
                                                            0,
                                                            0,
                                                            sap.poQos.poOperMask,
                                                            context);
            if (operType.equals(EOperationType.DELETE))
            {
            	logger.error("QosService.decodePwe3UniQos ingressQosMo operType:" + operType);
            }
        }
    }
    
    /**
     * Fills ingressQosMo from the VPN identity and the SAP's ingress CAR and policy. CAR rates are
     * copied only when bandwidthLimit is true and the value is not QosConst.INVALID_LONG_VALUE.
     */
    private void decodeUniIngressQos(String ifName,
                                     QAsnSAP sap,
                                     SvrQosVuni ingressQosMo,
                                     VpwsInstance vpn,
                                     IAsnTranslationContext context)
    {
        ingressQosMo.setDevID(vpn.getDevID());
        ingressQosMo.setVrID(vpn.getVrID());
        ingressQosMo.setIfName(ifName);
        ingressQosMo.setServiceType(vpn.getInstanceType());
        ingressQosMo.setServiceName(vpn.getInstanceName());
        ingressQosMo.setDirection(SvrQosVuni.DIRECTION_ENUM.INGRESS);
        ingressQosMo.setDeployStatus(vpn.getDeployStatus());
        if (null != sap.poQos.poQosCarIngress)
        {
            ingressQosMo.setBandwidthEnable(sap.poQos.poQosCarIngress.bandwidthLimit);
            if (sap.poQos.poQosCarIngress.bandwidthLimit)
            {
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
                Long pbs = AsnUtil.longValue(sap.poQos.poQosCarIngress.ebs);
                if (!QosConst.INVALID_LONG_VALUE.equals(pbs))
                {
                    ingressQosMo.setPbs(pbs);
                }
            }
            // -1 marks an absent priority or color, and the field is then left unset.
            if (-1 != sap.poQos.poQosCarIngress.forwardPriority)
            {
                ingressQosMo.setQosServiceClass(sap.poQos.poQosCarIngress.forwardPriority);
            }
            if (-1 != sap.poQos.poQosCarIngress.packetColor)
            {
                ingressQosMo.setQosColor(sap.poQos.poQosCarIngress.packetColor);
            }
        }
        // An empty policy list gives NONE with an empty name. A non-empty list whose first policy
        // has a null ID leaves both type and name unset.
        if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress))
        {
            QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyIngress.iterator().next();
            String plcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
            if (null != plcyID)
            {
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
                    logger.error("QosService.decodeUniIngressQos has error asnPolicy.iPolicyType:"
                                 + asnPolicy.iPolicyType);
                }
                // The name is set even when the type was not recognised. In that case policyType
                // stays null, and setUniQosRecord later skips the policy fields.
                ingressQosMo.setPolicyName(plcyID);
            }
        }
        else
        {
            ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            ingressQosMo.setPolicyName("");
        }
    }

    /**
     * Mirrors decodeUniIngressQos for the egress direction. Any egress policy with an ID becomes
     * VUNI_EGRESS, whatever its ASN type.
     */
    private void decodeUniEgressQos(String ifName,
                                    QAsnSAP sap,
                                    SvrQosVuni egressQosMo,
                                    VpwsInstance vpn,
                                    IAsnTranslationContext objContext)
    {
        egressQosMo.setDevID(vpn.getDevID());
        egressQosMo.setVrID(vpn.getVrID());
        egressQosMo.setIfName(ifName);
        egressQosMo.setServiceType(vpn.getInstanceType());
        egressQosMo.setServiceName(vpn.getInstanceName());
        egressQosMo.setDirection(SvrQosVuni.DIRECTION_ENUM.EGRESS);
        egressQosMo.setDeployStatus(vpn.getDeployStatus());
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
        if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyEgress))
        {
            QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyEgress.iterator().next();
            String plcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
           
            if (null != plcyID)
            {
                egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS);               
                egressQosMo.setPolicyName(plcyID);
            }
        }
        else
        {
            egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            egressQosMo.setPolicyName("");
        }
    }

}
