/*
 * One key and value record. key is a byte array, and the value sits either in strValue as bytes or
 * in iValue as a BigInteger, which carry @Optional indexes 0 and 1. All three fields start null
 * after the default constructor.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 描述MAP中的一条记录的类。
 */
@NiClass
public class AsnMapItem extends BaseFStruct {
    /**
     * 键值
     */
    public byte[] key;

    /**
     * 存储的string类型
     */
    @Optional(0)
    public byte[] strValue;

    /**
     * 存储的int类型
     */
    @Optional(1)
    public BigInteger iValue;

    /**
     * 默认的构造函数。
     */
    public AsnMapItem() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapItem 被拷贝的对象
     **/
    public AsnMapItem(AsnMapItem aiAsnMapItem) {
        // Delegates to the inherited copy; no field has an initializer, so all start null
        // beforehand.
        copy(aiAsnMapItem);
    }
}
