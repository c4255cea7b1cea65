/*
 * Response structure with a result, three numeric identifiers and a list of replacement-setting
 * structures of the same type a modification request carries. The identifiers stay null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryReplacePortRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public java.math.BigInteger neID;

    public java.math.BigInteger slotID;

    public java.math.BigInteger portID;

    public AsnReplacePortList replacePortList = new AsnReplacePortList();

    public AsnQueryReplacePortRsp()
    {
    }

    public AsnQueryReplacePortRsp(AsnQueryReplacePortRsp arg)
    {
        this.copy(arg);
    }
}
