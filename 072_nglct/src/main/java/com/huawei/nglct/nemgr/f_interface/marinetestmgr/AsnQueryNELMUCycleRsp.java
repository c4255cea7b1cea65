/*
 * Holds a cycle query response made up of a result, four integer values and a list of line IDs,
 * with default and copy constructors.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNELMUCycleRsp extends BaseFStruct
{
    /** 响应信息 */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public BigInteger neID;
    
    public BigInteger lmuSlotId;
    
    public BigInteger lmuPortId;
    
    public BigInteger period;
    
    /**
     * Nothing in this class keeps lineNum and lineIDList in step, because each is assigned on its
     * own.
     */
    public BigInteger lineNum;
    
    /**
     * Like result, this is created at construction, so both container fields start non-null while
     * the BigInteger fields start null.
     */
    public AsnIntList lineIDList = new AsnIntList();
    
    /**
     * <默认构造函数> 
     */
    public AsnQueryNELMUCycleRsp()
    {
        
    }
    
    public AsnQueryNELMUCycleRsp(AsnQueryNELMUCycleRsp other)
    {
        copy(other);
    }
}
