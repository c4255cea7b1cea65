/*
 * Typed list of port-type count structures, held by each network element's port resource entry;
 * the copy constructor delegates to the inherited copy.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 端口信息的列表的asn结构体
 *
 */
@NiClass
public class AsnPortTypeInfoList extends BaseFStructList<AsnPortTypeInfo> {
    private static final long serialVersionUID = 3410866413299726931L;

    public AsnPortTypeInfoList() {
    }

    public AsnPortTypeInfoList(final AsnPortTypeInfoList arg) {
        copy(arg);
    }
}
