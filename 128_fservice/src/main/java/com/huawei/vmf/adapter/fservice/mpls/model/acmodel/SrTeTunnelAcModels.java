/*
 * Wraps a list of SR-TE tunnel models under the JSON key "tunnel", so a batch of tunnels can be
 * read or written as one payload.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.acmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SrTeTunnelAcModels implements Serializable
{
    private static final long serialVersionUID = 4280477017638395764L;

    /**
     * srTeTunnelAcModelList
     */
    @JsonProperty("tunnel")
    List<SrTeTunnelAcModel> srTeTunnelAcModelList = new ArrayList<>();
    
    /**
     * Returns the live list, not a copy, so changes made by a caller alter this object; the list
     * starts empty and stays non-null unless the setter is given null.
     */
    public List<SrTeTunnelAcModel> getSrTeTunnelAcModelList()
    {
        return srTeTunnelAcModelList;
    }
    
    /**
     * Stores the given list reference as it is, replacing the initial empty list.
     */
    @JsonProperty("tunnel")
    public void setSrTeTunnelAcModelList(List<SrTeTunnelAcModel> srTeTunnelAcModelList)
    {
        this.srTeTunnelAcModelList = srTeTunnelAcModelList;
    }

}
