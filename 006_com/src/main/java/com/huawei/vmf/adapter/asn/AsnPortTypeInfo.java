/*
 * Counts for one port type within a network element: total, used, protection and idle ports and a
 * utilization figure, plus an optional type name as bytes.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 端口列表中单个端口的结构体
 *
 */
@NiClass

public class AsnPortTypeInfo extends BaseFStruct {
    public int porttype;

    public int allNum;

    public int usedNum;

    public int protectPortNum;

    public int idleNum;

    public int utilization;

    @Optional(value = 4, tagClass = 0)
    public byte[] poStrPortType;

    public AsnPortTypeInfo() {
    }

    public AsnPortTypeInfo(final AsnPortTypeInfo arg) {
        copy(arg);
    }
}
