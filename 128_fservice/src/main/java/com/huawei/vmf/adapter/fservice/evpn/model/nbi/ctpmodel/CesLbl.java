/*
 * Holds integer values and an integer list that Jackson maps to and from JSON, skipping unknown
 * keys on read. Each property has a public field and a getter/setter pair under the same JSON
 * name, so Jackson merges them into one property and writes each key once. Unlike the other models
 * here, this class extends no base class.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CesLbl {
    @JsonProperty("highPath")
    public Integer highPath = 0;

    @JsonProperty("lowPath")
    public Integer lowPath = 0;

    @JsonProperty("channelSetID")
    public Integer channelSetID = 0;

    @JsonProperty("timeSlotList")
    public List<Integer> timeSlotList = new ArrayList<>();

    @JsonProperty("poOperMask")
    public Integer poOperMask = 0;

    public CesLbl(){

    }

    @JsonProperty("highPath")
    public Integer getHighPath(){return highPath;}

    @JsonProperty("lowPath")
    public Integer getLowPath(){return lowPath;}

    @JsonProperty("channelSetID")
    public Integer getChannelSetID(){return channelSetID;}

    @JsonProperty("timeSlotList")
    public List<Integer> getTimeSlotList(){return timeSlotList;}

    @JsonProperty("poOperMask")
    public Integer getPoOperMask(){return poOperMask;}

    @JsonProperty("highPath")
    public void setHighPath(Integer highPath){this.highPath = highPath;}

    @JsonProperty("lowPath")
    public void setLowPath(Integer lowPath){this.lowPath = lowPath;}

    @JsonProperty("channelSetID")
    public void setChannelSetID(Integer channelSetID){this.channelSetID = channelSetID;}

    @JsonProperty("timeSlotList")
    public void setTimeSlotList(List<Integer> timeSlotList){this.timeSlotList = timeSlotList;}

    @JsonProperty("poOperMask")
    public void setPoOperMask(Integer poOperMask){this.poOperMask = poOperMask;}

}
