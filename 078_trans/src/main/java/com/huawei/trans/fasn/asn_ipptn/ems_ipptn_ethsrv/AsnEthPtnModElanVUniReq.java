/*
 * Request to change the VUNI entries of one elan. It carries a required VUNI list plus two
 * optional lists, addAlanVuniList and delAlanVuniList, addressed by user, element and elan index.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnModElanVUniReq
        extends BaseFStruct
{
    public
    AsnEthPtnModElanVUniReq()
    {
    }

    public
    AsnEthPtnModElanVUniReq(AsnEthPtnModElanVUniReq arg)
    {
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
    public AsnEthPtnVUNIList  elanVUniList = new AsnEthPtnVUNIList();
    /**
     * These two lists stay null unless set. The required elanVUniList, by contrast, starts as an
     * empty list.
     */
    @Optional(value=0, tagClass=2)
    public AsnEthPtnVUNIList addAlanVuniList;
    @Optional(value=1, tagClass=2)
    public AsnEthPtnVUNIList delAlanVuniList;
}
