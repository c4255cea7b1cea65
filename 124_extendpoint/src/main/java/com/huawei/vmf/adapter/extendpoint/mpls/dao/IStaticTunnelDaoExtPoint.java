package com.huawei.vmf.adapter.extendpoint.mpls.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;

import java.util.Collection;

/**
 * 获取mpls tunnel的方法
 * 
 *
 */
public interface IStaticTunnelDaoExtPoint
{
    
    /**
     * 获取mpls tunnel 
     * 
     * @param tunnelList 经过匹配后的tunnel
     * @param needBibTunnel 是否需要双向
     * @return StaticTunnel Collection
     * @throws VMFException 
     */
    Collection<StaticTunnel> queryStaticTunnelByFdnKeys(Collection<StaticTunnel> tunnelList,boolean needBibTunnel) throws VMFException;
    
    /**
     * 获取pwe3 vpws 物理tunnel
     * @param vpwsInstanceList
     * @return
     */
    Collection<VpwsInstance> loadVpwsPwTunnel(Collection<VpwsInstance> vpwsInstanceList ,Collection<String> upperLayerMoTunnelFdnList) throws VMFException;
    /**
     * 获取pwe3 vpws 转发 tunnel
     * @param vpwsSwitchInstanceList
     * @return
     */
    Collection<VpwsSwitchInstance> loadVpwsSpwTunnel(Collection<VpwsSwitchInstance> vpwsSwitchInstanceList,Collection<String> upperLayerMoTunnelFdnList ) throws VMFException;
    /**
     * 获取l3vpn tunnel
     * @param l3vpnIns
     * @return
     */
    Collection<L3vpnInstance> loadVrfTunnel(Collection<L3vpnInstance> l3vpnIns) throws VMFException;
    /**
     * 是否需要隧道名称补齐
     * @return
     */
    boolean isNeedCalTunnelName();
    
    /**
     * 获取过滤字段名
     * @return
     */
    String[] getFiterFieldNames();
    /**
     * 为tunnel加载接口
     * @param tunnelList
     * @param needBibTunnel
     */
    void loadInterface(Collection<StaticTunnel> tunnelList , boolean needBibTunnel)throws VMFException;
}
