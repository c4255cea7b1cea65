package com.huawei.vmf.adapter.fservice.vpls.service;

import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiBasic;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Interface IVplsService.
 * 
 */
public interface IVplsService {

    /**
     * Maps a mode value to a VC type code.
     */
    int convertVctype(Integer mode);

    /**
     * Query VPLSVSI.
     * 
     * @param instances
     *            VPLSVSI
     * @return VPLSVSIs Collection
     * @throws VMFException
     *             VMFException
     */
    Collection<VplsInstance> queryByFields(Collection<VplsInstance> instances) throws VMFException;

    /**
     * Returns a map from each given FDN to an Integer describing the MPLS OAM bound to that PW.
     */
    Map<String, Integer> getPwBindMplsOamInfo(Collection<String> fdns) throws VMFException;

    /**
     * 查询PW.
     * 
     * @param fdns
     *            List
     * @param containTunnel
     *            是否需要查询Tunnel
     * @return VPLSPW集合
     * @throws VMFException
     *             VMFException
     */
    Collection<VplsLdpPw> queryVplsPws(Collection<String> fdns, boolean containTunnel) throws VMFException;

    /**
     * 查询PW配置部署状态.
     * 
     * @param fdns
     *            VPLSPW父FDN列表
     * @return VPLSPW FDN与PW部署状态映射
     * @throws VMFException
     *             VMFException
     */
    Map<String, VplsLdpPw> queryVplsPwDeployStatusByPwFdn(Collection<String> fdns) throws VMFException;

    /**
     * 查询时添加PW TUNNEL.
     * 
     * @param instances
     *            查询到VPLS实例
     * @param voVplsLdpPws
     *            voVplsLdpPw的信息
     * @param clazz
     *            class类
     * @param osList
     *            查询到的tunnel的集合
     * @param <T>
     *            VmfMO类
     */
    <T extends VmfMO> void addVsiPwTunnel(Collection<VplsInstance> instances,
            Map<String, VplsLdpPw> voVplsLdpPws, Class<T> clazz, List<T> osList);

    /**
     * 通过tunnel Key获取VPN.
     * 
     * @param tunnelKeys
     *            tunnel的集合
     * @return 关联的VPLS的map
     */
    public Map<StaticTunnel, Collection<VmfMO>> getVpnByTunnelKey(
            Collection<StaticTunnel> tunnelKeys);

    /**
     * Decides from an addressing string whether it belongs to a VPLS PW.
     */
    boolean isVplsPw(String addressing);

    /**
     * 加载VSI和PW的信息.
     * 
     * @param peers
     *            List
     * @param voVplsLdpPws
     *            voVplsLdpPw的信息
     * @param session
     *            session info
     * @return VPLSVSI集合
     * @throws VMFException
     *             VMFException
     */
    Collection<VplsInstance> loadVsiPwTunnel(Collection<String> peers,
            Map<String, VplsLdpPw> voVplsLdpPws,
            Object session)
                    throws VMFException;

    /**
     * 加载VSI和PW的信息.
     * 
     * @param peers
     *            List
     * @param voVplsLdpPws
     *            voVplsLdpPw的信息
     * @return VPLSVSI集合
     * @throws VMFException
     *             VMFException
     */
    public Collection<VplsInstance> loadVsiPwTunnel(Collection<String> peers,
            Map<String, VplsLdpPw> voVplsLdpPws) throws VMFException;

    /**
     * 依据接口的FDN列表查询接口下vsi的信息
     * @param ifVoFdns 接口FDN列表
     * @return 接口FDN与VSI的映射
     * @throws VMFException VMFException
     */
    Map<String, VplsInstance> queryVsiByIfFdn(Collection<String> ifVoFdns) throws VMFException;
    
    /**
     * Returns, per interface, the service info describing the VPLS using it.
     */
    public Map<Interface, QAsnInterfaceSrvInfo> queryVplsByInterfaces(
            Collection<Interface> interfaces) throws VMFException;

    /**
     * Keyed by PW FDN, so a duplicate FDN in the input yields a single entry.
     */
    public Map<String, VplsLdpPw> queryVplsLdpPwByFdn(Collection<String> pwFdnList) throws VMFException;
    
    /**
     * isHeadEnd is a Boolean, so a caller may pass null as well as true or false.
     */
    public abstract Map<RsvpTeTunnel, Collection<VmfMO>> getVpnByRsvpTeTunnelKey(
            Collection<RsvpTeTunnel> tunnelKeys, Boolean isHeadEnd);
    
