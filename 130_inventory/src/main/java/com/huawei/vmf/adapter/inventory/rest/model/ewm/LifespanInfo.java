/*
 * Full lifespan entry: nativeId and sn plus startPointDate and lifespan, bound to JSON the same
 * way as LifespanBase. It declares its own nativeId and sn fields, which hide the private ones in
 * LifespanBase. Its overriding accessors read and write only these, so the base-class fields stay
 * unset when an object is used as a LifespanInfo. EWMService reads all four values through the
 * Ilifespan accessors.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity.Ilifespan;

import javax.validation.Valid;
import javax.validation.constraints.Pattern;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class LifespanInfo extends LifespanBase implements Ilifespan {
    @Valid
    @JsonProperty("nativeId")
    private String nativeId;

    @Valid
    @JsonProperty("sn")
    private String sn;

    /**
     * Mirrors the digit layout that EWMService checks with REGEX_DATE. This annotation acts only
     * when a Bean Validation validator processes the object, while the service checks the value
     * itself in every case.
     */
    @Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}")
    @Valid
    @JsonProperty("startPointDate")
    private String startPointDate;

    /**
     * May be null here; EWMService rejects null and negative values, so 0 is the smallest value it
     * accepts.
     */
    @Valid
    @JsonProperty("lifespan")
    private Integer lifespan;

    @Override
    @JsonProperty("nativeId")
    public String getNativeId() {
        return nativeId;
    }

    @Override
    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    @Override
    @JsonProperty("sn")
    public String getSn() {
        return sn;
    }

    @Override
    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    @JsonProperty("startPointDate")
    public String getStartPointDate() {
        return startPointDate;
    }

    @Override
    public void setStartPointDate(String startPointDate) {
        this.startPointDate = startPointDate;
    }

    @Override
    @JsonProperty("lifespan")
    public Integer getLifespan() {
        return lifespan;
    }

    @Override
    public void setLifespan(Integer lifespan) {
        this.lifespan = lifespan;
    }
}
