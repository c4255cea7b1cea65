/*
 * List type of AsnPortResourceOfNe entries, with an empty constructor and a constructor that fills
 * the new list from another one through the inherited copy.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/** 网元高级查询端口资源信息列表 */
@NiClass
public class AsnPortResourceOfNeList extends BaseFStructList<AsnPortResourceOfNe>
{
    private static final long serialVersionUID = -4539269139289142588L;
    
    public AsnPortResourceOfNeList()
    {
    }
    
    public AsnPortResourceOfNeList(AsnPortResourceOfNeList orig)
    {
        copy(orig);
    }
}
