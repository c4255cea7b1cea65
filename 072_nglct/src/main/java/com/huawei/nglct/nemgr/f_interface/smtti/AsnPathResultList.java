/*
 * Keeps an ordered list of AsnPathResult entries, using Vector for storage, and encodes them as a
 * sequence-of in list order. deserialize appends decoded entries at the end. AsnGetTTIRsp holds
 * one as its errDetail field.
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
public class AsnPathResultList
        extends Vector
        implements FStruct
{
    public AsnPathResultList() {
    }

    // The new list holds the same AsnPathResult objects as arg, in arg's order; the entries are
    // shared, not copied.
    public AsnPathResultList(AsnPathResultList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
                addElement((AsnPathResult)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
                ((AsnPathResult)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each entry, so an empty sequence-of adds no entries.
        // Decoded entries go after any entries the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPathResult tmp = new AsnPathResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
      
                // An empty list prints only the header line and the closing brace. With two
                // entries, a comma ends the first entry's line and a line break follows the
                // second.
                for (Enumeration e = elements(); e.hasMoreElements();) {
                    if (!nonePrinted)
                            os.println(',');
                    nonePrinted = false;
                    for (int ii = 0; ii < (indent + 2); ++ii)
                            os.print(' ');
                    AsnPathResult tmp = (AsnPathResult)e.nextElement();
                    tmp.print(os, indent + 2);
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
