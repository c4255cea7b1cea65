/*
 * Holds a request made of an int userID and a list of resource keys, encoded as a sequence with
 * userID first and the list written by its own serialize. deserialize reads the fields in the same
 * order and fills the already-built list in place. print nests the list's text two spaces deeper,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTPNameReq implements FStruct
{
    public int userID;
    public QAsnUniResIDList lstTPKey;

    public QAsnGetTPNameReq()
    {
        this.userID = -1;
        // The list is created up front because deserialize fills the existing list rather than
        // building one.
        this.lstTPKey = new QAsnUniResIDList();
    }

    public QAsnGetTPNameReq(QAsnGetTPNameReq that)
    {
        this.userID = that.userID;
        // The copy gets its own list through the copy constructor, so changes to one request's
        // keys do not show in the other.
        this.lstTPKey = new QAsnUniResIDList(that.lstTPKey);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // userID must be written before the list, in the same order that deserialize reads them.
        enc.serializeInteger(BigInteger.valueOf(this.userID));

        this.lstTPKey.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi_userID = dec.deserializeInteger();
        if (null != bi_userID) {
            // A value outside the int range keeps only its low 32 bits; -1 remains when the
            // decoder returns null.
            this.userID = bi_userID.intValue();
        }

        this.lstTPKey.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent_level)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent_level + 2; ii++) os.print(' ');
        os.print("lstTPKey = ");
        this.lstTPKey.print(os, indent_level + 2);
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
