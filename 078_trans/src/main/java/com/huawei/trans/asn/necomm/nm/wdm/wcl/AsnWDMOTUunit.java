/*
 * One OTU entry: the NE, slot and port it belongs to and its wavelength number, all held as
 * BigInteger.
 */
package com.huawei.trans.asn.necomm.nm.wdm.wcl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnWDMOTUunit extends BaseFStruct {
    public AsnWDMOTUunit() {}
    
    public AsnWDMOTUunit(final AsnWDMOTUunit that){
        super();
        this.copy(that);
    }
    
    /**
     * All four fields start null until assigned; copying goes through the inherited copy method.
     */
    public BigInteger neID;
    
    public BigInteger slot;
    
    public BigInteger port;
    
    public BigInteger wavelenNo;
}
