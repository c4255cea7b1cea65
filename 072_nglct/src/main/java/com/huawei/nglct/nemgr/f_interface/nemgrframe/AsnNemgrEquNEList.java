/*
 * Holds a raw Vector of AsnNemgrEquNE entries and encodes them one after another as a SEQUENCE OF.
 * The same list type appears as the equNEList field of AsnGetNemgrEquNERsp, which encodes it after
 * its result integer. Every element is cast to AsnNemgrEquNE when encoded, copied or printed.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNemgrEquNEList extends Vector implements FStruct {
    public AsnNemgrEquNEList () {
    }

    /**
     * Shallow copy: the new list holds the same AsnNemgrEquNE objects as arg, so their byte arrays
     * and AsnProcID objects are shared too.
     */
    public AsnNemgrEquNEList (final AsnNemgrEquNEList arg) {
        for (Enumeration e = arg.elements (); e.hasMoreElements ();) {
            addElement ((AsnNemgrEquNE) e.nextElement ());
        }
    }

    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();

        for (Enumeration e = elements (); e.hasMoreElements ();) {
            ((AsnNemgrEquNE) e.nextElement ()).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();

        // Decodes and appends one new element per pass until finishedBy reports the end of the
        // SEQUENCE OF. Elements already present are kept ahead of the decoded ones.
        while (!dec.finishedBy (seq_of_nr)) {
            AsnNemgrEquNE tmp = new AsnNemgrEquNE ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    public void print (PrintStream os, int indent) {
        os.println ("-- asn file name: AsnNemgrEquNEList --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        // A comma line goes before every element except the first, and a newline only after the
        // last. With indent 2, elements start at 4 spaces and the closing brace at 2.
        for (Enumeration e = elements (); e.hasMoreElements ();) {
            if (!nonePrinted) {
                os.println (',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print (' ');}
            ((AsnNemgrEquNE) e.nextElement ()).print (os, indent + 2);
            if (!e.hasMoreElements ()) {
                os.println ();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');}
        os.print ('}');
    }

    public void print (PrintStream os) {
        print (os, 0);
    }
}
