/*
 * Describes one quick-fault monitoring group as BigInteger identifiers that tie the group to an
 * NE, a line, a plan and a line group; the list type below holds these.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineHBQuickFaultMonGrp extends BaseFStruct {

    public AsnMarineHBQuickFaultMonGrp() {
    }

    public AsnMarineHBQuickFaultMonGrp(AsnMarineHBQuickFaultMonGrp from) {
        copy(from);
    }

    public BigInteger hbMonGrpID;

    public BigInteger slmNeID;

    public BigInteger lineID;

    public BigInteger neID;

    public BigInteger planID;

    public BigInteger lineGroupID;
}
