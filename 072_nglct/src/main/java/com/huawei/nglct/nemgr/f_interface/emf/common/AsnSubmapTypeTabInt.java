/*
 * Wraps a single int as an fstru struct that is encoded and decoded as a bare integer inside its
 * parent's sequence. The two constants name 0 and 1, but nothing limits value to them. IDISABLE
 * equals the default 0, so a no-argument instance holds it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubmapTypeTabInt implements FStruct
{
    public static final int IDISABLE = 0;
    public static final int IENABLE = 1;
    public int value;
    public AsnSubmapTypeTabInt( ) { }
    public AsnSubmapTypeTabInt( int elem ) { this.value = elem; }
    public AsnSubmapTypeTabInt( AsnSubmapTypeTabInt elem ) { this.value = elem.value; }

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
     * The indent argument is ignored, and no newline follows the value.
     */
    @Override
    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsnSubmapTypeTabInt --" );
        os.print( this.value );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
}
