/*
 * Holds a list of AsnForwardFaultRptStrc records and converts it to and from an encoded SEQUENCE
 * OF, in the same way as the recovery-report list but with a different element type. Elements are
 * written in Vector order between an open call and a close call that takes the open call's number.
 * They are read back by creating, decoding and appending records until the decoder reports the
 * sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnForwardFaultRptList
 * 故障上报Sequence
 */
@Deprecated
public class AsnForwardFaultRptList extends java.util.Vector implements FStruct {
    public AsnForwardFaultRptList() {
        super();
    }

    /**
     * Parameterized constructor.
     *
     * @param arg The argument.
     */

    public AsnForwardFaultRptList(AsnForwardFaultRptList arg) {
        super();
        // A shallow copy: each AsnForwardFaultRptStrc object is shared with arg, and an element of
        // another type throws ClassCastException.
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnForwardFaultRptStrc)(AsnForwardFaultRptStrc)
                e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // An empty list still makes this open call and the closing call, with nothing written
        // between them.
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnForwardFaultRptStrc)(AsnForwardFaultRptStrc)
                e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The list is not cleared first, so decoded records are added after any it already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnForwardFaultRptStrc tmp = new AsnForwardFaultRptStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnForwardFaultRptList --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            // One element at indent 4 prints the two header lines, six spaces, the element, a
            // newline, four spaces and the brace.
            nonePrinted = false;

            for (int ii = 0; ii < indent+2; ii ++) {
                os.print(' ');
            }

            ((AsnForwardFaultRptStrc)(AsnForwardFaultRptStrc)
                e.nextElement()).print(os, indent+2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii ++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
// EOF-AsnForwardFaultRptList
