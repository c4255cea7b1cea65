/*
 * Registers five event-report listeners that turn changed QoS MOs into ASN report bodies: PW QoS
 * (SvrQosPw) for PWE3 and VPLS pseudowires, and UNI QoS (SvrQosVuni) for PWE3, VPLS and L3VPN
 * services. The constructor builds one EventReportRegisterInfo subclass per report and binds it to
 * an MO class, an event id, a report class and a duplicate-collapsing filter. When a change fires,
 * the filter trims the MO collection. The translator's encode then uses QosDao and the interface
 * or PWE3 services to locate the owning service, its key and the affected SAP or PW. The static
 * encode helpers then write the CAR and policy structures for each direction into the ASN objects
 * they are handed, sharing no state beyond the static logger.
 */
package com.huawei.trans.ptn.qos.notify;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQosCar;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnL3vpnCfgChangeRpt;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQos;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3SapInfoChg;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwe3SapRpt;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnPwe3ModifyPwQosRpt;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPwList;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.network.qasn.m_q_ip_vpls_op.QAsnVplsVsiCfgChangeRpt;
import com.huawei.trans.ptn.qos.Activator;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.notify.reportfm.MOFilter;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsVsiFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/*
 * QOS Service Event Handler
 */
public class QosServiceEventHandler extends EventReportFrameOnMoChanged {
    private static final Logger logger = LoggerFactory.getLogger(QosServiceEventHandler.class);

    /**
     * Event ids passed to setEventId in the constructor; the VPLS UNI and VPLS PW registrations
     * share QEvent_VplsVsiCfgChange and the same QAsnVplsVsiCfgChangeRpt report class, and differ
     * only in MO class, filter and translator.
     */
    public static final int QEvent_Pwe3ModifyPwQos = 65577;
    public static final int QEvent_ModifyPwe3Sap = 65734;
    public static final int QEvent_VplsVsiCfgChange = 65677;
    public static final int QEVENT_L3VPN_CFG_CHANGE = 65643;
    //OperType
    public static final int SAP_QOS_CHG = 0x00000020;
    /**
     * Holds the same value as SAP_QOS_CHG; the L3VPN translator writes this one into the routing
     * instance's poOperMask, while SAP_QOS_CHG goes into the poOperMask of each SAP it adds.
     */
    public static final int RI_CTPLIST_CHG = 0x00000020;
    /**
     * Written into both poOperBit and iOperType of the QAsnVplsPw entry built by the VPLS PW
     * translator.
     */
    public static final int PW_OPWQOS_CHG = 2;
    /**
     * Policy type written into a policy entry when the MO has no usable policy name, alongside
     * empty bytes for the policy ID, local ID and name, instead of a type chosen from the MO.
     */
    public static final int INVALUED_POLICY_TYPE = -1;
    
