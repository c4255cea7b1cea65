package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

/**
 * 类名: AsnUpdateAlmAddiInfoStruSeqOf1 <br>
 * 功能: AsnAddiInfo序列 <br>
 * 描述: 序列 <br>
 */
public class  AsnUpdateAlmAddiInfoStruSeqOf1 extends BaseFStructList<AsnAddiInfo> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = -3247954946296811582L;

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmAddiInfoStruSeqOf1() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnUpdateAlmAddiInfoStruSeqOf1(AsnUpdateAlmAddiInfoStruSeqOf1 pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
