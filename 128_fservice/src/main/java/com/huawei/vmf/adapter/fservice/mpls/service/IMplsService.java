package com.huawei.vmf.adapter.fservice.mpls.service;

import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MPLS 对外提供的服务接口
 *
 */
public interface IMplsService
{

    /**
     * decodeVplsPwOam
     *
     * @param pwOamAttr PW OAM属性
     * @param instance VPLS实例
     * @param pw VPLS PW
     * @param data 上下文对象
     */
    void decodeVplsPwOam(QAsnPwOamAttr pwOamAttr, VplsInstance instance, VplsLdpPw pw, Object data);

    /**
     * decodePwe3PwOam
     *
     * @param pwOamAttr PW OAM属性
     * @param instance VPWS实例
     * @param pw VPWS PW
     * @param data 上下文对象
     */
    void decodePwe3PwOam(QAsnPwOamAttr pwOamAttr, VpwsInstance instance, VpwsPw pw, Object data);

    /**
     * Reverse of decodePwe3PwOam: writes the instance's PW OAM data into the service message.
     */
    void encodePwe3PwOam(VpwsInstance instance, QAsnPwe3Service service, Object data);

    /**
     * Reverse of decodeVplsPwOam: writes the instance's PW OAM data into the VPLS PW message.
     */
    void encodeVplsPwOam(VplsInstance instance, QAsnVplsPw pw, Object data);

    /**
     * 从DB获取Pwe3业务的MPLS-OAM PW信息
     *
     * @param serviceList VPWS实例集合
     * @return MplsOamPw集合
     */
    Collection<MplsOamPw> getPwe3PwOamFromDB(Collection<VpwsInstance> serviceList);

    /**
     * 从DB查询VPLS业务的MPLS-OAM PW信息
     *
     * @param serviceList VPLS实例集合
     * @return MplsOamPw集合
     */
    Collection<MplsOamPw> queryVplsPwOamFromDB(Collection<VplsInstance> serviceList);

    /**
     * 从DB加载VPLS业务的MPLS-OAM PW信息
     *
     * @param serviceList VPLS实例集合
     */
    void getVplsPwOamFromDB(Collection<VplsInstance> serviceList);

    /**
     * 解析隧道FDN
     *
     * @param fdn 隧道FDN
     * @return 隧道对象
     * @throws VMFException 解析失败
     */
    VmfMO parseTunnelFdn(String fdn) throws VMFException;

    /**
     * One LSR ID can map to several device IDs, which is why each value is a collection.
     */
    Map<String, Collection<Integer>> queryDevIDByLsrID(Collection<String> lsrIds) throws VMFException;

    /**
     * Reverse lookup of queryDevIDByLsrID, giving one LSR ID per device.
     */
    Map<Integer, String> queryLsrIDByDevID(Collection<Integer> devIds);

    /**
     * Overload taking a resource ID; the next overload takes the PW object itself.
     */
    void switchOamToTpOam(QAsnUniResID resId) throws VMFException;

    void switchOamToTpOam(VplsLdpPw pw) throws VMFException;

    /** 
     * 解析修改后的Pwe3 PW OAM
     * 
     * @param pwOamAttr PW OAM属性
     * @param instance VPWS实例
     * @param pw VPWS PW
     * @param data 上下文对象
     */
    void decodeModifyPwe3PwOam(QAsnPwOamAttr pwOamAttr, VpwsInstance instance, VpwsPw pw, Object data);

    /**
     * Fills in tunnel FDNs for the given static tunnels, matched by tunnel name.
     */
    void loadStaticTunnelFdnByTnlName(Collection<StaticTunnel> staticCIds) throws VMFException;

    /**
     * Same as the static variant, but for RSVP-TE tunnels.
     */
    void loadRsvpTeTunnelFdnByTnlName(Collection<RsvpTeTunnel> rsvpTeCIds) throws VMFException;

