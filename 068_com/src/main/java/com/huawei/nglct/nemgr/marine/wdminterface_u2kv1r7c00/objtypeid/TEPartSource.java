/*
 * Wraps either a protocol Input or an Output, so the id creators can read and write named parts
 * without knowing which one they got. Each constructor sets exactly one of the two and nulls the
 * other, so lookups go to whichever was given. Two boolean flags, false by default, are carried
 * alongside the parts for callers to set and read.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
* 参数类
*/
public class TEPartSource
{
    private Input input = null;
    
    private Output output = null;
    
    private boolean isNeedConvertAttrName = false;
    
    private boolean isNeedConvertUpdownTypeAttrName = false;
    
    public TEPartSource(Input input)
    {
        this.input = input;
        this.output = null;
    }
    
    public TEPartSource(Output output)
    {
        this.output = output;
        this.input = null;
    }
    
    public Part getPart(String partName)
    {
        if(null != input)
        {
            return input.getPart(partName);
        }
        return output.getPart(partName);
    }
    
    /**
     * Returns false and calls nothing when the named part is absent; otherwise it calls setValue
     * on the part found and returns true.
     */
    public boolean setPartValue(String partName ,String partValue)
    {
        boolean isSuccess = false;
        Part part = null;        
        if(null != input)
        {
            part = input.getPart(partName);
        }
        else
        {
            part = output.getPart(partName);
        }
        if(null != part)
        {
            part.setValue(partValue);
            isSuccess = true;
        }
        return isSuccess;
    }

    public boolean isNeedConvertAttrName()
    {
        return isNeedConvertAttrName;
    }

    public void setNeedConvertAttrName(boolean isNeedConvertAttrName)
    {
        this.isNeedConvertAttrName = isNeedConvertAttrName;
    }

    public boolean isNeedConvertUpdownTypeAttrName()
    {
        return isNeedConvertUpdownTypeAttrName;
    }

    public void setNeedConvertUpdownTypeAttrName(boolean isNeedConvertUpdownTypeAttrName)
    {
        this.isNeedConvertUpdownTypeAttrName = isNeedConvertUpdownTypeAttrName;
    }
    
}
