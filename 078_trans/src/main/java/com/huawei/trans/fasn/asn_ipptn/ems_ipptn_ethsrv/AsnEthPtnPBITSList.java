/*
 * Typed list whose elements are plain BigInteger values rather than structures, giving a bare
 * sequence of numbers in the frame's list type.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnPBITSList
        extends BaseFStructList<BigInteger>
{
    /**
     * Serialization version identifier for this list type, kept fixed.
     */
    private static final long serialVersionUID = 6970400310494851280L;
    
    public AsnEthPtnPBITSList()
    {
    }

    public AsnEthPtnPBITSList(AsnEthPtnPBITSList arg)
    {
        copy(arg);
    }
    
}
