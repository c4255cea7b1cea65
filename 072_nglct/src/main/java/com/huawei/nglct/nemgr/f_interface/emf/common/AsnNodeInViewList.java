/*
 * Keeps an ordered Vector of AsnNodeInView entries and encodes it as a SEQUENCE OF, with each
 * element written in vector order. On decoding, elements are created and read one at a time until
 * the decoder reports the end of the sequence.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNodeInViewList extends Vector
    implements FStruct
{

    public AsnNodeInViewList()
    {
    }

    /**
     * The new list shares its AsnNodeInView objects with arg; only the vector itself is new.
     */
    public AsnNodeInViewList(AsnNodeInViewList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((AsnNodeInView)e.nextElement());
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); ((AsnNodeInView)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty SEQUENCE OF ends on the first check and adds nothing. New elements are appended
        // to whatever the list already holds.
        while(!dec.finishedBy(seq_of_nr)) 
        {
            AsnNodeInView tmp = new AsnNodeInView();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println((new StringBuilder("-- asn file name: ")).append("AsnNodeInViewList").append(" --").toString());
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For two elements, the first is printed, then ",\n" and the indent before the second, and
        // a newline follows only the last. An empty list prints just the header lines and the
        // closing brace.
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            ((AsnNodeInView)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
