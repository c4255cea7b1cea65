/*
 * EVPL link type that adds two constructors to TEEVPLSuperBean: a default one, and one that passes
 * another TEEVPL to the base constructor.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt;

import com.huawei.nglct.nemgr.necommon.ethmodule.TEEVPLSuperBean;

/**
 * EVPL链路对象
 */
public class TEEVPL extends TEEVPLSuperBean
{
    public TEEVPL()
    {
        super();
    }
    /**
     * 拷贝构造
     */
    public TEEVPL(TEEVPL evpl)
    {
        super(evpl);
    }
}
