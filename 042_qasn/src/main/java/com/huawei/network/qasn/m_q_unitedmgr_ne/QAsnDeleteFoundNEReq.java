/*
 * Wraps a single BigInteger neID and encodes it as a one-field sequence, and deserialize reads it
 * back between the same sequence open and close calls. print shows it on an indented line, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteFoundNEReq
    implements FStruct
{
    public java.math.BigInteger neID;
    /**
     * neID stays null until it is assigned or deserialized, and print calls neID.toString(), so
     * print needs a value first.
     */
    public QAsnDeleteFoundNEReq()
    {
    }
    public QAsnDeleteFoundNEReq( final QAsnDeleteFoundNEReq arg )
    {
        neID = arg.neID;
        
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    /**
     * With neID 12 at indent 0 the output is "{ -- SEQUENCE --", "  neID = 12" and "}".
     */
    public void print( final java.io.PrintStream os, final int indent )
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent+2; ii++ ) os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println();
        for (ii = 0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }
    public void print( final java.io.PrintStream os )
    {
        print(os, 0);
    }
    public String toString()
    {
        final java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps= new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
