/*
 * Translates QoS settings between ASN.1 service messages and stored interface rows (SvrQosVuni)
 * and pseudowire rows (SvrQosPw) for PWE3, VPLS, L3VPN and switch-PW services. Decode methods
 * build rows from ASN blocks or load them through QosDao. They queue creates, modifies or deletes
 * on change records taken from the transaction Context, and attach the rows to the service model
 * with addKeyRefMo(s). Encode methods read rows attached earlier, by a decode or a getXxxQosFromDB
 * loader, or query QosDao, then write CAR and policy fields back into ASN objects. Public entry
 * points pick their helper from the context's EOperationType.
 */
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
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQosCar;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQos;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3SapInfo;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.trans.ptn.qos.Activator;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 该类用来实现QoS的翻译
 * 
 */
public class QosService implements IQosService
{

    private final Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Compared with vpn.getServiceType(). decodePwe3UniQos skips UNI QoS for a service of this
     * type. The PWE3 PW deploy paths send only the exp field for such a service instead of the
     * full CAR settings.
     */
    private static final Integer PWE3_SERVICETYPE_CES = 1;
    
    /**
     * Deep-copies a collection through Java serialization.
     * @param list list to copy
     * @return the copy, or null if serialization fails
     */
    public <T> Collection<T> deepClone(Collection<T> list)
    {
        // Copies the whole collection by writing it to an in-memory byte stream and reading it
        // back. The collection and every element must be Serializable, otherwise writeObject
        // throws and the method falls through to return null.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        Collection<T> retList = null;
        try
        {
            ObjectOutputStream out = new ObjectOutputStream(outStream);
            out.writeObject(list);
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            ObjectInputStream in = new ObjectInputStream(inStream);
            // The cast is unchecked. Standard deserialization rebuilds the serialized object's own
            // class, so the copy normally has the same collection type as the input.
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
        // On failure the result is null, never a partial copy. encodeModifyPwe3PwQos checks for
        // null and skips that PW.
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
        // vpn and context are needed on every path. pwe3Asn is checked later, and only by the
        // PREDEPLOY and DEPLOY branches, because DELETE and UNDEPLOY work from rows already stored
        // for vpn.
        if (null == vpn || null == objContext)
        {
            logger.error("QosService.decodePwe3UniQos vpn or context is null");
            return;
        }
        // A service of the CES type returns here for every operation type, without any change
        // record. A null service type passes through to the normal handling.
        if (null != vpn.getServiceType()
            && (PWE3_SERVICETYPE_CES.equals(vpn.getServiceType())))
        {
            logger.error("QosService.decodePwe3UniQos has invalid pwe3Asn.svcType");
            return;
        }
        // The untyped context must be an IAsnTranslationContext; any other type fails with
        // ClassCastException at this cast.
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        // One branch runs per call, chosen by the operation type. PREDEPLOY builds new rows from
        // the ASN SAPs. DELETE and UNDEPLOY act on rows already stored for the instance. DEPLOY
        // merges ASN policy IDs into stored rows. Any other type, MODIFY or GET for example, is
        // only logged.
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
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB,
                null,
                QosDao.class);
            // Every stored UNI row of the service is deleted, whatever its interface or direction.
            // The delete goes on the record from addChangeRecord, not on a DB change record. The
            // rows are then attached to vpn so that later steps of the same transaction see them.
            Collection<SvrQosVuni> uniQoss = dao.queryPwe3VUniQosBySvr(vpn);
            
            context.getTransactionContext().addChangeRecord(SvrQosVuni.class)
                                           .addDelete(uniQoss);
            vpn.addKeyRefMos(uniQoss);
        }
        catch (VMFException e)
        {
            // A DAO failure is logged and swallowed. The caller sees a normal return and no delete
            // is queued.
            logger.error("QosService.decodeDeleteUniQos error", e);
        }
    }
    
    /**
     * Applies DEPLOY to stored rows. Policy IDs from the ASN SAPs overwrite stored policy fields,
     * each matched row is marked deployed (status 1) on the DB change record, and its full QoS
     * goes on the addChangeRecord record through setUniQosRecord. Example: a SAP on GE0/1 with
     * ingress policy p1 of type UNI_INGRESS and no egress policy gives the stored ingress row name
     * p1 and type VUNI_INGRESS. The egress row keeps its stored policy and gets status 1.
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
            // With no SAPs there is nothing to deploy. The stored rows keep their status and are
            // not attached to vpn.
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
            // Two records are used. The one from addDBChangeRecord carries policy and status
            // changes. The one from addChangeRecord receives the field list that setUniQosRecord
            // builds.
            IMOChangeRecord<SvrQosVuni> qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosVuni.class);
            IMOChangeRecord<SvrQosVuni> qosNeChangeRecord = cxt.addChangeRecord(SvrQosVuni.class);
            //遍历所有的SAP口，获取SAP配置的入/出方向策略
            for (Object obj : pwe3Asn.sapList)
            {
                QAsnSAP sap = (QAsnSAP)obj;
                // A SAP without a QoS block is skipped entirely, so rows on its interface are not
                // marked deployed in this pass.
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
                    // Only the first policy of the ingress list is used. UNI_INGRESS in the ASN
                    // becomes VUNI_INGRESS and CAR stays CAR. Any other value is logged and leaves
                    // ingressPlcyType null, so the ingress row keeps its stored policy.
                    QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyIngress.iterator().next();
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
                        // Any first egress policy with a local ID is stored as VUNI_EGRESS. The
                        // ASN iPolicyType is not consulted for this direction.
                        egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                    }
                }
                InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
                // The interface is resolved from the SAP's ctpKey. An unresolved interface, or one
                // without a name, skips the SAP before any row is touched.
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
                // Rows on other interfaces are left alone. A matching row whose direction is
                // neither INGRESS nor EGRESS still gets the status change and the full field list.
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
                        // The status is set on the object and also queued as a DB change item, so
                        // the in-memory row and the stored row both read 1.
                        qos.setDeployStatus(1);
                        qosDBChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus",Integer.valueOf(1),null));
                        // setUniQosRecord reads the values set just above, so the policy updates
                        // must come before this call.
                        setUniQosRecord(qos,qosNeChangeRecord);
                    }

                }
                // The whole query result is attached to vpn, rows matched by a SAP or not.
                vpn.addKeyRefMos(uniQoss);
            }
        }
        catch (VMFException e)
        {
            logger.error("QosService.decodeDeployUniQos error", e);
        }
    }
    
    /**
     * Queues the UNI QoS fields of qos on record as modify items, each carrying the current value
     * and null as its last argument. bandwidthEnable, qosServiceClass and qosColor are queued even
     * when null. cir, cbs, pir and pbs are queued only when set. The policy pair is queued only
     * when policyType is set, and a typed policy without a usable name is first turned into NONE,
     * which changes qos itself. Example: type CAR with name " " is sent as type NONE with name "
     * ".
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
    	        // With no policy type the method stops here, and neither policyType nor policyName
    	        // is sent.
    	        if (qos.getPolicyType()==null){
    	        	return;
    	        }
    	        // A name counts as missing when StringUtil.isEmpty says so or when it is exactly
    	        // one space. Any other name keeps the stored type, and both policy fields are sent
    	        // as they are.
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
     * UNDEPLOY only sets every stored UNI row of the service to deployStatus 0 on the DB change
     * record. Unlike the deploy path, nothing goes on the addChangeRecord record.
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
            IMOChangeRecord<SvrQosVuni> qosChangeRecord = cxt.addDBChangeRecord(SvrQosVuni.class);
            // With no stored rows the method returns before attaching anything, and the DB change
            // record obtained above stays empty.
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
    	
    	if (null == pwe3Asn)
    	{
    	  logger.error("decodeCreateUniQos.pwe3Asn is null");
    	  return;
    	}
    	
    	 // A service without attachment circuits gets no UNI rows, even when the ASN carries SAP
    	 // QoS.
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
            // ifName starts as the empty string, so a SAP without a serial number yields rows with
            // an empty interface name rather than stopping the method.
            String ifName = "";
            if (null != sap.ctpKey.poSerialNum)
            {
                // The interface name is read from the translation context under a key built from
                // the device ID, the literal "SAP" and the SAP serial number. decodeNewVplsUniQos
                // builds a similar key that also includes the instance name.
                String strKey = CommonUtil.composeTmpKey(new Object[]{vpn.getDevID(),
                                                        "SAP",
                                                        StringUtil.globalString(sap.ctpKey.poSerialNum)});
                ifName = (String)context.getProperty(strKey);
            }
            // When no value is stored under the key, the whole method ends, so SAPs after this one
            // get no rows either.
            if (null == ifName)
            {
                logger.error("QosService.decodePwe3UniQos context.getProperty(strKey) is null");
                return;
            }
            // Each SAP yields two rows, one per direction, both built from the same poQos block
            // and attached to vpn before they are classified.
            SvrQosVuni ingressQosMo = new SvrQosVuni();
            decodeUniIngressQos(ifName, sap, ingressQosMo, vpn, context);
            vpn.addKeyRefMo(ingressQosMo);
            // setAddOrDeleted classifies the new row from the SAP QoS operation mask, with both
            // numeric arguments fixed at 0. The returned type is checked only for DELETE, which is
            // logged; the row stays attached either way.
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
     * Copies vpn's identity and deploy status and the ingress half of sap.poQos into ingressQosMo;
     * the caller must have checked that sap.poQos is not null. bandwidthEnable always comes from
     * the ASN, but the four rates are read only when the limit is on. A rate equal to
     * QosConst.INVALID_LONG_VALUE is left unset. The ASN field ebs is stored as pbs.
     * forwardPriority and packetColor use -1 for unset, which leaves the row's field untouched.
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
        // Without an ingress CAR block, bandwidth, rates, class and color all keep whatever a new
        // SvrQosVuni holds.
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
            if (-1 != sap.poQos.poQosCarIngress.forwardPriority)
            {
                ingressQosMo.setQosServiceClass(sap.poQos.poQosCarIngress.forwardPriority);
            }
            if (-1 != sap.poQos.poQosCarIngress.packetColor)
            {
                ingressQosMo.setQosColor(sap.poQos.poQosCarIngress.packetColor);
            }
        }
        // An absent or empty policy list gives type NONE and an empty name. A list whose first
        // entry has no local ID leaves both fields unset, which setUniQosRecord treats as nothing
        // to send.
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
                    // An unknown policy type is logged and the type stays unset; the name is still
                    // stored on the next line.
                    logger.error("QosService.decodeUniIngressQos has error asnPolicy.iPolicyType:"
                                 + asnPolicy.iPolicyType);
                }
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
     * Egress counterpart of decodeUniIngressQos. It reads poQosCarEgress and poQosPolicyEgress
     * with the same rules for rates, -1 markers and empty policy lists. The one difference is that
     * a first egress policy with a local ID is always stored as VUNI_EGRESS, whatever type the ASN
     * gives.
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

    
 
    /**
     * encodePwe3UniQos
     * @param vpn vpn
     * @param pwe3Asn pwe3Asn
     */
    public void encodePwe3UniQos(VpwsInstance vpn, QAsnPwe3Service pwe3Asn, Object context)
    {
        logger.info("Enter QosService.encodePwe3UniQos");
        // 入参检查
        if (null == vpn
            || null == pwe3Asn
            || null == pwe3Asn.sapList)
        {
            logger.error("QosService.encodePwe3UniQos vpn/pwe3Asn/pwe3Asn.sapList is null");
            return;
        }
        
        // 构建各模型的分组
        Collection<SvrQosVuni> allQosUnis = vpn.getKeyRefMos(SvrQosVuni.class);
        // The attached rows are grouped by interface name so that each SAP needs a single lookup.
        // HashMap accepts a null key, so rows without a name form their own group; no SAP reaches
        // that group, because a SAP without a name is skipped below.
        Map<String, Collection<SvrQosVuni>> qosMap = new HashMap<String, Collection<SvrQosVuni>>();
        for (SvrQosVuni qos : allQosUnis)
        {
            if (null == qosMap.get(qos.getIfName()))
            {
                Collection<SvrQosVuni> tmpQoss = new ArrayList<SvrQosVuni>();
                qosMap.put(qos.getIfName(), tmpQoss);
            }
            qosMap.get(qos.getIfName()).add(qos);
        }
        
        // qos下发
        InterfaceFdnParser parser = new InterfaceFdnParser();
        for (Object obj : pwe3Asn.sapList)
        {
            // 获取SAP对象
            QAsnSAP sap = (QAsnSAP)obj;
            // 入参检查
            Interface inf = parser.getIndexMo(sap.ctpKey);
            // A SAP whose interface cannot be resolved, or has no name, is left in the ASN exactly
            // as it was.
            if (null == inf)
            {
                logger.error("QosService.encodePwe3UniQos inf is null");
                continue;
            }
            
            // 接口名为空，当前接口不用配置QOS
            String ifName = inf.getIfName();
            if (null == ifName)
            {
                logger.error("QosService.encodePwe3UniQos inf.getIfName() is null");
                continue;
            }
            
            Collection<SvrQosVuni> uniQoss = qosMap.get(ifName);
            // When the interface has no rows, the SAP's QoS block stays as it was, whether absent
            // or present.
            if (CollectionUtils.isEmpty(uniQoss))
            {
                logger.debug("QosService.encodePwe3Qos uniQoss is empty:" + inf.getIfName());
                continue;
            }
            
            for (SvrQosVuni qos : uniQoss)
            {
                // The QoS block is created only for a SAP that has at least one row, and it is
                // passed through setDefaultAsnValue before either direction writes into it.
                if (null == sap.poQos)
                {
                    sap.poQos = new QAsnCTPQos();
                    AsnUtil.setDefaultAsnValue(sap.poQos);
                }
                
                // Ingress方向：SapUni，入口UNI口的SAP
                if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                {
                    encodeIngressUniQos(sap, qos);
                }
                // Egress方向：SapUni，出口UNI口的SAP
                else if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                {
                    encodeEgressUniQos(sap, qos);
                }
                else
                {
                    logger.error("QosService.encodePwe3UniQos getDirection is error");
                    
                }
                
            }
        }
        
    }

    
    /**
     * 批量下发业务UNI口QOS
     * @param vpnList VPN
     * @param pwe3AsnList 实例模型
     */
    public void encodePwe3UniQos(Collection<VpwsInstance> vpnList, Collection<QAsnPwe3Service> pwe3AsnList, Object context)
    {
        logger.info("Enter QosService.encodePwe3UniQos");
        try
        {
            // A null collection on either side stops the call. Empty collections produce no
            // output.
            if (null == vpnList
                || null == pwe3AsnList)
            {
                logger.error("QosService.encodePwe3UniQos vpnList/pwe3AsnList is null");
                return;
            }

            // fdn2VpwsInstanceMap lets each ASN service find its model instance by FDN string.
            // fdn2IfMap lets each SAP find its interface by the FDN in its ctpKey.
            Map<String, VpwsInstance> fdn2VpwsInstanceMap = new HashMap<String, VpwsInstance>();
            Map<String, Interface> fdn2IfMap = new HashMap<String, Interface>();
            
            // 构建各模型的分组
            Map<String, Collection<SvrQosVuni>> qosMap = new HashMap<String, Collection<SvrQosVuni>>();
            // 构建L2vpnAc条件
            Collection<Interface> ifConditions = new ArrayList<Interface>();
            // One pass over the instances fills the FDN map, groups all attached UNI rows by
            // interface name, and collects one Interface query condition per attachment circuit.
            for (VpwsInstance vpn : vpnList)
            {
                // 构建fdn到实例映射关系
                fdn2VpwsInstanceMap.put(new VpwsInstanceFdnParser().getFdn(vpn), vpn);

                Collection<SvrQosVuni> qosUnis = vpn.getKeyRefMos(SvrQosVuni.class);
                for (SvrQosVuni qos : qosUnis)
                {
                    if (null == qosMap.get(qos.getIfName()))
                    {
                        Collection<SvrQosVuni> tmpQoss = new ArrayList<SvrQosVuni>();
                        qosMap.put(qos.getIfName(), tmpQoss);
                    }
                    qosMap.get(qos.getIfName()).add(qos);
                }
                
                // 构建L2vpnAc条件
                if (null != vpn.getL2vpnAcs() && !CollectionUtils.isEmpty(vpn.getL2vpnAcs()))
                {
                    for (L2vpnAc l2vpnAc : vpn.getL2vpnAcs())
                    {
                        // Each condition carries only the device, VR and interface name of the AC.
                        // The FDNs of the interfaces that processSAP returns are used as the map
                        // keys below.
                        Interface iInterface = new Interface();
                        iInterface.setDevID(l2vpnAc.getDevID());
                        iInterface.setVrID(l2vpnAc.getVrID());
                        iInterface.setIfName(l2vpnAc.getInterfaceName());
                        ifConditions.add(iInterface);
                    }
                }
            }
            
            // 根据条件查询所有服务
            IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
            // processSAP gets a separate GET context with its own new transaction Context, so
            // whatever it records goes there and not into the caller's transaction.
            asnTranslationContext.setOperType(EOperationType.GET);
            asnTranslationContext.setTransactionContext(new Context());
            Collection<Interface> interfaces = new ArrayList<Interface>();
            interfaces = Activator.getService(IInterfaceService.class).processSAP(ifConditions,
                asnTranslationContext);
            
            // 根据服务生成接口Fdn到接口映射
            if (null != interfaces)
            {
                for (Interface itInterface : interfaces)
                {
                    fdn2IfMap.put(itInterface.getFdn(), itInterface);
                }
            }
            
            // qos下发
            for (Object service : pwe3AsnList)
            {
                QAsnPwe3Service pwe3Service = (QAsnPwe3Service)service;
                String pwe3ServiceFdn = StringUtil.globalString(pwe3Service.serviceKey.strFDN);
                // A service with no instance under its FDN is skipped. The instance is used only
                // as a presence check; the rows come from the shared grouping built above.
                VpwsInstance vpwsInstance = fdn2VpwsInstanceMap.get(pwe3ServiceFdn);
                if (null == vpwsInstance)
                {
                    continue;
                }
                
                for (Object obj : pwe3Service.sapList)
                {
                    // 获取SAP对象
                    QAsnSAP sap = (QAsnSAP)obj;
                    // 入参检查
                    String ifNameFdn = StringUtil.globalString(sap.ctpKey.strFDN);
                    Interface tmpIf = fdn2IfMap.get(ifNameFdn);
                    if (null == tmpIf)
                    {
                        logger.debug("QosService.encodePwe3Qos Interface tmpIf is empty:" + fdn2IfMap.get(ifNameFdn));
                        continue;
                    }
                    
                    Collection<SvrQosVuni> uniQoss = qosMap.get(tmpIf.getIfName());
                    if (CollectionUtils.isEmpty(uniQoss))
                    {
                        logger.debug("QosService.encodePwe3Qos uniQoss is empty:" + tmpIf.getIfName());
                        continue;
                    }
                    
                    for (SvrQosVuni qos : uniQoss)
                    {
                        if (null == sap.poQos)
                        {
                            sap.poQos = new QAsnCTPQos();
                            AsnUtil.setDefaultAsnValue(sap.poQos);
                        }
                        
                        // Ingress方向：SapUni，入口UNI口的SAP
                        if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                        {
                            encodeIngressUniQos(sap, qos);
                        }
                        // Egress方向：SapUni，出口UNI口的SAP
                        else if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                        {
                            encodeEgressUniQos(sap, qos);
                        }
                        else
                        {
                            logger.error("QosService.encodePwe3UniQos getDirection is error");
                            
                        }
                        
                    }
                }
                
            }
            
        }
        catch (VMFException e)
        {
            // Only VMFException is caught, logged and swallowed. SAPs encoded before the failure
            // keep what was written into them.
            logger.error("QosService.encodePwe3UniQos error", e);
        }    
    }


    
    /**
     * encode IngressUniQos
     * @param sap sap
     * @param mo mo
     */
    private void encodeIngressUniQos(QAsnSAP sap, SvrQosVuni mo)
    {
        // CAR
        if (null == sap.poQos.poQosCarIngress)
        {
            // An existing CAR object is reused and passed through setDefaultAsnValue. Every field
            // set below is then overwritten, whatever it held before.
            sap.poQos.poQosCarIngress = new QAsnCTPQosCar();
        }
        
        QAsnCTPQosCar asnCar = sap.poQos.poQosCarIngress;
        AsnUtil.setDefaultAsnValue(asnCar);
        asnCar.bandwidthLimit = mo.getBooleanBandwidth();
        
        // 限制流量时，进行参数配置
        if (mo.getBooleanBandwidth())
        {
            // The row's pbs goes into the ASN ebs field, the reverse of the decode mapping. The
            // rates are sent only when the limit is on; otherwise all four become empty byte
            // values.
            asnCar.cbs = AsnUtil.getBytes(mo.getCbs());
            asnCar.ebs = AsnUtil.getBytes(mo.getPbs());
            asnCar.cir = AsnUtil.getBytes(mo.getCir());
            asnCar.pir = AsnUtil.getBytes(mo.getPir());
        }
        // 不限制流量时，不下发任何参数
        else
        {
            asnCar.cbs = AsnUtil.getBytes("");
            asnCar.ebs = AsnUtil.getBytes("");
            asnCar.cir = AsnUtil.getBytes("");
            asnCar.pir = AsnUtil.getBytes("");
        }

        // 优先级
        if (null == mo.getQosServiceClass())
        {
            // -1 is the ASN marker for an unset priority or color, the same value the decoders
            // skip when reading.
            asnCar.forwardPriority = -1;
        }
        else
        {
            asnCar.forwardPriority = mo.getQosServiceClass();
        }

        // 颜色
        if (null == mo.getQosColor())
        {
            asnCar.packetColor = -1;
        }
        else
        {
            asnCar.packetColor = mo.getQosColor();
        }
        
        // 以下参数都配置为默认值
        asnCar.greenAction = -1;
        asnCar.greenPriority = -1;
        asnCar.greenColor = -1;

        asnCar.yellowAction = -1;
        asnCar.yellowPriority = -1;
        asnCar.yellowColor = -1;

        asnCar.redAction = -1;
        asnCar.redPriority = -1;
        asnCar.redColor = -1;
        
        // POLICY
        sap.poQos.poQosPolicyIngress = null;
        // 绑定入口策略模板时
        if (!StringUtil.isEmpty(mo.getPolicyName()) && null != mo.getPolicyName()
            )
        {
            // With a policy name, a new one-element list is built. strPolicyID is sent empty and
            // the local ID carries the name. strPolicyName carries the description that the DAO
            // finds for the device and name, or an empty value when there is none.
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            if (null == sap.poQos.poQosPolicyIngress)
            {
                sap.poQos.poQosPolicyIngress = new QAsnCTPQosPolicyList();
            }
            QAsnCTPQosPolicy policy = new QAsnCTPQosPolicy();
            // 泛ID置默认值
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());
            
            // A null policy type leaves the new list empty. An unknown type does the same, because
            // its branch returns after the list was created.
            if (null != policy.postrPolicyLocalID && null != mo.getPolicyType())
            {
                // 按模板类型区分流量模板(CAR)与入口策略模板，并查询模板描述信息
                if (SvrQosVuni.POLICY_TYPE_ENUM.CAR.equals(mo.getPolicyType()))
                {
                    policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.CAR;
                    
                    String carDescr =
                        dao.queryCarDescrByName(mo.getDevID(), mo.getPolicyName());

                    if (null != carDescr)
                    {
                        policy.strPolicyName = AsnUtil.getBytes(carDescr);
                    }
                    else
                    {
                        // CAR模板描述信息 置默认值
                        policy.strPolicyName = AsnUtil.getBytes("");
                    }
                }
                else if (SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS.equals(mo.getPolicyType()))
                {
                    policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.UNI_INGRESS;
                    
                    String ingressDescr = dao.queryIngressDescrByName(mo.getDevID(), mo.getPolicyName());

                    if (null != ingressDescr)
                    {
                        policy.strPolicyName = AsnUtil.getBytes(ingressDescr);
                    }
                    else
                    {
                        // 入端流量策略模板描述信息 置默认值
                        policy.strPolicyName = AsnUtil.getBytes("");
                    }
                }
                else
                {
                    logger.error("QosService.encodeIngressUniQos mo.getPolicyType() is invalid");
                    return;
                }
                sap.poQos.poQosPolicyIngress.add(policy);
            }
        }
    }

    
    /**
     * encode EgressUniQos
     * @param sap sap
     * @param mo mo
     */
    private void encodeEgressUniQos(QAsnSAP sap, SvrQosVuni mo)
    {
        // CAR
        if (null == sap.poQos.poQosCarEgress)
        {
            // The egress CAR is built exactly like the ingress CAR in encodeIngressUniQos:
            // defaults, pbs into ebs, -1 markers and empty rates when the limit is off.
            sap.poQos.poQosCarEgress = new QAsnCTPQosCar();
        }
        
        QAsnCTPQosCar asnCar = sap.poQos.poQosCarEgress;
        AsnUtil.setDefaultAsnValue(asnCar);
        asnCar.bandwidthLimit = mo.getBooleanBandwidth();
        
        // 限制流量时，进行参数配置
        if (mo.getBooleanBandwidth())
        {
            asnCar.cbs = AsnUtil.getBytes(mo.getCbs());
            asnCar.ebs = AsnUtil.getBytes(mo.getPbs());
            asnCar.cir = AsnUtil.getBytes(mo.getCir());
            asnCar.pir = AsnUtil.getBytes(mo.getPir());
        }
        // 不限制流量时，不下发任何参数
        else
        {
            asnCar.cbs = AsnUtil.getBytes("");
            asnCar.ebs = AsnUtil.getBytes("");
            asnCar.cir = AsnUtil.getBytes("");
            asnCar.pir = AsnUtil.getBytes("");
        }
        
        // 优先级
        if (null == mo.getQosServiceClass())
        {
            asnCar.forwardPriority = -1;
        }
        else
        {
            asnCar.forwardPriority = mo.getQosServiceClass();
        }

        // 颜色
        if (null == mo.getQosColor())
        {
            asnCar.packetColor = -1;
        }
        else
        {
            asnCar.packetColor = mo.getQosColor();
        }
        
        // 以下参数都配置为默认值
        asnCar.greenAction = -1;
        asnCar.greenPriority = -1;
        asnCar.greenColor = -1;

        asnCar.yellowAction = -1;
        asnCar.yellowPriority = -1;
        asnCar.yellowColor = -1;

        asnCar.redAction = -1;
        asnCar.redPriority = -1;
        asnCar.redColor = -1;
        
        // POLICY
        sap.poQos.poQosPolicyEgress = null;
        // 绑定出口策略模板时
        if (!StringUtil.isEmpty(mo.getPolicyName()) && null != mo.getPolicyName()
           )
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            if (null == sap.poQos.poQosPolicyEgress)
            {
                sap.poQos.poQosPolicyEgress = new QAsnCTPQosPolicyList();
            }
            QAsnCTPQosPolicy policy = new QAsnCTPQosPolicy();
            // 泛ID置默认值
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());
            
            if (null != policy.postrPolicyLocalID && null != mo.getPolicyType())
            {
                String egressDescr = dao.queryEgressDescrByName(mo.getDevID(), mo.getPolicyName());
                if (null != egressDescr)
                {
                    policy.strPolicyName = AsnUtil.getBytes(egressDescr);
                }
                else
                {
                    // 出端流量策略模板描述信息 置默认值
                    policy.strPolicyName = AsnUtil.getBytes("");
                }
                
                if (SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS.equals(mo.getPolicyType()))
                {
                    policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.UNI_EGRESS;
                    sap.poQos.poQosPolicyEgress.add(policy);
                }
                else
                {
                    logger.error("QosService.encodeEgressUniQos mo.getPolicyType() is invalid");
                    return;
                }
            }
        }
    }

    
    /**
     * Loads UNI and PW rows for many VPWS instances with two bulk queries, then distributes them.
     * Each AC gives ingress and egress probe rows keyed by device, VR, interface name, service
     * type and direction. Each PW gives probes keyed by device, VR, type VLL, peer IP, VC type, VC
     * ID and direction. A queried row finds its instance only when SvrQosVuni or SvrQosPw equality
     * treats it as equal to a probe, so the probes must carry whatever fields those equals and
     * hashCode methods compare.
     */
    public void getPwe3QosFromDB(Collection<VpwsInstance> vpns)
    {
        // 1、先查询所有的UNI/PW的QOS对象
        // 2、把查询出来的QOS模型按照UNI/PW对应的VPN分组，并设置到VPN及PW上
        if (CollectionUtils.isEmpty(vpns))
        {
            logger.error("QosService.getPwe3QosFromDB vpns is empty");
            return;
        }

        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            
            // 查询UNI
            Map<SvrQosVuni, VpwsInstance> keyUniQos2Service = new HashMap<SvrQosVuni, VpwsInstance>();
            Collection<L2vpnAc> acList = new ArrayList<L2vpnAc>(vpns.size());
            Map<VpwsInstance, Collection<SvrQosVuni>> keyVpn2UniQosList = new HashMap<VpwsInstance, Collection<SvrQosVuni>>();
            
            // 查询PW
            Map<SvrQosPw, VpwsInstance> keyPwQos2Service = new HashMap<SvrQosPw, VpwsInstance>();
            Collection<VpwsPw> pwList = new ArrayList<VpwsPw>(vpns.size());
            Map<VpwsInstance, Collection<SvrQosPw>> keyVpn2PwQosList = new HashMap<VpwsInstance, Collection<SvrQosPw>>();
            for (VpwsInstance vpn : vpns)
            {
                // UNI
                Collection<SvrQosVuni> tmpUniQosList = new ArrayList<SvrQosVuni>();
                // Every instance gets an empty list up front, so the map lookups below never
                // return null for an instance taken from vpns.
                keyVpn2UniQosList.put(vpn, tmpUniQosList);
                // PW
                Collection<SvrQosPw> tmpPwQosList = new ArrayList<SvrQosPw>();
                keyVpn2PwQosList.put(vpn, tmpPwQosList);
                
                // 根据UNI查询
                if (CollectionUtils.isEmpty(vpn.getL2vpnAcs()))
                {
                    continue;
                }
                
                for (L2vpnAc ac : vpn.getL2vpnAcs())
                {
                    SvrQosVuni ingressUniQos = new SvrQosVuni();
                    ingressUniQos.setDevID(ac.getDevID());
                    ingressUniQos.setVrID(ac.getVrID());
                    ingressUniQos.setIfName(ac.getInterfaceName());
                    ingressUniQos.setServiceType(ac.getInstanceType());
                    ingressUniQos.setDirection(SvrQosVuni.DIRECTION_ENUM.INGRESS);
                    
                    SvrQosVuni egressUniQos = new SvrQosVuni();
                    egressUniQos.setDevID(ac.getDevID());
                    egressUniQos.setVrID(ac.getVrID());
                    egressUniQos.setIfName(ac.getInterfaceName());
                    egressUniQos.setServiceType(ac.getInstanceType());
                    egressUniQos.setDirection(SvrQosVuni.DIRECTION_ENUM.EGRESS);
                    
                    // 设置KEY 映射UNI 到 VPN
                    keyUniQos2Service.put(ingressUniQos, vpn);
                    keyUniQos2Service.put(egressUniQos, vpn);
                    
                    // 添加一个对象
                    acList.add(ac);
                }
                
                // 根据PW查询
                if (CollectionUtils.isEmpty(vpn.getVpwsPws()))
                {
                    continue;
                }
                
                for (VpwsPw pw : vpn.getVpwsPws())
                {
                    SvrQosPw ingressPwQos = new SvrQosPw();
                    ingressPwQos.setDevID(pw.getDevID());
                    ingressPwQos.setVrID(pw.getVrID());
                    ingressPwQos.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);
                    ingressPwQos.setPeerIp(pw.getPeerIp());
                    ingressPwQos.setVcType(pw.getPwType());
                    ingressPwQos.setVcId(pw.getPwId());
                    ingressPwQos.setDirection(SvrQosPw.DIRECTION_ENUM.INGRESS);
                    
                    SvrQosPw egressPwQos = new SvrQosPw();
                    egressPwQos.setDevID(pw.getDevID());
                    egressPwQos.setVrID(pw.getVrID());
                    egressPwQos.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);
                    egressPwQos.setPeerIp(pw.getPeerIp());
                    egressPwQos.setVcType(pw.getPwType());
                    egressPwQos.setVcId(pw.getPwId());
                    egressPwQos.setDirection(SvrQosPw.DIRECTION_ENUM.EGRESS);
                    
                    // 设置KEY 映射PW 到service
                    keyPwQos2Service.put(ingressPwQos, vpn);
                    keyPwQos2Service.put(egressPwQos, vpn);
                    
                    // 添加一个对象
                    pwList.add(pw);
                }

            }
            
            // 查询出所有的UNI QOS对象
            Collection<SvrQosVuni> uniQosList = dao.queryPwe3VUniQosByAc(acList);
            // 查询处所有的PW QOS对象
            Collection<SvrQosPw> pwQosList = dao.queryPwe3PwQosByPw(pwList);
            
            // 把Uni Qos 与 vpn 对象关系维护好
            if (uniQosList != null && !CollectionUtils.isEmpty(uniQosList))
            {
                for (SvrQosVuni uniQos : uniQosList)
                {
                    VpwsInstance vpn = null;
                    vpn = keyUniQos2Service.get(uniQos);
                    if (vpn != null)
                    {
                        Collection<SvrQosVuni> tmpUniQosList = null;
                        tmpUniQosList = keyVpn2UniQosList.get(vpn);
                        if (tmpUniQosList != null)
                        {
                            tmpUniQosList.add(uniQos);
                        }
                    }
                }
            }
            
            // 把Pw Qos 与 vpn 对象关系维护好
            if (pwQosList != null && !CollectionUtils.isEmpty(pwQosList))
            {
                for (SvrQosPw pwQos : pwQosList)
                {
                    VpwsInstance vpn = null;
                    vpn = keyPwQos2Service.get(pwQos);
                    if (vpn != null)
                    {
                        Collection<SvrQosPw> tmpPwQosList = null;
                        tmpPwQosList = keyVpn2PwQosList.get(vpn);
                        if (tmpPwQosList != null)
                        {
                            tmpPwQosList.add(pwQos);
                        }
                    }
                }
            }
            
            // 再把vpn和UNI/PW QOS对象的关系维护到vpn模型上面
            for (VpwsInstance vpn : vpns)
            {
                // UNI
                Collection<SvrQosVuni> tmpUniQosList = keyVpn2UniQosList.get(vpn);
                if (!CollectionUtils.isEmpty(tmpUniQosList))
                {
                    // Lists are attached only when non-empty, so an instance with no stored QoS
                    // gets no attachment call.
                    vpn.addKeyRefMos(tmpUniQosList);
                }
                // PW
                Collection<SvrQosPw> tmpPwQosList = keyVpn2PwQosList.get(vpn);
                if (!CollectionUtils.isEmpty(tmpPwQosList))
                {
                    vpn.addKeyRefMos(tmpPwQosList);
                }
                
                // 对pw设置qos
                if (CollectionUtils.isEmpty(vpn.getVpwsPws()))
                {
                    continue;
                }
                
                // Each PW receives the PW rows of its instance that share its peer IP, VC type and
                // VC ID, both directions together. A PW with no match gets an empty collection
                // attached.
                for (VpwsPw pw : vpn.getVpwsPws())
                {
                    Collection<SvrQosPw> tmpQosForPwList = new ArrayList<SvrQosPw>();
                    for (SvrQosPw pwQos : tmpPwQosList)
                    {
                        if (pwQos.getPeerIp().equals(pw.getPeerIp())
                            && pwQos.getVcType().equals(pw.getPwType())
                            && pwQos.getVcId().equals(pw.getPwId()))
                        {
                            tmpQosForPwList.add(pwQos);
                        }
                    }
                    
                    pw.addKeyRefMos(tmpQosForPwList);
                }
            }
                    
        }
        catch (VMFException e)
        {
            logger.error("QosService.queryPwe3VUniQosByAc error", e);
        }
        
    }


    /*下发proact配置*/
    @Override
    public void decodeModifyPwe3UniQos(QAsnSAP asn, VpwsInstance vpn,
            Object objContext) throws VMFException {
        logger.info("Enter QosService.decodeModifyPwe3UniQos");
        // A SAP without a QoS block means there is nothing to modify.
        if (null == asn || null == asn.poQos) {
        	logger.error("QosService.decodeModifyPwe3UniQos asn or asn.poQos is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        Context cxt = context.getTransactionContext();
        // Changes go only on the record from addChangeRecord. No DB change record is created here,
        // unlike the deploy path.
        IMOChangeRecord<SvrQosVuni> record = cxt
                .addChangeRecord(SvrQosVuni.class);

        InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
        // The interface name comes from parsing ctpKey, not from the context property that the
        // PREDEPLOY path reads.
        Interface iInterface = interfaceParser.getIndexMo(asn.ctpKey);
        if (null == iInterface) {
           	logger.error("QosService.decodeModifyPwe3UniQos interfaceParser.getIndexMo is null");
            return;
        }
        String ifName = iInterface.getIfName();
        if (null == ifName) {
        	logger.error("QosService.decodeModifyPwe3UniQos iInterface.getIfName() is null");
            return;
        }
         /*ingress*/
        SvrQosVuni ingressQosMo = new SvrQosVuni();
        // Both direction rows are rebuilt from scratch and every field goes through
        // setUniQosRecord, so this modify always resends the interface's full QoS. The VPLS and
        // L3VPN modifies instead send only the groups flagged in the operation mask.
        decodeUniIngressQos(ifName, asn, ingressQosMo, vpn, context);
        setUniQosRecord(ingressQosMo, record);
        vpn.addKeyRefMo(ingressQosMo);
        
        /*egress*/
        SvrQosVuni egressQosMo = new SvrQosVuni();
        decodeUniEgressQos(ifName, asn, egressQosMo, vpn,context);
        setUniQosRecord(egressQosMo, record);
        vpn.addKeyRefMo(egressQosMo);
        
    }


    /*获取proact配置*/
    @Override
    public void encodeModifyPwe3UniQos(VpwsInstance vpn,
            QAsnPwe3SapInfo pwe3SapInfo, Object objContext) {
    	if(null == vpn || null == pwe3SapInfo)
    	{
    		logger.error("QosService.encodeModifyPwe3UniQos vpn or pwe3SapInfo is null");
    		return;
    	}
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        Context cxt = context.getTransactionContext();
        try {
            // Each SAP in sapInfoList is resolved to an interface name. An unresolved interface or
            // a missing name returns from the whole method, so later SAPs are not encoded.
            for (Object SapInfo : pwe3SapInfo.sapInfoList) {
                QAsnSAP asnSap = (QAsnSAP) SapInfo;
                InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
                Interface iInterface = interfaceParser
                        .getIndexMo(asnSap.ctpKey);
                if (null == iInterface) {
                	logger.error("QosService.encodeModifyPwe3UniQos interfaceParser.getIndexMo is null");
                    return;
                }
                String ifName = iInterface.getIfName();
                if (null == ifName) {
                	logger.error("QosService.encodeModifyPwe3UniQos Interface.getIfName() is null");
                    return;
                }
                /*通过ac获取Uni qos*/
                QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                        DaoFactory.VMF_DB, null, QosDao.class);
                Collection<SvrQosVuni> allQosUnis = new ArrayList<SvrQosVuni>();
                // Rows are queried for every attachment circuit of vpn on each SAP pass, then
                // filtered by the SAP's interface name.
                for (L2vpnAc ac : vpn.getL2vpnAcs()) {
                    Collection<SvrQosVuni> tempQosUnis = dao
                            .queryPwe3VUniQosByAc(ac);
                    allQosUnis.addAll(tempQosUnis);
                }
                for (SvrQosVuni qos : allQosUnis) {
                    if (ifName.equals(qos.getIfName())) {
                        if (null == asnSap.poQos) {
                            asnSap.poQos = new QAsnCTPQos();
                            AsnUtil.setDefaultAsnValue(asnSap.poQos);
                        }
                        if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
                            encodeIngressUniQos(asnSap, qos);
                        } else if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos
                                .getDirection())) {
                            encodeEgressUniQos(asnSap, qos);
                        } else {
                        	logger.error("QosService.encodeModifyPwe3UniQos getDirection is error");
                        }
                        // After encoding, this row's result is looked up in the transaction's
                        // OperResult. A non-zero return code is copied into the SAP QoS block, so
                        // a failed row is reported on its SAP. A zero code, or no entry, leaves
                        // poOperResult as it was.
                        OperResult operResult = cxt.getOperResult();
                        QAsnSingleReturn errorReturn = AsnTranslatorUtil
                                .getMoQAsnSingleReturn(qos, operResult);
                        if (null != errorReturn
                                && 0 != errorReturn.retCode
                                        .intValue()) {
                            if (null == asnSap.poQos.poOperResult) {
                                asnSap.poQos.poOperResult = new QAsnSingleReturn();
                            }
                            asnSap.poQos.poOperResult = errorReturn;
                        }
                    }
                }
            }
        } catch (VMFException e) {
           	 logger.error("QosService.encodeModifyPwe3UniQos error", e);
        }
    }


    /**
     * Entry point for a protection PW added to an existing service. Work happens only under
     * MODIFY, through decodeCreatePwQos, which under MODIFY also queues both direction rows as
     * creates. Any other operation type returns without effect. asnPwQos may be null here;
     * decodeCreatePwQos checks it.
     */
    @Override
    public void decodeCreatePwe3ProtectPwQos(QAsnPWQos asnPwQos,
            VpwsInstance vpn, VpwsPw vpnPw, Object objContext) {
    	//备用pw下发
        logger.info("Enter QosService.decodeCreatePwe3ProtectPwQos");
        if (null == vpnPw || null == objContext) {
        	logger.error("QosService.decodeCreatePwe3ProtectPwQos asnPwQos/vpnPw/objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            decodeCreatePwQos(asnPwQos, vpn, vpnPw, context);
            return;
        }
    }


    /**
     * Removal counterpart of the protection-PW entry point. Under MODIFY it deletes every stored
     * QoS row of the PW through decodeDeletePwQos; other operation types do nothing.
     */
    public void decodeDeletePwe3ProtectPwQos(VpwsInstance vpn, VpwsPw vpnPw,
            Object objContext) {
        logger.info("Enter QosService.decodeDeletePwe3ProtectPwQos");
        if (null == vpnPw || null == objContext) {
        	logger.error("QosService.decodeDeletePwe3ProtectPwQos vpnPw/objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            decodeDeletePwQos(vpn, vpnPw, context);
        }

    }


    /*下发QOS配置*/
    @Override
    public void decodePwe3PwQos(QAsnPWQos asnPwQos, VpwsInstance vpn, VpwsPw vpnPw,
            Object objContext) {
        logger.info("Enter QosService.decodePwe3PwQos");
        if (null == vpnPw || null == objContext) {
        	logger.error("QosService.decodePwe3PwQos asnPwQos/vpnPw/objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        // The checks are separate ifs, but they all read the same operation type, so at most one
        // helper runs. PREDEPLOY and MODIFY need asnPwQos. DELETE, DEPLOY and UNDEPLOY work from
        // the stored rows of vpnPw. DEPLOY here goes straight to decodeDeployPwQos without looking
        // at any ASN PW list.
        if (EOperationType.PREDEPLOY.equals(context.getOperType())) {
            decodeCreatePwQos(asnPwQos, vpn, vpnPw, context);
        }

        if (EOperationType.DELETE.equals(context.getOperType())) {
            decodeDeletePwQos(vpn, vpnPw, context);
        }
        
        if (EOperationType.DEPLOY.equals(context.getOperType())) {
            decodeDeployPwQos(vpn, vpnPw, context);
        }
        
        if (EOperationType.UNDEPLOY.equals(context.getOperType())) {
            decodeUnDeployPwQos(vpn, vpnPw, context);
        }
        
        if(EOperationType.MODIFY.equals(context.getOperType()))
    	{
    		decodeModifyPwQos(asnPwQos,vpn, vpnPw, context);
    	}
    }


    /**
     * Rebuilds both direction rows from the ASN, attaches them to vpn, and queues all their fields
     * through setPwQosRecord on the record from addChangeRecord. No DB change record is written
     * here.
     */
    private void decodeModifyPwQos(QAsnPWQos asnPwQos, VpwsInstance vpn,
            VpwsPw vpnPw, IAsnTranslationContext context) {
        if (null == asnPwQos) {
        	logger.error("QosService.decodeModifyPwQos asnPwQos is null");
            return;
        }
        Context cxt = context.getTransactionContext();
        IMOChangeRecord<SvrQosPw> qosChangeRecord = cxt.addChangeRecord(SvrQosPw.class);
        
        // 设置Ingress CAR匹配策略
        SvrQosPw ingressPwQos = new SvrQosPw();
        decodePwe3PwIngressQos(asnPwQos, ingressPwQos, vpnPw);
        vpn.addKeyRefMo(ingressPwQos);
        setPwQosRecord(ingressPwQos, qosChangeRecord);
    
        // 设置Egress CAR匹配策略
        SvrQosPw egressPwQos = new SvrQosPw();
        decodePwe3PwEgressQos(asnPwQos, egressPwQos, vpnPw);
        vpn.addKeyRefMo(egressPwQos);
        setPwQosRecord(egressPwQos, qosChangeRecord);
        
    }

    
    /*下发QOS配置信息*/
    private void decodeCreatePwQos(QAsnPWQos asnPwQos, VpwsInstance vpn,
            VpwsPw vpnPw, IAsnTranslationContext context) {
        // Builds ingress and egress rows for vpnPw and attaches them to vpn. setAddOrDeleted then
        // classifies each one from asnPwQos.poOperMask.
        if (null == asnPwQos) {
        	logger.error("QosService.decodeCreatePwQos asnPwQos is null");
            return;
        }
        
        // 设置Ingress CAR匹配策略
        SvrQosPw ingressPwQos = new SvrQosPw();
        decodePwe3PwIngressQos(asnPwQos, ingressPwQos, vpnPw);
        
        vpn.addKeyRefMo(ingressPwQos);
        if(EOperationType.MODIFY.equals(context.getOperType())){
        	IMOChangeRecord<SvrQosPw> vpwsPwQosChangeRecord = context.getTransactionContext().addChangeRecord(SvrQosPw.class);
        	// Only under MODIFY is the ingress row queued as a create.
        	vpwsPwQosChangeRecord.addCreate(ingressPwQos);
        }
         //设置操作状态
        Integer pbsVaule = 0;
        Integer cbsValue = 0;
        
        EOperationType operIngType = AsnTranslatorUtil.setAddOrDeleted(
        		ingressPwQos, pbsVaule, cbsValue, asnPwQos.poOperMask, context);
        if (operIngType.equals(EOperationType.DELETE)) {
        	logger.error("QosService.decodeCreatePwQos operType:"+ operIngType);
        }
        
        /* 设置Egress CAR匹配策略 */
        SvrQosPw egressPwQos = new SvrQosPw();
        decodePwe3PwEgressQos(asnPwQos, egressPwQos, vpnPw);
        vpn.addKeyRefMo(egressPwQos);
        if(EOperationType.MODIFY.equals(context.getOperType())){
        	IMOChangeRecord<SvrQosPw> vpwsPwQosChangeRecord = context.getTransactionContext().addChangeRecord(SvrQosPw.class);
        	// The egress row is queued as a create under MODIFY as well.
        	vpwsPwQosChangeRecord.addCreate(egressPwQos);
        }
        /* 设置操作状态 */
        EOperationType operEnType = AsnTranslatorUtil.setAddOrDeleted(
        		egressPwQos, pbsVaule, cbsValue, asnPwQos.poOperMask, context);
        if (operEnType.equals(EOperationType.DELETE)) {
        	logger.error("QosService.decodePwe3UniQos egressPwQos operType:"
                    + operEnType);
        }
        
    }

    /*删除QOS配置信息*/
    private void decodeDeletePwQos(VpwsInstance vpn, VpwsPw vpnPw,
            IAsnTranslationContext context) {
        // Deletes every stored row of the PW, both directions, on the record from addChangeRecord,
        // and attaches the rows to vpn.
        try {

            QosDao qosDao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosPw> pwQoss = qosDao
                    .queryPwe3PwQosByPw(vpnPw);
            context.getTransactionContext()
                    .addChangeRecord(SvrQosPw.class).addDelete(pwQoss);
            vpn.addKeyRefMos(pwQoss);
        } catch (VMFException e) {
        	logger.error("decodeDeletePwQos error", e);
        }
    }


    /**
     * Deploys the stored QoS rows of one PWE3 PW. For CES services each row is marked deployed and
     * only a non-blank exp is sent. Other services look for the ASN PW entry whose key resolves to
     * vpnPw, copy its ingress and egress policy IDs into the rows, mark them deployed and send all
     * fields through setPwQosRecord.
     */
    public void decodeDeployPwe3PwQos(VpwsInstance vpn, VpwsPw vpnPw,
            QAsnPwe3Service pwe3Asn, Object objContext) {
    	//decode PW
        logger.info("Enter QosService.decodeDeployPwe3PwQos ");
        if (null == vpn || null == vpnPw || null == pwe3Asn
                || null == objContext) {
        	logger.error("QosService.decodeDeployPwe3PwQos vpn/vpnPw/pwe3Asn/objContext is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        // The flag stays false when no ASN PW entry with QoS resolves to vpnPw, or when the try
        // block throws before setting it. Either way decodeDeployPwQos handles the PW at the end.
        boolean pwQosDeployed = false;
        try {
            QosDao qosDao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);

            Context cxt = context.getTransactionContext();
            IMOChangeRecord<SvrQosPw> qosDBChangeRecord = cxt
                    .addDBChangeRecord(SvrQosPw.class);
            IMOChangeRecord<SvrQosPw> qosNeChangeRecord = cxt
            		.addChangeRecord(SvrQosPw.class);

            /* 查询vpnpw下配置的PW类的所有策略 */
            Collection<SvrQosPw> pwQoss = qosDao.queryPwe3PwQosByPw(vpnPw);

            /*
             * CES业务：PW上对应所有方向的qos均下发exp。
             */
            Integer pwe3ServiceType = null;
            if (null != vpn.getServiceType()) {
                pwe3ServiceType = vpn.getServiceType();
            }

            // The CES branch ignores the ASN PW list; only stored exp values are sent.
            if (PWE3_SERVICETYPE_CES.equals(pwe3ServiceType)) {
                for (SvrQosPw qos : pwQoss) {
                    qos.setDeployStatus(1);
                    qosDBChangeRecord.addModify(qos, new PropertyChangeItem(
                            "deployStatus", Integer.valueOf(1), null));
                    // exp is sent only when it is non-blank: not empty for StringUtil.isEmpty, not
                    // "" and not a single space.
                    if (!StringUtil.isEmpty(qos.getExp())
                            && !"".equals(qos.getExp())
                            && !" ".equals(qos.getExp()) && null != qos.getExp()) {
                        qosNeChangeRecord.addModify(qos,
                                new PropertyChangeItem("exp", qos.getExp(), null));
                    }
                }
                // The deploy path below runs only when no rows were handled here.
                vpn.addKeyRefMos(pwQoss);
                pwQosDeployed = true;

            } else {
                /* 查询Pw下的qos匹配监管策略 */
                if (!CollectionUtils.isEmpty(pwe3Asn.pwList)) {
                    for (Object obj : pwe3Asn.pwList) {
                        QAsnPwInfo pwInfo = (QAsnPwInfo) obj;
                        if (null == pwInfo.poPwQos) {// Qos配置不存在
                            continue;
                        }
                        VpwsPwFdnParser pwFdnParser = new VpwsPwFdnParser();
                        VpwsPw indexMo = (VpwsPw) pwFdnParser
                                .getIndexMo(pwInfo.pwKey);
                        if (null != indexMo && vpnPw.equals(indexMo)) {
                            String ingressPlcyID = null;
                            Integer ingressPlcyType = null;
                            String egressPlcyID = null;
                            Integer egressPlcyType = null;
                            // An ingress policy ID is taken only when the ingress CAR, the ingress
                            // policy and its local ID are all present. The egress side below
                            // follows the same rule.
                            if (null != pwInfo.poPwQos.oQosCarIngress
                                    && null != pwInfo.poPwQos.poQosPolicyIngress
                                    && null != pwInfo.poPwQos.poQosPolicyIngress.postrPolicyLocalID) {
                                ingressPlcyID = AsnUtil
                                        .strValue(pwInfo.poPwQos.poQosPolicyIngress.postrPolicyLocalID);
                                if (null != ingressPlcyID) {
                                    ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS;
                                }
                            }
                            if (null != pwInfo.poPwQos.oQosCarEgress
                                    && null != pwInfo.poPwQos.poQosPolicyEgress
                                    && null != pwInfo.poPwQos.poQosPolicyEgress.postrPolicyLocalID) {
                                egressPlcyID = AsnUtil
                                        .strValue(pwInfo.poPwQos.poQosPolicyEgress.postrPolicyLocalID);
                                if (null != egressPlcyID) {
                                    egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                                }
                            }
                            /* 根据qos的监管管理下各方向的qos对应下发 */
                            for (SvrQosPw qos : pwQoss) {
                                // A stored row takes the ingress ID when its direction value
                                // equals ingressPlcyType, and the egress ID when it equals
                                // egressPlcyType.
                                if (null != ingressPlcyID
                                        && null != ingressPlcyType
                                        && ingressPlcyType.equals(qos
                                                .getDirection())) {
                                    qos.setPolicyName(ingressPlcyID);
                                    qosDBChangeRecord.addModify(qos,
                                            new PropertyChangeItem(
                                                    "policyName",
                                                    ingressPlcyID, null));
                                }
                                if (null != egressPlcyID
                                        && null != egressPlcyType
                                        && egressPlcyType.equals(qos
                                                .getDirection())) {
                                    qos.setPolicyName(egressPlcyID);
                                    qosDBChangeRecord.addModify(qos,
                                            new PropertyChangeItem(
                                                    "policyName", egressPlcyID,
                                                    null));
                                }
                                qos.setDeployStatus(1);
                                qosDBChangeRecord.addModify(qos,
                                        new PropertyChangeItem("deployStatus",
                                                Integer.valueOf(1), null));
                                setPwQosRecord(qos, qosNeChangeRecord);
                            }
                            vpn.addKeyRefMos(pwQoss);
                            pwQosDeployed = true;
                            // Only the first ASN entry that resolves to vpnPw is used.
                            break;
                        }
                    }
                }
            }

        } catch (VMFException e) {
        	logger.error("QosService.decodeDeployUniQos error", e);
        }

        /* 一个UNI下挂了N个ac，从UNI->ac->pw->qos进行下发 */
        if (!pwQosDeployed) {
            decodeDeployPwQos(vpn, vpnPw, context);
        }
    }

    
    
    /**
     * Deploys without any ASN data. Every stored row of the PW is marked deployed on the DB change
     * record. The addChangeRecord record gets only exp for CES services and the full
     * setPwQosRecord field list for all others. Stored policy names are sent unchanged.
     */
    private void decodeDeployPwQos(VpwsInstance vpn, VpwsPw vpnPw,
            IAsnTranslationContext context) {
        try {
            Integer pwe3ServiceType = null;
            if (null != vpn.getServiceType()) {
                pwe3ServiceType = vpn.getServiceType();
            }

            QosDao qosDao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosPw> pwQoss = qosDao
                    .queryPwe3PwQosByPw(vpnPw);
            Context cxt = context.getTransactionContext();
            IMOChangeRecord<SvrQosPw> qosDBChangeRecord = cxt
                    .addDBChangeRecord(SvrQosPw.class);
            IMOChangeRecord<SvrQosPw> qosNeChangeRecord = cxt
            		.addChangeRecord(SvrQosPw.class);
            for (SvrQosPw qos : pwQoss) {
                qos.setDeployStatus(1);
                qosDBChangeRecord.addModify(qos, new PropertyChangeItem(
                        "deployStatus", Integer.valueOf(1), null));
                if (PWE3_SERVICETYPE_CES.equals(pwe3ServiceType)) {
                    /* CES监管不配置下发 */
                    setPwQosRecordForCES(qos, qosNeChangeRecord);
                } else {
                    /* PTN的QOS仅下发监管配置即可 */
                    setPwQosRecord(qos, qosNeChangeRecord);
                }
            }
            vpn.addKeyRefMos(pwQoss);

        } catch (VMFException e) {
        	logger.error("QosService.decodeDeployUniQos error", e);
        }

    }

    /* decodeDeployPwQos调用 */
    private void setPwQosRecordForCES(SvrQosPw pw,
            IMOChangeRecord<SvrQosPw> record) {
        // Sends only exp, and only when it is non-blank. A null pw is logged and ignored.
        if (null == pw) {
        	logger.error("QosService.setPwQosRecord SvrQosPw is error");
            return;
        }
        if (!StringUtil.isEmpty(pw.getExp()) && !"".equals(pw.getExp())
                && !" ".equals(pw.getExp()) && null != pw.getExp()) {
            record.addModify(pw, new PropertyChangeItem("exp", pw.getExp(),
                    null));
        }
    }


    /*设置qos配置信息*/
    private void setPwQosRecord(SvrQosPw pw,
            IMOChangeRecord<SvrQosPw> record) {
        // Queues the PW fields of pw on record. bandwidthEnable is queued only for ingress rows.
        // When ingress bandwidth is DISABLE, cir and pir are cleared on the object and queued as
        // null. Example: an ingress row with DISABLE and cir 1000 ends with cir null, one cir item
        // carrying null, and the cir check below skipped. An egress row with the same values sends
        // cir 1000.
        if (null == pw) {
        	logger.error("QosService.setPwQosRecord SvrQosPw is error");
            return;
        }
        if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(pw.getDirection())) {
            record.addModify(pw, new PropertyChangeItem("bandwidthEnable", pw
                    .getBandwidthEnable(), null));
            if (SvrQosPw.BANDWIDTH_ENABLE_ENUM.DISABLE.equals(pw.getBandwidthEnable())) {
                pw.setCir(null);
                pw.setPir(null);
                record.addModify(pw, new PropertyChangeItem("cir", null, null));
                record.addModify(pw, new PropertyChangeItem("pir", null, null));
            }
        }
        // Each rate is sent only when it is set and not equal to QosConst.INVALID_LONG_VALUE.
        if (null != pw.getCir()
                && !QosConst.INVALID_LONG_VALUE.equals(pw.getCir())) {
            record.addModify(pw, new PropertyChangeItem("cir", pw.getCir(),
                    null));
        }
        if (null != pw.getCbs()
                && !QosConst.INVALID_LONG_VALUE.equals(pw.getCbs())) {
            record.addModify(pw, new PropertyChangeItem("cbs", pw.getCbs(),
                    null));
        }
        if (null != pw.getPir()
                && !QosConst.INVALID_LONG_VALUE.equals(pw.getPir())) {
            record.addModify(pw, new PropertyChangeItem("pir", pw.getPir(),
                    null));
        }
        if (null != pw.getPbs()
                && !QosConst.INVALID_LONG_VALUE.equals(pw.getPbs())) {
            record.addModify(pw, new PropertyChangeItem("pbs", pw.getPbs(),
                    null));
        }
        if (!StringUtil.isEmpty(pw.getExp()) && !"".equals(pw.getExp())
                && !" ".equals(pw.getExp()) && null != pw.getExp()) {
            record.addModify(pw, new PropertyChangeItem("exp", pw.getExp(),
                    null));
        }
        // An lspMode of -1 is the ASN unset marker and is not sent.
        if (null != pw.getLspMode()
                && -1 != pw.getLspMode().intValue()) {
            record.addModify(pw, new PropertyChangeItem("lspMode", pw
                    .getLspMode(), null));
        }
        // policyName is sent in every case, including null or the empty string that the decoders
        // store when no policy is given.
        record.addModify(pw, new PropertyChangeItem("policyName",
                pw.getPolicyName(), null));
    }


    /**
     * Marks every stored row of the PW undeployed (status 0) on the DB change record only; nothing
     * is queued on the addChangeRecord record.
     */
    private void decodeUnDeployPwQos(VpwsInstance vpn, VpwsPw vpnPw,
            IAsnTranslationContext context)
    {
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosPw> pwQoss = dao.queryPwe3PwQosByPw(vpnPw);

            Context cxt = context.getTransactionContext();
            IMOChangeRecord<SvrQosPw> qosChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);

            for (SvrQosPw qos : pwQoss)
            {
                qos.setDeployStatus(0);
                qosChangeRecord.addModify(qos,
                        new PropertyChangeItem("deployStatus", 0, null));
            }
            vpn.addKeyRefMos(pwQoss);
        } catch (VMFException e)
        {
            logger.error("QosService.decodeDeployUniQos error", e);
        }

    }


    /**
     * Both direction rows of a PW get one shared exp. It is read from the ingress CAR when
     * present, otherwise from the egress CAR. 255 becomes the string "None", -1 becomes "", and
     * any other value its decimal string. Example: ingress iExp 5 and egress iExp 3 store "5" on
     * both rows. With no CAR at all, exp stays as it was.
     */
    private void decodePwQosExp(QAsnPWQos asnPwQos, SvrQosPw mo)
    {
        if (null != asnPwQos.oQosCarIngress)
        {
            if (asnPwQos.oQosCarIngress.iExp == 255)
            {
                mo.setExp("None");
            } else if (asnPwQos.oQosCarIngress.iExp == -1)
            {
                mo.setExp("");
            } else
            {
                mo.setExp(AsnUtil.strValue(Integer.valueOf(asnPwQos.oQosCarIngress.iExp)));
            }
        } else if (null != asnPwQos.oQosCarEgress)
        {
            if (asnPwQos.oQosCarEgress.iExp == 255)
            {
                mo.setExp("None");
            } else if (asnPwQos.oQosCarEgress.iExp == -1)
            {
                mo.setExp("");
            } else
            {
                mo.setExp(AsnUtil.strValue(Integer.valueOf(asnPwQos.oQosCarEgress.iExp)));
            }
        }
    }



    /**
     * Fills mo from vpnPw's identity and the ingress CAR. Without an ingress CAR the row is left
     * untouched, not even keyed to the PW. Unlike the UNI decoders, all four rates are copied
     * whether or not the limit is on, with no INVALID_LONG_VALUE filtering; setPwQosRecord filters
     * them when sending. VLL rows use the PW's pwId as VC ID and its pwType as VC type.
     */
    private void decodePwe3PwIngressQos(QAsnPWQos asnPwQos, SvrQosPw mo,
            VpwsPw vpnPw)
    {
        if (asnPwQos.oQosCarIngress == null)
        {
            logger.error("QosService.decodePwe3PwIngressQos oQosCarIngress error");
            return;
        }

        mo.setDevID(vpnPw.getDevID());

        mo.setVrID(vpnPw.getVrID());

        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnPw.getPwId());

        mo.setVcType(vpnPw.getPwType());

        mo.setPeerIp(vpnPw.getPeerIp());

        mo.setDirection(SvrQosPw.DIRECTION_ENUM.INGRESS);

        mo.setBandwidthEnable(asnPwQos.oQosCarIngress.bBandwidthLimit);

        mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCir));

        mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iPir));

        mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCbs));

        mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iEbs));

        mo.setLspMode(asnPwQos.oQosCarIngress.iLspMode);

        decodePwQosExp(asnPwQos, mo);

        // A missing policy or a missing local ID is stored as an empty name, so a decoded row
        // never carries a null policyName.
        if (asnPwQos.poQosPolicyIngress != null)
        {
            String plcyID = AsnUtil
                    .strValue(asnPwQos.poQosPolicyIngress.postrPolicyLocalID);
            if (plcyID != null)
            {
                mo.setPolicyName(plcyID);
            } else
            {
                mo.setPolicyName("");
            }
        } else
        {
            mo.setPolicyName("");
        }
    }


    /**
     * Egress counterpart of decodePwe3PwIngressQos. It is keyed the same way and reads
     * oQosCarEgress and poQosPolicyEgress. exp still comes from decodePwQosExp, which prefers the
     * ingress CAR.
     */
    private void decodePwe3PwEgressQos(QAsnPWQos asnPwQos, SvrQosPw mo,
            VpwsPw vpnPw)
    {
        if (null == asnPwQos.oQosCarEgress)
        {
            logger.error("QosService.decodePwe3PwIngressQos oQosCarEgress error");
            return;
        }

        mo.setDevID(vpnPw.getDevID());

        mo.setVrID(vpnPw.getVrID());

        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnPw.getPwId());

        mo.setVcType(vpnPw.getPwType());

        mo.setPeerIp(vpnPw.getPeerIp());

        mo.setDirection(SvrQosPw.DIRECTION_ENUM.EGRESS);

        mo.setBandwidthEnable(asnPwQos.oQosCarEgress.bBandwidthLimit);

        mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCir));

        mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iPir));

        mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCbs));

        mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iEbs));

        mo.setLspMode(asnPwQos.oQosCarEgress.iLspMode);

        decodePwQosExp(asnPwQos, mo);

        if (null != asnPwQos.poQosPolicyEgress)
        {
            String plcyID = AsnUtil
                    .strValue(asnPwQos.poQosPolicyEgress.postrPolicyLocalID);
            if (null != plcyID)
            {
                mo.setPolicyName(plcyID);
            } else
            {
                mo.setPolicyName("");
            }
        } else
        {
            mo.setPolicyName("");
        }
    }


    /**
     * Fills pwe3QosAsn.poNewPwQos for the PW of vpn whose FDN equals the ASN PW key. The stored
     * rows are read from the database and deep-copied, then each ingress or egress row is encoded
     * into the ASN; rows with any other direction are ignored. Processing stops after the first
     * matching PW.
     */
    @Override
    public void encodeModifyPwe3PwQos(VpwsInstance vpn,
            QAsnModifyPwQos pwe3QosAsn, Object objContext)
    {
        logger.info("Enter QosService.encodeModifyPwe3PwQos");
        if (null == vpn || null == pwe3QosAsn || null == objContext)
        {
            logger.error("QosService.encodeModifyPwe3PwQos vpn/pwe3QosAsn/objContext is null ");
            return;
        }

        if (null == vpn.getVpwsPws() || CollectionUtils.isEmpty(vpn.getVpwsPws()))
        {
            logger.error("QosService.encodeModifyPwe3PwQos vpn.getVpwsPws() is null ");
            return;
        }

        try
        {

            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            VpwsPwFdnParser pwFdnParser = new VpwsPwFdnParser();

            for (VpwsPw pw : vpn.getVpwsPws())
            {

                String fdn = AsnUtil.strValue(pwe3QosAsn.pwKey.strFDN);
                String PWfdn = pwFdnParser.getFdn(pw);
                if (fdn.equals(PWfdn))
                {
                    // pw qos属性
                    if (null == pwe3QosAsn.poNewPwQos)
                    {
                        // A missing new-QoS block is created, and its two CAR members are passed
                        // through setDefaultAsnValue before encoding.
                        pwe3QosAsn.poNewPwQos = new QAsnPWQos();
                        AsnUtil
                                .setDefaultAsnValue(pwe3QosAsn.poNewPwQos.oQosCarIngress);
                        AsnUtil
                                .setDefaultAsnValue(pwe3QosAsn.poNewPwQos.oQosCarEgress);
                    }

                    Collection<SvrQosPw> pwQoss = dao.queryPwe3PwQosByPw(pw);
                    // 深复制原集合
                    Collection<SvrQosPw> tmpPwQoss = deepClone(pwQoss);

                    if (tmpPwQoss == null)
                    {
                        // A failed copy comes back as null, and this PW is skipped without
                        // encoding.
                        continue;
                    }

                    for (SvrQosPw qos : tmpPwQoss)
                    {

                        if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                        {
                            encodePwe3IngressPwQos(pwe3QosAsn.poNewPwQos, qos);
                        }
                        if (SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                        {
                            encodePwe3EgressPwQos(pwe3QosAsn.poNewPwQos, qos);
                        }
                    }
                    break;
                }
            }
        } catch (VMFException e)
        {
            logger.error("QosService.queryPwe3PwQosByPw error", e);
        }
    }



    /**
     * For each ASN PW, finds the model PW with the same FDN among vpn's PWs, creates the QoS block
     * if absent, and fills it through the private overload. ASN entries without a matching PW are
     * left untouched.
     */
    @Override
    public void encodePwe3PwQos(VpwsInstance vpn, QAsnPwe3Service pwe3Asn,
            Object objContext)
    {
        logger.info("Enter QosService.encodePwe3PwQos");
        if (null == vpn || null == pwe3Asn || null == objContext)
        {
            logger.error("QosService.encodePwe3PwQos vpn/pwe3Asn/objContext is null ");
            return;
        }

        if (null == vpn.getVpwsPws() || CollectionUtils.isEmpty(vpn.getVpwsPws()))
        {
            logger.error("QosService.encodePwe3PwQos vpn.getVpwsPws() is null ");
            return;
        }
        for (Object obj : pwe3Asn.pwList)
        {
            QAsnPwInfo asnPw = (QAsnPwInfo) obj;

            for (VpwsPw pw : vpn.getVpwsPws())
            {
                String fdn = AsnUtil.strValue(asnPw.pwKey.strFDN);
                if (fdn.equals(pw.getFdn()))
                {
                    // pw qos属性
                    if (null == asnPw.poPwQos)
                    {
                        asnPw.poPwQos = new QAsnPWQos();
                        AsnUtil.setDefaultAsnValue(asnPw.poPwQos.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(asnPw.poPwQos.oQosCarEgress);
                    }
                    encodePwe3PwQos(pw, asnPw.poPwQos, objContext);
                    break;
                }
            }
        }
    }


    /**
     * Fills the PW QoS ASN from the PW's referenced QoS objects, or from the
     * database when the PW references none.
     */
    private void encodePwe3PwQos(VpwsPw vpnPw, QAsnPWQos asn, Object objContext)
    {
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosPw> tmpPwQoss = new ArrayList<SvrQosPw>();
            Collection<SvrQosPw> pwQoss = vpnPw.getKeyRefMos(SvrQosPw.class);
            // Rows attached to the PW take precedence. The database is queried only when none are
            // attached, so an attached set that differs from the stored one is what gets encoded.
            if (null == pwQoss || pwQoss.isEmpty())
            {
                tmpPwQoss = deepClone(dao.queryPwe3PwQosByPw(vpnPw));
            } else
            {
                tmpPwQoss = deepClone(pwQoss);
            }

            for (SvrQosPw qos : tmpPwQoss)
            {

                if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                {
                    encodePwe3IngressPwQos(asn, qos);
                }
                if (SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                {
                    encodePwe3EgressPwQos(asn, qos);
                }
            }
        } catch (VMFException e)
        {
            logger.error("QosService.encodePwe3PwQos error", e);
        }
    }


    /**
     * Writes one PW row into the ingress CAR and policy of asn. For exp, "None" becomes 255 and
     * null becomes -1; any other string is parsed by AsnUtil.integerValue and sent as -1 when that
     * yields null. Rates are sent only when the limit is on, and a null rate or a disabled limit
     * is sent as an empty byte value. A null lspMode becomes -1.
     */
    private void encodePwe3IngressPwQos(QAsnPWQos asn, SvrQosPw mo)
    {
        if (null == asn.oQosCarIngress)
        {
            asn.oQosCarIngress = new QAsnPWQosCar();
        }

        QAsnPWQosCar asnCar = asn.oQosCarIngress;
        AsnUtil.setDefaultAsnValue(asnCar);

        if ("None".equals(mo.getExp()))
        {
            asnCar.iExp = 255;
        } else if (null == mo.getExp())
        {
            asnCar.iExp = -1;
        } else
        {
            Integer exp = AsnUtil.integerValue(mo.getExp());
            if (null == exp)
            {
                logger.error("QosService.encodePwe3EgressPwQos exp error!");
                asnCar.iExp = -1;
            } else
            {
                asnCar.iExp = exp;
            }
        }

        if (null == mo.getLspMode())
        {
            asnCar.iLspMode = -1;
        } else
        {
            asnCar.iLspMode = mo.getLspMode();
        }

        asnCar.bBandwidthLimit = mo.getBooleanBandwidth();
        // 带宽限制功能打开
        if (mo.getBooleanBandwidth())
        {
            // CBS
            if (null == mo.getCbs())
            {
                asnCar.iCbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCbs = AsnUtil.getBytes(mo.getCbs());
            }

            // PBS
            if (null == mo.getPbs())
            {
                asnCar.iEbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iEbs = AsnUtil.getBytes(mo.getPbs());
            }

            // CIR
            if (null == mo.getCir())
            {
                asnCar.iCir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCir = AsnUtil.getBytes(mo.getCir());
            }

            // PIR
            if (null == mo.getPir())
            {
                asnCar.iPir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iPir = AsnUtil.getBytes(mo.getPir());
            }
        } else
        {
            asnCar.iCbs = AsnUtil.getBytes("");
            asnCar.iEbs = AsnUtil.getBytes("");
            asnCar.iCir = AsnUtil.getBytes("");
            asnCar.iPir = AsnUtil.getBytes("");
        }

        // The ingress policy is cleared first. It is rebuilt only for a name that is non-empty and
        // not a single space, with policy type PW and the description from the PW policy query, or
        // an empty value when there is none.
        asn.poQosPolicyIngress = null;
        if (!StringUtil.isEmpty(mo.getPolicyName()) && null != mo.getPolicyName()
                && !" ".equals(mo.getPolicyName()))
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);

            if (null == asn.poQosPolicyIngress)
            {
                asn.poQosPolicyIngress = new QAsnPWQosPolicy();
            }

            QAsnPWQosPolicy policy = asn.poQosPolicyIngress;
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());
            String ingressDescr = dao.queryPwPlcyDescrByName(mo.getDevID(),
                    mo.getPolicyName());
            if (null != ingressDescr)
            {
                policy.strPolicyName = AsnUtil.getBytes(ingressDescr);
            } else
            {
                policy.strPolicyName = AsnUtil.getBytes("");
            }
            policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.PW;
        }
    }


    /**
     * Egress counterpart of encodePwe3IngressPwQos for exp, lspMode and the CAR rates. No egress
     * policy is sent: poQosPolicyEgress is set to null at the end, whatever the row's policyName
     * holds.
     */
    private void encodePwe3EgressPwQos(QAsnPWQos asn, SvrQosPw mo)
    {
        if (null == asn.oQosCarEgress)
        {
            asn.oQosCarEgress = new QAsnPWQosCar();
        }

        QAsnPWQosCar asnCar = asn.oQosCarEgress;
        AsnUtil.setDefaultAsnValue(asnCar);

        if ("None".equals(mo.getExp()))
        {
            asnCar.iExp = 255;
        } else if (null == mo.getExp())
        {
            asnCar.iExp = -1;
        } else
        {
            Integer exp = AsnUtil.integerValue(mo.getExp());
            if (null == exp)
            {
                logger.error("QosService.encodePwe3EgressPwQos exp error:!");
                asnCar.iExp = -1;
            } else
            {
                asnCar.iExp = exp;
            }
        }

        if (null == mo.getLspMode())
        {
            asnCar.iLspMode = -1;
        } else
        {
            asnCar.iLspMode = mo.getLspMode();
        }

        asnCar.bBandwidthLimit = mo.getBooleanBandwidth();
        if (mo.getBooleanBandwidth())
        {
            // CBS
            if (null == mo.getCbs())
            {
                asnCar.iCbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCbs = AsnUtil.getBytes(mo.getCbs());
            }

            // PBS
            if (null == mo.getPbs())
            {
                asnCar.iEbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iEbs = AsnUtil.getBytes(mo.getPbs());
            }

            if (null == mo.getCir())
            {
                asnCar.iCir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCir = AsnUtil.getBytes(mo.getCir());
            }

            if (null == mo.getPir())
            {
                asnCar.iPir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iPir = AsnUtil.getBytes(mo.getPir());
            }
        } else
        {
            asnCar.iCbs = AsnUtil.getBytes("");
            asnCar.iEbs = AsnUtil.getBytes("");
            asnCar.iCir = AsnUtil.getBytes("");
            asnCar.iPir = AsnUtil.getBytes("");
        }

        asn.poQosPolicyEgress = null;
    }


    /**
     * Deletes all UNI rows of every VPLS attachment circuit and all PW rows of every LDP PW of the
     * instance, on the DB change record, and attaches them to vpn. A null query result skips that
     * AC or PW. A DAO failure stops the remaining queries, but deletes already queued stay queued.
     */
    @Override
    public void decodeDelVplsQos(VplsInstance vpn, Object objContext)
    {
        logger.info("Enter QosService.decodeDelVplsQos");
        if (vpn == null || objContext == null)
        {
            logger.error("QosService.decodeDelVplsQos vpn or context is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);

            // UNI对象的删除
            Collection<VplsAc> vpnUnis = vpn.getVplsAcs();
            if (null != vpnUnis)
            {
                for (VplsAc vpnUni : vpnUnis)
                {
                    Collection<SvrQosVuni> uniQoss = dao.queryVplsVUniQosByAc(vpnUni);
                    if (null == uniQoss)
                    {
                        continue;
                    }

                    context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class)
                            .addDelete(uniQoss);
                    vpn.addKeyRefMos(uniQoss);
                }
            }

            VplsLdpInst vpnPwInst = vpn.getVplsLdpInst();
            if (null != vpnPwInst)
            {
                Collection<VplsLdpPw> vpnPws = vpnPwInst.getVplsLdpPws();
                if (vpnPws != null)
                {
                    for (VplsLdpPw vpnPw : vpnPws)
                    {
                        Collection<SvrQosPw> pwQoss = dao.queryVplsPwQosByPw(vpnPw);
                        if (null == pwQoss)
                        {
                            continue;
                        }

                        context.getTransactionContext()
                                .addDBChangeRecord(SvrQosPw.class).addDelete(pwQoss);

                        vpn.addKeyRefMos(pwQoss);
                    }
                }
            }
        } catch (VMFException e)
        {
            logger.error("QosService.decodeDeleteUniQos error", e);
        }
    }


    /**
     * Creates the two UNI rows for a new VPLS SAP and queues them as creates on the DB change
     * record. The interface name is read from the translation context under a key of device ID,
     * instance name, "SAP" and the SAP serial number; with no serial number it stays the empty
     * string. When no value is stored under the key, the call ends.
     */
    @Override
    public void decodeNewVplsUniQos(VplsInstance vpn, QAsnSAP asnUni, Object objContext)
            throws VMFException
    {
        logger.info("Enter QosService.decodeNewVplsUniQos");
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;

        // 取接口名称
        String ifName = "";
        if (null != asnUni.ctpKey.poSerialNum)
        {
            String strKey = CommonUtil.composeTmpKey(vpn.getDevID(), vpn
                    .getInstanceName(), "SAP", StringUtil.globalString(asnUni.ctpKey.poSerialNum));

            ifName = (String) context.getProperty(strKey);
        }

        if (null == ifName)
        {
            logger.error("QosService.decodeNewVplsUniQos inf.getIfName() is null");
            return;
        }

        // 如果下发的qos为空，创建或预部署NML_VLAN_4011任务时构造一个默认的qos信息
        if (asnUni.poQos == null)
        {
            // A SAP without a QoS block normally produces nothing. Default rows are built only for
            // CREATE or PREDEPLOY with the task flag equal to "NML_VLAN_4011", and the method
            // returns in every case.
            if ((context.getOperType().equals(EOperationType.CREATE) || context
                    .getOperType().equals(EOperationType.PREDEPLOY))
                    && context.getTransactionContext().getTaskFlag()
                            .equals("NML_VLAN_4011"))
            {
                constructDefaultUniQos(vpn, context, ifName);
            }
            return;
        }

        SvrQosVuni ingressQosMo = new SvrQosVuni();
        decodeVplsUniIngressQos(ifName, asnUni, ingressQosMo, vpn, context);

        SvrQosVuni egressQosMo = new SvrQosVuni();
        decodeVplsUniEgressQos(ifName, asnUni, egressQosMo, vpn, context);

        // Unlike the PWE3 create path, which classifies rows with setAddOrDeleted, both rows here
        // are queued as plain creates.
        IMOChangeRecord<SvrQosVuni> recorder = context.getTransactionContext()
                .addDBChangeRecord(SvrQosVuni.class);

        recorder.addCreate(ingressQosMo);

        recorder.addCreate(egressQosMo);

        vpn.addKeyRefMo(ingressQosMo);

        vpn.addKeyRefMo(egressQosMo);

    }


    /**
     * 构造默认UNI QOS对象
     */
    private void constructDefaultUniQos(VplsInstance vpn, IAsnTranslationContext context, String ifName) {
        // The default rows carry no bandwidth limit, service class and color NONE, deployStatus 0,
        // and the VPLS instance type as service type.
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
            // A row that checkUniQosIsExist reports as already present is only logged. It is
            // neither created again nor attached to vpn.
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
            // Both directions share one try block, so a DAO failure while checking the ingress row
            // also skips the egress row.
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
            // Deletes the stored UNI rows of this one AC on the DB change record and attaches them
            // to vpn.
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
        // Nothing is recorded unless the SAP operation mask reports the QoS bit as changed. The
        // per-direction bits in poQos.poOperMask then decide which field groups
        // setUniQosRecordByMask sends.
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
        
        // The rows are rebuilt from the full ASN block, but only the groups flagged in the mask
        // reach the record. The rows attached to vpn still carry every decoded value.
        SvrQosVuni ingressQosMo = new SvrQosVuni();
        decodeVplsUniIngressQos(ifName, asnUni, ingressQosMo, vpn, context);
		setUniQosRecordByMask(ingressQosMo, record, asnUni.poQos.poOperMask);
        vpn.addKeyRefMo(ingressQosMo);
        
        SvrQosVuni egressQosMo = new SvrQosVuni();
        decodeVplsUniEgressQos(ifName, asnUni, egressQosMo, vpn, context);
		setUniQosRecordByMask(egressQosMo, record, asnUni.poQos.poOperMask);
        vpn.addKeyRefMo(egressQosMo);

    }


    /**
     * Handles DEPLOY and UNDEPLOY for the UNI rows of a VPLS instance; any other operation type is
     * logged and ignored. For each SAP with QoS, it finds the first AC on the same interface and
     * reloads that AC's rows. It copies the SAP's policy IDs into matching directions and sets
     * every row's deployStatus to the instance's on the DB change record. Only when that status is
     * 1 does it queue the full QoS on the addChangeRecord record.
     */
    public void decodeDeployVplsUniQos(VplsInstance vpn, QAsnVplsVsi asnVplsVsi, Object objContext) throws VMFException {
        logger.info("Enter QosService.decodeDeployVplsUniQos");
        if (null == asnVplsVsi || null == vpn || null == objContext) {
            logger.error("QosService.decodeDeployVplsUniQos asnVplsVsi or vpn or objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
		if (!EOperationType.DEPLOY.equals(context.getOperType())
				&& (!EOperationType.UNDEPLOY.equals(context.getOperType()))) {
			logger.error("QosService.decodeDeployVplsUniQos operation is not deploy or undeploy");
			return;
		}

        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            // processOnNativeELan runs first and covers the case where the ASN has no SAP list.
            // That case then returns at the emptiness check below.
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

                // As in the PWE3 deploy, only the first ingress policy is used, and its ASN type
                // maps to VUNI_INGRESS or CAR; unknown types leave the type unset.
                if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress)) {
                    QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy) sap.poQos.poQosPolicyIngress.iterator().next();
                    ingressPlcyID = AsnUtil.strValue(asnPolicy.postrPolicyLocalID);
                    if (null != ingressPlcyID) {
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

                // Only the first AC whose interface name matches is used. Its rows are then
                // filtered again by each row's own interface name.
                for (VplsAc vpnUni : vpnUnis) {
                    String vpnUniIfName = vpnUni.getInterfaceName();
                    if (null != vpnUniIfName && vpnUniIfName.equals(ifName)) {
                        Collection<SvrQosVuni> uniQoss = dao.queryVplsVUniQosByAc(vpnUni);
                        for (SvrQosVuni qos : uniQoss) {
                            if (null != qos.getIfName() && ifName.equals(qos.getIfName())) {
                                if (null != ingressPlcyID && null != ingressPlcyType
                                        && SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
                                    qos.setPolicyName(ingressPlcyID);
                                    qos.setPolicyType(ingressPlcyType);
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
                                // The row takes the instance's current deployStatus, so the same
                                // code serves DEPLOY and UNDEPLOY. Only status 1 also sends the
                                // fields on the addChangeRecord record.
                                qos.setDeployStatus(vpn.getDeployStatus());
                                qosDBChangeRecord.addModify(qos,
                                        new PropertyChangeItem("deployStatus", vpn.getDeployStatus(), null));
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


    /**
     * Acts only for DEPLOY or UNDEPLOY with task flag "NML_VLAN_4011", at least one AC and an
     * empty polstSap. In that case every UNI row of every AC takes the instance's deployStatus on
     * the DB change record. When that status is 1, ingress rows send only qosServiceClass and
     * qosColor, and egress rows only bandwidthEnable, cir and pir. Any other combination does
     * nothing.
     */
    private void processOnNativeELan(VplsInstance vpn, QAsnVplsVsi asnVplsVsi, IAsnTranslationContext context)
            throws VMFException {
        Collection<VplsAc> vpnUnis = vpn.getVplsAcs();
        QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
        if ((context.getOperType().equals(EOperationType.DEPLOY)
                || context.getOperType().equals(EOperationType.UNDEPLOY))
                && context.getTransactionContext().getTaskFlag().equals("NML_VLAN_4011")
                && !CollectionUtils.isEmpty(vpnUnis)
                && CollectionUtils.isEmpty(asnVplsVsi.polstSap)) {
            List<SvrQosVuni> uniQoss = new ArrayList<>();
            for (VplsAc ac : vpnUnis) {
                uniQoss.addAll(dao.queryVplsVUniQosByAc(ac));
            }
            // When no AC has stored rows, a warning is logged and nothing is recorded.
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


    /**
     * Writes the rows attached to the VPLS instance for the SAP's interface into the SAP QoS
     * block. With no attached rows, an unresolved interface or a missing name, it returns early.
     * Rows of other interfaces are skipped, and as in the PWE3 encoder, a later row of the same
     * direction overwrites an earlier one.
     */
    public void encodeVplsUniQos(VplsInstance vpn, QAsnSAP asnUni, Object context) throws VMFException {
        if (null == vpn || null == asnUni || null == context) {
            logger.error("QosService.encodeVplsUniQos vpn/asnUni/context is null");
            return;
        }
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

            if (null == asnUni.poQos) {
                asnUni.poQos = new QAsnCTPQos();
                AsnUtil.setDefaultAsnValue(asnUni.poQos);
            }

            if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
               encodeIngressUniQos(asnUni, qos);
            } else if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qos.getDirection())) {
                encodeEgressUniQos(asnUni, qos);
            } else {
                logger.error("QosService.encodeVplsUniQos getDirection is error");
            }
        }
    }



    /**
     * Creates ingress and egress rows for a new VPLS LDP PW from asn.poPwQos and queues them as
     * creates on the DB change record. It also passes their fields through setPwQosRecord, then
     * attaches them to both the PW and the instance; encodeVplsPwQos later reads them from the PW.
     */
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

        IMOChangeRecord<SvrQosPw> recorderDB = context.getTransactionContext().addDBChangeRecord(SvrQosPw.class);
        recorderDB.addCreate(ingressQosMo);
        recorderDB.addCreate(egressQosMo);

        IMOChangeRecord<SvrQosPw> recorderNe = context.getTransactionContext().addDBChangeRecord(SvrQosPw.class);
        setPwQosRecord(ingressQosMo, recorderNe);
        setPwQosRecord(egressQosMo, recorderNe);

        vpnPw.addKeyRefMo(ingressQosMo);
        vpnPw.addKeyRefMo(egressQosMo);
        vpn.addKeyRefMo(ingressQosMo);
        vpn.addKeyRefMo(egressQosMo);

    }


    /**
     * Deletes the stored rows of one VPLS PW on the DB change record and attaches them to both the
     * PW and the instance.
     */
    public void decodeDelVplsPwQos(VplsInstance vpn, VplsLdpPw vpnPw, Object objContext) throws VMFException {
        if (null == vpnPw || null == objContext) {
            logger.error("QosService.decodeDelVplsPwQos vpnPw or objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosPw> pwQoss = dao.queryVplsPwQosByPw(vpnPw);
            context.getTransactionContext().addDBChangeRecord(SvrQosPw.class).addDelete(pwQoss);
            vpnPw.addKeyRefMos(pwQoss);
            vpn.addKeyRefMos(pwQoss);
        } catch (VMFException e) {
            logger.error("QosService.decodeDelVplsPwQos error", e);
        }
    }


    /**
     * Runs only when the PW operation bits report the PW QoS bit as changed. Both rows are
     * rebuilt, and every field is queued through setPwQosRecord on the record from
     * addChangeRecord. Unlike the UNI modify, there is no per-field mask.
     */
    public void decodeModifyVplsPwQos(VplsInstance vpn, VplsLdpPw vpnPw, QAsnVplsPw asn, Object objContext)
            throws VMFException {
        if (null == vpnPw || null == objContext || null == asn || null == asn.poPwQos) {
            logger.error("QosService.decodeModifyVplsPwQos asn or vpnPw or objContext or asn.poPwQos is null");
            return;
        }
        if (!QosUtil.isOperBitChanged(asn.poOperBit, QosConst.QASN_MASK_PW_QOS_BIT)) {
            // qos bit not changed, return directly
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        Context cxt = context.getTransactionContext();
        IMOChangeRecord<SvrQosPw> record = cxt.addChangeRecord(SvrQosPw.class);

        SvrQosPw ingressQosMo = new SvrQosPw();
        decodeVplsPwIngressQos(asn, ingressQosMo, vpnPw);

        setPwQosRecord(ingressQosMo, record);

        vpnPw.addKeyRefMo(ingressQosMo);
        vpn.addKeyRefMo(ingressQosMo);

        SvrQosPw egressQosMo = new SvrQosPw();
        decodeVplsPwEgressQos(asn, egressQosMo, vpnPw);
        setPwQosRecord(egressQosMo, record);
        vpnPw.addKeyRefMo(egressQosMo);
        vpn.addKeyRefMo(egressQosMo);

    }

    
    /**
     * DEPLOY or UNDEPLOY for one VPLS PW. It scans the ASN PW list for the entry whose key
     * resolves to vpnPw. For each stored row, when the instance status is 1, it copies matching
     * policy IDs and queues the full fields on the addChangeRecord record; in every case the row
     * takes the instance's deployStatus. The method returns after the first matching entry.
     */
    @Override
    public void decodeDeployVplsPwQos(VplsInstance vpn, VplsLdpPw vpnPw, QAsnVplsVsi asn, Object objContext)
            throws VMFException {
        if (vpnPw == null || objContext == null || null == asn) {
            logger.error("QosService.decodeDeployVplsPwQos vpn or objContext or asn is null");
            return;
        }
        if (CollectionUtils.isEmpty(asn.polstPw)) {
            logger.error("QosService.decodeDeployVplsPwQos vpn/asn.polstPw is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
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
                // The stored rows are queried once for each ASN entry that has QoS and a key,
                // before the check whether that entry refers to vpnPw.
                Collection<SvrQosPw> pwQoss = dao.queryVplsPwQosByPw(vpnPw);
                Context cxt = context.getTransactionContext();
                IMOChangeRecord<SvrQosPw> qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);
                IMOChangeRecord<SvrQosPw> qosNeChangeRecord = cxt.addChangeRecord(SvrQosPw.class);
                VplsPwFdnParser vplsPwFdnParser = new VplsPwFdnParser();
                VplsLdpPw indexMo = (VplsLdpPw) (Object) vplsPwFdnParser.getIndexMo(pwQos.oPwKey);
                if (null == indexMo || !indexMo.equals(vpnPw)) {
                    continue;
                }
                String ingressPlcyID = null;
                Integer ingressPlcyType = null;
                String egressPlcyID = null;
                Integer egressPlcyType = null;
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
                    // Policy names change only on deploy (status 1); on undeploy only the status
                    // is written.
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
                    qos.setDeployStatus(vpn.getDeployStatus());
                    qosDBChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus", vpn.getDeployStatus(),
                            null));
                }
                vpnPw.addKeyRefMos(pwQoss);
                vpn.addKeyRefMos(pwQoss);
                return;
            }
        } catch (VMFException e) {
            logger.error("QosService.decodeDeployUniQos error", e);
        }
    }

    
    /**
     * Encodes the rows attached to the VPLS PW, by decodeNewVplsPwQos or getVplsQosFromDB, with
     * the PWE3 PW encoders. A PW with no attached rows leaves asn.poPwQos as it was.
     */
    @Override
    public void encodeVplsPwQos(VplsLdpPw vpnPw, QAsnVplsPw asn, Object context) throws VMFException {
        if (null == vpnPw || null == asn || null == context) {
            logger.error("QosService.encodeVplsPwQos vpnPw/asn/context is null");
            return;
        }
        Collection<SvrQosPw> allQoss = vpnPw.getKeyRefMos(SvrQosPw.class);
        if (CollectionUtils.isEmpty(allQoss)) {
            return;
        }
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

    
    /**
     * Attaches stored UNI rows for each AC, and PW rows for each LDP PW, to the instance; PW rows
     * are also attached to their PW. It makes one query per AC and one per PW. A DAO failure stops
     * loading for the remaining items, and what was already attached stays.
     */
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

    
    /**
     * VPLS variant of decodeUniIngressQos with the same CAR and policy rules. The service type is
     * always SERVICE_TYPE_ENUM.VPLS, and a null QoS block is checked here and leaves the row
     * untouched.
     */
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
            if (sap.poQos.poQosCarIngress.bandwidthLimit) {
                Long cir = AsnUtil.longValue(sap.poQos.poQosCarIngress.cir);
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
                Long pbs = AsnUtil.longValue(sap.poQos.poQosCarIngress.ebs);
                if (!QosConst.INVALID_LONG_VALUE.equals(pbs)) {
                    ingressQosMo.setPbs(pbs);
                }
            }
            if (-1 != sap.poQos.poQosCarIngress.forwardPriority) {
                ingressQosMo.setQosServiceClass(sap.poQos.poQosCarIngress.forwardPriority);
            }
            if (-1 != sap.poQos.poQosCarIngress.packetColor) {
                ingressQosMo.setQosColor(sap.poQos.poQosCarIngress.packetColor);
            }
        }
        if (!CollectionUtils.isEmpty(sap.poQos.poQosPolicyIngress)) {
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

    
    /**
     * VPLS egress variant with the same rules as decodeUniEgressQos: a first egress policy with a
     * local ID always becomes VUNI_EGRESS, and a null QoS block leaves the row untouched.
     */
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
                egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS);
                egressQosMo.setPolicyName(plcyID);
            }
        } else {
            egressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            egressQosMo.setPolicyName("");
        }
    }

    
    /**
     * Mask-driven variant of setUniQosRecord; a null operMask selects everything. For an ingress
     * row the CAR group is sent when CTP_QOS_CARINGRESS_CHG is set, and the policy pair when
     * CTP_QOS_POLICYINGRESS_CHG is set; egress rows use the EGRESS bits. Example: an ingress row
     * with only the policy-ingress bit set sends just policyType and policyName. Unlike
     * setUniQosRecord, class and color are skipped when null, and a blank-named policy is sent
     * without the NONE fallback. The row's direction must be set.
     */
    private void setUniQosRecordByMask(SvrQosVuni qos, IMOChangeRecord<SvrQosVuni> record, Integer operMask) {
        if ((qos.getDirection().equals(SvrQosVuni.DIRECTION_ENUM.INGRESS) && (null == operMask || QosUtil
                .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_CARINGRESS_CHG)))
                || (qos.getDirection().equals(SvrQosVuni.DIRECTION_ENUM.EGRESS) && (null == operMask || QosUtil
                        .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_CAREGRESS_CHG)))) {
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
        if (((qos.getDirection().equals(SvrQosVuni.DIRECTION_ENUM.INGRESS) && (null == operMask || QosUtil
                .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_POLICYINGRESS_CHG))) || (qos
                .getDirection().equals(SvrQosVuni.DIRECTION_ENUM.EGRESS) && (null == operMask || QosUtil
                .isOperBitChanged(operMask, QosConst.QASN_MASK_SAP_QOS_ENUM.CTP_QOS_POLICYEGRESS_CHG))))
                && null != qos.getPolicyType()) {
            record.addModify(qos, new PropertyChangeItem("policyType", qos.getPolicyType(), null));
            record.addModify(qos, new PropertyChangeItem("policyName", qos.getPolicyName(), null));
        }
    }

    
    /**
     * Builds a VPLS ingress PW row keyed by device, VR, type VPLS, the PW's negotiation ID as VC
     * ID, its encapsulation type as VC type, peer IP and direction, with deployStatus taken from
     * the PW. Unlike the PWE3 decoder, a missing ingress CAR still yields a keyed row without rate
     * fields, and exp and the policy name are filled either way.
     */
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
        if (asnPwQos.oQosCarIngress != null) {
            mo.setBandwidthEnable(asnPwQos.oQosCarIngress.bBandwidthLimit);
            mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCir));
            mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iPir));
            mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCbs));
            mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iEbs));
            mo.setLspMode(asnPwQos.oQosCarIngress.iLspMode);
        }
        decodePwQosExp(asnPwQos, mo);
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

    
    /**
     * Egress counterpart with the same keys, reading oQosCarEgress and poQosPolicyEgress; exp
     * still prefers the ingress CAR through decodePwQosExp.
     */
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

    
    /**
     * L3VPN variant that returns a new row with service type L3VPN and the VRF name as service
     * name. A null QoS block yields an empty, unkeyed row rather than null, while the egress
     * variant returns null in that case.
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
            QAsnCTPQosPolicy asnPolicy = (QAsnCTPQosPolicy)sap.poQos.poQosPolicyIngress.iterator().next();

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
                    this.logger.error("QosService.decodeVplsUniIngressQos has error asnPolicy.iPolicyType:"
                        + asnPolicy.iPolicyType);
                }

                ingressQosMo.setPolicyName(plcyID);
            }
        }
        else
        {
            ingressQosMo.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.NONE);
            ingressQosMo.setPolicyName("");
        }

        return ingressQosMo;
    }


    /**
     * Returns null when the SAP has no QoS block. decodeModifyL3vpnUniQos checks for that;
     * decodeNewL3vpnUniQos has already required poQos before calling.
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

        // Deletes the rows already attached to the instance instead of querying the database, so
        // they must have been attached beforehand, for example by getL3vpnQosFromDB.
        Collection<SvrQosVuni> uniQoss = vpn.getKeyRefMos(SvrQosVuni.class);
        context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class).addDelete(uniQoss);
        vpn.addKeyRefMos(uniQoss);

    }


    // l3vpn new uni qos
    public void decodeNewL3vpnUniQos(L3vpnInstance vpn, Interface ifMo, QAsnSAP asnUni, Object objContext)
        throws VMFException
    {
        this.logger.info("Enter QosService.decodeNewL3vpnUniQos");

        if (null == vpn || null == asnUni || null == objContext || null == asnUni.poQos || null == ifMo)
        {
            this.logger.error("QosService.decodeNewL3vpnUniQos vpn or asnUni or objContext or ifMo is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext)objContext;

        // The interface name comes from the supplied interface object. Both rows are queued as
        // creates on the DB change record, and because poQos was checked above, neither decoder
        // returns an empty or null row here.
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
            // The single L3VPN interface is wrapped in a list because the DAO query takes a
            // collection.
            Collection<L3vpnIf> unis = new ArrayList();
            unis.add(uni);
            Collection<SvrQosVuni> uniQoss = dao.queryL3VPNVUniQosByL3vpnIf(unis);
            context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class).addDelete(uniQoss);
            vpn.addKeyRefMos(uniQoss);
        }
        catch (VMFException e)
        {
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
        // Reached only when the SAP's QoS bit is set. The per-direction bits then drive
        // setUniQosRecordByMask, as in the VPLS modify.
        IAsnTranslationContext context = (IAsnTranslationContext)objContext;
        
        Context cxt = context.getTransactionContext();
        
        IMOChangeRecord<SvrQosVuni> record = cxt.addChangeRecord(SvrQosVuni.class);
        
        SvrQosVuni ingressQosMo = decodeL3vpnUniIngressQos(ifMo.getIfName(), asnUni, vpn, context);
        setUniQosRecordByMask(ingressQosMo, record, asnUni.poQos.poOperMask);
        
        vpn.addKeyRefMo(ingressQosMo);
        
        SvrQosVuni egressQosMo = decodeL3vpnUniEgressQos(ifMo.getIfName(), asnUni, vpn, context);
        
        // The egress row is recorded and attached only when its decoder returned a row.
        if (null != egressQosMo)
        {
            setUniQosRecordByMask(egressQosMo, record, asnUni.poQos.poOperMask);
            vpn.addKeyRefMo(egressQosMo);
        }
        
    }

    
    /**
     * DEPLOY or UNDEPLOY for L3VPN UNI rows. Rows already attached to the instance are used when
     * present, and are detached first; otherwise they are queried for the instance's interfaces.
     * For each SAP with QoS, policy IDs are copied into rows on the same interface, and each such
     * row takes the instance's deployStatus on the DB change record. Status 1 also queues the full
     * fields on the addChangeRecord record, and the rows are attached again after the loop.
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
            
            for (Object obj : asnL3Instance.sapList)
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
                // Same policy extraction as the PWE3 and VPLS deploys: first ingress entry only,
                // mapped to VUNI_INGRESS or CAR, and any first egress entry with an ID becomes
                // VUNI_EGRESS.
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
            vpn.addKeyRefMos(uniQoss);
        }
        catch (VMFException e)
        {
            this.logger.error("QosService.decodeDeployL3vpnUniQos error", e);
        }
    }

    
    /**
     * Same as encodeVplsUniQos, except that the interface name comes from ifMo instead of parsing
     * the SAP key. With no attached rows it returns quietly.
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
     * Makes one query per instance covering all its L3VPN interfaces and attaches the result to
     * the instance. decodeDelL3vpnQos, decodeDeployL3vpnUniQos and encodeL3vpnUniQos read it from
     * there.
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



    /**
     * decode the Ingress direction qos of switch pw which be created
     * 
     * @param asnPwQos
     * @param vpnSwitchPw
     * @return
     */
    private SvrQosPw decodeSwitchPwIngressQos(QAsnPWQos asnPwQos, VpwsSwitchPw vpnSwitchPw) {

        // Always returns a new row keyed like a VLL PW row, from the switch PW's pwId, pwType and
        // peer IP. No deployStatus is set. A missing ingress CAR leaves only the rate fields
        // unset; exp and the policy name are still filled.
        SvrQosPw mo = new SvrQosPw();
        mo.setDevID(vpnSwitchPw.getDevID());
        mo.setVrID(vpnSwitchPw.getVrID());

        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnSwitchPw.getPwId());
        mo.setVcType(vpnSwitchPw.getPwType());

        mo.setPeerIp(vpnSwitchPw.getPeerIp());
        mo.setDirection(SvrQosPw.DIRECTION_ENUM.INGRESS);

        if (null != asnPwQos.oQosCarIngress) {
            mo.setBandwidthEnable(asnPwQos.oQosCarIngress.bBandwidthLimit);
            mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCir));
            mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iPir));
            mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCbs));
            mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iEbs));
            mo.setLspMode(asnPwQos.oQosCarIngress.iLspMode);
        }

        decodePwQosExp(asnPwQos, mo);

        if (null != asnPwQos.poQosPolicyIngress) {
            String plcyID = AsnUtil.strValue(asnPwQos.poQosPolicyIngress.postrPolicyLocalID);
            if (null == plcyID) {
                mo.setPolicyName("");
            } else {
                mo.setPolicyName(plcyID);
            }
        } else {
            mo.setPolicyName("");
        }

        return mo;
    }



    /**
     * decode the Egress direction qos of switch pw which be created
     * 
     * @param asnPwQos
     * @param vpnPw
     * @return
     */
    private SvrQosPw decodeSwitchPwEgressQos(QAsnPWQos asnPwQos, VpwsSwitchPw vpnPw) {

        // Egress counterpart with the same keys, reading oQosCarEgress and poQosPolicyEgress.
        SvrQosPw mo = new SvrQosPw();
        mo.setDevID(vpnPw.getDevID());
        mo.setVrID(vpnPw.getVrID());

        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnPw.getPwId());
        mo.setVcType(vpnPw.getPwType());

        mo.setPeerIp(vpnPw.getPeerIp());
        mo.setDirection(SvrQosPw.DIRECTION_ENUM.EGRESS);

        if (null != asnPwQos.oQosCarEgress) {
            mo.setBandwidthEnable(asnPwQos.oQosCarEgress.bBandwidthLimit);
            mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCir));
            mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iPir));
            mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCbs));
            mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iEbs));
            mo.setLspMode(asnPwQos.oQosCarEgress.iLspMode);
        }

        decodePwQosExp(asnPwQos, mo);

        if (asnPwQos.poQosPolicyEgress != null) {
            String plcyID = AsnUtil.strValue(asnPwQos.poQosPolicyEgress.postrPolicyLocalID);
            if (null != plcyID) {
                mo.setPolicyName(plcyID);
            } else {
                mo.setPolicyName("");
            }
        } else {
            mo.setPolicyName("");
        }

        return mo;
    }



    /**
     * decode function of create switch pw qos, which marks the decoded qos as added or deleted
     * 
     * @param asnPwQos
     * @param vpn
     * @param vpnSwitchPw
     * @param objContext
     */
    private void decodeCreateSwitchPwQos(QAsnPWQos asnPwQos, VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext objContext) {
        if (null == asnPwQos) {
            this.logger.error("QosService.decodeCreateSwitchPwQos asnPwQos is null");
            return;
        }

        // ingress direction qos
        SvrQosPw ingressPwQos = decodeSwitchPwIngressQos(asnPwQos, vpnSwitchPw);
        // Each row is attached to the switch instance before setAddOrDeleted classifies it from
        // poOperMask, with both numeric arguments 0. A DELETE result is only logged.
        vpn.addKeyRefMo(ingressPwQos);
        EOperationType operIngType =
            AsnTranslatorUtil.setAddOrDeleted(ingressPwQos, 0, 0, asnPwQos.poOperMask, objContext);
        if (operIngType.equals(EOperationType.DELETE)) {
            this.logger.error("QosService.decodePwe3UniQos ingressQosMo operType:" + operIngType);
        }

        // egress direction qos
        SvrQosPw egressPwQos = decodeSwitchPwEgressQos(asnPwQos, vpnSwitchPw);
        vpn.addKeyRefMo(egressPwQos);
        EOperationType operEnType =
            AsnTranslatorUtil.setAddOrDeleted(egressPwQos, 0, 0, asnPwQos.poOperMask, objContext);
        if (operEnType.equals(EOperationType.DELETE)) {
            this.logger.error("QosService.decodePwe3UniQos egressPwQos operType:" + operEnType);
        }
    }



    /**
     * delete switch pw qos by switch pw
     * 
     * @param vpn
     * @param vpnSwitchPw
     * @param context
     */
    private void decodeDeleteSwitchPwQos(VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext context) {

        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

            // All stored rows of the switch PW are deleted on the record from addChangeRecord, as
            // in the PWE3 PW delete, and not on a DB change record as the VPLS deletes do.
            Collection<SvrQosPw> pwQoss = dao.querySwitchPwQosBySwitchPw(vpnSwitchPw);
            context.getTransactionContext().addChangeRecord(SvrQosPw.class).addDelete(pwQoss);
            vpn.addKeyRefMos(pwQoss);
        }
        catch (VMFException e) {
            this.logger.error("decodeDeletePwQos error", e);
        }
    }



    /**
     * decode UnDeploy all switch pw qos by switch pw , the UnDeploy just change deploy status
     * 
     * @param vpn
     * @param vpnSwitchPw
     * @param context
     */
    private void decodeUnDeploySwitchPwQos(VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext context) {
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

            // Only the status changes: every row gets 0 on the DB change record.
            Collection<SvrQosPw> pwQoss = dao.querySwitchPwQosBySwitchPw(vpnSwitchPw);

            Context cxt = context.getTransactionContext();

            IMOChangeRecord<SvrQosPw> qosChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);
            for (SvrQosPw qos : pwQoss) {
                qos.setDeployStatus(0);
                qosChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus",
                    0, null));
            }
            vpn.addKeyRefMos(pwQoss);
        }
        catch (VMFException e) {
            this.logger.error("QosService.decodeUnDeploySwitchPwQos error", e);
        }
    }



    /**
     * modify both direction qos of a switch pw
     * 
     * @param asnPwQos
     * @param vpn
     * @param vpnSwitchPw
     * @param context
     */
    private void decodeModifySwitchPwQos(QAsnPWQos asnPwQos, VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext context) {
        if (null == asnPwQos) {
            this.logger.error("QosService.decodeModifySwitchPwQos is null");
            return;
        }
        Context cxt = context.getTransactionContext();
        // Both rows are rebuilt and all their fields are queued on the record from
        // addChangeRecord; no DB change record is written.
        IMOChangeRecord<SvrQosPw> qosChangeRecord = cxt.addChangeRecord(SvrQosPw.class);

        // ingress direction qos
        SvrQosPw ingressPwQos = decodeSwitchPwIngressQos(asnPwQos, vpnSwitchPw);
        vpn.addKeyRefMo(ingressPwQos);

        setPwQosRecord(ingressPwQos, qosChangeRecord);

        // egress direction qos
        SvrQosPw egressPwQos = decodeSwitchPwEgressQos(asnPwQos, vpnSwitchPw);
        vpn.addKeyRefMo(egressPwQos);
        setPwQosRecord(egressPwQos, qosChangeRecord);
    }



    public void decodePwe3SwitchPwQos(QAsnPWQos asnPwQos, VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        Object objContext) {
        this.logger.info("Enter QosService.decodePwe3SwitchPwQos");
        if (null == vpnSwitchPw || null == objContext) {
            this.logger.error("QosService.decodePwe3SwitchPwQos switchPwQos/vpnSwitchPw/objContext is null");
            return;
        }

        // PREDEPLOY creates, DELETE deletes, UNDEPLOY clears the status and MODIFY rebuilds.
        // DEPLOY is not handled here; decodeDeploySwitchPwQos covers it. asnPwQos may be null, and
        // the create and modify helpers check it.
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;

        // create switch pw qos function
        if (EOperationType.PREDEPLOY.equals(context.getOperType())) {
            decodeCreateSwitchPwQos(asnPwQos, vpn, vpnSwitchPw, context);
        }

        // delete switch pw qos function
        if (EOperationType.DELETE.equals(context.getOperType())) {
            decodeDeleteSwitchPwQos(vpn, vpnSwitchPw, context);
        }

        // undeploy switch pw qos function
        if (EOperationType.UNDEPLOY.equals(context.getOperType())) {
            decodeUnDeploySwitchPwQos(vpn, vpnSwitchPw, context);
        }

        // modify switch pw qos function
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            decodeModifySwitchPwQos(asnPwQos, vpn, vpnSwitchPw, context);
        }
    }



    /**
     * encode the qos of a switch pw into asn
     * 
     * @param vpnSwitchPw
     * @param asn
     * @param objContext
     */
    private void encodeSwitchPwPwQos(VpwsSwitchPw vpnSwitchPw, QAsnPWQos asn, Object objContext) {
        // Encodes only the rows attached to the switch PW, for example by getSwitchPwQosFromDB;
        // nothing is queried here.
        Collection<SvrQosPw> pwQoss = vpnSwitchPw.getKeyRefMos(SvrQosPw.class);
        for (SvrQosPw qos : pwQoss) {
            // ingress direction qos
            if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
                encodePwe3IngressPwQos(asn, qos);
            }

            // egress direction qos
            if (SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qos.getDirection())) {
                encodePwe3EgressPwQos(asn, qos);
            }

        }
    }



    /**
     * encode the qos of the left and right pw of a switch instance into asn
     * 
     * @param vpwsSwitchInstance
     * @param pwSwitchAsn
     * @param objContext
     */
    public void encodeSwitchPwQos(VpwsSwitchInstance vpwsSwitchInstance, QAsnPwSwitchInfo pwSwitchAsn, Object objContext) {
        this.logger.info("Enter QosService.encodeSwitchPwQos");
        if (null == vpwsSwitchInstance || null == pwSwitchAsn || null == objContext) {
            this.logger.error("QosService.encodeSwitchPwQos vpwsSwitchInstance/pwSwitchAsnList/objContext is null ");
            return;
        }

        // Only an ASN entry whose switch key FDN equals the instance FDN is filled; any other
        // entry returns untouched.
        String fdn = AsnUtil.strValue(pwSwitchAsn.switchKey.strFDN);
        if (!fdn.equals(vpwsSwitchInstance.getFdn())) {
            return;
        }
        String fdnLeftPw = AsnUtil.strValue(pwSwitchAsn.leftPwKey.strFDN);
        String fdnRightPw = AsnUtil.strValue(pwSwitchAsn.rightPwKey.strFDN);

        boolean leftPwIsFind = false;
        boolean rightPwIsFind = false;

        // encode pw's all qos and map to asn
        if (null != vpwsSwitchInstance.getVpwsSwitchPws() && !vpwsSwitchInstance.getVpwsSwitchPws().isEmpty()) {
            // Scans the switch PWs once and fills the left and right QoS blocks from the PWs whose
            // FDNs match the left and right keys. A PW that matches both keys fills both. The scan
            // stops once both sides are found.
            for (VpwsSwitchPw vpwsSwitchPw : vpwsSwitchInstance.getVpwsSwitchPws()) {

                // get the qos name from vmf, and set them in asn
                if (fdnLeftPw.equals(vpwsSwitchPw.getFdn())) {
                    if (null == pwSwitchAsn.poLeftQosInfo) {
                        pwSwitchAsn.poLeftQosInfo = new QAsnPWQos();
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poLeftQosInfo.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poLeftQosInfo.oQosCarEgress);
                    }
                    // encode pw qos
                    encodeSwitchPwPwQos(vpwsSwitchPw, pwSwitchAsn.poLeftQosInfo, objContext);
                    leftPwIsFind = true;
                }

                // get the qos name from vmf, and set them in asn
                if (fdnRightPw.equals(vpwsSwitchPw.getFdn())) {
                    if (null == pwSwitchAsn.poRightQosInfo) {
                        pwSwitchAsn.poRightQosInfo = new QAsnPWQos();
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poRightQosInfo.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poRightQosInfo.oQosCarEgress);
                    }
                    // encode pw qos
                    encodeSwitchPwPwQos(vpwsSwitchPw, pwSwitchAsn.poRightQosInfo, objContext);
                    rightPwIsFind = true;
                }

                if (leftPwIsFind && rightPwIsFind) {
                    break;
                }
            }

        }
    }



    /**
     * update the policy name and deploy status of the qos of a switch pw on deploy
     * 
     * @param indexMo
     * @param asnPWQos
     * @param vpn
     * @param objContext
     */
    public void modifyPlcyNameForDeploySwitchPwQos(VpwsSwitchPw indexMo, QAsnPWQos asnPWQos, VpwsSwitchInstance vpn,
        Object objContext) {
        if (null == indexMo || null == asnPWQos) {
            this.logger.error("QosService.modifyPlcyNameForDeploySwitchPwQos indexMo/asnPWQos is null ");
            return;
        }

        try {

            String ingressPlcyID = null;
            Integer ingressPlcyType = null;
            String egressPlcyID = null;
            Integer egressPlcyType = null;

            // A policy ID is taken for a direction only when its CAR, its policy and the policy's
            // local ID are all present.
            if (null != asnPWQos.oQosCarIngress && null != asnPWQos.poQosPolicyIngress) {
                if (null != asnPWQos.poQosPolicyIngress.postrPolicyLocalID) {
                    ingressPlcyID = AsnUtil.strValue(asnPWQos.poQosPolicyIngress.postrPolicyLocalID);
                    if (null != ingressPlcyID) {
                        ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS;
                    }
                }
            }

            if (null != asnPWQos.oQosCarEgress && null != asnPWQos.poQosPolicyEgress) {
                if (null != asnPWQos.poQosPolicyEgress.postrPolicyLocalID) {
                    egressPlcyID = AsnUtil.strValue(asnPWQos.poQosPolicyEgress.postrPolicyLocalID);
                    if (null != egressPlcyID) {
                        egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                    }
                }
            }

            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

            Collection<SvrQosPw> pwQoss = dao.querySwitchPwQosBySwitchPw(indexMo);

            IAsnTranslationContext context = (IAsnTranslationContext) objContext;
            Context cxt = context.getTransactionContext();

            IMOChangeRecord<SvrQosPw> qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);
            IMOChangeRecord<SvrQosPw> qosNeChangeRecord = cxt.addChangeRecord(SvrQosPw.class);
            // When the instance is deployed (status 1), matching policy names are updated and all
            // fields are queued on the addChangeRecord record. In every case the row takes the
            // instance's status on the DB change record.
            for (SvrQosPw qos : pwQoss) {
                if (1 == vpn.getDeployStatus().intValue()) {
                    if (null != ingressPlcyID && null != ingressPlcyType) {
                        if (ingressPlcyType.equals(qos.getDirection())) {
                            qos.setPolicyName(ingressPlcyID);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName", ingressPlcyID, null));
                        }
                    }

                    if (null != egressPlcyID && null != egressPlcyType) {
                        if (egressPlcyType.equals(qos.getDirection())) {
                            qos.setPolicyName(egressPlcyID);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName", egressPlcyID, null));
                        }
                    }

                    // when deploy , need the qos info to ne, meanwhile the policy need
                    // modify the policy name
                    setPwQosRecord(qos, qosNeChangeRecord);
                }

                qos.setDeployStatus(vpn.getDeployStatus());
                qosDBChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus", vpn.getDeployStatus(), null));
            }
            vpn.addKeyRefMos(pwQoss);
        }
        catch (VMFException e) {
            this.logger.error("QosService.decodeDeployUniQos error", e);
        }
    }



    /**
     * decode deploy qos of switch pw qos, match policy name, process the db change record
     * 
     * @param asnPwSwitchInfo
     * @param vpn
     * @param objContext
     */
    public void decodeDeploySwitchPwQos(QAsnPwSwitchInfo asnPwSwitchInfo, VpwsSwitchInstance vpn, Object objContext) {
        this.logger.info("Enter QosService.decodeDeploySwitchPwQos");

        if (null == vpn || null == asnPwSwitchInfo || null == objContext) {
            this.logger.error("QosService.decodeDeploySwitchPwQos vpn/asnPwSwitchInfo/objContext is null");
            return;
        }

        // The primary PW on one side takes the left QoS info and the primary on the other side
        // takes the right. PWs with any other role are skipped. A null left or right block makes
        // modifyPlcyNameForDeploySwitchPwQos log and skip that PW.
        for (VpwsSwitchPw vpwsSwitchPw : vpn.getVpwsSwitchPws()) {
            if (Objects.equals(VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_ONE_SIDE_PRIMARY, vpwsSwitchPw.getPwRole())) {
                modifyPlcyNameForDeploySwitchPwQos(vpwsSwitchPw, asnPwSwitchInfo.poLeftQosInfo, vpn, objContext);
                continue;
            }

            if (Objects.equals(VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_OTHER_SIDE_PRIMARY, vpwsSwitchPw.getPwRole())) {
                modifyPlcyNameForDeploySwitchPwQos(vpwsSwitchPw, asnPwSwitchInfo.poRightQosInfo, vpn, objContext);
                continue;
            }

        }
    }



    public void getSwitchPwQosFromDB(Collection<VpwsSwitchInstance> vpns) {
        this.logger.info("Enter QosService.getSwitchPwQosFromDB");
        if (CollectionUtils.isEmpty(vpns)) {
            this.logger.error("QosService.getPwe3QosFromDB vpns is empty");
            return;
        }
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            for (VpwsSwitchInstance vpn : vpns) {

                // An instance without switch pws is skipped. Instances after it in the collection
                // still get their qos attached.
                if (CollectionUtils.isEmpty(vpn.getVpwsSwitchPws())) {
                    this.logger.error("QosService.getPwe3QosFromDB vpn.getVpwsPws() is empty");
                    continue;
                }

                for (VpwsSwitchPw vpnSwitchPw : vpn.getVpwsSwitchPws()) {
                    // Rows are attached both to the switch PW, where encodeSwitchPwPwQos reads
                    // them, and to the instance.
                    Collection<SvrQosPw> Pws = dao.querySwitchPwQosBySwitchPw(vpnSwitchPw);
                    vpnSwitchPw.addKeyRefMos(Pws);
                    vpn.addKeyRefMos(Pws);
                }
            }
        }
        catch (VMFException e) {
            this.logger.error("QosService.queryPwe3VUniQosByAc error", e);
        }
    }



    /**
     * load the qos of each pw from the database
     * 
     * @param VpwsPws
     */
    public void getPwQosFromDB(Collection<VpwsPw> VpwsPws) {
        this.logger.info("Enter QosService.getPwQosFromDB");
        if (CollectionUtils.isEmpty(VpwsPws)) {
            this.logger.error("QosService.getPwe3QosFromDB VpwsPws is empty");
            return;
        }
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            for (VpwsPw pw : VpwsPws) {
                // One query per PW. The rows are attached to the PW, where the private
                // encodePwe3PwQos looks before querying.
                Collection<SvrQosPw> pws = dao.queryPwe3PwQosByPw(pw);
                pw.addKeyRefMos(pws);
            }
        }
        catch (VMFException e) {
            this.logger.error("QosService.queryPwe3VUniQosByAc error", e);
        }
    }



    /**
     * encode the qos of each pw into the matching asn pw info
     * 
     * @param VpwsPws
     * @param asnPwInfoList
     * @param objContext
     */
    public void encodePwQos(Collection<VpwsPw> VpwsPws, Collection<QAsnPwInfo> asnPwInfoList, Object objContext) {
        this.logger.info("Enter QosService.encodePwQos");
        if (CollectionUtils.isEmpty(VpwsPws) || CollectionUtils.isEmpty(asnPwInfoList) || null == objContext) {
            this.logger.error("QosService.encodePwQos VpwsPws/asnPwInfoList/objContext is empty");
            return;
        }
        // Same FDN matching as the public encodePwe3PwQos, but over a plain PW collection instead
        // of one instance's PWs. ASN entries without a matching PW stay untouched.
        for (QAsnPwInfo asnPw : asnPwInfoList) {
            for (VpwsPw pw : VpwsPws) {
                String fdn = AsnUtil.strValue(asnPw.pwKey.strFDN);
                if (fdn.equals(pw.getFdn())) {
                    if (null == asnPw.poPwQos) {
                        asnPw.poPwQos = new QAsnPWQos();
                        AsnUtil.setDefaultAsnValue(asnPw.poPwQos.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(asnPw.poPwQos.oQosCarEgress);
                    }
                    encodePwe3PwQos(pw, asnPw.poPwQos, objContext);
                    break;
                }
            }
        }
    }



    public void processQosBw(Collection<VpwsPw> pwModfiy) {}



    public void decodePwe3MainIfUniQos(List<Interface> interfaces, VpwsInstance vpn, Object context)
        throws VMFException {
    }



    public Object decodeCTPQos(CTPInfo sap, VmfMO serviceMo, int operType)
        throws VMFException {
        return null;
    }



    public Collection<CTPInfo> encodeEVPNUniQos(Collection<CTPInfo> interfaceCTPInfo)
        throws VMFException {
        return null;
    }

}
