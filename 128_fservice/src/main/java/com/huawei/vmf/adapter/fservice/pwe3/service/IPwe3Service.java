package com.huawei.vmf.adapter.fservice.pwe3.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourceReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourceRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Service contract for PWE3 (VPWS) data lookups; every query method may throw VMFException, so
 * callers must handle it rather than rely on an empty result.
 */
public interface IPwe3Service {

    QAsnPwe3Service encodePwe3ServiceSap(VpwsInstance vpwsInstance, Object sapInfo)
            throws VMFException;

    Map<String, Integer> getPwBindMplsOamInfo(Collection<String> vpwsPwFdns) throws VMFException;

    /**
     * Two overloads share this name; this one looks up by the bidirectional ID and the active NE
     * code, the other by bidirectional ID and a resource ID.
     */
    String getPwe3ServiceFdn(Integer bidirectionalId, String neCodeActive)
            throws VMFException;

    String getPwFdn(Integer vpwsInstanceId, String PwConnectName, Integer pwType)
            throws VMFException;

    /**
     * Returns void, so any result must be written into the supplied response object instead of
     * being returned.
     */
    void getPwResourceApsIDs(QAsnAskResourceReq request, QAsnAskResourceRsp response);

    Map<StaticTunnel, Collection<VmfMO>> getVpnByTunnelKey(Collection<StaticTunnel> staticTunnels) throws VMFException;
    
    /**
     * The Boolean isFullInfo flag is a boxed type, so callers may pass null; how null is treated
     * depends on the implementation.
     */
    Map<RsvpTeTunnel, Collection<VmfMO>> getVpnByRsvpTeTunnelKey(Collection<RsvpTeTunnel> rsvpTeTunnels, Boolean isFullInfo) throws VMFException;

    Map<SrTeTunnel, Collection<VmfMO>> getVpnBySrTeTunnelKey(Collection<SrTeTunnel> srTeTunnels, Boolean isFullInfo)
            throws VMFException;	
            

    /**
     * Overloaded with the single-argument form below, which takes only the NE code and has no VPWS
     * ID filter.
     */
    Collection<VpwsInstance> getVpwsInstances(Integer vpwsId, String neCode)
            throws VMFException;

    Collection<VpwsInstance> getVpwsInstances(String neCode)throws VMFException;

    Map<VpwsInstance, Collection<QAsnSAP>> getVpwsInstanceSAPList(Collection<VpwsInstance> vpwsInstances)
            throws VMFException;

    Collection<VpwsSwitchPw> getVpwsSwitchLeftPws(String neCodeActive)
            throws VMFException;

    Collection<VpwsSwitchPw> getVpwsSwitchPws(Integer index, Integer vpwsBidId, Integer pwType, String pwOwnerNeCode)
            throws VMFException;

    Map<String, Collection<VpwsInstance>> queryVpwsInstancesByPortFdn(Collection<String> portFDNList)throws VMFException;

    Map<String, Collection<PwAps>> queryVpwsPwBindApsByPwFdn(Collection<String> validVpwsPws)throws VMFException;

    Map<String, VpwsPw> queryVpwsPwDeployStatusByPwFdn(Collection<String> vpwsPwFdns)
            throws VMFException;

    Map<String, Collection<VpwsPw>> queryVpwsPwListByRsvpTunnelFdn(Collection<String> tunnelFDNList)
            throws VMFException;

    Map<String, Collection<VpwsPw>> queryVpwsPwListByStaticTunnelFdn(Collection<String> tunnelFDNList)
            throws VMFException;

    Map<Interface, QAsnInterfaceSrvInfo> queryVpwsByInterfaces(Collection<Interface> interfaces)
            throws VMFException;

    Collection<VpwsSwitchInstance> getVpwsSwitchInstances(List<QAsnUniResID> vpwsIDs) throws VMFException;

    /**
     * Takes both instance lists together with the source FDNs and reduces the check to a single
     * boolean.
     */
    boolean verifyPwe3(Collection<String> sourceFDNs,
            Collection<VpwsInstance> vpwsInstanceList,
            Collection<VpwsSwitchInstance> vpwsSwitchInstanceList) throws VMFException;

	String getPwe3ServiceFdn(Integer bidirectionalId, Long resId) throws VMFException;

	Collection<VpwsPw> getVpwsPws(Collection<String> pwFdn) throws VMFException;

	/**
	 * isLogicDeleteObj is typed as Object, so the implementation has to decide how to interpret
	 * the value it receives.
	 */
	void handleInterfaceDelete(Set<Interface> interfaces, Object isLogicDeleteObj) throws VMFException;
	
	Map<Interface, Collection<VpwsInstance>> queryVpwInstancesByInterfaces(Collection<Interface> interfaces)throws VMFException;

	Map<VpwsPw, String> getPwe3ServiceFdns(Collection<VpwsPw> vpwsPws) throws VMFException;	

}
