/*
 * Encodes and decodes a BER SEQUENCE OF AsnMoniOneSvrProcInfo held as the elements of this raw
 * Vector, and renders those elements as indented text. serialize writes the elements in list order
 * between the sequence start and finishedBy. deserialize reads entries until the decoder reports
 * the sequence finished and appends each one. toString captures the output of print.
 */
package com.huawei.communicate.util.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import com.huawei.network.intf.plat.AsnMoniOneSvrProcInfo;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF AsnMoniOneSvrProcInfo, one entry per server, held in a raw Vector; an element of another
 * type makes serialize and print throw ClassCastException.
 */
public class AsnMoniAllProcInfo extends Vector implements FStruct
{
    public AsnMoniAllProcInfo()
    {
    }

    /**
     * Copies references only, so both lists share the same entry objects.
     */
    public AsnMoniAllProcInfo(AsnMoniAllProcInfo arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnMoniOneSvrProcInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnMoniOneSvrProcInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Entries are appended rather than replacing existing ones, so decoding into a non-empty
        // list keeps the old entries in front.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnMoniOneSvrProcInfo tmp = new AsnMoniOneSvrProcInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            // Example with two entries at indent 0: the header line, then two spaces and entry
            // one, a comma line, two spaces and entry two, a newline, and the closing brace; an
            // empty list prints only the header and the brace.
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnMoniOneSvrProcInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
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
        // Closing the PrintStream flushes it into the buffer, which toString then decodes with the
        // default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
