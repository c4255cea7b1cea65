/*
 * Keeps an ordered list of AsnTTIRelation entries, using Vector for storage, and encodes them as a
 * sequence-of in list order. deserialize appends decoded entries at the end. print writes each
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
public class AsnTTIRelationList extends Vector implements FStruct
{
    public AsnTTIRelationList() {
    }

    // The copy holds the same AsnTTIRelation objects as arg, in arg's order; the entries
    // themselves are not duplicated.
    public AsnTTIRelationList(AsnTTIRelationList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
                addElement((AsnTTIRelation)e.nextElement());
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
                ((AsnTTIRelation)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass checks finishedBy before decoding, so an empty sequence-of adds nothing. New
        // entries follow any that the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTTIRelation tmp = new AsnTTIRelation();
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
                    AsnTTIRelation tmp = (AsnTTIRelation)e.nextElement();
                    tmp.print(os, indent + 2);
                    // The final entry gets a plain line break and earlier ones get a comma from
                    // the next pass; an empty list prints only the header and the closing brace.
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
