package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnColumnInfo;

/**
 * 类名: AsnUpdateAlmFieldInfoStrucSeqOf <br>
 * 功能: AsnColumnInfo序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnUpdateAlmFieldInfoStrucSeqOf extends BaseFStructList<AsnColumnInfo> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = 3819735578071265090L;

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmFieldInfoStrucSeqOf() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnUpdateAlmFieldInfoStrucSeqOf(AsnUpdateAlmFieldInfoStrucSeqOf pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
