package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeIDTab;

/**
 * 类名: AsnTreeNodeSeqOf <br>
 * 功能: AsnNodeIDTab序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnTreeNodeSeqOf extends BaseFStructList<AsnNodeIDTab> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = 6118204655974316695L;

    /**
     * 默认构造函数
     */
    public AsnTreeNodeSeqOf() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnTreeNodeSeqOf(AsnTreeNodeSeqOf pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
