package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 类名: AsnTrapServerStateLst <br>
 * 功能: AsnTrapServerState链表类 <br>
 * 描述: 序列 <br>
 */
public class  AsnTrapServerStateLst extends BaseFStructList<AsnTrapServerState> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = 274846798991180194L;

    /**
     * 默认构造函数
     */
    public AsnTrapServerStateLst() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnTrapServerStateLst(AsnTrapServerStateLst pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
