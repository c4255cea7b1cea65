/*
 * Wraps a single int flag, with 0 and 1 named as the two expected values, and encodes it as a bare
 * INTEGER with no enclosing sequence. A parent such as AsnViewTypeTab therefore writes it inline
 * among its own fields.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN INTEGER类型是否可由用户创建（0为不可，1为可创建） 
 */
@Deprecated
public class AsnViewTypeTabInt implements FStruct
{
    public static final int IDISABLE = 0 ;
    public static final int IENABLE = 1 ;
    /**
     * Nothing limits it to IDISABLE or IENABLE; any int read by deserialize or passed to a
     * constructor is stored as is.
     */
    public int value;

    public AsnViewTypeTabInt()
    {
    }

    public AsnViewTypeTabInt( int arg )
    {
        value = arg;
    }

    public AsnViewTypeTabInt( AsnViewTypeTabInt arg )
    {
        value = arg.value;
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        enc.serializeInteger( value );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        value = dec.deserializeIntegerAsInt();
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println("-- asn file name: AsnViewTypeTabInt --");
        os.print( value );
    }

    @Override
    public void print( java.io.PrintStream os )
    {
        print( os, 0 );
    }
}
