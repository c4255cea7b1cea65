/*
 * Carries one lifespan record for a nativeId, with the start point date kept as a plain string and
 * the lifespan as an int. Jackson maps each field to the JSON key of the same name and ignores
 * unknown keys on input.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Lifespan implements Serializable {

    @JsonProperty("nativeId")
    private String nativeId;

    @JsonProperty("startPointDate")
    private String startPointDate;

    /**
     * This is a primitive int, so when the "lifespan" key is absent from the JSON the field stays
     * at 0 instead of being null.
     */
    @JsonProperty("lifespan")
    private int lifespan;


    /**
     * Jackson needs this to create an instance before it fills the fields from JSON.
     */
    public Lifespan() {
    }

    public Lifespan(String nativeId, String startPointDate, int lifespan) {
        this.nativeId = nativeId;
        this.startPointDate = startPointDate;
        this.lifespan = lifespan;
    }


    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(final String nativeId) {
        this.nativeId = nativeId;
    }

    public String getStartPointDate() {
        return startPointDate;
    }

    public void setStartPointDate(final String startPointDate) {
        this.startPointDate = startPointDate;
    }

    public int getLifespan() {
        return lifespan;
    }

    public void setLifespan(final int lifespan) {
        this.lifespan = lifespan;
    }

    @Override
    public String toString() {
        return "Lifespan{"
                + "nativeId=" + nativeId + ", "
                + "startPointDate=" + startPointDate
                + "lifespan=" + lifespan
                + "}";
    }
}
