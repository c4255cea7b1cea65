/*
 * Keeps an ordered list of AsnTTIObj entries, using Vector for storage, and encodes them as a
 * sequence-of in list order. deserialize appends each decoded entry to the end. print writes each
 * entry on its own indented line, with commas between entries.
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
public class AsnTTIObjList
        extends Vector
        implements FStruct
{
    public AsnTTIObjList() {
    }

    // The new list refers to the same AsnTTIObj objects as arg, in the same order; editing an
    // entry through one list changes it in both.
    public AsnTTIObjList(AsnTTIObjList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
                addElement((AsnTTIObj)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
                ((AsnTTIObj)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes entries until the decoder reports that the sequence-of is finished. An empty
        // encoding adds none, and existing entries stay at the front.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTTIObj tmp = new AsnTTIObj();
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
                    AsnTTIObj tmp = (AsnTTIObj)e.nextElement();
                    tmp.print(os, indent + 2);
                    // Only the last entry is followed by a bare line break; earlier entries are
                    // ended by the comma printed on the next pass, so three entries give two
                    // commas.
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
