/*
 * Wraps a single integer, userID, in a one-field SEQUENCE for the fstru Encoder and Decoder, and
 * prints it as an indented block.
 */
package com.huawei.network.qasn.m_q_trans_common;

import java.math.BigInteger;

import net.quarania.fstru.FStruException;

public class QAsnGetFbTypeReq
  implements net.quarania.fstru.FStruct
{

    public QAsnGetFbTypeReq()
    {
        // -1 marks an unset userID, and deserialize leaves it unchanged when the decoder returns
        // null.
        userID = -1;
    }

    public QAsnGetFbTypeReq(QAsnGetFbTypeReq arg)
    {
        userID = arg.userID;
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp = dec.deserializeInteger();
        // intValue keeps the low 32 bits, so a decoded value outside the int range wraps around
        // silently.
        if (null != tmp)
            userID = tmp.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("userID = ");
        os.print(userID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // toString prints into an in-memory buffer at indent 0. Closing the PrintStream flushes it
        // before the bytes turn into a String in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int userID;
}
