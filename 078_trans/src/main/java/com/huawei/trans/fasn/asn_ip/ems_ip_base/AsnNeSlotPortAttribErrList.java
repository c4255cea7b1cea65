/*
 * List of per-port attribute errors. It lets one message carry an entry for each failing
 * combination of network element, slot, port and attribute.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元槽位端口属性错误列表
 *
 */
@NiClass
public class AsnNeSlotPortAttribErrList extends BaseFStructList<AsnNeSlotPortAttribErr> {
    /** 序列 */
    private static final long serialVersionUID = 4425490022524896531L;

    public AsnNeSlotPortAttribErrList() {
    }

    public AsnNeSlotPortAttribErrList(AsnNeSlotPortAttribErrList arg) {
        copy(arg);
    }
}
