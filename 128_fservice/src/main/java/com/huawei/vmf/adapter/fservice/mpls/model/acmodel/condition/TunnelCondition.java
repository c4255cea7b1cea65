/*
 * Holds one tunnel name, bound to the JSON key tunnel-name; unknown JSON keys are skipped on read,
 * and Lombok supplies the getter and setter.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class TunnelCondition implements Serializable {

    private static final long serialVersionUID = 2086411984913385113L;

    @JsonProperty("tunnel-name")
    private String tnlName;
}
