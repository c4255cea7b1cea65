/*
 * A typed list of AsnUniIfBaseInfo built on BaseFStructList, with a default constructor and a copy
 * constructor that fills the new list from another through the inherited copy.
 */
package com.huawei.trans.asn.addreauto;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 列表结构: 用户接口基本信息.
 *
 */
@NiClass
public class AsnUniIfBaseInfoList extends BaseFStructList<AsnUniIfBaseInfo> {

    private static final long serialVersionUID = -4006487653734013818L;

    /**
     * 默认构造方法
     */
    public AsnUniIfBaseInfoList() {}

    /**
     * 复制构造方法
     *
     * @param arg 拷贝源
     */
    public AsnUniIfBaseInfoList(AsnUniIfBaseInfoList arg) {
        copy(arg);
    }
}
