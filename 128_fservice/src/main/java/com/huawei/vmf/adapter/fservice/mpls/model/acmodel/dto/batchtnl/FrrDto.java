/*
 * Pairs the "fast-reroute" setting, kept as a string, with the nested BypassAttributesDto under
 * "bypass-attributes".
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * The generated toString excludes bypassAttributes, so logged output shows only fastReroute.
 * Unknown JSON keys are ignored on read.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
public class FrrDto implements Serializable
{

    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = -5999899305056678082L;

    /**
     * To store fastReroute
     */
    @JsonProperty(value = "fast-reroute")
    private String fastReroute;

    /**
     * To store bypassAttributes
     */
    @ToString.Exclude
    @JsonProperty(value = "bypass-attributes")
    private BypassAttributesDto bypassAttributes;


}
