/*
 * Encodes the tunnel bindings of an L3VPN instance into the tunnel selection list of a
 * get-VRF-binding-tunnel record. Only IPv4 unicast address families are read, in two passes. The
 * first pass turns every VPN tunnel and peer tunnel into an SR-TE query, loads their FDNs in one
 * MplsService call and indexes the results by device, VR and tunnel name. The second pass adds a
 * type 1 entry per tunnel-policy name and type 3 entries for VPN and peer tunnels. Those are keyed
 * by the matched SR-TE FDN or, failing that, by a static tunnel looked up one at a time. Decoding
 * is empty.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn.spec;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelection;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelectionList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnGetVrfBindingTunnel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnTunnelInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.model.PeerTunnel;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.mpls.service.MplsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnGetVrfBindingTunnelTranslator extends
        AbstractAsnTranslator<QAsnGetVrfBindingTunnel, L3vpnInstance>
{
    private static final OssLog logger = OssLogFactory.getLogger(QAsnGetVrfBindingTunnelTranslator.class);
    
    @Override
    public void decode(QAsnGetVrfBindingTunnel asn, L3vpnInstance mo,
            IAsnTranslationContext context) throws VMFException
    {
    
    }
    
    @Override
    public void encode(L3vpnInstance mo, QAsnGetVrfBindingTunnel asn,
            IAsnTranslationContext context) throws VMFException
    {
        // keyPros
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        // The VRF key is set before the empty check, so an instance with no address families still
        // gets vrfKey but leaves tnlPolicyList untouched.
        asn.vrfKey = fdnParser.getUniResID(mo);
        
        if (CollectionUtils.isEmpty(mo.getVpnInstAFs()))
        {
            return;
        }
        //给asn.tnlPolicyList赋值
        if (asn.tnlPolicyList == null)
        {
            // An existing list is appended to rather than replaced.
            asn.tnlPolicyList = new QAsnTunnelSelectionList();
        }
        
        // Indexed by device+VR+name; a later tunnel with the same key replaces an earlier one.
        Map<String, SrTeTunnel> srteTunnelMap = new LinkedHashMap<String, SrTeTunnel>();
        // 存放需要后续查询的所有tunnel
        Collection<SrTeTunnel> srTeTunnels = new ArrayList<SrTeTunnel>();
        
        for (VpnInstAF vrfAF : mo.getVpnInstAFs())
        {
            // Only IPv4 unicast families are read, and the second pass uses the same filter, so
            // queries and emitted entries cover the same families.
            if (!vrfAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
            {
                continue;
            }
            if (!CollectionUtils.isEmpty(vrfAF.getVpnTunnels()))
            {
                for (VpnTunnel vpnTunnel : vrfAF.getVpnTunnels())
                {
                    // Query objects carry only device, VR and name; after the batch load these
                    // same objects are indexed, and whether getFdn() is set picks the branch in
                    // the second pass.
                    SrTeTunnel tunnel = new SrTeTunnel();
                    tunnel.setDevID(vpnTunnel.getDevID());
                    tunnel.setVrID(vpnTunnel.getVrID());
                    tunnel.setTunnelName(vpnTunnel.getTunnelName());
                    srTeTunnels.add(tunnel);
                }
            }
            
            if (!CollectionUtils.isEmpty(vrfAF.getPeerTunnels()))
            {
                for (PeerTunnel peerTunnel : vrfAF.getPeerTunnels())
                {
                    SrTeTunnel tunnel = new SrTeTunnel();
                    tunnel.setDevID(peerTunnel.getDevID());
                    tunnel.setVrID(peerTunnel.getVrID());
                    tunnel.setTunnelName(peerTunnel.getTunnelName());
                    srTeTunnels.add(tunnel);
                }
            }
        }
        
        // Logs each queued name before the batch load; a matching log after the load lists the
        // indexed ones.
        for (SrTeTunnel tunnel : srTeTunnels)
        {
            logger.info("need query SrTeTunnel name is {}", tunnel.getTunnelName());
        }
        // 批量查询SrTe
        try
        {
            // One service call loads all queued SR-TE tunnels together instead of one call per
            // tunnel.
            MplsService mplsService = Activator.getService(MplsService.class);
            mplsService.loadSrTETunnelFdnByTnlName(srTeTunnels);
        }
        catch (VMFException e)
        {
            // A failed batch load is only logged; encoding goes on, and any tunnel whose FDN is
            // still null falls to the static-tunnel lookup.
            logger.error("loadSrTETunnelFdnByTnlName failed {} ", e);
        }
        // This is empty when no IPv4 unicast family has VPN or peer tunnels; the map then stays
        // empty and every VPN or peer tunnel goes to the static lookup.
        if (CollectionUtils.isEmpty(srTeTunnels))
        {
            logger.error("srTeTunnels is empty");
        }
        else
        {
            
            for (SrTeTunnel tunnel : srTeTunnels)
            {
                logger.info("query SrTeTunnel name is {}", tunnel.getTunnelName());
                // key 设备+vr+name
                String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                srteTunnelMap.put(key, tunnel);
            }
            
        }
        for (VpnInstAF vrfAF : mo.getVpnInstAFs())
        {
            if (!vrfAF.getAfType().equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI))
            {
                continue;
            }
            
            if (!CollectionUtils.isEmpty(vrfAF.getL3vpnTunnelInfos()))
            {
                
                for (L3vpnTunnelInfo tunnelInfo : vrfAF.getL3vpnTunnelInfos())
                {
                    // Each tunnel policy becomes a type 1 entry carrying the policy name; device
                    // and VR come from the instance, not from the tunnel info.
                    QAsnTunnelSelection tunnelAsn = new QAsnTunnelSelection();
                    tunnelAsn.neID = mo.getDevID();
                    tunnelAsn.poVrID = mo.getVrID();
                    // type 1: 隧道策略
                    tunnelAsn.type = 1;
                    tunnelAsn.poTnlPolicy = StringUtil.globalByte(tunnelInfo.getTunnelName());
                    asn.tnlPolicyList.add(tunnelAsn);
                    
                }
            }
            
            // TunnelPolicy VPNTunnel
            if (!CollectionUtils.isEmpty(vrfAF.getVpnTunnels()))
            {
                
                for (VpnTunnel vpnTunnel : vrfAF.getVpnTunnels())
                {
                    QAsnTunnelSelection tunnelAsn = new QAsnTunnelSelection();
                    // 从前面查询的srte列表中去匹配srte
                    String key = CommonUtil.composeTmpKey(vpnTunnel.getDevID(),
                            vpnTunnel.getVrID(),
                            vpnTunnel.getTunnelName());
                    SrTeTunnel srtetunnel = srteTunnelMap.get(key);
                    // The static lookup is used when no SR-TE tunnel matched the key or the match
                    // has no FDN, e.g. a name not loaded as SR-TE.
                    if (null == srtetunnel || null == srtetunnel.getFdn())
                    {
                        // 查询Lsp
                        StaticTunnel staticTunnelQuery = new StaticTunnel();
                        staticTunnelQuery.setDevID(vpnTunnel.getDevID());
                        staticTunnelQuery.setTunnelName(vpnTunnel.getTunnelName());
                        Collection<StaticTunnel> tunnels = new ArrayList<StaticTunnel>();
                        tunnels.add(staticTunnelQuery);
                        // For each element left in tunnels, tunnelAsn gets device, VR and type 3
                        // and goes into the list, with poTnlKey only when that element has an FDN;
                        // an exception before the loop adds no entry for this VPN tunnel.
                        try
                        {
                            MplsService mplsService = Activator.getService(MplsService.class);
                            mplsService.loadStaticTunnelFdnByTnlName(tunnels);
                            for (StaticTunnel staticTunnel : tunnels)
                            {
                                tunnelAsn.neID = mo.getDevID();
                                tunnelAsn.poVrID = mo.getVrID();
                                tunnelAsn.type = 3;
                                if (!CollectionUtils.isEmpty(tunnels) && null != staticTunnel.getFdn())
                                {
                                    QAsnUniResID tunnelKey = new QAsnUniResID();
                                    tunnelKey.neID = staticTunnel.getDevID();
                                    tunnelKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                                    // strMOC is the type that FDNUtil.getFdnType takes from the
                                    // same FDN.
                                    tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(staticTunnel.getFdn()));
                                    tunnelAsn.poTnlKey = tunnelKey;
                                }
                                asn.tnlPolicyList.add(tunnelAsn);
                            }
                        }
                        catch (VMFException e)
                        {
                            logger.error("QAsnGetVrfBindingTunnel getTunnelInfo or setTunnel2Asn failed! {}", e);
                        }
                    }
                    else
                    {
                        // In the SR-TE branch the entry gets the device, VR, type 3 and the SR-TE
                        // key, and is added to the list once.
                        logger.info("srtetunnel name is {}", srtetunnel.getTunnelName());
                        tunnelAsn.neID = mo.getDevID();
                        tunnelAsn.poVrID = mo.getVrID();
                        tunnelAsn.type = 3;
                        QAsnUniResID tunnelKey = new QAsnUniResID();
                        // The key's neID comes from the VPN tunnel, while the entry's neID is the
                        // instance's device.
                        tunnelKey.neID = vpnTunnel.getDevID();
                        tunnelKey.strFDN = StringUtil.globalByte(srtetunnel.getFdn());
                        tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(srtetunnel.getFdn()));
                        tunnelAsn.poTnlKey = tunnelKey;
                        asn.tnlPolicyList.add(tunnelAsn);
                    }
                }
            }
            if (!CollectionUtils.isEmpty(vrfAF.getPeerTunnels()))
            {
                for (PeerTunnel peerTunnel : vrfAF.getPeerTunnels())
                {
                    // Peer tunnel entries also carry the peer address as poDest, and each is added
                    // once at the end whichever branch runs, even when the lookup fails.
                    QAsnTunnelSelection tunnelAsn = new QAsnTunnelSelection();
                    tunnelAsn.neID = mo.getDevID();
                    tunnelAsn.poVrID = mo.getVrID();
                    tunnelAsn.type = 3;
                    tunnelAsn.poDest = StringUtil.globalByte(peerTunnel.getPeerAddr());
                    // 从前面查询的srte列表中去匹配srte
                    String key = CommonUtil.composeTmpKey(peerTunnel.getDevID(),
                            peerTunnel.getVrID(),
                            peerTunnel.getTunnelName());
                    SrTeTunnel srtetunnel = srteTunnelMap.get(key);
                    if (null == srtetunnel || null == srtetunnel.getFdn())
                    {
                        StaticTunnel staticTunnel = new StaticTunnel();
                        staticTunnel.setDevID(peerTunnel.getDevID());
                        staticTunnel.setTunnelName(peerTunnel.getTunnelName());
                        Collection<StaticTunnel> tunnels = new ArrayList<StaticTunnel>();
                        tunnels.add(staticTunnel);
                        try
                        {
                            MplsService mplsService = Activator.getService(MplsService.class);
                            mplsService.loadStaticTunnelFdnByTnlName(tunnels);
                            // The key is built from the first element of tunnels when the query
                            // object holds an FDN after loading; otherwise the entry goes out
                            // without poTnlKey.
                            if (!CollectionUtils.isEmpty(tunnels) && null != staticTunnel.getFdn())
                            {
                                staticTunnel = tunnels.iterator().next();
                                QAsnUniResID tunnelKey = new QAsnUniResID();
                                tunnelKey.neID = peerTunnel.getDevID();
                                tunnelKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                                tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(staticTunnel.getFdn()));
                                tunnelAsn.poTnlKey = tunnelKey;
                            }
                            
                        }
                        catch (VMFException e)
                        {
                            // A failed static lookup is only logged; the entry is still added
                            // below, with no tunnel key.
                            logger.error("loadStaticTunnelFdnByTnlName failed {}", e);
                        }
                        
                    }
                    else
                    {
                        logger.info("srtetunnel name is {}", srtetunnel.getTunnelName());
                        // On an SR-TE match, the key's neID comes from the peer tunnel, and the
                        // FDN and its MOC type come from the SR-TE tunnel.
                        QAsnUniResID tunnelKey = new QAsnUniResID();
                        tunnelKey.neID = peerTunnel.getDevID();
                        tunnelKey.strFDN = StringUtil.globalByte(srtetunnel.getFdn());
                        tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(srtetunnel.getFdn()));
                        tunnelAsn.poTnlKey = tunnelKey;
                    }
                    asn.tnlPolicyList.add(tunnelAsn);
                    
                }
            }
        }
        
    }
    
    /**
     * These class getters tie the translator to the QAsnGetVrfBindingTunnel/L3vpnInstance pair.
     */
    @Override
    public Class<QAsnGetVrfBindingTunnel> getAsnClass()
    {
        return QAsnGetVrfBindingTunnel.class;
    }
    
    @Override
    public Class<L3vpnInstance> getMoClass()
    {
        return L3vpnInstance.class;
    }
}
