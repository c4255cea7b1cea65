/*
 * Typed list of AsnNodeAttr entries from the oper package, held by AsnMapIfUpdateNodeReq as
 * oNodeSet. It adds only a serial version and two constructors to BaseFStructList.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeAttr;

/**
 * 网元。
 */
public class AsnMapIfUpdateNodeReqSeqOf extends BaseFStructList<AsnNodeAttr> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = -8252379113190842824L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateNodeReqSeqOf() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateNodeReqSeqOf 被拷贝的对象
     **/
    public AsnMapIfUpdateNodeReqSeqOf(AsnMapIfUpdateNodeReqSeqOf aiAsnMapIfUpdateNodeReqSeqOf) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfUpdateNodeReqSeqOf);
    }
}
