/*
 * A typed list of AsnUnitLinkInfo entries on BaseFStructList, used both for the request's links
 * and for the response's failed links.
 */
package com.huawei.trans.asn.addreauto;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 链与网元接口信息列表.
 *
 */
@NiClass
public class AsnUnitLinkInfoList extends BaseFStructList<AsnUnitLinkInfo> {
    private static final long serialVersionUID = 7742533292675107813L;

    /**
     * 默认构造方法
     */
    public AsnUnitLinkInfoList() {}

    /**
     * 复制构造方法
     * @param arg 拷贝源
     */
    public AsnUnitLinkInfoList(AsnUnitLinkInfoList arg) {
        copy(arg);
    }
}
