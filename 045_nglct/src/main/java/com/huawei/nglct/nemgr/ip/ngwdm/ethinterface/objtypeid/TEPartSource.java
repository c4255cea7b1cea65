/*
 * Wraps either a protocol Input or an Output so callers can read and write named parts without
 * knowing which one they hold. Each constructor stores its argument and sets the other field to
 * null.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid;

import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEPartSource {
    /**
     * 请求对象
     */
    private Input input = null;
    
    /**
     * 返回对象
     */
    private Output output = null;
    
    public TEPartSource(Input input){
        this.input = input;
        this.output = null;
    }
    
    public TEPartSource(Output output){
        this.output = output;
        this.input = null;
    }
    
    /**
     * 获取参数部分
     * 
     *@param partName
     *@return
     */
    public Part getPart(String partName){
        // The input is checked first, so the output is consulted only when the source was built
        // from an Output.
        if(null != input){
            return input.getPart(partName);
        }
        return output.getPart(partName);
        
    }

    /**
     * 设置参数值
     * 
     *@param partName
     *@param partValue
     *@return 
     */
    public boolean setPartValue(String partName, String partValue){
        boolean isSuccess = false;
        Part part = null;
        if (null != input){
            part = input.getPart(partName);
        }else{
            part = output.getPart(partName);
        }
        // Returns false and changes nothing when the named part is absent.
        if (null != part){
            part.setValue(partValue);
            isSuccess = true;
        }
        return isSuccess;
    }
}
