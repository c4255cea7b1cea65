package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 类名: AsnUpdateAlmInfoSeqOf <br>
 * 功能: AsnUpdateAlmFieldInfoStruc序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnUpdateAlmInfoSeqOf extends BaseFStructList<AsnUpdateAlmFieldInfoStruc> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = 5652796472240774192L;

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmInfoSeqOf() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnUpdateAlmInfoSeqOf(AsnUpdateAlmInfoSeqOf pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
