/*
 * Request addressing one port by user, network element, slot and port ID, with a replacement-port
 * structure and extra name/value attributes. The two nested fields start as empty instances, while
 * the BigInteger IDs stay null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync;

import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnReplacePort;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnV8ModifyPortParaReq extends BaseFStruct {
    public BigInteger userID; // t_Long
    public BigInteger neID; // t_Long
    public BigInteger slotID; // t_Long
    public BigInteger portID; // t_Long
    public AsnReplacePort replacePort = new AsnReplacePort(); // Tasn_ReplacePort
    public AsnNVSList nExAttribList = new AsnNVSList(); // l_NVS

    public AsnV8ModifyPortParaReq() {

    }

    public AsnV8ModifyPortParaReq(AsnV8ModifyPortParaReq in) {
        copy(in);
    }
}
