/*
 * Holds the AsnAddiInfo entries used as the optional addiInfoList of AsnOtherToSvrFaultRptStrc,
 * kept in a raw Vector and coded as one sequence-of. Its parent writes it only when the list is
 * non-null, so an empty list is still written, as a sequence-of with no entries, while null omits
 * it. Entries are encoded and decoded one by one in index order, and print lays them out two
 * spaces deeper than its braces.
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
 * AsnOtherToSvrFaultRptStrcSeqOf1
 *
 **/

@Deprecated
public class AsnOtherToSvrFaultRptStrcSeqOf1 extends Vector implements FStruct {

    /**
     * Construct an empty instance.
     **/
    public AsnOtherToSvrFaultRptStrcSeqOf1() {
    }

    /**
     * Clones instance.
     **/
    public AsnOtherToSvrFaultRptStrcSeqOf1(final AsnOtherToSvrFaultRptStrcSeqOf1 arg) {
        AsnAddiInfo elem;
        // The copy reuses arg's AsnAddiInfo objects rather than creating new ones.
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            elem = (AsnAddiInfo)((AsnAddiInfo)e.nextElement());
            addElement(elem);
        }
    }

    /**
     * Serializes instance.
     **/
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        {
            final Enumeration e = elements();
            while (e.hasMoreElements()) {
                ((AsnAddiInfo) e.nextElement()).serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize instance.
     **/
    public void deserialize(final Decoder dec) throws FStruException {
        // Reading stops when finishedBy reports the end of this sequence-of; decoded entries are
        // appended to any already held.
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnAddiInfo tmp = new AsnAddiInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print instance (for debugging purposes).
     **/
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOtherToSvrFaultRptStrcSeqOf1 --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        {
            final Enumeration e = elements();
            while (e.hasMoreElements()) {
                // A comma line goes only before the second and later entries, so three entries
                // print as "x,", "y,", "z", each on its own indented line.
                if (!nonePrinted) {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < (indent + 2); ii++) {
                    os.print(' ');
                }
                ((AsnAddiInfo)((AsnAddiInfo)e.nextElement())).print(os, indent + 2);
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
