/*
 * Describes one hop of an explicit path: its index, ne-id, ltp-id, an IP address and two type
 * fields, all read as strings from hyphenated JSON keys.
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
 * Each value stays a raw string with no validation. Compared as text, a hopIndex of "10" sorts
 * before "9", so any ordering of hops by this field needs a numeric parse first. The generated
 * toString includes all six fields.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
public class ExplicitPathHopDto implements Serializable
{

    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = 6141635520538949482L;

    /**
     * To store hopIndex
     */
    @JsonProperty(value = "hop-index")
    private String hopIndex;

    /**
     * To store neId
     */
    @JsonProperty(value = "ne-id")
    private String neId;

    /**
     * To store ltpId
     */
    @JsonProperty(value = "ltp-id")
    private String ltpId;

    /**
     * To store ipAddress
     */
    @JsonProperty(value = "ip-address")
    private String ipAddress;

    /**
     * To store hopIncType
     */
    @JsonProperty(value = "hop-inc-type")
    private String hopIncType;

    /**
     * To store hopType
     */
    @JsonProperty(value = "hop-type")
    private String hopType;
}
