/*
 * Extends TELCTFunBlock with a code index, state and maintenance strings, and two flags that start
 * true. The members are plain getters and setters with no checks, and the flag getters use the
 * same names as TEPathViewTreeOBJ's.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.nelist.model.TELCTFunBlock;

public class TETL1LCTFunBlock extends TELCTFunBlock
{
    
    private String  codeIndex;
    
    // 设置服务器状态的属性
    private boolean isSetState = true;
    
    // 设置服务器维护状态的属性
    private boolean isSetMaintance = true;
    
    /**
     * The state and maintenance strings and codeIndex start null until set.
     */
    private String state;
    
    private String maintance;
    
    public String getCodeIndex()
    {
        return codeIndex;
    }
    
    public void setCodeIndex(String codeIndex)
    {
        this.codeIndex = codeIndex;
    }

    public boolean getSetState()
    {
        return isSetState;
    }

    public void setSetState(boolean isSetState)
    {
        this.isSetState = isSetState;
    }

    
    public boolean getSetMaintance()
    {
        return isSetMaintance;
    }

    public void setSetMaintance(boolean isSetMaintance)
    {
        this.isSetMaintance = isSetMaintance;
    }
    
    public String getState()
    {
        return state;
    }
    
    public void setState(String state)
    {
        this.state = state;
    }
    
    public String getMaintance()
    {
        return maintance;
    }
    
    public void setMaintance(String maintance)
    {
        this.maintance = maintance;
    }
    
}
