package com.huawei.vmf.adapter.common.utilty;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * queue log
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
public class QueueLogInfo
{
    /**
     * String fields default to "" so an unset value serializes as an empty string, not null.
     */
    @Valid
    @JsonProperty("time")
    private long time = 0;
    
    @JsonProperty("ip")
    private String ip = "";
    
    @JsonProperty("service")
    private String service = "";
    
    @JsonProperty("instance")
    private String instance = "";
    
    @JsonProperty("queueName")
    private String queueName = "";
    
    @JsonProperty("currentLength")
    private int currentLength;
    
    @JsonProperty("totalLength")
    private int totalLength;
    
    /**
     * getTime
     * @return long long
     */
    public long getTime()
    {
        return time;
    }
    
    /**
     * getIp
     * @return String ip
     */
    public String getIp()
    {
        return ip;
    }
    
    /**
     * getService
     * @return String service
     */
    public String getService()
    {
        return service;
    }

    /**
     * getInstance
     * @return String instance
     */
    public String getInstance()
    {
        return instance;
    }
    
    /**
     * getQueueName
     * @return String queue name
     */
    public String getQueueName()
    {
        return queueName;
    }

    /**
     * getCurrentLength
     * @return int currentLength
     */
    public int getCurrentLength()
    {
        return currentLength;
    }

    /**
     * getTotalLength
     * @return int totalLength
     */
    public int getTotalLength()
    {
        return totalLength;
    }
    
    /**
     * setTime
     * @param time time
     */
    @JsonProperty("time")
    public void setTime(long time)
    {
        this.time = time;
    }
    
    /**
     * setIp
     * @param ip ip
     */
    @JsonProperty("ip")
    public void setIp(String ip)
    {
        this.ip = ip;
    }

    /**
     * setService
     * @param service service
     */
    @JsonProperty("service")
    public void setService(String service)
    {
        this.service = service;
    }

    /**
     * setInstance
     * @param instance instance
     */
    @JsonProperty("instance")
    public void setInstance(String instance)
    {
        this.instance = instance;
    }

    /**
     * setQueueName
     * @param queueName queueName
     */
    @JsonProperty("queueName")
    public void setQueueName(String queueName)
    {
        this.queueName = queueName;
    }

    /**
     * setCurrentLength
     * @param currentLength currentLength
     */
    @JsonProperty("currentLength")
    public void setCurrentLength(int currentLength)
    {
        this.currentLength = currentLength;
    }

    /**
     * setTotalLength
     * @param totalLength totalLength
     */
    @JsonProperty("totalLength")
    public void setTotalLength(int totalLength)
    {
        this.totalLength = totalLength;
    }
}
