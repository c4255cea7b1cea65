package com.huawei.vmf.adapter.fservice.bfd.service;

import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

import java.util.Collection;

/**
 * Callers must treat returned BFD configs as marks only: database deletion waits until the device
 * push succeeds, so push order, partial failure and total failure are handled by the caller. The
 * decode methods take their ASN arguments as Object, so a wrong argument type is not caught at
 * compile time.
 */
public interface IBfdService
{
    /**
     * 标记处理完成的VRF对应的BFD配置并返回需要下发的BFD配置。
     * 该方法在VRF操作预处理中调用，对于Modify操作，其返回值在下发设备前等于isEffective为DisableForVrf的VRF对应的BFD配置；
     * 对于DELETE操作，其返回值在设备下发成功后该VRF对应的BFD配置（由于删除后无法再获取），部分下发成功、全部下发失败
     * 等异常情况调用方也需要考虑。
     *
     * @param vrfInstances VRF列表
     * 
     * @return  需要下发的BFD配置的指示，由于在数据库中删除的操作在设备下发成功后进行，此处只给出标记，调用方需要合理利用标记
     *          决定BFD配置下发顺序和是否从数据库删除等后续操作。
     */
    Collection<BfdCfgSession> deleteBfdForVrfFromDB(Collection<L3vpnInstance> vrfInstances);
    
    /**
     * 标记处理完成的Dynamic Tunnel对应的BFD配置并返回需要下发的BFD配置。该方法在隧道操作预处理中调用，对于Modify操作，其
     * 返回值在下发设备前等于VRF已删除的ASN VRF对应的BFD Modify配置，以及隧道消失后会自动删除隧道对应的BFD删除配置；对于
     * DELETE操作，其返回值在设备下发成功后该Tunnel对应的BFD配置（由于删除后无法再获取），部分下发成功、全部下发失败等异常
     * 情况调用方也需要考虑。
     * 
     *
     * @param srTeTunnels SR隧道列表
     * @param rsvpTeTunnels RSVP隧道列表
     * 
     * @return  需要下发的BFD配置的指示，由于在数据库中删除的操作在设备下发成功后进行，此处只给出标记，调用方需要合理利用标记
     *          决定BFD配置下发顺序和是否从数据库删除等后续操作。
     */
    Collection<BfdCfgSession> deleteBfdForDynamicTunnelFromDB(Collection<SrTeTunnel> srTeTunnels,
                                                                      Collection<RsvpTeTunnel> rsvpTeTunnels);
    
    /**
     * 根据ASN BfdInfo和从数据库取出的原始对应BFD配置构造标准化的BFD配置。
     * @param asnBfdInfo ASN带过来的BfdInfo
     * @param originBfdCfg 从数据库取出的原始BFD配置。
     * @param asnInfo ASN信息
     */
    void decodeQAsnBfdInfo(Object asnBfdInfo, BfdCfgSession originBfdCfg, Object asnInfo);
    
    /**
     * 将传递进来的BfdInfoModify结构解析出需要更改的字段后返回包含Modify字段的BfdCfgSession实例。
     * @param asnModifyInfo ASN带过来的BfdInfoModify
     * @param asnInfo       Modify对应的ASN信息
     * @return 包含Modify字段的BfdCfgSession实例
     */
    BfdCfgSession decodeQAsnModifyBfdInfo(Object asnModifyInfo, Object asnInfo);
}
