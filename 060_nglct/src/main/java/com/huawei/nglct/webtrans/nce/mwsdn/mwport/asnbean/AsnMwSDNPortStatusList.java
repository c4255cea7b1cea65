/*
 * Keeps a typed Vector of AsnMwSDNPortStatus records and encodes it as a sequence-of whose element
 * order is the Vector's order. Decoding appends one record per element until the decoder reports
 * the end. Printing lists the records between a header and a closing brace.
 */
package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMwSDNPortStatusList extends Vector <AsnMwSDNPortStatus> implements FStruct
{
    public AsnMwSDNPortStatusList()
    {
    }

    /**
     * Adds the same AsnMwSDNPortStatus objects, not copies, so a change to any shared element
     * shows in both lists.
     */
    public AsnMwSDNPortStatusList(AsnMwSDNPortStatusList arg)
    {
        Enumeration<AsnMwSDNPortStatus> e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement(e.nextElement());
        }
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq = dec.deserializeSequenceOf();
        // The end check runs before each read, so a zero-length encoded list leaves the Vector as
        // it was. Earlier contents are kept, and decoded records follow them.
        while (!dec.finishedBy(seq))
        {
            AsnMwSDNPortStatus tmp = new AsnMwSDNPortStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq;
        seq = enc.serializeSequenceOf();
        Enumeration<AsnMwSDNPortStatus> e = elements();
        while (e.hasMoreElements())
            e.nextElement().serialize(enc);
        enc.finishedBy(seq);
    }

    /**
     * Example at indent 0 with two elements: the header line, two spaces and the first record, a
     * comma line, two spaces and the second record, a newline, then the brace. An empty list
     * prints only the header and the brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration<AsnMwSDNPortStatus> e = elements();
        while (e.hasMoreElements())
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
            e.nextElement().print(os, indent + 2);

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
        print(ps);
        ps.close();
        return baos.toString();
    }
}
