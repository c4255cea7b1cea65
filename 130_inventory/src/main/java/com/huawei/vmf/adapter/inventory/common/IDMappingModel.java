/*
 * Jackson-bound pair of a native identifier and an id. The JsonProperty annotations on each field
 * and setter fix the JSON names, and a value absent from the input stays null.
 */
package com.huawei.vmf.adapter.inventory.common;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IDMappingModel
{
    @JsonProperty("nativeId")
    private String nativeId = null;
    
    @JsonProperty("id")
    private String id = null;
    
    /**
     * nativeid
     * @return String
     */
    public String getNativeId()
    {
        return nativeId;
    }
    /**
     * id
     * @return String
     */
    public String getId()
    {
        return id;
    }
    @JsonProperty("nativeId")
    public void setNativeId(String nativeId)
    {
        this.nativeId = nativeId;
    }
    @JsonProperty("id")
    public void setId(String id)
    {
        this.id = id;
    }
}
