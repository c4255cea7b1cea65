package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

/**
 * 类名: AsnUpdateAlmAddiInfoStruSeqOf <br>
 * 功能: AsnDistinguishedResource序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnUpdateAlmAddiInfoStruSeqOf extends BaseFStructList<AsnDistinguishedResource> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = 9118593680393485131L;

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmAddiInfoStruSeqOf() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnUpdateAlmAddiInfoStruSeqOf(AsnUpdateAlmAddiInfoStruSeqOf pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
