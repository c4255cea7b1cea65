/*
 * Request to change aggregations: plaModList holds AsnPTNPlaMod entries, each pairing a plaID with
 * a new minActiveLinks value, while userID and neID start null.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNModifyPhyLinkAggrReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNPlaModList plaModList = new AsnPTNPlaModList();

    public AsnPTNModifyPhyLinkAggrReq() {
    }

    public AsnPTNModifyPhyLinkAggrReq(AsnPTNModifyPhyLinkAggrReq arg) {
        super.copy(arg);
    }

}
