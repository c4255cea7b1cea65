/*
 * Holds one configuration object's result within subErrList. It gives the object name as raw
 * bytes, which stay null until set, an extra int attribute that reads 0 by default, and its own
 * return code.
 */
package com.huawei.trans.asn.config.configdatamgnt;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 配置项结果
 */
@NiClass
public class AsnDMItemSubResult extends BaseFStruct {
    /** 对应的配置对象名 */
    public byte[] strObject;
    /** 附加参数 */
    public int ulAttrib;
    /** 错误返回码 */
    public AsnSingleReturn ulResult = new AsnSingleReturn();

    public AsnDMItemSubResult() {
    }

    public AsnDMItemSubResult(final AsnDMItemSubResult client) {
        copy(client);
    }
}
