/*
 * Carries the reflector side of one SBFD entry, bound from JSON onto its fields with unknown
 * properties ignored. BfdRestService configures the reflector only when this object is present,
 * and before any initiator of the same entry.
 */
package com.huawei.vmf.adapter.bfd.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ReflectorConfig {

    @Valid
    @JsonProperty("devId")
    private long devId;

    @Valid
    @JsonProperty("discrInt")
    private long discrInt;

    /**
     * May be absent; if it is sent, it must hold 1 to 255 characters.
     */
    @Size(max = 255, min = 1)
    @Valid
    @JsonProperty("discrIp")
    private String discrIp;

}
