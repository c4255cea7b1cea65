/*
 * Response that holds a device id and the list of InterfaceInfo entries for it. Jackson fills it
 * from the "dev-id" and "interface-result" keys through the annotated fields and fluent setters,
 * and chained setter calls can build it in code as well.
 */
package com.huawei.vmf.adapter.ifm.model.rest.queryaction;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceInfo;

import java.util.ArrayList;
import java.util.List;

public class IfmQueryByTypeRsp {
    @JsonProperty("dev-id")
    private int devID;

    /**
     * Starts as an empty list, so a response without "interface-result" still yields a list
     * instead of null.
     */
    @JsonProperty("interface-result")
    private List<InterfaceInfo> ifmList = new ArrayList<InterfaceInfo>();

    /**
     *<br>
     * 
     * @return int
     */
    public int devID() {
        return this.devID;
    }

    /**
     *<br>
     * 
     * @return List<InterfaceInfo>
     */
    public List<InterfaceInfo> ifmList() {
        return this.ifmList;
    }

    /**
     *<br>
     * 
     * @param devID int
     * @return IfmQueryByTypeRsp
     */
    @JsonProperty("dev-id")
    public IfmQueryByTypeRsp devID(int devID) {
        this.devID = devID;
        return this;
    }

    /**
     *<br>
     * 
     * @param ifmList List<InterfaceInfo>
     * @return IfmQueryByTypeRsp
     */
    @JsonProperty("interface-result")
    public IfmQueryByTypeRsp ifmList(List<InterfaceInfo> ifmList) {
        // Stores the given list itself, not a copy, and a null argument replaces the default empty
        // list.
        this.ifmList = ifmList;
        return this;
    }
}
