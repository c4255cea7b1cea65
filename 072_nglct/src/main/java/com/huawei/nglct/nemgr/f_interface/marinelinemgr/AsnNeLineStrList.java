/*
 * List type for AsnNeLineStr entries. Element handling comes from the framework base list, and
 * this class declares only constructors.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网络中已存在NE之间的线路的详细信息（list）
 */
@NiClass
public class AsnNeLineStrList extends BaseFStructList<AsnNeLineStr>{
    /**
     * Pins the serialization version; a different value would reject streams written with this
     * one.
     */
    private static final long serialVersionUID = -3213732019507716340L;
    
    /**
     * 构造函数
     */
    public AsnNeLineStrList()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnNeStrListThat
     *            被拷贝的对象
     */
    public AsnNeLineStrList(AsnNeLineStrList asnNeStrListThat)
    {
        super();
        copy(asnNeStrListThat);
    }
}
