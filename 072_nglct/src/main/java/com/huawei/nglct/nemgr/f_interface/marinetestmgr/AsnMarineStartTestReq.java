/*
 * Carries the seven integer parameters of a start-test request, from userID through checkComm, as
 * public fields that stay null until set.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineStartTestReq extends BaseFStruct
{
    public BigInteger userID;
    
    public BigInteger neID;
    
    public BigInteger realLineID;
    
    public BigInteger lineDirection;
    
    public BigInteger testMode;
    
    public BigInteger testType;
    
    public BigInteger checkComm;
    
    /**
     * <默认构造函数> 
     */
    public AsnMarineStartTestReq()
    {
        
    }
    
    /**
     * Field copying follows whatever the inherited copy method does with other.
     */
    public AsnMarineStartTestReq(AsnMarineStartTestReq other)
    {
        copy(other);
    }
}
