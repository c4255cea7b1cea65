/*
 * Holds one MAC forwarding restriction inside a bridge group: VLAN ID, MAC address list and
 * disable type. Its errReturn lets a reply report the outcome for this single entry. The MAC list
 * and error return are created at construction, while the two BigInteger fields start null.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_cffdb;

import com.huawei.trans.fasn.asn_ip.ems_ip_base.AsnEtherMACAddr;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * {@link AsnVLANUnit} (VLAN单播信息)
 *
 */
@NiClass
public class AsnVLANUnit extends BaseFStruct {
    public BigInteger vlanID;//VLAN标识
    public AsnEtherMACAddr macAdd = new AsnEtherMACAddr();//mac地址
    public BigInteger disblType;//禁止转发的类型
    public AsnSingleReturn errReturn = new AsnSingleReturn();//错误返回码

    /** 无参构造 */
    public AsnVLANUnit() {
    }

    /** 拷贝构造 */
    public AsnVLANUnit(AsnVLANUnit arg) {
        copy(arg);
    }
}
