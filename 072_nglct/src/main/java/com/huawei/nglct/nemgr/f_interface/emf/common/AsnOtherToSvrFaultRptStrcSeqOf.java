/*
 * Holds the AsnDevResOIDStruct entries used as the commField of AsnOtherToSvrFaultRptStrc, stored
 * in a raw Vector and coded as one sequence-of. serialize emits the entries in index order and
 * closes the sequence with the number serializeSequenceOf returned. deserialize keeps reading
 * entries until finishedBy, given its own number, reports the end. Every cast to
 * AsnDevResOIDStruct throws ClassCastException if another type was added to the Vector.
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
 * AsnOtherToSvrFaultRptStrcSeqOf
 *
 **/

@Deprecated
public class AsnOtherToSvrFaultRptStrcSeqOf extends Vector implements FStruct {

    /**
     * Construct an empty instance.
     **/
    public AsnOtherToSvrFaultRptStrcSeqOf() {
    }

    /**
     * Clones instance.
     **/
    public AsnOtherToSvrFaultRptStrcSeqOf(final AsnOtherToSvrFaultRptStrcSeqOf arg) {
        AsnDevResOIDStruct elem;
        // Entries are added by reference, so the copy and arg share the same AsnDevResOIDStruct
        // objects.
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            elem = (AsnDevResOIDStruct)((AsnDevResOIDStruct)e.nextElement());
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
                ((AsnDevResOIDStruct) e.nextElement()).serialize(enc);
            }
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize instance.
     **/
    public void deserialize(final Decoder dec) throws FStruException {
        // New entries go after any existing ones; AsnOtherToSvrFaultRptStrc.deserialize reuses its
        // commField, so decoding the same parent twice doubles the entries.
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnDevResOIDStruct tmp = new AsnDevResOIDStruct();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print instance (for debugging purposes).
     **/
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOtherToSvrFaultRptStrcSeqOf --");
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
                ((AsnDevResOIDStruct)((AsnDevResOIDStruct)e.nextElement())).print(os, indent + 2);
                // A newline follows only the last entry, so the closing brace starts its own line.
                // An empty list prints the two header lines and then the brace, with no entry
                // lines.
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
