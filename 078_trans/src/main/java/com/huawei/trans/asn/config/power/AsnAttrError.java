/*
 * Pairs an attribute ID with a result and defines equality and hashing by attID alone, so
 * hash-based collections treat two entries with the same attID as one.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAttrError extends BaseFStruct {
    public int attID;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnAttrError() {}

    public AsnAttrError(AsnAttrError oSrc)
    {
         copy(oSrc);
    }

    /* 功能描述：重载equals方法
     * 参数说明：o 对象
     * 是否异常：否
     */
    @Override
    public boolean equals(final Object o) {
        if (null == o) {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // AsnAttrError; result is not compared, so attID 5 with a success result equals attID 5
        // with a failure result.
        if (getClass() != o.getClass()) {
            return false;
        } else if (this == o) {
            return true;
        }
        return attID == ((AsnAttrError)o).attID;
    }

    /* 功能描述：重载hashCode方法
     * 是否异常：否
     */
    @Override
    public int hashCode() {
        // Returning attID keeps hashCode consistent with equals, since equal objects always share
        // attID.
        return attID;
    }
}
