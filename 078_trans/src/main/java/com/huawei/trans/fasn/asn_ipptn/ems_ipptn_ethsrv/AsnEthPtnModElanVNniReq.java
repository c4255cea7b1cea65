/*
 * Request to replace the VNNI entries of a single elan, chosen by user ID, element ID and elan
 * index. Both the index and the list are created empty so a caller can fill them in place.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnModElanVNniReq
        extends BaseFStruct
{
    public
    AsnEthPtnModElanVNniReq()
    {
    }

    public
    AsnEthPtnModElanVNniReq(AsnEthPtnModElanVNniReq arg)
    {
        copy(arg);
    } 

    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
    public AsnEthPtnVNNIList  elanVNniList = new AsnEthPtnVNNIList();
}
