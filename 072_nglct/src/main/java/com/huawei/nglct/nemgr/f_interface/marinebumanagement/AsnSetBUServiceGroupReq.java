/*
 * Holds a request as a BigInteger userID, a raw byte-array buName and a serviceGroupList, with an
 * empty constructor and a copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description: 设置BU业务组请求<br>
 *
 */
@NiClass
public class AsnSetBUServiceGroupReq extends BaseFStruct
{
    public BigInteger userID;

    public byte[] buName;

    /**
     * Created at declaration, so the list is non-null after the empty constructor, while userID
     * and buName start null.
     */
    public AsnMarineBUServiceGroupList serviceGroupList = new AsnMarineBUServiceGroupList();

    public AsnSetBUServiceGroupReq()
    {
        super();
    }

    public AsnSetBUServiceGroupReq(AsnSetBUServiceGroupReq val)
    {
        super();
        copy(val);
    }
}
