/*
 * Holds one end-to-end cable record as a flat structure of public fields. Each end, source and
 * destination, is named by NE, board and port IDs with matching name bytes and a board type.
 * Direction, length and staff fields complete the record.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineEndCable extends BaseFStruct
{
	public AsnMarineEndCable()
    {
    }

    /**
     * Builds a duplicate of an existing cable record through the inherited copy, so no field is
     * assigned one by one here.
     */
    public AsnMarineEndCable(AsnMarineEndCable from)
    {
        copy(from);
    }
    
    public BigInteger fiberID;
    
    public BigInteger stnID;

    public BigInteger linkType;
    
    public byte[] name;
    
    public byte[] memo;
    
    public BigInteger srcOneID;
    
    public BigInteger srcNEID;
    
    public byte[] srcNEName;

    public BigInteger srcBoardID;

    public byte[] srcBoardName;
    
    public BigInteger srcBoardType;
    
    public BigInteger srcPortID;
    
    public byte[] srcPortName;
    
    public BigInteger dstOneID;
    
    public BigInteger dstNEID;
    
    public byte[] dstNEName;

    public BigInteger dstBoardID;

    public byte[] dstBoardName;
    
    public BigInteger dstBoardType;
    
    public BigInteger dstPortID;
    
    public byte[] dstPortName;
    
    public BigInteger dir;
    
    /**
     * Length is kept as raw bytes, unlike the numeric identifiers, which are all BigInteger.
     */
    public byte[] length;
    
    public byte[] buildPerson;
    
    public byte[] maintainPerson;

}
