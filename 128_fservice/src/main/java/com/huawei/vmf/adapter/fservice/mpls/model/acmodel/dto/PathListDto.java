/*
 * Groups the paths of one path option, keyed by option-number, and forms one entry of the
 * path-list array in PathListsDto.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class PathListDto implements Serializable {
    private static final long serialVersionUID = 3392937592707945042L;

    /**
     * Integer rather than int, so an absent option number reads as null.
     */
    @JsonProperty("option-number")
    private Integer optionNumber;

    @JsonProperty("paths")
    private List<PathsDto> paths;

}
