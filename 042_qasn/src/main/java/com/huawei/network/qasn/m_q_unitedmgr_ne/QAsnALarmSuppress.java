/*
 * Carries a byte-string location and a nested result record, and moves both through the fstru
 * encoder and decoder as one sequence. serialize and deserialize each open the sequence, handle
 * strLocation and then result, and close it with the number the opening call returned, so the
 * field order must match in both. print renders an indented text view, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnALarmSuppress
    implements FStruct
{
    public byte[] strLocation;
    public QAsnSingleReturn result;
    /**
     * result is created here because deserialize fills it in place instead of replacing it;
     * strLocation stays null until it is deserialized or assigned.
     */
    public QAsnALarmSuppress()
    {
        result = new QAsnSingleReturn();
    }
    /**
     * arg.strLocation must be non-null because its length is read; the bytes go into a new array,
     * so later edits to arg's array do not show here.
     */
    public QAsnALarmSuppress( final QAsnALarmSuppress arg )
    {
        strLocation = new byte[ arg.strLocation.length ];
        System.arraycopy( arg.strLocation, 0, strLocation, 0, arg.strLocation.length );
        result = new QAsnSingleReturn( arg.result );
        
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLocation);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        strLocation = dec.deserializeOctetString();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print( final java.io.PrintStream os, final int indent )
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent+2; ii++ ) os.print(' ');
        os.print("strLocation = ");
        os.print(FStruFormat.convertToString(strLocation));
        os.println(',');
        for (ii = 0; ii < indent+2; ii++ ) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println();
        for (ii = 0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }
    public void print( final java.io.PrintStream os )
    {
        print(os, 0);
    }
    /**
     * Prints into an in-memory buffer; closing the stream flushes it before the bytes become text
     * in the platform default charset.
     */
    public String toString()
    {
        final java.io.ByteArrayOutputStream baos= new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps= new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
