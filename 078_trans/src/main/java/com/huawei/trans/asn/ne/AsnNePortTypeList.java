/*
 * Declares a list type whose elements are AsnNePortType entries, with an empty constructor and one
 * that fills itself from another list.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/** 网元端口类型下的端口类型信息列表 */
@NiClass
public class AsnNePortTypeList extends BaseFStructList<AsnNePortType>
{
    private static final long serialVersionUID = -4382972871573813603L;
    
    public AsnNePortTypeList()
    {
    }

    public AsnNePortTypeList(AsnNePortTypeList orig)
    {
        copy(orig);
    }
}
