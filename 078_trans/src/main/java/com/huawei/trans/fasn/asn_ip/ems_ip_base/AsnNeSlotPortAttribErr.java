/*
 * Reports a failed attribute on one port. The port is addressed by network element, slot and port
 * IDs, together with the attribute ID and the error code returned for it. All five values start
 * null.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元槽位端口属性错误
 *
 */
@NiClass
public class AsnNeSlotPortAttribErr extends BaseFStruct {
    public BigInteger neID; //网元id

    public BigInteger slotID; //槽位id

    public BigInteger portID; //端口id

    public BigInteger attribID; //属性ID

    public BigInteger errorCode; //错误码

    public AsnNeSlotPortAttribErr() {
    }

    /** 拷贝构造 */
    public AsnNeSlotPortAttribErr(AsnNeSlotPortAttribErr arg) {
        copy(arg);
    }
}
