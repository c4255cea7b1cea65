/*
 * One OAM test entry, addressed by MD index, MA index, MEP ID and test ID, with a per-entry error
 * code that is created with the entry. The eight members between the test ID and the error code
 * are optional and stay null until set. AsnTestInfoList gathers these entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnTestInfo extends BaseFStruct
{
    public java.math.BigInteger mdIndex;
    public java.math.BigInteger maIndex;
    public java.math.BigInteger mepID;
    public java.math.BigInteger testID;
    /**
     * Optional tags 0 to 7 with tag class 2 follow declaration order; the required errorCode after
     * them takes no tag.
     */
    @Optional(value=0, tagClass=2)
    public java.math.BigInteger rmepID;
    @Optional(value=1, tagClass=2)
    public java.math.BigInteger ingress;
    @Optional(value=2, tagClass=2)
    public java.math.BigInteger egress;
    @Optional(value=3, tagClass=2)
    public java.math.BigInteger onWardBackSelf;
    @Optional(value=4, tagClass=2)
    public java.math.BigInteger backWardBackSelf;
    /**
     * Both MAC members use the AsnPTNEthOAMMACAddr structure rather than a BigInteger.
     */
    @Optional(value=5, tagClass=2)
    public AsnPTNEthOAMMACAddr onWardBackMac;
    @Optional(value=6, tagClass=2)
    public AsnPTNEthOAMMACAddr backWardBackMac;
    @Optional(value=7, tagClass=2)
    public java.math.BigInteger workMode;
    public AsnSingleReturn errorCode=new AsnSingleReturn();
    public AsnTestInfo()
    {}
    public AsnTestInfo(AsnTestInfo arg)
    {
        copy(arg);
    }
}
