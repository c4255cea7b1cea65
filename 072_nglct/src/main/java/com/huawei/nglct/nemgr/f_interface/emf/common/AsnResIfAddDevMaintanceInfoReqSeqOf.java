/*
 * A Vector of AsnDevMaintenanceInfo records encoded as a sequence-of, with each element written
 * and read by its own serialize and deserialize. The encode loop writes in vector order and the
 * decode loop appends in wire order, so element order survives a round trip. An element that is
 * not an AsnDevMaintenanceInfo raises ClassCastException when it is copied, encoded or printed.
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
public class AsnResIfAddDevMaintanceInfoReqSeqOf extends Vector implements FStruct {

    public AsnResIfAddDevMaintanceInfoReqSeqOf () { }

    /**
     * Shallow copy: only the references are added, in the same order.
     */
    public AsnResIfAddDevMaintanceInfoReqSeqOf (AsnResIfAddDevMaintanceInfoReqSeqOf arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnDevMaintenanceInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnDevMaintenanceInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence-of leaves the vector
        // unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDevMaintenanceInfo tmp = new AsnDevMaintenanceInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnResIfAddDevMaintanceInfoReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // With three elements, the loop prints element one, then a comma and newline before
        // element two and again before element three, then a newline after element three once the
        // enumeration is exhausted.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0 ; ii < indent+2; ii++) {os.print(' ');}
            ((AsnDevMaintenanceInfo) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0 ; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
