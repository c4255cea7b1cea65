/*
 * Abstract layer that adds a version string, with a getter and setter, to the sub-device base
 * class.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public abstract class TEASNAbstractDevPO extends TEASNAbstractSubDevPO {
    public String Version;

    public String getVersion() {
        return Version;
    }
    public void setVersion(String version) {
        Version = version;
    }
    
}
