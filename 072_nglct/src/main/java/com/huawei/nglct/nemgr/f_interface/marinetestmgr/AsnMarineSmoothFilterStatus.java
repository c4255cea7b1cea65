/*
 * Holds three BigInteger values, neID, lineRealID and smoothFilterStatus, each null until set. The
 * copy constructor passes the source to the inherited copy method.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineSmoothFilterStatus extends BaseFStruct
{
    public BigInteger neID;
    
    public BigInteger lineRealID;
    
    public BigInteger smoothFilterStatus;
    
    /**
     * <默认构造函数> 
     */
    public AsnMarineSmoothFilterStatus()
    {
        
    }
    
    public AsnMarineSmoothFilterStatus(AsnMarineSmoothFilterStatus other)
    {
        copy(other);
    }
}
