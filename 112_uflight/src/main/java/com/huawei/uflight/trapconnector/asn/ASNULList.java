/*
 * List structure whose elements are BigInteger values. It adds nothing beyond two constructors:
 * one makes an empty list, and the other fills a new list from another through the inherited copy.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * Long数据序列
 * 
 */
@NiClass
public class ASNULList extends BaseFStructList<BigInteger>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1842101757888398744L;

    public ASNULList()
    {
        super();
    }

    public ASNULList(ASNULList arg)
    {
        super();
        this.copy(arg);
    }

}
