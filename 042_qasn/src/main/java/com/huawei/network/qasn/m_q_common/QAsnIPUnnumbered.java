/*
 * Holds an optional borrowed IP address and an optional interface identifier, and converts them to
 * and from an encoded SEQUENCE. Each field that is present goes out under its own implicit tag,
 * and a field left null is simply not written. deserialize mirrors serialize: for each tag in turn
 * it asks the decoder whether the field is there, and only then creates and fills it. print and
 * toString produce a readable form that lists only the fields that are set.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Unnumbered IP: the borrowed address and the interface it is borrowed from, both optional [2,0]/[2,1].
 */
public class QAsnIPUnnumbered implements FStruct
{
    /**
     * Null means absent. Both fields start null, so a new object encodes as an empty SEQUENCE.
     */
    public QAsnIPAddress unnumberedAddr = null;
    public QAsnUniResID unnumberedIf = null;

    public QAsnIPUnnumbered()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnIPUnnumbered(QAsnIPUnnumbered arg)
    {
        // Each present field is rebuilt through its type's copy constructor; a null field in arg
        // stays null here.
        if (arg.unnumberedAddr != null)
        {
            unnumberedAddr = new QAsnIPAddress(arg.unnumberedAddr);
        }
        if (arg.unnumberedIf != null)
        {
            unnumberedIf = new QAsnUniResID(arg.unnumberedIf);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if (unnumberedAddr != null)
        {
            // The implicit tag applies to the next element written, so it must be set right before
            // that field's own serialize. The decoder expects the same tag, in the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            unnumberedAddr.serialize(enc);
        }
        if (unnumberedIf != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            unnumberedIf.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A field reported absent is not touched, so an object that is already filled and is
        // decoded again keeps its old value there.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            unnumberedAddr = new QAsnIPAddress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            unnumberedAddr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            unnumberedIf = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            unnumberedIf.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // nonePrinted decides whether a comma and newline are owed before the next field. With
        // only unnumberedIf set, the output is the header line, the indented unnumberedIf line, a
        // newline and the brace, with no comma.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        if (unnumberedAddr != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("unnumberedAddr = ");
            unnumberedAddr.print(os, indent + 2);
        }
        if (unnumberedIf != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("unnumberedIf = ");
            unnumberedIf.print(os, indent + 2);
        }
        // With neither field set, the result is just the header line and the brace on the next
        // line.
        if (!nonePrinted)
        {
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
