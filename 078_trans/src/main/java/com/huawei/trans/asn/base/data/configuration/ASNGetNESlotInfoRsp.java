/*
 * Reply to a slot-info query: a list of slot entries, an optional list of sub-slot entries, a bulk
 * list of error codes and one overall result. The Optional annotation on neSubSlotInfoList has
 * value 0 and tag class 2, matching the [0] OPTIONAL in the ASN.1 note below.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 获取网元单板信息响应
 */
@NiClass
public class ASNGetNESlotInfoRsp extends BaseFStruct {

    /**
     * 单板信息列表
     */
    public AsnNESlotInfoList neSlotInfoList = new AsnNESlotInfoList();

    /**
     * 子单板信息
     */
    @Optional(value = 0, tagClass = 2)
    public AsnNESubSlotInfoList neSubSlotInfoList;

    /**
     * 错误码列表
     */
    public AsnBulkReturn neErrCodeList = new AsnBulkReturn();

    /**
     * 返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Builds nothing itself. The three other members start as empty objects from their
     * initialisers, while neSubSlotInfoList starts as null.
     */
    public ASNGetNESlotInfoRsp() {
    }

    /**
     * 复制构造方法
     * 
     * @param arg 拷贝源
     */
    public ASNGetNESlotInfoRsp(ASNGetNESlotInfoRsp arg) {
        copy(arg);
    }

}

/*
 *  ASN.1
ASNGetNESlotInfoRsp ::= SEQUENCE
{
neSlotInfoList                AsnNESlotInfoList,
neSubSlotInfoList          [0] AsnNESubSlotInfoList OPTIONAL,
neErrCodeList                 AsnBulkReturn,
result                        AsnSingleReturn
}
*/
