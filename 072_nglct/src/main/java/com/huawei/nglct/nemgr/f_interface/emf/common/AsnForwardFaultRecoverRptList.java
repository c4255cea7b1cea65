/*
 * Holds a list of AsnForwardFaultRecoverRptStrc records and converts it to and from an encoded
 * SEQUENCE OF, with each element doing its own serialize, deserialize and print. Encoding opens
 * the sequence, writes the elements in Vector order, then closes it with the number the open call
 * returned. Decoding creates, decodes and appends records until the decoder reports that sequence
 * finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnForwardFaultRecoverRptList
 * 故障恢复Sequence
 */
@Deprecated
public class AsnForwardFaultRecoverRptList extends java.util.Vector implements FStruct {
    public AsnForwardFaultRecoverRptList() {
        super();
    }

    /**
     * Parameterized constructor.
     *
     * @param arg The argument.
     */

    public AsnForwardFaultRecoverRptList(AsnForwardFaultRecoverRptList arg) {
        super();
        // Copies element references, not elements, so both lists share the same record objects; an
        // element of another type fails the cast with ClassCastException.
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnForwardFaultRecoverRptStrc)(AsnForwardFaultRecoverRptStrc)
                e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnForwardFaultRecoverRptStrc)(AsnForwardFaultRecoverRptStrc)
                e.nextElement()).serialize(enc);
        }

        // The number from serializeSequenceOf must be passed back here to close this sequence;
        // each element opens and closes its own sequence number in between.
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends to whatever the list already holds, so deserializing into a non-empty list keeps
        // the old elements ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnForwardFaultRecoverRptStrc tmp = new AsnForwardFaultRecoverRptStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnForwardFaultRecoverRptList --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma line goes before every element but the first; two elements at indent 0 print
            // the header lines, two spaces, element one, a comma line, two spaces, element two, a
            // newline, then the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent+2; ii ++) {
                os.print(' ');
            }

            ((AsnForwardFaultRecoverRptStrc)(AsnForwardFaultRecoverRptStrc)
                e.nextElement()).print(os, indent+2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, and an empty list prints only the two header lines and
        // this brace.
        os.print('}');
    }

    @Override
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
