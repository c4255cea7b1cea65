/*
 * Wraps one int as an ENUMERATED value that is encoded and decoded directly, with no SEQUENCE
 * around it. The constants name the values 1 and 2, but value is never checked against them, so
 * any int is encoded as given.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEnumDomainType implements FStruct
{
    public int value;
    
    public static final int IIPDOMAIN           = 1;
    public static final int ICOMMUTITYDOMAIN    = 2;
    
    
    public AsnEnumDomainType()
    {
    }
    
    public AsnEnumDomainType(int arg)
    {
        value=arg;
    }
    
    public AsnEnumDomainType(AsnEnumDomainType arg)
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
        value = dec.deserializeEnumeration();
    }
    
    public void print( PrintStream os , int indent)
    {
        os.println( "-- asn file name: AsnEnumDomainType --" );
        // Prints the bare number rather than a constant name, and ignores indent.
        os.print(value);
    }
    
    public void print( PrintStream os )
    {
        print( os , 0 );
    }    
}
