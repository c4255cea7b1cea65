/*
 * Holds a request that pairs an int userid with a nested path info structure, encoded as a
 * sequence with userid first and the path info written by its own serialize. deserialize reads the
 * fields in the same order and fills the already-built path info in place. print nests that
 * structure's text one indent step deeper.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPathInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetLinkPathReq implements FStruct
{
    public int userid;
    public QAsnPathInfo pathInfo;

    public QAsnGetLinkPathReq()
    {
        this.userid = -1;
        // pathInfo is created up front because deserialize fills the existing object rather than
        // building a new one.
        this.pathInfo = new QAsnPathInfo();
    }

    public QAsnGetLinkPathReq(QAsnGetLinkPathReq that)
    {
        this.userid = that.userid;
        // Copying through the nested copy constructor keeps the two requests from sharing one path
        // info object.
        this.pathInfo = new QAsnPathInfo(that.pathInfo);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userid));

        // The nested structure writes its own encoding into the same encoder, inside this
        // sequence, so it must come after userid here as it does in deserialize.
        this.pathInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi_userid = dec.deserializeInteger();
        if (null != bi_userid) {
            // A decoded value outside the int range keeps only its low 32 bits.
            this.userid = bi_userid.intValue();
        }

        this.pathInfo.deserialize(dec);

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
        os.print("pathInfo = ");
        // The nested print gets indent_level + 2, so its fields line up two spaces deeper than
        // this structure's own.
        this.pathInfo.print(os, indent_level + 2);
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
