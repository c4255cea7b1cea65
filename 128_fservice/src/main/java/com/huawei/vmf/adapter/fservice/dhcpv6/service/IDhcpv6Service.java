package com.huawei.vmf.adapter.fservice.dhcpv6.service;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.dhcpv6.model.DhcpV6RelayVpnCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collection;
import java.util.Map;

/**
 * dhcpv6服务接口
 */
public interface IDhcpv6Service {

    /**
     * 处理dhcpv6与l3vpn关联
     *
     * @param l3VpnInstInterfaces key=l3vpninstance value=Interfaces
     * @param commParameter       聚合的公参
     */
    void processDhcpv6ToL3vpn(Map<L3vpnInstance, Collection<Interface>> l3VpnInstInterfaces,
                               Object commParameter);

    /**
     * 解码dhcpv6与l3vpn关联
     *
     * @param dhcpRelay     dhcpv6转发模板
     * @param l3vpninstance 聚合模型中的l3vpninstance
     * @param commParameter 聚合公参
     */
    void decodeDhcpV6RealyVpn(QAsnDhcpRelay dhcpRelay, L3vpnInstance l3vpninstance, Object commParameter);

    /**
     * 编码dhcpv6与l3vpn关联
     *
     * @param dhcpv6RelayVpnCfg dhcpv6RelayVpnCfg
     * @param commParameter     公参
     * @return dhcp转发模板
     * @throws VMFException 异常
     */
    QAsnDhcpRelay encodeDhcpV6RelayVpn(DhcpV6RelayVpnCfg dhcpv6RelayVpnCfg, Object commParameter) throws VMFException;

    /**
     * 从数据库中获取关联关系
     *
     * @param l3Vpns 需要查询的l3vpn列表
     * @return map例如:<l3vpn,dhcpv6RelayVpnCfg>
     */
    Map<L3vpnInstance, DhcpV6RelayVpnCfg> processDhcpV6RelayVpnFromDb(Collection<L3vpnInstance> l3Vpns);

    /**
     * 处理dhcpv6与l3vpn关联
     *
     * @param l3vpns        聚合L3vpn
     * @param commParameter 公参
     * @param operationType 操作类型
     * @return 处理后的l3vpn列表
     */
    Collection<L3vpnInstance> processDhcpV6RelayVpn(Collection<L3vpnInstance> l3vpns, Object commParameter,
                                                    EOperationType operationType);
}
