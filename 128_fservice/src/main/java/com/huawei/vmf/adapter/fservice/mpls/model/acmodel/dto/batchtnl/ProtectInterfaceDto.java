/*
 * Wraps a single JSON "ltp-id" value in a serializable bean; extra keys in the input are ignored,
 * and Lombok generates the getter, setter and toString.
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
public class ProtectInterfaceDto implements Serializable
{

    private static final long serialVersionUID = -5406851248916728939L;

    @JsonProperty("ltp-id")
    private String ltpId;

}
