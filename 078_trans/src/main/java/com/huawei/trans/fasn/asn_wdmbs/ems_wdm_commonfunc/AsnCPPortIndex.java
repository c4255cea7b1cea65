/*
 * Identifies a port by NE ID, slot ID and port ID; AsnCPPortIndexList holds these for
 * AsnGetAvailableFitPortsRsp.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCPPortIndex extends BaseFStruct {
    /**
     * All three fields start null and must be set before use.
     */
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger portID;

    public AsnCPPortIndex() {

    }

    public AsnCPPortIndex(AsnCPPortIndex arg) {
	copy(arg);
    }
}
