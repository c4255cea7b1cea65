/*
 * Per-slot entry of available cross-connection resources: slotID, cpType, canMsSncp and
 * supSouthPort values, a port list whose entries each hold their available paths, and an
 * AsnNVSList of extra values.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnWDMEXCAvailRes extends BaseFStruct {
    public BigInteger slotID;
    public BigInteger cpType;
    public BigInteger canMsSncp;
    public BigInteger supSouthPort;
    public AsnWDMEXCAvailablePortList portList = new AsnWDMEXCAvailablePortList();
    public AsnNVSList nvList = new AsnNVSList();

    public AsnWDMEXCAvailRes() {
        super();
    }
    
    public AsnWDMEXCAvailRes(AsnWDMEXCAvailRes arg) {
        copy(arg);
    }
}
