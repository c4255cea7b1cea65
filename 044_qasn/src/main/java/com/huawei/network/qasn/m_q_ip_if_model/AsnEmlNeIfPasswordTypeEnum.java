/*
 * Wraps a password type code as one int, encoded and decoded as an ASN.1 ENUMERATED by the fstru
 * Encoder and Decoder. This class does not check the code against allowed values, and print and
 * toString show it as a plain number.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The password type of a PAP login, sent as an ENUMERATED.
 */
public class AsnEmlNeIfPasswordTypeEnum implements FStruct
{
    /**
     * Starts at 0 with the no-argument constructor.
     */
    public int value;

    public AsnEmlNeIfPasswordTypeEnum()
    {
    }

    public AsnEmlNeIfPasswordTypeEnum( int arg )
    {
        value = arg;
    }

    public AsnEmlNeIfPasswordTypeEnum( AsnEmlNeIfPasswordTypeEnum arg )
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
     * Prints the bare number; indent is unused because nothing wraps onto a second line, and no
     * newline follows.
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
