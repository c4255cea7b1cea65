/*
 * Stores AsnBrdSlot records in a Vector and encodes them as a SEQUENCE OF, writing each record in
 * index order. Records are decoded one by one until the decoder marks the sequence finished. print
 * shows the records inside braces, separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdSlotList extends Vector implements FStruct {

    public AsnBrdSlotList() {
    }

    /**
     * Shares arg's AsnBrdSlot objects rather than copying them, so an edit to an entry shows in
     * both lists.
     */
    public AsnBrdSlotList(AsnBrdSlotList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement(((AsnBrdSlot)(AsnBrdSlot)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnBrdSlot)(AsnBrdSlot)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // No entries are decoded for an empty sequence, and decoded records are appended to the
        // current contents.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnBrdSlot tmp = new AsnBrdSlot();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdSlotList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnBrdSlot)(AsnBrdSlot)e.nextElement()).print(os, indent + 2);
            // Printing at indent 0 with one record gives the two header lines, two spaces, the
            // record, a line break and '}' with no trailing line break.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
