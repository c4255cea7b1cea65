/*
 * Keeps an ordered list of AsnIDValue entries, using Vector for storage, and encodes them as a
 * sequence-of in list order. deserialize appends each decoded entry to the end of the list. print
 * writes each entry on its own indented line, with commas between entries.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@ Deprecated
public class AsnIDValueList extends Vector implements FStruct
{
    public AsnIDValueList() {
    }

    // Adds the same element objects that arg holds, in the same order; entries are not copied, so
    // a change to an entry shows in both lists.
    public AsnIDValueList(AsnIDValueList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
                addElement((AsnIDValue)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
                ((AsnIDValue)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops when the decoder reports that the sequence-of opened above is finished.
        // An empty encoded list adds nothing, and entries already in the list stay ahead of the
        // decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnIDValue tmp = new AsnIDValue();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
      

                for (Enumeration e = elements(); e.hasMoreElements();) {
                    if (!nonePrinted)
                            os.println(',');
                    nonePrinted = false;
                    for (int ii = 0; ii < (indent + 2); ++ii)
                            os.print(' ');
                    AsnIDValue tmp = (AsnIDValue)e.nextElement();
                    tmp.print(os, indent + 2);
                    // A line break follows only the last entry, because the comma printed at the
                    // top of the next pass ends each earlier line; n entries give n-1 commas.
                    if (!e.hasMoreElements())
                            os.println();
                }

        for (int ii = 0; ii < indent; ++ii)
                os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
};
