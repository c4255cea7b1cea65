/*
 * Holds the nativeId and sn pair shared by lifespan entries and binds them to JSON properties of
 * the same names. Binding comes from the annotated fields and getters, because auto-detection of
 * unannotated getters and setters is turned off. Unknown JSON properties are skipped rather than
 * causing a failure.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity.IlifespanBase;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class LifespanBase implements IlifespanBase {
    @Valid
    @JsonProperty("nativeId")
    private String nativeId;

    @Valid
    @JsonProperty("sn")
    private String sn;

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
}
