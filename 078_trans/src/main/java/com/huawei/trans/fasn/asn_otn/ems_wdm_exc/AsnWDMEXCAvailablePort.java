/*
 * One port in portList of AsnWDMEXCAvailRes: portID, a portFlag, and pathNoList of
 * AsnWDMAvailablePath entries, which starts empty while both BigInteger fields start null.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnWDMEXCAvailablePort extends BaseFStruct {
    public BigInteger portID;
    public AsnWDMAvailablePathList pathNoList = new AsnWDMAvailablePathList();
    public BigInteger portFlag;

    public AsnWDMEXCAvailablePort() {
        super();
    }
    
    public AsnWDMEXCAvailablePort(AsnWDMEXCAvailablePort arg) {
        copy(arg);
    }
}
