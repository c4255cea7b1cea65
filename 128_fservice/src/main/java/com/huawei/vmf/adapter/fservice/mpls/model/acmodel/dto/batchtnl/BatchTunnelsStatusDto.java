/*
 * Maps the "tunnel" JSON array to a list of TunnelStatusDto entries, another reading of the same
 * key used by BatchTunnelsDto and BatchTunnelsOperDto.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extra JSON keys are skipped, and with no "tunnel" key the list stays as its initial empty
 * ArrayList, so it can be iterated unless a setter has passed in null.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchTunnelsStatusDto implements Serializable
{
    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = 2254500828581862134L;

    /**
     * To store batchTunnelStatusList List
     */
    @JsonProperty(value = "tunnel")
    List<TunnelStatusDto> batchTunnelStatusList = new ArrayList<>();
}
