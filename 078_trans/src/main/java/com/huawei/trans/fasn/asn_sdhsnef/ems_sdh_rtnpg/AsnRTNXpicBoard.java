/*
 * Identifies one board port by NE, slot and port numbers; AsnRTNXpicPG uses it for both its hBoard
 * and vBoard fields.
 */
package com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRTNXpicBoard extends BaseFStruct {
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger portID;

    public AsnRTNXpicBoard() {
        super();
    }

    public AsnRTNXpicBoard(final AsnRTNXpicBoard fstruct) {
        this.copy(fstruct);
    }
}
