/*
 * List of AsnQueryLineStr entries, used as the line list inside AsnQueryMarineLineRsp. Its
 * constructors are its only code of its own.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询线路结构
 *  
 */
@NiClass
public class AsnQueryLineStrList extends BaseFStructList<AsnQueryLineStr>{
    /**
     * Pins the serialization version; a different value rejects lists serialized under this one.
     */
    private static final long serialVersionUID = 5770745594315547861L;
    
    /**
     * 构造函数
     */
    public AsnQueryLineStrList()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnQueryLineStrListThat
     *            被拷贝的对象
     */
    public AsnQueryLineStrList(AsnQueryLineStrList asnQueryLineStrListThat)
    {
        super();
        copy(asnQueryLineStrListThat);
    }
}
