/*
 * Typed list of AsnPortIndex entries from the shared common package. This class adds only
 * constructors and a serialization version.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 单板或端口id数据列表
 *  
 */
@NiClass
public class AsnPortIndexList extends BaseFStructList<AsnPortIndex>{
    /**
     * Changing this value breaks deserialization of lists that were serialized under the current
     * value.
     */
    private static final long serialVersionUID = 8743561402313508932L;
    
    /**
     * 构造函数
     */
    public AsnPortIndexList()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnPortIndexListThat
     *            被拷贝的对象
     */
    public AsnPortIndexList(AsnPortIndexList asnPortIndexListThat)
    {
        super();
        copy(asnPortIndexListThat);
    }
}
