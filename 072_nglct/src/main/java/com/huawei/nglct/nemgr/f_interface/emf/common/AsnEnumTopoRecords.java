/*
 * Holds one int as an ENUMERATED value and encodes or decodes it with no SEQUENCE around it. The
 * constants name the eleven values 1 through 11, but value is never restricted to that range.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEnumTopoRecords implements FStruct
{
    public int value;
    
    public static final int IALLRECORD      = 1;
    public static final int IBYPARENTID     = 2;
    public static final int IBYSUBMAPID     = 3;
    public static final int IBYNODEID       = 4;
    public static final int IBYDISPLINKID   = 5;
    public static final int IBYLINKID       = 6;
    public static final int IBYAPPPROCID    = 7;
    public static final int IBYVIEWID       = 8;
    public static final int IBYUSERID       = 9;
    public static final int IBYOBJID        = 10;
    public static final int IBYVIEWTYPE     = 11;
    
    
    /**
     * value stays 0 here, which matches none of the constants; if it is not set, serialize still
     * writes 0.
     */
    public AsnEnumTopoRecords()
    {
    }
    
    public AsnEnumTopoRecords(int arg)
    {
        value=arg;
    }
    
    public AsnEnumTopoRecords(AsnEnumTopoRecords arg)
    {
        value = arg.value;
    }
    
    public void serialize(Encoder enc)
    throws FStruException
    {
        enc.serializeEnumeration(value);
    }
    
    public void deserialize(Decoder dec)
    throws FStruException
    {
        // There is no range check, so a decoded number outside 1 to 11 is kept as it is.
        value = dec.deserializeEnumeration();
    }
    
    public void print( PrintStream os , int indent)
    {
        os.println( "-- asn file name: AsnEnumTopoRecords --" );
        // Prints only the number and ignores indent, so for example 4 prints as 4, not IBYNODEID.
        os.print(value);
    }
    
    public void print( PrintStream os )
    {
        print( os , 0 );
    }    
}
