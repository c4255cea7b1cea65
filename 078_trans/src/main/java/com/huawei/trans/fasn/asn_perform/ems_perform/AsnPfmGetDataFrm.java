/*
 * Describes a request for one frame of buffered data, addressed by user, network element, buffer
 * ID, start position and frame size, with an optional change flag.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmGetDataFrm extends BaseFStruct
{
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger bufID;
    public BigInteger pos;
    public BigInteger frmSize;
    
    /**
     * bToChange is the only optional member, tagged 2 in tag class 0; it stays null unless set.
     */
    @Optional(value = 2, tagClass = 0)
    public BigInteger bToChange;
    
    public AsnPfmGetDataFrm() {}
    
    public AsnPfmGetDataFrm(final AsnPfmGetDataFrm v)
    {
        this.copy(v);
    }
}
