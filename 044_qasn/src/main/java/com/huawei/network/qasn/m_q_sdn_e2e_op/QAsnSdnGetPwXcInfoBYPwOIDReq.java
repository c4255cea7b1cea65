/*
 * Wraps a single integer PW OID as a one-field sequence for encoding and decoding, and gives it an
 * indented text form. The field starts at -1 and keeps that value until it is set or decoded.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnGetPwXcInfoBYPwOIDReq
    implements FStruct
{
    /**AttrName: iPwOID
      * MibName: iPwOID
      * PW的OID
      */
    public int iPwOID=-1;


    /**Creates a new instance of <code>QAsnSdnGetPwXcInfoBYPwOIDReq</code>.*/
    public QAsnSdnGetPwXcInfoBYPwOIDReq()
    {
    }

    /**Creates a new instance of <code>QAsnSdnGetPwXcInfoBYPwOIDReq</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnGetPwXcInfoBYPwOIDReq(final QAsnSdnGetPwXcInfoBYPwOIDReq arg)
    {
        iPwOID = arg.iPwOID;
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // BigInteger.valueOf widens the int with its sign, so -1 is encoded as the integer -1, not
        // 4294967295.
        enc.serializeInteger(BigInteger.valueOf(iPwOID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // If the decoder yields null, iPwOID keeps what it held; a value beyond int range is cut
        // to its low 32 bits by intValue.
        int seq_nr = dec.deserializeSequence();
        { BigInteger i = dec.deserializeInteger(); if (null != i) iPwOID = (i).intValue(); }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iPwOID = ");
        os.print(iPwOID);
        // This is the only field, so it ends with a bare newline and no comma before the closing
        // brace.
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print writes into an in-memory buffer, and closing the stream flushes it before the
        // bytes become text in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
