/*
 * Holds a request made of a list of address pairs plus two int fields, iUserID and bestEffort, all
 * of them required. serialize writes the list first and then the two integers inside one sequence,
 * and deserialize must read them in that exact order. print renders the list nested two spaces
 * deeper, and toString returns the same text as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPAddrPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNeIGPRouteBaseInfoReq implements FStruct
{
    public QAsnIPAddrPairList lstLsrNodeIDPair;
    public int iUserID;
    public int bestEffort;

    public QAsnGetNeIGPRouteBaseInfoReq()
    {
        // The list is built here because deserialize fills it in place; the -1 values stay
        // whenever the decoder returns null for that integer.
        this.lstLsrNodeIDPair = new QAsnIPAddrPairList();
        this.iUserID = -1;
        this.bestEffort = -1;
    }

    public QAsnGetNeIGPRouteBaseInfoReq(QAsnGetNeIGPRouteBaseInfoReq that)
    {
        // The list is duplicated through its copy constructor, so the copy and the source never
        // share it.
        this.lstLsrNodeIDPair = new QAsnIPAddrPairList(that.lstLsrNodeIDPair);
        this.iUserID = that.iUserID;
        this.bestEffort = that.bestEffort;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The list must come first here and in deserialize; placing it after the integers would
        // misalign every later field.
        this.lstLsrNodeIDPair.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.iUserID));

        enc.serializeInteger(BigInteger.valueOf(this.bestEffort));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.lstLsrNodeIDPair.deserialize(dec);

        BigInteger bi_iUserID = dec.deserializeInteger();
        if (null != bi_iUserID) {
            // intValue keeps only the low 32 bits, so for example 2^32 + 5 decodes as 5.
            this.iUserID = bi_iUserID.intValue();
        }

        BigInteger bi_bestEffort = dec.deserializeInteger();
        if (null != bi_bestEffort) {
            this.bestEffort = bi_bestEffort.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent_level)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("lstLsrNodeIDPair = ");
        // The list prints its own braces at the deeper indent, and the comma after it separates it
        // from iUserID.
        this.lstLsrNodeIDPair.print(os, indent_level + 2);
        os.println(',');

        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');

        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("bestEffort = ");
        os.print(this.bestEffort);
        os.println();

        for (ii = 0; ii < indent_level; ii++) os.print(' ');
        // No newline follows the brace, leaving the line end to the caller.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
