/*
 * Jackson binds the hyphenated JSON keys straight onto the fields, because auto-detection uses
 * fields and ignores getters and setters; unknown keys are skipped.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * One VLAN sub-interface (channel port) of a main port in a PortResult.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ChannelPortResult {
    @JsonProperty("port-native-id")
    private String portNativeId;

    @JsonProperty("port-name")
    private String portName;

    @JsonProperty("channel-enable")
    private Boolean channelEnable;

    // Mbit/s
    @JsonProperty("bandwidth")
    private Integer bandwidth;

    /**
     * Held as Long, unlike the Integer fields beside it, so a slice ID beyond the int range still
     * reads.
     */
    @JsonProperty("slice-id")
    private Long sliceId;

    @JsonProperty("vlan-id")
    private Integer vlanId;

    @JsonProperty("flow-type")
    private Integer flowType;
}
