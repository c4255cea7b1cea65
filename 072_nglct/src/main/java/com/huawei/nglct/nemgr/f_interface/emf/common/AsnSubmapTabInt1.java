/*
 * Wraps a single int as an fstru struct that is written and read as a bare integer with no
 * sequence around it, so a parent encodes it inline. The two constants name values 0 and 1, but
 * any int is encoded or accepted.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubmapTabInt1 implements FStruct
{
    /**
     * IFIXED equals the default 0 of value, so an instance built with no argument holds IFIXED.
     */
    public static final int IFIXED = 0;
    public static final int INOTFIXED = 1;
    public int value;
    public AsnSubmapTabInt1( ) { }
    public AsnSubmapTabInt1( int elem ) { this.value = elem; }
    public AsnSubmapTabInt1( AsnSubmapTabInt1 elem ) { this.value = elem.value; }

    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        enc.serializeInteger( this.value );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        this.value = dec.deserializeIntegerAsInt( );
    }

    /**
     * The indent argument is unused, and the value is printed without a newline so the parent can
     * append its separator.
     */
    @Override
    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsnSubmapTabInt1 --" );
        os.print( this.value );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
}
