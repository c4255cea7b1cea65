/*
 * Immutable request naming a subsystem and an item whose user configuration is wanted; the
 * constructor replaces either null argument with the empty string, so the getters and toString
 * never yield null.
 */
package com.huawei.nglct.jni.usercfginfo;

import com.huawei.nglct.jni.TEJNIGnlReq;

/**
 * 获取用户信息的请求信息
 * 
 */
public class TEJNIGetUserCfgInfoReq implements TEJNIGnlReq {

    private String subSystemName = "";
    private String itemName = "";
    public TEJNIGetUserCfgInfoReq(String _subSystemName, String _itemName) {
        if(null != _subSystemName) {
            this.subSystemName = _subSystemName;
        }
        
        if(null != _itemName) {
            this.itemName = _itemName;
        }
    }

    public String getSubSystemName() {
        return subSystemName;
    }

    public String getItemName() {
        return itemName;
    }
    @Override
    public String toString() {
        return "TEJNIGetUserCfgInfoReq[subSystemName=" + this.subSystemName + ",itemName=" + this.itemName + "]";
    }
    
    
    
}
