/*
 * Wraps one EndAsesEndAs value under a single JSON key that carries a module prefix. Jackson binds
 * the field directly and ignores unknown keys, so any other members of the object are dropped on
 * read. The nested builder and the one-argument constructor are the other two ways to fill it, and
 * equality rests on that one field.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * With getters and setters hidden from Jackson, only the field annotation below sets the JSON
 * name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
/**
 * <p>Description：EndAsList </p>
 */
public class EndAsList {


    /**
     * The key must match the incoming JSON exactly, including its prefix and colon, or the field
     * stays null.
     */
    @JsonProperty("huawei-nce-ne-sfc:end-as")
    private EndAsesEndAs huaweiNceNeSfcendAs;

    public EndAsesEndAs getHuaweiNceNeSfcendAs() {
        return huaweiNceNeSfcendAs;
    }

    public void setHuaweiNceNeSfcendAs(EndAsesEndAs huaweiNceNeSfcendAs) {
        this.huaweiNceNeSfcendAs = huaweiNceNeSfcendAs;
    }

    public static EndAsListBuilder builder() {
        return new EndAsListBuilder();
    }

    /**
     * The new builder holds the same EndAsesEndAs reference, not a copy.
     */
    public EndAsListBuilder toBuilder() {
        return new EndAsListBuilder().huaweiNceNeSfcendAs(this.huaweiNceNeSfcendAs);
    }

    /**
     * The builder's constructor is package-private, so callers outside this package use
     * EndAsList.builder().
     */
    public static class EndAsListBuilder {
        @Override
        public String toString() {
            return "EndAsList.EndAsListBuilder(huaweiNceNeSfcendAs=" + this.huaweiNceNeSfcendAs + ")";
        }

        private EndAsesEndAs huaweiNceNeSfcendAs;

        EndAsListBuilder() {
        }

        @JsonProperty("huawei-nce-ne-sfc:end-as")
        public EndAsListBuilder huaweiNceNeSfcendAs(EndAsesEndAs huaweiNceNeSfcendAs) {
            this.huaweiNceNeSfcendAs = huaweiNceNeSfcendAs;
            return this;
        }

        public EndAsList build() {
            return new EndAsList(this.huaweiNceNeSfcendAs);
        }
    }

    /**
     * The no-arg constructor is what Jackson uses to create an instance before it sets the field.
     */
    public EndAsList() {
    }

    public EndAsList(EndAsesEndAs huaweiNceNeSfcendAs) {
        this.huaweiNceNeSfcendAs = huaweiNceNeSfcendAs;
    }

    /**
     * Two instances are equal when both fields are null or when the fields are equal, and canEqual
     * keeps the check symmetric with subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EndAsList)) return false;
        EndAsList other = (EndAsList) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$huaweiNceNeSfcendAs = this.getHuaweiNceNeSfcendAs();
        Object other$huaweiNceNeSfcendAs = other.getHuaweiNceNeSfcendAs();
        if (this$huaweiNceNeSfcendAs == null ? other$huaweiNceNeSfcendAs != null : !this$huaweiNceNeSfcendAs.equals(other$huaweiNceNeSfcendAs))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EndAsList;
    }

    /**
     * A null field hashes to 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $huaweiNceNeSfcendAs = this.getHuaweiNceNeSfcendAs();
        result = result * PRIME + ($huaweiNceNeSfcendAs == null ? 43 : $huaweiNceNeSfcendAs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EndAsList(huaweiNceNeSfcendAs=" + this.getHuaweiNceNeSfcendAs() + ")";
    }
}
