/*
 * Describes one hop of a path: its index, element id, ltp id, IP address, hop-inc type and LSR id,
 * each bound to a hyphenated JSON key.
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
public class HopDto implements Serializable {
    private static final long serialVersionUID = 1029559383020681533L;

    /**
     * Boxed Long, so a missing hop-index stays null instead of reading as zero.
     */
    @JsonProperty("hop-index")
    private Long hopIndex;

    @JsonProperty("ne-id")
    private String neId;

    @JsonProperty("ltp-id")
    private String ltpId;

    @JsonProperty("ip-address")
    private String ipAddress;

    @JsonProperty("hop-inc-type")
    private String hopIncType;

    /**
     * The Java name differs from the JSON key ne-lsr-id, so code reaches this value through
     * getLsrId.
     */
    @JsonProperty("ne-lsr-id")
    private String lsrId;

}
