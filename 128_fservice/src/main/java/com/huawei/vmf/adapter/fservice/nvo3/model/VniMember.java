/*
 * Model object for a VNI bound to an interface, with a protocol code and a collection of
 * Nvo3VniPeer entries. Identity is the inherited state plus the interface name and VNI ID, and the
 * protocol and peers take no part in it. Peers are replaced with setNvo3VniPeers or appended with
 * addNvo3VniPeers, which creates the list on the first non-empty call. Nvo3Nve groups these
 * members in its own collection.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VniMember extends VmfMO {
    private static final long serialVersionUID = 8275210212810902541L;

    public static final String IF_NAME = "ifName";

    public static final String VNI_ID = "vniId";

    public static final String PROTOCOL = "protocol";

    public static final String NVO3_VNI_PEERS = "nvo3VniPeers";

    private String ifName;

    private Integer vniId;

    /**
     * PROTOCOL_ENUM lists the codes 0 and 1, and the setter stores any Integer without checking
     * it.
     */
    private Integer protocol;

    private Collection<Nvo3VniPeer> nvo3VniPeers;

    /**
     * Null or empty input returns early and leaves the field as it was, possibly null. Otherwise
     * all given peers are appended in iteration order, and duplicates are not removed.
     */
    public void addNvo3VniPeers(final Collection<Nvo3VniPeer> nvo3VniPeers) {
        if (CollectionUtils.isEmpty(nvo3VniPeers)) {
            return;
        }
        if (null == this.nvo3VniPeers) {
            this.nvo3VniPeers = new ArrayList<>();
        }
        // If the collection was supplied through setNvo3VniPeers it is changed in place, so it
        // must be mutable.
        this.nvo3VniPeers.addAll(nvo3VniPeers);
    }

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same two fields that equals compares, so equal objects always get equal
        // hashes.
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        result = prime * result + (vniId == null ? 0 : vniId.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VniMember other = (VniMember) obj;
        // Two members with the same interface and VNI are equal even when their peer lists differ.
        return Objects.equals(ifName, other.ifName) && Objects.equals(vniId, other.vniId);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getVniId() {
        return vniId;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public Collection<Nvo3VniPeer> getNvo3VniPeers() {
        return nvo3VniPeers;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    public void setVniId(final Integer vniId) {
        this.vniId = vniId;
    }

    public void setProtocol(final Integer protocol) {
        this.protocol = protocol;
    }

    public void setNvo3VniPeers(final Collection<Nvo3VniPeer> nvo3VniPeers) {
        this.nvo3VniPeers = nvo3VniPeers;
    }

    /**
     * NULL here is the integer code 0, not a Java null, and BGP is 1.
     */
    public static final class PROTOCOL_ENUM {
        public static final Integer NULL = 0;

        public static final Integer BGP = 1;
        
    }
}
