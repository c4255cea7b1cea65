/*
 * Models the ESI settings of one interface under the EVPN feature: the esi value, the tracked
 * peers, a recovery timer and a BFD tracking name. Identity is only the parent's plus ifName, so
 * two objects for the same interface are equal even when their esi values differ. This matches
 * EvpnEsiFdnParser, which builds the FDN from the interface alone. Peers can be replaced with
 * setTrackPeers or appended with addTrackPeers.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class EvpnEsi extends VmfMO {

    /** evpn ESI 接口名称 */
    public static final String IF_NAME = "ifName";

    /** evpn ESI */
    public static final String ESI = "esi";

    /** evpn ESI trackPeers */
    public static final String TRACK_PEERS = "trackPeers";

    /** evpn ESI 恢复定时器时间 */
    public static final String ES_RECOVERY_TIMER = "esRecoveryTimer";

    /** evpn ESI 联动检测 */
    public static final String TRACK_BFD = "trackBfd";

    private static final long serialVersionUID = -1183970395395267721L;

    private String ifName;

    private String esi;

    /** evpn ESI trackPeers 配置 */
    private Collection<TrackPeer> trackPeers;

    /** evpn ESI恢复定时器时间 */
    private Long esRecoveryTimer;

    /** evpn接口下BFD检测实例名称 单板ES联动检测 */
    private String trackBfd;

    /**
     * A null or empty argument returns at once without creating a collection, so trackPeers can
     * still be null afterwards. The first non-empty call creates an ArrayList, and later calls add
     * to the same collection.
     */
    public void addTrackPeers(final Collection<TrackPeer> trackPeerInfos) {
        if (CollectionUtils.isEmpty(trackPeerInfos)) {
            return;
        }
        if (this.trackPeers == null) {
            this.trackPeers = new ArrayList<>();
        }
        // Adds to whatever collection is stored, including one passed to setTrackPeers, so that
        // caller's collection grows too; duplicates are not filtered here, e.g. 2 stored plus 3
        // given leaves 5.
        this.trackPeers.addAll(trackPeerInfos);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final EvpnEsi other = (EvpnEsi) obj;
        // Only ifName is compared; esi, trackPeers, esRecoveryTimer and trackBfd do not affect
        // equality.
        return Objects.equals(this.ifName, other.ifName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Matches equals by hashing only ifName on top of the parent hash; e.g. parent hash h and
        // a null ifName give 31 * h.
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }

    /**
     * Lists the device ID, VR ID, ifName and esi only; the peers, timer and BFD name are left out
     * of the text.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName())
            .append("[devID=").append(this.getDevID())
            .append(", vrID=").append(this.getVrID())
            .append(", ifName=").append(this.ifName)
            .append(", esi=").append(this.esi)
            .append(']');
        return builder.toString();
    }

    public String getIfName() {
        return this.ifName;
    }

    public String getEsi() {
        return this.esi;
    }

    /**
     * Returns the stored collection itself, which may be null; changes made through it affect this
     * object.
     */
    public Collection<TrackPeer> getTrackPeers() {
        return this.trackPeers;
    }

    public Long getEsRecoveryTimer() {
        return this.esRecoveryTimer;
    }

    public String getTrackBfd() {
        return this.trackBfd;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setEsi(String esi) {
        this.esi = esi;
    }

    public void setTrackPeers(Collection<TrackPeer> trackPeers) {
        this.trackPeers = trackPeers;
    }

    public void setEsRecoveryTimer(Long esRecoveryTimer) {
        this.esRecoveryTimer = esRecoveryTimer;
    }

    public void setTrackBfd(String trackBfd) {
        this.trackBfd = trackBfd;
    }

}
