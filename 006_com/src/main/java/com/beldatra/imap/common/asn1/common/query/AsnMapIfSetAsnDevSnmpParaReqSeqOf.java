/*
 * Typed list of AsnDevSnmpPara entries from the create package, held by
 * AsnMapIfSetAsnDevSnmpParaReq as oSnmpPara. It adds only a serial version and two constructors to
 * BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevSnmpPara;

/**
 * 通讯参数链表。
 */
public class AsnMapIfSetAsnDevSnmpParaReqSeqOf extends BaseFStructList<AsnDevSnmpPara> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = -2913273224427104261L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSetAsnDevSnmpParaReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSetAsnDevSnmpParaReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfSetAsnDevSnmpParaReqSeqOf(AsnMapIfSetAsnDevSnmpParaReqSeqOf aiAsnMapIfSetAsnDevSnmpParaReqSeqOf) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfSetAsnDevSnmpParaReqSeqOf);
    }
}
