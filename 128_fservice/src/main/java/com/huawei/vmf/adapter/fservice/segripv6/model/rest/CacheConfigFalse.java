/*
 * Maps a JSON object holding a source address and a nested Ipv6addrs value. It has the same shape
 * as Cache but lacks the sl-num field. Jackson binds the fields directly, ignoring getters and
 * setters and any unknown keys, and the nested builder offers another way to build it through the
 * all-args constructor. equals and hashCode use both fields.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Field visibility ANY with getters and setters hidden means that only the field annotations
 * decide the JSON names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
/**
 * <p>Description：CacheConfigFalse </p>
 */
public class CacheConfigFalse {


    @JsonProperty("source-address")
    private String sourceAddress;

    @JsonProperty("ipv6addrs")
    private Ipv6addrs ipv6addrs;

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public Ipv6addrs getIpv6addrs() {
        return ipv6addrs;
    }

    public void setIpv6addrs(Ipv6addrs ipv6addrs) {
        this.ipv6addrs = ipv6addrs;
    }

    public static CacheConfigFalseBuilder builder() {
        return new CacheConfigFalseBuilder();
    }

    /**
     * Passes the current references along, so the Ipv6addrs object is shared, not copied.
     */
    public CacheConfigFalseBuilder toBuilder() {
        return new CacheConfigFalseBuilder().sourceAddress(this.sourceAddress)
                .ipv6addrs(this.ipv6addrs);
    }

    /**
     * The package-private constructor means callers outside this package obtain it through
     * builder() or toBuilder().
     */
    public static class CacheConfigFalseBuilder {
        @Override
        public String toString() {
            return "CacheConfigFalse.CacheConfigFalseBuilder(sourceAddress=" + this.sourceAddress + ", ipv6addrs=" + this.ipv6addrs + ")";
        }

        private String sourceAddress;
        private Ipv6addrs ipv6addrs;

        CacheConfigFalseBuilder() {
        }

        @JsonProperty("source-address")
        public CacheConfigFalseBuilder sourceAddress(String sourceAddress) {
            this.sourceAddress = sourceAddress;
            return this;
        }

        @JsonProperty("ipv6addrs")
        public CacheConfigFalseBuilder ipv6addrs(Ipv6addrs ipv6addrs) {
            this.ipv6addrs = ipv6addrs;
            return this;
        }

        /**
         * Properties that were never set are left null.
         */
        public CacheConfigFalse build() {
            return new CacheConfigFalse(this.sourceAddress, this.ipv6addrs);
        }
    }

    /**
     * The no-arg constructor is needed by Jackson to create an instance before it sets the fields.
     */
    public CacheConfigFalse() {
    }

    public CacheConfigFalse(String sourceAddress, Ipv6addrs ipv6addrs) {
        this.sourceAddress = sourceAddress;
        this.ipv6addrs = ipv6addrs;
    }

    /**
     * The instanceof check means that a Cache with matching fields is never equal to this type.
     * Null fields compare equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CacheConfigFalse)) return false;
        CacheConfigFalse other = (CacheConfigFalse) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$sourceAddress = this.getSourceAddress();
        Object other$sourceAddress = other.getSourceAddress();
        if (this$sourceAddress == null ? other$sourceAddress != null : !this$sourceAddress.equals(other$sourceAddress))
            return false;
        Object this$ipv6addrs = this.getIpv6addrs();
        Object other$ipv6addrs = other.getIpv6addrs();
        if (this$ipv6addrs == null ? other$ipv6addrs != null : !this$ipv6addrs.equals(other$ipv6addrs)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CacheConfigFalse;
    }

    /**
     * Prime 59, with 43 standing in for a null field. With both fields null the result is
     * (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $sourceAddress = this.getSourceAddress();
        result = result * PRIME + ($sourceAddress == null ? 43 : $sourceAddress.hashCode());
        Object $ipv6addrs = this.getIpv6addrs();
        result = result * PRIME + ($ipv6addrs == null ? 43 : $ipv6addrs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CacheConfigFalse(sourceAddress=" + this.getSourceAddress() + ", ipv6addrs=" + this.getIpv6addrs() + ")";
    }
}
