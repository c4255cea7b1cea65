/*
 * Holds the nested list of AsnDevResOIDStruct items inside a fault-recovery record and converts it
 * to and from an encoded SEQUENCE OF, with each item encoding, decoding and printing itself.
 * Encoding opens the sequence, writes items in Vector order and closes it with the returned
 * number; decoding creates and appends items until the decoder reports that sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnForwardFaultRecoverRptStrcSeqOf
 *
 * 故障恢复SequenceOf
 */
@Deprecated
public class AsnForwardFaultRecoverRptStrcSeqOf extends Vector implements FStruct {
    public AsnForwardFaultRecoverRptStrcSeqOf() {
        super();
    }

    /**
     * Parameterized constructor.
     *
     * @param arg The argument.
     */

    public AsnForwardFaultRecoverRptStrcSeqOf(AsnForwardFaultRecoverRptStrcSeqOf arg) {
        super();
        // Shares item references with arg: the copy is a separate Vector but not separate items.
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnDevResOIDStruct)(AsnDevResOIDStruct)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnDevResOIDStruct)(AsnDevResOIDStruct)e.nextElement()).serialize(enc);
        }

        // Closing with the number from serializeSequenceOf ends this nested sequence before the
        // enclosing record writes its octet string.
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The finished check runs before any item is created, so an empty encoded sequence adds
        // nothing and leaves the list as it was.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDevResOIDStruct tmp = new AsnDevResOIDStruct();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnForwardFaultRecoverRptStrcSeqOf --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Items are separated by comma lines, and only the last is followed by a bare newline
            // before the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnDevResOIDStruct)(AsnDevResOIDStruct)e.nextElement()).print(os, indent + 2);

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
