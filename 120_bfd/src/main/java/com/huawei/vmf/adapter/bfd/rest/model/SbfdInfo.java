/*
 * One SBFD entry pairing an optional reflector with an optional initiator, each bound from JSON
 * onto fields with unknown properties ignored. BfdRestService configures whichever part is
 * non-null, reflector first, and an entry with neither does nothing.
 */
package com.huawei.vmf.adapter.bfd.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class SbfdInfo {

    @Valid
    @JsonProperty("initiator")
    private InitiatorConfig initiator;

    @Valid
    @JsonProperty("reflector")
    private ReflectorConfig reflector;

}
