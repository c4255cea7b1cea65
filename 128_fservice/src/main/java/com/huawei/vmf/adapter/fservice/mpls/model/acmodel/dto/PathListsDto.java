/*
 * Holds the path options under the JSON key path-list; TunnelDto stores it in its paths field.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class PathListsDto implements Serializable {
    private static final long serialVersionUID = -3515798079887415739L;

    /**
     * Stays null when the key is missing from the JSON.
     */
    @JsonProperty("path-list")
    private List<PathListDto> pathLists;

}
