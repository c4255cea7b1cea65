/*
 * Keeps an ordered list of AsnAppToFaultRegistTrapStrc entries, using storage inherited from
 * Vector, and encodes them as a sequence-of. serialize writes each element in list order.
 * deserialize decodes entries until the decoder reports the sequence-of finished. print hands each
 * element to its own print at a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * trap注册列表
 */
@Deprecated
public class AsnAppToFaultRegistTrapList extends Vector implements FStruct
{
    // Constructors
    public AsnAppToFaultRegistTrapList() {}
    /**
     * Adds the same element objects as arg, so both lists share entries. An element of another
     * type raises ClassCastException.
     */
    public AsnAppToFaultRegistTrapList(AsnAppToFaultRegistTrapList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnAppToFaultRegistTrapStrc) e.nextElement());
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((AsnAppToFaultRegistTrapStrc) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each entry, so an empty sequence adds nothing. Decoded
        // entries are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnAppToFaultRegistTrapStrc tmp = new AsnAppToFaultRegistTrapStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnAppToFaultRegistTrapList --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // Commas separate elements, and only the last one is followed by a newline. An empty
            // list prints just the header line and the braces.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            ((AsnAppToFaultRegistTrapStrc) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
