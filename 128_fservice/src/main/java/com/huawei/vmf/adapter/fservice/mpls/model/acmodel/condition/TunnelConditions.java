/*
 * Wraps a list of tunnel name conditions under the JSON key tunnel. The list starts empty rather
 * than null, so a payload that omits that key still yields an empty list.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class TunnelConditions implements Serializable {

    private static final long serialVersionUID = -8014490899724187481L;

    @JsonProperty("tunnel")
    List<TunnelCondition> srTeTunnelAcModelList = new ArrayList<>();
}
