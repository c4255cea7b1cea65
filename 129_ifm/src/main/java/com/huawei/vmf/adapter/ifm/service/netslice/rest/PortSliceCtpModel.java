/*
 * Holds the device ID and port native ID that Jackson reads from a REST reply. Getter and setter
 * auto-detection is off, so Jackson binds through the private fields and the setters annotated
 * with the same property names, and it ignores unknown JSON properties.
 */
package com.huawei.vmf.adapter.ifm.service.netslice.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Rest返回端口
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PortSliceCtpModel
{
    /***
     *  设备ID
     */ 
    @JsonProperty("devId")
    private Integer devId;
    /***
     *  系统全局FDN
     */ 
    @JsonProperty("portNativeId")
    private String portNativeId;
    
    @JsonProperty("devId")
    public void setDevId(Integer devId)
    {
        this.devId = devId;
    }
    
    @JsonProperty("portNativeId")
    public void setPortNativeId(String portNativeId)
    {
        this.portNativeId = portNativeId;
    }
    
    public Integer getDevId()
    {
        return devId;
    }
    
    public String getPortNativeId()
    {
        return portNativeId;
    }
    
    @Override
    public String toString()
    {
        // Builds the text through the getters, so an unset field prints as "null" instead of
        // failing.
        return "PortSliceCtpModel(devId=" + getDevId() +", portNativeId=" + getPortNativeId() + ")";
    }
    
}
