/*
 * LicenseItemDetailSeqOf is a Vector of AsnPara that encodes as a sequence-of through the FStruct
 * Encoder and Decoder. serialize writes each element in Vector order inside the sequence-of.
 * deserialize decodes and appends elements until the decoder reports the end. print lists the
 * elements inside braces.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * It is a raw Vector, so every element must be an AsnPara; serialize, print and the copy
 * constructor cast each one and would throw ClassCastException on anything else.
 */
public class LicenseItemDetailSeqOf extends Vector implements FStruct
{
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((AsnPara) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy serves as the loop test: each pass decodes one AsnPara and appends it,
        // until the decoder reports the end for seq_of_nr.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPara tmp = new AsnPara();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE OF --");
        // nonePrinted places a comma before every element except the first, and the last element
        // gets a newline instead; three elements print as "a," "b," "c", each on its own line.
        boolean nonePrinted = true;
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnPara) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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

    /**
     * The new list holds the same AsnPara objects as arg rather than copies, so changing an
     * element through one list shows in the other.
     */
    public LicenseItemDetailSeqOf(LicenseItemDetailSeqOf arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnPara) e.nextElement());
    }

    public LicenseItemDetailSeqOf()
    {
    }
}
