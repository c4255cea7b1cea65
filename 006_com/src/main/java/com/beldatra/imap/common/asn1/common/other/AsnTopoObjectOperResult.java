/*
 * Message struct carrying one topology object operation result. It holds two BigInteger codes,
 * which the field comments tie to EnmTopoObjType and SSResCodeEnum, plus four fields marked
 * @Optional with indexes 0 to 3. No field has an initializer, so every field starts null after the
 * default constructor until a caller sets it.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 拓扑对象操作响应。
 */
@NiClass
public class AsnTopoObjectOperResult extends BaseFStruct {
    /**
     * 拓扑对象类型，参照 EnmTopoObjType
     */
    public BigInteger iTopoObjType;

    /**
     * 拓扑操作响应结果，参照SSResCodeEnum
     */
    public BigInteger iErrorCode;

    /**
     * InsID
     */
    @Optional(0)
    public byte[] strObjectID;

    /**
     * parentId
     */
    @Optional(1)
    public byte[] strObjectParentID;

    /**
     * view
     */
    @Optional(2)
    public BigInteger iView;

    /**
     * 拓扑对象名称
     */
    @Optional(3)
    public byte[] strObjectName;

    /**
     * 默认的构造函数。
     */
    public AsnTopoObjectOperResult() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnTopoObjectOperResult 被拷贝的对象
     **/
    public AsnTopoObjectOperResult(AsnTopoObjectOperResult aiAsnTopoObjectOperResult) {
        // Field values come only from the inherited copy of the source, since there are no
        // initializers to run first.
        copy(aiAsnTopoObjectOperResult);
    }
}
