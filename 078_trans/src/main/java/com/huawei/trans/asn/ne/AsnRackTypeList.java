/*
 * List type whose elements are plain BigInteger values instead of structures, with an empty
 * constructor and one that copies from another list.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/** 机架类型列表 */
@NiClass
public class AsnRackTypeList extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = 3613404065119667288L;
    
    public AsnRackTypeList()
    {
    }
    
    public AsnRackTypeList(AsnRackTypeList orig)
    {
        copy(orig);
    }
}
