/*
 * List of AsnPluRes port resources. It has only constructors of its own, and all list behaviour is
 * inherited.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *OTDR资源单板端口结构列表
 *  
 */
@NiClass
public class AsnPluResList extends BaseFStructList<AsnPluRes>{
    /**
     * Fixes the serialization version; changing it breaks loading of previously serialized lists.
     */
    private static final long serialVersionUID = 1662892375128202219L;
    
    /**
     * 构造函数
     */
    public AsnPluResList()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnPluResListThat
     *            被拷贝的对象
     */
    public AsnPluResList(AsnPluResList asnPluResListThat)
    {
        super();
        copy(asnPluResListThat);
    }
}
