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
 * SEQUENCE OF AsnAlarmCountStruc backed by a raw Vector; other element types fail with
 * ClassCastException during serialize, print or copy.
 */
public class AsnGetAlarmCountRspSeqOf extends Vector implements FStruct
{
    public AsnGetAlarmCountRspSeqOf()
    {
        // Just call super constructor
    }

    public AsnGetAlarmCountRspSeqOf(AsnGetAlarmCountRspSeqOf arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            // Shallow copy: both vectors share the same AsnAlarmCountStruc objects.
            addElement((AsnAlarmCountStruc)((AsnAlarmCountStruc)e.nextElement()));
        }

    }

    // Encoding method
    public void serialize(Encoder enc) throws FStruException
    {
        // Serialize SEQUENCE header
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnAlarmCountStruc)e.nextElement()).serialize(enc);
        }

        // Serialize SEQUENCE trailer
        enc.finishedBy(seq_of_nr);
    }

    // Decoding method
    public void deserialize(Decoder dec) throws FStruException
    {
        // Deserialize SEQUENCE header
        int seq_of_nr = dec.deserializeSequenceOf();

        // Deserialize SEQUENCE elements.
        while (!dec.finishedBy(seq_of_nr))
        {
            // Allocate storage for current element.
            AsnAlarmCountStruc tmp = new AsnAlarmCountStruc();
            // Actual deserialization of element in SEQUENCE OF
            tmp.deserialize(dec);
            // Decoding appends to any existing contents, so use a fresh instance for each message.
            addElement(tmp);
        }
    }

    /**
     * Separators are printed between elements only; an empty list yields the header line followed
     * by the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean none_printed = true;

        // Print SEQUENCE OF prefix and line feed
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            if (!none_printed)
            {
                os.println(',');
            }
            none_printed = false;
            for (int ii = 0; ii < indent+2; ii++)
            {
                os.print(' ');
            }
            ((AsnAlarmCountStruc)e.nextElement()).print(os, indent+2);

            // If last element, end with line feed
            if (!e.hasMoreElements())
            {
                os.println();
            }
        }

        // Put appropriate indentation
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        // Terminate SEQUENCE OF and return
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps  = new PrintStream(baos);


        print(ps);
        ps.close();

        return baos.toString();
    }

}
