/*
 * Holds a request with two int fields, userid and pooltype, and moves it to and from an encoder as
 * one sequence whose members are written and read in the same fixed order. print writes an
 * indented text form of the fields, and toString captures that same text as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPPoolReq implements FStruct
{
    public int userid;
    public int pooltype;

    public QAsnGetIPPoolReq()
    {
        // -1 marks a field with no decoded value; deserialize leaves it in place when the decoder
        // returns null for that integer.
        this.userid = -1;
        this.pooltype = -1;
    }

    public QAsnGetIPPoolReq(QAsnGetIPPoolReq that)
    {
        this.userid = that.userid;
        this.pooltype = that.pooltype;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here identifies this sequence and must be passed to finishedBy to
        // close the same sequence.
        int seq_nr = enc.serializeSequence();

        // The write order here must match the read order in deserialize, userid first and then
        // pooltype, or each field would decode into the other.
        enc.serializeInteger(BigInteger.valueOf(this.userid));

        enc.serializeInteger(BigInteger.valueOf(this.pooltype));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi_userid = dec.deserializeInteger();
        if (null != bi_userid) {
            // intValue keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE
            // comes back as a different, possibly negative, number.
            this.userid = bi_userid.intValue();
        }

        BigInteger bi_pooltype = dec.deserializeInteger();
        if (null != bi_pooltype) {
            this.pooltype = bi_pooltype.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent_level)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("userid = ");
        os.print(this.userid);
        os.println(',');

        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("pooltype = ");
        os.print(this.pooltype);
        os.println();

        for (ii = 0; ii < indent_level; ii++) os.print(' ');
        // No newline follows the brace, so an enclosing print can add its own comma or line end.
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
