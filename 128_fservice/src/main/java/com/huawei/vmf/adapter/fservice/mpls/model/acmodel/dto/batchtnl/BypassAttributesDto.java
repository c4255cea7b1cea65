/*
 * Carries the attributes found under "bypass-attributes" in FrrDto: setup and hold-up priorities,
 * bandwidth, three affinity values and two ignore flags, each kept as the raw JSON string.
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
 * No field is parsed or range-checked here, and unknown JSON keys are ignored. FOUR_BILLION is
 * declared long because 4000000000 is above Integer.MAX_VALUE, which is 2147483647, so the value
 * would overflow an int. The generated toString prints every field.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
public class BypassAttributesDto implements Serializable
{

    /**
     *  SEVEN = 7
     */
    public static final int SEVEN = 7;

    /**
     *  FOUR_BILLION = 4000000000
     */
    public static final long FOUR_BILLION = 4000000000L;

    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = 1929295858183535392L;

    /**
     * To store setupPriority
     */
    @JsonProperty(value = "setup-priority")
    private String setupPriority;

    /**
     * To store holdupPriority
     */
    @JsonProperty(value = "holdup-priority")
    private String holdupPriority;

    /**
     * To store bandwidth
     */
    @JsonProperty(value = "bandwidth")
    private String bandwidth;

    /**
     * To store affinityIgnore
     */
    @JsonProperty(value = "affinity-ignore")
    private String affinityIgnore;

    /**
     * To store includeAffinityAny
     */
    @JsonProperty(value = "include-affinity-any")
    private String includeAffinityAny;

    /**
     * To store includeAffinityAll
     */
    @JsonProperty(value = "include-affinity-all")
    private String includeAffinityAll;

    /**
     * To store excludeAffinity
     */
    @JsonProperty(value = "exclude-affinity")
    private String excludeAffinity;

    /**
     * To store teAttributeIgnore
     */
    @JsonProperty(value = "te-attribute-ignore")
    private String teAttributeIgnore;

}
