/*
 * Request record with user and mission IDs and a list of NE slot entries; through AsnMultiNEUtil
 * it exposes those entries as a generic Vector.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.asn.inventory.AsnNESlots;
import com.huawei.trans.asn.inventory.AsnNESlotsList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnQueryCPPowerReq extends BaseFStruct implements AsnMultiNEUtil
{
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNESlotsList neSlotIDList = new AsnNESlotsList();

    public AsnQueryCPPowerReq()
    {}

    public AsnQueryCPPowerReq(AsnQueryCPPowerReq oSrc)
    {
         copy(oSrc);
    }

    // Returns a copy of the NE slot list as the queried objects
    @Override
    public Vector getObjList() {
        // The Vector constructor copies only element references, so adding or removing items in
        // the result leaves neSlotIDList unchanged, but the AsnNESlots objects themselves are
        // shared.
        return new Vector<AsnNESlots>(neSlotIDList);
    }
}
