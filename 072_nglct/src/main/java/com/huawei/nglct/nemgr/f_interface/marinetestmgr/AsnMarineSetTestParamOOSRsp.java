/*
 * Wraps a response whose only field is a result list, built when the object is constructed.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineSetTestParamOOSRsp extends BaseFStruct
{
    /** 响应信息 */
    public AsnSingleReturnList result = new AsnSingleReturnList();
    
    /**
     * <默认构造函数> 
     */
    public AsnMarineSetTestParamOOSRsp()
    {
        
    }
    
    /**
     * The field initializer has already built a fresh result list before copy runs.
     */
    public AsnMarineSetTestParamOOSRsp(AsnMarineSetTestParamOOSRsp other)
    {
        copy(other);
    }
}
