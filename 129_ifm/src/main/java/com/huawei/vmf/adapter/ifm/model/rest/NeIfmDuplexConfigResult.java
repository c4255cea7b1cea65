/*
 * Per-port outcome of a duplex configuration: the network element id, the port FDN, a numeric
 * result and error text. Jackson writes from the fields, reads through the annotated setters and
 * skips unknown keys. Missing numbers read as 0 and missing strings as null.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NeIfmDuplexConfigResult {
    /**
     * Bounded to 0..4294967295, the unsigned 32-bit range, so a negative value or 4294967296 fails
     * validation.
     */
    @Min(0)
    @Max(4294967295L)
    @Valid
    @JsonProperty("neid")
    private long neid = 0;
    @Valid
    @JsonProperty("fdn")
    private String fdn = null;
    @Valid
    @JsonProperty("result")
    private int result = 0;
    @Valid
    @JsonProperty("errorMessage")
    private String errorMessage = null;

    public long getNeid() {return neid;}

    public String getFdn() {return fdn;}

    public int getResult() {return result;}

    public String getErrorMessage() {return errorMessage;}

    @JsonProperty("neid")
    public void setNeid(long neid) {this.neid = neid;}

    @JsonProperty("fdn")
    public void setFdn(String fdn) {this.fdn = fdn;}

    @JsonProperty("result")
    public void setResult(int result) {this.result = result;}

    @JsonProperty("errorMessage")
    public void setErrorMessage(String errorMessage) {this.errorMessage = errorMessage;}
}
