package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

/**
 * 类名: AsnUserPwdChkRspSeqOf <br>
 * 功能: AsnPara序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnUserPwdChkRspSeqOf extends BaseFStructList<AsnPara> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = 7913713754671344972L;

    /**
     * 默认构造函数
     */
    public AsnUserPwdChkRspSeqOf() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnUserPwdChkRspSeqOf(AsnUserPwdChkRspSeqOf pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
