/*
 * One modification entry: plaID selects the aggregation, minActiveLinks is the one value it
 * carries for change, and result reports the outcome for this entry.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNPlaMod extends BaseFStruct {
    public BigInteger plaID;
    public BigInteger minActiveLinks;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPTNPlaMod() {
    }

    public AsnPTNPlaMod(AsnPTNPlaMod arg) {
        super.copy(arg);
    }

}
