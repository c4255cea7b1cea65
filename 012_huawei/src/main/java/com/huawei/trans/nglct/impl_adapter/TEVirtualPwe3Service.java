/*
 * Implements the PWE3 service interface without behavior. Every query returns null, verification
 * always succeeds, and the resource and interface-delete callbacks do nothing. Callers get null
 * rather than empty maps or collections, so code that iterates a result must check for null first.
 * The class holds no state.
 */
package com.huawei.trans.nglct.impl_adapter;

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
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEVirtualPwe3Service implements IPwe3Service {

    /**
     * Returns null, not an empty map, for any argument, including an empty or null collection.
     */
    @Override
    public Map<Interface, Collection<VpwsInstance>> queryVpwInstancesByInterfaces(
        Collection<Interface> interfaces) throws VMFException {
        return null;
    }

    /**
     * No service info is looked up; the result is null whatever interfaces are given.
     */
    @Override
    public Map<Interface, QAsnInterfaceSrvInfo> queryVpwsByInterfaces(Collection<Interface> interfaces)
            throws VMFException {
        return null;
    }

    /**
     * Returns null for any FDN list, so no PW is ever reported on a static tunnel.
     */
    @Override
    public Map<String, Collection<VpwsPw>> queryVpwsPwListByStaticTunnelFdn(
        Collection<String> tunnelFdnList) throws VMFException {
        return null;
    }

    /**
     * Same as the static-tunnel lookup: the FDN list is ignored and null returned.
     */
    @Override
    public Map<String, Collection<VpwsPw>> queryVpwsPwListByRsvpTunnelFdn(Collection<String> tunnelFdnList)
            throws VMFException {
        return null;
    }

    /**
     * No APS binding is looked up for any PW FDN; the result is null.
     */
    @Override
    public Map<String, Collection<PwAps>> queryVpwsPwBindApsByPwFdn(Collection<String> pwFdnList)
            throws VMFException {
        return null;
    }

    /**
     * Port FDNs are ignored; null is returned instead of a per-port map.
     */
    @Override
    public Map<String, Collection<VpwsInstance>> queryVpwsInstancesByPortFdn(Collection<String> portFdnList)
        throws VMFException {
        return null;
    }

    /**
     * No deploy status is reported; callers get null for every PW FDN list.
     */
    @Override
    public Map<String, VpwsPw> queryVpwsPwDeployStatusByPwFdn(Collection<String> pwFdnList)
            throws VMFException {
        return null;
    }

    /**
     * Reports no VPN for any static tunnel; unlike most methods here, it declares no checked
     * exception.
     */
    @Override
    public Map<StaticTunnel, Collection<VmfMO>> getVpnByTunnelKey(Collection<StaticTunnel> staticTunnel) {
        return null;
    }

    /**
     * The queryPolicyFromDB flag is ignored; null is returned either way.
     */
    @Override
    public Map<SrTeTunnel, Collection<VmfMO>> getVpnBySrTeTunnelKey(
        Collection<SrTeTunnel> srTeTunnel, Boolean queryPolicyFromDB) throws VMFException {
        return null;
    }

    /**
     * As with SR-TE tunnels, the flag and tunnels are ignored and the result is null.
     */
    @Override
    public Map<RsvpTeTunnel, Collection<VmfMO>> getVpnByRsvpTeTunnelKey(
        Collection<RsvpTeTunnel> rsvpTeTunnel, Boolean queryPolicyFromDB) throws VMFException {
        return null;
    }

    /**
     * Both device ID and interface name are ignored; the result is null.
     */
    @Override
    public Collection<VpwsInstance> getVpwsInstances(Integer devID, String interfaceName) throws VMFException {
        return null;
    }

    /**
     * The PW FDN overload behaves like the device/interface one and returns null.
     */
    @Override
    public Collection<VpwsInstance> getVpwsInstances(String pwFdn)
        throws VMFException {
        return null;
    }

    /**
     * All four lookup values and the text are ignored; null is returned.
     */
    @Override
    public Collection<VpwsSwitchPw> getVpwsSwitchPws(Integer firstValue, Integer secondValue,
            Integer thirdValue, String text)
            throws VMFException {
        return null;
    }

    /**
     * The FDN is ignored and null returned.
     */
    @Override
    public Collection<VpwsSwitchPw> getVpwsSwitchLeftPws(String fdn)
        throws VMFException {
        return null;
    }

    /**
     * Returns null, so no service FDN is ever found by interface name.
     */
    @Override
    public String getPwe3ServiceFdn(Integer devID, String interfaceName) throws VMFException {
        return null;
    }
    
    /**
     * The numeric-ID overload also returns null.
     */
    @Override
    public String getPwe3ServiceFdn(Integer devID, Long id) throws VMFException {
        return null;
    }
    
    /**
     * This three-argument overload carries no override annotation and, like the other two, returns
     * null.
     */
    public String getPwe3ServiceFdn(Integer devID, Long id, String name) throws VMFException {
        return null;
    }

    @Override
    public String getPwFdn(Integer devID, String interfaceName, Integer pwRole) throws VMFException {
        return null;
    }

    /**
     * Always true, so any FDNs and instances pass verification without being inspected.
     */
    @Override
    public boolean verifyPwe3(Collection<String> fdns,
            Collection<VpwsInstance> vpwsInstances,
            Collection<VpwsSwitchInstance> vpwsSwitchInstances) throws VMFException {
        return true;
    }

    /**
     * No OAM info is collected; the result is null.
     */
    @Override
    public Map<String, Integer> getPwBindMplsOamInfo(Collection<String> pwFdns)
            throws VMFException {
        return null;
    }

    /**
     * No ASN.1 structure is built; the instance and context are ignored.
     */
    @Override
    public QAsnPwe3Service encodePwe3ServiceSap(VpwsInstance vpwsInstance, Object context)
        throws VMFException {
        return null;
    }

    /**
     * Resource IDs are ignored; the result is null.
     */
    @Override
    public Collection<VpwsSwitchInstance> getVpwsSwitchInstances(List<QAsnUniResID> resIDs)
            throws VMFException {
        return null;
    }

    /**
     * Returns null instead of a PW-to-FDN map.
     */
    @Override
    public Map<VpwsPw, String> getPwe3ServiceFdns(Collection<VpwsPw> vpwsPws)
            throws VMFException {
        return null;
    }

    /**
     * No SAP lists are built; the result is null.
     */
    @Override
    public Map<VpwsInstance, Collection<QAsnSAP>> getVpwsInstanceSAPList(
        Collection<VpwsInstance> vpwsInstances) throws VMFException {
        return null;
    }

    /**
     * Leaves the response untouched, so no APS IDs are added to it.
     */
    @Override
    public void getPwResourceApsIDs(QAsnAskResourceReq req,
            QAsnAskResourceRsp rsp) {
        
    }

    /**
     * The FDN collection is ignored; the result is null.
     */
    @Override
    public Collection<VpwsPw> getVpwsPws(Collection<String> pwe3PwFdns)
            throws VMFException {
        return null;
    }

    
    /**
     * 接口删除前的回调，此处无需处理
     */
	@Override
	public void handleInterfaceDelete(Set<Interface> ifm2Del, Object ctx) throws VMFException {
		
	}

}
