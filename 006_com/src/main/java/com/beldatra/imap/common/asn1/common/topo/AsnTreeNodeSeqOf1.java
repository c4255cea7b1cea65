package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 类名: AsnTreeNodeSeqOf1 <br>
 * 功能: AsnTreeNode序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnTreeNodeSeqOf1 extends BaseFStructList<AsnTreeNode> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = -6569162033519797011L;

    /**
     * 默认构造函数
     */
    public AsnTreeNodeSeqOf1() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnTreeNodeSeqOf1(AsnTreeNodeSeqOf1 pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
