/*
 * Keeps an ordered, growable list of AsnEthPtnVNNI records on top of Vector and moves it to and
 * from an Encoder/Decoder stream as a sequence-of. serialize writes each element in list order,
 * deserialize appends decoded records until the decoder signals the end, and print lists the
 * elements separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <strong>指定vUNI列表</strong>
 */
@Deprecated
public class AsnEthPtnVNNIList extends Vector implements FStruct
{
    public AsnEthPtnVNNIList()
    {
    }

    /**
     * The copy holds the same element objects as arg, so changing a record through one list shows
     * in the other; an element of another type throws ClassCastException.
     */
    public AsnEthPtnVNNIList(AsnEthPtnVNNIList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnEthPtnVNNI) ((AsnEthPtnVNNI)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((AsnEthPtnVNNI)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded records are appended after any existing elements. finishedBy(seq_of_nr) doubles as
     * the loop test, so an empty sequence-of adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnEthPtnVNNI tmp = new AsnEthPtnVNNI();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints the header and then '}' on the next line. Otherwise each element starts
     * at indent + 2, commas separate the elements, and a newline follows the last one.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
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
            ((AsnEthPtnVNNI) ((AsnEthPtnVNNI)e.nextElement())).print(os, indent + 2);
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
}
