/*
 * Holds one power supply unit record: a name and description as bytes, electrical readings, the
 * owning station and an X/Y position, with every number as BigInteger.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarinePSU extends BaseFStruct
{
	public AsnMarinePSU()
    {
    }

    /**
     * Duplicates an existing unit through the inherited copy rather than assigning each field.
     */
    public AsnMarinePSU(AsnMarinePSU from)
    {
        copy(from);
    }

    /** PSU名称        */
    public byte[] name;
    
    /** 电压         */
    public BigInteger voltage;
    
    /** 电流         */
    public BigInteger current;
    
    /** 描述         */
    public byte[] memo;
    
    /** 所属站点ID     */
    public BigInteger stnID;
    
    /** 坐标X点坐标       */
    public BigInteger posX;
    
    /** 坐标Y点坐标       */
    public BigInteger posY;
    
}
