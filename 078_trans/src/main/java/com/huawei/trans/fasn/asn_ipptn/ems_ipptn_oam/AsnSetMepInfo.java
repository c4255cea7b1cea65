/*
 * One MEP settings entry, addressed by MD index, MA index and MEP ID. Each settable attribute is a
 * separate optional structure that stays null when it is not being set. Unlike the CC status and
 * MA entries, it has no error code member.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSetMepInfo extends BaseFStruct
{
    public java.math.BigInteger mdIndex;
    public java.math.BigInteger maIndex;
    public java.math.BigInteger mepID;
    /**
     * Optional tags 0 to 5 follow declaration order with tag class 2, so a new attribute would use
     * tag 6.
     */
    @Optional(value=0, tagClass=2)
    public AsnPtnMepAisStatus poAisStatus;
    @Optional(value=1, tagClass=2)
    public AsnPtnMepAisPeriod poAisPeriod;
    @Optional(value=2, tagClass=2)
    public AsnPtnMepProactive poProactive;
    @Optional(value=3, tagClass=2)
    public AsnPtnMepPortLink poPortLink;
    @Optional(value=4, tagClass=2)
    public AsnPtnMepLckStatus poLckStatus;
    @Optional(value=5, tagClass=2)
    public AsnPtnMepPri poMepPri;
    public AsnSetMepInfo()
    {}
    public AsnSetMepInfo(AsnSetMepInfo arg)
    {
        copy(arg);
    }
}
