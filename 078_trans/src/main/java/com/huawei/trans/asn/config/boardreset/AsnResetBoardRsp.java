/*
 * Board reset response: overall result, the element ID, one outcome per reset slot, and an
 * authorization result number.
 */
package com.huawei.trans.asn.config.boardreset;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单板复位响应
 */
@NiClass
public class AsnResetBoardRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public BigInteger neID;
    public AsnBoardResetResultList resetResultList = new AsnBoardResetResultList();
    /**
     * The BigInteger fields have no initializer and stay null until set, unlike the result and
     * list fields, which start empty.
     */
    public BigInteger authResult;

    public AsnResetBoardRsp() {
    }

    public AsnResetBoardRsp(AsnResetBoardRsp clone) {
        copy(clone);
    }
}
