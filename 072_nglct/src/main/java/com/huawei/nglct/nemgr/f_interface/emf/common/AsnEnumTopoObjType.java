/*
 * Carries one int as an ENUMERATED value, serialized and deserialized directly with no SEQUENCE
 * wrapper. The constants give the values 0, 1 and 2, but nothing limits value to them.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEnumTopoObjType implements FStruct
{
    public int value;
    
    public static final int ITOPONODE = 0;
    public static final int ITOPOMAP  = 1;
    public static final int ITOPOLINK = 2;
    
    
    /**
     * With this constructor value stays 0, which equals ITOPONODE.
     */
    public AsnEnumTopoObjType()
    {
    }
    
    public AsnEnumTopoObjType(int arg)
    {
        value=arg;
    }
    
    public AsnEnumTopoObjType(AsnEnumTopoObjType arg)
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
        // Stores whatever number the decoder returns, without checking it against the constants.
        value = dec.deserializeEnumeration();
    }
    
    public void print( PrintStream os , int indent)
    {
        os.println( "-- asn file name: AsnEnumTopoObjType --" );
        // Writes only the number and ignores indent.
        os.print(value);
    }
    
    public void print( PrintStream os )
    {
        print( os , 0 );
    }    
}
