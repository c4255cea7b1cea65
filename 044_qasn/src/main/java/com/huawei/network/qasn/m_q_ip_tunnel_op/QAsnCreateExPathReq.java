/*
 * Carries an explicit-path object, a user ID and an optional best-effort integer, and encodes or
 * decodes them as one sequence. The path and the user ID are always written. bestEffort is written
 * under an implicit tag only when it is non-null, and deserialize checks for that tag to decide
 * whether to read it back. print and toString give indented text that leaves out bestEffort when
 * it is null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateExPathReq implements FStruct
{
    public QAsnExpath oExpath;
    /**
     * Starts at -1, and deserialize keeps the previous value when the decoder returns no integer.
     */
    public int iUserID;
    /**
     * Null means absent: the field is then neither encoded nor printed.
     */
    public Integer bestEffort;

    public QAsnCreateExPathReq()
    {
        oExpath = new QAsnExpath();
        iUserID = -1;
        bestEffort = null;
    }

    public QAsnCreateExPathReq(QAsnCreateExPathReq arg)
    {
        oExpath = new QAsnExpath(arg.oExpath);
        iUserID = arg.iUserID;
        // Integer is immutable, so sharing the reference is enough. A null source leaves this
        // field null by default initialization.
        if (arg.bestEffort != null)
        {
            bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oExpath.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null)
        {
            // The implicit tag replaces the plain integer tag so that the decoder can recognise
            // this optional value by the tag built from (2, 0).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oExpath.deserialize(dec);
        // The path must be decoded before the user ID because serialize writes them in that order.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = bi.intValue();
        }
        // The value is read only when isNextOptional returns false for the same tag the encoder
        // used. Otherwise bestEffort keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Starting at 0 means that a present field whose integer decodes as null still ends up
            // as 0 rather than null.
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

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("oExpath = ");
        oExpath.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        // bestEffort is the last field, so its line ends with a plain newline instead of a comma.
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
