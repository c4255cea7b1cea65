/*
 * Carries the far end of a tunnel as an element id and IP address under the JSON keys ne-id and
 * ip-address; TunnelDto holds it in its destination field.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * The no-argument constructor lets Jackson create the object and then fill it through the Lombok
 * setters.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DestinationDto implements Serializable {
    private static final long serialVersionUID = -3463680338799535043L;

    @JsonProperty("ne-id")
    private String neId;

    @JsonProperty("ip-address")
    private String ipAddress;

}
