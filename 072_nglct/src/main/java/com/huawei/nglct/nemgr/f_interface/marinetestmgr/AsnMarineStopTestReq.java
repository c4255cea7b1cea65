/*
 * Carries the six integer parameters of a stop-test request, including stopType and lmuSlotId, as
 * public fields that stay null until a caller sets them. The copy constructor delegates to the
 * inherited copy method.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineStopTestReq extends BaseFStruct
{
    public BigInteger userID;
    
    public BigInteger neID;
    
    public BigInteger realLineID;
    
    public BigInteger lineDirection;
    
    public BigInteger stopType;
    
    public BigInteger lmuSlotId;
    
    /**
     * <默认构造函数> 
     */
    public AsnMarineStopTestReq()
    {
        
    }
    
    public AsnMarineStopTestReq(AsnMarineStopTestReq other)
    {
        copy(other);
    }
}
