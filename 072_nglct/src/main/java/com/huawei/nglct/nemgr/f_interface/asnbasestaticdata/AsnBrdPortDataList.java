/*
 * Holds AsnBrdPortData entries in a Vector and maps them to a SEQUENCE OF. serialize writes each
 * entry in stored order inside one open/finish pair, and deserialize builds entries until the
 * decoder signals the end. print lists the entries between braces, separated by commas.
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
public class AsnBrdPortDataList extends Vector implements FStruct {

    public AsnBrdPortDataList() {
    }

    /**
     * The new list receives the very same AsnBrdPortData objects as arg, so a change made to an
     * entry through one list is seen through the other.
     */
    public AsnBrdPortDataList(AsnBrdPortDataList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement(((AsnBrdPortData)(AsnBrdPortData)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnBrdPortData)(AsnBrdPortData)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh AsnBrdPortData, whose constructor supplies the lists that its
        // deserialize fills. New entries go after any already present.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnBrdPortData tmp = new AsnBrdPortData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdPortDataList --");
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
            ((AsnBrdPortData)(AsnBrdPortData)e.nextElement()).print(os, indent + 2);
            // Only the last entry is followed by a bare line break. Earlier entries get their
            // comma at the start of the next pass.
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