    /**
     * Same as the static variant, but for SR-TE tunnels.
     */
    void loadSrTETunnelFdnByTnlName(Collection<SrTeTunnel> srTeCIds) throws VMFException;

    /**
     * Combined form covering static and RSVP-TE tunnels in one call; SR-TE tunnels are not
     * included here.
     */
    void loadTunnelFdnByTnlName(Collection<StaticTunnel> staticCIds, Collection<RsvpTeTunnel> rsvpTeCIds)
        throws VMFException;

    /**
     * 获取隧道绑定的MPLS OAM信息
     *
     * @param fdns 隧道FDN集合
     * @return 隧道FDN与绑定信息的映射
     * @throws VMFException 查询失败
     */
    Map<String, Integer> getTunnelBindMplsOamInfo(Collection<String> fdns) throws VMFException;

    /**
     * 根据隧道FDN查询隧道信息,包括静态隧道和RsvpTE隧道信息
     *
     * @param tnlNames 隧道FDN集合
     * @param rsvpTeTunnels 查询出的RsvpTE隧道
     * @param staticTunnels 查询出的静态隧道
     * @param shareFlag 标志
     * @throws VMFException 查询失败
     */
    void queryTunnelByFdn(Collection<String> tnlNames, List<RsvpTeTunnel> rsvpTeTunnels, List<StaticTunnel> staticTunnels, boolean shareFlag) throws VMFException;

    /**
     * queryTunnelByFdnMO
     *
     * @param rsvpTeCIds 集合 需要主键的对象
     * @param rsvpTeTunnels 集合
     * @param staticTunnels 集合
     * @throws VMFException 查询失败
     */
    void queryTunnelByFdnMO(Collection<RsvpTeTunnel> rsvpTeCIds, List<RsvpTeTunnel> rsvpTeTunnels,
        List<StaticTunnel> staticTunnels) throws VMFException;

    /**
     * queryTunnelByFdnMO
     *
     * @param rsvpTeCIds 集合 需要主键的对象
     * @param rsvpTeTunnels 集合
     * @param staticTunnels 集合
     * @param srteTunnels 集合
     * @throws VMFException 查询失败
     */
    default void queryTunnelByFdnMO(Collection<RsvpTeTunnel> rsvpTeCIds, List<RsvpTeTunnel> rsvpTeTunnels,
        List<StaticTunnel> staticTunnels, List<SrTeTunnel> srteTunnels) throws VMFException{}

    /**
     * queryStaticTunnelByFdn
     *
     * @param tnlNames 隧道FDN集合
     * @param isNeedFullAttr 是否需要全属性
     * @return 静态隧道集合
     * @throws VMFException 查询失败
     */
    Collection<StaticTunnel> queryStaticTunnelByFdn(Collection<String> tnlNames, boolean isNeedFullAttr) throws VMFException;

    /**
     * querySrTeTunnelByFdn
     *
     * @param tnlNames 隧道FDN集合
     * @param isNeedFullAttr 是否需要全属性
     * @return SR-TE隧道集合
     * @throws VMFException 查询失败
     */
    Collection<SrTeTunnel> querySrTeTunnelByFdn(Collection<String> tnlNames, boolean isNeedFullAttr) throws VMFException;

    /**
     * Clears the cached tunnel index and name mappings, so the next lookup reads fresh data.
     */
    void resetTunnelIndexAndNameCache();
    
    /**
     * 合并隧道策略
     *
     * @param tunnelPolicy 隧道策略
     * @param existTnlPolicy 已存在的隧道策略
     * @param data 上下文对象
     */
    void mergeTunnelPolicy(TunnelPolicy tunnelPolicy, TunnelPolicy existTnlPolicy, Object data);

    /**
     * getDevSupportMplsOamInfo
     *
     * @param devIds 设备ID集合
     * @return 设备ID与支持信息的映射
     * @throws VMFException 查询失败
     */
    Map<Integer, Integer> getDevSupportMplsOamInfo(Collection<Integer> devIds) throws VMFException;

