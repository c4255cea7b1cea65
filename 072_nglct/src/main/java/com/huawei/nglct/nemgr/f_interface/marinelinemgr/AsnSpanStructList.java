/*
 * List of AsnSpanStruct entries, used by the span modify request and by the line query result. It
 * adds only constructors.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * span段数据结构
 *  
 */
@NiClass
public class AsnSpanStructList extends BaseFStructList<AsnSpanStruct>{
    /**
     * Pins the serialization version; changing it breaks reading of lists serialized earlier.
     */
    private static final long serialVersionUID = 1346664940037439469L;
    
    /**
     * 构造函数
     */
    public AsnSpanStructList()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnSpanStructListThat
     *            被拷贝的对象
     */
    public AsnSpanStructList(AsnSpanStructList asnSpanStructListThat)
    {
        super();
        copy(asnSpanStructListThat);
    }
}
