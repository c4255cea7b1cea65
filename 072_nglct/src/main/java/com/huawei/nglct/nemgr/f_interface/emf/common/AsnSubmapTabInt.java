/*
 * Wraps a single int as an fstru struct. serialize and deserialize write and read only that
 * integer with no enclosing sequence, so a parent encodes it inline among its own members. Any int
 * is accepted, and the named constant is not enforced. IGENERALLAYOUT equals the default 0, so a
 * no-argument instance holds it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubmapTabInt implements FStruct
{
    public static final int IGENERALLAYOUT = 0;
    public int value;
    public AsnSubmapTabInt( ) { }
    public AsnSubmapTabInt( int elem ) { this.value = elem; }
    public AsnSubmapTabInt( AsnSubmapTabInt elem ) { this.value = elem.value; }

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
     * Ignores indent and leaves the value without a newline, so the caller finishes the line.
     */
    @Override
    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsnSubmapTabInt --" );
        os.print( this.value );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
}
