/*
 * Holds an neID and a retCode as BigIntegers and encodes them as a two-integer sequence, neID
 * first, and deserialize reads them back in the same order. QAsnCreateFoundNERsp encodes and
 * decodes a list of these one at a time. print shows both values on indented lines.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateNEResult
    implements FStruct
{
    public java.math.BigInteger neID;
    public java.math.BigInteger retCode;
    public QAsnCreateNEResult()
    {
    }
    /**
     * Both fields share arg's BigInteger objects, which is enough for a copy because a BigInteger
     * cannot be changed.
     */
    public QAsnCreateNEResult( final QAsnCreateNEResult arg )
    {
        neID = arg.neID;
        retCode = arg.retCode;
        
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(retCode);
        enc.finishedBy(seq_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        retCode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    /**
     * For neID 5 and retCode 0 at indent 0 this prints "{ -- SEQUENCE --", "  neID = 5,", "
     * retCode = 0" and "}", with no newline after the brace; both fields must be non-null.
     */
    public void print( final java.io.PrintStream os, final int indent )
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent+2; ii++ ) os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (ii = 0; ii < indent+2; ii++ ) os.print(' ');
        os.print("retCode = ");
        os.print(retCode.toString());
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
