/*
 * Error entry that locates a problem by NE, slot, port and path IDs and lists the attribute errors
 * found there; it is the element type of AsnOpticalPowerFECErrorList.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnOpticalPowerFECError extends BaseFStruct {
    public int neID;
    public int slotID;
    public int portID;
    public int pathID;
    public AsnAttrErrorList errList = new AsnAttrErrorList();

    public AsnOpticalPowerFECError() {}

    public AsnOpticalPowerFECError(AsnOpticalPowerFECError oSrc)
    {
         copy(oSrc);
    }

}
