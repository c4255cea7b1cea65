/*
 * Holds a raw Vector of AsnNEMgrInfo entries and encodes them one after another as a SEQUENCE OF.
 * Elements are cast to AsnNEMgrInfo whenever they are encoded, copied or printed, so an element of
 * any other type makes those calls throw ClassCastException.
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
public class AsnNEMgrInfoList extends Vector implements FStruct {
    public AsnNEMgrInfoList () {
    }

    /**
     * Shallow copy: the new list holds the same AsnNEMgrInfo objects as arg, so a change made to
     * an element through one list shows in the other.
     */
    public AsnNEMgrInfoList (final AsnNEMgrInfoList arg) {
        for (Enumeration e = arg.elements (); e.hasMoreElements ();) {
            addElement ((AsnNEMgrInfo) e.nextElement ());
        }
    }

    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();

        for (Enumeration e = elements (); e.hasMoreElements ();) {
            ((AsnNEMgrInfo) e.nextElement ()).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();

        // finishedBy is the loop test: elements are decoded and appended until it reports that the
        // SEQUENCE OF is used up. Entries already in the list stay in front of the decoded ones.
        while (!dec.finishedBy (seq_of_nr)) {
            AsnNEMgrInfo tmp = new AsnNEMgrInfo ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    public void print (PrintStream os, int indent) {
        os.println ("-- asn file name: AsnNEMgrInfoList --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        for (Enumeration e = elements (); e.hasMoreElements ();) {
            // A comma line goes before every element except the first, and a newline comes only
            // after the last. For two elements at indent 0, the output is the header, two elements
            // each indented by 2 and separated by a comma line, then the closing brace. An empty
            // list prints only the header lines and the closing brace.
            if (!nonePrinted) {
                os.println (',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print (' ');}
            ((AsnNEMgrInfo) e.nextElement ()).print (os, indent + 2);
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
