/*
 * Response structure returning a single result together with a numeric identifier and two
 * byte-array strings. Only the result is created up front; the other fields stay null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nglct;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetNGLCTParaRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();

    public java.math.BigInteger neID;

    public byte[] webServerConnStr;

    public byte[] commStr;

    public AsnGetNGLCTParaRsp()
    {
    }

    public AsnGetNGLCTParaRsp(AsnGetNGLCTParaRsp arg)
    {
        this.copy(arg);
    }

}
