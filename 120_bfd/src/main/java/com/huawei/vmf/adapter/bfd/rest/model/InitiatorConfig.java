/*
 * Carries the initiator side of one SBFD entry. Jackson binds it from JSON straight onto the
 * fields, because getters and setters are hidden from it, and ignores unknown properties.
 * BfdRestService configures the initiator only when this object is present.
 */
package com.huawei.vmf.adapter.bfd.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class InitiatorConfig {

    @NotNull
    @Valid
    @JsonProperty("devId")
    private long devId;

    @NotNull
    @Valid
    @Size(max = 255, min = 1)
    @JsonProperty("peerIP")
    private String peerIP;

    /**
     * Optional: a null value passes the size check, but a value that is sent must hold 1 to 255
     * characters.
     */
    @Valid
    @Size(max = 255, min = 1)
    @JsonProperty("discrPeerIP")
    private String discrPeerIP;

    @Valid
    @JsonProperty("remoteDiscr")
    private long remoteDiscr;

}
