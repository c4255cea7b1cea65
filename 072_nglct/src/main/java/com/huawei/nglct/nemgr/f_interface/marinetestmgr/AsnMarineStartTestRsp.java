/*
 * Wraps a single-result response. Because result is created on construction, readers can use it
 * without a null check unless it is reassigned.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineStartTestRsp extends BaseFStruct
{
    /** 响应信息 */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * <默认构造函数> 
     */
    public AsnMarineStartTestRsp()
    {
        
    }
    
    public AsnMarineStartTestRsp(AsnMarineStartTestRsp other)
    {
        copy(other);
    }
}
