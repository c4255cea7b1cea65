/*
 * Wraps the hop list of one path under the JSON key hop, and is the value of the hops field in
 * PathsDto.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@ToString
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class HopsDto implements Serializable {
    private static final long serialVersionUID = -2967662700904356645L;

   /**
    * No initializer, so the list is null when the key is absent and callers must check before
    * iterating.
    */
   @JsonProperty("hop")
   private List<HopDto> hop;

}
