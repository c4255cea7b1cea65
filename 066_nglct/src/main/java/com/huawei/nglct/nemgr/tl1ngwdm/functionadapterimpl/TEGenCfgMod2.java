/*
 * Holds realMod2 and tl1desMod2, which the constructor sets together; the getters and setters read
 * or replace them with no checking or conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

public class TEGenCfgMod2 {
    
    String realMod2;
    String tl1desMod2;
    
    public TEGenCfgMod2(String _realMod2,String _tl1desMod2)
    {
        realMod2= _realMod2;
        tl1desMod2 = _tl1desMod2;
    }
    
    public String getRealMod2() {
        return realMod2;
    }
    public void setRealMod2(String realMod2) {
        this.realMod2 = realMod2;
    }
    public String getTl1desMod2() {
        return tl1desMod2;
    }
    public void setTl1desMod2(String tl1desMod2) {
        this.tl1desMod2 = tl1desMod2;
    }    
}
