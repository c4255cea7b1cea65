/*
 * Holds the JSON array under "tunnel" as TunnelDto objects, so the same key that BatchTunnelsDto
 * maps to BatchTunnelDto is read here with a different element type.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.TunnelDto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown keys are ignored on read, and when "tunnel" is absent the list keeps its empty ArrayList
 * initializer instead of becoming null.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchTunnelsOperDto implements Serializable
{
    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = -2317060719582123310L;

    /**
     * To store batchTunnelLspList List
     */
    @JsonProperty(value = "tunnel")
    List<TunnelDto> batchTunnelLspList = new ArrayList<>();

}
