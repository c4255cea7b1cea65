/*
 * Maps a JSON object with hyphenated keys to a source address, an sl-num count and a nested
 * Ipv6addrs value. Jackson reads and writes the fields directly, ignores getters and setters, and
 * skips unknown keys. Instances come from the no-arg constructor during deserialization, or from
 * the nested builder, whose build passes the collected values to the all-args constructor. equals
 * and hashCode cover all three fields.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * With field visibility ANY and getters and setters hidden, the JSON names come only from the
 * field annotations, so renaming a getter does not change the wire format.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
/**
 * <p>Description：Cache </p>
 */
public class Cache {


    @JsonProperty("source-address")
    private String sourceAddress;

    @JsonProperty("sl-num")
    private Long slNum;

    @JsonProperty("ipv6addrs")
    private Ipv6addrs ipv6addrs;

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public Long getSlNum() {
        return slNum;
    }

    public void setSlNum(Long slNum) {
        this.slNum = slNum;
    }

    public Ipv6addrs getIpv6addrs() {
        return ipv6addrs;
    }

    public void setIpv6addrs(Ipv6addrs ipv6addrs) {
        this.ipv6addrs = ipv6addrs;
    }

    public static CacheBuilder builder() {
        return new CacheBuilder();
    }

    /**
     * Copies references, so the new builder shares the same Ipv6addrs object rather than a copy of
     * it.
     */
    public CacheBuilder toBuilder() {
        return new CacheBuilder().sourceAddress(this.sourceAddress)
                .slNum(this.slNum)
                .ipv6addrs(this.ipv6addrs);
    }

    /**
     * Its constructor is package-private, so code outside this package must start from
     * Cache.builder() or toBuilder().
     */
    public static class CacheBuilder {
        @Override
        public String toString() {
            return "Cache.CacheBuilder(sourceAddress=" + this.sourceAddress + ", slNum=" + this.slNum + ", ipv6addrs=" + this.ipv6addrs + ")";
        }

        private String sourceAddress;
        private Long slNum;
        private Ipv6addrs ipv6addrs;

        CacheBuilder() {
        }

        @JsonProperty("source-address")
        public CacheBuilder sourceAddress(String sourceAddress) {
            this.sourceAddress = sourceAddress;
            return this;
        }

        @JsonProperty("sl-num")
        public CacheBuilder slNum(Long slNum) {
            this.slNum = slNum;
            return this;
        }

        @JsonProperty("ipv6addrs")
        public CacheBuilder ipv6addrs(Ipv6addrs ipv6addrs) {
            this.ipv6addrs = ipv6addrs;
            return this;
        }

        /**
         * Any property that was never set stays null in the built Cache.
         */
        public Cache build() {
            return new Cache(this.sourceAddress, this.slNum, this.ipv6addrs);
        }
    }

    /**
     * The no-arg constructor lets Jackson create an instance before it fills in the fields.
     */
    public Cache() {
    }

    public Cache(String sourceAddress, Long slNum, Ipv6addrs ipv6addrs) {
        this.sourceAddress = sourceAddress;
        this.slNum = slNum;
        this.ipv6addrs = ipv6addrs;
    }

    /**
     * Compares the fields one by one with null treated as equal to null. The canEqual call lets a
     * subclass refuse equality so that it stays symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cache)) return false;
        Cache other = (Cache) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$sourceAddress = this.getSourceAddress();
        Object other$sourceAddress = other.getSourceAddress();
        if (this$sourceAddress == null ? other$sourceAddress != null : !this$sourceAddress.equals(other$sourceAddress))
            return false;
        Object this$slNum = this.getSlNum();
        Object other$slNum = other.getSlNum();
        if (this$slNum == null ? other$slNum != null : !this$slNum.equals(other$slNum)) return false;
        Object this$ipv6addrs = this.getIpv6addrs();
        Object other$ipv6addrs = other.getIpv6addrs();
        if (this$ipv6addrs == null ? other$ipv6addrs != null : !this$ipv6addrs.equals(other$ipv6addrs)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cache;
    }

    /**
     * Each field contributes its hash, or 43 when null, folded with prime 59. With all three
     * fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $sourceAddress = this.getSourceAddress();
        result = result * PRIME + ($sourceAddress == null ? 43 : $sourceAddress.hashCode());
        Object $slNum = this.getSlNum();
        result = result * PRIME + ($slNum == null ? 43 : $slNum.hashCode());
        Object $ipv6addrs = this.getIpv6addrs();
        result = result * PRIME + ($ipv6addrs == null ? 43 : $ipv6addrs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cache(sourceAddress=" + this.getSourceAddress() + ", slNum=" + this.getSlNum() + ", ipv6addrs=" + this.getIpv6addrs() + ")";
    }
}
