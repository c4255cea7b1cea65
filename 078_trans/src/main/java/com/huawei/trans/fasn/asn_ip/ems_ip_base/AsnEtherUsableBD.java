/*
 * Groups the usable interfaces of one slot. slotid names the slot, and iflist, created at
 * construction, holds its AsnEtherUsableIF entries.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 槽位可用接口单元
 *
 */
@NiClass
public class AsnEtherUsableBD extends BaseFStruct {
    public BigInteger slotid; //槽位号
    public AsnEtherUsableIFList iflist = new AsnEtherUsableIFList();//接口

    public AsnEtherUsableBD() {
    }

    public AsnEtherUsableBD(AsnEtherUsableBD arg) {
        copy(arg);
    }
}
