/*
 * Typed list of AsnMoniOneProcInfo, held as oMoniOneProcInfoList in AsnMoniOneSvrProcInfo.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniOneSvrProcInfoSeqOf extends BaseFStructList<AsnMoniOneProcInfo> {

    /**
     * Keep this value unchanged so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 2971157850211992376L;

    /**
     * 构造函数.
     */
    public AsnMoniOneSvrProcInfoSeqOf() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniOneSvrProcInfoSeqOf(final AsnMoniOneSvrProcInfoSeqOf r) {
        copy(r);
    }
}
