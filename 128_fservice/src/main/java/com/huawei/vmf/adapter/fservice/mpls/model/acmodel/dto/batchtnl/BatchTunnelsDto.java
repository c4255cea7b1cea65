/*
 * Wraps a list of BatchTunnelDto entries that Jackson reads from, and writes to, the JSON array
 * under the key "tunnel".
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
 * Unknown JSON keys are skipped on read, and if the payload has no "tunnel" key the list keeps its
 * empty ArrayList initializer rather than becoming null.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchTunnelsDto implements Serializable
{
    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = 5466625670451480359L;

    /**
     * To store batchTunnelDtosList List
     */
    @JsonProperty(value = "tunnel")
    List<BatchTunnelDto> batchTunnelDtosList = new ArrayList<>();

}
