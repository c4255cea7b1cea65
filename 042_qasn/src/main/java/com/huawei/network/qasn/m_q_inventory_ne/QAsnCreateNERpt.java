/*
 * Bundles a user id with a QAsnNEInfo into one SEQUENCE, writing userID and then neInfo, and
 * reading them back in that order before the sequence is closed with its opening number. The copy
 * constructor rebuilds neInfo through its own copy constructor, and print nests neInfo's dump two
 * spaces deeper than the field lines.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * begin:
 * QAsnCreateNERpt SEQUENCE
 * userID INTEGER # ,
 * neInfo QAsnNEInfo
 *
 * end
 */
public class QAsnCreateNERpt implements FStruct
{
    public int userID;
    public QAsnNEInfo neInfo;

    public QAsnCreateNERpt()
    {
        // -1 marks a userID that has not been set; neInfo starts as a new object so serialize can
        // run on a fresh instance.
        userID = -1;
        neInfo = new QAsnNEInfo();
    }

    public QAsnCreateNERpt(QAsnCreateNERpt arg)
    {
        userID = arg.userID;
        neInfo = new QAsnNEInfo(arg.neInfo);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.neInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger userIdValue = null;

        int seq_nr = dec.deserializeSequence();
        userIdValue = dec.deserializeInteger();

        // A null from the decoder leaves userID unchanged; a value beyond int range keeps only its
        // low 32 bits.
        if (null != userIdValue)
        {
            this.userID = userIdValue.intValue();
        }

        // neInfo is filled in place, after userID, matching the order serialize wrote them.
        this.neInfo.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neInfo = ");
        // neInfo prints at indent + 2, so its closing brace lines up under "userID".
        this.neInfo.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        // The closing brace has no newline, so the caller adds the separator or line end that
        // follows.
        os.print('}');
    }

    /**
       * print debug content to the given stream
       */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
