/*
 * Carries one port's slice data from a REST reply: the port native ID, the slice IDs the port
 * belongs to, and a second list of slice IDs. Lombok generates the accessors, equals, hashCode,
 * toString and both constructors. Jackson reads and writes the fields directly and skips unknown
 * properties.
 */
package com.huawei.vmf.adapter.ifm.service.netslice.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * toBuilder = true lets a caller start a builder prefilled with this instance's field values and
 * change only some of them.
 */
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortSliceResult
{
    /**
     * 端口
     */
    @JsonProperty("portNativeId")
    private String portNativeId;
    
    /**
     * 端口所在切片
     */
    @JsonProperty("sliceIdList")
    private List<Long> sliceIdList;
    
    /***
     *  请求隧道时配置，但是没有生效的隧道切片
     */ 
    @JsonProperty("sqSliceIdList")
    private List<Long> sqSliceIdList;
    
    
}
