/*
 * Ties a peerIP, a Long remoteDiscr and a discrPeerIP together as one VmfMO under FeatureName.BFD.
 * Instances come either from the public no-argument constructor plus setters, which leaves every
 * field null until set, or from the nested Builder. The Builder's builder() method copies its
 * three staged values into a new object through the private constructor. equals and hashCode cover
 * all three fields on top of the base-class result.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SbfdDiscrMap extends VmfMO {
    private static final long serialVersionUID = -9103616052650963536L;
    /**
     * The constants' text matches the field names, including the capital IP in peerIP and
     * discrPeerIP.
     */
    public static final String PEER_IP = "peerIP";
    public static final String REMOTE_DISCR = "remoteDiscr";
    public static final String DISCR_PEER_IP = "discrPeerIP";
    private String peerIP;
    private Long remoteDiscr;
    private String discrPeerIP;

    public SbfdDiscrMap() {

    }

    /**
     * Copies the builder's current values, so later calls on the same builder do not change an
     * object already built.
     */
    private SbfdDiscrMap(Builder builder) {
        this.peerIP = builder.peerIP;
        this.remoteDiscr = builder.remoteDiscr;
        this.discrPeerIP = builder.discrPeerIP;

    }

    public void setPeerIP(String peerIP) {
        this.peerIP = peerIP;
    }

    public String getPeerIP() {
        return peerIP;
    }

    public void setRemoteDiscr(Long remoteDiscr) {
        this.remoteDiscr = remoteDiscr;
    }

    public Long getRemoteDiscr() {
        return remoteDiscr;
    }

    public void setDiscrPeerIP(String discrPeerIP) {
        this.discrPeerIP = discrPeerIP;
    }

    public String getDiscrPeerIP() {
        return discrPeerIP;
    }

    /**
     * Each staging method returns the same builder for chaining. A builder can be reused: every
     * builder() call yields a separate instance from the values held at that moment, with unset
     * values left null.
     */
    public static final class Builder {
        private String peerIP;
        private Long remoteDiscr;
        private String discrPeerIP;

        public Builder peerIP(String myPeerIP) {
            peerIP = myPeerIP;
            return this;
        }

        public Builder remoteDiscr(Long myRemoteDiscr) {
            remoteDiscr = myRemoteDiscr;
            return this;
        }

        public Builder discrPeerIP(String myDiscrPeerIP) {
            discrPeerIP = myDiscrPeerIP;
            return this;
        }

        public SbfdDiscrMap builder() {
            return new SbfdDiscrMap(this);
        }
    }

    public FeatureName getFeatureName() {
        return FeatureName.BFD;
    }

    /**
     * The base equals must pass and the exact runtime class must match; then all three fields must
     * be equal, each compared null-safely.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!super.equals(object)) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        return Objects.equals(peerIP, ((SbfdDiscrMap) object).peerIP)
            && Objects.equals(remoteDiscr, ((SbfdDiscrMap) object).remoteDiscr)
            && Objects.equals(discrPeerIP, ((SbfdDiscrMap) object).discrPeerIP);
    }

    /**
     * Folds the fields in declaration order with multiplier 31: 31*(31*(31*base + h(peerIP)) +
     * h(remoteDiscr)) + h(discrPeerIP), with nulls giving 0. Because of the fixed order, swapping
     * the two IP strings usually changes the hash.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (peerIP == null ? 0 : peerIP.hashCode());
        result = prime * result + (remoteDiscr == null ? 0 : remoteDiscr.hashCode());
        result = prime * result + (discrPeerIP == null ? 0 : discrPeerIP.hashCode());
        return result;
    }
}
