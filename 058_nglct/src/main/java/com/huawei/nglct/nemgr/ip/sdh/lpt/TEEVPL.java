package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.nemgr.necommon.ethmodule.TEEVPLSuperBean;

/**
 * <p/>
 * 描述:EVPL业务类
 * <p/>
 *
 */
public class TEEVPL extends TEEVPLSuperBean
{

    /**
     * 拷贝构造函数
     * 
     * @param other 要拷贝的对象
     */
    public TEEVPL(TEEVPL other)
    {
        // All copying is delegated to the superclass, and this class adds no state of its own.
        super(other);
    }

    /**
     * 无参数的构造函数
     */
    public TEEVPL()
    {

    }
}
