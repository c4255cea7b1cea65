/*
 * Holds the reply to a per-element resource count request: the element ID, the count as an
 * unbounded integer, and a nested error info result. serialize writes them in that order inside
 * one sequence, and deserialize reads them back in the same order, filling the existing result in
 * place. print and toString give an indented text form with the result nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetResourceCountByNeIDRsp implements FStruct
{
    public int iNeID;
    public BigInteger count;
    public QAsnErrInfoReturn result;

    public QAsnGetResourceCountByNeIDRsp()
    {
        this.iNeID = -1;
        // count is left null here; print calls count.toString(), so count must be set, by
        // deserialize or by the caller, before printing.
        this.result = new QAsnErrInfoReturn();
    }

    public QAsnGetResourceCountByNeIDRsp(QAsnGetResourceCountByNeIDRsp that)
    {
        this.iNeID = that.iNeID;
        // BigInteger is immutable, so sharing count is enough, while result gets its own copy
        // through its copy constructor.
        this.count = that.count;
        this.result = new QAsnErrInfoReturn(that.result);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.iNeID));

        // count goes to the encoder as a BigInteger, so its value is not limited to the int range.
        enc.serializeInteger(this.count);

        this.result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi_iNeID = dec.deserializeInteger();
        if (null != bi_iNeID) {
            // A value outside the int range keeps only its low 32 bits; -1 remains when the
            // decoder returns null.
            this.iNeID = bi_iNeID.intValue();
        }

        // count is stored exactly as the decoder returns it, with no int truncation and no null
        // check.
        this.count = dec.deserializeInteger();

        // result must be read last, matching its position in serialize.
        this.result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent_level)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("iNeID = ");
        os.print(this.iNeID);
        os.println(',');

        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("count = ");
        os.print(this.count.toString());
        os.println(',');

        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("result = ");
        this.result.print(os, indent_level + 2);
        os.println();

        for (ii = 0; ii < indent_level; ii++) os.print(' ');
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
