/*
 * Request to sort current data held in a buffer: it names the user, buffer ID, start position and
 * frame size, and lists the sort conditions, which start as an empty list.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmSortBsCurDataReq extends BaseFStruct
{
    public BigInteger userID;
    public BigInteger bufID;
    public BigInteger pos;
    public BigInteger frmSize;
    public AsnPfmSortCondList sortCondList = new AsnPfmSortCondList();
    
    public AsnPfmSortBsCurDataReq(){}
    
    public AsnPfmSortBsCurDataReq(AsnPfmSortBsCurDataReq v)
    {
        this.copy(v);
    }
}