    /**
     * updateStaticTunnelTPOamType
     *
     * @param key TP OAM资源键
     */
    void updateStaticTunnelTPOamType(QAsnTPOamResKey key);

    /**
     * 根据VPWS PW查询OAM PW
     *
     * @param pws VPWS PW集合
     * @return MplsOamPw集合
     * @throws VMFException 查询失败
     */
    Collection<MplsOamPw> queryOamPwByVpwsPw(Collection<VpwsPw> pws) throws VMFException;

    /**
     * getIfmTunnelInfo
     *
     * @param fdns 集合
     * @return 映射关系集合
     * @throws VMFException 查询失败
     */
    Map<String, Collection<? extends VmfMO>> getIfmTunnelInfo(Collection<String> fdns) throws VMFException;

    /**
     * Keyed by FDN, with several MPLS rings possible per key.
     */
    Map<String, Collection<MplsRing>> getIfmMplsRingInfo(Collection<String> fdns) throws VMFException;

    /**
     * Same FDN-keyed shape as getIfmTunnelInfo, but for tunnels on MPLS rings.
     */
    Map<String, Collection<? extends VmfMO>> getMplsRingTunnelInfo(Collection<String> fdns) throws VMFException;

    /**
     * Same FDN-keyed shape, returning tunnel TP objects.
     */
    Map<String, Collection<? extends VmfMO>> getTunnelTpInfo(Collection<String> fdns) throws VMFException;

    /**
     * Reports whether the tunnel policy is referenced elsewhere.
     */
    boolean isInUsed(TunnelPolicy tnlPolicy) throws VMFException;

    /**
     * Reports whether any service references the remote peer's IP.
     */
    boolean isPeerIPUsedByService(LdpRemotePeer peer) throws VMFException;

    /**
     * Separate from isInUsed, so implementations may use other rules to decide deletion.
     */
    boolean isTunnelPolicyCanDelete(TunnelPolicy tnlPolicy) throws VMFException;

    /**
     * 加载隧道策略及其绑定的隧道
     *
     * @param tnlPolices TunnelPolicy集合
     * @return TunnelPolicy集合
     * @throws VMFException 查询失败
     */
    Set<TunnelPolicy> loadTunnelPolicyAndBindTunnel(Set<TunnelPolicy> tnlPolices) throws VMFException;

    /**
     * 同步VPWS PW OAM
     *
     * @param vpwsVmfObjs VPWS PW集合
     * @throws VMFException 同步失败
     */
    void syncPwOam(Collection<VpwsPw> vpwsVmfObjs) throws VMFException;

    /**
     * 同步VPLS PW OAM
     *
     * @param vplsLdpVmfObjs VPLS PW集合
     * @throws VMFException 同步失败
     */
    void syncVplsPwOam(Collection<VplsLdpPw> vplsLdpVmfObjs) throws VMFException;

    /**
     * 回退隧道策略
     *
     * @param tnlPolices 隧道策略集合
     * @param data 上下文对象
     * @throws VMFException 回退失败
     */
    void backoutTunnelPolicy(Collection<TunnelPolicy> tnlPolices, Object data) throws VMFException;

    /**
     * 查询MPLS OAM PW详细信息
     *
     * @param oams 集合
     * @return 集合
     * @throws VMFException 查询失败
     */
    Collection<MplsOamPw> queryMplsOamPwDetailInfo(Collection<MplsOamPw> oams) throws VMFException;

    /**
     * 查询MPLS OAM PW详细信息
     *
     * @param oams 集合
     * @param isSynCurrAlarm 是否同步当前告警
     * @return 集合
     * @throws VMFException 查询失败
     */
    Collection<MplsOamPw> queryMplsOamPwDetailInfo(Collection<MplsOamPw> oams, Boolean isSynCurrAlarm) throws VMFException;
    
