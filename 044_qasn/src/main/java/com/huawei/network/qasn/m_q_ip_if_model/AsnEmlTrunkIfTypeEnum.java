/*
 * Wraps a trunk type code as one int, passed as an ASN.1 ENUMERATED through the fstru Encoder and
 * Decoder. This class does no range check, so the code goes out exactly as set, and the printed
 * form is the bare number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The type of a trunk interface, sent as an ENUMERATED.
 */
public class AsnEmlTrunkIfTypeEnum implements FStruct
{
    /**
     * Is 0 after the no-argument constructor.
     */
    public int value;

    public AsnEmlTrunkIfTypeEnum()
    {
    }

    public AsnEmlTrunkIfTypeEnum( int arg )
    {
        value = arg;
    }

    public AsnEmlTrunkIfTypeEnum( AsnEmlTrunkIfTypeEnum arg )
    {
        value = arg.value;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        enc.serializeEnumeration( value );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        value = dec.deserializeEnumeration();
    }

    /**
     * Writes only the number, with no braces or newline, so it can follow a field label directly;
     * indent is ignored.
     */
    public void print( PrintStream os, int indent )
    {
        os.print( value );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
