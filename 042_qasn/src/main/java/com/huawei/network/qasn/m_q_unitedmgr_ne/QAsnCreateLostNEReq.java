/*
 * Pairs a byte-string physical path with a BigInteger neID and encodes them as one sequence, path
 * first. deserialize must read the fields in the same order serialize writes them, and both close
 * the sequence with the number the opening call returned. print and toString give an indented text
 * view of both fields.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateLostNEReq
    implements FStruct
{
    public byte[] strPhyPath;
    public java.math.BigInteger neID;
    /**
     * Both fields stay null until assigned or deserialized; print needs neID to be non-null
     * because it calls neID.toString().
     */
    public QAsnCreateLostNEReq()
    {
        
    }
    /**
     * arg.strPhyPath must be non-null and is copied into a new array; neID is shared, which is
     * enough because a BigInteger cannot be changed.
     */
    public QAsnCreateLostNEReq( final QAsnCreateLostNEReq arg )
    {
        strPhyPath = new byte[ arg.strPhyPath.length ];
        System.arraycopy( arg.strPhyPath, 0, strPhyPath, 0, arg.strPhyPath.length );
        neID = arg.neID;
        
    }
    public void serialize( final Encoder enc )
        throws FStruException
    {
        final int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strPhyPath);
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();
        strPhyPath = dec.deserializeOctetString();
        neID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    /**
     * With neID 42 at indent 0 the lines are the header, "  strPhyPath = " followed by
     * FStruFormat's text for the bytes and a comma, then "  neID = 42" and "}".
     */
    public void print( final java.io.PrintStream os, final int indent )
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent+2; ii++ ) os.print(' ');
        os.print("strPhyPath = ");
        os.print(FStruFormat.convertToString(strPhyPath));
        os.println(',');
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