    /**
     * 获取PW绑定的MPLS OAM信息
     *
     * @param oams 集合
     * @return 映射关系集合
     * @throws VMFException 查询失败
     */
    Map<MplsOamPw, Integer> getPWBindMplsOamInfo(Collection<MplsOamPw> oams) throws VMFException;
    
    /**
     * Deletes the policies identified by the given key objects.
     */
    void deleteTunnelPolicies(Collection<TunnelPolicy> tnlPolCIds) throws VMFException;
     
    /** 
     * 组合隧道策略
     *
     * @param tnlPolices TnlPolicy集合
     * @return TnlPolicy集合
     */
    Collection<TunnelPolicy> combinationTnlPolicy(Collection<TunnelPolicy> tnlPolices);
    
    /**
     * Returns error info instead of throwing for a merge the device rejects; VMFException covers
     * other failures.
     */
    QAsnErrInfoReturn checkMergeTunnelPolicyToDev(TunnelPolicy tnlPolicy, Object dataBase) throws VMFException;
   
    /**
     * Takes the same arguments as mergeTunnelPolicy.
     */
    void dealMergeTunnelPolicy(TunnelPolicy tunnelPolicy, TunnelPolicy existTnlPolicy, Object data);
    
    /**
     * Records the tunnels of the given policies in the data context.
     */
    void addTunnelRecord(List<TunnelPolicy> TnlPolicys, Object data) throws VMFException;
    
    /**
     * Overload of decodeVplsPwOam that also takes the operation type.
     */
    void decodeVplsPwOam(QAsnPwOamAttr pwOamAttr, VplsInstance instance, VplsLdpPw pw, Object data, int opType);
    
    /**
     * Returns an int code for the tunnel type named by the FDN.
     */
    int getMplsTunnelType(String mplsTunFdn);

    /**
     * The default is a no-op, so implementations that lack MPLS-TE support need not override it;
     * the same holds for the two methods below.
     */
    default void createMplsTe(Map<Interface, QAsnInterfaceServiceInfo> map, Object requester) {}
    
    default void deleteMplsTe(Map<Interface, QAsnInterfaceServiceInfo> map, Object requester) {}
    
    default void saveMplsTeToDB(Map<Interface, QAsnInterfaceServiceInfo> map, Object requester) {}
    
    /** 
     * 获取隧道名字
     * @param tnlFdn 隧道FDN
     * @return String 隧道名字
     * @throws VMFException 查询失败
     */
    String getTunnelNameByFdn(String tnlFdn) throws VMFException;
    
    /** 
     * 根据FDN获取隧道
     * @param fdn 隧道FDN
     * @return 隧道对象
     * @throws VMFException 查询失败
     */
    VmfMO getTunnelByFdn(String fdn) throws VMFException;
    
    /** 
     * 解析ISIS TE配置
     *
     * @param id ID
     * @param atttt 属性
     * @param isisPro ISIS进程号
     * @param is IsSite
     * @param dbService 数据库类
     * @throws VMFException 处理失败
     */
    void decodeIsisTe(int id, long atttt, int isisPro, IsSite is, Object dbService) throws VMFException;
    
    /** 
     * 删除TE配置
     *
     * @param dstNodeId 对端节点ID
     * @param isisPro ISIS进程号
     * @param devID 设备ID
     * @param isis IsSite
     * @param dbService 数据库类
     * @throws VMFException 处理失败
     */
    void delIsisTe(int dstNodeId, long isisPro, int devID, IsSite isis, Object dbService) throws VMFException;

    /**
     * Decodes tunnel lock state for the listed interfaces.
     */
    void decodeTnlLock(List<Interface> ifList, Object DataBaseService) throws VMFException;

    /**
     * Checks whether the tunnel policy is supported for the given object and VMF ID; the return
     * type is left open as Object.
     */
    Object supportTnlPolicy(TnlPolicyInfo tnlPolicyInfo, VmfMO atoMo, int vmfID) throws VMFException;
}
