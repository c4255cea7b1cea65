/*
 * JSON element describing one failed resource in a response's error list: the object's ID and
 * name, a numeric error code and its description. Fields bind at any visibility, accessors only
 * through their annotations, and unknown properties are ignored, so extra keys in the payload do
 * not break parsing.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class ErrInfo {

    /**
     * 错误信息对应的ID
     */
    @JsonProperty("objID")
    private String objID = null;

    /**
     * 错误信息对应的名称
     */
    @JsonProperty("objName")
    private String objName = null;

    /**
     * 错误码
     */
    @JsonProperty("errCode")
    private int errCode = 0;

    /**
     * 错误码描述
     */
    @JsonProperty("strOperDesc")
    private String strOperDesc = null;

    @JsonProperty("objID")
    public String getObjID() {
        return objID;
    }

    @JsonProperty("objName")
    public String getObjName() {
        return objName;
    }

    /**
     * errCode is a primitive int that starts at 0, so an element without errCode reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    @JsonProperty("errCode")
    public int getErrCode() {
        return errCode;
    }

    @JsonProperty("strOperDesc")
    public String getStrOperDesc() {
        return strOperDesc;
    }

    @JsonProperty("objID")
    public void setObjID(String objID) {
        this.objID = objID;
    }

    @JsonProperty("objName")
    public void setObjName(String objName) {
        this.objName = objName;
    }

    @JsonProperty("errCode")
    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    @JsonProperty("strOperDesc")
    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }
}
