package com.huawei.vmf.adapter.fservice.l3vpn.service;

import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Collection;
import java.util.Map;

/**
 * Vrf实例业务对象接口
 * 
 */
public interface IVrfService {

    /**
     * 通过静态tunnle接口获取vrf实例接口
     * 
     * @param tunnelNames
     *            静态静态tunnle接口集合
     * @return Vrf实例业务对象集合
     */
    Map<StaticTunnel, Collection<VmfMO>> getVpnByTunnelKey(Collection<StaticTunnel> tunnelNames);

    /**
     * 通过RsvpTeTunnle接口获取vrf实例接口
     * 
     * @param tunnelNames
     *            RsvpTeTnnel接口集合
     * @param rsvpFrr
     * @return Vrf实例业务对象集合
     */
    Map<RsvpTeTunnel, Collection<VmfMO>> getVpnByRsvpTeTunnelKey(Collection<RsvpTeTunnel> tunnelNames, Boolean rsvpFrr);

    /**
     * 通过SrTetunnel接口获取vrf实例接口
     * 
     * @param tunnelNames
     *            SrTeTunnel接口集合
     * @param srbeFrr
     * @return Vrf实例业务对象集合
     */
    Map<SrTeTunnel, Collection<VmfMO>> getVpnBySrTeTunnelKey(Collection<SrTeTunnel> tunnelNames, Boolean srbeFrr);

    /**
     * 根据tunnelName截取规格名查询并决删除Vrf
     * 
     * @param tunnels
     *            业务对象tunnels接口
     * @return Vrf实例业务对象集合
     * @throws VMFException 
     */
    Collection<L3vpnInstance> queryVrfBingTunnel(Collection<String> tunnels) throws VMFException;

    /**
     * bfd session需要删除时，查询绑定该session的vrf
     * 
     * @param bfdSession
     *            bfdSession接口
     * @return Vrf实例业务对象集合
     */
    Collection<L3vpnInstance> deleteBfdProcessVrf(Collection<BfdCfgSession> bfdSession);

    /**
     * 通过接口查询与该接口绑定的vrf实例
     * 
     * @param interfaces
     *            接口业务对象集合
     * @return Vrf实例业务对象集合
     */
    Map<Interface, QAsnInterfaceSrvInfo> queryVrfByInterfaces(Collection<Interface> interfaces)throws VMFException;

}
