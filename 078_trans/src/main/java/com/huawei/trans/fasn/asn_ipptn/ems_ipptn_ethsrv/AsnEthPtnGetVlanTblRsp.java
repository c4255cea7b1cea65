/*
 * Response structure for the VLAN table request: a result status, the service keys and type, two
 * optional interface lists and a required forwarding entry list.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetVlanTblRsp
        extends BaseFStruct
{
    public
    AsnEthPtnGetVlanTblRsp()
    {
    }

    public
    AsnEthPtnGetVlanTblRsp(AsnEthPtnGetVlanTblRsp arg)
    {
        copy(arg);
    } 

    /**
     * Created at construction, so the status is present even when nothing writes to it.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public BigInteger serviceID;
    public BigInteger serviceIndex;
    public BigInteger activateState;
    public BigInteger serviceType;
    /**
     * The optional lists start null and are absent unless set. The required vfList starts as an
     * empty list.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnEthPtnVUNIList vuniList;
    @Optional(value = 1, tagClass = 2)
    public AsnEthPtnVNNIList vnniList;
    public AsnEthPtnVlanFwdEntryList vfList = new AsnEthPtnVlanFwdEntryList();

}
