/*
 * Carries a userID and an AsnMarineHBQuickFaultMonGrp in an @NiClass struct; the group object is
 * built at declaration, while userID stays null until it is set.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateMarineHBQuickFaultMonGrpReq extends BaseFStruct
{
    // 用户ID
    public BigInteger userID;

    // 监测组
    public AsnMarineHBQuickFaultMonGrp hbMonGrpAsn = new AsnMarineHBQuickFaultMonGrp();

    public AsnCreateMarineHBQuickFaultMonGrpReq()
    {
        super();
    }

    /**
     * Runs super() first, then hands val to the inherited copy.
     */
    public AsnCreateMarineHBQuickFaultMonGrpReq(AsnCreateMarineHBQuickFaultMonGrpReq val)
    {
        super();
        copy(val);
    }
}
