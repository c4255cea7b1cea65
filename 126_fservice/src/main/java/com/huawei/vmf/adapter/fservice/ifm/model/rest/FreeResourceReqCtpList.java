/*
 * One entry of a free-resource request: the device ID, the instance key of the parent resource and
 * a list of overhead attribute objects. Binding uses the annotated fields and accessors only, and
 * unknown JSON properties are ignored.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class FreeResourceReqCtpList {
    /**
     * 设备ID
     */
    @JsonProperty("devId")
    private int devId = 0;
    /**
     * 父级资源的实例Key
     */
    @JsonProperty("parentKey")
    private String parentKey = null;
    /**
     * 开销
     */
    @JsonProperty("poExAttrList")
    private List<FreeResourceReqPoExAttrList> poExAttrList = new ArrayList<FreeResourceReqPoExAttrList>();

    /**
     * devId is a primitive int that starts at 0, so an entry that omits devId reads as 0 rather
     * than null.
     */
    @JsonProperty("devId")
    public int getDevId() {
        return devId;
    }

    @JsonProperty("parentKey")
    public String getParentKey() {
        return parentKey;
    }

    @JsonProperty("poExAttrList")
    public List<FreeResourceReqPoExAttrList> getPoExAttrList() {
        return poExAttrList;
    }

    @JsonProperty("devId")
    public void setDevId(int devId) {
        this.devId = devId;
    }

    @JsonProperty("parentKey")
    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    /**
     * The overhead list holds FreeResourceReqPoExAttrList objects, whereas BaseCtpModel keeps
     * overhead as a string-to-string map, so moving values between them needs a conversion.
     */
    @JsonProperty("poExAttrList")
    public void setPoExAttrList(List<FreeResourceReqPoExAttrList> poExAttrList) {
        this.poExAttrList = poExAttrList;
    }
}
