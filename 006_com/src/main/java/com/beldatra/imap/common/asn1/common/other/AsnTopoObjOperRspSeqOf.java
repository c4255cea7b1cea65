/*
 * Typed list of AsnTopoObjectOperResult entries. All list behaviour is inherited from
 * BaseFStructList, and this class adds only a serial version and a default and a copy constructor.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 拓扑对象操作响应。
 */
public class AsnTopoObjOperRspSeqOf extends BaseFStructList<AsnTopoObjectOperResult> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = 8374127554648934647L;

    /**
     * 默认的构造函数。
     */
    public AsnTopoObjOperRspSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnTopoObjOperRspSeqOf 被拷贝的对象
     **/
    public AsnTopoObjOperRspSeqOf(AsnTopoObjOperRspSeqOf aiAsnTopoObjOperRspSeqOf) {
        // Hands the source straight to the inherited copy; no null check is made here, so null
        // handling rests on that method.
        copy(aiAsnTopoObjOperRspSeqOf);
    }
}
