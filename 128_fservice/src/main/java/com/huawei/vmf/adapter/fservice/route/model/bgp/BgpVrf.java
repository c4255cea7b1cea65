/*
 * Represents one BGP VRF as a DeployableMO that owns three child collections (peer groups, peers
 * and address families) plus its router ID, VRF name and default address family. Children can be
 * replaced wholesale through the setters or appended through the add methods, which create an
 * ArrayList on first use. Equality and hashing use the DeployableMO state and vrfName only, so the
 * children, router ID and default family never affect whether two instances are equal.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * BGP VRF MO.
 * 
 * 
 */
public class BgpVrf extends DeployableMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6142924446892765257L;

    public static final String BGP_PEER_GROUPS = "bgpPeerGroups";

    public static final String BGP_PEERS = "bgpPeers";

    public static final String BGP_VRF_AFS = "bgpVrfAFs";

    public static final String ROUTER_ID = "routerId";

    public static final String VRF_NAME = "vrfName";

    public static final String DEFAULT_AF_TYPE = "defaultAfType";

    /**
     * Each child collection stays null until a setter or add method supplies one. The getters
     * return the stored reference itself, so callers see and can change the live collection.
     */
    private Collection<BgpPeerGroup> bgpPeerGroups;

    private Collection<BgpPeer> bgpPeers;

    private Collection<BgpVrfAF> bgpVrfAFs;

    public static final class DEFAULT_AF_TYPE_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * These are the codes for defaultAfType, and setDefaultAfType does not check values
         * against them.
         */
        public static final Integer IPV4UNI = 1; // 1

        public static final Integer IPV6UNI = 2; // 2

    }

    private String routerId;

    private String vrfName;

    /**
     * Default AF
     */
    private Integer defaultAfType;

    /**
     * <构造函数>
     */
    public BgpVrf() {
        super();
    }

    /**
     * 
     * 增加对等体组.
     * 
     * @param bgpPeerGroups
     *            要增加的对等体组，为空时不做处理.
     */
    public void addBgpPeerGroups(Collection<BgpPeerGroup> bgpPeerGroups) {
        // CollectionUtils.isEmpty is true for both null and an empty collection, so neither
        // creates the list or changes state. Otherwise the list is created once and the items are
        // appended in the argument's iteration order, duplicates included. A collection set
        // earlier through setBgpPeerGroups is appended to, not replaced, and must support addAll.
        if (CollectionUtils.isEmpty(bgpPeerGroups)) {
            return;
        }
        if (null == this.bgpPeerGroups) {
            this.bgpPeerGroups = new ArrayList<BgpPeerGroup>();
        }
        this.bgpPeerGroups.addAll(bgpPeerGroups);
    }

    /**
     * 
     * 增加对等体.
     * 
     * @param bgpPeers
     *            要增加的对等体，为空时不做处理.
     */
    public void addBgpPeers(Collection<BgpPeer> bgpPeers) {
        // Uses the same pattern as addBgpPeerGroups: null or empty input has no effect, and
        // repeated calls keep appending.
        if (CollectionUtils.isEmpty(bgpPeers)) {
            return;
        }
        if (null == this.bgpPeers) {
            this.bgpPeers = new ArrayList<BgpPeer>();
        }
        this.bgpPeers.addAll(bgpPeers);
    }

    /**
     * 
     * 增加地址族.
     * 
     * @param bgpVrfAFs
     *            要增加的地址族，为空时不做处理.
     */
    public void addBgpVrfAFs(Collection<BgpVrfAF> bgpVrfAFs) {
        // Uses the same rules, so calling it twice with one collection stores each address family
        // twice.
        if (CollectionUtils.isEmpty(bgpVrfAFs)) {
            return;
        }
        if (null == this.bgpVrfAFs) {
            this.bgpVrfAFs = new ArrayList<BgpVrfAF>();
        }
        this.bgpVrfAFs.addAll(bgpVrfAFs);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with super.hashCode() h and a null vrfName the result is 31*h, and a non-null
        // name adds its String hash.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BgpVrf other = (BgpVrf) obj;
        // Peers, peer groups, address families, routerId and defaultAfType are not compared. Two
        // VRFs with the same name are equal whenever super.equals holds, even with different
        // children.
        return Objects.equals(vrfName, other.vrfName);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=").append(this.getVrID());
        builder.append(", vrfName=").append(vrfName);
        builder.append("]");
        return builder.toString();
    }

    public Collection<BgpPeerGroup> getBgpPeerGroups() {
        return bgpPeerGroups;
    }

    public Collection<BgpPeer> getBgpPeers() {
        return bgpPeers;
    }

    public Collection<BgpVrfAF> getBgpVrfAFs() {
        return bgpVrfAFs;
    }

    public String getRouterId() {
        return routerId;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setBgpPeerGroups(Collection<BgpPeerGroup> bgpPeerGroups) {
        this.bgpPeerGroups = bgpPeerGroups;
    }

    public void setBgpPeers(Collection<BgpPeer> bgpPeers) {
        this.bgpPeers = bgpPeers;
    }

    public void setBgpVrfAFs(Collection<BgpVrfAF> bgpVrfAFs) {
        this.bgpVrfAFs = bgpVrfAFs;
    }

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public Integer getDefaultAfType() {
        return defaultAfType;
    }

    public void setDefaultAfType(Integer defaultAfType) {
        this.defaultAfType = defaultAfType;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

}
