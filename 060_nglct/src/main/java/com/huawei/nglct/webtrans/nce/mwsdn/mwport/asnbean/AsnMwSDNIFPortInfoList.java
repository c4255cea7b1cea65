/*
 * Keeps AsnMwSDNIFPortInfo records in a raw Vector and encodes them as one sequence-of, in which
 * each element is written and read as its own sequence in list order. deserialize appends to
 * whatever the list already holds, so only an empty list ends up holding just the decoded records.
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

public class AsnMwSDNIFPortInfoList extends Vector implements FStruct
{
    public AsnMwSDNIFPortInfoList()
    {
    }

    /**
     * Copies element references rather than records, so both lists share the same
     * AsnMwSDNIFPortInfo objects. Any element of arg that is not an AsnMwSDNIFPortInfo throws
     * ClassCastException.
     */
    public AsnMwSDNIFPortInfoList(AsnMwSDNIFPortInfoList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
        {
            addElement((AsnMwSDNIFPortInfo) ((AsnMwSDNIFPortInfo) e.nextElement()));
        }
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, and the loop stops once it reports the end of
        // the sequence-of, so an empty encoded list adds nothing.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnMwSDNIFPortInfo tmp;
            tmp = new AsnMwSDNIFPortInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        // The loop body is empty: the update clause takes the next element, casts it and
        // serializes it, so a foreign element type throws ClassCastException.
        for(Enumeration e = elements(); e.hasMoreElements(); ((AsnMwSDNIFPortInfo) e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Elements are separated by a comma and a line break, and the last one is followed by a
     * newline. For an empty list the header is followed straight away by the brace after indent
     * spaces.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            if(!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;

            for(int ii=0; ii<indent+2; ii++)
            {
                os.print(' ');
            }
            ((AsnMwSDNIFPortInfo) e.nextElement()).print(os, indent+2);

            if(!e.hasMoreElements())
            {
                os.println();
            }
        }
        for(int ii=0; ii<indent; ii++)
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
