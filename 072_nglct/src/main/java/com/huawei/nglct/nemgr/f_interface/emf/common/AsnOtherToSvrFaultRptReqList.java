/*
 * Holds a list of AsnOtherToSvrFaultRpt elements in a raw Vector and moves it to and from an
 * encoder or decoder as one sequence-of. serialize writes each element in index order between
 * serializeSequenceOf and finishedBy. deserialize reads elements until finishedBy reports the end,
 * so both sides must agree on element type and order. print writes a debug view in which each
 * element sits two spaces deeper than the enclosing braces.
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
 * AsnOtherToSvrFaultRptReqList
 *
 **/

@Deprecated
public class AsnOtherToSvrFaultRptReqList extends Vector implements FStruct {

    /**
     * Construct an empty instance.
     **/
    public AsnOtherToSvrFaultRptReqList() {
    }

    /**
     * Clones instance.
     **/
    public AsnOtherToSvrFaultRptReqList(final AsnOtherToSvrFaultRptReqList arg) {
        AsnOtherToSvrFaultRpt elem;
        // The new list holds the same element objects as arg, not copies, so a change made to an
        // element through one list is seen through the other.
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            elem = (AsnOtherToSvrFaultRpt)((AsnOtherToSvrFaultRpt)e.nextElement());
            addElement(elem);
        }
    }

    /**
     * Serializes instance.
     **/
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here is handed back to finishedBy after the last element, pairing
        // the start and end of this sequence-of.
        final int seq_of_nr = enc.serializeSequenceOf();
        {
            final Enumeration e = elements();
            while (e.hasMoreElements()) {
                ((AsnOtherToSvrFaultRpt) e.nextElement()).serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize instance.
     **/
    public void deserialize(final Decoder dec) throws FStruException {
        // Decoded elements are appended after whatever the list already holds, so decode into an
        // empty instance to get only the decoded elements.
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnOtherToSvrFaultRpt tmp = new AsnOtherToSvrFaultRpt();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print instance (for debugging purposes).
     **/
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOtherToSvrFaultRptReqList --");
        // Tracks the first element so a comma line goes only between elements: two elements a and
        // b at indent 0 print as "  a,", then "  b", then "}" on its own line.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        {
            final Enumeration e = elements();
            while (e.hasMoreElements()) {
                if (!nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < (indent + 2); ii++) {
                    os.print(' ');
                }
                ((AsnOtherToSvrFaultRpt)((AsnOtherToSvrFaultRpt)e.nextElement())).print(os, indent + 2);
                if (!e.hasMoreElements()) {
                    os.println();
                }
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print instance (for debugging purposes).
     **/
    public void print(final PrintStream os) {
        print(os, 0);
    }

}
