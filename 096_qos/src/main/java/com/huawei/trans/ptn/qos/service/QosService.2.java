package com.huawei.trans.ptn.qos.service;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicyList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.trans.ptn.qos.Activator;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QosService implements IQosService
{
    
    /**
     * RunLogger
     */
    private final Logger logger = RunLogger.getLogger(this.getClass());
    
 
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
        // Groups the VPN's UNI QoS entries by interface name so each SAP can look up its own
        // entries. Usually there is one ingress and one egress entry per interface.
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
        // Every element of sapList is cast to QAsnSAP, so a foreign element type throws
        // ClassCastException.
        for (Object obj : pwe3Asn.sapList)
        {
            // 获取SAP对象
            QAsnSAP sap = (QAsnSAP)obj;
            // 入参检查
            Interface inf = parser.getIndexMo(sap.ctpKey);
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
            if (CollectionUtils.isEmpty(uniQoss))
            {
                logger.debug("QosService.encodePwe3Qos uniQoss is empty:" + inf.getIfName());
                continue;
            }
            
            for (SvrQosVuni qos : uniQoss)
            {
                // The QoS container is created lazily once per SAP. Later entries for the same SAP
                // reuse it.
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
            if (null == vpnList
                || null == pwe3AsnList)
            {
                logger.error("QosService.encodePwe3UniQos vpnList/pwe3AsnList is null");
                return;
            }

            Map<String, VpwsInstance> fdn2VpwsInstanceMap = new HashMap<String, VpwsInstance>();
            Map<String, Interface> fdn2IfMap = new HashMap<String, Interface>();
            
            // 构建各模型的分组
            Map<String, Collection<SvrQosVuni>> qosMap = new HashMap<String, Collection<SvrQosVuni>>();
            // 构建L2vpnAc条件
            Collection<Interface> ifConditions = new ArrayList<Interface>();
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
            asnTranslationContext.setOperType(EOperationType.GET);
            asnTranslationContext.setTransactionContext(new Context());
            Collection<Interface> interfaces = new ArrayList<Interface>();
            // The result replaces the empty list assigned just above. A null result leaves
            // fdn2IfMap empty, so every SAP is skipped.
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
                // The FDN bytes are converted with StringUtil.globalString so they match keys
                // built from VpwsInstanceFdnParser. ASN services with no matching VPN in vpnList
                // are ignored.
                String pwe3ServiceFdn = StringUtil.globalString(pwe3Service.serviceKey.strFDN);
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
                    // Only SAPs whose interface was returned by processSAP are configured. Others
                    // are logged at debug level and skipped.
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
            sap.poQos.poQosCarIngress = new QAsnCTPQosCar();
        }
        
        QAsnCTPQosCar asnCar = sap.poQos.poQosCarIngress;
        // Defaults are reapplied even to an existing CAR, so each ingress entry fully overwrites
        // the previous one rather than merging with it.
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
        sap.poQos.poQosPolicyIngress = null;
        // 绑定入口策略模板时
        if (!StringUtil.isEmpty(mo.getPolicyName()) && null != mo.getPolicyName()
            )
        {
            // The DAO is fetched only when a policy name is bound, so SAPs without policies do not
            // touch the database.
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            if (null == sap.poQos.poQosPolicyIngress)
            {
                sap.poQos.poQosPolicyIngress = new QAsnCTPQosPolicyList();
            }
            QAsnCTPQosPolicy policy = new QAsnCTPQosPolicy();
            // 泛ID置默认值
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());
            
            // A policy is added only when a type is present and is CAR or VUNI_INGRESS. An unknown
            // type returns without adding it, leaving the ingress list created but empty.
            if (null != policy.postrPolicyLocalID && null != mo.getPolicyType())
            {
                // 按模板类型区分流量模板(CAR)与入口策略模板，并查询模板描述信息
                if (SvrQosVuni.POLICY_TYPE_ENUM.CAR.equals(mo.getPolicyType()))
                {
                    policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.CAR;
                    
                    // The descriptive name comes from the CAR template on this device. An empty
                    // byte string is used when no template matches.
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
            sap.poQos.poQosCarEgress = new QAsnCTPQosCar();
        }
        
        QAsnCTPQosCar asnCar = sap.poQos.poQosCarEgress;
        // Same as ingress: every egress entry resets and rewrites the whole egress CAR.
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
                
                // Unlike the ingress path, the description is queried before the type is checked.
                // A policy is added only for VUNI_EGRESS; any other type is logged and no egress
                // policy is set.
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
     * Loads the UNI and PW QoS stored for the given VPNs and attaches them to each VPN and PW as
     * key-referenced MOs. An empty or null input is logged and ignored.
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
            // ACs and PWs from all VPNs are gathered so each kind is fetched with a single DAO
            // query.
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
                // Every VPN gets empty lists up front, so lookups in the later loops always find a
                // list for any VPN in vpns.
                keyVpn2UniQosList.put(vpn, tmpUniQosList);
                // PW
                Collection<SvrQosPw> tmpPwQosList = new ArrayList<SvrQosPw>();
                keyVpn2PwQosList.put(vpn, tmpPwQosList);
                
                // 根据UNI查询
                if (CollectionUtils.isEmpty(vpn.getL2vpnAcs()))
                {
                    // A VPN without L2vpnAcs skips the rest of this iteration, including its PW
                    // probes. Its lists stay empty.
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
                    // Rows that match no probe are ignored.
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
                    // References are added only when at least one row matched, so a VPN with no
                    // QoS keeps its reference set untouched.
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
                
                for (VpwsPw pw : vpn.getVpwsPws())
                {
                    Collection<SvrQosPw> tmpQosForPwList = new ArrayList<SvrQosPw>();
                    // tmpPwQosList is never null here because every VPN got a list in the first
                    // loop. A PW receives only the QoS rows whose peer IP, VC type and VC id equal
                    // its own, so both directions are attached.
                    for (SvrQosPw pwQos : tmpPwQosList)
                    {
                        // pwQos getters are dereferenced first, so a stored row with a null peer
                        // IP, VC type or VC id throws here.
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
    
 
}
