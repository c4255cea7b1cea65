/*
 * Holds a request made of a nested list, a user id and an optional integer, and converts it to and
 * from an encoded stream and to indented text. serialize and deserialize walk the three fields in
 * the same order. The optional bestEffort travels under implicit tag 0 and is written only when
 * non-null. print nests the list two spaces deeper, and toString captures the output of print.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMDBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnOldGetAllMAInfoReq ::= SEQUENCE
 * {
 *	lstMDInfo	QAsnOldMDBaseList,
 *	iUserID	INTEGER,
 *	bestEffort	INTEGER OPTIONAL
 * }
 */
public class QAsnOldGetAllMAInfoReq implements FStruct
{

    /**
     * Built eagerly because deserialize fills it in place, and serialize and print use it without
     * a null check.
     */
    public QAsnOldMDBaseList lstMDInfo = new QAsnOldMDBaseList();

    /**
     * Starts at -1 and is always encoded. deserialize keeps the current value if the decoder
     * returns no integer.
     */
    public int iUserID = -1;

    /**
     * null means absent: nothing is encoded and no line is printed.
     */
    public Integer bestEffort = null;

    public QAsnOldGetAllMAInfoReq()
    {
    }

    /**
     * Rebuilds the list through its own copy constructor and shares bestEffort, since Integer is
     * immutable.
     */
    public QAsnOldGetAllMAInfoReq(QAsnOldGetAllMAInfoReq arg)
    {
        lstMDInfo = new QAsnOldMDBaseList(arg.lstMDInfo);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null)
        {
            bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstMDInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null)
        {
            // Tag 0 must match the tag probed for in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        // Closes the sequence opened at the start, using the number it returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstMDInfo.deserialize(dec);
        // BigInteger.intValue keeps only the low 32 bits, so 4294967297 (2^32 + 1) becomes 1.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        // Read only when isNextOptional returns false for tag 0. It is set to 0 first, so a
        // present tag with a null integer yields 0. If the tag is absent, bestEffort keeps its
        // earlier value.
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                bestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line, the fields at indent + 2, and a closing brace at indent with no
     * trailing newline. The last field line ends without a comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstMDInfo = ");
        lstMDInfo.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        if (bestEffort != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print output in a buffer. Closing the stream flushes it before the string is built
     * with the default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
