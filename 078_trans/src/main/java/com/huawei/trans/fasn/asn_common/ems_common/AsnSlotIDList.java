/*
 * List whose elements are plain BigInteger values rather than structs; the copy constructor takes
 * its contents from another list through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSlotIDList extends BaseFStructList<BigInteger>
{
    public AsnSlotIDList()
    {
    }

    public AsnSlotIDList(AsnSlotIDList copyFrom)
    {
        this.copy(copyFrom);
    }

    private static final long serialVersionUID = 3080658677589242273L;
}
