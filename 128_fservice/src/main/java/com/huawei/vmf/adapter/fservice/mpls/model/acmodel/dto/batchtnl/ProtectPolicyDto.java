/*
 * Groups two optional protection settings, hot standby and "frr", read from JSON; either field
 * stays null when its key is absent, and unknown keys are ignored during binding.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto.batchtnl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@ToString
@Getter
@Setter
public class ProtectPolicyDto implements Serializable
{

    private static final long serialVersionUID = -9218247939001739176L;

    @JsonProperty("hot-standby")
    private HotStandbyDto hotStandby;

    @JsonProperty("frr")
    private FrrDto frr;

}