    /**
     * Each block sets up one registration with flag 10, a report class, an event id, a filter and
     * a DefaultRptAsn1constructor built with a path string, then binds it to an MO class through
     * registerEventHandler. SvrQosPw gets two registrations and SvrQosVuni three, one per service
     * kind. Each translator returns early when its own DAO lookup finds no service of its kind for
     * the MO.
     */
    public QosServiceEventHandler() {
        // 1. PW QOS
        EventReportRegisterInfo pwe3PwQosCfgChangeListenerInfo = new Pwe3PwQosCfgReportRegister();
        // PWE3 PW QoS: PwQosChangeMoFiliter collapses repeats of the first PW, and
        // Pwe3PwQosCfgReportRegister encodes a QAsnModifyPwQos for the report.
        pwe3PwQosCfgChangeListenerInfo.setFlag(10L);
        pwe3PwQosCfgChangeListenerInfo.setReportAsnClazz(QAsnPwe3ModifyPwQosRpt.class);
        pwe3PwQosCfgChangeListenerInfo.setEventId(QEvent_Pwe3ModifyPwQos);
        pwe3PwQosCfgChangeListenerInfo.setFilter(new PwQosChangeMoFiliter());
        pwe3PwQosCfgChangeListenerInfo.setAsnConstructor(new DefaultRptAsn1constructor("/pwQosInfoList/"));
        
        // SvrQosPw is written with its full package name everywhere in this class because it is
        // not in the import list.
        registerEventHandler(com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.class,
                pwe3PwQosCfgChangeListenerInfo);
        // 2. UNI QOS
        EventReportRegisterInfo pwe3UniQosCfgChangeListenerInfo = new Pwe3UniQosCfgReportRegister();
        // PWE3 UNI QoS: the translator rewrites the QoS of the matching SAP inside a
        // QAsnPwe3SapInfoChg.
        pwe3UniQosCfgChangeListenerInfo.setFlag(10L);
        pwe3UniQosCfgChangeListenerInfo.setReportAsnClazz(QAsnModifyPwe3SapRpt.class);
        pwe3UniQosCfgChangeListenerInfo.setEventId(QEvent_ModifyPwe3Sap);
        pwe3UniQosCfgChangeListenerInfo.setFilter(new UniQosChangeMoFiliter());
        pwe3UniQosCfgChangeListenerInfo.setAsnConstructor(new DefaultRptAsn1constructor("/sapInfoChgList/"));
        registerEventHandler(SvrQosVuni.class, pwe3UniQosCfgChangeListenerInfo);
        
        // 3.Vpls Uni
        EventReportRegisterInfo vplsUniQosCfgChangeListenerInfo = new VplsUniQosCfgReportRegister();
        // VPLS UNI QoS: the translator adds one SAP with its QoS to a QAsnVplsVsi.
        vplsUniQosCfgChangeListenerInfo.setFlag(10L);
        vplsUniQosCfgChangeListenerInfo.setReportAsnClazz(QAsnVplsVsiCfgChangeRpt.class);
        vplsUniQosCfgChangeListenerInfo.setEventId(QEvent_VplsVsiCfgChange);
        vplsUniQosCfgChangeListenerInfo.setFilter(new UniQosChangeMoFiliter());
        vplsUniQosCfgChangeListenerInfo.setAsnConstructor(new DefaultRptAsn1constructor("/lstVsi/"));
        registerEventHandler(SvrQosVuni.class, vplsUniQosCfgChangeListenerInfo);
        
        // 4. Vpls Pw
        EventReportRegisterInfo vplsPwQosCfgChangeListenerInfo = new VplsPwQosCfgReportRegister();
        // VPLS PW QoS reuses the VSI report class and event id but uses the PW filter and a
        // translator that adds a PW entry rather than a SAP.
        vplsPwQosCfgChangeListenerInfo.setFlag(10L);
        vplsPwQosCfgChangeListenerInfo.setReportAsnClazz(QAsnVplsVsiCfgChangeRpt.class);
        vplsPwQosCfgChangeListenerInfo.setEventId(QEvent_VplsVsiCfgChange);
        vplsPwQosCfgChangeListenerInfo.setFilter(new PwQosChangeMoFiliter());
        vplsPwQosCfgChangeListenerInfo.setAsnConstructor(new DefaultRptAsn1constructor("/lstVsi/"));
        registerEventHandler(com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.class,
                vplsPwQosCfgChangeListenerInfo);
        // 5. L3vpn Interface
        EventReportRegisterInfo l3vpnUniQosCfgReportRegister = new L3vpnUniQosCfgReportRegister();
        // L3VPN UNI QoS: the translator adds one SAP to a QAsnRoutingInstance and sets the
        // instance's operation mask.
        l3vpnUniQosCfgReportRegister.setFlag(10L);
        l3vpnUniQosCfgReportRegister.setReportAsnClazz(QAsnL3vpnCfgChangeRpt.class);
        l3vpnUniQosCfgReportRegister.setEventId(QEVENT_L3VPN_CFG_CHANGE);
        l3vpnUniQosCfgReportRegister.setFilter(new UniQosChangeMoFiliter());
        l3vpnUniQosCfgReportRegister.setAsnConstructor(new DefaultRptAsn1constructor("/l3vpnList/"));
        registerEventHandler(SvrQosVuni.class, l3vpnUniQosCfgReportRegister);
    }
    
    
    // mo -> asn
    private static void encodeIngressPwQos(QAsnPWQos asn, com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw mo) {
        // ingress
        if (null == asn.oQosCarIngress) {
            // The ingress CAR is created only when absent, so an object the caller already
            // attached is reused; it then passes through AsnUtil.setDefaultAsnValue before every
            // field below is written.
            asn.oQosCarIngress = new QAsnPWQosCar();
        }
        QAsnPWQosCar asnCar = asn.oQosCarIngress;
        AsnUtil.setDefaultAsnValue(asnCar);
        // Exp
        if ("None".equals(mo.getExp())) {
            // Exp mapping: the literal "None" becomes 255, a null exp becomes -1, and any other
            // text goes through AsnUtil.integerValue. For example, "5" gives 5, while text for
            // which integerValue returns null is logged and also gives -1.
            asnCar.iExp = 255;
        } else if (null == mo.getExp()) {
            asnCar.iExp = -1;            
        } else {            
            Integer exp = AsnUtil.integerValue(mo.getExp());
            if (exp == null) {
                logger.error("QosService.encodePwe3EgressPwQos exp error!");
                asnCar.iExp = -1;
            } else {
                asnCar.iExp = exp;
            }
        }
        
        // LspMode 
        if (null == mo.getLspMode()) {
            // A missing LSP mode is sent as -1; otherwise the MO's value is copied as is.
            asnCar.iLspMode = -1;
        } else {
            asnCar.iLspMode = mo.getLspMode();
        }
        
        // BandwidthLimit
        asnCar.bBandwidthLimit = mo.getBooleanBandwidth();
        // With bandwidth limiting on, CBS, PBS, CIR and PIR are each copied as bytes, and a null
        // one becomes the bytes of an empty string. PBS is stored in the iEbs field. With limiting
        // off, all four are sent empty whatever the MO holds.
        if (mo.getBooleanBandwidth()) {
            if(null == mo.getCbs()){
                asnCar.iCbs = AsnUtil.getBytes("");
            }else{
                asnCar.iCbs = AsnUtil.getBytes(mo.getCbs());
            }
            if (null == mo.getPbs()) {
                asnCar.iEbs = AsnUtil.getBytes("");
            }else{
                asnCar.iEbs = AsnUtil.getBytes(mo.getPbs());
            }
            if (null == mo.getCir()) {
                asnCar.iCir = AsnUtil.getBytes("");
            }else{
                asnCar.iCir = AsnUtil.getBytes(mo.getCir());
            }
            if (null == mo.getPir()) {
                asnCar.iPir = AsnUtil.getBytes("");
            }else{
                asnCar.iPir = AsnUtil.getBytes(mo.getPir());
            }
        } else {
            // 不带宽限制 设置为 "" 
            asnCar.iCbs = AsnUtil.getBytes("");
            asnCar.iEbs = AsnUtil.getBytes("");
            asnCar.iCir = AsnUtil.getBytes("");
            asnCar.iPir = AsnUtil.getBytes("");
        }
        
        // iPolicyType
        // policy name 为空或者为空格，赋值默认值
        asn.poQosPolicyIngress = null;
        // The ingress policy is set to null on the line above, so both branches always build a
        // fresh QAsnPWQosPolicy rather than reusing one. A single space counts as no name here, as
        // does anything StringUtil.isEmpty accepts.
        if (StringUtil.isEmpty(mo.getPolicyName())||null == mo.getPolicyName()||" ".equals(mo.getPolicyName())) {
            if (null == asn.poQosPolicyIngress) {
                asn.poQosPolicyIngress = new QAsnPWQosPolicy();
            }
            QAsnPWQosPolicy policy = asn.poQosPolicyIngress;
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes("");
            policy.strPolicyName = AsnUtil.getBytes("");
            policy.iPolicyType = INVALUED_POLICY_TYPE;
        } else {
            // For a named policy, the name goes into postrPolicyLocalID and the policy ID stays
            // empty. The display name comes from queryPwPlcyDescrByName, keyed by device ID and
            // policy name; a null description is sent as empty bytes. The type is always the PW
            // policy type.
            QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                    null,
                    QosDao.class);
            
            if (null == asn.poQosPolicyIngress) {
                asn.poQosPolicyIngress = new QAsnPWQosPolicy();
            }
            
            QAsnPWQosPolicy policy = asn.poQosPolicyIngress;
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());    
            String ingressDescr = dao.queryPwPlcyDescrByName(mo.getDevID(),mo.getPolicyName());
            if(null != ingressDescr){
                policy.strPolicyName  = AsnUtil.getBytes(ingressDescr);     
            }else{
                policy.strPolicyName = AsnUtil.getBytes(""); 
            }                
            policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.PW;
        }
    }
    
    /**
     * Egress counterpart of encodeIngressPwQos, using the same Exp, LspMode and bandwidth rules on
     * oQosCarEgress. It ends by setting poQosPolicyEgress to null instead of building a policy, so
     * only the ingress side of a QAsnPWQos carries a PW policy.
     */
    private static void encodeEgressPwQos(QAsnPWQos asn, com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw mo) {
        // Egress        
        if (null == asn.oQosCarEgress) {
            asn.oQosCarEgress = new QAsnPWQosCar();
        } 
        QAsnPWQosCar asnCar = asn.oQosCarEgress;
        AsnUtil.setDefaultAsnValue(asnCar);
        // Exp
        if ("None".equals(mo.getExp()) ) {
            asnCar.iExp = 255; 
        } else if (null == mo.getExp()) {
            asnCar.iExp = -1;
        } else {
            Integer exp = AsnUtil.integerValue(mo.getExp());
            if (exp == null) {
                logger.error("QosService.encodePwe3EgressPwQos exp error! ");
                asnCar.iExp = -1;
            } else {
                asnCar.iExp = exp;
            }
        }
        
        // LspMode
        if (null == mo.getLspMode()) {
            asnCar.iLspMode = -1;
        } else {
            asnCar.iLspMode = mo.getLspMode();
        }
        
        // BandwidthLimit
        asnCar.bBandwidthLimit =  mo.getBooleanBandwidth();
        // As on ingress, a limited direction with a null CBS, PBS, CIR or PIR sends empty bytes
        // for that value rather than keeping what setDefaultAsnValue left.
        if (mo.getBooleanBandwidth()) {
            if(null == mo.getCbs()){
        		asnCar.iCbs = AsnUtil.getBytes("");
        	}else{
        		asnCar.iCbs = AsnUtil.getBytes(mo.getCbs());
        	}        	
        	if (null == mo.getPbs()) {
        		asnCar.iEbs = AsnUtil.getBytes("");
        	}else{
                asnCar.iEbs = AsnUtil.getBytes(mo.getPbs());
        	}
        	if (null == mo.getCir()) {
        		asnCar.iCir = AsnUtil.getBytes("");
        	}else{
                asnCar.iCir = AsnUtil.getBytes(mo.getCir());
        	}
        	if (null == mo.getPir()) {
        		asnCar.iPir = AsnUtil.getBytes("");
        	}else{
                asnCar.iPir = AsnUtil.getBytes(mo.getPir());
        	}
        } else {
            asnCar.iCbs = AsnUtil.getBytes("");
            asnCar.iEbs = AsnUtil.getBytes("");
            asnCar.iCir = AsnUtil.getBytes("");
            asnCar.iPir = AsnUtil.getBytes("");
        }
        // iPolicyType
        asn.poQosPolicyEgress = null;
    }
    
    /**
     * Writes the ingress CAR and ingress policy list into sap.poQos, which the caller must already
     * have created because it is dereferenced here without a check. Unlike the PW helpers, the
     * four rate values are passed to AsnUtil.getBytes directly when limiting is on, with no
     * null-to-empty step.
     */
    private static void encodeIngressUniQos(QAsnSAP sap,SvrQosVuni mo) {
        // Car Ingress CTP中的流量整形CAR信息
        if (null == sap.poQos.poQosCarIngress) {
            sap.poQos.poQosCarIngress = new QAsnCTPQosCar();
        }
        QAsnCTPQosCar asnCar = sap.poQos.poQosCarIngress;
        AsnUtil.setDefaultAsnValue(asnCar); 
        // bandwidthLimit
        asnCar.bandwidthLimit = mo.getBooleanBandwidth();
        if (mo.getBooleanBandwidth()) {
            asnCar.cbs = AsnUtil.getBytes(mo.getCbs());
            asnCar.ebs = AsnUtil.getBytes(mo.getPbs());
            asnCar.cir = AsnUtil.getBytes(mo.getCir());
            asnCar.pir = AsnUtil.getBytes(mo.getPir());
        } else {
            asnCar.cbs = AsnUtil.getBytes("");
            asnCar.ebs = AsnUtil.getBytes("");
            asnCar.cir = AsnUtil.getBytes("");
            asnCar.pir = AsnUtil.getBytes("");
        }
        // forwardPriority 8021P -> 转发优先级
        if(null == mo.getQosServiceClass()){
            // A missing service class or colour is sent as -1, the same marker used for the
            // colour-action fields that follow.
            asnCar.forwardPriority = -1;
        }else{
            asnCar.forwardPriority = mo.getQosServiceClass();  
        }
        //packetColor, 包着色
        if(null == mo.getQosColor()){
            asnCar.packetColor = -1;
        }else{
            asnCar.packetColor = mo.getQosColor();
        }            
        // The action, priority and colour fields for green, yellow and red are not taken from the
        // MO; all nine are set to -1 on every call.
        asnCar.greenAction = -1;       
        asnCar.greenPriority = -1;
        asnCar.greenColor = -1;        
        asnCar.yellowAction = -1;
        asnCar.yellowPriority = -1;        
        asnCar.yellowColor = -1;
        asnCar.redAction = -1;        
        asnCar.redPriority = -1;
        asnCar.redColor = -1;
        
        sap.poQos.poQosPolicyIngress = null;
        // Because poQosPolicyIngress was nulled just above, each call starts a new
        // QAsnCTPQosPolicyList holding at most one policy. When a caller encodes several ingress
        // records in turn, the list from the last record is the one sent.
        if (StringUtil.isEmpty(mo.getPolicyName())||null == mo.getPolicyName()) {
            //policyname为空，赋值为""
            if (null == sap.poQos.poQosPolicyIngress) {
                sap.poQos.poQosPolicyIngress = new QAsnCTPQosPolicyList();
            }
            QAsnCTPQosPolicy policy = new QAsnCTPQosPolicy();
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes("");
            policy.iPolicyType = INVALUED_POLICY_TYPE;
            policy.strPolicyName = AsnUtil.getBytes("");
            sap.poQos.poQosPolicyIngress.add(policy);
        } else {
            // For a named policy, the MO's policy type picks both the ASN policy type and the
            // description query. CAR uses queryCarDescrByName and VUNI_INGRESS uses
            // queryIngressDescrByName, and a null description becomes empty bytes.
            QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                    null,
                    QosDao.class);
            
            if (null == sap.poQos.poQosPolicyIngress) {
                sap.poQos.poQosPolicyIngress = new QAsnCTPQosPolicyList();
            }
            QAsnCTPQosPolicy policy = new QAsnCTPQosPolicy();
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());
            
            // A null policy type skips this block and leaves the new list empty. Any type other
            // than CAR or VUNI_INGRESS logs an error and returns before the add, which also leaves
            // the list empty.
            if (null != policy.postrPolicyLocalID && null != mo.getPolicyType()) {
                if (SvrQosVuni.POLICY_TYPE_ENUM.CAR.equals(mo.getPolicyType())) {
                    policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.CAR;
                    String carDescr = dao.queryCarDescrByName(mo.getDevID(),mo.getPolicyName());
                    if(null != carDescr){
                        policy.strPolicyName  = AsnUtil.getBytes(carDescr);     
                    }else{
                        policy.strPolicyName = AsnUtil.getBytes(""); 
                    }   
                } else if (SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS.equals(mo.getPolicyType())) {
                    policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.UNI_INGRESS;                    
                    String ingressDescr = dao.queryIngressDescrByName(mo.getDevID(),mo.getPolicyName());
                    if(null != ingressDescr){
                        policy.strPolicyName  = AsnUtil.getBytes(ingressDescr);     
                    }else{
                        policy.strPolicyName = AsnUtil.getBytes(""); 
                    }  
                } else {
                    logger.error("QosService.encodeIngressUniQos mo.getPolicyType() is invalid");
                    return ;
                }
                sap.poQos.poQosPolicyIngress.add(policy);
            }
        }
    }
    
    /**
     * Egress mirror of encodeIngressUniQos, with the same CAR, -1 and list-reset rules applied to
     * poQosCarEgress and poQosPolicyEgress; the only named egress policy type it accepts is
     * VUNI_EGRESS.
     */
    private static void encodeEgressUniQos(QAsnSAP sap,SvrQosVuni mo) {
        // Car Egress CTP中的流量整形CAR信息
        if (null == sap.poQos.poQosCarEgress) {
            sap.poQos.poQosCarEgress = new QAsnCTPQosCar();
        }
        QAsnCTPQosCar asnCar = sap.poQos.poQosCarEgress;
        AsnUtil.setDefaultAsnValue(asnCar);
        // bandwidthLimit
        asnCar.bandwidthLimit = mo.getBooleanBandwidth();
        if (mo.getBooleanBandwidth()) {
            asnCar.cbs = AsnUtil.getBytes(mo.getCbs());
            asnCar.ebs = AsnUtil.getBytes(mo.getPbs());
            asnCar.cir = AsnUtil.getBytes(mo.getCir());
            asnCar.pir = AsnUtil.getBytes(mo.getPir());
        } else {
            asnCar.cbs = AsnUtil.getBytes("");
            asnCar.ebs = AsnUtil.getBytes("");
            asnCar.cir = AsnUtil.getBytes("");
            asnCar.pir = AsnUtil.getBytes("");
        }
        // forwardPriority 8021P -> 转发优先级
        if(null == mo.getQosServiceClass()){
            asnCar.forwardPriority = -1;
        }else{
            asnCar.forwardPriority = mo.getQosServiceClass();
        }
           
        //packetColor, 包着色
        if(null == mo.getQosColor()){
            asnCar.packetColor = -1;
        }else{
            asnCar.packetColor = mo.getQosColor();
        }
        asnCar.greenAction = -1;    
        asnCar.greenPriority = -1;
        asnCar.greenColor = -1;  
        asnCar.yellowAction = -1;
        asnCar.yellowPriority = -1;
        asnCar.yellowColor = -1;
        asnCar.redAction = -1;
        asnCar.redPriority = -1;
        asnCar.redColor = -1;
        //policy Egress
        sap.poQos.poQosPolicyEgress = null;
        // As on ingress, the egress list is rebuilt from scratch on each call and ends with at
        // most one policy entry.
        if (StringUtil.isEmpty(mo.getPolicyName())||null == mo.getPolicyName()) {
            //policyname为空，则赋值为""
            if (null == sap.poQos.poQosPolicyEgress) {
                sap.poQos.poQosPolicyEgress = new QAsnCTPQosPolicyList();
            }    
            QAsnCTPQosPolicy policy = new QAsnCTPQosPolicy();
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes("");
            policy.iPolicyType = INVALUED_POLICY_TYPE;
            policy.strPolicyName = AsnUtil.getBytes("");
            sap.poQos.poQosPolicyEgress.add(policy);
        } else {
            QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                    null,
                    QosDao.class);            
            if (null == sap.poQos.poQosPolicyEgress) {
                sap.poQos.poQosPolicyEgress = new QAsnCTPQosPolicyList();
            }           
           
            QAsnCTPQosPolicy policy = new QAsnCTPQosPolicy();
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());
            // Here the description query runs before the type is checked, so
            // queryEgressDescrByName is called even when the type is then rejected and the policy
            // is not added.
            if (null != policy.postrPolicyLocalID && null != mo.getPolicyType() ) {
                    String egressDescr = dao.queryEgressDescrByName(mo.getDevID(),mo.getPolicyName());
                    if(null != egressDescr){
                        policy.strPolicyName  = AsnUtil.getBytes(egressDescr);     
                    }else{
                        policy.strPolicyName = AsnUtil.getBytes(""); 
                    }                    
                    if (SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS.equals(mo.getPolicyType())){
                        policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.UNI_EGRESS;
                        sap.poQos.poQosPolicyEgress.add(policy);
                    }    
                    else{
                        logger.error("QosService.encodeEgressUniQos mo.getPolicyType() is invalid");
                        return;                   
                    }                        
           }
        }
    }
    
    
    /**
     * Registration info whose translator fills a QAsnModifyPwQos for a PWE3 PW whose QoS changed;
     * decode is left empty and only encode writes data.
     */
    private static class Pwe3PwQosCfgReportRegister extends EventReportRegisterInfo {

        @Override
        public IAsnTranslator getTranslator() {
            return new AbstractAsnTranslator<QAsnModifyPwQos, com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw>() {
                @Override
                public void decode(QAsnModifyPwQos asn, com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw mo,
                        IAsnTranslationContext context) throws VMFException {
                }

                @Override
                public void encode(com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw mo, QAsnModifyPwQos asn,
                        IAsnTranslationContext context) throws VMFException {
                    // Encode runs in stages and logs an error and returns early when a stage comes
                    // back empty. The stages are: the PWs that use this QoS, the VPWS instances
                    // owning them, and then the PW's QoS records. Fields already filled at an
                    // early return stay set; for example, pwKey is set before the instance lookup.
                    QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                            null,
                            QosDao.class);
                    Collection<VpwsPw> pws = dao.queryPwe3PwByPwQos(mo);
                    if (CollectionUtils.isEmpty(pws) || null == pws) {
                        logger.error("QosServiceEventHandler.queryPwe3PwByPwQos is empty");
                        return;
                    }
                    // Each iterator().next() call uses a new iterator, so both return the first
                    // PW. The null test guards against a null first element; an empty collection
                    // has already returned above.
                    if (null != pws.iterator().next()) {
                        VpwsPw tempPw = pws.iterator().next();
                        asn.pwKey = new VpwsPwFdnParser().getUniResID(tempPw);                        
                    }
                    // 查找pw的instance
                    Collection<VpwsInstance> vpwsInstances = new ArrayList<VpwsInstance>(pws.size());
                    // Builds key-only VpwsInstance objects from each PW, carrying device, VR,
                    // instance name and instance type. The default DAO's queryByKey resolves these
                    // against the database.
                    for (VpwsPw pw : pws) {
                        VpwsInstance vpwsInstance = new VpwsInstance();
                        vpwsInstance.setDevID(pw.getDevID());
                        vpwsInstance.setVrID(pw.getVrID());
                        vpwsInstance.setInstanceName(pw.getInstanceName());
                        vpwsInstance.setInstanceType(pw.getInstanceType());
                        vpwsInstances.add(vpwsInstance);
                    }
                    Collection<VpwsInstance> vpwsInstanceInDb = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB,
                            null).queryByKey(VpwsInstance.class, vpwsInstances, true);

                    if (CollectionUtils.isEmpty(vpwsInstanceInDb) || null == vpwsInstanceInDb) {
                        logger.error("QosServiceEventHandler.vpwsInstanceInDb is empty");
                        return;
                    }
                    // 填充instancekey
                    for (VpwsInstance inst : vpwsInstanceInDb) {
                        // Each pass overwrites serviceKey, so when several instances come back,
                        // the key of the last one returned is the one kept.
                        asn.serviceKey = new VpwsInstanceFdnParser().getUniResID(inst);
                       
                    }
                    // poNewPwQos 根据qos构造PwQos
                    Collection<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> pwQoss=  dao.queryPwQosByPwInfo(mo);  
                    // The QoS records found for this PW are dispatched by direction below, so one
                    // change can fill both the ingress and the egress parts of poNewPwQos.
                    if (null == pwQoss || CollectionUtils.isEmpty(pwQoss)) {
                        logger.error("QosServiceEventHandler.QAsnPwe3ModifyPwQosRpt.queryPwQosByPwInfo is empty");
                        return;
                    }
                    // poNewPwQos is created only when absent. Records whose direction is neither
                    // INGRESS nor EGRESS are skipped without effect.
                    if(null == asn.poNewPwQos){
                        asn.poNewPwQos = new QAsnPWQos();
                    }
                    for (com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw qosMo : pwQoss) {
                        if (com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qosMo.getDirection())) {
                            encodeIngressPwQos(asn.poNewPwQos,qosMo);
                        }       
                        if (com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qosMo.getDirection())) {    
                            encodeEgressPwQos(asn.poNewPwQos,qosMo);
                        }
                    }                                         
                }

                @Override
                public Class<QAsnModifyPwQos> getAsnClass() {
                    return QAsnModifyPwQos.class;
                }

                @Override
                public Class<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> getMoClass() {
                    return com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.class;
                }
            };
        }
    }
    
    /**
     * Registration info translating a UNI QoS change into a QAsnPwe3SapInfoChg. It finds the VPWS
     * instance holding the interface, picks the matching SAP from that instance's SAP list and
     * rewrites the SAP's QoS.
     */
    private static class Pwe3UniQosCfgReportRegister extends EventReportRegisterInfo {

        @Override
        public IAsnTranslator getTranslator() {
            return new AbstractAsnTranslator<QAsnPwe3SapInfoChg, SvrQosVuni>() {
                @Override
                public void decode(QAsnPwe3SapInfoChg asn, SvrQosVuni mo,
                        IAsnTranslationContext context) throws VMFException {
                }
              
                @Override
                public void encode(SvrQosVuni mo, QAsnPwe3SapInfoChg asn,
                        IAsnTranslationContext context) throws VMFException {                    
                    // 查找对应的UNI上所有的QOS信息
                    QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                            null,
                            QosDao.class);
                    // Stages run in order and return with an error log on an empty result: the
                    // interface's QoS records, then the L2VPN ACs, then the VPWS instances.
                    Collection<SvrQosVuni> uniQoss = dao.queryVUniQosByUniInfo(mo);
                    if (CollectionUtils.isEmpty(uniQoss)||null == uniQoss ) {
                        logger.error("QosServiceEventHandler.QAsnModifyPwe3SapRpt.queryVUniQosByUniInfo is empty");
                        return;
                    }
                    // 查找对应的L2vpnAc信息
                    Collection<L2vpnAc> l2vpns= dao.queryPwe3L2vpnAcByUniQos(mo);
                    if (CollectionUtils.isEmpty(l2vpns)||null == l2vpns ) {
                        logger.error("QosServiceEventHandler.queryPwe3InstanceByUniQos is empty");
                        return;
                    } 
                    //设置l2vpnAcs的serviceName & serviceType
                    if (null != l2vpns.iterator().next()){
                        // The first AC's instance name and type are written onto mo before mo is
                        // passed to queryPwe3InstanceByUniQos below.
                        mo.setServiceName(l2vpns.iterator().next().getInstanceName());
                        mo.setServiceType(l2vpns.iterator().next().getInstanceType()); 
                    }
                    // 查找uniSet的instance---为了获取serviceKey
                    Collection<VpwsInstance> vpwsInstances = dao.queryPwe3InstanceByUniQos(mo);      
                    if (CollectionUtils.isEmpty(vpwsInstances)||null == vpwsInstances ) {
                        logger.error("QosServiceEventHandler.queryPwe3InstanceByUniQos is empty");
                        return;
                    }      
                    // insMo starts as an empty VpwsInstance and is replaced by the first instance
                    // found. It is later the key for inst2Saps.get, so that lookup depends on
                    // VpwsInstance equality; a null or empty SAP list returns with newSap unset.
                    VpwsInstance insMo = new VpwsInstance();
                    // 填充instancekey
                    if (null != vpwsInstances.iterator().next()) {
                        insMo = vpwsInstances.iterator().next();
                        asn.serviceKey = new VpwsInstanceFdnParser().getUniResID(insMo);
                    }
                    // 查找instance的SAP列表
                    IPwe3Service pwe3Service;
                    try {
                        // getService and getVpwsInstanceSAPList can throw VMFException. It is
                        // caught and logged here, so encode returns normally with only the fields
                        // set so far, such as serviceKey.
                        pwe3Service = Activator.getService(IPwe3Service.class);
                        Map<VpwsInstance, Collection<QAsnSAP>> inst2Saps = pwe3Service
                                .getVpwsInstanceSAPList(vpwsInstances);
    
                        Collection<QAsnSAP> sapList = inst2Saps.get(insMo);
                        if (sapList == null || sapList.isEmpty()) {
                            return;
                        }
                        
                        // Each SAP's ctpKey is parsed into an Interface. SAPs that do not resolve,
                        // or whose interface name differs from the MO's, are skipped.
                        for (QAsnSAP sap : sapList) {
                            Interface iInterface = new InterfaceFdnParser().getIndexMo(sap.ctpKey);
                            if (null == iInterface) {
                                continue;
                            }
                            String ifName = iInterface.getIfName();
                            if (null == ifName ||  !mo.getIfName().equals(ifName)) {
                                continue;
                            }
    
                            // newSap holds the SAP object itself, so the QoS written below changes
                            // that SAP in place. If more than one SAP matched, the later one would
                            // be left in newSap.
                            asn.newSap = sap;
                           // 构造新的poQos,替换QosCarIngress/Egress/PolicyIngress/Egress
                           if(null == asn.newSap.poQos){
                               asn.newSap.poQos = new QAsnCTPQos();                               
                           }
                           // Only QoS records for this same interface are encoded. Because each
                           // helper resets its policy list, the last record in each direction
                           // decides the policy that is sent.
                           for (SvrQosVuni  qosMo : uniQoss) {
                              if (null != qosMo.getIfName() && ifName.equals(qosMo.getIfName())) {
                                   if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qosMo.getDirection())) {
                                       encodeIngressUniQos(asn.newSap,qosMo);               
                                   }       
                                   if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qosMo.getDirection())) {
                                       encodeEgressUniQos(asn.newSap,qosMo);
                                   }
                               }
                            }
                        }
                    } catch (VMFException e) {                        
                        logger.error("QAsnModifyPwe3SapRpt getVpwsInstanceSAPList failed.", e);                      
                    }
                    
                }

                @Override
                public Class<QAsnPwe3SapInfoChg> getAsnClass() {
                    return QAsnPwe3SapInfoChg.class;
                }

                @Override
                public Class<SvrQosVuni> getMoClass() {
                    return SvrQosVuni.class;
                }
            };
        }
    }
    
    /**
     * Registration info translating a UNI QoS change into one QAsnVplsVsi entry. It finds the VSI
     * that owns the interface, builds a SAP for that interface through the interface service and
     * the registered QAsnSAP translator, and attaches the interface's QoS to the SAP.
     */
    private static class VplsUniQosCfgReportRegister extends EventReportRegisterInfo {

        @Override
        public IAsnTranslator getTranslator() {
            return new AbstractAsnTranslator<QAsnVplsVsi, SvrQosVuni>() {
                @Override
                public void decode(QAsnVplsVsi asn, SvrQosVuni mo, IAsnTranslationContext context)
                        throws VMFException {
                }

                @Override
                public void encode(SvrQosVuni mo, QAsnVplsVsi asn, IAsnTranslationContext context) throws VMFException {
                    QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                            null,
                            QosDao.class);
                    
                    // The DAO queries take collections, so the single MO is wrapped in a
                    // one-element list. The first AC's instance name becomes mo's service name
                    // before queryVplsInstanceByUniQos runs.
                    Collection<SvrQosVuni> uniQosList =  new ArrayList<SvrQosVuni>();
                    uniQosList.add(mo);
                    Collection<VplsAc> vplsAcs = dao.queryVplsAcByUniQos(uniQosList);
                    if (CollectionUtils.isEmpty(vplsAcs) || null == vplsAcs) {
                        logger.error("QosServiceEventHandler.queryVplsAcByUniQos is empty");
                        return;
                    }                    
                    
                    //设置vplsAcs的servicename
                    if(null != vplsAcs.iterator().next()){
                        mo.setServiceName(vplsAcs.iterator().next().getInstanceName());
                    }
                    
                    Collection<SvrQosVuni> QosList =  new ArrayList<SvrQosVuni>();
                    QosList.add(mo);
                    Collection<VplsInstance> vplsInstances = dao.queryVplsInstanceByUniQos(QosList);
                    if (CollectionUtils.isEmpty(vplsInstances)||null == vplsInstances ) {
                        logger.error("QosServiceEventHandler.queryVplsInstanceByUniQos is empty");
                        return;
                    }      
                    //填充instancekey
                    VplsInstance insMo = new VplsInstance();
                    // oVsiKey comes from the first VPLS instance found. An instance with a null AC
                    // collection ends the encode with an error log before any SAP is built.
                    if (null != vplsInstances.iterator().next()) {
                        insMo = vplsInstances.iterator().next();
                        asn.oVsiKey = new VplsVsiFdnParser().getUniResID(insMo);
                    }
                    
                    // 查找instance的SAP列表
                    if (null == insMo.getVplsAcs()) {
                        logger.error("QosServiceEventHandler.queryVplsInstanceByUniQos.insMo.getVplsAcs() is null");
                        return;
                    }
                    
                    // The interface is looked up by a condition object holding only device ID, VR
                    // ID and interface name. The lookup uses a new GET translation context with
                    // its own transaction Context, not the context passed to encode.
                    List<Interface> ifConditions = new ArrayList<Interface>();
                    Interface iInterface = new Interface();
                    iInterface.setDevID(mo.getDevID());
                    iInterface.setVrID(mo.getVrID());
                    iInterface.setIfName(mo.getIfName());
                    ifConditions.add(iInterface);
                    
                    //设置asnTranslationContext
                    IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
                    asnTranslationContext.setOperType(EOperationType.GET);
                    asnTranslationContext.setTransactionContext(new Context());
                    
                    
                    
                    // processSAP may return several interfaces; only the first is turned into a
                    // SAP below.
                    Collection<Interface> interfaces = Activator
                            .getService(IInterfaceService.class)
                            .processSAP(ifConditions, asnTranslationContext);
                    
                    //填充sap
                    if ( CollectionUtils.isEmpty(interfaces) ||null == interfaces ) {
                        logger.error("QosServiceEventHandler.Activator.getService(IInterfaceService.class).processSAP for QAsnVplsVsiCfgChangeRpt is empty");                      
                        return;
                    }      
                    if (null == asn.polstSap){
                        asn.polstSap = new QAsnSAPList();
                    }
                    IAsnTranslator<QAsnSAP, Interface> qasnSapTranslator = Activator
                            .getAsnTranslator(QAsnSAP.class,
                                    Interface.class);
                    Interface ifm = interfaces.iterator().next();
                    // The SAP is encoded with the context passed to encode, not with the GET
                    // context built for processSAP.
                    QAsnSAP sap = qasnSapTranslator.encode(ifm, context);
                    // For an interface whose getiQIfType is 1025, deployStatus becomes -1, and
                    // enable and running status also become -1 when the MO's deploy status is 0 or
                    // -1. Other interface types keep what the SAP translator produced. Both values
                    // are read with intValue(), so they must be non-null.
                    if (1025 == ifm.getiQIfType().intValue()) {
                        sap.deployStatus = -1;
                    }
                    sap.poBindingRelationDeployStatus = mo.getDeployStatus();
                    if (1025 == ifm.getiQIfType().intValue()
                            && (0 == sap.poBindingRelationDeployStatus.intValue() || -1 == sap.poBindingRelationDeployStatus.intValue())) {
                        sap.enableStatus = -1;
                        sap.runningStatus = -1;
                    }
                    // 构造QasnsapRpt中侦听的Uni上的poSapQos
                    Collection<SvrQosVuni> uniQoss = dao.queryVUniQosByUniInfo(mo);
                    if (CollectionUtils.isEmpty(uniQoss)||null == uniQoss ) {
                        logger.error("QosServiceEventHandler.QAsnVplsVsiCfgChangeRpt.queryVUniQosByUniInfo is empty");
                        return;
                    }
                    //构造新的poQos,替换QosCarIngress/Egress/PolicyIngress/Egress
                    if(null == sap.poQos){
                        // A SAP without QoS gets a new QAsnCTPQos here because the helpers write
                        // into sap.poQos without a null check.
                        sap.poQos = new QAsnCTPQos();  
                        AsnUtil.setDefaultAsnValue(sap.poQos.poQosCarIngress);
                        AsnUtil.setDefaultAsnValue(sap.poQos.poQosCarEgress);
                    }
                    // Unlike the PWE3 path, records are not filtered by interface name here; every
                    // record returned by queryVUniQosByUniInfo is encoded by direction.
                    for (SvrQosVuni  qosMo : uniQoss) {
                        if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qosMo.getDirection())) {
                            encodeIngressUniQos(sap,qosMo);               
                        }       
                        if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qosMo.getDirection())) {
                            encodeEgressUniQos(sap,qosMo);
                        }
                    }           
                    // The mask is set only after the QoS is written and just before the SAP joins
                    // polstSap, which was created above when absent.
                    sap.poOperMask = SAP_QOS_CHG;
                    asn.polstSap.add(sap);               
                }

                @Override
                public Class<QAsnVplsVsi> getAsnClass() {
                    return QAsnVplsVsi.class;
                }

                @Override
                public Class<SvrQosVuni> getMoClass() {
                    return SvrQosVuni.class;
                }
            };
        }
        
    }
    
    /**
     * Registration info translating a PW QoS change into a QAsnVplsVsi that carries one QAsnVplsPw
     * holding the PW's new QoS.
     */
    private static class VplsPwQosCfgReportRegister extends EventReportRegisterInfo {

        @Override
        public IAsnTranslator getTranslator() {
            return new AbstractAsnTranslator<QAsnVplsVsi, com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw>() {
                @Override
                public void decode(QAsnVplsVsi asn, com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw mo,
                        IAsnTranslationContext context) throws VMFException {
                }

                @Override
                public void encode(com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw mo, QAsnVplsVsi asn,
                        IAsnTranslationContext context) throws VMFException {
                    
                    QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                            null,
                            QosDao.class);
                    
                    Collection<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> pwQosList =  new ArrayList<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw>();
                    pwQosList.add(mo);
                    // The LDP PWs for the MO are resolved first and then their VPLS instances,
                    // with each stage logging and returning on an empty result. The VSI key comes
                    // from the first instance and the PW key from the first PW.
                    Collection<VplsLdpPw> pws = dao.queryVplsLdpPwByPwQos(pwQosList);   
                    if (CollectionUtils.isEmpty(pws)||null == pws) {
                        logger.error("QosServiceEventHandler.queryVplsLdpPwByPwQos is empty");
                        return ;
                    } 
                                        
                    Collection<VplsInstance> vplsInstanceDB = dao.queryVplsInstanceByVplsLdpPw(pws);                
                    if (CollectionUtils.isEmpty(vplsInstanceDB)||null == vplsInstanceDB) {
                        logger.error("QosServiceEventHandler.queryVplsInstanceByVplsLdpPw is empty");
                        return ;
                    }
                    if (null != vplsInstanceDB.iterator().next()) {
                        VplsInstance insMo = vplsInstanceDB.iterator().next();
                        asn.oVsiKey = new VplsVsiFdnParser().getUniResID(insMo);
                    }
                    
                    //填充asn.polstPw
                    if (null == asn.polstPw){
                        asn.polstPw = new QAsnVplsPwList();
                    }
                    // The PW entry copies the VSI key assigned just above. When the first instance
                    // is null, that assignment is skipped and oVsiKey is whatever asn already
                    // held.
                    QAsnVplsPw pwAsn = new QAsnVplsPw();
                    pwAsn.oPwKey = new VplsPwFdnParser().getUniResID(pws.iterator().next());
                    pwAsn.oVsiKey = asn.oVsiKey;
                    
                    // poNewPwQos 
                    Collection<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> pwQoss=  dao.queryPwQosByPwInfo(mo);  
                    if (null == pwQoss || CollectionUtils.isEmpty(pwQoss)) {
                        logger.error("QosServiceEventHandler.QAsnVplsVsiCfgChangeRpt.queryPwQosByPwInfo is empty");
                        return;
                    }
                    //构造新的poQos,替换QosCarIngress/Egress/PolicyIngress/Egress
                    if(null == pwAsn.poPwQos){
                        // Created when missing so that the helpers have a QAsnPWQos to fill; the
                        // two CAR objects are then passed to setDefaultAsnValue.
                        pwAsn.poPwQos = new QAsnPWQos();                        
                        
                        AsnUtil.setDefaultAsnValue(pwAsn.poPwQos.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(pwAsn.poPwQos.oQosCarEgress);
                        
                          
                    }
                    
                    // Dispatches each QoS record of the PW by direction: ingress fills the CAR and
                    // policy, egress fills the CAR and clears the egress policy.
                    for (com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw qosMo : pwQoss) {
                        if (com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qosMo.getDirection())) {
                            encodeIngressPwQos(pwAsn.poPwQos,qosMo);
                        }       
                        if (com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qosMo.getDirection())) {                            
                            encodeEgressPwQos(pwAsn.poPwQos,qosMo);
                        }
                    }
                    // PW_OPWQOS_CHG is written into both the operation bit and the operation type
                    // before the entry is appended to polstPw, which was created above when
                    // absent.
                    pwAsn.poOperBit = PW_OPWQOS_CHG;    
                    pwAsn.iOperType = PW_OPWQOS_CHG;  
                    asn.polstPw.add(pwAsn);
                }

                @Override
                public Class<QAsnVplsVsi> getAsnClass() {
                    return QAsnVplsVsi.class;
                }

                @Override
                public Class<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> getMoClass() {
                    return com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw.class;
                }
            };
        }
        
    }
    
    /**
     * Registration info translating a UNI QoS change into a QAsnRoutingInstance. It finds the VRF
     * that uses the interface, builds a SAP with the interface's QoS and marks the instance's SAP
     * list as changed.
     */
    private static class L3vpnUniQosCfgReportRegister extends EventReportRegisterInfo {
        @Override
        public IAsnTranslator getTranslator() {
            return new AbstractAsnTranslator<QAsnRoutingInstance, SvrQosVuni>() {
                @Override
                public void decode(QAsnRoutingInstance asn, SvrQosVuni mo, IAsnTranslationContext context)
                        throws VMFException {
                }
                @Override
                public void encode(SvrQosVuni mo, QAsnRoutingInstance asn, IAsnTranslationContext context) throws VMFException {
                    // 查找对应的L3vpnIf信息
                    QosDao dao = DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                            null,
                            QosDao.class);
                    Collection<SvrQosVuni> uniQosList =  new ArrayList<SvrQosVuni>();
                    uniQosList.add(mo);                
                    // queryL3vpnIfByUniQos takes a collection, so the MO is wrapped in a
                    // one-element list first.
                    Collection<L3vpnIf> l3vpnIfs = dao.queryL3vpnIfByUniQos(uniQosList);
                    if (CollectionUtils.isEmpty(l3vpnIfs)||null == l3vpnIfs ) {
                        logger.error("QosServiceEventHandler.queryL3vpnIfByUniQos is empty");
                        return;
                    }
                    Collection<SvrQosVuni> tempUniQosList =  new ArrayList<SvrQosVuni>(l3vpnIfs.size());
                    // Every pass writes into the same mo object. The list therefore holds that one
                    // object once per interface found, and its service name ends as the VRF name
                    // of the last L3vpnIf in iteration order.
                    for (L3vpnIf tempL3If: l3vpnIfs){
                        mo.setServiceName(tempL3If.getVrfName());
                        tempUniQosList.add(mo);
                    }                   
                                        
                    Collection<L3vpnInstance> l3vpnInstances = dao.queryL3vpnInstancesByUniQos(tempUniQosList);
                    if (CollectionUtils.isEmpty(l3vpnInstances)||null == l3vpnInstances ) {
                        logger.error("QosServiceEventHandler.queryL3vpnInstancesByUniQos is empty");
                        return;
                    }         
                    //填充servicekey    
                    L3vpnInstance insMo = new L3vpnInstance();
                    // l3vpnKey comes from the first L3VPN instance found. An instance with a null
                    // interface collection ends the encode with an error log before the SAP is
                    // built.
                    if (null != l3vpnInstances.iterator().next()) {
                        insMo = l3vpnInstances.iterator().next();
                        asn.l3vpnKey = new L3vpnInstanceFdnParser().getUniResID(insMo);
                    }

                    // 查找instance的SAP列表
                    if (null == insMo.getL3vpnIfs()) {
                        logger.error("QosServiceEventHandler.queryL3vpnInstancesByUniQos.insMo.getL3vpnIfs() is null");
                        return;
                    }
                    
                    // Same interface lookup as the VPLS path: only device ID, VR ID and interface
                    // name are set, under a fresh GET context.
                    List<Interface> ifConditions = new ArrayList<Interface>();
                    Interface iInterface = new Interface();
                    iInterface.setDevID(mo.getDevID());
                    iInterface.setVrID(mo.getVrID());
                    iInterface.setIfName(mo.getIfName());
                    ifConditions.add(iInterface);
                    
                    //设置asnTranslationContext
                    IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
                    asnTranslationContext.setOperType(EOperationType.GET);
                    asnTranslationContext.setTransactionContext(new Context());
                                        
                    Collection<Interface> interfaces = Activator
                            .getService(IInterfaceService.class)
                            .processSAP(ifConditions, asnTranslationContext);
                    
                    //填充sap
                    if ( CollectionUtils.isEmpty(interfaces) ||null == interfaces ) {
                        logger.error("QosServiceEventHandler.Activator.getService(IInterfaceService.class).processSAP for QAsnL3vpnCfgChangeRpt is empty");                      
                        return;
                    }      
                    if (null == asn.sapList){
                        asn.sapList = new QAsnSAPList();
                    }
                    IAsnTranslator<QAsnSAP, Interface> qasnSapTranslator = Activator
                            .getAsnTranslator(QAsnSAP.class,
                                    Interface.class);
                    Interface ifm = interfaces.iterator().next();
                    // Only the first interface from processSAP becomes the SAP, encoded with the
                    // caller's context.
                    QAsnSAP sap = qasnSapTranslator.encode(ifm, context);
                    // Same status rules as the VPLS path: getiQIfType 1025 forces deployStatus to
                    // -1, and enable and running status follow when the MO's deploy status is 0 or
                    // -1.
                    if (1025 == ifm.getiQIfType().intValue()) {
                        sap.deployStatus = -1;
                    }
                    sap.poBindingRelationDeployStatus = mo.getDeployStatus();
                    if (1025 == ifm.getiQIfType().intValue()
                            && (0 == sap.poBindingRelationDeployStatus.intValue() || -1 == sap.poBindingRelationDeployStatus.intValue())) {
                        sap.enableStatus = -1;
                        sap.runningStatus = -1;
                    }
                    
                    // 构造rpt中poSapQos
                    Collection<SvrQosVuni> uniQoss = dao.queryVUniQosByUniInfo(mo);
                    if (CollectionUtils.isEmpty(uniQoss)||null == uniQoss ) {
                        logger.error("QosServiceEventHandler.QAsnL3vpnCfgChangeRpt.queryVUniQosByUniInfo is empty");
                        return;
                    }
                    //构造新的poQos,替换QosCarIngress/Egress/PolicyIngress/Egress
                    if(null == sap.poQos){
                        // Created here so that encodeIngressUniQos and encodeEgressUniQos can
                        // write into sap.poQos, which they do without checking it.
                        sap.poQos = new QAsnCTPQos();                        
                        
                        AsnUtil.setDefaultAsnValue(sap.poQos.poQosCarIngress);
                        AsnUtil.setDefaultAsnValue(sap.poQos.poQosCarEgress);
                        
                          
                    }
                    // All QoS records of the interface are encoded by direction, with no
                    // interface-name filter.
                    for (SvrQosVuni  qosMo : uniQoss) {
                        if (SvrQosVuni.DIRECTION_ENUM.INGRESS.equals(qosMo.getDirection())) {
                            encodeIngressUniQos(sap,qosMo);               
                        }       
                        if (SvrQosVuni.DIRECTION_ENUM.EGRESS.equals(qosMo.getDirection())) {
                            encodeEgressUniQos(sap,qosMo);
                        }
                    }           
                    // Both masks are set last, so they are present only when a SAP has actually
                    // been built and added to sapList.
                    sap.poOperMask = SAP_QOS_CHG;
                    asn.sapList.add(sap);
                    asn.poOperMask = RI_CTPLIST_CHG;
                }
                @Override
                public Class<QAsnRoutingInstance> getAsnClass() {
                    return QAsnRoutingInstance.class;
                }
                @Override
                public Class<SvrQosVuni> getMoClass() {
                    return SvrQosVuni.class;
                }
            };
        }
        
    }    
    
    /**
     * Filter shared by the three UNI registrations. It keeps the first MO, then every MO whose
     * interface name differs from the first's. For example, interfaces A, A, B, C, B give A, B, C,
     * B, so only repeats of the first interface are dropped. Null or empty input yields an empty
     * list.
     */
    private static class UniQosChangeMoFiliter implements MOFilter<SvrQosVuni>{
        
        @Override
        public Collection<SvrQosVuni> filte(Collection<SvrQosVuni> mos, IAsnTranslationContext asnTranslationContext) {        
            Collection<SvrQosVuni> tempPwMos =  new ArrayList<SvrQosVuni>();
            if(null != mos && !mos.isEmpty()){               
                // The loop also visits the first MO; it compares equal to itself, so it is not
                // added twice. Each MO's interface name is read for the comparison.
                SvrQosVuni tempMo = mos.iterator().next();
                tempPwMos.add(tempMo);
                for(SvrQosVuni uniMo : mos ) {                   
                    if (! uniMo.getIfName().equals(tempMo.getIfName())){
                        tempPwMos.add(uniMo);
                    }
                }
            }            
            // The result is always a new ArrayList; the input collection is left untouched.
            return tempPwMos;
        }        
       
    }
    
    
    
    /**
     * Filter shared by the two PW registrations. It uses the same first-MO rule as the UNI filter,
     * keyed on VC ID, VC type and peer IP together. For example, MOs (100, t, X), (100, t, X),
     * (100, t, Y) give the first and the third.
     */
    private static class PwQosChangeMoFiliter implements
    MOFilter<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> {

@Override
public Collection<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> filte(
        Collection<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> mos,
        IAsnTranslationContext asnTranslationContext) {
    Collection<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw> tempPwMos = new ArrayList<com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw>();
    if (null != mos && !mos.isEmpty()) {
        // The first MO is taken from a fresh iterator and added before the loop, so it is always
        // kept even though the loop visits it again.
        com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw tempMo = mos.iterator().next();
        tempPwMos.add(tempMo);
        for (com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw pwMo : mos) {
            // A MO is kept when its VC ID, VC type or peer IP differs from the first MO's; only a
            // MO matching all three is dropped. A null VC ID, VC type or peer IP can throw
            // NullPointerException.
            if (!pwMo.getVcId().equals(tempMo.getVcId())
                    || !pwMo.getVcType().equals(tempMo.getVcType())
                    || !pwMo.getPeerIp().equals(tempMo.getPeerIp())) {
                tempPwMos.add(pwMo);
            }
        }
    }
    // Null or empty input falls through to here and returns the empty list created above.
    return tempPwMos;
}

}
    
}
