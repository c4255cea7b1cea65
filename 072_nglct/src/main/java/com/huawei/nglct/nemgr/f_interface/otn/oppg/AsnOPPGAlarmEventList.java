/*
 * Holds AsnOPPGAlarmEvent objects in a raw Vector and encodes them as one sequence-of, with each
 * element serializing itself in list order. Decoding builds a fresh element per entry until the
 * decoder reports the sequence-of finished. print nests each element's own output two spaces
 * deeper than the list, and toString captures that output as a String.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOPPGAlarmEventList extends Vector implements FStruct {

    public AsnOPPGAlarmEventList() {
    }

    /**
     * The copy is shallow: the new list holds the very same AsnOPPGAlarmEvent objects as arg, so
     * changing a field of an element through one list shows through the other.
     */
    public AsnOPPGAlarmEventList(final AsnOPPGAlarmEventList arg) {
        super();
        AsnOPPGAlarmEvent newElement;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            newElement = (AsnOPPGAlarmEvent) e.nextElement();
            addElement((AsnOPPGAlarmEvent) newElement);
        }
    }

    /**
     * Each element is cast to AsnOPPGAlarmEvent, so any other object stored in this raw Vector
     * throws ClassCastException partway through encoding.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnOPPGAlarmEvent) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decoded elements are appended after whatever the list already holds, so reusing a filled
     * list keeps the old entries. An empty sequence-of adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnOPPGAlarmEvent tmp = new AsnOPPGAlarmEvent();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements(); e.hasMoreElements();) {
            // The comma for the previous element is written only once another element follows, so
            // the last element ends with the newline from the check below instead. With two
            // elements at indent 0 the output is the header, "  " plus the first element, ",", "
            // " plus the second, a newline, then "}".
            if (!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnOPPGAlarmEvent) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
