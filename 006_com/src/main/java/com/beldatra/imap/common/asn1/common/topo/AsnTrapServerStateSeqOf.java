package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 类名: AsnTrapServerStateSeqOf <br>
 * 功能: AsnTrapServerConnState序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnTrapServerStateSeqOf extends BaseFStructList<AsnTrapServerConnState> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = -2363547647069554242L;

    /**
     * 默认构造函数
     */
    public AsnTrapServerStateSeqOf() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnTrapServerStateSeqOf(AsnTrapServerStateSeqOf pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
