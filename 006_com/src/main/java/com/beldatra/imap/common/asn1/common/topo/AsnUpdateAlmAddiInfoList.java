package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 类名: AsnUpdateAlmAddiInfoList <br>
 * 功能: 更新的按树显示的补充信息网元集信息 <br>
 * 描述: 序列 <br>
 */
public class  AsnUpdateAlmAddiInfoList extends BaseFStructList<AsnUpdateAlmAddiInfoStru> {
    /**
     * 串行化ID
     */
    private static final long serialVersionUID = 1073846027564819631L;

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmAddiInfoList() {
        super();
    }

    /**
     * 复制构造函数
     * @param pListObject 源对象
     */
    public AsnUpdateAlmAddiInfoList(AsnUpdateAlmAddiInfoList pListObject) {
        // Copies the list's contents from the source.
        this.copy(pListObject);
    }
}
