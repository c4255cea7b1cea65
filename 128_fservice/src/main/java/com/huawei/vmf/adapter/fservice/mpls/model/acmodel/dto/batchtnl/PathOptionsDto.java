/*
 * Binds one numbered path option and its list of path constraints from JSON, dropping unknown
 * keys; the generated toString includes the whole constraint list, but each constraint omits its
 * hops.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
@Getter
@Setter
public class PathOptionsDto implements Serializable
{

    private static final long serialVersionUID = 613810335154773859L;

    public static final int SIX_FIVE_FIVE_THREE_FIVE = 65535;

    @JsonProperty("option-number")
    private String optionNumber;

    @JsonProperty("path-constraints")
    private List<PathConstraintsDto> pathConstraints;

}
