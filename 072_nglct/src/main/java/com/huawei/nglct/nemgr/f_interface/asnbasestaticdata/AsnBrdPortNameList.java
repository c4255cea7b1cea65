/*
 * Keeps AsnBrdPortName entries in a Vector and encodes them as a SEQUENCE OF, one element encoding
 * per entry in index order. Decoding reads entries until the decoder says the sequence is
 * complete. print renders the entries between braces with commas between them.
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
public class AsnBrdPortNameList extends Vector implements FStruct {

    public AsnBrdPortNameList() {
    }

    /**
     * Copies references only: the new list holds arg's AsnBrdPortName objects, not copies of them.
     */
    public AsnBrdPortNameList(AsnBrdPortNameList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement(((AsnBrdPortName)(AsnBrdPortName)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnBrdPortName)(AsnBrdPortName)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Testing finishedBy before each element lets a zero-length sequence decode to no entries.
        // New entries are added after existing ones.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnBrdPortName tmp = new AsnBrdPortName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdPortNameList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // nonePrinted suppresses the separator before the first entry. For three entries,
            // commas appear after the first and second only, and a line break follows the third.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnBrdPortName)(AsnBrdPortName)e.nextElement()).print(os, indent + 2);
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
