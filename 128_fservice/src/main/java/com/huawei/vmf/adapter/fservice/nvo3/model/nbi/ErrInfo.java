/*
 * Jackson-mapped error entry naming an object, an integer error code and an operation description;
 * DeleteEvpnVniRsp collects these in its error list.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrInfo{
    @JsonProperty("strObjName")
    public String strObjName = null;
    /**
     * Defaults to 0 when the JSON omits it, while the two strings default to null; an explicit
     * JSON null sets this boxed field to null.
     */
    @JsonProperty("errCode")
    public Integer errCode = 0;
    @JsonProperty("strOperDesc")
    public String strOperDesc = null;

    @JsonProperty("strObjName")
    public String getStrObjName() {
        return strObjName;
    }

    @JsonProperty("errCode")
    public Integer getErrCode() {
        return errCode;
    }

    @JsonProperty("strOperDesc")
    public String getStrOperDesc() {
        return strOperDesc;
    }

    @JsonProperty("strObjName")
    public void setStrObjName(String strObjName) {
        this.strObjName = strObjName;
    }

    @JsonProperty("errCode")
    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    @JsonProperty("strOperDesc")
    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }

}
