/*
 * Typed list of AsnNodePos entries from the oper package, held by AsnMapIfUpdateSubmapPosReq as
 * aNodeSet. Its element type, not its name, is what sets it apart from
 * AsnMapIfUpdateSubmapPosReqSeqOf.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodePos;

/**
 * 节点位置信息集合。
 */
public class AsnMapIfUpdateSubmapPosReqSeqOf1 extends BaseFStructList<AsnNodePos> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = -396514579945264528L;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateSubmapPosReqSeqOf1() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateSubmapPosReqSeqOf1 被拷贝的对象
     **/
    public AsnMapIfUpdateSubmapPosReqSeqOf1(AsnMapIfUpdateSubmapPosReqSeqOf1 aiAsnMapIfUpdateSubmapPosReqSeqOf1) {
        // Delegates to the inherited copy without a null check.
        copy(aiAsnMapIfUpdateSubmapPosReqSeqOf1);
    }
}
