/*
 * Identifies one interface by slot, type and ID. The three BigInteger fields start null, and the
 * copy constructor fills them through the inherited copy.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 接口ID
 *
 */
@NiClass
public class AsnEtherIF extends BaseFStruct {
    public BigInteger slotID; //槽位号
    public BigInteger ifType; //接口类型
    public BigInteger ifID; //接口ID

    public AsnEtherIF() {
    }

    public AsnEtherIF(AsnEtherIF arg) {
        copy(arg);
    }
}
