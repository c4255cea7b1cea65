/*
 * Mutable response carrying a configuration item value and an error code that defaults to -1;
 * unlike the request, it keeps a null value passed to the constructor or setter.
 */
package com.huawei.nglct.jni.usercfginfo;

import com.huawei.nglct.jni.TEJNIGnlRsp;

/**
 * 获取用户信息的返回信息
 * 
 */
public class TEJNIGetUserCfgInfoRsp implements TEJNIGnlRsp{
    
    private String itemValue = "";
    private long errcode = -1;
    public TEJNIGetUserCfgInfoRsp() {
    }

    public TEJNIGetUserCfgInfoRsp(String _itemValue, long _errcode) {
        itemValue = _itemValue;
        errcode = _errcode;
    }

    public String getItemValue() {
        return itemValue;
    }
    public void setItemValue(String _itemValue) {
        itemValue = _itemValue;
    }

    public long getErrcode() {
        return errcode;
    }
    public void setErrcode(long _errcode) {
        errcode = _errcode;
    }
    @Override
    public String toString() {
        // toString turns a null value into the empty string in place, so after printing,
        // getItemValue returns "" rather than null.
        if(null == this.itemValue) {
            this.itemValue = "";
        }
        return "TEJNIGetUserCfgInfoRsp[itemValue=" + this.itemValue + ",errcode=" + String.valueOf(this.errcode)+"]";
    }

    
}
