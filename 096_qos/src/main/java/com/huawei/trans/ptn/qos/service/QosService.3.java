package com.huawei.trans.ptn.qos.service;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3SapInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QosService implements IQosService {

    private final Logger logger = RunLogger.getLogger(this.getClass());

    private static final Integer PWE3_SERVICETYPE_CES = 1;

    /*下发proact配置*/
    @Override
    public void decodeModifyPwe3UniQos(QAsnSAP asn, VpwsInstance vpn,
            Object objContext) throws VMFException {
        logger.info("Enter QosService.decodeModifyPwe3UniQos");
        if (null == asn || null == asn.poQos) {
        	logger.error("QosService.decodeModifyPwe3UniQos asn or asn.poQos is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        Context cxt = context.getTransactionContext();
        IMOChangeRecord<SvrQosVuni> record = cxt
                .addChangeRecord(SvrQosVuni.class);

        InterfaceFdnParser interfaceParser = new InterfaceFdnParser();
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
        // Ingress and egress each get their own SvrQosVuni row, both recorded in one change record
        // and kept on vpn.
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
            // Any SAP whose interface or name cannot be resolved ends the whole loop, so SAPs
            // after it are left without QoS.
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
                // The QoS rows of all ACs of the VPN are gathered, then matched to this SAP by
                // interface name; this query is repeated for every SAP.
                for (L2vpnAc ac : vpn.getL2vpnAcs()) {
                    Collection<SvrQosVuni> tempQosUnis = dao
                            .queryPwe3VUniQosByAc(ac);
                    allQosUnis.addAll(tempQosUnis);
                }
                for (SvrQosVuni qos : allQosUnis) {
                    if (ifName.equals(qos.getIfName())) {
                        // poQos is created with default ASN values only once a matching row
                        // exists, so a SAP with no stored QoS keeps poQos null.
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
                        OperResult operResult = cxt.getOperResult();
                        QAsnSingleReturn errorReturn = AsnTranslatorUtil
                                .getMoQAsnSingleReturn(qos, operResult);
                        // A nonzero return code replaces any result already on poQos, so when both
                        // directions fail the later row's error is the one kept.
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
        // A protect PW's QoS is decoded only when the operation is MODIFY; every other operation
        // type returns without any change.
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            decodeCreatePwQos(asnPwQos, vpn, vpnPw, context);
            return;
        }
    }

    public void decodeDeletePwe3ProtectPwQos(VpwsInstance vpn, VpwsPw vpnPw,
            Object objContext) {
        logger.info("Enter QosService.decodeDeletePwe3ProtectPwQos");
        if (null == vpnPw || null == objContext) {
        	logger.error("QosService.decodeDeletePwe3ProtectPwQos vpnPw/objContext is null");
            return;
        }
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        // As with creation, a protect PW's QoS is removed only under MODIFY.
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
        // The operation types are tested one after another, not with else; each context carries
        // one type, so at most one branch runs.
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
        	// Only under MODIFY is the ingress row queued as a create, and it is picked as element
        	// 0 of the SvrQosPw list in vpn's key-ref map, so that list must hold the ingress row
        	// first; adding any SvrQosPw to vpn before this point would make the wrong row the
        	// create.
        	vpwsPwQosChangeRecord.addCreate((SvrQosPw)((List)vpn.getKeyRefMos().get(SvrQosPw.class)).get(0));        
        }
         //设置操作状态
        Integer pbsVaule = 0;
        Integer cbsValue = 0;
        
        EOperationType operIngType = AsnTranslatorUtil.setAddOrDeleted(
        		ingressPwQos, pbsVaule, cbsValue, asnPwQos.poOperMask, context);
        // A DELETE result is only logged; the ingress row has already been added to vpn and, under
        // MODIFY, queued as a create, so neither is undone here.
        if (operIngType.equals(EOperationType.DELETE)) {
        	logger.error("QosService.decodeCreatePwQos operType:"+ operIngType);
        }
        
        /* 设置Egress CAR匹配策略 */
        SvrQosPw egressPwQos = new SvrQosPw();
        decodePwe3PwEgressQos(asnPwQos, egressPwQos, vpnPw);
        vpn.addKeyRefMo(egressPwQos);
        if(EOperationType.MODIFY.equals(context.getOperType())){
        	IMOChangeRecord<SvrQosPw> vpwsPwQosChangeRecord = context.getTransactionContext().addChangeRecord(SvrQosPw.class);
        	// Element 1 is taken as the egress row, which relies on exactly one SvrQosPw, the
        	// ingress, having been added to vpn before this one; with no earlier entry the call
        	// fails on index 1.
        	vpwsPwQosChangeRecord.addCreate((SvrQosPw)((List)vpn.getKeyRefMos().get(SvrQosPw.class)).get(1));        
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
        try {

            QosDao qosDao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            // Every stored QoS row of this PW is queued for deletion and kept on vpn; when none
            // are found an empty collection is passed on.
            Collection<SvrQosPw> pwQoss = qosDao
                    .queryPwe3PwQosByPw(vpnPw);
            context.getTransactionContext()
                    .addChangeRecord(SvrQosPw.class).addDelete(pwQoss);
            vpn.addKeyRefMos(pwQoss);
        } catch (VMFException e) {
        	logger.error("decodeDeletePwQos error", e);
        }
    }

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

            // For CES every stored PW QoS row is marked deployed and only a non-blank exp goes to
            // the NE change record; no policy or rate fields go out on this branch.
            if (PWE3_SERVICETYPE_CES.equals(pwe3ServiceType)) {
                for (SvrQosPw qos : pwQoss) {
                    qos.setDeployStatus(1);
                    qosDBChangeRecord.addModify(qos, new PropertyChangeItem(
                            "deployStatus", Integer.valueOf(1), null));
                    // The checks treat null, empty and a single space as no exp; only other values
                    // produce an exp change.
                    if (!StringUtil.isEmpty(qos.getExp())
                            && !"".equals(qos.getExp())
                            && !" ".equals(qos.getExp()) && null != qos.getExp()) {
                        qosNeChangeRecord.addModify(qos,
                                new PropertyChangeItem("exp", qos.getExp(), null));
                    }
                }
                // The deploy path below queries the same rows again and adds its own deployStatus
                // changes, so on a successful run each row gets deployStatus 1 recorded twice in
                // the DB record.
                vpn.addKeyRefMos(pwQoss);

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
                        // Only the pwList entry whose key resolves to this same PW is used;
                        // entries without poPwQos are skipped earlier, and the break means a
                        // second matching entry is ignored.
                        if (null != indexMo && vpnPw.equals(indexMo)) {
                            String ingressPlcyID = null;
                            Integer ingressPlcyType = null;
                            String egressPlcyID = null;
                            Integer egressPlcyType = null;
                            // A policy name is taken only when the CAR block, the policy block and
                            // its local ID are all present; if any is missing that direction keeps
                            // its stored policy name.
                            if (null != pwInfo.poPwQos.oQosCarIngress
                                    && null != pwInfo.poPwQos.poQosPolicyIngress
                                    && null != pwInfo.poPwQos.poQosPolicyIngress.postrPolicyLocalID) {
                                ingressPlcyID = AsnUtil
                                        .strValue(pwInfo.poPwQos.poQosPolicyIngress.postrPolicyLocalID);
                                if (null != ingressPlcyID) {
                                    // The direction code comes from the VUNI policy enum yet is
                                    // compared with the SvrQosPw direction, so the two enums must
                                    // share values for any policy name to be applied.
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
                            break;
                        }
                    }
                }
            }

        } catch (VMFException e) {
        	logger.error("QosService.decodeDeployUniQos error", e);
        }

        /* 一个UNI下挂了N个ac，从UNI->ac->pw->qos进行下发 */
        decodeDeployPwQos(vpn, vpnPw, context);
    }
    
    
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
            // Rows are marked deployed in the DB record first; which fields reach the NE depends
            // on the service type, CES sending exp only.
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
        if (null == pw) {
        	logger.error("QosService.setPwQosRecord SvrQosPw is error");
            return;
        }
        if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(pw.getDirection())) {
            record.addModify(pw, new PropertyChangeItem("bandwidthEnable", pw
                    .getBandwidthEnable(), null));
            // With bandwidth disabled on ingress, cir and pir are cleared and sent as null; the
            // checks below then skip them because they are now null.
            if (SvrQosPw.BANDWIDTH_ENABLE_ENUM.DISABLE.equals(pw.getBandwidthEnable())) {
                pw.setCir(null);
                pw.setPir(null);
                record.addModify(pw, new PropertyChangeItem("cir", null, null));
                record.addModify(pw, new PropertyChangeItem("pir", null, null));
            }
        }
        // A rate or burst is sent only when it is set and not the INVALID_LONG_VALUE marker, so
        // unset values leave the device setting untouched.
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
        // An lspMode of -1 is treated as unset and not sent.
        if (null != pw.getLspMode()
                && -1 != pw.getLspMode().intValue()) {
            record.addModify(pw, new PropertyChangeItem("lspMode", pw
                    .getLspMode(), null));
        }
        // The policy name is always sent, even when it is null.
        record.addModify(pw, new PropertyChangeItem("policyName",
                pw.getPolicyName(), null));
    }
}
