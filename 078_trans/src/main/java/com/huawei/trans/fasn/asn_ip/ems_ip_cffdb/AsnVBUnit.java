/*
 * One virtual bridge group: its numeric ID plus a list of VLAN units, created at construction.
 * Each unit holds a VLAN ID, a MAC address, a disable type and an error return.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * {@link AsnVBUnit} (VB组信息)
 *
 */
@NiClass
public class AsnVBUnit extends BaseFStruct {
    public BigInteger vbID;//虚拟桥接组的ID
    public AsnVLANUnitList vlanUnitList = new AsnVLANUnitList();//VB组里面的VLAN信息

    /** 无参构造 */
    public AsnVBUnit() {
    }

    /** 拷贝构造 */
    public AsnVBUnit(AsnVBUnit arg) {
        copy(arg);
    }
}
