/*
 * Encodes two integers followed by a nested AsnResDNList as one sequence, in declaration order:
 * iRelation, iDepend, then aResDN. deserialize reads the same order back, replacing the two
 * integers and appending the decoded entries to the aResDN list. print renders the record as an
 * indented block with one labelled field per line, and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class AsnRelation implements FStruct
{
    public BigInteger iRelation;
    public BigInteger iDepend;
    /**
     * Non-null from construction, so serialize and print can call it without a check. The copy
     * constructor replaces it with a new list built from the source's list.
     */
    public AsnResDNList aResDN = new AsnResDNList();

    public AsnRelation()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnRelation(AsnRelation arg)
    {
        iRelation = arg.iRelation;
        iDepend = arg.iDepend;
        aResDN = new AsnResDNList(arg.aResDN);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is passed to finishedBy, which pairs the close with this
        // opening rather than with the nested list's own sequence-of.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iRelation);
        enc.serializeInteger(iDepend);
        aResDN.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Values are read in the order they were written; swapping these two lines would put
        // iDepend's value into iRelation without any error.
        iRelation = dec.deserializeInteger();
        iDepend = dec.deserializeInteger();
        aResDN.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iRelation = ");
        os.print(iRelation);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDepend = ");
        os.print(iDepend);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("aResDN = ");
        // With indent 0, iRelation 1 and iDepend 2, the output so far reads "{ -- SEQUENCE --", "
        // iRelation = 1," and "  iDepend = 2,", then "  aResDN = " followed by whatever the list
        // prints at indent 2.
        aResDN.print(os, indent + 2);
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
