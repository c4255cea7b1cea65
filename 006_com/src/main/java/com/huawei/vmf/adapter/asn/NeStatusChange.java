/*
 * Record of a network element's status change, holding its device ID and a role number that the
 * constructor sets to 0.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元状态变化的结构体
 *
 */
@NiClass
public class NeStatusChange extends BaseFStruct {
    public BigInteger devID;

    public int devRole;

    public NeStatusChange() {
        devRole = 0;
    }
}
