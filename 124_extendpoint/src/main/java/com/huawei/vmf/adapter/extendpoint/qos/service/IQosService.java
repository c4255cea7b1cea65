package com.huawei.vmf.adapter.extendpoint.qos.service;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQos;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3SapInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.Collection;
import java.util.List;

/**
 * Qos服务
 *
 */
public interface IQosService
{
    /**
     * pwe3新建业务时，解析Qos配置
     *
     * @param oPwe3Service VCB服务
     * @param oVpwsInst VPWS实例
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException vmf 异常
     */
    void decodePwe3UniQos(QAsnPwe3Service oPwe3Service, VpwsInstance oVpwsInst, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * pwe3新建业务时，解析主接口Qos配置
     *
     * @param oIfList 接口信息
     * @param oVpwsInst VPWS实例
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException vmf 异常
     */
    default void decodePwe3MainIfUniQos(List<Interface> oIfList, VpwsInstance oVpwsInst,
            Object oAsnTranslationContext)
            throws VMFException
    {
        /*
         * 默认不做处理，按需要实现
         */
    }

    /**
     * pwe3新建业务时，编码Qos配置
     *
     * @param oVpwsInstance VPWS实例
     * @param oPwe3Service VCB上下文
     * @param oAsnTranslationContext 转换上下文
     */
    void encodePwe3UniQos(VpwsInstance oVpwsInstance, QAsnPwe3Service oPwe3Service, Object oAsnTranslationContext);

    /**
     * pwe3删除业务时，编码Qos配置
     *
     * @param oVpwsInstances VPWS实例数组
     * @param oPwe3Service VCB上下文
     * @param oAsnTranslationContext 转换上下文
     */
    void encodePwe3UniQos(Collection<VpwsInstance> oVpwsInstances, Collection<QAsnPwe3Service> oPwe3Service,
            Object oAsnTranslationContext);

    /**
     * pwe3修改UNI时，解析Qos配置
     *
     * @param oSAP VCB上下文
     * @param oVpwsInst VPWS实例
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException vmf 异常
     */
    void decodeModifyPwe3UniQos(QAsnSAP oSAP, VpwsInstance oVpwsInst, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * pwe3修改业务时，编码Qos配置
     *
     * @param oVpwsInstance VPWS实例
     * @param oSAPInfo VCB上下文
     * @param oAsnTranslationContext 转换上下文
     */
    void encodeModifyPwe3UniQos(VpwsInstance oVpwsInstance, QAsnPwe3SapInfo oSAPInfo, Object oAsnTranslationContext);

    /**
     * pwe3新建、修改、删除业务时，解析PW Qos配置
     *
     * @param oPWQos 转换vcb上下文
     * @param oVpwsInstance VPWS实例
     * @param newVpwsPw NGVC PW数据
     * @param oAsnTranslationContext 转换上下文
     */
    void decodePwe3PwQos(QAsnPWQos oPWQos, VpwsInstance oVpwsInstance, VpwsPw newVpwsPw, Object oAsnTranslationContext);

    /**
     * pwe3新建、修改、删除业务时，编码PW Qos配置
     *
     * @param oVpwsInstance VPWS实例
     * @param oPwe3Service VCB上下文
     * @param oAsnTranslationContext 转换上下文
     */
    void encodePwe3PwQos(VpwsInstance oVpwsInstance, QAsnPwe3Service oPwe3Service, Object oAsnTranslationContext);

    /**
     * 修改Pw Qos时，编码PW Qos配置
     *
     * @param oVpwsInstance VPWS实例
     * @param oModifyPwQos 转换vcb上下文
     * @param oAsnTranslationContext 转换上下文
     */
    void encodeModifyPwe3PwQos(VpwsInstance oVpwsInstance, QAsnModifyPwQos oModifyPwQos,
            Object oAsnTranslationContext);

    /**
     * 下发Pw的qos服务
     *
     * @param oVpwsInstance VPWS实例
     * @param newVpwsPw NGVC PW数据
     * @param oPwe3Service VCB上下文
     * @param oAsnTranslationContext 转换上下文
     */
    void decodeDeployPwe3PwQos(VpwsInstance oVpwsInstance, VpwsPw newVpwsPw,
            QAsnPwe3Service oPwe3Service, Object oAsnTranslationContext);

    /**
     * Fills in the QoS data of the given VPWS instances from the database, based on the name and
     * the void return. The result is written into the passed instances rather than returned, so
     * callers read it back from the same objects after the call. The signature does not declare
     * VMFException, so any failure here can only surface as an unchecked exception.
     */
    void getPwe3QosFromDB(Collection<VpwsInstance> vpwsInsts);

    /**
     * Decodes the QoS part of a VPLS deletion. The signature does not declare VMFException, unlike
     * the other VPLS decode methods in this interface, so an implementation cannot throw that
     * checked exception here. A failure can only surface as an unchecked exception.
     */
    void decodeDelVplsQos(VplsInstance oVplsInstance, Object oAsnTranslationContext);

    /**
     * VPLS新建UNI解析
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param oVsi VCB SAP
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeNewVplsUniQos(VplsInstance oVplsInstance, QAsnSAP oVsi, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * VPLS删除UNI解析
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param oVplsAc NGVC VPLS AC
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeDelVplsUniQos(VplsInstance oVplsInstance, VplsAc oVplsAc, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * VPLS修改UNI解析
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param oVsi VCB SAP
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeModifyVplsUniQos(VplsInstance oVplsInstance, QAsnSAP oVsi, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * VPLS下发UNI解析
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param oVsi VCB VPLS实例
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeDeployVplsUniQos(VplsInstance oVplsInstance, QAsnVplsVsi oVsi, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * NGVC的UNI编码为SDN的UNI
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param oVsi VCB SAP
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void encodeVplsUniQos(VplsInstance oVplsInstance, QAsnSAP oVsi, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * NE新建PW解析
     *
     * @param oVsi NGVC VPLS实例
     * @param newVplsPw NGVC PW数据
     * @param ofVplsLDPPws VCB VPLS PW
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeNewVplsPwQos(VplsInstance oVsi, VplsLdpPw newVplsPw, QAsnVplsPw ofVplsLDPPws,
            Object oAsnTranslationContext) throws VMFException;

    /**
     * NE删除PW解析
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param ofVplsLDPPw NGVC PW数据
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeDelVplsPwQos(VplsInstance oVplsInstance, VplsLdpPw ofVplsLDPPw, Object oAsnTranslationContext) throws VMFException;

    /**
     * 修改PW解析
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param ofVplsLDPPw NGVC PW数据
     * @param newVplsPw VCB VPLS PW
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeModifyVplsPwQos(VplsInstance oVplsInstance, VplsLdpPw ofVplsLDPPw, QAsnVplsPw newVplsPw,
            Object oAsnTranslationContext) throws VMFException;

    /**
     * 下发PW解析
     *
     * @param oVplsInstance NGVC VPLS实例
     * @param ofVplsLDPPw NGVC PW
     * @param oVsi VCB VPLS实例
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeDeployVplsPwQos(VplsInstance oVplsInstance, VplsLdpPw ofVplsLDPPw,
            QAsnVplsVsi oVsi, Object oAsnTranslationContext) throws VMFException;

    /**
     * NGVC的PW编码为SDN的PW
     *
     * @param ofVplsLDPPw vpls pw实例
     * @param oVsi vcb pw实例
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void encodeVplsPwQos(VplsLdpPw ofVplsLDPPw, QAsnVplsPw oVsi, Object oAsnTranslationContext) throws VMFException;

    /**
     * Works like getPwe3QosFromDB, but for VPLS instances. The QoS data is filled into the passed
     * instances, and nothing is returned. No checked exception is declared, so a failure must
     * surface as an unchecked exception.
     */
    void getVplsQosFromDB(Collection<VplsInstance> ofInstances);

    /**
     * 删除Sdn资源
     *
     * @param oL3vpnInstance NGVC的L3vpn实例
     * @param oAsnTranslationContext 转换上下文
     */
    void decodeDelL3vpnQos(L3vpnInstance oL3vpnInstance, Object oAsnTranslationContext);

    /**
     * L3VPN新建UNI解析
     *
     * @param oL3vpnInstance NGVC的L3vpn实例
     * @param oIfInstance NGIFM的实例
     * @param ofVRF VCB服务
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeNewL3vpnUniQos(L3vpnInstance oL3vpnInstance, Interface oIfInstance,
            QAsnSAP ofVRF, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * L3VPN删除UNI解析
     *
     * @param oL3vpnInstance NGVC的L3vpn实例
     * @param ofVRFs L3vpn接口
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeDelL3vpnUniQos(L3vpnInstance oL3vpnInstance, L3vpnIf ofVRFs, Object oAsnTranslationContext)
            throws VMFException;

    /**
     * L3VPN修改UNI解析
     *
     * @param oL3VPNInstance NGVC的L3vpn实例
     * @param oIfInstance NG接口实例
     * @param ofVRF VCB服务
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeModifyL3vpnUniQos(L3vpnInstance oL3VPNInstance, Interface oIfInstance,
            QAsnSAP ofVRF, Object oAsnTranslationContext) throws VMFException;

    /**
     * UNI下发
     *
     * @param oL3vpnInstance NGVC的L3vpn实例
     * @param ofVRFs QAsnRoutingInstance
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeDeployL3vpnUniQos(L3vpnInstance oL3vpnInstance, QAsnRoutingInstance ofVRFs,
            Object oAsnTranslationContext) throws VMFException;

    /**
     * NGVC的UNI编码为SDN的UNI
     *
     * @param oL3vpnInstance NGVC的L3vpn实例
     * @param oIfInstance NG接口实例
     * @param ofVRF VRF服务
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void encodeL3vpnUniQos(L3vpnInstance oL3vpnInstance, Interface oIfInstance, QAsnSAP ofVRF,
            Object oAsnTranslationContext) throws VMFException;

    /**
     * 从数据库获取L3vpn的qos
     *
     * @param oL3vpnInstance NGVC的L3vpn实例数组
     */
    void getL3vpnQosFromDB(Collection<L3vpnInstance> oL3vpnInstance);

    /**
     * VPWS Switch Pw解析
     *
     * @param oAsnPwQos 请求上下文
     * @param oSwitchInstance 实例信息
     * @param oSwitchPw pw信息
     * @param oAsnTranslationContext 请求上下文
     */
    void decodePwe3SwitchPwQos(QAsnPWQos oAsnPwQos, VpwsSwitchInstance oSwitchInstance,
            VpwsSwitchPw oSwitchPw, Object oAsnTranslationContext);

    /**
     * 下发vpws switch Pw的qos服务
     *
     * @param oSwitchInstances vpws switch实例
     * @param oAsnPwInfo 请求的PwInfo信息
     * @param oAsnTranslationContext 请求上下文
     */
    void encodeSwitchPwQos(VpwsSwitchInstance oSwitchInstances, QAsnPwSwitchInfo oAsnPwInfo,
            Object oAsnTranslationContext);

    /**
     * 下发vpws switch Pw的qos服务
     *
     * @param oAsnPwInfo 请求的PwInfo信息
     * @param oSwitchInstances vpws switch实例
     * @param oAsnTranslationContext 请求上下文
     */
    void decodeDeploySwitchPwQos(QAsnPwSwitchInfo oAsnPwInfo, VpwsSwitchInstance oSwitchInstances,
            Object oAsnTranslationContext);

    /**
     * vpws switch pw的qos查询服务
     *
     * @param oSwitchInstances vpws switch实例数组
     */
    void getSwitchPwQosFromDB(Collection<VpwsSwitchInstance> oSwitchInstances);

    /**
     * get pw service from db
     *
     * @param oPws 对象数组
     */
    void getPwQosFromDB(Collection<VpwsPw> oPws);

    /**
     * 下发Pw服务
     *
     * @param oVpwsPws vpws pw数组
     * @param oPwInfos qasn pw数组
     * @param oAsnTranslationContext 转换上下文
     */
    void encodePwQos(Collection<VpwsPw> oVpwsPws, Collection<QAsnPwInfo> oPwInfos,
            Object oAsnTranslationContext);

    /**
     * 下发Pw Qos信息
     *
     * @param oPWQos 请求的PwInfo信息
     * @param oInstance vpws instance信息
     * @param oVpws pw信息
     * @param oAsnTranslationContext 请求上下文
     */
    void decodeCreatePwe3ProtectPwQos(QAsnPWQos oPWQos, VpwsInstance oInstance, VpwsPw oVpws,
            Object oAsnTranslationContext);

    /**
     * 删除Pw保护queue
     *
     * @param oInstance vpws instance信息
     * @param oVpws pw信息
     * @param oAsnTranslationContext 转换上下文
     */
    void decodeDeletePwe3ProtectPwQos(VpwsInstance oInstance, VpwsPw oVpws,
            Object oAsnTranslationContext);

    /**
     * 处理qos 免配和独占处理
     *
     * @param oVsis 对象数组
     */
    void processQosBw(Collection<VpwsPw> oVsis);

    /**
     * 基于CTP对象获取对应的qos对象
     *
     * @param oCTPInfo CTP信息
     * @param oVmfMo vmf对象
     * @param iDevId 设备id
     * @return qos对象
     * @throws VMFException vmf 异常
     */
    Object decodeCTPQos(CTPInfo oCTPInfo, VmfMO oVmfMo, int iDevId) throws VMFException;
    
    /**
     * 下发接口qos
     * @param oIf 接口实例
     * @param oSap VCB SAP
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException vmf 异常
     */
    default void encodeSapCTPQos(Interface oIf, QAsnSAP oSap, Object oAsnTranslationContext) throws VMFException{
        
    }
    
    /**
     * 编码EVPN接口qos，默认返回null
     *
     * @param oCTPInfo CTP信息列表
     * @return CTP信息列表
     * @throws VMFException vmf 异常
     */
   default Collection<CTPInfo> encodeEVPNUniQos(Collection<CTPInfo> oCTPInfo) throws VMFException{
        // Returns null, not an empty collection, unless an implementation overrides this method.
        // Callers must therefore test the result for null before they iterate over it. Returning
        // an empty collection here would change that contract for every implementation that relies
        // on the default. The argument is ignored by this default, so passing null or an empty
        // collection gives the same null result.
        return null;
        
    }
    
    /**
     * 删除EVPN接口qos，默认返回null
     *
     * @param iDevId 设备id
     * @param oIfName 接口名称列表
     * @return vmf对象列表
     * @throws VMFException vmf 异常
     */
    default Collection<VmfMO> delEVPNUniQos(final Integer iDevId, final List<String> oIfName) throws VMFException
    {
        // Returns null by default, the same as encodeEVPNUniQos. Callers must treat null as "no
        // VMF objects to delete" and check for it before they use the result. The device id and
        // the interface name list are not read here, so null, empty or duplicate names make no
        // difference to this default. CEIQosService has a void overload with the same name that
        // takes an extra collection of applied policies. That overload is a separate method, and
        // this default does not call it.
        return null;
        
    }
    
  
}
