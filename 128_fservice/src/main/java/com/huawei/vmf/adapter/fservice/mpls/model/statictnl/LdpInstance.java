/*
 * Groups the LDP state of one VPN instance on a device. It holds the VRF name plus collections of
 * LDP interfaces, LSPs, peers, remote peers and sessions. Each collection starts as null and can
 * change in two ways: its setter replaces it outright, or its add method appends to it, creating
 * an ArrayList on first use. Only vrfName, on top of the VmfMO base, takes part in equals and
 * hashCode, so the object keeps the same identity while its collections grow. getFeatureName
 * assigns it to MPLS.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class LdpInstance extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2411635356739335398L;

    public static final String LDP_INTERFACES = "ldpInterfaces";
    
    public static final String VRF_NAME = "vrfName";
    
    public static final String LDP_LSPS = "ldpLsps";
    
    public static final String LDP_PEERS = "ldpPeers";
    
    public static final String LDP_REMOTE_PEERS = "ldpRemotePeers";
    
    public static final String LDP_SESSIONS = "ldpSessions";
    
    /**
     * Stays null until a setter or add method fills it. The getters can return null, so callers
     * must check before iterating.
     */
    private Collection<LdpInterface> ldpInterfaces;
    
    // VPN实例名称
    private String vrfName;
    
    private Collection<LdpLsp> ldpLsps;
    
    private Collection<LdpPeer> ldpPeers;
    
    private Collection<LdpRemotePeer> ldpRemotePeers;
    
    private Collection<LdpSession> ldpSessions;
    
    /**
     * Spring's CollectionUtils.isEmpty treats both null and empty as empty, so either input
     * returns at once and leaves the field untouched, possibly still null. Duplicates are kept:
     * adding [a, b] and then [b] leaves three elements. After setLdpInterfaces, addAll writes into
     * the caller's own collection, changing it, and throws if that collection does not support
     * adding.
     */
    public void addLdpInterfaces(Collection<LdpInterface> ldpInterfaces)
    {
        if (CollectionUtils.isEmpty(ldpInterfaces))
        {
            return;
        }
        
        if (null == this.ldpInterfaces)
        {
            this.ldpInterfaces = new ArrayList<>();
        }
        
        this.ldpInterfaces.addAll(ldpInterfaces);
        
    }
    
    /**
     * Follows the same guard, lazy ArrayList and append rules as addLdpInterfaces, applied to the
     * LSP collection.
     */
    public void addLdpLsps(Collection<LdpLsp> ldpLsps)
    {
        if (CollectionUtils.isEmpty(ldpLsps))
        {
            return;
        }
        
        if (null == this.ldpLsps)
        {
            this.ldpLsps = new ArrayList<>();
        }
        
        this.ldpLsps.addAll(ldpLsps);
        
    }
    
    /**
     * Follows the same guard, lazy ArrayList and append rules as addLdpInterfaces, applied to the
     * peer collection.
     */
    public void addLdpPeers(Collection<LdpPeer> ldpPeers)
    {
        if (CollectionUtils.isEmpty(ldpPeers))
        {
            return;
        }
        
        if (null == this.ldpPeers)
        {
            this.ldpPeers = new ArrayList<>();
        }
        
        this.ldpPeers.addAll(ldpPeers);
        
    }
    
    /**
     * Follows the same guard, lazy ArrayList and append rules as addLdpInterfaces, applied to the
     * remote peer collection.
     */
    public void addLdpRemotePeers(Collection<LdpRemotePeer> ldpRemotePeers)
    {
        if (CollectionUtils.isEmpty(ldpRemotePeers))
        {
            return;
        }
        
        if (null == this.ldpRemotePeers)
        {
            this.ldpRemotePeers = new ArrayList<>();
        }
        
        this.ldpRemotePeers.addAll(ldpRemotePeers);
        
    }
    
    /**
     * Follows the same guard, lazy ArrayList and append rules as addLdpInterfaces, applied to the
     * session collection.
     */
    public void addLdpSessions(Collection<LdpSession> ldpSessions)
    {
        if (CollectionUtils.isEmpty(ldpSessions))
        {
            return;
        }
        
        if (null == this.ldpSessions)
        {
            this.ldpSessions = new ArrayList<>();
        }
        
        this.ldpSessions.addAll(ldpSessions);
        
    }

    /**
     * Only vrfName is compared beyond the base. Two instances for the same VRF are equal even when
     * their interface, LSP, peer or session collections differ.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LdpInstance other = (LdpInstance)obj;
        return Objects.equals(vrfName, other.vrfName);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes only vrfName over the base, matching equals. The collections can change without
        // moving the object in a hash set.
        result = prime * result
                + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // Each collection is printed through its own toString, which calls toString on every
        // element, so output grows with the contents. A null collection prints as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", ldpInterfaces=");
        builder.append(ldpInterfaces);
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append(", ldpLsps=");
        builder.append(ldpLsps);
        builder.append(", ldpPeers=");
        builder.append(ldpPeers);
        builder.append(", ldpRemotePeers=");
        builder.append(ldpRemotePeers);
        builder.append(", ldpSessions=");
        builder.append(ldpSessions);
        builder.append("]");
        return builder.toString();
    }
    
    public Collection<LdpInterface> getLdpInterfaces()
    {
        return ldpInterfaces;
    }

    public Collection<LdpLsp> getLdpLsps()
    {
        return ldpLsps;
    }

    public Collection<LdpPeer> getLdpPeers()
    {
        return ldpPeers;
    }
    public Collection<LdpRemotePeer> getLdpRemotePeers()
    {
        return ldpRemotePeers;
    }
    
    public Collection<LdpSession> getLdpSessions()
    {
        return ldpSessions;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    /**
     * Stores the given reference without copying it. Later add calls append directly into that
     * collection, and passing null resets the field to its initial state.
     */
    public void setLdpInterfaces(Collection<LdpInterface> ldpInterfaces)
    {
        this.ldpInterfaces = ldpInterfaces;
    }

    public void setLdpLsps(Collection<LdpLsp> ldpLsps)
    {
        this.ldpLsps = ldpLsps;
    }
    
    public void setLdpPeers(Collection<LdpPeer> ldpPeers)
    {
        this.ldpPeers = ldpPeers;
    }
    
    public void setLdpRemotePeers(Collection<LdpRemotePeer> ldpRemotePeers)
    {
        this.ldpRemotePeers = ldpRemotePeers;
    }
    
    public void setLdpSessions(Collection<LdpSession> ldpSessions)
    {
        this.ldpSessions = ldpSessions;
    }
    
    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
}
