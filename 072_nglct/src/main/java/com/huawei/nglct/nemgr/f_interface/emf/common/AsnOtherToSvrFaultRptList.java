/*
 * A Vector of AsnOtherToSvrFaultRptStrc records encoded as one sequence-of. Each element
 * serializes, deserializes and prints itself in list order, while this list supplies the wrapper,
 * separators and indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherToSvrFaultRptList extends Vector implements FStruct {
    public AsnOtherToSvrFaultRptList() {
    }

    /**
     * Shallow copy: the same element objects are added in order, so changing an element through
     * the copy also changes it in arg.
     */
    public AsnOtherToSvrFaultRptList(final AsnOtherToSvrFaultRptList arg) {
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnOtherToSvrFaultRptStrc) ((AsnOtherToSvrFaultRptStrc) e.nextElement()));
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();

        // Elements are cast to AsnOtherToSvrFaultRptStrc as they are taken, so an element of any
        // other type makes this loop throw ClassCastException.
        for (final Enumeration<AsnOtherToSvrFaultRptStrc> e = this.elements(); e.hasMoreElements(); ) {
            e.nextElement().serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();

        // Reads elements until finishedBy reports the sequence-of complete. New elements are
        // appended after the existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnOtherToSvrFaultRptStrc tmp = new AsnOtherToSvrFaultRptStrc();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("-- asn file name: AsnOtherToSvrFaultRptList --");

        os.println('{' + " -- SEQUENCE OF --");
        for (final Enumeration<AsnOtherToSvrFaultRptStrc> e = this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            // Each element starts at indent plus two and receives that indent for its own nested
            // lines.
            e.nextElement().print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
