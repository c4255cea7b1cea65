/*
 * Holds an ordered list of AsnSvrToCltFaultRptStrc records and encodes it as one SEQUENCE OF. Each
 * record writes and reads its own bytes through its serialize and deserialize methods. Elements
 * live in the inherited Vector, so records are encoded in insertion order and decoded in arrival
 * order.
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
public class AsnSvrToCltFaultRptList extends Vector implements FStruct {
    public AsnSvrToCltFaultRptList() {
    }

    /**
     * Copies only the list, not the records: both lists hold the same record objects, so a change
     * made through one list shows in the other. An element of any other type throws
     * ClassCastException.
     */
    public AsnSvrToCltFaultRptList(AsnSvrToCltFaultRptList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnSvrToCltFaultRptStrc) ((AsnSvrToCltFaultRptStrc) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnSvrToCltFaultRptStrc) ((AsnSvrToCltFaultRptStrc) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds and does not clear it first. Each pass builds a
     * fresh record, lets it read itself and adds it, until finishedBy reports the end of the
     * sequence.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnSvrToCltFaultRptStrc tmp = new AsnSvrToCltFaultRptStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnSvrToCltFaultRptList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            ((AsnSvrToCltFaultRptStrc) ((AsnSvrToCltFaultRptStrc) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int i = 0;
        while (i < indent) {
            os.print(' ');
            i++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
