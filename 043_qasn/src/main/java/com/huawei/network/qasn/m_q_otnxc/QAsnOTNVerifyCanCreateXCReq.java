/*
 * A request carrying a user id and a list of cross-connect pairs, encoded as a two-field SEQUENCE.
 * serialize and deserialize must both keep userID before xcList. print and toString give its
 * indented text form.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNVerifyCanCreateXCReq implements FStruct
{
    /**
     * Starts at -1 and stays at that value when deserialize finds no integer value.
     */
    public int userID = -1;

    public QAsnOTNXCPairList xcList = new QAsnOTNXCPairList();

    public QAsnOTNVerifyCanCreateXCReq()
    {
    }

    public QAsnOTNVerifyCanCreateXCReq(QAsnOTNVerifyCanCreateXCReq arg)
    {
        userID = arg.userID;
        // A new list object is built from arg's, so swapping xcList on one request does not affect
        // the other.
        xcList = new QAsnOTNXCPairList(arg.xcList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        xcList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
        {
            userID = userIDValue.intValue();
        }

        xcList.deserialize(dec);
        // Closes the sequence opened at the top of this method, after xcList has read its own
        // elements.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int i = 0; i < (indent + 2); i++)
            os.print(' ');
        os.print("xcList = ");
        xcList.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
