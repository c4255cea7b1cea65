/*
 * A Vector of AsnAddiInfo elements that is encoded as a SEQUENCE OF. Elements are written in list
 * order, read back until the decoder reports the sequence closed, and printed as an indented
 * block. Each method casts every element to AsnAddiInfo, so an element of another type throws
 * ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnUpdateAlmAddiInfoStruSeqOf1 extends Vector implements FStruct
{

    public AsnUpdateAlmAddiInfoStruSeqOf1()
    {
    }

    /**
     * The list is new, but each AsnAddiInfo object is shared with arg rather than copied.
     */
    public AsnUpdateAlmAddiInfoStruSeqOf1(AsnUpdateAlmAddiInfoStruSeqOf1 arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnAddiInfo)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The same number must close the sequence in finishedBy once every element is written; an
        // empty list still produces an opened and closed sequence.
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnAddiInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding stops when finishedBy returns true for this sequence's number. Each element is
        // decoded into a fresh object and appended, so any existing contents stay in front.
        while (dec.finishedBy(seq_of_nr) == false)
        {
            AsnAddiInfo tmp = new AsnAddiInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * nonePrinted puts the comma-and-newline before each element except the first, so the last
     * element ends with a bare newline. Example at indent 2: elements sit at 4 spaces and the
     * closing brace at 2 spaces.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (nonePrinted == false)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent+2; ii++)
                {os.print(' ');}
            ((AsnAddiInfo)e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
