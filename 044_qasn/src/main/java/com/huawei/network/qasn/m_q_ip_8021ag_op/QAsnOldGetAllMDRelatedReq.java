/*
 * Holds a request made of a network-element id list, a user id and an optional integer, and
 * converts it to and from an encoded stream and to indented text. serialize and deserialize handle
 * the fields in the same order. bestEffort is written under implicit tag 0 only when it is
 * non-null. print shows the list two spaces deeper, and toString collects the output of print into
 * a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnOldGetAllMDRelatedReq ::= SEQUENCE
 * {
 *	lstNEID	QAsnNEIDList,
 *	iUserID	INTEGER,
 *	bestEffort	INTEGER OPTIONAL
 * }
 */
public class QAsnOldGetAllMDRelatedReq implements FStruct
{

    /**
     * Created up front because deserialize fills it in place, and serialize and print call it
     * unconditionally.
     */
    public QAsnNEIDList lstNEID = new QAsnNEIDList();

    /**
     * Defaults to -1 and is always encoded. A null integer from the decoder leaves it unchanged.
     */
    public int iUserID = -1;

    /**
     * null marks the optional field as absent in both encoding and printing.
     */
    public Integer bestEffort = null;

    public QAsnOldGetAllMDRelatedReq()
    {
    }

    /**
     * The list is rebuilt through its own copy constructor. The Integer reference is shared
     * because the value cannot change.
     */
    public QAsnOldGetAllMDRelatedReq(QAsnOldGetAllMDRelatedReq arg)
    {
        lstNEID = new QAsnNEIDList(arg.lstNEID);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null)
        {
            bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstNEID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null)
        {
            // The tag number here and in deserialize must stay equal, or the field is not found
            // when read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        // Ends the sequence opened at the start, using its number.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstNEID.deserialize(dec);
        // intValue truncates to 32 bits, so a decoded 4294967298 (2^32 + 2) becomes 2.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        // Read only when isNextOptional returns false for tag 0. The field is preset to 0, so a
        // null integer still leaves it present. When the tag is missing, any earlier value stays.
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
     * Writes a header, each field at indent + 2, and a closing brace at indent without a newline,
     * so an enclosing print can append its own separator.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("lstNEID = ");
        lstNEID.print(os, (indent + 2));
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
     * Prints into a byte buffer, closes the stream to flush it, and decodes the bytes with the
     * platform default charset.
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
