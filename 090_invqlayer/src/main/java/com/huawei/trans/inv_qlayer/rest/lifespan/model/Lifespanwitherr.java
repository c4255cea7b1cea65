/*
 * Carries one lifespan record together with an error result for it: the same nativeId,
 * startPointDate and lifespan keys as Lifespan, plus an int errorCode and a text errorDesc.
 * Jackson maps each field one-to-one to the JSON key of the same name and skips unknown input
 * keys.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Lifespanwitherr implements Serializable {

    @JsonProperty("nativeId")
    private String nativeId;

    @JsonProperty("startPointDate")
    private String startPointDate;

    @JsonProperty("lifespan")
    private int lifespan;

    /**
     * This is an int here, while ErrorInfo keeps its code as a string, and a missing key reads as
     * 0.
     */
    @JsonProperty("errorCode")
    private int errorCode;

    @JsonProperty("errorDesc")
    private String errorDesc;

    /**
     * Jackson needs this to create the object before it sets the fields from JSON.
     */
    public Lifespanwitherr() {
    }

    /**
     * Fills all five fields at once so a result entry can be built in one call.
     */
    public Lifespanwitherr(String nativeId, String startPointDate, int lifespan, int errorCode, String errorDesc) {
        this.nativeId = nativeId;
        this.startPointDate = startPointDate;
        this.lifespan = lifespan;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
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

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(final String errorDesc) {
        this.errorDesc = errorDesc;
    }


    @Override
    public String toString() {
        // Prints only the three lifespan fields under the Lifespan prefix, so errorCode and
        // errorDesc never appear in this output.
        return "Lifespan{"
                + "nativeId=" + nativeId + ", "
                + "startPointDate=" + startPointDate
                + "lifespan=" + lifespan
                + "}";
    }
}
