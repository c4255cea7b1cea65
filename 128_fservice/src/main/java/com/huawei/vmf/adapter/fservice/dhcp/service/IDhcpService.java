package com.huawei.vmf.adapter.fservice.dhcp.service;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collection;
import java.util.Map;

/**
 * <pre> 
 * DHCP服务接口
 * </pre>
 */
public interface IDhcpService
{

    /**
     * 
     * <pre>
     * 处理L3VPN下的DHCP中继
     * </pre>
     * @param message  由wrapper传递
     * @param curL3vpn L3VPN实例对象
     * @param useArg   附加参数
     */
    void decodeDhcpRealyVpn(QAsnDhcpRelay message, L3vpnInstance curL3vpn, Object useArg);

    /**
     * 
     * <pre>
     * 处理L3VPN下的DHCP中继
     * </pre>
     * @param l3vpnList L3VPN集合
     * @param message   由wrapper传递
     * @param operType  操作类型
     * @return L3VPN集合
     */
    Collection<L3vpnInstance> processDhcpRelayVpn(Collection<L3vpnInstance> l3vpnList, Object message,
        EOperationType operType);

    /**
     * 
     * <pre>
     * 从数据库读取DHCP VPN数据
     * </pre>
     * @param l3vpnList L3VPN列表
     * @return {@code Map<L3vpnInstance,DhcpRelayVpnCfg>}
     */
    Map<L3vpnInstance, DhcpRelayVpnCfg> processDhcpRelayVpnFromDb(Collection<L3vpnInstance> l3vpnList);

    /**
     * 
     * <pre>
     * 构建L3vpn的DHCP请求
     * </pre>
     * @param vpnCfg DHCP Vpn配置
     * @param useArg 适配器需要的参数
     * @return DHCP请求
     * @throws VMFException 对外异常
     */
    QAsnDhcpRelay encodeDhcpRelayVpn(DhcpRelayVpnCfg vpnCfg, Object useArg) throws VMFException;

    /**
     * 
     * <pre>
     * 将L3vpn的DHCP配置下发到对应的接口上
     * </pre>
     * @param ifListInVpn vpn对应的接口列表
     * @param operType 操作类型
     */
    void processDhcpToL3vpn(Map<L3vpnInstance, Collection<Interface>> ifListInVpn, Object operType);

    /**
     * 
     * <pre>
     * 处理接口DHCP中继信息
     * </pre>
     * @param ifList   接口信息
     * @param useArg   附加参数
     * @param operType 操作类型
     * @return 接口集合
     */
    Collection<Interface> processDhcpRelayIfm(Collection<Interface> ifList, Object useArg, EOperationType operType);

    /**
     * 
     * <pre>
     * 批量构建和下发接口的DHCP配置
     * </pre>
     * @param ifList 接口集合
     * @param operMask 操作
     */
    void processDhcpToIfm(Collection<Interface> ifList, Object operMask);

}
