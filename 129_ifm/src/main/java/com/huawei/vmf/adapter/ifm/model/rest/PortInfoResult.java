/*
 * Describes one port as a JSON object keyed by device id and ctpKey, with client id, IP address
 * and bandwidth; Jackson maps each field by its property name and ignores extra properties in the
 * input.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortInfoResult {
    @JsonProperty("devId")
    private Integer devId;
    @JsonProperty("ctpKey")
    private String  ctpKey;
    @JsonProperty("clientId")
    private Integer clientId;
    @JsonProperty("ipAddress")
    private String  ipAddress;
    /**
     * Boxed Double, so an absent bandwidth stays null rather than becoming zero.
     */
    @JsonProperty("bandwidth")
    private Double bandwidth;
}
