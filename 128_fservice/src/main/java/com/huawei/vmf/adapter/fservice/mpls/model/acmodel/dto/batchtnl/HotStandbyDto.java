/*
 * Holds hot-standby settings read from JSON as strings: the "revertive" flag, "bandwidth-mode" and
 * "wtr".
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
 * The class only carries values: no field is parsed here or checked against the public long
 * constant 2592000. The generated toString prints all three fields, and unknown JSON keys are
 * ignored on read.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
public class HotStandbyDto implements Serializable
{

    /**
     *  TWO_FIVE_NINE_TWO_ZERO_ZERO_ZERO = 2592000
     */
    public static final long TWO_FIVE_NINE_TWO_ZERO_ZERO_ZERO = 2592000;

    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = -3271987663999824849L;

    /**
     * To store revertive
     */
    @JsonProperty(value = "revertive")
    private String revertive;

    /**
     * To store bandwidthMode
     */
    @JsonProperty(value = "bandwidth-mode")
    private String bandwidthMode;

    /**
     * To store wtr
     */
    @JsonProperty(value = "wtr")
    private String wtr;

}
