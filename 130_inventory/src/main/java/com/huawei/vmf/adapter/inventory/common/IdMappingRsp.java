/*
 * Jackson wrapper for the idMappings list. It starts as an empty ArrayList pre-sized to 1024, so
 * input without that property leaves it empty rather than null, though the setter accepts any
 * collection.
 */
package com.huawei.vmf.adapter.inventory.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;

public class IdMappingRsp
{
    @JsonProperty("idMappings")
    private Collection<IDMappingModel> idMappings = new ArrayList<IDMappingModel>(1024);
    
    public Collection<IDMappingModel> getIdMappings()
    {
        return idMappings;
    }
    
    @JsonProperty("idMappings")
    public void setIdMappings(Collection<IDMappingModel> idMappings)
    {
        this.idMappings = idMappings;
    }
}
