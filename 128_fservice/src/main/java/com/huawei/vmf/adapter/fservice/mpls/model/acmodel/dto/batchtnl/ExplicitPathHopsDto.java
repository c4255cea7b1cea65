/*
 * Groups the hops of one explicit path as a list under the JSON key "explicit-path-hop".
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * The list has no initializer, unlike the batch wrappers, so it stays null until it is set or the
 * JSON supplies the key; callers must check for null before iterating.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExplicitPathHopsDto implements Serializable
{

    /**
     * Constant for serialVersionUID
     */
    private static final long serialVersionUID = 1914063823773166169L;

    /**
     * To store explicitPathHop
     */
    @JsonProperty(value = "explicit-path-hop")
    private List<ExplicitPathHopDto> explicitPathHop;

}