    /**
     * 通过sr tunnel Key获取VPN.
     * 
     * @param tunnelKeys
     *            tunnel key
     * @return 关联的VPN
     */
    public Map<SrTeTunnel, Collection<VmfMO>> getVpnBySrTeTunnelKey(
    		Collection<SrTeTunnel> tunnelKeys, Boolean isHeadEnd);

    /**
     * Method decodeVO.
     * 
     * @param input
     *            Aterm input object
     * @param voVplsVsi
     *            VPLSVSI
     * @param session
     *            session info
     * @throws VMFException
     *             VMFException
     */
    void decodeQAsnVplsVsi(QAsnVplsVsi input, VplsInstance voVplsVsi,
            Object session)
                    throws VMFException;

    /**
     * Method encodeVO.
     * 
     * @param voVplsVsi
     *            VPLSVSI
     * @param output
     *            Aterm List
     * @param session
     *            session info
     * @throws VMFException
     *             VMFException
     */
    void encodeQAsnVplsVsi(VplsInstance voVplsVsi, QAsnVplsVsi output,
            Object session)
                    throws VMFException;

    /**
     * Method decodeVO.
     * 
     * @param input
     *            Aterm input object
     * @param voVplsPw
     *            VPLSPW
     * @param session
     *            session info
     * @throws VMFException
     *             VMFException
     */
    void decodeQAsnVplsPw(QAsnVplsPw input, VplsLdpPw voVplsPw,
            Object session)
                    throws VMFException;

    /**
     * Method encodeVO.
     * 
     * @param voVplsPw
     *            VPLSPW
     * @param output
     *            Aterm List
     * @param session
     *            session info
     * @throws VMFException
     *             VMFException
     */
    void encodeQAsnVplsPw(VplsLdpPw voVplsPw, QAsnVplsPw output,
            Object session)
                    throws VMFException;

    /**
     * 解码VSI基本信息
     * 
     * @param input
     *            ATERM输入
     * @param voVplsVsi
     *            VSI模型
     * @param session
     *            会话
     * @throws VMFException
     *             VMFException
     */
    void decodeQAsnVplsVsiBasic(QAsnVplsVsiBasic input, VplsInstance voVplsVsi,
            Object session) throws VMFException;

    /**
     * 编码VSI基本信息
     * 
     * @param voVplsVsi
     *            VSI模型
     * @param output
     *            ATERM输出
     * @param session
     *            session信息
     * @throws VMFException
     *             VMFException
     */
    void encodeQAsnVplsVsiBasic(VplsInstance voVplsVsi, QAsnVplsVsiBasic output,
            Object session) throws VMFException;

    /**
     * 解码SAP
     * 
     * @param input
     *            SAP
     * @param voVplsVsi
     *            VPLSVSI
     * @param session
     *            session
     * @throws VMFException
     *             VMFException
     */
    void decodeQAsnSAP(QAsnSAP input, VplsInstance voVplsVsi,
            Object session) throws VMFException;

    /**
     * 编码SAP
     * 
     * @param voVplsVsi
     *            VPLSVSI
     * @param output
     *            SAP列表
     * @param session
     *            session
     * @throws VMFException
     *             VMFException
     */
    void encodeQAsnSAP(VplsInstance voVplsVsi, QAsnSAPList output,
            Object session) throws VMFException;

    /**
     * VSI详细信息查询
     * 
     * @param voVplsVsis
     *            VSI清单
     * @throws VMFException
     *             VMFException
     */
    void loadVsiDetailsForEtree(Collection<VplsInstance> voVplsVsis) throws VMFException;

    /**
     * 增量同步接口下VPLS的状态
     * @param sync 同步信息
     */
    void syncIfmState(Object sync);

    /**
     * 增量同步PW下VPLS的状态
     * @param sync 同步信息
     */
    void syncPwState(Object sync);

    /**
     * 增量同步VSI下VPLS的状态
     * @param sync 同步信息
     */
    void syncVsiState(Object sync);

    /**
     * Failures are reported per object through errList instead of by throwing, so one bad instance
     * need not abort the rest.
     */
    Collection<VplsInstance> queryVsis(Collection<VplsInstance> csVplsInstance, Map<VmfMO, ErrorInfo> errList);

}
