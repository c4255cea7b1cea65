/*
 * Carries the starting end of a tunnel as an element id and IP address under ne-id and ip-address;
 * it matches DestinationDto field for field, and TunnelDto holds one of each.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class SourceDto implements Serializable {
    private static final long serialVersionUID = -8852977828748121536L;

    @JsonProperty("ne-id")
    private String neId;

    @JsonProperty("ip-address")
    private String ipAddress;

}
