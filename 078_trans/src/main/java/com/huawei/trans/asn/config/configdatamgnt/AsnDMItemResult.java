/*
 * Holds one item's result inside errorCodeVector: the network element id, the item type and its
 * error code. subErrList starts as an empty list of AsnDMItemSubResult entries.
 */
package com.huawei.trans.asn.config.configdatamgnt;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 项结果
 */
@NiClass
public class AsnDMItemResult extends BaseFStruct {

    /** 网元ID */
    public int neID;
    /** 项类型 */
    public int item;
    /** 错误码 */
    public AsnSingleReturn errorCode = new AsnSingleReturn();

    /** 配置项错误码 */
    public AsnDMItemSubResultVector subErrList = new AsnDMItemSubResultVector();

    public AsnDMItemResult() {
    }

    public AsnDMItemResult(final AsnDMItemResult client) {
        copy(client);
    }

}
