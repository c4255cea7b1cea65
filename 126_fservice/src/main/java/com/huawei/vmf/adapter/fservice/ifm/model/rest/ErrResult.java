/*
 * Error record built in fluent style: each of the four named mutators sets one field and returns
 * the same instance, so calls chain, as in new ErrResult().errCode(1).objName(name). Plain getters
 * and setters expose the same fields, and the class carries no JSON annotations.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

public class ErrResult {
    private String objID;
    private String objName;
    /**
     * errCode is an Integer here, unlike ErrInfo's int, so an unset code stays null rather than 0.
     */
    private Integer errCode;
    private String strOperDesc;

    public ErrResult objID(String objID) {
        this.objID = objID;
        return this;
    }

    public ErrResult objName(String objName) {
        this.objName = objName;
        return this;
    }

    public ErrResult errCode(Integer errCode) {
        this.errCode = errCode;
        return this;
    }

    public ErrResult strOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
        return this;
    }

    /**
     * Reads through the getters, so unset fields print as null, for example ErrResult(objID=null,
     * objName=a, errCode=1, strOperDesc=null).
     */
    @Override
    public String toString() {
        return "ErrResult(objID=" + getObjID() + ", objName=" + getObjName() + ", errCode=" + getErrCode()
                + ", strOperDesc=" + getStrOperDesc() + ")";
    }

    public String getObjID() {
        return objID;
    }

    public String getObjName() {
        return objName;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getStrOperDesc() {
        return strOperDesc;
    }

    public void setObjID(String objID) {
        this.objID = objID;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }
}
