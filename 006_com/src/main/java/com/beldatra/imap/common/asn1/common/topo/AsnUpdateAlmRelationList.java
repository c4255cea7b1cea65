package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 类名: AsnUpdateAlmRelationList <br>
 * 功能: 按树显示的列更新信息插入的根告警流水号,被插入的流水号 <br>
 * 描述: 序列 <br>
 */
public class  AsnUpdateAlmRelationList extends BaseFStructList<AsnUpdateAlmRelationStruc> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = -7974816663893223447L;

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmRelationList() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnUpdateAlmRelationList(AsnUpdateAlmRelationList pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
